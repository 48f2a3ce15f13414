/*
 * Plays the media path given in the "play_path" extra as a full-screen page, and closes itself
 * when playback stops or fails or when the close button is tapped. The window features are set
 * ahead of super.onCreate, because Android requires them before any content view is set.
 * initPlayer then builds the player from buffer options and a retry config, attaches the listener
 * and starts playback. onDestroy releases the player and clears the field, so each call in between
 * goes through a safe call.
 */
package com.lannevel.porostwo.business.user

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import app.utils.LogUtils2
import com.lannevel.lib.avchat.netease.player.sdk.LivePlayer
import com.lannevel.lib.avchat.netease.player.sdk.model.VideoBufferStrategy
import com.lannevel.lib.avchat.netease.player.sdk.model.VideoScaleMode
import com.lannevel.poros.databinding.ActivityPlayHelpBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.utils.setDebouncedClick
import player.core.PlayerFacade
import player.core.PlayerEventListener as PlayerListener
import player.model.AutoRetryConfig
import com.netease.neliveplayer.sdk.model.NEAutoRetryConfig
import player.model.BufferOptions
import player.model.MediaInfoEvent
import player.model.StateInfo

class PlayHelpActivity : BaseActivity<ActivityPlayHelpBinding>() {
  /**
   * Null until initPlayer creates it, and again after onDestroy; it also stays null if the path
   * extra is missing.
   */
  private var player : LivePlayer? = null
  override fun needTransparent(): Boolean {
    return true
  }


  override fun getPageId(): String {
    return "b_play_MP4"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN)
    super.onCreate(savedInstanceState)
    initPlayer()
  }

  override fun onDestroy() {
    super.onDestroy()
    player?.release()
    // Clearing the field after release keeps any later safe call from reaching the released
    // instance.
    player = null
  }

  /**
   * Only onStateChanged acts; every other callback is deliberately empty.
   */
  private val listener = object : PlayerListener {
    override fun onPrepared() {
    }

    override fun onFirstFrame() {
    }

    override fun onBufferStart() {
    }

    override fun onBufferEnd() {
    }

    override fun onStateChanged(info: StateInfo?) {
      when(info?.state){
        // A STOPPED or ERROR state closes the page, while a null info falls into the else branch
        // and is ignored.
        LivePlayer.STATE.STOPPED,LivePlayer.STATE.ERROR -> {
          finish()
        }
        else -> {
        }
      }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
    }

    override fun onNetworkStatus(status: Int) {
    }

    override fun onHttpResponseInfo(code: Int, header: String?) {
    }

    override fun onError2(info: MediaInfoEvent?) {
    }

    override fun onRelease() {
    }

    override fun onRetry(errorType: Int) {
    }
  }

  private fun initPlayer(){
    getMBinding().ivClose.setDebouncedClick {
      finish()
    }
    // Without the extra, the page finishes and returns before any player exists, so onDestroy
    // skips release.
    val path = intent.getStringExtra("play_path") ?: run {
      finish()
      return
    }
    val options = BufferOptions().apply {
      lowLatency = true
      dropFrames = false
      bufferStrategy = VideoBufferStrategy.ANTI_JITTER
      timeout = 0
    }
    player = PlayerFacade.createPlayer(this, path, options)
    player?.setScaleMode(getMBinding().vvPlay, VideoScaleMode.FILL)
    val autoRetryConfig = AutoRetryConfig()
    autoRetryConfig.count = 1
    autoRetryConfig.delayDefault = 1000L
    autoRetryConfig.delayArray = longArrayOf(100L, 500L, 500L)
    // The retry listener only logs the error type and extra value; it does not change playback.
    autoRetryConfig.retryListener = NEAutoRetryConfig.OnRetryListener { errorType: Int, extra: Int ->
      LogUtils2.logWithTagSecondary(
        "SSSSSS", "开始重试，错误类型：$errorType，附加信息：$extra"
      )
    }
    player?.setOptions(autoRetryConfig)
    // The listener and options are attached before start, so the first state changes already reach
    // onStateChanged.
    player?.setSurface(listener, true)
    player?.start()
  }

  companion object

}
