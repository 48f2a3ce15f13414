/*
 * Dialog that sends a gift to another user after the sender picks a kin relationship for them. The
 * host calls setGiftData to store the bean, gift, message and both users' details, and to fill the
 * avatars and kin list. Each show wires the send and close buttons and observes two view-model
 * live data streams: one dismisses on success, the other routes result codes to recharge dialogs
 * or to a confirm dialog that calls sendGift again with two extra values. mBinding is assigned in
 * onViewCreated, so setGiftData and onShowing touch the views only after that has run.
 */
package com.lannevel.porostwo.business.closefriend.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.CpSendGiftAddCloseFriendDialogBinding
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.bean.KinGiftBean
import com.lannevel.porostwo.bean.KinUserBean
import com.lannevel.porostwo.dialog.GiftCoinEnoughDialog
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import closefriend.gift.viewmodel.CloseFriendGiftViewModel

class SendGiftAddCloseFriendDialog(
    context: Context,
    private val viewModel: CloseFriendGiftViewModel?
) :
    BaseDialog(context) {
    /**
     * Uses the view model passed to the constructor when there is one; otherwise one is created
     * through createViewModel on first access of vm.
     */
    private val viewModelLazy = lazyNone { viewModel ?: createViewModel(CloseFriendGiftViewModel::class.java) }
    /**
     * Built once on first use and reused for the 17039 result, while the 2000/21012 branch builds
     * a fresh recharge dialog every time.
     */
    private val rechargeDialogLazy = lazyNone { RechargeCoinDialog(context) }
    private val rechargeDialog by rechargeDialogLazy
    val vm by viewModelLazy

    lateinit var mBinding: CpSendGiftAddCloseFriendDialogBinding
    private var kinGiftBean : KinGiftBean? = null
    private var giftItem: GiftItem? = null
    private var giftMessage: String? = null
    private fun onSendClick(view: View) {
        sendGift()

    }

    /**
     * The send button calls this with no arguments; only retryWithCoins supplies the two values,
     * which pass unchanged to vm.sendFamilyGift. The checks run in order (bean, kin, gift,
     * message), and any failure returns before the view model is called.
     */
    private fun sendGift(coinFromCash: String? = null, cashCost: Int? = null) {
        // If setGiftData never supplied a bean, nothing happens and no toast is shown.
        kinGiftBean?: return
        val kinItem = mBinding.kinListView.getSelectedKin()
        // A missing kin selection blocks sending when selected_kin_type is zero or below; with a
        // positive type -1 is sent as the kin id.
        if (kinItem == null && ((kinGiftBean?.selected_kin_type ?: 0) <= 0)) {
            ToastUtils.showShort("请选择关系")
            return
        }
        val giftId = giftItem ?: run {
            ToastUtils.showShort("请选择礼物")
            return
        }
        // A null or empty message returns silently, unlike the kin and gift checks, which show a
        // toast.
        val message = giftMessage
        if (message.isNullOrEmpty()) {
            return
        }
        // Example: with no kin selected and selected_kin_type 3, the call goes out with kin id -1
        // and the bean's rec_id.
        vm.sendFamilyGift(
            message,
            giftId.id!!,
            kinItem?.id ?: -1,
            kinGiftBean?.rec_id,
            fromName,
            fromAvatar,
            toName,
            toAvatar,
            source,
            coinFromCash,
            cashCost
        )
    }

    private var fromName: String? = null
    private var fromAvatar: String? = null
    private var toName: String? = null
    private var toAvatar: String? = null
    private var source: String? = null
    /**
     * Every value is stored for a later sendGift. The avatars and kin list are refreshed only when
     * the bean is non-null, so a null bean leaves the views as they were.
     */
    fun setGiftData(
        kinGiftBean : KinGiftBean?,
        giftItem: GiftItem?,
        giftMessage: String?,
        fromName: String?,
        fromAvatar: String?,
        toName: String?,
        toAvatar: String?,
        source: String?,
    ) {
        this.giftItem = giftItem
        this.kinGiftBean = kinGiftBean
        this.giftMessage = giftMessage

        this.fromName = fromName
        this.fromAvatar = fromAvatar
        this.toName = toName
        this.toAvatar = toAvatar
        this.source = source
        kinGiftBean?.let { kinGiftBean->
            bindAvatars(kinGiftBean.targetUser)
            // The third argument is true exactly when selected_kin_type is zero or below, the same
            // condition under which sendGift requires a selection.
            mBinding.kinListView.setData(
                kinGiftBean.getKinTextList(),
                kinGiftBean.selected_kin_type,
                kinGiftBean.selected_kin_type <= 0,
                exclusive = true,
            )

        }
    }



    private fun onGiftSent(giftInfo: GiftInfo) {
        ToastUtils.showShort(R.string.send_gift_ok)
        dismiss()
    }

    private fun onCloseClick(closeBtn: ImageView) {
        dismiss()
    }

    /**
     * Listeners and observers are attached on each show, with the dialog as the lifecycle owner.
     */
    override fun onShowing() {
        super.onShowing()
        mBinding.btnSend.setClickListener {
            onSendClick(it)
        }

        vm.giftInfoLiveData.observe(this) {
            onGiftSent(it)

        }
        mBinding.ivClose.setDebouncedClick {
            onCloseClick(it)
        }

        vm.sendGiftLiveData.observe(this) {
            onGiftInfoReceived(it)
        }
    }

    private fun onGiftInfoReceived(it: GiftInfo?) {
        handleSendResult(it!!)

    }

    private fun bindAvatars(targetUser : KinUserBean?) {
        mBinding.avatarLeft
            .loadAdaptivePlaceholder(
                AccountUtil.getUserInfo()?.avatar_url
            )
        mBinding.avatarRight
            .loadAdaptivePlaceholder(
                targetUser?.avatarUrl
            )
    }

    init {
        setContentView(R.layout.cp_send_gift_add_close_friend_dialog)
        popupGravity = Gravity.CENTER
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = CpSendGiftAddCloseFriendDialogBinding.bind(contentView)
    }

    /**
     * The server message is toasted for every code. Codes other than the checked ones get only
     * that toast.
     */
    private fun handleSendResult(info: GiftInfo) {
        ToastUtils.showShort(info.msg)
        // Opens the shared recharge dialog, tagged with a send_gift source and a not-enough-coins
        // origin.
        if (info.code == 17039) {
            // 余额不足
            rechargeDialog.setRechargeSourceTag("send_gift")
            rechargeDialog.setRechargeFrom("buy_gift_coin_not_enough")
            rechargeDialog.showPopupWindow()
        }
        // 1028 确认后携带 coin_from_cash / cash_cost 重新发送
        if (info.code == 1028) {
            // The confirm dialog shows this result, and confirming it calls retryWithCoins.
            val dialog = GiftCoinEnoughDialog(context)
            dialog.setConfirmAction { retryWithCoins(info) }
            dialog.bindGiftInfo(info)
            dialog.showPopupWindow()
        }
        if (info.code ==2000  || info.code == 21012) {
            // A new recharge dialog is shown without the source tags set in the 17039 branch.
            RechargeCoinDialog(context).showPopupWindow()
        }
    }

    /**
     * Runs every sendGift check again against the currently stored state, adding coin_from_cash
     * and cash_cost from the result.
     */
    private fun retryWithCoins(info: GiftInfo) {
        sendGift(
            coinFromCash = info.coin_from_cash,
            cashCost = info.cash_cost
        )


    }

}
