package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * 虚拟语音房启动参数
 */
data class VoiceChannelUnityParam(
        val pubRoomId: String,
        val gameRoomId: String,
        val unionId: String,
        val initGameId: Long,
        val startupType: Int,
        val communityId: String,
        val imRoomId: String,
        val sourceScene: Int,
        val sceneType: String = ""
) : BaseBean() {
}
