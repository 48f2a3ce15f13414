/*
 * Sends a greeting text (summon type, text and room id) and suspends until the server answers,
 * giving up after 30 seconds. The observer's success and failed both resume the coroutine with a
 * RequestResult whose flag tells them apart. A timeout yields a failure with code -1 built from an
 * empty JSON object, so the caller gets a RequestResult in every case and never null.
 */
package com.lannevel.porostwo.business.live.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import app.media.utils.AppUtils
import app.media.utils.RequestErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

private class ConveneGreetUpdateTextTask(
    private val summonType: String,
    private val submitText: String,
    private val roomId: String
) : suspend (CoroutineScope) -> RequestResult<BaseBean> {
    override suspend operator fun invoke(scope: CoroutineScope): RequestResult<BaseBean> {
        // failure and timeout toasts are switched off for this request
        val showToast = false
        // Declared as var because the timeout branch replaces the null with a built failure before
        // returning.
        var result: RequestResult<BaseBean>?
        val call = ApiClient.factory.request(ApiEndpoints.room.greetTextUrl())
            .addParam("summon_type", summonType)
            .addParam("text", submitText)
            .addParam("room_id", roomId).getWithToken()
        // After 30 000 ms withTimeoutOrNull cancels the suspended wait and returns null. That
        // cancellation runs RequestErrorHandler.instance, which is registered below.
        result = withTimeoutOrNull(30000) {
            suspendCancellableCoroutine<RequestResult<BaseBean>> { continuation ->
                call.subscribe(object :
                    ObjectObserver<BaseBean>() {
                    override fun success(result: BaseBean) {
                        continuation.resume(
                            RequestResult(
                                true,
                                result
                            )
                        )
                    }

                    override fun failed(result: BaseBean) {
                        AppUtils.logLazy("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                        continuation.resume(
                            RequestResult(
                                false,
                                result
                            )
                        )
                    }
                })

                continuation.invokeOnCancellation(RequestErrorHandler.instance)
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
            // The timeout result is shaped like a server failure: code -1 and the timeout text set
            // on a bean parsed from an empty JSON object. Callers can therefore read it like any
            // other failed answer.
            result = RequestResult(false, GsonUtils.fromJson("{}", BaseBean::class.java).apply {
                code = -1
                msg = "请求超时"
            })
        }
        return result
    }
}
