/*
 * Shows the user's point and balance figures above a two-page ViewPager2 (gift-coin exchange and
 * balance withdrawal), with a MagicIndicator tab strip. onCreate builds the pager and tabs first,
 * then subscribes to view-model LiveData. onResume asks the view model to refresh coin data, and
 * each delivery rewrites point, balance and the two text views. The settlement button reads the
 * cached point string to choose between a toast and a confirm dialog that sends the points. One
 * shared page-change callback keeps pager and indicator in step; it is registered in setupTabs and
 * removed in onDestroy.
 */
package com.lannevel.porostwo.business.account

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityRevenueManagementBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.account.fragment.GiftCoinExchangeFragment
import com.lannevel.porostwo.business.account.fragment.WithdrawMoneyFragment
import com.lannevel.porostwo.business.main.MineFragment
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import app.media.utils.AppUtils.getAppViewModel as obtainAppLiveViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import razerdp.basepopup.BasePopupWindow
import analytics.EventReporter
import app.gift.refund.GiftRefundViewModel

@Router(path = "/poros/revenue_management")
class RevenueManagementActivity : BaseActivity<ActivityRevenueManagementBinding>() {

    override fun getPageId(): String = "b_revenue_management"

    /**
     * Created on first access, which happens in observeViewModel, after initView has already run.
     */
    private val viewModel by lazyNone { getActivityViewModel(GiftRefundViewModel::class.java) }

    /**
     * Raw point string from the latest coin data. It starts at "0", so a settlement tap before any
     * data arrives shows the insufficient-points toast.
     */
    var point: String = "0"

    // 余额
    var balance: Float = 0F
        /**
         * Only this activity assigns it, from the coin data's balance passed through
         * scaleLongToFloat.
         */
        private set

    /**
     * Built once with the activity and returned by index from the adapter. The order must match
     * titles, so tab i and page i stay the same page.
     */
    private val fragments: Array<BaseFragment<out ViewBinding>> = arrayOf(
        GiftCoinExchangeFragment.newInstance(),
        WithdrawMoneyFragment.newInstance()
    )

    /**
     * Its size is the navigator's tab count, so it must stay the same length as fragments.
     */
    private val titles = arrayOf("金币兑换", "余额提现")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before the observers, so the pager adapter exists before
        // giftCenterCountData can set currentItem.
        initView()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.userCoinData().observe(this) {
            point = it.point
            balance = DimensionUtils.scaleLongToFloat(it.balance)
            // Two decimals, so a balance of 12.5 shows as "12.50".
            mBinding.tvBalance.text = String.format("%.2f", balance)
            mBinding.tvPoint.text = it.point
        }
        // Any gift-send emission triggers a coin refresh; the emitted value itself is ignored.
        viewModel.giftSendData().observe(this) {
            viewModel.refreshUserCoin()
        }
        // 收到结算刷新通知后重新拉取金币信息
        obtainAppLiveViewModel().settlementRefresh.observe(this) {
            viewModel.refreshUserCoin()
        }
        // The emitted Int is used directly as the page index: 0 selects exchange and 1 selects
        // withdrawal.
        viewModel.giftCenterCountData().observe(this) {
            mBinding.vpContainer.currentItem = it
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the figures are fetched again after returning from another
        // screen.
        initData()
    }

    private fun initData() {
        viewModel.refreshUserCoin()
    }

