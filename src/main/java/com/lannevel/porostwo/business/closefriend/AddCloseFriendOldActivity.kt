/*
 * Shows a transparent screen for sending a relationship gift to one target user, with the ids it
 * needs taken from intent extras. onCreate wires the views, registers three view-model observers
 * and then requests the gift data. onGetKinGiftSuccess keeps that reply in giftBean and fills the
 * user card, gift list and relationship list. Sending checks the selections, disables the button
 * and calls the view model. One result observer toasts and closes the screen; the other sends the
 * returned code to a recharge or confirmation dialog.
 */
package com.lannevel.porostwo.business.closefriend

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.lannevel.base.ext.lazyNone
import app.extras.extraDelegateWithDefault
import app.livedata.orDefault
import closefriend.gift.viewmodel.CloseFriendGiftViewModel
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityAddClosefriendOldBinding
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.KinGiftBean
import com.lannevel.porostwo.bean.KinUserBean
import com.lannevel.porostwo.dialog.GiftCoinEnoughDialog
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.base.ext.loadRoundedImage
import com.lannevel.porostwo.utils.setBackgroundByType
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.widgets.setClickListener as click

@Router(path = "/poros/add_close_friend_old")
class AddCloseFriendOldActivity : BaseActivity<ActivityAddClosefriendOldBinding>() {

    /**
     * Each extra falls back to an empty string, so the view-model calls always receive non-null
     * ids.
     */
    private val targetUserId by extraDelegateWithDefault("targetUserId", "")
    private val recId by extraDelegateWithDefault("recId", "")
    private val familyId by extraDelegateWithDefault("familyId", "")
    private val familyTeamId by extraDelegateWithDefault("familyTeamId", "")
    private val roomId by extraDelegateWithDefault("roomId", "")

    /**
     * Set only by onGetKinGiftSuccess; until then sendGift returns at once, so taps before the
     * data arrives do nothing.
     */
    private var giftBean: KinGiftBean? = null

    private val viewModel by lazyNone {
        getActivityViewModel(CloseFriendGiftViewModel::class.java)
    }
    /**
     * Built on first use and reused for code 17039, whereas codes 2000 and 21012 build a fresh
     * dialog each time.
     */
    private val rechargeCoinDialog by lazyNone {
        RechargeCoinDialog(this)
    }


    override fun getPageId(): String? {
        return AddCloseFriendOldActivity::class.java.simpleName
    }

    override fun needTransparent(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initVm()
        initData()
    }

    private fun initView() = mBinding.run {
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(header)
        sendBtn.click {
            sendGift()
        }
        // Whenever another relationship type is picked, the user card background is redrawn to
        // match it.
        kinListView.changeTypeBack = {
            updateVUser()
        }
    }

    private fun initData() {
        viewModel.sendKinGift(targetUserId, recId, roomId)
    }

    private fun initVm() = mBinding.run {
        viewModel.kinGiftLiveData.observe(this@AddCloseFriendOldActivity, ::onGetKinGiftSuccess)
        viewModel.giftInfoLiveData.observe(this@AddCloseFriendOldActivity, ::onSendGiftSuccess)
        viewModel.sendGiftLiveData.observe(this@AddCloseFriendOldActivity, ::onSendGiftError)
    }

    private fun onGetKinGiftSuccess(bean: KinGiftBean) = mBinding.run {
        this@AddCloseFriendOldActivity.giftBean = bean
        showUserInfo(bean.targetUser)
        userType.text = bean.kinText

        // The last argument is true when the server preselected no gift, meaning an id of zero or
        // below.
        giftListView.setData(bean.gift_list, bean.disCountNumBer, bean.select_gift_id, bean.select_gift_id <= 0)

        if (bean.selected_kin_type > 0) { //有关系 就不展示关系列表
            vUser.setBackgroundByType(bean.selected_kin_type)
            kinListView.setGone()
            // With the relationship list hidden, the user card is stretched to end where the tip
            // view ends, and the tip itself is then hidden.
            vUser.updateLayoutParams<ConstraintLayout.LayoutParams> {
                endToEnd = R.id.tip
            }
            tip.setGone()
        } else {
            // This branch runs only for a type of zero or below, so the flag passed to setData is
            // always true here.
            val defaultSelectKinType = bean.selected_kin_type
            kinListView.setData(bean.kinTextList, defaultSelectKinType, defaultSelectKinType <= 0)
            updateVUser()
        }
    }

    private fun onSendGiftError(giftInfo: GiftInfo?) {
        // Clears the disabled state set in sendGift so the user can try again.
        mBinding.sendBtn.isEnabled = true
        handleSendGiftInfo(giftInfo!!)
    }

    private fun onSendGiftSuccess(info: GiftInfo?) {
        mBinding.sendBtn.isEnabled = true
        ToastUtils.showShort(R.string.close_friend_send_success_hint)
        finish()
    }

    private fun sendGift(localCoin: String? = null, localDiamond: Int? = null) {
        if (giftBean == null) {
            return
        }
        val selectedKin = mBinding.kinListView.getSelectedKin()
        // A missing kin choice is rejected when selected_kin_type is zero or below; with a positive
        // type the send goes ahead with -1 as the kin id.
        if (selectedKin == null && giftBean?.selected_kin_type.orDefault() <= 0) {
            ToastUtils.showShort("请选择关系")
            return
        }

        val selectedGift = mBinding.giftListView.getSelectedGift()
        if (selectedGift == null) {
            ToastUtils.showShort("请选择礼物")
            return
        }
        // Stays disabled until one of the two send-result observers fires, which blocks repeated
        // submissions.
        mBinding.sendBtn.isEnabled = false
        viewModel.sendFamilyGift(
            targetUserId,
            selectedGift.id,
            selectedKin?.id.orDefault(-1),
            recId,
            familyId,
            familyTeamId,
            roomId,
            localCoin = localCoin,
            localDiamond = localDiamond
        )
    }

    private fun updateVUser() {
        // Uses the selected kin's id as the background type; with nothing selected, orDefault
        // supplies the fallback.
        mBinding.vUser.setBackgroundByType(mBinding.kinListView.getSelectedKin()?.id.orDefault())
    }

    private fun showUserInfo(userInfo: KinUserBean?) = mBinding.run {
        userName.text = userInfo?.nickName
        userAvatar.loadRoundedImage(userInfo?.avatarUrl)
        userAge.text = getString(R.string.close_friend_old_user_age_hint, userInfo?.cronyDayAge.orDefault())
    }

    private fun handleSendGiftInfo(info: GiftInfo) {
        // The message is always toasted; the code then picks which dialog, if any, follows, and
        // other codes show only the toast.
        ToastUtils.showShort(info.msg)
        if (info.code == 17039) {
            rechargeCoinDialog.setRechargeSourceTag("send_gift")
            rechargeCoinDialog.setRechargeFrom("buy_gift_coin_not_enough")
            rechargeCoinDialog.showPopupWindow()
        }
        if (info.code == 1028) {
            GiftCoinEnoughDialog(this).apply {
                setConfirmAction {
                    // Repeats the send with the current selections, now passing the coin and
                    // diamond values from this reply on to sendFamilyGift.
                    sendGift(localCoin = info.coin_from_cash, localDiamond = info.cash_cost)
                }
                bindGiftInfo(info)
                showPopupWindow()
            }
        }
        if (info.code == 2000 || info.code == 21012) {
            RechargeCoinDialog(this).useShortLifeCycle().showPopupWindow()
        }
    }
}
