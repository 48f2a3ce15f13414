/*
 * Collects per-user online-duration records and reports them in batches on a background timer.
 * Callers add records with addInfo and start the shared timer with startTimer. The timer fires 5
 * seconds after start and then every intervalSeconds. Each tick sends events only after resume and
 * before pause. A flush sends every stored record under one report id and then empties the store.
 */
package com.lannevel.porostwo.business.live.online

import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.utils.ABConfigManager
import com.lannevel.porostwo.utils.EventTracker as TrackPointUtil
import app.report3.DurationReportInfo as OnlineInfo
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap

/**
 * 定时上报房间在线时长
 */
object OnlineTimeToSLS {
    /**
     * Created on first use and kept for the object's lifetime, so every start, stop, resume and
     * pause call acts on the same timer.
     */
    private val timerForOnline by lazyNone { OnlineTimer() }
    /**
     * Keyed by uid, so adding a second record for the same uid replaces the first before the next
     * flush.
     */
    private val onlineInfos = ConcurrentHashMap<Int, OnlineInfo>()
    private var rtcVideo = false

    /**
     * 定时器
     */
    class OnlineTimer {
        private var timer: Timer? = null
        private var task: TimerTask? = null
        /**
         * Starts false, so ticks before the first resume send nothing.
         */
        private var running = false
        private val delaySeconds = 5L
        fun start() {
            val appBaseConfig = ABConfigManager.getAppBaseConfig()
            // The interval is re-read on every start, even when the early return follows. A timer
            // that is already scheduled keeps its original period.
            intervalSeconds = appBaseConfig?.cproom_interval ?: 30
            if (timer != null || task != null) {
                return
            }
            // Example: with cproom_interval 60, the first flush runs at 5 s and later flushes run
            // every 60 s.
            timer = Timer().also {
                task = object : TimerTask() {
                    override fun run() {
                        if (running) {
                            // Runs on the Timer's own thread, not the caller's.
                            flushReports()
                        }
                    }
                }.also { t ->
                    it.schedule(t, delaySeconds * 1000, intervalSeconds * 1000)
                }
            }
        }

        fun stop() {
            timer?.cancel()
            timer = null
            task?.cancel()
            task = null
        }

        fun resume() {
            running = true
        }

        fun pause() {
            running = false
        }
    }

    var intervalSeconds = 30L

    @JvmStatic
    fun resume() {
        getTimerHolder().resume()
    }

    @JvmStatic
    fun startTimer(rtcVideo: Boolean) {
        this.rtcVideo = rtcVideo
        getTimerHolder().start()
    }

    private fun getTimerHolder(): OnlineTimer {
        return timerForOnline
    }

    @JvmStatic
    fun stopTimer() {
        getTimerHolder().stop()
    }

    @JvmStatic
    fun pause() {
        getTimerHolder().pause()
    }

    private fun flushReports() {
        // Uses the same lock as addInfo and clearInfos, so no record is added or cleared partway
        // through a flush.
        synchronized(onlineInfos) {
            // One id is shared by all events of this flush, so they can be grouped as one batch.
            val reportUuid = TrackPointUtil.generateSessionId();
            onlineInfos.entries.forEach {
                TrackPointUtil.trackEvent("cproom_duration_report", it.value.map.apply {
                    put("cproom_duration_report_uuid", reportUuid)
                    // "2" marks video RTC and "1" marks any other kind, taken from the last
                    // startTimer call.
                    put("rtc_type", if (rtcVideo) "2" else "1")
                })
            }
            // Cleared after sending, so a record is reported once unless it is added again.
            onlineInfos.clear()
        }
    }

    fun addInfo(uid: Int, info: OnlineInfo) {
        synchronized(onlineInfos) {
            onlineInfos.put(uid, info)
        }
    }

    fun clearInfos() {
        synchronized(onlineInfos) {
            onlineInfos.clear()
        }
    }

}
