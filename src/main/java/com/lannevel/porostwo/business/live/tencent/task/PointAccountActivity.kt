/*
 * Shows the user's point account: a cash balance, point totals (redeemable, frozen, monthly
 * earned), and a three-column grid of exchange items, with links to withdraw, exchange records and
 * point details. WithdrawViewModel does the loading; its balance and advance-info LiveData feed
 * onBalanceChanged and bindAdvanceInfo. An app-wide account refresh event reloads both.
 * bindAdvanceInfo also caches the tip text and sets the tip dialogs' click targets from the latest
 * data. Each tip icon opens a one-button CommonTextDialog that its confirm callback dismisses.
 */
package com.lannevel.porostwo.business.live.tencent.task

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.media.utils.AppUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityPointAccountBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.AccountBalanceInfo
import com.lannevel.porostwo.bean.AdvanceInfoBean
import com.lannevel.porostwo.bean.ExchangeItemBean
import com.lannevel.porostwo.business.live.tencent.task.viewmodel.WithdrawViewModel
import com.lannevel.porostwo.business.live.tencent.view.ItemAdvanceView
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setHeight
import com.lannevel.base.ext.setVisibleOrGone
import com.lannevel.porostwo.widgets.CommonTextDialog
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.widgets.simpleadapter.SimpleAdapter

@Router(path = "/poros/point_account")
class PointAccountActivity : BaseActivity<ActivityPointAccountBinding>() {

    /**
     * Cached from the latest advance info for the redeem tip dialog. It stays null until the first
     * emission, and while null or empty the dialog shows built-in fallback text.
     */
    private var tipMessage: String? = null

    /**
     * Fetched on first access, which is in observeViewModel, so the observers and the following
     * load calls share one instance.
     */
    private val viewModel: WithdrawViewModel by lazy {
        this.getActivityViewModel(
            WithdrawViewModel::class.java
        )
    }

    /**
     * Assigned in initView, which onCreate runs before observeViewModel. bindAdvanceInfo would
     * throw UninitializedPropertyAccessException if observers were registered first.
     */
    private lateinit var mAdapter: SimpleAdapter<ExchangeItemBean>

    override fun getPageId(): String = "point_account"

    override fun needTransparent(): Boolean = true

    /**
     * The order matters: views and adapter are set up first, then observers are attached, and only
     * then are loads started, so results land on a ready adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindClicks()
        observeViewModel()
        viewModel.loadAccountBalance()
        viewModel.loadAdvanceInfo()
    }

    /**
     * Reloads the balance on every return to the foreground. On first start onCreate has already
     * requested it, so the balance is requested twice.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadAccountBalance()
    }

    private fun initView() {
        mAdapter = SimpleAdapter(this)
        mAdapter.registerSingleView(ItemAdvanceView::class.java)
        mAdapter.setDiffCallback(ExchangeItemDiff())
        // Three columns, so for example seven exchange items fill three rows, the last holding one
        // item.
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun bindClicks() {
        mBinding.ivBack.setDebouncedClick(this::finishOnClick)
        mBinding.btnWithdraw.setClickListener(this::openWithdraw)
        mBinding.tvExchangeRecord.setDebouncedClick(this::openExchangeRecord)
        mBinding.tvPointDetail.setDebouncedClick(this::openPointDetail)
        mBinding.redeemableTodayTips.setDebouncedClick(this::showRedeemTipDialog)
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        viewModel.getAccountBalanceLiveData().observe(this, this::onBalanceChanged)
        viewModel.getAdvanceInfoLiveData().observe(this, this::bindAdvanceInfo)
        // The event's Boolean payload does not affect the outcome; every emission reloads both
        // advance info and balance.
        AppUtils.getAppViewModel().accountRefreshEvent().observe(this, this::refreshOnToggle)
    }

    private fun refreshOnToggle(isShow: Boolean) {
        viewModel.loadAdvanceInfo()
        viewModel.loadAccountBalance()
    }


    private fun onBalanceChanged(info: AccountBalanceInfo) {
        showBalance(info)
    }

    private fun bindAdvanceInfo(info: AdvanceInfoBean) {
        // Each rmb field is inserted into the same R.string.point_yuan format, so all yuan labels
        // share one format.
        mBinding.tvIntegral.text = info.point
        mBinding.tvYuan.text = String.format(getString(R.string.point_yuan), info.rmb)
        mBinding.redeemableTodayValue.text = info.todayPoint
        mBinding.redeemableTodayFlag.text = String.format(
            getString(R.string.point_yuan), info.todayRmb
        )

        mBinding.cannotRedeemedHintValue.text = info.freezedPoint
        mBinding.cannotRedeemedHintFlag.text =
            String.format(getString(R.string.point_yuan), info.freezedRmb)
        mBinding.todayPoint.text = info.monthlyEarnedPoint
        mBinding.todayRmb.text = String.format(getString(R.string.point_yuan), info.monthlyEarnedRmb)

        //缓存，提示使用
        tipMessage = info.tipMsg

        // A null item list becomes an empty list, which clears the grid instead of keeping stale
        // items.
        mAdapter.submitList(info.exchangeItemList ?: emptyList())
        setVisibleOrGone(mBinding.cannotRedeemedTips, !info.freezedPointTip.isNullOrEmpty())
        // The listener is rebound on every emission, so the dialog captures the most recent info
        // object.
        mBinding.cannotRedeemedTips.setDebouncedClick { showFreezedTipDialog(info, it) }
        //提示按钮点击
        setVisibleOrGone(mBinding.ivTips, !info.monthlyEarnedTip.isNullOrEmpty())
        mBinding.ivTips.setDebouncedClick { showMonthlyTipDialog(info, it) }

        // Only an explicit true hides the redeem rows; null or false keeps them visible.
        setRedeemVisible(info.hideExchangeAmount != true)
    }


    private fun openWithdraw(it: View) {
        AppRouter.routeToWithdraw()
    }

    private fun openExchangeRecord(it: TextView) {
        AppRouter.openPointExchangeRecord()
    }

    private fun openPointDetail(it: TextView) {
        AppRouter.routeToPointDetail()
    }

    /**
     * Toggles the redeemable and frozen rows and the divider together. When they are hidden, the
     * background shrinks to a fixed 130dp; otherwise it wraps its content.
     */
    private fun setRedeemVisible(visible: Boolean) {

        mBinding.redeemableTodayHint.isVisible = visible
        mBinding.redeemableTodayTips.isVisible = visible
        mBinding.redeemableTodayValue.isVisible = visible
        mBinding.redeemableTodayFlag.isVisible = visible

        mBinding.cannotRedeemedHint.isVisible = visible
        mBinding.cannotRedeemedTips.isVisible = visible
        mBinding.cannotRedeemedHintValue.isVisible = visible
        mBinding.cannotRedeemedHintFlag.isVisible = visible

        mBinding.line.isVisible = visible
        if (visible) {
            mBinding.ivBgAccount.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            mBinding.ivBgAccount.setHeight(DimensionUtils.dpToPxInt(130))
        }
    }


