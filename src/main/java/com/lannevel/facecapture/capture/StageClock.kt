/*
 * Holds a start time; the last tick begins at that time.
 */
package com.lannevel.facecapture.capture

class StageClock(private val startedAt: Long) { private var lastTick = startedAt }
