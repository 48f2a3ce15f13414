/*
 * Drives a withdrawal screen that works in one of two modes, cash or candy, chosen by an intent
 * extra. onCreate sets up the views, wires the click handlers, subscribes to LiveData and then
 * asks GiftRefundViewModel for the withdrawal info. Server results come back through the
 * observers: the info feeds the balance, denomination and status labels, and the other streams
 * update the bind and verify states or open the success dialog. cashBalance and candyToCash are
 * the state shared between binding, the withdraw-button check and analytics. After a successful
 * withdrawal the info is reloaded, so the screen refreshes itself.
 */
package com.lannevel.porostwo.business.account

import analytics.EventReporter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.im.kit.R
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ActivityWithdrawalBinding
import com.lannevel.poros.databinding.ItemWithdrawalBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.WithdrawalInfo
import com.lannevel.poros.utils.AppVersionUtil
import com.lannevel.poros.utils.NumberFormatUtils
import com.lannevel.poros.widgets.WrapContentGridLayoutManager
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.main.dialog.SubmitWithdrawalInfoDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setTextColorRes
import com.lannevel.porostwo.widgets.CommonDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import app.media.utils.RoomViewModel
import com.lannevel.base.ext.lazyNone
import app.extras.extraDelegateWithDefault
import java.math.BigDecimal
import app.gift.refund.GiftRefundViewModel
import app.wechat.WeChatShareHelper

/**
 * Registers the activity under this DRouter path so other screens can open it by route.
 */
@Router(path = "/poros/withdrawal")
class WithdrawalActivity : BaseActivity<ActivityWithdrawalBinding>(), View.OnClickListener {
    override fun needTransparent(): Boolean {
        return false
    }

    /** true 为现金提现，false 为 candy 提现 */
    var withdrawalType: Boolean by extraDelegateWithDefault("start_withdrawal_type", false)


    /**
     * Created on first access in initView; it is the same instance the withdraw click later
     * queries for the selected denomination.
     */
    private val denominationAdapter by lazyNone { DenominationAdapter() }

    /**
     * Every load, verify and apply request goes through this view model, and its LiveData streams
     * drive the observers registered in observeViewModel.
     */
    private val withdrawViewModel by lazyNone {
       getActivityViewModel(GiftRefundViewModel::class.java)
    }

    /**
     * The JvmName is required because the property's generated getter would otherwise have the
     * same JVM signature as the explicit getSubmitDialog() function below.
     */
    @get:JvmName("submitDialogValue")
    private val submitDialog by lazyNone {  SubmitWithdrawalInfoDialog(this) }

    private fun getSubmitDialog(): SubmitWithdrawalInfoDialog {
        return submitDialog
    }

    /** 当前现金可提现额度 */
    private var cashBalance = 0

    /** 当前 candy 折算的现金额度 */
    private var candyToCash: String? = null


    /**
     * The observers are registered before loadWithdrawalInfo sends the request, so the response
     * reaches bindWithdrawalInfo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindClickListeners()
        observeViewModel()
        loadWithdrawalInfo()
    }

    private fun initView() {
        // Cash mode shows the balance group and hides the gift section; candy mode does the
        // reverse.
        mBinding.groupBalance.isVisible = withdrawalType
        mBinding.clWithdrawalGift.isVisible = !withdrawalType
        // Three columns, matching the span indexes 0, 1 and 2 that GridSpacingDecoration
        // distinguishes.
        mBinding.rvWithdrawalBalance.layoutManager = WrapContentGridLayoutManager(this, 3)
        mBinding.rvWithdrawalBalance.addItemDecoration(GridSpacingDecoration())
        mBinding.rvWithdrawalBalance.adapter = denominationAdapter
    }

    private fun bindClickListeners() {
        mBinding.ivLeft.setOnClickListener(this)
        mBinding.tvRechargeDetails.setOnClickListener(this)
        mBinding.tvRealName.setOnClickListener(this)
        mBinding.tvBindWechat.setOnClickListener(this)
        mBinding.tvWithdrawal.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // The auth code and verified events come from the app-wide RoomViewModel, not the
        // activity's view model, so they can be posted from outside this screen.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .authCodeLiveData.observe(this) { submitAuthCode(it!!) }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .verifiedLiveData.observe(this) { onVerifiedSuccess(it.toString()) }
        // The stream names do not match the handlers they call; withdrawActionData marks WeChat as
        // bound and withdrawCheckData marks it as unbound.
        withdrawViewModel.withdrawalInfoUpdateData().observe(this) { bindWithdrawalInfo(it) }
        withdrawViewModel.coinRefundOkData().observe(this) { onWithdrawSuccess(it) }
        withdrawViewModel.withdrawActionData().observe(this) { onWechatBound(it) }
        withdrawViewModel.withdrawCheckData().observe(this) { onWechatUnbound(it) }
    }

    override fun getPageId(): String {
        return "p_withdrawal"
    }

    /**
     * page_type is "cash" or "candy", following withdrawalType.
     */
    override fun getTrackParams(): Map<String, String> {
        return hashMapOf(
            "page_type" to getTypeParam()
        )
    }


