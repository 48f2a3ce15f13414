/*
 * Runs a 60-second resend countdown on a TextView with a main-thread Handler. start stores the
 * button and its idle label and schedules tickRunnable. The runnable repaints the button once per
 * second and reposts itself until the count reaches zero, then restores the label.
 */
package com.lannevel.porostwo.business.login

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.lannevel.poros.R

class ButtonTimeHelper(val context: Context) {

    private val handler = Handler(Looper.getMainLooper())
    private var remainingSeconds = 0
    private var button: TextView? = null
    private var buttonText :String=""

    @SuppressLint("SetTextI18n")
    private val tickRunnable = object : Runnable {
        override fun run() {
            // Clickability is set on every tick, so the button stays disabled for the whole count
            // and only the final tick enables it.
            button?.isClickable = remainingSeconds <= 0
            if (remainingSeconds <= 0) {
                button?.setTextColor(Color.parseColor("#ff25d4d0"))
                button?.text = buttonText
            } else {
                button?.setTextColor(Color.parseColor("#521f2233"))
                // The post-decrement shows the value before lowering it: labels read 60s, 59s …
                // 1s, and the tick one second after 1s finds 0 and restores the idle text.
                button?.text = context.getString(R.string.send_code) + " " + "(${remainingSeconds--}s)"
                handler.postDelayed(this, 1000)
            }
        }
    }

    fun start(button: TextView,text:String?) {
        this.buttonText = text?:context.getString(R.string.send_code)
        this.button = button
        remainingSeconds = 60
        // Removing pending ticks first makes a second start restart at 60 instead of running two
        // loops that both decrement the count.
        handler.removeCallbacks(tickRunnable)
        handler.post(tickRunnable)
    }

    fun reset() {
        remainingSeconds = 0
        handler.removeCallbacks(tickRunnable)
    }
}
