/*
 * Wraps an NELivePlayer instance and turns its callbacks into calls on registered
 * PlayerEventListener objects. start() sets the state to PREPARING and posts startPrepare to a
 * worker handler thread. That creates or reuses the player, applies the BufferOptions settings and
 * listeners through applyPlayerSettings, and calls prepareAsync. Player callbacks go through
 * companion functions that update fields and notify a snapshot of the listener list, usually by
 * posting to the main-looper uiHandler. Access to the native player is guarded by playerLock.
 * setState and setDisplaySurface lock on the instance, and the code takes playerLock first and the
 * instance lock second.
 */
package player

import android.content.Context
import android.os.Handler
import android.view.Surface
import app.cloud.log.Reporter
import app.player.log.PlayerLog
import app.runtime.CrashReporter
import com.lannevel.lib.avchat.netease.player.core.view.RenderView
import com.lannevel.lib.avchat.netease.player.sdk.LivePlayer
import com.lannevel.lib.avchat.netease.player.sdk.model.VideoScaleMode
import com.netease.neliveplayer.sdk.NELivePlayer
import com.netease.neliveplayer.sdk.NEMediaDataSource
import com.netease.neliveplayer.sdk.model.NEAudioPcmConfig
import java.io.IOException
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import player.core.BasePlayer
import player.core.PlaybackListener
import player.core.PlayerEventListener
import player.model.AutoRetryConfig
import player.model.BufferOptions
import player.model.MediaInfoEvent
import player.model.StateInfo
import thread.pool.HandlerThreadPool

/**
 * 直播播放器
 *
 * */
abstract class BaseLivePlayer(context: Context, config: BufferOptions?) : BasePlayer() {

    /**
     * Registered event listeners, filled by setSurface; notifications iterate over a copy from
     * copyListeners, never over this list directly.
     */
    private val listeners: MutableList<PlayerEventListener>
    private var context: Context
    private lateinit var uiHandler: Handler
    private var config: BufferOptions? = null
    private var videoWidth = 0
    private var videoHeight = 0
    private var sarNum = 0
    private var sarDen = 0
    /**
     * The native player; null until startPrepare creates it and again after release. Almost every
     * access checks for null while holding playerLock.
     */
    @JvmField
    var player: NELivePlayer? = null
    /**
     * Monitor guarding the native player and the calls that register listeners on it; it is
     * separate from the instance monitor used by setState and setDisplaySurface.
     */
    private val playerLock = Any()
    /**
     * Last cause code passed to setState; setState decides whether a new cause may replace it, and
     * notifyStateChanged sends it to listeners with each state.
     */
    private var errorCode = 0
    private var scaleMode: VideoScaleMode?
    private var renderView: RenderView? = null
    private var workHandler: Handler? = null
    private var vodTimer: Timer? = null
    private var vodTimerTask: TimerTask? = null
    /**
     * Counts VOD timer ticks so reportVodProgress logs only every tenth tick; it is reset to 0
     * whenever the timer starts or stops.
     */
    private var vodTickCount = 0
    private var dataSourceUrl: String? = null
    /**
     * When non-null, this is used as the data source in place of dataSourceUrl.
     */
    private var dataSource: NEMediaDataSource? = null
    private var autoRetryConfig: AutoRetryConfig? = null
    /**
     * If this is a BaseLivePlayer, applyPlayerSettings syncs this player's clock to its native
     * player.
     */
    private var syncMasterPlayer: LivePlayer? = null
    /**
     * Seek target applied once in onPlayerPrepared, then set back to 0; only values above 0
     * trigger a seek.
     */
    private var pendingSeekPosition: Long = 0
    /**
     * Audio track applied once in onPlayerPrepared; -1 means none is pending.
     */
    private var pendingAudioTrack = -1
    private var currentSyncTimestampListener: NELivePlayer.OnCurrentSyncTimestampListener? = null
    private var currentPositionListener: NELivePlayer.OnCurrentPositionListener? = null
    private var currentRealTimeListener: NELivePlayer.OnCurrentRealTimeListener? = null
    private var subtitleListener: NELivePlayer.OnSubtitleListener? = null
    private var currentSyncContentListener: NELivePlayer.OnCurrentSyncContentListener? = null
    private var audioPcmConfig: NEAudioPcmConfig? = null
    private var audioFrameFilterListener: NELivePlayer.OnAudioFrameFilterListener? = null
    private var videoFormat = 0
    private var videoFrameFilterListener: NELivePlayer.OnVideoFrameFilterListener? = null
    private var realTimeInterval: Long = 0
    /**
     * Set true by reset() and false after prepareAsync, so start() does not reset a player that
     * has already been reset.
     */
    @JvmField
    var resetPending = AtomicBoolean(false)
    /**
     * Last values posted by the position, real-time and sync-timestamp callbacks; a callback
     * carrying the same value again is dropped. Each starts at 0, so a first report of 0 is also
     * dropped.
     */
    private var lastPositionReported: Long = 0
    private var lastRealTimeReported: Long = 0
    private var syncTimestampInterval: Long = 0
    private var lastSyncTimestampReported: Long = 0
    /**
     * Current lifecycle state, checked by start() to choose between resume, ignore and a full
     * prepare.
     */
    private var state: LivePlayer.STATE? = null

