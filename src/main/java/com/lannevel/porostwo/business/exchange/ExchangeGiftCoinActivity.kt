/*
 * Shows a page where a gift-coin balance is exchanged for coin packages. onCreate wires the views
 * and attaches the observers, then asks the view model to load the exchange list and the balance,
 * and reports a page-exposure event. The balance comes from the app-wide view model's LiveData.
 * The exchange list fills a three-column grid, and each tile opens a confirmation dialog that
 * calls exchangeGift. An exchange result with code 20000 opens a recharge dialog, but only for
 * accounts flagged equalTestUser.
 */
package com.lannevel.porostwo.business.exchange

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityExchangeGiftCoinBinding
import com.lannevel.poros.databinding.ItemExchangeGiftCoin1Binding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.BalanceGiftItem
import com.lannevel.porostwo.business.exchange.dialog.ExchangeGiftCoinDialog
import com.lannevel.porostwo.business.exchange.dialog.GiftCoinBalanceDecDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import java.math.BigDecimal
import java.math.RoundingMode
import app.exchange.viewmodel.ExchangeGiftViewModel
import app.extras.extraDelegateWithDefault
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.base.ext.lazyNone
import analytics.EventReporter

@Router(path = "/poros/exchange_gift_coin")
class ExchangeGiftCoinActivity : BaseActivity<ActivityExchangeGiftCoinBinding>() {

    /**
     * Read through a delegate under key "from" with an empty-string default; the value is sent as
     * the "entrance" parameter of the page-exposure event.
     */
    var from: String by extraDelegateWithDefault("from", "")

    private val viewModel: ExchangeGiftViewModel by lazyNone {
        getActivityViewModel(ExchangeGiftViewModel::class.java)
    }

    /**
     * Created on first use and then reused for every qualifying exchange result, so the source tag
     * and origin are set again before each show.
     */
    private val rechargeDialog: RechargeCoinDialog by lazyNone {
        RechargeCoinDialog(this)
    }

    private val adapter = ExchangeAdapter()

    override fun getPageId(): String {
        return "exchange_gift_coin"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModel()
        // The list is displayed by the getBalanceExchangeLiveData observer, while the balance text
        // is filled from the app-wide getGiftCoinBalanceFemale LiveData, not from this view model.
        viewModel.loadBalanceExchangeGifts()
        viewModel.loadGiftCoinBalance()
        GiftCoinTracker.trackPageExposure(from)
    }

