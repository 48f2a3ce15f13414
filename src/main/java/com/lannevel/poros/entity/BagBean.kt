/*
 * Describes one bag item as read from JSON. Gson maps the snake_case keys named in the JsonKey
 * annotations onto camelCase fields. The companion constants give the codes checked against type
 * and source. The two limit checks read source, limitedNum, num, countdown and expireAt together.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName as JsonKey

data class BagBean(
        var info: CandyInfo?,
        var effect: Effect?,
        var coins: String = "0",
        var coin_value: Int = 0,
        var record_id: Long = 0,
        var name: String = "",
        var image: String = "",
        var use_description: String = "",
        var num: Int = 0,
        var type: Int = 0,
        @JsonKey("box_gift_type")
        var boxGiftType: Int = 0,
        var select: Boolean = false,
        var gift_id: Int = 0,
        var effect_type: Int = 0,
        var synthesis_num: Int = 0,
        @JsonKey("elves_id")
        var elvesId: String? = null,
        @JsonKey("elves_name")
        var elvesName: String? = null,
        @JsonKey("target_user_id")
        var targetUserId: String? = null,
        @JsonKey("relation_type")
        var relationType: Int = 0,
        @JsonKey("avatar_url")
        var avatarUrl: String? = null,
        /** 来源 lucky_gift */
        var source: String? = null,
        @JsonKey("source_task_id")
        var sourceTaskId: String? = null,
        @JsonKey("limited_num")
        var limitedNum: Int = 0,
        /** 过期时间戳 */
        @JsonKey("expire_at")
        var expireAt: Long = 0,
        var countdown: Long = 0,
) : BaseBean() {
    companion object {
        /**
         * Codes matched against type. The numbering skips from 6 to 12.
         */
        const val TYPE_CASH               = 1
        const val TYPE_CANDY              = 2
        const val TYPE_GIFT_FRAGMENTS     = 3
        const val TYPE_NORMAL_GIFT        = 4
        const val TYPE_EXCLUSIVE_GIFT     = 5
        const val TYPE_TIGER              = 6
        const val TYPE_TYPE_DOUBLE_CARD   = 12
        const val TYPE_MARRIAGE_CARD      = 13

        const val SOURCE_LUCKY_GIFT       = "lucky_gift"
    }

    /**
     * Marked transient, so Gson neither writes this field nor fills it from JSON.
     */
    @Transient
    var countdownBaseElapsedMillis: Long = 0L

    /**
     * True only for lucky_gift items with a positive limitedNum and either timer field above zero.
     * For example, limitedNum 2 with expireAt 0 but countdown 30 qualifies.
     */
    fun hasBelriLorLimited(): Boolean =
        source == SOURCE_LUCKY_GIFT && limitedNum > 0 && (countdown > 0 || expireAt > 0)

    /**
     * For example, a limited item with num 5 and limitedNum 2 gives true. With limitedNum 5 it
     * gives false, because the whole stack is limited.
     */
    val isPartlyLimited: Boolean
        get() = hasBelriLorLimited() && limitedNum < num
}