    /**
     * Keeps the player's output surface in step with the render view: a created surface is
     * attached, a destroyed one is replaced by null so the player stops drawing to it.
     */
    private val surfaceCallback = object : RenderView.RenderCallback {
        override fun onSurfaceChanged(surface: Surface?, format: Int, width: Int, height: Int) {
            PlayerLog.logPlayerInfo("on surface changed, width=$width, height=$height, format=$format")
        }

        override fun onSurfaceCreated(surface: Surface?) {
            PlayerLog.logPlayerInfo("on surface created")
            setDisplaySurface(surface)
        }

        override fun onSurfaceDestroyed(surface: Surface?) {
            PlayerLog.logPlayerInfo("on surface destroyed")
            setDisplaySurface(null)
        }

    }
    /**
     * Each listener below forwards the native callback to a companion function, passing this
     * instance so the function can reach private state.
     */
    private val videoSizeListener = NELivePlayer.OnVideoSizeChangedListener { mp, width, height, sarNum, sarDen ->
        onVideoSizeChanged(this, mp, width, height, sarNum, sarDen)
    }
    private val preparedListener = NELivePlayer.OnPreparedListener { mp -> onPlayerPrepared(this, mp) }
    private val completionListener = NELivePlayer.OnCompletionListener { mp -> handleCompletion(this, mp) }
    private val errorListener = NELivePlayer.OnErrorListener { mp, what, extra -> onPlayerError(this, mp, what, extra) }
    private val infoListener = NELivePlayer.OnInfoListener { mp, what, extra -> onPlayerInfo(this, mp, what, extra) }
    private val bufferingListener = NELivePlayer.OnBufferingUpdateListener { mp, percent ->
        onBufferingUpdate(this, mp, percent)
    }
    private val httpResponseListener = NELivePlayer.OnHttpResponseInfoListener { code, header ->
        onHttpResponse(this, code, header)
    }
    private val positionListener = NELivePlayer.OnCurrentPositionListener { position ->
        onPositionChanged(this, position)
    }
    private val realTimeListener = NELivePlayer.OnCurrentRealTimeListener { realTime ->
        onRealTimeChanged(this, realTime)
    }
    private val syncTimestampListener = NELivePlayer.OnCurrentSyncTimestampListener { timestamp ->
        onSyncTimestampChanged(this, timestamp)
    }
    private val seekCompleteListener = NELivePlayer.OnSeekCompleteListener { mp -> onSeekComplete(this, mp) }
    private val decryptionListener = NELivePlayer.OnDecryptionListener { status -> onDecryptionEvent(this, status) }

    /**
     * 设置渲染控件。
     *
     * @param renderView 渲染控件，如果为null，则清除原有的渲染控件
     * @param mode  视频缩放模式
     * */
    override fun setScaleMode(renderView: RenderView?, mode: VideoScaleMode?) {
        // Order matters: the old view's callback is removed first, so a replaced view can no
        // longer change this player's surface. A null view clears the surface and keeps the old
        // scale mode. Otherwise the view is set up, gets the callback, receives the known video
        // size, and its current surface is attached. That surface may still be null until
        // onSurfaceCreated arrives.
        PlayerLog.logPlayerInfo("setup render view, view=$renderView")
        if (this.renderView !== renderView) {
            this.renderView?.setCallback(null)
        }
        if (renderView == null) {
            this.renderView = null
            setDisplaySurface(null)
            return
        }
        this.renderView = renderView
        scaleMode = mode
        this.renderView!!.onSetupRenderView()
        this.renderView?.setCallback(surfaceCallback)
        applyVideoSize()
        setDisplaySurface(this.renderView!!.getSurface())
    }

    /**
     * Despite its name, this adds or removes an event listener. A null listener is ignored, and
     * adding one already present does nothing, so each listener is notified once per event.
     */
    override fun setSurface(listener: PlayerEventListener?, enabled: Boolean) {
        if (listener == null) return
        if (enabled) {
            if (!listeners.contains(listener)) listeners.add(listener)
        } else {
            listeners.remove(listener)
        }
    }

    /**
     * 设置自动重连的配置信息。
     *
     * @param options 重连配置信息
     */
    override fun setOptions(options: AutoRetryConfig?) {
        // Stored so applyPlayerSettings can pass it to a player created later; also pushed to the
        // current player if there is one.
        synchronized(playerLock) {
            autoRetryConfig = options
            player?.setAutoRetryConfig(autoRetryConfig)
            PlayerLog.logPlayerInfo("set auto retry config: $autoRetryConfig")
        }
    }

    /**
     * Snapshot of the listeners, so a listener that adds or removes listeners during a
     * notification does not change the list being iterated.
     */
    private fun copyListeners(): List<PlayerEventListener> {
        val list: MutableList<PlayerEventListener> = ArrayList(listeners.size)
        list.addAll(listeners)
        return list
    }

