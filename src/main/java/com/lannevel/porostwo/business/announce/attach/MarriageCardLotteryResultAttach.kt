/*
 * Reads a marriage-card lottery result signal and turns it into a MarriageCardLottery. The signal
 * can arrive as one full payload, or split by payload type and chunk. parseData fills the fields
 * from the JSON object and normalises the payload type and chunk numbers, then parses rewards,
 * participants and winners through MarriageCardParser. isChunked and isSummaryPayload report what
 * a parsed instance holds, copySummaryTo moves the shared summary fields onto another instance,
 * and toLottery builds the final lottery from everything parsed.
 */
package com.lannevel.porostwo.business.announce.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.announce.bean.MarriageCardLottery
import com.lannevel.porostwo.business.announce.bean.MarriageCardParticipant
import com.lannevel.porostwo.business.announce.bean.MarriageCardReward
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach
import app.utils.LogUtils2

/**
 * 结婚证抽奖结果信令。
 */
class MarriageCardLotteryResultAttach : BaseAttach() {
    var lotteryId: String = ""
    /**
     * Defaults to full, so a payload with no payload_type key is treated as a complete result.
     */
    var payloadType: String = PAYLOAD_TYPE_FULL
    var status: Int = 0
    var participantCount: Int = 0
    /**
     * Chunk numbers default to 1 of 1, meaning an unsplit payload; parseData keeps both at 1 or
     * above.
     */
    var chunkIndex: Int = 1
    var chunkCount: Int = 1
    var cardId: String = ""
    var senderUserId: String = ""
    var senderNickName: String = ""
    var roomId: String = ""
    var roomType: Int = 0
    var tier: Int = 0
    var command: String = ""
    var coinPool: Int = 0
    var winnerCount: Int = 0
    var propCount: Int = 0
    var advancedRate: Int = 0
    var serverTime: Long = 0L
    var deadline: Long = 0L
    var remainSeconds: Long = 0L
    /**
     * Nullable so that a missing registration_open key can be told apart from an explicit false.
     */
    var registrationOpen: Boolean? = null
    var cardName: String = ""
    var cardIcon: String = ""
    var expectedRewardUserCount: Int = 0
    var rewards: List<MarriageCardReward> = emptyList()
    var participants: List<MarriageCardParticipant> = emptyList()
    var winners: List<MarriageCardLottery.Winner> = emptyList()

    init {
        action = ACTION_MARRIAGE_CARD_LOTTERY_RESULT
    }

    /**
     * 将摘要字段拷贝到 target（不含 payloadType、分片信息、participants 与 winners）。
     */
    fun copySummaryTo(target: MarriageCardLotteryResultAttach) {
        target.lotteryId = lotteryId
        target.status = status
        target.participantCount = participantCount
        target.cardId = cardId
        target.senderUserId = senderUserId
        target.senderNickName = senderNickName
        target.roomId = roomId
        target.roomType = roomType
        target.tier = tier
        target.command = command
        target.coinPool = coinPool
        target.winnerCount = winnerCount
        target.propCount = propCount
        target.advancedRate = advancedRate
        target.serverTime = serverTime
        target.deadline = deadline
        target.remainSeconds = remainSeconds
        target.registrationOpen = registrationOpen
        target.cardName = cardName
        target.cardIcon = cardIcon
        target.expectedRewardUserCount = expectedRewardUserCount
        // rewards is assigned by reference, so the source and the target share one list
        // afterwards.
        target.rewards = rewards
    }

    /**
     * True only when there is more than one chunk. After parsing, a chunk_count of 0 or -2 becomes
     * 1 and gives false, while 3 gives true.
     */
    fun isChunked(): Boolean = chunkCount > 1

