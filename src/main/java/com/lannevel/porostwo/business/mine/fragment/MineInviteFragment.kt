/*
 * Shows the user's invite records as a paged list. PageLoadWrapper asks the onLoadData callback
 * for each page, and the callback turns a token-authenticated GET into a suspending call with a
 * 30-second limit. Success, failure and timeout all end with the bean's relationList being
 * returned to the wrapper, so a failed or timed-out page never throws into it. The first page is
 * reloaded on every resume, which is the only refresh path because pull-to-refresh is switched
 * off.
 */
package com.lannevel.porostwo.business.mine.fragment

import android.os.Bundle
import android.view.View
import app.http.Api
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.FragmentMineInviteBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.MineInviteBean
import com.lannevel.porostwo.bean.MineInviteListBean
import com.lannevel.porostwo.widgets.PageLoadWrapper
import app.endpoints.ApiEndpoints
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import app.net.request.getWithToken
import app.media.utils.AppUtils

class MineInviteFragment : BaseFragment<FragmentMineInviteBinding>() {

    private var pageWrapper: PageLoadWrapper<MineInviteBean>? = null

    override fun getPageName(): String {
        return "MineInviteFragment"
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated runs before onResume, so the wrapper is normally set by now. Each return
        // to the screen reloads page one.
        pageWrapper?.loadFirstPageData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh is disabled; the list refreshes only through the onResume reload.
        binding.refreshLayout.setEnableRefresh(false)
        pageWrapper = PageLoadWrapper<MineInviteBean>(
            binding.refreshLayout,
            binding.listView,
            onLoadData = {
                    page: Int, pageSize: Int, _: List<MineInviteBean> ->
                // errors of this request are not shown as toasts
                val showToast = false
                val observable = getWithToken(
                    Api.create(ApiEndpoints.getMineInviteListUrl())
                        .add("page", page)
                        .add("page_size", pageSize)
                )
                // a timed-out request falls back to an empty bean with code -1
                (withTimeoutOrNull(30000L) {
                    // Bridges the observer callbacks into a suspension that resumes exactly once,
                    // with success or failure, or is abandoned when the 30-second timeout expires.
                    suspendCancellableCoroutine<RequestResult<BaseBean>> {
                        observable.subscribe(object : ObjectObserver<MineInviteListBean>() {
                            override fun failed(bean: MineInviteListBean) {
                                AppUtils.logLazy("Observable.request") {
                                    "request fail code=${bean.code},msg=${bean.msg}"
                                }
                                // Failure resumes with a false result rather than an exception, so
                                // the callback still falls through to read relationList from the
                                // server's bean.
                                it.resume(RequestResult(false, bean))
                            }

                            override fun success(bean: MineInviteListBean) {
                                it.resume(RequestResult(true, bean))
                            }
                        })
                        it.invokeOnCancellation { }
                    }
                }?.also {
                    // A failed but non-timed-out result keeps the server's message, shown only
                    // when showToast is true.
                    if (!it.isSuccess && showToast) ToastUtils.showShort(it.data.msg)
                } ?: run {
                    if (showToast) ToastUtils.showShort("请求超时")
                    // Builds the fallback bean from an empty JSON object, so every field except
                    // code and msg keeps whatever Gson gives an empty object.
                    GsonUtils.fromJson("{}", MineInviteListBean::class.java).apply {
                        this.code = -1
                        this.msg = "请求超时"
                    }.let {
                        RequestResult(false, it)
                    }
                }).let {
                    (it.data as MineInviteListBean).relationList
                }
            }
        )
    }
}
