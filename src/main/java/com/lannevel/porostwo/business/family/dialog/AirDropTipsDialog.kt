/*
 * Shows a bottom popup with airdrop instructions and a close icon. When dismissed, it opens a new
 * AirDropDialog with the same airdropType, so the two dialogs hand off to each other.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogAirDropDescBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class AirDropTipsDialog(context:Context) : BaseDialog(context) {
    lateinit var binding: DialogAirDropDescBinding

    private var airdropType:String?=null

    init {
        setContentView(R.layout.dialog_air_drop_desc)
        setPopupGravity(Gravity.BOTTOM)
    }

    /**
     * Returns this for chaining, and the value is only carried back to AirDropDialog.
     */
    fun setAirdropType(type:String?):AirDropTipsDialog{
        airdropType = type
        return this
    }

    /**
     * Runs on dismissal, not only via the close icon, so the airdrop dialog always reappears after
     * the tips close.
     */
    override fun onDismiss() {
        AirDropDialog(context).setAirdropType(airdropType).showPopupWindow()
        super.onDismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogAirDropDescBinding.bind(contentView)
        binding.ivClose.setClickListener {
            dismiss()
        }
    }
}
