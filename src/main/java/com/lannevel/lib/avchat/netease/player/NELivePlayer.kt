/*
 * Plays a live stream through a LivePlayer and fans its events out to registered callbacks.
 * startPlay tears down any previous player, builds the buffer and retry configs once, creates the
 * player, attaches one PlayerListener and one SeiListener, reports a start event and starts
 * playback; stopPlay detaches both listeners and releases the player. PlayerListener turns player
 * events into callback calls, report events and log entries, while SeiListener parses timed JSON
 * payloads into karaoke data or per-user volume maps. playerCallback is set on each startPlay,
 * receives code 0 or an error code, and is cleared by stopPlay.
 */
package com.lannevel.lib.avchat.netease.player

import android.content.Context
import com.lannevel.lib.avchat.agora.bean.KaraokeSEIJsonData
import com.lannevel.lib.avchat.netease.player.sdk.LivePlayer
import com.lannevel.lib.avchat.netease.player.sdk.model.VideoBufferStrategy
import com.lannevel.lib.avchat.netease.player.sdk.model.VideoScaleMode
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView
import com.netease.neliveplayer.sdk.NELivePlayer.OnCurrentSyncContentListener
import com.netease.neliveplayer.sdk.model.NEAutoRetryConfig
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject
import com.lannevel.lib.avchat.cloud.JQCloudManager.StatsReporter as StatisticsReporter
import app.cloud.sdk.BaseLivePlayer as BasePlayer
import player.core.PlayerEventListener as LivePlayerObserver
import player.PlayerSdk as PlayerFactory
import player.model.AutoRetryConfig
import player.model.BufferOptions as PlayerConfig
import player.model.StateInfo as PlayerState
import player.model.MediaInfoEvent as VideoInfo
import app.cloud.log.Reporter
import debuglog.DebugLogger

class NELivePlayer(private val context: Context) : BasePlayer() {

	companion object

	/**
	 * Invoked from onRetry on each retry the player reports; while it is null, retries notify
	 * nobody.
	 */
	private var retryCallback: (() -> Unit)? = null
	private var retryConfig: AutoRetryConfig? = null
	private var livePlayer: LivePlayer? = null
	private fun createRetryConfig(): AutoRetryConfig {
		val config = AutoRetryConfig()
		config.count = 20
		config.delayDefault = 1000
		// There are twenty delays for count = 20: 1000 ms three times, 2000 ms five times and 5000
		// ms twice, then the same ten values again.
		config.delayArray = longArrayOf(1000, 1000, 1000, 2000, 2000, 2000, 2000, 2000, 5000, 5000,1000,1000,1000,2000,2000,2000,2000,2000,5000,5000)
		// onRetry drops both code and extra and only fires retryCallback.
		config.retryListener = NEAutoRetryConfig.OnRetryListener { code, extra -> onRetry(code, extra) }
		return config
	}

	private fun onRetry(code: Int, extra: Int) {
		retryCallback?.invoke()
	}

	/**
	 * The lazy delegates keep a single listener instance per NELivePlayer, so the objects passed
	 * with true in startPlay are the same ones passed with false in stopPlay.
	 */
	private val listenerLazy = lazy { PlayerListener() }
	private val listener: LivePlayerObserver by listenerLazy

	private val seiListenerLazy = lazy { SeiListener() }
	private val seiListener by seiListenerLazy

