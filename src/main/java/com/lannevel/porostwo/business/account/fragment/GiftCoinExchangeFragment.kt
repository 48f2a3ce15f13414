/*
 * Shows a grid of gift-coin exchange options, lets the user pick one, confirms it and submits it
 * through the activity-scoped GiftRefundViewModel. onViewCreated wires the views, registers the
 * observers and then asks the view model for the option list. Each balanceGiftData emission
 * rebuilds giftItems, adds a whole-balance entry at the end and hands the list to the adapter.
 * Tapping a cell writes selectedIndex, which the fragment and its inner adapter share, and the
 * exchange button reads that index. The auto-exchange toggle follows userCoinData and sends each
 * change back to the view model.
 */
package com.lannevel.porostwo.business.account.fragment

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentGiftCoinExchangeBinding
import com.lannevel.poros.databinding.ItemExchangeGiftCoinBinding
import com.lannevel.poros.utils.NumberFormatUtils
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.BalanceExchangeGiftData
import com.lannevel.porostwo.bean.BalanceGiftItem
import com.lannevel.porostwo.business.account.RevenueManagementActivity
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.lannevel.base.ext.lazyNone
import app.gift.refund.GiftRefundViewModel

class GiftCoinExchangeFragment : BaseFragment<FragmentGiftCoinExchangeBinding>() {

    companion object {
        fun newInstance(): GiftCoinExchangeFragment = GiftCoinExchangeFragment()
    }

    /**
     * Taken from the activity, so this fragment and its host share one instance and one set of
     * LiveData.
     */
    private val viewModel: GiftRefundViewModel by lazyNone { getActivityViewModel(GiftRefundViewModel::class.java) }
    private var autoCheck = false
    private val adapter = ExchangeAdapter()
    /**
     * Coins per one unit of money; balanceGiftData overwrites it before the whole-balance entry's
     * coin amount is computed.
     */
    private var coinRate = 10
    private val giftItems = ArrayList<BalanceGiftItem>()
    /**
     * Starts at 0, so the first option is selected once the list arrives; it indexes giftItems,
     * not the adapter's own copy.
     */
    private var selectedIndex = 0

    override fun getPageName(): String = ""

    private fun getSelectedItem(): BalanceGiftItem? {
        // Before the first balanceGiftData emission giftItems is empty, so this returns null and
        // the exchange button only reports the click.
        if (selectedIndex < 0 || selectedIndex >= giftItems.size) {
            return null
        }
        return giftItems[selectedIndex]
    }

    private fun readBalance(): Float {
        // Falls back to 0 when the host is not a RevenueManagementActivity, which makes the
        // whole-balance entry unusable.
        return (activity as? RevenueManagementActivity)?.balance ?: 0f
    }

    private fun updateAutoCheck(checked: Boolean) {
        autoCheck = checked
        binding.autoCheckIv.setImageResource(
            if (checked) R.drawable.icon_selected else R.drawable.icon_unselect,
        )
    }

