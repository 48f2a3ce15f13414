/*
 * Plays a one-shot PAG animation named "fate_box_open_anim" in a centered popup and closes it when
 * the animation ends. The popup is set with setTouchable(false), and back presses are disabled.
 * onGiftShow opens the popup, onShowing starts playback, and animListener's end event calls
 * dismiss.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFateBoxAnimBinding
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.dialog.PagAnimationLogger
import org.libpag.PAGView

class FateBoxOpenAnimDialog(context: Context) : GiftAnimAbstract(context) {

    private lateinit var binding: DialogFateBoxAnimBinding
    /**
     * Never assigned in this class, so getGiftCoin always reports 100.
     */
    private var giftCoin: Int? = null

    init {
        setOutSideTouchable(true)
        setTouchable(false)
        setBackPressEnable(false)
        hideKeyboardOnDismiss(false)
        setPopupGravity(Gravity.CENTER)

        setContentView(R.layout.dialog_fate_box_anim)
    }

    private val animListener = object : PagAnimationLogger() {
        override fun onAnimationEnd(view: PAGView) {
            super.onAnimationEnd(view)
            dismiss()
        }
    }

    private fun playAnim() {
        binding.pagAnim.visibility = View.VISIBLE
        // Removing the listener before adding it keeps a single registration across repeated
        // shows, so each end of the animation calls dismiss once.
        binding.pagAnim.removeListener(animListener)
        binding.pagAnim.addListener(animListener)
        // repeat = 1 plays the animation once, so the end event and the dismiss follow a single
        // run.
        BsSvgaAninDialog.playPag(binding.pagAnim, "fate_box_open_anim", repeat = 1)
    }

    override fun onGiftShow() {
        showPopupWindow()
    }

    override fun getGiftCoin() = giftCoin ?: 100


    override fun onShowing() {
        super.onShowing()
        playAnim()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogFateBoxAnimBinding.bind(contentView)
    }

}
