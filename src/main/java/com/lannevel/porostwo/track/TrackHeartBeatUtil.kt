package com.lannevel.porostwo.track

import com.lannevel.poros.entity.AppBaseConfigBean
import com.lannevel.porostwo.utils.ABConfigManager
import kotlin.ranges.coerceAtLeast

object TrackHeartBeatUtil {

    // Heartbeat interval in milliseconds, taken from the app config (seconds, default 30).
    private val period: Long by lazy {
        // Computed once on first access, so later config changes do not affect the period.
        val config: AppBaseConfigBean? = ABConfigManager.getBaseConfig()
        (config?.heartbeat_interval ?: 30L).coerceAtLeast(30L) * 1000
    }

    private var retryCount = 3

    fun start() {}

    fun stop() {}
}
