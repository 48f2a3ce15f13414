/*
 * Keeps a VAD configuration fetched over HTTP, cached together with the user id it was requested
 * for, and uses it to gate and shape a heartbeat report. refreshConfigIfNeeded and fetchVadConfig
 * fill the cache. reportVadHeartbeat returns early unless the cache matches the current user and
 * the speak test is open; otherwise it builds a string map from VadDetector.HeartData through the
 * strategy and statistics helpers and sends it via ProStatistics. applyAsrModelSwitch makes
 * VadDetector and AsrSherpaOnnx mutually exclusive, which decides whether getCurrentVadHeartData
 * or getHeartData yields data. putLaughterParams and createVadJsonDataForHeartbeat convert heart
 * data into laughter fields and a JSON summary.
 */
package com.lannevel.porostwo.business.vad

import com.blankj.utilcode.util.GsonUtils
import com.k2fsa.sherpa.onnx.AsrSherpaOnnx
import com.lannevel.lib.avchat.speech.RecognizerUtil
import com.lannevel.poros.entity.AsrModelItem
import com.lannevel.poros.entity.VadConfigBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.poros.utils.AccountUtil as UserInfoHolder
import com.lannevel.porostwo.utils.config.ConfigManager
import com.belsalio.VadDetector
import com.belsalio.VadSpeakChecker
import logging.ZmLog
import request.RequestBuilder
import statistics.ProStatistics
import api.ApiHolder
import kotlin.math.roundToInt

/**
 * 业务层 VAD 逻辑：配置拉取、心跳上报与笑声参数。
 */
object VadBusinessHelper {

    // ----------------------------- 配置管理 -----------------------------
    var vadConfig: VadConfigBean? = null
    /**
     * User id captured when the cached vadConfig was requested; a mismatch with the current user
     * makes the cache count as absent.
     */
    private var configUserId: String? = null
    /**
     * In-flight guard so overlapping fetchVadConfig calls send at most one request; it is cleared
     * on both success and failure.
     */
    private var configLoading = false

    // 仅用于心跳上报 vad_config_from_server 字段。
    var configFromServer: Boolean = true
        /**
         * Nothing shown here assigns it, so heartbeats report its initial value.
         */
        private set

    // ----------------------------- ASR 心跳消费 -----------------------------

    /** ASR 开启时取出并重置 HeartData，否则返回 null。 */
    fun getHeartData(): AsrSherpaOnnx.HeartData? =
        if (AsrSherpaOnnx.asrSwitchOn) AsrSherpaOnnx.getAndResetHeartData() else null

    // ----------------------------- 笑声上报（心跳） -----------------------------