    override fun onClick(v: View?) {
        // Rapid repeat taps, as judged by AppVersionUtil.isFastClick, are dropped before any
        // branch runs.
        if (AppVersionUtil.isFastClick() || v == null) return

        when (v.id) {
            R.id.iv_left -> finish()
            R.id.tv_recharge_details -> AppRouter.routeToWithdrawalHistory()
            R.id.tv_real_name -> {
                getSubmitDialog().showPopupWindow()
            }
            R.id.tv_bind_wechat -> {
                showBindWechatDialog()
                EventReporter.reportEventWithParams(
                    "b_bind_wechat_alert_exposure",
                    hashMapOf("type" to getTypeParam())
                )
            }

            R.id.tv_withdrawal -> {
                WithdrawalTracker.trackWithdrawClick(getTypeParam(), getAmountText())
                // Only cash mode checks the balance. For example, a formatted balance of 30
                // against a selected denomination of 50 shows the limit toast and returns without
                // applying; the itemCount guard stops getSelectedCash from indexing an empty list.
                // Candy mode always goes straight to applyWithdraw.
                if (withdrawalType) {
                    val presentVal = BigDecimal(NumberFormatUtils.formatBalance(cashBalance))
                    // 余额低于选中面额时提示
                    if (denominationAdapter.itemCount > 0 && presentVal < BigDecimal(
                            denominationAdapter.getSelectedCash()
                        )
                    ) {
                        ToastUtils.showShort(getString(R.string.withdrawal_limit_submit_tip))
                        return
                    }

                }
                //申请提现
                withdrawViewModel.applyWithdraw(getTypeParam())
            }
        }
    }


    /**
     * Single-button prompt with no cancel; confirming starts WeChat authorization.
     */
    private fun showBindWechatDialog() {
        val builder = CommonDialog.Builder(this)
        builder.setTitle(getString(R.string.bind_wechat_prompt))
        builder.setCancelVisible(false)
        builder.setConfirmText(getString(R.string.bind_wechat_confirm))
        builder.setConfirmCallback {
            requestWechatAuth(this)
        }
        builder.create().showPopupWindow()
    }

    // 拉起微信授权，未安装微信时提示
    private fun requestWechatAuth(context: Context) {
        // Requests the snsapi_userinfo scope; appending the current time makes the state differ on
        // every request.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "state" + System.currentTimeMillis()
        if (WeChatShareHelper.getInstance().api.isWXAppInstalled) {
            WeChatShareHelper.getInstance().api.sendReq(req)
        } else {
            ToastUtils.showShort(context.getString(R.string.wechat_not_installed))
        }
    }

    /**
     * Passing "qq" as the login source makes the label read "已绑定" rather than the current-login
     * wording.
     */
    private fun onWechatBound(baseBean: BaseBean) {
        setWechatBindState(true, "qq")
        ToastUtils.showShort(baseBean.msg)
        WithdrawalTracker.trackWechatBindSuccess(getTypeParam())
    }

    /**
     * The payload is ignored; only the label and button state change.
     */
    private fun onWechatUnbound(data: BaseBean) {
        setWechatBindState(false, "qq")
    }

    private fun submitAuthCode(code: String) {
        withdrawViewModel.verifyExchangeCode(code)
    }

