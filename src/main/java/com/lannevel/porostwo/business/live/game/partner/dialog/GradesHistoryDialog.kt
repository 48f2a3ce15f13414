/*
 * Bottom dialog listing paged match history with the user given by targetId. A PageLoadWrapper
 * owns paging and pull refresh, and onShowing asks it for the first page. The wrapper then calls
 * getHistoryData with the page number. That call requests 20 records and turns the callback-style
 * observable into a suspending call with a 30-second limit, so a timeout yields an empty page
 * rather than an error.
 */
package com.lannevel.porostwo.business.live.game.partner.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import app.endpoints.ApiEndpoints
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGradesHistoryBinding
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.GradesHistoryBean
import com.lannevel.porostwo.bean.HistoryItemBean
import com.lannevel.porostwo.widgets.PageLoadWrapper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import app.http.ApiClient
import app.net.request.getWithToken
import app.media.utils.RequestErrorHandler

// 成绩记录的弹窗
class GradesHistoryDialog(
    context: Context,
    private val targetId: String,
) : BaseDialog(context) {

    lateinit var mBinding: DialogGradesHistoryBinding
    /**
     * Null until onViewCreated runs initView, which is why onShowing uses a safe call.
     */
    private var pageLoader: PageLoadWrapper<HistoryItemBean>? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
        useShortLifeCycle()
        setContentView(R.layout.dialog_grades_history)
    }

    override fun onShowing() {
        super.onShowing()
        // 首屏加载
        pageLoader?.loadFirstPageData()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogGradesHistoryBinding.bind(contentView)

        // 初始化页面
        initView()

        mBinding.ivClose.setClickListenerGuarded {
            dismiss()
        }
    }

    private fun initView() {
        // Only the page argument of onLoadData is used; the loader is tied to this dialog's
        // lifecycle.
        pageLoader = PageLoadWrapper(mBinding.refreshLayout, mBinding.historyListView, 0,
            onLoadData = { page, _, _ -> getHistoryData(page) },
        ).also {
            it.setLifecycleOwner(this)
        }

        // Resource id 0 clears the empty-state image, leaving only the text.
        mBinding.historyListView.mBinding.emptyIcon.setImageResource(0)
        mBinding.historyListView.mBinding.emptyText.text = "和Ta没有开黑记录，快一起开黑吧"
    }

    // 获取历史成绩
    private suspend fun getHistoryData(page: Int): List<HistoryItemBean> {
        val request = ApiClient.Api.create(ApiEndpoints.gradesHistoryUrl())
            .param("page_num", page)
            .param("page_size", 20)
            .param("target_user_id", targetId)
        val observable = request.getWithToken()
        // 30 * 1000L is 30000 ms; if no callback resumes in time, the block returns null and the
        // continuation is cancelled, which runs RequestErrorHandler.
        val requestResult = withTimeoutOrNull(30 * 1000L) {
            suspendCancellableCoroutine {
                observable.subscribe(RequestCallback2(it))
                it.invokeOnCancellation(RequestErrorHandler)
            }
        }
        // On timeout a failed result is built from an empty JSON object with code -1, so the
        // caller still gets a GradesHistoryBean to read.
        val result = requestResult ?: run {
            if (false) {
                ToastUtils.showShort("请求超时")
            }
            RequestResult(
                false, GsonUtils.fromJson("{}", GradesHistoryBean::class.java)
                    .also {
                        it.code = -1
                        it.msg = "请求超时"
                    })
        }
        result.run {
            if (isSuccess.not() && false) {
                ToastUtils.showShort(data.msg)
            }
        }
        val resultData = result.data as GradesHistoryBean
        // Missing items become an empty list, which the wrapper receives as an empty page.
        return resultData.items ?: emptyList()
    }

}
