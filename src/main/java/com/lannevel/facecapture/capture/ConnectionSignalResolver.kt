/*
 * Reduces three flags to one connection signal, with hidden taking precedence.
 */
package com.lannevel.facecapture.capture

internal object ConnectionSignalResolver {
    fun resolve(
        connected: Boolean,
        foreground: Boolean,
        terminal: Boolean,
    ): LivenessConnectionSignal =
        when {
            // Terminal or backgrounded wins, so connected is ignored here.
            !foreground || terminal -> LivenessConnectionSignal.HIDDEN
            connected -> LivenessConnectionSignal.CONNECTED
            else -> LivenessConnectionSignal.CONNECTING
        }
}
