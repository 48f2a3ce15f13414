/*
 * Receives RTC SDK events through both RtcEventCallback and RtcListener and forwards some of them
 * to one registered RtcCallback. Callers register that callback through setListener on the shared
 * instance from getInstance. Errors, SDK errors and disconnects go to the callback, and volume
 * levels go to the RoomViewModel. The remaining events run the interface defaults or are dropped.
 */
package app.taltetor

import app.family.attach.RtcCallback
import app.media.utils.RoomViewModel
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.rtc.RtcEventCallback
import com.lannevel.lib.avchat.tencent.room.RtcListener
import com.lannevel.poros.PorosApplication
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

class RtcEventDispatcher : RtcEventCallback, RtcListener {
    /**
     * Weak, so the dispatcher does not keep the callback alive. Once it is collected or cleared,
     * get() yields null and the ?. chains drop the event.
     */
    private var listener: WeakReference<RtcCallback>? = null
    private val counter = AtomicInteger(0)

    override fun onError(code: Int, message: String?) {
        listener?.get()?.onError(code, message)
    }

    override fun onWarning(code: Int, message: String?) {}

    override fun onUserLeft(userId: String?) {
        listener?.get()?.onUserJoined(userId)
    }

    override fun onEnterRoom(result: Int) {
        // super<...> chooses which interface's default runs for the overridden methods that
        // delegate this way.
        super<RtcListener>.onEnterRoom(result)
    }

    override fun onExitRoom(reason: Int) {
        super<RtcListener>.onExitRoom(reason)
    }

    override fun onLeaveChannel(code: Int) {
        super<RtcEventCallback>.onLeaveChannel(code)
    }

    override fun onUserMicrophoneMute(uid: String?, muted: Boolean) {
        super<RtcListener>.onUserMicrophoneMute(uid, muted)
    }

    override fun onRecvCustomCmdMsg(userId: String?, cmdId: Int, seq: Int, data: ByteArray?) {
        super<RtcListener>.onRecvCustomCmdMsg(userId, cmdId, seq, data)
    }

    override fun onCapturedRawAudioFrame(
        data: ByteArray?,
        sampleRate: Int,
        channel: Int,
        timestamp: Long,
        extraData: ByteArray?
    ) {

    }

    override fun onTryToReconnect() {

    }

    override fun onConnectionLost() {

    }

    override fun onConnectionRecovery() {

    }

    /**
     * Runs the RtcEventCallback default first and then notifies the callback, which does not
     * receive the reason.
     */
    override fun onDisconnect(reason: Int) {
        super<RtcEventCallback>.onDisconnect(reason)
        listener?.get()?.onDisconnect()
    }

    override fun onSdkError(rtcType: JQSDKType, errorCode: Int, message: String?) {
        listener?.get()?.onRtcError(rtcType, errorCode, message)
    }

    /**
     * Publishes the map through userVolumes of the RoomViewModel fetched from the application
     * instance.
     */
    override fun onVolumeIndication(userVolumes: Map<String, Int>) {
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).userVolumes.value =
            userVolumes
    }

    override fun onDebugLog(message: String?) {

    }

    override fun onRemoteUserEnterRoom(uid: String?) {
        super<RtcListener>.onRemoteUserEnterRoom(uid)
    }

    override fun onSwitchRole(code: Int, message: String?) {
        super<RtcListener>.onSwitchRole(code, message)
    }

    override fun onRemoteUserLeaveRoom(uid: String?, reason: Int) {
        super<RtcListener>.onRemoteUserLeaveRoom(uid, reason)
    }

    fun setListener(listener: RtcCallback?) {
        // Passing null clears the registration.
        this.listener = if (listener != null) WeakReference(listener) else null
    }

    companion object {
        private var instance: RtcEventDispatcher? = null

        /**
         * Synchronized on the companion, so two threads calling at the same time cannot create two
         * instances.
         */
        @Synchronized
        fun getInstance(): RtcEventDispatcher {
            if (instance == null) {
                instance = RtcEventDispatcher()
            }
            return instance!!
        }
    }
}
