/*
 * Models the state of a family "golden tiger" round for the chat message layer: room and record
 * ids, stage progress, gift coin totals, success and break flags, rewards and tip texts. A private
 * key table in the companion object is shared by both directions. packChildAttachData writes every
 * field under its key, and parseChildData reads the same keys back. The key-to-field pairing must
 * stay identical in both methods, or a packed message will parse into different fields.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

/**
 * 家族金虎
 */
class FamilyGoldenTigerActionAttachmentV2(
    action: String,
    scene: String
) : JQIMMsgAttachmentV2(action, scene) {
    /**
     * The constant names do not always match their wire keys; for example KEY_FAMILY_AUDIENCE_ID
     * is "audience_tips" and KEY_LEFT_TIMER_ID is "left_time". Go by the string values when
     * matching payloads.
     */
    companion object {
        private const val KEY_IM_ROOM_ID = "im_room_id"
        private const val KEY_REC_ID = "rec_id"
        private const val KEY_FAMILY_AUDIENCE_ID = "audience_tips"
        private const val KEY_FAMILY_CP_TIPS_ID = "cp_tips"
        private const val KEY_FINISH_LEVEL_ID = "finish_level"
        private const val KEY_CLOSED_ID = "closed"
        private const val KEY_NEXT_LEVEL_ID = "next_level"
        private const val KEY_GIFT_COINS_ID = "gift_coins"
        private const val KEY_SUCCESS_GCOIN_MIN_ID = "success_gcoin_min"
        private const val KEY_SUCCESS_GCOIN_MAX_ID = "success_gcoin_max"
        private const val KEY_TITLE_ID = "title"
        private const val KEY_IS_SUCCESS_ID = "is_success"
        private const val KEY_IS_BREAK_ID = "is_break"
        private const val KEY_INCR_GIFT_COINS_ID = "incr_gift_coins"
        private const val KEY_SUCCESS_TITLE_ID = "success_title"
        private const val KEY_RED_PACKET_ID = "red_packet_coins"
        private const val KEY_UNIQUE_CP_ID = "unique_cp_id"
        private const val KEY_LEFT_TIMER_ID = "left_time"
        private const val KEY_HAS_RAIN_ID = "has_rain"
        private const val KEY_REWARD_TITLE = "discount_title"
        private const val KEY_REWARD_CONTENT = "discount_detail"
        private const val KEY_FAMILY_AUDIENCE_ID_NEW = "new_audience_tips"
        private const val KEY_FAMILY_CP_TIPS_ID_NEW = "new_cp_tips"
    }

    // 玩法房间id
    var im_room_id: String? = null

    // 记录id
    var rec_id: String? = null

    // 观众说
    var audience_tips: String? = null

    // cp说
    var cp_tips: String? = null

    // 完成阶段
    var finish_level: Int = 0

    // 是否结束
    var closed = false

    // 下个阶段
    var next_level: String? = null

    // 礼物总价值
    var gift_coins: String? = null

    // 成功处的最小礼物数量
    var success_gcoin_min: String? = null

    // 成功处最大礼物数量
    var success_gcoin_max: String? = null

    // 阶段名
    var title: String? = null

    // 是否成功
    var is_success = false
    var is_break = false

    // 当前阶段的新增礼物价值
    var incr_gift_coins: String? = null

    // 成功时候的阶段名
    var success_title: String? = null

    // 可领取金额
    var red_packet_coins = 0

    // CP唯一id
    var unique_cp_id: String? = null

    // 剩余时间
    var left_time = 0

    // 是否下雨
    var has_rain = false

    // 标签名称
    var rewardTitle: String? = null

    // 标签内容
    var rewardContent: String? = null

    // 观众说新
    var audienceTipsNew: String? = null

    // cp说新
    var cpTipsNew: String? = null

    /**
     * Puts every field into the object, including null strings and zero or false defaults, so the
     * result always has all 23 keys set.
     */
    override fun packChildAttachData(): JSONObject {
        val data = JSONObject()
        data[KEY_IM_ROOM_ID] = im_room_id
        data[KEY_REC_ID] = rec_id
        data[KEY_FAMILY_AUDIENCE_ID] = audience_tips
        data[KEY_FAMILY_CP_TIPS_ID] = cp_tips
        data[KEY_FINISH_LEVEL_ID] = finish_level
        data[KEY_CLOSED_ID] = closed
        data[KEY_NEXT_LEVEL_ID] = next_level
        data[KEY_GIFT_COINS_ID] = gift_coins
        data[KEY_SUCCESS_GCOIN_MIN_ID] = success_gcoin_min
        data[KEY_SUCCESS_GCOIN_MAX_ID] = success_gcoin_max
        data[KEY_TITLE_ID] = title
        data[KEY_IS_SUCCESS_ID] = is_success
        data[KEY_IS_BREAK_ID] = is_break
        data[KEY_INCR_GIFT_COINS_ID] = incr_gift_coins
        data[KEY_SUCCESS_TITLE_ID] = success_title
        data[KEY_RED_PACKET_ID] = red_packet_coins
        data[KEY_UNIQUE_CP_ID] = unique_cp_id
        data[KEY_LEFT_TIMER_ID] = left_time
        data[KEY_HAS_RAIN_ID] = has_rain
        data[KEY_REWARD_TITLE] = rewardTitle
        data[KEY_REWARD_CONTENT] = rewardContent
        data[KEY_FAMILY_AUDIENCE_ID_NEW] = audienceTipsNew
        data[KEY_FAMILY_CP_TIPS_ID_NEW] = cpTipsNew
        return data
    }

    /**
     * Every field is assigned whether or not its key is present, unlike CronyLevelUpAttachment.
     * Missing keys reset strings to null, ints to 0 through getIntValue and booleans to false
     * through getBooleanValue. For example, a payload without "closed" gives closed = false even
     * if it was true before.
     */
    override fun parseChildData(data: JSONObject) {
        im_room_id = data.getString(KEY_IM_ROOM_ID)
        rec_id = data.getString(KEY_REC_ID)
        audience_tips = data.getString(KEY_FAMILY_AUDIENCE_ID)
        cp_tips = data.getString(KEY_FAMILY_CP_TIPS_ID)
        // getIntValue returns 0 for a missing or null value, so finish_level 0 cannot tell
        // "absent" apart from a real stage 0; the same holds for red_packet_coins and left_time
        // below.
        finish_level = data.getIntValue(KEY_FINISH_LEVEL_ID)
        closed = data.getBooleanValue(KEY_CLOSED_ID)
        next_level = data.getString(KEY_NEXT_LEVEL_ID)
        gift_coins = data.getString(KEY_GIFT_COINS_ID)
        success_gcoin_min = data.getString(KEY_SUCCESS_GCOIN_MIN_ID)
        success_gcoin_max = data.getString(KEY_SUCCESS_GCOIN_MAX_ID)
        title = data.getString(KEY_TITLE_ID)
        is_success = data.getBooleanValue(KEY_IS_SUCCESS_ID)
        is_break = data.getBooleanValue(KEY_IS_BREAK_ID)
        incr_gift_coins = data.getString(KEY_INCR_GIFT_COINS_ID)
        success_title = data.getString(KEY_SUCCESS_TITLE_ID)
        red_packet_coins = data.getIntValue(KEY_RED_PACKET_ID)
        unique_cp_id = data.getString(KEY_UNIQUE_CP_ID)
        left_time = data.getIntValue(KEY_LEFT_TIMER_ID)
        has_rain = data.getBooleanValue(KEY_HAS_RAIN_ID)
        rewardTitle = data.getString(KEY_REWARD_TITLE)
        rewardContent = data.getString(KEY_REWARD_CONTENT)
        audienceTipsNew = data.getString(KEY_FAMILY_AUDIENCE_ID_NEW)
        cpTipsNew = data.getString(KEY_FAMILY_CP_TIPS_ID_NEW)
    }
}
