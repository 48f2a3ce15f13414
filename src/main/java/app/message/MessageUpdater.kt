/*
 * Updates the status held on a NIM message's CommonStatusAttachment. updateSessionMessages
 * resolves a message uuid and queries the local message list for it through MsgService. It then
 * passes the result to applyStatusToMessages, which changes the first message's attachment and
 * writes the message back with updateMessageStatus. The query is asynchronous, so the change lands
 * after updateSessionMessages has returned.
 */
package app.message

import app.chat.message.getJQAttachment
import app.utils.LogUtils2
import com.lannevel.im.kit.custom.CommonStatusAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage

object MessageUpdater {
    fun updateSessionMessages(imMessage: JQIMMessage? = null, mid: String? = null, status: Int = -1) {
        // An explicit mid takes precedence over the message's own messageId; if neither is given,
        // uid is null.
        val uid = mid ?: imMessage?.messageId
        LogUtils2.log("---update updateSessionMessage   ${imMessage?.getJQAttachment()?.javaClass?.simpleName}  $mid  $status  ")
        // A status of -1, the default, means none was given, so such a call only logs. For
        // example, mid "abc" with status 2 queries uuid "abc" and sets that message's attachment
        // status to 2.
        if (uid.isNullOrEmpty() || status == -1) return
        queryMessagesByUuid(uid) {
            applyStatusToMessages(status, it)
        }
    }

    private fun applyStatusToMessages(status: Int, list: List<IMMessage>?) {
        LogUtils2.log("---update size  ${list?.size}   ")
        // Only the first returned message is touched; a null or empty list, or an attachment of
        // another type, leaves everything unchanged.
        list?.firstOrNull()?.let {
            LogUtils2.log("---update first  ${it.attachment?.javaClass?.simpleName}   ")
            if (it.attachment is CommonStatusAttachment) {
                LogUtils2.log("---update  CommonStatusAttachment   ${(it.attachment as CommonStatusAttachment).status}    $status    ")
                (it.attachment as CommonStatusAttachment).status = status
                updateMessageStatus(it)
            }
        }
    }

    // 更新单条消息的状态
    fun updateMessageStatus(msg: IMMessage?) {
        msg?.let {
            NIMClient.getService(MsgService::class.java).updateIMMessageStatus(msg)
        }
    }


    fun queryMessagesByUuid(uuid: String, callback:((List<IMMessage>?)->Unit)?) {
        val uids = arrayListOf(uuid)
        NIMClient.getService(MsgService::class.java).queryMessageListByUuid(uids)
            .setCallback(QueryCallback(callback))
    }


    class QueryCallback(private val callback: ((List<IMMessage>?) -> Unit)?) : RequestCallbackWrapper<List<IMMessage>?>() {
        /**
         * The callback runs for any result code and receives whatever list the SDK passed, which
         * may be null.
         */
        override fun onResult(code: Int, messages: List<IMMessage>?, exception: Throwable?) {
            callback?.invoke(messages)
        }
    }
}
