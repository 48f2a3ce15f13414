/*
 * Unwraps a nullable Int or Long, using the given default, zero otherwise.
 */
package app.livedata

fun Int?.orDefault(defaultValue: Int = 0): Int {
    return this ?: defaultValue
}


fun Long?.orDefault(defaultValue: Long = 0L): Long {
    return this ?: defaultValue
}
