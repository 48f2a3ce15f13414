/*
 * Runs pre-login device setup on a background scope, at most once per required level, and then
 * hands control back to the caller. prepareThenContinue starts prepare as an async task and waits
 * up to three seconds for it in a second coroutine. Whatever the outcome, it then calls onReady on
 * the main dispatcher. prewarm runs the same prepare with no callback. prepare holds the mutex
 * while it compares the stored level with the target, runs the setup steps, and records the new
 * level.
 */
package com.lannevel.porostwo.business.login

import android.content.Context
import android.os.SystemClock
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.analytics.LogAnalyticsManager
import com.lannevel.poros.utils.DeviceInfoUtil
import com.lannevel.poros.utils.GlobalConfigInitializer
import com.lannevel.porostwo.utils.EventTracker
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.printLog
import app.endpoints.HttpClientInitializer
import com.lannevel.poros.PorosApplication

/**
 * 登录前的设备初始化协调器。
 *
 * - 多处调用共用同一入口，由 mutex 串行化；
 * - 按 PrepareLevel 复用已完成的初始化，避免重复执行。
 */
object LoginDeviceInitCoordinator {
    /**
     * 独立 Scope：
     * - SupervisorJob：单次失败不影响整体状态；
     * - Dispatchers.Default：初始化不在主线程执行。
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * 串行化 prepare 过程：避免多处同时调用导致并发初始化与竞态。
     */
    private val prepareMutex = Mutex()

    /**
     * 分析埋点只初始化一次：
     * - AtomicBoolean 适用于“跨线程的单次初始化标记”，无需锁。
     */
    private val analyticsStarted = AtomicBoolean(false)

    /**
     * PrepareLevel：
     * - NONE：未做任何初始化；
     * - NON_SENSITIVE：仅初始化“非敏感参数”；
     * - SENSITIVE：已允许敏感参数采集。
     *
     * 使用 @Volatile 确保跨线程可见。
     */
    @Volatile
    private var prepareLevel: PrepareLevel = PrepareLevel.NONE

    private enum class PrepareLevel {
        NONE,
        NON_SENSITIVE,
        SENSITIVE,
    }

    private suspend fun prepare(
        context: Context,
        allowSensitive: Boolean,
        ensureSensitiveParams: Boolean,
    ) {
        // 串行化：确保“同一时间只做一次 prepare”。
        prepareMutex.withLock {
            // 计算这次 prepare 的目标级别：
            // - allowSensitive=true 或 ensureSensitiveParams=true：需要 SENSITIVE
            // - 否则：只需要 NON_SENSITIVE
            val targetLevel =
                if (allowSensitive || ensureSensitiveParams) PrepareLevel.SENSITIVE else PrepareLevel.NON_SENSITIVE
            // 以枚举 ordinal 作为“能力强度”序：NONE < NON_SENSITIVE < SENSITIVE。
            // 若当前已完成的 prepareLevel 已经 >= targetLevel，则直接复用，避免重复初始化。
            if (prepareLevel.ordinal >= targetLevel.ordinal) return@withLock

            val startMs = SystemClock.elapsedRealtime()
            // 根据“是否需要敏感参数”选择初始化策略：
            // - ensureSensitiveParams=true：强制走 initGlobalConfig
            // - 否则按 allowSensitive 决策是否允许敏感参数采集
            if (ensureSensitiveParams) {
                // ensureSensitiveParams takes precedence. For example, allowSensitive=false with
                // ensureSensitiveParams=true still targets SENSITIVE and takes this branch.
                GlobalConfigInitializer.initGlobalConfig(context)
            } else {
                GlobalConfigInitializer.initGlobalConfigMode(context, allowSensitive)
            }
            val params = DeviceInfoUtil.getDeviceParams()
            // 将参数同步到两处：
            // - EventTracker 通用参数
            // - LoganLogger 额外参数
            EventTracker.commonParams.putAll(params)
            // The same params map goes to both sinks, so tracking and logging carry identical
            // device fields.
            LoganLogger.setExtraParams(params)
            // 初始化网络客户端。
            HttpClientInitializer.initClient(PorosApplication.instance)
            // This runs on every level upgrade, but only the first call across the process reaches
            // the analytics manager.
            initAnalytics()
            DeviceInfoUtil.reportDeviceInfo()

            // The level is stored only after every step above returns. If any step throws, the
            // level is unchanged and the next call repeats all steps. After NON_SENSITIVE, a later
            // call with allowSensitive=true targets SENSITIVE (ordinal 2 > 1), so the whole
            // sequence runs again.
            prepareLevel = targetLevel
            "level=$targetLevel, cost=${SystemClock.elapsedRealtime() - startMs}ms".printLog()
        }
    }

    fun prepareThenContinue(
        context: Context,
        allowSensitive: Boolean,
        ensureSensitiveParams: Boolean = false,
        onReady: () -> Unit
    ) {
        val prepareTask = scope.async {
            // The application context is passed because this task can outlive the caller's screen.
            runCatching { prepare(context.applicationContext, allowSensitive, ensureSensitiveParams) }
        }
        scope.launch {
            // 统一耗时：最多等 3s，超时就继续后续链路（降级）
            val prepareResult = withTimeoutOrNull(3_000L) {
                // The timeout ends only this wait. prepareTask keeps running in scope and may
                // finish after onReady has already run.
                prepareTask.await()
            }

            if (prepareResult == null) {
                "LoginDeviceInitCoordinator prepare timeout".printLog(isError = true)
            } else if (prepareResult.isFailure) {
                // exceptionOrNull can be null here, in which case the message ends with an empty
                // string.
                val err = prepareResult.exceptionOrNull()?.stackTraceToString()
                "LoginDeviceInitCoordinator prepare failed: ${err ?: ""}".printLog(isError = true)
            }

            // 成功/失败/超时都在主线程继续
            withContext(Dispatchers.Main.immediate) {
                // Main.immediate runs onReady without re-posting when the coroutine is already on
                // the main thread.
                onReady()
            }
        }
    }

    fun prewarm(context: Context, allowSensitive: Boolean, ensureSensitiveParams: Boolean = false) {
        scope.launch {
            // A failure is only logged here and the level stays as it was, so a later prewarm or
            // prepareThenContinue retries.
            runCatching { prepare(context.applicationContext, allowSensitive, ensureSensitiveParams) }
                .onFailure { err ->
                    "LoginDeviceInitCoordinator prewarm failed: ${err.stackTraceToString()}".printLog(isError = true)
                }
        }
    }

    /**
     * 分析埋点初始化，只“幂等触发一次”。
     */
    fun initAnalytics() {
        // The flag flips before the call. If getMsaCertAndInitOaid throws, the flag stays true and
        // later calls do not retry it.
        if (analyticsStarted.compareAndSet(false, true)) {
            com.lannevel.poros.analytics.LogAnalyticsManager.getMsaCertAndInitOaid()
        }
    }
}
