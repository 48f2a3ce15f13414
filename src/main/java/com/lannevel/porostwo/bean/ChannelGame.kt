package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * 渠道游戏实体类
 */
data class ChannelGame(val active_game: List<ChannelGameBean>): BaseBean()
