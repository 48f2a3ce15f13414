/*
 * A call-to-gather bar that, when tapped, opens a ConveneGuestDialog and reports an analytics
 * event, and that can instead show a countdown with a progress bar and a seconds label.
 * setConveneInfo stores the room id, room type, summType, pos and bellEnabled, which are later
 * read by both the dialog setup and the report. A CountDownTimer drives the progress and label
 * until it finishes, is stopped, or the view is detached. Finishing and stopping both restore the
 * idle state: the title text is shown and the progress views are hidden.
 */
package com.lannevel.porostwo.widgets

import analytics.EventReporter
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ProgressConveneBarBinding
import com.lannevel.porostwo.business.live.tencent.dialog.ConveneGuestDialog

/**
 * 召集助力进度条（召唤宾客）
 * */
class ProgressConveneBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val mBinding =
        ProgressConveneBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Built on first use only, so one dialog instance is reused and reconfigured on every tap.
     */
    private val conveneDialog by lazy {
        ConveneGuestDialog(context)
    }

    /**
     * 房间Id
     * */
    private var roomId: String? = null

    /**
     * 房间类型
     * */
    private var roomType: Int? = null

    private var summType: String? = null


    /**
     * 倒计时 默认时长为3分钟 当添加的倒计时大于0的时候 会优先使用这个值
     * */
    private var defaultDuration: Long = 3 * 60L
    /**
     * Only one timer is kept; each new countdown cancels the previous one before replacing it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * 当前房间位置
     * */
    private var pos: Int? = 0

    init {
        mBinding.tvConvene.setClickListener {
            //召集进度条
            showConveneDialog()
        }
        mBinding.progressTv.setClickListener {
            //进度条
            showConveneDialog()
        }
    }

    private fun showConveneDialog() {
        // The tip's visibility is read before it is hidden, so the dialog learns whether the tip
        // was showing when tapped; reading it after hiding would always give false.
        val isShowTip = mBinding.viewConveneTip.visibility == View.VISIBLE
        if (isShowTip) {
            mBinding.viewConveneTip.visibility = View.GONE
        }
        conveneDialog.apply {
            conveneType = roomType
            roomId = this@ProgressConveneBar.roomId
            userId = summType
            showAwardTip = isShowTip
            // A null bellEnabled counts as false.
            isHost = bellEnabled == true
            summonCallback = {
            }
        }.showPopupWindow()
        // Reported after the dialog is shown, using whatever pos, roomId and roomType were last
        // set.
        reportNeedBell()
    }

    private var bellEnabled: Boolean? = false

    /**
     * @param bgResource 进度条背景资源文件
     * @param pos 进度条位置 用于上报
     * @param roomId 房间id 用于上报
     * */
    fun setConveneInfo(
        bgResource: Int,
        pos: Int,
        roomId: String,
        isShow: Boolean,
        roomType: Int,
        summType: String
    ) {
        this.roomType = roomType
        this.roomId = roomId
        this.summType = summType
        this.pos = pos
        this.bellEnabled = isShow
        //设置背景
        mBinding.tvConvene.setBackgroundResource(bgResource)
        //设置进度条样式
        if (pos == 2) {
            mBinding.conveneProgress.progressDrawable =
                ResourcesCompat.getDrawable(resources, R.drawable.family_convene_progress, null)
        }
        if (pos == 1) {
            mBinding.conveneProgress.progressDrawable =
                ResourcesCompat.getDrawable(resources, R.drawable.home_convene_progress, null)
        }
    }


    fun showConveneTip() {
        mBinding.viewConveneTip.visibility = View.VISIBLE
    }


    /**
     * 开始倒计时
     * */
    fun startCountDown(timeLeft: Long?) {
        //传入的时长不大于0时使用默认时长
        val anchorTime = timeLeft?.takeIf { it > 0L } ?: defaultDuration

        mBinding.progressTv.visibility = View.VISIBLE
        mBinding.tvConvene.visibility = View.GONE
        mBinding.conveneProgress.visibility = View.VISIBLE

        countDownTimer?.cancel()
        countDownTimer = null

        countDownTimer = object : CountDownTimer(anchorTime * 1000, 1000) {
            override fun onFinish() {
                //倒计时结束隐藏进度条
                mBinding.progressTv.visibility = GONE
                mBinding.tvConvene.visibility = VISIBLE
                mBinding.conveneProgress.visibility = GONE
            }

            override fun onTick(millisUntilFinished: Long) {
                // If a tick ever arrives with no time left, the bar is filled to 100 and the idle
                // state is restored at once.
                if (millisUntilFinished <= 0) {
                    mBinding.conveneProgress.progress = (100)
                    onFinish()
                    return
                }
                // Elapsed time divided by the total gives a percentage clamped to 0..100; for
                // example, with anchorTime 180 and 90000 ms left, (180000-90000)/180000*100 = 50,
                // and the label reads 召集中(90)s.
                val progress =
                    ((((anchorTime * 1000 - millisUntilFinished).coerceAtLeast(0)) /
                            (anchorTime * 1000).toFloat()) * 100).toInt().coerceIn(0, 100)
                mBinding.conveneProgress.progress = (progress)
                mBinding.progressTv.text =
                    "召集中(${(millisUntilFinished / 1000).coerceAtLeast(0)})s"
            }
        }
        countDownTimer?.start()
    }


    //上报
    fun reportNeedBell() {
        val map: HashMap<String, String> = HashMap()
        // A null field becomes the string "null" through toString; pos defaults to "0" before
        // setConveneInfo is called.
        map["pos"] = pos.toString()
        map["roomId"] = roomId.toString()
        map["roomType"] = roomType.toString()
        EventReporter.reportEventWithParams("voice_room_need_bell", map)
    }

    /**
     * 停止/取消 倒计时时
     * */
    fun stopConvene() = stopCountDown()

    /**
     * Brings back the same idle layout as onFinish, but without filling the bar.
     */
    fun stopCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
        mBinding.progressTv.visibility = GONE
        mBinding.tvConvene.visibility = VISIBLE
        mBinding.conveneProgress.visibility = GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticks from updating the binding after detach; visibility is left as it was.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun setConveneTitle(title: String) {
        mBinding.tvConvene.text = title
    }
}
