/*
 * Reports whether six seconds have passed, and exactly 6000 ms already counts.
 */
package com.lannevel.facecapture.capture

/**
 * 统一定义动作 6 秒的计时口径。
 */
object TimeoutChecker {
    fun isSixSecondsElapsed(startedAtMs: Long, nowMs: Long): Boolean {
        val elapsed = nowMs - startedAtMs
        return elapsed >= 6 * 1000L
    }
}
