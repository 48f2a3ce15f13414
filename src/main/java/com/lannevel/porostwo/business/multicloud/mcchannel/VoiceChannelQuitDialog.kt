/*
 * Centered popup asking the user to confirm minimizing during a game; onViewCreated binds the
 * layout and wires the buttons, and confirm runs the callback from setOnConfirm before dismissing.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.databinding.DialogVoiceChannelQuitBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class VoiceChannelQuitDialog(context: Context) : BaseDialog(context) {

    /**
     * Stays null unless setOnConfirm is called, in which case confirm only dismisses.
     */
    private var onConfirm: (() -> Unit)? = null

    private lateinit var binding: DialogVoiceChannelQuitBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(2131559120)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // binding is lateinit, so reading it before onViewCreated throws.
        binding = DialogVoiceChannelQuitBinding.bind(contentView)
        binding.tvDesc.setText("游戏进行中，确认最小化么？")
        binding.tvConfirm.setDebouncedClick {
            onConfirm?.invoke()
            dismiss()
        }
        binding.tvCancel.setDebouncedClick { dismiss() }
    }

    fun setOnConfirm(onConfirm: (() -> Unit)?) {
        this.onConfirm = onConfirm
    }

}
