/*
 * Runs three suspend calls for an ID-card identity check. Precheck and create upload the card's
 * front and back images as a multipart form, and complete sends a certify ID. Each call turns the
 * callback-based ApiCall subscription into a suspension that the observer resumes. Each wait is
 * capped at 30 seconds, and a timeout becomes a failed RequestResult with code -1.
 */
package com.lannevel.porostwo.business.face.self

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import app.http.Api
import app.endpoints.ApiEndpoints
import app.http.RequestBuilder
import app.media.utils.AppUtils
import reactive.ApiCall
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.coroutines.resume

/**
 * 活体核验 ViewModel
 *
 * 负责处理：
 * 1. 预检 (Precheck)
 * 2. 创建核验 (Create)
 * 3. 完成核验 (Complete)
 */
class SelfFaceVerifyViewModel : ViewModel() {

    /**
     * 预检：上传身份证正反面照片
     */
    suspend fun precheck(scene: String, frontFile: File, backFile: File): RequestResult<SelfFacePrecheckBean> {
        val request = Api.postMultipart(
            Api.of(ApiEndpoints.selfFacePrecheckUrl()).setMultipartBody(idCardForm(frontFile, backFile, mapOf("scene" to scene)))
        )
        // withTimeoutOrNull yields null if neither callback fires within 30,000 ms, cancelling the
        // inner suspension, so the elvis branch below runs only on timeout.
        return withTimeoutOrNull(30_000) {
            suspendCancellableCoroutine<RequestResult<SelfFacePrecheckBean>> { continuation ->
                requestObservable(request, continuation)
            }
        } ?: RequestResult(false, GsonUtils.fromJson("{}", SelfFacePrecheckBean::class.java).apply {
            code = -1
            msg = "请求超时"
        })
    }

    /**
     * 创建核验：上传身份证照片及姓名、证件号
     */
    suspend fun create(scene: String, frontFile: File, backFile: File, name: String, idNo: String): RequestResult<SelfFaceCreateBean> {
        // These entries become plain text form fields next to the two images.
        val map = mapOf(
            "scene" to scene,
            "cert_name" to name,
            "cert_no" to idNo
        )
        val request = Api.postMultipart(
            Api.of(ApiEndpoints.selfFaceCreateUrl()).setMultipartBody(idCardForm(frontFile, backFile, map))
        )
        return withTimeoutOrNull(30_000) {
            suspendCancellableCoroutine<RequestResult<SelfFaceCreateBean>> { continuation ->
                requestObservable(request, continuation)
            }
        } ?: RequestResult(false, GsonUtils.fromJson("{}", SelfFaceCreateBean::class.java).apply {
            code = -1
            msg = "请求超时"
        })
    }

    /**
     * 完成核验：提交 certifyId
     */
    suspend fun complete(certifyId: String): RequestResult<SelfFaceCompleteBean> {
        // Unlike the other two calls this is not multipart: certify_id travels as a request
        // parameter.
        val request = app.net.request.RequestExtensions.getWithToken(
            Api.of(ApiEndpoints.selfFaceCompleteUrl())
                .addParam("certify_id", certifyId)
        )
        return withTimeoutOrNull(30_000) {
            suspendCancellableCoroutine<RequestResult<SelfFaceCompleteBean>> { continuation ->
                requestObservable(request, continuation)
            }
        } ?: RequestResult(false, GsonUtils.fromJson("{}", SelfFaceCompleteBean::class.java).apply {
            code = -1
            msg = "请求超时"
        })
    }

    /**
     * Example: precheck produces four parts in this order: reference (front image), back_reference
     * (back image), scene, token. Both images are labelled image/jpeg whatever the files actually
     * contain.
     */
    private fun idCardForm(front: File, back: File, map: Map<String, String>): MultipartBody {
        val imageBody = "image/jpeg".toMediaType()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("reference", front.name, front.asRequestBody(imageBody))
            .addFormDataPart("back_reference", back.name, back.asRequestBody(imageBody))
        map.forEach { (key, value) ->
            builder.addFormDataPart(key, value)
        }
        // The token is read when the form is built, so each request carries the account token
        // current at call time.
        builder.addFormDataPart("token", AccountUtil.getToken())
        return builder.build()
    }

    /**
     * 订阅请求，并以请求结果恢复挂起的协程
     */
    private inline fun <reified T : BaseBean> requestObservable(
        request: ApiCall<String>,
        continuation: kotlinx.coroutines.CancellableContinuation<RequestResult<T>>
    ) {
        // T is reified so each call site creates the observer for its concrete bean type. Both
        // callbacks resume exactly once, with the success flag set accordingly.
        request.subscribe(object : ObjectObserver<T>() {
            override fun failed(result: T) {
                AppUtils.logLazy("Observable.request") {
                    "request fail code=${result.code},msg=${result.msg}"
                }
                // A failure still returns the server's bean, so callers can read its code and msg.
                continuation.resume(RequestResult(false, result))
            }

            override fun success(result: T) {
                continuation.resume(RequestResult(true, result))
            }
        })
        continuation.invokeOnCancellation { }
    }
}
