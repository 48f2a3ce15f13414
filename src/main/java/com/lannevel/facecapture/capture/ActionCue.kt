/*
 * Declares six fixed cue constants; the code here gives them no behavior.
 */
package com.lannevel.facecapture.capture

internal enum class ActionCue {
    INSTRUCTION,
    WRONG_DIRECTION,
    FOLLOWING,
    MORE,
    RETURN,
    CHECKING,
}
