/*
 * Keeps one page joined to the chat room and the RTC room named by the current ZalveNiaInfo, and
 * turns incoming chat traffic into ZalveNiaListener calls. updateRoomInfo and setRtcEnabled are
 * the entry points: they compare the new state with the old, leave any room whose id changed, then
 * call joinImRoom and joinTalteTor. joinImRoom registers chat and group callbacks through bindRoom
 * under a key built from the room id. joinTalteTor checks permissions, fetches a token and hands
 * off to joinRtc; pendingTalteTorId and talteTorId together block a second join for a room already
 * joining or joined. Custom messages pass a room filter and a revision check before reaching the
 * listener.
 */
package com.lannevel.porostwo.business.zalvenia.rtcim

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.JQSceneTypeElem
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.rtc.RtcEventCallback
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.NeRtcTokenManager
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaInfo
import com.lannevel.porostwo.utils.toJQSDKType
import app.cloud.CloudManager
import app.cloud.callback.ChatRoomMessageCallback
import app.chat.notify.ChatRoomMessageHandler
import app.chat.message.UserInfoJsonBuilder
import app.chat.message.buildTextMessage
import app.chat.message.getMsgExt
import app.zalvenia.ZalveNiaChatMessage
import im.attachment.parser.CustomMessageParser

/**
 * 实时房 IM 协调器，负责聊天消息与 RTC 房间状态同步。
 */
