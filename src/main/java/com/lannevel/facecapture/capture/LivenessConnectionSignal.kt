/*
 * Three connection states, each with a pulse flag, which is set only for CONNECTING.
 */
package com.lannevel.facecapture.capture

enum class LivenessConnectionSignal(
    val pulse: Boolean,
) {
    HIDDEN(pulse = false),
    CONNECTING(pulse = true),
    CONNECTED(pulse = false),
}
