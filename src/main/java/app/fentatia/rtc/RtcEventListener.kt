/*
 * Adapts RTC engine events to an RtcCallback. Connect status, disconnect, volume indication,
 * reconnect attempts, errors and SDK errors are forwarded, and debug messages go to Reporter. The
 * remaining events only reach the interface's default handling through super, except onWarning,
 * which does nothing. The delegate is fixed at construction and nothing here clears it.
 */
package app.fentatia.rtc

import app.cloud.log.Reporter
import app.family.attach.RtcCallback
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.rtc.RtcEventCallback

/**
 * RTC 事件监听器，记录日志并将事件转发给 RtcCallback
 */
class RtcEventListener(delegate: RtcCallback) : RtcEventCallback {

    private var rtcCallback: RtcCallback? = delegate

    override fun onWarning(code: Int, message: String?) {
        // 空实现
    }

    override fun onDebugLog(message: String?) {
        // Null debug messages are dropped rather than logged.
        message?.let { Reporter.log(it) }
    }

    override fun onMediaEvent(mediaCode: Int, mediaTag: String?, endpoint: String?) {
        super.onMediaEvent(mediaCode, mediaTag, endpoint)
    }

    override fun onConnectStatus(uid: Int) {
        super.onConnectStatus(uid)
        rtcCallback?.onConnectStatus(uid)
    }

    override fun onSignalStatus(uid: String?) {
        super.onSignalStatus(uid)
    }

    override fun onUserVolume(uid: String, volume: Int) {
        // Per-user volume events are not forwarded; only the batched map from onVolumeIndication
        // reaches rtcCallback.
        super.onUserVolume(uid, volume)
    }

    override fun onDisconnect(reason: Int) {
        super.onDisconnect(reason)
        // The delegate is told before the disconnect is logged, and the reason code is not passed
        // on.
        rtcCallback?.onDisconnect()
        Reporter.log("onDisconnect")
    }

    override fun onVolumeIndication(userVolumes: Map<String, Int>) {
        super.onVolumeIndication(userVolumes)
        // Forwards the whole map with a second argument of 0, through the two-argument
        // onUserVolumeUpdate overload.
        rtcCallback?.onUserVolumeUpdate(userVolumes, 0)
    }

    override fun onTryToReconnect() {
        rtcCallback?.onTryToReconnect()
    }

    override fun onError(code: Int, message: String?) {
        rtcCallback?.onError(code, message)
    }

    override fun onNetworkStatus(tx: Int, rx: Int) {
        super.onNetworkStatus(tx, rx)
    }

    override fun onUserSpeaking(uid: String) {
        super.onUserSpeaking(uid)
    }

    override fun onLeaveChannel(reason: Int) {
        super.onLeaveChannel(reason)
    }

    override fun onMusicStart(event: String) {
        super.onMusicStart(event)
    }

    override fun onMusicProgress(event: String, pos: Long, total: Long) {
        super.onMusicProgress(event, pos, total)
    }

    override fun onMusicFinish(event: String, pos: Long, total: Long) {
        super.onMusicFinish(event, pos, total)
    }

    override fun onAudioDeviceChanged(deviceId: Int, status: String?) {
        super.onAudioDeviceChanged(deviceId, status)
    }

    override fun onRoomInfo(joined: Int, mute: String?, connected: String?, status: String?) {
        super.onRoomInfo(joined, mute, connected, status)
    }

    override fun onSdkError(rtcType: JQSDKType, code: Int, error: String?) {
        // Engine-level errors go to onRtcError together with the SDK type, kept apart from
        // onError, which carries only a code and a message.
        rtcCallback?.onRtcError(rtcType, code, error)
    }
}
