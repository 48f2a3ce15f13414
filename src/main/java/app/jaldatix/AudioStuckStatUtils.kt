/*
 * Tallies audio frames whose per-stage processing times reach configured thresholds and reports
 * those tallies as one stats event. updateThresholds picks the thresholds and an rtc type code for
 * the active SDK and mode. recordTimeInfo is called once per frame to bump the counters.
 * reportStuckStat sends the counts with their thresholds through the cloud stats callback and then
 * zeroes the counters. All state lives in this singleton's fields, so thresholds should be set
 * before frames arrive, and counts build up across frames until the next report.
 */
package app.jaldatix

import com.lannevel.lib.avchat.cloud.JQCloudManager as CloudManager
import com.lannevel.lib.avchat.jaldatix.AudioProcessTimeInfo
import com.lannevel.lib.avchat.jaldatix.AudioStuckConfigInfo
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType

object AudioStuckStatUtils {

    /**
     * Null until it is set, or until updateThresholds creates a default instance; a config set
     * after updateThresholds only takes effect on the next updateThresholds call.
     */
    private var configInfo: AudioStuckConfigInfo? = null

    private val TAG = "AudioStuckStatUtils"

    /**
     * Counts of frames at or over each threshold since the last report; noiseCount counts frames
     * flagged for AI noise, and processCount counts every frame.
     */
    private var localRecordCount = 0L
    private var aiNoiseCount = 0L
    private var blowAirCount = 0L
    private var recognizeCount = 0L
    private var audioProcessCount = 0L
    private var processCount = 0L
    private var noiseCount = 0L

    /**
     * These stay 0 until updateThresholds runs, so any stage time of 0 or more counts as stuck;
     * for example, a frame with all times at 0 raises all five stuck counters.
     */
    private var localRecordThreshold = 0
    private var noiseReductionThreshold = 0
    private var blowAirThreshold = 0
    private var recognizeThreshold = 0
    private var audioProcessThreshold = 0
    /**
     * Code sent as rtc_type: 1 for the fallback SDK branch, 2 for Tencent normal mode, 3 for Agora
     * and 4 for Tencent karaoke mode.
     */
    private var rtcType = 0
    private var rtcChannelId: String? = ""

    /**
     * Each stage time is compared to its threshold with >=, so a time equal to the threshold
     * counts; for example, threshold 3 with a local record time of 3 increments localRecordCount.
     * Stages are counted independently, so one frame can bump several counters.
     */
    fun recordTimeInfo(timeInfo: AudioProcessTimeInfo) {
        // 本地录制卡顿计数
        if (timeInfo.getLocalRecordTime() >= localRecordThreshold) {
            localRecordCount++
        }
        // 吹气检测卡顿计数
        if (timeInfo.getBlowAirTime() >= blowAirThreshold) {
            blowAirCount++
        }
        // 降噪卡顿计数
        if (timeInfo.getAiNoiseTime() >= noiseReductionThreshold) {
            aiNoiseCount++
        }
        // 降噪计数
        if (timeInfo.isAiNoise) {
            noiseCount++
        }
        // 语音识别卡顿计数
        if (timeInfo.getRecognizeTime() >= recognizeThreshold) {
            recognizeCount++
        }
        // 音频数据处理卡顿计数
        if (timeInfo.getAudioProcessTime() >= audioProcessThreshold) {
            audioProcessCount++
        }
        // Incremented for every frame whatever its times, giving the total that the stuck counts
        // are taken from.
        processCount++
    }

