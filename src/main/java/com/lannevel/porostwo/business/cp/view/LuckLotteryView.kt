/*
 * Draws a 3x3 lottery board whose eight outer cells form a clockwise ring of gifts around a
 * central start button, and animates a highlight that runs around the ring to a chosen cell.
 * setData supplies the gifts and the tip text and builds the cells, onSizeChanged recomputes the
 * cell rectangles from the view size, and onDraw paints the button and then every cell. A tap
 * released on the button reports onStartClick and switches the board to its dimmed state, but the
 * highlight moves only once spinTo is called with a result index. When the spin settles, the
 * listener receives that index and its gift, and the next spin starts from it.
 */
package com.lannevel.porostwo.business.cp.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.blankj.utilcode.util.SizeUtils
import com.lannevel.porostwo.R
import com.lannevel.porostwo.bean.LotteryGiftBean

import app.cloud.log.Reporter

import util.MathUtil

/**
 * 这是一个抽背包的view, 有8个格子, 第2行第2个格子是开始按钮
 *
 */
class LuckLotteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Pairs a gift with its cell on the ring; rect is mutable because assignRects puts in new
     * rectangles on every resize while the gift stays the same.
     */
    class LuckItem(var rect: RectF, val gift: LotteryGiftBean)

    /**
     * onStartClick fires on a valid tap of the start button; onAnimEnd fires 800 ms after the spin
     * animation ends, with the landing index in items and its gift.
     */
    interface OnLuckPanAnimEndListener {
        fun onAnimEnd(index: Int, giftBean: LotteryGiftBean)
        fun onStartClick()
    }

    /**
     * Set on ACTION_DOWN when the press lands inside startButtonRect; a release counts as a start
     * tap only if this is true, so a drag that begins elsewhere and ends on the button is ignored.
     */
    private var isCenterPressed = false
    /**
     * Cell content is inset by this amount on every side; the highlight grows the inset rect by
     * the same amount, so it covers the full cell.
     */
    private val insetPx = SizeUtils.dp2px(4f)
    private val segmentCount = 8
    /**
     * All six bitmaps are decoded once when the view is constructed and reused on every draw.
     */
    private val centerIdleBitmap = BitmapFactory.decodeResource(resources, R.drawable.lotto_btn_cut_a0)
    private val centerActiveBitmap = BitmapFactory.decodeResource(resources, R.drawable.lotto_btn_left_a0)
    private val specialBadgeBitmap = BitmapFactory.decodeResource(resources, R.drawable.lotto_btn_cut_sphx)
    private val cellBgBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_cug_light_music_v2)
    private val dimOverlayBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_cug_dark_music_v2)
    private val highlightBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_cug_music_lbox_v2)
    /**
     * The button label and every gift name share this paint, so each draw sets its own color right
     * before drawing text.
     */
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Reused source rect for bitmap draws: left and top stay 0, and each draw sets right and
     * bottom to the current bitmap's size.
     */
    private val srcRect = Rect()
    private val tmpRect = RectF()
    /**
     * Side of one cell, a third of the shorter view side; it is 0 until the first onSizeChanged,
     * so cells built before layout are empty until assignRects gives them real sizes.
     */
    private var cellSize = 0

    init {
        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = SizeUtils.sp2px(12f).toFloat()
        textPaint.color = Color.parseColor("#703b09")
    }

    private val items = arrayListOf<LuckItem>()
    private var startButtonRect = RectF()
    private var centerText = ""
    /**
     * Index into items of the highlighted cell; -1 highlights nothing, which is the case after
     * setData when no gift is special.
     */
    private var selectedPosition = -1
    private var resultIndex = 0
    private var spinDuration = 6000L
    /**
     * Ring index the next spin counts from; setData puts it on the special gift and each finished
     * spin moves it to the result.
     */
    private var animStartPosition = 0

    /** true = 未点击 false = click start */
    private var isWaiting = true
    /**
     * Stays true from spinTo until the delayed end block runs, so new spins and start taps are
     * refused during the animation and its 800 ms pause; meanwhile the button shows its active
     * bitmap and no text.
     */
    private var isSpinning = false
    var onLuckPanAnimEndListener: OnLuckPanAnimEndListener? = null
    var isLoading = false

    private fun drawDimOverlay(canvas: Canvas, rect: RectF) {
        srcRect.right = dimOverlayBitmap.width
        srcRect.bottom = dimOverlayBitmap.height
        canvas.drawBitmap(dimOverlayBitmap, srcRect, rect, null)
    }

    /**
     * Paints the button bitmap inside startButtonRect, inset by insetPx, and only while idle draws
     * the tip text, centered horizontally with its baseline 10 dp above the inset bottom.
     */
    private fun drawCenter(canvas: Canvas) {
        val bg = if (isSpinning) centerActiveBitmap else centerIdleBitmap
        val src = Rect(0, 0, bg.width, bg.height)
        val dest = RectF(
            startButtonRect.left + insetPx,
            startButtonRect.top + insetPx,
            startButtonRect.right - insetPx,
            startButtonRect.bottom - insetPx
        )
        canvas.drawBitmap(bg, src, dest, null)
        if (!isSpinning) {
            textPaint.color = Color.parseColor("#C80000")
            val cx = (dest.left + dest.right) / 2
            canvas.drawText(centerText, cx, dest.bottom - SizeUtils.dp2px(10f), textPaint)
        }
    }

    private fun drawCellBackground(canvas: Canvas, rect: RectF) {
        srcRect.right = cellBgBitmap.width
        srcRect.bottom = cellBgBitmap.height
        canvas.drawBitmap(cellBgBitmap, srcRect, rect, null)
    }

    /**
     * Drawing the highlight insetPx larger on each side restores the full cell bounds from
     * buildCellRects.
     */
    private fun drawHighlight(canvas: Canvas, rect: RectF) {
        srcRect.right = highlightBitmap.width
        srcRect.bottom = highlightBitmap.height
        val destRect = RectF().apply {
            left = rect.left - insetPx
            top = rect.top - insetPx
            right = rect.right + insetPx
            bottom = rect.bottom + insetPx
        }
        canvas.drawBitmap(highlightBitmap, srcRect, destRect, null)
    }

    private fun drawSpecial(canvas: Canvas, rect: RectF) {
        canvas.drawBitmap(
            specialBadgeBitmap,
            rect.left - SizeUtils.dp2px(2f),
            rect.top - SizeUtils.dp2px(1f),
            null
        )
    }

    /**
     * Draws the name with its baseline 10 dp above the cell bottom, then centers the gift bitmap
     * in the space above it. cy is the cell middle raised by half the text block (font height plus
     * margin) and lowered by 2 dp; for example, a cell from 0 to 100 with a 26-unit text block and
     * a 4-unit offset gives cy = (0 + 100 - 26 + 4) / 2 = 39.
     */
    private fun drawItem(canvas: Canvas, rect: RectF, itemBean: LuckItem) {
        val cx = (rect.left + rect.right) / 2
        val textMargin = SizeUtils.dp2px(10f)
        textPaint.color = Color.parseColor("#000000")
        canvas.drawText(itemBean.gift.lotteryName, cx, rect.bottom - textMargin.toFloat(), textPaint)
        val bitmap = itemBean.gift.lotteryBitmap
        // A missing bitmap is logged and the cell shows only its name.
        if (bitmap == null) {
            Reporter.log("LuckLotteryView: itemBean bitmap is null")
            return
        }
        val textHeight = textPaint.fontMetrics.run { descent - ascent } + textMargin
        val extraOffset = SizeUtils.dp2px(4f)
        val cy = (rect.top + rect.bottom - textHeight + extraOffset) / 2
        srcRect.right = bitmap.width
        srcRect.bottom = bitmap.height
        val bitmapRect = RectF().apply {
            left = cx - bitmap.width / 2
            top = cy - bitmap.height / 2
            right = cx + bitmap.width / 2
            bottom = cy + bitmap.height / 2
        }
        val finalRect = fitLotteryRect(rect, bitmapRect, cx, cy)
        canvas.drawBitmap(bitmap, srcRect, finalRect, null)
    }

    /**
     * Keeps the bitmap at its natural size when it clears the cell's left and top edges by at
     * least 8 dp, and otherwise shrinks it evenly about (cx, cy). Each scale is the room from the
     * center to that edge, minus the margin, doubled and divided by the bitmap size: with cx 50,
     * cy 40, the cell at 0,0, a margin of 8 and a 120x60 bitmap, scaleW is (50-8)*2/120 = 0.7 and
     * scaleH is (40-8)*2/60 ≈ 1.07, so 0.7 gives an 84x42 rect.
     */
    private fun fitLotteryRect(cell: RectF, bitmap: RectF, cx: Float, cy: Float): RectF {
        val margin = SizeUtils.dp2px(8f).toFloat()
        if (bitmap.left - margin >= cell.left && bitmap.top - margin >= cell.top) {
            return bitmap
        }
        val scaleW = (cx - cell.left - margin) * 2f / bitmap.width()
        val scaleH = (cy - cell.top - margin) * 2f / bitmap.height()
        val scale = MathUtil.minFloat(scaleW, scaleH)
        return RectF().apply {
            left = cx - bitmap.width() * scale / 2
            right = cx + bitmap.width() * scale / 2
            top = cy - bitmap.height() * scale / 2
            bottom = cy + bitmap.height() * scale / 2
        }
    }

    /**
     * Each cell is drawn in layers on the reused tmpRect: background, gift, highlight if selected,
     * special badge, then a dim overlay on every other cell once isWaiting is false, so after a
     * start tap only the highlighted cell stays bright.
     */
    private fun drawItems(canvas: Canvas) {
        items.forEachIndexed { index, item ->
            tmpRect.left = item.rect.left + insetPx
            tmpRect.top = item.rect.top + insetPx
            tmpRect.right = item.rect.right - insetPx
            tmpRect.bottom = item.rect.bottom - insetPx
            drawCellBackground(canvas, tmpRect)
            drawItem(canvas, tmpRect, item)
            if (selectedPosition == index) {
                drawHighlight(canvas, tmpRect)
            }
            if (item.gift.isSpecial) {
                drawSpecial(canvas, tmpRect)
            }
            if (!isWaiting && selectedPosition != index) {
                drawDimOverlay(canvas, tmpRect)
            }
        }
    }

    /**
     * Lays the cells out clockwise: 0-2 across the top, 3 on the right of the middle row, 4-6
     * across the bottom from right to left, and 7 on the left. It also resets startButtonRect to
     * the middle cell. With a 300x300 view and cellSize 100, index 3 spans x 200-300, y 100-200,
     * and index 6 spans x 0-100, y 200-300.
     */
    private fun buildCellRects(): ArrayList<RectF> {
        val rects = arrayListOf<RectF>()

        repeat(3) { index ->
            rects.add(
                RectF(
                    (cellSize * index).toFloat(),
                    0f,
                    (cellSize * (index + 1)).toFloat(),
                    cellSize.toFloat()
                )
            )
        }

        rects.add(
            RectF(
                (width - cellSize).toFloat(),
                cellSize.toFloat(),
                width.toFloat(),
                (2 * cellSize).toFloat()
            )
        )

        for (index in 3 downTo 1) {
            rects.add(
                RectF(
                    (width - (4 - index) * cellSize).toFloat(),
                    (2 * cellSize).toFloat(),
                    (width + (index - 3) * cellSize).toFloat(),
                    (3 * cellSize).toFloat()
                )
            )
        }

        rects.add(
            RectF(
                0f,
                cellSize.toFloat(),
                cellSize.toFloat(),
                (2 * cellSize).toFloat()
            )
        )

        startButtonRect = RectF(
            cellSize.toFloat(),
            cellSize.toFloat(),
            (2 * cellSize).toFloat(),
            (2 * cellSize).toFloat()
        )
        return rects
    }

    /**
     * Pairs each of the eight rects with the gift at the same index, so data must hold at least
     * eight gifts; any gift after the eighth gets no cell.
     */
    private fun createItems(data: List<LotteryGiftBean>) {
        val rects = buildCellRects()
        items.clear()
        rects.forEachIndexed { index, rectF ->
            items.add(LuckItem(rectF, data[index]))
        }
    }

    /**
     * Keeps the gifts and replaces only their rectangles; with no items yet, only startButtonRect
     * changes.
     */
    private fun assignRects() {
        val rects = buildCellRects()
        items.forEachIndexed { index, item ->
            item.rect = rects[index]
        }
    }

    private fun setPosition(position: Int) {
        selectedPosition = position
        invalidate()
    }

    /**
     * Returns the board to its waiting state, highlights the first special gift and makes it the
     * start of the next spin, formats the tip with times, and rebuilds items. With no special
     * gift, indexOfFirst gives -1.
     */
    fun setData(data: List<LotteryGiftBean>, times: Int, duration: Long) {
        isWaiting = true
        val position = data.indexOfFirst { it.isSpecial }
        selectedPosition = position
        animStartPosition = position
        spinDuration = duration
        val countFormat = resources.getString(R.string.luck_pan_tip)
        centerText = String.format(countFormat, times)
        createItems(data)
        invalidate()
    }

    fun showWaiting() {
        isWaiting = true
        invalidate()
    }

    /**
     * Ignores the call while a spin is running or when the index is outside items. Animated
     * integers run from animStartPosition to 64 + index, and each value modulo 8 is the
     * highlighted cell, so the highlight laps the ring several times; from 2 to index 5 it runs
     * 2..69 and ends on 69 % 8 = 5.
     */
    fun spinTo(index: Int) {
        if (isSpinning || index < 0 || index >= items.size) return
        resultIndex = index
        isSpinning = true
        val totalStart = animStartPosition
        val animator = ValueAnimator.ofInt(totalStart, segmentCount * 8 + index)
            .setDuration(spinDuration).apply {
                addUpdateListener { anim ->
                    val currentValue = anim.animatedValue as Int
                    // A start of -1 gives -1 % 8 = -1 on the first frame, which highlights no
                    // cell.
                    val selected = currentValue % 8
                    setPosition(selected)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // During the 800 ms pause isSpinning is still true, so taps and spinTo
                        // calls are refused until the listener has been told the result.
                        postDelayed({
                            animStartPosition = resultIndex
                            onLuckPanAnimEndListener?.onAnimEnd(resultIndex, items[resultIndex].gift)
                            isSpinning = false
                            setPosition(resultIndex)
                        }, 800)
                    }
                })
            }
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCenter(canvas)
        drawItems(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Using the shorter side keeps the cells square in a non-square view.
        cellSize = MathUtil.minInt(w, h) / 3
        assignRects()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true for ACTION_DOWN is what makes the view receive the matching ACTION_UP.
        if (event.action == MotionEvent.ACTION_DOWN) {
            isCenterPressed = startButtonRect.contains(event.x, event.y)
            return true
        } else if (event.action == MotionEvent.ACTION_UP && isCenterPressed) {
            // The tap counts only if it is released inside the button while the view is not
            // loading, not spinning and has gifts. Clearing isWaiting dims the other cells on the
            // next redraw; the spin itself still waits for spinTo.
            if (startButtonRect.contains(event.x, event.y) && !isLoading && !isSpinning && items.size > 0) {
                isWaiting = false
                onLuckPanAnimEndListener?.onStartClick()
            }
            isCenterPressed = false
        }
        return super.onTouchEvent(event)
    }
}
