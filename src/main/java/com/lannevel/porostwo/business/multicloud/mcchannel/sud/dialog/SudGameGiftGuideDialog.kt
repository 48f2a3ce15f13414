/*
 * Shows a one-time gift guide in the centre of the screen that only its confirm button can close.
 * The companion object holds a stored flag: shouldShow reads it and markShown clears it. Callers
 * are expected to check shouldShow before showing, and the dialog clears the flag itself when it
 * shows.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.SudGameGiftGuideDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore

class SudGameGiftGuideDialog(context: Context) : BaseDialog(context) {

    init {
        // Outside taps neither dismiss the dialog nor pass through, so tvConfirm is the only way
        // out.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.sud_game_gift_guide_dialog)
    }

    companion object {
        fun shouldShow(): Boolean {
            // Defaults to true, so the guide shows when the key has never been written.
            return KeyValueStore.decodeBool("isShowGiftGuideDialog", true)
        }

        fun markShown() {
            KeyValueStore.encode("isShowGiftGuideDialog", false)
        }
    }

    private lateinit var binding: SudGameGiftGuideDialogBinding

    /**
     * The flag is cleared on showing rather than on confirm, so the guide counts as seen even if
     * it closes some other way.
     */
    override fun onShowing() {
        super.onShowing()
        // The guide is only shown once
        markShown()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = SudGameGiftGuideDialogBinding.bind(contentView)
        binding.tvConfirm.setDebouncedClick {
            dismiss()
        }
    }
}
