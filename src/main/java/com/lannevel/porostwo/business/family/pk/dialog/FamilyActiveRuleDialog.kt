/*
 * Shows a rule title and description in a dialog. The companion show builds the dialog, stores
 * both texts in fields, then shows it; the texts reach the views only in onShowing, once
 * onViewCreated has made the binding.
 */
package com.lannevel.porostwo.business.family.pk.dialog

import android.content.Context
import android.view.View

import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyActiveRuleBinding
import com.lannevel.porostwo.base.BaseDialog

class FamilyActiveRuleDialog(context: Context) : BaseDialog(context) {
    private var ruleTitle: String? = null
    private var ruleDesc: String? = null
    lateinit var mBinding: DialogFamilyActiveRuleBinding

    init {
        setContentView(R.layout.dialog_family_active_rule)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyActiveRuleBinding.bind(contentView)
    }

    /**
     * Null texts simply leave the views empty; setting them here, not in show, avoids touching the
     * binding before it exists.
     */
    override fun onShowing() {
        super.onShowing()
        mBinding.tvTitle.text = ruleTitle
        mBinding.tvDesc.text = ruleDesc
    }

    companion object {
        fun show(context: Context, ruleTitle: String?, ruleDesc: String?) {
            val dialog = FamilyActiveRuleDialog(context)
            dialog.ruleTitle = ruleTitle
            dialog.ruleDesc = ruleDesc
            dialog.showPopupWindow()
        }
    }
}
