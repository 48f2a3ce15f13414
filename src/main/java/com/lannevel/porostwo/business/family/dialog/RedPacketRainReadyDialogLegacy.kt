/*
 * Shows a centered notice before a red packet rain that either counts down or says there is no
 * rain. onShowing picks the branch from showCountdown, which starts false. The countdown branch
 * starts a Timer whose ticks move to the UI thread to rewrite the text. The submit button and
 * onDismiss both cancel that timer, so no tick outlives the dialog.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRedPacketRainReadyLegacyBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener
import java.util.Timer
import java.util.TimerTask

class RedPacketRainReadyDialogLegacy(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogRedPacketRainReadyLegacyBinding
    private var countdownTimer: Timer? = null
    /**
     * Next number to show. It goes down by one after each tick that shows it and is reset to 3 on
     * every showing.
     */
    private var countdown = 3
    private var showCountdown = false

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_red_packet_rain_ready_legacy)

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogRedPacketRainReadyLegacyBinding.bind(contentView)
        binding.tvSubmit.setClickListener {
            onSubmitClick(it)
        }
    }

    private fun onSubmitClick(sender: View) {
        countdownTimer?.cancel()
        dismiss()
    }

    override fun onDismiss() {
        // Cancelling and clearing the timer here stops ticks from touching the binding after
        // dismissal, whichever path dismissed the dialog.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDismiss()
    }

    override fun onShowing() {
        super.onShowing()
        if(showCountdown) {
            binding.ivIcon.setImageResource(R.mipmap.red_packet_rain_countdown)
            countdown = 3
            val timer = Timer()
            // The first tick fires at once, then one fires every 1000 ms. The ticks show 3, 2, 1
            // and 0, and the fifth tick finds countdown at -1 and cancels the timer.
            timer.schedule(object:TimerTask(){
                override fun run() {
                    // TimerTask runs on a background thread, so view changes are posted to the UI
                    // thread.
                    ThreadUtils.runOnUiThread {
                        if(context == null) return@runOnUiThread
                        if(countdown < 0) {
                            countdownTimer?.cancel()
                        }else{
                            binding.tvContent.text = context.resources.getString(R.string.red_packet_rain_countdown, countdown--)
                        }
                    }
                }

            }, 0, 1000)
            countdownTimer = timer
        }else {
            binding.ivIcon.setImageResource(R.mipmap.red_packet_rain_no_rain)
            binding.tvContent.text = "砸金虎结束\n对方砸金虎等级过低，无红包雨"
        }
    }
}
