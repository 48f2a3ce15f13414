/*
 * Holds the family red envelope notice entries for action 527. It packs them as a contents array
 * and rebuilds them from that array.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.RedEnvelopeSystemInfoBean
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

/**
 * ☆☆☆☆☆ 家族各种红包飘屏 ☆☆☆☆☆
 */
class FamilyColorNotifyMsgAttach(action: String) : BaseAttach(action) {
    companion object {
        const val ACTION_FAMILY_COLOR_NOTIFY_SYSTEM_MSG = "527"
    }

    private val KEY_CONTENTS = "contents"

    var contents: ArrayList<RedEnvelopeSystemInfoBean> = ArrayList<RedEnvelopeSystemInfoBean>()

    override fun packData(): JSONObject {
        val json = JSONObject()
        json[KEY_CONTENTS] = contents
        return json
    }

    override fun parseData(data: JSONObject) {
        // Each array element is converted into a RedEnvelopeSystemInfoBean and appended. The list
        // is not cleared first, so parsing twice into one instance repeats the entries.
        val jsonArray = data.getJSONArray(KEY_CONTENTS)
        val size = jsonArray.size
        for (i in 0 until size) {
            contents.add(
                    jsonArray.getObject(i, RedEnvelopeSystemInfoBean::class.java)
            )
        }
    }
}
