/*
 * Sends a single boosted gift to one target and handles the failure codes. sendGiftByScene picks
 * the room, family or session send path. A 1028 failure opens a blocking coin dialog whose confirm
 * retries the send using values from that failure, and other results go straight to the caller's
 * callback, with a toast on failure. showGiftDialog instead publishes GiftDialogParams on the app
 * view model.
 */
package com.lannevel.porostwo.utils

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.porostwo.bean.GiftDialogParams
import com.lannevel.porostwo.bean.GiftSceneParams
import com.lannevel.porostwo.dialog.GiftCoinEnoughDialog
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import app.media.utils.AppUtils.getAppViewModel
import gift.send.SendGiftViewModel

object GiftSendHelper {

    fun sendGift(
        bottomSheet: String?,
        avatarUrl: Int?,
        username: String?,
        params: GiftSceneParams?,
        callback: ((GiftInfo) -> Unit)?
    ) {
        // A null params becomes GiftSceneParams() with its default fields, and the same object is
        // reused for any retry.
        val scene = params ?: GiftSceneParams()
        sendGiftByScene(bottomSheet, avatarUrl, username, scene) { gift ->
            if (gift.successful()) {
                callback?.invoke(gift)
                return@sendGiftByScene
            }
            when (gift.code) {
                // The callback is not called here. It runs later, from the dialog's cancel or from
                // each confirm retry.
                1028 -> showCoinNotEnoughDialog(bottomSheet, avatarUrl, username, scene, gift, callback)
                // Unlike 1028, this code reports to the caller at once and sends the user to
                // recharge instead of offering a retry.
                17039 -> {
                    callback?.invoke(gift)
                    RechargeCoinDialog.showRecharge()
                    ToastUtils.showShort(gift.msg)
                }
                else -> {
                    callback?.invoke(gift)
                    ToastUtils.showShort(gift.msg)
                }
            }
        }
    }

    fun showGiftDialog(
        bottomSheet: String?,
        avatarUrl: String?,
        username: String?,
        sceneParams: GiftSceneParams,
        sendBack: String?
    ) {
        // Only posts the parameters and shows nothing itself. bottomSheet, avatarUrl and username
        // become the target user id, avatar and nickname.
        getAppViewModel().giftDialogParams.postValue(
            GiftDialogParams(
                targetUserId = bottomSheet,
                targetAvatar = avatarUrl,
                targetNickname = username,
                sceneParams = sceneParams,
                trackScene = sendBack
            )
        )
    }

    private fun showCoinNotEnoughDialog(
        bottomSheet: String?,
        avatarUrl: Int?,
        username: String?,
        params: GiftSceneParams,
        info: GiftInfo,
        callback: ((GiftInfo) -> Unit)?
    ) {
        // The failed result gets the attempted gift id (0 when null) and name before the dialog
        // binds it, so both the dialog and a cancel callback see them.
        info.gift_id = avatarUrl ?: 0
        info.giftName = username ?: ""
        info.gift_boost_success = true
        val dialog = GiftCoinEnoughDialog(ActivityUtils.getTopActivity())
        // Outside taps and back do not close it. handleCoinPaymentResult dismisses it after a
        // successful retry.
        dialog.setOutSideTouchable(false)
        dialog.setOutSideDismiss(false)
        dialog.setBackPressEnable(false)
        dialog.setConfirmAction {
            onCoinEnoughConfirm(bottomSheet, avatarUrl, username, params, info, callback, dialog)
        }
        dialog.setCancelAction { notifyCallback(callback, info) }
        dialog.bindGiftInfo(info)
        dialog.showPopupWindow()
    }

    private fun onCoinEnoughConfirm(
        bottomSheet: String?,
        avatarUrl: Int?,
        username: String?,
        params: GiftSceneParams,
        oldInfo: GiftInfo,
        callback: ((GiftInfo) -> Unit)?,
        dialog: GiftCoinEnoughDialog
    ) {
        // The retry keeps the same target, gift and scene and adds the coin_from_cash and
        // cash_cost taken from the 1028 result.
        sendGiftByScene(bottomSheet, avatarUrl, username, params, oldInfo.coin_from_cash, oldInfo.cash_cost) { coinGift ->
            handleCoinPaymentResult(callback, dialog, coinGift)
        }
    }

    private fun handleCoinPaymentResult(
        callback: ((GiftInfo) -> Unit)?,
        dialog: GiftCoinEnoughDialog,
        coinGift: GiftInfo
    ) {
        // Every retry result reaches the callback, so confirming again after a failed retry runs
        // the callback more than once.
        callback?.invoke(coinGift)
        if (coinGift.successful()) {
            dialog.dismiss()
            return
        }
        // A failed retry leaves the dialog open. Code 2000 also opens recharge, and every failure
        // toasts coinGift.msg.
        if (coinGift.code == 2000) {
            RechargeCoinDialog.showRecharge()
        }
        ToastUtils.showShort(coinGift.msg)
    }

    private fun sendGiftByScene(
        bottomSheet: String?,
        avatarUrl: Int?,
        username: String?,
        params: GiftSceneParams,
        coinFromCash: String? = null,
        cashCost: Int? = null,
        callback: ((GiftInfo) -> Unit)? = null
    ) {
        val vm = SendGiftViewModel()
        // room_id wins over family_id, and a scene with neither non-empty sends a session gift.
        // Example: room_id "" and family_id "9" take the family branch.
        when {
            !params.room_id.isNullOrEmpty() -> {
                // Every branch sends one gift (num 1) as a gift boost.
                vm.sendRoomGift(
                    roomId = params.room_id,
                    targetUserId = bottomSheet,
                    giftId = avatarUrl ?: 0,
                    giftName = username ?: "",
                    num = 1,
                    toAnchor = false,
                    pos = -1,
                    isGiftBoost = true,
                    coinFromCash = coinFromCash,
                    cashCost = cashCost,
                    callback = callback
                )
                return
            }
            !params.family_id.isNullOrEmpty() -> {
                vm.sendFamilyGift(
                    sendScene = null,
                    familyId = params.family_id,
                    targetUserId = bottomSheet,
                    giftId = avatarUrl ?: 0,
                    giftName = username ?: "",
                    num = 1,
                    toAnchor = false,
                    pos = -1,
                    isGiftBoost = true,
                    familyActiveId = params.family_active_id,
                    pelvoTroId = params.family_pk_id,
                    coinFromCash = coinFromCash,
                    cashCost = cashCost,
                    familyTeamId = params.family_team_id,
                    callback = callback
                )
                return
            }
            else -> {
                vm.sendSessionGift(bottomSheet, avatarUrl ?: 0, 1, coinFromCash, cashCost, callback)
            }
        }
    }

    private fun notifyCallback(
        callback: ((GiftInfo) -> Unit)?,
        info: GiftInfo
    ) {
        callback?.invoke(info)
    }
}
