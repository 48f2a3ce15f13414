/*
 * Seven cue values; their declaration order fixes each ordinal.
 */
package com.lannevel.facecapture.capture

internal enum class SpatialCue { NONE, POSITION, START, DEMONSTRATE, FOLLOW, RECENTER, WAITING }
