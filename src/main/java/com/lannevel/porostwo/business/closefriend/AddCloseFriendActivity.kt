/*
 * Loads the relationship options and gifts for a target user, shows that user's profile, and sends
 * the chosen gift to them. onCreate wires the views, registers the observers, then starts the
 * fetch. When kinGiftLiveData delivers, the screen fills in and kinGiftBean is stored; sendGift
 * does nothing until that has happened. A send disables the button until either result stream
 * emits. Success closes the page; any other result shows a toast, and some result codes also open
 * a dialog, one of which re-sends with cash-exchange data.
 */
package com.lannevel.porostwo.business.closefriend

import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityAddClosefriendBinding
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.KinGiftBean
import com.lannevel.porostwo.bean.KinUserBean
import com.lannevel.porostwo.dialog.GiftCoinEnoughDialog
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.widgets.setClickListener
import app.extras.extraDelegateWithDefault
import com.lannevel.base.ext.lazyNone
import app.livedata.orDefault
import app.livedata.orDefault as orZero
import closefriend.gift.viewmodel.CloseFriendGiftViewModel
import analytics.EventReporter

@Router(path = "/poros/add_close_friend")
class AddCloseFriendActivity : BaseActivity<ActivityAddClosefriendBinding>() {
    /**
     * Each extra falls back to an empty string when the intent lacks it, and is passed on
     * unchanged to the fetch, the send and the tracker.
     */
    private var targetUserId by extraDelegateWithDefault("targetUserId", "")
    private var recId by extraDelegateWithDefault("recId", "")
    private var familyId by extraDelegateWithDefault("familyId", "")
    private var familyTeamId by extraDelegateWithDefault("familyTeamId", "")
    private var roomId by extraDelegateWithDefault("roomId", "")
    private var from by extraDelegateWithDefault("from", "")
    private var pelvoTroId by extraDelegateWithDefault("pelvoTroId", "")
    private var familyActiveId by extraDelegateWithDefault("familyActiveId", "")
    override fun getPageId(): String {
        return "AddCloseFriendActivity"
    }

    override fun needTransparent(): Boolean {
        return true
    }

