/*
 * Fetches RTC credentials and an AI noise-reduction certificate through authenticated POST
 * requests, caches them in this object's fields or through the account utility, and checks runtime
 * permissions. Each request runs on the IO scheduler and delivers its result on the main thread to
 * a TokenCallback whose methods default to no-ops, so callers override only what they need. The
 * noise-license path is a loop: fetchCustomToken stores the cert and calls refreshAiNoiseLicense,
 * which refetches with JQCloudManager.getTalteTorId() after a failed activation until the shared
 * retryCount reaches 3. hasAllPermissions and showMissingPermissionToast test the same four
 * permissions in the same order.
 */
package com.lannevel.poros.utils

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.poros.entity.NERtcTokenInfo
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.validContext
import com.netease.yunxin.lite.util.SystemPermissionUtils
import logging.ZmLog
import request.RequestBuilder
import api.ApiHolder
import schedulers.SchedulerProvider as RxSchedulers

object NERtcUtils {

    /**
     * Counts activation failures across calls and is reset only by a successful activation, so
     * after three failures refreshAiNoiseLicense stops refetching until some later activation
     * succeeds.
     */
    private var retryCount = 0
    /**
     * Starts empty, so the first fetchSubToken call always goes to the network.
     */
    var txVideoSign: String? = ""
    var aiNoiseCert: String? = ""   // AI 降噪 license 证书

