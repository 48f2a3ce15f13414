/*
 * Shows the gift that raises a CP pair to its next level, and sends that gift either as a paid
 * purchase or as an invite. The CP parameters come from the launching intent, and CPViewModel
 * loads the level-up info for them. Its result flows into bindCpInfo, which fills in images,
 * prices, the discount row and the platinum ring option. Both send buttons call sendCpGift, and
 * the success or failure LiveData then finishes the page, tops up coins, opens recharge or
 * reloads. The flags userGiftSelected, bagRecordId, platinumRingSelected and discountShown carry
 * state between binding, the click handlers and the price toggling.
 */
package com.lannevel.porostwo.business.cp

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.GiftCoinEnoughDialog
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder as loadCornered
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.poros.databinding.AcitivityDeclarationKeepsakeBinding
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.porostwo.bean.CpLevelUpInfo
import analytics.EventReporter
import app.media.utils.AppUtils
import gift.pager.GiftCoinPref
import java.util.HashMap

/**
 * Opened through this router path, and it expects a serializable "cpParamInfo" extra in the
 * intent.
 */
@Router(path = "/poros/cp_declaration_keepsake")
class CpDeclarationKeepsakeActivity :
    BaseActivity<AcitivityDeclarationKeepsakeBinding>() {

    /**
     * Mirrors the cbUserGift checkbox and GiftCoinPref. It is passed as isGiftCoinFirst only on
     * the paid send.
     */
    private var userGiftSelected = false
    /**
     * Comes from the latest level-up info. It is only sent through selectedBagRecordId.
     */
    private var bagRecordId: String? = null
    private var platinumRingSelected = false
    /**
     * Records whether bindCpInfo showed the discount row, so that unchecking the ring can restore
     * that row.
     */
    private var discountShown = false

    /**
     * Resolved on first access. It is null when the extra is missing or of another type, and then
     * every send and fetch does nothing.
     */
    private val cpParamInfo: CPViewModel.CpParamInfo? by AppUtils.lazyNone {
        readCpParamFromIntent()
    }

    private val cpViewModel: CPViewModel by AppUtils.lazyNone {
        getActivityViewModel(CPViewModel::class.java)
    }

    override fun needTransparent() = true

    override fun getPageId(): String =
        "page_declaration_keepsake"

    /**
     * initView sets cbUserGift before bindClickListeners attaches its listener, so restoring the
     * saved preference does not write it back to GiftCoinPref.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivBack)
        GiftTracker.trackExposure(cpParamInfo)
        initView()
        bindClickListeners()
        observeViewModel()
        fetchCpLevelUp()
    }



    private fun readCpParamFromIntent(): CPViewModel.CpParamInfo? {
        return intent.getSerializableExtra("cpParamInfo") as? CPViewModel.CpParamInfo
    }

    /**
     * No request is made without parameters or a female_user_id. It is called again when a send
     * fails with code 30003.
     */
    private fun fetchCpLevelUp() {
        cpParamInfo ?: return
        cpParamInfo?.female_user_id?.let {
            cpViewModel.loadCpLevelUpInfo(it,cpParamInfo?.group_id)
        }
    }

    private fun initView() {
        userGiftSelected = GiftCoinPref.isGiftCoinFirst()
        mBinding.cbUserGift.isChecked = userGiftSelected
        val userInfo = AccountUtil.getUserInfo()
        mBinding.meUserHead.loadCornered(
            userInfo?.avatar_url, 4f, -1
        )
        mBinding.targetUserHead.loadCornered(cpParamInfo?.female_user_head, 4f, -1)
    }

    private fun observeViewModel() {
        // A null result is ignored, so the views keep their previous values.
        cpViewModel.levelUpResultLiveData.observe(this) { data ->
            bindCpInfo(data ?: return@observe)
        }
        // On success the page reports RESULT_OK to its caller and closes.
        cpViewModel.giftSuccessLiveData.observe(this) {
            GiftTracker.trackSuccess(cpParamInfo)
            setResult(Activity.RESULT_OK)
            finish()
            hideLoading()
        }
        // Every failure hides loading and toasts the message. Code 1028 opens a coin dialog whose
        // confirm resends the gift, 17039 opens recharge and 30003 reloads the level-up info. Any
        // other code only toasts.
        cpViewModel.giftFailLiveData.observe(this) {
            hideLoading()
            it ?: return@observe
            ToastUtils.showLong(it.msg)
            when (it.code) {
                1028 -> {
                    GiftCoinEnoughDialog(this).apply {
                        setConfirmAction {
                            resubmitAfterCoinTopUp(it);
                        }
                        bindGiftInfo(it)
                        showPopupWindow()
                    }
                }

                17039 -> {
                    AppRouter.routeToRecharge(0)
                }

                30003 -> fetchCpLevelUp()
            }
        }
    }

    /**
     * Writes the returned coin_from_cash and cash_cost onto the shared cpParamInfo object, so any
     * later send also carries them. It then resends with the currently selected bag record.
     */
    private fun resubmitAfterCoinTopUp(giftInfo: GiftInfo) {
        cpParamInfo?.let {
            it.coin_from_cash = giftInfo.coin_from_cash
            it.cash_cost = giftInfo.cash_cost

            cpViewModel.sendCpGift(
                it,
                sendRecordId = selectedBagRecordId
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCpInfo(data: CpLevelUpInfo) {
        val previewInfo = data.advance_detail
        bagRecordId = data.bagRecordId
        // The ratio image is shown only when ratio_desc is non-empty.
        mBinding.ivRatio.isVisible =
            data.advance_detail?.gift?.ratio_desc?.isNotEmpty() == true
        mBinding.ivRatio.loadWithPlaceholder(data.advance_detail?.gift?.ratio_desc)
        mBinding.sendLayout.isVisible = data.show_invite_option == true
        mBinding.tvCpTips.text = data.tips
        // Tips appear only when they are non-empty and the user's role is 180.
        mBinding.tvCpTips.isVisible = !data.tips.isNullOrEmpty() &&
            AccountUtil.getUserInfo()?.user_role == 180

        previewInfo?.let {
            mBinding.giftImg.loadImage(it.gift?.gift_pic_url)
            mBinding.giftName.text = it.gift?.gift_name
            // The heat is converted to an Int and shown as, for example, 12 becomes "+12°C".
            it.gift?.intimacy_heat?.toInt()?.let { heat ->
                mBinding.tvCpHotValue.text = "+${heat}\u00b0C"
            }
            mBinding.giftPrice.isVisible = true
            mBinding.userGiftGP.isVisible = true
            // The discount is detected by comparing the two price values. With an original of
            // "100" and a price of "80", giftPrice shows 100, discountPrice shows 80, and the
            // prefix is discountMsg or a fixed default label.
            mBinding.lineDiscount.isVisible = it.gift?.original_gift_price != it.gift?.gift_price
            mBinding.discountPriceGp.isVisible = it.gift?.original_gift_price != it.gift?.gift_price
            // Saved before updatePlatinumRing runs, because choosing the ring hides the discount
            // row.
            discountShown = mBinding.discountPriceGp.isVisible
            if (mBinding.discountPriceGp.isVisible) {
                mBinding.giftPrice.text = it.gift?.original_gift_price
                mBinding.discountPrice.text = it.gift?.gift_price
                mBinding.discountPricePre.text = if (it.gift?.discountMsg.isNullOrEmpty()) {
                    "新人价"
                } else {
                    it.gift?.discountMsg
                }
            } else {
                mBinding.giftPrice.text = it.gift?.gift_price
            }
            if (data.level_swear == true) {
                mBinding.meUserGiftImg.loadWithPlaceholder(it.gift?.gift_pic_url)
            }
            if (data.target_level_swear == true) {
                mBinding.targetUserGiftImg.loadWithPlaceholder(it.gift?.gift_pic_url)
            }
            // With a buy option, the send layout and right price appear and leftPrice shows
            // buy_price in place of giftPrice. Otherwise leftPrice is hidden.
            if (data.show_buy_option == true) {
                mBinding.llDeclarationSend.isVisible = true
                mBinding.rightPrice.isVisible = true
                mBinding.giftPrice.isVisible = false
                mBinding.leftPrice.text = data.buy_price
            } else {
                mBinding.leftPrice.isVisible = false
            }
        }
        data.group?.let {
            mBinding.titleDesc.text = "一方赠送礼物后晋级[${it.name}]"
        }

        // This overrides the earlier true value. The group is visible only for role 100, even when
        // there is no preview.
        mBinding.userGiftGP.isVisible = AccountUtil.getUserInfo()?.user_role == 100

        updateHasPurchased(data)
        updatePlatinumRing(data)
    }

    /**
     * Only ever shows the label, so a later result with another status leaves it visible.
     */
    private fun updateHasPurchased(data: CpLevelUpInfo) {
        if (data.luckSliverInfo?.status == "had") {
            mBinding.tvHasPurchased.setVisible()
        }
    }

    /**
     * Without a bag record, the ring group and its price are hidden and selectedBagRecordId yields
     * null.
     */
    private fun updatePlatinumRing(data: CpLevelUpInfo) {
        if (data.bagRecordId.isNullOrEmpty()) {
            mBinding.platinumRingGP.setGone()
            mBinding.tvPlatinumRingPrice.setGone()
        } else {
            // The ring starts chosen: the box is checked with the flag, so selectedBagRecordId
            // sends the record unless the user unchecks it.
            platinumRingSelected = true
            mBinding.platinumRingCb.isChecked = true
            updatePlatinumRingPrices()
            mBinding.platinumRingGP.setVisible()
        }
    }

    private fun bindClickListeners() {
        // The check listeners are attached here, before any data arrives, so the later isChecked
        // writes in updatePlatinumRing and the toggles trigger them.
        mBinding.ivBack.setClickListener(::onBackClick)
        mBinding.userGiftTv.setClickListener(::onUserGiftTextClick)
        mBinding.cbUserGift.setOnCheckedChangeListener(::onUserGiftChecked)
        mBinding.llDeclarationSend.setDebouncedClick(::onSendLayoutClick)
        mBinding.cpDeclarationComfirmTv.setClickListener(::onConfirmClick)
        mBinding.tvPlatinumRing.setDebouncedClick(::onPlatinumRingClick)
        mBinding.platinumRingCb.setOnCheckedChangeListener(::onPlatinumRingChecked)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Setting isChecked also fires onUserGiftChecked, so the preference and the flag are written
     * twice with the same value.
     */
    private fun onUserGiftTextClick(view: View) {
        mBinding.cbUserGift.isChecked = !mBinding.cbUserGift.isChecked
        GiftCoinPref.setGiftCoinFirst(mBinding.cbUserGift.isChecked)
        userGiftSelected = mBinding.cbUserGift.isChecked
    }

    private fun onUserGiftChecked(buttonView: CompoundButton, isChecked: Boolean) {
        GiftCoinPref.setGiftCoinFirst(isChecked)
        userGiftSelected = isChecked
    }

    /**
     * A paid send with the coin-first choice and the selected bag record. The submit event is
     * reported even when the parameters are null, in which case its values are null.
     */
    private fun onSendLayoutClick(view: ConstraintLayout) {
        GiftTracker.trackSubmit(cpParamInfo, isInvite = false)
        cpParamInfo?.let {
            showLoading()
            cpViewModel.sendCpGift(
                it,
                isGiftCoinFirst = userGiftSelected,
                sendRecordId = selectedBagRecordId
            )
        }
    }

    /**
     * An invite send with needPay = false, without the coin flag and without a bag record.
     */
    private fun onConfirmClick(view: View) {
        GiftTracker.trackSubmit(cpParamInfo, isInvite = true)
        cpParamInfo?.let {
            showLoading(false)
            cpViewModel.sendCpGift(it, needPay = false)
        }
    }

    /**
     * Toggling the box fires onPlatinumRingChecked as well, which updates the same flag and
     * prices.
     */
    private fun onPlatinumRingClick(view: TextView) {
        mBinding.platinumRingCb.isChecked = !mBinding.platinumRingCb.isChecked
        platinumRingSelected = mBinding.platinumRingCb.isChecked
        updatePlatinumRingPrices()
    }

    private fun onPlatinumRingChecked(buttonView: CompoundButton, isChecked: Boolean) {
        platinumRingSelected = isChecked
        updatePlatinumRingPrices()
    }

    // The bag record is only used when the platinum ring option is shown and checked
    private val selectedBagRecordId: String?
        get() {
            // Reads the view state rather than platinumRingSelected, so a hidden ring group never
            // sends a record.
            if (mBinding.platinumRingGP.visibility == View.VISIBLE
                && mBinding.platinumRingCb.isChecked) {
                return bagRecordId
            }
            return null
        }

    /**
     * With the ring chosen, the ring price and the strike line show and the discount group hides.
     * Unchecking restores both from discountShown. For example, a discount shown at binding
     * disappears on check and returns on uncheck.
     */
    private fun updatePlatinumRingPrices() {
        if (platinumRingSelected) {
            mBinding.tvPlatinumRingPrice.setVisible()
            mBinding.lineDiscount.setVisible()
            mBinding.discountPriceGp.setGone()
        } else {
            mBinding.tvPlatinumRingPrice.setGone()
            mBinding.discountPriceGp.isVisible = discountShown
            mBinding.lineDiscount.isVisible = discountShown
        }
    }

    /**
     * Each event sends the same four keys taken from the parameters, with null values when the
     * parameters are null. The submit event adds isInvite as "true" or "false".
     */
    object GiftTracker {
        fun trackExposure(cpInfo: CPViewModel.CpParamInfo?) {
            val dic = HashMap<String, String?>()
            dic["female_guest_id"] = cpInfo?.female_user_id
            dic["rise_to"] = cpInfo?.rise_to
            dic["intimacy"] = cpInfo?.intimacy
            dic["entrance"] = cpInfo?.trackEntrance
            EventReporter.reportEventWithParams(
                "b_exposure_present_gift_rise_cp",
                dic
            )
        }

        fun trackSubmit(cpInfo: CPViewModel.CpParamInfo?, isInvite: Boolean) {
            val dic = HashMap<String, String?>()
            dic["female_guest_id"] = cpInfo?.female_user_id
            dic["rise_to"] = cpInfo?.rise_to
            dic["intimacy"] = cpInfo?.intimacy
            dic["entrance"] = cpInfo?.trackEntrance
            dic["isInvite"] = "$isInvite"
            EventReporter.reportEventWithParams(
                "b_button_present_gift_rise_cp_submit",
                dic
            )
        }

        fun trackSuccess(cpInfo: CPViewModel.CpParamInfo?) {
            val dic = HashMap<String, String?>()
            dic["female_guest_id"] = cpInfo?.female_user_id
            dic["rise_to"] = cpInfo?.rise_to
            dic["intimacy"] = cpInfo?.intimacy
            dic["entrance"] = cpInfo?.trackEntrance
            EventReporter.reportEventWithParams(
                "b_success_present_gift_rise_cp",
                dic
            )
        }
    }

}