    private val viewModel by lazyNone {
        getActivityViewModel(
            CloseFriendGiftViewModel::class.java
        )
    }
    /**
     * Created on first use and reused for every 17039 result, unlike the throwaway dialog built
     * for codes 2000 and 21012.
     */
    private val rechargeDialog: RechargeCoinDialog by lazyNone { RechargeCoinDialog(this) }
    /**
     * Stays null until the first kinGiftLiveData emission, and sendGift returns silently while it
     * is null.
     */
    private var kinGiftBean: KinGiftBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModel()
        initData()
        BosomFriendTracker.trackBosomFriendClick(targetUserId, from)
    }

    private fun initData() {
        viewModel.fetchKinGiftList(targetUserId, recId, roomId)
    }

    private fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.header)
        // A plain tap sends no cash-exchange data; only the 1028 confirm path supplies it.
        setClickListener(mBinding.sendBtn) {
            sendGift(null, null)
        }
        // Keeps the relationship label in step whenever the list selection changes.
        mBinding.kinListView.changeTypeBack = {
            updateKinText()
        }
        mBinding.giftListView.onGiftSelected = {
            mBinding.ivSingleCardBg.loadRounded(it.xinwuCronyCardImg)
        }
    }

    private fun updateKinText() {
        val selectedKin = mBinding.kinListView.getSelectedKin()
        // The label is cleared when nothing is selected.
        mBinding.userType.text = selectedKin?.kinText ?: ""
    }

    private fun sendGift(coinFromCash: String?, cashCost: Int?) {
        if (kinGiftBean == null) return
        val selectedKin = mBinding.kinListView.getSelectedKin()
        // A selected_kin_type of zero or below blocks sending with nothing picked; with a
        // positive type, sending goes ahead and the kin id falls back to -1.
        if (selectedKin == null && kinGiftBean?.selected_kin_type.orZero() <= 0) {
            ToastUtils.showShort("请选择关系")
            return
        }
        val selectedGift = mBinding.giftListView.getSelectedGift()
        if (selectedGift == null) {
            ToastUtils.showShort("请选择礼物")
            return
        }
        // Only the giftInfoLiveData and sendGiftLiveData observers turn the button back on.
        mBinding.sendBtn.isEnabled = false
        viewModel.sendFamilyGift(
            targetUserId,
            selectedGift.id,
            selectedKin?.id.orDefault(-1),
            recId,
            familyId,
            familyTeamId,
            roomId,
            familyActiveId,
            pelvoTroId,
            coinFromCash,
            cashCost
        )
    }

    private fun observeViewModel() {
        viewModel.kinGiftLiveData.observe(this) {
            this.kinGiftBean = it
            showUserInfo(it.targetUser)
            // Prefers the gift whose id matches select_gift_id and otherwise takes the first gift.
            // For example, with a select_gift_id of 0 and no gift with id 0, the first gift is
            // used. With an empty list, curGift is null and a null image is loaded.
            val curGift = it.gift_list.firstOrNull { gift -> gift.id == it.select_gift_id }
                ?: it.gift_list.firstOrNull()
            mBinding.ivSingleCardBg.loadRounded(curGift?.xinwuCronyCardImg)
            mBinding.giftListView.setData(
                it.gift_list,
                it.getDisCountNumBer(),
                it.select_gift_id,
                it.select_gift_id <= 0,
                true
            )

            // A positive type fixes the relationship, so the list is hidden and the label comes
            // from getKinText. getSelectedKin may then return null, and sendGift accepts that and
            // sends -1.
            if (it.selected_kin_type > 0) {
                mBinding.userType.text = it.getKinText()
                mBinding.kinListView.setGone()
            } else {
                mBinding.kinListView.setData(
                    it.getKinTextList(),
                    it.selected_kin_type,
                    it.selected_kin_type <= 0,
                    false,
                    true
                )
                // Syncs the label with whatever the freshly filled list selects.
                updateKinText()
            }


        }
        // The success path shows the string resource and closes the page.
        viewModel.giftInfoLiveData.observe(this) { info ->
            mBinding.sendBtn.isEnabled = true
            ToastUtils.showShort(R.string.gift_send_success)
            finish()
        }
        // Every other result shows the server message. Codes not matched in handleGiftResult get
        // nothing beyond that toast.
        viewModel.sendGiftLiveData.observe(this) { info ->
            mBinding.sendBtn.isEnabled = true
            handleGiftResult(info)
        }
    }


    private fun handleGiftResult(info: GiftInfo) {
        ToastUtils.showShort(info.msg)
        //金币不足，弹出充值弹窗
        if (info.code == 17039) {
            rechargeDialog.setRechargeSourceTag("send_gift")
            rechargeDialog.setRechargeFrom("buy_gift_coin_not_enough")
            rechargeDialog.showPopupWindow()
        }
        //确认后带上现金兑换信息重新发送
        if (info.code == 1028) {
            val coinEnoughDialog = GiftCoinEnoughDialog(this)
            coinEnoughDialog.setConfirmAction {
                // The re-send reads the relationship and gift selections again at confirm time, so
                // changes made while the dialog was open are sent along with the cash values from
                // this result.
                sendGift(info.coin_from_cash, info.cash_cost)
            }
            coinEnoughDialog.bindGiftInfo(info)
            coinEnoughDialog.showPopupWindow()

        }
        // A new dialog is built for each of these results.
        if (info.code == 2000 || info.code == 21012) {
            RechargeCoinDialog(this).useShortLifeCycle()
                .showPopupWindow()
        }
    }

    private fun showUserInfo(bean: KinUserBean?) {
        mBinding.userName.text = bean?.nickName
        mBinding.userAvatar.loadAdaptive(bean?.avatarUrl)
        // A null bean or a null day count falls back through orZero before it is formatted into
        // the resource string.
        mBinding.userAge.text = getString(R.string.close_friend_days, bean?.cronyDayAge.orZero())
    }

    object BosomFriendTracker {
        /**
         * The parameter called form is reported under the key source_from.
         */
        fun trackBosomFriendClick(targetUserId: String, form: String) {
            EventReporter.reportEventWithParams(
                "all_make_bosom_friend_click",
                mapOf("target_user_id" to targetUserId, "source_from" to form)
            )
        }
    }

    data class KinFamilyInfo(
        val familyId: String,
        val familyTeamId: String,
        val roomId: String
    )

    data class KinUserInfo(
        val userId: String,
        val name: String,
        val avatar: String
    )

    companion object
}
