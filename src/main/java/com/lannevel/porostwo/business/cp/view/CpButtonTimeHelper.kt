/*
 * Keeps a TextView unclickable for a short countdown on the main thread and shows the remaining
 * seconds next to its original label. When the countdown ends, it puts the label back and makes
 * the view clickable again.
 */
package com.lannevel.porostwo.business.cp.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView

class CpButtonTimeHelper(private val context: Context) {

    private val handler = Handler(Looper.getMainLooper())
    private var secondsLeft = 0
    private var button: TextView? = null

    private var buttonText: String = ""

    @SuppressLint("SetTextI18n")
    private val ticker = object : Runnable {
        override fun run() {
            button?.isClickable = secondsLeft <= 0
            if (secondsLeft <= 0) {
                button?.text = buttonText
            } else {
                button?.text = "$buttonText (${secondsLeft}s)"
                secondsLeft--
                handler.postDelayed(this, 1000L)
            }
        }
    }

    /**
     * Cancels pending ticks but does not change the view's current text or clickability.
     */
    fun stop() {
        secondsLeft = 0
        handler.removeCallbacks(ticker)
    }

    fun start(button: TextView) {
        buttonText = button.text.toString()
        this.button = button
        this.secondsLeft = 3  //按钮能使用的间隔时长
        // Removing the callbacks first means a repeated start restarts the countdown instead of
        // running two tickers that both decrement the count.
        handler.removeCallbacks(ticker)
        handler.post(ticker)
    }

}
