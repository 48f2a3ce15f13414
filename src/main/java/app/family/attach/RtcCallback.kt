/*
 * Defines optional callbacks for RTC events; every method has an empty default body, so
 * implementers override only the events they handle.
 */
package app.family.attach

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType

interface RtcCallback {
    fun onUserJoined(userId: String?) {
    }

    /**
     * Forwards to onError, dropping rtcType, unless overridden.
     */
    fun onRtcError(rtcType: JQSDKType, rtcError: Int, sdkError: String?) {
        onError(rtcError, sdkError)
    }

    fun onError(rtcError: Int, sdkError: String?) {
    }

    fun onDisconnect() {
    }

    fun onConnectStatus(connectStatus: Int) {
    }

    fun onTryToReconnect() {
    }

    fun onUserVolumeUpdate(uids: Map<String, Int>?, connectStatus: Int = 0) {
    }
}
