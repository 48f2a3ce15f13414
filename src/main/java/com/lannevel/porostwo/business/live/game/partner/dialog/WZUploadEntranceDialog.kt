/*
 * Shows a bottom-anchored dialog whose button requests storage permission and opens a single-image
 * picker, then hands the chosen image path to one of two companion upload flows. Each flow runs on
 * the activity's lifecycleScope on the IO dispatcher: it uploads the image as multipart, posts the
 * returned image URL to the record endpoint, and on success opens WZRecordDetailDialog with the
 * returned record. The room flow reads the room and partner from a LiveVoiceActivity and sends
 * taskType, while the no-room flow sends only the explicit targetUserId. Both show the activity's
 * loading indicator first and hide it on the main thread on every exit.
 */
package com.lannevel.porostwo.business.live.game.partner.dialog

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogWzUploadEntranceBinding
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ResultObserver
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.UploadImage
import com.lannevel.porostwo.bean.WZUploadBean
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.utils.PermissionHelper
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import image.GlideImageEngine
import logging.logLazy as logError
import app.net.request.addImageWithParams
import app.net.request.postWithToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * targetUserId decides which upload flow runs once an image is picked; when it is null or empty,
 * the room flow is used.
 */
class WZUploadEntranceDialog(
    context: Context,
    private val targetUserId: String? = null
) : BaseDialog(context) {

    /**
     * Bound in onViewCreated, so it must not be read before the content view is created.
     */
    private lateinit var mBinding: DialogWzUploadEntranceBinding
    /**
     * Only the room flow sends this value, as task_type; the no-room request leaves it out.
     */
    private var taskType: Int? = null

    /**
     * Applied to the picker's windows so the gallery slides in from the bottom and back out,
     * matching this dialog's gravity.
     */
    private val animationStyle = PictureWindowAnimationStyle().apply {
        ofAllAnimation(R.anim.anim_in_from_bottom, R.anim.anim_out_to_bottom)
    }

    /**
     * The layout is set here, so onViewCreated receives this view and binds it with
     * DialogWzUploadEntranceBinding.
     */
    init {
        setPopupGravity(Gravity.BOTTOM)
        useShortLifeCycle()
        setContentView(R.layout.dialog_wz_upload_entrance)
    }

    /**
     * Must be called before the button is tapped, since taskType is read only when the picker
     * returns a result.
     */
    fun setTaskType(taskType: Int?) { this.taskType = taskType }
    fun getTaskType(): Int? = taskType
    fun getTargetUserId(): String? = targetUserId

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogWzUploadEntranceBinding.bind(contentView)
        // The cast assumes the dialog was built with a BaseActivity context; that activity is kept
        // so the upload flow can use its lifecycleScope and loading indicator.
        val activity = context as BaseActivity<*>
        //去战绩统计
        mBinding.btnUpload.setClickListenerGuarded {
            // The gallery opens only from the permission callback, so it does not appear before
            // permission has been granted.
            PermissionHelper.requestStoragePermissions(context as FragmentActivity) {
                openGallery(activity)
            }
        }

    }

    private fun openGallery(activity: BaseActivity<*>) {
        // The picker allows one image with no cropping, and 1105 is passed to forResult as its
        // request code.
        PictureSelector.create(context)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .isEnableCrop(false) // 是否裁剪
            .isAndroidQTransform(true) // 是否需要处理Android Q 拷贝至应用沙盒的操作
            .imageEngine(GlideImageEngine.getInstance()) // 外部传入图片加载引擎，必传项
            .setPictureWindowAnimationStyle(animationStyle)
            .forResult(1105, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // A null list or an empty selection ends the flow without any upload.
                    if (result == null) return
                    val localMedia = result.firstOrNull()?: return
                    // Above API 28 the sandbox copy made by isAndroidQTransform is used; otherwise
                    // the original path is used, and a null path returns early.
                    val filePath = if (Build.VERSION.SDK_INT > 28) localMedia.androidQToPath else localMedia.path ?: return
                    // Covers a null or empty androidQToPath, which the elvis on the previous line
                    // does not check.
                    if (filePath.isNullOrEmpty()) return
                    // Picks the flow. With a target user id in a non-voice activity, for example
                    // "123" in a plain BaseActivity, the no-room flow runs; an empty id, or any
                    // LiveVoiceActivity, takes the room flow.
                    if (targetUserId.isNullOrEmpty() || activity is LiveVoiceActivity){
                        uploadWzResult(activity as LiveVoiceActivity,filePath,taskType)
                    }else{
                        uploadWzResultNoRoom(activity,targetUserId,filePath)
                    }
                }

                override fun onCancel() {}
            })
        // This runs straight after the picker is launched, not after a result. The callback
        // captures activity rather than this dialog, so the upload still has a scope after
        // dismissal.
        dismiss()
    }

    companion object {
        /**
         * Sends the room and partner ids taken from activity.coupleRoom together with taskType,
         * and shows the result through WZRecordDetailDialog.showRecord.
         */
        fun uploadWzResult(activity: LiveVoiceActivity,path:String,taskType: Int?) {
            activity.showLoading()
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val uploadRequest =
                    ApiClient.Api.create(ApiEndpoints.uploadUrl()).addImageWithParams(
                        path, mapOf("file_dir" to "team_result")
                    ).postMultipart()

                val showUploadToast = false
                // Turns the callback-based subscribe into a suspending call. A failed or
                // successful callback resumes with a RequestResult, and if neither arrives within
                // 30 seconds the block returns null.
                var uploadResult = withTimeoutOrNull(30_000L) {
                    suspendCancellableCoroutine<RequestResult<UploadImage>> { continuation ->
                        uploadRequest.subscribe(object : ResultObserver<UploadImage>() {
                            override fun failed(result: UploadImage) {
                                logError("Observable.request") {
                                    "request fail code=${result.code},msg=${result.msg}"
                                }
                                // The failure body is kept, not thrown, so the later check can
                                // show its message.
                                continuation.resume(RequestResult(false, result))
                            }

                            override fun success(result: UploadImage) {
                                continuation.resume(RequestResult(true, result))
                            }
                        })
                        continuation.invokeOnCancellation { }
                    }
                }
                // The toast flags are false, so these branches show nothing; the only feedback
                // comes from the checks that follow.
                if (uploadResult != null) {
                    if (!uploadResult.isSuccess && showUploadToast) {
                        ToastUtils.showShort(uploadResult.data.msg)
                    }
                } else {
                    if (showUploadToast) {
                        ToastUtils.showShort("请求超时")
                    }
                    // A timeout is replaced by a bean parsed from an empty JSON object with code
                    // -1 and a timeout message, so it takes the same failure path as a server
                    // error.
                    uploadResult = RequestResult(
                        false, GsonUtils.fromJson("{}", UploadImage::class.java).apply {
                            code = -1
                            msg = "请求超时"
                        }
                    )
                }

                val uploadImage = uploadResult.data
                // This checks the bean's own successful() rather than isSuccess. On failure the
                // upload message is shown and loading is hidden before the coroutine returns.
                if (!uploadImage.successful()) {
                    ToastUtils.showShort("上传图片失败，${uploadImage.msg}")
                    withContext(Dispatchers.Main) { activity.hideLoading() }
                    return@launch
                }

                // This request is built only after the upload succeeds, because it needs the
                // uploaded image_url.
                val requestWzRecord = ApiClient.Api.create(ApiEndpoints.uploadWzResultUrl())
                    .addParam("room_id", activity.coupleRoom?.roomId)
                    .addParam("target_user_id", activity.coupleRoom?.getPartnerTargetUserId())
                    .addParam("result_pic_url", uploadImage.image_url)
                    .addParam("task_type", taskType)
                    .postWithToken()

                val showRecordToast = false
                // Same suspend-with-timeout pattern as the upload, applied to the record request.
                var wzRecordResult = withTimeoutOrNull(30_000L) {
                    suspendCancellableCoroutine<RequestResult<WZUploadBean>> { continuation ->
                        requestWzRecord.subscribe(object : ResultObserver<WZUploadBean>() {
                            override fun failed(result: WZUploadBean) {
                                logError("Observable.request") {
                                    "request fail code=${result.code},msg=${result.msg}"
                                }
                                continuation.resume(RequestResult(false, result))
                            }

                            override fun success(result: WZUploadBean) {
                                continuation.resume(RequestResult(true, result))
                            }
                        })
                        continuation.invokeOnCancellation { }
                    }
                }
                if (wzRecordResult != null) {
                    if (!wzRecordResult.isSuccess && showRecordToast) {
                        ToastUtils.showShort(wzRecordResult.data.msg)
                    }
                } else {
                    if (showRecordToast) {
                        ToastUtils.showShort("请求超时")
                    }
                    // The same synthetic failure as for the upload: code -1 and a timeout message.
                    wzRecordResult = RequestResult(
                        false, GsonUtils.fromJson("{}", WZUploadBean::class.java).apply {
                            code = -1
                            msg = "请求超时"
                        }
                    )
                }

                val wzRecordBean = wzRecordResult.data
                // A failed record response shows its message and hides loading without opening any
                // dialog.
                if (!wzRecordBean.successful()) {
                    ToastUtils.showShort(wzRecordBean.msg)
                    withContext(Dispatchers.Main) { activity.hideLoading() }
                    return@launch
                }

                val record = wzRecordBean.record
                // A successful response can still carry no record; that case gets its own toast
                // and exit.
                if (record == null){
                    ToastUtils.showShort("获取识别结果失败")
                    withContext(Dispatchers.Main) { activity.hideLoading() }
                    return@launch
                }

                // Loading is hidden and the record dialog is shown on the main thread, after both
                // network steps have finished.
                withContext(Dispatchers.Main) {
                    activity.hideLoading()
                    WZRecordDetailDialog.showRecord(activity,record)
                }
            }
        }

        /**
         * Same two-step flow for a caller outside a room: the record request sends only
         * target_user_id and result_pic_url, and the result is shown through showRecordWithRoom
         * along with targetUserId.
         */
        fun uploadWzResultNoRoom(activity: BaseActivity<*>,targetUserId:String?,path:String) {
            activity.showLoading()
            activity.lifecycleScope.launch(Dispatchers.IO) {

                val uploadRequest =
                    ApiClient.Api.create(ApiEndpoints.uploadUrl()).addImageWithParams(
                        path, mapOf("file_dir" to "team_result")
                    ).postMultipart()

                val showUploadToast = false
                // Suspends until the upload callback fires, or returns null after 30 seconds.
                var uploadResult = withTimeoutOrNull(30_000L) {
                    suspendCancellableCoroutine<RequestResult<UploadImage>> { continuation ->
                        uploadRequest.subscribe(object : ResultObserver<UploadImage>() {
                            override fun failed(result: UploadImage) {
                                logError("Observable.request") {
                                    "request fail code=${result.code},msg=${result.msg}"
                                }
                                continuation.resume(RequestResult(false, result))
                            }

                            override fun success(result: UploadImage) {
                                continuation.resume(RequestResult(true, result))
                            }
                        })
                        continuation.invokeOnCancellation { }
                    }
                }
                if (uploadResult != null) {
                    if (!uploadResult.isSuccess && showUploadToast) {
                        ToastUtils.showShort(uploadResult.data.msg)
                    }
                } else {
                    if (showUploadToast) {
                        ToastUtils.showShort("请求超时")
                    }
                    // A timeout becomes a failure bean with code -1, so the successful() check
                    // below rejects it.
                    uploadResult = RequestResult(
                        false, GsonUtils.fromJson("{}", UploadImage::class.java).apply {
                            code = -1
                            msg = "请求超时"
                        }
                    )
                }

                val uploadImage = uploadResult.data
                // On upload failure the message is shown, loading is hidden, and no record request
                // is sent.
                if (!uploadImage.successful()) {
                    ToastUtils.showShort("上传图片失败，${uploadImage.msg}")
                    withContext(Dispatchers.Main) { activity.hideLoading() }
                    return@launch
                }

                // Unlike the room flow, room_id and task_type are not sent here.
                val requestWzRecord = ApiClient.Api.create(ApiEndpoints.uploadWzResultUrl())
                    .addParam("target_user_id", targetUserId)
                    .addParam("result_pic_url", uploadImage.image_url)
                    .postWithToken()

                val showRecordToast = false
                // Waits up to 30 seconds for the record callback, returning null on timeout.
                var wzRecordResult = withTimeoutOrNull(30_000L) {
                    suspendCancellableCoroutine<RequestResult<WZUploadBean>> { continuation ->
                        requestWzRecord.subscribe(object : ResultObserver<WZUploadBean>() {
                            override fun failed(result: WZUploadBean) {
                                logError("Observable.request") {
                                    "request fail code=${result.code},msg=${result.msg}"
                                }
                                continuation.resume(RequestResult(false, result))
                            }

                            override fun success(result: WZUploadBean) {
                                continuation.resume(RequestResult(true, result))
                            }
                        })
                        continuation.invokeOnCancellation { }
                    }
                }
                if (wzRecordResult != null) {
                    if (!wzRecordResult.isSuccess && showRecordToast) {
                        ToastUtils.showShort(wzRecordResult.data.msg)
                    }
                } else {
                    if (showRecordToast) {
                        ToastUtils.showShort("请求超时")
                    }
                    // Synthetic timeout failure, matching the upload step.
                    wzRecordResult = RequestResult(
                        false, GsonUtils.fromJson("{}", WZUploadBean::class.java).apply {
                            code = -1
                            msg = "请求超时"
                        }
                    )
                }

                val wzRecordBean = wzRecordResult.data
                // Server-side failure ends the flow with the server's message.
                if (!wzRecordBean.successful()) {
                    ToastUtils.showShort(wzRecordBean.msg)
                    withContext(Dispatchers.Main) { activity.hideLoading() }
                    return@launch
                }

                val record = wzRecordBean.record
                // A missing record ends the flow before any dialog is shown.
                if (record == null){
                    ToastUtils.showShort("获取识别结果失败")
                    withContext(Dispatchers.Main) { activity.hideLoading() }
                    return@launch
                }
                // Hides loading on the main thread and passes targetUserId through, so the detail
                // dialog can act for that user without a room.
                withContext(Dispatchers.Main) {
                    activity.hideLoading()
                    WZRecordDetailDialog.showRecordWithRoom(activity,targetUserId,record)
                }
            }
        }
    }
}
