/*
 * Runs ID-card face verification as a short state machine. The user photographs both sides of an
 * ID card, and each photo is checked and recompressed into a cache JPEG. The viewModel then goes
 * through precheck, create and complete, with the face capture from SelfFaceCaptureProvider
 * between the last two. frontFile, backFile, certName and certNo carry state between steps; the
 * result handlers fill them and resetCapture clears them. Two view groups switch between the
 * capture and confirm steps, and the scene decides whether the agreement box is required and what
 * success does.
 */
package com.lannevel.porostwo.business.face.self

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivitySelfFaceVerifyBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.face.FaceVerifyManager
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.CoroutineTag
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.LocalMediaPathHelper
import com.lannevel.porostwo.utils.toggleSelected
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import app.media.utils.AppUtils
import app.model.PermissionDesc
import app.extras.extraDelegate
import app.cloud.log.Reporter
import app.identity.AnalyticsTracker
import image.GlideImageEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * 人脸实名核验页。
 *
 * 流程：身份证正反面拍摄 → precheck（识别姓名/证件号供确认）→ 用户确认（非解绑场景需勾选
 * 协议）→ create（创建人脸核验会话）→ 拉起人脸采集 → complete（服务端核验）。
 */
@Router(path = "/poros/self_face_verify")
class SelfFaceVerifyActivity : BaseActivity<ActivitySelfFaceVerifyBinding>() {

    companion object {
        /**
         * Both codes pick which side onActivityResult updates, and they also go into the cache
         * file name.
         */
        private const val REQUEST_FRONT = 24321
        private const val REQUEST_BACK = 24322

        /** 文件最短边不得小于该像素值，否则提示重新拍摄 */
        private const val MIN_SHORT_EDGE = 500

        /** 文件最长边不得小于该像素值，否则提示重新拍摄 */
        private const val MIN_LONG_EDGE = 900

        /** 压缩上限 1920 长边 */
        private const val MAX_LONG_EDGE = 1920
        /**
         * Quality on the 0 to 100 scale taken by Bitmap.compress.
         */
        private const val JPEG_QUALITY = 90

        /** 低置信度阈值，预识别结果低于该值时提示用户确认 */
        private const val LOW_CONFIDENCE = 0.9

        /** 相机权限使用说明 */
        private val idCardCameraDesc = mapOf(
            Manifest.permission.CAMERA to PermissionDesc(
                "相机权限使用说明",
                "用于拍摄身份证并进行人脸识别，完成实名认证"
            )
        )
    }

    /** 场景：identity（默认）、unbind（解绑实名）、teen（青少年模式解除） */
    var scene: String? by extraDelegate("scene")
    /**
     * Only passed through to the analytics calls in onCreate and track.
     */
    var source: String? by extraDelegate("source")

    private val viewModel: SelfFaceVerifyViewModel by AppUtils.lazyNone { getActivityViewModel(SelfFaceVerifyViewModel::class.java) }

    /**
     * Cache JPEGs owned by this activity: a replaced file is deleted, and both are deleted on
     * reset and on destroy.
     */
    private var frontFile: File? = null
    private var backFile: File? = null
    /**
     * Set only from a successful precheck in showConfirmStep and cleared by resetCapture;
     * createAndCapture refuses to run unless both are non-blank.
     */
    private var certName: String? = null
    private var certNo: String? = null

    /** 本次进入的链路 ID，串联曝光与结果埋点 */
    private var linkId: String? = null

    /**
     * A null or blank extra falls back to "identity", so an empty scene behaves like the default
     * flow.
     */
    private val currentScene: String
        get() = scene?.takeIf { it.isNotBlank() } ?: "identity"

    override fun getPageId(): String {
        return "p_real_name_verify"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        showCaptureStep()
        // Generated once per onCreate, so the exposure event and every later result event share
        // the same id.
        linkId = UUID.randomUUID().toString()
        AnalyticsTracker.trackIdentityAuthExposure(source, linkId)
    }

    private fun initView() = with(mBinding) {
        flFront.setClickListener { takeIdCardPhoto(REQUEST_FRONT) }
        flBack.setClickListener { takeIdCardPhoto(REQUEST_BACK) }
        tvNext.setClickListener { precheck() }
        tvRetake.setClickListener { resetCapture() }
        tvStart.setClickListener { createAndCapture() }
        ivChecked.setClickListener { it.toggleSelected() }
        // Hidden only for unbind, which matches createAndCapture skipping the checkbox check in
        // that scene.
        llAgreement.isVisible = !isUnbind()
    }