    /**
     * A null monthlyEarnedTip gives an empty description. The icon is only visible when this tip
     * is non-empty, so that case does not show up through the click.
     */
    private fun showMonthlyTipDialog(info: AdvanceInfoBean, it: ImageView) {
        val dialog = CommonTextDialog(this)
        dialog.setTitle(dialog.context.getString(R.string.spade_dialog_tips))
        dialog.setConfirmText("知道了")
        dialog.setDesc(info.monthlyEarnedTip ?: "")
        dialog.hideCancel()
        dialog.setConfirmCallback { dismissMonthlyDialog(dialog) }
        dialog.showPopupWindow()
    }

    private fun dismissMonthlyDialog(dialog: CommonTextDialog) {
        dialog.dismiss()
    }


    /**
     * Same single-button pattern as the monthly dialog, with text from freezedPointTip.
     */
    private fun showFreezedTipDialog(bean: AdvanceInfoBean, it: ImageView) {
        val dialog = CommonTextDialog(this)
        dialog.setTitle(dialog.context.getString(R.string.spade_dialog_tips))
        dialog.setConfirmText("知道了")
        dialog.setDesc(bean.freezedPointTip ?: "")
        dialog.hideCancel()
        dialog.setConfirmCallback { dismissFreezedDialog(dialog) }
        dialog.showPopupWindow()
    }

    private fun dismissFreezedDialog(dialog: CommonTextDialog) {
        dialog.dismiss()
    }

    ///可兑换今日获得的积分tips文案弹窗
    private fun showRedeemTipDialog(it: ImageView) {
        // The description falls back to built-in text whenever tipMessage is null or empty, for
        // example before advance info has loaded.
        val dialog = CommonTextDialog(this)
        dialog.setTitle(dialog.context.getString(R.string.spade_dialog_tips))
        dialog.setConfirmText("知道了")
        dialog.setDesc(
            if (tipMessage.isNullOrEmpty()) {
                "今日可兑换的积分是7天前获得的\n" + "累计兑换金额小于200元无限制"
            } else tipMessage
        )
        dialog.hideCancel()
        dialog.setConfirmCallback { dismissRedeemDialog(dialog) }
        dialog.showPopupWindow()
    }

    private fun dismissRedeemDialog(dialog: CommonTextDialog) {
        dialog.dismiss()
    }

    /**
     * The balance passes through DimensionUtils.scaleLongToFloat, and the result is rendered with
     * %s, so the number appears in its default string form before the unit character.
     */
    private fun showBalance(it: AccountBalanceInfo) {
        mBinding.tvBalance.text =
            String.format("%s元", DimensionUtils.scaleLongToFloat(it.balance))
    }

    private fun finishOnClick(it: ImageView) {
        finish()
    }

    /**
     * Items are matched by equals. Contents are never reported equal, so every item kept across a
     * submitList is rebound.
     */
    class ExchangeItemDiff : DiffUtil.ItemCallback<ExchangeItemBean>() {
        override fun areItemsTheSame(oldItem: ExchangeItemBean, newItem: ExchangeItemBean): Boolean =
            newItem == oldItem

        override fun areContentsTheSame(
            oldItem: ExchangeItemBean, newItem: ExchangeItemBean
        ): Boolean = false
    }
}
