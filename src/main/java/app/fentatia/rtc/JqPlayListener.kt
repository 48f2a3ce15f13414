/*
 * Adapts player callbacks to an RtcCallback: lifecycle callbacks and errors are only logged, while
 * onStatistics forwards its volume map to the delegate.
 */
package app.fentatia.rtc

import app.cloud.log.Reporter
import app.cloud.sdk.PlayerCallback
import app.family.attach.RtcCallback
import app.utils.LogUtils2
import com.lannevel.lib.avchat.agora.bean.KaraokeSEIJsonData
import player.model.MediaInfoEvent

/**
 * JQ 播放器监听器，转发拉流音量回调
 */
class JqPlayListener(delegate: RtcCallback) : PlayerCallback {

    private var rtcCallback: RtcCallback? = delegate

    override fun onStart() {
        Reporter.log("JQ play onPreparing")
    }

    override fun onVideoInfo(videoInfoEvent: MediaInfoEvent?) {
        Reporter.log("JQ play onPrepared")
    }

    override fun onStop2() {
        Reporter.log("JQ play onFirstVideoRendered")
    }

    override fun onStatistics(pos: Int, data: Map<String, Int>) {
        // The pos argument is dropped and the map goes on unchanged through the one-argument
        // onUserVolumeUpdate, unlike RtcEventListener, which passes a second argument of 0.
        rtcCallback?.onUserVolumeUpdate(data)
    }

    override fun onSeiData(seiData: KaraokeSEIJsonData) {
        super.onSeiData(seiData)
    }

    override fun onError(code: Int, message: String?) {
        LogUtils2.logWithTag("wei", "onError play error code=$code message=$message ")
    }
}
