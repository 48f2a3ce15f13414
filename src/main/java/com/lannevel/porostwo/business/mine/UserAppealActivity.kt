/*
 * Shows the appeal page for the record named by the "relate_id" Intent extra. The page loads
 * appeal info on an IO coroutine, then switches to Main to show one of three things: the appeal
 * form, a result panel, or a blocking error dialog. Both the load and the submit request turn an
 * ObjectObserver callback into a suspended result and stop waiting after 30 seconds. A successful
 * submission calls init again, so the page is rebuilt from fresh appeal info.
 */
package com.lannevel.porostwo.business.mine

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.coroutineScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityUserAppealBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.AppealInfoBean
import com.lannevel.porostwo.widgets.CommonTextDialog
import com.lannevel.porostwo.widgets.setClickListener
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import logging.printLog
import network.toObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/*
申诉主页
 */
@Router(path = "/poros/user_appeal")
class UserAppealActivity : BaseActivity<ActivityUserAppealBinding>() {
    /**
     * Reads the extra once, on first access, and caches it. It is null if the launching Intent
     * lacks the extra, and it is passed to addParams as it is.
     */
    private val relateIdLazy: Lazy<String?> = lazy {
        intent.getStringExtra("relate_id")
    }
    private val relateId: String?
        get() = relateIdLazy.value
    override fun isLightMode(): Boolean = true
    override fun getPageId(): String = "UserAppealActivity"

    override fun needTransparent(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // needTransparent returns true, so the header gets a top margin equal to the status bar
        // height.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.customHeader)
        init()
    }

