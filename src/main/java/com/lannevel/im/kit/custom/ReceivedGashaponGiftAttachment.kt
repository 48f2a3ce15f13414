/*
 * Carries the fields of a received gashapon gift notice and converts them to and from a fastjson
 * JSONObject through shared private key constants. packData writes the display texts, team id,
 * coin, discount and gift id. parseData also reads family id, room id, target user id and family
 * position, which packData does not write. The two nullable floats are read through getEggDiscount
 * and getCoinOrZero, which substitute 1 and 0 for null.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class ReceivedGashaponGiftAttachment(action: String?) : CustomAttachment(action) {

    companion object {
        const val ACTION_RCV_KIN_EGG_BOX = "RECV_KIN_EGG"
    }

    var title: String? = null // title
    var content: String? = null
    var tips: String? = null
    var avatarUrl: String? = null //用户头像
    var popTitle: String? = null //弹框提示
    var popContent: String? = null //弹框提示
    var family_id: String? = null //工会id
    var room_id: String? = null //房间id
    var target_user_id: String? = null //目标用户id
    var family_position: String? = null
    var family_team_id: String? = null //圈子组标识
    /**
     * The 30 default lasts only until parseData runs, because parseData assigns coin from
     * getFloatValue even when the key is missing, which gives 0f.
     */
    var coin: Float? = 30f
    var egg_discount: Float? = 1f //折扣比例
    var gift_id: Int = 0 //礼物 id
    /**
     * Falls back to 1 only when egg_discount is null. After parseData it is never null, so a
     * payload without egg_discount makes this return 0f, not 1f.
     */
    fun getEggDiscount(): Float {
        return egg_discount ?: 1f
    }

    fun getCoinOrZero(): Float {
        return coin ?: 0f
    }

    private val KEY_TITLE = "title"
    private val KEY_CONTENT = "content"
    private val KEY_TIPS = "tips"
    private val KEY_AVATARURL = "avatar_url"
    private val KEY_POPTITLE = "pop_title"
    private val KEY_POPCONTENT = "pop_content"
    private val KEY_FAMILY_ID = "family_id"
    private val KEY_ROOM_ID = "room_id"
    private val KEY_TARGET_USER_ID = "target_user_id"
    private val KEY_FAMILY_POSITION = "family_position"
    private val KEY_FAMILY_TEAM_ID = "family_team_id"
    private val KEY_COIN = "coin"
    private val KEY_EGG_DISCOUNT = "egg_discount"
    private val KEY_GIFT_ID = "gift_id"

    override fun packData(): JSONObject {
        val data = JSONObject()
        data[KEY_TITLE] = title
        data[KEY_CONTENT] = content
        data[KEY_TIPS] = tips
        data[KEY_AVATARURL] = avatarUrl
        data[KEY_POPTITLE] = popTitle
        data[KEY_POPCONTENT] = popContent
        data[KEY_FAMILY_TEAM_ID] = family_team_id
        data[KEY_COIN] = coin
        data[KEY_EGG_DISCOUNT] = egg_discount
        data[KEY_GIFT_ID] = gift_id
        return data
    }

    override fun parseData(data: JSONObject) {
        title = data.getString(KEY_TITLE)
        content = data.getString(KEY_CONTENT)
        tips = data.getString(KEY_TIPS)
        avatarUrl = data.getString(KEY_AVATARURL)
        popTitle = data.getString(KEY_POPTITLE)
        popContent = data.getString(KEY_POPCONTENT)
        // Only these four keys are guarded; an absent one keeps the property's earlier value.
        if (data.containsKey(KEY_FAMILY_ID)) {
            family_id = data.getString(KEY_FAMILY_ID)
        }
        if (data.containsKey(KEY_ROOM_ID)) {
            room_id = data.getString(KEY_ROOM_ID)
        }
        target_user_id = data.getString(KEY_TARGET_USER_ID)
        if (data.containsKey(KEY_FAMILY_POSITION)) {
            family_position = data.getString(KEY_FAMILY_POSITION)
        }
        if (data.containsKey(KEY_FAMILY_TEAM_ID)) {
            family_team_id = data.getString(KEY_FAMILY_TEAM_ID)
        }
        // These primitive getters run without a containsKey check, so absent or null entries
        // become 0 instead of keeping the defaults of 30, 1 and 0.
        coin = data.getFloatValue(KEY_COIN)
        egg_discount = data.getFloatValue(KEY_EGG_DISCOUNT)
        gift_id = data.getIntValue(KEY_GIFT_ID)
    }

}
