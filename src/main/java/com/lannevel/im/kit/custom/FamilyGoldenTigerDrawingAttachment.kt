/*
 * Carries a drawing result between a JSONObject and nullable fields. packData and parseData use
 * the same five keys, so parsing a packed object restores the same values.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class FamilyGoldenTigerDrawingAttachment(action: String?) : CustomAttachment(action) {

    private val KEY_DRAW_LEVEL = "draw_level"
    private val KEY_DRAW_NAME = "draw_name"
    private val KEY_GIFT_COINS = "gift_coins"
    private val KEY_CONGRATULATION = "congratulation"
    private val KEY_ACCLAIM = "acclaim"

    var drawLevel: Int? = null
    var drawName: String? = null
    var giftCoins: Int? = null
    var congratulation: String? = null
    var acclaim: String? = null

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject[KEY_DRAW_LEVEL] = drawLevel
        jsonObject[KEY_DRAW_NAME] = drawName
        jsonObject[KEY_GIFT_COINS] = giftCoins
        jsonObject[KEY_CONGRATULATION] = congratulation
        jsonObject[KEY_ACCLAIM] = acclaim
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        // getInteger returns null for a missing or null key, so drawLevel and giftCoins stay null
        // instead of becoming 0 as they would with getIntValue.
        drawLevel = data.getInteger(KEY_DRAW_LEVEL)
        drawName = data.getString(KEY_DRAW_NAME)
        giftCoins = data.getInteger(KEY_GIFT_COINS)
        congratulation = data.getString(KEY_CONGRATULATION)
        acclaim = data.getString(KEY_ACCLAIM)
    }

    companion object {
        const val ACTION_FAMILY_GOLDEN_TIGER_DRAWING = "610"
    }
}
