/*
 * Carries the ready signal for a contribution step in a normal game. It holds a business type, the
 * activity, room, battle, order and event ids, and the server's current time in milliseconds.
 * Unlike its siblings, it overrides parsing but not packing, and its setters are public.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.google.gson.annotations.SerializedName

/**
 *
 * 普通游戏贡献值准备回调
 */
class NormalGameBullContributionReadyAttachment : JQIMMsgAttachmentV2() {

    /**
     * 业务类型
     */
    var biz: String? = null

    /**
     * 活动id
     */
    @SerializedName("activity_id")
    var activityId: String? = null

    /**
     * 房间id
     */
    @SerializedName("room_id")
    var roomId: String? = null

    /**
     * 游戏对局id
     */
    @SerializedName("battle_id")
    var battleId: String? = null

    /**
     * 订单id
     */
    @SerializedName("order_id")
    var orderId: String? = null

    /**
     * 游戏事件id
     */
    @SerializedName("event_id")
    var eventId: String? = null

    /**
     * 服务器当前时间
     */
    @SerializedName("server_time_ms")
    var serverTimeMs: Long = 0

    /**
     * Reads each key by name with fastjson. The string ids are left null when their keys are
     * absent.
     */
    override fun parseChildData(data: JSONObject) {
        biz = data.getString("biz")
        activityId = data.getString("activity_id")
        roomId = data.getString("room_id")
        battleId = data.getString("battle_id")
        orderId = data.getString("order_id")
        eventId = data.getString("event_id")
        // getLongValue returns 0 for a missing or null server_time_ms, which matches the field's
        // initial value. serverTimeMs is therefore never null, and 0 means no time was sent.
        serverTimeMs = data.getLongValue("server_time_ms")
    }
}
