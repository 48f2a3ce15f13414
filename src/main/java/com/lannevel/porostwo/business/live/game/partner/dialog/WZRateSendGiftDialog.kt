/*
 * Shows a centered, dimmed dialog with a gift icon, a tip line drawn in a yellow gradient, and a
 * send button labelled with the gift's price. bindGift fills these views from a WZRateAttachment
 * and reads mBinding, which is assigned only in onViewCreated, so it must run after that callback
 * or the lateinit access throws. Pressing the right button runs the stored send callback and then
 * dismisses the dialog, while the left button only dismisses it.
 */
package com.lannevel.porostwo.business.live.game.partner.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.Gravity
import android.view.View
import com.lannevel.base.ext.setClickListenerGuarded as setOnClickListenerGuarded
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogWzRateSendGiftBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.nim.attachmentv2.group.WZRateAttachment
import com.lannevel.porostwo.utils.loadRounded as loadUrl

class WZRateSendGiftDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: DialogWzRateSendGiftBinding
    private var onSendCallback: (() -> Unit)? = null

    init {
        popupGravity = Gravity.CENTER
        setBackgroundDimEnabled()
        setContentView(R.layout.dialog_wz_rate_send_gift)
    }

    fun setOnSendCallback(callback: (() -> Unit)?) {
        onSendCallback = callback
    }

    @SuppressLint("SetTextI18n")
    fun bindGift(data: WZRateAttachment) {
        mBinding.ivGiftIcon.loadUrl(data.giftIcon)
        mBinding.tvInfo.text = data.giftTip
        // For example, a giftPrice of 10 gives the label "赠送(10金币)".
        mBinding.btnRight.text = "赠送(${data.giftPrice}金币)"
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogWzRateSendGiftBinding.bind(contentView)
        // Apply the gradient once the view has been measured and has a width
        mBinding.tvInfo.post {
            val textView = mBinding.tvInfo
            // The gradient runs horizontally across the full measured width of the text view, and
            // CLAMP repeats the end colors past either edge.
            val shader = LinearGradient(
                0f, 0f,
                textView.width.toFloat(), 0f,
                intArrayOf(
                    Color.parseColor("#FFB60D"), // 起始色开始（黄）
                    Color.parseColor("#FFDD00"), // 起始色结束
                ),
                floatArrayOf(0f,  1f),
                Shader.TileMode.CLAMP
            )
            // A shader on the paint overrides the plain text color, and invalidate forces a redraw
            // so the gradient appears at once.
            textView.paint.shader = shader
            textView.invalidate()
        }
        mBinding.btnLeft.setOnClickListenerGuarded {
            dismiss()
        }
        mBinding.btnRight.setOnClickListenerGuarded {
            // With no callback set, the button only dismisses the dialog.
            onSendCallback?.invoke()
            dismiss()
        }
    }
}
