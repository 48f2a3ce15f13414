/*
 * A layout that lets the user slide its content aside to finish an activity. On the first layout
 * it inserts a transparent full-size pane at index 0, which is revealed behind the content as it
 * slides. Once setDragBack registers this view as its own slide listener and stores the activity,
 * fully opening the panel finishes that activity with no transition animation.
 */
package com.lannevel.porostwo.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.slidingpanelayout.widget.SlidingPaneLayout

class DragBackLayout(
    private val context: Context,
    attrs: AttributeSet?
) : SlidingPaneLayout(context, attrs), SlidingPaneLayout.PanelSlideListener {

    private var activity: Activity? = null
    /**
     * Cleared after the first insertion, so later layout passes never add a second pane.
     */
    private var addOverlay: Boolean = true

    // Adds a transparent pane behind the content once, so the content can be slid away.
    private fun addOverlay() {
        if (!this.addOverlay) {
            return
        }
        val params = SlidingPaneLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val overlay = FrameLayout(context)
        overlay.setBackgroundColor(Color.TRANSPARENT)
        this.addView(overlay, 0, params)
        this.addOverlay = false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b);
        addOverlay()
    }

    override fun onPanelSlide(panel: View, slideOffset: Float) {

    }

    /**
     * While no activity has been set, nothing happens. Passing 0 for both animations suppresses
     * the exit transition.
     */
    override fun onPanelOpened(panel: View) {
        activity?.finish()
        activity?.let {
            it.overridePendingTransition(0, 0)
        }
    }

    override fun onPanelClosed(panel: View) {
    }

    /**
     * This must be called for onPanelOpened to run at all. Passing null keeps the listener but
     * turns off finishing.
     */
    fun setDragBack(act: Activity?) {
        this.setPanelSlideListener(this)
        activity = act
    }
}