    private fun initViews() {
        binding.rvCoin.layoutManager = GridLayoutManager(context, 3)
        binding.rvCoin.adapter = adapter
        binding.rvCoin.addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(8f), false))

        binding.tvExchangeNow.setClickListener() {
            getSelectedItem()?.let {
                showExchangeConfirm(it)
            }
            RevenueManagementActivity.MineReporter.reportGiftCoinExchangeClick()
        }

        val coinInfo = viewModel.userCoinData().value
        // Seeds the toggle from any value the view model already holds; the userCoinData observer
        // keeps it in sync afterwards.
        updateAutoCheck(coinInfo?.autoExchangeSwitch == true)

        binding.autoCheckLayout.setClickListener() {
            updateAutoCheck(!autoCheck)
            // Sends the new state, since updateAutoCheck has already flipped autoCheck.
            viewModel.updateRefundAction(autoCheck)
        }
    }

    private fun showExchangeConfirm(item: BalanceGiftItem) {
        // Truncated toward zero: a balance of 12.7 gives 12, and 0.9 gives 0, which the
        // whole-balance branch then rejects.
        val balance = readBalance().toInt()

        val confirmText: String

        if (item.cost == "全部余额兑换") {
            if (balance <= 0) {
                ToastUtils.showShort("只能兑换1元以上金币")
                return
            }
            confirmText = "确定消耗${balance}元，兑换${item.giftCoinAmount}金币么？"
        } else {
            if (!NumberFormatUtils.isNumericInput(item.cost)) {
                return
            }
            // Compares against the untruncated balance: a cost of 10 with a balance of 9.5 is
            // refused, while 9.5 against 9 passes.
            if (readBalance() < (item.cost?.toFloat() ?: 0f)) {
                ToastUtils.showShort("余额不足，请重新选择兑换数额")
                return
            }
            confirmText = "确定消耗${item.cost}元，兑换${item.giftCoinAmount}金币么？"
        }

        val context = context ?: return
        val dialogBuilder = CommonDialog.Builder(context)
        dialogBuilder.setTitle(confirmText)

        // The callback captures the balance read when the dialog opened, so a later balance change
        // does not alter the amount sent.
        dialogBuilder.setConfirmCallback {
            if (item.cost == "全部余额兑换") {
                viewModel.exchangeCoins(balance, false)
            } else {
                viewModel.exchangeGift(item)
            }
            RevenueManagementActivity.MineReporter.reportGiftCoinReconfirmClick()
        }

        dialogBuilder.create().showPopupWindow()
    }

    private fun observeData() {
        viewModel.userCoinData().observe(viewLifecycleOwner) { info ->
            viewModel.loadBalanceGift()
            updateAutoCheck(info.autoExchangeSwitch == true)
        }

        viewModel.balanceGiftData().observe(viewLifecycleOwner) { bean: BalanceExchangeGiftData ->
            coinRate = bean.moneyToCoin
            binding.tvExchangeRule.text = "1元=${bean.moneyToCoin}金币"
            binding.tvPrecautionsDesc.text = bean.desc
            giftItems.clear()
            giftItems.addAll(bean.items ?: emptyList())

            // Extra entry that exchanges the whole balance
            val item = BalanceGiftItem().apply {
                this.cost = "全部余额兑换"
                // The coin amount is the rate times the truncated balance: with a rate of 10 and a
                // balance of 12.7 this gives 120.
                this.giftCoinAmount = coinRate.times(readBalance().toInt()).toString()
            }
            giftItems.add(item)
            // The adapter copies the list, so later edits to giftItems show up only after another
            // setData call.
            adapter.setData(giftItems)

        }
    }


    private fun initData() {
        viewModel.loadBalanceGift()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Observers are registered before initData requests the first load.
        observeData()
        initData()
        RevenueManagementActivity.MineReporter.reportExposure("gift_coin")
    }

    inner class ExchangeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<BalanceGiftItem>()

        fun setData(giftList: List<BalanceGiftItem>) {
            items.clear()
            items.addAll(giftList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = ExchangeItemView(parent.context)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val view = holder.itemView as ExchangeItemView
            view.bind(item, position) {
                // Writes the fragment's selectedIndex directly, which is why this adapter is an
                // inner class; the full refresh clears the old highlight.
                selectedIndex = position
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = items.size
    }

    inner class ExchangeItemView constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {

        var itemClick: (() -> Unit)? = null
        /**
         * Inflated on the first bind and attached to this view, so each cell inflates its layout
         * only once.
         */
        private val mBinding: ItemExchangeGiftCoinBinding by lazyNone {
            ItemExchangeGiftCoinBinding.inflate(LayoutInflater.from(context), this, true)
        }

        fun bind(giftBean: BalanceGiftItem, position: Int, callBack: (Int) -> Unit) {
            mBinding.tvCoinValue.text = (giftBean.giftCoinAmount?.toInt() ?: 0).toString()
            // Numeric costs are shown as whole numbers with a currency suffix, and the
            // whole-balance entry shows its cost text as it is.
            mBinding.tvMoneyValue.text = if (NumberFormatUtils.isNumericInput(giftBean.cost)) {
                "${giftBean.cost?.toInt() ?: 0}元"
            } else {
                giftBean.cost
            }
            // Drives the root's selected state, so only the cell at selectedIndex is highlighted.
            mBinding.root.isSelected = selectedIndex == position

            // The click handler is set again on every bind, so a recycled cell always reports its
            // current position.
            mBinding.root.setDebouncedClick() {
                callBack.invoke(position)
            }
        }

    }
}
