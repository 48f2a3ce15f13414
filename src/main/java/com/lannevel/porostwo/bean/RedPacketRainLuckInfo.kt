/*
 * Lucky-user entry with nickname, avatar, and coins and points held as strings.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class RedPacketRainLuckInfo(
    var nick_name: String? = null,
    var avatar_url: String? = null,
    var gift_coins: String? = null,
    var points: String? = null
): BaseBean()
