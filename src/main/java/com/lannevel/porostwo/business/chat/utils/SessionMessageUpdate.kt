/*
 * Changes the status stored on a NetEase IM message's CommonStatusAttachment and writes it back to
 * the local message store. updateSessionMessage picks an id and looks up the message through
 * queryMessagesByUuid, which wraps that single id in a list for the SDK's uuid query. In the
 * asynchronous result it sets the status on the first match, and updateMessageStatus then saves
 * it.
 */
package com.lannevel.porostwo.business.chat.utils

import com.lannevel.im.kit.custom.CommonStatusAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.porostwo.business.family.tencent.getBaseAttach as getSessionAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.lannevel.logger.Logger

object SessionMessageUpdate {

    private fun updateMessageStatus(message: IMMessage?) {
        message?.let {
            NIMClient.getService(MsgService::class.java).updateIMMessageStatus(message)
        }
    }

    /**
     * 根据uuid 查询本地消息库
     */
    fun queryMessagesByUuid(uuid: String, callback: ((List<IMMessage>?) -> Unit)?) {
        val uuidList: MutableList<String> = ArrayList()
        uuidList.add(uuid)
        NIMClient.getService(MsgService::class.java).queryMessageListByUuid(uuidList)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    // The result code and exception are dropped, so the caller sees only the list,
                    // which may be null.
                    callback?.invoke(result)
                }
            })
    }

    /**
     * 按 sessionId 查询消息, 更新其 CommonStatusAttachment 的状态并保存
     */
    fun updateSessionMessage(message: ImChatMessage? = null, sessionId: String? = null, status: Int = -1) {
        // An explicit sessionId takes precedence over the message's own, and that id is then
        // queried as a message uuid; the default status of -1 means no change and returns before
        // any query.
        val sessionIdReal = sessionId?:message?.sessionId
        val cls = message?.let { getSessionAttachment(it) }?.javaClass?.simpleName
        Logger.log("---update updateSessionMessage   $cls  $sessionId  $status  ")
        if (sessionIdReal.isNullOrEmpty() || status == -1) return
        queryMessagesByUuid(sessionIdReal) {
            Logger.log("---update size  ${it?.size}   ")
            it?.let {
                it.firstOrNull()?.let {
                    val attachment = it.attachment
                    Logger.log("---update first  ${attachment?.javaClass?.simpleName}   ")
                    // Only a CommonStatusAttachment is changed; any other attachment type, or an
                    // empty result, leaves the store untouched without reporting anything.
                    if (attachment is CommonStatusAttachment) {
                        Logger.log("---update  CommonStatusAttachment   ${attachment.status}    $status    ")
                        attachment.status = status
                        updateMessageStatus(it)
                    }
                }
            }
        }
    }

}
