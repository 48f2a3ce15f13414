/*
 * Holds the server configuration for the official announcement feature. Gson's SerializedName maps
 * snake_case JSON keys onto fields, and unannotated fields use their own names as keys. Nested
 * beans describe card tiers, appointment types and appointment tiers. findCardTier looks up a card
 * tier by its number. isRoomTypeSupported checks the room-type list and falls back to the built-in
 * default list in the companion when the server sends none.
 */
package com.lannevel.porostwo.business.announce.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName
import kotlin.math.max

/**
 * 官方公布 — 配置。
 */
class OfficialAnnounceConfig : BaseBean() {

    var enabled: Boolean = false

    /** 卡牌档位：1 初级 / 2 中级 / 3 高级 / 4 超级。 */
    @SerializedName("card_tiers")
    var cardTiers: List<CardTier>? = null

    /** 教堂 H5 入口地址。 */
    @SerializedName("church_h5_url")
    var churchH5Url: String = ""

    /**
     * A separate flag from churchUnlockSeconds; nothing in this class derives one from the other.
     */
    @SerializedName("church_unlocked")
    var churchUnlocked: Boolean = false

    /** 教堂解锁秒数。 */
    @SerializedName("church_unlock_seconds")
    var churchUnlockSeconds: Long = 0L

    /** 预约类型列表。 */
    @SerializedName("appointment_types")
    var appointmentTypes: List<AppointmentType>? = null

    /** 预约档位。 */
    @SerializedName("appointment_tiers")
    var appointmentTiers: List<AppointmentTier>? = null

    /** 免费卡有效期（秒）。 */
    @SerializedName("free_card_valid_seconds")
    var freeCardValidSeconds: Long = 0L

    /** 服务器时间。 */
    @SerializedName("server_time")
    var serverTime: Long = 0L

    /** 解锁房间 ID 列表。 */
    @SerializedName("unlock_room_ids")
    var unlockRoomIds: List<String>? = null

    /** 支持的房间类型，为空时使用 DEFAULT_SUPPORTED_ROOM_TYPES。 */
    @SerializedName("supported_room_types")
    var supportedRoomTypes: List<Int>? = null

    /** 概率规则 H5 地址。 */
    @SerializedName("prob_rule_url")
    var probRuleUrl: String = ""

    @SerializedName("lottery_seconds")
    var lotterySeconds: Long = 0L

    /**
     * Returns the first entry whose tier matches, so duplicates after it are never seen; null when
     * the list is null, empty or has no match. Example: tiers [1, 2, 2] with tier 2 returns the
     * first tier-2 entry.
     */
    fun findCardTier(tier: Int): CardTier? {
        return cardTiers?.firstOrNull { it.tier == tier }
    }

    fun isRoomTypeSupported(roomType: Int): Boolean {
        // Copied into a local val so isNullOrEmpty can smart-cast it; a mutable var property
        // cannot be smart-cast.
        val types = supportedRoomTypes
        // A non-empty server list fully replaces the defaults rather than adding to them. Example:
        // with [6], type 11 is unsupported; with null or [], type 11 is supported.
        return if (types.isNullOrEmpty()) DEFAULT_SUPPORTED_ROOM_TYPES.contains(roomType)
        else types.contains(roomType)
    }

    class CardTier : BaseBean() {
        var tier: Int = 0

        var name: String = ""

        var icon: String = ""

        /** 卡牌价格。 */
        var price: Int = 0

        /** 奖池。 */
        @SerializedName("coin_pool")
        var coinPool: Int = 0

        /** 道具数量。 */
        @SerializedName("prop_count")
        var propCount: Int = 0

        /** 中奖人数。 */
        @SerializedName("winner_count")
        var winnerCount: Int = 0

        /** 高级概率。 */
        @SerializedName("advanced_rate")
        var advancedRate: Int = 0

        /** 预计奖励份数：winnerCount 与 propCount 取较大值。 */
        val estimatedRewardCount: Int get() {
            // Example: winnerCount 3 and propCount 5 give 5; both at 0 give 0.
            return max(winnerCount, propCount)
        }
    }

    class AppointmentType : BaseBean() {
        var type: Int = 0
        var name: String = ""

        /** 邀请范围。 */
        @SerializedName("invite_scope")
        var inviteScope: String = ""
    }

    class AppointmentTier : BaseBean() {
        /** 糖果数量。 */
        @SerializedName("candy_count")
        var candyCount: Int = 0

        /** 绑定的卡牌档位。 */
        @SerializedName("card_tier")
        var cardTier: Int = 0

        /** 档位金额。 */
        var fee: Int = 0

        /** 档位。 */
        var tier: Int = 0
    }

    companion object {
        /** 卡牌档位：初级 */
        const val CARD_TIER_PRIMARY = 1

        /** 卡牌档位：中级 */
        const val CARD_TIER_MEDIUM = 2

        /** 卡牌档位：高级 */
        const val CARD_TIER_SENIOR = 3

        /** 卡牌档位：超级 */
        const val CARD_TIER_SUPER = 4

        /** 房间类型：3 人 */
        const val ROOM_TYPE_THREE = 0

        /** 房间类型：5 人 */
        const val ROOM_TYPE_FIVE = 6

        /** 房间类型：派对 */
        const val ROOM_TYPE_PARTY = 11

        /** 房间类型：游戏 5 人 */
        const val ROOM_TYPE_GAME_FIVE = 16

        /**
         * Private and read only by isRoomTypeSupported; holds types 0, 6, 11 and 16.
         */
        private val DEFAULT_SUPPORTED_ROOM_TYPES = listOf(
            ROOM_TYPE_THREE, ROOM_TYPE_FIVE, ROOM_TYPE_PARTY, ROOM_TYPE_GAME_FIVE
        )
    }
}
