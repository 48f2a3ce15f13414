/*
 * Forwards a playback start result to the optional callback, then reports a failed RTMP pull with
 * url, roomId, SDK type and the message as given.
 */
package com.lannevel.lib.avchat.cloud

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType

internal class StartPlayCallback (
    private val callback: ((code: Int, message: String?) -> Unit)?,
    private val isUploadError: Boolean?,
    private val url: String,
    private val roomId: String,
    private val sdkType: JQSDKType
): (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
        callback?.invoke(code, message)
        // A null isUploadError is treated like false, so in that case no failure is reported.
        if (code != 0 && isUploadError == true) {
            JQCloudManager.StatsReporter.reportRtmpPull(
                url,
                roomId,
                sdkType.value, code, message, "fail"
            )
        }
    }
}
