/*
 * Implements a bottom audio settings dialog for an in-room call with mic and playback volume
 * sliders, an AI noise reduction switch and a sound card switch. showFor runs the setup in order:
 * it records tracking context, reads saved volumes from MMKV, refreshes the switches, applies
 * volumes to CloudManager, binds listeners and then shows the popup. Volumes are held in fields,
 * clamped to a configured minimum, and written back to MMKV on dismiss, where changes from the
 * opening baseline are reported. suppressListeners is shared by every code-driven switch update so
 * that only user toggles reach the listeners. AudioAdjustTracker holds the scene context that
 * every analytics event sends.
 */
package com.lannevel.porostwo.business.feedback

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.R
import com.lannevel.poros.databinding.AudioAdjustMorePopuBinding
import com.lannevel.poros.databinding.DialogAudioAdjustBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.AiNoiseInfo
import com.lannevel.porostwo.bean.RoomActionInfoBean
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import app.audio.SoundCardOptimizer
import app.cloud.CloudManager
import app.cloud.log.Reporter
import analytics.EventReporter
import razerdp.basepopup.BasePopupWindow
import kotlin.math.abs

class AudioAdjustDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogAudioAdjustBinding
    /**
     * Taken from the room bean in showFor; it supplies the limits, the descriptions and the noise
     * reduction state, and every read of it tolerates null.
     */
    private var aiNoiseInfo: AiNoiseInfo? = null
    private val viewModel = createViewModel(RtcFeedbackViewModel::class.java)

    private var descPopup: DescPopup? = null
    /**
     * Only 2 or 0 after showFor, and it is passed to AvKitManager with the noise config.
     */
    private var sceneType: Int? = 0
    private var micVolume = 0
    /**
     * Baseline volume at open, computed in autoApplyVolumes before clamping; onDismiss compares
     * the final volume against it.
     */
    private var storedMicVolume = 0
    private var playVolume = 0
    private var storedPlayVolume = 0
    /**
     * Floor for both sliders, the playback one included; it defaults to 80 when no config is
     * present.
     */
    private var minMicVolume = 0

    // Set while switches are changed from code so their listeners ignore the change
    private var suppressListeners = false

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_audio_adjust)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogAudioAdjustBinding.bind(contentView)
        observeViewModel()
    }

    /**
     * A server status of 2 means noise reduction is on, and any other value means off; this
     * matches the 2/1 values sent by the switch listener.
     */
    private fun observeViewModel() {
        viewModel.aiNoiseData.observe(this) { status ->
            aiNoiseInfo?.aiNoiseStatus = status == 2
        }
        viewModel.aiNoiseFallbackData.observe(this) { /* no-op */ }
    }

    /**
     * Shown when the sound card is switched on without a headset; confirming enables it anyway,
     * and cancelling turns the switch back off without running its listener.
     */
    private fun showRevertConfirm() {
        CommonDialog.Builder(context)
            .apply {
                // Qualified so that the dialog's context is used inside the builder's apply scope.
                setTitle(this@AudioAdjustDialog.context.getString(R.string.sound_card_disabled_revert_title))
                setDesc(this@AudioAdjustDialog.context.getString(R.string.sound_card_disabled_revert_desc))
                setConfirmText(this@AudioAdjustDialog.context.getString(R.string.sound_card_disabled_revert_confirm))
                setCancelVisible(true)
                setConfirmCallback {
                    setSoundCardEnabled(true)
                }
                setCancelCallback {
                    suppressListeners = true
                    binding.soundCardBtn.setChecked(false)
                    suppressListeners = false
                }
            }
            .create()
            .showPopupWindow()
    }

    /**
     * The switch is set quietly first, so a call from the confirm dialog does not re-enter the
     * listener; the noise switch is then refreshed because it depends on the new sound card state.
     */
    private fun setSoundCardEnabled(enabled: Boolean) {
        suppressListeners = true
        binding.soundCardBtn.setChecked(enabled)
        suppressListeners = false
        SoundCardOptimizer.setEnabled(context, enabled)
        refreshAiNoiseState()
        val tip = if (enabled) {
            context.getString(R.string.sound_card_enabled_hit)
        } else {
            context.getString(R.string.sound_card_disabled_hit)
        }
        ToastUtils.showLong(tip)
    }

    // AI noise reduction is unavailable while the sound card is on
    private fun refreshAiNoiseState() {
        // The sound card counts as on only when its row is visible, so on non-NetEase SDKs a
        // leftover enabled flag never disables noise reduction.
        val soundCardOn = binding.soundCardLayout.visibility == View.VISIBLE && SoundCardOptimizer.isEnabled()
        binding.aiNoiseBtn.isEnabled = !soundCardOn
        binding.aiNoiseBtn.alpha = if (soundCardOn) 0.4f else 1f
        suppressListeners = true
        binding.aiNoiseBtn.setChecked(!soundCardOn && aiNoiseInfo?.aiNoiseStatus == true)
        suppressListeners = false
    }

    /**
     * Shows the noise row only when the config offers it, and pushes the current config to
     * AvKitManager; the exposure event fires only when the row is visible.
     */
    private fun refreshAiNoiseUi() {
        binding.aiNoiseLayout.visibility = if (aiNoiseInfo?.isHaveAiNoise == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        suppressListeners = true
        binding.aiNoiseBtn.setChecked(aiNoiseInfo?.aiNoiseStatus == true)
        suppressListeners = false
        AvKitManager.syncAiNoiseConfig(aiNoiseInfo, sceneType)
        if (aiNoiseInfo?.isHaveAiNoise == true) {
            AudioAdjustTracker.reportAiNoiseExposure()
        }
    }

    private fun updateSoundCardVisibility(roomActionInfoBean: RoomActionInfoBean) {
        // A null platform falls back to the NetEase value, so the sound card row is shown by
        // default.
        val sdkType = AvKitManager.platformToSdkType(roomActionInfoBean.jqRtcPlatform ?: JQSDKType.NET_EASE.value)
        binding.soundCardLayout.visibility = if (sdkType == JQSDKType.NET_EASE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        suppressListeners = true
        binding.soundCardBtn.setChecked(SoundCardOptimizer.isEnabled())
        suppressListeners = false
        refreshAiNoiseState()
    }

    /**
     * Chooses the starting volumes, clamps them to the minimum and applies them. For example, with
     * no saved mic volume (0), rtcVersion null and a minimum of 80, the baseline becomes 100 and
     * 100 is applied; a saved value of 60 gives a baseline of 60 but applies 80.
     */
    private fun autoApplyVolumes() {
        val storedMic = micVolume
        val storedPlay = playVolume
        val configuredMax = aiNoiseInfo?.getMaxMicVolume() ?: 150
        binding.micVolume.max = configuredMax
        val runtimeMic = CloudManager.rtcVersion ?: 100
        // A saved value of 0 means nothing was stored, so the current value from CloudManager is
        // used instead.
        storedMicVolume = if (micVolume > 0) micVolume else runtimeMic

        binding.audioVolume.max = configuredMax
        val runtimePlay = CloudManager.rtcState ?: 100
        storedPlayVolume = if (playVolume > 0) playVolume else runtimePlay

        minMicVolume = aiNoiseInfo?.getMinMicVolume() ?: 80

        // Both volumes are kept at or above the minimum
        applyMicVolume(if (minMicVolume > storedMicVolume) minMicVolume else storedMicVolume)
        applyPlayVolume(if (minMicVolume > storedPlayVolume) minMicVolume else storedPlayVolume)
        // storedMic and storedPlay hold the MMKV values before clamping, while micVolume and
        // playVolume hold the values that were applied.
        Reporter.log("AudioAdjustDialog autoApply storedMic:$storedMic storedPlay:$storedPlay appliedMic:$micVolume appliedPlay:$playVolume min:$minMicVolume", true)
    }

    /**
     * Called from showFor after the volumes are applied, so setting the initial progress does not
     * reach these listeners.
     */
    private fun bindListeners() {
        binding.micVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // A progress at or below the minimum is pinned back to the minimum through
                // applyMicVolume. Setting the same progress again does not re-notify the SeekBar,
                // so this cannot loop.
                if (progress <= minMicVolume) {
                    applyMicVolume(minMicVolume)
                } else {
                    applyMicVolume(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            // Also triggers when the thumb rests exactly on the minimum, because the check uses
            // <=.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar == null || seekBar.progress <= minMicVolume) {
                    ToastUtils.showShort("音量不能太小")
                }
            }
        })

        binding.audioVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (progress <= minMicVolume) {
                    applyPlayVolume(minMicVolume)
                } else {
                    applyPlayVolume(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar == null || seekBar.progress <= minMicVolume) {
                    ToastUtils.showShort("音量不能太小")
                }
            }
        })

        // Runs only for user toggles; it updates the local config, pushes it to the SDK and sends
        // 2 for on or 1 for off to the view model.
        binding.aiNoiseBtn.setOnCheckedChangeListener { _: CompoundButton, isChecked ->
            if (suppressListeners) {
                return@setOnCheckedChangeListener
            }
            binding.aiNoiseBtn.setChecked(isChecked)
            aiNoiseInfo?.aiNoiseStatus = isChecked
            AvKitManager.syncAiNoiseConfig(aiNoiseInfo, sceneType)
            viewModel.updateAiNoiseStatus(if (isChecked) 2 else 1)
            AudioAdjustTracker.reportAiNoiseToggle(isChecked)
        }

        // Turning the switch on without a headset leaves it checked while the confirm dialog
        // decides; turning it off applies immediately.
        binding.soundCardBtn.setOnCheckedChangeListener { _, isChecked ->
            if (suppressListeners) {
                return@setOnCheckedChangeListener
            }
            if (isChecked && !SoundCardOptimizer.hasHeadset(context)) {
                showRevertConfirm()
                return@setOnCheckedChangeListener
            }
            setSoundCardEnabled(isChecked)
        }

        binding.micTextView.setDebouncedClick {
            showDescPopup(aiNoiseInfo?.micDesc ?: context.getString(R.string.audio_adjust_mic_desc_default), binding.micIconView)
        }
        binding.micIconView.setDebouncedClick {
            showDescPopup(aiNoiseInfo?.micDesc ?: context.getString(R.string.audio_adjust_mic_desc_default), binding.micIconView)
        }
        binding.audioTextView.setDebouncedClick {
            showDescPopup(aiNoiseInfo?.playDesc ?: context.getString(R.string.audio_adjust_play_desc_default), binding.audioIconView)
        }
        binding.audioIconView.setDebouncedClick {
            showDescPopup(aiNoiseInfo?.playDesc ?: context.getString(R.string.audio_adjust_play_desc_default), binding.audioIconView)
        }
    }

    /**
     * One popup is created on first use and reused, and only its text and anchor change.
     */
    private fun showDescPopup(desc: String, anchor: View) {
        if (descPopup == null) {
            descPopup = DescPopup(context)
        }
        descPopup?.showWithDesc(desc, anchor)
    }

    /**
     * Keeps the slider, CloudManager.rtcUserRole and the field in step; each mic volume change
     * passes through here.
     */
    private fun applyMicVolume(volume: Int) {
        binding.micVolume.progress = volume
        CloudManager.rtcUserRole = volume
        micVolume = volume
    }

    /**
     * The playback counterpart, writing CloudManager.rtcStatus.
     */
    private fun applyPlayVolume(volume: Int) {
        binding.audioVolume.progress = volume
        CloudManager.rtcStatus = volume
        playVolume = volume
    }

    /**
     * Saves both volumes for the next showFor, then reports the direction of any change. For
     * example, a baseline of 100 and a final 120 reports "up" with 120, and a baseline of 60
     * clamped to 80 reports "up" even if the user never touched the slider.
     */
    override fun onDismiss() {
        MmkvUtil.encode("voice_rtc_mic_volume", micVolume)
        MmkvUtil.encode("voice_rtc_play_volume", playVolume)
        if (abs(micVolume - storedMicVolume) > 0) {
            AudioAdjustTracker.reportMicAdjust(
                if (micVolume - storedMicVolume > 0) "up" else "down",
                micVolume
            )
        }
        if (abs(playVolume - storedPlayVolume) > 0) {
            AudioAdjustTracker.reportPlayAdjust(
                if (playVolume - storedPlayVolume > 0) "up" else "down",
                playVolume
            )
        }
        super.onDismiss()
    }

    /**
     * The order matters: aiNoiseInfo and the saved volumes must be set before the refresh and
     * apply steps read them, and updateSoundCardVisibility runs after refreshAiNoiseUi so that an
     * active sound card can still uncheck and disable the noise switch.
     */
    fun showFor(roomActionInfoBean: RoomActionInfoBean) {
        AudioAdjustTracker.setSceneId(roomActionInfoBean.roomId.orEmpty())
        AudioAdjustTracker.setSceneType(roomActionInfoBean.sceneType)
        AudioAdjustTracker.setTalteTorId(roomActionInfoBean.talteTorId.orEmpty())
        AudioAdjustTracker.setRtcType(roomActionInfoBean.jqRtcPlatform)
        AudioAdjustTracker.setSubSceneType(roomActionInfoBean.gameType)
        AudioAdjustTracker.reportDialogExposure()
        aiNoiseInfo = roomActionInfoBean.aiNoiseInfo
        // Any scene type other than 2, null included, becomes 0.
        sceneType = if (roomActionInfoBean.sceneType == 2) 2 else 0
        SoundCardOptimizer.logVolumeSnapshot(context, "audioAdjustDialogShow")
        micVolume = MmkvUtil.decodeInt("voice_rtc_mic_volume", 0)
        playVolume = MmkvUtil.decodeInt("voice_rtc_play_volume", 0)
        refreshAiNoiseUi()
        updateSoundCardVisibility(roomActionInfoBean)
        autoApplyVolumes()
        bindListeners()
        showPopupWindow()
    }

    /**
     * An anchored tip that shows a description above the tapped label or icon; tapping the text
     * closes it.
     */
    private inner class DescPopup(context: Context) : BasePopupWindow(context) {

        private lateinit var binding: AudioAdjustMorePopuBinding

        init {
            setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
            setContentView(R.layout.audio_adjust_more_popu)
            setBackgroundColor(Color.TRANSPARENT)
        }

        override fun onViewCreated(contentView: View) {
            super.onViewCreated(contentView)
            binding = AudioAdjustMorePopuBinding.bind(contentView)
            binding.descTextView.setClickListener { dismiss() }
        }

        /**
         * The text is set before showing, so a reused popup never shows the previous description.
         */
        fun showWithDesc(desc: String, anchorView: View) {
            binding.descTextView.text = desc
            showPopupWindow(anchorView)
        }
    }

    /**
     * A singleton whose context fields are overwritten by each showFor, so events always carry the
     * scene of the dialog that was opened most recently.
     */
    object AudioAdjustTracker {
        private var sceneId: String = ""
        private var sceneType: Int? = null
        private var rtcType: Int? = null
        private var talteTorId: String = ""
        private var subSceneType: Int? = null

        fun setSceneId(id: String) { sceneId = id }
        fun setSceneType(type: Int?) { sceneType = type }
        fun setSubSceneType(type: Int?) { subSceneType = type }
        fun setTalteTorId(id: String) { talteTorId = id }
        fun setRtcType(type: Int?) { rtcType = type }

        fun reportAiNoiseExposure() {
            val params = HashMap<String, String>()
            params["scene_id"] = sceneId
            // A null value is sent as the text "null" because of the string template.
            params["scene_type"] = "$sceneType"
            params["rtc_type"] = "$rtcType"
            params["rtc_room_id"] = talteTorId
            // The sub type key is sent only when a value is set; the other keys are always
            // present.
            subSceneType?.let { params["scene_sub_type"] = it.toString() }
            EventReporter.reportEventWithParams("b_ai_noise_btn_exposure", params)
        }

        fun reportDialogExposure() {
            val params = HashMap<String, String>()
            params["scene_id"] = sceneId
            params["scene_type"] = "$sceneType"
            params["rtc_type"] = "$rtcType"
            params["rtc_room_id"] = talteTorId
            subSceneType?.let { params["scene_sub_type"] = it.toString() }
            EventReporter.reportEventWithParams("b_audio_adjust_dialog_exposure", params)
        }

        fun reportAiNoiseToggle(opened: Boolean) {
            val params = HashMap<String, String>()
            params["scene_id"] = sceneId
            params["scene_type"] = "$sceneType"
            params["rtc_type"] = "$rtcType"
            params["rtc_room_id"] = talteTorId
            subSceneType?.let { params["scene_sub_type"] = it.toString() }
            if (opened) {
                EventReporter.reportEventWithParams("b_ai_noise_btn_open", params)
            } else {
                EventReporter.reportEventWithParams("b_ai_noise_btn_close", params)
            }
        }

        fun reportMicAdjust(action: String, progress: Int) {
            val params = HashMap<String, String>()
            params["scene_id"] = sceneId
            params["scene_type"] = "$sceneType"
            params["rtc_type"] = "$rtcType"
            params["rtc_room_id"] = talteTorId
            params["audio_adjust_mic"] = action
            params["audio_mic_volume"] = progress.toString()
            subSceneType?.let { params["scene_sub_type"] = it.toString() }
            EventReporter.reportEventWithParams("b_audio_adjust_mic_action", params)
        }

        fun reportPlayAdjust(action: String, progress: Int) {
            val params = HashMap<String, String>()
            params["scene_id"] = sceneId
            params["scene_type"] = "$sceneType"
            params["rtc_type"] = "$rtcType"
            params["rtc_room_id"] = talteTorId
            params["audio_adjust_play"] = action
            params["audio_play_volume"] = progress.toString()
            subSceneType?.let { params["scene_sub_type"] = it.toString() }
            EventReporter.reportEventWithParams("b_audio_adjust_play_action", params)
        }
    }
}
