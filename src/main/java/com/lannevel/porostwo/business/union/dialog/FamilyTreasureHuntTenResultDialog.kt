/*
 * Shows a centered, non-cancelable popup that pages horizontally through one card per prize pool
 * and auto-closes after a five-second countdown. Pages must be set before showing, and the
 * companion show() does this for you. onViewCreated binds the views and configures the pager.
 * onShowing then installs the adapter, builds the dots, picks the start page, binds the header and
 * starts the timer. Every page change, whether from a swipe or from the initial selection, rebinds
 * the header title and coin text and moves the highlighted dot.
 */
package com.lannevel.porostwo.business.union.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyTreasureHuntTenResultBinding
import com.lannevel.poros.databinding.ItemFamilyTreasureHuntTenResultPoolBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.isNotEmpty
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadWithDefaults
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisible
import razerdp.basepopup.BasePopupWindow
import kotlin.math.abs

/**
 * 瓜分宝箱 10 连抽结果页弹窗。
 */
@SuppressLint("SetTextI18n")
class FamilyTreasureHuntTenResultDialog(context: Context) : BaseDialog(context) {

    /**
     * One card's data: poolName may be blank, in which case a fallback name comes from the pool,
     * and the card shows at most the first two rewardIconUrls.
     */
    data class PoolPage(
        val pool: FamilyTreasureHuntDialog.TreasureHuntPool,
        val poolName: String,
        val coinAmount: String,
        val count: Int,
        val rewardIconUrls: List<String>
    )