class ZalveNiaRtcIm(
    private val listener: ZalveNiaListener
) {

    /**
     * Receives every outcome of this class: chat lines, decoded signals, gift floats, RTC state,
     * RTC join results and error texts, some of which are empty.
     */
    interface ZalveNiaListener {
        fun onMessage(message: ZalveNiaChatMessage)
        fun onSignal(signal: ZalveNiaSignal)
        fun onGiftFloat(payload: ZalveNiaGiftFloatSignalPayload)
        fun onRtcStateChanged(enabled: Boolean)
        fun onTalteTorJoined(roomId: String?, talteTorId: String?)
        fun onError(message: String)
    }

    /**
     * Key the chat and group callbacks are registered under; resetRoomState uses it to unregister
     * them.
     */
    private var roomKey: String? = null
    private var registered = false
    private var roomInfo: ZalveNiaInfo? = null
    /**
     * Set only after joinChatRoom reports code 0, so it marks a confirmed join and stops
     * joinImRoom from joining twice.
     */
    private var imRoomId: String? = null
    private var talteTorId: String? = null
    private var rtcEnabled = false
    /**
     * RTC room with a join in flight; cleared on success, on failure or by leaveTalteTor.
     */
    private var pendingTalteTorId: String? = null
    /**
     * Highest positive signal revision seen in the current rooms; older or equal revisions are
     * dropped.
     */
    private var lastRevision: Long = 0L
    /**
     * Set by bindRoom before the chat join is confirmed, so resolveRoomId can already match
     * messages for that room.
     */
    private var currentRoomId: String? = null

    /**
     * The tag carries this instance's hash code, so removing and adding the RTC callback acts on
     * this instance's own registration name.
     */
    private val rtcCallbackTag: String = "normal_game_room_rtc_" + hashCode()

    /**
     * Example: the old info has chat room A and RTC room R, and the new info has A and R2; only
     * rtcChanged is true, so the revision resets, R is left, the chat join is a no-op for A, and
     * R2 is joined.
     */
    fun updateRoomInfo(info: ZalveNiaInfo, enabled: Boolean) {
        val old = roomInfo
        val imChanged = (info.jqImRoomId != old?.jqImRoomId)
        val rtcChanged = (info.jqTalteTorId != old?.jqTalteTorId)
        val enabledChanged = (rtcEnabled != enabled)

        roomInfo = info
        if (imChanged || rtcChanged) lastRevision = 0L
        // Leaving happens after roomInfo is replaced, so leaveImRoom reads jqImPlatform from the
        // new info.
        if (rtcChanged) leaveTalteTor()
        if (imChanged) leaveImRoom()

        rtcEnabled = enabled
        // 始终加入 IM，保证聊天室在线（不受麦位开关影响）
        joinImRoom()
        // RTC 按麦位开关独立加入
        if (rtcChanged || enabledChanged || needsRtcRejoin(info)) joinTalteTor()
    }

    /**
     * With the default true, it leaves the chat room. With false, it only drops the callbacks and
     * ids without leaving. Either way roomInfo becomes null, so later join calls return early
     * until updateRoomInfo is called again.
     */
    fun setRoomActive(active: Boolean = true) {
        leaveTalteTor()
        if (active) leaveImRoom() else resetRoomState()
        roomInfo = null
    }

    /**
     * Both missing room info and a blank chat room id report the same not-ready error and send
     * nothing.
     */
    fun sendText(content: String) {
        val info = roomInfo ?: run { listener.onError("聊天室尚未准备完成"); return }
        val jroomId = info.jqImRoomId?.takeIf { it.isNotBlank() } ?: run {
            listener.onError("聊天室尚未准备完成"); return
        }
        val sdkType = (info.jqImPlatform.toJQSDKType() ?: JQSDKType.NET_EASE)
        val message = buildTextMessage(
            imRoomId = jroomId,
            msgText = content,
            tenTextMessage = UserInfoJsonBuilder.buildRoomParams(
                familyId = null, sourceFrom = "normal_game_room", targetP2pTips = false
            ).toString(),
            fromInput = true,
            sdkType = sdkType
        )
        CloudManager.sendImMessage(message) { status, msg, chatMessage ->
            if (status == 0) {
                // Prefers the custom data the send callback returned over the typed text, so the
                // local echo shows what was actually sent.
                val sentContent = (chatMessage?.imMessage as? JQIMCustomMessage)?.customData ?: content
                val local = if (chatMessage != null) buildChatMessage(chatMessage, sentContent) else buildLocalChatMessage(sentContent)
                listener.onMessage(local)
            } else {
                // A failure shows a toast and also reaches the listener, with the same text.
                ToastUtils.showShort(msg ?: "消息发送失败")
                listener.onError(msg ?: "消息发送失败")
            }
        }
    }

    fun onActive() {
        // no-op
    }

    /**
     * Safe to repeat: both join paths return early when the target room is already joined or
     * joining.
     */
    fun refreshRoomJoin() {
        joinImRoom()
        joinTalteTor()
    }

    /** Back in front: joins the chat room and the RTC room of the current info again. */
    fun resume() = refreshRoomJoin()

    /** In the background the rooms stay joined, so the voice goes on. */
    fun pause() = onActive()

    /** The page is gone: leaves the RTC room and the chat room. */
    fun release() = setRoomActive()

    /**
     * Example: rtcEnabled is already true and the joined room matches the target; needsRtcRejoin
     * is false, so it returns without a call. A change of flag always goes on to joinTalteTor,
     * which leaves RTC when the flag is now false.
     */
    fun setRtcEnabled(enabled: Boolean) {
        val wasEnabled = rtcEnabled
        rtcEnabled = enabled
        val info = roomInfo
        if (wasEnabled == enabled && (info == null || !needsRtcRejoin(info))) return
        joinTalteTor()
    }

    // ── IM 加入 ────────────────────────────────────────────────────

    private fun joinImRoom() {
        val info = roomInfo ?: return
        val roomId = info.jqImRoomId?.takeIf { it.isNotBlank() } ?: return
        // bindRoom runs even when the room is already joined, so callbacks cleared by
        // resetRoomState are registered again.
        bindRoom(roomId)
        if (imRoomId == roomId) return
        val sdkType = info.jqImPlatform.toJQSDKType()
        CloudManager.joinChatRoom(roomId = roomId, sdkType = sdkType ?: JQSDKType.NET_EASE) { code, msg ->
            if (code == 0) {
                imRoomId = roomId
                // Binds again after success, because the callback may arrive after another path
                // has reset the registration.
                bindRoom(roomId)
            } else {
                listener.onError(msg ?: "聊天室加入失败($code)")
            }
        }
    }

    private fun leaveImRoom() {
        // Platform and room id are read before resetRoomState clears imRoomId.
        val platform = roomInfo?.jqImPlatform.toJQSDKType()
        val roomId = imRoomId
        resetRoomState()
        if (roomId.isNullOrBlank()) return
        CloudManager.leaveChatRoom(roomId, platform ?: JQSDKType.NET_EASE) { _, _ -> }
    }

    // ── RTC 加入 ────────────────────────────────────────────────────

    private fun joinTalteTor() {
        val info = roomInfo ?: return
        val targetTalteTorId = info.jqTalteTorId?.takeIf { it.isNotBlank() } ?: return
        val sdkType: JQSDKType = info.jqRtcPlatform.toJQSDKType() ?: JQSDKType.NET_EASE
        // While RTC is off, every call leaves RTC and reports false, even if nothing was joined.
        if (!rtcEnabled) { leaveTalteTor(); listener.onRtcStateChanged(false); return }
        if (talteTorId == targetTalteTorId || pendingTalteTorId == targetTalteTorId) return

        // 权限检查 + Token 获取
        if (!NeRtcTokenManager.hasAllPermissions()) {
            NeRtcTokenManager.showPermissionWarning(PorosApplication.context)
            listener.onError("")
            return
        }
        val roomId = targetTalteTorId
        val rtcPlatform = sdkType
        NeRtcTokenManager.fetchNeRtcToken(object : NeRtcTokenManager.TokenCallback {
            // The token value is not used; the callback only drives the join. If another RTC room
            // is still joined, it leaves that room first and joins in the leave callback.
            override fun onAgoraToken(token: String?) {
                if (!talteTorId.isNullOrBlank() && talteTorId != roomId) {
                    CloudManager.leaveLantaRen("normal_game_room_switch") { _, _ ->
                        talteTorId = null
                        joinRtc(roomId, rtcPlatform)
                    }
                    return
                }
                joinRtc(roomId, rtcPlatform)
            }
        })
    }

    private fun joinRtc(roomId: String, sdkType: JQSDKType) {
        // Checked again because the token and leave callbacks run after joinTalteTor's own check.
        if (pendingTalteTorId == roomId || talteTorId == roomId) return
        pendingTalteTorId = roomId
        // Remove then add keeps a single registration of this instance's RTC callback.
        CloudManager.removeRtcCallback(rtcCallbackTag)
        CloudManager.addRtcCallback(rtcCallbackTag, rtcCallback)
        val cloudUid = AccountUtil.getRtcUserId(sdkType.value)
        // Camera video follows rtcEnabled and audio is requested off. When disabled the join is as
        // a listener.
        CloudManager.joinTalteTor(
            sdkType = sdkType,
            roomId = roomId,
            cloudUid = cloudUid,
            enableCameraVideo = rtcEnabled,
            enableAudio = false,
            sceneType = JQSceneTypeElem.QUICK_MATCH_ROOM,
            joinAsListener = !rtcEnabled
        ) { code, message, _ ->
            if (code == 0) {
                talteTorId = roomId
                if (pendingTalteTorId == roomId) pendingTalteTorId = null
            } else {
                if (pendingTalteTorId == roomId) pendingTalteTorId = null
                listener.onError(formatRtcError(code, message))
            }
        }
    }

    private fun leaveTalteTor() {
        // Does nothing when no RTC room is joined or pending, so repeated leaves send no leave
        // call.
        val hasActive = !talteTorId.isNullOrBlank() || !pendingTalteTorId.isNullOrBlank()
        if (!hasActive) return
        CloudManager.removeRtcCallback(rtcCallbackTag)
        CloudManager.leaveLantaRen("normal_game_room_leave") { _, _ -> }
        talteTorId = null
        pendingTalteTorId = null
    }

    /**
     * Example: RTC is enabled, the target is R2, talteTorId is R and nothing is pending, so it
     * returns true. It returns false when disabled or when no target id is set.
     */
    private fun needsRtcRejoin(info: ZalveNiaInfo): Boolean {
        if (!rtcEnabled) return false
        val target = info.jqTalteTorId?.takeIf { it.isNotBlank() } ?: return false
        return talteTorId != target && pendingTalteTorId != target
    }

    // ── 聊天室消息回调 ─────────────────────────────────────────────

    private val chatCallback = object : ChatRoomMessageCallback {
        override fun onMessagesReceived(messages: List<JQIMMessage>) {
            for (message in messages) {
                // Messages are compared one by one with the active room id, so traffic for other
                // rooms in the same batch is skipped.
                if (message.roomId != resolveRoomId()) continue
                when (message.msgType) {
                    JQMsgType.MSG_TEXT -> handleTextMessage(message)
                    JQMsgType.MSG_CUSTOM -> handleSignalMessage(message)
                    else -> {}
                }
            }
        }
    }

    // ── RTC 回调 ────────────────────────────────────────────────────

    private val rtcCallback = object : RtcEventCallback {
        override fun onUserStatus(code: Int, cloudRoomId: String?, cloudUid: String?) {
            // Prefers the pending room, so a status that arrives before joinRtc's own callback
            // still promotes that room to joined.
            val joinRoomId = pendingTalteTorId ?: talteTorId
            if (code == 0) {
                if (!joinRoomId.isNullOrBlank()) {
                    talteTorId = joinRoomId
                    if (joinRoomId == pendingTalteTorId) pendingTalteTorId = null
                }
                listener.onTalteTorJoined(cloudRoomId, joinRoomId)
                listener.onRtcStateChanged(rtcEnabled)
            } else {
                if (joinRoomId == pendingTalteTorId) pendingTalteTorId = null
                listener.onError("$code)")
            }
        }
        override fun onError(status: Int, desc: String?) { listener.onError(formatRtcError(status, desc)) }
        // Reports RTC off only for a clean leave while RTC is disabled.
        override fun onLeaveChannel(status: Int) {
            if (status == 0 && !rtcEnabled) listener.onRtcStateChanged(false)
        }
    }

    // ── 私有工具 ────────────────────────────────────────────────────

    private fun bindRoom(roomId: String) {
        // Example: room "abc" gives key "normal_game_room_abc"; a call with the same room that is
        // already registered returns early.
        val key = buildRoomKey(roomId)
        if (registered && roomKey == key && currentRoomId == roomId) return
        // resetRoomState also clears imRoomId, so a change of room forces a fresh chat join.
        resetRoomState()
        CloudManager.removeP2pCallback(key)
        CloudManager.removeGroupCallbackById(key)
        roomKey = key
        currentRoomId = roomId
        CloudManager.addChatRoomCallback(key, chatCallback)
        CloudManager.addGroupMessageHandler(key, createRoomListener(roomId))
        registered = true
    }

    private fun resetRoomState() {
        roomKey?.let { CloudManager.removeP2pCallback(it); CloudManager.removeGroupCallbackById(it) }
        roomKey = null
        currentRoomId = null
        registered = false
        imRoomId = null
    }

    /**
     * Uses the confirmed chat room first and falls back to the bound room while a join is pending.
     */
    private fun resolveRoomId(): String? = imRoomId ?: currentRoomId

    private fun createRoomListener(roomId: String): ChatRoomMessageHandler = RoomGroupMessageListener(roomId)

    /**
     * The group path only handles custom messages and routes them into the same signal handling as
     * chat-room custom messages.
     */
    private inner class RoomGroupMessageListener(roomId: String?) : ChatRoomMessageHandler(roomId) {
        override fun onMessage(groupMessage: JQIMMessage) {
            if (groupMessage.roomId != resolveRoomId()) return
            when (groupMessage.msgType) {
                JQMsgType.MSG_CUSTOM -> handleSignalMessage(groupMessage)
                else -> {}
            }
        }
    }

    private fun handleTextMessage(message: JQIMMessage) {
        // Skips the user's own messages, since sendText already emitted a local copy.
        if (message.msgSender?.senderId == AccountUtil.getUserIdOrEmpty()) return
        val content = (message.imMessage as? JQIMCustomMessage)?.customData ?: return
        if (content.isBlank()) return
        listener.onMessage(buildChatMessage(message, content))
    }

    private fun handleSignalMessage(message: JQIMMessage) {
        // The attachment is taken first from the parsed msgAttachment, then from customV2Data,
        // then from tenCustomData; if none yields a ZalveNiaSignalAttachment, the message is
        // ignored.
        val custom2 = message.imMessage as? JQIMCustomMessage2 ?: return
        val signal = custom2.msgAttachment.takeIf { it is ZalveNiaSignalAttachment } as? ZalveNiaSignalAttachment
            ?: (CustomMessageParser.parseCustomMessage(custom2.customV2Data) as? ZalveNiaSignalAttachment)
            ?: (CustomMessageParser.parseCustomMessage(custom2.tenCustomData) as? ZalveNiaSignalAttachment)
            ?: return
        if (!signal.matches(roomInfo?.roomId)) return
        val revision = signal.getRevision() ?: 0L
        // Example: with lastRevision 5, revision 5 is dropped and 6 is accepted and stored. A
        // missing or zero revision always passes and leaves lastRevision unchanged.
        if (revision > 0 && revision <= lastRevision) return
        if (revision > 0) lastRevision = revision
        // Gift floats and gift summons get their own payloads. A summon becomes a chat line, and
        // every other event goes to onSignal.
        when (signal.getEvent()) {
            "gift.float" -> { signal.toGiftFloatSignalPayload()?.let { listener.onGiftFloat(it) } }
            "gift.summon" -> { signal.toGiftSignalPayload()?.toChatMessage()?.let { listener.onMessage(it) } }
            else -> listener.onSignal(signal.toSignal())
        }
    }

    // ── 消息构建与错误格式化 ─────────────────────────────────────────

    private fun buildChatMessage(message: JQIMMessage, content: String): ZalveNiaChatMessage {
        // The nickname comes from the sender first and then the extension, while the avatar comes
        // from the extension first and then the sender.
        val ext = message.getMsgExt()
        val sender = message.msgSender
        return ZalveNiaChatMessage(
            userId = sender?.senderId,
            sender = sender?.nickName ?: ext?.nickName ?: "",
            content = content,
            avatarUrl = ext?.avatarUrl ?: sender?.avatar,
            gender = ext?.gender,
            avatarFrameInfo = ext?.avatarFrameInfo,
            rankTitleInfo = ext?.rank_title,
            partyMedalListJson = ext?.partyMedalListJson
        )
    }

    /**
     * Built from the local account when the send callback returns no message; partyMedalListJson
     * is left unset.
     */
    private fun buildLocalChatMessage(content: String): ZalveNiaChatMessage {
        val userInfo = AccountUtil.getUserInfo()
        return ZalveNiaChatMessage(
            userId = AccountUtil.getUserIdOrEmpty(),
            sender = userInfo?.nick_name ?: "",
            content = content,
            avatarUrl = userInfo?.avatar_url,
            gender = userInfo?.gender?.toString(),
            avatarFrameInfo = userInfo?.avatarFrameInfo,
            rankTitleInfo = userInfo?.rank_title_info
        )
    }

    /**
     * Example: the description "timeout" with status 3 gives "timeout(3)". A blank description or
     * the generic NERtc text falls through to a text built from the status code.
     */
    private fun formatRtcError(status: Int, desc: String?): String {
        val msg = desc?.trim().orEmpty()
        if (msg.isNotBlank() && msg != "NERtcCallback onError") return "$msg($status)"
        val type = roomInfo?.jqRtcPlatform?.let { it.toJQSDKType() } ?: JQSDKType.NET_EASE
        if (type == JQSDKType.NET_EASE) {
            val codeText = describeRtcErrorCode(status)
            // A status outside the listed set yields its own digits, which give just the status
            // and a closing parenthesis.
            return if (codeText == status.toString()) "$status)" else "$status): $codeText"
        }
        return "$status)"
    }

    private fun describeRtcErrorCode(status: Int): String = when (status) {
        40632, 50000, 50001, 50103, 50105, 50203, 50204, 50205, 50303, 50304, 50305 -> ""
        else -> status.toString()
    }

    private fun buildRoomKey(roomId: String): String = "normal_game_room_$roomId"
}
