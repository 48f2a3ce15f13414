/*
 * Fetches and keeps RTC tokens and a noise-suppression license from the server, and checks the
 * runtime permissions these calls rely on. Each request goes through
 * RequestExtensions.postWithToken, is observed on the main thread, and lands in one of the nested
 * ObjectObserver classes. That observer stores the result through AccountUtil or this object's
 * fields and then notifies a TokenCallback. The license path forms a loop: requestCustomToken
 * fetches a cert, AiNoiseLicenseObserver stores it as channelName and calls initAiNoiseSdk, and a
 * failed activation in onAiNoiseResult requests again until three failures in a row.
 */
package com.lannevel.poros.utils

import android.content.Context
import android.os.Build
import app.cloud.CloudManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.NERtcTokenInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.netease.yunxin.lite.util.SystemPermissionUtils
import app.endpoints.ApiEndpoints
import app.media.utils.AppUtils.nullIfDead
import app.http.ApiClient
import app.cloud.log.Reporter
import app.net.request.RequestExtensions
import schedulers.SchedulerProvider

object NeRtcTokenManager {
    /**
     * Starts empty. fetchAiNoiseLicense treats null and empty the same way, so it goes to the
     * network until a sign is stored.
     */
    private var aiNoiseLicense : String? = ""


    fun setAiNoiseLicense(aiNoiseLicense: String?) {
        this.aiNoiseLicense = aiNoiseLicense
    }

    /**
     * Holds the cert from the last license answer and is passed to CloudManager.activateLicense. A
     * null cert becomes "".
     */
    private var channelName = ""

    fun setChannelName(channelName: String?) {
        this.channelName = channelName ?: ""
    }

    private fun initAiNoiseSdk() {
        CloudManager.activateLicense(channelName) { code, msg ->
            onAiNoiseResult(code, msg)
        }
    }

    /**
     * Counts failed activations in a row and returns to zero only on success. After the third
     * failure the count stays at 3 or above, so a later failing activation started from
     * requestCustomToken does not retry until one succeeds.
     */
    private var retryCount = 0

    private fun onAiNoiseResult(code: Int, msg: String?) {
        if (code == 0) {
            // 初始化成功，重置重试计数
            retryCount = 0
        } else {
            // 初始化失败，尝试重新获取token
            retryCount++
            if (retryCount < 3) { // 最多重试2次
                requestCustomToken(CloudManager.getUuid())
            }
        }
    }

    fun showPermissionWarning(context: Context) {
        // Only the first missing permission in this order is reported, so at most one toast is
        // shown, and none when all are granted.
        when {
            // 检查录音权限
            !SystemPermissionUtils.checkAudioPermission(context) -> {
                ToastUtils.showShort("所需权限未正常打开，请打开麦克风权限")
            }
            // 检查存储权限（Android 13以下）
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                    !SystemPermissionUtils.checkWriteExternalStoragePermission(context) -> {
                ToastUtils.showShort("所需权限未正常打开，请打开存储权限")
            }
            // 检查蓝牙权限
            !SystemPermissionUtils.checkBluetoothScoConnectPermission(context) -> {
                ToastUtils.showShort("所需权限未正常打开，请打开连接设备权限")
            }
            // 检查电话权限
            !SystemPermissionUtils.checkReadPhoneState(context) -> {
                ToastUtils.showShort("所需权限未正常打开，请打开电话权限")
            }
        }
    }

