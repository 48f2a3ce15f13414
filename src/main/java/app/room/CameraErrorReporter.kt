/*
 * Sends two analytics events about opening the camera: an error event whose error_info is a text
 * description looked up from the code, and a warning event carrying the raw warning ID as a
 * string. Both include the room ID, which may be null.
 */
package app.room

import analytics.EventReporter

/**
 * 开摄像头错误埋点工具
 *
 * open_camera_error：上报错误码对应的错误信息
 * open_camera_warning：上报警告 ID
 */
object CameraErrorReporter {

    /**
     * 上报开摄像头错误
     * @param errcode 错误码
     * @param roomId 房间 ID
     */
    fun reportOpenCameraError(errcode: Int, roomId: String?) {
        // Unmapped codes send an empty error_info, so the numeric code itself is never part of
        // this event.
        EventReporter.reportEventWithParams("open_camera_error", hashMapOf(
            "room_id" to roomId,
            "error_info" to getErrorDescription(errcode),
        ))
    }

    /**
     * 上报摄像头警告
     * @param warningId 警告 ID
     * @param roomId 房间 ID
     */
    fun reportCameraWarning(warningId: Int, roomId: String?) {
        EventReporter.reportEventWithParams("open_camera_warning", hashMapOf(
            "room_id" to roomId,
            "warning_info" to warningId.toString(),
        ))
    }

    /**
     * 错误码对应描述，未知错误码返回空字符串
     */
    private fun getErrorDescription(errcode: Int): String = when (errcode) {
        50103 -> "麦克风初始化失败"
        50105 -> "麦克风运行错误"
        50203 -> "音频播放设备初始化失败"
        50204 -> "音频播放设备打开失败"
        50205 -> "音频播放设备运行错误"
        50303 -> "相机被其他应用抢占"
        50304 -> "相机已冻结"
        50305 -> "相机运行错误"
        50000 -> "没有音频权限"
        50001 -> "没有视频权限"
        40632 -> "麦克风打开失败"
        else -> ""
    }
}
