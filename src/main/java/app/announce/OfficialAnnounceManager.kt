/*
 * Keeps the announcement config fetched from the server in one shared object, runs a one-second
 * countdown for the church unlock, and tells registered listeners about config, tick and unlock
 * changes. fetchConfig merges overlapping calls under a lock: only the first call starts a
 * request, stamped with a sequence number, and later callers wait in a pending list. When the
 * reply arrives, takePendingCallbacks drops it if reset or a newer request changed the sequence.
 * Otherwise applyConfig stores the config, restarts or cancels the countdown and notifies
 * listeners. The church counts as unlocked only while the countdown is above zero.
 */
package app.announce

import android.os.CountDownTimer
import android.os.SystemClock
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.postWithToken
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.announce.bean.OfficialAnnounceConfig
import logging.logDebug
import schedulers.SchedulerProvider
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 系统公告管理器（单例）
 *
 * 管理教会解锁倒计时、房间解锁状态。
 */
object OfficialAnnounceManager {

    /** 当前配置 */
    @Volatile
    var config: OfficialAnnounceConfig? = null
        private set

    /** 教会解锁剩余秒数 */
    @Volatile
    private var churchCountdownSeconds: Long = 0L

    /** 倒计时回调 */
    private val countdownTickListeners = CopyOnWriteArrayList<(Long) -> Unit>()

    /** 教会解锁状态变化回调，参数为当前是否已解锁 */
    private val churchUnlockListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    /** config变化回调 */
    private val configListeners = CopyOnWriteArrayList<(OfficialAnnounceConfig?) -> Unit>()

    // --- 请求去重 ---
    private val lock = Any()
    private var fetchInProgress = false
    private val pendingFetchCallbacks = mutableListOf<(OfficialAnnounceConfig?) -> Unit>()
    private var requestSeq = 0L

    private var countdownTimer: CountDownTimer? = null

    // --- 服务器时间校准 ---
    @Volatile
    private var configReceivedElapsed = 0L

    /**
     * Estimates server time in seconds as the config's serverTime plus whole seconds elapsed on
     * the monotonic clock since it arrived, e.g. serverTime 1000 received 2500 ms ago gives 1002.
     * Falls back to the device clock when no server time was received.
     */
    fun getServerTime(): Long {
        val cfg = config
        val st = cfg?.serverTime ?: 0L
        if (st <= 0 || configReceivedElapsed <= 0) {
            return System.currentTimeMillis() / 1000
        }
        val elapsed = (SystemClock.elapsedRealtime() - configReceivedElapsed) / 1000
        return st + elapsed.coerceAtLeast(0)
    }

    /**
     * 拉取配置
     */
    fun fetchConfig(onDone: ((OfficialAnnounceConfig?) -> Unit)? = null) {
        // Every non-null callback is queued even while a request is running, so concurrent callers
        // all get the same result; the early return keeps a second request from starting.
        val seq = synchronized(lock) {
            if (onDone != null) pendingFetchCallbacks.add(onDone)
            if (fetchInProgress) return
            fetchInProgress = true
            // Bumping the sequence marks this request as current; replies carrying an older number
            // are ignored.
            requestSeq++
            lastFetchElapsed = SystemClock.elapsedRealtime()
            requestSeq
        }

        ApiClient.factory
            .apiService(ApiEndpoints.announceEndpoint())
            .postWithToken()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(FetchCallback(seq))
    }

    private class FetchCallback(
        val seq: Long
    ) : ObjectObserver<OfficialAnnounceConfig>() {
        override fun success(result: OfficialAnnounceConfig) {
            // A null list means the reply is stale, so the config is not applied and no callback
            // runs.
            val cbs = takePendingCallbacks(seq) ?: return
            applyConfig(result)
            cbs.forEach { it(result) }
        }

        /**
         * Failure leaves the previous config and countdown unchanged; waiting callers get null.
         */
        override fun failed(result: OfficialAnnounceConfig) {
            val cbs = takePendingCallbacks(seq) ?: return
            "OfficialAnnounceConfig fetchConfig failed, ${result.codeAndMsgInfo}".logDebug(persist = true)
            cbs.forEach { it(null) }
        }
    }

    private fun applyConfig(result: OfficialAnnounceConfig) {
        // Unlock state and room ids are captured before the swap so listeners hear only of actual
        // changes.
        val oldChurchUnlocked = isChurchUnlocked()
        val oldRoomIds = config?.unlockRoomIds
        config = result
        // Records the arrival time for getServerTime, or zero when the server sent no time, which
        // makes it fall back to the device clock.
        configReceivedElapsed =
            if (result.serverTime > 0) SystemClock.elapsedRealtime() else 0L

        // A countdown starts only when the module is enabled, the server marks the church unlocked
        // and seconds remain; otherwise the count is zeroed, which makes isChurchUnlocked false.
        if (result.enabled && result.churchUnlocked && result.churchUnlockSeconds > 0) {
            startChurchCountdown(result.churchUnlockSeconds)
        } else {
            cancelCountdown()
            churchCountdownSeconds = 0
        }

        notifyConfigChanged(result)
        notifyCountdownTick(churchCountdownSeconds)

        val newChurchUnlocked = isChurchUnlocked()
        val newRoomIds = result.unlockRoomIds
        // Unlock listeners also fire when only the room list changes, since isRoomUnlocked answers
        // may differ.
        if (oldChurchUnlocked != newChurchUnlocked || oldRoomIds != newRoomIds) {
            notifyChurchUnlockChanged(newChurchUnlocked)
        }
    }

