/*
 * A spinner that tracks whether its dropdown is open and tells an optional listener when it opens
 * and closes. A click marks it open and notifies the listener before the base class shows the
 * dropdown. When the window regains focus while the spinner is marked open, it is marked closed
 * and the listener is told.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSpinner

class CustomSpinner : AppCompatSpinner {

    override fun performClick(): Boolean {
        opened = true
        eventsListener?.onSpinnerOpened()
        return super.performClick()
    }

    interface SpinnerEventsListener {
        fun onSpinnerClosed()
        fun onSpinnerOpened()
    }

    private var eventsListener: SpinnerEventsListener? = null
    /**
     * Set by performClick and cleared by closeSpinner, and read through isOpened.
     */
    private var opened = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mode: Int) : super(context, attrs, defStyleAttr, mode)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    fun isOpened(): Boolean {
        return opened
    }

    /**
     * It can be called directly, and it notifies the listener even when the spinner is already
     * closed.
     */
    fun closeSpinner() {
        opened = false
        eventsListener?.onSpinnerClosed()
    }

    // The dropdown has been dismissed once the window regains focus.
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (isOpened() && hasWindowFocus) {
            closeSpinner()
        }
    }

    fun setSpinnerEventsListener(eventsListener: SpinnerEventsListener?) {
        this.eventsListener = eventsListener
    }
}
