/*
 * Outcome of a red packet rain attempt: is_success defaults to false and the other fields to null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class RedPacketRainResult(
    var is_success: Boolean = false,
    var avatar_url: String? = null,
    var nick_name: String? = null,
    var gift_coins: String? = null,
    var points: String? = null
) : BaseBean()
