/*
 * Gathers device, account and network details into a string map of request parameters, and reports
 * whether a VPN or an HTTP proxy is active. buildParams reads shared config and account state,
 * calls the VPN and proxy checks, and signs a subset of the values. VPN detection uses the
 * capability check on API 23 and later and the legacy NetworkInfo check below it. logVpnCheck
 * writes both results side by side to the log.
 */
package com.lannevel.porostwo.utils

import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.text.TextUtils

import androidx.annotation.RequiresApi

import app.utils.AppContextHolder
import app.channel.ChannelResolver as PorosUtils
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.AccountUtil as UserUtils
import app.config2.UrlConfig as EnvFlowConfig
import logging.ZmLog as AppLogger

import java.util.HashMap
import java.util.UUID

object NetworkUtil {

    /**
     * Resolved once, on first access, from the application instance, then reused by every later
     * buildParams call.
     */
    val channelName by lazy { PorosUtils.getChannel(PorosApplication.instance) }
    @Volatile
    private var vpnState: String = "false"

    fun buildParams(path: String = ""): Map<String, String> {
        val deviceId = GlobalConfig.getInstance().deviceId
        val channelName: String = this.channelName
        val versionName:String = "2.2.4.4"
        // The seconds count and "300" are joined as text, not added, so 1000 seconds gives
        // "1000300"; the same string goes into both the map and the signature.
        val et = (System.currentTimeMillis()/1000).toString() + "300"
        // A fresh random nonce is made on each call and also fed to the signature, so each call
        // carries its own nonce and sign value.
        val nonceStr: String = UUID.randomUUID().toString()

        val params: MutableMap<String, String> = HashMap()
        // 添加所有字段
        params["version_name"] = versionName
        params["device_id"] = deviceId
        params["oaid"] = ABConfigManager.getOaid()
        params["channel_name"] = channelName
        params["et"] = et
        params["device_serial"] = GlobalConfig.getInstance().serial
        params["nonce_str"] = nonceStr
        params["imei"] = GlobalConfig.getInstance().imei
        params["mac_addr"] = GlobalConfig.getInstance().macAddress2
        params["wifi_mac_addr"] = GlobalConfig.getInstance().wifiMac
        params["android_id"] = GlobalConfig.getInstance().androidId
        params["pkg_name"] = PorosApplication.instance.packageName
        val userId = UserUtils.getUserIdOrEmpty()
        params["user_id"] = userId
        params["platform_name"] = "Android"
        // The signature covers only path, et, nonce, version, device id and channel, so the other
        // entries do not affect it; path defaults to empty.
        params["sign"] = GlobalConfig.getInstance().encodeDeviceParams(path, et, nonceStr, versionName, deviceId, channelName)
        val context = PorosApplication.instance
        params["app"] = "jinquan"
        params["biz"] = "jinquan"
        // Booleans are stored as "true" or "false"; the application instance is passed, so the
        // null-context branches are not taken here.
        params["wifi_proxy"] = isWifiProxyEnabled(context).toString()
        params["wifi_vpn"] = isVpnConnected(context).toString()
        // union_id and family_id fall back to empty strings when no user info is returned.
        val own_union_id = (UserUtils.getUserInfo()?.union_id) ?: ""
        params["own_union_id"] = own_union_id
        val own_family_id = UserUtils.getUserInfo()?.family_id ?: ""
        params["own_family_id"] = own_family_id
        // -1 is the fallback handed to decodeInt and is sent as the text "-1".
        val patchVersion = MMKVUtil.decodeInt("patch_version", -1)
        params["hotfix_version"] = patchVersion.toString()
        params["Latitude"] = GlobalConfig.getInstance().locationLatitude
        params["Longitude"] = GlobalConfig.getInstance().locationLongitude
        params["x-env-flow"] = EnvFlowConfig.getDefaultDomain()
        return params
    }

    /**
     * 判断是否有网络在使用vpn
     *
     * @return true 表示开启
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun hasVpnTransport(context: Context): Boolean {
        // Only the active network is inspected; a null network gives null capabilities, and the
        // elvis operator then yields false.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network? = cm.activeNetwork
        val capabilities: NetworkCapabilities? = cm.getNetworkCapabilities(network)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
    }

    /**
     * 过时的获取vpn状态。
     */
    fun isVpnConnectedLegacy(context: Context): Boolean {
        val m = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Uses the per-type lookup and is true only when a VPN NetworkInfo exists and reports
        // connected.
        val networkInfo = m.getNetworkInfo(ConnectivityManager.TYPE_VPN)
        return networkInfo != null && networkInfo.isConnected
    }

    // 动态判断
    fun isVpnConnected(context: Context?): Boolean {
        if (context == null) return false
        // Branching on the API level keeps the call to hasVpnTransport within its @RequiresApi
        // guard.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasVpnTransport(context)
        } else {
            isVpnConnectedLegacy(context)
        }
    }

    /**
     * Unlike isVpnConnected, this returns a string and gives "notSupport" below API 23 instead of
     * using the legacy check.
     */
    fun getVpnStatus(context: Context): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasVpnTransport(context).toString()
        } else {
            "notSupport"
        }
    }

    // 是否有网络连接
    fun isNetworkAvailable(): Boolean {
        val networkInfo = activeNetworkInfo
        // isAvailable is read rather than isConnected; a null result from the getter counts as no
        // network.
        return networkInfo != null && networkInfo.isAvailable
    }


    fun isWifiProxyEnabled(context: Context?): Boolean {
        // The context is only null-checked, and the result comes solely from JVM system
        // properties.
        if (context == null) return false

        // 检查系统属性
        val host = System.getProperty("http.proxyHost")
        val portStr = System.getProperty("http.proxyPort")
        // A missing or non-numeric port becomes -1, so a set host with port "abc" still gives
        // false.
        val port = portStr?.toIntOrNull() ?: -1

        return !TextUtils.isEmpty(host) && port != -1
    }

    /**
     * Only logs; code is interpolated as is, so null prints "null", and the proxy check uses the
     * application instance rather than the passed context.
     */
    fun logVpnCheck(context: Context, code: Int?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val newMethod = hasVpnTransport(context)
            val oldMethod = isVpnConnectedLegacy(context)
            val wifiProxy = isWifiProxyEnabled(PorosApplication.instance)
            AppLogger.log("checkVPN is true, code is $code, sdk >= M, vpn check: newMethod: $newMethod, oldMethod:$oldMethod,"
                    + " wifi proxy: $wifiProxy")
        } else {
            val oldMethod = isVpnConnectedLegacy(context)
            val wifiProxy = isWifiProxyEnabled(PorosApplication.instance)
            AppLogger.log("checkVPN is true, code is $code, sdk < M,oldMethod:$oldMethod, wifi proxy: $wifiProxy")
        }
    }

    // Get active network info.
    private val activeNetworkInfo: NetworkInfo?
        /**
         * Get active network info
         */
        get() {
            try {
                // Any exception thrown while getting the service or the network info is caught,
                // and the getter then returns null.
                val mConnectivityManager = AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                return mConnectivityManager.activeNetworkInfo
            } catch (e: Exception) {
            }
            return null
        }


}
