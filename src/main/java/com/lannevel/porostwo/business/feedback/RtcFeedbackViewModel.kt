/*
 * Collects an RTC feedback report and sends it to the backend. One mutable FeedbackSubmitContent
 * in submitContent is filled in by the screen and by the problemId, rtcProblemId and uploadFile
 * properties before it is submitted. Each network call reports back only by posting to its own
 * MutableLiveData2, so observers get results asynchronously and possibly off the main thread.
 * startFileUpload fetches a file from CloudManager on a worker thread and uploads it with
 * OssUploader. When that upload returns a non-empty path, it stores the path in the payload and
 * calls submitFeedback itself.
 */
package com.lannevel.porostwo.business.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cloud.CloudManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FeedbackDesc
import com.lannevel.porostwo.bean.UploadImage
import com.lannevel.porostwo.utils.HeadsetUtils
import com.lannevel.porostwo.utils.OssUploader
import com.lannevel.base.ext.lazyNone
import app.endpoints.ApiEndpoints
import http.ApiClient
import livedata.MutableLiveData2
import networkstatus.NetworkStatusManager
import app.net.request.getWithToken
import app.net.request.postWithToken
import app.net.request.addImageFilesWithParams
import kotlin.concurrent.thread

/**
 * RTC feedback screen view model.
 *
 * Responsibilities:
 * - Provide selected problem ids and submit payload.
 * - Fetch feedback desc from backend strategy API.
 * - Submit report payload (desc/images/jq meta/device meta).
 * - Update AI noise setting and upload optional feedback file.
 */
class RtcFeedbackViewModel : ViewModel() {

    /**
     * The single payload instance; its fields are changed in place, so those changes do not notify
     * observers of submitContent.
     */
    val submitContent = MutableLiveData(FeedbackSubmitContent())

    val uploadImageData by lazyNone { MutableLiveData2<UploadImage>() }

    val rtcProblemIdData by lazyNone { MutableLiveData2<Int>() }

    val feedbackDescData = MutableLiveData2<FeedbackDesc>()

    val submitResultData by lazyNone { MutableLiveData2<BaseBean>() }

    val filePathData by lazyNone { MutableLiveData2<String>() }

    val uploadPathData by lazyNone { MutableLiveData2<String>() }

    val aiNoiseData by lazyNone { MutableLiveData2<Int>() }

    val aiNoiseFallbackData by lazyNone { MutableLiveData2<Int>() }

