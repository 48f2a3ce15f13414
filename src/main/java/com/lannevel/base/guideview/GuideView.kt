package com.lannevel.base.guideview

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

/**
 * Highlights one view under a dimming mask (MaskView) with the guide items placed around it.
 * Built in a chain (attachTo, margins, mask alpha, corner radius, items), then builder().show(activity).
 * A tap on the mask dismisses the guide.
 */
class GuideView {

    interface Listener {
        fun onShow()
        fun onDismiss()
    }

    private val configuration = Configuration()
    private val items = ArrayList<GuideItem>()
    private var listener: Listener? = null
    private var maskView: MaskView? = null

    fun attachTo(view: View) = apply { configuration.targetView = view }

    /** Whether touches on the mask also reach the page below; either way a tap dismisses the guide. */
    fun setCancelable(cancelable: Boolean) = apply { configuration.outsideTouchable = cancelable }

    fun setMarginLeft(px: Int) = apply { configuration.targetPaddingLeft = px }

    fun setMarginRight(px: Int) = apply { configuration.targetPaddingRight = px }

    fun setMarginBottom(px: Int) = apply { configuration.targetPaddingBottom = px }

    /** The mask's alpha, 0..255. */
    fun setShape(alpha: Int) = apply { configuration.maskAlpha = alpha }

    /** The corner radius of the highlighted area, in px. */
    fun setRadius(radius: Int) = apply { configuration.shapeRadius = radius }

    fun setListener(listener: Listener) = apply { this.listener = listener }

    fun addItem(item: GuideItem) = apply { items.add(item) }

    fun builder() = this

    @SuppressLint("ClickableViewAccessibility")
    fun show(activity: Activity?) {
        val target = configuration.targetView ?: return
        if (activity == null || activity.isFinishing || maskView != null) return
        val decor = activity.window.decorView as ViewGroup
        val mask = MaskView(activity)
        mask.setFullingColor(ContextCompat.getColor(activity, configuration.maskColor))
        mask.setFullingAlpha(configuration.maskAlpha)
        mask.setHighTargetCorner(configuration.shapeRadius)
        mask.setHighTargetGraphStyle(configuration.highlightStyle)
        mask.setOverlayTarget(configuration.fullingOverlay)
        mask.setPaddingLeft(configuration.targetPaddingLeft)
        mask.setPaddingTop(configuration.targetPaddingTop)
        mask.setPaddingRight(configuration.targetPaddingRight)
        mask.setPaddingBottom(configuration.targetPaddingBottom)
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        mask.setTargetRect(Rect(location[0], location[1], location[0] + target.width, location[1] + target.height))
        val inflater = LayoutInflater.from(activity)
        // An item's two offsets give its side of the target (1 left .. 5 centre) and its
        // alignment (16 start, 32 centre, 48 end); its two paddings shift it, in dp.
        for (item in items) {
            val lp = MaskView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.gravity = item.offsetX
            lp.align = item.offsetY
            lp.offsetX = item.paddingLeft
            lp.offsetY = item.paddingRight
            mask.addView(item.createView(inflater), lp)
        }
        mask.setOnTouchListener { view, event ->
            // When touches pass through, the release never comes back here, so dismiss on press-down.
            val dismissAction = if (configuration.outsideTouchable) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_UP
            if (event.action == dismissAction) view.post { dismiss() }
            !configuration.outsideTouchable
        }
        decor.addView(mask)
        maskView = mask
        listener?.onShow()
    }

    fun dismiss() {
        val mask = maskView ?: return
        (mask.parent as? ViewGroup)?.removeView(mask)
        maskView = null
        listener?.onDismiss()
    }
}
