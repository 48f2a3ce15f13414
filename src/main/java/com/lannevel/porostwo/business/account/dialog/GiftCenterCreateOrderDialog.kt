/*
 * Centered confirmation dialog that renders the HTML string in content and offers cancel and
 * submit buttons. content must be set before the dialog is shown, because onShowing reads it then.
 * onViewCreated binds the views that onShowing later uses, and each button reports through its own
 * optional callback.
 */
package com.lannevel.porostwo.business.account.dialog

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGiftCenterCreateOrderSubmitBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class GiftCenterCreateOrderDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogGiftCenterCreateOrderSubmitBinding
    var onShowingCallback: (() -> Unit)? = null
    var submitCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
    var content:String = ""
    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_gift_center_create_order_submit)
    }

    /**
     * If mBinding has not been bound by onViewCreated before this runs, the lateinit access
     * throws.
     */
    override fun onShowing() {
        super.onShowing()
        mBinding.tvContent.text = Html.fromHtml(content)
        onShowingCallback?.invoke();
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogGiftCenterCreateOrderSubmitBinding.bind(contentView)
        // Cancel dismisses before running cancelCallback, while submit runs submitCallback before
        // dismissing.
        mBinding.tvCancel.setClickListener{
            dismiss()
            cancelCallback?.invoke()
        }
        mBinding.tvSubmit.setClickListener {
            submitCallback?.invoke()
            dismiss()
        }
    }
}
