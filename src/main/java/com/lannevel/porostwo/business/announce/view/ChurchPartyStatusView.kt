/*
 * A status bar that shows a blessing value and a mm:ss countdown while a church party is running.
 * bindAppointment turns the server's remaining seconds into a deadline on the elapsedRealtime
 * clock. updateCountdown reads that deadline, redraws, and re-posts tickRunnable once per second
 * until the time runs out, then hides the view and may fire onCountdownFinished. endTimeMillis is
 * shared state: 0 means stopped, and onWindowVisibilityChanged uses it to decide whether to resume
 * or pause ticking.
 */
package com.lannevel.porostwo.business.announce.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewChurchPartyStatusBinding
import com.lannevel.poros.entity.CoupleRoom
import java.util.Locale

/**
 * 派对仍在进行时，将倒计时状态常驻在房间内。
 *
 *   1. 倒计时逻辑内置在本控件里（独立 runnable + SystemClock.elapsedRealtime
 *      单调时钟，不受系统时间修改影响），外部只需 [bindAppointment] / [hideStatus]；
 *   2. 倒计时结束时回调 [onCountdownFinished]。
 */
class ChurchPartyStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout straight into this FrameLayout.
     */
    private val binding = ViewChurchPartyStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /** 派对倒计时结束时回调 */
    var onCountdownFinished: (() -> Unit)? = null

    /** 当前派对的结束瞬间（[SystemClock.elapsedRealtime] 基准），0 表示倒计时未启动 */
    private var endTimeMillis: Long = 0

    private val tickRunnable: Runnable = Runnable { updateCountdown(true) }

    init {
        visibility = View.GONE
    }

    /**
     * 用新派对数据启动/刷新倒计时。
     *
     * 倒计时以本地单调时钟为基准，[CoupleRoom.ChurchAppointment.currentRemainSeconds]
     * 只用于"拿到时刻"的初始化。
     */
    fun bindAppointment(appointment: CoupleRoom.ChurchAppointment?) {
        // A missing appointment or an empty appointmentId stops any running countdown and hides
        // the view.
        if (appointment == null || appointment.appointmentId.isEmpty()) {
            hideStatus()
            return
        }

        val remain = appointment.currentRemainSeconds()
        if (remain <= 0) {
            hideStatus()
            return
        }

        binding.blessingValueText.text = context.getString(
            R.string.church_party_nodding_value,
            appointment.blessingValue
        )
        // Example: remain 90 s at elapsedRealtime 10_000 ms gives a deadline of 100_000 ms.
        endTimeMillis = SystemClock.elapsedRealtime() + remain * 1000L
        visibility = View.VISIBLE
        // Draws at once without the finish callback, because this is a fresh bind and not a tick
        // reaching zero.
        updateCountdown(notifyFinish = false)
    }

    /** 停止倒计时并隐藏控件 */
    fun hideStatus() {
        removeCallbacks(tickRunnable)
        // Resetting to 0 stops onWindowVisibilityChanged from restarting a finished countdown.
        endTimeMillis = 0
        visibility = View.GONE
    }

    /**
     * 刷新一次倒计时；若已到期则停止并隐藏控件，可选通知外部。
     * @param notifyFinish 到期时是否回调 [onCountdownFinished]
     */
    private fun updateCountdown(notifyFinish: Boolean) {
        // Clears any pending tick first, so at most one tickRunnable is ever queued.
        removeCallbacks(tickRunnable)

        // Rounds up to whole seconds: 59_001 ms left gives (59_001 + 999) / 1000 = 60, and 1 ms
        // left still shows 1. A past deadline is clamped to 0.
        val remainSeconds = ((endTimeMillis - SystemClock.elapsedRealtime() + 999L) / 1000L)
            .coerceAtLeast(0L)

        if (remainSeconds <= 0) {
            hideStatus()
            if (notifyFinish) {
                onCountdownFinished?.invoke()
            }
            return
        }

        binding.countdownText.text = context.getString(
            R.string.church_party_dance_countdown,
            formatRemaining(remainSeconds)
        )
        // The queued tick calls updateCountdown(true), so reaching zero on a tick fires
        // onCountdownFinished.
        postDelayed(tickRunnable, 1000L)
    }

    private fun formatRemaining(seconds: Long): String {
        val minutes = seconds / 60
        // Minutes are not capped at 59: 3725 s is shown as "62:05".
        val secs = seconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs)
    }

    override fun onDetachedFromWindow() {
        // Only the timer stops; endTimeMillis is kept, so the countdown can resume when the window
        // becomes visible again.
        removeCallbacks(tickRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * 窗口重新可见（visibility == VISIBLE）且倒计时已启动时刷新倒计时；否则暂停定时器。
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE && endTimeMillis > 0) {
            // Recomputes from the clock, so time spent hidden is counted; if the deadline passed
            // meanwhile, this hides the view and notifies.
            updateCountdown(notifyFinish = true)
        } else {
            removeCallbacks(tickRunnable)
        }
    }
}
