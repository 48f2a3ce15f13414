/*
 * Shows a popup panel of four volume sliders and two switches for live audio, and restores their
 * last values from MMKV storage when the view is created. Each slider has its own listener that
 * passes every progress change to a KtvSongManager or CloudManager call and saves the value under
 * the key it was read from. The switches do the same through inline listeners. Listeners are bound
 * before values are restored, so a restored value that differs from the layout's current one also
 * fires its listener and is applied again.
 */
package com.lannevel.porostwo.business.live.music.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import app.cloud.CloudManager
import app.ktv.music.KtvSongManager
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogAudioEffectPanelBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.MmkvUtil
import razerdp.basepopup.BasePopupWindow

class AudioEffectPanelDialog(context: Context) : BaseDialog(context) {

    /**
     * Bound in onViewCreated and null before then, so every access uses a safe call.
     */
    private var binding: DialogAudioEffectPanelBinding? = null
    /**
     * Set only through setRoom and read only by the original-voice switch, which uses it to decide
     * the anchor flag.
     */
    private var room: CoupleRoom? = null
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        this.binding = DialogAudioEffectPanelBinding.bind(contentView)
        bindListeners()
        // load data
        val musicVolume = MmkvUtil.decodeInt("AUDIO_EFFECT_MUSIC_VOLUME", 50)
        binding?.apply {
            sbBgmVolume?.progress = musicVolume
        }
        val remoteUserVolume = MmkvUtil.decodeInt("AUDIO_EFFECT_REMOTE_USER_VOLUME", 50)
        binding?.apply {
            sbOtherVolume?.progress = remoteUserVolume
        }
        val earMonitorVolume = MmkvUtil.decodeInt("AUDIO_EFFECT_EAR_MONITOR_VOLUME", 50)
        binding?.apply {
            sbEarVolume?.progress = earMonitorVolume
        }
        val micVolume = MmkvUtil.decodeInt("AUDIO_EFFECT_MIC_VOLUME", 50)
        binding?.apply {
            sbUserVolume?.progress = micVolume
        }
        val earMonitorEnabled = MmkvUtil.decodeBool("AUDIO_EFFECT_EAR_MONITOR_ENABLE", false)
        binding?.apply {
            scEarF?.isChecked = earMonitorEnabled
        }
        val originalVolumeEnabled = MmkvUtil.decodeBool("AUDIO_EFFECT_ORIGINAL_VOLUME_ENABLE", false)
        binding?.apply {
            scOriginal?.isChecked = originalVolumeEnabled
        }
    }

    private fun bindListeners() {
        binding?.apply {
            sbBgmVolume?.setOnSeekBarChangeListener(MusicVolumeListener())
            sbOtherVolume?.setOnSeekBarChangeListener(RemoteUserVolumeListener())
            sbEarVolume?.setOnSeekBarChangeListener(EarMonitorVolumeListener())
            sbUserVolume?.setOnSeekBarChangeListener(MicVolumeListener())
            // Applies ear monitoring first and then saves the choice, so the next onViewCreated
            // restores it.
            scEarF?.setOnCheckedChangeListener { buttonView, isChecked ->
                CloudManager.enableEarMonitor(isChecked)
                MmkvUtil.encode("AUDIO_EFFECT_EAR_MONITOR_ENABLE", isChecked)
            }
            // With no room set, room?.isAnchor() == true is false, so the call is made with the
            // anchor flag off.
            scOriginal?.setOnCheckedChangeListener { buttonView, isChecked ->
                KtvSongManager.getInstance().setVoiceEnabled(isChecked, room?.isAnchor() == true)
                MmkvUtil.encode("AUDIO_EFFECT_ORIGINAL_VOLUME_ENABLE", isChecked)
            }
        }
    }

    /**
     * 背景音量
     */
    private class MusicVolumeListener : SeekBar.OnSeekBarChangeListener {
        /**
         * fromUser is ignored, so programmatic changes, including the restore in onViewCreated,
         * are applied and saved the same way as drags.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            KtvSongManager.getInstance().setVoiceVolume(progress)
            MmkvUtil.encode("AUDIO_EFFECT_MUSIC_VOLUME", progress)
        }

        /**
         * Touch start and stop need no handling, because progress changes alone drive the audio
         * and storage.
         */
        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {

        }

    }

    /**
     * 其他音量
     */
    private class RemoteUserVolumeListener : SeekBar.OnSeekBarChangeListener {
        /**
         * Applies the progress and then saves it under the key that onViewCreated restores into
         * sbOtherVolume.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            CloudManager.setRtcDeviceMode(progress)
            MmkvUtil.encode("AUDIO_EFFECT_REMOTE_USER_VOLUME", progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {

        }

    }

    /**
     * 耳返音量
     */
    private class EarMonitorVolumeListener : SeekBar.OnSeekBarChangeListener {
        /**
         * Saves under the key restored into sbEarVolume, so the slider reopens at this value.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            CloudManager.setRtcAudioMode(progress)
            MmkvUtil.encode("AUDIO_EFFECT_EAR_MONITOR_VOLUME", progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {

        }

    }

    /**
     * 人声
     */
    private class MicVolumeListener : SeekBar.OnSeekBarChangeListener {
        /**
         * Passes the progress on unchanged and saves it under the key restored into sbUserVolume.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            KtvSongManager.getInstance().setVoiceVolume(progress)
            MmkvUtil.encode("AUDIO_EFFECT_MIC_VOLUME", progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {

        }

    }

    /**
     * Call this before the original-voice switch is toggled, so the anchor flag reflects this room
     * and not the null fallback.
     */
    fun setRoom(roomInfo: CoupleRoom) {
        this.room = roomInfo
    }

    init {
        // Places the panel toward the end and bottom, using anchor-side alignment and
        // anchor-relative gravity modes, then sets the layout that onViewCreated binds.
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setContentView(R.layout.dialog_audio_effect_panel)
    }


}