    /**
     * Fills in a default config if none was set, then the SDK branch picks the thresholds; the
     * normal flag only matters for Tencent. Each ?: literal applies only when that config field is
     * null, so a null tencentKtv gives audioProcessThreshold 20. Counters are not reset here, so
     * counts taken under the old thresholds stay in the next report.
     */
    fun updateThresholds(sdkType: JQSDKType, normal: Boolean) {
        if (configInfo == null) {
            configInfo = AudioStuckConfigInfo()
        }
        when (sdkType) {
            JQSDKType.TENCENT -> {
                if (normal) {  // 常规模式
                    rtcType = 2
                    localRecordThreshold = configInfo?.tencentLocalRecord ?: 3
                    blowAirThreshold = configInfo?.tencentBlowAir ?: 3
                    noiseReductionThreshold = configInfo?.tencentNoiseReduction ?: 5
                    recognizeThreshold = configInfo?.tencentRecognize ?: 3
                    audioProcessThreshold = configInfo?.tencent ?: 20
                } else {  // K歌模式
                    rtcType = 4
                    localRecordThreshold = configInfo?.tencentKtvLocalRecord ?: 3
                    blowAirThreshold = configInfo?.tencentKtvBlowAir ?: 3
                    noiseReductionThreshold = configInfo?.tencentKtvNoiseReduction ?: 5
                    recognizeThreshold = configInfo?.tencentKtvRecognize ?: 3
                    audioProcessThreshold = configInfo?.tencentKtv ?: 20
                }
            }
            JQSDKType.AGORA -> {
                rtcType = 3
                localRecordThreshold = configInfo?.agoraLocalRecord ?: 3
                blowAirThreshold = configInfo?.agoraBlowAir ?: 3
                noiseReductionThreshold = configInfo?.agoraNoiseReduction ?: 3
                recognizeThreshold = configInfo?.agoraRecognize ?: 3
                audioProcessThreshold = configInfo?.agora ?: 10
            }
            else -> {
                rtcType = 1
                localRecordThreshold = configInfo?.neLocalRecord ?: 3
                blowAirThreshold = configInfo?.neBlowAir ?: 3
                noiseReductionThreshold = configInfo?.neNoiseReduction ?: 3
                recognizeThreshold = configInfo?.neRecognize ?: 3
                audioProcessThreshold = configInfo?.ne ?: 10
            }
        }
    }

    fun setAudioStuckConfigInfo(audioStuckConfigInfo: AudioStuckConfigInfo) {
        configInfo = audioStuckConfigInfo
    }

    fun setChannelId(channelId: String?) {
        rtcChannelId = channelId
    }

    /**
     * Counters are reset even when no stats callback is registered, so those counts are dropped.
     * Thresholds, rtc type and channel id are kept for the next report.
     */
    fun reportStuckStat() {
        CloudManager.getStatsCallback()?.invoke("pro_b_audio_process_stuck", buildReportMap())
        resetCounters()
    }

    private fun resetCounters() {
        localRecordCount = 0L
        blowAirCount = 0L
        aiNoiseCount = 0L
        recognizeCount = 0L
        audioProcessCount = 0L
        processCount = 0L
        noiseCount = 0L
    }

    /**
     * Every value is a string, and a null channel id is sent as an empty string. Each *_c count is
     * paired with its *_t threshold, except p_nr_c and p_c, which have no threshold.
     */
    private fun buildReportMap(): HashMap<String, String> {
        return hashMapOf(
            "rtc_type" to rtcType.toString(),
            "rtc_channel_id" to (rtcChannelId ?: ""),
            "a_s_lr_c" to localRecordCount.toString(),
            "a_s_lr_t" to localRecordThreshold.toString(),
            "a_s_ba_c" to blowAirCount.toString(),
            "a_s_ba_t" to blowAirThreshold.toString(),
            "a_s_nr_c" to aiNoiseCount.toString(),
            "a_s_nr_t" to noiseReductionThreshold.toString(),
            "p_nr_c" to noiseCount.toString(),
            "a_s_rg_c" to recognizeCount.toString(),
            "a_s_rg_t" to recognizeThreshold.toString(),
            "a_s_c" to audioProcessCount.toString(),
            "a_s_t" to audioProcessThreshold.toString(),
            "p_c" to processCount.toString()
        )
    }
}
