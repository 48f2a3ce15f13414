/*
 * Lets a view be dragged inside its parent by changing its translation, and stores its position as
 * fractions of the parent's size so it can be restored. onTouchEvent records the press, starts a
 * drag once the finger passes the touch slop, moves the view with clamping, and saves the
 * fractions when the gesture ends. restoreRatio reads the saved fractions, applies them, and
 * installs a layout listener that reapplies them after later layouts. detach removes that
 * listener.
 */
package ui.drag

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.lannevel.porostwo.utils.MmkvUtil
import util.MathUtil
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 仅处理拖动与比例持久化。
 */
class DraggableViewHelper(
    private val target: View,
    private val persistKey: String,
) {
    /**
     * Pixel distance a finger must travel before the gesture counts as a drag rather than a tap.
     */
    private val touchSlop = ViewConfiguration.get(target.context).scaledTouchSlop

    private var downRawX = 0f
    private var downRawY = 0f
    private var startTranslationX = 0f
    private var startTranslationY = 0f
    private var isDragging = false
    private var hasMoved = false

    private var ratioX = 0f
    private var ratioY = 0f
    private var layoutListener: View.OnLayoutChangeListener? = null

    /**
     * Becomes true once a gesture has passed the slop and is reset on the next ACTION_DOWN, so a
     * caller can read it after ACTION_UP to tell a drag from a click.
     */
    val isMoved: Boolean get() = hasMoved

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                startTranslationX = target.translationX
                startTranslationY = target.translationY
                isDragging = false
                hasMoved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // The drag starts when either axis passes the slop. The parent is then told not to
                // intercept, so it cannot take over the rest of the gesture.
                if (!isDragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    isDragging = true
                    target.parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (isDragging) {
                    hasMoved = true
                    // Uses the starting translation plus the total raw delta rather than
                    // step-by-step deltas. For example, a start of 10 and dx of 50 asks for 60
                    // before clamping.
                    setClampedTranslation(startTranslationX + dx, startTranslationY + dy)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                target.parent?.requestDisallowInterceptTouchEvent(false)
                // Saves only after a real drag, so a tap never overwrites the stored position.
                if (isDragging) saveRatio()
                isDragging = false
            }
        }
        // Always consumes the event, because a view that declines ACTION_DOWN receives no later
        // MOVE or UP events.
        return true
    }

    fun restoreRatio() {
        ratioX = MmkvUtil.decodeFloat("${persistKey}_offset_x_ratio", 0f)
        ratioY = MmkvUtil.decodeFloat("${persistKey}_offset_y_ratio", 0f)
        attachLayoutListener()
        // A stored pair of 0 is treated as no saved position and leaves the translation unchanged.
        if (ratioX != 0f || ratioY != 0f) applyRatioOffset()
    }

    fun detach() {
        layoutListener?.let { target.removeOnLayoutChangeListener(it) }
        layoutListener = null
    }

    private fun attachLayoutListener() {
        if (layoutListener != null) return
        // Reapplies the stored fractions whenever the view is laid out again, but never mid-drag.
        layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (!isDragging && (ratioX != 0f || ratioY != 0f)) applyRatioOffset()
        }.also { target.addOnLayoutChangeListener(it) }
    }

    private fun applyRatioOffset() {
        val parent = target.parent as? View ?: return
        val pw = parent.width; val ph = parent.height
        // Does nothing until the parent has a real size, because the fractions need nonzero
        // dimensions.
        if (pw <= 0 || ph <= 0) return
        setClampedTranslation(ratioX * pw, ratioY * ph)
    }

    // 将位移限制在父视图范围内
    private fun setClampedTranslation(tx: Float, ty: Float) {
        val parent = target.parent as? View ?: return
        // These bounds keep the view's laid-out box inside the parent. With left 100, right 200
        // and a parent 500 wide, tx is limited to [-100, 300]. min/max keeps the range valid when
        // the view is wider than the parent.
        val minTx = -target.left.toFloat(); val maxTx = parent.width - target.right.toFloat()
        val minTy = -target.top.toFloat(); val maxTy = parent.height - target.bottom.toFloat()
        target.translationX = MathUtil.clamp(tx, min(minTx, maxTx), max(minTx, maxTx))
        target.translationY = MathUtil.clamp(ty, min(minTy, maxTy), max(minTy, maxTy))
    }

    private fun saveRatio() {
        val parent = target.parent as? View ?: return
        val pw = parent.width; val ph = parent.height
        if (pw <= 0 || ph <= 0) return
        // The fraction is translation divided by parent size. For example, tx 150 in a parent 600
        // wide gives 0.25.
        ratioX = target.translationX / pw; ratioY = target.translationY / ph
        MmkvUtil.apply {
            encode("${persistKey}_offset_x_ratio", ratioX)
            encode("${persistKey}_offset_y_ratio", ratioY)
        }
    }
}
