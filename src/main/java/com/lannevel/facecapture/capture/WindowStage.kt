/*
 * Thirteen stage values; declaration order sets their ordinals and compareTo ordering.
 */
package com.lannevel.facecapture.capture

internal enum class WindowStage { POSITIONING, STABILIZING, BASELINE, COUNTDOWN, ACTION, RECENTER, WAITING, CONFIRMED, NETWORK, UPLOADING, VERIFYING, SUCCESS, FAILURE }
