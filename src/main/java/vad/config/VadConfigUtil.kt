/*
 * Caches a VAD config fetched from the server for one user, and turns VAD heartbeat stats into
 * analytics parameters or a JSON track record. The fields config, userId and requesting are shared
 * by every call. A config counts only while userId matches the current account. fetchConfig sets
 * requesting before the network call, and both callbacks clear it. reportHotTest sends nothing
 * unless a matching config has the speak test open; otherwise it fills one map with base fields,
 * strategy scores and, optionally, frame stats before reporting.
 */
package vad.config

import analytics.EventReporter
import app.cloud.log.Reporter
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.postWithToken
import app.vad2.VadStrategyParser
import app.vad2.VadYamnetUtil
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.poros.entity.VadConfigBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.vad.VadTrackData
import com.lannevel.porostwo.utils.config.RemoteConfigManager
import kotlin.math.max
import kotlin.math.roundToInt

object VadConfigUtil {
    /**
     * Null until a fetch succeeds or setConfig is called.
     */
    private var config: VadConfigBean? = null
    /**
     * The account the cached config was fetched for; a different current account makes the cache
     * stale.
     */
    private var userId: String? = null
    /**
     * True only while a fetch is in flight, so overlapping fetchConfig calls return early.
     */
    private var requesting = false
    private var configFromServer = true

    /**
     * Example: laughterData [3,5,0,0,7] gets a 0 appended. The longest run is [3,5] (count 2), the
     * full string is "[3,5,x2x,7,x1x]" and maxScore is 7. An empty list becomes [0] and yields
     * "[]". The zero is appended to the stats' own list, so each call grows it by one.
     */
    fun putLaughterParams(vadStats: VadYamnetUtil.VadHeartData?, params: HashMap<String, String>) {
        val stats = vadStats ?: return
        // 末尾补 0，保证最后一段连续笑声也被结算
        val strArr = stats.laughterData.apply {
            add(0)
        }
        var maxScore = 0
        var nullCount = 0
        var currentLaughterArray = ArrayList<Int>()
        var maxLaughterArray = ArrayList<Int>()
        val maxLaughterArrayStrings = ArrayList<String>()
        for (i in 0 until strArr.size) {
            val score = strArr[i]
            val isNotNull = score > 0
            maxScore = max(maxScore, score)
            if (isNotNull) {
                currentLaughterArray.add(score)
            } else {
                // Strict comparison keeps the earliest of equally long runs.
                if (maxLaughterArray.size < currentLaughterArray.size) {
                    maxLaughterArray = currentLaughterArray
                }
                currentLaughterArray = ArrayList<Int>()
            }
            // 记录笑声分数（无笑声标记成x）
            when {
                // 处理无null开头
                score > 0 -> {
                    if (nullCount > 0) {
                        maxLaughterArrayStrings.add("x${nullCount}x,$score")
                        nullCount = 0
                    } else {
                        maxLaughterArrayStrings.add("$score")
                    }
                }

                else -> {
                    nullCount++
                }
            }
            // 处理无null结尾
            if (i == strArr.size - 1 && nullCount > 0) {
                if (i != 0) {
                    maxLaughterArrayStrings.add("x${nullCount}x")
                }
            }
        }
        val maxLaughterArrayString = maxLaughterArray.joinToString(",", "[", "]")
        val fullContinuousArrayString = maxLaughterArrayStrings.joinToString(",", "[", "]")
        val laughterTest = RemoteConfigManager.getBoolean("is_vad_laughter")
        val laughterCECount = maxLaughterArray.size
        val conf = RemoteConfigManager.getString("laughter_ce_threshold")
        // Falls back to 5 when the remote value is missing or not an integer.
        val threshold = conf?.toIntOrNull() ?: 5
        val laughterResult = laughterCECount >= threshold
        val isAiNoise = (AccountUtil.getUserInfo()?.aiNoiseInfo?.aiNoiseStatus ?: false)
        params["ai_noise_status"] = isAiNoise.toString()
        params["is_laughter_test"] = "$laughterTest"
        params["laughter_max_ce_count"] = "$laughterCECount"
        params["is_laughter"] = "$laughterResult"
        // Frame-level strings are added only when the remote flag is on; the count and result
        // fields are always added.
        if (laughterTest) {
            params["laughter_all_frame"] = fullContinuousArrayString
            params["laughter_max_ce_frame"] = maxLaughterArrayString
            params["laughter_max_score"] = "$maxScore"
        }
    }

    /**
     * fetchConfig repeats this check, so calling it directly is guarded the same way.
     */
    fun refreshConfigIfNeeded() {
        if (config == null || userId != AccountUtil.getUserIdOrEmpty()) {
            fetchConfig()
        }
    }

    fun getConfig(): VadConfigBean? = config

    fun fetchConfig() {
        if (config != null && userId == AccountUtil.getUserIdOrEmpty()) return
        if (requesting) return // 防止重复请求

        requesting = true
        val requestUserId = AccountUtil.getUserIdOrEmpty()

        ApiClient.factory.create(ApiEndpoints.vadConfig())
            .postWithToken()
            .subscribe(object : ObjectObserver<VadConfigBean>() {
                // Leaves config and userId untouched; clearing the flag lets the next refresh
                // retry.
                override fun failed(result: VadConfigBean) {
                    Reporter.log("VadConfigUtil getConfig failed: code=${result.code} msg=${result.msg}")
                    requesting = false
                }

                override fun success(result: VadConfigBean) {
                    setConfig(result)
                    // The user is the one read when the request was sent, not when the response arrives.
                    userId = requestUserId
                    requesting = false
                }
            })
    }