    private fun isUnbind(): Boolean = currentScene == "unbind"

    private fun takeIdCardPhoto(requestCode: Int) {
        // The camera opens only when permission is granted; a denial does nothing.
        FaceVerifyManager.ensureCameraPermission(this, idCardCameraDesc) { granted ->
            if (granted) {
                PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .isAndroidQTransform(true)
                    .imageEngine(GlideImageEngine.getInstance())
                    .forResult(requestCode)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled captures are ignored, and only the first returned
        // media item is used.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_FRONT || requestCode == REQUEST_BACK)) {
            val media = PictureSelector.obtainMultipleResult(data).getOrNull(0)
            val path = LocalMediaPathHelper.getAvailablePath(media)
            if (path.isNullOrEmpty()) {
                ToastUtils.showShort("图片读取失败，请重试")
                return
            }
            // Compression runs on IO inside compressIdCard; the coroutine is bound to the
            // lifecycle, so it stops if the activity is destroyed.
            lifecycleScope.launch {
                // The timestamp in the name gives each capture its own file, so the old photo can
                // still be deleted separately.
                val output = File(cacheDir, "self_face_${requestCode}_${System.currentTimeMillis()}.jpg")
                if (!compressIdCard(path, output)) {
                    ToastUtils.showShort("照片不清晰，请靠近证件重新拍摄")
                    return@launch
                }
                // The stored file is swapped only after compression succeeds, so an unclear retake
                // keeps the previous good photo.
                if (requestCode == REQUEST_FRONT) {
                    frontFile?.delete()
                    frontFile = output
                } else {
                    backFile?.delete()
                    backFile = output
                }
                Glide.with(this@SelfFaceVerifyActivity)
                    .load(output)
                    .into(if (requestCode == REQUEST_FRONT) mBinding.ivFront else mBinding.ivBack)
                if (requestCode == REQUEST_FRONT) {
                    mBinding.tvFrontHint.isVisible = false
                } else {
                    mBinding.tvBackHint.isVisible = false
                }
            }
        }
    }

    /**
     * 校验并压缩证件图：尺寸过小判定为不清晰需重拍，再按长边上限压缩输出。
     *
     * @return 是否压缩成功且尺寸合格
     */
    private suspend fun compressIdCard(srcPath: String, outFile: File): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            // A bounds-only decode reads the size without loading pixels; if decoding fails,
            // outWidth and outHeight are -1, so the size check below returns false.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(srcPath, bounds)
            val longEdge = maxOf(bounds.outWidth, bounds.outHeight)
            val shortEdge = minOf(bounds.outWidth, bounds.outHeight)
            // Both edges must pass: 1000x480 is rejected (short edge below 500), and 1200x900 is
            // accepted.
            if (longEdge < MIN_LONG_EDGE || shortEdge < MIN_SHORT_EDGE) {
                // 分辨率过低，图片不清晰
                return@withContext false
            }
            var sample = 1
            // The power-of-two sample keeps the decoded long edge at 1920 or more. For a long edge
            // of 4000, 4000/2=2000 is still at least 1920, so sample becomes 2; 4000/4=1000 stops
            // the loop, and the image decodes at about 2000.
            while (longEdge / (sample * 2) >= MAX_LONG_EDGE) sample *= 2
            val decodeOptions = BitmapFactory.Options().apply { inSampleSize = sample }
            var bitmap = BitmapFactory.decodeFile(srcPath, decodeOptions) ?: return@withContext false
            val sampledLong = maxOf(bitmap.width, bitmap.height)
            // The exact cap comes from scaling. A 2000-pixel long edge is scaled by 0.96, and an
            // undersampled 3000 is scaled by 0.64, giving 1920.
            if (sampledLong > MAX_LONG_EDGE) {
                val ratio = MAX_LONG_EDGE.toFloat() / sampledLong
                bitmap = Bitmap.createScaledBitmap(
                    bitmap, (bitmap.width * ratio).toInt(), (bitmap.height * ratio).toInt(), true
                )
            }
            // Runs on the already capped bitmap, with the source path passed along.
            bitmap = CoroutineTag.correctOrientation(bitmap, srcPath)
            FileOutputStream(outFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
            }
            true
        } catch (e: Throwable) {
            Reporter.log("SelfFaceVerify compress error: $e")
            false
        }
    }

    private fun precheck() {
        val front = frontFile
        val back = backFile
        // The front side is checked first, so when both are missing the toast asks for the
        // portrait side.
        if (front == null || back == null) {
            ToastUtils.showShort(if (front == null) "请拍摄身份证人像面" else "请拍摄身份证国徽面")
            return
        }
        // Loading is shown before the suspend call and hidden right after it, whatever the result.
        showLoading(false)
        lifecycleScope.launch {
            val result = viewModel.precheck(currentScene, front, back)
            hideLoading()
            // Failed results still carry data, which onFail uses for the message and the retake
            // decision.
            if (!result.isSuccess) {
                onFail("precheck", result.data)
                return@launch
            }
            val data = result.data
            // If either field is blank, all capture state is wiped and the user must photograph
            // both sides again.
            if (data.certName.isNullOrBlank() || data.certNo.isNullOrBlank()) {
                ToastUtils.showShort("证件信息识别失败，请重新拍摄")
                resetCapture()
            } else {
                showConfirmStep(data)
            }
        }
    }

    private fun showConfirmStep(data: SelfFacePrecheckBean) {
        certName = data.certName
        certNo = data.certNo
        mBinding.tvCertName.text = data.certName
        mBinding.tvCertNo.text = data.certNo
        // A null confidence never triggers the warning. With name at 0.85 the warning shows; with
        // 0.95 and null it stays hidden.
        val maybeIncorrect = listOf(data.certNameConfidence, data.certNoConfidence)
            .any { it != null && it < LOW_CONFIDENCE }
        mBinding.tvLowConfidence.isVisible = maybeIncorrect
        mBinding.groupCapture.isVisible = false
        mBinding.groupConfirm.isVisible = true
    }

    private fun createAndCapture() {
        val front = frontFile
        val back = backFile
        val name = certName
        val no = certNo
        // Without both photos and both recognized fields, the flow restarts from capture instead
        // of sending partial data.
        if (front == null || back == null || name.isNullOrBlank() || no.isNullOrBlank()) {
            resetCapture()
            return
        }
        // The checkbox state is the view's selected flag, flipped by its click listener.
        if (!isUnbind() && !mBinding.ivChecked.isSelected) {
            ToastUtils.showShort("请勾选")
            return
        }
        FaceVerifyManager.ensureCameraPermission(this) { granted ->
            if (!granted) return@ensureCameraPermission
            showLoading(false)
            lifecycleScope.launch {
                // The scene is read once, so create gets one consistent value.
                val scene = currentScene
                val result = viewModel.create(scene, front, back, name, no)
                hideLoading()
                if (!result.isSuccess) {
                    onFail("create", result.data)
                    return@launch
                }
                // A session that cannot be built is treated as a bad response, and only the body
                // length is logged.
                val session = result.data.toSession()
                if (session == null) {
                    val body = result.data.dataJsonFromServer
                    Reporter.log("SelfFaceVerify create bad response: ${body?.length}")
                    ToastUtils.showShort("认证失败，请稍后重试")
                    return@launch
                }
                val provider = SelfFaceCaptureProvider.capture
                // The callback carries this session's certifyId, so complete checks the same
                // session that was captured.
                provider.start(this@SelfFaceVerifyActivity, session) { captureResult ->
                    onCaptureResult(session.certifyId, captureResult)
                }
            }
        }
    }

    private fun onCaptureResult(certifyId: String, result: SelfFaceCaptureResult) {
        // Cancelled leaves the confirm step as it is, so the user can tap start again. A Failed
        // result that asks for a retry runs createAndCapture again with the stored photos and
        // names, which creates a new session.
        when (result) {
            is SelfFaceCaptureResult.Done -> complete(certifyId)
            is SelfFaceCaptureResult.Cancelled -> Unit
            is SelfFaceCaptureResult.Failed -> {
                Reporter.log("SelfFaceVerify capture failed: ${result.code} ${result.msg}")
                // The fail reason becomes "capture" followed by the provider's code.
                track(false, "capture ${result.code}")
                if (result.retryRequested) {
                    createAndCapture()
                } else {
                    ToastUtils.showShort(result.msg.ifBlank { "认证失败，请重试" })
                }
            }
        }
    }

    private fun complete(certifyId: String) {
        showLoading(false)
        lifecycleScope.launch {
            // Only the certifyId is sent; the photos and names went with create.
            val result = viewModel.complete(certifyId)
            hideLoading()
            if (!result.isSuccess) {
                onFail("complete", result.data)
                return@launch
            }
            onVerifySuccess(result.data)
        }
    }

    private fun onVerifySuccess(data: SelfFaceCompleteBean) {
        // 核验成功后刷新用户信息
        AccountUtil.refreshUserInfo(UserInfoSource.VerifyFaceFinish)
        track(true)
        // Unbind clears the real-name flag and closes. For teen and the default scene, a non-empty
        // toast from the server opens the forced real-name screen and leaves this page open; in
        // the default scene it also skips setting the real-name flag.
        when (currentScene) {
            "unbind" -> {
                ToastUtils.showShort("解绑成功")
                AccountUtil.setRealNameAuth(false)
                AppRouter.routeToUnbindRealNameResult()
                finish()
            }
            "teen" -> {
                trackTeenResult(true, data.toast)
                if (!data.toast.isNullOrEmpty()) {
                    AppRouter.showRealNameForce(this, data.toast)
                } else {
                    ToastUtils.showShort("青少年模式已关闭")
                    // 通知青少年模式状态变化
                    AppUtils.getAppViewModel().teenModeChange.postValue(true)
                    finish()
                }
            }
            else -> {
                if (!data.toast.isNullOrEmpty()) {
                    AppRouter.showRealNameForce(this, data.toast)
                    return
                }
                ToastUtils.showShort("认证成功")
                // 置实名认证标记
                AccountUtil.setRealNameAuth(true)
                finish()
            }
        }
    }

    private fun onFail(step: String, data: SelfFaceBaseBean) {
        // A null or blank server message falls back to a generic retry text.
        ToastUtils.showShort(data.msg?.takeIf { it.isNotBlank() } ?: "认证失败，请稍后重试")
        // reasonCode wins over code, and the step name goes first, for example "complete <code>".
        track(false, "$step ${data.reasonCode ?: data.code}")
        // 青少年模式核验失败时记录结果埋点
        if (currentScene == "teen" && step == "complete") {
            trackTeenResult(false, null)
        }
        // Without canRetake, the photos and recognized fields are kept, so the user can retry the
        // same step.
        if (data.canRetake()) {
            resetCapture()
        }
    }

    private fun track(success: Boolean, failReason: String? = null) {
        AnalyticsTracker.trackIdentityAuthResult(source, success, linkId, failReason)
    }

    /** 青少年模式结果埋点：状态 success／fail，结果 abnormal（有提示文案）／normal（无提示文案）／""（失败无结果） */
    private fun trackTeenResult(success: Boolean, message: String?) {
        val map = mutableMapOf<String, String>()
        map["status"] = if (success) "success" else "fail"
        // A failure reports an empty result, while a success is abnormal only when a message is
        // present.
        map["result"] = when {
            !success -> ""
            !message.isNullOrBlank() -> "abnormal"
            else -> "normal"
        }
        EventTracker.trackEvent("all_adolescent_model_face_verify_pop_result", map)
    }

    /**
     * 清空证件拍摄态并回到拍摄页。
     */
    private fun resetCapture() {
        // Files are deleted before the references are dropped, so no cache JPEG is left without an
        // owner.
        frontFile?.delete()
        backFile?.delete()
        frontFile = null
        backFile = null
        certName = null
        certNo = null
        mBinding.ivFront.setImageDrawable(null)
        mBinding.ivBack.setImageDrawable(null)
        mBinding.tvFrontHint.isVisible = true
        mBinding.tvBackHint.isVisible = true
        showCaptureStep()
    }

    private fun showCaptureStep() {
        mBinding.groupCapture.isVisible = true
        mBinding.groupConfirm.isVisible = false
    }

    /**
     * Cleans up any remaining photos when the page goes away, whether or not verification
     * finished.
     */
    override fun onDestroy() {
        super.onDestroy()
        frontFile?.delete()
        backFile?.delete()
    }
}