    /**
     * 拉取腾讯视频签名。
     *
     * @param callback 可选；请求成功或已有缓存时回调签名（缓存命中时同步回调）。
     */
    fun fetchSubToken(callback: TokenCallback? = null) {
        // Null and empty both count as missing, so an empty tx_video_sign from the server keeps
        // the cache empty and the next call requests again.
        if (txVideoSign.isNullOrEmpty()) {
            postWithToken(RequestBuilder.post(ApiHolder.getTRtcTokenUrl()).addParam("sub_id", "sub_"+ UserUtils.getUserIdOrEmpty()))
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<NERtcTokenInfo>() {
                    override fun success(result: NERtcTokenInfo) {
                        txVideoSign = result.tx_video_sign
                        callback?.onTxVideoSign(txVideoSign)
                    }
                    // Failure is silent: the callback is not invoked, not even onFailed.
                    override fun failed(result: NERtcTokenInfo) { }
                })
        } else {
            callback?.onTxVideoSign(txVideoSign)
        }
    }
    /**
     * 缓存的 RTC token 缺失时重新拉取，成功后保存并刷新 JQCloudManager 的 UserSig。
     */
    fun fetchNeRtcToken(neRtcTokenGeter: TokenCallback) {
        // If any one of the three stored tokens is missing, all three are refetched; the network
        // is skipped only when all are present.
        if (UserUtils.getImVideoToken().isNullOrEmpty() || UserUtils.getTxVideoSign().isNullOrEmpty() || UserUtils.getAgoraVideoToken().isNullOrEmpty()) {
            postWithToken(RequestBuilder.post(ApiHolder.getNeRtcTokenUrl()).addParam("user_id", UserUtils.getUserIdOrEmpty()))
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<NERtcTokenInfo>() {
                    override fun success(result: NERtcTokenInfo) {
                        // The fetch time is stamped before saving so that the stored info records
                        // when it was fetched.
                        result.apply { updateTime = System.currentTimeMillis() }.let {
                            UserUtils.setNertcTokenInfo(it)
                            JQCloudManager.refreshUserSigs(
                                userSig = it.im_video_token,
                                tenUserSig = it.tx_video_sign,
                                agoraUserSig = it.agora_video_token
                            )
                        }
                        // The callback receives an empty string on both the fetch and the
                        // cache-hit paths, so it only signals completion; the tokens themselves go
                        // to the saved info and JQCloudManager.
                        neRtcTokenGeter.onAgoraVideoToken("")
                    }
                    // Failure calls nothing on the callback, not even onFailed.
                    override fun failed(result: NERtcTokenInfo) { }
                })
        } else {
            neRtcTokenGeter.onAgoraVideoToken("")
        }
    }

    /**
     * 拉取 RTC token，保存后逐个回调，失败时回调 onFailed。
     */
    fun fetchTRtcToken(tRtcTokenGeter: TokenCallback) {
        // Unlike the other two token fetches, this one never checks a cache; it posts to the same
        // URL as fetchSubToken but sends user_id instead of sub_id.
        postWithToken(RequestBuilder.post(ApiHolder.getTRtcTokenUrl()).addParam("user_id", UserUtils.getUserIdOrEmpty()))
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<NERtcTokenInfo>() {
                override fun success(result: NERtcTokenInfo) {
                    result.updateTime = System.currentTimeMillis()
                    UserUtils.setNertcTokenInfo(result)
                    // The info is saved before the callbacks fire, so a callback that reads the
                    // stored info sees the new values; the callbacks run in the order im, tx,
                    // agora.
                    tRtcTokenGeter.onImVideoToken(result.im_video_token)
                    tRtcTokenGeter.onTxVideoSign(result.tx_video_sign)
                    tRtcTokenGeter.onAgoraVideoToken(result.agora_video_token)
                }
                override fun failed(result: NERtcTokenInfo) {
                    ZmLog.log("NERtcUtils: getTRtcToken failed, code=${result.code} msg=${result.msg}")
                    // fetchTRtcToken is the only fetch that reports failure to its callback.
                    tRtcTokenGeter.onFailed()
                }
            })
    }

    fun fetchCustomToken(uuid: String) {
        postWithToken(RequestBuilder.post(ApiHolder.getAiNoiseLicenseUrl()).addParam("custom", uuid))
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<NERtcTokenInfo>() {
                override fun success(result: NERtcTokenInfo) {
                    aiNoiseCert = result.cert
                    refreshAiNoiseLicense()
                }
                override fun failed(result: NERtcTokenInfo) {
                    ZmLog.log(
                        "NERtcUtils: getAiNoiseLicense failed, code=${result.code} msg=${result.msg}"
                    )
                    // Activation is still tried with whatever cert is cached, whether an earlier
                    // one or null; if it fails, that failure counts toward the retry limit.
                    refreshAiNoiseLicense()
                }
            })
    }

    // ─────────────────────────────────────────
    //  Token 回调接口
    // ─────────────────────────────────────────

    interface TokenCallback {
        /** im_video_token */
        fun onImVideoToken(userSig:String?) {}
        /** 腾讯视频签名（tx_video_sign） */
        fun onTxVideoSign(txUserSig:String?) {}
        /** agora_video_token */
        fun onAgoraVideoToken(agoraUserSig:String?) {}
        fun onFailed() {}
    }

    /**
     * 检查系统权限是否全部授予：
     * - 麦克风：所有版本
     * - WRITE_EXTERNAL_STORAGE：仅 API < 33
     * - 蓝牙连接设备
     * - 电话状态
     */
    fun hasAllPermissions(): Boolean {
        // With no top activity or no valid context, the result is false, as if permissions were
        // missing.
        val safeContext = ActivityUtils.getTopActivity()?.let { it.validContext() } ?: return false
        // Storage permission is required only below API 33 (TIRAMISU); on newer versions it is
        // treated as granted.
        val storageOk = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            SystemPermissionUtils.checkWriteExternalStoragePermission(safeContext)
        } else true
        return SystemPermissionUtils.checkAudioPermission(safeContext)
                && storageOk
                && SystemPermissionUtils.checkBluetoothScoConnectPermission(safeContext)
                && SystemPermissionUtils.checkReadPhoneState(safeContext)
    }

    fun showMissingPermissionToast(context: Context) {
        // Only the first missing permission's toast is shown, checked in the same order as
        // hasAllPermissions; if all four are granted, nothing is shown.
        when {
            !SystemPermissionUtils.checkAudioPermission(context) ->
                ToastUtils.showShort("所需权限未正常打开，请打开麦克风权限")

            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    && !SystemPermissionUtils.checkWriteExternalStoragePermission(context) ->
                ToastUtils.showShort("所需权限未正常打开，请打开存储权限")

            !SystemPermissionUtils.checkBluetoothScoConnectPermission(context) ->
                ToastUtils.showShort("所需权限未正常打开，请打开连接设备权限")

            !SystemPermissionUtils.checkReadPhoneState(context) ->
                ToastUtils.showShort("所需权限未正常打开，请打开电话权限")
        }
    }

    /**
     * 用 cert 激活 AI 降噪 license；失败时按房间号重新拉取 cert，累计失败达到 3 次后不再重试。
     */
    private fun refreshAiNoiseLicense() {
        JQCloudManager.activateLicense(aiNoiseCert ?: "") { code, msg ->
            if (code != 0) {
                // Example: the first and second failures bring the count to 1 and 2 and each
                // triggers a refetch, while the third brings it to 3 and ends the loop.
                retryCount++
                if (retryCount<3){
                    fetchCustomToken(JQCloudManager.getTalteTorId())
                }
                return@activateLicense
            }
            // A success clears the count, so a later run of failures gets three fresh attempts.
            retryCount = 0
            return@activateLicense
        }
    }
}