    /**
     * Locks on the instance, so callers already holding playerLock keep the lock order playerLock
     * then instance.
     */
    @Synchronized
    fun setState(state: LivePlayer.STATE, cause: Int) {
        this.state = state
        // 已有的播放器错误码不会被外部原因码覆盖
        if (cause >= -10000 || errorCode == 0 || errorCode < -10000) {
            this.errorCode = cause
        } else {
            PlayerLog.logPlayerInfo("player error code=$errorCode, new cause code=$cause, never replace error code!")
        }
        PlayerLog.logPlayerInfo("player state changed to " + state + if (errorCode != 0) ", cause code=$errorCode" else "")
        // The state is captured now, but notifyStateChanged reads errorCode when the posted task
        // runs on the main looper.
        uiHandler.post { notifyStateChanged(this@BaseLivePlayer, state) }
    }

    /**
     * 设置是否静音。
     *
     * @param muted 是：静音；否：非静音
     */
    override fun setMuted(muted: Boolean) {
        // Does nothing while no native player exists; the value is not stored for a player created
        // later.
        synchronized(playerLock) {
            if (player != null) {
                player!!.setMute(muted)
                PlayerLog.logPlayerInfo("set mute $muted")
            }
        }
    }

    /**
     * 设置播放音量。
     *
     * @param volume 音量值
     */
    override fun setVolume(volume: Float) {
        synchronized(playerLock) {
            if (player != null) {
                player!!.setVolume(volume)
                PlayerLog.logPlayerInfo("set volume $volume")
            }
        }
    }

    /**
     * 设置当前同步内容时间回调。
     *
     * @param listener content [NELivePlayer.OnCurrentSyncContentListener]
     * @param enabled 为false时清除监听器
     */
    override fun setCurrentSyncContentListener(
        listener: NELivePlayer.OnCurrentSyncContentListener?, enabled: Boolean) {
        // Enabling with a null listener is ignored; disabling clears the stored listener whatever
        // is passed, and either way the result is pushed to the current player.
        if (enabled && listener == null) {
            return
        }
        currentSyncContentListener = if (enabled) listener else null
        applyCurrentContentListener()
    }

    /**
     * Registers the stored content listener on the current player, or clears it when none is
     * stored; applyPlayerSettings calls this again for each newly prepared player.
     */
    private fun applyCurrentContentListener() {
        synchronized(playerLock) {
            if (player != null) {
                if (currentSyncContentListener != null) {
                    player!!.setOnCurrentSyncContentListener(currentSyncContentListener)
                    PlayerLog.logPlayerInfo("set on current content time listener=$currentSyncContentListener")
                } else {
                    player!!.setOnCurrentSyncContentListener(null)
                    PlayerLog.logPlayerInfo("set on current content time listener=null")
                }
            }
        }
    }

    /**
     * Returns -1 when no player exists and 0 after registering or clearing the audio frame filter
     * with the stored PCM config.
     */
    private fun applyAudioFrameFilter(): Int {
        synchronized(playerLock) {
            if (null == player) return -1
            if (audioFrameFilterListener != null) {
                player!!.setOnAudioFrameFilterListener(audioPcmConfig, audioFrameFilterListener)
                PlayerLog.logPlayerInfo("set on audioFrame filter listener=" + audioFrameFilterListener +
                        ", audioPcmConfig=" + audioPcmConfig)
            } else {
                player!!.setOnAudioFrameFilterListener(null, null)
                PlayerLog.logPlayerInfo("set on audioFrame filter listener=null")
            }
        }
        return 0
    }

    /**
     * Same contract as applyAudioFrameFilter; clearing passes format 0 with a null listener.
     */
    private fun applyVideoFrameFilter(): Int {
        synchronized(playerLock) {
            if (null == player) return -1
            if (videoFrameFilterListener != null) {
                player!!.setOnVideoFrameFilterListener(videoFormat, videoFrameFilterListener)
                PlayerLog.logPlayerInfo("set on videoFrame filter listener=" + videoFrameFilterListener +
                        ", videoFormat=" + videoFormat)
            } else {
                player!!.setOnVideoFrameFilterListener(0, null)
                PlayerLog.logPlayerInfo("set on videoFrame filter listener=null")
            }
        }
        return 0
    }

    /**
     * The internal realTimeListener is registered only when an outside listener exists and the
     * interval is positive; it removes duplicates and forwards on the main looper. Otherwise the
     * callback is cleared with interval 0.
     */
    private fun applyRealTimeListener() {
        synchronized(playerLock) {
            if (player != null) {
                if (currentRealTimeListener != null && realTimeInterval > 0) {
                    player!!.setOnCurrentRealTimeListener(realTimeInterval, realTimeListener)
                    PlayerLog.logPlayerInfo("set on current sync time listener=$currentSyncTimestampListener" +
                            ", interval=" + syncTimestampInterval)
                } else {
                    player!!.setOnCurrentRealTimeListener(0, null)
                    PlayerLog.logPlayerInfo("set on current sync time listener=null")
                }
            }
        }
    }