    /**
     * Returns null for null stats. Durations are in seconds: frameTime 20 and count 157 give 3.14.
     */
    fun buildTrackJson(vadStats: VadYamnetUtil.VadHeartData?): String? {
        val stats = vadStats ?: return null

        // 帧数换算为秒，保留两位小数
        fun seconds(count: Int): Float = round2(stats.frameTime * count / 1000f)

        val data = VadTrackData()
        data.speech_duration = seconds(stats.countAtLeast(30))
        data.music_duration = seconds(stats.countMusic())
        data.speech_mix_music_duration = seconds(stats.musicSpeakCount)

        // Categories are sorted by frame count, highest first. Only the top five go into
        // max_sound_info as "category_seconds", but sound_category_count counts every category.
        val sortedSoundList = stats.soundCategoryMap.entries.sortedByDescending { it.value }
        val topSounds = arrayListOf<String>()
        sortedSoundList.take(5).forEach { (category, count) ->
            topSounds.add("${category}_${seconds(count)}")
        }
        data.sound_category_count = sortedSoundList.size
        data.max_sound_info = topSounds

        return GsonUtils.toJson(data)
    }

    /**
     * Returns null without touching VadYamnetUtil's data when it is disabled.
     */
    fun getVadTrackStats(): VadYamnetUtil.VadHeartData? {
        return if (VadYamnetUtil.enabled) {
            VadYamnetUtil.flushHeartData()
        } else null
    }

    fun getConfigFromServer(): Boolean = configFromServer

    /**
     * userId is left unchanged, so a config set here is used only if userId already matches the
     * current account. Otherwise refreshConfigIfNeeded still fetches, and reportHotTest skips.
     */
    fun setConfig(config: VadConfigBean?) {
        this.config = config
    }

    /**
     * Missing config fields are reported as -1. is_speaking_vad is false both for null stats and
     * for unfinished ones.
     */
    fun reportHotTest(vadStats: VadYamnetUtil.VadHeartData?) {
        if (config == null || userId != AccountUtil.getUserIdOrEmpty() || config?.isSpeakTestOpen() != true
        ) {
            return
        }

        val params = hashMapOf(
            "hot_test_version" to "${config?.version ?: -1}",
            "vad_switch" to "${config?.vadSwitch ?: -1}",
            "vad_heartbeat_switch" to "${config?.vadHeartbeatSwitch ?: -1}",
            "vad_config_from_server" to "$configFromServer",
            "is_speaking_vad" to "${vadStats?.finished == true}"
        )

        // 添加各策略分数
        putStrategyScores(params, vadStats, config)

        // 可选高级数据
        if (config?.vadAuxiliaryStrategy == 1 && vadStats != null) {
            putFrameStats(params, vadStats)
        }

        EventReporter.reportEventWithParams("vosk_original_heat_beat", params)
    }

    /**
     * 各策略分数计算与输出
     */
    private fun putStrategyScores(
        params: HashMap<String, String>,
        vadStats: VadYamnetUtil.VadHeartData?,
        config: VadConfigBean?
    ) {
        vadStats ?: return
        val scoreStrategies = config?.vadStrategyList ?: return

        // Each strategy string is both the map key and the parser input. It is written after the
        // base fields, so a strategy named like one of them replaces that value.
        scoreStrategies.forEach { strategy ->
            val score = VadStrategyParser.parse(vadStats, strategy)
            params[strategy] = "$score"
        }
    }

    /**
     * 输出完整帧数据和排序结果
     */
    private fun putFrameStats(params: HashMap<String, String>, vadStats: VadYamnetUtil.VadHeartData) {
        params["vad_rtc_frame_count"] = vadStats.rtcFrameCount.toString()
        params["vad_receive_frame_count"] = vadStats.speakData.size.toString()
        params["vad_score_list"] = vadStats.speakData.joinToString(",", "[", "]")

        val subSpeakList = vadStats.findLongestSpeechRun(30)
        params["vad_sub_speak_list"] = subSpeakList.joinToString(",", "[", "]")
        // Counts entries above 30 in the returned list.
        params["vad_sub_speak_count"] = subSpeakList.count { it > 30 }.toString()

        val sortedSoundList = vadStats.soundCategoryMap.entries.sortedByDescending { it.value }

        params["vad_sound_category_count"] = sortedSoundList.size.toString()
        params["vad_music_count"] = vadStats.countMusic().toString()
        params["speech_mix_music_duration"] = vadStats.musicSpeakCount.toString()
        // Uses raw frame counts, not seconds as in buildTrackJson. Keys and values share the "_"
        // separator, for example {speech=40, music=12} gives "speech_40_music_12".
        params["vad_most_sound_info"] = sortedSoundList.take(5).joinToString("_") { "${it.key}_${it.value}" }
    }

    /**
     * Rounds to two decimals through roundToInt: 3.14159 becomes 314 and then 3.14.
     */
    private fun round2(value: Float): Float = (value * 100).roundToInt() / 100f
}