	// Each SEI payload carries either karaoke data ("musicId") or per-user volume regions
	private inner class SeiListener : OnCurrentSyncContentListener {
		override fun onCurrentSyncContent(contents: MutableList<String>?) {
			// Each content string is handled on its own. A JSONException from one is logged and
			// the loop moves on to the next.
			contents?.forEach { jsonString ->
				try {
				// Any string containing the text musicId takes this branch, even if the word
				// appears only inside a value. Every callback gets one onSeiData call per element
				// of rtc_sei.
				if(jsonString.contains("musicId")){
					val jsonObject = JSONObject(jsonString)
					val jsonArray = jsonObject.getJSONArray("rtc_sei")
					for (i in 0 until jsonArray.length()) {
						val seiJsonObject = jsonArray.getJSONObject(i)
						val mainSei = seiJsonObject.getString("mainSei")
						val karaokeSEIJsonData = gson.fromJson(mainSei, KaraokeSEIJsonData::class.java)
						callbacks.values.forEach {
							it.onSeiData(karaokeSEIJsonData)
						}
					}
				}else{
					// For example, {"regions":[{"uid":"7","volume":40},{"uid":"7","volume":55}]}
					// yields {7=55]: a repeated uid keeps its last volume, and an empty regions
					// array still sends an empty map.
					val map = HashMap<String,Int>()
					val jsonObject = JSONObject(jsonString)
					val jsonArray = jsonObject.getJSONArray("regions")
					for (i in 0 until jsonArray.length()) {
						val jsonObject = jsonArray.getJSONObject(i)
						map[jsonObject.getString("uid")] = jsonObject.getInt("volume")
					}
					callbacks.values.forEach {
						// The first argument is fixed at 0 for every SEI volume map.
						it.onStatistics(0, map)
					}
				}
				} catch (e: JSONException) {
					DebugLogger.log("NELivePlayer", "SEI parse skipped: ${e.message}")
				}
			}

		}
	}
	/**
	 * Built on the first startPlay and reused for every later play.
	 */
	private var playerConfig: PlayerConfig? = null

	private fun createPlayerConfig(): PlayerConfig {
		val config = PlayerConfig()
		config.keepAlive = true
		config.lowLatency = true
		config.dropFrames = true
		config.bufferStrategy = VideoBufferStrategy.LOW_LATENCY
		return config
	}

	private var textureView: AdvanceTextureView? = null

	private var playerCallback: ((Int, String?) -> Unit)? = null

	private var scaleMode: VideoScaleMode = VideoScaleMode.FILL

	/**
	 * Stored by startPlay and sent with error reports; a null roomId is reported as an empty
	 * string.
	 */
	private var roomId: String? = ""

	override fun startPlay(url: String, roomId: String?, callback: ((Int, String?) -> Unit)?) {
		// Stopping first releases any earlier player and clears the earlier callback before the
		// new one is stored.
		stopPlay()
		this.roomId = roomId
		Reporter.log("NELivePlayer startPlay url:${url}")
		this.playerCallback = callback
		if (playerConfig == null) {
			playerConfig = createPlayerConfig()
		}
		if (retryConfig == null) {
			retryConfig = createRetryConfig()
		}
		// playerConfig is non-null here because of the check above.
		livePlayer = PlayerFactory.createPlayer(context, url, playerConfig)
		// Scale mode is applied only when textureView is non-null at this point.
		textureView?.let {
			livePlayer?.setScaleMode(it, scaleMode)
		}
		livePlayer?.setMuted(false)
		livePlayer?.setVolume(1f)
		livePlayer?.setOptions(retryConfig)
		livePlayer?.setSurface(listener, true)
		livePlayer?.setCurrentSyncContentListener(seiListener,true)
		currentUrl = url
		// Event 1000 is reported before start(); events 1001 and 1002 come later from
		// PlayerListener.
		StatisticsReporter.reportPlayEvent(
				url,
				1000,
				"",
				0
		)
		livePlayer?.start()
	}

	/**
	 * Maps known negative codes to a fixed message and anything else to its decimal text, so -7
	 * becomes "-7". It is used only for the log line in the error path.
	 */
	private fun errorCodeToMessage(code: Int): String {
		return when (code) {
			-1001 -> "HTTP连接失败"
			-1002 -> "RTMP连接失败"
			-1003 -> "解析失败"
			-1004 -> "缓冲失败"
			-2001 -> "音频相关操作初始化失败"
			-2002 -> "视频相关操作初始化失败"
			-4001 -> "音频解码失败"
			-4002 -> "视频解码失败"
			-5001 -> "音频播放失败"
			-5002 -> "视频播放失败"
			-3001 -> "没有音视频流"
			-10000 -> "未知错误"
			else -> code.toString()
		}
	}