    /**
     * Collects device, network and headset info.
     */
    private fun buildDeviceInfo(): Map<String, String> {
        // If any lookup throws, the catch keeps whatever was put before it: for example, if
        // getNetworkType throws, the map holds only phone_model, phone_brand and system_version.
        val map = HashMap<String, String>()
        try {
            map["phone_model"] = GlobalConfig.getInstance().model
            map["phone_brand"] = GlobalConfig.getInstance().brand
            map["system_version"] = GlobalConfig.getInstance().osVersion
            map["network"] = NetworkUtils.getNetworkType().name
            map["is_wired_headset"] = HeadsetUtils.isWiredHeadsetConnected().toString()
            map["is_bluetooth_headset"] = HeadsetUtils.isBluetoothHeadsetConnected().toString()
            map["network_good_count"] = NetworkStatusManager.takeGoodCount().toString()
            map["network_bad_count"] = NetworkStatusManager.takePoorCount().toString()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return map
    }

    /**
     * Submit the report using the current `submitContent` snapshot.
     */
    fun submitFeedback() {
        // Precondition: submitContent must still hold a value, or the non-null assertion throws
        // before any request is built.
        val content = submitContent.value!!
        val api = ApiClient.create(ApiEndpoints.submitFeedbackUrl())
        // Device info and network type are read when this call runs, not when the screen opened,
        // so they describe the moment of submission.
        api.param("user_id", AccountUtil.getUserIdOrEmpty())
            .param("user_id_int32", AccountUtil.getUserIdInt32())
            .param("room_id", content.roomId)
            .param("rtc_room_id", content.talteTorId)
            .param("im_room_id", content.imRoomId)
            .param("biz_id", content.bizId)
            .param("user_role", content.userRole)
            .param("jq_im_platform", content.jqImPlatform)
            .param("jq_rtc_platform", content.jqRtcPlatform)
            .param("device_timestamp", content.feedbackTimestamp)
            .param("device_info", buildDeviceInfo().toMap())
            .param("net_info", NetworkUtils.getNetworkType().name)
            .param("type_id", content.problemId)
            .param("sub_type_id", content.rtcProblemId)
            .param("desc", content.desc)
            .param("imgs", content.imgList)
            .param("file_path", content.filePath)
            .postWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                // Failure and success post to the same LiveData, so observers must inspect the
                // BaseBean itself to tell the outcomes apart.
                override fun failed(t: BaseBean) {
                    submitResultData.postValue(t)
                }

                override fun success(t: BaseBean) {
                    submitResultData.postValue(t)
                }
            })
    }

    /**
     * Fetch server-driven feedback metadata for the given strategy.
     */
    fun fetchFeedbackDesc(feedbackStrategy: Int?) {
        val api = ApiClient.create(ApiEndpoints.feedbackDescUrl())
        // The strategy is passed through as given, including null.
        api.param("strategy", feedbackStrategy)
            .getWithToken()
            .subscribe(object : ObjectObserver<FeedbackDesc>() {
                // On failure only a toast is shown; feedbackDescData keeps its previous value.
                override fun failed(t: FeedbackDesc) {
                    ToastUtils.showShort(t.msg)
                }

                override fun success(t: FeedbackDesc) {
                    feedbackDescData.postValue(t)
                }
            })
    }

    /**
     * Update server-side AI noise reduction setting.
     *
     * On failure the requested value is posted to `aiNoiseFallbackData`.
     */
    fun updateAiNoiseStatus(val_: Int) {
        val api = ApiClient.create(ApiEndpoints.aiNoiseStatusUrl())
        api.param("ai_noise_status", val_)
            .postWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(t: BaseBean) {
                    ToastUtils.showShort(t.msg)
                    aiNoiseFallbackData.postValue(val_)
                }

                // Success posts the requested value rather than anything read from the response,
                // so aiNoiseData mirrors what was asked for.
                override fun success(t: BaseBean) {
                    aiNoiseData.postValue(val_)
                }
            })
    }

    /**
     * Upload the given images.
     */
    fun uploadImages(path: List<String>) {
        // All paths go in one multipart request tagged with file_dir "ugc_report".
        val params = ApiClient.create(ApiEndpoints.uploadImageUrl())
            .addImageFilesWithParams(path, mapOf("file_dir" to "ugc_report"))
            .postMultipart()
        params
            .subscribe(object : ObjectObserver<UploadImage>() {
                // As with submission, both outcomes post to the same LiveData.
                override fun failed(t: UploadImage) {
                    uploadImageData.postValue(t)
                }

                override fun success(t: UploadImage) {
                    uploadImageData.postValue(t)
                }
            })
    }

    /**
     * Uploads the feedback file on a background thread and submits the report
     * with the uploaded path once the upload succeeds.
     */
    fun startFileUpload() {
        // The CloudManager lookup and the upload start run off the caller's thread; 10 is the
        // highest Java thread priority.
        thread(priority = 10) {
            val file = CloudManager.getUploadFile()
            if (file != null) {
                // The local path is posted before the upload begins, so observers can show it
                // while the upload is in progress.
                uploadPathData.postValue(file.path)
                OssUploader.upload(Utils.getApp(), file) {
                    // The callback result is posted even when null or empty, so observers of
                    // filePathData also see failed uploads.
                    filePathData.postValue(it)
                    if (!it.isNullOrEmpty()) {
                        // Submission happens only after a non-empty uploaded path is stored, so
                        // this route never sends a report without file_path set.
                        submitContent.value?.filePath = it
                        submitFeedback()
                    }
                }
            } else {
                // With no file to upload, an empty path is posted and no report is submitted by
                // this method.
                filePathData.postValue("")
            }
        }
    }

    /**
     * These accessors read and write submitContent; a write is silently dropped if submitContent
     * holds null.
     */
    var problemId: Int?
        get() = submitContent.value?.problemId
        set(value) {
            submitContent.value?.problemId = value
        }

    var rtcProblemId: Int?
        get() = submitContent.value?.rtcProblemId
        set(value) {
            submitContent.value?.rtcProblemId = value
        }

    var uploadFile: Boolean?
        get() = submitContent.value?.uploadFile
        set(value) {
            submitContent.value?.uploadFile = value
        }

    /**
     * Mutable bean whose fields submitFeedback maps one by one to request parameters.
     */
    class FeedbackSubmitContent : BaseBean() {

        /**
         * 房间id
         */
        var roomId: String? = null

        /**
         * RTC房间id
         */
        var talteTorId: String? = null

        /**
         * IM房间id
         */
        var imRoomId: String? = null

        /**
         * 业务id
         */
        var bizId: Int? = null

        /**
         * 用户在房间身份
         */
        var userRole: Int? = null

        /**
         * Sent as jq_im_platform and jq_rtc_platform.
         */
        var jqImPlatform: Int? = null
        var jqRtcPlatform: Int? = null

        /**
         * Sent as device_timestamp.
         */
        var feedbackTimestamp: Long? = null

        /**
         * Sent as type_id and sub_type_id respectively.
         */
        var problemId: Int? = null
        var rtcProblemId: Int? = null

        var gameType: Int? = null

        var desc: String? = null

        /**
         * Starts as an empty list rather than null and is sent as imgs.
         */
        var imgList: MutableList<String> = ArrayList()

        /**
         * Defaults to false rather than null.
         */
        var uploadFile: Boolean? = false

        /**
         * Filled by startFileUpload with the uploaded path and sent as file_path.
         */
        var filePath: String? = null
        var feedbackStrategy: Int? = null
    }

}
