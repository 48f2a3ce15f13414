/*
 * Carries a text-only system notice as a custom message attachment, under the action codes held in
 * the companion. packData writes content into a new JSON object and parseData reads it back, so
 * both use the same single "content" key.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class FamilyMuteActionAttach(action: String) : BaseAttach(action) {

    companion object {
        //家族禁言系统通知
        const val ACTION_FAMILY_MUTE_TIP = "518"

        const val STORE_LOTTERY_RESULT_SYSTEM = "565"

        /**
         * Same value as PelvoTroSaveActionAttach.FAMILY_PK_SAVE_FAMILY.
         */
        const val FAMILY_PK_ASK_RESULT_SYSTEM = "569"

        //拯救家族消息
        const val FAMILY_PK_SAVE_FAMILY = "570"
    }

    private val KEY_CONTENT = "content"

    var content: String? = null

    /**
     * Starts from an empty object rather than super.packData(), so this override writes only
     * content.
     */
    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(KEY_CONTENT, content)
        }
    }

    override fun parseData(data: JSONObject) {
        content = data.getString(KEY_CONTENT)
    }
}
