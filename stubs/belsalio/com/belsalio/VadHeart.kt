// Stand-in for the VAD module's heart-data rules (com.belsalio), a private module no registry
// serves: the counts that VadSpeakChecker's "sum", "ce" and "has" rules read from one reporting
// window of speech scores.
package com.belsalio

object VadHeart {

    /** The speech scores of one reporting window, one per frame. */
    abstract class Data {
        abstract fun getHeartValues(): List<Int>

        /** Frames whose score is above [score]. */
        fun getSum(score: Int): Int = getHeartValues().count { it > score }

        /** The longest run of consecutive frames above [score] (the earlier one on a tie). */
        fun getCeSpeakList(score: Int): List<Int> {
            var longest = emptyList<Int>()
            var run = ArrayList<Int>()
            for (value in getHeartValues()) {
                if (value > score) {
                    run.add(value)
                } else {
                    if (run.size > longest.size) longest = run
                    run = ArrayList()
                }
            }
            return if (run.size > longest.size) run else longest
        }
    }

    /** True when [count] of [total] frames is a larger share than [timeMs] is of a 30 s window. */
    fun checkCount(count: Int, timeMs: Long, total: Int): Boolean =
        total > 0 && count.toFloat() / total > timeMs.toFloat() / 30000
}
