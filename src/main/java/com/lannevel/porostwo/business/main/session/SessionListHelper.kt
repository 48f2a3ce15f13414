/*
 * Builds the session rows shown to the user from IM conversations plus guard and pin flags, and
 * keeps a cache of per-user display state. buildCommList collects guarded contact ids, turns each
 * conversation into a row through buildSessionBean and drops ids listed as hidden in the config.
 * It then appends placeholder rows for guarded contacts that had no conversation. The cache is
 * shared across calls: cacheUserStates seeds it only while it is empty, refreshUserStates replaces
 * it entirely, and applyUserStates copies cached fields onto rows. Rows are appended unsorted.
 */
package com.lannevel.porostwo.business.main.session

import app.cloud.model.IMConversationInfo
import com.lannevel.porostwo.bean.GuardAndPinInfo
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.bean.SessionNewestMsg
import com.lannevel.porostwo.bean.UserStateBean
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.isNotEmpty
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

object SessionListHelper {

    // 简单用户状态缓存
    private val userStateCache = ConcurrentHashMap<String, UserStateBean>()

    /**
     * 构建单个会话 Bean
     */
    private fun buildSessionBean(
        conversationInfo: IMConversationInfo,
        guardAndPinInfo: Map<String, HashMap<String, Boolean>>?,
        guardIds: LinkedList<String>?,
        hideGuardTeamId: HashSet<String>?
    ): SessionCommBean {
        val bean = SessionCommBean()
        bean.id = conversationInfo.contactId
        bean.unreadCount = conversationInfo.unreadCount
        bean.name = conversationInfo.displayName
        bean.avatarUrl = conversationInfo.lastMessageUuid
        bean.itemType = "normal"
        bean.sessionType = conversationInfo.type.value

        // sort 标签
        if (guardAndPinInfo != null && guardAndPinInfo.containsKey(bean.id)) {
            // The row keeps the flag map that was passed in, and those flags later feed
            // SessionComparator's sort-key weights.
            bean.sortMap = guardAndPinInfo[bean.id]
            if (guardIds != null && bean.sortMap?.containsKey("guard") == true) {
                if (bean.sortMap?.get("guard") == true) {
                    // 如果该会话在守护CP匹配值列表中，那么移除它
                    guardIds.remove(bean.id)
                }
            }
        }

        // 最新消息
        if (!conversationInfo.ext.isNullOrEmpty()) {
            val newestMsg = SessionNewestMsg()
            newestMsg.msgTimestamp = conversationInfo.timestamp
            newestMsg.body = conversationInfo.ext
            bean.newestMsg = newestMsg
        } else {
            // 解析消息体
            conversationInfo.lastMessage?.run {
                val newestMsg = SessionNewestMsg()
                newestMsg.msgTimestamp = this.msgTimeStamp
                newestMsg.body = MessagePreviewFormatter.buildPreviewText(this)
                bean.newestMsg = newestMsg
            }
        }
        return bean
    }

    /**
     * 创建守护 CP 会话
     */
    private fun createGuardSessions(guardIds: LinkedList<String>): List<SessionCommBean> {
        val guardSession = ArrayList<SessionCommBean>(guardIds.size)
        guardIds.forEach { id ->
            val bean = SessionCommBean()
            bean.id = id
            bean.itemType = "normal"
            // Each placeholder carries only the guard flag, so it is weighted like a real guarded
            // conversation.
            bean.sortMap = mapOf("guard" to true)
            // 构造占位的最新消息
            val newestMsg = SessionNewestMsg()
            // A zero timestamp sorts these rows after any equally weighted row that has a real
            // message.
            newestMsg.msgTimestamp = 0
            newestMsg.body = ""
            bean.newestMsg = newestMsg
            guardSession.add(bean)
        }
        return guardSession
    }

    /**
     * 检查指定的会话ID是否允许被添加到会话列表中
     */
    private fun isAllowed(bean: SessionCommBean, hideSessionIds: Array<String>?): Boolean {
        // A null or empty list hides nothing. Otherwise a linear scan hides the row when its id
        // equals any listed id.
        if (hideSessionIds == null || hideSessionIds.isEmpty()) {
            return true
        }
        // 如果在配置列表中，则不显示
        var exists = false
        for (id in hideSessionIds) {
            if (id == bean.id) {
                exists = true
                break
            }
        }
        return !exists
    }

