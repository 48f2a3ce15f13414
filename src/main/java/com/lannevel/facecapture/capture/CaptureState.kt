/*
 * Sealed capture state hierarchy; Idle is its only declared state.
 */
package com.lannevel.facecapture.capture

sealed class CaptureState {
    object Idle : CaptureState()
}