    /**
     * The code argument is unused; the label switches to verified and the button is disabled.
     */
    private fun onVerifiedSuccess(code: String?) {
        setRealNameState(true)
        WithdrawalTracker.trackVerifiedSuccess(getTypeParam())
    }

    /**
     * The cash and candy sections are bound only when present, so a missing section keeps its
     * previous text. cashBalance is updated before bindCashInfo, so the next withdraw click checks
     * the new value.
     */
    private fun bindWithdrawalInfo(info: WithdrawalInfo) {
        mBinding.tvWithdrawalTipContent.text = info.explanation
        setRealNameState(info.certification)
        setWechatBindState(info.is_bind_wechat, info.login_from)
        info.cash_info?.let {
            cashBalance = it.cash_balance
            bindCashInfo(it)
        }
        info.candy_info?.let { updateCandyInfo(it) }
    }

    private fun bindCashInfo(cashInfo: WithdrawalInfo.CashInfoBean) {
        // SpanUtils applies setFontSize to the span appended last, so only "元" is drawn at 14dp.
        SpanUtils.with(mBinding.tvWithdrawalBalance)
            .append(
                NumberFormatUtils.formatBalance(
                    cashInfo.cash_balance
                ).toString()
            )
            .append("元")
            .setFontSize(14, true)
            .create()

        // setData resets the selection to the first denomination every time info is reloaded.
        cashInfo.withdraw_denomination_info_list?.let { list ->
            denominationAdapter.setData(list)
        }
    }

    private fun updateCandyInfo(bean: WithdrawalInfo.CandyInfoBean) {
        // Returns early if either field is empty, leaving the earlier texts and candyToCash
        // unchanged; this is what lets the !! assertions below run only on non-empty values.
        if (TextUtils.isEmpty(bean.candy_count) || TextUtils.isEmpty(bean.candy_to_cash)) return
        this.candyToCash = bean.candy_to_cash
        SpanUtils.with(mBinding.tvWithdrawalGiftNumber)
            .append(bean.candy_count!!).append("个")
            .setFontSize(14, true)
            .create()

        SpanUtils.with(mBinding.tvWithdrawalBalanceGift)
            .append(bean.candy_to_cash!!).append("元")
            .setFontSize(14, true)
            .create()
    }

    /**
     * Once certified, the label is disabled, so it can no longer open the submit dialog.
     */
    private fun setRealNameState(certified: Boolean) {
        mBinding.tvRealName.text = if (certified) {
            "已认证"
        } else {
            "未认证"
        }
        mBinding.tvRealName.isEnabled = !certified
    }

    /**
     * "已绑定当前登录微信" appears only when bound and loginFrom is exactly "wechat".
     */
    private fun setWechatBindState(bound: Boolean, loginFrom: String?) {
        mBinding.tvBindWechat.text = if (bound) {
            if ("wechat" == loginFrom) "已绑定当前登录微信"
            else "已绑定"
        } else {
            "未绑定"
        }
        mBinding.tvBindWechat.isEnabled = !bound
    }

