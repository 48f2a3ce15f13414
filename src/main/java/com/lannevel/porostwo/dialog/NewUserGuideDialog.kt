/*
 * Shows a centred onboarding popup that outside taps and the back key cannot close, so only its
 * close button dismisses it. When shown it reports an exposure event and pulses the confirm
 * button, and the pulse is cleared on dismiss. Confirm first requires login, then passes the
 * selected index to the listener set through setOnSelectedListener and reports a click event. It
 * does not dismiss the popup itself.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogNewUserGuideBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.utils.setDebouncedClick
import analytics.EventReporter
import app.config2.EventNames
import razerdp.basepopup.BasePopupWindow

class NewUserGuideDialog(
    context: Context
) : BaseDialog(context) {

    private lateinit var binding: DialogNewUserGuideBinding

    private var onSelected: ((position: Int) -> Unit)? = null

    /**
     * Starts at 0 and is what the confirm handler passes to the listener.
     */
    private var selectedIndex = 0

    fun setOnSelectedListener(listener: ((position: Int) -> Unit)?) {
        onSelected = listener
    }

    private fun onCloseClicked(dialog: NewUserGuideDialog, view: ImageView) {
        dialog.dismiss()
    }

    private fun onConfirmClicked(dialog: NewUserGuideDialog, view: ImageView) {
        // If the user isn't logged in, the helper takes over and nothing else happens: there is no
        // listener call and no click event.
        if (LoginHelper.interceptIfNotLogin(dialog.context, "square_pop")) {
            return
        }
        dialog.onSelected?.invoke(dialog.selectedIndex)
        EventReporter.reportEventWithUser(EventNames.micRedPacketImmediatelyTalkClick, mutableMapOf<String, Any?>())
    }

    init {
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setBackPressEnable(false)
        setPriority(BasePopupWindow.Priority.NORMAL)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_new_user_guide)
    }

    override fun onDismiss() {
        super.onDismiss()
        // binding is set in onViewCreated, so this relies on the view having been created before
        // dismissal.
        binding.confirm.clearAnimation()
    }

    override fun onShowing() {
        super.onShowing()
        EventReporter.reportEventNoParams(EventNames.micRedPacketPopupExposure)
        // Scales between 100% and 90% around the view centre over 500 ms, reversing forever, which
        // gives a steady pulse until onDismiss clears it.
        val rotateAnimation = ScaleAnimation(
            1.0f, 0.9f,
            1.0f, 0.9f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 500
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.repeatMode = Animation.REVERSE
        binding.confirm.startAnimation(rotateAnimation)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogNewUserGuideBinding.bind(contentView)
        binding.apply {
            confirm.setDebouncedClick { onConfirmClicked(this@NewUserGuideDialog, it) }
            close.setDebouncedClick { onCloseClicked(this@NewUserGuideDialog, it) }
        }
    }
}
