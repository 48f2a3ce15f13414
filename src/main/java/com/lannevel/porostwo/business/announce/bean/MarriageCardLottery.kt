/*
 * Holds the Gson-mapped state of one marriage card lottery: who sent it, where, its status code,
 * card and reward details, timing fields and result lists. calcRemainSeconds merges
 * remain_seconds, deadline and server_time into one countdown, then subtracts the time passed
 * since this instance was created, measured on the monotonic elapsedRealtime clock. canJoin builds
 * on that countdown, while isFinished reads only the status code. The nested Winner and Prop types
 * describe a winner's coin, props and rewards.
 */
package com.lannevel.porostwo.business.announce.bean

import android.os.SystemClock
import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * 结婚证抽奖统一状态。
 */
class MarriageCardLottery : BaseBean() {

    /**
     * isFinished treats FINISHED, NO_PARTICIPANT and FAILED as terminal states.
     */
    companion object {
        const val STATUS_PREPARING = 0
        const val STATUS_RUNNING = 1
        const val STATUS_SETTLING = 2
        const val STATUS_FINISHED = 3
        const val STATUS_NO_PARTICIPANT = 4
        const val STATUS_FAILED = 5
    }

    @SerializedName("lottery_id")
    var lotteryId: String = ""

    @SerializedName("card_id")
    var cardId: String = ""

    @SerializedName("sender_user_id")
    var senderUserId: String = ""

    @SerializedName("sender_nick_name")
    var senderNickName: String = ""

    @SerializedName("room_id")
    var roomId: String = ""

    @SerializedName("room_type")
    var roomType: Int = 0

    var command: String = ""

    var status: Int = 0

    @SerializedName("card_name")
    var cardName: String = ""

    @SerializedName("card_icon")
    var cardIcon: String = ""

    var tier: Int = 0

    @SerializedName("prop_count")
    var propCount: Int = 0

    @SerializedName("coin_pool")
    var coinPool: Int = 0

    @SerializedName("remain_seconds")
    var remainSeconds: Long = 0L

    /**
     * Read as epoch seconds: it is compared with serverTime, and it is multiplied by 1000 before
     * being checked against currentTimeMillis.
     */
    var deadline: Long = 0L

    @SerializedName("server_time")
    var serverTime: Long = 0L

    @SerializedName("has_joined")
    var hasJoined: Boolean = false

    /**
     * Nullable so that a missing field differs from false; canJoin is blocked only by an explicit
     * false.
     */
    @SerializedName("registration_open")
    var registrationOpen: Boolean? = null

    @SerializedName("participant_count")
    var participantCount: Int = 0

    @SerializedName("expected_reward_user_count")
    var expectedRewardUserCount: Int = 0

    @SerializedName("winner_count")
    var winnerCount: Int = 0

    @SerializedName("advanced_rate")
    var advancedRate: Int = 0

    var joined: Boolean = false

    /**
     * Captured when the instance is created, so the countdown ages from that moment, not from when
     * the server sent the data.
     */
    private val receivedElapsedRealtime: Long = SystemClock.elapsedRealtime()

    var rewards: List<MarriageCardReward>? = null

    var winners: List<Winner>? = null

    @SerializedName("my_reward")
    var myReward: Winner? = null

    var participants: List<MarriageCardParticipant>? = null

    /**
     * 按截止时间与服务端时间（或 `remain_seconds`）计算剩余秒数，并扣除收到数据后经过的时间；
     * 两者都没有时按本地时钟和截止时间计算。
     */
    fun calcRemainSeconds(): Long {
        val serverTimeSeconds = serverTime.takeIf { it > 0L }
        val deadlineSeconds = deadline.takeIf { it > 0L }
        // Example: deadline 1000 and serverTime 970 give 30; a server time already past the
        // deadline gives 0.
        val deadlineRemain = when {
            serverTimeSeconds != null && deadlineSeconds != null ->
                (deadlineSeconds - serverTimeSeconds).coerceAtLeast(0L)
            else -> null
        }
        val baseRemain = when {
            // When both sources exist, the smaller wins: remain 25 and deadlineRemain 30 give 25.
            remainSeconds > 0L && deadlineRemain != null -> minOf(remainSeconds, deadlineRemain)
            remainSeconds > 0L -> remainSeconds
            deadlineRemain != null -> deadlineRemain
            // Reached only without server time and remain_seconds, so it returns early and skips
            // the elapsed-time deduction.
            deadline > 0L -> {
                // 仅有截止时间：直接按本地时钟向上取整，不再扣除经过时间
                val deadlineMs = deadline * 1000
                val nowMs = System.currentTimeMillis()
                val remainMs = deadlineMs - nowMs
                // Rounds up: 1500 ms left gives (1500 + 999) / 1000 = 2 seconds.
                return ((remainMs + 999) / 1000).coerceAtLeast(0L)
            }
            else -> return 0L
        }
        // Counts whole seconds since creation: a base of 25 read 7.4 s later gives 7 elapsed and
        // 18 remaining.
        val elapsedRealtimeSec = ((SystemClock.elapsedRealtime() - receivedElapsedRealtime) / 1000).coerceAtLeast(0L)
        return (baseRemain - elapsedRealtimeSec).coerceAtLeast(0L)
    }

    /**
     * 后端若下发报名开关，以服务端 `registration_open` 为准；同时倒计时须未结束。
     */
    val canJoin: Boolean
        get() = registrationOpen != false && calcRemainSeconds() > 0L

    fun isFinished(): Boolean {
        return status == STATUS_FINISHED || status == STATUS_NO_PARTICIPANT || status == STATUS_FAILED
    }

    /**
     * Example: expected 0, winnerCount 3 and propCount 5 give 5.
     */
    val estimatedRewardCount: Int get() {
        if (expectedRewardUserCount > 0) return expectedRewardUserCount
        return maxOf(winnerCount, propCount)
    }
    class Winner : BaseBean() {
        @SerializedName("user_id")
        var userId: String = ""

        @SerializedName("nickname", alternate = ["nick_name"])
        var nickName: String = ""

        @SerializedName("avatar", alternate = ["avatar_url"])
        var avatarUrl: String = ""

        var coin: Int = 0

        var props: List<Prop>? = null

        var rewards: List<MarriageCardReward>? = null

        /**
         * True when any prop is flagged advanced; a null prop list gives false.
         */
        fun getHasAdvancedProp(): Boolean {
            return props?.any { it.advanced } ?: false
        }

        val hasRewardContent: Boolean get() {
            return coin > 0 || !props.isNullOrEmpty() || !rewards.isNullOrEmpty()
        }

        /**
         * Counts as a reward when it names a user or carries any coin, prop or reward.
         */
        fun isValidReward(): Boolean {
            return userId.isNotEmpty() || hasRewardContent
        }
    }

    class Prop : BaseBean() {
        @SerializedName("prop_id")
        var propId: Int = 0

        /**
         * Accepts either reward_name or name from the server.
         */
        @SerializedName(value = "reward_name", alternate = ["name"])
        var name: String = ""

        @SerializedName("prop_type")
        var propType: String = ""

        @SerializedName("duration_seconds")
        var durationSeconds: Long = 0L

        @SerializedName(value = "reward_icon", alternate = ["icon_url"])
        var iconUrl: String = ""

        var advanced: Boolean = false
    }
}
