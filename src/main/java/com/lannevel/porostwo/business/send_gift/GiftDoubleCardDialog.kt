/*
 * Shows the double card as a centered popup. On construction it inflates its layout, wires the
 * cancel and confirm buttons, and asks the send-gift view model for the heat-double status that
 * fills its text and icon. Confirm runs the registered callback before dismissing, while cancel
 * only dismisses.
 */
package com.lannevel.porostwo.business.send_gift

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.lannevel.poros.databinding.DialogPorosDoubleCardBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.HeatDoubleStatusBean
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setDebouncedClick
import gift.send.SendGiftViewModel

class GiftDoubleCardDialog(
    context: Context
) : BaseDialog(context) {

    private val binding =
        DialogPorosDoubleCardBinding.inflate(LayoutInflater.from(context))

    private var confirmListener: () -> Unit = {}
    /**
     * Created lazily on first access, which happens during init when setupListeners calls
     * observeData.
     */
    val viewModel: SendGiftViewModel by lazy(::provideViewModel)


    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.CENTER)
        setOutSideTouchable(true)

        setupListeners()

    }

    private fun observeData() {
        viewModel.loadHeatDoubleStatus {
            bindStatus(it)
        }
    }

    /**
     * Each field is overwritten only when its value is non-empty, so the layout defaults stay for
     * a missing tip, hint or icon. The tip is rendered as HTML through HtmlUtils.
     */
    private fun bindStatus(status: HeatDoubleStatusBean) {
        val tip = status.tip
        if (!tip.isNullOrEmpty()) {
            binding.tvContent.text = HtmlUtils.toSpanned(status.tip)
        }

        val hint = status.hint
        if (!hint.isNullOrEmpty()) {
            binding.tvHint.text = status.hint
        }

        val icon = status.icon
        if (!icon.isNullOrEmpty()) {
            binding.ivTitleIcon.loadImage(status.icon)
        }
    }


    private fun setupListeners() {
        binding.btnCancel.setDebouncedClick {
            dismiss()
        }

        binding.btnConfirm.setDebouncedClick {
            confirmListener.invoke()
            dismiss()
        }

        observeData()

    }

    /**
     * Replaces any earlier listener. If it is never called, confirm only dismisses the dialog.
     */
    fun setConfirmListener(l: () -> Unit) {
        confirmListener = l
    }

    private fun provideViewModel() =
        this@GiftDoubleCardDialog.createViewModel(SendGiftViewModel::class.java)


}
