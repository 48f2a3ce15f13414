/*
 * Turns fastjson signaling extensions into lists of participant, reward and winner beans. Each
 * public entry point hands off to a private reader. The winner reader also builds a nested prop
 * list and reuses the reward reader for each winner's nested array. Every reader returns an empty
 * list when its array key is absent, skips null entries, and fills absent fields with an empty
 * string, zero or false.
 */
package com.lannevel.porostwo.business.announce.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.announce.bean.MarriageCardLottery
import com.lannevel.porostwo.business.announce.bean.MarriageCardParticipant
import com.lannevel.porostwo.business.announce.bean.MarriageCardReward
import app.utils.LogUtils2

/**
 * Parses marriage card payloads from signaling extensions.
 */
object MarriageCardParser {
    @JvmStatic
    fun parseParticipants(extension: JSONObject): List<MarriageCardParticipant> {
        return readParticipants(extension)
    }

    /**
     * The key names the array to read, so the same reader serves a top-level reward list and each
     * winner's nested "rewards" array.
     */
    @JvmStatic
    fun parseRewards(extension: JSONObject, key: String): List<MarriageCardReward> {
        return readRewards(extension, key)
    }

    /**
     * cardId is used only in the log message and does not filter winners.
     */
    @JvmStatic
    fun parseWinners(extension: JSONObject, cardId: String): List<MarriageCardLottery.Winner> {
        return readWinners(extension, cardId)
    }

    private fun readParticipants(extension: JSONObject): List<MarriageCardParticipant> {
        // A missing "participants" key yields an empty list rather than null.
        val array = extension.getJSONArray("participants") ?: return emptyList()
        val list = mutableListOf<MarriageCardParticipant>()
        for (i in 0 until array.size) {
            // Null entries are skipped, so three entries with the middle one null give two
            // participants.
            val item = array.getJSONObject(i) ?: continue
            val data = MarriageCardParticipant()
            data.userId = item.getString("user_id").orEmpty()
            // The elvis covers the whole right side. A present "nickname", even an empty one,
            // wins; "nick_name" is read only when "nickname" is absent, and an empty string
            // results when both are absent. The avatar follows the same rule.
            data.nickName = item.getString("nickname") ?: item.getString("nick_name").orEmpty()
            data.avatarUrl = item.getString("avatar") ?: item.getString("avatar_url").orEmpty()
            data.joinedAt = item.getLongValue("joined_at")
            data.isWinner = item.getBooleanValue("is_winner")
            list.add(data)
        }
        return list
    }

    private fun readWinners(
        extension: JSONObject,
        cardId: String
    ): List<MarriageCardLottery.Winner> {
        val array = extension.getJSONArray("winners") ?: return emptyList()
        // The count is logged before null entries are skipped, so it can exceed the size of the
        // returned list.
        LogUtils2.logWithTag(
            "MarriageCardSignal",
            "收到结算信令 lotteryId=$cardId winnersCount=${array.size}"
        )
        val list = mutableListOf<MarriageCardLottery.Winner>()
        for (i in 0 until array.size) {
            val item = array.getJSONObject(i) ?: continue
            // Raw values of both key spellings are logged here so they can be compared with the
            // parsed values logged after parsing.
            LogUtils2.logWithTag(
                "MarriageCardSignal",
                "原始中奖用户[$i] user_id=${item.getString("user_id")} " +
                        "nickname=${item.getString("nickname")} nick_name=${item.getString("nick_name")} " +
                        "avatar=${item.getString("avatar")} avatar_url=${item.getString("avatar_url")}"
            )
            val data = MarriageCardLottery.Winner()
            data.userId = item.getString("user_id").orEmpty()
            data.nickName = item.getString("nickname") ?: item.getString("nick_name").orEmpty()
            data.avatarUrl = item.getString("avatar") ?: item.getString("avatar_url").orEmpty()
            data.coin = item.getIntValue("coin")
            val props = item.getJSONArray("props")
            // Missing "props" leaves the winner's props null
            data.props = if (props != null) {
                val propList = mutableListOf<MarriageCardLottery.Prop>()
                for (j in 0 until props.size) {
                    // Null prop entries are skipped, and a present but empty "props" array gives
                    // an empty list, not null.
                    val json = props.getJSONObject(j) ?: continue
                    propList.add(
                        MarriageCardLottery.Prop().apply {
                            propType = json.getString("prop_type").orEmpty()
                            propId = json.getIntValue("prop_id")
                            advanced = json.getBooleanValue("advanced")
                            durationSeconds = json.getLongValue("duration_seconds")
                            // The name and icon prefer "reward_name" and "reward_icon", falling
                            // back to "name" and "icon_url".
                            name = json.getString("reward_name") ?: json.getString("name").orEmpty()
                            iconUrl = json.getString("reward_icon") ?: json.getString("icon_url").orEmpty()
                        }
                    )
                }
                propList
            } else {
                null
            }
            // Unlike props, a missing "rewards" array gives an empty list, not null.
            data.rewards = readRewards(item, "rewards")
            LogUtils2.logWithTag(
                "MarriageCardSignal",
                "解析中奖用户[$i] userId=${data.userId} nickName=${data.nickName} avatarUrl=${data.avatarUrl}"
            )
            list.add(data)
        }
        return list
    }

    private fun readRewards(extension: JSONObject, key: String): List<MarriageCardReward> {
        val array = extension.getJSONArray(key) ?: return emptyList()
        val list = mutableListOf<MarriageCardReward>()
        for (i in 0 until array.size) {
            val item = array.getJSONObject(i) ?: continue
            val data = MarriageCardReward()
            // Each field falls back to an empty string, 0 or false when its key is absent, so a
            // reward object with no fields still yields one entry.
            data.rewardType = item.getString("reward_type").orEmpty()
            data.rewardName = item.getString("reward_name").orEmpty()
            data.rewardIcon = item.getString("reward_icon").orEmpty()
            data.amount = item.getIntValue("amount")
            data.unit = item.getString("unit").orEmpty()
            data.receiverCount = item.getIntValue("receiver_count")
            data.durationSeconds = item.getLongValue("duration_seconds")
            data.advancedRate = item.getIntValue("advanced_rate")
            data.propType = item.getString("prop_type").orEmpty()
            data.propId = item.getIntValue("prop_id")
            data.advanced = item.getBooleanValue("advanced")
            list.add(data)
        }
        return list
    }
}
