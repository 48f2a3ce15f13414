/*
 * Shows a high-priority centered prompt asking the user to rate the app, configured from a
 * MarketScoreAttachment. bindAttachment copies award settings into ChannelMonitor's static fields,
 * fills the texts and shows the popup. onShowing reports exposure and sends a request without a
 * click type, then clears the current page. Each button reports a result and a click type before
 * dismissing. ChannelMonitor.count goes up on each show and down on each dismiss, so it counts how
 * many of these dialogs are open.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import analytics.EventReporter as Analytics
import app.endpoints.ApiEndpoints
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.im.kit.custom.MarketScoreAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogMarketScoreBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.PagesUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.ChannelMonitor
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import app.http.ApiClient
import razerdp.basepopup.BasePopupWindow
import app.net.request.send

class MarketScoreDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogMarketScoreBinding

    private val scoreHelper by lazyNone { ChannelMonitor() }
    /**
     * Sent as click_type by the confirm and cancel buttons respectively.
     */
    private val okClickType: Int = 1
    private val refuseClickType: Int = 2
    private var pageWhiteList: List<String>? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setPriority(BasePopupWindow.Priority.HIGH)

        setContentView(R.layout.dialog_market_score)
    }

    object GoodCommentTracker {

        fun reportResult(result: String) {
            Analytics.reportEventWithUser(
                "b_guide_app_good_comment_result", mapOf(
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "result" to result
                )
            )
        }

        /**
         * A null list is sent as the string "null", since toString is called on the nullable list.
         */
        fun reportExposure(pageWhiteList: List<String>?) {
            Analytics.reportEventWithParams(
                "b_guide_app_good_comment_expose", mapOf(
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "page" to PagesUtil.getCurrentPage(),
                    "page_white_list" to pageWhiteList.toString()
                )
            )
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogMarketScoreBinding.bind(contentView)
        mBinding.confirm.setClickListener {
            GoodCommentTracker.reportResult("ok")
            scoreHelper.openMarketDetail(context)
            reportClick(okClickType)
            dismiss()
        }
        mBinding.cancel.setClickListener {
            GoodCommentTracker.reportResult("refuse")
            reportClick(refuseClickType)
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        ChannelMonitor.count = ChannelMonitor.count - 1
    }

    override fun onShowing() {
        super.onShowing()
        // Order matters: both reports read PagesUtil.getCurrentPage before it is cleared below, so
        // they record the page the dialog appeared on.
        GoodCommentTracker.reportExposure(pageWhiteList)
        reportClick(null)
        ChannelMonitor.count = ChannelMonitor.count + 1
        PagesUtil.setCurrentPage("")
    }

    fun bindAttachment(attachment: MarketScoreAttachment?) {
        attachment?.let {
            // Falls back to 5, 0 and an empty string when award_info or the field is null.
            ChannelMonitor.jumpCount = (it.award_info?.leave_time_condition ?: 5)
            ChannelMonitor.storeIndex = (it.award_info?.award_coins ?: 0)
            ChannelMonitor.channel = (it.award_info?.award_desc ?: "")
            pageWhiteList = it.page_white_list

            mBinding.apply {
                // Each text falls back to a fixed built-in default when its attachment field is
                // null.
                title.text = it.popup_title ?: "去赞助求鼓励"
                content.text = it.popup_desc ?: "五星好评有机会获得5-666礼物币哟～"
                confirm.text = it.praise_desc ?: "五星好评"
                cancel.text = it.refuse_desc ?: "残忍拒绝"
            }
        }
        // Runs even for a null attachment, which shows the layout's own texts and leaves the
        // ChannelMonitor fields and pageWhiteList as they were. mBinding must already be assigned
        // by onViewCreated for the non-null path.
        showPopupWindow()
    }


    private fun reportClick(clickType: Int?) {
        ApiClient.newBuilder(ApiEndpoints.marketScoreUrl())
            .addParam("token", AccountUtil.getToken())
            .addParam("phone_brand", GlobalConfig.getInstance().getBrand())
            .addParam("page", PagesUtil.getCurrentPage())
            .addParam("page_white_list", pageWhiteList ?: "")
            .apply {
                // click_type is added only when given, so the call from onShowing sends none and
                // the server receives only the token, brand and page fields.
                clickType?.let {
                    addParam("click_type", it)
                }
            }.execute().send()
    }

}
