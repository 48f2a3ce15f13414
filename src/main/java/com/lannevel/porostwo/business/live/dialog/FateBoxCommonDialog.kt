/*
 * Shows a centered prompt with a title, a content text and two buttons, each taken from a private
 * string and hidden when that string is empty. onViewCreated binds the layout and wires both
 * clicks. onShowing then copies the strings into the views on every show, so it reads mBinding and
 * needs onViewCreated to have run first. Both buttons dismiss the dialog and call their optional
 * callback.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFateBoxCommonBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class FateBoxCommonDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: DialogFateBoxCommonBinding
    private var titleText: String = ""
    private var contentText: String = ""
    private var cancelText: String = ""
    private var submitText: String = ""
    private var submitListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_fate_box_common)
    }

    /** 取消 */
    private fun onCancelClicked(dialog: FateBoxCommonDialog, v: View) {
        dialog.dismiss()
        dialog.cancelListener?.invoke()
    }

    private fun bindClicks() {
        mBinding.tvCancel.setClickListener { onCancelClicked(this, it) }
        mBinding.tvSubmit.setClickListener { onSubmitClicked(this, it) }
    }

    /**
     * Unlike cancel, calls submitListener before dismiss().
     */
    private fun onSubmitClicked(dialog: FateBoxCommonDialog, v: View) {
        dialog.submitListener?.invoke()
        dialog.dismiss()
    }

    override fun onShowing() {
        super.onShowing()
        mBinding.run {
            tvTitle.text = titleText
            // An empty string sets GONE, so the view takes no layout space; an empty titleText
            // leaves only the content and the buttons.
            tvTitle.visibility = if (titleText.isNotEmpty()) View.VISIBLE else View.GONE
            tvContent.text = contentText
            tvContent.visibility = if (contentText.isNotEmpty()) View.VISIBLE else View.GONE
            tvSubmit.text = submitText
            tvSubmit.visibility = if (submitText.isNotEmpty()) View.VISIBLE else View.GONE
            tvCancel.text = cancelText
            tvCancel.visibility = if (cancelText.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFateBoxCommonBinding.bind(contentView)
        bindClicks()
    }


}
