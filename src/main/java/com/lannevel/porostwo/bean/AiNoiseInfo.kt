/*
 * Holds audio settings for voice chat: mic volume ranges for each RTC engine, AI noise-reduction
 * switches and sampling thresholds, poor-network toast settings and the volume-panel texts. Gson
 * fills the fields from the SerializedName keys, and any absent key keeps its initializer default.
 * The volume getters ask AvKitManager which engine is active before choosing a range.
 * getAiNoiseConfig copies only the threshold strings into a separate AiNoiseConfig.
 */
package com.lannevel.porostwo.bean

import com.lannevel.lib.avchat.agora.bean.AiNoiseConfig
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.google.gson.annotations.SerializedName

class AiNoiseInfo : BaseBean() {
    /**
     * sw的显示音量最大值
     */
    @SerializedName("sw_max")
    var agoraMacMic: Int = 200

    /**
     * sw的显示音量最小值
     */
    @SerializedName("sw_min")
    var agoraMinMac: Int = 0

    /**
     * ne的显示音量最大值
     */
    @SerializedName("yx_max")
    var neMacMic: Int = 200

    /**
     * ne的显示音量最小值
     */
    @SerializedName("yx_min")
    var neMinMic: Int = 0

    /**
     * 腾讯的显示音量最大值
     */
    @SerializedName("tx_max")
    var tencentMacMic: Int = 150

    /**
     * 腾讯的显示音量最小值
     */
    @SerializedName("tx_min")
    var tencentMinMic: Int = 0

    /**
     * 腾讯自带的ai降噪的状态
     */
    @SerializedName("tx_ai_noise_status")
    var tenAiNoiseStatus: Boolean = false

    /**
     * 网易自带的Ai降噪状态
     */
    @SerializedName("yx_ai_noise_status")
    var neAiNoiseStatus: Boolean = false

    /**
     * sw自带的Ai降噪状态
     */
    @SerializedName("sw_ai_noise_status")
    var agoraAiNoiseStatus: Boolean = false

    /**
     * ktvai降噪开关
     */
    @SerializedName("ktv_ai_noise_status")
    var ktvAiNoiseStatus: Boolean = false

    /**
     * 是否在用自己的Ai降噪库
     */
    @SerializedName("is_independent_noise")
    var agoraAiNoiseNotOld: Boolean = false

    /**
     * 是否采样自己的ai降噪方案
     */
    @SerializedName("is_have_ai_noise")
    var isHaveAiNoise: Boolean = false

    /**
     * 是否开启独立ai降噪
     */
    @SerializedName("ai_noise_status")
    var aiNoiseStatus: Boolean = false

    /**
     * 上报每次采样的下限值
     */
    @SerializedName("lower_bound")
    var lowerBound: String = "10"

    /**
     * 上报每次采样的下限的掩码值
     */
    @SerializedName("lower_mask")
    var lowerMask: String = "10"

    /**
     * 上报的统计可降噪的下限值
     */
    var statisticalbound: String = "0"

    /**
     * 上报的统计可降噪的下限掩码值
     */
    var finallowermask: String = "8"

    /**
     * 网络较差提示  0不提示   1是提示   默认是提示
     */
    @SerializedName("network_toast")
    var networkToast: Int = 1

    /**
     * 网络较差提示文案
     */
    @SerializedName("toast_copy")
    var networkToastDesc: String = "检测到您当前网络较差"

    /**
     * 网络较差 提示：n次以上  弹出提示
     */
    @SerializedName("toast_network_poor_count")
    var networkToastPoorCount: Int = 5

    /**
     * 是否展示音量调整
     */
    @SerializedName("is_have_audio_adjust")
    var isHaveAudioAdjust: Int = 1

    /**
     * 调整自己的说话音量大小
     */
    @SerializedName("mic_desc")
    var micDesc: String = "调节自己讲话的音量大小"

    /**
     * 调整自己听到音量大小
     */
    @SerializedName("play_desc")
    var playDesc: String = "调节自己听到的音量大小"

    /**
     * Builds a new AiNoiseConfig on every call, so a config already handed out keeps its values
     * even if this bean changes later. Only the four threshold strings are copied; none of the
     * status flags go with them.
     */
    fun getAiNoiseConfig(): AiNoiseConfig {
        val config = AiNoiseConfig()
        config.lowerBound = lowerBound
        config.lowerMask = lowerMask
        config.statisticalbound = statisticalbound
        config.finallowermask = finallowermask
        return config
    }

    /**
     * 获取音量最大值
     */
    fun getMaxMicVolume(): Int {
        // Tencent is checked first, then Agora, and every other engine falls through to the ne
        // range. With the defaults, a Tencent room gets 150 and every other engine gets 200.
        val avKitManager = AvKitManager
        return if (avKitManager.isRtcTencent()) {
            tencentMacMic
        } else if (avKitManager.isAgoraRtc()) {
            agoraMacMic
        } else {
            neMacMic
        }
    }

    /**
     * 获取音量的最小值
     */
    fun getMinMicVolume(): Int {
        // Uses the same check order as getMaxMicVolume. All three minimums default to 0, so they
        // differ only when the data sets them.
        val avKitManager = AvKitManager
        return if (avKitManager.isRtcTencent()) {
            tencentMinMic
        } else if (avKitManager.isAgoraRtc()) {
            agoraMinMac
        } else {
            neMinMic
        }
    }

    /**
     * Only an exact 1 shows the volume adjustment; 0 or any other number hides it. A missing key
     * keeps the default of 1, so the panel shows.
     */
    fun isShowAudioAdjust(): Boolean {
        return isHaveAudioAdjust == 1
    }
}
