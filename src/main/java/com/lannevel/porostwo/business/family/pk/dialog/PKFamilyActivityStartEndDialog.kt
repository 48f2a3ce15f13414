/*
 * Shows a centered dialog whose button counts down from 3 and then closes it; isEntering selects
 * the enter or exit image, button background and label. Showing calls startCountdown, which posts
 * a message. The main-thread handler answers it by updating the label, posting itself again after
 * 1000 ms and decrementing. Tapping the button removes pending messages and closes at once. Both
 * ways of closing reset countdown to 3 for the next show.
 */
package com.lannevel.porostwo.business.family.pk.dialog

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.PopupStartEndActivityLayoutBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class PKFamilyActivityStartEndDialog(fragment: Fragment) : BaseDialog(fragment) {
    lateinit var mBinding: PopupStartEndActivityLayoutBinding

    //3秒
    private var countdown = 3 //设置倒计时
    var isEntering = true
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback {

        // Trace: the label reads 3 at show, 3 again at 0 s, then 2, 1 and 0 at 1, 2 and 3 s; at 4
        // s countdown is -1, so it resets and dismisses.
        if (countdown >= 0) {
            updateButtonText(countdown)
            it.target.sendEmptyMessageDelayed(0, 1000)
            countdown--
        } else {
            countdown = 3
            dismiss()

        }
        true
    })

    init {
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.popup_start_end_activity_layout)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = PopupStartEndActivityLayoutBinding.bind(contentView)
        mBinding.button.setDebouncedClick {
            //取消倒计时
            handler.removeCallbacksAndMessages(null)
            countdown = 3
            dismiss()
        }

    }

    override fun onShowing() {
        super.onShowing()
        startCountdown()
    }

    fun startCountdown() {
        updateButtonText(countdown)
        mBinding.iv.setImageResource(if (isEntering) R.drawable.pk_family_start_entering_iv else R.drawable.pk_family_start_endvitiy_iv)
        mBinding.button.setBackgroundResource(if (isEntering) R.drawable.pk_family_start_entering_btn else R.drawable.pk_family_start_endvitiy_btn)
        handler.sendEmptyMessage(0)

    }

    fun updateButtonText(countdown: Int) {
        if (isEntering) {
            mBinding.button.text = "进入活动（${countdown}s）"
        } else {
            mBinding.button.text = "退出活动（${countdown}s）"
        }
    }
}
