/*
 * Shows a transparent guide popup that fades in and out over 300 ms, with outside dismissal and
 * back press turned off through the base class settings. The layout is set in the constructor, and
 * onViewCreated binds that same layout to wire the close button.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.lannevel.poros.R
import com.lannevel.poros.databinding.PopupVoiceChannelGuideBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class CollapseGuidePopupWindow(context: Context) : BaseDialog(context) {
    private lateinit var binding: PopupVoiceChannelGuideBinding

    init {
        setTouchable(true)
        setBackgroundColor(Color.TRANSPARENT)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setContentView(R.layout.popup_voice_channel_guide)
        val dismissAnim: Animation = AlphaAnimation(1f, 0f)
        dismissAnim.duration = 300
        setDismissAnimation(dismissAnim)

        val showAnim: Animation = AlphaAnimation(0f, 1f)
        showAnim.duration = 300
        setShowAnimation(showAnim)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopupVoiceChannelGuideBinding.bind(contentView)
        // The debounced click on tvIKnow is the only dismiss call in this class.
        binding.tvIKnow.setDebouncedClick {
            dismiss()
        }
    }
}
