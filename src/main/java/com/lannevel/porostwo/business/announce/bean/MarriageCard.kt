/*
 * Gson-mapped marriage card with status, source, reward figures and an expiry that drives a
 * countdown. calcRemainSeconds starts from the server's remaining seconds or the gap between
 * expireAt and serverTime, using the device clock only when neither is sent. It then subtracts the
 * time elapsed since the object was built, and isAvailable uses the result for cards that have an
 * expiry.
 */
package com.lannevel.porostwo.business.announce.bean

import android.os.SystemClock
import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 结婚卡。
 */
class MarriageCard : BaseBean() {
    @SerializedName(value = "card_id")
    var cardId: String = ""

    @SerializedName(value = "room_id")
    var roomId: String = ""

    @SerializedName(value = "card_name")
    var cardName: String = ""

    @SerializedName(value = "card_icon")
    var cardIcon: String = ""

    /** 0=支付中，1=可用，2=已使用，3=已过期，4=已退款 */
    var status: Int = 0

    /** 1=免费观看获得，2=购买，3=预约奖励 */
    @SerializedName(value = "source_type")
    var sourceType: Int = 0

    var price: Int = 0

    @SerializedName(value = "advanced_rate")
    var advancedRate: Int = 0

    var tier: Int = 0

    @SerializedName(value = "winner_count")
    var winnerCount: Int = 0

    @SerializedName(value = "prop_count")
    var propCount: Int = 0

    @SerializedName(value = "coin_pool")
    var coinPool: Int = 0

    @SerializedName(value = "expire_at")
    var expireAt: Long = 0L

    @SerializedName(value = "expected_reward_user_count")
    var expectedRewardUserCount: Int = 0

    @SerializedName(value = "server_time")
    var serverTime: Long = 0L

    @SerializedName(value = "remain_seconds")
    var remainSeconds: Long = 0L

    @SerializedName(value = "lottery_seconds")
    var lotterySeconds: Long = 0L

    var rewards: List<MarriageCardReward>? = null

    /**
     * Monotonic timestamp taken when the object is constructed, for example during parsing, so
     * that later changes to the device clock do not shift the countdown.
     */
    private val receivedElapsedRealtime: Long = SystemClock.elapsedRealtime()

    fun calcRemainSeconds(): Long {
        if (!hasExpireLimit) return 0L
        // Server-side gap in seconds, clamped at zero; null when no server time was sent.
        val serverDeadlineSeconds = if (serverTime > 0) (expireAt - serverTime).coerceAtLeast(0L) else null
        if (remainSeconds <= 0L && serverDeadlineSeconds == null) {
            // With neither server value, the device clock is used and the result rounds up:
            // expireAt 1000 with the clock at 999,500 ms gives 1.
            val expireAtMillis = expireAt * 1000L
            return ((expireAtMillis - System.currentTimeMillis() + 999L) / 1000L).coerceAtLeast(0L)
        }
        // When both values are known the smaller wins, so remainSeconds 120 with a 100-second
        // server gap gives 100.
        val baseRemain = when {
            remainSeconds > 0L && serverDeadlineSeconds != null -> minOf(remainSeconds, serverDeadlineSeconds)
            remainSeconds > 0L -> remainSeconds
            else -> serverDeadlineSeconds ?: 0L
        }
        // Whole seconds since receipt are subtracted, so 100 with 2.5 s elapsed gives 98.
        val passedSeconds = ((SystemClock.elapsedRealtime() - receivedElapsedRealtime) / 1000L).coerceAtLeast(0L)
        return (baseRemain - passedSeconds).coerceAtLeast(0L)
    }

    val estimatedRewardCount: Int get() {
        // A positive expected count wins; otherwise the larger of winnerCount and propCount is
        // used, so 0, 3 and 5 give 5.
        return expectedRewardUserCount.takeIf { it > 0 } ?: maxOf(winnerCount, propCount)
    }

    fun isFreeWatchCard(): Boolean = sourceType == SOURCE_TYPE_WATCH_FREE

    /** 是否存在倒计时：过期时间大于 0 时有；否则无限期。 */
    val hasExpireLimit: Boolean
        get() = expireAt > 0L

    fun isAvailable(): Boolean {
        if (status != STATUS_AVAILABLE) return false
        // A card still marked available whose countdown has reached zero counts as unavailable.
        return !hasExpireLimit || calcRemainSeconds() > 0L
    }

    companion object {
        const val STATUS_PAYING = 0
        const val STATUS_AVAILABLE = 1
        const val STATUS_USED = 2
        const val STATUS_EXPIRED = 3
        const val STATUS_REFUNDED = 4

        const val SOURCE_TYPE_WATCH_FREE = 1
        const val SOURCE_TYPE_PURCHASE = 2
        const val SOURCE_TYPE_APPOINTMENT_REWARD = 3
    }
}
