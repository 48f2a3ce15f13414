/*
 * Shows a screen where gold coins are exchanged for gifts, with the gifts split between two
 * three-column grids and an explanation section. onCreate asks the view model to load the gift
 * lists and the explanation text, builds the views, and then attaches observers that write each
 * result into the adapters or the binding. Each grid cell is an ExchangeItemView whose exchange
 * button opens ExchangeGiftDialog and passes the confirmed value to viewModel.sendGift. A later
 * exchange result shows a success toast. The coin balance comes from the app-wide RoomViewModel.
 */
package com.lannevel.porostwo.business.family.dialog.tiger.template.activity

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
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityExchangeGiftTemplateBinding
import com.lannevel.poros.databinding.ItemExchangeGiftTemplateBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.ScreenUtils2
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.business.family.dialog.tiger.ExchangeGiftDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick as debouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import app.exchange.viewmodel.ExchangeGiftViewModel
import app.media.utils.RoomViewModel
import app.media.utils.AppUtils.getAppViewModelOf
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration2 as SpacingItemDecoration2

@Router(path = "/poros/exchange_gift_template")
class ExchangeGiftActivityTemplate : BaseActivity<ActivityExchangeGiftTemplateBinding>() {
    /**
     * The view model is created on first access, which happens in onCreate after super.onCreate.
     */
    private val viewModel by lazyNone {
        getActivityViewModel(
            ExchangeGiftViewModel::class.java
        )
    }

    /**
     * Two instances of the same adapter are used: one for gift_list and one for other_gift_list.
     */
    private var giftAdapter = GiftAdapter()

    private var normalGiftAdapter = GiftAdapter()

    override fun getPageId(): String {
        return "p_exchange_gift"
    }

    override fun needTransparent() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loads are started before the observers are attached in observeData.
        viewModel.loadGiftList()
        viewModel.loadExchangeAbout()
        initView()
        observeData()
    }

    private fun observeData() {
        // Each emission replaces the contents of both grids, so a list missing from a response
        // clears nothing beyond what setData is given.
        viewModel.getGiftDataLiveData().observe(this) {
            giftAdapter.setData(it.gift_list)
            normalGiftAdapter.setData(it.other_gift_list)
        }
        viewModel.getGiftAboutLiveData().observe(this) {
            mBinding.tvFirstTitle.text = it.first_title
            mBinding.tvFirstDesc.text = it.first_desc
            mBinding.tvSecondTitle.text = it.second_title
            mBinding.rvAbout.setData(it.second_body)
        }
        // The emitted value is ignored. Any emission counts as a successful exchange and shows the
        // toast.
        viewModel.getExchangeResultLiveData().observe(this) {
            ToastUtils.showShort("恭喜您兑换成功，礼物已放入背包")
        }

        // This observer overwrites the initial balance set from the user info in initView.
        getAppViewModelOf(RoomViewModel::class.java).giftCoinLiveData().observe(this) {
            mBinding.tvCoin.text = it
        }
    }

    private fun initView() {
        // The exchange entry is shown only when AccountUtil.isEqualTestUser is true.
        mBinding.tvChangeCoin.visibility =
            if (AccountUtil.isEqualTestUser) View.VISIBLE else View.GONE
        mBinding.tvChangeCoin.setClickListener() {
            // A user_role of exactly 100 routes to revenue management. Any other role, or a
            // missing user, goes to balance exchange.
            if (AccountUtil.getUserInfo()?.user_role == 100) {
                AppRouter.routeToRevenueManagement()
            } else {
                AppRouter.toBalanceExchange()
            }
        }
        // This is the starting balance until giftCoinLiveData emits.
        mBinding.tvCoin.text = AccountUtil.getUserInfo()?.giftcoin
        mBinding.ivRecord.debouncedClick {
            //金币兑换记录
            AppRouter.routeToExchangeGiftRecord()
        }
        mBinding.ivBack.debouncedClick {
            finish()
        }
        // Both grids use 3 columns with 8dp spacing, and the column count passed to the decoration
        // matches the layout manager.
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
    }

    inner class GiftAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var gifts: List<GiftItem> = ArrayList()

        override fun getItemCount(): Int = gifts.size
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast always succeeds because onCreateViewHolder only ever creates
            // ExchangeItemView.
            val view = holder.itemView as ExchangeItemView
            view.setData(gifts[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view = ExchangeItemView(this@ExchangeGiftActivityTemplate)
            return object : RecyclerView.ViewHolder(view) {}
        }

        /**
         * The list reference is stored as given and every row is redrawn. An empty list shows an
         * empty grid.
         */
        fun setData(giftList: List<GiftItem>) {
            this.gifts = giftList
            notifyDataSetChanged()
        }
    }

    inner class ExchangeItemView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : FrameLayout(context, attrs, defStyle) {
        /**
         * The item layout is inflated into this FrameLayout the first time setData reads the
         * binding.
         */
        private val mBinding by lazyNone {
            ItemExchangeGiftTemplateBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        }

        fun setData(giftBean: GiftItem) {
            ImageLoader.loadImage(mBinding.iconIv, giftBean.icon)
            mBinding.nameTv.text = giftBean.name
            // valueTv shows the bare price, while tvValue shows it inside the labelled "value in
            // gold coins" text.
            mBinding.valueTv.text = "${giftBean.price}"
            mBinding.tvValue.text = "价值:${giftBean.price}金币"
            // The click handler is replaced on every bind, so a recycled view sends the gift it
            // currently shows.
            mBinding.tvExchange.debouncedClick {
                val dialog = ExchangeGiftDialog(this@ExchangeGiftActivityTemplate)
                dialog.setUnitPrice(giftBean.price)
                dialog.setConfirmCallback {
                    // The dialog's confirmed value is converted with toInt and sent together with
                    // the gift id. The result arrives through getExchangeResultLiveData.
                    viewModel.sendGift(giftBean.id, it.toInt())
                }
                dialog.showPopupWindow()
            }
        }
    }
}
