package app.room

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Plays one voice clip at a time: the clip's file or address, a countdown of its seconds, and an
 * SVGA animation on the view that shows it while it plays. Starting a clip stops the one before.
 */
class AudioPlayerHelper {

    /** What a caller hears from its clip; each method has a no-op default. */
    interface PlayCallback {
        fun onStart(path: String?) {}
        /** Each second: the seconds left. */
        fun onTick(remainingSeconds: Int, filePath: String?) {}
        /** Each second: the seconds played. */
        fun onProgress(seconds: Int, path: String?) {}
        /** The clip played to its end. */
        fun onFinish(filePath: String?) {}
        /** The clip was stopped; next tells whether another clip follows (false) or not (true). */
        fun onStop(path: String?, completed: Boolean) {}
    }

    private val handler = Handler(Looper.getMainLooper())
    private var player: MediaPlayer? = null
    private var playingPath: String? = null
    private var animView: ImageView? = null
    private var callback: PlayCallback? = null
    private var totalSeconds = 0

    /** Seconds left of the clip that plays, 0 when none plays. */
    var remainingCount = 0
        private set

    private val ticker = object : Runnable {
        override fun run() {
            if (playingPath == null) return
            remainingCount = (remainingCount - 1).coerceAtLeast(0)
            callback?.onTick(remainingCount, playingPath)
            callback?.onProgress(totalSeconds - remainingCount, playingPath)
            if (remainingCount > 0) handler.postDelayed(this, 1000)
        }
    }

    fun isPlayingUrl(path: String?): Boolean = path != null && path == playingPath

    fun play(view: ImageView?, path: String?, fromNetwork: Boolean, seconds: Int, svgaAsset: String?, callback: PlayCallback?) {
        stop(false)
        if (path.isNullOrEmpty()) return
        this.callback = callback
        playingPath = path
        totalSeconds = seconds
        remainingCount = seconds
        animView = view
        if (view is SVGAImageView && svgaAsset != null) {
            SVGAParser(view.context).decodeFromAssets(svgaAsset, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    if (animView === view) {
                        view.setVideoItem(videoItem)
                        view.startAnimation()
                    }
                }

                override fun onError() {}
            })
        }
        player = MediaPlayer().apply {
            setOnCompletionListener { finish() }
            setOnErrorListener { _, _, _ -> stop(true); true }
            try {
                setDataSource(path)
                prepare()
                start()
            } catch (e: Exception) {
                stop(true)
                return
            }
        }
        callback?.onStart(path)
        handler.postDelayed(ticker, 1000)
    }

    private fun finish() {
        val path = playingPath
        val cb = callback
        reset()
        cb?.onFinish(path)
    }

    /** Stops the clip that plays; next is handed to the clip's onStop. */
    fun stop(next: Boolean) {
        val path = playingPath ?: return
        val cb = callback
        reset()
        cb?.onStop(path, next)
    }

    /** A sound with no animation and no countdown (a gift's effect sound). */
    fun play2(path: String?) = play(null, path, false, 0, "", null)

    /** Stops the sound that plays (play2's). */
    fun stopAnim() = stop(true)

    /** The same stop, under the name the message lists call. */
    fun stop2(next: Boolean) = stop(next)

    /** Stops the animation on view if it shows the clip that plays. */
    fun stopAnimFor(view: ImageView?) {
        if (view != null && view === animView) (view as? SVGAImageView)?.stopAnimation()
    }

    fun release() {
        stop(true)
    }

    /** Stops the clip that plays, as the greeting's voice preview toggles it; playing it again starts it over. */
    fun pause() = stop(false)

    private fun reset() {
        handler.removeCallbacks(ticker)
        (animView as? SVGAImageView)?.stopAnimation()
        animView = null
        player?.release()
        player = null
        playingPath = null
        callback = null
        remainingCount = 0
    }
}