    /**
     * Reloading the info refreshes the balance and denominations; posting 1 to refreshLiveData
     * notifies whoever observes the app-wide model.
     */
    private fun onWithdrawSuccess(data: BaseBean) {
        showWithdrawConfirmDialog()
        loadWithdrawalInfo()
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).refreshLiveData.postValue(1)
    }

    private fun loadWithdrawalInfo() {
        withdrawViewModel.loadWithdrawalInfo( getTypeParam())
    }

    private fun showWithdrawConfirmDialog() {
        val builder = CommonDialog.Builder(this)
        builder.withIconRes(R.drawable.ic_withdraw_success)
        builder.setDesc(getString(R.string.withdraw_success_desc))
        builder.setCancelText(getString(R.string.cancel_text))
        builder.setConfirmText(getString(R.string.withdraw_success_button))
        builder.create().showPopupWindow()
        WithdrawalTracker.trackWithdrawSuccessExposure(getTypeParam(), getAmountText())
    }

    private fun getTypeParam(): String {
        return if (withdrawalType) "cash" else "candy"
    }


    /**
     * Cash mode reports the unformatted integer balance, not the displayed value; candy mode
     * reports the conversion string as stored.
     */
    private fun getAmountText(): String {
        return if (withdrawalType) {
            cashBalance.toString()
        } else {
            candyToCash.toString()
        }
    }

    /**
     * An inner class so that binding can reach the activity's getString and resources.
     */
    inner class DenominationAdapter :
        RecyclerView.Adapter<DenominationAdapter.DenominationViewHolder>() {

        private val items = arrayListOf<WithdrawalInfo.CashInfoBean.WithdrawBalanceBean>()
        /**
         * Index into items; it always starts at 0 and is reset to 0 by setData.
         */
        private var selectedPosition = 0

        fun setData(dataList: List<WithdrawalInfo.CashInfoBean.WithdrawBalanceBean>) {
            items.clear()
            items.addAll(dataList)
            selectedPosition = 0
            notifyDataSetChanged()
        }

        /**
         * The caller must ensure items is non-empty and selectedPosition is in range. setData
         * resets selectedPosition to the first item.
         */
        fun getSelectedCash(): Int {
            return items[selectedPosition].cash
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): DenominationViewHolder {
            val itemBinding = ItemWithdrawalBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return DenominationViewHolder(itemBinding)
        }

        /**
         * The bound position is captured in the click closure, which is the pattern the lint
         * suppression covers.
         */
        override fun onBindViewHolder(holder: DenominationViewHolder, @SuppressLint("RecyclerView") position: Int) {
            val bean = items[position]
            holder.amountView.text = String.format(getString(R.string.withdrawal_val), bean.cash)
            if (selectedPosition == position) {
                holder.amountView.setTextColor(resources.getColor(R.color.white))
                holder.amountView.setBackgroundResource(R.drawable.shape_item_withdrawal_selected)
            } else {
                holder.amountView.setTextColorRes(R.color.color_333333)
                holder.amountView.setBackgroundResource(R.drawable.shape_item_withdrawal)
            }

            // Selecting an item rebinds the whole list, so the old and new selection both restyle.
            holder.amountView.setDebouncedClick {
                selectedPosition = position
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class DenominationViewHolder(itemBinding: ItemWithdrawalBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            val amountView: TextView = itemBinding.itemWithdrawal
        }
    }

    /**
     * Thin wrappers over EventReporter; each event carries the mode type, and the click and
     * success events also carry the amount text.
     */
    object WithdrawalTracker {
        fun trackVerifiedSuccess(type: String) {
            EventReporter.reportEventWithParams(
                "b_verified_success",
                hashMapOf("type" to type)
            )
        }

        fun trackWechatBindSuccess(type: String) {
            EventReporter.reportEventWithParams(
                "b_bind_wechat_success",
                hashMapOf("type" to type)
            )
        }

        fun trackWithdrawClick(type: String, amount: String) {
            EventReporter.reportEventWithParams(
                "b_withdraw_button_click",
                hashMapOf("type" to type, "amount" to amount)
            )
        }

        fun trackWithdrawSuccessExposure(type: String, amount: String) {
            EventReporter.reportEventWithParams(
                "b_withdraw_success_alert_exposure",
                hashMapOf("type" to type, "amount" to amount)
            )
        }
    }

    /**
     * Each item gets 8dp above it. Span 0 gets 12dp on the left and 4dp on the right, span 1 gets
     * 4dp on both sides, and span 2 or any higher span gets 4dp on the left and 12dp on the right.
     * This gives the three-column grid 12dp outer edges and 8dp gaps between columns.
     */
    inner class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        private val edgeSpacing = SizeUtils.dp2px(12f)
        private val innerSpacing = SizeUtils.dp2px(4f)
        private val topSpacing = SizeUtils.dp2px(8f)

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val lp = view.layoutParams as GridLayoutManager.LayoutParams
            val spanIndex = lp.spanIndex
            outRect.top = topSpacing
            when (spanIndex) {
                0 -> {
                    outRect.left = edgeSpacing
                    outRect.right = innerSpacing
                }

                1 -> {
                    outRect.left = innerSpacing
                    outRect.right = innerSpacing
                }

                else -> {
                    outRect.left = innerSpacing
                    outRect.right = edgeSpacing
                }
            }
        }
    }
}
