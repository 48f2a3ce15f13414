/*
 * A centered popup that shows rule text supplied by the caller and closes from either its confirm
 * button or its close icon.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.databinding.DialogInviteRuleBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class InviteRuleDialog(context: Context, private val ruleText: String) : BaseDialog(context) {

    private lateinit var mBinding: DialogInviteRuleBinding

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogInviteRuleBinding.bind(contentView)
        mBinding.btnKnown.setClickListener() {
            dismiss()
        }
        mBinding.ivClose.setClickListener() {
            dismiss()
        }
        // The text is shown exactly as passed, with no formatting or localisation applied here.
        mBinding.tvDetail.text = ruleText
    }

    init {
        setPopupGravity(Gravity.CENTER)
        initLifeCycle()
        setContentView(com.dating.eyeopen.R.layout.dialog_invite_rule)
    }
}