    private lateinit var mBinding: DialogFamilyTreasureHuntTenResultBinding
    /**
     * Read in onShowing, so it must be assigned before the popup is shown, or the dialog dismisses
     * itself at once.
     */
    private var pages: List<PoolPage> = emptyList()
    private var countDownTimer: CountDownTimer? = null
    /**
     * Indicator dots in page order, so a dot's index matches its page index in updateIndicators.
     */
    private val indicatorViews = mutableListOf<View>()

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setContentView(R.layout.dialog_family_treasure_hunt_ten_result)
    }

    companion object {
        /**
         * Applies the pages before showPopupWindow, which is the order onShowing relies on. The
         * optional callback runs whenever the popup dismisses, including after the countdown.
         */
        fun show(context: Context, data: List<PoolPage>, onDismiss: (() -> Unit)? = null) {
            FamilyTreasureHuntTenResultDialog(context).apply {
                setPages(data)
                onDismiss?.let { callback ->
                    setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            callback()
                        }
                    })
                }
            }.showPopupWindow()
        }
    }

    fun setPages(data: List<PoolPage>) {
        pages = data
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyTreasureHuntTenResultBinding.bind(contentView)
        mBinding.layoutClose.setDebouncedClick { dismiss() }
        setupPager()
    }

    override fun onShowing() {
        super.onShowing()
        // With no pages there is nothing to page through, so the dialog closes immediately.
        if (pages.isEmpty()) {
            dismiss()
            return
        }
        mBinding.vpPools.adapter = PoolPageAdapter(pages)
        setupIndicators()
        // From three pages on, starting at index 1 leaves a neighbouring card on each side. With
        // one or two pages it starts at the first card.
        val startIndex = if (pages.size >= 3) 1 else 0
        mBinding.vpPools.setCurrentItem(startIndex, false)
        // Header and dots are set directly as well as through the page callback, so they are
        // correct even if the selection callback does not fire here.
        bindPage(pages[startIndex])
        updateIndicators(startIndex)
        startCountDown()
    }

    override fun onDismiss() {
        // Cancelling here stops a dismissal by the close button from leaving a timer that would
        // call dismiss again later.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDismiss()
    }

    private fun setupPager() {
        mBinding.vpPools.apply {
            // Keeps two pages on each side laid out, so the peeking neighbours are already drawn.
            offscreenPageLimit = 2
            (getChildAt(0) as? RecyclerView)?.apply {
                val sidePadding = SizeUtils.dp2px(73.5F)
                setPadding(sidePadding, 0, sidePadding, 0)
                clipToPadding = false
                clipChildren = false
            }
            // Shrinks cards by distance from centre, capped at one page: position 0 gives scale
            // 1.0, ±0.5 gives 0.93, and ±1 or further gives 0.86.
            setPageTransformer { page, position ->
                val scale = 1f - (minOf(abs(position), 1f) * 0.14f)
                page.scaleX = scale
                page.scaleY = scale
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // getOrNull guards against a position outside the current page list.
                    pages.getOrNull(position)?.let(::bindPage)
                    updateIndicators(position)
                }
            })
        }
    }

    private fun setupIndicators() {
        mBinding.layoutIndicator.removeAllViews()
        indicatorViews.clear()
        // A single page gets no dots, and updateIndicators then has nothing to update.
        if (pages.size <= 1) return
        repeat(pages.size) { index ->
            val dot = View(context)
            dot.setBackgroundResource(R.drawable.bg_gold_dot)
            val params = LinearLayout.LayoutParams(
                SizeUtils.dp2px(4F),
                SizeUtils.dp2px(4F)
            )
            if (index > 0) params.marginStart = SizeUtils.dp2px(4F)
            mBinding.layoutIndicator.addView(dot, params)
            indicatorViews.add(dot)
        }
        // Highlights the first dot. onShowing then re-highlights the actual start page.
        updateIndicators(0)
    }

    private fun updateIndicators(position: Int) {
        indicatorViews.forEachIndexed { index, dot ->
            val selected = index == position
            // Reuses the params set in setupIndicators, so the 4dp margins between dots are kept
            // when widths change.
            val params = dot.layoutParams as LinearLayout.LayoutParams
            // The selected dot stretches to 12dp wide at full opacity. The others stay 4dp dots at
            // half opacity.
            params.width = SizeUtils.dp2px(if (selected) 12F else 4F)
            dot.layoutParams = params
            dot.alpha = if (selected) 1f else 0.5f
        }
    }

    private fun bindPage(page: PoolPage) {
        // A blank poolName falls back to the name derived from the pool itself.
        val poolName = page.poolName.takeIf { it.isNotBlank() } ?: TreasureHuntPoolNames.getPoolName(page.pool)
        mBinding.tvTitle.text = "恭喜入围${poolName}瓜分资格"
        mBinding.tvShareCoinAmount.text = page.coinAmount
    }

    private fun startCountDown() {
        countDownTimer?.cancel()
        mBinding.tvCountDown.setVisible()
        mBinding.ivClose.setVisible()
        // Shown before the first tick. Ticks then print whole seconds left by integer division, so
        // roughly 4999 ms displays as "4s".
        mBinding.tvCountDown.text = "5s"
        countDownTimer = object : CountDownTimer(5000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.tvCountDown.text = "${millisUntilFinished / 1000}s"
            }

            // Closing goes through dismiss, so onDismiss cancels the timer and runs any listener
            // given to show().
            override fun onFinish() {
                dismiss()
            }
        }.also { it.start() }
    }

    private class PoolPageAdapter(
        private val pages: List<PoolPage>
    ) : RecyclerView.Adapter<PoolPageAdapter.PoolPageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoolPageViewHolder {
            val binding = ItemFamilyTreasureHuntTenResultPoolBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PoolPageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PoolPageViewHolder, position: Int) {
            holder.bind(pages[position])
        }

        override fun getItemCount(): Int = pages.size

        class PoolPageViewHolder(
            private val binding: ItemFamilyTreasureHuntTenResultPoolBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Recycled holders may carry another card's state, so each visibility is set
             * explicitly on every bind rather than only when shown.
             */
            fun bind(page: PoolPage) {
                val poolBinding = binding.layoutPool
                poolBinding.ivPoolBg.setImageResource(page.pool.res.normal)
                poolBinding.layoutQualified.setGone()
                poolBinding.tvQualifiedTag.setGone()
                poolBinding.layoutCoin.setVisible()
                // The spacer above the coin amount appears only when there are reward icons below
                // it.
                poolBinding.spaceCoinTop.setVisibility(
                    if (page.rewardIconUrls.isNotEmpty()) View.VISIBLE else View.GONE
                )
                poolBinding.tvCoinAmount.text = page.coinAmount
                setRewardIcons(page.rewardIconUrls)
                binding.tvDrawCount.text = "入围${page.count}次"
            }

            private fun setRewardIcons(urls: List<String>) {
                val poolBinding = binding.layoutPool
                // Zero URLs hide the reward row, one shows only the first icon, and two or more
                // show the first two icons while ignoring the rest.
                when (urls.size) {
                    0 -> {
                        poolBinding.layoutPoolRewards.setGone()
                    }

                    1 -> {
                        poolBinding.layoutPoolRewards.setVisible()
                        poolBinding.ivReward1.setVisible()
                        poolBinding.ivReward2.setGone()
                        poolBinding.ivReward1.loadImage(urls[0])
                    }

                    else -> {
                        poolBinding.layoutPoolRewards.setVisible()
                        poolBinding.ivReward1.setVisible()
                        poolBinding.ivReward2.setVisible()
                        poolBinding.ivReward1.loadImage(urls.getOrNull(0))
                        poolBinding.ivReward2.loadImage(urls.getOrNull(1))
                    }
                }
            }

            private fun ImageView.loadImage(url: String?) {
                loadWithDefaults(url)
            }
        }
    }
}
