/*
 * Shows a centered announcement popup whose only action is the confirm button, which dismisses it.
 * The layout is bound in onViewCreated, and onShowing adds nothing beyond the base behaviour.
 */
package com.lannevel.porostwo.business.live.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLightUpAnnouncelBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

@SuppressLint("NonConstantResourceId")
class LightUpAnnounceDialog(context: Context) :BaseDialog(context) {

    lateinit var binding: DialogLightUpAnnouncelBinding
    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_light_up_announcel)
    }
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogLightUpAnnouncelBinding.bind(contentView)
        // There is no other close button, so this listener is the dialog's only dismiss action.
        binding.confirmTv.setClickListener { dismiss() }
    }

    override fun onShowing() {
        super.onShowing()
    }

}
