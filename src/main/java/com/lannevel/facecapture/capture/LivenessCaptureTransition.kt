/*
 * Pairs the next capture state with a list of effects, empty by default.
 */
package com.lannevel.facecapture.capture

internal data class LivenessCaptureTransition(
    val state: LivenessCaptureState,
    val effects: List<CaptureState> = emptyList(),
)
