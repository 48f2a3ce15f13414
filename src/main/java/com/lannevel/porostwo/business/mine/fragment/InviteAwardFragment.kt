/*
 * Shows a paged list of invite award entries fetched from the invite award endpoint. onViewCreated
 * wraps the refresh layout and list view in a PageLoadWrapper and gives it a suspend loader that
 * turns the observable request into a coroutine capped at 30 seconds. onResume reloads the first
 * page each time the fragment resumes, once onViewCreated has set pageLoader.
 */
package com.lannevel.porostwo.business.mine.fragment

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.FragmentInviteAwardBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.InviteAwardBean
import com.lannevel.porostwo.bean.InviteAwardListBean
import com.lannevel.porostwo.widgets.PageLoadWrapper
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import logging.LogUtil
import app.net.request.RequestExtensions as RequestObservables

/**
 * 邀请收益列表
 */
class InviteAwardFragment : BaseFragment<FragmentInviteAwardBinding>() {

    override fun getPageName() = "InviteAwardFragment"

    /**
     * Null until onViewCreated runs, so the safe call in onResume does nothing before the view
     * exists.
     */
    private var pageLoader: PageLoadWrapper<InviteAwardBean>? = null

    override fun onResume() {
        super.onResume()
        pageLoader?.loadFirstPageData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is off, so the first page is reloaded only through onResume.
        binding.refreshLayout.setEnableRefresh(false)
        // The loader sends page and pageSize as request parameters and returns the list from that
        // page's response; its third argument is unused.
        pageLoader = PageLoadWrapper(binding.refreshLayout, binding.listView) { page, pageSize, _ ->

            val observable = RequestObservables.toObservable(
                ApiClient.Api
                    .create(ApiEndpoints.inviteAwardUrl())
                    .param("page", page)
                    .param("page_size", pageSize)
            )
            // Fixed at false, so neither toast below is shown and failures reach the caller only
            // through the returned list.
            val showToast = false
            // If neither callback fires within 30000 ms (30 s), withTimeoutOrNull cancels the wait
            // and returns null rather than throwing.
            var result = withTimeoutOrNull(30000L) {
                suspendCancellableCoroutine<RequestResult<InviteAwardListBean>> { cont ->
                    observable.subscribe(object : ObjectObserver<InviteAwardListBean>() {
                        override fun failed(result: InviteAwardListBean) {
                            LogUtil.log("Observable.request") {
                                "request fail code=${result.code},msg=${result.msg}"
                            }
                            // A failed response still resumes with its bean, so the last line
                            // returns that bean's list just as it would on success.
                            cont.resume(RequestResult(false, result))
                        }

                        override fun success(result: InviteAwardListBean) {
                            cont.resume(RequestResult(true, result))
                        }
                    })
                    cont.invokeOnCancellation { }
                }
            }
            if (result != null) {
                if (!result.isSuccess && showToast) {
                    ToastUtils.showShort(result.data.msg)
                }
            } else {
                if (showToast) {
                    ToastUtils.showShort("请求超时")
                }
                // on timeout fall back to an empty failed result
                val bean = GsonUtils.fromJson("{}", InviteAwardListBean::class.java).apply {
                    // Code -1 with the timeout message marks a result that was built locally
                    // rather than received from the server.
                    code = -1
                    msg = "请求超时"
                }
                // Replacing null here lets the last line read data without a null check; the bean
                // parsed from an empty JSON object supplies its default list.
                result = RequestResult(false, bean)
            }
            (result.data as InviteAwardListBean).list
        }
    }

}