    private fun takePendingCallbacks(seq: Long): List<(OfficialAnnounceConfig?) -> Unit>? {
        synchronized(lock) {
            // Only the reply to the latest request empties the queue and clears the in-progress
            // flag.
            if (seq != requestSeq) return null
            fetchInProgress = false
            val list = pendingFetchCallbacks.toList()
            pendingFetchCallbacks.clear()
            return list
        }
    }

    private fun notifyCountdownTick(seconds: Long) {
        countdownTickListeners.forEach { it(seconds) }
    }

    private fun notifyConfigChanged(config: OfficialAnnounceConfig?) {
        configListeners.forEach { it(config) }
    }

    private fun notifyChurchUnlockChanged(unlocked: Boolean) {
        churchUnlockListeners.forEach { it(unlocked) }
    }

    fun addConfigListener(listener: (OfficialAnnounceConfig?) -> Unit) {
        if (!configListeners.contains(listener)) {
            configListeners.add(listener)
        }
    }

    fun addChurchUnlockListener(listener: (Boolean) -> Unit) {
        if (!churchUnlockListeners.contains(listener)) {
            churchUnlockListeners.add(listener)
        }
    }

    fun removeConfigListener(listener: (OfficialAnnounceConfig?) -> Unit) {
        configListeners.remove(listener)
    }

    fun removeChurchUnlockListener(listener: (Boolean) -> Unit) {
        churchUnlockListeners.remove(listener)
    }

    /**
     * 判断是否启用了公告模块
     */
    fun isEnabled(): Boolean = config?.enabled == true

    /**
     * 判断指定房间是否已解锁（教会解锁 + 房间ID匹配）
     */
    fun isRoomUnlocked(roomId: String?): Boolean {
        if (!isChurchUnlocked()) return false
        val unlockRoomIds = config?.unlockRoomIds
        // A non-empty list requires a non-empty roomId that appears in it.
        if (unlockRoomIds.isNullOrEmpty()) return true // 空=全部房间
        return !roomId.isNullOrEmpty() && roomId in unlockRoomIds
    }

    /**
     * 教会是否已解锁（倒计时进行中且服务端标记已解锁）
     */
    fun isChurchUnlocked(): Boolean {
        return isEnabled()
                && config?.churchUnlocked == true
                && churchCountdownSeconds > 0
    }

    /**
     * 格式化剩余时间：HH:MM:SS
     */
    fun formatCountdown(seconds: Long): String {
        // Negative input shows as zero and hours are not capped, e.g. 90061 seconds gives
        // 25:01:01.
        val s = seconds.coerceAtLeast(0)
        val h = s / 3600
        val m = (s % 3600) / 60
        val sec = s % 60
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, sec)
    }

    /**
     * 获取教会H5链接
     */
    fun getChurchH5Url(): String = config?.churchH5Url ?: ""

    /**
     * 获取开奖规则链接
     */
    fun getProbRuleUrl(): String = config?.probRuleUrl ?: ""

    private const val REFRESH_INTERVAL_MS = 30_000L

    @Volatile
    private var lastFetchElapsed = 0L

    fun refreshIfStale() {
        // Stale once 30 seconds have passed since the last fetch started; after reset any call is
        // stale. A missing config is fetched, a disabled one is not.
        val stale = SystemClock.elapsedRealtime() - lastFetchElapsed >= REFRESH_INTERVAL_MS
        if ((config == null || isEnabled()) && stale) {
            fetchConfig()
        }
    }

    fun isAnnounceEnabled(): Boolean = isEnabled()

    private fun startChurchCountdown(seconds: Long) {
        cancelCountdown()
        churchCountdownSeconds = seconds
        // Ticks every second with truncated seconds, e.g. 4999 ms left reports 4.
        countdownTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                churchCountdownSeconds = millisUntilFinished / 1000
                notifyCountdownTick(churchCountdownSeconds)
            }

            override fun onFinish() {
                churchCountdownSeconds = 0
                notifyCountdownTick(0)
                // At zero the church reads as locked, so unlock listeners are told before the new
                // config is requested.
                notifyChurchUnlockChanged(false)
                // 倒计时结束后从服务端获取最新通知，不做本地开关判断
                fetchConfig()
            }
        }.start()
    }

    private fun cancelCountdown() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * 重置
     */
    fun reset() {
        // Read before clearing so unlock listeners are told only if the church was unlocked.
        val wasChurchUnlocked = isChurchUnlocked()
        val pending: List<(OfficialAnnounceConfig?) -> Unit>
        synchronized(lock) {
            // Incrementing the sequence makes any in-flight reply stale; its waiting callers
            // receive null here instead.
            requestSeq++
            fetchInProgress = false
            lastFetchElapsed = 0L
            configReceivedElapsed = 0L
            pending = pendingFetchCallbacks.toList()
            pendingFetchCallbacks.clear()
        }
        cancelCountdown()
        config = null
        churchCountdownSeconds = 0L
        pending.forEach { it(null) }
        notifyCountdownTick(0)
        if (wasChurchUnlocked) notifyChurchUnlockChanged(false)
        notifyConfigChanged(null)
    }
}
