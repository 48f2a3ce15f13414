/*
 * Runs a spinning highlight across the pool views. An int ValueAnimator counts through whole
 * rounds plus the target index, and each value lights pool value % size. When it ends, the target
 * stays lit, and a 300ms delayed runnable clears isRunning and calls onEnd. stop() and a new
 * start() cancel both the animator and that runnable. poolResList is indexed by pool position, so
 * it needs at least as many entries as pools.
 */
package com.lannevel.porostwo.business.union.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import com.lannevel.poros.databinding.LayoutFamilyTreasureHuntPoolBinding

/**
 * 管理奖池的转动与停留动画。
 *
 * 持有所有池子的 binding（[pools]）与对应的普通 / 亮图资源（[poolResList]），
 * 通过 [PoolRes] 维护单个池子的「未选中 / 选中」资源。
 * 转动结束后通过 onEnd 回调通知调用方。
 */
class TreasurePoolAnimator(
    private val pools: List<LayoutFamilyTreasureHuntPoolBinding>,
    private val poolResList: List<PoolRes>
) {

    /** 单个池子的资源：普通 / 亮图。 */
    data class PoolRes(
        val normal: Int,
        val light: Int
    )

    /** 当前是否处于转动中。 */
    var isRunning = false
        /**
         * Stays true until the delayed end runnable runs, about 300ms after the animation
         * finishes, or until stop() is called.
         */
        private set

    private val handler = Handler(Looper.getMainLooper())
    private var animator: ValueAnimator? = null
    private var pendingEnd: Runnable? = null

    /**
     * 启动奖池的转动动画。
     * @param targetIndex 最终应当停留在这个索引的池子（0-based，对应 pools 顺序）
     * @param durationMs  转动时长
     * @param rounds      在最终停留前循环经过全部池子的轮数
     * @param onEnd       转动结束后延迟一小段时间才回调（同时 [isRunning] 已置 false）
     */
    fun start(
        targetIndex: Int,
        durationMs: Long = 3500L,
        rounds: Int = 4,
        onEnd: () -> Unit
    ) {
        // A repeated start while spinning, or an out-of-range index, returns without ever calling
        // onEnd.
        if (isRunning) return
        if (targetIndex !in pools.indices) return
        cancelPending()
        resetPools()

        isRunning = true
        highlightPool(0)

        // Example: 4 rounds, 6 pools, target 2 gives total 26; the final value is 26 % 6 = 2, the
        // target.
        val total = rounds * pools.size + targetIndex
        val animator = ValueAnimator.ofInt(0, total).apply {
            duration = durationMs
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                highlightPool(value % pools.size)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    highlightPool(targetIndex)
                    val runnable = Runnable {
                        this@TreasurePoolAnimator.isRunning = false
                        onEnd.invoke()
                    }
                    pendingEnd = runnable
                    handler.postDelayed(runnable, 300L)
                }
            })
        }
        this.animator = animator
        animator.start()
    }

    /** 强制停止并恢复全部池子为普通状态。 */
    fun stop() {
        cancelPending()
        // Clears everything posted on this handler, not only the end runnable.
        handler.removeCallbacksAndMessages(null)
        isRunning = false
        resetPools()
    }

    /**
     * 将所有池子重置为普通状态。
     */
    fun resetPools() {
        pools.forEachIndexed { index, pool ->
            pool.ivPoolBg.setImageResource(poolResList[index].normal)
        }
    }

    private fun highlightPool(targetIndex: Int) {
        pools.forEachIndexed { index, pool ->
            val res = poolResList[index]
            val bgRes = if (index == targetIndex) res.light else res.normal
            pool.ivPoolBg.setImageResource(bgRes)
        }
    }

    private fun cancelPending() {
        // Cancelling triggers onAnimationEnd, which posts a fresh pendingEnd; removing pendingEnd
        // afterwards drops it, so onEnd does not run.
        animator?.cancel()
        animator = null
        pendingEnd?.let { handler.removeCallbacks(it) }
        pendingEnd = null
    }

    companion object {
    }
}
