/*
 * Keeps at most one result dialog for the WZRY team game and shows it over a live Activity. show
 * dismisses the previous dialog, picks the host and builds a ResultDialog. It puts either the
 * nickname picker or the gift panel into the dialog's container before showing it. The dialog
 * swaps these views inside one FrameLayout, and the gift panel's send button posts the family team
 * gift request with the chosen discount. A successful send closes the dialog and clears the held
 * reference; a failed one leaves the dialog open so the user can try again.
 */
package com.lannevel.porostwo.business.send_gift.wzry

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import api.ApiHolder
import app.http.ApiClient
import app.media.utils.AppUtils.isActivityAlive
import app.net.request.getWithToken
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.send_gift.wzry.view.WZRYCompleteNickNameView
import com.lannevel.porostwo.business.send_gift.wzry.view.WZRYSendGiftView
import com.lannevel.porostwo.nim.attachmentv2.group.WZRYGiftAttachment
import com.lannevel.porostwo.utils.observeOnMain

/**
 * The WZRY team game's result for a player (family_team_wangzhe_110): a panel offering the
 * player's gifts, at the attachment's discount, for one of the other players. The landscape result
 * first lets the player pick their own nickname in the result screenshot. One result shows at a
 * time; a new one replaces it.
 */
object WZRYGiftManager {

    /**
     * The dialog on screen, or null; show and close keep it pointing at the latest dialog.
     */
    private var dialog: ResultDialog? = null

    fun showResult(context: Context, attachment: WZRYGiftAttachment, familyId: String?, roomId: String?, fromFloat: Boolean) {
        show(context, attachment, familyId, roomId, fromFloat, false)
    }

    fun showLandscapeResult(context: Context, attachment: WZRYGiftAttachment, familyId: String?, roomId: String?, fromFloat: Boolean) {
        show(context, attachment, familyId, roomId, fromFloat, true)
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    private fun show(
        context: Context,
        attachment: WZRYGiftAttachment,
        familyId: String?,
        roomId: String?,
        fromFloat: Boolean,
        pickNickName: Boolean
    ) {
        // The previous result is closed before anything else, so a call that then finds no host
        // still leaves no dialog open.
        dismiss()
        // The float room's context is not a screen: the result shows over the top Activity.
        val host = (if (fromFloat) ActivityUtils.getTopActivity() else context as? Activity) ?: return
        // A host that is finishing or destroyed shows nothing.
        if (!host.isActivityAlive()) return
        dialog = ResultDialog(host, attachment, familyId, roomId).apply {
            // The first page is added before the dialog is shown, so the dialog does not open
            // empty.
            if (pickNickName) showNickNamePicker() else showGiftPanel()
            showPopupWindow()
        }
    }

    private class ResultDialog(
        context: Context,
        private val attachment: WZRYGiftAttachment,
        private val familyId: String?,
        private val roomId: String?
    ) : BaseDialog(context) {

        private val container = FrameLayout(context)

        init {
            setContentView(container)
            setPopupGravity(Gravity.CENTER)
            // A tap outside does not close the dialog; the cancel button and a successful send do.
            setOutSideDismiss(false)
        }

        /** Either answer (picked, or "not my name") goes on to the gift panel. */
        fun showNickNamePicker() {
            // The container holds one page at a time.
            container.removeAllViews()
            container.addView(WZRYCompleteNickNameView(context).also { view ->
                view.setData(attachment)
                // Both values the picker reports are ignored: any answer moves on to the gift
                // panel.
                view.onButtonClickListener = { _, _ -> showGiftPanel() }
            })
        }

        fun showGiftPanel() {
            container.removeAllViews()
            container.addView(WZRYSendGiftView(context).also { view ->
                view.setData(attachment)
                view.onCancelButtonClickListener = { close() }
                view.onSendGiftButtonClickListener = { discountId, gift, user -> send(view, discountId, gift, user) }
            })
        }

        private fun close() {
            dismiss()
            // Cleared only if the manager still holds this dialog, so a newer dialog shown in the
            // meantime is not forgotten.
            if (WZRYGiftManager.dialog === this) WZRYGiftManager.dialog = null
        }

        private fun send(view: WZRYSendGiftView, discountId: String?, gift: WZRYGiftAttachment.Gift?, user: WZRYGiftAttachment.User?) {
            // A tap while a request is running is ignored.
            if (view.isGiftSending()) return
            val giftId = gift?.giftId
            val targetUserId = user?.uid
            if (giftId == null || targetUserId.isNullOrEmpty()) {
                ToastUtils.showShort("请选择礼物和赠送对象")
                return
            }
            // Set before the request. Both callbacks clear it, so the button works again after
            // either answer.
            view.setGiftSending(true)
            // The family team's gift request (as BeldeBexViewModel.sendFamilyTeamGift), with the result's discount.
            ApiClient.factory.newBuilder(ApiHolder.sendFamilyTeamGiftUrl())
                .addParam("family_id", familyId).addParam("family_team_id", roomId)
                .addParam("gift_id", giftId).addParam("target_user_id", targetUserId).addParam("num", 1)
                .addParam("family_team_game", true).addParam("discount_id", discountId)
                .getWithToken()
                .observeOnMain()
                .subscribe(object : ObjectObserver<GiftInfo>() {
                    // A failure keeps the dialog open and shows the server's message, ready for
                    // another try.
                    override fun failed(result: GiftInfo) {
                        view.setGiftSending(false)
                        ToastUtils.showShort(result.msg)
                    }

                    override fun success(result: GiftInfo) {
                        view.setGiftSending(false)
                        ToastUtils.showShort("赠送成功")
                        close()
                    }
                })
        }
    }
}
