/*
 * Decides and reports the phone-state permission outcome used at login. When the permission is
 * held, phone state and the device-id manager are initialised. When it is refused, a persisted
 * reject flag is written, and later requests then skip the system dialog. Each path then reports
 * the outcome to GlobalConfig, LogAnalyticsManager and DeviceInfoReporter, in that order. The
 * shared state is the reject flag in MMKV, which survives restarts, and the in-memory
 * permissionRequested flag, which limits requestPhonePermission to one run per process.
 */
package com.lannevel.porostwo.business.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.analytics.LogAnalyticsManager
import com.lannevel.poros.utils.DeviceInfoReporter
import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import com.lannevel.porostwo.utils.PermissionHelper
import deviceid.DeviceIdManager

/**
 * 登录权限管理
 */
object LoginPermission {
    
    // 手机权限
    private val PERMISSIONS = arrayOf(
        Manifest.permission.READ_PHONE_STATE
    )
    
    // 只请求一次
    private var permissionRequested = false
    
    /**
     * 统一处理权限状态和上报逻辑
     * 
     * @param context 上下文
     */
    fun handlePermissionState(context: Context) {
        // True only if every entry in PERMISSIONS is granted; with the single READ_PHONE_STATE
        // entry this is just that one check.
        val hasPermission = hasAllPermissions(context)
        
        if (hasPermission) {
            // 权限通过
            GlobalConfig.getInstance().initPhoneState(context)
            // On this path device ids are initialised after phone state, once the permission is
            // known to be held.
            DeviceIdManager.getInstance().init()
        } else {
            // 权限拒绝，记录拒绝状态
            MMKVUtil.encode(
                "phone_permission_reject",
                true
            )
        }
        
        // 上报权限状态
        GlobalConfig.getInstance().updatePhonePermission(PorosApplication.instance, Utils.getApp().packageName, hasPermission)

        LogAnalyticsManager.onPhonePermissionResult()

        DeviceInfoReporter.report()
    }
    
    /**
     * 检查是否已有权限
     */
    fun hasAllPermissions(context: Context): Boolean {
        // all returns true for an empty array, so removing the last entry would make every check
        // pass.
        return PERMISSIONS.all {
            ContextCompat.checkSelfPermission(context, it) == 
                PackageManager.PERMISSION_GRANTED
        }
    }
    
    /**
     * FragmentActivity请求手机权限并回调结果
     */
    fun requestPermission(
        activity: FragmentActivity,
        onNext: (Boolean) -> Unit
    ) {
        // Once a refusal is stored, the system dialog is not shown again: the denial is
        // re-reported and onNext gets false without asking. Nothing in this object ever clears the
        // flag.
        if (MMKVUtil.decodeBool(
                "phone_permission_reject",
                false
            )
        ) {
            // 上报权限拒绝状态
            GlobalConfig.getInstance().updatePhonePermission(PorosApplication.instance, Utils.getApp().packageName, false)

            LogAnalyticsManager.onPhonePermissionResult()

            // Unlike the refusal branch of handlePermissionState, device ids are initialised here
            // too, so they start even without the permission.
            DeviceIdManager.getInstance().init()
            DeviceInfoReporter.report()

            onNext.invoke(false)
            return
        }
        // The callback repeats handlePermissionState's logic but uses the granted value from the
        // request instead of re-checking. It calls onNext last, after all reporting is done.
        PermissionHelper.request(activity, *PERMISSIONS) {granted ->

            // 统一处理权限状态和上报
            if (granted) {
                // 权限通过
                GlobalConfig.getInstance().initPhoneState(activity)
                DeviceIdManager.getInstance().init()
            } else {
                // 权限拒绝，记录拒绝状态
                MMKVUtil.encode(
                    "phone_permission_reject",
                    true
                )
            }

            // 上报权限状态
            GlobalConfig.getInstance().updatePhonePermission(PorosApplication.instance, Utils.getApp().packageName, granted)

            LogAnalyticsManager.onPhonePermissionResult()

            DeviceInfoReporter.report()

            onNext.invoke(granted)
        }
    }

    /**
     * 请求手机权限
     */
    fun requestPhonePermission(activity: Activity, requestCode: Int = 100) {
        // The guard is set before the reject check, so a second call returns at once even if the
        // first only re-reported a stored denial.
        if (permissionRequested) return
        permissionRequested = true
        if (MMKVUtil.decodeBool(
                "phone_permission_reject",
                false
            )
        ) {
            // 上报权限拒绝状态
            GlobalConfig.getInstance().updatePhonePermission(PorosApplication.instance, Utils.getApp().packageName, false)

            LogAnalyticsManager.onPhonePermissionResult()

            DeviceIdManager.getInstance().init()
            DeviceInfoReporter.report()

            return
        }
        // This method does not write the reject flag itself; the flag is written only when
        // handlePermissionState or requestPermission sees a refusal. The answer comes back to the
        // activity under requestCode, which is 100 by default.
        ActivityCompat.requestPermissions(
            activity,
            PERMISSIONS,
            requestCode
        )
    }
}