	/**
	 * Every player call uses ?., so with no player this only logs and clears playerCallback.
	 * Listeners and scale mode are reset before release(), and livePlayer is nulled last so later
	 * calls skip the released object.
	 */
	override fun stopPlay() {
		Reporter.log("NELivePlayer stopPlay")
		livePlayer?.setSurface(listener, false)
		livePlayer?.setCurrentSyncContentListener(seiListener,false)
		livePlayer?.setScaleMode(null, VideoScaleMode.NONE)
		this.playerCallback = null
		livePlayer?.release()
		livePlayer = null
	}

	/**
	 * Seven of the eleven overrides are empty, this onRetry included; only onBufferEnd, onError2,
	 * onPrepared and onVideoSizeChanged forward anything.
	 */
	private inner class PlayerListener : LivePlayerObserver {
		override fun onStateChanged(state: PlayerState?) {

		}

		override fun onHttpResponseInfo(code: Int, header: String?) {

		}

		override fun onRetry(code: Int) {

		}

		override fun onNetworkStatus(reason: Int) {

		}

		override fun onBufferStart() {
		}

		/**
		 * Calls onStart on every registered callback.
		 */
		override fun onBufferEnd() {
			DebugLogger.log("NELivePlayer", "音视频拉流准备")
			callbacks.values.forEach {
				it.onStart()
			}
		}

		/**
		 * Reports event 1001, hands playerCallback code 0, then passes errorInfo, which may be
		 * null, to onVideoInfo on each callback.
		 */
		override fun onError2(errorInfo: VideoInfo?) {
			DebugLogger.log("NELivePlayer", "音视频拉流准备完毕")
			StatisticsReporter.reportPlayEvent(
					currentUrl,
					1001,
					"",
					0
			)
			playerCallback?.invoke(0, "音视频拉流准备完毕")
			callbacks.values.forEach {
				it.onVideoInfo(errorInfo)
			}
		}

		override fun onFirstFrame() {
		}

		/**
		 * Calls onStop2 on every registered callback.
		 */
		override fun onPrepared() {
			DebugLogger.log("NELivePlayer", "音视频拉流绘制完成")

			callbacks.values.forEach {
				it.onStop2()
			}
		}


		/**
		 * Treats width as the error code and height as the extra. For width -1002 and height 5,
		 * playerCallback gets -1002 with text ending "code=-1002,extra=5", each callback gets
		 * onError(-1002, ...), event 1002 carries "-1002", and the log line adds
		 * errorCodeToMessage(-1002).
		 */
		override fun onVideoSizeChanged(width: Int, height: Int) {
			DebugLogger.log("NELivePlayer", "音视频拉流错误，code=${width}")
			StatisticsReporter.reportPlayEvent(
					currentUrl,
					1002,
					width.toString(),
					0
			)
			playerCallback?.invoke(width, "音视频拉流错误，code=${width}" + ",extra=" + height)
			callbacks.values.forEach {
				it.onError(width, "音视频拉流错误，extra=" + height)
			}
			Reporter.log("NELivePlayer onError errorCode:${width} errorMsg:${errorCodeToMessage(width)} msg:${height}")
			// The map sent to Reporter holds the message content, the room id and sdk_type fixed
			// at 1.
			val m = mutableMapOf<String, String>()
			m.put("content","play error code=${width}" + " message=" + "音视频拉流错误，extra=" + height)
			m.put("rtc_room_id",roomId?:"")
			m.put("sdk_type","1")
			Reporter.reportMap(m)
		}

		override fun onRelease() {

		}


	}


}
