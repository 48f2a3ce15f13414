/*
 * Shows a paged list of invited users fetched from the invite users endpoint. onViewCreated hands
 * a PageLoadWrapper a suspend loader that bridges the observable request into a coroutine and
 * waits at most 30 seconds for a callback. onResume asks the wrapper for the first page again,
 * which only has an effect after onViewCreated has created it.
 */
package com.lannevel.porostwo.business.mine.fragment

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.FragmentInviteUsersBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.InviteUserBean
import com.lannevel.porostwo.bean.InviteUserListBean
import com.lannevel.porostwo.widgets.PageLoadWrapper
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import logging.LogUtil
import app.net.request.RequestExtensions as RequestObservables

/**
 * 邀请用户列表
 */
class InviteUsersFragment : BaseFragment<FragmentInviteUsersBinding>() {

    override fun getPageName() = "InviteUsersFragment"

    /**
     * Set in onViewCreated; before that the safe call in onResume skips loading.
     */
    private var pageLoader: PageLoadWrapper<InviteUserBean>? = null

    override fun onResume() {
        super.onResume()
        pageLoader?.loadFirstPageData()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With refresh disabled, onResume is what reloads the first page.
        binding.refreshLayout.setEnableRefresh(false)
        // page and pageSize are forwarded as request parameters, the third argument is ignored,
        // and the lambda's value is the relationList of the response.
        pageLoader = PageLoadWrapper(binding.refreshLayout, binding.listView) { page, pageSize, _ ->

            val observable = RequestObservables.toObservable(
                ApiClient.Api
                    .create(ApiEndpoints.inviteUsersUrl())
                    .param("page", page)
                    .param("page_size", pageSize)
            )
            // Always false, so no toast is shown on failure or timeout.
            val showToast = false
            // A result of null means no callback arrived within 30000 ms; the request is not
            // retried.
            var result = withTimeoutOrNull(30000L) {
                suspendCancellableCoroutine<RequestResult<InviteUserListBean>> { cont ->
                    observable.subscribe(object : ObjectObserver<InviteUserListBean>() {
                        override fun failed(result: InviteUserListBean) {
                            LogUtil.log("Observable.request") {
                                "request fail code=${result.code},msg=${result.msg}"
                            }
                            // Failure resumes the coroutine with the server's bean instead of
                            // throwing, so its relationList is returned too.
                            cont.resume(RequestResult(false, result))
                        }

                        override fun success(result: InviteUserListBean) {
                            cont.resume(RequestResult(true, result))
                        }
                    })
                    // The callback resumes cont exactly once per request, either here or in
                    // success.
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
                val bean = GsonUtils.fromJson("{}", InviteUserListBean::class.java).apply {
                    // -1 and the timeout message distinguish this locally built bean from a server
                    // reply.
                    code = -1
                    msg = "请求超时"
                }
                // After this assignment result is never null, so the final cast and relationList
                // read need no null handling.
                result = RequestResult(false, bean)
            }
            (result.data as InviteUserListBean).relationList
        }
    }

}
