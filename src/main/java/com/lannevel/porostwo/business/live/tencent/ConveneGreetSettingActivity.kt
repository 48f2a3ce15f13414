/*
 * Shows and edits one room's summon greeting for the male side and the female side: each side has
 * a text, an image and a voice, plus a reply rate. initData fetches a SummonGreetInfo and keeps it
 * in greetInfo. The render helpers then show, for each item, either its value or a status label.
 * An edit, a change event or a delete re-runs initData. The voice rows share one MediaPlayer and
 * one one-second countdown. Their state lives in currentSide, paused, remainingSeconds,
 * totalDuration and the timer fields, and at most one side plays at a time.
 */
package com.lannevel.porostwo.business.live.tencent

import android.annotation.SuppressLint
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityConveneGreetSettingBinding
import com.lannevel.poros.utils.ScreenUtils2
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.SummonGreetInfo
import com.lannevel.porostwo.business.live.tencent.dialog.ConveneGreetEditDialog
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.utils.loadTransformedAll
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils.getAppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

@Router(path = "/poros/convene_greet_setting")
class ConveneGreetSettingActivity : BaseActivity<ActivityConveneGreetSettingBinding>() {

    private val viewModel: RoomLiveViewModel by lazy { getActivityViewModel(RoomLiveViewModel::class.java) }
    /**
     * Null when the intent carries no "roomId" extra. The edit dialogs then receive an empty
     * string instead.
     */
    private val roomId: String? by lazy { intent.getStringExtra("roomId") }

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Stays -1 until a voice icon is first tapped. switchRecordSide uses that to skip pausing a
     * side that never started.
     */
    private var currentSide = -1 // 0=male,1=female

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Seconds left in the current countdown. It is kept while paused so playback can resume. Zero
     * or below makes the next start reload the full duration.
     */
    private var remainingSeconds = 0
    private var paused = false
    /**
     * The duration in whole seconds of the voice on currentSide. It is read from greetInfo each
     * time a countdown is prepared.
     */
    private var totalDuration = 0

    private var greetInfo: SummonGreetInfo? = null

    /**
     * Maps each delete icon to the type code sent to deleteSummonGreet: 1 for text, 2 for image
     * and 3 for voice.
     */
    private val maleDeleteViews: Map<View, Int> by lazy {
        mapOf(
            mBinding.ivDelMaleText to 1,
            mBinding.ivDelMaleImage to 2,
            mBinding.ivDelMaleVoice to 3
        )
    }

    private val femaleDeleteViews: Map<View, Int> by lazy {
        mapOf(
            mBinding.ivDelFemaleText to 1,
            mBinding.ivDelFemaleImage to 2,
            mBinding.ivDelFemaleVoice to 3
        )
    }

    override fun getPageId(): String {
        return ConveneGreetSettingActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any click listener exists, because prepareAndStartCountdown and
        // pausePlayback only act through this nullable reference.
        mediaPlayer = MediaPlayer()
        initData()
        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
        // Cancelling the timer here stops further ticks from being posted. resetPlaybackUi and
        // updateAudioTimerText also check isDestroyed for any tick already queued.
        stopTimer()

        mBinding.maleSvgaWaveform.stopAnimation()
        mBinding.maleSvgaWaveform.clear()

        mBinding.femaleSvgaWaveform.stopAnimation()
        mBinding.femaleSvgaWaveform.clear()
    }

    private fun initData() {
        viewModel.getSummonGreetInfo {
            // Stored before rendering because renderVoice writes the fetched durations back into
            // greetInfo, and playback reads them from there.
            greetInfo = it
            renderInfo(it)
            hideLoading()
        }
    }

