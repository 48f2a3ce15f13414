/*
 * Holds one custom IM message (an action, a description, an attachment and two raw string
 * payloads), with a getter that picks which payload to expose.
 */
package com.lannevel.lib.avchat.cloud.im.pojo

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

class JQIMCustomMessage2 : JQIMBaseMessage() {
    /**
     * Has no public accessor; within this class only toString reads it.
     */
    private var action: String? = null
    var desc: String? = null
    var msgAttachment: MsgAttachment? = null
    var tenCustomData: String? = null
    var customV2Data: String? = null

    /**
     * 优先返回腾讯自定义数据，为空时返回云信附件的 JSON
     */
    val customData: String?
        get() {
            // An empty string counts as missing, so "" falls through to the attachment;
            // toJson(true) is called only when the attachment is non-null.
            if (tenCustomData == null || tenCustomData!!.isEmpty()) {
                return if (msgAttachment == null) {
                    null
                } else msgAttachment!!.toJson(true)
            }
            return tenCustomData
        }

    override fun toString(): String {
        return "JQIMCustomMessage" +
                "(action=$action" +
                ", desc=$desc" +
                ", msgAttachment=$msgAttachment" +
                ", tenCustomData=$tenCustomData" +
                ", customV2Data=$customV2Data" +
                ")"
    }
}
