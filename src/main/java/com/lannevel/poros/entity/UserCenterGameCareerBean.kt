package com.lannevel.poros.entity

/**
 * 用户中心 - 游戏生涯
 */
data class UserCenterGameCareerBean(
    val currentData: Proficiency?,
    val proficiency: List<Proficiency>?
) : BaseBean()
