/*
 * Wraps two activity-popup endpoints. claim turns the callback-based ObjectObserver subscription
 * into a suspending call capped at 30 seconds. reportEvent sends a report without waiting and only
 * logs failures. Both requests carry the campaign id, the content hash and the device id, which is
 * read from GlobalConfig on every access; nothing is kept between calls.
 */
package com.lannevel.porostwo.business.activitypopup

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.activitypopup.bean.ActivityPopupClaimResult
import com.lannevel.porostwo.business.activitypopup.bean.ActivityPopupData
import logging.printLog
import app.endpoints.ApiEndpoints
import http.RequestParams
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import app.cloud.log.Reporter
import network.postRequest
import kotlin.coroutines.resume

/**
 * 活动弹窗 - 领取 / 事件上报
 *
 * - [claim]：最多等待 30s；
 *   超时：自造一个 code=-1、msg="请求超时" 的 RequestResult 兜底返回
 */
object ActivityPopupApi {

    /** 设备标识，空串兜底 */
    private val deviceId: String
        get() = GlobalConfig.getInstance().getDeviceUuid().orEmpty()

    /**
     * 领取活动奖励（最多等待 30s）
     *
     * @return 返回后端原始结果 [RequestResult]；超时时返回自造的兜底结果（code=-1, msg="请求超时"），
     * 上层以 [RequestResult.isSuccess] 统一判定是否成功。
     */
    suspend fun claim(data: ActivityPopupData): RequestResult<ActivityPopupClaimResult> {
        // The request object is built here but only subscribed inside the timeout block below, so
        // the 30 seconds cover the wait for a callback.
        val request = postRequest(
            RequestParams.create(ApiEndpoints.activityPopupClaim())
                .addParam("campaign_id", data.campaignId)
                .addParam("content_hash", data.contentHash)
                .addParam("device_id", deviceId)
        )
        val showToast = false
        // withTimeoutOrNull yields null when 30000 ms pass before either callback resumes the
        // continuation. The suspended block is then cancelled, and the elvis branch below builds
        // the fallback result.
        return withTimeoutOrNull(30000L) {
            suspendCancellableCoroutine<RequestResult<ActivityPopupClaimResult>> { continuation ->
                request.subscribe(object : ObjectObserver<ActivityPopupClaimResult>() {
                    override fun success(result: ActivityPopupClaimResult) {
                        // Both callbacks wrap the observer's bean with the matching success flag.
                        // A caller therefore finds code and msg in result.data whether the call
                        // succeeded or failed.
                        continuation.resume(RequestResult(true, result))
                    }

                    override fun failed(result: ActivityPopupClaimResult) {
                        printLog("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                        continuation.resume(RequestResult(false, result))
                    }
                })
                continuation.invokeOnCancellation { }
            }
        }?.also { result ->
            // 非成功结果仅在需要提示时 Toast 后端 msg
            if (!result.isSuccess && showToast) {
                ToastUtils.showShort(result.data.msg)
            }
        } ?: run {
            if (showToast) {
                ToastUtils.showShort("请求超时")
            }
            // The fallback bean is parsed by Gson from an empty JSON object. Only code and msg are
            // set, to -1 and the timeout text; every other field keeps whatever that empty parse
            // leaves.
            RequestResult(
                false,
                GsonUtils.fromJson("{}", ActivityPopupClaimResult::class.java).apply {
                    code = -1
                    msg = "请求超时"
                }
            )
        }
    }

    /**
     * 上报事件（不关心结果，仅失败时记录日志）
     *
     * @param event 事件名
     * @param claimToken 领取 token，可为空
     * @param traceId 上报 trace id，可为空
     */
    fun reportEvent(
        data: ActivityPopupData,
        event: String,
        claimToken: String?,
        traceId: String?
    ) {
        // This call returns nothing and does not wait for the response. A null claimToken or
        // traceId is sent as an empty string. client_time is the device clock in whole seconds, so
        // 12345 ms becomes 12.
        postRequest(
            RequestParams.create(ApiEndpoints.activityPopupReport())
                .addParam("campaign_id", data.campaignId)
                .addParam("event", event)
                .addParam("claim_token", claimToken.orEmpty())
                .addParam("content_hash", data.contentHash)
                .addParam("device_id", deviceId)
                .addParam("client_time", System.currentTimeMillis() / 1000)
                .addParam("trace_id", traceId.orEmpty())
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                // 上报接口不关心业务结果
            }

            // The failure log line carries the campaign id, the event and the bean's code and
            // message text, tagged "ActivityPopup".
            override fun failed(result: BaseBean) {
                // 上报失败仅记录，不重试、不 Toast
                Reporter.log(
                    "report_event failed campaign=${data.campaignId} event=$event ${result.codeAndMsgInfo}",
                    true,
                    "ActivityPopup"
                )
            }
        })
    }
}
