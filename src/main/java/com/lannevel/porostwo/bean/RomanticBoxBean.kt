package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * Property names double as the JSON keys, so renaming one stops it parsing.
 */
data class RomanticBoxBean (
    val avatar_url: String, // 头像url
    val cp_avatar_urls: MutableList<String>,// cp的头像列表
    val desc: String, // 文案
    val gift_id: Int, // 礼物id
    val gift_value: Int, // 礼物金额
    val nick_name: String, // 昵称
    val receiver_id: String, // 接受礼物的账户id
    val target_user_id: String, // 送礼物的目标id
    val box_id: String // box的id
):BaseBean()
