/*
 * Shows a centered popup that lists heat-value change records for one target user, loaded page by
 * page. When the view is created, it binds the layout and wires the close button. It then builds a
 * recycler whose rows show each record's reason, date and heat change. Finally it hands a page
 * loader to QuickPageLoadWrapper and starts the first page. The loader turns a callback-style
 * request into a suspending call with a 30-second limit, and gives back the records of whichever
 * bean results, or an empty list when there are none.
 */
package com.lannevel.porostwo.business.cpv2.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpHotHistoryBinding
import com.lannevel.poros.databinding.ItemCpHotHistoryBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CpHotValueChangeBean
import com.lannevel.porostwo.bean.CpHotValueChangeListBean
import com.lannevel.porostwo.widgets.BindingRecyclerView
import com.lannevel.porostwo.widgets.QuickPageLoadWrapper
import app.endpoints.ApiEndpoints
import app.http.Api
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import logging.LogUtil
import app.net.request.getWithToken

/**
 * targetUserId may be null and is forwarded unchanged as the target_user_id request parameter.
 */
class CpHotHistoryDialog(
    context: Context,
    private val targetUserId: String?,
) : BaseDialog(context) {

    /**
     * Assigned only in onViewCreated, so reading either lateinit field before the view exists
     * throws.
     */
    private lateinit var mBinding: DialogCpHotHistoryBinding
    private lateinit var quickRv: BindingRecyclerView<CpHotValueChangeBean, ItemCpHotHistoryBinding>

    init {
        setPopupGravity(Gravity.CENTER)
        useShortLifeCycle()
        setContentView(R.layout.dialog_cp_hot_history)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogCpHotHistoryBinding.bind(contentView)
        mBinding.ivClose.setClickListenerGuarded { dismiss() }
        quickRv = BindingRecyclerView<CpHotValueChangeBean, ItemCpHotHistoryBinding>(mBinding.rv, ItemCpHotHistoryBinding::inflate)
            .setBindBlock { binding, t, _ ->
                binding.tvHistoryTitle.text = t.reason
                binding.tvHistoryTime.text = t.date
                binding.tvChangeValue.text = t.heatChange
            }
            .apply()
        // The request pages from the last currently held item's recordId; on the first load the
        // list is empty, so last_id is sent as null.
        QuickPageLoadWrapper(mBinding.refreshLayout, quickRv) { _, size, items ->
            val observable = Api.newRequest(ApiEndpoints.cpHotHistoryUrl())
                .addParam("target_user_id", targetUserId)
                .addParam("page_size", size)
                .addParam("last_id", items.lastOrNull()?.recordId)
                .getWithToken()
            // Failure toasts are not shown for this request
            val showToast = false
            // 30000L is in milliseconds, so 30 seconds; if no callback arrives by then,
            // withTimeoutOrNull cancels the suspension and yields null, which routes into the run
            // branch below.
            val result = withTimeoutOrNull(30000L) {
                suspendCancellableCoroutine<RequestResult<BaseBean>> { continuation ->
                    observable.subscribe(object : ObjectObserver<CpHotValueChangeListBean>() {
                        override fun failed(result: CpHotValueChangeListBean) {
                            LogUtil.log("Observable.request") {
                                "request fail code=${result.code},msg=${result.msg}"
                            }
                            // A failed response still resumes normally rather than throwing, so
                            // the loader sees an unsuccessful RequestResult instead of an
                            // exception.
                            continuation.resume(RequestResult(false, result))
                        }

                        override fun success(result: CpHotValueChangeListBean) {
                            // Either callback resumes the continuation exactly once per
                            // subscription, which completes the suspension.
                            continuation.resume(RequestResult(true, result))
                        }
                    })
                    continuation.invokeOnCancellation { }
                }
            }?.also {
                if (!it.isSuccess && showToast) {
                    ToastUtils.showShort(it.data.msg)
                }
            } ?: run {
                // Timed out: continue with an empty failed result
                if (showToast) {
                    ToastUtils.showShort("\u8bf7\u6c42\u8d85\u65f6")
                }
                // Parsing "{}" builds a bean with no data, and code -1 marks it failed, so it
                // keeps the cast below valid on timeout too.
                val bean = GsonUtils.fromJson("{}", CpHotValueChangeListBean::class.java).apply {
                    code = -1
                    msg = "\u8bf7\u6c42\u8d85\u65f6"
                }
                RequestResult<BaseBean>(false, bean)
            }
            (result.data as CpHotValueChangeListBean).records ?: emptyList()
        }.loadFirstPageData()
    }
}
