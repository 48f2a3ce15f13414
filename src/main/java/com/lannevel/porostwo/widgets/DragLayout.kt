/*
 * Lets the user drag the second child (the front) sideways over the first child (the back) with a
 * ViewDragHelper, and reports the drag as open, closed or in-between states. Touch events go to
 * the helper through onInterceptTouchEvent and onTouchEvent. Its callback keeps the front's left
 * edge between 0 and mDragRange and sends every new position through onPositionChanged, which
 * turns it into a two-decimal progress, updates status and calls the listener. On release, open()
 * or close() starts a smooth slide that computeScroll advances frame by frame. mDragRange is only
 * known after onSizeChanged, and onLayout reads status to keep an open front in place.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.lannevel.poros.R
import java.math.BigDecimal
import java.math.RoundingMode

open class DragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Close means the front's left is 0, Open means it sits at mDragRange, and Draging is anything
     * in between; isOpen relies on Open having ordinal 1.
     */
    enum class Status {
        Close, Open, Draging
    }

    private var mViewHeight = 0
    var status: Status = Status.Close
    private var mViewWidth = 0
    /**
     * Signed left offset of a fully open front: positive for direction 0, negative for direction
     * 1, and 0 until onSizeChanged runs.
     */
    private var mDragRange = 0
    private var mDragStatusListener: DragStatusListener? = null

    private var mFront: ViewGroup? = null
    private var mBack: ViewGroup? = null
    private lateinit var mDragHelper: ViewDragHelper

    val attrs: AttributeSet? = attrs

    /**
     * 0 opens by sliding the front right, 1 by sliding it left; any other value leaves positions
     * unclamped and releases ignored.
     */
    private var mDragDirection = 0
    /**
     * ViewDragHelper multiplies its touch slop by 1/sensitivity, so 0.15 needs a drag about 6.7
     * times the default slop before capture.
     */
    private var mSensitivity = 0.15f
    /**
     * Fraction of the layout width that forms the drag range; 0.87 on a 1000 px wide layout gives
     * 870 px.
     */
    private var mDragRatio = 0.87f

    private var mDragCallback =
        object : ViewDragHelper.Callback() {
            // Every child can be captured, the back included; onViewPositionChanged turns back
            // drags into front movement.
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return true
            }

            // Only the front is clamped here; a dragged back is put back at 0 in
            // onViewPositionChanged.
            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                return if (child === mFront) {
                    clampPosition(left)
                } else left

            }

            // A nonzero range lets the helper take horizontal drags over clickable children; abs
            // is needed because the range is negative in direction 1.
            override fun getViewHorizontalDragRange(child: View): Int {
                return Math.abs(mDragRange)
            }

            override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
                super.onViewCaptured(capturedChild, activePointerId)
            }

            override fun onViewPositionChanged(
                changedView: View,
                left: Int,
                top: Int,
                dx: Int,
                dy: Int
            ) {
                super.onViewPositionChanged(changedView, left, top, dx, dy)
                var newLeft = left
                // When the back is dragged, it is laid out at 0 again and the front moves by dx
                // instead; e.g. front.left 100 and dx 20 puts the front at 120, then it is
                // clamped.
                if (changedView === mBack) {
                    newLeft = mFront!!.left + dx
                    newLeft = clampPosition(newLeft)
                    mBack!!.layout(0, 0, mBack!!.width, mBack!!.height)
                    mFront!!.layout(newLeft, 0, newLeft + mFront!!.width, mFront!!.height)
                }
                onPositionChanged(newLeft)
            }

            // Once movement stops, status is taken from the front's left alone: exactly 0 is
            // Close, anything else is Open, and the listener hears only about a change.
            override fun onViewDragStateChanged(state: Int) {
                if (state == ViewDragHelper.STATE_IDLE) {
                    val newStatus =
                        if (mFront?.left == 0) Status.Close else Status.Open
                    if (status != newStatus) {
                        status = newStatus
                        if (newStatus === Status.Close) mDragStatusListener?.onClosed()
                        else mDragStatusListener?.onOpened()
                    }
                }
            }

            // In direction 0 with no velocity, passing half the range opens (range 870, left 500 >
            // 435); a rightward fling opens and any leftward one closes. In direction 1 the range
            // is negative, so left -500 < -435 opens; a leftward fling that is faster horizontally
            // than vertically also opens, and anything else closes.
            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                val front = mFront ?: return
                super.onViewReleased(releasedChild, xvel, yvel)
                when (mDragDirection) {
                    0 -> if (xvel == 0f) {
                        if (front.left > mDragRange / 2.0f) open()
                        else close()
                    } else if (xvel > 0) open()
                    else if (xvel < 0 && Math.abs(xvel) > Math.abs(yvel)*1.3) close()
                    else close()
                    1 -> {
                        if (xvel == 0f && mFront!!.left < mDragRange / 2.0f) open()
                        else if (xvel < 0 && Math.abs(xvel) > Math.abs(yvel)) open()
                        else close()
                    }
                }
            }
        }



    private fun notifyProgress(progress: Float) {
    }

    /**
     * The smooth path only starts the slide, and computeScroll finishes it; the instant path lays
     * the front out at 0 using the cached size.
     */
    private fun settleClosed(smooth: Boolean) {
        if (smooth) {
            if (mDragHelper.smoothSlideViewTo(mFront!!, 0, 0)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
        } else {
            mFront!!.layout(0, 0, 0 + mViewWidth, 0 + mViewHeight)
        }
    }

    private fun onPositionChanged(left: Int) {

        // Progress is left divided by range, truncated to two decimals: 435/870 gives 0.5, and
        // 869/870 gives 0.99, so only the exact range reaches 1. In direction 1 both values are
        // negative, so progress stays positive.
        val process = BigDecimal(left.toDouble() / mDragRange)
            .setScale(2, RoundingMode.DOWN)
            .toFloat()

        val lastStatus = status
        status = statusFromProgress(process)
        if (status != lastStatus) {
            when (status) {
                Status.Open -> {
                    mDragStatusListener?.onOpened()
                }
                Status.Close -> {
                    mDragStatusListener?.onClosed()
                }
                else -> {}
            }
            // An open front is drawn at half alpha; every other new status restores full alpha.
            if (status == Status.Open){
                mFront!!.alpha = 0.5f
            }else{
                mFront!!.alpha = 1f

            }
        }
        // onDragging fires only between the ends, never for exactly 0 or 1.
        if (mDragStatusListener != null && status === Status.Draging) {
            mDragStatusListener!!.onDragging(process)
        }
        notifyProgress(process)

    }

    //校正偏移
    private fun clampPosition(left: Int): Int {
        // Direction 0 keeps left within [0, range]. Direction 1 has a negative range, so it keeps
        // left within [range, 0].
        when (mDragDirection) {
            0 -> {
                if (left < 0) return 0
                else if (left > mDragRange) return mDragRange
            }
            1 -> {
                if (left > 0) return 0
                else if (left < mDragRange) return mDragRange
            }
        }
        return left
    }

    private fun initDragHelper() {
        // Attributes must be read first because create uses mSensitivity.
        readStyledAttributes()
        mDragHelper = ViewDragHelper.create(this, mSensitivity, mDragCallback)
    }

    /**
     * The open target is mDragRange, so the front slides right or left depending on the range's
     * sign.
     */
    private fun settleOpen(smooth: Boolean) {
        val finalLeft = mDragRange

        if (smooth) {
            if (mDragHelper.smoothSlideViewTo(mFront!!, finalLeft, 0)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
        } else {
            mFront!!.layout(
                finalLeft, 0, finalLeft + mViewWidth,
                0 + mViewHeight
            )
        }
    }


    private fun statusFromProgress(progress: Float): Status {
        // Only exact 0 and 1 count as ends; truncation in onPositionChanged keeps near-end
        // positions in Draging.
        return if (progress == 0f) Status.Close else (if (progress == 1f) Status.Open else Status.Draging)
    }

    private fun readStyledAttributes() {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DragLayout)
        mSensitivity = a.getFloat(R.styleable.DragLayout_sensitivity, 0.15f)
        mDragRatio = a.getFloat(R.styleable.DragLayout_dragRatio, 0.87f)
        mDragDirection = a.getInt(R.styleable.DragLayout_dragDirection, 0)
        a.recycle()
    }

    /**
     * onClosing fires before the slide starts; onClosed comes later, from the status change.
     */
    fun close() {
        if (mDragStatusListener != null) mDragStatusListener!!.onClosing()
        settleClosed(true)
    }

    val isOpen: Boolean
        get() = status.ordinal == 1

    fun open() {
        if (mDragStatusListener != null) mDragStatusListener!!.onOpening()
        settleOpen(true)
    }

    /**
     * Called on each frame after an invalidation; it moves the front one step and asks for another
     * frame while the settle is running.
     */
    override fun computeScroll() {
        super.computeScroll()
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The first child is the back and the second the front; any further children take no part
        // in dragging.
        if (childCount < 2) throw IllegalStateException("Your ViewGroup must have two children at least!")
        if (getChildAt(0) !is ViewGroup || getChildAt(1) !is ViewGroup) throw IllegalArgumentException("Your children must be an instance of ViewGroup!")

        mBack = getChildAt(0) as ViewGroup
        mFront = getChildAt(1) as ViewGroup

        // If status was already Open, the front is placed at the open position without animation.
        if (isOpen) settleOpen(false)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When enabled, the helper takes over the gesture once a drag passes the slop on a
        // capturable child.
        return if (!isEnabled)  super.onInterceptTouchEvent(ev) else mDragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // FrameLayout's layout puts the front back at 0, so an open front is moved back to
        // mDragRange after every layout pass.
        if (status == Status.Open) mFront?.let { front ->
            front.layout(
                mDragRange, 0,
                mDragRange + front.width, front.height
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)


        mViewHeight = measuredHeight
        mViewWidth = measuredWidth

        // Caches the size and derives the range: 1000 px wide with ratio 0.87 gives 870, or -870
        // in direction 1.
        mDragRange = if (mDragDirection == 1) {
            -(measuredWidth * mDragRatio).toInt()
        } else {
            (measuredWidth * mDragRatio).toInt()
        }

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {
            if (isEnabled) {
                mDragHelper.processTouchEvent(event)
            }
        } catch (e: Exception) {

        }
        // Returning true, even when disabled, keeps the layout receiving the rest of each gesture.
        return true
    }

    fun setDragStatusListener(listener: DragStatusListener?) {
        mDragStatusListener = listener
    }

    /**
     * onOpening and onClosing come from open() and close() before the slide starts. onOpened and
     * onClosed come on status changes, and onDragging passes the truncated progress while the
     * front is between the ends.
     */
    abstract class DragStatusListener {
        /** Callback when view is closed */
        abstract fun onClosed()
        abstract fun onClosing()
        /** Callback when view is oppened */
        abstract fun onOpened()
        abstract fun onOpening()

        /**
         * Callback when view position is changed
         *
         * @param percent from 0 to 1
         */
        abstract fun onDragging(percent: Float)
    }

    companion object {
        private val closeOrdinal = Status.Close.ordinal
    }

    /**
     * This block comes after all property initializers, so attrs and mDragCallback are already set
     * when the helper is created.
     */
    init {
        initDragHelper()
    }
}
