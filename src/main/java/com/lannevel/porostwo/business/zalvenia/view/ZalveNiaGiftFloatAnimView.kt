/*
 * Shows a short-lived gift announcement overlay. `show` fills in the gift image, gift label,
 * multiplier and sender/receiver line, mirrors the layout to the left or right side, slides the
 * inner container in with a fade, and schedules `hide` 3800 ms later. `animatorSet` and
 * `hideRunnable` are the state that `show` and `hide` share: each call cancels any pending hide
 * and any running animation before acting, so repeated gifts restart cleanly. `hide` also runs on
 * detach so no delayed callback or animator outlives the window.
 */
package com.lannevel.porostwo.business.zalvenia.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewZalveNiaGiftFloatAnimBinding
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import kotlin.math.max

class ZalveNiaGiftFloatAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's root is added as this view's child at
     * construction.
     */
    private val binding = ViewZalveNiaGiftFloatAnimBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The running slide animation, kept so a later show or hide can cancel it; null after hide.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * One shared instance, so removeCallbacks can match exactly the runnable that show posted.
     */
    private val hideRunnable = Runnable { hide() }

    init {
        // The overlay itself takes no taps or focus; only its children could.
        isClickable = false
        isFocusable = false
        visibility = View.GONE
    }

    fun show(
        sendUserName: String?,
        receiverName: String?,
        giftNameText: String?,
        giftPicUrl: String?,
        count: Int,
        side: String?
    ) {
        // A second gift arriving within 3800 ms restarts the timer and animation, instead of the
        // earlier hide cutting the new banner short.
        removeCallbacks(hideRunnable)
        animatorSet?.cancel()
        visibility = View.VISIBLE
        binding.giftNumAnimWithName.visibility = View.VISIBLE

        binding.giftPic.loadImage(giftPicUrl, R.drawable.bull_rush_gift_lv1)
        // Clamped so zero or negative counts display as 1, e.g. count -3 gives "X1" and "x1 ".
        val safeCount = max(count, 1)
        val isRight = isRightSide(side)
        // A null or blank gift name falls back to the default label.
        binding.giftName.text = "${giftNameText?.takeIf { it.isNotBlank() } ?: "牛盒"} X$safeCount"
        // The multiplier's "x" mirrors the side, e.g. count 3 gives "3x " on the right and "x3 "
        // on the left.
        binding.giftNumLarge.text = if (isRight) "${safeCount}x " else "x$safeCount "
        // Each setForegroundColor colours the append just before it, so only the two names (each
        // cut to four characters) are tinted and the joining text keeps the default colour.
        SpanUtils.with(binding.sendUser)
            .append((sendUserName ?: "用户").truncateName())
            .setForegroundColor(Color.parseColor("#10D8C8"))
            .append(" 送给 ")
            .append((receiverName ?: "收益对象").truncateName())
            .setForegroundColor(Color.parseColor("#10D8C8"))
            .create()

        // Alignment runs before the animation, so the slide ends at the side's final position.
        applyAlignment(isRight)
        startSlideAnimation(isRight)
        // The 3800 ms delay against the 2000 ms animation leaves the banner at rest for about 1.8
        // s before hiding.
        postDelayed(hideRunnable, 3800L)
    }

    /**
     * Idempotent: a second call just repeats the removal and cancellation.
     */
    fun hide() {
        removeCallbacks(hideRunnable)
        animatorSet?.cancel()
        animatorSet = null
        binding.giftNumAnimWithName.visibility = View.GONE
        visibility = View.GONE
    }

    private fun startSlideAnimation(isRight: Boolean) {
        val view = binding.giftNumAnimWithName
        // The offset is 500 raw pixels, not dp, so the on-screen distance varies with density; the
        // sign makes the banner enter from its own side.
        val start = if (isRight) 500f else -500f
        view.translationX = start
        view.alpha = 0f
        // The two animators combined with play().with run together and share the set's 2000 ms
        // duration and decelerate interpolator.
        animatorSet = AnimatorSet().apply {
            duration = 2000L
            interpolator = DecelerateInterpolator()
            play(ObjectAnimator.ofFloat(view, "translationX", start, 0f))
                .with(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f))
            start()
        }
    }

    private fun applyAlignment(isRight: Boolean) {
        // If the params are not FrameLayout params, the whole alignment is skipped, including the
        // margins and constraints.
        val params = binding.giftNumAnimWithName.layoutParams as? FrameLayout.LayoutParams ?: return
        params.gravity = if (isRight) Gravity.END or Gravity.TOP else Gravity.START or Gravity.TOP
        binding.giftNumAnimWithName.layoutParams = params
        // The background is mirrored horizontally for the right side rather than swapped for a
        // separate image.
        binding.giftNumBg.scaleX = if (isRight) -1f else 1f
        applyTextMargins(isRight)
        applyConstraints(isRight)
    }

    private fun applyTextMargins(isRight: Boolean) {
        // The margins swap by side: left gives start 9 dp and end 48 dp, right gives start 48 dp
        // and end 9 dp.
        val startMargin = if (isRight) dpToPx(48) else dpToPx(9)
        val endMargin = if (isRight) dpToPx(9) else dpToPx(48)
        arrayOf(binding.sendUser, binding.giftName).forEach { view ->
            val layout = view.layoutParams as? ConstraintLayout.LayoutParams ?: return@forEach
            layout.marginStart = startMargin
            layout.marginEnd = endMargin
            view.layoutParams = layout
        }
        // Both texts stay start-aligned on either side; only their margins move.
        binding.sendUser.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        binding.giftName.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
    }

    private fun applyConstraints(isRight: Boolean) {
        // Cloned from the current layout, so vertical constraints and anything not cleared below
        // are kept.
        val cs = ConstraintSet()
        cs.clone(binding.giftNumAnimWithName)

        // Horizontal anchors are cleared first because a previous call may have set the opposite
        // side's links, which would otherwise mix with the new ones.
        cs.clear(binding.nickLayout.id, ConstraintSet.START)
        cs.clear(binding.nickLayout.id, ConstraintSet.END)
        cs.clear(binding.giftPic.id, ConstraintSet.START)
        cs.clear(binding.giftPic.id, ConstraintSet.END)
        cs.clear(binding.giftNumLarge.id, ConstraintSet.START)
        cs.clear(binding.giftNumLarge.id, ConstraintSet.END)

        // Right orders giftNumLarge, giftPic, nickLayout from start to end; left reverses it.
        // Tying both of giftPic's ends to one edge of nickLayout centres it on that edge.
        if (isRight) {
            cs.connect(binding.giftNumLarge.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            cs.connect(binding.giftNumLarge.id, ConstraintSet.END, binding.giftPic.id, ConstraintSet.START)
            cs.connect(binding.giftPic.id, ConstraintSet.START, binding.nickLayout.id, ConstraintSet.START)
            cs.connect(binding.giftPic.id, ConstraintSet.END, binding.nickLayout.id, ConstraintSet.START)
            cs.connect(binding.nickLayout.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            cs.connect(binding.nickLayout.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            cs.connect(binding.giftPic.id, ConstraintSet.START, binding.nickLayout.id, ConstraintSet.END)
            cs.connect(binding.giftPic.id, ConstraintSet.END, binding.nickLayout.id, ConstraintSet.END)
            cs.connect(binding.giftNumLarge.id, ConstraintSet.START, binding.giftPic.id, ConstraintSet.END)
            cs.connect(binding.giftNumLarge.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }
        cs.applyTo(binding.giftNumAnimWithName)
    }

    private fun isRightSide(side: String?): Boolean {
        // Trimmed and lowercased, with null mapped to empty and so to left; e.g. " Blue " is
        // right, "red" is left.
        return when (side?.trim()?.lowercase().orEmpty()) {
            "blue", "right", "2" -> true
            else -> false
        }
    }

    private fun String.truncateName(): String {
        // Names longer than four characters become their first four plus "...", e.g. "abcdef"
        // becomes "abcd...".
        return if (length > 4) substring(0, 4) + "..." else this
    }

    private fun dpToPx(dp: Int): Int {
        // Truncated rather than rounded, e.g. 9 dp at density 2.625 gives 23 px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Runs before super so the pending hide is removed and the animator cancelled while still
     * attached.
     */
    override fun onDetachedFromWindow() {
        hide()
        super.onDetachedFromWindow()
    }
}
