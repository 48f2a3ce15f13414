/*
 * Buffers room-duration report entries keyed by an Int code and sends each one as a tracked event
 * on a repeating background timer. Callers add entries with addInfo. startReporting records the
 * RTC mode and starts the timer, whose task calls sendAll unless paused. sendAll stamps every
 * buffered entry with one shared session id and an rtc_type, tracks it, then empties the buffer.
 * Map changes are made while synchronized on the map itself.
 */
package app.report3

import app.media.utils.AppUtils
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.EventTracker
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap

/**
 * Collects room duration infos and reports them periodically.
 */
object DurationReporter {
    /**
     * A second addInfo with the same code replaces the first, so each code sends at most one entry
     * per interval.
     */
    private val infoMap = ConcurrentHashMap<Int, DurationReportInfo>()
    private var rtcMode = false
    /**
     * start() overwrites this from config, or with 30 if that is absent, before scheduling, so any
     * value assigned earlier never reaches the timer.
     */
    var intervalSeconds = 30L

    private val reportTimer by AppUtils.lazyNone { ReportTimer() }

    private fun sendAll() {
        synchronized(infoMap) {
            val sessionId = EventTracker.generateSessionId()
            infoMap.forEach {
                val value = it.value
                val params = value.map
                // This writes into the entry's own map, so a map the caller still holds gains
                // these two keys.
                params["cproom_duration_report_uuid"] = sessionId
                params["rtc_type"] = if (rtcMode) "2" else "1"
                EventTracker.trackEvent("cproom_duration_report", params)
            }
            infoMap.clear()
        }
    }

    fun addInfo(code: Int, info: DurationReportInfo) {
        synchronized(infoMap) {
            infoMap[code] = info
        }
    }

    fun clearInfos() {
        synchronized(infoMap) {
            infoMap.clear()
        }
    }

    @JvmStatic
    fun startReporting(rtcMode: Boolean) {
        this.rtcMode = rtcMode
        reportTimer.start()
    }

    @JvmStatic
    fun stopReporting() {
        reportTimer.stop()
    }

    @JvmStatic
    fun pauseReporting() {
        reportTimer.pause()
    }

    @JvmStatic
    fun resumeReporting() {
        reportTimer.resume()
    }

    class ReportTimer {
        private var timer: Timer? = null
        private var timerTask: TimerTask? = null
        private var paused = false
        private val initialDelay = 5L

        fun start() {
            intervalSeconds = AppConfigManager.baseConfig?.cproom_interval ?: 30L
            // A repeat start while scheduled does nothing. stop() nulls both fields so the next
            // start builds a fresh Timer, because a cancelled java.util.Timer cannot schedule
            // again.
            if (timer == null && timerTask == null) {
                timer = Timer()
                timerTask = object : TimerTask() {
                    override fun run() {
                        // reports only while the flag is clear
                        if (!paused) {
                            sendAll()
                        }
                    }
                }
                // The first send comes 5 s after start, then one follows every intervalSeconds,
                // for example at 5, 35 and 65 s with a 30 s interval.
                timer!!.schedule(
                    timerTask,
                    initialDelay * 1000L,
                    intervalSeconds * 1000L
                )
            }
        }

        fun stop() {
            timer?.cancel()
            timer = null
            timerTask?.cancel()
            timerTask = null
        }

        /**
         * Pausing only skips sends: the timer keeps running and entries keep collecting until a
         * send after resume.
         */
        fun pause() {
            paused = true
        }

        fun resume() {
            paused = false
        }
    }

}
