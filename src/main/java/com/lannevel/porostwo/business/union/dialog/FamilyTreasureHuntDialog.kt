/*
 * Runs the family evening treasure hunt: it shows five prize pools, fills them from
 * `FamilyEveningViewModel` info, and performs single or ten-ticket draws. `onViewCreated` binds
 * the views and subscribes to the LiveData streams, and `onShowing` requests fresh info. A draw
 * click checks the cached ticket count, disables the button and calls `drawOnce` or `drawTen`. The
 * matching result observer spins `TreasurePoolAnimator` to the winning pool's carousel index. When
 * the spin ends it opens a result dialog, refetches info and re-enables drawing. `isDrawing` links
 * the request to its response, so results that arrive while it is false are ignored.
 */
package com.lannevel.porostwo.business.union.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.media.utils.AppUtils
import app.union.data.FamilyEveningViewModel
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyTreasureHuntBinding
import com.lannevel.poros.databinding.LayoutFamilyTreasureHuntPoolBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyEveningDrawResult
import com.lannevel.porostwo.bean.FamilyEveningDrawTenPoolItem
import com.lannevel.porostwo.bean.FamilyEveningDrawTenResult
import com.lannevel.porostwo.bean.FamilyEveningInfo
import com.lannevel.porostwo.bean.FamilyEveningPoolItem
import com.lannevel.porostwo.bean.FamilyEveningPoolType
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.visible

class FamilyTreasureHuntDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: DialogFamilyTreasureHuntBinding
    private lateinit var viewModel: FamilyEveningViewModel

    /**
     * Created in `setupViews`, so it stays null until the view exists; every call on it is
     * null-safe.
     */
    private var wheel: TreasurePoolAnimator? = null
    /**
     * Latest info from `infoLiveData`. While it is null, draws are refused and the result dialogs
     * get no reward icons.
     */
    private var eveningInfo: FamilyEveningInfo? = null
    /**
     * Selects the ten-ticket draw (cost 10) instead of the single draw (cost 1).
     */
    private var isTenDraw = false
    /**
     * True from the moment a draw request is sent until `resetDrawState`; the result handlers drop
     * any response that arrives while it is false.
     */
    private var isDrawing = false
    /**
     * Lets `stopDrawGuide` return early when no guide was started.
     */
    private var isGuideShowing = false
    private var btnAnimator: AnimatorSet? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
        setOutSideDismiss(true)
        useShortLifeCycle()
        setContentView(R.layout.dialog_family_treasure_hunt)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyTreasureHuntBinding.bind(contentView)
        viewModel = createViewModel(FamilyEveningViewModel::class.java)

        setupViews()
        observeViewModel()
    }

    override fun onShowing() {
        super.onShowing()
        // Info is refetched each time the dialog is shown, so ticket counts and pools reflect the
        // server.
        viewModel.fetchInfo()
    }

    override fun onDismiss() {
        // Halts the wheel and the guide pulse before the base class finishes dismissing.
        wheel?.stop()
        stopDrawGuide()
        super.onDismiss()
    }

    /**
     * `poolType` is the integer the server uses in `pool_type` fields; it runs 1 to 5 in
     * declaration order.
     */
    enum class TreasureHuntPool(
        val poolType: Int,
    ) {
        MYTH(1),
        LEGEND(2),
        EPIC(3),
        RARE(4),
        LUCKY(5);

        val badgeBg: Int
            get() = FamilyEveningPoolType.poolBadgeRes(poolType)

        /**
         * Each pool has a normal image and a lit image; the animator receives both.
         */
        val res: TreasurePoolAnimator.PoolRes
            get() = when (this) {
                MYTH -> TreasurePoolAnimator.PoolRes(
                    R.mipmap.icon_treasure_hunt_pool_myth,
                    R.mipmap.icon_treasure_hunt_pool_myth_light
                )
                LEGEND -> TreasurePoolAnimator.PoolRes(
                    R.mipmap.icon_treasure_hunt_pool_legend,
                    R.mipmap.icon_treasure_hunt_pool_legend_light
                )
                EPIC -> TreasurePoolAnimator.PoolRes(
                    R.mipmap.icon_treasure_hunt_pool_epic,
                    R.mipmap.icon_treasure_hunt_pool_epic_light
                )
                RARE -> TreasurePoolAnimator.PoolRes(
                    R.mipmap.icon_treasure_hunt_pool_rare,
                    R.mipmap.icon_treasure_hunt_pool_rare_light
                )
                LUCKY -> TreasurePoolAnimator.PoolRes(
                    R.mipmap.icon_treasure_hunt_pool_lucky,
                    R.mipmap.icon_treasure_hunt_pool_lucky_light
                )
            }

        companion object {
            /** 转盘顺序：神话→幸运→罕见→史诗→传说 */
            val CAROUSEL_ORDER: List<TreasureHuntPool> =
                listOf(MYTH, LUCKY, RARE, EPIC, LEGEND)

            /**
             * Returns null for any type outside 1–5, and callers skip or reject such pools.
             */
            fun fromPoolType(poolType: Int): TreasureHuntPool? =
                entries.find { it.poolType == poolType }

            /**
             * Returns -1 only for a pool missing from the carousel; the callers still check for
             * it.
             */
            fun getPoolIndex(pool: TreasureHuntPool): Int =
                CAROUSEL_ORDER.indexOf(pool)

            /**
             * Must stay index-aligned with the views passed alongside it in `setupViews`.
             */
            fun getCarouselResources(): List<TreasurePoolAnimator.PoolRes> =
                CAROUSEL_ORDER.map { it.res }
        }
    }



    private fun setupViews() {
        // 5个池子分别设置
        TreasureHuntPool.entries.forEach { poolType ->
            setupPool(poolType)
        }

        // Views are taken in the same carousel order as the resources, so index i on the wheel
        // means `CAROUSEL_ORDER[i]`.
        val carouselPoolViews = TreasureHuntPool.CAROUSEL_ORDER.map { getPoolBinding(it) }
        wheel = TreasurePoolAnimator(carouselPoolViews, TreasureHuntPool.getCarouselResources())

        mBinding.ivClose.setDebouncedClick { dismiss() }

        // 猎宝按钮
        mBinding.layoutHuntBtn.setDebouncedClick {
            onDrawClick()
        }

        // 切换10连/1连
        mBinding.tvSwitchDrawMode.setDebouncedClick {
            toggleDrawMode()
        }

        // 任务入口
        mBinding.layoutTaskEntry.setDebouncedClick {
            showTaskDialog()
        }

        mBinding.layoutMyTicket.setDebouncedClick {
            showTicketRecord()
        }

        // 任务入口文字渐变（白→浅紫）
        mBinding.tvTaskEntry.post {
            mBinding.tvTaskEntry.paint.shader = LinearGradient(
                0f, 0f, 0f, mBinding.tvTaskEntry.textSize,
                intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#DFBBFF")),
                null, Shader.TileMode.CLAMP
            )
            mBinding.tvTaskEntry.invalidate()
        }

        startDrawGuide()
    }


    private fun setupPool(poolType: TreasureHuntPool) {
        val poolBinding = getPoolBinding(poolType)
        poolBinding.ivPoolBg.setImageResource(poolType.res.normal)
        poolBinding.layoutQualified.background = ContextCompat.getDrawable(context,poolType.badgeBg)
        poolBinding.tvQualifiedTag.gone()
        poolBinding.layoutQualified.setDebouncedClick {
            showQualifiedList(poolType)
        }
        // Starts with no reward icons, which hides the reward row until real pool info arrives.
        bindPoolRewards(poolBinding, emptyList())
    }

    private fun observeViewModel() {
        viewModel.infoLiveData.observe(this) { info ->
            bindEveningInfo(info)
        }

        viewModel.drawResult.observe(this) { result ->
            handleDrawResult(result)
        }

        viewModel.drawTenLiveData.observe(this) { result ->
            handleTenDrawResult(result)
        }

        // On any request failure the button is re-enabled, so the user is not left locked out.
        viewModel.failureLiveData.observe(this) {
            resetDrawState()
        }

        // A coin change triggers a refetch, so the ticket count and pools update.
        AppUtils.getAppViewModel().coinLiveData.observe(this) {
            viewModel.fetchInfo()
        }
    }

    private fun bindEveningInfo(info: FamilyEveningInfo) {
        // Info can arrive before the binding exists; in that case it is dropped and not cached.
        if (!::mBinding.isInitialized) return
        eveningInfo = info

        mBinding.tvTimeTip.text = "每日${info.start_time}-${info.end_time}开启"
        mBinding.tvTicketCount.text = info.self_tickets.toString()

        // Pools with an unknown type are skipped. Pools missing from the list keep whatever they
        // showed before.
        info.pools.forEach { item ->
            val poolType = TreasureHuntPool.fromPoolType(item.pool_type) ?: return@forEach
            bindPoolItem(poolType, item)
        }
    }

    /** 绑定单个池子的金币、入围人数、入围标记与奖励图标 */
    private fun bindPoolItem(poolType: TreasureHuntPool, item: FamilyEveningPoolItem) {
        val poolBinding = getPoolBinding(poolType)
        poolBinding.tvCoinAmount.text = item.display_coin.toString()

        SpanUtils.with(poolBinding.tvQualifiedCount)
            .append("入围").setForegroundColor(Color.parseColor("#ffffff"))
            .append(item.qualifier_count.toString()).setForegroundColor(Color.parseColor("#FFCD58"))
            .append("人").setForegroundColor(Color.parseColor("#ffffff"))
            .create()

        if (item.has_qualification) {
            poolBinding.tvQualifiedTag.visible()
        } else {
            poolBinding.tvQualifiedTag.gone()
        }

        // At most two rewards are considered, and any with a null icon is dropped, so two rewards
        // with one null icon show only one image.
        bindPoolRewards(poolBinding, item.decorate_rewards.take(2).mapNotNull { it.icon })
    }

    private fun bindPoolRewards(
        poolBinding: LayoutFamilyTreasureHuntPoolBinding,
        icons: List<String>
    ) {
        // Zero icons hide the row and its spacer, one icon hides the second slot, and two or more
        // show both slots.
        when (icons.size) {
            0 -> {
                poolBinding.layoutPoolRewards.gone()
                poolBinding.spaceCoinTop.gone()
            }
            1 -> {
                poolBinding.layoutPoolRewards.visible()
                poolBinding.spaceCoinTop.visible()
                poolBinding.ivReward1.visible()
                poolBinding.ivReward2.gone()
                loadRewardIcon(poolBinding.ivReward1, icons[0])
            }
            else -> {
                poolBinding.layoutPoolRewards.visible()
                poolBinding.spaceCoinTop.visible()
                poolBinding.ivReward1.visible()
                poolBinding.ivReward2.visible()
                loadRewardIcon(poolBinding.ivReward1, icons[0])
                loadRewardIcon(poolBinding.ivReward2, icons[1])
            }
        }
    }

    private fun loadRewardIcon(iv: ImageView, url: String) {
        ImageLoader.loadWithPlaceholderAndRounded(iv, url)
    }

    private fun onDrawClick() {
        stopDrawGuide()

        // Clicks are ignored while a request is pending or the wheel is spinning.
        if (isDrawing || wheel?.isRunning == true) return
        val info = eveningInfo
        if (info == null) {
            ToastUtils.showShort("活动信息加载中，请稍后再试")
            return
        }

        // The check uses cached info. For example, a ten draw with 7 tickets shows the toast and
        // opens the task dialog, and no request is sent.
        val cost = if (isTenDraw) 10 else 1
        if (info.self_tickets < cost) {
            ToastUtils.showShort("寻宝券不足，完成任务可得寻宝券")
            showTaskDialog()
            return
        }

        // Set before the request so the result observers accept the response. The button stays
        // disabled until the spin ends or the request fails.
        isDrawing = true
        setDrawEnabled(false)

        if (isTenDraw) {
            viewModel.drawTen()
        } else {
            viewModel.drawOnce()
        }
    }

    private fun handleDrawResult(result: FamilyEveningDrawResult) {
        // Drops responses that arrive while no draw is pending.
        if (!isDrawing || !::mBinding.isInitialized) return
        val poolType = TreasureHuntPool.fromPoolType(result.pool_type)
        if (poolType == null) {
            ToastUtils.showShort(R.string.family_treasure_hunt_draw_fail)
            resetDrawState()
            return
        }
        val targetIndex = TreasureHuntPool.getPoolIndex(poolType)
        if (targetIndex < 0) {
            ToastUtils.showShort(R.string.family_treasure_hunt_draw_fail)
            resetDrawState()
            return
        }

        // Restores every pool to its base image before a new spin starts.
        resetWheel()
        // Result display and re-enabling wait for the animation to finish.
        wheel?.start(targetIndex, onEnd = {
            showDrawResult(result, poolType)
            resetDrawState()
        })
    }

    private fun showDrawResult(result: FamilyEveningDrawResult, poolType: TreasureHuntPool) {
        // Reward icons come from the cached info for that pool, not from the draw result.
        val iconUrls = eveningInfo?.pools
            ?.find { it.pool_type == result.pool_type }
            ?.decorate_rewards
            ?.take(2)
            ?.mapNotNull { it.icon }
            ?: emptyList()

        FamilyTreasureHuntResultDialog.show(
            context,
            FamilyTreasureHuntResultDialog.ResultData(
                pool = poolType,
                poolName = result.pool_name.ifBlank { null },
                coinAmount = result.display_coin.toString(),
                rewardIconUrls = iconUrls,
                duplicate = result.duplicate,
            )
        )
        // Refetch to update tickets and pools after the draw.
        viewModel.fetchInfo()
    }

    private fun handleTenDrawResult(result: FamilyEveningDrawTenResult) {
        if (!isDrawing || !::mBinding.isInitialized) return

        // Unknown pool types are dropped both here and from the results shown later.
        val validPools = result.pools.filter { TreasureHuntPool.fromPoolType(it.pool_type) != null }
        // The wheel stops on the valid pool with the smallest `pool_type`; for example, EPIC(3)
        // and RARE(4) pick EPIC, which is carousel index 3.
        val targetPool = validPools.minByOrNull { it.pool_type }
            ?.let { TreasureHuntPool.fromPoolType(it.pool_type) }
        // If no valid pools remain, for example an empty list, this becomes -1 and the draw fails
        // with a toast.
        val targetIndex = targetPool?.let { TreasureHuntPool.getPoolIndex(it) } ?: -1
        if (targetIndex < 0) {
            ToastUtils.showShort(R.string.family_treasure_hunt_draw_fail)
            resetDrawState()
            return
        }
        resetWheel()
        wheel?.start(targetIndex, onEnd = {
            showTenResult(validPools)
            resetDrawState()
        })
    }

    private fun showTenResult(pools: List<FamilyEveningDrawTenPoolItem>) {
        // Builds one page per pool, pairing the pool's result count with its reward icons from
        // cached info.
        val pages = pools.mapNotNull { item ->
            val poolType = TreasureHuntPool.fromPoolType(item.pool_type) ?: return@mapNotNull null
            FamilyTreasureHuntTenResultDialog.PoolPage(
                pool = poolType,
                poolName = item.pool_name,
                coinAmount = item.display_coin.toString(),
                count = item.count,
                rewardIconUrls = eveningInfo?.pools
                    ?.find { it.pool_type == item.pool_type }
                    ?.decorate_rewards
                    ?.take(2)
                    ?.mapNotNull { it.icon }
                    ?: emptyList(),
            )
        }
        // With no pages, no dialog opens, but info is still refetched.
        if (pages.isNotEmpty()) {
            FamilyTreasureHuntTenResultDialog.show(context, pages)
        }
        viewModel.fetchInfo()
    }

    private fun resetDrawState() {
        isDrawing = false
        setDrawEnabled(true)
    }

    /**
     * Safe to call before the wheel exists; it does nothing then.
     */
    fun resetWheel() {
        wheel?.resetPools()
    }

    private fun setDrawEnabled(enabled: Boolean) {
        mBinding.layoutHuntBtn.isEnabled = enabled
        // A disabled button is shown at 60% opacity.
        mBinding.layoutHuntBtn.alpha = if (enabled) 1f else 0.6f
    }

    private fun startDrawGuide() {
        // Runs only when the gate allows this key. It is marked at once, so the gate decides
        // whether it shows again.
        if (!DailyPromptGate.shouldPrompt("family_treasure_hunt_guide_draw")) {
            return
        }
        DailyPromptGate.markPrompted("family_treasure_hunt_guide_draw")
        isGuideShowing = true
        mBinding.ivDrawGuide.show()

        // Pulses the draw button's scale 1 → 1.1 → 1 on both axes, repeating until `stopDrawGuide`
        // cancels it.
        val alphaAnim = ObjectAnimator.ofFloat(mBinding.layoutHuntBtn, "scaleX", 1f, 1.1f, 1f)
        val alphaAnimY = ObjectAnimator.ofFloat(mBinding.layoutHuntBtn, "scaleY", 1f, 1.1f, 1f)
        alphaAnim.repeatCount = ValueAnimator.INFINITE
        alphaAnimY.repeatCount = ValueAnimator.INFINITE
        btnAnimator = AnimatorSet().apply {
            // The set applies its 800 ms duration and interpolator to both children and starts
            // after 200 ms.
            duration = 800
            startDelay = 200
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(alphaAnim, alphaAnimY)
            start()
        }
    }

    private fun stopDrawGuide() {
        if (!isGuideShowing) return
        isGuideShowing = false
        mBinding.ivDrawGuide.hide()
        btnAnimator?.cancel()
        btnAnimator = null
        // Cancelling leaves the button at whatever scale it had reached, so scale is set back to
        // 1.
        mBinding.layoutHuntBtn.scaleX = 1f
        mBinding.layoutHuntBtn.scaleY = 1f
    }



    private fun toggleDrawMode() {
        // The mode cannot change during a draw, so the cost and result type match the request that
        // was sent.
        if (isDrawing || wheel?.isRunning == true) return
        isTenDraw = !isTenDraw
        mBinding.tvHuntCost.text = if (isTenDraw) "x10" else "x1"
        mBinding.tvSwitchDrawMode.text = if (isTenDraw) "切换1连抽" else "切换10连抽"
    }

    private fun showTaskDialog() {
        FamilyTreasureHuntTaskDialog.show(context)
    }

    private fun showTicketRecord() {
        FamilyTreasureHuntTicketRecordDialog.show(context)
    }

    private fun showQualifiedList(poolType: TreasureHuntPool) {
        // With no info loaded, null is passed and the list dialog gets no pool data.
        val item = eveningInfo?.pools?.find { it.pool_type == poolType.poolType }
        FamilyTreasureHuntQualifiedListDialog.show(
            context,
            poolType,
            item?.let { FamilyTreasureHuntQualifiedListDialog.fromPoolItem(it) },
        )
    }

    /**
     * Maps each pool to its included layout; the `when` covers every entry, so no pool can be
     * missing a binding.
     */
    private fun getPoolBinding(poolType: TreasureHuntPool): LayoutFamilyTreasureHuntPoolBinding =
        when (poolType) {
            TreasureHuntPool.MYTH -> mBinding.poolMyth
            TreasureHuntPool.LEGEND -> mBinding.poolLegend
            TreasureHuntPool.EPIC -> mBinding.poolEpic
            TreasureHuntPool.RARE -> mBinding.poolRare
            TreasureHuntPool.LUCKY -> mBinding.poolLucky
        }
}
