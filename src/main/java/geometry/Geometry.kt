package geometry

import kotlin.math.min

/** The diameter of the largest circle that fits a [width] x [height] box. */
fun calcDiameter(width: Int, height: Int): Int = min(width, height)
