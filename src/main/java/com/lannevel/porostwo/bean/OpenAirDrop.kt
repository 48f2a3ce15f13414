/*
 * Carries the result of opening an airdrop: status, received gift, sender and title; only msgId
 * and airdrop_id can be reassigned later.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class OpenAirDrop(
    val status: Int,
    val rcv_gift_coin: Int,
    val rcv_gift_image: String,
    val rcv_gift_name: String,
    val rcv_gift_point: String,
    val send_avatar: String,
    val send_user_id: String,
    val title: String,
    val status_str: String,
    var msgId: String?,
    var airdrop_id: String?
) : BaseBean()
