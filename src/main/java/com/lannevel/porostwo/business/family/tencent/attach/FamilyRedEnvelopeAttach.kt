/*
 * Carries a family red envelope under either of two action codes, with its detail nested under
 * "packet_detail". packData adds that detail to the base class's JSON, and parseData maps it back
 * to a PacketDetail.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.custom.FamilyRedEnvelopeAttachment
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class FamilyRedEnvelopeAttach(action: String) : BaseAttach(action) {

    companion object {
        const val ACTION_FAMILY_RED_ENVELOPE = "510"
        const val ACTION_FAMILY_RED_ENVELOPE_STATE = "514"
    }

    private val KEY_PACKET_DETAIL = "packet_detail"

    var packetDetail: FamilyRedEnvelopeAttachment.PacketDetail? = null

    public override fun packData(): JSONObject {
        val data = super.packData()
        data[KEY_PACKET_DETAIL] = packetDetail
        return data
    }

    override fun parseData(data: JSONObject) {
        // A message without "packet_detail" leaves packetDetail null.
        packetDetail = data.getObject(KEY_PACKET_DETAIL, FamilyRedEnvelopeAttachment.PacketDetail::class.java)
    }
}