    /**
     * Passes each of the three ViewPager2 events unchanged to the indicator, so the tab line
     * follows swipes and programmatic page changes.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            mBinding.magicIndicatorTab.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            mBinding.magicIndicatorTab.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mBinding.magicIndicatorTab.onPageSelected(position)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消监听
        mBinding.vpContainer.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    private fun initView() {
        // 绑定fragment
        mBinding.vpContainer.adapter = TabFragmentAdapter(this)
        // Starts on the exchange page. setupTabs then registers pageChangeCallback, which
        // onDestroy removes.
        mBinding.vpContainer.currentItem = 0
        setupTabs()
        // 积分结算为余额
        mBinding.tvSettlement.setClickListener {
            MineReporter.reportSettlementClick()
            // The string is compared as a number, so "0" or "0.00" gives the toast while "12"
            // opens the dialog.
            if (point.toDouble() <= 0) {
                ToastUtils.showShort("积分不足，不能结算")
            } else {
                val builder = CommonDialog.Builder(this).apply {
                    setTitle("确定将积分结算为余额么？")
                    setCancelable(true)
                    setConfirmCallback {
                        // Reads the point property when confirm is tapped, so an update that
                        // arrives while the dialog is open is what gets sent.
                        viewModel.sendGiftPoint(point)
                    }
                }
                builder.create().showPopupWindow()
            }
        }
        // 帮助和账单记录
        mBinding.tvHelp.setClickListener { PointHelpPopup(this).showPopupWindow(it) }
        // The bill entry routes to the recharge detail screen and reports through MineFragment's
        // tracker rather than MineReporter.
        mBinding.tvBill.setClickListener {
            // 账单记录
            AppRouter.routeToRechargeDetailV2()
            MineFragment.EventTracker.trackMineAccountClick("bill")
        }
    }

    private fun setupTabs() {
        val commonAdapter: CommonNavigatorAdapter =
            object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // MODE_EXACTLY draws the line at the fixed 24dp lineWidth instead of the
                    // title's width.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = DimensionUtils.dpToPx(4f).toFloat()
                    indicator.lineWidth = DimensionUtils.dpToPx(24f).toFloat()
                    indicator.roundRadius = DimensionUtils.dpToPx(2f).toFloat()
                    indicator.setColors(ColorUtils.getColor(R.color.color_97F0FE))
                    return indicator
                }

                override fun getTitleView(
                    context: Context,
                    i: Int
                ): IPagerTitleView {
                    // A title is grey when unselected and dark when selected; the navigator
                    // switches between the two colors as pages change.
                    val commonPagerTitleView = SimplePagerTitleView(context)
                    commonPagerTitleView.text = titles[i]
                    commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    commonPagerTitleView.normalColor = Color.parseColor("#999999")
                    commonPagerTitleView.selectedColor = Color.parseColor("#181E25")
                    // A tap only sets currentItem; the pager then fires pageChangeCallback, which
                    // moves the indicator.
                    commonPagerTitleView.setDebouncedClick {
                        mBinding.vpContainer.currentItem = i
                    }
                    return commonPagerTitleView
                }

            }
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = commonAdapter
        mBinding.magicIndicatorTab.navigator = commonNavigator
        // 指示器与 ViewPager2 联动
        mBinding.vpContainer.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Fragment 适配器
     */
    inner class TabFragmentAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            // Returns the prebuilt instance for that position rather than creating a new fragment
            // each time.
            return fragments[position]
        }

        override fun getItemCount(): Int = fragments.size
    }

    private inner class PointHelpPopup(context: Context) : BasePopupWindow(context) {
        init {
            // Places the help content at the end and bottom of the anchor, which is the tapped
            // help view passed to showPopupWindow.
            popupGravity = Gravity.END or Gravity.BOTTOM
            setPopupGravityMode(
                GravityMode.ALIGN_TO_ANCHOR_SIDE,
                GravityMode.RELATIVE_TO_ANCHOR
            )
            setContentView(R.layout.view_point_help)
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Each method sends one fixed event name. Only reportExposure adds a parameter, page_type; the
     * others send an empty map.
     */
    object MineReporter {
        /**
         * 上报页面曝光埋点
         * */
        fun reportExposure(type: String) {
            val map = HashMap<String, String>()
            map["page_type"] = type
            EventReporter.reportEventWithParams("b_mine_manage_page_exposure", map)
        }

        /**
         * 点击兑换二次确认上报
         * */
        fun reportGiftCoinReconfirmClick() {
            EventReporter.reportEventWithParams("b_mine_manage_page_gift_coin_exchange_reconfirm_click", HashMap())
        }

        /**
         * 点击礼物金币兑换上报
         * */
        fun reportGiftCoinExchangeClick() {
            EventReporter.reportEventWithParams("b_mine_manage_page_gift_coin_exchange_click", HashMap())
        }

        /**
         * 点击余额提现上报
         * */
        fun reportBalanceWithdrawClick() {
            EventReporter.reportEventWithParams("b_mine_manage_page_balance_withdraw_click", HashMap())
        }

        /**
         * 点击结算按钮上报
         * */
        fun reportSettlementClick() {
            EventReporter.reportEventWithParams("b_mine_manage_page_settlement_click", HashMap())
        }
    }

}
