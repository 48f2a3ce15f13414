/*
 * Shows two kinds of popups for the master feature, both filled from chat attachments: an invite
 * prompt whose acceptance sends a tokenised request, and a settlement dialog showing awarded
 * points. The companion functions are the entry points, and each builds a dialog, fills it from
 * the attachment and shows it at once, so callers never hold the instance. Results of the accept
 * request come back on the main thread and are reported only by toast.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogMasterResultBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.InviteMasterAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.MasterResultAttachment
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.widgets.BaseImageTitleDialog
import com.lannevel.porostwo.widgets.CommonTextImageTitleDialog
import com.lannevel.porostwo.widgets.DimensionUtils
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken

/**
 * 道师结果弹窗.
 * 1\邀请道师相关
 * 2\道师结算收益
 */
class MasterResultDialog(
    context: Context,
) : BaseImageTitleDialog<DialogMasterResultBinding>(context) {

    companion object{
        /**
         * 邀请道师
         */
        fun showInviteDialog(context: Context, attach: InviteMasterAttachment) {
            val desc = attach.desc
            // A null description becomes empty text, and the description is parsed as HTML so tags
            // in it render as styling.
            val spanned: Spanned = HtmlCompat.fromHtml(desc ?: "", 0)
            val dialog = CommonTextImageTitleDialog(context, spanned)
            dialog.setTitleImage(attach.avatarUrl ?: "", DimensionUtils.dpToPxInt(84), DimensionUtils.dpToPxInt(84))
            dialog.setCancelButton("拒绝")
            dialog.setConfirmButton("同意", null, null,{
                // Only the confirm button sends the acceptance; the reject button gets no action
                // here.
                agreeMasterInvite(attach)
            })
            dialog.showPopupWindow()
        }

        private fun agreeMasterInvite(attachment:InviteMasterAttachment) {
            // The room and target user from the invite go as request parameters, and observing on
            // main lets the toasts in both callbacks touch the UI.
            val flowable = ApiClient.Api.create(ApiEndpoints.baseUrl)
                .param("room_id", attachment.roomId)
                .param("target_user_id", attachment.userId)
                .getWithToken()
                .observeOnMain()
            flowable.subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    ToastUtils.showShort("已同意")
                }
            })
        }

        /**
         * 道师结算结果
         */
        fun showResultDialog(context: Context, attach: MasterResultAttachment) {
            val dialog= MasterResultDialog(context)
            dialog.showResult(attach)
            dialog.showPopupWindow()
        }
    }


    fun showResult(attach: MasterResultAttachment) {
        setTitleImage(
            R.drawable.ic_master_red_packet,
            DimensionUtils.dpToPxInt(142),
            DimensionUtils.dpToPxInt(120))

        binding.tvTitle.text = attach.desc
        binding.tvPointNum.text = attach.point
        hideCancelButton()
        // Only the student named in the result gets a button that opens the point account for
        // withdrawal; anyone else gets a plain accept button with no action.
        if (attach.studentId == AccountUtil.getUserIdOrEmpty()) {
            setConfirmButton("去提现", null, R.drawable.ic_red_btn_bg, {
                AppRouter.routeToPointAccount()
            })
        } else {
            setConfirmButton("开心收下", null, R.drawable.ic_red_btn_bg, null)
        }
    }


}
