/*
 * Holds the data for an on-mic blind-box dialog: two avatar addresses, a blind-box count for each
 * side, a description and a collected flag. packData writes them all to a fastjson object, and
 * parseData reads them back under keys equal to the property names.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class CpVoiceTogetherAttachment(action: String?) : CustomAttachment(action) {
    var male_avatar_url: String? = null
    var female_avatar_url: String? = null
    var male_blind_box_num: Int = 0
    var female_blind_box_num: Int = 0
    var desc_text: String? = null
    var show_blind_collected: Boolean = false

    private val KEY_MALE_AVATAR_URL = "male_avatar_url"
    private val KEY_FEMALE_AVATAR_URL = "female_avatar_url"
    private val KEY_MALE_BLIND_BOX_NUM = "male_blind_box_num"
    private val KEY_FEMAL_BLIND_BOX_NUM = "female_blind_box_num"
    private val KEY_DESC_TEXT = "desc_text"
    private val KEY_SHOW_BLIND_COLLECTED = "show_blind_collected"

    override fun packData(): JSONObject = JSONObject().also {
        it[KEY_MALE_AVATAR_URL] = male_avatar_url
        it[KEY_FEMALE_AVATAR_URL] = female_avatar_url
        it[KEY_MALE_BLIND_BOX_NUM] = male_blind_box_num
        it[KEY_FEMAL_BLIND_BOX_NUM] = female_blind_box_num
        it[KEY_DESC_TEXT] = desc_text
        it[KEY_SHOW_BLIND_COLLECTED] = show_blind_collected
    }

    override fun parseData(data: JSONObject) {
        male_avatar_url = data.getString(KEY_MALE_AVATAR_URL)
        female_avatar_url = data.getString(KEY_FEMALE_AVATAR_URL)
        // getIntValue yields 0 for a missing or null count, so both counts stay plain integers.
        male_blind_box_num = data.getIntValue(KEY_MALE_BLIND_BOX_NUM)
        female_blind_box_num = data.getIntValue(KEY_FEMAL_BLIND_BOX_NUM)
        desc_text = data.getString(KEY_DESC_TEXT)
        // The flag is read only when its key is present, so a payload without it keeps the current
        // value instead of resetting it; a fresh instance keeps false.
        if (data.containsKey(KEY_SHOW_BLIND_COLLECTED)) show_blind_collected = data.getBooleanValue(KEY_SHOW_BLIND_COLLECTED)
    }

    companion object{
        const val ACTION_ON_MIC_CP_BLIND_BOX_DIALOG = "ON_MIC_CP_BLIND_BOX_DIALOG"
    }
}
