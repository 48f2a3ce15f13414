/*
 * Asks the user to confirm a make-up sign-in for one date. setSignDate writes the date into the
 * prompt. The buy button runs the confirm callback, if one is set, and then closes. The close icon
 * only closes.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.CpZoneUseSignDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class CpZoneUseSignDialog(context: Context) : BaseDialog(context) {
    init {
        setPopupGravity(Gravity.CENTER)
        useShortLifeCycle()
        setContentView(R.layout.cp_zone_use_sign_dialog)
    }

    private lateinit var mBinding: CpZoneUseSignDialogBinding
    private var onConfirmCallback: (() -> Unit)? = null

    fun setOnConfirmListener(listener: (() -> Unit)?) {
        onConfirmCallback = listener
    }

    /**
     * Needs mBinding from onViewCreated. A null date is printed as the text "null".
     */
    fun setSignDate(date: String?) {
        mBinding.tvSignDate.text = "确认补签 $date"
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = CpZoneUseSignDialogBinding.bind(contentView)

        mBinding.ivClose.setClickListener {
            dismiss()
        }

        mBinding.tvBuy.setClickListener {
            onConfirmCallback?.invoke()
            dismiss()
        }
    }
}
