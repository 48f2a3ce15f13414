/*
 * Builds one session row per user from that user's state and IM conversation, and appends it to a
 * list shared by every callback in one batch. The callback that brings the list up to
 * userStates.size sorts it, ends the RequestEvent and posts the list with the event to
 * closeUsersLiveData.
 */
package com.lannevel.porostwo.business.main.session

import app.cloud.model.IMConversationInfo
import com.lannevel.poros.entity.RequestEvent
import com.lannevel.porostwo.bean.GuardAndPinInfo
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.bean.SessionNewestMsg
import com.lannevel.porostwo.bean.UserStateBean
import com.lannevel.porostwo.utils.AppConfigManager

/**
 * 每个 userId 的异步结果回调,
 * 收集单 user 的结果,全部完成后排序并以 Pair 输出
 */
class SessionListCallback(
    private val list: MutableList<SessionCommBean>,
    private val userStates: List<UserStateBean>,
    private val event: RequestEvent,
    private val model: SessionCommViewModel,
    private val userBean: UserStateBean,
    private val guardInfo: GuardAndPinInfo?,
) : (Int, String?, IMConversationInfo?) -> Unit {

    override fun invoke(i: Int, s: String?, o: IMConversationInfo?) {
        val sessionBean = SessionCommBean()
        sessionBean.id = userBean.userId
        // The result code i is not checked. A null conversation still produces a row, with zero
        // unread and no newest message.
        sessionBean.unreadCount = o?.unreadCount ?: 0
        sessionBean.name = userBean.nickName
        sessionBean.nickNameColor = userBean.nickNameColor
        sessionBean.avatarUrl = userBean.avatarUrl
        sessionBean.itemType = "normal"
        sessionBean.gender = userBean.gender
        sessionBean.highscore = userBean.isHighscore
        sessionBean.onMic = userBean.isOnMic
        sessionBean.onVideo = userBean.isOnVideo
        sessionBean.online = userBean.isOnline
        sessionBean.mutualFriendTag = userBean.mutualFriendTag
        sessionBean.showState = userBean.showState
        sessionBean.showText = userBean.showText
        sessionBean.userRole = userBean.userRole
        val p2pMap = guardInfo?.p2pMap
        // sortMap is set only for users found in the guard map; other rows leave it unset when
        // SessionComparator orders them.
        if (p2pMap != null && p2pMap.containsKey(sessionBean.id)) {
            sessionBean.sortMap = guardInfo?.p2pMap?.get(sessionBean.id)
        }
        val msg = o?.lastMessage
        if (msg != null) {
            val sessionNewestMsg = SessionNewestMsg()
            sessionNewestMsg.msgTimestamp = msg.msgTimeStamp
            sessionNewestMsg.body = MessagePreviewFormatter.buildPreviewText(msg)
            sessionBean.newestMsg = sessionNewestMsg
        }
        list.add(sessionBean)
        // Completion is detected by size, so each user must be answered exactly once and the list
        // must start empty. For example, with 3 users the third call sorts and posts. A fourth
        // call makes the size 4, so nothing is posted again.
        if (list.size == userStates.size) {
            val sorts = AppConfigManager.getBaseConfig()?.sessionSorts
            // Sorting uses the sessionSorts value from the base config, which is null when no
            // config is loaded.
            list.sortWith(SessionComparator(sorts))
            event.endRequest()
            model.closeUsersLiveData.postValue(Pair(list, event))
        }
    }
}
