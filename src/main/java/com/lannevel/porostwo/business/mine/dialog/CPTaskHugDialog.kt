/*
 * Shows a centered popup that offers a hug action, and tracks an exposure event each time it is
 * shown, chosen by the type passed in. showHug or showAttachment fill the texts and set the button
 * to 抱抱TA; a click dismisses the popup and sends a token GET to the hug endpoint. An unsuccessful
 * response opens a new instance with fail_type in result mode, whose 知道了 button only closes it. A
 * response with progress 3 posts 0 to the room view model's hug LiveData and plays the hug
 * animation.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.RoomViewModel
import app.net.request.getWithToken
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.CpHugAttachment
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpZoneHubBinding
import com.lannevel.poros.entity.CPHug
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CPHugBean
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.setDebouncedClick

class CPTaskHugDialog(
    private val type: String,
    private val hostContext: Context,
) : BaseDialog(hostContext) {

    companion object{
        const val login_type = "login_type"
        const val invite_type = "invite_type"
        const val fail_type = "fail_type"
    }

    object Tracker {
        fun trackEvent(trackType: String) {
            // LinkedHashMap keeps user_id ahead of event_time in the payload. The time is in epoch
            // milliseconds from the device clock.
            val eventMap: MutableMap<String, String> = LinkedHashMap()
            eventMap["user_id"] = AccountUtil.getUserIdOrEmpty()
            eventMap["event_time"] = System.currentTimeMillis().toString()
            EventTracker.trackEvent(trackType, eventMap)
        }
    }

    private var binding : DialogCpZoneHubBinding? = null

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_cp_zone_hub)
    }

    private fun onHugButtonClick(view: TextView)  {
        // Compares the button label: 知道了, which only showResult sets, just closes the popup;
        // anything else, such as 抱抱TA, sends the request.
        when(binding!!.tvHug.text.toString()) {
            "知道了" -> {
                dismiss()
            }
            else -> {
                requestHug()
                dismiss()
            }
        }
    }

    /**
     * 请求抱抱后台
     */
    private fun requestHug() {
        getWithToken(ApiClient.Api.request(ApiEndpoints.hugUrl()))
            .subscribe(object : ObjectObserver<CPHugBean>(){
                override fun success(result: CPHugBean) {
                    ThreadUtils.runOnUiThread {
                        if (!result.success) {
                            // Built on hostContext with fail_type, so this new dialog reports the
                            // fail exposure event when it is shown.
                            CPTaskHugDialog(fail_type, hostContext).apply {
                                showResult(result)
                                showPopupWindow()
                            }
                            return@runOnUiThread
                        }

                        if (result.progress == 3) {
                            // 抱抱
                            val viewModel = PorosApplication.instance
                                .getViewModel(RoomViewModel::class.java)
                                viewModel.hugLiveData().postValue(0)
                            BsSvgaAninDialog.showCpHug(hostContext)
                        }
                    }

                }

                override fun failed(result: CPHugBean) {
                    ToastUtils.showShort(result.msg)
                }

            })
    }

    fun showHug(hug: CPHug?) {
        val _binding = binding ?: return
        hug ?: return
        _binding.tvTitle.text = hug.title
        _binding.tvLoveValue.text = hug.text
        _binding.tvHug.text = "抱抱TA"

    }

    fun showAttachment(attachment: CpHugAttachment?) {
        val _binding = binding ?: return
        attachment ?: return
        _binding.tvTitle.text = attachment.title
        _binding.tvLoveValue.text = attachment.content
        _binding.tvHug.text = "抱抱TA"
    }

    fun showResult(data: CPHugBean) {
        val _binding = binding ?: return
        _binding.tvTitle.text = data.title
        _binding.tvLoveValue.text = data.text
        _binding.tvHug.text = "知道了"
    }


    override fun onShowing() {
        super.onShowing()
        // Unknown type values fall back to the login exposure event, the same one login_type uses.
        val trackType =  when(type) {
            login_type -> "b_cpbb_login_exposure"
            invite_type -> "b_cpbb_invite_exposure"
            fail_type -> "b_cpbb_fail_exposure"
            else -> "b_cpbb_login_exposure"
        }
        Tracker.trackEvent(trackType)
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The show methods return early while binding is null, so calls made before this line runs
        // change nothing.
        binding = DialogCpZoneHubBinding.bind(contentView)
        binding!!.tvHug.setDebouncedClick ( listener = { onHugButtonClick(it)} )
    }

}
