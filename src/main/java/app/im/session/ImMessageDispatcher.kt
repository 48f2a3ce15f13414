/*
 * Receives message, status, revoke and custom-notification events from the NIM SDK and fans each
 * one out to every SessionMessageFilter stored in handlers. observeMessages must be called with
 * true to start delivery and with false to stop it; the four observers are fixed fields, so the
 * same instances are registered and unregistered. handleIncomingMessages separately records
 * sensitive-word tip times, may open a guide dialog, and pushes each CommonStatusAttachment status
 * into MessageUpdater.
 */
package app.im.session

import app.media.utils.AppUtils.toJsonObject as toJsonObj
import android.util.SparseArray
import app.chat.message.getJQAttachment
import app.chat.notify.JQCustomNotification
import app.message.MessageUpdater
import app.utils.LogUtils2
import com.blankj.utilcode.util.ActivityUtils
import com.lannevel.im.kit.custom.CommonStatusAttachment
import com.lannevel.im.kit.custom.RichMicAttachment
import com.lannevel.im.kit.custom.SafeQuestionAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.utils.MmkvUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification

object ImMessageDispatcher {

    /**
     * Each observer walks every entry by index and calls the matching method on each value.
     */
    val handlers = SparseArray<SessionMessageFilter>()

    private val messageStatusObserver = Observer<IMMessage> { message ->
        for (index in 0 until handlers.size()) {
            val key: Int = handlers.keyAt(index)
            val handler: SessionMessageFilter? = handlers.valueAt(index)
            handler?.onMessageStatus(message)
        }
    }

    /**
     * The whole batch goes to each filter unchanged; deciding which messages belong to a session
     * is left to the filter.
     */
    private val receiveMessageObserver = Observer<List<IMMessage>> { msgs ->
        for (index in 0 until handlers.size()) {
            val key: Int = handlers.keyAt(index)
            val handler: SessionMessageFilter? = handlers.valueAt(index)
            handler?.onMessages(msgs)
        }
    }

    private val revokeObserver = Observer<RevokeMsgNotification> { revokeMsgNotification ->
        for (index in 0 until handlers.size()) {
            val key: Int = handlers.keyAt(index)
            val handler: SessionMessageFilter? = handlers.valueAt(index)
            // A null notification or message returns from the whole observer, so no filter
            // receives it; the check sits inside the loop, so it only runs when at least one
            // handler exists.
            if (revokeMsgNotification == null || revokeMsgNotification.message == null) return@Observer
            handler?.onMessageRevoked(revokeMsgNotification.message)
        }
    }

    private val customNotificationObserver = Observer<CustomNotification> { it ->
        LogUtils2.log("observeCusto1mNotification onEvent:" + it.toJsonObj()?.toString())
        // Wrapped once, and the same wrapper is shared by all handlers.
        val customNotification = JQCustomNotification(it)
        for (index in 0 until handlers.size()) {
            val key: Int = handlers.keyAt(index)
            val handler: SessionMessageFilter? = handlers.valueAt(index)
            handler?.handleNotification(customNotification)
        }
    }

    /**
     * Only the first RichMicAttachment and the first SafeQuestionAttachment in the batch are acted
     * on; later ones still pass through updateCommonStatus below.
     */
    fun handleIncomingMessages(it: MutableList<JQIMMessage>) {
        val richMicMessage = it.firstOrNull { message -> message.getJQAttachment() is RichMicAttachment }
        val safeQuestionMessage = it.firstOrNull { message ->
            message.getJQAttachment() is SafeQuestionAttachment
        }
        richMicMessage?.run {
            if ((this.getJQAttachment() as? RichMicAttachment)?.scene == "SensitiveWords") {
                // Inside run, content is the message's own content. Example: scene SensitiveWords
                // on content "42" stores the current time under SESSION_SAFE_TIP_TIME_42.
                MmkvUtil.encode("SESSION_SAFE_TIP_TIME_" + content, System.currentTimeMillis())
            }
            if ((this.getJQAttachment() as? RichMicAttachment)?.scene == "SensitiveCashWords") {
                MmkvUtil.encode("SESSION_CASH_SAFE_TIP_TIME_" + content, System.currentTimeMillis())
            }
        }
        safeQuestionMessage?.run {
            showSafeQuestion(this)
        }
        it.forEach { JQIMMessage ->
            LogUtils2.log("------update  onMessageComing $JQIMMessage")
            JQIMMessage.getJQAttachment().updateCommonStatus()
        }
    }

    private fun showSafeQuestion(message: JQIMMessage) {
        // Acts only when the message content is the string "0"; if the top activity is not
        // MainActivity nothing is shown, and a null url is passed on as an empty string.
        if (message.content == 0.toString() && message.getJQAttachment() is SafeQuestionAttachment) {
            val activity = ActivityUtils.getTopActivity()
            val url = (message.getJQAttachment() as SafeQuestionAttachment).url ?: ""
            (activity as? MainActivity)?.checkShowGuideDialog(url)
        }
    }

    fun observeMessages(isObserve: Boolean) {
        val serviceObserve: MsgServiceObserve = NIMClient.getService(MsgServiceObserve::class.java)
        serviceObserve.observeReceiveMessage(receiveMessageObserver, isObserve)
        serviceObserve.observeMsgStatus(messageStatusObserver, isObserve)
        serviceObserve.observeRevokeMessage(revokeObserver, isObserve)
        serviceObserve.observeCustomNotification(customNotificationObserver, isObserve)
    }

    /**
     * JvmName is needed because this function and the extension below both compile to a JVM method
     * named updateCommonStatus taking one MsgAttachment.
     */
    @JvmName("updateCommonStatusOf")
    fun updateCommonStatus(attachment: MsgAttachment?) = attachment.updateCommonStatus()

    /**
     * Null does nothing; other attachments are only logged; a CommonStatusAttachment updates
     * session messages by its msgId, with a null status sent as 1.
     */
    fun MsgAttachment?.updateCommonStatus() {
        if (this != null) {
            LogUtils2.log("------update 0 ${this.javaClass.simpleName}     ${this is CommonStatusAttachment}")
            if (this is CommonStatusAttachment) {
                LogUtils2.log("------update ${this.javaClass.simpleName}  ${msgId}   $status")
                MessageUpdater.updateSessionMessages(mid = msgId, status = status ?: 1)
            }
        }
    }
}
