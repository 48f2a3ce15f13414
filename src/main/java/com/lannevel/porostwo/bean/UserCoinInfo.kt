/*
 * Holds a user's coin, point and balance values plus two optional card records; unannotated
 * properties use their own names as JSON keys.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

/**
 * 用户金币数量
 */
class UserCoinInfo : BaseBean() {

    var equal_test_user = false
    /**
     * Defaults to the string "0", not null.
     */
    var point: String = "0"
    var unit: String? = null
    var coin: String? = null
    var balance = 0L

    @SerializedName(value = "auto_exchange_switch")
    var autoExchangeSwitch: Boolean? = false

    var team_cards: CardData? = null
    var mic_cards: CardData? = null

    inner class CardData {
        var expire_time: String? = null
        var count: String? = null
        var unit: String? = null
    }
}
