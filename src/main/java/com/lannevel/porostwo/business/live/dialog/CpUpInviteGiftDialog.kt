/*
 * Shows a centered CP gift invitation dialog where the user can agree to send a requested gift or
 * reject the invite. The companion's show builds the dialog, fills it through bindInvite and wires
 * agreement to sendInvite. Agreeing passes through a coin confirmation and then sendCallback,
 * which sends the gift through GiftSendHelper. Reject and close call a request with the inviter's
 * user id. The dialog dismisses itself only after a successful reject or a successful send. Every
 * analytics event carries parameters built from the bound invite.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.core.text.HtmlCompat
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import analytics.reportEventWithParams as trackEventWithParams
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpUpInviteGiftBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.CpGiftInviteAttachment
import com.lannevel.porostwo.utils.GiftSendHelper
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadWithSize
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.base.ext.dp
import com.lannevel.porostwo.widgets.setClickListener
import lanvano.LanvaNoHelper

class CpUpInviteGiftDialog(context: Context) : BaseDialog(context) {

    /**
     * Stays null until bindInvite runs, so requests and track parameters read from it null-safely.
     */
    private var invite: CpGiftInviteAttachment? = null

    /**
     * Assigned in onViewCreated; bindInvite reads it, so it must run only after the content view
     * has been created.
     */
    private lateinit var binding: DialogCpUpInviteGiftBinding

    private var sendCallback: (() -> Unit)? = null

    init {
        // Outside taps and the back key cannot close the dialog; the user has to reject, close or
        // complete a send.
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        useShortLifeCycle()
        setContentView(R.layout.dialog_cp_up_invite_gift)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpUpInviteGiftBinding.bind(contentView)
        binding.btnReject.setClickListener {
            track("cp_up_invite_dialog_click_reject")
            rejectInvite()
        }
        binding.ivClose.setClickListener {
            track("cp_up_invite_dialog_click_close")
            rejectInvite()
        }
    }

    /**
     * Sends the inviter's user_id as target_user_id, or null if nothing is bound. On failure it
     * shows the server message and leaves the dialog open so the user can try again; only success
     * dismisses it.
     */
    private fun rejectInvite() {
        observeOnMain(
            ApiClient.factory
                .newRequest(ApiEndpoints.Cp.getLanvaNoUrl())
                .addParam("target_user_id", invite?.user_id)
                .getWithToken()
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BaseBean) {
                ToastUtils.showShort("已拒绝")
                dismiss()
            }
        })
    }

    override fun onShowing() {
        super.onShowing()
        track("cp_up_invite_dialog_showing")
    }

    /**
     * Entries in map are added last with putAll, so they override default keys with the same name.
     * The gift fields use toString on a nullable value, so a missing gift_info yields the text
     * "null", not an empty string.
     */
    private fun buildTrackParams(map: HashMap<String, String>? = null): HashMap<String, String> {
        val trackParams = HashMap<String, String>()
        trackParams["room_id"] = invite?.ctx_params?.room_id ?: ""
        trackParams["target_user_id"] = invite?.user_id ?: ""
        trackParams["gift_id"] = invite?.gift_info?.id.toString()
        trackParams["gift_price"] = invite?.gift_info?.price.toString()
        trackParams["gift_intimacy_heat"] = invite?.gift_info?.intimacyHeat.toString()
        invite?.ctx_params?.let {
            // scene_id holds the whole ctx_params object serialized as JSON, and is added only
            // when ctx_params is present.
            trackParams["scene_id"] = GsonUtils.toJson(it)
        }
        // When opened through show, this is the application class name, because that is the
        // context the dialog is built with.
        trackParams["host_act"] = context?.javaClass?.simpleName ?: ""
        map?.let {
            trackParams.putAll(it)
        }
        return trackParams
    }

    private fun track(event: String) {
        trackEventWithParams(event, buildTrackParams())
    }

    fun bindInvite(data: CpGiftInviteAttachment) {
        invite = data
        binding.ivAvatar.loadAdaptive(data.avatar_url)
        // An empty or missing desc falls back to a built-in colored sentence that names the gift.
        // Otherwise desc is rendered as HTML in legacy mode.
        if (data.desc.isNullOrEmpty()) {
            // create() applies the spans to the bound TextView
            SpanUtils.with(binding.tvDesc)
                .append("你的CP").setForegroundColor(
                    Color.parseColor("#F82B95")
                ).append("邀请你赠送")
                .setForegroundColor(Color.parseColor("#1F2233"))
                .append("【${data.gift_info?.name}】").setForegroundColor(
                    Color.parseColor("#F82B95")
                ).append("礼物\n助力双方CP关系晋级")
                .setForegroundColor(Color.parseColor("#1F2233"))
                .create()
        } else {
            with(binding.tvDesc) {
                text = HtmlCompat.fromHtml(data.desc?:"", HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }

        binding.ivGiftIcon.loadWithSize(data.gift_info?.icon)
        binding.tvGiftName.text = data.gift_info?.name

        val originalPrice = data.gift_info?.originalPrice
        // The agree button has two lines: a 14sp white label, then a coin image followed by the
        // price at 12sp.
        SpanUtils.with(binding.btnAgree)
            .append("同意赠送\n")
            .setForegroundColor(Color.parseColor("#FFFFFF")).setFontSize(14, true)
            .appendImage(getScaledDrawable(16.dp), SpanUtils.ALIGN_CENTER)
            .append(data.gift_info?.price.toString())
            .setForegroundColor(Color.parseColor("#FFFD7E")).setFontSize(12, true)
            .apply {
                // The struck-through original price is appended only when originalPrice is
                // non-empty. For example, originalPrice "99" adds a space and then the
                // struck-through original-price text containing 99 after the price.
                if (!originalPrice.isNullOrEmpty()) {
                    this.append(" ")
                    append("原价${originalPrice}").setForegroundColor(Color.parseColor("#ffffff"))
                        .setFontSize(12, true).setStrikethrough()
                }
            }
            .create()

        binding.btnAgree.setClickListener {
            // The send tracking and sendCallback run only if confirmGiftWithCoins invokes its
            // lambda, so declining the confirmation leaves the dialog unchanged.
            LanvaNoHelper.confirmGiftWithCoins(context) {
                track("cp_up_invite_dialog_click_send")
                sendCallback?.invoke()
            }
        }
    }


    /**
     * Decodes the coin resource again on each call and scales it to a square of sizeInPx on both
     * sides, with filtering enabled.
     */
    private fun getScaledDrawable(sizeInPx: Int): Drawable {
        val originalBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.img_coin)
        val scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, sizeInPx, sizeInPx, true)
        return BitmapDrawable(context.resources, scaledBitmap)
    }

    fun setSendCallback(callback: (() -> Unit)?) {
        sendCallback = callback
    }

    companion object {
        fun show(
            data: CpGiftInviteAttachment
        ) {
            // The dialog uses the context from PorosApplication, not a caller-supplied one.
            val dialog = CpUpInviteGiftDialog(PorosApplication.instance)
            dialog.bindInvite(data)
            dialog.setSendCallback {
                sendInvite(data, dialog)

            }
            dialog.showPopupWindow()
        }

        private fun sendInvite(
            data: CpGiftInviteAttachment,
            dialog: CpUpInviteGiftDialog
        ) {
            val userId = data.user_id
            // A missing gift_info falls back to id 0 and an empty name before the request is sent.
            val giftId = data.gift_info?.id ?: 0
            val giftName = data.gift_info?.name ?: ""
            val ctxParams = data.ctx_params
            GiftSendHelper.sendGift(
                userId,
                giftId, giftName,
                ctxParams
            ) { info ->
                if (dialog.isShowing) {
                    // A successful send tracks success with the default parameters and closes the
                    // dialog. A failed send keeps the dialog open, so the user can tap agree
                    // again.
                    if (info.successful()) {
                        trackEventWithParams(
                            "cp_up_invite_dialog_send_success",
                            dialog.buildTrackParams()
                        )
                        dialog.dismiss()
                    } else {
                        // failed_code and failed_msg are merged into the default track parameters
                        // through buildTrackParams.
                        val trackParams = hashMapOf<String, String>()
                        trackParams["failed_code"] = info.code.toString()
                        trackParams["failed_msg"] = info.msg.toString()
                        trackEventWithParams(
                            "cp_up_invite_dialog_send_failed",
                            dialog.buildTrackParams(trackParams)
                        )
                    }
                }
            }
        }
    }
}
