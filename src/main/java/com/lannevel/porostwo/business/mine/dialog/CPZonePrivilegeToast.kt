/*
 * Shows a transparent, centered popup like a toast, with an icon and a message.
 * ToastLauncher.showResult turns an EnablePrivilegeResult into a message and an icon, then creates
 * a new popup for each call. showMessage binds the views and shows the popup, onShowing schedules
 * a close after 3 seconds, and the dismiss animation fades it out.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpZonePrivilegeToastBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.mine.viewmodel.CpPrivilegeViewModel.EnablePrivilegeResult
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class CPZonePrivilegeToast(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: DialogCpZonePrivilegeToastBinding

    init {
        // Touches outside the popup go through to the views beneath and do not dismiss it. The
        // popup closes by the timer or the back key.
        setOutSideTouchable(true)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        // Color 0 is fully transparent, so only the layout's own background is visible.
        setBackground(ColorDrawable(0))
        useShortLifeCycle()
        setContentView(R.layout.dialog_cp_zone_privilege_toast)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogCpZonePrivilegeToastBinding.bind(contentView)
    }

    fun showMessage(iconRes: Int, text: String) {
        mBinding.iconView.setImageResource(iconRes)
        mBinding.textView.text = text
        showPopupWindow()
    }

    override fun onShowing() {
        super.onShowing()
        // 3秒后自动关闭
        ThreadUtils.runOnUiThreadDelayed({
            // Skips dismissing when the popup has already closed, for example by the back key
            // within the 3 seconds.
            if (isShowing) {
                dismiss()
            }
        }, 3000)
    }

    override fun onBackPressed(): Boolean {
        dismiss()
        // Returning true consumes the back event after the popup closes.
        return true
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig()).toDismiss()
    }

    companion object ToastLauncher {
        fun showResult(context: Context, enableResult: EnablePrivilegeResult) {
            val result = enableResult.result
            val vipType = enableResult.vipType
            // A failure takes priority: it shows the result's msg, or "开通失败" when msg is null. On
            // success, forCp chooses between the CP wording and the self wording.
            val msg = when {
                !result.successful() -> result.msg ?: "开通失败"
                enableResult.forCp -> "成功为CP开通恩爱特权"
                else -> "成功开通恩爱特权"
            }
            // An unknown vipType falls back to the month icon, so the toast always has an icon.
            CPZonePrivilegeToast(context).showMessage(vipTypeResIds[vipType.type] ?: R.mipmap.icon_cp_month_toast, msg)
        }

        private val vipTypeResIds = mapOf(
                "month" to R.mipmap.icon_cp_month_toast,
                "season" to R.mipmap.icon_cp_season_toast,
                "year" to R.mipmap.icon_cp_year_toast)
    }
}
