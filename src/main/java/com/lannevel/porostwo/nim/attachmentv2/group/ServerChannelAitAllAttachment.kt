/*
 * Carries a server channel message's server, channel, sender, group and topic identifiers, plus a
 * sequence number, event time and count, and converts them to and from a fastjson JSONObject.
 * parseChildData reads the same snake_case keys that packChildAttachData writes, so a key renamed
 * on only one side breaks the round trip.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class ServerChannelAitAllAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    var serverId: String? = null
    var serverIcon: String? = null
    var channelId: String? = null
    var fromUserId: String? = null
    var msgSeq: Long? = null
    var groupId: String? = null
    var topicId: String? = null
    var eventTime: Long? = null
    var count: Int? = null

    override fun packChildAttachData(): JSONObject {
        return JSONObject().apply {
            set("server_id", serverId)
            set("server_icon", serverIcon)
            set("channel_id", channelId)
            set("from_user_id", fromUserId)
            set("msg_seq", msgSeq)
            set("group_id", groupId)
            set("topic_id", topicId)
            set("event_time", eventTime)
            set("count", count)
        }
    }

    override fun parseChildData(data: JSONObject) {
        this.serverId = data.getString("server_id")
        this.serverIcon = data.getString("server_icon")
        this.channelId = data.getString("channel_id")
        this.fromUserId = data.getString("from_user_id")
        this.msgSeq = data.getLong("msg_seq")
        this.groupId = data.getString("group_id")
        this.topicId = data.getString("topic_id")
        this.eventTime = data.getLong("event_time")
        // getIntValue yields 0 for a missing or null count. A null count that is packed and parsed
        // back therefore becomes 0, while the getString and getLong fields stay null.
        this.count = data.getIntValue("count")
    }
}
