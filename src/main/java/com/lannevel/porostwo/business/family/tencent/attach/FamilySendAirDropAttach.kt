/*
 * Carries a sent air drop with a message id, an airdrop_id and a SendAirDropBean detail. packData
 * adds all three to the base class's JSON under "msg_id", "airdrop_id" and "send_detail", and
 * parseData reads the same three keys back.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.SendAirDropBean
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class FamilySendAirDropAttach(action: String) : BaseAttach(action) {

    companion object {
        const val ACTION_SEND_AIR_DROP = "511"
    }

    private val KEY_MSG_ID = "msg_id"
    private val KEY_AIRDROP_ID = "airdrop_id"

    private val KEY_SEND_DETAIL = "send_detail"
    var sendDetail: SendAirDropBean? = null

    var msgId: String? = null
    var airdrop_id: String? = null

    public override fun packData(): JSONObject {
        return super.packData().apply {
            put(KEY_MSG_ID, msgId)
            put(KEY_SEND_DETAIL, sendDetail)
            put(KEY_AIRDROP_ID, airdrop_id)
        }
    }

    override fun parseData(data: JSONObject) {
        msgId = data.getString(KEY_MSG_ID)
        airdrop_id = data.getString(KEY_AIRDROP_ID)
        // A missing "send_detail" key leaves sendDetail null, just as getString leaves a missing
        // id field null.
        sendDetail = data.getObject(KEY_SEND_DETAIL, SendAirDropBean::class.java)
    }
}
