/*
 * Builds duration values as a Long shifted left by one, whose lowest bit records the unit (0 for
 * nanoseconds, 1 for milliseconds), and passes that to RawDuration.fromRaw. The public functions
 * either encode the given number unchanged or normalize it. Normalizing picks nanoseconds while
 * the value fits within MAX_NANOS and otherwise falls back to milliseconds clamped to
 * MAX_MILLIS_IN_DURATION.
 */
package app.time

import kotlin.time.DurationUnit
import util.MathUtil

private const val MAX_NANOS = 4611686018426999999L
private const val NANOS_PER_MILLI = 1_000_000L
/**
 * Integer division gives 4611686018426, the largest millisecond count whose nanosecond form stays
 * within MAX_NANOS.
 */
private const val MAX_MILLIS = MAX_NANOS / NANOS_PER_MILLI
private const val MAX_MILLIS_IN_DURATION = 4611686018427387903L

private inline fun encodeNanos(value: Long): Long =
    RawDuration.fromRaw(value shl 1 /* make room for the unit bit */)

private inline fun encodeMillis(value: Long): Long =
    RawDuration.fromRaw((value shl 1 /* make room for the unit bit */) + 1 /* mark as milliseconds */)

/**
 * Encodes with no range check or conversion; e.g. 5 becomes (5 shl 1) + 1 = 11 before fromRaw.
 */
fun durationOfMillis(value: Long): Long =
    encodeMillis(value)

fun durationOfMillisNormalized(value: Long): Long =
    normalizeMillis(value)

fun durationOfNanos(value: Long): Long =
    encodeNanos(value)

fun durationOfMicros(value: Long): Long =
    normalizeMicros(value)

fun nanosToMillis(value: Long): Long =
    scaleNanosToMillis(value)

fun millisToNanos(value: Long): Long =
    scaleMillisToNanos(value)

private fun normalizeMillis(value: Long): Long =
    if (value in -MAX_MILLIS..MAX_MILLIS) encodeNanos(scaleMillisToNanos(value))
    else encodeMillis(MathUtil.clamp(value, -MAX_MILLIS_IN_DURATION, MAX_MILLIS_IN_DURATION))

/**
 * Outside the nanosecond range the value is truncated toward zero to whole milliseconds, with no
 * clamping.
 */
private fun normalizeMicros(value: Long): Long =
    if (value in -(MAX_NANOS / 1000)..(MAX_NANOS / 1000)) encodeNanos(value * 1000)
    else encodeMillis(value / 1000)

private fun scaleMillisToNanos(value: Long): Long =
    value * NANOS_PER_MILLI

private fun scaleNanosToMillis(value: Long): Long =
    value / NANOS_PER_MILLI

/**
 * Returns the raw duration value equal to this [Long] number of the specified [unit].
 */
public infix fun Long.toDuration(unit: DurationUnit): Long {
    // The bound is expressed in the caller's unit and truncated, e.g. 4611686018 for SECONDS, so 5
    // seconds becomes 5000000000 encoded nanoseconds.
    val maxNsInUnit = DurationUnitConverter.convertAlias(MAX_NANOS, DurationUnit.NANOSECONDS, unit)
    return if (this in -maxNsInUnit..maxNsInUnit) {
        encodeNanos(DurationUnitConverter.convertAlias(this, unit, DurationUnit.NANOSECONDS))
    } else {
        val valueInMs = MathUtil.clamp(
            DurationUnitConverter.convert2(this, unit, DurationUnit.MILLISECONDS),
            -MAX_MILLIS_IN_DURATION,
            MAX_MILLIS_IN_DURATION
        )
        encodeMillis(valueInMs)
    }
}
