package com.lannevel.porostwo.bean

// 收到的空投数据
data class AirDropRcv(
    val avatar_url: String,
    val lucky_hand: Boolean,
    val nick_name: String,
    val rcv_coin: String,
    val rcv_gift_image: String,
    val rcv_gift_name: String,
    val rcv_time: String,
    val user_id: String
)
