/*
 * Moves the action "599" message between JSON and five string fields keyed rec_id, lv, nick_name,
 * gift_coins and msg. packData and parseData use the same keys, so a packed object parses back to
 * the same five values.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach
import org.json.JSONException

class FamilyHitGoldenTigerDrawAttach(action:String) : BaseAttach(action) {

    companion object {
        const val ACTION_FAMILY_HIT_TIGER_DRAW_MSG = "599"
    }


    private val KEY_REC_ID = "rec_id"
    private val KEY_LV = "lv"
    private val KEY_NICK_NAME = "nick_name"
    private val KEY_GIFT_COINS = "gift_coins"
    private val KEY_MSG = "msg"

    var rec_id:String? = null
    var lv:String? = null
    var nick_name:String? = null
    var giftCoins:String? = null
    var msg:String? = null

    /**
     * Built from an empty object rather than super.packData(), so only these five keys appear.
     */
    override fun packData(): JSONObject {
        val json = JSONObject()
        json[KEY_REC_ID] = rec_id
        json[KEY_LV] = lv
        json[KEY_NICK_NAME] = nick_name
        json[KEY_GIFT_COINS] = giftCoins
        json[KEY_MSG] = msg
        return json
    }

    @Throws(JSONException::class)
    override fun parseData(data: JSONObject) {
        // Base parsing runs before the fields below are read, and each missing key leaves its
        // field null.
        super.parseData(data)
        rec_id = data.getString(KEY_REC_ID)
        lv = data.getString(KEY_LV)
        nick_name = data.getString(KEY_NICK_NAME)
        giftCoins = data.getString(KEY_GIFT_COINS)
        msg = data.getString(KEY_MSG)
    }


}