    /**
     * Same rule as applyRealTimeListener: an outside listener and a positive syncTimestampInterval
     * are both needed, otherwise the callback is cleared.
     */
    private fun applySyncTimestampListener() {
        synchronized(playerLock) {
            if (player != null) {
                if (currentSyncTimestampListener != null && syncTimestampInterval > 0) {
                    player!!.setOnCurrentSyncTimestampListener(syncTimestampInterval, syncTimestampListener)
                    PlayerLog.logPlayerInfo("set on current sync time listener=$currentSyncTimestampListener" +
                            ", interval=" + syncTimestampInterval)
                } else {
                    player!!.setOnCurrentSyncTimestampListener(0, null)
                    PlayerLog.logPlayerInfo("set on current sync time listener=null")
                }
            }
        }
    }

    /**
     * Stops any earlier timer first so that only one ticker runs. The new one fires
     * reportVodProgress on its own named timer thread, first after 1000 ms and then every 1000 ms.
     */
    private fun startVodTimer() {
        stopVodTimer(true)
        vodTickCount = 0
        vodTimer = Timer(TICKER_TIMER_NAME)
        vodTimerTask = object : TimerTask() {
            override fun run() {
                reportVodProgress()
            }
        }
        vodTimer!!.scheduleAtFixedRate(vodTimerTask, 1000, 1000)
        PlayerLog.logPlayerInfo("start vod timer...")
    }

    /**
     * Cancels the task and the timer and purges cancelled tasks; quiet only suppresses the log
     * line.
     */
    private fun stopVodTimer(quiet: Boolean) {
        if (vodTimerTask != null) {
            vodTimerTask!!.cancel()
        }
        vodTimerTask = null
        if (vodTimer != null) {
            vodTimer!!.cancel()
        }
        if (vodTimer != null) {
            vodTimer!!.purge()
        }
        vodTimer = null
        vodTickCount = 0
        if (!quiet) {
            PlayerLog.logPlayerInfo("stop vod timer!")
        }
    }

    /**
     * Runs on the timer thread. The values stay -1 when no player exists, and progress is posted
     * only when the position is at least 0 and the duration is positive, so notifyProgress never
     * divides by zero.
     */
    private fun reportVodProgress() {
        var currentPosition: Long = -1
        var duration: Long = -1
        var cached: Long = -1
        synchronized(playerLock) {
            if (player != null) {
                currentPosition = player!!.currentPosition
                duration = player!!.duration
                cached = player!!.playableDuration
            }
        }
        // Post-increment: ticks 0, 10, 20 and so on log, which is every ten seconds at the
        // one-second period.
        if (vodTickCount++ % 10 == 0) {
            PlayerLog.logPlayerInfo("on vod ticker timer, progress=" + currentPosition + "/" + duration +
                    ", cached=" + cached)
        }
        if (currentPosition >= 0 && duration > 0) {
            uiHandler.post(Runnable {
                notifyProgress(this@BaseLivePlayer,
                        currentPosition, duration, cached)
            })
        }
    }

    /**
     * Width and height stay 0 until the first size callback, so nothing is sent to the view before
     * then.
     */
    private fun applyVideoSize() {
        if (videoWidth == 0 || videoHeight == 0) {
            return
        }
        if (renderView != null) {
            renderView!!.setVideoSize(videoWidth, videoHeight, sarNum, sarDen, scaleMode)
        }
    }

    /**
     * Locks on the instance, not playerLock; with no player the surface is not stored, and
     * updateRenderView attaches it once a player exists.
     */
    @Synchronized
    private fun setDisplaySurface(surface: Surface?) {
        if (player != null) {
            player!!.setSurface(surface)
            PlayerLog.logPlayerInfo("set player display surface=$surface")
        }
    }

    /**
     * Gives a label for the info codes listed and the number as text for any other code, for
     * example 1001 gives "1001"; used only in the Reporter line of onPlayerInfo.
     */
    private fun infoCodeName(what: Int): String {
        return when (what) {
            901 -> "NELP_NET_DECODE_BAD"
            701 -> "\u6807\u8bc6\u7f13\u51b2\u5f00\u59cb"
            702 -> "\u6807\u8bc6\u7f13\u51b2\u7ed3\u675f"
            801 -> "\u6807\u8bc6\u7f51\u7edc\u72b6\u6001\u6bd4\u8f83\u5dee"
            3 -> "\u6807\u8bc6\u89c6\u9891\u7b2c\u4e00\u5e27\u663e\u793a"
            10002 -> "\u6807\u8bc6\u97f3\u9891\u7b2c\u4e00\u5e27\u663e\u793a"
            900 -> "NELP_AUDIO_VIDEO_UN_SYNC"
            1101 -> "NELP_DECRYPTION_SUCCESS"
            else -> "" + what
        }
    }

    /**
     * Hook run at the end of release(), after the native player is freed.
     */
    abstract fun onRelease()

    /**
     * Hook run by start() after the state becomes PREPARING and before startPrepare is posted to
     * the worker.
     */
    abstract fun onPrepare()

