/*
 * Carries a received air drop under the "send_detail" key. packData writes sendDetail into a new
 * JSON object and parseData restores it as an AirDropRcvBean.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.AirDropRcvBean
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class FamilyRcvAirDropAttach(action: String) : BaseAttach(action) {

    companion object {
        const val ACTION_RCV_AIR_DROP = "512"
    }

    private val KEY_SEND_DETAIL = "send_detail"

    var sendDetail: AirDropRcvBean? = null

    /**
     * Neither packData nor parseData touches msgId, so only callers set it.
     */
    var msgId: String? = null

    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(KEY_SEND_DETAIL, sendDetail)
        }
    }

    override fun parseData(data: JSONObject) {
        sendDetail = data.getObject(KEY_SEND_DETAIL, AirDropRcvBean::class.java)
    }
}
