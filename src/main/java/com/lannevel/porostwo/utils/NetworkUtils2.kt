/*
 * Reports network state (availability, VPN and proxy) and builds the signed parameter map sent
 * with requests. The channel is read once and cached for the life of the process. VPN detection
 * uses the active network's transport; the legacy TYPE_VPN check appears only in the diagnostic
 * log. buildRequestParams gathers device, account and location values, adds a timestamp and a
 * random nonce, signs them through GlobalConfig, and replaces nulls with empty strings.
 */
package com.lannevel.porostwo.utils

import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import app.utils.AppContextHolder
import app.channel.ChannelResolver
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.GlobalConfigInitializer
import app.config2.UrlConfig
import com.lannevel.base.ext.log
import app.cloud.log.Reporter
import java.util.UUID

object NetworkUtils2 {

    // 延迟加载，第一次访问时才计算
    private val channelLazy by lazy { loadChannel() }

    @Volatile
    private var vpnState: String = "false"

    private fun loadChannel(): String {
        return ChannelResolver.getChannel(PorosApplication.instance)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun hasVpnTransport(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val caps = cm.getNetworkCapabilities(network)
            caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
        } catch (e: Throwable) {
            "checkVPNNew error: ${e.message}".log(isError = true)
            false
        }
    }

    @Suppress("DEPRECATION")
    private fun getActiveNetworkInfo2(): NetworkInfo? {
        return try {
            // If getting the service or the info throws, the result is null, which
            // isNetworkAvailable treats as no network.
            val cm = AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.activeNetworkInfo
        } catch (e: Exception) {
            null
        }
    }

    /**
     * isConnected and isAvailable both return isNetworkAvailable, so they give the same answer.
     */
    fun isConnected() = isNetworkAvailable()

    fun isAvailable() = isNetworkAvailable()

    fun isNetworkAvailable(): Boolean {
        val info = getActiveNetworkInfo2()
        return info != null && info.isAvailable
    }

    fun isVpnActive(context: Context?): Boolean {
        // A null context gives false instead of failing.
        if (context == null) return false
        return hasVpnTransport(context)
    }

    /**
     * 检查当前网络是否为VPN连接
     */
    fun isVpnNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Uses the legacy per-type lookup and returns true only when a VPN entry exists and
        // reports itself connected.
        val vpnInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN)
        return vpnInfo?.isConnected == true
    }

    /**
     * Channel: 带缓存读取 + 确保线程安全懒加载
     */
    fun getChannelId(): String {
        return channelLazy
    }

    fun getVpnTransportFlag(context: Context): String {
        return if (hasVpnTransport(context)) "true" else "false"
    }

    /**
     * 获取IP代理状态
     */
    fun isProxyConfigured(context: Context?): Boolean {
        if (context == null) return false
        val proxyHost = System.getProperty("http.proxyHost")
        val proxyPort = System.getProperty("http.proxyPort")?.toIntOrNull() ?: -1
        return !TextUtils.isEmpty(proxyHost) && proxyPort != -1
    }


    /**
     * 构建网络请求参数（含签名）
     */
    fun buildRequestParams(path: String): Map<String, String> {
        val deviceUuid = GlobalConfig.getInstance().getDeviceUuid()

        val channelId = NetworkUtils2.getChannelId()
        val sourceId = ""
        val serial = GlobalConfig.getInstance().getSerial()
        val imei = GlobalConfig.getInstance().getImei()
        val macAddress = GlobalConfigInitializer.getImei()
        val wifiMacAddress = GlobalConfigInitializer.getAndroidId()
        val androidId = GlobalConfig.getInstance().getAndroidId()
        val versionName = "2.3.3.6"
        val packageName = PorosApplication.instance.packageName
        val oaid = AppConfigManager.getOaid()
        val userId = AccountUtil.getUserIdOrEmpty()

        // et is the epoch time in seconds with the text "300" appended. For example, 1700 seconds
        // becomes "1700300".
        val et = "${System.currentTimeMillis() / 1000}300"
        val nonce = UUID.randomUUID().toString()
        // The signature covers only path, et, nonce, versionName, deviceUuid and channelId.
        // Because the nonce is random, every call produces a new sign.
        val sign = GlobalConfig.getInstance().encodeDeviceParams(path, et, nonce, versionName, deviceUuid, channelId)

        val isVPN = NetworkUtils2.isVpnActive(PorosApplication.instance)
        val isProxy = NetworkUtils2.isProxyConfigured(PorosApplication.instance)

        val userInfo: PorosUserInfo? = AccountUtil.getUserInfo()
        val uid = userInfo?.union_id ?: ""
        // This falls back to sourceId, which is an empty string.
        val fid = AccountUtil.getUserInfo()?.family_id ?: sourceId
        // The value is -1 when no patch_version has been stored.
        val hotfixVersion = KeyValueStore.decodeInt("patch_version", -1)
        val latLog = GlobalConfig.getInstance().locationLatitude
        val longLog = GlobalConfig.getInstance().locationLongitude
        val host = UrlConfig.DEFAULT_DOMAIN

        // The hash map keeps no key order. mapValues turns any null value into "", so every entry
        // in the returned map is non-null.
        return hashMapOf(
            "version_name" to versionName,
            "device_id" to deviceUuid,
            "oaid" to oaid,
            "channel_name" to channelId,
            "et" to et,
            "device_serial" to serial,
            "nonce_str" to nonce,
            "imei" to imei,
            "mac_addr" to macAddress,
            "wifi_mac_addr" to wifiMacAddress,
            "android_id" to androidId,
            "pkg_name" to packageName,
            "user_id" to userId,
            "platform_name" to "Android",
            "sign" to sign,
            "app" to "jinquan",
            "biz" to "jinquan",
            "wifi_proxy" to isProxy.toString(),
            "wifi_vpn" to isVPN.toString(),
            "own_union_id" to uid,
            "own_family_id" to fid,
            "hotfix_version" to hotfixVersion.toString(),
            "Latitude" to latLog,
            "Longitude" to longLog,
            "x-env-flow" to host,
            "xinwu_cp_test" to "1",
        ).mapValues { it.value.orEmpty() }
    }

    fun logVpnStatus(context: Context, code: Int?) {
        // The message text always says "checkVPN is true" whatever the checks return; it logs the
        // new transport check, the legacy check and the proxy check side by side.
        Reporter.log(
            "checkVPN is true, code is $code, " + "sdk >= M, vpn check: newMethod: ${
                NetworkUtils2.hasVpnTransport(
                    context
                )
            }, " + "oldMethod:${NetworkUtils2.isVpnNetworkConnected(context)}, " + "wifi proxy: ${NetworkUtils2.isProxyConfigured(PorosApplication.instance)}"
        )
    }
}
