/*
 * Lets the user type an invitation code and bind it through a token-authenticated request.
 * onCreateDialog builds the layout, limits input length and wires the OK button. Empty text shows
 * a toast; otherwise the code is sent as invitation_code, and the observer either toasts the
 * server message or records the result, reports analytics and dismisses. onStart styles the window
 * and reports an exposure event.
 */
package com.lannevel.porostwo.business.setting.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.R
import com.lannevel.poros.databinding.DialogInviteCodeEditBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.widgets.MaxLengthToastFilter
import com.lannevel.porostwo.widgets.setClickListener
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.RequestExtensions
import analytics.EventReporter as Analytics
import schedulers.SchedulerProvider

class InviteCodeEditDialog : DialogFragment() {

    /**
     * The exposure event carries no parameters, while the finish-click event records the mine_page
     * entrance and the submitted code.
     */
    object Tracker {
        fun trackExposure() {
            val map = HashMap<String, String>()
            Analytics.reportEventWithParams("all_invitation_code_fill_popup_exposure", map)
        }

        fun trackEndButtonClick(invitationCode: String) {
            val map = HashMap<String, String>()
            map["entrance"] = "mine_page"
            map["click_button"] = "finish"
            map["invitation_code"] = invitationCode
            Analytics.reportEventWithParams("all_invitation_code_end_button_click", map)
        }
    }

    companion object {
        fun show(activity: FragmentActivity) {
            // A new instance is shown each call with a null tag, so it cannot later be found by
            // tag.
            InviteCodeEditDialog().show(activity.supportFragmentManager, null)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogInviteCodeEditBinding.inflate(LayoutInflater.from(activity))
        // The filter is built with a limit of 7 and a resource message, and falls back to an empty
        // message when the fragment has no activity.
        binding.inviteCodeEt.filters = arrayOf(
            MaxLengthToastFilter(
                7, activity?.getString(R.string.inputfull8tips) ?: ""
            )
        )
        binding.okBt.setClickListener {
            val s = binding.inviteCodeEt.text.toString()
            if (s.isEmpty()) {
                ToastUtils.showShort(R.string.param_null)
            } else {
                RequestExtensions.getWithToken(
                    ApiClient.factory.newRequest(ApiEndpoints.instance.inviteCodeUrl()).addParam(
                            "invitation_code", s
                        )
                ).subscribeOn(SchedulerProvider.background())
                    .subscribe(object :
                        ObjectObserver<BaseBean>() {
                        override fun failed(result: BaseBean) {
                            ToastUtils.showShort(result.msg)
                        }

                        // Success tags the invite result with the mine source, then shows the
                        // toast and reports the finish click before closing. On failure the dialog
                        // stays open so the code can be edited and resent.
                        override fun success(result: BaseBean) {
                            AppConfigManager.trackInviteResult(s, "mine")
                            ToastUtils.showShort(R.string.bindsuccess)
                            Tracker.trackEndButtonClick(s)
                            dismiss()
                        }
                    })
            }
        }
        val dialog = AlertDialog.Builder(activity)
        dialog.setView(binding.root)
        return dialog.create()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        // The width is fixed at 260 dp converted to pixels. Because this runs on every start, the
        // exposure event below is reported each time the dialog starts, not only when it is first
        // created.
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            width = SizeUtils.dp2px(260f)
        }
        Tracker.trackExposure()
    }
}
