/*
 * Publishes a feed post and uploads its images or video, turning each observable request into a
 * suspend call that gives up after 30 seconds. The upload methods send multipart forms with the
 * session token and a source_type, and return a FeedUploadResultBean. publishFeed later reads that
 * bean's urlList, cover URL and size fields to build the post, so a caller uploads first and then
 * passes the result with the matching checkedType. On timeout each method returns a bean with code
 * -1 instead of throwing, and the class keeps no state between calls.
 */
package com.lannevel.libfeed.publish

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.log
import com.lannevel.base.http.BaseBean
import com.lannevel.base.http.utils.observableWithToken
import com.lannevel.libfeed.bean.FeedUploadResultBean
import com.luck.picture.lib.entity.LocalMedia
import app.feed2.FeedUrls
import app.http.ApiClient
import app.sdk.SdkConfigHolder
import observer.ObjectObserver
import request.toObservable
import result.RequestResult as RequestResult2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.coroutines.resume

class FeedPublishViewModel : ViewModel() {

    // 发帖：30s 内无响应时返回 code = -1 的结果
    suspend fun publishFeed(
        checkedType: Int,
        contentText: String,
        uploadResult: FeedUploadResultBean?,
        channelCode: String? = null
    ): BaseBean {
        val request = ApiClient.Api.post(FeedUrls.momentUrl)

        request.addParam("text", contentText)
        // source is added only when channelCode is non-null and non-empty, so both null and ""
        // leave it out of the request.
        channelCode?.let { if (it.isNotEmpty()) request.addParam("source", it) }

        // 1 为视频，2 为图片
        if (checkedType == 1) {
            // Only the first uploaded URL is used as the video, and any further entries are
            // ignored.
            val videoUrl = uploadResult?.urlList?.firstOrNull()
            request.addParam("video_url", videoUrl)
            request.addParam("video_cover_url", uploadResult?.videoCoverUrl)
            request.addParam("width", uploadResult?.videoWidth)
            request.addParam("height", uploadResult?.videoHeight)
        }
        if (checkedType == 2) {
            // The whole URL list is sent as images; any checkedType other than 1 or 2 sends the
            // text and source only.
            request.addParam("images", uploadResult?.urlList)
        }

        val observable = observableWithToken(request)
        // With showToast fixed at false, neither toast below is shown, so callers learn about
        // failures only from the returned bean's code and msg.
        val showToast = false
        // withTimeoutOrNull cancels the suspended block after 30000 ms and yields null, which
        // selects the timeout branch below.
        var data = withTimeoutOrNull(30000L) {
            suspendCancellableCoroutine<RequestResult2<BaseBean>> { continuation ->
                observable.subscribe(object : ObjectObserver<BaseBean>() {
                    override fun onFailure(result: BaseBean) {
                        log("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                        // A failure resumes normally with the server's bean rather than throwing,
                        // so callers must check code themselves.
                        continuation.resume(RequestResult2(false, result))
                    }

                    override fun onSuccess(result: BaseBean) {
                        continuation.resume(RequestResult2(true, result))
                    }
                })
                // On timeout this only logs the cancellation.
                continuation.invokeOnCancellation {
                    log("Observable.request") { "request cancel" }
                }
            }
        }

        if (data != null) {
            if (!data.isSuccess && showToast) {
                ToastUtils.showShort(data.data.msg)
            }
        } else {
            if (showToast) {
                ToastUtils.showShort("请求超时")
            }
            // The fallback bean is created by reflection, so BaseBean needs an accessible no-arg
            // constructor; code -1 marks the timeout.
            data = RequestResult2(false, BaseBean::class.java.newInstance().apply {
                code = -1
                msg = "请求超时"
            })
        }
        // The isSuccess flag is dropped, and callers receive the bean whether the request
        // succeeded, failed or timed out.
        return data.data
    }

    // 上传图片：30s 内无响应时返回 code = -1 的结果
    suspend fun uploadImageListSync(filePathList: List<String>): FeedUploadResultBean {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        for (filePath in filePathList) {
            val file = File(filePath)
            // Each path becomes its own "files" part named after the file, so three paths give
            // three parts; an empty list sends only token and source_type.
            builder.addFormDataPart("files", file.name, file.asRequestBody("multipart/form-data".toMediaType()))
        }
        // A null token is sent as an empty field rather than being left out.
        builder.addFormDataPart("token", SdkConfigHolder.netConfig.token.orEmpty())
        builder.addFormDataPart("source_type", "img")

        val observable = ApiClient.Api.post(FeedUrls.uploadFileUrl)
            .setRequestBody(builder.build())
            .toObservable()
        val showToast = false
        // This uses the same 30-second timeout as publishFeed and falls back to a code -1 bean
        // when it returns null.
        var data = withTimeoutOrNull(30000L) {
            suspendCancellableCoroutine<RequestResult2<FeedUploadResultBean>> { continuation ->
                observable.subscribe(object : ObjectObserver<FeedUploadResultBean>() {
                    override fun onFailure(result: FeedUploadResultBean) {
                        log("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                        continuation.resume(RequestResult2(false, result))
                    }

                    override fun onSuccess(result: FeedUploadResultBean) {
                        continuation.resume(RequestResult2(true, result))
                    }
                })
                continuation.invokeOnCancellation {
                    log("Observable.request") { "request cancel" }
                }
            }
        }

        if (data != null) {
            if (!data.isSuccess && showToast) {
                ToastUtils.showShort(data.data.msg)
            }
        } else {
            if (showToast) {
                ToastUtils.showShort("请求超时")
            }
            // This needs an accessible no-arg constructor on FeedUploadResultBean, because the
            // instance is made by reflection.
            data = RequestResult2(false, FeedUploadResultBean::class.java.newInstance().apply {
                code = -1
                msg = "请求超时"
            })
        }
        return data.data
    }

    // 上传视频及封面：30s 内无响应时返回 code = -1 的结果，宽高取自所选视频
    suspend fun uploadVideoSync(media: LocalMedia, videoPath: String, videoCoverPath: String): FeedUploadResultBean {
        val fileVideo = File(videoPath)
        val fileVideoCover = File(videoCoverPath)

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // The video goes under "files" and its cover under "video_cover", the two parts the server
        // result later reports as urlList and videoCoverUrl.
        builder.addFormDataPart("files", fileVideo.name, fileVideo.asRequestBody("multipart/form-data".toMediaType()))
        builder.addFormDataPart("video_cover", fileVideoCover.name, fileVideoCover.asRequestBody("multipart/form-data".toMediaType()))
        builder.addFormDataPart("token", SdkConfigHolder.netConfig.token.orEmpty())
        builder.addFormDataPart("source_type", "video")

        val observable = ApiClient.Api.post(FeedUrls.uploadFileUrl)
            .setRequestBody(builder.build())
            .toObservable()
        val showToast = false
        var data = withTimeoutOrNull(30000L) {
            suspendCancellableCoroutine<RequestResult2<FeedUploadResultBean>> { continuation ->
                observable.subscribe(object : ObjectObserver<FeedUploadResultBean>() {
                    override fun onFailure(result: FeedUploadResultBean) {
                        log("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                        continuation.resume(RequestResult2(false, result))
                    }

                    override fun onSuccess(result: FeedUploadResultBean) {
                        continuation.resume(RequestResult2(true, result))
                    }
                })
                continuation.invokeOnCancellation {
                    log("Observable.request") { "request cancel" }
                }
            }
        }

        if (data != null) {
            if (!data.isSuccess && showToast) {
                ToastUtils.showShort(data.data.msg)
            }
        } else {
            if (showToast) {
                ToastUtils.showShort("请求超时")
            }
            data = RequestResult2(false, FeedUploadResultBean::class.java.newInstance().apply {
                code = -1
                msg = "请求超时"
            })
        }
        val uploadResultBean = data.data
        // Width and height come from the selected LocalMedia and are set even on failure or
        // timeout, ready for publishFeed to send as width and height.
        uploadResultBean.videoWidth = media.width
        uploadResultBean.videoHeight = media.height
        return uploadResultBean
    }

}
