/*
 * Center dialog that forces an explicit choice, since outside taps and back press are disabled and
 * only accept or cancel closes it. Its body is the string resource followed by one colored,
 * clickable span for each named protocol entry from the base config, and each span opens that
 * entry's url in a web view. onShowing records when the dialog appears. Both buttons report an
 * exposure event with the close type and the elapsed milliseconds, then dismiss.
 */
package com.lannevel.porostwo.business.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCreateRoomManagementPracticesBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.ext.watchTextView as bindTextView
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter

class CreateRoomManagementPracticesDialog(context: Context) : BaseDialog(context) {

    var agreeListener: (() -> Unit)? = null
    lateinit var binding: DialogCreateRoomManagementPracticesBinding
    /**
     * Start time of the current showing, which reportAndDismiss subtracts from the current time.
     */
    private var showTimeMillis: Long = 0L

    init {
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_create_room_management_practices)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCreateRoomManagementPracticesBinding.bind(contentView)


        binding.acceptTv.setClickListener {
            // The agree callback runs before the report and dismiss, so it sees the dialog still
            // showing.
            agreeListener?.invoke()
            reportAndDismiss("agree")
        }
        binding.cancelTv.setClickListener {
            reportAndDismiss("close")
        }

        setupAgreementText()
    }

    private fun setupAgreementText() {
        val baseConfig = AppConfigManager.getBaseConfig()
        val protocolDetails = baseConfig?.protocolDetail
        val spanUtils = SpanUtils.with(binding.contentTv)
            .append(PorosApplication.context.getString(R.string.live_create_room_management_practices_content))
        // An entry with a null or empty name is skipped even if it has a url, and a null config or
        // list leaves only the static text.
        protocolDetails?.forEach { protocolDetail ->
            if (!protocolDetail.name.isNullOrEmpty()) {
                spanUtils.append(protocolDetail.name ?: "")
                    .setClickSpan(ColorUtils.string2Int("#10BCFF"), false) {
                        // A span whose url is null is still colored and clickable but does nothing
                        // when tapped.
                        protocolDetail.url?.let {
                            AppRouter.routeToWebView(it)
                        }
                    }
            }
        }
        spanUtils.bindTextView(binding.contentTv)
        spanUtils.create()
    }

    override fun onShowing() {
        super.onShowing()
        showTimeMillis = System.currentTimeMillis()
    }

    private fun reportAndDismiss(closeType: String) {
        val params = HashMap<String, String>()
        params["close_type"] = closeType
        // For example, shown at 10000 ms and closed at 12500 ms reports "2500".
        params["pop_exposure_time"] =
            (System.currentTimeMillis() - showTimeMillis).toString()
        EventReporter.reportEventWithParams(
            "pro_b_voice_room_agreement_pop_exposure",
            params
        )
        dismiss()
    }
}
