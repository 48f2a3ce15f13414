package com.lannevel.poros.entity

/**
 * 切换摄像头开关状态
 */
data class SwitchCamera(var is_camera_open: Boolean) : BaseBean()