    /**
     * Runs from onCreate and again after each successful submitAppeal, so it must be able to
     * redraw either layout from scratch.
     */
    private fun init() {
        // The lifecycle scope cancels this coroutine when the activity is destroyed. Network work
        // stays on IO, and views are touched only inside withContext(Dispatchers.Main).
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            val observable = ApiClient.url(ApiEndpoints.getAppealInfoUrl())
                .addParams("relate_id", relateId)
                .toObservable()
            val showToast = false
            // If neither observer callback fires within 30000 ms, the block is cancelled and
            // withTimeoutOrNull returns null, which the else branch below handles.
            val timedResult: RequestResult<AppealInfoBean>? = withTimeoutOrNull(30000L) {
                // Only one of failed or success runs per request, and either one resumes the
                // continuation with the bean and a success flag.
                suspendCancellableCoroutine<RequestResult<AppealInfoBean>> { continuation ->
                    observable.subscribe(object : ObjectObserver<AppealInfoBean>() {
                        override fun failed(result: AppealInfoBean) {
                            printLog("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                            continuation.resume(RequestResult(false, result))
                        }

                        override fun success(result: AppealInfoBean) {
                            continuation.resume(RequestResult(true, result))
                        }
                    })
                    continuation.invokeOnCancellation { }
                }
            }
            // a timeout yields a failed result with code -1
            val result = if (timedResult != null) {
                if (!timedResult.isSuccess && showToast) {
                    ToastUtils.showShort(timedResult.data.msg)
                }
                timedResult
            } else {
                if (showToast) {
                    ToastUtils.showShort("请求超时")
                }
                // Parsing "{}" gives a bean with default fields, then code and msg are set. The
                // timeout result then goes through the same successful() check as a server reply.
                RequestResult(false, GsonUtils.fromJson("{}", AppealInfoBean::class.java).apply {
                    code = -1
                    msg = "请求超时"
                })
            }
            val appealInfoBean: AppealInfoBean = result.data as AppealInfoBean
            withContext(Dispatchers.Main) {
                // appeal_status -1 means no appeal has been filed, so the form is shown. Any other
                // status, for example 0, shows the result panel.
                if (appealInfoBean.successful()) {
                    if (appealInfoBean.appeal_status == -1) {
                        mBinding.layoutStatusNone.visibility = View.VISIBLE
                        mBinding.layoutStatusResult.visibility = View.GONE
                        showAppealInfo(appealInfoBean)
                    } else {
                        //其他结果，都用同一个
                        mBinding.layoutStatusNone.visibility = View.GONE
                        mBinding.layoutStatusResult.visibility = View.VISIBLE
                        updateResultStatus(appealInfoBean)
                    }
                } else {
                    // Outside touches and the back key cannot close this dialog. Confirm is its
                    // only button, and it finishes the activity, because the page has no content
                    // to show without the info.
                    CommonTextDialog(this@UserAppealActivity).apply {
                        setOutSideTouchable(false)
                        setOutSideDismiss(false)
                        setBackPressEnable(false)
                        hideTitle()
                        setDesc(appealInfoBean.msg)
                        hideCancel()
                        setConfirmText("确定")
                        setConfirmCallback {
                            finish()
                        }
                        showPopupWindow()
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showAppealInfo(appealInfoBean: AppealInfoBean) {
        mBinding.tvAppealTitle.text = appealInfoBean.title
        mBinding.tvAppealDesc.text = appealInfoBean.desc
        mBinding.tvAppealType.text = "违规对话片段-${appealInfoBean.audit_type}"
        mBinding.tvAppealText.text = appealInfoBean.text
        // The listener captures this appealInfoBean. A later init replaces it only when status is
        // -1 again.
        mBinding.btnAppeal.setClickListener {
            val appealReason = mBinding.etAppealText.text.toString()
            // Reasons must be at least 10 characters. A 9-character reason only shows the toast,
            // and nothing is sent.
            if (appealReason.length < 10) {
                ToastUtils.showShort("申诉原因需超过10个字")
                return@setClickListener
            }
            // A non-empty cost_desc sends the submission through the confirmation dialog.
            // Otherwise the request is sent at once.
            if (!appealInfoBean.cost_desc.isNullOrEmpty()) {
                showCostDialog(appealInfoBean, appealReason)
                return@setClickListener
            }
            submitAppeal(appealReason)
        }
    }

    private fun updateResultStatus(appealInfoBean: AppealInfoBean) {
        // This choice covers every status, and any value other than 1 or 2 gets the wait icon. The
        // when below sets the icon again for 0, 1 and 2 and also sets the title.
        mBinding.ivResultIcon.setImageResource(
            when (appealInfoBean.appeal_status) {
                1 -> R.mipmap.poros_appeal_status_success_icon
                2 -> R.mipmap.poros_appeal_status_fail_icon
                else -> R.mipmap.poros_appeal_status_wait_icon
            }
        )
        // Status values outside 0 to 2 match no branch, so the title and description keep their
        // current text.
        when (appealInfoBean.appeal_status) {
            0 -> {
                mBinding.ivResultIcon.setImageResource(R.mipmap.poros_appeal_status_wait_icon)
                mBinding.tvResultTitle.text = "正在审核中"
                mBinding.tvResultDesc.text = "请耐心等待平台审核～"
            }
            1 -> {
                mBinding.ivResultIcon.setImageResource(R.mipmap.poros_appeal_status_success_icon)
                mBinding.tvResultTitle.text = "申诉成功"
            }
            2 -> {
                mBinding.ivResultIcon.setImageResource(R.mipmap.poros_appeal_status_fail_icon)
                mBinding.tvResultTitle.text = "很遗憾，申诉失败"
            }
        }
        // status_desc, when present, replaces the text set above. When it is empty the description
        // is hidden, so for status 0 with empty status_desc the waiting message set above is not
        // visible.
        if (appealInfoBean.status_desc.isNullOrEmpty()) {
            mBinding.tvResultDesc.visibility = View.GONE
        } else {
            mBinding.tvResultDesc.visibility = View.VISIBLE
            // The text is parsed as legacy-mode HTML, so markup in status_desc is rendered rather
            // than shown as text.
            mBinding.tvResultDesc.text =
                HtmlCompat.fromHtml(appealInfoBean.status_desc!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Asks the user to confirm the cost before submitting. Cancel only closes the dialog, and the
     * entered reason stays in the text field.
     */
    private fun showCostDialog(appealInfoBean: AppealInfoBean, appealReason: String) {
        CommonTextDialog(this).apply {
            hideTitle()
            setDesc(
                with(SpanUtils.with(null)) {
                    append(appealInfoBean.cost_desc ?: "").setBold()
                    // A null bond counts as 0. For example, a bond of 5 adds the red 12sp note
                    // saying the deposit is refunded if the appeal succeeds.
                    if ((appealInfoBean.bond?.toInt() ?: 0 > 0)) {
                        append("\n（申诉成功后保证金可退回）").setFontSize(12, true)
                            .setForegroundColor(Color.parseColor("#FF466A"))
                    }
                    create()
                }
            )
            setCancelText("取消")
            setConfirmText("继续申诉")
            setConfirmCallback {
                submitAppeal(appealReason)
            }
            showPopupWindow()
        }
    }


    /**
     * Uses the same callback-to-coroutine bridge and 30-second timeout as init, with BaseBean as
     * the reply type.
     */
    private fun submitAppeal(appealReason: String) {
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            val observable = ApiClient.url(ApiEndpoints.getSubmitAppealUrl())
                .addParams("relate_id", relateId)
                .addParams("appeal_reason", appealReason)
                .toObservable()
            val showToast = false
            val timedResult: RequestResult<BaseBean>? = withTimeoutOrNull(30000L) {
                suspendCancellableCoroutine<RequestResult<BaseBean>> { continuation ->
                    observable.subscribe(object : ObjectObserver<BaseBean>() {
                        override fun failed(result: BaseBean) {
                            printLog("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                            continuation.resume(RequestResult(false, result))
                        }

                        override fun success(result: BaseBean) {
                            continuation.resume(RequestResult(true, result))
                        }
                    })
                    continuation.invokeOnCancellation { }
                }
            }
            // a timeout yields a failed result with code -1
            val result = if (timedResult != null) {
                if (!timedResult.isSuccess && showToast) {
                    ToastUtils.showShort(timedResult.data.msg)
                }
                timedResult
            } else {
                if (showToast) {
                    ToastUtils.showShort("请求超时")
                }
                RequestResult(false, GsonUtils.fromJson("{}", BaseBean::class.java).apply {
                    code = -1
                    msg = "请求超时"
                })
            }
            val data = result.data
            // On success the info is reloaded through init, so the layout follows whatever status
            // the server now returns. On failure, including a timeout, data.msg is shown as a
            // toast and the form stays as it was.
            if (data.successful()) {
                init()
            } else {
                ToastUtils.showShort(data.msg)
            }
        }
    }

}
