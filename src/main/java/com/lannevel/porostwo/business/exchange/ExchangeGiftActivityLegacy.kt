/*
 * Shows a page where the user spends gift coins on gifts laid out in two three-column grids.
 * onCreate asks the view model to load the gift list, then sets up the views and observers. The
 * loaded data fills one adapter from gift_list and another from other_gift_list. Each cell's
 * exchange button opens an ExchangeGiftDialog whose confirm callback calls viewModel.sendGift, and
 * each value the exchange-result LiveData emits shows a success toast. The coin balance starts
 * from the stored user info and then follows an app-wide RoomViewModel.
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
import app.exchange.viewmodel.ExchangeGiftViewModel
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration2 as SpacingItemDecoration2
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityExchangeGiftLegacyBinding
import com.lannevel.poros.databinding.ItemExchangeGiftLegacyBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.ScreenUtils2
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.business.family.dialog.tiger.ExchangeGiftDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener

@Router(path = "/poros/exchange_gift_legacy")
class ExchangeGiftActivityLegacy : BaseActivity<ActivityExchangeGiftLegacyBinding>() {
    override fun getPageId(): String {
        return "p_exchange_gift"
    }
    /**
     * Lazy, so the view model is first fetched inside onCreate, after super.onCreate has run.
     */
    private val viewModel: ExchangeGiftViewModel by lazy { getActivityViewModel(ExchangeGiftViewModel::class.java) }
    override fun needTransparent(): Boolean {
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load is requested before observeData attaches observers, which is fine because a
        // LiveData observer attached later still receives the latest value.
        viewModel.loadGiftList()
        initView()
        observeData()
    }

    /**
     * Two separate instances, so each grid keeps its own list; being inner classes, they are built
     * with this activity as their outer instance.
     */
    private val giftAdapter = GiftAdapter()
    private val normalGiftAdapter = GiftAdapter()
    private fun observeData() {
        viewModel.getGiftDataLiveData().observe(this) {
            giftAdapter.setData(it.gift_list)
            normalGiftAdapter.setData(it.other_gift_list)
        }
        // The listener ignores the emitted bean, so any value on this LiveData is reported as
        // success.
        viewModel.getExchangeResultLiveData().observe(this, ExchangeSuccessListener())
        // Replaces the balance set from user info in initView whenever the shared coin LiveData
        // emits.
        AppUtils.getAppViewModelOf(RoomViewModel::class.java).giftCoinLiveData().observe(this) {
            mBinding.tvCoin.text = it
        }
    }

    private fun initView() {
        // The entry to revenue management is shown only when the test-user flag is set.
        mBinding.tvChangeCoin.visibility = if (AccountUtil.isEqualTestUser) View.VISIBLE else View.GONE
        mBinding.tvChangeCoin.setClickListener {
            AppRouter.routeToRevenueManagement()
        }
        mBinding.tvCoin.text = AccountUtil.getUserInfo()?.giftcoin
        mBinding.ivRecord.setDebouncedClick {
            AppRouter.routeToExchangeGiftRecord()
        }
        mBinding.ivBack.setDebouncedClick {
            finish()
        }
        // Both grids use three columns with 8dp spacing converted to pixels; the span count in the
        // decoration matches the layout manager's.
        mBinding.rvGift.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvGift.adapter = giftAdapter
        mBinding.rvGift.addItemDecoration(
            SpacingItemDecoration2(
                3,
                ScreenUtils2.dpToPx(8f),
                false
            )
        )
        mBinding.rvNormalGift.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvNormalGift.adapter = normalGiftAdapter
        mBinding.rvNormalGift.addItemDecoration(
            SpacingItemDecoration2(
                3,
                ScreenUtils2.dpToPx(8f),
                false
            )
        )
        // A null user info or a flag other than true falls back to the normal info image.
        mBinding.ivAboutGift.setImageResource(if (AccountUtil.getUserInfo()?.isGoldenTigerTest == true) R.mipmap.ic_exchange_gift_info_tiger else R.mipmap.ic_exchange_gift_info_normal)
    }

    /**
     * Inner class, so it can reach the activity's viewModel and pass the activity as the dialog's
     * context.
     */
    inner class ExchangeItemView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {
        /**
         * Inflating with attach set to true adds the item layout as this FrameLayout's child on
         * first access, which happens in the first setData call.
         */
        private val mBinding: ItemExchangeGiftLegacyBinding by lazy {
            ItemExchangeGiftLegacyBinding.inflate(LayoutInflater.from(context), this, true)
        }

        fun setData(giftBean: GiftItem) {
            ImageLoader.loadImage(mBinding.iconIv, giftBean.icon)
            mBinding.nameTv.text = giftBean.name
            mBinding.valueTv.text = giftBean.price.toString()
            mBinding.tvValue.text = "价值:${giftBean.price}金币"
            // The click handler is set again on every bind and captures the bound giftBean, so a
            // recycled cell exchanges the gift it currently shows.
            mBinding.tvExchange.setDebouncedClick {
                ExchangeGiftDialog(this@ExchangeGiftActivityLegacy).apply {
                    // The dialog gets the unit price and hands the chosen quantity back through
                    // the confirm callback.
                    setUnitPrice(giftBean.price)
                    setConfirmCallback { num ->
                        requestExchange(giftBean, num)
                    }
                }.showPopupWindow()
            }
        }

        private fun requestExchange(giftBean: GiftItem, num: Int) {
            // No result is handled here; success arrives through the exchange-result LiveData
            // observed by the activity.
            viewModel.sendGift(giftBean.id, num)
        }
    }

    inner class GiftAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var gifts: List<GiftItem> = mutableListOf()
        override fun getItemCount() = gifts.size
        /**
         * The cast holds because onCreateViewHolder always creates an ExchangeItemView.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ExchangeItemView).setData(gifts[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = ExchangeItemView(this@ExchangeGiftActivityLegacy)
            return GiftViewHolder(itemView)
        }

        /**
         * Keeps the given list reference and rebinds every visible cell through
         * notifyDataSetChanged.
         */
        fun setData(giftList: List<GiftItem>) {
            gifts = giftList
            notifyDataSetChanged()
        }

        inner class GiftViewHolder(view: ExchangeItemView) : RecyclerView.ViewHolder(view)
    }

    /**
     * Implemented as a function type taking BaseBean; the message is fixed and does not depend on
     * the bean.
     */
    class ExchangeSuccessListener : (BaseBean) -> Unit {
        override fun invoke(bean: BaseBean) {
            ToastUtils.showShort("恭喜您兑换成功，礼物已放入背包")
        }
    }
}
