/*
 * Handles an RTC join result for the scene type given at construction: a nonzero code is reported
 * as a failed join, and the optional callback always receives the result afterwards.
 */
package com.lannevel.lib.avchat.cloud

internal class EnterLantaRenCallback(
    private val userId: String,
    private val sceneType: JQSceneTypeElem,
    private val roomId: String,
    private val isMute: Boolean,
    private val callback: ((code: Int, message: String?, result: String?) -> Unit)?
) : (Int, String?, String?) -> Unit {

    override fun invoke(code: Int, message: String?, result: String?) {
        if (code != 0) {
            JQCloudManager.StatsReporter.reportRtcJoinRoom(
                userId, JQCloudManager.rtcManager?.getRtcEngine()?.rtcType?.value ?: -1, sceneType,
                roomId, code, message ?: "enter rtc fail", "fail"
            )
        } else {
            // Mute is applied only on success, so a failed join leaves the previous mute state as
            // it was.
            if (isMute) {
                JQCloudManager.setRtcMuted(true)
            } else {
                JQCloudManager.setRtcMuted(false)
            }
        }
        callback?.invoke(code, message, result)
    }
}
