/*
 * Integer face rectangle given by its left, top, right and bottom edges.
 */
package com.lannevel.facecapture.capture

internal data class FaceRect(val left: Int, val top: Int, val right: Int, val bottom: Int)
