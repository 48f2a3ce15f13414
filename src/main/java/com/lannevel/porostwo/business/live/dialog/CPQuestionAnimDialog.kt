/*
 * Plays the "cp_question_random" SVGA animation centred on screen as a gift-style animation,
 * starting it and showing the popup when the GiftAnimAbstract base calls onGiftShow. When the
 * animation finishes the popup closes, and dismissCallback then lets the caller react. The popup
 * takes no touches and ignores back press.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogTigerEnterBinding
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback

class CPQuestionAnimDialog(context: Context) : GiftAnimAbstract(context) {
    private lateinit var binding: DialogTigerEnterBinding
    var dismissCallback: (() -> Unit)? = null

    init {
        setOutSideTouchable(true)
        setTouchable(false)
        setBackPressEnable(false)
        hideKeyboardOnDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_tiger_enter)
    }

    /**
     * Fixed coin value of 100, against Int.MAX_VALUE in AdministratorEnterAnimDialog.
     */
    override fun getGiftCoin(): Int {
        return 100
    }

    override fun onGiftShow() {
        // Relies on binding from onViewCreated; the animation starts before the popup is shown.
        BsSvgaAninDialog.playAnimation(binding.svgaAnim, "cp_question_random")
        showPopupWindow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogTigerEnterBinding.bind(contentView)
        // Set once when the view is created, so each finished playback closes the popup and
        // reaches onDismiss.
        binding.svgaAnim.callback = object : SimpleSVGACallback(binding.svgaAnim) {
            override fun onFinished() {
                super.onFinished()
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every dismissal, whether from the animation ending or any other dismiss call.
        dismissCallback?.invoke()
    }
}
