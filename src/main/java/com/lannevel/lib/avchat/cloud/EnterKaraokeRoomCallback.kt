/*
 * Handles the RTC join result for a karaoke room: a nonzero code is reported as a failed join,
 * while code 0 sets the manager's RTC mute state from isMute; the caller's callback then gets
 * code, message and result unchanged.
 */
package com.lannevel.lib.avchat.cloud

/**
 * 进入K歌房间回调
 * @param userId 当前用户id
 * @param roomId 房间id
 * @param isMute 静音
 * @param callback K歌房间回调
 */
internal class EnterKaraokeRoomCallback(
    private val userId: String,
    private val roomId: String,
    private val isMute: Boolean,
    private val callback: ((code: Int, message: String?, result: String?) -> Unit)?,
) : (Int, String?, String?) -> Unit {

    override fun invoke(code: Int, message: String?, result: String?) {
        if (code != 0) {
            // If there is no RTC manager or engine, -1 is reported as the RTC type.
            JQCloudManager.StatsReporter.reportRtcJoinRoom(
                userId, JQCloudManager.rtcManager?.getRtcEngine()?.rtcType?.value?:-1, JQSceneTypeElem.KARAOKE_ROOM,
                roomId, code, message ?: "enter rtc fail", "fail"
            )
        } else {
            if (isMute) {
                JQCloudManager.setRtcMuted(true)
            } else {
                JQCloudManager.setRtcMuted(false)
            }
        }
        callback?.invoke(code, message, result)
    }
}
