/*
 * Shows a floating tip label that adds itself to the hosting Activity's content root. It positions
 * itself just below a target view and centers horizontally on it. showAbove waits a frame so the
 * anchor is laid out, then attaches the tip and makes it visible. Position is computed only on the
 * first attach, once the tip's own width is known. A 2 dp bounce runs whenever the view becomes
 * visible and stops otherwise, driven from onVisibilityChanged, so hide() and showing stop and
 * start the animation indirectly.
 */
package com.lannevel.porostwo.business.live.game.partner.widget

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewPartnerTipTextBinding
import com.lannevel.base.ext.getLayoutInflater
import com.lannevel.base.ext.dpToPxInt

/**
 * 提示文案View，显示在目标View下方
 *
 */
class PartnerTipTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ViewPartnerTipTextBinding = getLayoutInflater(this)
        .let { ViewPartnerTipTextBinding.inflate(it, this, true) }

    private var bounceAnimator: ObjectAnimator? = null

    private fun stopBounce() {
        bounceAnimator?.cancel()
        bounceAnimator = null
        // Resetting the offset leaves the tip at its resting position after a cancel mid-bounce.
        translationY = 0f
    }

    private fun attachAndPosition(target: View) {
        // If the context is not an Activity, the tip is never shown.
        val activity = context as? Activity ?: return
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        // Later calls only make the tip visible again. They do not reposition it, even if the
        // anchor has moved.
        if (root.indexOfChild(this) == -1) {
            val wrapParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            root.addView(this, wrapParams)

            val loc = IntArray(2)
            target.getLocationInWindow(loc)
            val targetTop = loc[1]
            val targetCenterX = loc[0] + target.width / 2

            // The tip's width is zero until it has been measured, so the margins are set a frame
            // later.
            post {
                val tipWidth = width
                // This cast relies on the content root giving its children FrameLayout params.
                val lp = layoutParams as android.widget.FrameLayout.LayoutParams
                // The tip is centered under the anchor and clamped to keep a 2 dp right gap. For
                // example, anchor center 500 and tip width 200 give 400, unless that exceeds root
                // width minus 200 minus 2 dp.
                lp.leftMargin = (targetCenterX - tipWidth / 2f).toInt().coerceIn(
                    0,
                    root.width - tipWidth - 2.dpToPxInt()
                )
                // The top edge sits 3 dp below the anchor's bottom.
                lp.topMargin = targetTop + target.height + 3.dpToPxInt()
                layoutParams = lp
            }
        }
        if (visibility != VISIBLE) {
            visibility = VISIBLE
        }
    }

    private fun startBounce() {
        val bounceDistance = 2.dpToPxInt().toFloat()
        // Calling this while the tip is already bouncing does not start a second animator.
        if (bounceAnimator?.isRunning == true) return

        // The animation reverses forever, moving the tip 2 dp up and back every 600 ms.
        bounceAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, -bounceDistance).apply {
            duration = 600
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }


    fun hide() {
        if (visibility != GONE) {
            visibility = GONE
        }
    }


    fun setText(text: String) {
        binding.tvTipText.text = text
    }

    fun showAbove(anchorView: View) {
        // Posting waits until the anchor has a size and a window location.
        anchorView.post {
            attachAndPosition(anchorView)
        }
    }

    /**
     * This also fires when an ancestor's visibility changes, so hiding a parent stops the bounce
     * too.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != VISIBLE) {
            stopBounce()
        } else {
            startBounce()
        }
    }
}
