/*
 * Full-screen video player opened through the router with a video URL and an optional start time.
 * It plays the video with ExoPlayer and, when the screen finishes, returns the current playback
 * position to the caller.
 */
package com.lannevel.libfeed.detail

import android.net.Uri
import android.os.Bundle
import app.activity.BaseBindingActivity
import com.blankj.utilcode.util.BarUtils
import com.didi.drouter.annotation.Router
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.lannevel.base.ext.setSafeClickListener
import com.lannevel.libfeed.databinding.ActivityFeedVideoDetailBinding
import com.lannevel.porostwo.business.router.AppRouter

@Router(path = "FeedVideoActivity")
class FeedVideoActivity : BaseBindingActivity<ActivityFeedVideoDetailBinding>() {

    private var videoUrl: String? = ""
    private var startTime: Long = 0

    companion object Companion {
        /**
         * Passes only video_url, so start_time defaults to 0 and playback starts at the beginning.
         */
        fun open(path: String) {
            AppRouter.navigate(null, "FeedVideoActivity", Bundle().apply { putString("video_url", path) })
        }
    }

    private var player: ExoPlayer? = null

    private fun playVideo(url: String) {
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        player = ExoPlayer.Builder(this).build()
        mBinding.playerView.player = player
        player?.setMediaItem(mediaItem)
        player?.prepare()
        // Seeks only for a positive start time in milliseconds; 0 plays from the start.
        if (startTime > 0) player?.seekTo(startTime)
        player?.play()
    }

    override fun needTransparent(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.back)
        videoUrl = intent.getStringExtra("video_url")
        startTime = intent.getLongExtra("start_time", 0)
        // No player is built when the URL extra is missing, so player stays null.
        videoUrl?.let { playVideo(it) }
        mBinding.back.setSafeClickListener {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the position, and nothing in this class resumes playback.
        player?.pause()
    }

    override fun finish() {
        // The result must be set before finishing, otherwise it is not delivered
        setResult(RESULT_OK, intent.apply { putExtra("video_current", player?.currentPosition) })
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player after super.onDestroy; it is built at most once, in onCreate.
        player?.release()
    }
}
