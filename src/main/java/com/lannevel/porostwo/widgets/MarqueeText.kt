/*
 * Draws a single line of text itself and scrolls it leftward with a Handler loop, separate from
 * the TextView's own text. setText measures the string, places the baseline, resets the offset and
 * starts the loop after 500 ms. Detaching cancels pending steps, and attaching again resumes after
 * 2 s from the current offset. When the text has fully moved past the start edge, the finish
 * listener runs and isScrollFinished becomes true.
 */
package com.lannevel.porostwo.widgets

import com.lannevel.base.ext.dpToPxInt
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lannevel.im.kit.R
import callback.Callback2 as Callback
import kotlin.math.abs

/**
 *
 * MarqueeText 滚动文本只支持单行滚动
 *
 */
class MarqueeText @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context!!, attrs, defStyleAttr) {
    private var scrollFinishListener: Callback<Unit>? = null
    private val paint: Paint
    private var textContent: String? = null
    private var isScrollFinished = true
    /**
     * Used until setText computes a baseline from the view height.
     */
    private var textBaseline = 40f
    private var scrollOffset = 0f
    private var textWidth = 0f
    /**
     * While true, the next scroll step still runs once but schedules no other; stopScroll relies
     * on this, and setText or attaching clears it.
     */
    private var detached = false
    fun isScrollFinished(): Boolean {
        return isScrollFinished
    }

    fun stopScroll() {
        detached = true
        isScrollFinished = true
    }

    @SuppressLint("HandlerLeak")
    private val scrollHandler: Handler = object : Handler() {
        // Each message shifts the text 5 px left and reschedules after 16 ms, about one frame, until
        // it has fully left the start edge. With textWidth 100 the check passes at offset -110, after
        // 22 steps.
        override fun handleMessage(msg: Message) {

            if (msg.what == 0) {
                //滚动结束
                if (abs(scrollOffset) > textWidth + 5) {
                    if (null != scrollFinishListener) {
                        scrollFinishListener?.invoke()
                    }
                    setScrollFinish(true)
                } else {
                    scrollOffset -= 5f
                    invalidate()
                    if (!detached) {
                        sendEmptyMessageDelayed(0, 16)
                    }
                }
            }
            super.handleMessage(msg)
        }
    }

    @SuppressLint("NewApi")
    override fun onAttachedToWindow() {
        detached = false
        if (textContent != null && textContent!!.isNotEmpty() && !scrollHandler.hasMessages(0)) {
            scrollHandler.sendEmptyMessageDelayed(0, 2000)
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        detached = true
        if (scrollHandler.hasMessages(0)) {
            scrollHandler.removeMessages(0)
        }
        super.onDetachedFromWindow()
    }

    @SuppressLint("NewApi")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (textContent != null && !textContent!!.isEmpty()) {
            canvas.drawText(
                textContent as String,
                scrollOffset,
                textBaseline.toFloat(),
                paint
            )
        }
    }

    fun setScrollFinish(scrollFinished: Boolean) {
        this.isScrollFinished = scrollFinished
    }

    fun setScrollerFinishListener(listener: Callback<Unit>?) {
        scrollFinishListener = listener
    }

    /**
     * This overload takes String, so Kotlin calls with a String argument resolve here rather than
     * to the TextView's setText(CharSequence).
     */
    fun setText(text: String) {
        textContent = text
        //获取文本的宽度
        textWidth = paint.measureText(textContent)
        //获取文本的边界
        val rect = Rect()
        paint.getTextBounds(textContent, 0, textContent!!.length, rect)
        //计算文本基线的位置，保证文本居中显示
        val fm = paint.fontMetrics
        // Centres the glyph box vertically using the current height, which is 0 before layout. For
        // example, height 40 with ascent -10, descent 3 and bottom 3 gives 20 + 6.5 - 3 = 23.5.
        textBaseline =
            height / 2 + (fm.descent - fm.ascent) / 2 - fm.bottom
        if (scrollHandler.hasMessages(0)) {
            scrollHandler.removeMessages(0)
        }
        scrollOffset = 0f
        scrollHandler.sendEmptyMessageDelayed(0, 500)
        isScrollFinished = false
        detached = false
    }

    /**
     * The scrolling string uses this separate paint, 10dp and white, not the TextView's text size
     * or colour.
     */
    init {
        paint = Paint()
        //定义画笔的大小
        paint.textSize = dpToPxInt(10).toFloat()
        //定义画笔的颜色
        paint.color = resources.getColor(R.color.white)
    }
}
