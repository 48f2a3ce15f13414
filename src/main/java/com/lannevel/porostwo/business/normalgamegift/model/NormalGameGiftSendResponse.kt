/*
 * Models the reply to sending a gift. It carries the coin and giftcoin figures, the gift item and
 * the coins spent, the target user and the order id. It also holds the bull level and cash cost,
 * plus per-unit and per-level result lists for a send of num gifts.
 */
package com.lannevel.porostwo.business.normalgamegift.model

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean
import app.gift.NormalGameGiftGiftItem as NormalGameGiftItem
import app.gift.NormalGameGiftUnitResult

/**
 * As in the receiver reply, snake_case keys come first and camelCase keys are accepted as
 * alternates. The all-default constructor lets missing keys fall back: num becomes 1, and
 * bullLevel, spendCoins, cashCost and cashCostOri become 0. bullLevelResults and unitResults stay
 * null rather than empty, so callers must null-check them. coinFromCash is a String, unlike the
 * Int coin counts.
 */
data class NormalGameGiftSendResponse(
    val coin: Int = 0,
    val giftcoin: Int = 0,
    @SerializedName(value = "gift_boost_success", alternate = ["giftBoostSuccess"])
    val giftBoostSuccess: Boolean = false,
    @SerializedName(value = "gift_item", alternate = ["giftItem"])
    val giftItem: NormalGameGiftItem? = null,
    @SerializedName(value = "spend_coins", alternate = ["spendCoins"])
    val spendCoins: Int = 0,
    @SerializedName(value = "target_user_id", alternate = ["targetUserId"])
    val targetUserId: String? = null,
    @SerializedName(value = "order_id", alternate = ["orderId"])
    val orderId: String? = null,
    @SerializedName(value = "bull_level", alternate = ["bullLevel"])
    val bullLevel: Int = 0,
    val num: Int = 1,
    @SerializedName(value = "bull_level_results", alternate = ["bullLevelResults"])
    val bullLevelResults: List<Int>? = null,
    @SerializedName(value = "unit_results", alternate = ["unitResults"])
    val unitResults: List<NormalGameGiftUnitResult>? = null,
    @SerializedName(value = "coin_from_cash", alternate = ["coinFromCash"])
    val coinFromCash: String? = null,
    @SerializedName(value = "cash_cost", alternate = ["cashCost"])
    val cashCost: Int = 0,
    @SerializedName(value = "cash_cost_ori", alternate = ["cashCostOri"])
    val cashCostOri: Int = 0
) : BaseBean()
