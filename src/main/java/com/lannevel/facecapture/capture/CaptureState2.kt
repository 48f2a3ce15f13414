/*
 * Lists the states a capture can be in as a sealed hierarchy; only Tick and Progress carry data,
 * the elapsed milliseconds and a count of completed actions.
 */
package com.lannevel.facecapture.capture

sealed class CaptureState2 {
    object Idle : CaptureState2()
    object Started : CaptureState2()
    data class Tick(val elapsedMs: Long) : CaptureState2()
    data class Progress(val completedActions: Int) : CaptureState2()
    object Success : CaptureState2()
    object Failure : CaptureState2()
    object Timeout : CaptureState2()
    object Cancelled : CaptureState2()
    object Reset : CaptureState2()
    object Done : CaptureState2()
    object Paused : CaptureState2()
}
