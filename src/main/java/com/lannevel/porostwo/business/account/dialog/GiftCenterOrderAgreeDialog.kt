/*
 * Centered confirmation dialog showing a points amount, a coins amount and an HTML message, with
 * one optional callback for submit. points, coins and content must be set before showing, since
 * onShowing reads them to set visibility and text. Cancel only dismisses, because this dialog has
 * no cancel callback.
 */
package com.lannevel.porostwo.business.account.dialog

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGiftCenterOrderAgreeSubmitBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class GiftCenterOrderAgreeDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogGiftCenterOrderAgreeSubmitBinding
    var onShowingCallback: (() -> Unit)? = null
    var submitCallback: (() -> Unit)? = null
    var points: String? = null
    var coins: String? = null
    var content: String? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_gift_center_order_agree_submit)
    }

    override fun onShowing() {
        super.onShowing()
        // amounts of "0" are hidden, and their row too when both are
        mBinding.tvPoint.isVisible = "0" != points
        mBinding.tvPointName.isVisible = "0" != points
        mBinding.tvCoin1.isVisible = "0" != coins
        mBinding.tvCoin1Name.isVisible = "0" != coins
        mBinding.clCoin.isVisible = mBinding.tvPoint.isVisible || mBinding.tvCoin1.isVisible
        // The string template turns null into the text "null", so a null points value shows
        // "null积分"; "100" shows "100积分".
        mBinding.tvPoint.text = "$points" + "积分"
        mBinding.tvCoin1.text = "$coins" + "金币"
        mBinding.tvContent.text = Html.fromHtml(content)
        onShowingCallback?.invoke()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogGiftCenterOrderAgreeSubmitBinding.bind(contentView)
        // Cancel closes the dialog without notifying any caller.
        mBinding.tvCancel.setClickListener {
            dismiss()
        }
        // submitCallback runs before dismiss, so it still sees the dialog open.
        mBinding.tvSubmit.setClickListener {
            submitCallback?.invoke()
            dismiss()
        }
    }
}
