/*
 * Bottom sheet that lets the user accept an order invitation carried by a WZInviteOrderAttachment.
 * onViewCreated binds the layout and wires the buttons. bind then fills the avatar, title and
 * computed price and keeps the attachment. Confirm sends the stored target user, game type and
 * order count to the inviteOrder endpoint. A successful response closes the dialog and asks
 * LivePartnerGameView to refresh game state; a failure toasts the server message.
 */
package com.lannevel.porostwo.business.live.game.partner.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import com.lannevel.base.ext.observeOnMain
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPartnerInviteOrderBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.PartnerInfoBean
import com.lannevel.porostwo.business.live.game.partner.LivePartnerGameView
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WZInviteOrderAttachment
import com.lannevel.base.ext.loadRoundedImage
import kotlin.math.max

class PartnerInviteOrderDialog(context: Context) : BaseDialog(context) {
    /**
     * This is assigned in onViewCreated, and bind and the click handlers read it, so they must run
     * after the content view is bound.
     */
    private lateinit var mBinding: DialogPartnerInviteOrderBinding

    init {
        setPopupGravity(Gravity.BOTTOM)
        useShortLifeCycle()
        setContentView(R.layout.dialog_partner_invite_order)
    }

    /**
     * bind sets this, and submitOrder reads it at send time. Before bind it is null, and so are
     * the three values passed to the request.
     */
    private var attachment: WZInviteOrderAttachment? = null

    @SuppressLint("SetTextI18n")
    fun bind(data: WZInviteOrderAttachment, bean: PartnerInfoBean?) {
        this.attachment = data
        mBinding.ivAvatar.loadRoundedImage(data.avatar_url)
        SpanUtils.with(mBinding.tvTitle)
            .append("邀请你下单")
            .appendImage(R.mipmap.icon_partner_game_wz, 2)
            .append("${data.order_num}局")
            .create()
        // A missing order count counts as 0. Lucky users get one round off, floored at zero. For
        // example, 3 rounds at 10 coins show 20 for a lucky user and 30 otherwise, and 0 rounds
        // stays 0 instead of going negative.
        val orderNum: Int = data.order_num ?: 0
        val isLuckyUser = bean?.wzOrder?.isLuckyUser == true
        val partnerOrderNum: Int = if (isLuckyUser) {
            max(orderNum - 1, 0)
        } else {
            orderNum
        }
        // With no PartnerInfoBean or no price, the label shows 0 coins. The amount is for display
        // only, since submitOrder sends the order count and not a price.
        mBinding.btnConfirm.text = "下单(${partnerOrderNum * (bean?.wzOrder?.orderPrice ?: 0)}金币)"
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogPartnerInviteOrderBinding.bind(contentView)
        mBinding.btnCancel.setClickListenerGuarded { onCancelClick(it) }
        mBinding.btnConfirm.setClickListenerGuarded { onConfirmClick(it) }
    }

    companion object {
        private fun PartnerInviteOrderDialog.onCancelClick(view: View) {
            dismiss()
        }

        private fun PartnerInviteOrderDialog.onConfirmClick(view: View) {
            submitOrder()
        }
    }

    private fun submitOrder() {
        ApiClient
            .request(ApiEndpoints.inviteOrder())
            .addParam("target_user_id", attachment?.user_id)
            .addParam("game_type", attachment?.game_type)
            .addParam("order_num", attachment?.order_num)
            .getWithToken()
            .observeOnMain()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    // Either of these two server codes also opens the recharge dialog; the message
                    // is toasted for every failure.
                    if (result.code == 17039 || result.code == 1028) {
                        RechargeCoinDialog.showRecharge()
                    }
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    // The refresh happens only after the server accepts, so the game view picks up
                    // the new order.
                    this@PartnerInviteOrderDialog.dismiss()
                    LivePartnerGameView.refreshGameState()
                }
            })
    }
}
