/*
 * Daily reminder popup about teen mode for accounts whose user info has isJuvComp set.
 * showIfNeeded checks that flag and whether the stored last-show timestamp falls on today, then
 * hands a dialog built for the top activity to HomeDialogManager. onShowing stores a new
 * timestamp, so later calls on the same day return early. Each button sets dismissReason before
 * dismissing, and onDismiss reports that reason; the enter button also routes to the teen mode
 * screen with the "pop" entrance.
 */
package com.lannevel.porostwo.business.teen

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import app.media.utils.AppUtils
import com.lannevel.poros.databinding.DialogTeenModeBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.DateTimeUtils
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.HomeDialogManager
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.StatisticsUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.poros.R
import app.identity.AnalyticsTracker

class TeenModeDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogTeenModeBinding
    /**
     * Value reported by onDismiss when neither button closed the dialog.
     */
    private var dismissReason = "blank"

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setBackPressEnable(false)
        popupGravity = Gravity.CENTER
        setContentView(R.layout.dialog_teen_mode)
    }

    override fun onDismiss() {
        super.onDismiss()
        AnalyticsTracker.trackAdolescentPopClick(dismissReason)
    }

    override fun onShowing() {
        super.onShowing()
        recordShowTime()
        AnalyticsTracker.markPageStartTime()
        StatisticsUtils.trackExposure("b_adolescent_model_pop_exposure")
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = DialogTeenModeBinding.bind(contentView)
        this.binding = binding
        binding.tvEnterTeenMode.setClickListener {
            dismissReason = "adolescent"
            dismiss()
            AppRouter.routeToTeenMode("pop")
        }
        binding.tvIKnow.setClickListener {
            dismissReason = "know"
            dismiss()
        }

        // The popup neither takes focus nor requests the soft keyboard.
        popupWindow.isFocusable = false
        popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        val appName = context.getString(R.string.app_name)
        binding.tvContent.text = "为呵护未成年人健康成长，${appName}特别推出青少年模式，该模式下部分功能无法正常使用。请监护人主动选择，并设置监护密码。"
    }

    companion object {

        fun showIfNeeded() {
            val userInfo = AccountUtil.getUserInfo()
            // Missing user info counts as not flagged, so no dialog is shown.
            val isJuv = userInfo?.isJuvComp ?: false
            if (!isJuv) {
                return
            }
            // When nothing is stored, the default 0L is compared with the current time and does
            // not count as today, so the first call can proceed.
            if (DateTimeUtils.isSameDayMillis(
                    MmkvUtil.decodeLong("last_show_teen_mode_dialog_time", 0L),
                    System.currentTimeMillis()
                )
            ) {
                return
            }
            // Returns without showing anything when there is no top activity to build the dialog
            // on.
            val topActivity = AppUtils.getTopActivity() ?: return
            HomeDialogManager.showDialog(
                TeenModeDialog(topActivity)
                    .useShortLifeCycle() as BaseDialog
            )
        }

        /**
         * Called from onShowing rather than showIfNeeded, so the day is recorded only once the
         * dialog actually shows.
         */
        fun recordShowTime() {
            MmkvUtil.encode("last_show_teen_mode_dialog_time", System.currentTimeMillis())
        }
    }
}