    /**
     * 应用用户状态
     */
    fun applyUserStates(listSub: List<SessionCommBean>) {
        // 应用用户状态
        if (userStateCache.isNotEmpty()) {
            for (bean in listSub) {
                // Rows with no id or no cache entry are left unchanged. A matching entry
                // overwrites all thirteen listed fields, including the name.
                if (!bean.id.isNullOrEmpty() && userStateCache.containsKey(bean.id ?: "")) {
                    userStateCache[bean.id ?: ""]?.run {
                        bean.avatarUrl = this.avatarUrl
                        bean.gender = this.gender
                        bean.isHighscore = this.isHighscore
                        bean.isOnMic = this.isOnMic
                        bean.isOnVideo = this.isOnVideo
                        bean.isOnline = this.isOnline
                        bean.mutualFriendTag = this.mutualFriendTag
                        bean.name = this.nickName
                        bean.showState = this.showState
                        bean.showText = this.showText
                        bean.userRole = this.userRole
                        bean.isH5User = this.isH5User
                        bean.isMiniUser = this.isMiniUser
                    }
                }
            }
        }
    }

    /**
     * 写入用户状态
     */
    fun cacheUserStates(sessionCommBeans: List<SessionCommBean>) {
        // Writes only into an empty cache, so once it has been filled here or by
        // refreshUserStates, later calls change nothing. Only normal rows with an id are cached,
        // and each keeps just five fields.
        if (userStateCache.isEmpty() && sessionCommBeans.isNotEmpty()) {
            for (bean in sessionCommBeans) {
                if (bean.itemType == "normal" && !bean.id.isNullOrEmpty()){
                    userStateCache[bean.id ?: ""] = UserStateBean().apply {
                        avatarUrl = bean.avatarUrl
                        nickName = bean.name
                        gender = bean.gender
                        isHighscore = bean.isHighscore
                        userRole = bean.userRole
                    }
                }
            }
        }
    }

    /**
     * 刷新用户状态缓存
     */
    fun refreshUserStates(list: List<UserStateBean>?) {
        if (list.isNullOrEmpty()) return
        // A null or empty list keeps the old cache. A non-empty list replaces it completely, and
        // an entry with a null userId is stored under an empty-string key.
        userStateCache.clear()
        list.forEach {
            userStateCache[it.userId ?: ""] = it
        }
    }

    /**
     * 构建最终会话列表
     */
    fun buildCommList(
        commList: MutableList<SessionCommBean>,
        guardAndPinInfo: GuardAndPinInfo?,
        conversationInfos: List<IMConversationInfo>?
    ) {
        // 仅守护CP列表
        val onlyGuardIds = LinkedList<String>()
        // 守护信息
        guardAndPinInfo?.apply {
            // Only entries whose guard flag is present and true are collected. A false or missing
            // flag leaves the contact out.
            this.p2pMap?.keys?.forEach { key ->
                if (this.p2pMap[key]?.containsKey("guard") == true) {// 含有 guard 标记
                    if (this.p2pMap[key]?.get("guard") == true) {// guard 为 true
                        onlyGuardIds.add(key)
                    }
                }
            }
        }

        // IM的会话数据
        conversationInfos?.apply {
            // 隐藏数据
            val hideSessionIds = AppConfigManager.getBaseConfig()?.sessionAssIds
            // 处理item的数据
            val sub = this.map { conversationInfo ->
                return@map buildSessionBean(conversationInfo, guardAndPinInfo?.p2pMap, onlyGuardIds, null)
            }
            // 最终列表 过滤一下
            val mergeList = sub.filter { isAllowed(it, hideSessionIds) }
            // 添加数据
            commList.addAll(mergeList)
        }

        // This runs after the conversations have been processed, because buildSessionBean has by
        // then removed every guarded id that has a conversation. The placeholder rows follow the
        // conversation rows until a comparator sorts the list.
        if (onlyGuardIds.isNotEmpty) {
            // 首先构建 仅守护CP列表
            val guardSession = createGuardSessions(onlyGuardIds)
            // 添加
            commList.addAll(guardSession)
        }
    }

}