    /**
     * 把笑声特征塞进上报 params；heartData 为 null 时不写入任何字段。
     *
     * 上报字段：
     *   - is_laughter：最大连续 ce 长度是否达到配置 laughter_ce_threshold（缺省 5）
     *   - ai_noise_status：当前用户的 AI 降噪开关
     *   - is_laughter_test：VAD 笑声测试开关（laughter_all_frame / laughter_max_ce_frame / laughter_max_score 受此控制）
     *   - laughter_max_ce_count：最大连续 ce 长度
     *   - laughter_all_frame：所有 0/非0 段落，连续的 0 记为 "xNx"（仅 isLaughterTest 时上报）
     *   - laughter_max_ce_frame：最大连续 ce 段（仅 isLaughterTest 时上报）
     *   - laughter_max_score：最大 ce（仅 isLaughterTest 时上报）
     */
    internal fun putLaughterParams(heartData: VadDetector.HeartData?, params: HashMap<String, String>) {
        if (heartData == null) return

        // A 0 is appended to the list read from laughterScores, which is also what the loop
        // iterates. It acts as a terminator, so the final positive run reaches the else branch and
        // is compared against maxCeList.
        val ceList = heartData.laughterScores
        ceList.add(0)
        // Holds the longest run of consecutive positive scores. It is replaced only by a strictly
        // longer run, so among equal lengths the first one wins.
        var maxCeList = ArrayList<Int>()
        val allFrameList = ArrayList<String>()
        var curList = ArrayList<Int>()

        var maxScore = 0
        var maxCeCount = 0
        var zeroCount = 0
        var index = 0
        // Trace for [3,0,0,5,6] plus the appended 0: runs [3] and [5,6] give maxCeList [5,6] and
        // maxScore 6. allFrameList becomes 3, x2x,5, 6, x1x.
        for (frame in ceList) {
            maxScore = maxScore.coerceAtLeast(frame)

            if (frame > 0) {
                curList.add(frame)
            } else {
                if (maxCeList.size < curList.size) {
                    maxCeList = curList
                }
                curList = ArrayList()
            }

            if (frame > 0) {
                if (zeroCount > 0) {
                    allFrameList.add("x${zeroCount}x,${frame}")
                } else {
                    allFrameList.add("$frame")
                }
                zeroCount = 0
            } else {
                zeroCount++
            }

            // Emits the trailing zero run after the last element. The index != 0 check means a
            // list that held only the appended 0 produces an empty "[]" instead of "[x1x]".
            if (index == ceList.size - 1 && zeroCount > 0 && index != 0) {
                allFrameList.add("x${zeroCount}x")
            }

            index++
        }

        val laughterMaxCeStr = StringBuilder().apply {
            append("[")
            maxCeList.forEachIndexed { index, i ->
                if (index == 0) {
                    append(i)
                } else {
                    append(",").append(i)
                }
            }
            append("]")
        }.toString()

        val laughterAllFrameStr = StringBuilder().apply {
            append("[")
            allFrameList.forEachIndexed { index, s ->
                if (index == 0) {
                    append(s)
                } else {
                    append(",").append(s)
                }
            }
            append("]")
        }.toString()

        val isLaughterTest = ConfigManager.getBoolean("is_vad_laughter")

        // maxCeCount is the length of the longest positive run, not its sum. In the trace above it
        // is 2, so is_laughter is false against the default threshold of 5.
        maxCeCount = maxCeList.size

        // A missing or non-numeric config value falls back to 5.
        val threshold = ConfigManager.getConfig("laughter_ce_threshold")?.toIntOrNull() ?: 5
        val isLaughter = maxCeCount >= threshold

        val isAiNoiseOpen = UserInfoHolder.getUserInfo()?.aiNoiseInfo?.aiNoiseStatus == true
        params["ai_noise_status"] = isAiNoiseOpen.toString()
        params["is_laughter_test"] = isLaughterTest.toString()
        params["laughter_max_ce_count"] = maxCeCount.toString()
        params["is_laughter"] = isLaughter.toString()

        if (isLaughterTest) {
            params["laughter_all_frame"] = laughterAllFrameStr
            params["laughter_max_ce_frame"] = laughterMaxCeStr
            params["laughter_max_score"] = maxScore.toString()
        }
    }

    // ----------------------------- 配置拉取 & 心跳上报 -----------------------------

    /** 配置为空或用户变化时重新拉取配置 */
    internal fun refreshConfigIfNeeded() {
        val userId = UserInfoHolder.getUserIdOrEmpty()
        // This only covers the case where no cached config exists for the current user.
        // fetchVadConfig repeats the same check and also skips when a request is already running.
        if (vadConfig == null || configUserId != userId) {
            fetchVadConfig()
        }
    }

    /** 生成心跳上报用的 VadTrackData JSON 串；vadHeartData 为 null 时返回 null。 */
    internal fun createVadJsonDataForHeartbeat(vadHeartData: VadDetector.HeartData?): String? {
        if (vadHeartData == null) return null

        // Converts a frame count to seconds with two decimals: 157 frames at 32 ms gives 5.024,
        // which is stored as 5.02.
        val frameToTimeSecond = { frameCount: Int -> round2(frameCount * vadHeartData.frameMs / 1000f) }

        val vadTrackData = VadTrackData()
        val speechDuration = vadHeartData.speechFrameCount(30)
        val musicCount = vadHeartData.musicCount
        val speechMixMusicDuration = vadHeartData.speechMixMusicFrames

        val speechDurationS = frameToTimeSecond(speechDuration)
        val musicDurationS = frameToTimeSecond(musicCount)
        val speechMixMusicDurationS = frameToTimeSecond(speechMixMusicDuration)

        vadTrackData.speech_duration = speechDurationS
        vadTrackData.music_duration = musicDurationS
        vadTrackData.speech_mix_music_duration = speechMixMusicDurationS

        // Sorted by count in descending order. Only the first five entries go into max_sound_info
        // as "key_seconds", but sound_category_count counts every category.
        val soundCategoryMapEntryList =
            vadHeartData.soundCategoryMap.entries.toList().sortedWith(SoundCategoryComparator())
        val maxSoundInfoList = ArrayList<String>()
        soundCategoryMapEntryList.forEachIndexed { index, soundCategoryEntry ->
            if (index < 5) {
                val value = frameToTimeSecond(soundCategoryEntry.value)
                maxSoundInfoList.add(soundCategoryEntry.key + "_" + value)
            }
        }
        vadTrackData.sound_category_count = soundCategoryMapEntryList.size
        vadTrackData.max_sound_info = maxSoundInfoList

        return GsonUtils.toJson(vadTrackData)
    }

