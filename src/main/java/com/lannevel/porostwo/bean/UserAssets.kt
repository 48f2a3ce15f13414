package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * What the account still holds, as the assets request answers before an account is cancelled:
 * points, jackpot points, balance, coins, gift coins, the bag's gift value, and the notice on
 * deleting them.
 */
data class UserAssets(
    var point: Double = 0.0,
    var jackpot_score: Double = 0.0,
    var balance: Double = 0.0,
    var coin: Double = 0.0,
    var giftcoin: Double = 0.0,
    var bag_coin: Double = 0.0,
    var del_tips: String? = null,
) : BaseBean()
