/*
 * Shows a draggable live-room star widget that counts down, lets the user collect a star, and
 * reports each state it enters. State comes from an activity-scoped StarViewModel.
 * initLiveDataSecond gives the first setup: it shows the view and sets the durations and the tip.
 * initLiveData gives later refreshes, which reuse the countdownInit and pauseInit values kept from
 * that first bean. recordLiveData gives collection results. applyInitState turns a bean into a
 * status string and a visual state, and StarTimeHelper ticks drive onTime, which moves the
 * progress and text and reloads state when the count reaches zero.
 */
package com.lannevel.porostwo.business.live.star

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.star.StarViewModel
import app.timer.StarTimeHelper
import app.utils.LogUtils2
import analytics.EventReporter
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.StarViewLayoutBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.ActionResult
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.view.BaseDragLayout
import com.lannevel.porostwo.bean.GetStarBean
import com.lannevel.porostwo.bean.StarInitBean
import com.lannevel.porostwo.business.live.star.dialog.StarIntroduceDialog
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

class StarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseDragLayout(context, attrs, defStyleAttr) {
    private val binding: StarViewLayoutBinding
    /**
     * Set to true only by a visible bean on initLiveDataSecond and cleared by resetState; it gates
     * tryLoad and the refresh on resume.
     */
    private var showStar = false
    /**
     * Holds the first visible bean so that refresh beans can have their init durations copied from
     * it.
     */
    private var initBean: StarInitBean? = null
    /**
     * Called by setStarVisible on every visibility change; the call made during init runs before
     * any caller can assign it.
     */
    var callBack: ((visible: Boolean) -> Unit)? = null
    /**
     * Lazy, so the activity view model is looked up on first use; getAty requires the context to
     * be a BaseActivity.
     */
    private val viewModelLazy by lazy {
        obtainStarViewModel()
    }

    private val timer = StarTimeHelper()
    /**
     * totalTime and pauseTime start at the companion defaults (120 and 5) and are replaced by bean
     * values in the initLiveDataSecond observer; onTime and setProgress read them.
     */
    private var totalTime: Long = 0L
    private var pauseTime: Long = 0L
    /**
     * True while a star is ready; it decides the click action, the time wording and the pause
     * check in onTime.
     */
    private var hasStar = false
    /**
     * Stays 0 unless the bean reports a limit; a value of 1 selects the daily-limit text, and any
     * other positive value selects the monthly text.
     */
    private var starLimit = 0
    private var starRecordId: String? = null

    init {
        // The binding must exist before initViews, observeViewModel and playPag touch its
        // children. startTimer only installs the tick callback and does not start counting.
        binding = StarViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
        totalTime = DEFAULT_TOTAL_TIME
        pauseTime = DEFAULT_PAUSE_TIME
        startTimer()
        initViews()
        observeViewModel()
        playPag("assets://pag/huise.pag")
    }

    private fun getStarViewModel(): StarViewModel = viewModelLazy

    private fun obtainStarViewModel(): StarViewModel {
        return getAty().getActivityViewModel(StarViewModel::class.java)
    }


    private fun initViews() {

        // Stays hidden until a bean says the star should be shown.
        binding.root.visibility = View.GONE
        setStarVisible(false)
        // With a ready star a tap collects it; otherwise a tap opens the rules dialog.
        binding.root.setDebouncedClick {
            if (hasStar) {
                stopRecord()
            } else {
                showIntroduce()
            }
        }

        binding.closeIv.setDebouncedClick { hideTip() }
    }

    private fun stopRecord() {
        // With no record id the tap does nothing; a collection result arrives through
        // recordLiveData into handleGetStar.
        starRecordId?.apply {
            getStarViewModel().loadStarRecord(this)
        }
    }

