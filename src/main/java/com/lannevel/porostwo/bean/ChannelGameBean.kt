package com.lannevel.porostwo.bean

/**
 * 游戏简介信息
 */
data class ChannelGameBean(val s_team_icon: String, val name: String)
