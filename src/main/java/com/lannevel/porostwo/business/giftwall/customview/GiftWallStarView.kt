/*
 * Scatters a given number of star images over a grid near the top of the screen and makes a chosen
 * few of them pulse. showStars removes earlier stars and stops their animators, sizes the grid,
 * then calls placeStar once per star in row-major order. placeStar jitters each star inside its
 * cell, pushes it out of a fixed central box, and adds it as either a static or an animated star.
 * Every AnimatorSet that starts is kept in runningAnimators, so showStars and onDetachedFromWindow
 * can cancel it.
 */
package com.lannevel.porostwo.business.giftwall.customview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.R
import com.lannevel.base.ext.dpToPxInt
import kotlin.random.Random

class GiftWallStarView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Counts the animated stars placed in the current pass. It limits them to showNum and gives
     * each its index for the start delay.
     */
    private var shownCount: Int = 0
    private val runningAnimators = mutableListOf<Animator>()

    /**
     * showCount is the total number of stars and showNum is how many of them animate. Each call
     * first discards the previous stars and their animators.
     */
    fun showStars(showCount: Int, showNum: Int) {
        removeAllViews()
        // Iterates a copy, so the list is not walked while cancel callbacks run.
        runningAnimators.toList().forEach { it.cancel() }
        runningAnimators.clear()
        shownCount = 0
        // 取平方不小于星星总数的最小网格边长
        val gridSize: Int = run {
            // This is the search's upper bound: for 2 or more stars, (n/2+1) squared is at least
            // n. Example: 10 stars try 2 and 3, then stop at 4, giving a 4x4 grid. Fewer than 2
            // stars keep the default of 2.
            val target = showCount / 2 + 1
            var result = 2
            for (num_gird in 2..target) {
                if (num_gird * num_gird >= showCount) {
                    result = num_gird
                    break
                }
            }
            result
        }

        val startX: Int = 20.dpToPxInt()
        val startY: Int = 40.dpToPxInt()
        // The band is inset 20dp on each side and is 180dp tall, starting 40dp down. On a 360dp
        // screen with a 4x4 grid, each cell is 80dp by 45dp.
        val usableWidth: Int = ScreenUtils.getScreenWidth() - 40.dpToPxInt()
        val usableHeight: Int = 180.dpToPxInt()
        val cellWidth = usableWidth / gridSize
        val cellHeight = usableHeight / gridSize
        // With 10 stars and showNum 3, interval is 3, so stars 0, 3 and 6 animate; star 9 is
        // refused by the showNum cap. Mapping showNum 0 to 1 only avoids dividing by zero;
        // placeStar then animates none.
        val interval = showCount / (if (showNum == 0) 1 else showNum)

        var count = 0
        LoganLogger.CommonLog.log("giftwallstar", "total===${showCount}")
        loop@ for (row in 0 until gridSize) {
            for (col in 0 until gridSize) {
                if (count >= showCount) break@loop
                LoganLogger.CommonLog.log("giftwallstar", "showCount111===${count}")
                placeStar(startX, col, cellWidth, startY, row, cellHeight, interval, count, showNum)
                count++
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runningAnimators.toList().forEach { it.cancel() }
        runningAnimators.clear()
    }

    private fun placeStar(
        startX: Int,
        col: Int,
        cellWidth: Int,
        startY: Int,
        row: Int,
        cellHeight: Int,
        interval: Int,
        count: Int,
        showNum: Int
    ) {
        // Picks a random spot in the star's cell. The margins place the image's top-left corner.
        var top = startY + row * cellHeight + Random.nextInt(cellHeight)
        var left = startX + col * cellWidth + Random.nextInt(cellWidth)

        if (isInCenterBox(left, top)) {
            // The pair comes back as (left, top), the reverse of the argument order.
            val shifted: Pair<Int, Int> = shiftOutOfCenter(top, left)
            top = shifted.second; left = shifted.first
        }

        // When showNum exceeds showCount, interval is 0 and every star is static.
        if (showNum != 0 && interval != 0 && count % interval == 0 && shownCount < showNum) {
            addAnimatedStar(top, left, shownCount); shownCount++
        } else {
            addStaticStar(top, left)
        }
    }

    /**
     * The box is a 64dp square, centred on the screen width, starting 113dp down. It is compared
     * strictly with the star's top-left margins.
     */
    private fun isInCenterBox(left: Int, top: Int): Boolean {
        val boxLeft: Float = ScreenUtils.getScreenWidth() / 2f - 32.dpToPxInt()
        val boxTop: Int = 113.dpToPxInt()
        return left > boxLeft && left < boxLeft + 64.dpToPxInt() && top > boxTop && top < boxTop + 64.dpToPxInt()
    }

    private fun shiftOutOfCenter(top: Int, left: Int): Pair<Int, Int> {
        val boxLeft = ScreenUtils.getScreenWidth() / 2f - 32.dpToPxInt()
        val boxTop = 113.dpToPxInt()

        val distToHorizontal = left - boxLeft
        val distToVertical = top - boxTop

        // A star lying further into the box across than down is pushed right by 64dp; otherwise it
        // is pushed down by 64dp. Example: 40dp across and 10dp down moves it to 104dp from the
        // box's left edge, clear of the box.
        val newLeft =
            if (distToHorizontal > distToVertical) left + 64.dpToPxInt() else left
        val newTop =
            if (distToHorizontal > distToVertical) top else top + 64.dpToPxInt()

        return newLeft.toInt() to newTop
    }

    private val animatedStarResIds = arrayOf(
        R.mipmap.gift_wall_anim_star_1, R.mipmap.gift_wall_star_1,
        R.mipmap.gift_wall_anim_star_2, R.mipmap.gift_wall_star_2,
        R.mipmap.gift_wall_anim_star_3, R.mipmap.gift_wall_star_3,
        R.mipmap.gift_wall_anim_star_4, R.mipmap.gift_wall_star_4,
        R.mipmap.gift_wall_anim_star_5, R.mipmap.gift_wall_star_5
    )
    private val staticStarResIds = arrayOf(
        R.mipmap.star_8_1, R.mipmap.star_8_2
    )

    private fun addStaticStar(top: Int, left: Int) {
        val iv = ImageView(context)
        iv.setImageResource(staticStarResIds[Random.nextInt(staticStarResIds.size)])
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.topMargin = top; lp.leftMargin = left
        iv.layoutParams = lp
        addView(iv)
    }

    private fun addAnimatedStar(top: Int, left: Int, starIndex: Int) {
        val iv = ImageView(context)
        iv.setImageResource(animatedStarResIds[Random.nextInt(animatedStarResIds.size)])
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.topMargin = top; lp.leftMargin = left
        iv.layoutParams = lp
        addView(iv)


        // Starts are staggered by 300ms per animated star: 0, 300, 600 and so on. The attach check
        // skips stars that a later showStars has already removed.
        iv.postDelayed({
            if (iv.isAttachedToWindow) startPulse(iv)
        }, starIndex * 300L)
    }

    /**
     * In the first phase, the X and Y scale dip to 0.45 and overshoot to 1.2 while alpha dips to
     * 0.3. Each 2000ms run plays twice because of repeatCount 1. If the phase ends without being
     * cancelled, the listener starts an endless loop.
     */
    private fun startPulse(target: ImageView) {
        val animatorSet = AnimatorSet()
        val animatorFrom = ObjectAnimator.ofFloat(
            target, "scaleX", 1.0f, 0.45f, 1.2f, 1.0f
        )
        animatorFrom.repeatCount = 1

        val animatorFromY = ObjectAnimator.ofFloat(
            target, "scaleY", 1.0f, 0.45f, 1.2f, 1.0f
        )
        animatorFromY.repeatCount = 1

        val animatorFromAlpha = ObjectAnimator.ofFloat(
            target, "alpha", 1f, 0.3f, 1f, 1f
        )
        animatorFromAlpha.repeatCount = 1
        animatorSet.play(animatorFrom).with(animatorFromY).with(animatorFromAlpha)
        animatorSet.setDuration(2000)
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.start()
        runningAnimators.add(animatorSet)

        animatorSet.addListener(object : Animator.AnimatorListener {
            // Android calls onAnimationEnd after onAnimationCancel, so this flag stops a cancelled
            // set from starting the loop.
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (cancelled) return
                // The ten keyframes are evenly spaced over 5000ms. The star jitters by 2px
                // throughout, while scale and alpha hold still until the eighth keyframe, about
                // seven ninths into the cycle, and then repeat the first phase's dip.
                val animatorX = ObjectAnimator.ofFloat(
                    target, "translationX", 0.0f, 2.0f, 2.0f, 2.0f,0.0f,-2.0f,2.0f,-2.0f,0.0f,0.0f
                )
                val animatorY = ObjectAnimator.ofFloat(
                    target, "translationY", 0.0f, 2.0f, 0.0f, -2.0f, 0.0f,2.0f,0.0f,-2.0f,0.0f,0.0f
                )

                val animatorTo = ObjectAnimator.ofFloat(
                    target, "scaleX", 1.0f, 1.0f, 1.0f, 1.0f,1.0f,1.0f,1.0f, 0.45f, 1.2f, 1.0f
                )
                animatorTo.repeatCount = -1

                val animatorToY = ObjectAnimator.ofFloat(
                    target, "scaleY", 1.0f, 1.0f, 1.0f, 1.0f,1.0f,1.0f,1.0f, 0.45f, 1.2f, 1.0f
                )
                animatorToY.repeatCount = -1

                val animatorToAlpha = ObjectAnimator.ofFloat(
                    target, "alpha", 1f, 1f,1f,1f,1f, 1f,1f,0.3f, 1f, 1f
                )
                animatorToAlpha.repeatCount = -1
                animatorX.repeatCount = -1
                animatorY.repeatCount = -1
                val animatorSet1 = AnimatorSet()
                animatorSet1.interpolator = LinearInterpolator()
                animatorSet1.play(animatorX).with(animatorY).with(animatorTo).with(animatorToY)
                    .with(animatorToAlpha)
                animatorSet1.playSequentially()
                animatorSet1.setDuration(5000)
                animatorSet1.start()
                // This set never ends on its own, so it must be kept here to be cancelled.
                runningAnimators.add(animatorSet1)
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }
}
