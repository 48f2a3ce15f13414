/*
 * Runs a timed red-packet rain game in a popup that cannot be closed by an outside tap or the back
 * key. Each showing resets the counters and starts a Timer with two tasks: a one-shot finish at 12
 * s, and a 50 ms tick that drives the progress bar and seconds label. Both tasks move to the UI
 * thread before touching views. At the finish, the click count comes from whichever rain view ran,
 * the popup is dismissed, and onResult receives that count.
 */
package com.lannevel.porostwo.business.family.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogBanquetRedPacketRainBinding
import com.lannevel.porostwo.base.BaseDialog
import java.util.Timer
import razerdp.basepopup.BasePopupWindow

class BanquetRedPacketRainDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogBanquetRedPacketRainBinding

    /**
     * Countdown ticks: 200 ticks of 50 ms cover 10 s, ending two seconds before the 12 s finish
     * task fires.
     */
    private var remainingTicks: Int = 200
    private var timer: Timer? = null

    /**
     * Time left in hundredths of a second, lowered by 5 per 50 ms tick; for example, 1000 shows
     * "10s" and 900, reached after 20 ticks, shows "9s".
     */
    private var remainingTime: Int = 1000
    var onResult: ((Int) -> Unit)? = null

    init {
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_banquet_red_packet_rain)
        setPriority(BasePopupWindow.Priority.HIGH)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogBanquetRedPacketRainBinding.bind(contentView)
    }

    override fun onShowing() {
        super.onShowing()
        remainingTicks = 200
        remainingTime = 1000
        // Matches the tick count so progress runs from 0 at the first tick to 200 when
        // remainingTicks reaches 0.
        binding.timeProgress.max = 200
        startGame()
    }

    @SuppressLint("SetTextI18n")
    private fun startGame() {
        // A new Timer is made on each showing; finishGame cancels it, which also stops the tick
        // task.
        timer = Timer()
        timer?.schedule(object : java.util.TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    finishGame()
                }
            }
        }, 12000)
        // Ticks every 50 ms; the rain starts after the tenth tick.
        timer?.schedule(object : java.util.TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    // Runs for ticks 200 down to 0, which is 201 updates, so the last one shows
                    // full progress and "0s"; after that the counter sits at -1 and ticks do
                    // nothing.
                    if (remainingTicks > -1) {
                        binding.timeProgress.progress = 200 - remainingTicks
                        binding.tvTime.text = "${remainingTime / 100}s"
                        remainingTime -= 5
                        remainingTicks--

                        if (remainingTicks == 190) {
                            startRain()
                        }
                    }
                }
            }
        }, 0, 50)
    }

    private fun startRain() {
        // Switches to rplRain only if the fsRain surface is not created and rplRain is not already
        // shown; otherwise fsRain stays in use and supplies the count at the end.
        if (!binding.fsRain.surfaceCreate && binding.rplRain.visibility != View.VISIBLE) {
            binding.rplRain.visibility = View.VISIBLE
            binding.rplRain.startSpawning()
            binding.fsRain.isRunOther = true
            binding.fsRain.mFlag = false
            binding.fsRain.visibility = View.GONE
        }
    }

    private fun finishGame() {
        timer?.cancel()
        // apply returns the clickCount read before its block runs, so the count is taken before
        // stopSpawning.
        val count = if (binding.rplRain.running) {
            binding.rplRain.clickCount.apply {
                binding.rplRain.stopSpawning()
            }
        } else {
            binding.fsRain.clickCount
        }

        // The popup is dismissed before the result callback runs.
        dismiss()
        onResult?.invoke(count)
    }
}
