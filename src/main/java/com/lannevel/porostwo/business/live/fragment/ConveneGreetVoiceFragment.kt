/*
 * Records a short greeting voice clip, lets the user play it back or record again, and switches
 * the UI between three states. On view creation it reads the summon type argument, shows READY and
 * asks the view model for an existing greeting. If that greeting has a URL for the type, it reads
 * the clip's duration off the main thread and jumps to PREVIEW. Tapping READY requests the record
 * permission and starts the recorder, whose callbacks drive the state changes. Meanwhile a
 * main-thread handler ticks a seconds counter that updates the timer and progress bar and ends
 * recording at maxDuration.
 */
package com.lannevel.porostwo.business.live.fragment

import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.room.AudioPlayerHelper
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.FragmentConveneGreetVoiceBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ConveneGreetVoiceFragment :
    BaseFragment<FragmentConveneGreetVoiceBinding>() {

    /**
     * Each value shows exactly one of the three tap containers in showState.
     */
    enum class State {
        READY,
        RECORDING,
        PREVIEW
    }

    private var player: AudioPlayerHelper? = null
    private var recorder: AudioRecorder? = null
    private var audioFile: File? = null
    private var voicePath: String? = null

    private val viewModel by lazy { getFragmentViewModel(RoomLiveViewModel::class.java) }
    /**
     * Set true only in onRecordStart and cleared by finishRecording and the end callbacks; it
     * gates both the timer ticks and the progress bar updates.
     */
    private var recording = false
    private var summonType = ""
    /**
     * Seconds; passed to the recorder as its limit and used by the timer as both the stop point
     * and the progress divisor.
     */
    private var maxDuration = 10
    private var recordSeconds = 0

    private val handler = Handler(Looper.getMainLooper())

    private val timerTask = object : Runnable {
        override fun run() {
            // Besides removeCallbacks, this check stops the loop from rescheduling once recording
            // has ended.
            if (!recording) return
            recordSeconds++
            refreshTimer(recordSeconds)
            // With maxDuration 10, the tenth tick sets recordSeconds to 10, which fails the check,
            // so recording is completed instead of rescheduled.
            if (recordSeconds < maxDuration) {
                handler.postDelayed(this, 1000)
            } else {
                finishRecording(false)
            }
        }
    }

    override fun getPageName(): String = "ConveneGreetVoiceFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, which selects the female URL in initData.
        summonType = arguments?.getString(ARG_SUMMON_TYPE).orEmpty()
        resetState()
        initData()
        initListener()
    }

    private fun initData() {
        viewModel.getSummonGreetInfo { info ->
            val path = if (summonType == "summon_male") info.maleVoiceUrl else info.femaleVoiceUrl
            // A null URL leaves the fragment in READY.
            path?.let { p ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // The duration is read on the IO dispatcher because the path may be a remote
                    // URL; views are then updated on Main.
                    val sec = getAudioDurationSeconds(p)
                    withContext(Dispatchers.Main) {
                        voicePath = p
                        recordSeconds = sec
                        refreshTimer(recordSeconds)
                        showState(State.PREVIEW)
                    }
                }
            }
        }
    }

    private fun initListener() {
        binding.flStateReady.setOnClickListener { requestRecordPermission() }            // 开始录
        binding.flStateRecording.setOnClickListener {
            // A tap before two ticks completes with cancel set to true, and onRecordCancel returns
            // the UI to READY.
            if (recordSeconds < 2) {
                ToastUtils.showShort("录音需要大于2秒")
                finishRecording(true)
            } else {
                finishRecording(false)
            }
        }    // 结束录
        binding.flStatePreview.setOnClickListener {
            playPreview()
        } // 试听
        binding.ivRetry.setOnClickListener {
            // 重录：清理数据，回到初始态
            audioFile = null
            voicePath = null
            player?.pause()
            showState(State.READY)
        }
    }

    private fun resetState() = showState(State.READY)

    private fun onPermissionResult(granted: Boolean) {
        if (granted) startRecording() else ToastUtils.showShort("请设置权限，否则不能录音")
    }

    private fun requestRecordPermission() {
        PermissionHelper.requestRecordAudioPermission(requireActivity()) { granted ->
            onPermissionResult(granted)
        }
    }

    private fun showState(state: State) {
        when (state) {
            State.READY -> {
                setVisible(binding.flStateReady)
                setGone(binding.flStateRecording)
                setGone(binding.flStatePreview)
                setGone(binding.ivRetry)
                binding.tvRecordTip.text = "点击开始录音"
                binding.tvTimer.text = "00:00"
                // READY is the only state that resets the counter; the other states keep
                // recordSeconds for the timer and playback length.
                recordSeconds = 0
            }
            State.RECORDING -> {
                setGone(binding.flStateReady)
                setVisible(binding.flStateRecording)
                setGone(binding.flStatePreview)
                binding.tvRecordTip.text = "点击结束录音"
            }
            State.PREVIEW -> {
                setGone(binding.flStateReady)
                setGone(binding.flStateRecording)
                setVisible(binding.flStatePreview)
                setVisible(binding.ivRetry)
                binding.tvRecordTip.text = "点击试听"
            }
        }
    }

    private fun startRecording() {
        // The recorder is built once and reused by later recordings after a retry.
        if (recorder == null) {
            recorder = AudioRecorder(
                requireContext(),
                RecordType.AAC,
                maxDuration,
                object : IAudioRecordCallback {
                    override fun onRecordReady() {}
                    override fun onRecordStart(file: File, recordType: RecordType) {
                        recording = true
                        recordSeconds = 0
                        showState(State.RECORDING)
                        // Posted with a one-second delay, so the counter shows 1 after the first
                        // full second.
                        handler.postDelayed(timerTask, 1000)
                    }
                    // voicePath is cleared so getVoicePath falls back to the newly recorded file;
                    // recordSeconds keeps the last tick count as the clip length.
                    override fun onRecordSuccess(file: File, audioLength: Long, recordType: RecordType) {
                        audioFile = file
                        voicePath = null
                        recording = false
                        showState(State.PREVIEW)
                    }
                    override fun onRecordFail() {
                        recording = false
                        showState(State.READY)
                        ToastUtils.showShort("录音失败")
                    }
                    override fun onRecordCancel() {
                        recording = false
                        showState(State.READY)
                    }
                    // Completes without cancelling, the same way the timer ends at its limit.
                    override fun onRecordReachedMaxTime(maxTime: Int) {
                        finishRecording(false)
                    }
                }
            )
        }
        recorder?.startRecord()
    }

    /**
     * Only requests completion and stops ticking; the resulting state is set later by the recorder
     * callbacks.
     */
    private fun finishRecording(cancel: Boolean) {
        recorder?.completeRecord(cancel)
        recording = false
        handler.removeCallbacks(timerTask)
    }

    private fun playPreview() {
        val p = getVoicePath()
        if (p.isEmpty()) return
        if (player == null) player = AudioPlayerHelper()
        // A tap while this path is playing pauses it; otherwise playback starts, with
        // recordSeconds passed as its length.
        if (player?.isPlayingUrl(p) == true) {
            player?.pause()
        } else {
            player?.play(
                binding.flStatePreview,
                p,
                false,
                recordSeconds,
                null,
                object : AudioPlayerHelper.PlayCallback {
                    // The timer shows playback seconds while playing, and finish or stop restores
                    // the clip length.
                    override fun onTick(seconds: Int, url: String?) { refreshTimer(seconds) }
                    override fun onFinish(url: String?) { refreshTimer(recordSeconds) }
                    override fun onStop(url: String?, error: Boolean) { refreshTimer(recordSeconds) }
                }
            )
        }
    }

    private fun refreshTimer(sec: Int) {
        val m = sec / 60
        val s = sec % 60
        // For example, 75 seconds formats as 01:15.
        binding.tvTimer.text = String.format("%02d:%02d", m, s)
        // Progress moves only during recording; at 3 seconds with maxDuration 10 it is 3 * 100 /
        // 10 = 30.
        if (recording) {
            binding.pbRecording.progress = sec * 100 / maxDuration
        }
    }

    fun isRecording() = recording
    fun getVoicePath(): String = voicePath ?: audioFile?.path.orEmpty()

    // Reads the audio duration from the file's metadata, in whole seconds; 0 on empty path or failure
    fun getAudioDurationSeconds(path: String?): Int {
        if (path.isNullOrEmpty()) return 0
        var seconds = 0
        val retriever = MediaMetadataRetriever()
        try {
            // An empty header map is passed with the path.
            retriever.setDataSource(path, HashMap<String, String>())
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Milliseconds are truncated to whole seconds, so 2900 ms gives 2; a missing duration
            // gives 0.
            seconds = ((duration?.toLong() ?: 0L) / 1000).toInt()
        } catch (e: Exception) {
            Log.e("AudioUtils", "getAudioDurationSeconds error: " + e.message)
        } finally {
            // Released in finally so the retriever is freed on both success and exception.
            retriever.release()
        }
        return seconds
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        // Any recording still in progress is completed with cancel set to true when the fragment
        // is destroyed.
        recorder?.completeRecord(true)
    }

    companion object {
        private const val ARG_SUMMON_TYPE = "arg_summon_type"
        /**
         * Stores the summon type in arguments, where onViewCreated reads it back.
         */
        fun newInstance(summonType: String): ConveneGreetVoiceFragment {
            return ConveneGreetVoiceFragment().apply {
                arguments = Bundle().apply { putString(ARG_SUMMON_TYPE, summonType) }
            }
        }
    }
}
