/*
 * Hands out retry delays of 1, 2 and 4 seconds, then null, until reset sees more sessions than
 * before.
 */
package com.lannevel.facecapture.capture

internal class RetryBackoff {
    private var attempts = 0

    fun nextDelayMs(): Long? {
        if (attempts >= 3) return null
        val delay = 1_000L shl attempts
        attempts += 1
        return delay
    }

    fun reset(previousSessions: Int, currentSessions: Int) {
        if (currentSessions > previousSessions) attempts = 0
    }
}
