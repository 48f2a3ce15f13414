/*
 * Shows a guide popup on a transparent background that fades in and out and is closed by its
 * tvIKnow button. The constructor configures the BaseDialog and its content layout, and
 * onViewCreated then binds that layout and wires the button.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AlphaAnimation
import com.lannevel.poros.R
import com.lannevel.poros.databinding.PopupTextChannelGuideBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick as setClickListener

class TextChannelGuidePopupWindow(context: Context) : BaseDialog(context) {

    private lateinit var binding: PopupTextChannelGuideBinding

    init {
        setTouchable(true)
        setBackgroundColor(Color.TRANSPARENT)
        // Outside taps and the back press do not dismiss it, so the tvIKnow click is the user's
        // exit.
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setContentView(R.layout.popup_text_channel_guide)
        val dismissAnimation = AlphaAnimation(1f, 0f).also { a -> a.duration = 300L }
        val showAnimation = AlphaAnimation(0f, 1f).also { a -> a.duration = 300L }
        setDismissAnimation(dismissAnimation)
        setShowAnimation(showAnimation)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // binding is lateinit, so it must not be read before this runs.
        binding = PopupTextChannelGuideBinding.bind(contentView)
        binding.tvIKnow.setClickListener { dismiss() }
    }
}
