/*
 * Decides whether to open the self face verification page or run the caller's fallback. route
 * checks the capture side first, then a cached server flag, then a failure backoff window, and
 * only then fetches the config. A successful fetch caches the flag, and a failed one records the
 * failure time. The same call then either launches the page or falls back. The cached flag, the
 * in-flight job and the failure time are shared by every call on this object, and nothing here
 * resets the cached flag once it is set.
 */
package com.lannevel.porostwo.business.face.self

import android.os.SystemClock
import app.endpoints.ApiEndpoints
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import app.http.ApiClient
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import logging.logInfo as log
import logging.logLazy
import app.net.request.RequestExtensions
import navigation.RouterHelper as AccessRecordViewModel

/**
 * 自有人脸验证的统一入口。
 *
 * 路由到真人验证前做两道闸：
 *  1. 采集端是否可用（[SelfFaceCaptureProvider.getCapture]）；
 *  2. 服务端是否启用（配置接口返回的 enabled 为 1）。
 *
 * 任一不满足、或配置拉取失败时，皆执行 [route] 的 fallback。
 *
 * @see SelfFaceCaptureProvider 可插拔采集端
 */
object SelfFaceVerifyEntry {

    /**
     * Runs on the main dispatcher, so the fallback and the page launch that follow a fetch happen
     * on the main thread.
     */
    private val scope = MainScope()

    /** 服务端开关缓存；null=未拉取。 */
    private var serverEnabled: Boolean? = null

    /** 进行中的配置拉取。 */
    private var fetchJob: Job? = null

    /** 最近一次拉取失败时刻（[SystemClock.elapsedRealtime]），未失败为 0，10 分钟内不重拉。 */
    private var failedAt: Long = 0L

    /** 场景：身份验证，默认。 */
    const val SCENE_IDENTITY = "identity"
    /** 场景：未成年人。 */
    const val SCENE_TEEN = "teen"
    /** 场景：解绑。 */
    const val SCENE_UNBIND = "unbind"

    /**
     * 10 * 60 * 1000 = 600000 ms, which is ten minutes.
     */
    private const val FAILURE_BACKOFF_MS = 10 * 60 * 1000L

    /**
     * 路由到自有真人验证。
     *
     * fallback 在采集端不可用、服务端未启用或配置拉取失败时执行。
     *
     * @param scene 验证场景，见 [SCENE_IDENTITY] 等；为空时使用 [SCENE_IDENTITY]
     * @param source 入口来源，透传给验证页
     * @param fallback 不走自有验证时执行的逻辑
     */
    @Suppress("UNCHECKED_CAST")
    fun route(scene: String?, source: String?, fallback: () -> Unit) {
        // 采集端不可用 → 直接回落，不发起 config 拉取
        if (!SelfFaceCaptureProvider.capture.isAvailable) {
            fallback()
            return
        }
        // Once a fetch has succeeded, this answers every later call with no network request: true
        // launches the page, false falls back.
        serverEnabled?.let { enabled ->
            if (enabled) launch(scene, source) else fallback()
            return
        }
        // 近 10 分钟曾拉取失败 → 直接回落，避免重复请求
        if (SystemClock.elapsedRealtime() - failedAt < FAILURE_BACKOFF_MS && failedAt > 0) {
            // Reached only when a failure was recorded under 600000 ms ago. The failedAt > 0 test
            // keeps the initial 0 from counting as a failure shortly after boot.
            fallback()
            return
        }
        // Calls made while a fetch is still in flight are ignored, so only one request is sent
        // and only one fallback or launch runs.
        if (fetchJob?.isActive == true) return
        // This coroutine captures only the first caller's scene, source and fallback.
        fetchJob = scope.launch {
            // Because this is false, both toast branches below are skipped and errors are only
            // logged.
            val showToast = false
            // 30 秒内未返回视为超时
            var result = withTimeoutOrNull(30000L) {
                // Turns the observer callbacks into a suspend result; withTimeoutOrNull yields
                // null if neither callback resumes within 30000 ms.
                suspendCancellableCoroutine<RequestResult<SelfFaceConfigBean>> { cont ->
                    RequestExtensions.toObservable(ApiClient.create(ApiEndpoints.selfFaceConfig()))
                        .subscribe(object : ObjectObserver<SelfFaceConfigBean>() {
                            override fun failed(result: SelfFaceConfigBean) {
                                logLazy("Observable.request") {
                                    "request fail code=${result.code},msg=${result.msg}"
                                }
                                cont.resume(RequestResult(false, result) as RequestResult<SelfFaceConfigBean>)
                            }

                            override fun success(result: SelfFaceConfigBean) {
                                cont.resume(RequestResult(true, result) as RequestResult<SelfFaceConfigBean>)
                            }
                        })
                    cont.invokeOnCancellation { }
                }
            }
            if (result != null) {
                if (!result.isSuccess && showToast) {
                    ToastUtils.showShort(result.data.msg)
                }
            } else {
                if (showToast) {
                    ToastUtils.showShort("请求超时")
                }
                // Builds a bean with code -1, so a timeout takes the same path as a server failure
                // below.
                val bean = GsonUtils.fromJson("{}", SelfFaceConfigBean::class.java).apply {
                    code = -1
                    msg = "请求超时"
                }
                result = RequestResult(false, bean)
            }
            // True only for a successful response whose enabled is 1. For example, a success with
            // enabled 0 caches false and falls back.
            val enabled = result.isSuccess && result.data.enabled == 1
            // Only successes are cached. A failure leaves serverEnabled null, so the first call
            // after the backoff window fetches again.
            if (result.isSuccess) {
                serverEnabled = enabled
            } else {
                failedAt = SystemClock.elapsedRealtime()
                "SelfFaceVerifyEntry config fail ${result.data.codeAndMsgInfo}".log()
            }
            if (enabled) SelfFaceVerifyEntry.launch(scene, source) else fallback()
        }
    }

    /** 直接拉起自有验证页。 */
    private fun launch(scene: String?, source: String?) {
        // A null or blank scene, such as "  ", becomes SCENE_IDENTITY. Source is passed as is and
        // may be null.
        AccessRecordViewModel.build("/poros/self_face_verify")
            .putExtra("scene", scene?.takeIf { it.isNotBlank() } ?: SCENE_IDENTITY)
            .putExtra("source", source)
            .start()
    }
}
