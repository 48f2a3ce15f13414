/*
 * From integer ranges with a positive start and an end not below the start, picks the one whose
 * end, then whose start, lies closest to 30000. It throws if no range qualifies.
 */
package com.lannevel.facecapture.capture

import kotlin.math.abs

object RangeSelector {
    fun selectBestRange(ranges: List<Pair<Int, Int>>): Pair<Int, Int> {
        return ranges.filter { it.first > 0 && it.second >= it.first }
            .minWith(
                compareBy<Pair<Int, Int>> { abs(it.second - 30_000) }
                    .thenBy { abs(it.first - 30_000) }
            )
    }
}
