/*
 * Shows a bottom popup where the user picks a gift and a kin relation for another user, then sends
 * it through KinGiftViewModel and reports analytics for each step. Callers set the analytics
 * source with setSource, then call showDialog. showDialog rejects the user's own id and asks the
 * view model to load gift data, and only its callback shows the popup. Loaded data fills the gift
 * and relation lists. The send button validates both choices and calls sendGift, and the success
 * and failure LiveData report the result and show a toast. Whether the dialog is in reply mode
 * depends on rec_id in the loaded bean.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogKinGiftBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.KinGiftBean
import com.lannevel.porostwo.business.closefriend.AddCloseFriendActivity.KinFamilyInfo
import com.lannevel.porostwo.business.closefriend.AddCloseFriendActivity.KinUserInfo
import com.lannevel.porostwo.business.family.viewmodel.KinGiftViewModel
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import app.cloud.log.Reporter

/**
 * 亲友送礼弹窗：选择礼物 + 关系
 */
class KinGiftDialog(context: Context) : BaseDialog(context) {

    /**
     * Both are assigned in onViewCreated, and showDialog reads mViewModel, so it relies on
     * onViewCreated having run before it is called.
     */
    private lateinit var mBinding: DialogKinGiftBinding
    private lateinit var mViewModel: KinGiftViewModel

    /**
     * Assigned only inside the sendKinGift callback, so before that the analytics calls receive a
     * null target and getSceneId returns an empty string.
     */
    private var targetUserInfo: KinUserInfo? = null
    private var familyInfo: KinFamilyInfo? = null
    /**
     * Holds the latest bean from kinGiftLiveData; a non-empty rec_id switches every report and the
     * success path to reply mode.
     */
    private var giftBean: KinGiftBean? = null
    private var source: String? = ""
    private var openPath: String = ""
    /**
     * relationType and coinPrice are written on each validated send click, so a result report
     * describes the last attempted send.
     */
    private var relationType: String = ""
    private var coinPrice: String = ""

    /**
     * Tapping outside or pressing back closes the popup, and it is anchored to the bottom of the
     * screen.
     */
    init {
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        setBackPressEnable(true)
        setContentView(R.layout.dialog_kin_gift)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogKinGiftBinding.bind(contentView)
        mViewModel = createViewModel(KinGiftViewModel::class.java)
        setupListeners()
        observeViewModel()
    }

    override fun onShowing() {
        super.onShowing()
        // Opening through the "link" path without a rec_id is logged as a data error before the
        // exposure is reported.
        if (openPath == "link" && !isReplyMode()) {
            Reporter.log(
                "KinGiftDialog: trackDataError, linkAndGive. info: ${giftBean == null} recId=${giftBean?.rec_id} targetUid=${targetUserInfo?.userId}"
            )
        }
        GiftTracker.reportExposure(
            targetId = targetUserInfo?.userId,
            secene_id = getSceneId(),
            sceneType = source,
            attribute = if (isReplyMode()) "reply" else "give",
            path = openPath
        )
    }

    /** 设置埋点来源 */
    fun setSource(src: String?, path: String) {
        source = src
        openPath = path
    }

    /**
     * 显示弹窗（异步接口，成功后回调）
     */
    fun showDialog(targetUserInfo: KinUserInfo, familyInfo: KinFamilyInfo, avatar: String? = null) {
        val myUserId = AccountUtil.getUserInfo()?.only_cp_info?.user_id
        // If the current account's id is null, no target matches it, so the self check passes.
        if (targetUserInfo.userId == myUserId) {
            ToastUtils.showShort(R.string.kin_gift_self_tip)
            return
        }
        // The target, family and header are filled in only when this callback runs, so nothing is
        // shown if the request never calls back.
        mViewModel.sendKinGift(
            target_user_id = targetUserInfo.userId,
            recId = avatar,
            roomId = familyInfo.roomId
        ) {
            this.targetUserInfo = targetUserInfo
            this.familyInfo = familyInfo
            fillTargetUser(targetUserInfo)
            showPopupWindow()
        }
    }

    private fun observeViewModel() {
        mViewModel.kinGiftLiveData.observe(this) { bean ->
            this.giftBean = bean
            // A selected id of zero or below passes true as the last argument, the case where the
            // loaded bean carries no preselection.
            mBinding.giftListView.setData(
                bean.gift_list,
                bean.getDisCountNumBer(),
                bean.select_gift_id,
                bean.select_gift_id <= 0
            )
            mBinding.kinListView.setData(
                bean.getKinTextList(),
                bean.selected_kin_type,
                bean.selected_kin_type <= 0
            )
        }
        mViewModel.giftSuccessLiveData.observe(this) {
            GiftTracker.reportSendResult(
                targetId = targetUserInfo?.userId,
                secene_id = getSceneId(),
                sceneType = source,
                attribute = if (isReplyMode()) "reply" else "give",
                path = openPath,
                result = "success",
                relation_type = relationType,
                coin = coinPrice
            )
            ToastUtils.showShort(R.string.gift_send_success)
            // In give mode the dialog stays open after success so another gift can be sent; only
            // reply mode closes it.
            if (isReplyMode()) {
                dismiss()
            }
        }
        mViewModel.giftFailLiveData.observe(this) { res ->
            GiftTracker.reportSendResult(
                targetId = targetUserInfo?.userId,
                secene_id = getSceneId(),
                sceneType = source,
                attribute = if (isReplyMode()) "reply" else "give",
                path = openPath,
                result = "fail",
                relation_type = relationType,
                coin = coinPrice
            )
            ToastUtils.showShort(res.msg)
            // Only failure code 17039 opens the mineCoinView recharge offer. Every failure shows the
            // returned message.
            if (res.code == 17039) {
                mBinding.mineCoinView.showRechargeDialog("send_gift", "buy_gift_coin_not_enough")
            }
        }
    }