    fun fetchVadConfig() {
        // The user id is read again later, so an early return depends only on the cached user
        // matching at call time.
        if (vadConfig != null && configUserId == UserInfoHolder.getUserIdOrEmpty()) return
        if (configLoading) return
        configLoading = true
        // Captured before the asynchronous call. If the user changes while the request is in
        // flight, the stored id is the old one, and the next refreshConfigIfNeeded fetches again.
        val requestUserId = UserInfoHolder.getUserIdOrEmpty()

        val cfg = RequestBuilder.create(ApiHolder.vadConfigApi)
        cfg.postWithToken().subscribe(object : HttpObserver<VadConfigBean>() {
            override fun success(result: VadConfigBean) {
                vadConfig = result
                // The user id is the one read when the request was sent, not when the response arrives.
                configUserId = requestUserId
                configLoading = false
            }

            // On failure, any previous vadConfig and configUserId stay as they were. Only the
            // loading flag is cleared, so a later refresh can retry.
            override fun failed(result: VadConfigBean) {
                ZmLog.e("VadConfigUtil getConfig failed: code=${result.code} msg=${result.msg}")
                configLoading = false
            }
        })
    }

    // ----------------------------- ASR 模型切换 -----------------------------

    /** 根据 ASR 模型是否可用，同步本地 VAD / ASR / 识别器开关状态。 */
    fun applyAsrModelSwitch(modelItem: AsrModelItem?, isConfigEnabled: Boolean = true) {
        // Every model field is passed as nullable, so a null modelItem still reaches
        // initSherpaModel.
        val initResult = SherpaModelDownloader.initSherpaModel(modelItem?.model_type, modelItem?.model_name, modelItem?.model_url, modelItem?.model_md5, isConfigEnabled)
        // Initialization failure falls back to VAD with continuous recognition. Success switches
        // to ASR and turns both of those off, so exactly one of the two engines' heart data
        // getters returns non-null.
        if (!initResult) {
            VadDetector.vadEnabled = true
            AsrSherpaOnnx.asrSwitchOn = false
            RecognizerUtil.continuousMode = true
        } else {
            VadDetector.vadEnabled = false
            AsrSherpaOnnx.asrSwitchOn = true
            RecognizerUtil.continuousMode = false
        }
    }

    /** 当前从 VadDetector 读出活跃引擎的 HeartData；引擎不活跃返回 null。 */
    fun getCurrentVadHeartData(): VadDetector.HeartData? =
        if (VadDetector.vadEnabled) VadDetector.heartData else null

    /** 上报 vad 心跳。 */
    fun reportVadHeartbeat(heartData: VadDetector.HeartData?) {
        val userId = UserInfoHolder.getUserIdOrEmpty()
        // Requires a config fetched for this same user. This method never fetches, so
        // refreshConfigIfNeeded or fetchVadConfig must have succeeded earlier.
        if (vadConfig == null || configUserId != userId) return
        val vadConfig = vadConfig ?: return
        if (!vadConfig.isSpeakTestOpen()) return

        val params = hashMapOf<String, String>()
        // Absent numeric config values are reported as -1 rather than being omitted.
        params["hot_test_version"] = (vadConfig.version ?: -1).toString()
        params["vad_switch"] = (vadConfig.vadSwitch ?: -1).toString()
        params["vad_heartbeat_switch"] = (vadConfig.vadHeartbeatSwitch ?: -1).toString()
        params["vad_config_from_server"] = configFromServer.toString()
        // The null-safe check reports false when there is no heart data.
        params["is_speaking_vad"] = (heartData != null && heartData.isSpeaking).toString()

        putVadStrategyResults(params, heartData, vadConfig)

        // 只有 vad_auxiliary_strategy=1 且有 heartData 时才上报统计字段
        if (vadConfig.vadAuxiliaryStrategy == 1 && heartData != null) {
            putVadStatistics(params, heartData)
        }

        ProStatistics.report("vosk_original_heat_beat", params)
    }

