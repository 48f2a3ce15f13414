/*
 * Keeps a single active one-to-one chat session and passes its IM traffic on to VWIMObserve.
 * start() registers imCallback with CloudManager and ties its removal to a new UnityLifecycle.
 * enterSession sets the target id that both the callback and sendTextMessage check, so
 * sendTextMessage must come after enterSession for the same id. All state lives in this object's
 * fields and is shared by every caller.
 */
package com.lannevel.poros.vworld.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.chat.message.buildTextMessage
import app.chat.notify.SensitiveWordChecker
import app.cloud.CloudManager
import app.cloud.log.Reporter
import app.family.attach.RoomMessageUtil
import app.im.session.AbstractSessionHandler
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.vworld.VWIMObserve
import com.lannevel.poros.vworld.bean.VWIMMessage
import com.lannevel.poros.vworld.model.VWSessionModel
import com.lannevel.porostwo.business.invite.SameCityInviter
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum

internal object VWIMSessionManager {

    /**
     * An empty string means no session is active; sendTextMessage compares its target against this
     * value.
     */
    private var currentUserId: String = ""

    internal var lifecycle: UnityLifecycle? = null

    private var isInBlackList = false // 自己是否被黑名单

    /**
     * Accepts only SESSION-environment messages with non-null content. enterSession and
     * exitSession keep its sessionId equal to currentUserId.
     */
    private val imCallback = object : AbstractSessionHandler(null) {
        override fun isMyMessage(message: JQIMMessage): Boolean {
            return message.msgEnvType == JQMsgEnvType.SESSION && message.content != null
        }

        override fun onMsgShow(messages: List<JQIMMessage>) {
            SameCityInviter.handleReason(SameCityInviter.Reason.ReceiveMsg)
            messages.forEach {
                VWIMObserve.onMessageComing(VWIMMessage(it))
            }
        }

        override fun onCoinNotEnoughAttachment() {
            // pass
        }

        override fun onCustomNotification(content: String) =
            Unit

        override fun onRevokeMessage(message: JQIMMessage?) {
            VWIMObserve.onMessageRevoke(VWIMMessage(message))
        }

        override fun onIsBlacked(shielding: Boolean) {
            isInBlackList = shielding
        }
    }

    fun enterSession(targetUserId: String) {
        currentUserId = targetUserId
        imCallback.sessionId = targetUserId
        // The flag is cleared before the async lookup, so sends are allowed until the answer
        // arrives. The userId comparison discards a late answer for a session that has already
        // been left or replaced.
        isInBlackList = false
        VWSessionModel.getSessionInfo(targetUserId) { userId, bean ->
            if (currentUserId == userId && bean.successful()) {
                isInBlackList = bean.is_shielding
            }
        }
    }

    fun exitSession() {
        currentUserId = ""
        imCallback.sessionId = ""
        isInBlackList = false
    }

    fun sendTextMessage(targetUserId: String?, message: String?, flag: Int) {
        if (targetUserId.isNullOrEmpty() || message.isNullOrEmpty()) {
            Reporter.report("VWIMSessionManager: sendTextMessage param invalid")
            return
        }

        if (targetUserId != currentUserId) {
            Reporter.report("VWIMSessionManager: sendTextMessage targetUserId != currentUserId")
            VWIMObserve.onMessageBusinessFailed(-3, "参数用户id与当前会话id不一致，需要先调用enterSession，当前会话id：$currentUserId", targetUserId, message, flag)
            return
        }

        // The message is built before the blacklist and ban checks, but it reaches CloudManager
        // only if both checks pass.
        val localMsg = buildTextMessage(
            "session", message,
            extension = SensitiveWordChecker.logExtensionMap(RoomMessageUtil.buildBaseInfoJson("vworld_p2p", false))
                .toString(),
            sessionId = targetUserId,
            persist = true,
            envType = JQMsgEnvType.SESSION,
            sdkType = JQSDKType.NET_EASE
        )

        if (isInBlackList) {
            VWIMObserve.onMessageBusinessFailed(-1, "被拉黑中", targetUserId, message, flag)
            return
        }

        if (AccountUtil.isP2pChatBanned) {
            VWIMObserve.onMessageBusinessFailed(-2, "被封禁中", targetUserId, message, flag)
            return
        }
        CloudManager.sendImMessageThird(localMsg) { code, msg, jqIMMessage ->
            Reporter.report("sendImMessage result code:$code msg:$msg")
            // On a non-zero code, the returned message is marked as draft before it is wrapped and
            // reported. A null message is still wrapped and passed on.
            if (code != 0 && jqIMMessage != null) {
                jqIMMessage.msgStatus = MsgStatusEnum.draft.value
            }
            VWIMObserve.onSendMessageResult(code, msg, VWIMMessage(jqIMMessage), targetUserId, message, flag)
        }
    }

    fun start() {
        // Destroying any previous lifecycle first fires its observer, which removes the
        // vm_chat_session callback before it is added again below. Reversing this order would
        // remove the new registration.
        lifecycle?.onStop()
        lifecycle = UnityLifecycle()
        lifecycle!!.onStart()
        CloudManager.addGroupCallback("vm_chat_session", imCallback)
        // Because this registry is already resumed, the observer receives the catch-up ON_CREATE,
        // ON_START and ON_RESUME events and ignores them.
        lifecycle!!.lifecycle.addObserver(object : LifecycleEventObserver {

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        // Here lifecycle is the manager's field, not source. Both start and stop
                        // call onStop before reassigning the field, so it still points at the
                        // instance being destroyed.
                        lifecycle!!.lifecycle.removeObserver(this)
                        CloudManager.removeGroupCallback("vm_chat_session")
                    }
                    else -> {}
                }
            }
        })
    }

    fun stop() {
        lifecycle?.onStop()
        lifecycle = null
    }

}
