/*
 * Reads the message for action "622" into two strings, name and effect_name. Only parseData is
 * overridden here, and a missing key leaves its field null.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class FamilyDragonBlessMsgAttach(action:String):BaseAttach(action) {

    companion object {
        const val ACTION_FAMILY_DRAGON_BLESS_SYSTEM_MSG = "622"
    }

    var name:String? = null
    var effectName:String? = null

    override fun parseData(data: JSONObject) {
        name = data.getString("name")
        effectName = data.getString("effect_name")
    }
}
