/*
 * Parses a broadcast message built with one of the two action codes "572" and "613", and the code
 * decides how it is treated. Only the "613" action (isLegacyTiger) can report isGoldenTemplate,
 * and only when parseData found a non-empty extra_golden_info object. parseData reads flat
 * strings, a nullable room type and that optional nested object, which it converts through Gson
 * into ExtraGoldenInfo. packData writes back only four of the strings.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import androidx.annotation.Keep
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach
import com.google.gson.annotations.SerializedName as SerializedFieldName
import org.json.JSONException

//命中老虎 群体广播
class FamilyHitGoldenTigerNotifyMsgAttach(action:String) : BaseAttach(action){
    companion object {
        const val ACTION_FAMILY_HIT_TIGER_NOTIFY_SYSTEM_MSG = "572"
        const val ACTION_FAMILY_HIT_TIGER_NOTIFY_SYSTEM_MSG_LEGACY = "613"
    }

    private val KEY_REC_ID = "rec_id"
    private val KEY_LV = "lv"
    private val KEY_NICK_NAME = "nick_name"
    private val EXTRA_GOLDEN_INFO = "extra_golden_info"
    private val KEY_ELVES_ID = "elves_id"
    private val KEY_VOICE_ROOM_ID = "launch_room_id"
    private val KEY_VOICE_ROOM_TYPE = "launch_room_type"

    var rec_id:String? = null
    var lv:String? = null
    var nick_name:String? = null
    var extraGoldenInfo: ExtraGoldenInfo? = null
    var elvesId: String? = null
    var launch_room_id:String? = null
    var launch_room_type:Int? = null
    val isGoldenTemplate: Boolean
        get() {
            return if (isLegacyTiger) {
                extraGoldenInfo != null
            } else false
        }

    val isLegacyTiger: Boolean
        get() = action == ACTION_FAMILY_HIT_TIGER_NOTIFY_SYSTEM_MSG_LEGACY

    override fun packData(): JSONObject {
        val json = JSONObject()
        json[KEY_REC_ID] = rec_id
        json[KEY_LV] = lv
        json[KEY_NICK_NAME] = nick_name
        json[KEY_ELVES_ID] = elvesId
        return json
    }

    @Throws(JSONException::class)
    override fun parseData(data: JSONObject) {
        super.parseData(data)
        rec_id = data.getString(KEY_REC_ID)
        lv = data.getString(KEY_LV)
        nick_name = data.getString(KEY_NICK_NAME)
        launch_room_id = data.getString(KEY_VOICE_ROOM_ID)
        // getInteger returns null rather than 0 for a missing key, which is why launch_room_type
        // is nullable.
        launch_room_type = data.getInteger(KEY_VOICE_ROOM_TYPE)
        // Only a present, non-empty object is converted. An empty object or a missing key leaves
        // extraGoldenInfo as it was, so isGoldenTemplate stays false on a fresh instance.
        if (data.containsKey(EXTRA_GOLDEN_INFO)) {
            val jsonObject = data.getJSONObject(EXTRA_GOLDEN_INFO)
            if (jsonObject != null && !jsonObject.isEmpty())
                extraGoldenInfo =
                    GsonUtils.fromJson(data.getString(EXTRA_GOLDEN_INFO), ExtraGoldenInfo::class.java)
        }
        elvesId = data.getString(KEY_ELVES_ID)
    }

    @Keep
    class ExtraGoldenInfo : BaseBean() {
        /**
         * Gson maps the JSON key card_img_url onto cardImgUrl, while content keeps its own name.
         */
        @SerializedFieldName("card_img_url")
        var cardImgUrl: String? = null
        var content: String? = null
    }
}
