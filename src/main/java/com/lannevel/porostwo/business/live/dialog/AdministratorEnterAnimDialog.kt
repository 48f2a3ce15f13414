/*
 * Shows an administrator's entry notice, with message and avatar, as a queued gift-style animation
 * that slides in from the right and out to the left. Callers set message and avatarUrl before the
 * GiftAnimAbstract base calls onGiftShow, which binds them and shows the popup. A delayed task set
 * in onViewCreated closes it, and back press and outside taps do not.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogAdministratorEnterBinding
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder
import razerdp.util.animation.Direction

class AdministratorEnterAnimDialog(context: Context) : GiftAnimAbstract(context) {
    private lateinit var binding: DialogAdministratorEnterBinding
    var message: String = ""
    var avatarUrl: String = ""

    init {
        // The popup itself takes no touches, so the room underneath stays usable.
        setOutSideTouchable(true)
        setTouchable(false)
        setBackgroundColor(Color.TRANSPARENT)
        setOutSideDismiss(false)
        setBackPressEnable(false)

        setPopupGravity(Gravity.CENTER)
        hideKeyboardOnDismiss(false)
        setContentView(R.layout.dialog_administrator_enter)
    }

    override fun getGiftCoin(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Fields are copied into the views just before showing, so the latest values set by the caller
     * appear; binding must already be set by onViewCreated.
     */
    override fun onGiftShow() {
        binding.tvMsg.text = message
        binding.ivHead.loadCroppedWithPlaceholder(avatarUrl)
        showPopupWindow()
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides in from the right over 2000 ms, out to the left over 2000 ms below.
        return translationAnimation(arrayOf(Direction.RIGHT), true, 2000)
    }

    override fun onCreateDismissAnimation(): Animation {
        return translationAnimation(arrayOf(Direction.LEFT), false, 2000)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogAdministratorEnterBinding.bind(contentView)
        // Dismisses itself after 5 seconds
        ThreadUtils.runOnUiThreadDelayed({ dismissDialog() }, 5000)
    }

    /**
     * Target of the delayed task.
     */
    private fun dismissDialog() {
        dismiss()
    }
}
