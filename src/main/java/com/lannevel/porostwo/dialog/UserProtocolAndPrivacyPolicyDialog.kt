/*
 * Shows a centered agreement dialog that an outside tap or back press cannot close. Its text links
 * open three agreement pages in a web view. onShowing resets the close type and stamps the show
 * time. The accept and cancel buttons record their close type before dismissing, and onDismiss
 * reports the elapsed time with that type. Only accept invokes onAgreeCallback.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import analytics.EventReporter
import app.config2.UrlConfig
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogUserProtocolAndPrivacyPolicyBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener
import java.util.HashMap

class UserProtocolAndPrivacyPolicyDialog(context: Context) : BaseDialog(context) {
    lateinit var binding: DialogUserProtocolAndPrivacyPolicyBinding
    var onAgreeCallback: (() -> Unit)? = null
    /**
     * The construction-time value is replaced in onShowing, so the reported duration counts from
     * the latest showing.
     */
    private var showTimeMillis: Long = System.currentTimeMillis()
    /**
     * Stays "else" when the dialog closes by any route other than the two buttons.
     */
    private var closeType: String = "else"

    init {
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_user_protocol_and_privacy_policy)
    }

    private fun bindClickListeners() {
        binding.acceptTv.setClickListener {
            // Set before dismiss(), because onDismiss reads closeType to report the result.
            closeType = "agree"
            onAgreeCallback?.invoke()
            dismiss()
        }
        binding.cancelTv.setClickListener {
            closeType = "close"
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Milliseconds since onShowing; for example, shown at 10000 and dismissed at 13500 gives
        // 3500.
        val userAgreementExposureTime = System.currentTimeMillis() - showTimeMillis
        AgreementTracker.trackAgreementResult(userAgreementExposureTime, closeType)
    }

    override fun onShowing() {
        super.onShowing()
        closeType = "else"
        showTimeMillis = System.currentTimeMillis()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogUserProtocolAndPrivacyPolicyBinding.bind(contentView)
        bindClickListeners()
        // Parsed from a hex string into an ARGB int shared by all three link spans.
        val highlightColor: Int = ColorUtils.string2Int("#10D8C8")
        // Builds intro text followed by three clickable names joined by "和"; each setClickSpan
        // applies to the segment appended just before it and opens its page with a matching title.
        SpanUtils
            .with(binding.contentTv)
            .append(PorosApplication.instance.getString(R.string.click_agree_text))
            .append(PorosApplication.instance.getString(R.string.user_protocol))
            .setClickSpan(highlightColor, false) {
                AppRouter.routeToWebView(UrlConfig.USER_AGREEMENT, PorosApplication.instance.getString(R.string.user_protocol_title))
            }
            .append("和")
            .append(PorosApplication.instance.getString(R.string.privacy_policy))
            .setClickSpan(highlightColor, false) {
                AppRouter.routeToWebView(UrlConfig.USER_CONCEAL, PorosApplication.instance.getString(R.string.protocol_privacy_policy))
            }
            .append("和")
            .append(PorosApplication.instance.getString(R.string.user_behavior_specification))
            .setClickSpan(highlightColor, false) {
                AppRouter.routeToWebView(UrlConfig.USER_CODE_OF_CONDUCT, PorosApplication.instance.getString(R.string.user_behavior_specification_short))
            }
            .create()
    }

    // 协议弹框结果上报
    object AgreementTracker {
        // 上报协议相关数据
        fun trackAgreementResult(popExposureTime: Long, closeType: String) {
            val properties = HashMap<String, String>()
            // Sent as a decimal string, since every event value must be a String.
            properties["pop_exposure_time"] = popExposureTime.toString()
            properties["close_type"] = closeType

            EventReporter.reportEventWithParams("b_login_agreement_pop_result", properties)
        }
    }
}
