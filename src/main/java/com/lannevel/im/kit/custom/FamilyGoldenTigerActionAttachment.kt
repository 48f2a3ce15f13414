/*
 * Converts a golden-tiger action payload between a fastjson JSONObject and typed fields. parseData
 * reads the flat keys. When the payload holds a non-empty object under extra_golden_info,
 * parseData also decodes that object with Gson into ExtraGoldenInfo. The title, audience_tips and
 * cp_tips getters prefer the nested values and fall back to the flat ones. packData writes those
 * resolved getters back under the flat keys and never writes extra_golden_info, so packing after a
 * parse folds the nested texts into the flat keys and drops the other nested hints.
 */
package com.lannevel.im.kit.custom

import androidx.annotation.Keep

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName

/**
 * The action is passed to CustomAttachment as given, and it is never checked against either
 * companion constant.
 */
class FamilyGoldenTigerActionAttachment(action: String?) : CustomAttachment(action) {

    private val KEY_IM_ROOM_ID = "im_room_id"
    private val KEY_REC_ID = "rec_id"

    /**
     * These are read from and written to new_audience_tips and new_cp_tips only, and the
     * extraGoldenInfo fallback does not touch them.
     */
    var audienceTipsNew: String? = null
    var cpTipsNew: String? = null

    private val KEY_FAMILY_AUDIENCE_ID = "audience_tips" //观众提示语
    private val KEY_FAMILY_CP_TIPS_ID = "cp_tips"  //CP提示语
    private val KEY_FINISH_LEVEL_ID = "finish_level"  //结束等级
    private val KEY_CLOSED_ID = "closed"  //结束标记
    private val KEY_NEXT_LEVEL_ID = "next_level"  //下一个等级
    private val KEY_GIFT_COINS_ID = "gift_coins"
    private val KEY_SUCCESS_GCOIN_MIN_ID = "success_gcoin_min"
    private val KEY_SUCCESS_GCOIN_MAX_ID = "success_gcoin_max"
    private val KEY_TITLE_ID = "title" //活动提示标语
    private val KEY_IS_SUCCESS_ID = "is_success"
    private val KEY_IS_BREAK_ID = "is_break"
    private val KEY_INCR_GIFT_COINS_ID = "incr_gift_coins"
    private val KEY_SUCCESS_TITLE_ID = "success_title"
    private val KEY_RED_PACKET_ID = "red_packet_coins" //红包
    private val KEY_UNIQUE_CP_ID = "unique_cp_id"
    private val KEY_LEFT_TIMER_ID = "left_time" //剩余时间
    private val KEY_HAS_RAIN_ID = "has_rain"
    private val KEY_REWARD_TITLE = "discount_title"
    private val KEY_REWARD_CONTENT = "discount_detail" //奖励内容
    private val KEY_FAMILY_AUDIENCE_ID_NEW = "new_audience_tips"
    private val KEY_FAMILY_CP_TIPS_ID_NEW = "new_cp_tips"
    private val EXTRA_GOLDEN_INFO = "extra_golden_info"


    var im_room_id: String? = null
    var rec_id: String? = null

    /**
     * These hold the raw flat values from parseData; readers should use audience_tips and cp_tips,
     * which let extraGoldenInfo override them.
     */
    var audienceTips: String? = null
    var cpTips: String? = null

    /**
     * This stays null until parseData meets a non-empty extra_golden_info object, and parseData
     * never clears it, so a later payload without that key keeps the earlier value.
     */
    var extraGoldenInfo: ExtraGoldenInfo? = null

    /**
     * For example, nested audienceTips "A" and flat "B" give "A", while a missing nested object or
     * a null nested value gives "B".
     */
    val audience_tips: String?
        get() = if (extraGoldenInfo?.audienceTips != null) extraGoldenInfo?.audienceTips else audienceTips
    val cp_tips: String?
        get() = if (extraGoldenInfo?.cpTips != null) extraGoldenInfo?.cpTips else cpTips
    var finish_level = 0
    var closed = false
    var next_level: String? = null
    var gift_coins: String? = null
    var success_gcoin_min: String? = null
    var success_gcoin_max: String? = null
    var success_title: String? = null
    var unique_cp_id: String? = null

    val title: String?
        get() = if (extraGoldenInfo?.title != null) extraGoldenInfo?.title else titleOld

    /**
     * parseData fills this from the "title" key, but packData writes the title getter, not this
     * field, under that key.
     */
    var titleOld: String? = null
    var is_success = false
    var is_break = false
    var left_time = 0
    var incr_gift_coins: String? = null
    var red_packet_coins = 0
    var has_rain = false

    //打虎奖励
    var rewardTitle: String? = null
    var rewardContent: String? = null

    /**
     * A null String field is stored as a null entry, and Int and Boolean fields that were never
     * set go out as 0 and false.
     */
    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject[KEY_IM_ROOM_ID] = im_room_id
        jsonObject[KEY_REC_ID] = rec_id

