/*
 * Runs a falling red-packet game. startSpawning resets state and starts a Timer that posts
 * spawnPacket to the UI thread every 250 ms, and a second task on the same timer cancels it after
 * timeoutMs. Each packet is an ImageView at a random horizontal offset, moved by a ValueAnimator
 * from above the top edge to the measured bottom, then removed and queued in recycledViews for
 * reuse. Tapping a packet counts a click and swaps it for a one-shot SVGA burst. stopSpawning,
 * also run on detach, cancels the timer and clears the children and the reuse queue.
 */
package com.lannevel.porostwo.business.family.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.lannevel.poros.R
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.LinkedBlockingQueue

class RedPacketsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {

    /**
     * Falls back to an empty ColorDrawable when the lookup returns null, so packets still exist
     * and take clicks.
     */
    private val packetDrawable = ContextCompat.getDrawable(context, R.drawable.bg_palace_red_packet) ?: ColorDrawable()

    /**
     * 是否正在运行
     */
    var running = false

    /**
     * 点击次数
     */
    var clickCount = 0
        private set

    /**
     * 随机数
     */
    private val random = Random()

    /**
     * 是否已停止
     */
    private var stopped = false

    /**
     * 超时时间, -1为不超时
     */
    private val timeoutMs: Long = 10000

    private var timer: Timer? = null

    /**
     * 回收的视图集合
     */
    private val recycledViews = LinkedBlockingQueue<View>()

    // region 动画参数

    private val itemWidth = DimensionUtils.dpToPxInt(50)
    private val itemHeight = DimensionUtils.dpToPxInt(65)
    private val svgWidth = DimensionUtils.dpToPxInt(70)
    private val svgHeight = DimensionUtils.dpToPxInt(76)

    /**
     * Cached by onMeasure; before the first measure both are 0, so packets start at margin 0 and
     * fall only to y 0.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    // endregion

    /**
     * 创建并播放打开红包反馈动画
     */
    private fun playFeedbackAnimation(view: View) {
        // After stopSpawning no burst view is added and the packet is left in place, though the
        // tap is still counted by the caller.
        if (stopped) {
            return
        }

        // 创建SVGA播放View
        SVGAImageView(context).also { svgaImageView ->
            svgaImageView.layoutParams =
                LayoutParams(svgWidth, svgHeight).also { layoutParams ->
                    layoutParams.addRule(ALIGN_PARENT_TOP)
                }
            svgaImageView.clearsAfterDetached = true
            svgaImageView.loops = 1
            // Centers the larger burst over the packet: each offset is half the size difference,
            // e.g. 50 dp against 70 dp width gives -10 dp, computed in integer pixels before being
            // added to the float position.
            svgaImageView.setX(view.x + (itemWidth - svgWidth) / 2)
            svgaImageView.setY(view.y + (itemHeight - svgHeight) / 2)

            // 把opened Image View移除 把动画效果先加上
            addView(svgaImageView)
            // Removing the packet does not stop its fall animator, which still queues it in
            // recycledViews when it ends.
            removeView(view)

            // 播放SVGA动画
            SvgaLoader.loadSvga(
                context,
                svgaImageView,
                "svga/open_tiger_red_packed_feedback.svga",
            ) { imageView, svgVideoEntity ->
                SVGADynamicEntity().also { dynamicEntity ->
                    imageView.setImageDrawable(SVGADrawable(svgVideoEntity, dynamicEntity))
                    // 播放1次
                    imageView.loops = 1
                    imageView.startAnimation()

                    // 监听动画完成回调
                    imageView.callback = object : SimpleSVGACallback(imageView) {
                        // The burst view removes itself after its single loop, so finished
                        // feedback views do not pile up.
                        override fun onFinished() {
                            super.onFinished()

                            // 移除动画View
                            this@RedPacketsLayout.removeView(svgaImageView)
                        }
                    }
                }
            }
        }
    }

    /**
     * 创建并播放落下动画
     */
    private fun spawnPacket() {
        val packet: ImageView
        // 获取被回收的View，没有则创建
        if (recycledViews.isEmpty()) packet = ImageView(context).also { imageView ->
            imageView.setImageDrawable(packetDrawable)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            // The click handler is attached only when a view is first built; recycled views keep
            // it, so reused packets still play feedback and count clicks.
            imageView.setDebouncedClick {
                playFeedbackAnimation(imageView)

                clickCount++
            }
        }
        else packet = recycledViews.poll() as ImageView

        // 重设参数位置
        packet.layoutParams = LayoutParams(itemWidth, itemHeight).also { layoutParams ->
            layoutParams.addRule(ALIGN_PARENT_TOP)
            // Keeps the packet inside the width: with viewWidth 1080 and itemWidth 150 the margin
            // is 0 to 929, and a layout no wider than a packet gets nextInt(1), always 0.
            layoutParams.marginStart = random.nextInt(if (viewWidth <= itemWidth) 1 else viewWidth - itemWidth)
        }

        addView(packet)

        createFallAnimator(packet).start()
    }

    /**
     * 创建下落动画
     */
    private fun createFallAnimator(view: View): ValueAnimator {
        // Y runs from -itemHeight, fully above the top, to viewHeight, just past the bottom, over
        // 4 s; viewHeight is read once when the animator is built.
        return ValueAnimator.ofFloat(-itemHeight.toFloat(), viewHeight.toFloat())
            .apply {
                addUpdateListener(PositionUpdateListener(view))
                addListener(RemoveViewListener(view))
                setTarget(view)
                duration = 4000
            }
    }

    /**
     * 开始生成
     */
    fun startSpawning() {
        running = true
        clickCount = 0
        stopped = false
        recycledViews.clear()
        removeAllViews()

        // 每250毫秒创建一个View并添加布局中
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's background thread, so spawning is posted to the UI
                // thread where views can be added.
                post {
                    spawnPacket()
                }
            }
        }

        // 初始化定时器
        timer?.cancel()
        timer = Timer()
        timer?.schedule(timerTask, 250, 250)

        if (timeoutMs != -1L) // 10s自动结束
            // Cancelling the timer from its own task ends further spawning; packets already
            // falling finish their animations.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    timer?.cancel()
                }
            }, timeoutMs)
    }

    /**
     * 移除所有资源
     */
    fun stopSpawning() {
        running = false
        stopped = true
        timer?.cancel()
        recycledViews.clear()
        removeAllViews()
    }


    /**
     * View被移除的时候得释放
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopSpawning()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
    }

    /**
     * 动画监听器监听数值改变，并修改视图的位置数据
     */
    private inner class PositionUpdateListener(private val targetView: View)
        : ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            // 获取动画过度时的数值并修改View在Y坐标的位置实现移动效果
            targetView.setY(valueAnimator.animatedValue as Float)
        }
    }

    /**
     * 移除视图并重复利用
     */
    private inner class RemoveViewListener(private val targetView: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)

            // 移除View
            removeView(targetView)
            // 回收对象
            recycledViews.add(targetView)
        }
    }
}
