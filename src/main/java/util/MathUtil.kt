package util

/**
 * Bounds and defaults for numbers.
 */
object MathUtil {
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)

    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun clamp(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)

    @JvmStatic
    fun atLeast(value: Int, min: Int): Int = value.coerceAtLeast(min)

    @JvmStatic
    fun atLeast(value: Float, min: Float): Float = value.coerceAtLeast(min)

    @JvmStatic
    fun atLeastInt(value: Int, min: Int): Int = value.coerceAtLeast(min)

    @JvmStatic
    fun coerceAtLeast(value: Int, min: Int): Int = value.coerceAtLeast(min)

    @JvmStatic
    fun capAt(value: Int, max: Int): Int = value.coerceAtMost(max)

    @JvmStatic
    fun min(a: Int, b: Int): Int = kotlin.math.min(a, b)

    @JvmStatic
    fun minInt(a: Int, b: Int): Int = kotlin.math.min(a, b)

    @JvmStatic
    fun minFloat(a: Float, b: Float): Float = kotlin.math.min(a, b)

    @JvmStatic
    fun orDefault(value: Int?, default: Int): Int = value ?: default
}
