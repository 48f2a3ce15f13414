/*
 * Sends token-authenticated GET requests with a dispatch_id to the grab, dispatch query and
 * cancel-dispatch endpoints, and observes each response through observeOnMain. Every call builds
 * its request, adds the single dispatch_id parameter and subscribes a private observer. That
 * observer turns the ObjectObserver success or failed callback into a plain Kotlin callback. The
 * object keeps no state, so the calls can be made in any order.
 */
package com.lannevel.porostwo.business.live.tencent

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.utils.observeOnMain

/**
 * dispatch_id 相关请求
 */
object HostGrabRepository {

    /**
     * Passes true on success and false on failure, along with the response code and the response
     * itself.
     */
    fun grabHost(dispatchId: String, callback: (Boolean, Int, HostGrabResp?) -> Unit) {
        getWithToken(
            ApiClient.create<HostGrabResp>(ApiEndpoints.getGrabUrl())
                .param("dispatch_id", dispatchId)
        )
            .observeOnMain()
            .subscribe(HostGrabCallback(callback))
    }

    /**
     * 获取结果
     */
    fun queryDispatch(dispatchId: String, callback: ((Boolean) -> Unit)? = null) {
        getWithToken(
            ApiClient.create<BaseBean>(ApiEndpoints.getDispatchUrl())
                .param("dispatch_id", dispatchId)
        )
            .observeOnMain()
            .subscribe(DispatchResultCallback(callback))
    }

    /**
     * 取消调度
     */
    fun cancelDispatch(dispatchId: String) {
        // Subscribes with a null callback, so the outcome of the cancel is dropped.
        getWithToken(
            ApiClient.create<BaseBean>(ApiEndpoints.cancelDispatchUrl())
                .param("dispatch_id", dispatchId)
        )
            .observeOnMain()
            .subscribe(DispatchResultCallback(null))
    }

    private class HostGrabCallback(private val callback: (Boolean, Int, HostGrabResp?) -> Unit) : ObjectObserver<HostGrabResp>() {
        override fun failed(result: HostGrabResp) {
            callback.invoke(false, result.code, result)
        }

        override fun success(result: HostGrabResp) {
            callback.invoke(true, result.code, result)
        }
    }

    /**
     * Reduces the response to a success flag; when the callback is null, the result is ignored.
     */
    private class DispatchResultCallback(private val callback: ((Boolean) -> Unit)?) : ObjectObserver<BaseBean>() {
        override fun failed(result: BaseBean) {
            callback?.invoke(false)
        }

        override fun success(result: BaseBean) {
            callback?.invoke(true)
        }
    }
}
