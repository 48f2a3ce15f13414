/*
 * Shows and edits the user's AI noise-reduction switch, backed by the aiNoiseInfo object from the
 * cached user info. onCreate reads the cached info, draws the switch and reports exposure, then
 * refetches user info and redraws when it arrives. A user toggle writes the new status into
 * aiNoiseInfo, pushes it to AvKitManager, sends it to RtcFeedbackViewModel as 2 or 1, and reports
 * an analytics event. The view model's aiNoiseData writes its value back into aiNoiseInfo, and
 * isRefreshingUi keeps programmatic switch updates from counting as toggles.
 */
package com.lannevel.porostwo.business.setting

import analytics.EventReporter
import android.os.Bundle
import androidx.core.view.isVisible
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityAudioAdjustBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.AiNoiseInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.feedback.RtcFeedbackViewModel
import com.lannevel.base.ext.lazyNone

@Router(path = "/poros/audio_adjust")
class AudioAdjustActivity : BaseActivity<ActivityAudioAdjustBinding>() {

    override fun getPageId() = "audio_adjust_activity"

    private val rtcViewModel: RtcFeedbackViewModel? by lazyNone { createRtcViewModel() }

    private fun createRtcViewModel(): RtcFeedbackViewModel? {
        return getActivityViewModel(RtcFeedbackViewModel::class.java)
    }

    /**
     * Read by every refresh and changed by both the toggle and the view model observer; when it is
     * null, the switch row is hidden and the switch is left unchecked.
     */
    private var aiNoiseInfo : AiNoiseInfo? = null

    /**
     * True only while refreshAiNoiseUi assigns isChecked, so the change listener ignores that
     * assignment.
     */
    private var isRefreshingUi = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before initView so that the first draw and the exposure decision use cached data;
        // exposure is not reported again after the fetch below completes.
        aiNoiseInfo = AccountUtil.getUserInfo()?.aiNoiseInfo
        initView()
        bindListeners()
        AccountUtil.fetchUserInfo(UserInfoSource.SettingOnCreate) {
            aiNoiseInfo = AccountUtil.getUserInfo()?.aiNoiseInfo
            refreshAiNoiseUi()
        }
    }

    /**
     * 初始化视图，刷新AI降噪信息，有入口时上报曝光
     */
    private fun initView() {
        refreshAiNoiseUi()
        val shouldExpose = aiNoiseInfo?.isHaveAiNoise == true
        if (shouldExpose) {
            AiNoiseTracker.trackExposure()
        }
    }

    /** 刷新 AI 降噪开关展示及 RTC 生效状态 **/
    private fun refreshAiNoiseUi() {
        mBinding.aiNoiseLayout.isVisible = aiNoiseInfo?.isHaveAiNoise == true
        // Without this flag, setting isChecked here would run the listener, which would resend the
        // status to the view model and log a toggle event.
        isRefreshingUi = true
        mBinding.aiNoiseBtn.isChecked = aiNoiseInfo?.aiNoiseStatus == true
        isRefreshingUi = false
        AvKitManager.syncAiNoiseConfig(aiNoiseInfo, 1)
        showAiNoiseDebugInfo()
    }

    private fun bindListeners() {
        mBinding.aiNoiseBtn.setOnCheckedChangeListener { _, isChecked ->
            if (isRefreshingUi) return@setOnCheckedChangeListener
            mBinding.aiNoiseBtn.isChecked = isChecked
            /** 同步到内存状态，确保后续刷新保持一致 **/
            aiNoiseInfo?.aiNoiseStatus = isChecked
            AvKitManager.syncAiNoiseConfig(aiNoiseInfo, 1)
            // 2：开启，1：关闭
            val aiNoiseStatus = if (isChecked) 2 else 1
            rtcViewModel?.updateAiNoiseStatus(aiNoiseStatus)
            showAiNoiseDebugInfo()
            AiNoiseTracker.trackToggle(isChecked)
        }
        // This only updates aiNoiseInfo, without redrawing the switch; a value of 2 means on, and
        // any other value means off.
        rtcViewModel?.aiNoiseData?.observe(this) { value ->
            aiNoiseInfo?.aiNoiseStatus = value == 2
        }

    }

    private fun showAiNoiseDebugInfo() {
        mBinding.aiNoiseDebugView.isVisible = false
        mBinding.aiNoiseDebugView.text = StringBuilder().apply {
            append("AiNoise config: ")
            append("enableAiNoise:").append(aiNoiseInfo?.aiNoiseStatus).append(", ")
            append("neAiNoiseStatus:").append(aiNoiseInfo?.neAiNoiseStatus).append(" ")
            append("tenAiNoiseStatus:").append(aiNoiseInfo?.tenAiNoiseStatus).append(", ")
            append("agoraAiNoiseStatus:").append(aiNoiseInfo?.agoraAiNoiseStatus).append(", ")
            // agoraAiNoiseNotOld is printed negated, or as null when absent.
            append("agoraAiNoiseNotOld:").append(aiNoiseInfo?.agoraAiNoiseNotOld?.not()).append("， ")
            append("ktvAiNoiseStatus:").append(aiNoiseInfo?.ktvAiNoiseStatus)
        }.toString()
    }

    /**
     * AI降噪相关埋点
     */
    object AiNoiseTracker {
        fun trackToggle(isOpen: Boolean) {
            val paramsMap = HashMap<String, String>().apply {
                put("scene_type", "99")
            }
            if (isOpen) {
                EventReporter.reportEventWithParams("b_ai_noise_btn_open", paramsMap)
            } else {
                EventReporter.reportEventWithParams("b_ai_noise_btn_close", paramsMap)
            }
        }

        /** 曝光埋点 **/
        fun trackExposure() {
            val paramsMap = HashMap<String, String>().apply {
                put("scene_type", "99")
            }
            EventReporter.reportEventWithParams("b_ai_noise_btn_exposure", paramsMap)
        }

    }

}
