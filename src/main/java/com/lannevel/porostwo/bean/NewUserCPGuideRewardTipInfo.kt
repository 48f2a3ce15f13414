package com.lannevel.porostwo.bean

/**
 *
 *desc   : 新用户引导奖励相关Bean
 */
data class NewUserCPGuideRewardTipInfo(
    val icon: String? = null,
    val coin: String? = null,
    val content: String? = null,
    val finish: Boolean = false
)