    private fun observeViewModel() {
        getAty().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Refreshes on resume only after the widget has been shown once, so a hidden
                // widget makes no request.
                if (event == Lifecycle.Event.ON_RESUME) {
                    if (showStar) {
                        refreshStarState()
                    }
                }
            }
        })
        getStarViewModel().initLiveDataSecond
            .observe(getAty()) { bean ->
                if (bean.isShowStar()) {
                    showStar = true
                    initBean = bean
                    // Falls back to 30f and 5f when the bean has no values; both are passed
                    // through DensityUtils.hoursToMinutes.
                    totalTime = DensityUtils.hoursToMinutes(bean.countdownInit ?: 30f)
                    pauseTime = DensityUtils.hoursToMinutes(bean.pauseInit ?: 5f)
                    binding.root.visibility = View.VISIBLE
                    val status = applyInitState(bean)
                    trackStatus(status)
                    showTipIfNeeded(bean)
                    bean.getTipText?.let { setMakeText(it) }
                    setStarVisible(true)
                } else {
                    binding.root.visibility = View.GONE
                    setStarVisible(false)
                    resetState()
                }
            }
        getStarViewModel().initLiveData
            .observe(getAty()) { bean ->

                if (bean.isShowStar()) {
                    // Refresh beans are given the first bean's init values; if initBean is still
                    // null, these fields become null.
                    bean.countdownInit = initBean?.countdownInit
                    bean.pauseInit = initBean?.pauseInit
                    val status = applyInitState(bean)
                    trackStatus(status)
                    bean.getTipText?.let { setMakeText(it) }
                } else {
                    binding.root.visibility = View.GONE
                    setStarVisible(false)
                    resetState()
                }
            }
        getStarViewModel().recordLiveData
            .observe(getAty()) { bean -> handleGetStar(bean) }
    }

    /**
     * 初始化状态
     */
    private fun applyInitState(bean: StarInitBean): String {
        // Returns the reported status. If a star is ready and the limit is reached, the result is
        // "complete", the timer stops and the time row is hidden. If there is no star and the
        // limit is reached, the result is "finish". Otherwise the result is "complete" or "doing",
        // and it becomes "timeout" when a pause is needed.
        var status: String
        // Cleared on every call so that a limit from an earlier bean does not stop the next round
        // in handleGetStar.
        starLimit = 0
        starRecordId = bean.starRecordId
        if (bean.isHasStar()) {
            status = "complete"
            hasStar = true
            showStarPlaying()
            if (bean.isAlLimit()) {
                status = "complete"
                starLimit = bean.starLimit?.toInt() ?: 0
                timer.stop()
                binding.timeGroup.visibility = View.GONE
                return status
            }
        } else if (bean.isAlLimit()) {
            status = "finish"
            starLimit = bean.starLimit?.toInt() ?: 0
            showLimitReached(starLimit)
            return status
        } else {
            status = "doing"
        }
        // Starts the countdown, then showRedStarAnim stops the timer at once, so the text is
        // frozen in its paused wording.
        if (bean.isNeedPauseTime()) {
            binding.progressView.visibility = View.GONE
            showCountdown(bean)
            showRedStarAnim()
            status = "timeout"
            updateTimeText(
                DensityUtils.ceilDivideBy60(DensityUtils.hoursToMinutes(bean.countdown ?: 2f)).toString(),
                true
            )
            return status
        }
        showCountdown(bean)
        return status
    }

    private fun showIntroduce() {
        val introduce = StarIntroduceDialog(context)

        introduce.showPopupWindow()
    }

    private fun showTipIfNeeded(bean: StarInitBean) {
        // The counter key is per user, and it is raised before the tip shows, so each user sees
        // the guide at most once, and only when no star is ready.
        val tipCount = KeyValueStore.decodeInt("star_tips_" + AccountUtil.getUserIdOrEmpty(), 0)
        if (!hasStar && tipCount < 1) {
            KeyValueStore.encode("star_tips_" + AccountUtil.getUserIdOrEmpty(), tipCount + 1)

            SpanUtils.with(binding.tipTv)
                .append(bean.ruleTipText ?: "")
                .append("\n点击可查看详细规则")
                .setForegroundColor(Color.parseColor("#FFFFEE54"))
                .create()
            binding.tipGroup.visibility = View.VISIBLE
            EventReporter.reportEventNoParams("B_coupleroom_star_guide_expose")
        }

    }

    fun refreshStarState() {
        // Asks the view model to reload the init state; it is also called on resume and when
        // onTime reaches zero.
        getStarViewModel().loadStarInit()
    }

    fun hideAndReset() {
        setStarVisible(false)
        resetState()
    }

    fun tryLoad() {
        // Skips the options request once the widget is showing; resetState clears the flag so a
        // later call loads again.
        if (showStar) {
            return
        }
        getStarViewModel().loadStarOptions()
    }


    /**
     * Clears showStar, the progress and the timer; it is used on hide, on detach and when the
     * limit is reached.
     */
    private fun resetState() {
        showStar = false
        binding.progressView.setProgress(0)
        timer.stop()
        timer.reset()
    }

    private fun startTimer() {
        timer.callback = { onTime(it.toLong()) }
    }

    private fun showStarPlaying() {
        playPag("assets://pag/hecheng2.pag")
        hideTip()
        // The hide animations slide makeTv to x equal to its width, so it is moved back to 0
        // before being shown.
        binding.makeTv.x = 0f
        binding.makeTv.visibility = View.VISIBLE
        binding.progressView.visibility = View.GONE
        binding.getTv.visibility = View.VISIBLE
    }

    private fun hideTip() {

        // The group is invisible at once; the text then slides right by its own width, and the
        // group becomes GONE when the slide ends.
        binding.tipGroup.visibility = View.INVISIBLE

        binding.tipTv.animate()
            .x(binding.tipTv.width.toFloat())
            .setDuration(400)
            .withEndAction {
                binding.tipGroup.visibility = View.GONE
            }.start()

    }

    private fun playPag(path: String) {

        binding.starIv.visibility = View.VISIBLE
        binding.starIv.setPath(path)
        binding.starIv.setRepeatCount(-1)
        binding.starIv.play()

    }

    private fun setMakeText(text: String) {
        binding.makeTv.text = text
    }

    private fun onTime(time: Long) {
        // Progress moves only on ticks divisible by 60. With totalTime 120 and time 60,
        // setProgress(60) sets 50.
        if (time % 60 == 0L) {
            setProgress(totalTime.toInt() - time.toInt())
        }
        if (hasStar) {
            // 合成中剩余时间到达暂停点后切换为暂停状态
            if (time <= totalTime - pauseTime) {
                showRedStarAnim()
                trackStatus("timeout")
            }
        }
        val ceilDivideBy60 = DensityUtils.ceilDivideBy60(time)
        // Uses the paused wording only when the timer has stopped and a star is ready.
        updateTimeText(ceilDivideBy60.toString(), !timer.isRunning() && hasStar)
        // Reaching zero reloads the state from the view model rather than changing the UI here.
        if (time == 0L) {
            refreshStarState()
        }
    }

    private fun setProgress(value: Int) {
        // Uses float division, so 30 out of 120 gives 25.0 and not 0.
        var v = (value.toFloat() / totalTime) * 100
        LogUtils2.log("==onTime=setProgress=" + v)
        binding.progressView.setProgress(v.toInt())
    }

    /**
     * 领取星星后播放数值动画，达到上限则展示上限状态，否则开始下一轮计时
     */
    private fun handleGetStar(bean: GetStarBean) {
        binding.getAnimation
            .showValue(bean.starCount ?: 0f)
            .startFloatAnimation()


        hasStar = false
        // A limit recorded by the last applyInitState ends the cycle; otherwise the grey star
        // returns and the timer starts the next round.
        if (starLimit > 0) {
            showLimitReached(starLimit)
            trackStatus("finish")
            return
        }
        showGreyStarAnim()
        timer.start()
        trackStatus("doing")

    }

    private fun showLimitReached(starLimit: Int) {
        binding.starIv.stop()
        binding.starIv.visibility = View.INVISIBLE
        binding.starLimitIv.visibility = View.VISIBLE
        // resetState also clears showStar, so resume no longer refreshes and tryLoad can request
        // options again.
        resetState()
        binding.progressView.visibility = View.GONE
        binding.timeGroup.visibility = View.VISIBLE
        binding.getTv.visibility = View.GONE
        binding.makeTv.animate()
            .setInterpolator(OvershootInterpolator())
            .setDuration(400)
            .x(binding.makeTv.width.toFloat())
            .withEndAction() {
                binding.makeTv.visibility = View.GONE
                binding.makeTv.background = resources.getDrawable(R.drawable.live_star_make_bg)
            }
            .start()
        binding.timeTv.text = if (starLimit == 1) "今日领取已达上限" else "本月领取已达上限"
        binding.timeTv.background = resources.getDrawable(R.drawable.live_star_time_bg)
        binding.timeDownIv.setImageResource(R.drawable.live_star_down_icon)
        ActionResult.setTextDrawable(binding.timeTv, context, 0)
    }

    private fun showRedStarAnim() {
        // Stopping the timer freezes the countdown while the red paused animation plays.
        timer.stop()

        playPag("assets://pag/hongse3.pag")
        binding.makeTv.background = resources.getDrawable(R.drawable.live_star_make_red_bg)
    }


    private fun showGreyStarAnim() {
        binding.starLimitIv.visibility = View.GONE
        playPag("assets://pag/huise.pag")

        // Slides makeTv out to the right with an overshoot, then hides it and restores the normal
        // background.
        binding.makeTv.animate()
            .setInterpolator(OvershootInterpolator())
            .setDuration(400)
            .x(binding.makeTv.width.toFloat())
            .withEndAction() {
                binding.makeTv.visibility = View.GONE
                binding.makeTv.background = resources.getDrawable(R.drawable.live_star_make_bg)
            }
            .start()
        binding.progressView.visibility = View.VISIBLE
        binding.getTv.visibility = View.GONE
        ActionResult.setTextDrawable(binding.timeTv, context, 0)
    }

    /**
     * Throws ClassCastException when the view is inflated with a context that is not a
     * BaseActivity.
     */
    private fun getAty() = (context as BaseActivity<*>)

    private fun showCountdown(bean: StarInitBean) {
        binding.starLimitIv.visibility = View.GONE
        // Defaults to 2f when the bean has no countdown; the same value seeds both the text and
        // timer.startFrom.
        val needTime = DensityUtils.hoursToMinutes(bean.countdown ?: 2f)
        binding.timeGroup.visibility = View.VISIBLE
        updateTimeText(DensityUtils.ceilDivideBy60(needTime).toString(), false)
        timer.startFrom(needTime)
        // The progress bar and grey animation belong only to the waiting state; a ready star keeps
        // its own animation.
        if (!hasStar) {
            binding.progressView.visibility = View.VISIBLE
            playPag("assets://pag/huise.pag")
        }

    }


    fun setStarVisible(visible: Boolean) {
        // Sets the visibility of the whole drag layout, which is separate from binding.root, whose
        // visibility is set on its own by the observers.
        visibility = if (visible) View.VISIBLE else View.GONE
        callBack?.invoke(visible)
    }


    private fun updateTimeText(text: String, isStop: Boolean) {
        // A paused state shows the stopped text and the animated paused icon and skips the other
        // two wordings.
        if (isStop) {
            binding.timeTv.text = "新星星合成暂停 $text:00"
            binding.timeTv.background = resources.getDrawable(R.drawable.live_star_doing_bg)
            binding.timeDownIv.setImageResource(R.drawable.live_star_doing_00_icon)
            ActionResult.setTextDrawable(
                binding.timeTv,
                context,
                R.drawable.live_star_bg_00_icon_animation_list
            )
            return
        }
        binding.timeTv.background = resources.getDrawable(R.drawable.live_star_time_bg)
        binding.timeDownIv.setImageResource(R.drawable.live_star_down_icon)


        // A ready star shows the "synthesizing" text with its icon animation; without a star, the
        // text counts minutes until collection with no icon.
        if (hasStar) {
            binding.timeTv.text = "新星星合成中 $text:00"
            ActionResult.setTextDrawable(
                binding.timeTv,
                context,
                R.drawable.live_star_time_bg_05_icon_animation_list
            )
            return
        }
        binding.timeTv.text = "${text}分钟后 领星星"
        ActionResult.setTextDrawable(binding.timeTv, context, 0)
    }

    private fun trackStatus(status: String) {
        // Each status ("doing", "complete", "finish", "timeout") is sent as the status parameter
        // of the same event.
        EventReporter.reportEventWithParams(
            "B_coupleroom_star_expose", mapOf("status" to status)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops and resets the timer so that no ticks update the view after it leaves the window.
        resetState()
    }

    companion object {
        /**
         * Used only until the first visible bean replaces them.
         */
        private const val DEFAULT_TOTAL_TIME = 120L
        private const val DEFAULT_PAUSE_TIME = 5L
    }
}
