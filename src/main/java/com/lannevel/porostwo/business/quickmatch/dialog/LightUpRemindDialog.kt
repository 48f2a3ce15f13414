/*
 * Asks the user to confirm lighting up or adding a friend. The label depends on the Type, the
 * round setting and coinAmount. A countdown in tvTimer closes the dialog when it reaches zero.
 * Confirm dismisses and then runs lightUpCallback, while cancel and the countdown only dismiss.
 * The timer is started in onShowing and cancelled in onDismiss.
 */
package com.lannevel.porostwo.business.quickmatch.dialog

import android.content.Context
import android.view.Gravity
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogQuickMatchLightUpBinding
import com.lannevel.porostwo.base.BaseBindingDialog
import com.lannevel.porostwo.business.quickmatch.QuickMatchRoundManger
import com.lannevel.porostwo.utils.parseIntOrZero
import com.lannevel.porostwo.utils.setDebouncedClick
import app.media.utils.AppUtils.getViewModel
import com.lannevel.base.ext.lazyNone
import countdown.CountdownTimer
import quickmatch.RoomViewModel

/**
 * 点亮/加好友二次确认弹窗。
 */
class LightUpRemindDialog(
    context: Context,
    private val type: Type,
    private val friendName: String?,
    private val countdownSeconds: Int,
    private val coinAmount: String?,
    private val lightUpCallback: () -> Unit
) : BaseBindingDialog<DialogQuickMatchLightUpBinding>(context) {

    /**
     * Each type pairs the string used when rounds are off (freeTextRes) with the string formatted
     * with coinAmount when rounds are on (coinTextRes).
     */
    enum class Type(val freeTextRes: Int, val coinTextRes: Int) {
        LightUp(R.string.quick_match_light_up_free, R.string.quick_match_light_up_coin),
        AddFriend(R.string.quick_match_free_send_contact, R.string.quick_match_diamond_send_contact_suffix)
    }

    private val service by lazyNone { context.getViewModel(RoomViewModel::class.java) }

    private val timer by lazyNone {
        CountdownTimer(binding.tvTimer)
    }

    override fun onPreInit() {
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(false)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
    }

    override fun shouldDisableFocus(): Boolean = true

    override fun onDismiss() {
        super.onDismiss()
        timer.cancel()
    }

    override fun onShowing() {
        super.onShowing()
        binding.tvLightUp.text = if (QuickMatchRoundManger.isRoundEnabled()) {
            // A LightUp whose coinAmount parses to 0 or less gets the fixed light_up_diamond text
            // instead. For example, LightUp with "0" takes that branch, and LightUp with "30"
            // formats the coin string with "30". AddFriend always formats its coin string with
            // coinAmount.
            if (coinAmount.parseIntOrZero() <= 0 && type == Type.LightUp) {
                context.getString(R.string.quick_match_light_up_diamond)
            } else {
                context.getString(type.coinTextRes, coinAmount)
            }
        } else {
            context.getString(type.freeTextRes)
        }
        binding.tvTitle.text = context.getString(R.string.quick3_makeup_current_user, friendName)
        timer.startCountdown(countdownSeconds) { left ->
            if (left <= 0) {
                dismiss()
            }
        }
        binding.tvLightUp.setDebouncedClick {
            dismiss()
            lightUpCallback.invoke()
        }
        binding.tvCancel.setDebouncedClick { dismiss() }
    }
}
