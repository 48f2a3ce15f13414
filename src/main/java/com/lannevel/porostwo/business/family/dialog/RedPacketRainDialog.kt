/*
 * Shows a countdown over a red packet rain that cannot be closed from outside, then reports how
 * many packets were tapped. onShowing resets the counters and starts one Timer with two tasks. One
 * task runs every 50 ms and posts updateProgress to the UI thread. The other runs once at 12 s and
 * posts finishRain. At two fixed ticks, updateProgress calls checkRainSurface, which swaps fsRain
 * for the rplRain layout if fsRain's surface was not created. finishRain cancels the timer, reads
 * the count from whichever view is running, dismisses the dialog and passes the count to
 * onCountFinished.
 */
package com.lannevel.porostwo.business.family.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRedPacketRainBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import java.util.Timer
import java.util.TimerTask
import razerdp.basepopup.BasePopupWindow

@SuppressLint("SetTextI18n")
class RedPacketRainDialog(context: Context) :
    BaseDialog(context) {
    private lateinit var mBinding: DialogRedPacketRainBinding
    /**
     * Counts down from 200, one step per 50 ms tick, so the progress bar spans 200 × 50 ms = 10 s;
     * the last update leaves it at -1, which stops further updates.
     */
    private var remainingTicks = 200
    /**
     * Countdown in hundredths of a second: it starts at 1000 (10 s) and loses 5 per tick, and the
     * label shows remainingMs / 100, so after the first tick 995 shows as "9s".
     */
    private var remainingMs = 10 * 100
    private var timer: Timer? = null
    private var ownerName: String? = null
    /**
     * Receives the tap count when the rain ends, after the dialog has been dismissed.
     */
    var onCountFinished: ((Int) -> Unit)? = null
    private var avatarUrl: String? = null

    init {
        // Outside taps and the back key are disabled, so the rain keeps running until finishRain
        // dismisses it.
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_red_packet_rain)
        setPriority(BasePopupWindow.Priority.HIGH)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogRedPacketRainBinding.bind(contentView)
    }

    override fun onShowing() {
        super.onShowing()
        LoganLogger.CommonLog.logWarn(
            "RedPacketRainDialog",
            "showing name:$ownerName cont:$remainingTicks fsRain.surfaceCreate:${mBinding.fsRain.getSurfaceCreate()} rplRain.isVisible:${mBinding.rplRain.isVisible} fsRain.isVisible:${mBinding.fsRain.isVisible}"
        )
        // Both counters are reset on every show, so a reused dialog restarts from 10 s; the log
        // above still prints the previous count.
        remainingTicks = 200
        remainingMs = 10 * 100
        mBinding.timeProgress.max = remainingTicks
        // Timer tasks run on the timer's own thread, so every view change is posted to the UI
        // thread.
        timer = Timer().also { timer ->
            // 12秒后结束红包雨
            timer.schedule(object : TimerTask() {
                override fun run() {
                    ThreadUtils.runOnUiThread { finishRain(this@RedPacketRainDialog) }
                }
            }, 12000)
            // 每50ms刷新一次倒计时进度
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Posting stops once the count reaches -1, but the task itself keeps firing
                    // until the timer is cancelled.
                    if (remainingTicks > -1) {
                        ThreadUtils.runOnUiThread { updateProgress(this@RedPacketRainDialog) }
                    }
                }
            }, 0, 50)
        }

        // ownerName and avatarUrl are read only here, so setOwnerInfo has to be called before
        // show.
        mBinding.tvName.text = "$ownerName" + "的红包雨"
        mBinding.ivAvatar.loadRoundedWithPlaceholder(avatarUrl)
    }

    override fun onLifecycleStop() {
        super.onLifecycleStop()
        LoganLogger.CommonLog.logWarn("RedPacketRainDialog", "onStop called, timer cancelled")
        // Clearing the reference also makes any update already queued on the UI thread return
        // early in updateProgress.
        timer?.cancel()
        timer = null
    }

    fun setOwnerInfo(name: String?, avatarUrl: String?) {
        ownerName = name
        this.avatarUrl = avatarUrl
    }

    private fun checkRainSurface() {
        val fsrun = mBinding.fsRain.getSurfaceCreate()
        LoganLogger.CommonLog.logWarn("RedPacketRainDialog", "checkRplRainRun surfaceCreate status: $fsrun")
        // The swap happens at most once: after rplRain is visible, the second check does nothing.
        if (!fsrun && !mBinding.rplRain.isVisible) {
            LoganLogger.CommonLog.logWarn("RedPacketRainDialog", "downgrade to RedPacketsLayout")
            mBinding.rplRain.isVisible = true
            mBinding.rplRain.startSpawning()
            mBinding.fsRain.setRunOther(true)
            mBinding.fsRain.setMFlag(false)
            mBinding.fsRain.isVisible = false
        }
    }

    companion object {
        private fun updateProgress(dialog: RedPacketRainDialog) {
            // Drops updates queued before cancellation or after the count has run out.
            if (dialog.timer == null || dialog.remainingTicks < 0) return
            val binding = dialog.mBinding
            binding.timeProgress.progress = 200 - dialog.remainingTicks
            binding.tvTime.text = "${dialog.remainingMs / 100}s"
            dialog.remainingMs -= 5
            dialog.remainingTicks--
            // FallingSurfaceView未创建成功时降级为RedPacketsLayout
            if (dialog.remainingTicks == 190) {
                dialog.checkRainSurface()
            }
            if (dialog.remainingTicks == 170) {
                dialog.checkRainSurface()
            }
        }

        private fun finishRain(dialog: RedPacketRainDialog) {
            dialog.timer?.cancel()
            val count: Int
            val source: String
            // rplRain only runs after the fallback has started it, so in that case its count is
            // used; otherwise fsRain's count is taken.
            if (dialog.mBinding.rplRain.running) {
                source = "RedPacketsLayout"
                count = dialog.mBinding.rplRain.clickCount
                dialog.mBinding.rplRain.stopSpawning()
            } else {
                source = "FallingSurfaceView"
                count = dialog.mBinding.fsRain.clickCount
            }
            LoganLogger.CommonLog.logWarn(
                "RedPacketRainDialog",
                "finish rain. source:$source clickCount:$count rplRain.isVisible:${dialog.mBinding.rplRain.isVisible} fsRain.surfaceCreate:${dialog.mBinding.fsRain.getSurfaceCreate()}"
            )
            // The callback runs on the UI thread after dismiss, with the count from whichever view
            // was active.
            dialog.dismiss()
            dialog.onCountFinished?.invoke(count)
        }
    }
}