        jsonObject[KEY_FAMILY_AUDIENCE_ID] = audience_tips
        jsonObject[KEY_FAMILY_CP_TIPS_ID] = cp_tips
        jsonObject[KEY_FINISH_LEVEL_ID] = finish_level
        jsonObject[KEY_CLOSED_ID] = closed
        jsonObject[KEY_NEXT_LEVEL_ID] = next_level
        jsonObject[KEY_GIFT_COINS_ID] = gift_coins
        jsonObject[KEY_SUCCESS_GCOIN_MIN_ID] = success_gcoin_min
        jsonObject[KEY_SUCCESS_GCOIN_MAX_ID] = success_gcoin_max
        jsonObject[KEY_TITLE_ID] = title
        jsonObject[KEY_IS_SUCCESS_ID] = is_success
        jsonObject[KEY_IS_BREAK_ID] = is_break
        jsonObject[KEY_INCR_GIFT_COINS_ID] = incr_gift_coins
        jsonObject[KEY_SUCCESS_TITLE_ID] = success_title
        jsonObject[KEY_RED_PACKET_ID] = red_packet_coins
        jsonObject[KEY_UNIQUE_CP_ID] = unique_cp_id
        jsonObject[KEY_LEFT_TIMER_ID] = left_time
        jsonObject[KEY_HAS_RAIN_ID] = has_rain
        jsonObject[KEY_REWARD_TITLE] = rewardTitle
        jsonObject[KEY_REWARD_CONTENT] = rewardContent

        jsonObject[KEY_FAMILY_AUDIENCE_ID_NEW] = audienceTipsNew
        jsonObject[KEY_FAMILY_CP_TIPS_ID_NEW] = cpTipsNew

        return jsonObject
    }

    /**
     * Each call overwrites every flat field, so a missing string key yields null.
     */
    override fun parseData(data: JSONObject) {
        im_room_id = data.getString(KEY_IM_ROOM_ID)
        rec_id = data.getString(KEY_REC_ID)

        audienceTips = data.getString(KEY_FAMILY_AUDIENCE_ID)
        cpTips = data.getString(KEY_FAMILY_CP_TIPS_ID)
        // getIntValue and getBooleanValue read a missing or null key as 0 or false.
        finish_level = data.getIntValue(KEY_FINISH_LEVEL_ID)
        closed = data.getBooleanValue(KEY_CLOSED_ID)
        next_level = data.getString(KEY_NEXT_LEVEL_ID)
        gift_coins = data.getString(KEY_GIFT_COINS_ID)
        success_gcoin_min = data.getString(KEY_SUCCESS_GCOIN_MIN_ID)
        success_gcoin_max = data.getString(KEY_SUCCESS_GCOIN_MAX_ID)
        // The flat title is kept in titleOld so that the title getter can still prefer
        // extraGoldenInfo.title.
        titleOld = data.getString(KEY_TITLE_ID)
        is_success = data.getBooleanValue(KEY_IS_SUCCESS_ID)
        is_break = data.getBooleanValue(KEY_IS_BREAK_ID)
        incr_gift_coins = data.getString(KEY_INCR_GIFT_COINS_ID)
        success_title = data.getString(KEY_SUCCESS_TITLE_ID)
        red_packet_coins = data.getIntValue(KEY_RED_PACKET_ID)
        unique_cp_id = data.getString(KEY_UNIQUE_CP_ID)
        left_time = data.getIntValue(KEY_LEFT_TIMER_ID)
        has_rain = data.getBooleanValue(KEY_HAS_RAIN_ID)
        rewardTitle = data.getString(KEY_REWARD_TITLE);
        rewardContent = data.getString(KEY_REWARD_CONTENT);

        audienceTipsNew = data.getString(KEY_FAMILY_AUDIENCE_ID_NEW)
        cpTipsNew = data.getString(KEY_FAMILY_CP_TIPS_ID_NEW)

        // If the key is present with a null value, getJSONObject returns null, and isNullOrEmpty
        // treats that the same as an empty object, so decoding is skipped in both cases.
        if (data.containsKey(EXTRA_GOLDEN_INFO)) {
            val extraGoldenInfoObj = data.getJSONObject(EXTRA_GOLDEN_INFO)
            if (!extraGoldenInfoObj.isNullOrEmpty()) {
                // The value is read again as JSON text and decoded by Gson, which maps keys
                // through @SerializedName and falls back to the field name for title.
                extraGoldenInfo = GsonUtils.fromJson(data.getString(EXTRA_GOLDEN_INFO), ExtraGoldenInfo::class.java)
            }
        }
    }

    companion object {
        /**
         * Neither constant is read inside this class.
         */
        const val ACTION_FAMILY_HIT_GOLDEN_TIGER = "smash_golden_tiger"

        const val ACTION_FAMILY_HIT_GOLDEN_TIGER_LEGACY = "smash_golden_tiger_v3"
    }

    /**
     * Kept from shrinking because Gson sets these fields by reflection, matching them by name.
     */
    @Keep
    class ExtraGoldenInfo {
        var title: String? = null

        @SerializedName("audience_tips")
        var audienceTips: String? = null

        @SerializedName("cp_tips")
        var cpTips: String? = null

        /**
         * The hint fields below are decoded but are neither packed nor used by the outer class's
         * getters.
         */
        @SerializedName("level_success_hint")
        var levelSuccessHint: String? = null

        @SerializedName("level_break_hint")
        var levelBreakHint: String? = null

        @SerializedName("reward_pool_increase_hint")
        var rewardPoolIncreaseHint: String? = null

        @SerializedName("finish_success_hint")
        var finishSuccessHint: String? = null

        @SerializedName("finish_break_hint")
        var finishBreakHint: String? = null
    }
}