    private fun bindClickListeners() {
        mBinding.tvMaleEdit.setClickListener {
            ConveneGreetEditDialog(this, "summon_male", roomId ?: "").showPopupWindow()
        }

        mBinding.tvFemaleEdit.setClickListener {
            ConveneGreetEditDialog(this, "summon_female", roomId ?: "").showPopupWindow()
        }

        mBinding.ivMaleRecordSoundIcon.setClickListener { switchRecordSide(0) }

        mBinding.ivFemaleRecordSoundIcon.setClickListener { switchRecordSide(1) }

        // 招呼设置变更后延迟刷新
        getAppViewModel().summonGreetChanged.observe(this) {
            // Waits two seconds before refetching after a greeting-change event, with the loading
            // indicator shown during the wait.
            lifecycleScope.launch(Dispatchers.Main) {
                showLoading()
                delay(2000)
                initData()
            }
        }

        maleDeleteViews.forEach { (view, type) ->
            view.setClickListener {
                // Each delete first checks that the matching field is non-empty. Otherwise it only
                // shows a toast saying that item is not set yet, and nothing is sent.
                if (type == 1 && greetInfo?.maleText.isNullOrEmpty()) {
                    ToastUtils.showShort("还未设置文字！")
                    return@setClickListener
                }
                if (type == 2 && greetInfo?.maleImgUrl.isNullOrEmpty()) {
                    ToastUtils.showShort("还未设置图片！")
                    return@setClickListener
                }
                if (type == 3 && greetInfo?.maleVoiceUrl.isNullOrEmpty()) {
                    ToastUtils.showShort("还未设置语音！")
                    return@setClickListener
                }
                showLoading()
                // After the delete callback, the data is refetched so the row falls back to its
                // status label.
                viewModel.deleteSummonGreet("summon_male", type) {
                    hideLoading()
                    initData()
                }
            }
        }

        femaleDeleteViews.forEach { (view, type) ->
            view.setClickListener {
                if (type == 1 && greetInfo?.femaleText.isNullOrEmpty()) {
                    ToastUtils.showShort("还未设置文字！")
                    return@setClickListener
                }
                if (type == 2 && greetInfo?.femaleImgUrl.isNullOrEmpty()) {
                    ToastUtils.showShort("还未设置图片！")
                    return@setClickListener
                }
                if (type == 3 && greetInfo?.femaleVoiceUrl.isNullOrEmpty()) {
                    ToastUtils.showShort("还未设置语音！")
                    return@setClickListener
                }
                showLoading()
                viewModel.deleteSummonGreet("summon_female", type) {
                    hideLoading()
                    initData()
                }
            }
        }
    }

    // ------------------ 渲染 ------------------
    fun renderInfo(info: SummonGreetInfo) {
        // The reply rates are shown as given, with a percent sign appended; no scaling is done.
        mBinding.tvMaleReplyRate.text = "回复率 ${info.maleReplyRate}%"
        mBinding.tvFemaleReplyRate.text = "回复率 ${info.femaleReplyRate}%"

        info.renderText()
        info.renderImages()
        info.renderVoice()
    }

    private fun SummonGreetInfo.renderText() {
        val maleEmpty = maleText.isNullOrEmpty()
        (mBinding.vMaleDivider1.layoutParams as? ConstraintLayout.LayoutParams)?.topToBottom =
            if (maleEmpty) R.id.tv_male_text_status else R.id.tv_male_text_value
        mBinding.tvMaleTextStatus.setVisibleOrGone(maleEmpty)
        mBinding.tvMaleTextValue.setVisibleOrGone(!maleEmpty)
        mBinding.tvMaleTextValue.text = maleText

        val femaleTextEmpty = femaleText.isNullOrEmpty()
        (mBinding.vFemaleDivider1.layoutParams as? ConstraintLayout.LayoutParams)?.topToBottom =
            if (femaleTextEmpty) R.id.tv_female_text_status else R.id.tv_female_text_value
        mBinding.tvFemaleTextStatus.setVisibleOrGone(femaleTextEmpty)
        mBinding.tvFemaleTextValue.setVisibleOrGone(!femaleTextEmpty)
        mBinding.tvFemaleTextValue.text = femaleText
    }

