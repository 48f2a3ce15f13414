/*
 * Builds one session row per user from that user's state and IM conversation, and appends it to a
 * list shared by all callbacks of one batch. It matches SessionListCallback except for the output.
 * The last callback sorts the list, ends the RequestEvent and posts a Triple of list, event and 0
 * to sessionListLiveData.
 */
package com.lannevel.porostwo.business.main.session

import app.cloud.model.IMConversationInfo
import com.lannevel.poros.entity.RequestEvent
import com.lannevel.porostwo.bean.GuardAndPinInfo
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.bean.SessionListInfo
import com.lannevel.porostwo.bean.SessionNewestMsg
import com.lannevel.porostwo.bean.UserStateBean
import com.lannevel.porostwo.utils.AppConfigManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 会话列表回调,
 * 全部 userId 完成后排序并以 Triple 输出列表
 */
class SessionTripleCallback(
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
        // The result code i is ignored. A missing conversation still adds a row, with zero unread
        // and no newest message.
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
        // Only users present in the guard p2pMap get a sortMap; others leave it unset for
        // SessionComparator.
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
        // Equality with userStates.size is the only completion signal, so it depends on one call
        // per user and an initially empty list. With 4 users, only the fourth call reaches this
        // branch.
        if (list.size == userStates.size) {
            val sorts = AppConfigManager.getBaseConfig()?.sessionSorts
            list.sortWith(SessionComparator(sorts))
            event.endRequest()
            // The posted SessionListInfo holds a CopyOnWriteArrayList copy, so later changes to
            // the shared list do not reach it. The third element of the Triple is always 0 here.
            model.sessionListLiveData.postValue(Triple(SessionListInfo(list = CopyOnWriteArrayList(list)), event, 0))
        }
    }
}
