/*
 * Uploads a local image and then has the server run OCR on the uploaded URL, blocking the caller
 * until both requests finish. recognize resolves the file path, calls uploadImageSync, then passes
 * the returned image_url to serverOcrSync. Each sync helper turns a callback-based request into a
 * suspend call through an observer and suspendCancellableCoroutine, then waits for it inside
 * runBlocking with a 30-second limit. Failures and timeouts come back as beans marked
 * unsuccessful, not as exceptions.
 */
package com.lannevel.porostwo.business.ocr

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.ServerOcrResult
import com.lannevel.porostwo.bean.UploadImage
import com.lannevel.porostwo.utils.LocalMediaPathHelper
import com.luck.picture.lib.entity.LocalMedia
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import app.cloud.log.Reporter
import logging.logLazy
import reactive.ApiCall
import app.net.request.addImageWithParams
import app.net.request.getWithToken
import app.net.request.enqueue
import kotlin.coroutines.resume

object ServerOcrUtil {

    /**
     * Builds a token-carrying GET with pic_url, scene and room_id and waits for it; returns the
     * response bean whether the server reported success or not.
     */
    private fun serverOcrSync(url: String, scene: Int, roomId: String): ServerOcrResult {
        val result = runBlocking {
            // Toasts are not shown for these blocking calls
            val showToast = false
            val request = ApiClient.create(ApiEndpoints.serverOcr()).addParam("pic_url", url)
                .addParam("scene", scene)
                .addParam("room_id", roomId)
                .getWithToken()
            // withTimeoutOrNull yields null after 30000 ms instead of throwing, and that null is
            // what routes control to the else branch.
            var requestResult = withTimeoutOrNull(30000L) {
                request.awaitServerOcr()
            }
            if (requestResult != null) {
                if (!requestResult.isSuccess && showToast) {
                    ToastUtils.showShort(requestResult.data.msg)
                }
            } else {
                if (showToast) {
                    ToastUtils.showShort("请求超时")
                }
                // Timed out: fall back to an empty result marked as failed
                val bean = GsonUtils.fromJson("{}", ServerOcrResult::class.java).apply {
                    code = -1
                    msg = "请求超时"
                }
                requestResult = RequestResult(false, bean)
            }
            requestResult
        }
        // The cast holds because both the observer and the timeout branch place a ServerOcrResult
        // in data.
        return result.data as ServerOcrResult
    }

    /**
     * Posts the file at localPath as multipart with file_dir as an extra field; timeout and
     * fallback handling match serverOcrSync.
     */
    private fun uploadImageSync(localPath: String, fileDir: String): UploadImage {
        val result = runBlocking {
            // Toasts are not shown for these blocking calls
            val showToast = false
            val request = ApiClient.create(ApiEndpoints.upload()).addImageWithParams(
                path = localPath, map = mapOf("file_dir" to fileDir)
            ).postMultipart()
            var requestResult = withTimeoutOrNull(30000L) {
                request.awaitUpload()
            }
            if (requestResult != null) {
                if (!requestResult.isSuccess && showToast) {
                    ToastUtils.showShort(requestResult.data.msg)
                }
            } else {
                if (showToast) {
                    ToastUtils.showShort("请求超时")
                }
                // Timed out: fall back to an empty result marked as failed
                val bean = GsonUtils.fromJson("{}", UploadImage::class.java).apply {
                    code = -1
                    msg = "请求超时"
                }
                requestResult = RequestResult(false, bean)
            }
            requestResult
        }
        // The cast holds because UploadRequestObserver and the timeout branch both store an
        // UploadImage in data.
        return result.data as UploadImage
    }

    /**
     * Runs on the calling thread, and each step can block for up to 30 s, so one call may wait
     * about 60 s. Returns null when there is no usable path or the upload fails; a failed OCR
     * still returns its bean.
     */
    fun recognize(localMedia: LocalMedia, fileDir: String, scene: Int, roomId: String): ServerOcrResult? {
        val path = LocalMediaPathHelper.getAvailablePath(localMedia) ?: return null
        val uploadResult = uploadImageSync(path, fileDir)
        val imageUrl = uploadResult.image_url
        // Both checks are needed: a successful upload without image_url would otherwise pass a
        // null URL to the OCR request.
        if (uploadResult.successful() && imageUrl != null) {
            val ocrResult = serverOcrSync(imageUrl, scene, roomId)
            if (!ocrResult.successful()) {
                Reporter.log("WZRYRecordRecognitionUtilV2: 识别失败")
            }
            // The local path and uploaded URL are set on the result whether or not OCR succeeded.
            ocrResult.imageLocalPath = path
            ocrResult.imageUrl = imageUrl
            return ocrResult
        } else {
            Reporter.log(
                "WZRYRecordRecognitionUtilV2: 上传图片失败 code=${uploadResult.code} msg=${uploadResult.msg}"
            )
        }
        return null
    }

    /**
     * Bridges the callbacks to the suspended caller: each outcome resumes cont with the parsed
     * bean, and the boolean tells success from failure.
     */
    private class ServerOcrRequestObserver(private val cont: CancellableContinuation<RequestResult<BaseBean>>) : ObjectObserver<ServerOcrResult>() {

        override fun failed(result: ServerOcrResult) {
            logLazy("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
            cont.resume(RequestResult(false, result))
        }

        override fun success(result: ServerOcrResult) {
            cont.resume(RequestResult(true, result))
        }
    }

    private class UploadRequestObserver(private val cont: CancellableContinuation<RequestResult<BaseBean>>) : ObjectObserver<UploadImage>() {

        override fun failed(result: UploadImage) {
            logLazy("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
            cont.resume(RequestResult(false, result))
        }

        override fun success(result: UploadImage) {
            cont.resume(RequestResult(true, result))
        }
    }

    /**
     * Enqueues the request inside the suspending block, so the caller stays suspended until
     * UploadRequestObserver resumes it.
     */
    private suspend fun ApiCall<String>.awaitUpload(): RequestResult<BaseBean> =
        suspendCancellableCoroutine { cont ->
            enqueue(UploadRequestObserver(cont))
            cont.invokeOnCancellation { }
        }

    /**
     * Same bridge as awaitUpload, but parses the reply as ServerOcrResult through
     * ServerOcrRequestObserver.
     */
    private suspend fun ApiCall<String>.awaitServerOcr(): RequestResult<BaseBean> =
        suspendCancellableCoroutine { cont ->
            enqueue(ServerOcrRequestObserver(cont))
            cont.invokeOnCancellation { }
        }

}
