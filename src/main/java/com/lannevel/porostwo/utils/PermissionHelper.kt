/*
 * Asks for Android runtime permissions through RxPermissions and decides whether the RTC call flow
 * may continue. The public request methods each build a permission list and a source name (the
 * caller's class name), then pass them to requestWithDialog. requestWithDialog shows an
 * explanation popup only when the system prompt is still open after 800 ms, and it tracks the
 * final grant state. The RTC check first looks for RECORD_AUDIO or BLUETOOTH_CONNECT being granted
 * but blocked by AppOps, then requests what the NERtc SDK reports missing, then shows a lack
 * dialog for permanently denied permissions. The notification request is throttled through two
 * MmkvUtil keys that PostNotificationResultHandler writes.
 */
package com.lannevel.porostwo.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.NeRtcTokenManager
import com.lannevel.porostwo.dialog.PermissionDescDialog
import com.lannevel.porostwo.dialog.PermissionLackDialog
import com.netease.lava.nertc.sdk.NERtc
import com.tbruyelle.rxpermissions3.RxPermissions
import functions.MessageConsumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.PermissionDesc
import app.cloud.log.Reporter
import app.media.utils.AppUtils

object PermissionHelper {

    /**
     * Default title and description per permission. A caller's permissionDescs entry for the same
     * permission takes precedence in requestWithDialog. Permissions with no entry in either map
     * are still requested but are not described in the popup.
     */
    private val PERMISSION_DESCRIPTIONS = mapOf(
        Manifest.permission.READ_PHONE_STATE to PermissionDesc(
            "设备权限使用说明",
            "用于获取IMEI及识别设备，进行账号绑定，信息推送和安全保障等功能"
        ),
        Manifest.permission.CAMERA to PermissionDesc(
            "相机权限使用说明",
            "用来调用相机功能，设定属于您的个性化形象"
        ),
        Manifest.permission.RECORD_AUDIO to PermissionDesc(
            "录音权限使用说明",
            "用来保证语音交互，给您带来更好的使用体验"
        ),
        Manifest.permission.WRITE_EXTERNAL_STORAGE to PermissionDesc(
            "存储权限使用说明",
            "用来访问相册和存储日志，提供更好的使用体验"
        ),
        Manifest.permission.READ_MEDIA_IMAGES to PermissionDesc(
            "图片媒体权限使用说明",
            "用来访问相册内照片，设定属于您的个性化形象"
        ),
        Manifest.permission.ACCESS_FINE_LOCATION to PermissionDesc(
            "位置信息权限使用说明",
            "用于完善安全保障能力，并提供包括同城推荐在内的个推服务"
        ),
        Manifest.permission.BLUETOOTH_CONNECT to PermissionDesc(
            "连接设备权限使用说明",
            "用来连接已配对的蓝牙设备，保证语音交互，给您带来更好的使用体验"
        )
    )

    /**
     * Filters the list, collects descriptions of the ungranted permissions, then either requests
     * the whole filtered list or reports true at once. The callback runs once with the combined
     * RxPermissions result.
     */
    @SuppressLint("CheckResult")
    private fun requestWithDialog(
        rxPermissions: RxPermissions,
        source: String,
        permissions: List<String>,
        permissionDescs: Map<String, PermissionDesc>? = null,
        callback: ((Boolean) -> Unit)?
    ) {
        val permissionsToRequest = ArrayList<PermissionDesc>()
        val filterPermissionList = permissions.toMutableList()
        var hasMissing = false

        // On API 33 and above the legacy storage permissions are dropped, so they are neither
        // counted as missing nor requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            filterPermissionList.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            filterPermissionList.remove(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        filterPermissionList.forEach { permission ->
            if (!rxPermissions.isGranted(permission)) {
                hasMissing = true
                // Example: permissions [CAMERA, READ_MEDIA_VIDEO], both ungranted, no override
                // map. CAMERA gets its default description. READ_MEDIA_VIDEO has none, yet still
                // sets hasMissing, so it is requested without being listed.
                val desc = permissionDescs?.get(permission) ?: PERMISSION_DESCRIPTIONS[permission]
                if (desc != null) {
                    permissionsToRequest.add(desc)
                }
            }
        }

