/*
 * Declares six fixed face position constants; the code here gives them no behavior.
 */
package com.lannevel.facecapture.capture

internal enum class FacePosition {
    NO_FACE,
    MULTIPLE_FACES,
    TOO_FAR,
    TOO_CLOSE,
    OUTSIDE,
    READY,
}