    private fun setupListeners() {
        // Coin-first starts checked on each view creation, and tapping the row flips the checkbox,
        // so the row and the box toggle the same state.
        mBinding.giftCoinFirstCb.isChecked = true
        mBinding.giftCoinFirst.setClickListener {
            mBinding.giftCoinFirstCb.isChecked = !mBinding.giftCoinFirstCb.isChecked
        }
        mBinding.sendButton.setClickListener {
            // The click is reported before validation, so clicks that end in a "select a gift" or
            // "select a relation" toast are counted too.
            GiftTracker.reportSendClick(
                targetId = targetUserInfo?.userId,
                secene_id = getSceneId(),
                sceneType = source,
                attribute = if (isReplyMode()) "reply" else "give",
                path = openPath
            )
            val gift = mBinding.giftListView.getSelectedGift()
            if (gift == null) {
                ToastUtils.showShort("请选择礼物")
                return@setClickListener
            }
            val kin = mBinding.kinListView.getSelectedKin()
            if (kin == null) {
                ToastUtils.showShort("请选择关系")
                return@setClickListener
            }
            // Stored before sendGift so the success or failure observer can attach the relation
            // and price to its report.
            relationType = kin.id.toString()
            coinPrice = gift.price.toString()
            mViewModel.sendGift(
                target_user_id = targetUserInfo?.userId ?: "",
                giftId = gift.id,
                kinType = kin.id,
                recId = giftBean?.rec_id,
                familyId = familyInfo?.familyId,
                familyTeamId = familyInfo?.familyTeamId,
                giftCoinFirst = mBinding.giftCoinFirstCb.isChecked
            )
        }
    }

    private fun isReplyMode(): Boolean {
        // For example, rec_id "r1" gives true, while null or "" gives false.
        return giftBean?.rec_id.isNullOrEmpty().not()
    }

    private fun getSceneId(): String {
        // Prefers the team id and falls back to the family id. For example, familyTeamId "" with
        // familyId "f1" gives "f1", and both null gives "".
        var sceneId = familyInfo?.familyTeamId
        if (sceneId.isNullOrEmpty()) {
            sceneId = familyInfo?.familyId
        }
        return sceneId ?: ""
    }

    private fun fillTargetUser(user: KinUserInfo) {
        // Only the avatar and name come from the target; the lists come from kinGiftLiveData.
        mBinding.targetUserAvatar.loadAdaptive(user.avatar)
        mBinding.targetUserName.text = user.name
    }

    /**
     * Builds the three gift events from the same base fields; the result event adds result,
     * relation_type and coin.
     */
    object GiftTracker {
        fun reportSendClick(
            targetId: String?,
            secene_id: String,
            sceneType: String?,
            attribute: String?,
            path: String?
        ) {
            // Only the click event goes through reportEventWithUser; exposure and result use
            // reportEventWithParams.
            EventReporter.reportEventWithUser(
                "b_new_relation_gift_send_click", mapOf(
                    "target_id" to targetId,
                    "secene_id" to secene_id,
                    "scene_type" to sceneType,
                    "attribute" to attribute,
                    "path" to path
                )
            )
        }

        fun reportSendResult(
            targetId: String?,
            secene_id: String,
            sceneType: String?,
            attribute: String?,
            path: String?,
            result: String,
            relation_type: String,
            coin: String,
        ) {
            // The relation_type and coin values are empty strings if no send click has passed
            // validation yet.
            EventReporter.reportEventWithParams(
                "b_new_relation_gift_send_result", mapOf(
                    "target_id" to targetId,
                    "secene_id" to secene_id,
                    "scene_type" to sceneType,
                    "attribute" to attribute,
                    "path" to path,
                    "result" to result,
                    "relation_type" to relation_type,
                    "coin" to coin,
                )
            )
        }

        fun reportExposure(
            targetId: String?,
            secene_id: String,
            sceneType: String?,
            attribute: String?,
            path: String?
        ) {
            // Sent from onShowing each time the popup becomes visible, with attribute "reply" or
            // "give" taken from the current giftBean.
            EventReporter.reportEventWithParams(
                "b_new_relation_gift_exposure", mapOf(
                    "target_id" to targetId,
                    "secene_id" to secene_id,
                    "scene_type" to sceneType,
                    "attribute" to attribute,
                    "path" to path
                )
            )
        }
    }

}
