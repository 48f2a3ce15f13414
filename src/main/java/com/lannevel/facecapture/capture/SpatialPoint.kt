/*
 * Two-float x/y coordinate; SpatialOrbitPoint wraps it with depth and scale.
 */
package com.lannevel.facecapture.capture

internal data class SpatialPoint(val x: Float, val y: Float)
