/*
 * Reads the payload of a marriage-card lottery open signal into plain fields and turns it into a
 * MarriageCardLottery for the rest of the app. parseData has to run first: it calls the BaseAttach
 * parse and then copies each key that the JSON object holds. toLottery then copies those fields
 * into a fresh MarriageCardLottery. Keys missing from the payload leave their field at its
 * default, or at the value from an earlier parse on the same instance.
 */
package com.lannevel.porostwo.business.announce.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.announce.bean.MarriageCardLottery
import com.lannevel.porostwo.business.announce.bean.MarriageCardReward
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

/**
 * 结婚证开启轮次信令。
 */
class MarriageCardLotteryOpenAttach : BaseAttach() {
    var lotteryId: String = ""
    var targetUserId: String = ""
    var senderUserId: String = ""
    var senderNickName: String = ""
    var tier: Int = 0
    var command: String = ""
    var coinPool: Int = 0
    var winnerCount: Int = 0
    var propCount: Int = 0
    var cardName: String = ""
    var cardIcon: String = ""
    var expectedRewardUserCount: Int = 0
    var rewards: List<MarriageCardReward> = emptyList()
    var serverTime: Long = 0L
    var deadline: Long = 0L
    var remainSeconds: Long = 0L
    var layer: String = ""

    /**
     * Every instance carries the open-signal action from construction, before any payload is
     * parsed.
     */
    init {
        action = ACTION_MARRIAGE_CARD_LOTTERY_OPEN
    }

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        // Each field is written only when its key is present. A key that holds a JSON null gives
        // "" for strings through the elvis fallback, and 0 for numbers because fastjson's
        // getIntValue and getLongValue return zero for null.
        if (data.containsKey(KEY_LOTTERY_ID)) {
            lotteryId = data.getString(KEY_LOTTERY_ID) ?: ""
        }
        if (data.containsKey(KEY_TARGET_USER_ID)) {
            targetUserId = data.getString(KEY_TARGET_USER_ID) ?: ""
        }
        if (data.containsKey(KEY_SENDER_USER_ID)) {
            senderUserId = data.getString(KEY_SENDER_USER_ID) ?: ""
        }
        if (data.containsKey(KEY_SENDER_NICK_NAME)) {
            senderNickName = data.getString(KEY_SENDER_NICK_NAME) ?: ""
        }
        if (data.containsKey(KEY_TIER)) {
            tier = data.getIntValue(KEY_TIER)
        }
        if (data.containsKey(KEY_COMMAND)) {
            command = data.getString(KEY_COMMAND) ?: ""
        }
        if (data.containsKey(KEY_COIN_POOL)) {
            coinPool = data.getIntValue(KEY_COIN_POOL)
        }
        if (data.containsKey(KEY_WINNER_COUNT)) {
            winnerCount = data.getIntValue(KEY_WINNER_COUNT)
        }
        if (data.containsKey(KEY_PROP_COUNT)) {
            propCount = data.getIntValue(KEY_PROP_COUNT)
        }
        if (data.containsKey(KEY_CARD_NAME)) {
            cardName = data.getString(KEY_CARD_NAME) ?: ""
        }
        if (data.containsKey(KEY_CARD_ICON)) {
            cardIcon = data.getString(KEY_CARD_ICON) ?: ""
        }
        if (data.containsKey(KEY_EXPECTED_REWARD_USER_COUNT)) {
            expectedRewardUserCount = data.getIntValue(KEY_EXPECTED_REWARD_USER_COUNT)
        }
        if (data.containsKey(KEY_REWARDS)) {
            // MarriageCardParser is handed the whole object and the key rather than the raw array,
            // and its result replaces the whole reward list.
            rewards = MarriageCardParser.parseRewards(data, KEY_REWARDS)
        }
        if (data.containsKey(KEY_SERVER_TIME)) {
            serverTime = data.getLongValue(KEY_SERVER_TIME)
        }
        if (data.containsKey(KEY_DEADLINE)) {
            deadline = data.getLongValue(KEY_DEADLINE)
        }
        if (data.containsKey(KEY_REMAIN_SECONDS)) {
            remainSeconds = data.getLongValue(KEY_REMAIN_SECONDS)
        }
        if (data.containsKey(KEY_LAYER)) {
            layer = data.getString(KEY_LAYER) ?: ""
        }
    }

    /**
     * Builds a new lottery on every call. targetUserId and layer are not carried over, and rewards
     * is assigned as the same list reference, not a copy.
     */
    fun toLottery(): MarriageCardLottery {
        val lottery = MarriageCardLottery()
        lottery.lotteryId = lotteryId
        lottery.senderUserId = senderUserId
        lottery.senderNickName = senderNickName
        lottery.tier = tier
        lottery.command = command
        lottery.coinPool = coinPool
        lottery.winnerCount = winnerCount
        lottery.propCount = propCount
        lottery.cardName = cardName
        lottery.cardIcon = cardIcon
        lottery.expectedRewardUserCount = expectedRewardUserCount
        lottery.rewards = rewards
        lottery.serverTime = serverTime
        lottery.deadline = deadline
        lottery.remainSeconds = remainSeconds
        // Status is fixed at 1 here whatever the payload says, while the result signal copies its
        // parsed status instead.
        lottery.status = 1
        return lottery
    }

    companion object {
        /**
         * Public so that dispatching code can match the action string; the key constants below are
         * the JSON field names that parseData reads.
         */
        const val ACTION_MARRIAGE_CARD_LOTTERY_OPEN = "MARRIAGE_CARD_LOTTERY_OPEN"

        private const val KEY_LOTTERY_ID = "lottery_id"
        private const val KEY_TARGET_USER_ID = "target_user_id"
        private const val KEY_SENDER_USER_ID = "sender_user_id"
        private const val KEY_SENDER_NICK_NAME = "sender_nick_name"
        private const val KEY_TIER = "tier"
        private const val KEY_COMMAND = "command"
        private const val KEY_COIN_POOL = "coin_pool"
        private const val KEY_WINNER_COUNT = "winner_count"
        private const val KEY_PROP_COUNT = "prop_count"
        private const val KEY_CARD_NAME = "card_name"
        private const val KEY_CARD_ICON = "card_icon"
        private const val KEY_EXPECTED_REWARD_USER_COUNT = "expected_reward_user_count"
        private const val KEY_REWARDS = "rewards"
        private const val KEY_SERVER_TIME = "server_time"
        private const val KEY_DEADLINE = "deadline"
        private const val KEY_REMAIN_SECONDS = "remain_seconds"
        private const val KEY_LAYER = "layer"
    }
}
