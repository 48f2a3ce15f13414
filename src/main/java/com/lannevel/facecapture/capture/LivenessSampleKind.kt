/*
 * Three kinds of liveness sample, carrying no extra data.
 */
package com.lannevel.facecapture.capture

enum class LivenessSampleKind {
    PREPARATION,
    RECOVERY,
    ACTION,
}
