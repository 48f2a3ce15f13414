/*
 * Converts a count between DurationUnits by mapping both units to TimeUnit and calling the target
 * unit's convert, which truncates toward zero and saturates at the Long bounds; both functions
 * compute the same result.
 */
package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Converts values between [DurationUnit]s through their `java.util.concurrent.TimeUnit` counterparts.
 */
internal object DurationUnitConverter {

    internal fun convert2(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        (targetUnit).toTimeUnit().convert(duration, (sourceUnit).toTimeUnit())    // args(value, sourceUnit, targetUnit)

    internal fun convertAlias(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())
}
