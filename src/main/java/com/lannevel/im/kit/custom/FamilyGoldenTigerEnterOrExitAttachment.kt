/*
 * Signals entering or leaving with a fixed action and no payload: packData sends an empty object,
 * and parseData ignores its input.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class FamilyGoldenTigerEnterOrExitAttachment : CustomAttachment(ACTION_FAMILY_HIT_GOLDEN_ENTER_EXIT) {

    override fun packData(): JSONObject {
        return JSONObject()
    }

    override fun parseData(data: JSONObject) {

    }

    companion object {
        const val ACTION_FAMILY_HIT_GOLDEN_ENTER_EXIT = "family_hit_golden_tiger_enter_or_exit"
    }

}