    private fun SummonGreetInfo.renderImages() {
        val maleEmpty = maleImgUrl.isNullOrEmpty()
        (mBinding.vMaleDivider2.layoutParams as? ConstraintLayout.LayoutParams)?.topToBottom =
            if (maleEmpty) R.id.tv_male_img_status else R.id.iv_male_img
        mBinding.tvMaleImgStatus.setVisibleOrGone(maleEmpty)
        mBinding.ivMaleImg.setVisibleOrGone(!maleEmpty)
        // An image is only loaded when a URL exists, with 8dp rounded corners converted to pixels.
        if (!maleEmpty) {
           mBinding.ivMaleImg.loadTransformedAll(maleImgUrl, RoundedCorners(ScreenUtils2.dpToPx(8f)))
        }

        val femaleEmpty = femaleImgUrl.isNullOrEmpty()
        (mBinding.vFemaleDivider2.layoutParams as? ConstraintLayout.LayoutParams)?.topToBottom =
            if (femaleEmpty) R.id.tv_female_img_status else R.id.iv_female_img
        mBinding.tvFemaleImgStatus.setVisibleOrGone(femaleEmpty)
        mBinding.ivFemaleImg.setVisibleOrGone(!femaleEmpty)
        if (!femaleEmpty) {
            mBinding.ivFemaleImg.loadTransformedAll(femaleImgUrl, RoundedCorners(ScreenUtils2.dpToPx(8f)))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun SummonGreetInfo.renderVoice() {
        val maleEmpty = maleVoiceUrl.isNullOrEmpty()
        (mBinding.vMaleBottom.layoutParams as? ConstraintLayout.LayoutParams)?.topToBottom =
            if (maleEmpty) R.id.tv_male_voice_status else R.id.tv_male_voice_value
        mBinding.tvMaleVoiceStatus.setVisibleOrGone(maleEmpty)
        mBinding.tvMaleVoiceValue.setVisibleOrGone(!maleEmpty)
        // Runs for any non-null URL, including an empty one. For an empty URL,
        // getAudioDurationSeconds returns 0 and the timer label reads 0".
        maleVoiceUrl?.let { url ->
            lifecycleScope.launch(Dispatchers.IO) {
                // 子线程获取音频时长
                val duration = getAudioDurationSeconds(url)
                // The duration is written into greetInfo on the main thread, because the playback
                // code reads it there. If the user taps play before this finishes, totalDuration
                // is 0.
                withContext(Dispatchers.Main) {
                    greetInfo?.maleVoiceDuration = duration
                    mBinding.tvMaleAudioTimer.text = "${duration}\""
                }
            }
        }

        val femaleEmpty = femaleVoiceUrl.isNullOrEmpty()
        (mBinding.vFemaleBottom.layoutParams as? ConstraintLayout.LayoutParams)?.topToBottom =
            if (femaleEmpty) R.id.tv_female_voice_status else R.id.tv_female_voice_value
        mBinding.tvFemaleVoiceStatus.setVisibleOrGone(femaleEmpty)
        mBinding.tvFemaleVoiceValue.setVisibleOrGone(!femaleEmpty)
        femaleVoiceUrl?.let { url ->
            lifecycleScope.launch(Dispatchers.IO) {
                // 子线程获取音频时长
                val duration = getAudioDurationSeconds(url)
                withContext(Dispatchers.Main) {
                    greetInfo?.femaleVoiceDuration = duration
                    mBinding.tvFemaleAudioTimer.text = "${duration}\""
                }
            }
        }
    }

    // ------------------ 播放逻辑 ------------------
    private fun switchRecordSide(side: Int) {
        // Switching to the other side pauses the old one and zeroes remainingSeconds. The new side
        // then restarts from its own full duration instead of resuming the old count.
        if (currentSide != side && currentSide != -1) {
            pausePlayback()
            remainingSeconds = 0
        }
        currentSide = side
        startPlayback()
    }

    private fun startPlayback() {
        val isMale = currentSide == 0

        val icon = if (isMale) mBinding.ivMaleRecordSoundIcon else mBinding.ivFemaleRecordSoundIcon
        val svga = if (isMale) mBinding.maleSvgaWaveform else mBinding.femaleSvgaWaveform
        val waveform = if (isMale) mBinding.maleWaveform else mBinding.femaleWaveform

        // 正在播放且未暂停 -> 暂停
        if (mediaPlayer?.isPlaying == true && !paused) {
            pausePlayback()
            return
        }

        icon.setImageResource(R.drawable.icon_user_setting_voice_play)

        SvgaLoader.loadSvgaAuto(this, svga, "svga/user_setting_voice_play.svga")
        svga.setVisible()
        svga.startAnimation()

        waveform.setInvisible()

        // 开始播放音频并倒计时
        prepareAndStartCountdown()
        // This is cleared only after prepareAndStartCountdown, because that method reads paused to
        // choose between resuming the player and reloading the URL.
        paused = false
    }

    private fun pausePlayback() {
        // This sets paused and stops the timer but keeps remainingSeconds, so the next start
        // resumes both the audio and the count from that point.
        paused = true
        mediaPlayer?.pause()

        val icon = if (currentSide == 0) mBinding.ivMaleRecordSoundIcon else mBinding.ivFemaleRecordSoundIcon
        val svga = if (currentSide == 0) mBinding.maleSvgaWaveform else mBinding.femaleSvgaWaveform
        val waveform = if (currentSide == 0) mBinding.maleWaveform else mBinding.femaleWaveform

        icon.setImageResource(R.drawable.icon_user_setting_voice_recording)
        svga.pauseAnimation()
        svga.setGone()
        waveform.setVisible()
        stopTimer()
    }

    private fun resetPlaybackUi() {
        // A tick can still be posted to the UI thread around teardown, so views are left untouched
        // once the activity is finishing.
        if (isDestroyed || isFinishing) return
        val icon = if (currentSide == 0) mBinding.ivMaleRecordSoundIcon else mBinding.ivFemaleRecordSoundIcon
        val svga = if (currentSide == 0) mBinding.maleSvgaWaveform else mBinding.femaleSvgaWaveform
        val waveform = if (currentSide == 0) mBinding.maleWaveform else mBinding.femaleWaveform
        val timer = if (currentSide == 0) mBinding.tvMaleAudioTimer else mBinding.tvFemaleAudioTimer

        // The count is restored to the full length, so the next tap starts a fresh countdown. For
        // example, with a 5-second voice the label returns to 5".
        remainingSeconds = totalDuration
        paused = false
        // stop() is only called while playing. A later start always goes through reset and
        // setDataSource, because paused is false here.
        if (mediaPlayer?.isPlaying == true) mediaPlayer?.stop()
        timer.text = "${totalDuration}\""

        icon.setImageResource(R.drawable.icon_user_setting_voice_recording)
        svga.pauseAnimation()
        svga.setGone()
        waveform.setVisible()
        stopTimer()
    }

    private fun prepareAndStartCountdown() {
        val voiceUrl =
            (if (currentSide == 0) greetInfo?.maleVoiceUrl else greetInfo?.femaleVoiceUrl)

        totalDuration =
            (if (currentSide == 0) greetInfo?.maleVoiceDuration else greetInfo?.femaleVoiceDuration) ?: 0

        // With no voice URL nothing plays, but the countdown below still runs on the stored
        // duration. A paused voice carries on from where it stopped.
        if (paused && remainingSeconds > 0 && !voiceUrl.isNullOrEmpty()) {
            mediaPlayer?.start()
        } else if (!voiceUrl.isNullOrEmpty()) {
            try {
                // stop() before reset() returns the player to the idle state, so setDataSource can
                // be called again on a reused instance.
                mediaPlayer?.stop()
                mediaPlayer?.reset()
                mediaPlayer?.setDataSource(voiceUrl)
                // Starts playback once async preparation completes, then removes itself so a later
                // prepare does not start again on its own.
                mediaPlayer?.setOnPreparedListener {
                    try {
                        mediaPlayer?.start()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    mediaPlayer?.setOnPreparedListener(null)
                }
                mediaPlayer?.prepareAsync() // 异步准备
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure to set the source or prepare restores the idle UI and shows a "voice
                // playback failed" toast. It returns before any countdown is scheduled.
                resetPlaybackUi()
                ToastUtils.showShort("语音播放失败")
                return
            }
        }

        // For example, with totalDuration 5 and a fresh start, the count is 5. If the duration
        // lookup has not finished, totalDuration is 0: the first tick takes the count to -1 and
        // resets the UI after one second.
        if (remainingSeconds <= 0) remainingSeconds = totalDuration

        // Only one timer may exist at a time. stopTimer nulls both fields so that a new Timer is
        // built, since a cancelled java.util.Timer cannot schedule again.
        if (timer == null && timerTask == null) {
            timer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    // Ticks arrive on the Timer thread but are posted to the main thread, so
                    // remainingSeconds and the views are only changed there.
                    runOnUiThread {
                        remainingSeconds--
                        if (remainingSeconds <= 0) {
                            resetPlaybackUi()
                        } else {
                            updateAudioTimerText()
                        }
                    }
                }
            }
            timerTask = task
            // The first tick comes one second after the start and then repeats every second. A
            // 3-second voice shows 2", then 1", then resets to 3".
            timer?.schedule(task, 1000, 1000)
        }
    }

    private fun stopTimer() {
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null
    }

    /**
     * This writes to the timer label of currentSide, so a tick after a side switch updates the
     * newly chosen side.
     */
    private fun updateAudioTimerText() {
        if (isDestroyed || isFinishing) return
        val timer = if (currentSide == 0) mBinding.tvMaleAudioTimer else mBinding.tvFemaleAudioTimer
        timer.text = "${remainingSeconds}\""
    }

    // ------------------ 工具函数 ------------------
    fun getAudioDurationSeconds(audioPath: String?): Int {
        if (audioPath.isNullOrEmpty()) return 0
        var durationSeconds = 0
        val retriever = MediaMetadataRetriever()
        try {
            // The header-map overload of setDataSource takes a network URL as well as a local
            // path.
            retriever.setDataSource(audioPath, HashMap<String, String>())
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val durationMillis = durationStr?.toLong() ?: 0L
            // Integer division drops the fraction: for example, 3500 ms becomes 3 seconds.
            durationSeconds = (durationMillis / 1000).toInt()
        } catch (e: Exception) {
            // Any failure, such as an unreadable source or non-numeric metadata, is logged, and 0
            // is returned.
            Log.e("AudioUtils", "getAudioDurationSeconds error: ${e.message}")
        } finally {
            // The retriever is released in every case, including after an exception.
            retriever.release()
        }
        return durationSeconds
    }

    companion object

}
