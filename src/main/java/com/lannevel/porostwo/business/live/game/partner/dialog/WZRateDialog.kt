/*
 * A bottom dialog that rates a partner record in one of three ways. "good" and "average" are
 * posted directly, while "great" is posted only after a gift is sent successfully. Call bindData
 * after onViewCreated, because it writes to mBinding. The great path runs from
 * WZRateSendGiftDialog's send callback, through MakePartnerInviteDialog.sendGift, to postRate.
 * Every post, whether it succeeds or fails, returns through one callback that dismisses the dialog
 * when result.successful() is true and otherwise toasts result.msg. The room id comes from the
 * hosting LiveVoiceActivity's couple room; without it, no rating is posted.
 */
package com.lannevel.porostwo.business.live.game.partner.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogWzRateBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.nim.attachmentv2.group.WZRateAttachment
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions

/**
 * Partner 组队评价弹窗。
 *
 * 支持“好评”“一般”两种评价，以及送礼成功后提交的“极好”评价。
 */
class WZRateDialog(
    context: Context
) : BaseDialog(context) {

    /**
     * This binding is assigned in onViewCreated and is read by bindData.
     */
    private lateinit var mBinding: DialogWzRateBinding

    init {
        setPopupGravity(Gravity.BOTTOM)
        useShortLifeCycle()
        setContentView(R.layout.dialog_wz_rate)
    }

    /** 绑定头像、标题、描述、礼物图标及各评价按钮的点击事件。 */
    fun bindData(data: WZRateAttachment) {

        mBinding.ivAvatarLeft.loadAdaptive(data.uploaderAvatarUrl)
        mBinding.ivAvatarRight.loadAdaptive(data.targetAvatarUrl)

        // A null title becomes "". Only when isUpgrade is exactly true (null counts as false) is a
        // 20dp star appended, followed by "x" and currentStars; for example, currentStars 3 gives
        // the title, then the star, then "x3".
        val span = SpanUtils.with(mBinding.tvTitle).append(data.title ?: "").apply {
            if (data.isUpgrade == true) {
                appendImage(createScaledDrawable(DimensionUtils.dpToPxInt(20))).append("x${data.currentStars}")
            }
        }
        // create() builds the span and applies it to tvTitle, the view passed to SpanUtils.with.
        span.create()

        mBinding.tvDesc.text = data.desc

        mBinding.ivGiftIcon.loadWithPlaceholder(data.giftIcon)

        // The great button is wired without checking the room id; that check happens later, in
        // showPartnerInvite.
        mBinding.btnGreat.setClickListener { openSendGiftDialog(data, it) }

        // The safe cast yields null when the dialog is not hosted by LiveVoiceActivity, and the
        // roomId then becomes null.
        val liveRoom = context as? LiveVoiceActivity
        val coupleRoom = liveRoom?.getCoupleRoom()
        val roomId = coupleRoom?.roomId

        // With no roomId, the good and average buttons get no listener, so tapping them does
        // nothing.
        if (roomId != null) {
            mBinding.btnGood.setClickListener { submitGoodRate(data, roomId, it) }
            mBinding.btnAverage.setClickListener { submitAverageRate(data, roomId, it) }
        }
    }

    /** 根据原始图生成指定尺寸的 Drawable，用于标题图标展示。 */
    private fun createScaledDrawable(size: Int): Drawable {
        // The icon is decoded on every call and scaled with filtering to a size by size square.
        val originalBitmap = BitmapFactory.decodeResource(
            context.resources, R.mipmap.icon_partner_star
        )
        val scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, size, size, true)
        return BitmapDrawable(context.resources, scaledBitmap)
    }

    /** 关闭弹窗。 */
    private fun closeDialog(view: View) {
        dismiss()
    }

    /** 提交“好评”，成功后关闭弹窗。 */
    private fun submitGoodRate(data: WZRateAttachment, roomId: String, v: View) {
        // The room id was captured when bindData ran, not at the time of the tap.
        RateSender.postRate(data.recordId, "good", roomId) { result ->
            onGoodRated(result)
        }
    }

    /** “好评”提交的回调处理。 */
    private fun onGoodRated(result: BaseBean) {
        // On failure the dialog stays open, so the user can try again.
        if (result.successful()) dismiss() else {
            ToastUtils.showShort(result.msg)
        }
    }

    /** 提交“一般”，成功后关闭弹窗。 */
    private fun submitAverageRate(data: WZRateAttachment, roomId: String, v: View) {
        RateSender.postRate(data.recordId, "average", roomId) { result ->
            onAverageRated(result)
        }
    }

    /** “一般”提交的回调处理。 */
    private fun onAverageRated(result: BaseBean) {
        if (result.successful()) dismiss() else {
            ToastUtils.showShort(result.msg)
        }
    }

    /**
     * 打开送礼弹窗，确认后赠送礼物并提交“极好”评价。
     */
    private fun openSendGiftDialog(data: WZRateAttachment, v: View) {
        // A new gift dialog is created on each tap; its send callback continues the great flow
        // with the same data.
        val giftDialog = WZRateSendGiftDialog(context)
        giftDialog.bindGift(data)
        giftDialog.setOnSendCallback {
            onGiftSent(data)
        }
        giftDialog.showPopupWindow()
    }

    private fun onGiftSent(data: WZRateAttachment) {
        showPartnerInvite(data)
    }

    /** 在当前语音房内赠送礼物。 */
    private fun showPartnerInvite(data: WZRateAttachment) {
        val liveRoom = context as? LiveVoiceActivity
        val coupleRoom = liveRoom?.getCoupleRoom()
        val roomId = coupleRoom?.roomId

        // If there is no room, no gift is sent and no message is shown.
        if (roomId != null) {
            // The gift goes to data.getRecvGiftUserId(), and the result arrives as a GiftInfo.
            MakePartnerInviteDialog.sendGift(
                roomId,
                data.getRecvGiftUserId(),
                data.giftId, data.giftName
            ) { giftInfo -> onGiftChecked(data, roomId, giftInfo) }
        }
    }

    /**
     * 送礼结果回调：成功则提交“极好”评价，否则提示错误信息。
     */
    private fun onGiftChecked(data: WZRateAttachment, roomId: String, giftInfo: GiftInfo) {
        // The great rating depends on the gift: a failed gift only toasts its msg and posts no
        // rating.
        if (giftInfo.successful()) {
            RateSender.postRate(data.recordId, "great", roomId) { result ->
                onGreatRated(result)
            }
        } else {
            ToastUtils.showShort(giftInfo.msg)
        }
    }

    /** “极好”提交的回调处理。 */
    private fun onGreatRated(result: BaseBean) {
        if (result.successful()) dismiss() else {
            ToastUtils.showShort(result.msg)
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogWzRateBinding.bind(contentView)

        mBinding.btnClose.setClickListener { closeDialog(it) }
    }

    /**
     * Because the companion is named RateSender, the calls above read RateSender.postRate.
     */
    companion object RateSender {

        /** 统一提交评价逻辑，成功/失败都交由外层回调处理。 */
        private fun postRate(recordId: String?, type: String, roomId: String?, callback: ((BaseBean) -> Unit)?) {
            // This builds a tokened POST to wzRateUrl with record_id, rate and room_id. Results
            // are observed on the main thread, so callbacks may dismiss the dialog or show toasts
            // directly.
            RequestExtensions.getWithToken(
                ApiClient.Api.post(ApiEndpoints.Companion.wzRateUrl())
                    .add("record_id", recordId)
                    .add("rate", type)
                    .add("room_id", roomId)
            ).observeOnMain().subscribe(
                RateObserver(callback)
            )
        }

        /**
         * Both failed and success forward to the same callback, leaving each caller to branch on
         * successful(); with a null callback, the result is dropped.
         */
        private class RateObserver(private val callback: ((BaseBean) -> Unit)?) : ObjectObserver<BaseBean>() {

            override fun failed(result: BaseBean) {
                callback?.invoke(result)
            }

            override fun success(result: BaseBean) {
                callback?.invoke(result)
            }
        }
    }
}