    fun hasAllPermissions(): Boolean {
        // Returns false when there is no top activity or nullIfDead gives null, before any
        // permission is checked.
        val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.nullIfDead() ?: return false

        val hasRecordAudio = SystemPermissionUtils.checkAudioPermission(activity)
        // From Android 13 on, storage counts as granted, matching the skipped storage check in
        // showPermissionWarning.
        val hasStoragePermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            SystemPermissionUtils.checkWriteExternalStoragePermission(activity)
        } else {
            true
        }
        val hasBluetoothPermission = SystemPermissionUtils.checkBluetoothScoConnectPermission(activity)
        val hasPhonePermission = SystemPermissionUtils.checkReadPhoneState(activity)
        return hasRecordAudio && hasStoragePermission &&
                hasBluetoothPermission && hasPhonePermission
    }

    // 获取ai-noise Token
    fun fetchAiNoiseLicense(getter : TokenCallback? = null) {
        // A stored license answers the callback at once without a request. A fetched one is stored
        // from tx_video_sign by TxSignObserver, and on failure the callback is not called.
        if (aiNoiseLicense.isNullOrEmpty()) {
            RequestExtensions.postWithToken(
                ApiClient.factory.create<NERtcTokenInfo>(ApiEndpoints.tRtcTokenApi())
                    .addParam("sub_id", "sub_${AccountUtil.getUserIdOrEmpty()}")
            )
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(TxSignObserver(getter))
        }else{
            getter?.onSignReceived(aiNoiseLicense)
        }
    }

    // 获取ai-noise Token
    fun getAiNoiseLicense(): String?{
        return aiNoiseLicense
    }
    // 处理ai-noise的token请求结果
    class TxSignObserver(val callback: TokenCallback?) : ObjectObserver<NERtcTokenInfo>() {
        override fun success(result: NERtcTokenInfo) {
            setAiNoiseLicense(result.tx_video_sign)
            callback?.onSignReceived(getAiNoiseLicense())
        }
        override fun failed(result: NERtcTokenInfo) {}
    }

    // 获取T-RTC Token
    fun fetchTRtcToken(tRtcTokenGeter: TokenCallback) {
        RequestExtensions.postWithToken(
            ApiClient.factory.create<NERtcTokenInfo>(ApiEndpoints.tRtcTokenApi())
                .addParam("user_id", AccountUtil.getUserIdOrEmpty())
        )
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(TRtcTokenObserver(tRtcTokenGeter))
    }

    // 获取NE-RTC Token
    fun fetchNeRtcToken(neRtcTokenGeter : TokenCallback) {

        // The request is skipped only when all three tokens from AccountUtil are non-empty.
        val isAllTokenAvailable = !AccountUtil.getTxVideoSign().isNullOrEmpty() &&
                !AccountUtil.getImVideoToken().isNullOrEmpty() &&
                !AccountUtil.getAgoraVideoToken().isNullOrEmpty()
        
        if (isAllTokenAvailable) {
            // Both this path and ImTokenSyncObserver pass "" to onAgoraToken, so the callback
            // serves only as a completion signal and does not carry a token.
            neRtcTokenGeter.onAgoraToken("")
            return 
        }
        
        RequestExtensions.postWithToken(
            ApiClient.factory.create<NERtcTokenInfo>(ApiEndpoints.neRtcTokenApi())
                .addParam("user_id", AccountUtil.getUserIdOrEmpty())
        )
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(ImTokenSyncObserver(neRtcTokenGeter))
    }

    /** Drops the stored RTC tokens and asks for them again (they reach CloudManager when they come). */
    fun refreshTokens() {
        AccountUtil.setNertcTokenInfo(null)
        fetchNeRtcToken(object : TokenCallback {})
    }

    /** Hands the callback to the RTC token request: it hears each token the answer carries, or the failure. */
    fun setTokenCallback(callback: TokenCallback) = fetchTRtcToken(callback)

    // 定义token回调接口
    interface TokenCallback {
        fun onImVideoToken(token: String?){}
        fun onAgoraToken(token: String?){}
        fun onSignReceived(sign: String?){}
        fun onFailed(){}
    }

    class ImTokenSyncObserver(val callback : TokenCallback) : ObjectObserver<NERtcTokenInfo>(){
        override fun success(result: NERtcTokenInfo) {
            // 更新缓存时间
            result.updateTime = System.currentTimeMillis()
            AccountUtil.setNertcTokenInfo(result)
            CloudManager.setRtcTokens(result.im_video_token,
                result.tx_video_sign,result.agora_video_token)
            // 通知外部token获取成功
            callback.onAgoraToken("")
        }
        override fun failed(result: NERtcTokenInfo) {}
    }
    // 处理 T-RTC token 请求结果
    class TRtcTokenObserver(val callback: TokenCallback) : ObjectObserver<NERtcTokenInfo>() {
        override fun success(result: NERtcTokenInfo) {
            // 更新缓存时间
            result.updateTime = System.currentTimeMillis()
            AccountUtil.setNertcTokenInfo(result)
            // 通知外部token获取成功
            callback.onImVideoToken(result.im_video_token)
            callback.onSignReceived(result.tx_video_sign)
            callback.onAgoraToken(result.agora_video_token)
        }

        override fun failed(result: NERtcTokenInfo) {
            // 记录失败日志
            Reporter.log(
                "NERtcUtils: getTRtcToken failed, code=${result.code} msg=${result.msg}")
            // 通知外部token获取失败
            callback.onFailed()
        }
    }

    // 处理 AI 降噪证书获取结果
    class AiNoiseLicenseObserver() :
        ObjectObserver<NERtcTokenInfo>() {
        override fun success(result: NERtcTokenInfo) {
            // 获取到证书后，设置频道名称并启动降噪
            setChannelName(result.cert)
            initAiNoiseSdk()
        }

        override fun failed(result: NERtcTokenInfo) {
            // 记录失败日志
            Reporter.log(
                "NERtcUtils: getAiNoiseLicense failed, code=${result.code} msg=${result.msg}")

            // Activation still runs with whatever channelName already holds, which may be an
            // earlier cert or "".
            initAiNoiseSdk()
            // 即使失败也尝试启动
        }
    }

    /**
     * The uuid is sent as the "custom" parameter, and the answer goes to AiNoiseLicenseObserver,
     * which keeps the activation loop going.
     */
    fun requestCustomToken(uuid : String) {
        RequestExtensions.postWithToken(
            ApiClient.factory.create<NERtcTokenInfo>(ApiEndpoints.aiNoiseLicenseApi())
                .addParam("custom",uuid)
        )
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(AiNoiseLicenseObserver())
    }
}