    companion object {
        private const val TICKER_TIMER_NAME = "NIM_VOD_TICKER_TIMER"
        private const val THREAD_NAME = "LIVE_PLAYER"

        // Gives the worker-thread lambda in start() access to the private instance method.
        private fun startPrepare(player: BaseLivePlayer) {
            player.startPrepare()
        }

        // Runs under playerLock and does nothing if release cleared the player meanwhile. It sets
        // PREPARED, starts playback unless config.mirror is set, and applies the pending seek and
        // audio track once. The VOD timer starts only for a positive duration. The media info
        // event is sent through onError2 directly on the calling thread, not posted.
        private fun onPlayerPrepared(player: BaseLivePlayer, mp: NELivePlayer) {
            PlayerLog.logPlayerInfo("on player prepared!")
            synchronized(player.playerLock) {
                if (player.player != null) {
                    player.setState(LivePlayer.STATE.PREPARED, 0)
                    val nePlayer = player.player
                    if (!player.config!!.mirror) {
                        nePlayer!!.start()
                    }
                    if (player.pendingSeekPosition > 0) {
                        nePlayer!!.seekTo(player.pendingSeekPosition)
                        player.pendingSeekPosition = 0
                    }
                    if (player.pendingAudioTrack != -1) {
                        nePlayer!!.setSelectedAudioTrack(player.pendingAudioTrack)
                        player.pendingAudioTrack = -1
                    }
                    PlayerLog.logPlayerInfo("player start...")
                    val mediaInfo = nePlayer!!.getMediaInfo()
                    val duration = nePlayer.duration
                    val event = MediaInfoEvent(mediaInfo, duration)
                    if (nePlayer.duration > 0) {
                        player.startVodTimer()
                    }
                    try {
                        for (listener in player.copyListeners()) {
                            listener.onError2(event)
                        }
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }
            }
        }

        // The update is skipped only when the stored size equals the size the player now reports
        // and either the aspect ratio is unchanged or the new one has a non-positive part.
        // Example: stored 1280x720 with 1:1, callback 1280x720 with 0:0, is ignored; the same size
        // with 4:3 is applied.
        private fun onVideoSizeChanged(player: BaseLivePlayer, mp: NELivePlayer,
            width: Int, height: Int, sarNum: Int, sarDen: Int) {
            if (player.videoWidth == mp.videoWidth && player.videoHeight == mp.videoHeight) {
                if ((player.sarNum == sarNum && player.sarDen == sarDen)
                    || sarNum <= 0 || sarDen <= 0) return
            }
            player.videoWidth = width
            player.videoHeight = height
            player.sarNum = sarNum
            player.sarDen = sarDen
            PlayerLog.logPlayerInfo("on video size changed, width=" + player.videoWidth
                + ", height=" + player.videoHeight + ", sarNum=" + player.sarNum + ", sarDen=" + player.sarDen)
            player.applyVideoSize()
        }

        // Only PlaybackListener instances get progress. The percentage is position*100/duration,
        // e.g. 30000 of 120000 gives 25.0; the caller guarantees duration is positive.
        private fun notifyProgress(
            player: BaseLivePlayer, position: Long, duration: Long, cached: Long) {
            try {
                for (listener in player.copyListeners()) {
                    if (listener is PlaybackListener) {
                        listener.onProgressUpdate(position, duration,
                            position * 100.0f / duration, cached)
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        // Listeners hear of completion first; the player is then reset, which stops the timer, and
        // the state becomes STOPPED with cause -10104.
        private fun handleCompletion(player: BaseLivePlayer, mp: NELivePlayer) {
            PlayerLog.logPlayerInfo("on player completion!")
            try {
                for (listener in player.copyListeners()) {
                    if (listener is PlaybackListener) {
                        listener.onCompletion()
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            player.reset()
            player.setState(LivePlayer.STATE.STOPPED, -10104)
        }

        // Resets the player, posts the error pair to listeners, and stores what as the cause code
        // in the ERROR state; it always returns true.
        private fun onPlayerError(player: BaseLivePlayer, mp: NELivePlayer,
                                  what: Int, extra: Int): Boolean {
            PlayerLog.logError("on player error!!! what=$what, extra=$extra")
            player.reset()
            player.uiHandler.post { notifyError(player, what, extra) }
            player.setState(LivePlayer.STATE.ERROR, what)
            return true
        }

        // The error pair is delivered to each listener through onVideoSizeChanged(what, extra).
        private fun notifyError(player: BaseLivePlayer, what: Int, extra: Int) {
            try {
                for (listener in player.copyListeners()) {
                    listener.onVideoSizeChanged(what, extra)
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        // Each code is logged to Reporter, then the matching listener call is made, as the log
        // lines name them. Codes 3 and 10002 both move the state to PLAYING. A listener exception
        // stops the loop for the remaining listeners, and the method always returns false.
        private fun onPlayerInfo(player: BaseLivePlayer, mp: NELivePlayer,
                                 what: Int, extra: Int): Boolean {
            Reporter.log("NELivePlayer onInfoListener status:" + what +
                " statusMsg:" + player.infoCodeName(what) + " msg:" + extra)
            try {
                when (what) {
                    701 -> {
                        PlayerLog.logPlayerInfo("on player info: buffering start")
                        for (listener in player.copyListeners()) {
                            listener.onRelease()
                        }
                    }
                    702 -> {
                        PlayerLog.logPlayerInfo("on player info: buffering end")
                        for (listener in player.copyListeners()) {
                             listener.onFirstFrame()
                        }
                    }
                    900 -> {
                        PlayerLog.logPlayerInfo("on player info: audio video un sync")
                        for (listener in player.copyListeners()) {
                            if (listener is PlaybackListener) {
                                listener.onResume()
                            }
                        }
                    }
                    10002 -> {
                        PlayerLog.logPlayerInfo("on player info: first audio rendered")
                        player.setState(LivePlayer.STATE.PLAYING, 0)
                        for (listener in player.copyListeners()) {
                            listener.onBufferStart()
                        }
                    }
                    801 -> {
                        PlayerLog.logPlayerInfo("on player info: network state bad tip")
                        for (listener in player.copyListeners()) {
                            if (listener is PlaybackListener) {
                                listener.onSeekComplete()
                            }
                        }
                    }
                    3 -> {
                        PlayerLog.logPlayerInfo("on player info: first video rendered")
                        player.setState(LivePlayer.STATE.PLAYING, 0)
                        for (listener in player.copyListeners()) {
                            listener.onPrepared()
                        }
                    }
                    1001 -> {
                        PlayerLog.logPlayerInfo("on player info: hardware decoder opened")
                        for (listener in player.copyListeners()) {
                            listener.onRetry(extra)
                        }
                    }
                    else -> PlayerLog.logPlayerInfo("on player info: what=$what, extra=$extra")
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            return false
        }

        // Forwards the percent to every listener as onNetworkStatus.
        private fun onBufferingUpdate(player: BaseLivePlayer, mp: NELivePlayer, percent: Int) {
            PlayerLog.logInfo("on buffering update, percent=$percent")
            try {
                for (listener in player.copyListeners()) {
                    listener.onNetworkStatus(percent)
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        // Passes the response code and header text to every listener.
        private fun onHttpResponse(player: BaseLivePlayer, code: Int, header: String) {
            PlayerLog.logPlayerInfo("onHttpResponseInfo，code：$code，header：$header")
            try {
                for (listener in player.copyListeners()) {
                    listener.onHttpResponseInfo(code, header)
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        // Runs on the player's callback thread: it drops the value when no outside listener is set
        // or it repeats the last one. Example: 5000, 5000, 6000 post two ticks.
        private fun onPositionChanged(player: BaseLivePlayer, position: Long) {
            if (player.currentPositionListener == null) {
                return
            }
            if (player.lastPositionReported == position) {
                return
            }
            player.uiHandler.post { onPositionTick(player, position) }
            player.lastPositionReported = position
        }

        // The listener is checked again on the main looper because it may have been cleared after
        // the tick was posted.
        private fun onPositionTick(player: BaseLivePlayer, position: Long) {
            try {
                if (player.currentPositionListener != null) {
                    player.currentPositionListener!!.onCurrentPosition(position)
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        // Same duplicate removal as onPositionChanged, for real time.
        private fun onRealTimeChanged(player: BaseLivePlayer, realTime: Long) {
            if (player.currentRealTimeListener == null) {
                return
            }
            if (player.lastRealTimeReported == realTime) {
                return
            }
            player.uiHandler.post { onRealTimeTick(player, realTime) }
            player.lastRealTimeReported = realTime
        }

        // Checks the listener again on the main looper before calling it.
        private fun onRealTimeTick(player: BaseLivePlayer, realTime: Long) {
            try {
                if (player.currentRealTimeListener != null) {
                    player.currentRealTimeListener!!.onCurrentRealTime(realTime)
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        // Same duplicate removal as onPositionChanged, for sync timestamps.
        private fun onSyncTimestampChanged(player: BaseLivePlayer, timestamp: Long) {
            if (player.currentSyncTimestampListener == null) {
                return
            }
            if (player.lastSyncTimestampReported == timestamp) {
                return
            }
            player.uiHandler.post { onSyncTimestampTick(player, timestamp) }
            player.lastSyncTimestampReported = timestamp
        }

        // Checks the listener again on the main looper before calling it.
        private fun onSyncTimestampTick(player: BaseLivePlayer, timestamp: Long) {
            try {
                if (player.currentSyncTimestampListener != null) {
                    player.currentSyncTimestampListener!!.onCurrentSyncTimestamp(timestamp)
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        // Only PlaybackListener instances are told, through onPause, when a seek completes.
        private fun onSeekComplete(player: BaseLivePlayer, mp: NELivePlayer) {
            PlayerLog.logPlayerInfo("on seek completed")
            try {
                for (listener in player.copyListeners()) {
                    if (listener is PlaybackListener) {
                        listener.onPause()
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        // Logged here and posted to the main looper, where notifyDecryption reaches
        // PlaybackListener instances only.
        private fun onDecryptionEvent(player: BaseLivePlayer, status: Int) {
            PlayerLog.logPlayerInfo("on decryption: $status")
            player.uiHandler.post { notifyDecryption(player, status) }
        }

        // Every listener receives the same state with the errorCode as it stands when this runs.
        private fun notifyStateChanged(player: BaseLivePlayer, state: LivePlayer.STATE) {
            try {
                for (listener in player.copyListeners()) {
                    listener.onStateChanged(StateInfo(state, player.errorCode))
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        // Used by restartPlayback; onPlayerPrepared sends the same event inline instead.
        private fun notifyMediaInfo(player: BaseLivePlayer, event: MediaInfoEvent) {
            try {
                for (listener in player.copyListeners()) {
                    listener.onError2(event)
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        // Posted by startPrepare after prepareAsync; every listener gets onBufferEnd.
        private fun notifyPrepareStarted(player: BaseLivePlayer) {
            try {
                for (listener in player.copyListeners()) {
                    listener.onBufferEnd()
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        private fun notifyDecryption(player: BaseLivePlayer, status: Int) {
            try {
                for (listener in player.copyListeners()) {
                    if (listener is PlaybackListener) {
                        listener.onDecryption(status)
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Runs after the property initializers above. initialize swaps a null config for defaults and
     * posts the IDLE notification; listeners is assigned afterwards, which works only because that
     * notification runs later on the main looper.
     */
    init {
        this.context = context
        this.config = config
        initialize(context, config)
        listeners = ArrayList(1)
        state = LivePlayer.STATE.IDLE
        pendingAudioTrack = -1
        scaleMode = VideoScaleMode.FIT
    }

    /**
     * The URL is stored after the primary constructor and init have run; it is read only when
     * applyPlayerSettings sets the data source.
     */
    constructor(context: Context , url: String? ,config: BufferOptions?):this(context , config){
        dataSourceUrl = url
    }

    /**
     * The application context is kept rather than the given one. uiHandler must be set before
     * setState, which posts to it.
     */
    private fun initialize(context: Context, config: BufferOptions?) {
        this.config = config ?: BufferOptions.create()
        this.context = context.applicationContext
        uiHandler = Handler(context.mainLooper)
        PlayerLog.initLog(context)
        CrashReporter.install(context.applicationContext)
        setState(LivePlayer.STATE.IDLE, 0)
    }

    /**
     * Applies the settings, listeners, data source and clock sync to the current player;
     * startPrepare calls it before each prepareAsync, so a reused player gets everything again.
     */
    private fun applyPlayerSettings() {
        if (player == null) return
        /** 缓存策略 */
        player!!.setBufferStrategy(config!!.bufferStrategy.value)
        /** 缓冲区大小 */
        player!!.setBufferSize(config!!.bufferSize)
        /** 硬件解码 */
        player!!.setHardwareDecoder(config!!.lowLatency)
        /** 是否自动播放 */
        player!!.setShouldAutoplay(config!!.mirror)
        // A non-positive maxRetries is replaced by 10 and written back into config, so later
        // prepares also see 10; the value is passed as the playback timeout.
        var timeout = config!!.maxRetries
        if (timeout <= 0) {
            config!!.maxRetries = 10
            timeout = 10
        }
        /** 连接超时时间 */
        player!!.setPlaybackTimeout(timeout)
        /** 设置循环次数 */
        player!!.setLoopCount(config!!.timeout)
        /** 精确seek */
        player!!.setAccurateSeek(config!!.smoothing)
        //尝试重连信息
        player!!.setAutoRetryConfig(autoRetryConfig)
        // 设置监听
        player!!.setOnPreparedListener(preparedListener)
        //设置视频宽高变化的监听
        player!!.setOnVideoSizeChangedListener(videoSizeListener)
        //设置播放完成的监听
        player!!.setOnCompletionListener(completionListener)
        //设置播放错误的监听
        player!!.setOnErrorListener(errorListener)
        //设置缓存变化的监听
        player!!.setOnBufferingUpdateListener(bufferingListener)
        //设置状态变化的监听
        player!!.setOnInfoListener(infoListener)
        //设置seek完成的监听
        player!!.setOnSeekCompleteListener(seekCompleteListener)
        //HTTP 响应的监听
        player!!.setOnHttpResponseInfoListener(httpResponseListener)
        // The optional callbacks go through the same helpers used by the public setters, so a
        // listener set before the player existed is registered now.
        applyAudioFrameFilter()
        applyVideoFrameFilter()
        applyRealTimeListener()

        if (config!!.keepAlive) {
            player!!.setSyncOpen(true)
        }
        applySyncTimestampListener()
        applyCurrentContentListener()
        applySubtitleListener()
        // A failure is only logged; startPrepare still calls prepareAsync afterwards.
        try {
            PlayerLog.logPlayerInfo("set player data source=$dataSourceUrl")
            if (dataSource != null) {
                player!!.setDataSource(dataSource!!)
            } else {
                config!!.retryConfig
                player!!.setDataSource(dataSourceUrl)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            PlayerLog.logError("set player data source error, e=" + e.message)
        }
        // Clock sync is possible only when the master is a BaseLivePlayer, since its native player
        // field is needed.
        if (syncMasterPlayer is BaseLivePlayer) {
            player!!.syncClockTo((syncMasterPlayer as BaseLivePlayer).player)
        }
        // Reattaches an existing surface to a player created or reset since the view was set.
        updateRenderView()
    }

    /**
     * Registers or clears the stored subtitle listener on the current player.
     */
    private fun applySubtitleListener() {
        synchronized(playerLock) {
            if (player != null) {
                if (subtitleListener != null) {
                    player!!.setOnSubtitleListener(subtitleListener)
                    PlayerLog.logPlayerInfo("set on subtitle listener=$subtitleListener")
                } else {
                    player!!.setOnSubtitleListener(null)
                    PlayerLog.logPlayerInfo("set on subtitle listener=null")
                }
            }
        }
    }

    /**
     * Runs on the worker thread. A player left by reset() is reused; one is created only after
     * release or on first use. resetPending is cleared once prepare is under way.
     */
    private fun startPrepare() {
        synchronized(playerLock) {
            // 如果播放器未创建，则创建播放器
            if (null == player) {
                val startTime = System.currentTimeMillis()
                player = NELivePlayer.create()
                PlayerLog.logPlayerInfo("create player=" + player + ", cost=" + (System.currentTimeMillis() - startTime))
            }
            // 设置播放器参数
            applyPlayerSettings()
            // 异步准备
            player!!.prepareAsync()
            resetPending.set(false)
            uiHandler.post(Runnable { notifyPrepareStarted(this@BaseLivePlayer) })
        }
        PlayerLog.logPlayerInfo("player async prepare...")
    }

    /**
     * Paused: resume without preparing again. Preparing: ignore. Otherwise reset any used player
     * that was not already reset, then start a fresh asynchronous prepare.
     */
    override fun start() {
        synchronized(playerLock) {
            // 播放器暂停状态时
            if (player != null && state == LivePlayer.STATE.PAUSED) {
                PlayerLog.logPlayerInfo("player restart...")
                restartPlayback()
                return
            }
            if (player != null && state == LivePlayer.STATE.PREPARING) {
                PlayerLog.logPlayerInfo("player is preparing ...")
                return
            }
            PlayerLog.logPlayerInfo("player async init...")
            if (player != null && state != LivePlayer.STATE.IDLE && !resetPending.get()) {
                PlayerLog.logPlayerInfo("reset current player before async init...")
                reset()
            }
            // The handler is keyed by THREAD_NAME plus hashCode; release() removes it with the
            // same key. If the pool is null, no handler exists and no prepare is posted.
            if (workHandler == null) {
                val pool = HandlerThreadPool.getInstance()
                workHandler = pool?.getHandler(THREAD_NAME + hashCode())
            }
            setState(LivePlayer.STATE.PREPARING, 0)
            onPrepare()
            if (workHandler != null) {
                workHandler!!.post { startPrepare(this@BaseLivePlayer) }
            }
        }
    }

    /**
     * Calls setScaleMode with the same view, so its callback stays and the player gets the view's
     * surface; this happens only when that surface exists.
     */
    private fun updateRenderView() {
        // 重新设置渲染器
        renderView?.let {
            if (it.getSurface() != null) {
                setScaleMode(renderView, scaleMode)
            }
        }
    }

    /**
     * Called from start() while holding playerLock. It resumes playback, sets PLAYING, restarts
     * the VOD timer for a positive duration and posts the media info.
     */
    private fun restartPlayback() {
        val player: NELivePlayer = player ?: return
        player.start()
        updateRenderView()
        setState(LivePlayer.STATE.PLAYING, 0)
        val mediaInfo = player.getMediaInfo()
        val duration = player.duration
        val event = MediaInfoEvent(mediaInfo, duration)
        if (player.duration > 0) {
            startVodTimer()
        }
        uiHandler.post { notifyMediaInfo(this@BaseLivePlayer, event) }
    }

    /**
     * Pending work on the worker handler is removed first so that a queued startPrepare cannot run
     * on a released player. The state becomes STOPPED with cause -10102 last, which setState may
     * refuse to let overwrite an earlier error code.
     */
    override fun release() {
        val startTime = System.currentTimeMillis()
        if (workHandler != null) {
            workHandler!!.removeCallbacksAndMessages(null)
            val pool = HandlerThreadPool.getInstance()
            pool?.removeHandler(THREAD_NAME + hashCode())
            workHandler = null
        }
        stopVodTimer(false)
        synchronized(playerLock) {
            syncMasterPlayer = null
            // 解除渲染控件的回调
            if (null != renderView) {
                renderView!!.setCallback(null)
                setDisplaySurface(null)
            }
            if (null != player) {
                player!!.release()
                player = null
            }
        }
        onRelease()
        PlayerLog.logPlayerInfo("stop && destroy player! cost=" + (System.currentTimeMillis() - startTime))
        setState(LivePlayer.STATE.STOPPED, -10102)
    }

    /**
     * Keeps the native player for reuse by the next startPrepare, and sets resetPending so start()
     * does not reset it again.
     */
    fun reset() {
        stopVodTimer(false)
        synchronized(playerLock) {
            if (null != player) {
                player!!.reset()
                resetPending.set(true)
                PlayerLog.logApp("reset player!")
            }
        }
    }

}
