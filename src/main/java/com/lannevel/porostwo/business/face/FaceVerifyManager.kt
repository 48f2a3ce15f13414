/*
 * Runs the camera-permission check and face verification through ZIMFacade, and reports the
 * outcome as a (success, code, message) callback. verify2 first calls ensureCameraPermission. Its
 * boolean result goes to onVerifyPermissionResult, which either reports a -2001 failure or calls
 * startVerify. handleVerifyResponse then turns the response code into a message using the Err
 * table. Separately, showLackFaceAuthDialog keeps at most one hint dialog per context hash in
 * dialogRefs, and each dialog removes its own entry when destroyed.
 */
package com.lannevel.porostwo.business.face

import android.Manifest
import android.content.Context
import android.util.Log
import android.util.SparseArray
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.alipay.face.api.ZIMResponse
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.face.dialog.LackFaceAuthHintDialog
import com.lannevel.porostwo.dialog.PermissionLackDialog
import com.lannevel.porostwo.utils.PermissionHelper
import app.media.utils.AppUtils
import app.model.PermissionDesc
import java.lang.ref.WeakReference

/**
 * As a singleton object, dialogRefs and permissionDescs are shared by every caller in the process.
 */
object FaceVerifyManager {

    /** 所需权限的描述信息 */
    private val permissionDescs: Map<String, PermissionDesc> = mapOf(
        Manifest.permission.CAMERA to PermissionDesc(
            title = "相机权限使用说明",
            content = "用于人脸识别核验您的身份信息，完成实名认证"
        )
    )

    /** 防止同一个上下文重复创建对话框 */
    private val dialogRefs = SparseArray<WeakReference<BaseDialog>>()

    /** 刷脸认证 */
    fun verify2(context: Context, certifyId: String, resultCallback: (Boolean, Int, String) -> Unit) {
        // Verification starts only inside the permission callback, so nothing reaches ZIMFacade
        // until the permission outcome is known.
        ensureCameraPermission(context) { granted ->
            onVerifyPermissionResult(resultCallback, context, certifyId, granted)
        }
    }

    /**
     * LackFaceAuthHintDialog.onDestroy calls this with the same context hash it was stored under,
     * so the next showLackFaceAuthDialog call creates a fresh dialog.
     */
    fun removeDialog(hashCode: Int) {
        dialogRefs.remove(hashCode)
    }

    /** 安装`ZIMFacade` */
    fun install(context: Context) {
        val appContext = context.applicationContext
        // This uses the application context rather than the passed one, as getMetaInfos and
        // startVerify also do.
        ZIMFacade.install(appContext)
        Log.e("FaceVerifyManager", ZIMFacade.getMetaInfos(appContext))
    }

    /** 获取MetaInfo */
    fun getMetaInfos(context: Context): String {
        return ZIMFacade.getMetaInfos(context.applicationContext)
    }

    /** 确保已获得拍照权限 */
    fun ensureCameraPermission(
        context: Context,
        desc: Map<String, PermissionDesc> = permissionDescs,
        callback: (Boolean) -> Unit
    ) {
        // 首先检测摄像头权限是否已经获得，已经获得之后不再重复请求
        if (PermissionHelper.isGranted(Manifest.permission.CAMERA)) {
            // The permission is already granted, so success is reported right away without a
            // prompt.
            callback(true)
            return
        }
        // The passed context is preferred; the top activity is the fallback, because the request
        // needs a FragmentActivity.
        val activity = context as? FragmentActivity
            ?: ActivityUtils.getTopActivity() as? FragmentActivity
        if (activity == null) {
            AppUtils.logMessage("FaceVerifyManager#ensureCameraPermission, no valid activity")
            // No request can be made without an activity, so this counts as a denial.
            callback(false)
            return
        }
        // The same desc is passed on to handleCameraPermissionResult, so the lack dialog shows the
        // same texts as the request.
        PermissionHelper.requestFromActivity(
            activity = activity,
            permissions = arrayOf(Manifest.permission.CAMERA),
            permissionDescs = desc
        ) { isGranted ->
            handleCameraPermissionResult(callback, activity, desc, isGranted)
        }
    }