        // Only permissions that have a description are listed in the dialog; a request is made
        // whenever any permission is missing, otherwise the callback gets true.
        if (hasMissing) {
            val activity = ActivityUtils.getTopActivity()
            val dialog = PermissionDescDialog(activity)
            dialog.setDescriptions(permissionsToRequest)

            // 延迟弹出权限说明，请求在此之前结束时不再显示
            val jsonJob = GlobalScope.launch {
                delay(800)
                withContext(Dispatchers.Main) {
                    if (permissionsToRequest.isNotEmpty()) {
                        dialog.showPopupWindow()
                    }
                }
            }
            // Requests every filtered permission, granted ones included. The single Boolean
            // emitted is true only if all of them end up granted.
            rxPermissions
                .request(*filterPermissionList.toTypedArray())
                .subscribe { result ->
                    callback?.invoke(result)
                    jsonJob.cancel()
                    // Dismissed whether or not the popup was ever shown, because the delayed job
                    // may already have fired.
                    dialog.dismiss()

                    // Tracking re-checks each permission through isGranted (the top activity), not
                    // through the RxPermissions result.
                    trackGrantedResult(filterPermissionList.toList(), source)
                }
        } else {
            // Nothing missing means no prompt, no popup and no tracking event.
            callback?.invoke(true)
        }
    }

    /**
     * Builds a map of permission name to "true"/"false" plus the source. Example: [CAMERA] from
     * MainActivity gives {android.permission.CAMERA="true", request_source="MainActivity"}. When
     * there is no live top activity, every entry reads "false".
     */
    private fun trackGrantedResult(permissions: List<String>, source: String) {
        val resultMap = permissions.associateWith { isGranted(it).toString() }.toMutableMap()
        resultMap["request_source"] = source
        EventTracker.trackEvent("permission_request_result", resultMap)
        AppUtils.logInfo("trackGrantedResult, ${resultMap}")
    }

    /**
     * Exposes the shared default map under the read-only Map type.
     */
    fun getPermissionDescriptions(): Map<String, PermissionDesc> {
        return PERMISSION_DESCRIPTIONS
    }

    fun checkRtcPermissionForActivity(
        activity: FragmentActivity,
        callback: ((Boolean) -> Unit)?
    ) {
        val rxPermissions = RxPermissions(activity)
        // The activity's class name becomes the source string shown in logs, tracking and lack
        // dialogs.
        checkRtcPermissionInternal(rxPermissions, activity::class.java.name, callback)
    }

    fun checkRtcPermissionForFragment(
        fragment: Fragment,
        callback: ((Boolean) -> Unit)?
    ) {
        val rxPermissions = RxPermissions(fragment)
        checkRtcPermissionInternal(rxPermissions, fragment::class.java.name, callback)
    }

    /**
     * Requests the given permissions minus CAMERA (and minus legacy storage on API 33 and above).
     * Example: [CAMERA, RECORD_AUDIO] on API 33 becomes [RECORD_AUDIO]. [CAMERA] alone leaves
     * nothing, so the callback gets true with no prompt.
     */
    @JvmStatic
    fun requestWithoutCamera(
        activity: FragmentActivity,
        permissions: Array<String>,
        callback: ((Boolean) -> Unit)?
    ) {
        val permissionList = permissions.toMutableList()
        var cameraIndex = -1
        for (permission in permissionList) {
            if (permission == Manifest.permission.CAMERA) {
                cameraIndex = permissionList.indexOf(permission)
            }
        }
        if (cameraIndex >= 0) {
            permissionList.removeAt(cameraIndex)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionList.remove(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (permissionList.isEmpty()) {
            callback?.invoke(true)
            return
        }
        // Default descriptions only, since no override map is passed.
        requestFromActivity(activity, permissionList.toTypedArray(), onRequestResult = callback)
    }

    /**
     * Camera plus media access chosen by API level. On API 33 and above, READ_MEDIA_VIDEO is
     * requested but has no default description.
     */
    fun requestRtcPermissions(
        activity: FragmentActivity,
        callback: ((Boolean) -> Unit)?
    ) {
        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.CAMERA)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            // Below API 33 these stay in the list, because requestWithDialog only strips them on
            // 33 and above.
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        requestFromActivity(activity, permissions.toTypedArray(), onRequestResult = callback)
    }

    fun requestStoragePermissions(
        activity: FragmentActivity,
        callback: ((Boolean) -> Unit)?
    ) {
        val permissions = mutableListOf<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        requestFromActivity(activity, permissions.toTypedArray(), onRequestResult = callback)
    }

    /**
     * Storage is added only below API 33. On newer devices, only RECORD_AUDIO is requested.
     */
    fun requestRecordAudioPermission(
        activity: FragmentActivity,
        callback: ((Boolean) -> Unit)?
    ) {
        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.RECORD_AUDIO)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        requestFromActivity(activity, permissions.toTypedArray(), onRequestResult = callback)
    }

    @JvmStatic
    fun requestFromActivity(
        activity: FragmentActivity,
        permissions: Array<String>,
        permissionDescs: Map<String, PermissionDesc>? = null,
        onRequestResult: ((Boolean) -> Unit)?
    ) {
        // The RxPermissions instance is bound to this activity, which must therefore be a
        // FragmentActivity that is still usable.
        val rxPermissions = RxPermissions(activity)
        requestWithDialog(
            rxPermissions,
            activity::class.java.name,
            permissions.toMutableList(),
            permissionDescs,
            onRequestResult
        )
    }

    @JvmStatic
    fun requestFromFragment(
        fragment: Fragment,
        permissions: Array<String>,
        permissionDescs: Map<String, PermissionDesc>? = null,
        onRequestResult: ((Boolean) -> Unit)?
    ) {
        val rxPermissions = RxPermissions(fragment)
        requestWithDialog(
            rxPermissions,
            fragment::class.java.name,
            permissions.toMutableList(),
            permissionDescs,
            onRequestResult
        )
    }

    /**
     * Checks against the current top activity after AppUtils.nullIfDead. Returns false when no
     * live activity is found, even if the permission is held.
     */
    @JvmStatic
    fun isGranted(permission: String) : Boolean {
        val activity = ActivityUtils.getTopActivity()?.let { AppUtils.nullIfDead(it) }
        if (activity == null) return false
        val result = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        AppUtils.logInfo("PermissionHelper#isGranted, $permission: $result")
        return result
    }

    /**
     * Prompts only on API 33 and above, and only when the throttle allows it. The outcome is
     * recorded by PostNotificationResultHandler, not returned.
     */
    @SuppressLint("CheckResult")
    fun requestPostNotificationPermission(fragment: Fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && shouldRequestNotificationPermission()) {
            RxPermissions(fragment)
                .request(Manifest.permission.POST_NOTIFICATIONS)
                .subscribe(PostNotificationResultHandler)
        }
    }

    /**
     * Request if the last answer was not a rejection. After a rejection, request again only once
     * two days (172,800,000 ms) have passed since the last request. Example: rejected at time T,
     * asked at T plus one day gives false; at T plus two days gives true. With no stored timestamp
     * (0), a rejection flag alone yields true.
     */
    private fun shouldRequestNotificationPermission() : Boolean {
        var shouldRequest = false
        val lastRequestTimeStamp = MmkvUtil.decodeLong("POST_NOTIFICATION_REQUEST_TIME", 0)
        val rejectByUser = MmkvUtil.decodeBool("POST_NOTIFICATION_REJECT", false)

        if (rejectByUser) {
            val interval = System.currentTimeMillis() - lastRequestTimeStamp
            if (interval >= 2 * 24 * 60 * 60 * 1000L) {
                shouldRequest = true
            }
        }

        return !rejectByUser || shouldRequest
    }

    /**
     * Receives the Boolean emitted by the notification request. It stores both the rejection flag
     * and the time on every answer, so the two-day wait restarts from each rejection.
     */
    private object PostNotificationResultHandler : MessageConsumer<Any> {
        override fun accept(event: Any) {
            onGrantedResult(event as Boolean)
        }

        private fun onGrantedResult(granted: Boolean) {
            Log.e("requestPermission", "granted $granted")
            MmkvUtil.encode("POST_NOTIFICATION_REJECT", !granted)
            MmkvUtil.encode("POST_NOTIFICATION_REQUEST_TIME", System.currentTimeMillis())
        }
    }

    /**
     * Order matters. The AppOps blocks are checked first, because requesting an already-granted
     * permission would just report it as granted. Microphone mute is only logged. The SDK's
     * missing list is then requested, and showLackDialogIfNeeded decides the final answer.
     */
    private fun checkRtcPermissionInternal(
        rxPermissions: RxPermissions,
        source: String,
        callback: ((Boolean) -> Unit)?
    ) {
        val context = PorosApplication.context
        AppUtils.logInfo("checkRtcPermission start, source=$source, ${describeRtcPermissionState(context)}")

        // Bluetooth is checked before audio, so when both are blocked only the bluetooth lack
        // dialog is shown.
        if (isBluetoothConnectBlocked(context)) {
            AppUtils.logInfo("checkRtcPermission blocked: BLUETOOTH_CONNECT granted but AppOps denied, source=$source")
            PermissionLackDialog.show(listOf(Manifest.permission.BLUETOOTH_CONNECT), source)
            callback?.invoke(false)
            return
        }

        // 录音权限已授予但被 AppOps 拦截时，直接弹权限引导弹窗并阻断 RTC 流程，不再走系统权限框。
        if (isRecordAudioBlocked(context)) {
            Reporter.log(
                "checkRtcPermission blocked: RECORD_AUDIO granted but AppOps denied, source=$source, ${describeRtcPermissionState(context)}",
                true
            )
            PermissionLackDialog.show(listOf(Manifest.permission.RECORD_AUDIO), source)
            callback?.invoke(false)
            return
        }

        // 麦克风全局静音只作为诊断信息记录，不阻断权限流程。
        val microphoneMuted = getMicrophoneMuteState(context)
        // Compared with true because the mute state is null when the audio service lookup fails.
        if (microphoneMuted == true) {
            Reporter.log(
                "checkRtcPermission diagnostic: global microphone mute flag is true, continue permission flow, source=$source, ${describeRtcPermissionState(context)}",
                true
            )
        }

        // 缺失权限取自 RTC SDK 的检查结果，其中已剔除 CAMERA / READ_PHONE_STATE。
        val permissions = getRtcPermissions(context).toMutableList()

        // The SDK reports nothing missing after filtering, so the flow continues without any
        // prompt.
        if (permissions.isEmpty()) {
            callback?.invoke(true)
            return
        }

        // The raw request result is not passed on directly. It goes through
        // showLackDialogIfNeeded, which can turn it into false.
        requestWithDialog(rxPermissions, source, permissions) { hasPermission ->
            showLackDialogIfNeeded(permissions, source, callback, context, hasPermission)
        }
    }

    /**
     * A permission counts as permanently denied when it is still denied and the top activity
     * should show no rationale for it. Any such permission shows the lack dialog and returns
     * false. Otherwise, a failed request shows the NeRtcTokenManager warning and returns false.
     * Only a successful request with no permanent denials returns true.
     */
    private fun showLackDialogIfNeeded(
        permissions: List<String>,
        source: String,
        callback: ((Boolean) -> Unit)?,
        context: Context,
        hasPermission: Boolean
    ) {
        val permanentlyDeniedPermissionList = ArrayList<String>()
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    ActivityUtils.getTopActivity(), permission)) {
                    permanentlyDeniedPermissionList.add(permission)
                }
            }
        }

        var shouldProceed = false
        if (hasPermission && permanentlyDeniedPermissionList.isEmpty()) {
            shouldProceed = true
        }

        if (permanentlyDeniedPermissionList.isNotEmpty()) {
            PermissionLackDialog.show(
                permanentlyDeniedPermissionList,
                source
            )
        } else {
            if (!shouldProceed) {
                NeRtcTokenManager.showPermissionWarning(PorosApplication.context)
            }
        }

        callback?.invoke(shouldProceed)
    }

    /**
     * Starts from the list the NERtc SDK returns and removes entries in place. CAMERA and
     * READ_PHONE_STATE are never reported to callers.
     */
    private fun getRtcPermissions(context: Context): MutableList<String> {
        val permissions = NERtc.checkPermission(context)
        permissions.remove(Manifest.permission.CAMERA)
        permissions.remove(Manifest.permission.READ_PHONE_STATE)
        // 33 is the same API level that the rest of this object checks as TIRAMISU.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.remove(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        return permissions
    }

    /**
     * Returns null rather than throwing if the audio service cannot be obtained or cast.
     */
    private fun getMicrophoneMuteState(context: Context): Boolean? {
        return try {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.isMicrophoneMute
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Returns the RECORD_AUDIO AppOps mode for this app's own uid and package, or null on any
     * failure. The unsafe variant is used from API 29, and the deprecated call below that.
     */
    private fun getRecordAudioAppOpsMode(context: Context): Int? {
        return try {
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOpsManager.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_RECORD_AUDIO,
                    Process.myUid(),
                    context.packageName
                )
            } else {
                @Suppress("DEPRECATION")
                appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_RECORD_AUDIO,
                    Process.myUid(),
                    context.packageName
                )
            }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Builds a one-line diagnostic for logs, e.g. "recordAudioGranted=true,
     * recordAudioAppOpsMode=null, microphoneMuted=false, lackPermissions=[]". A failed lookup
     * prints null instead of aborting.
     */
    fun describeRtcPermissionState(context: Context): String {
        val recordAudioGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        val recordAudioAppOpsMode = getRecordAudioAppOpsMode(context)
        val microphoneMuted = getMicrophoneMuteState(context)
        // A failure in the SDK check becomes "check_failed:" plus the exception's simple name, so
        // logging never throws.
        val lackPermissions = runCatching {
            getRtcPermissions(context).joinToString(",")
        }.getOrElse { "check_failed:${it.javaClass.simpleName}" }

        return buildString {
            append("recordAudioGranted=")
            append(recordAudioGranted)
            append(", recordAudioAppOpsMode=")
            append(recordAudioAppOpsMode)
            append(", microphoneMuted=")
            append(microphoneMuted)
            append(", lackPermissions=[")
            append(lackPermissions)
            append("]")
        }
    }

    /**
     * Returns true only when, on API 31 and above, BLUETOOTH_CONNECT is granted but its AppOps
     * mode is neither allowed nor foreground. An ungranted permission returns false, so it is left
     * to the normal request. Any lookup failure also returns false, which lets the RTC flow
     * proceed.
     */
    fun isBluetoothConnectBlocked(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return false
        }

        val permissionGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED
        if (!permissionGranted) {
            return false
        }

        return try {
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
                ?: return false
            val mode = appOpsManager.unsafeCheckOpNoThrow(
                "android:bluetooth_connect",
                Process.myUid(),
                context.packageName
            )
            mode != AppOpsManager.MODE_ALLOWED && mode != AppOpsManager.MODE_FOREGROUND
        } catch (_: Exception) {
            false
        }
    }

    /**
     * RECORD_AUDIO 已授予，但 AppOps 返回 MODE_IGNORED / MODE_ERRORED 时，视为录音被拦截。
     */
    fun isRecordAudioBlocked(context: Context): Boolean {
        // An ungranted permission or an unreadable AppOps mode returns false. This leaves those
        // cases to the normal request instead of the lack dialog. Modes such as MODE_FOREGROUND or
        // MODE_DEFAULT are not treated as blocked.
        val permissionGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        if (!permissionGranted) {
            return false
        }
        val mode = getRecordAudioAppOpsMode(context) ?: return false
        return mode == AppOpsManager.MODE_IGNORED || mode == AppOpsManager.MODE_ERRORED
    }
}
