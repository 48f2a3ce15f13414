/*
 * Holds the fields of a replied-to message, which MsgExt.repliedMsgInfo decodes from the replyMsg
 * JSON string.
 */
package com.lannevel.porostwo.business.live.tencent.bean

class RepliedMsgInfo {
    var channelId: String? = null

    var id: String? = null

    var replyToUser: String? = null

    var sequence: Long? = null

    var title: String? = null

    var unionId: String? = null
}