    /** 处理拍照权限授权结果 */
    private fun handleCameraPermissionResult(
        callback: (Boolean) -> Unit,
        activity: FragmentActivity,
        desc: Map<String, PermissionDesc>,
        isGranted: Boolean
    ) {
        if (isGranted) {
            callback(true)
            return
        }
        // After a denial, a false rationale flag is read as a permanent denial. That case shows
        // PermissionLackDialog, and the other case shows only a toast.
        val isPermanentDenied =
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
        if (isPermanentDenied) {
            with(PermissionLackDialog.Launcher) {
                show(
                    permissionList = listOf(Manifest.permission.CAMERA),
                    trackSource = activity.javaClass.name,
                    permissionDescriptions = desc
                )
            }
        } else {
            ToastUtils.showShort("未获得摄像头权限，无法完成人脸认证")
        }
        AppUtils.logMessage("FaceVerifyManager#ensureCameraPermission denied, permanentlyDenied: $isPermanentDenied")
        // Both denial paths end by reporting false to the caller.
        callback(false)
    }

    /** 处理权限授权结果 */
    private fun onVerifyPermissionResult(
        callback: (Boolean, Int, String) -> Unit,
        context: Context, certifyId: String,
        isGranted: Boolean,
    ) {
        if (!isGranted) {
            // startVerify is skipped, and the caller gets the fixed code -2001 with a fixed
            // message.
            callback.invoke(false, -2001, "未获得摄像头权限")
        } else {
            startVerify(context, certifyId, callback)
        }
    }

    /** 开始认证 */
    fun startVerify(context: Context, certifyId: String, callback: (Boolean, Int, String) -> Unit) {
        // A new facade is built on each call.
        val facade = ZIMFacadeBuilder.create(context.applicationContext)
        facade.verify(certifyId, false, null) { response ->
            handleVerifyResponse(callback, response)
        }
    }

    /** 处理刷脸回调结果 */
    private fun handleVerifyResponse(
        callback: (Boolean, Int, String) -> Unit,
        response: ZIMResponse
    ): Boolean {
        // 1000 matches Err.Success and is the only code treated as success.
        if (1000 == response.code) {
            callback.invoke(true, 1000, "成功")
            Log.d("AliyunFace", "认证成功。")
        } else {
            // The response code is looked up among the Err entries. For example, 2002 gives 网络错误,
            // while an unlisted code gives null and falls back to 未知错误.
            val err = Err.entries.find { result ->
                result.code == response.code
            }
            val msg = err?.msg ?: "未知错误"
            // The message joins the local text, the response msg and the reason; for code 2006 it
            // reads "刷脸失败, <msg>, <reason>".
            callback.invoke(false, response.code, "${msg}, ${response.msg}, ${response.reason}")
            Log.e("AliyunFace", "认证失败。")
        }
        return true
    }

    fun showLackFaceAuthDialog(context: Context, code: Int, msg: String) {
        // Only code 2089 leads to the dialog; any other code returns without showing anything.
        if (code != 2089) {
            return
        }
        // The key is the context's hashCode, the same value LackFaceAuthHintDialog uses to remove
        // itself.
        val contextHash = context.hashCode()
        val reference = dialogRefs.get(contextHash)
        if (reference != null) {
            // If the weak reference has been cleared, apply is skipped and a new dialog is built
            // below. A live dialog is left alone if it is showing, or shown again otherwise, and
            // its text is not updated.
            reference.get()?.apply {
                if (isShowing) {
                    return
                } else {
                    showPopupWindow()
                    return
                }
            }
        }
        LackFaceAuthHintDialog(context).apply {
            useShortLifeCycle(shortLife = true)
            // The text has to be set before showPopupWindow, because onShowing copies it into the
            // view.
            setText(msg)
            // The dialog is registered before it is shown, so a repeated call while it is on
            // screen finds it.
            dialogRefs.put(contextHash, WeakReference(this))
        }.showPopupWindow()
    }

    /** 人脸识别相关错误码 */
    private enum class Err(val code: Int, val msg: String) {
        /**
         * Only these codes get a local message in handleVerifyResponse.
         */
        Success(1000, "成功"),
        SystemErr(1001, "系统错误"),
        VerifyInterruptErr(1003, "验证中断"),
        NetworkErr(2002, "网络错误"),
        ClientTimeErr(2003, "客户端设备时间错误"),
        VerifyErr(2006, "刷脸失败"),
        GetMetaInfoErr(10000, "获取 metaInfo 失败")
    }
}
