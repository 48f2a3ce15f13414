/*
 * Shows a red-packet rain round for a named player and reports how many packets were tapped.
 * onShowing resets the countdown and starts one Timer with two tasks. The first is a 50 ms ticker
 * that moves the progress bar and time label and starts the rain on its tenth tick. The second is
 * a one-shot task at 12 s that ends the round. finishRain reads the click count from whichever
 * rain view ran, dismisses the dialog and passes the count to onCountCallback, and onDismiss
 * cancels the timer. The timer threads hand all view work to the UI thread.
 */
package com.lannevel.porostwo.business.live.party.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPartyRoomRedPacketRainBinding
import com.lannevel.porostwo.base.BaseDialog
import java.util.Timer
import java.util.TimerTask
import razerdp.basepopup.BasePopupWindow

class PartyRedPacketRainDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: DialogPartyRoomRedPacketRainBinding
    private var rainTimer: Timer? = null
    /**
     * Each 50 ms tick lowers remainingTicks by 1 from 200 and remainingTime by 5 from 1000. The
     * label shows remainingTime/100, so 1000 shows "10s" and after 20 ticks 900 shows "9s".
     */
    private var remainingTicks = 200
    private var remainingTime = 1000
    var playerName: String? = null
    var onCountCallback: ((Int) -> Unit)? = null

    /**
     * Outside taps and the back key are disabled, so only the finish task ends the round.
     */
    init {
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_party_room_red_packet_rain)
        useShortLifeCycle()
        setPriority(BasePopupWindow.Priority.HIGH)
    }

    override fun onCreateShowAnimation(): Animation? {
        return null
    }

    override fun onCreateDismissAnimation(): Animation? {
        return null
    }

    override fun onDismiss() {
        super.onDismiss()
        rainTimer?.cancel()
        rainTimer = null
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogPartyRoomRedPacketRainBinding.bind(contentView)
    }

    @SuppressLint("SetTextI18n")
    override fun onShowing() {
        super.onShowing()
        // These counters are reset on every show, so showing the dialog again starts a fresh
        // countdown.
        remainingTicks = 200
        remainingTime = 1000
        mBinding.timeProgress.max = remainingTicks
        mBinding.tvName.text = playerName + "的红包雨"


        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    finishRain(this@PartyRedPacketRainDialog)
                }
            }
        }, 12000)

        // Ticks update only while remainingTicks is 0 or more, which is 201 ticks. The last one
        // shows progress 200 of 200 and "0s" at about 10 s, and the bar then stays full until the
        // finish task fires at 12 s.
        timer.schedule(object : TimerTask() {
            @SuppressLint("SetTextI18n")
            override fun run() {
                if (remainingTicks > -1) {
                    ThreadUtils.runOnUiThread {
                        tickProgress(this@PartyRedPacketRainDialog)
                    }
                }
            }
        }, 0L, 50L)
        rainTimer = timer
    }

    private fun tickProgress(target: PartyRedPacketRainDialog) {
        val dialogPartyRoomRedPacketRainBinding = target.mBinding
        dialogPartyRoomRedPacketRainBinding.timeProgress.progress = 200 - target.remainingTicks
        dialogPartyRoomRedPacketRainBinding.tvTime.text =
            (target.remainingTime / 100).toString() + "s"
        target.remainingTime = target.remainingTime - 5
        target.remainingTicks = target.remainingTicks - 1
        // remainingTicks reaches 190 on the tenth tick, about 0.45 s after showing.
        if (target.remainingTicks == 190) {
            target.startRain()
        }
    }

    private fun startRain() {
        mBinding.apply {
            // The guard stops a repeated call from restarting spawning once rplRain is visible.
            if (!fsRain.surfaceCreate && rplRain.visibility != View.VISIBLE) {
                rplRain.visibility = View.VISIBLE
                rplRain.startSpawning()
                fsRain.setRunOther(true)
                fsRain.setMFlag(false)
                fsRain.visibility = View.GONE
            }
        }
    }


    /**
     * 红包雨倒计时结束
     */
    private fun finishRain(target: PartyRedPacketRainDialog) {
        // The timer is cancelled first, so no tick changes the views after the round ends.
        target.rainTimer?.cancel()
        val dialogPartyRoomRedPacketRainBinding = target.mBinding
        val counter: Int
        // The count comes from rplRain while it is running, and otherwise from fsRain.
        if (dialogPartyRoomRedPacketRainBinding.rplRain.running) {
            counter = dialogPartyRoomRedPacketRainBinding.rplRain.clickCount
            dialogPartyRoomRedPacketRainBinding.rplRain.stopSpawning()
        } else {
            counter = dialogPartyRoomRedPacketRainBinding.fsRain.clickCount
        }
        target.dismiss()
        target.onCountCallback?.invoke(counter)
    }
}