    // ----------------------------- 私有工具 -----------------------------

    /**
     * 根据服务端 vadStrategyList 下发的配置，调用 [VadSpeakChecker] 各策略判定结果并写入上报参数。
     */
    private fun putVadStrategyResults(params: HashMap<String, String>, heartData: VadDetector.HeartData?, vadConfig: VadConfigBean) {
        if (heartData == null) return
        // Each strategy key from the server becomes its own parameter, holding VadSpeakChecker's
        // verdict for that key. A null list adds nothing.
        vadConfig.vadStrategyList?.forEach { strategyKey ->
            val check = VadSpeakChecker.isVadSpeak(heartData, strategyKey)
            params[strategyKey] = check.toString()
        }
    }

    /**
     * 上报 VAD 分数、音乐与声音类别统计字段。
     */
    private fun putVadStatistics(params: HashMap<String, String>, heartData: VadDetector.HeartData) {
        // 音频与分数原始计数
        params["vad_rtc_frame_count"] = heartData.rtcFrameCount.toString()
        // This is the number of received scores; the full list follows as a bracketed
        // comma-separated string.
        params["vad_receive_frame_count"] = heartData.scoreList.size.toString()

        val sb = StringBuilder("[")
        heartData.scoreList.forEachIndexed { index, i ->
            if (index != 0) sb.append(",")
            sb.append(i)
        }
        sb.append("]")
        params["vad_score_list"] = sb.toString()

        // Builds a subset with recentSpeakScores(30). That subset is reported, and its entries
        // above 30 are counted.
        val scoreList = heartData.recentSpeakScores(30)
        val speakSb = StringBuilder("[")
        scoreList.forEachIndexed { index, i ->
            if (index != 0) speakSb.append(",")
            speakSb.append(i)
        }
        speakSb.append("]")
        params["vad_sub_speak_list"] = speakSb.toString()
        // 分数大于 30 的个数
        val simpleRecitationCount = scoreList.count { it > 30 }
        params["vad_sub_speak_count"] = simpleRecitationCount.toString()

        // 音乐 / 混合 / 声音种类统计
        val soundCategoryMapEntryList =
            heartData.soundCategoryMap.entries.toList().sortedWith(SoundCountComparator())
        params["vad_sound_category_count"] = soundCategoryMapEntryList.size.toString()
        params["vad_music_count"] = heartData.musicCount.toString()
        params["speech_mix_music_duration"] = heartData.speechMixMusicFrames.toString()
        // Unlike the heartbeat JSON, this uses raw counts rather than seconds, and every part is
        // joined by "_": {music=40, speech=12} gives "music_40_speech_12".
        val maxSoundInfoList = StringBuilder()
        soundCategoryMapEntryList.forEachIndexed { index, soundCategoryEntry ->
            if (index < 5) {
                if (index != 0) {
                    maxSoundInfoList.append("_")
                }
                maxSoundInfoList.append(soundCategoryEntry.key)
                maxSoundInfoList.append("_")
                maxSoundInfoList.append(soundCategoryEntry.value)
            }
        }
        params["vad_most_sound_info"] = maxSoundInfoList.toString()
    }

    /**
     * Rounds half up at two decimals: 3.456 becomes 345.6, then 346, then 3.46.
     */
    private fun round2(value: Float): Float = (value * 100).roundToInt() / 100f

    /** 声音类别出现次数降序比较器（上报 vad_most_sound_info 用） */
    private class SoundCountComparator : Comparator<Map.Entry<String?, Int?>> {
        override fun compare(o1: Map.Entry<String?, Int?>?, o2: Map.Entry<String?, Int?>?): Int {
            // The arguments are swapped to sort in descending order. compareValues ranks null
            // below any value, so entries with a null count sort last.
            return compareValues(o2!!.value, o1!!.value)
        }
    }

    /** 声音类别出现次数降序比较器（心跳 max_sound_info 用） */
    private class SoundCategoryComparator : Comparator<Map.Entry<String?, Int?>> {
        override fun compare(o1: Map.Entry<String?, Int?>?, o2: Map.Entry<String?, Int?>?): Int {
            // Same ordering as SoundCountComparator, including null counts going last.
            return compareValues(o2!!.value, o1!!.value)
        }
    }
}
