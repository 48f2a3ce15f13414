package com.lannevel.porostwo.business.send_gift.wzry

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import api.ApiHolder
import app.http.ApiClient
import app.net.request.getWithToken
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.send_gift.wzry.view.WZRYRecognitionView
import com.lannevel.porostwo.business.send_gift.wzry.view.WZRYSendGiftView
import com.lannevel.porostwo.nim.attachmentv2.group.WZRYGiftAttachment
import com.lannevel.porostwo.utils.observeOnMain

/**
 * The result of a family team's WZRY game (the family_team_wangzhe_110 message) for one of its
 * players: a panel on the activity in front where the player sends one of their gifts to a
 * teammate (the family team gift request, with the message's discount). The landscape form shows
 * the player's recognition picture beside it. One panel at a time; [dismiss] closes it.
 */
object WZRYGiftManager {

    private var dialog: Dialog? = null

    /** [inFloat] is true when a float room shows the result. */
    fun showResult(context: Context, attachment: WZRYGiftAttachment, familyId: String?, roomId: String?, inFloat: Boolean) =
        show(context, attachment, familyId, roomId, false)

    fun showLandscapeResult(context: Context, attachment: WZRYGiftAttachment, familyId: String?, roomId: String?, inFloat: Boolean) =
        show(context, attachment, familyId, roomId, true)

    fun dismiss() {
        val shown = dialog
        dialog = null
        shown?.dismiss()
    }

    private fun show(context: Context, attachment: WZRYGiftAttachment, familyId: String?, roomId: String?, landscape: Boolean) {
        dismiss()
        val activity = (context as? Activity)?.takeIf { !it.isFinishing } ?: ActivityUtils.getTopActivity() ?: return
        val sendView = WZRYSendGiftView(activity)
        sendView.setData(attachment)
        val content: View = if (landscape) {
            LinearLayout(activity).apply {
                orientation = LinearLayout.HORIZONTAL
                addView(WZRYRecognitionView(activity).apply { setData(attachment) })
                addView(sendView)
            }
        } else {
            sendView
        }
        val shown = Dialog(activity)
        shown.setContentView(content)
        shown.setOnDismissListener { if (dialog === shown) dialog = null }
        sendView.onCancelButtonClickListener = { dismiss() }
        sendView.onSendGiftButtonClickListener = { discountId, gift, user ->
            val giftId = gift?.giftId
            val targetUserId = user?.uid
            if (giftId != null && !targetUserId.isNullOrEmpty() && !sendView.isGiftSending()) {
                sendView.setGiftSending(true)
                ApiClient.factory.post(ApiHolder.sendFamilyTeamGiftUrl())
                    .param("gift_id", giftId)
                    .param("target_user_id", targetUserId)
                    .param("family_id", familyId)
                    .param("family_team_id", roomId)
                    .param("discount_id", discountId)
                    .param("num", 1)
                    .param("family_team_game", true)
                    .getWithToken()
                    .observeOnMain()
                    .subscribe(object : ObjectObserver<BaseBean>() {
                        override fun success(result: BaseBean) {
                            ToastUtils.showShort("赠送成功")
                            if (dialog === shown) dismiss()
                        }

                        override fun failed(result: BaseBean) {
                            sendView.setGiftSending(false)
                            ToastUtils.showShort(result.msg)
                        }
                    })
            }
        }
        dialog = shown
        shown.show()
    }
}