    /**
     * Full and summary payloads carry the summary fields, so participants-only and winners-only
     * payloads return false.
     */
    fun isSummaryPayload(): Boolean {
        return payloadType == PAYLOAD_TYPE_FULL ||
            payloadType == PAYLOAD_TYPE_SUMMARY
    }

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        if (data.containsKey(KEY_LOTTERY_ID)) {
            lotteryId = data.getString(KEY_LOTTERY_ID) ?: ""
        }
        if (data.containsKey(KEY_STATUS)) {
            status = data.getIntValue(KEY_STATUS)
        }
        if (data.containsKey(KEY_PARTICIPANT_COUNT)) {
            participantCount = data.getIntValue(KEY_PARTICIPANT_COUNT)
        }
        if (data.containsKey(KEY_PAYLOAD_TYPE)) {
            // An empty string and a JSON null both fall back to full, so "" never reaches
            // payloadType.
            payloadType = data.getString(KEY_PAYLOAD_TYPE)
                ?.ifEmpty { PAYLOAD_TYPE_FULL }
                ?: PAYLOAD_TYPE_FULL
        }
        if (data.containsKey(KEY_CHUNK_INDEX)) {
            chunkIndex = data.getIntValue(KEY_CHUNK_INDEX)
        }
        if (data.containsKey(KEY_CHUNK_COUNT)) {
            chunkCount = data.getIntValue(KEY_CHUNK_COUNT)
        }
        // Clamping runs after both reads, so a missing key, 0 or a negative value all end up as 1.
        chunkIndex = chunkIndex.coerceAtLeast(1)
        chunkCount = chunkCount.coerceAtLeast(1)
        // Unlike the fields above, these are read whether or not the key exists. A missing key
        // therefore resets the field to "", 0 or 0L on every parse instead of keeping an earlier
        // value.
        cardId = data.getString("card_id") ?: ""
        senderUserId = data.getString("sender_user_id") ?: ""
        senderNickName = data.getString("sender_nick_name") ?: ""
        roomId = data.getString("room_id") ?: ""
        roomType = data.getIntValue("room_type")
        tier = data.getIntValue("tier")
        command = data.getString("command") ?: ""
        coinPool = data.getIntValue("coin_pool")
        winnerCount = data.getIntValue("winner_count")
        propCount = data.getIntValue("prop_count")
        advancedRate = data.getIntValue("advanced_rate")
        serverTime = data.getLongValue("server_time")
        deadline = data.getLongValue("deadline")
        remainSeconds = data.getLongValue("remain_seconds")
        // Left untouched when the key is absent, so it stays null on a fresh instance; a key that
        // holds a JSON null also yields null.
        if (data.containsKey("registration_open")) {
            registrationOpen = data.getBoolean("registration_open")
        }
        cardName = data.getString("card_name") ?: ""
        cardIcon = data.getString("card_icon") ?: ""
        expectedRewardUserCount = data.getIntValue("expected_reward_user_count")
        if (data.containsKey("rewards")) {
            rewards = MarriageCardParser.parseRewards(data, "rewards")
        }
        if (data.containsKey("participants")) {
            participants = MarriageCardParser.parseParticipants(data)
        }
        // lotteryId has to be parsed earlier in this method because parseWinners receives it. Any
        // exception from parseWinners is logged with its message and becomes an empty winners list
        // instead of escaping parseData.
        if (data.containsKey(KEY_WINNERS)) {
            winners = runCatching {
                MarriageCardParser.parseWinners(data, lotteryId)
            }.onFailure {
                LogUtils2.logWithTagSecondary(SIGNAL_LOG_TAG, "结算信令解析失败 lotteryId=$lotteryId error=${it.message}")
            }.getOrElse { emptyList() }
        } else if (payloadType == PAYLOAD_TYPE_FULL ||
            payloadType == PAYLOAD_TYPE_WINNERS
        ) {
            // A missing winners key is only logged for full or winners payloads, the types
            // expected to carry it. Summary and participants payloads pass without a log line.
            LogUtils2.logWithTag(
                SIGNAL_LOG_TAG,
                "收到结算信令 lotteryId=$lotteryId status=$status，未包含 winners 字段"
            )
        }
    }

    /**
     * Copies the summary fields plus participants and winners, but not payloadType or the chunk
     * numbers. The lists stay shared by reference with this attach.
     */
    fun toLottery(): MarriageCardLottery {
        val lottery = MarriageCardLottery()
        lottery.lotteryId = lotteryId
        lottery.cardId = cardId
        lottery.senderUserId = senderUserId
        lottery.senderNickName = senderNickName
        lottery.roomId = roomId
        lottery.roomType = roomType
        lottery.tier = tier
        lottery.command = command
        lottery.coinPool = coinPool
        lottery.winnerCount = winnerCount
        lottery.propCount = propCount
        lottery.advancedRate = advancedRate
        lottery.status = status
        lottery.participantCount = participantCount
        lottery.serverTime = serverTime
        lottery.deadline = deadline
        lottery.remainSeconds = remainSeconds
        lottery.registrationOpen = registrationOpen
        lottery.cardName = cardName
        lottery.cardIcon = cardIcon
        lottery.expectedRewardUserCount = expectedRewardUserCount
        lottery.rewards = rewards
        lottery.participants = participants
        lottery.winners = winners
        return lottery
    }

    companion object {
        const val ACTION_MARRIAGE_CARD_LOTTERY_RESULT = "MARRIAGE_CARD_LOTTERY_RESULT"

        private const val KEY_LOTTERY_ID = "lottery_id"
        private const val KEY_STATUS = "status"
        private const val KEY_PARTICIPANT_COUNT = "participant_count"
        private const val KEY_PAYLOAD_TYPE = "payload_type"
        private const val KEY_CHUNK_INDEX = "chunk_index"
        private const val KEY_CHUNK_COUNT = "chunk_count"
        private const val KEY_REWARDS = "rewards"
        private const val KEY_PARTICIPANTS = "participants"
        private const val KEY_WINNERS = "winners"
        private const val SIGNAL_LOG_TAG = "MarriageCardSignal"

        /**
         * The values that payload_type is compared against. Any other non-empty string is kept as
         * it is and counts as neither a summary nor a winners payload.
         */
        const val PAYLOAD_TYPE_FULL = "full"
        const val PAYLOAD_TYPE_SUMMARY = "summary"
        const val PAYLOAD_TYPE_PARTICIPANTS = "participants"
        const val PAYLOAD_TYPE_WINNERS = "winners"
    }
}