    private fun initView() {

        mBinding.tvRecord.setClickListener {
            AppRouter.routeToExchangeGiftRecord()
        }
        mBinding.ivLeft.setClickListener {
            finish()
        }
        mBinding.rvCoin.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvCoin.adapter = adapter
        // The span count passed here must match the GridLayoutManager's 3, or the spacing is
        // computed for the wrong column count.
        mBinding.rvCoin.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                SizeUtils.dp2px(8f),
                false
            )
        )

        mBinding.ivAbout.setClickListener {
            GiftCoinBalanceDecDialog(this).showPopupWindow()
        }
    }

    /**
     * 将以分为单位的值格式化为以元为单位的字符串，保留两位小数。
     */
    private fun formatYuan(cents: Double): String {
        // Divides before building the BigDecimal, then rounds half-up to two places; for example
        // 1999.0 gives 19.99 and "19.99", and 0.0 gives "0.00".
        return BigDecimal(cents / 100)
            .setScale(2, RoundingMode.HALF_UP)
            .toString()
    }

    private fun observeViewModel() {
        // A null balance is shown as "0.00 元", and a null coins_equal leaves the parentheses
        // empty.
        getAppViewModel().getGiftCoinBalanceFemale().observe(this) { balanceFemale ->
            mBinding.tvBalance.text = "${formatYuan(balanceFemale.balance ?: 0.0)} 元"

            mBinding.tvBalanceCoin.text =
                "（约 ${balanceFemale.coins_equal ?: ""} 币）"
        }

        viewModel.getBalanceExchangeLiveData().observe(this) { t ->
            mBinding.tvDesc.text = t.desc
            // A null items list clears the grid instead of keeping the previous entries.
            adapter.setData(t.items ?: emptyList())
        }

        viewModel.getExchangeBaseLiveData().observe(this) {
            // Codes other than 20000 are ignored by this observer; even on 20000, the recharge
            // dialog appears only when equalTestUser is true.
            if (it.code == 20000) {
                if (AccountUtil.getUserInfo()?.equalTestUser == true) {
                    rechargeDialog.setRechargeSourceTag("exchange_gift_coin")
                    rechargeDialog.setRechargeFrom("gift_jump_to_recharge")
                    rechargeDialog.showPopupWindow()
                }
            }
        }

    }

    inner class ExchangeAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The adapter owns this list; setData copies the given elements into it, so later changes
         * to the caller's list are not reflected.
         */
        private var items: MutableList<BalanceGiftItem> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // There is a single view type, and each holder wraps a new ExchangeItemView whose
            // content is filled later by onBindViewHolder.
            val itemView = ExchangeItemView(this@ExchangeGiftCoinActivity)
            return ExchangeViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ExchangeItemView).setData(items[position])
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun setData(giftList: List<BalanceGiftItem>) {
            items.clear()
            items.addAll(giftList)
            notifyDataSetChanged()
        }

        inner class ExchangeViewHolder(itemView: ExchangeItemView) :
            RecyclerView.ViewHolder(itemView)
    }

    inner class ExchangeItemView constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {
        /**
         * Inflated lazily with attach set to true, so the item layout is added to this FrameLayout
         * on the first setData call.
         */
        private val mBinding: ItemExchangeGiftCoin1Binding by lazyNone {
            ItemExchangeGiftCoin1Binding.inflate(LayoutInflater.from(context), this, true)
        }

        fun setData(giftBean: BalanceGiftItem) {
            mBinding.iconIv.loadRounded(url = giftBean.icon)
            mBinding.nameTv.text = giftBean.giftCoinAmount.toString() + "币"
            mBinding.tvValue.text = "¥ " + giftBean.cost
            mBinding.tvOriginValue.text = "¥ " + giftBean.listPrice

            // The struck original price is shown only when it differs; for example cost 6 with
            // listPrice 6 hides it, while cost 6 with listPrice 8 shows it.
            if (giftBean.cost == giftBean.listPrice) {
                mBinding.tvOriginValue.visibility = View.GONE
            } else {
                mBinding.tvOriginValue.visibility = View.VISIBLE
            }

            // The listener is replaced on each bind so it captures the current giftBean; each
            // click builds a new dialog whose confirm action calls exchangeGift, then reports the
            // popup exposure.
            mBinding.tvExchange.setClickListener {
                val dialog = ExchangeGiftCoinDialog(this@ExchangeGiftCoinActivity).apply {
                    setOnConfirmListener {
                        viewModel.exchangeGift(giftBean)
                    }
                    bindGiftItem(giftBean)
                }
                dialog.showPopupWindow()
                GiftCoinTracker.trackExposure(giftBean.giftCoinAmount)
            }
        }
    }

    /**
     * Each function sends one named event with a map of parameters, and null arguments go into the
     * map as they are.
     */
    object GiftCoinTracker {
        fun trackResult(result: String?, giftCoinAmount: String?) {
            EventReporter.reportEventWithParams(
                "pro_b_exchange_gift_coin_reconfirm_popup_result", hashMapOf(
                    "result" to result,
                    "gift_coin" to giftCoinAmount
                ))
        }

        fun trackExposure(giftCoinAmount: String?) {
            EventReporter.reportEventWithParams(
                "pro_b_exchange_gift_coin_reconfirm_popup_exposure", hashMapOf(
                    "gift_coin" to giftCoinAmount
                )
            )
        }

        fun trackPageExposure(from: String?) {
            EventReporter.reportEventWithParams(
                "pro_b_exchange_gift_coin_page_exposure", hashMapOf(
                    "entrance" to from
                )
            )
        }

    }
}
