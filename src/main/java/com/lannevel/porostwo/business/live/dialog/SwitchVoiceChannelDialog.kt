/*
 * Asks the user to confirm switching the voice channel in a centred popup. The caller registers a
 * callback with setOnConfirmListener. Confirm closes the dialog and then runs that callback, while
 * cancel only closes it.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSwitchVoiceChannelBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class SwitchVoiceChannelDialog(ctx: Context) : BaseDialog(ctx) {

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_switch_voice_channel)
    }

    private lateinit var binding: DialogSwitchVoiceChannelBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogSwitchVoiceChannelBinding.bind(contentView)

        binding.cancelTv.setClickListener(this::onCancelClick)
        binding.confirmTv.setClickListener(this::onConfirmClick)
    }

    /**
     * Stays null until a listener is set; until then, confirm just dismisses.
     */
    private var onConfirm: (() -> Unit)? = null

    /**
     * Returns this so the setup call can be chained; a later call replaces the earlier callback.
     */
    fun setOnConfirmListener(onConfirm: () -> Unit): SwitchVoiceChannelDialog {
        this.onConfirm = onConfirm
        return this
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        // Dismiss comes first, so the popup is already closing when the callback runs.
        dismiss()
        onConfirm?.invoke()
    }
}
