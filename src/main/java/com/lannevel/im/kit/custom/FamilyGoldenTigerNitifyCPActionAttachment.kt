/*
 * Maps a family golden-tiger CP attachment to and from its JSON payload: parseData fills the room,
 * family, record, CP and elves fields by fixed keys, and packData writes the same keys back. The
 * action string passed to CustomAttachment picks one of the three tiger codes, and isLegacyTiger
 * and isGoldenTemplate combine that action with the parsed golden info.
 */
package com.lannevel.im.kit.custom

import androidx.annotation.Keep

import com.alibaba.fastjson.JSONObject

class FamilyGoldenTigerNitifyCPActionAttachment(action: String?) : CustomAttachment(action) {

    private val KEY_VOICE_ROOM_ID = "room_id" // 语音派对业务id
    private val KEY_IM_ROOM_ID = "im_room_id" // IM房间id
    private val KEY_FAMILY_ID = "family_id" // 家族id
    private val KEY_REC_ID = "rec_id"
    private val KEY_UNIQUE_CP_ID = "unique_cp_id" // CP id
    private val EXTRA_GOLDEN_INFO = "extra_golden_info"
    private val KEY_ELVES_ID = "elves_id"

    var im_room_id: String? = null
    var family_id: String? = null
    var rec_id: String? = null
    var unique_cp_id: String? = null
    /**
     * Filled from the room_id key, not from a key named after this field.
     */
    var launch_room_id: String? = null
    var elvesId: String? = null
    var extraGoldenInfo: ExtraGoldenInfo? = null

    companion object {
        const val ACTION_FAMILY_HIT_GOLDEN_TIGER_CP_LEGACY = "SMASH_GOLD_TIGER_V3" //旧金老虎
        const val ACTION_FAMILY_HIT_GOLDEN_TIGER_CP_LEGACY_V2 = "SMASH_GOLD_TIGER_V2" //旧金老虎
        const val ACTION_FAMILY_HIT_GOLDEN_TIGER_CP = "SMASH_GOLD_TIGER" //金老虎

    }

    /**
     * Only the V3 code counts as legacy here, so SMASH_GOLD_TIGER_V2 gives false.
     */
    fun isLegacyTiger() = customAttachmentAction == ACTION_FAMILY_HIT_GOLDEN_TIGER_CP_LEGACY

    /**
     * True only after a V3 action has parsed a non-empty extra_golden_info object.
     */
    fun isGoldenTemplate() = isLegacyTiger() && extraGoldenInfo != null

    override fun parseData(data: JSONObject) {
        this.im_room_id = data.getString(KEY_IM_ROOM_ID)
        this.family_id = data.getString(KEY_FAMILY_ID)
        this.rec_id = data.getString(KEY_REC_ID)
        this.unique_cp_id = data.getString(KEY_UNIQUE_CP_ID)
        this.launch_room_id = data.getString(KEY_VOICE_ROOM_ID)
        // A missing key, a null value or an empty object such as {} leaves extraGoldenInfo at its
        // previous value, which is null on a fresh instance.
        if (data.containsKey(EXTRA_GOLDEN_INFO)){
            val objJson = data.getJSONObject(EXTRA_GOLDEN_INFO)
            if (objJson != null && !objJson.isEmpty()) {
                this.extraGoldenInfo = data.getObject(EXTRA_GOLDEN_INFO, ExtraGoldenInfo::class.java)
            }
        }
        this.elvesId = data.getString(KEY_ELVES_ID)
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data[KEY_IM_ROOM_ID] = im_room_id
        data[KEY_FAMILY_ID] = family_id
        data[KEY_REC_ID] = rec_id
        data[KEY_UNIQUE_CP_ID] = unique_cp_id
        data[KEY_VOICE_ROOM_ID] = launch_room_id
        data[EXTRA_GOLDEN_INFO] = JSONObject.toJSON(extraGoldenInfo)
        data[KEY_ELVES_ID] = elvesId
        return data
    }

    @Keep
    class ExtraGoldenInfo {
        var cardImgUrl: String? = null
        var content: String? = null
    }
}
