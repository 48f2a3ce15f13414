package com.lannevel.porostwo.bean

/**
 * @description: 真情墙的最新动态的item
 */
data class MineLioInfoItem(
    val _id: String,
    val cp_user_id: String,
    val cp_user_nickname: String,
    val create_time: String,
    val letter_id: String,
    val likes_count: Int,
    val love_wall_show: Boolean,
    val user_id: String,
    val user_nickname: String,
    val user_avatar: String,
    val view_count: Int,
    val type: Int,
    var letter_tpls: AlriNorTempInfo.LetterTempItem? = null

)
