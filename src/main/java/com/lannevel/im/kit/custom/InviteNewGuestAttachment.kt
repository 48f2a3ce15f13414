/*
 * Carries a recruit-on-mic invite under the fixed action recruit_on_mic. packData writes plain
 * fields directly and turns the two nested beans into JSON strings with GsonUtils. parseData keeps
 * the whole incoming object as text in dataJson, reads the plain fields, and rebuilds the beans
 * from those strings. The red-packet bean can also come from a second key that packData never
 * writes.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.im.kit.bean.InviteOnMicBySession
import com.lannevel.im.kit.bean.NotFirstDataInfo

class InviteNewGuestAttachment : CustomAttachment(ACTION) {

    companion object {
        const val ACTION = "recruit_on_mic"
    }
    var roomId: String? = null
    var recruitTest: String? = null
    var anchorUrl: String? = null
    var anchorNickName: String? = null
    var inviteMsg: String? = null
    var dataJson: String? = null
    var imRoomId:String? = null
    var dispatchId:String? = null
    var anchorId:String? = null
    /**
     * Starts at 0, and parseData keeps it at 0 for a missing key because it uses getIntValue.
     */
    var bellType:Int? = 0

    var redPacketTestInfo: InviteOnMicBySession.RedPacketTestInfo? = null
    var notFirstData: NotFirstDataInfo? = null

    override fun packData(): JSONObject {
        return JSONObject().apply {
            put("room_id", roomId)
            put("im_room_id", imRoomId)
            put("recruit_test", recruitTest)
            put("anchor_url", anchorUrl)
            put("anchor_nick_name", anchorNickName)
            put("invite_msg", inviteMsg)
            put("dispatch_id", dispatchId)
            put("anchor_id", anchorId)
            put("bell_type",bellType)
            // A null bean is put as null, so the key is written with no value.
            put("female_red_packet", redPacketTestInfo?.let { GsonUtils.toJson(it) })
            put("not_first_data", notFirstData?.let { GsonUtils.toJson(it) })
        }
    }

    override fun parseData(data: JSONObject?) {
        // Set before any field, so dataJson holds the raw object exactly as received, or null when
        // data is null.
        dataJson = data?.toString()
        roomId = data?.getString("room_id")
        imRoomId = data?.getString("im_room_id")
        recruitTest = data?.getString("recruit_test")
        anchorUrl = data?.getString("anchor_url")
        anchorNickName = data?.getString("anchor_nick_name")
        inviteMsg = data?.getString("invite_msg")
        dispatchId = data?.getString("dispatch_id")
        anchorId = data?.getString("anchor_id")
        // getIntValue returns 0 for a missing key, so bellType becomes null only when data itself
        // is null.
        bellType = data?.getIntValue("bell_type")
        // packData writes the beans as Gson strings, so they are read back as text with Gson. A
        // missing key gives null.
        redPacketTestInfo = data?.getString("female_red_packet")?.let {
                // If female_red_packet is absent, the bean is read from female_red_packet_test as
                // a nested object through fastjson instead.
                GsonUtils.fromJson(it, InviteOnMicBySession.RedPacketTestInfo::class.java)
        } ?: data?.getObject(
                "female_red_packet_test",
                InviteOnMicBySession.RedPacketTestInfo::class.java
        )
        // There is no fallback key here, so a missing not_first_data leaves notFirstData null.
        notFirstData = data?.getString("not_first_data")?.let { GsonUtils.fromJson(it, NotFirstDataInfo::class.java) }
    }
}
