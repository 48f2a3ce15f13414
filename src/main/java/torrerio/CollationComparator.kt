package torrerio

import app.sorting.Sortable
import java.text.Collator
import java.util.Comparator

class CollationComparator : Comparator<Sortable?> {
    /**
     * Default-locale collator, so order follows that locale's rules rather than raw code points.
     */
    private val collator: Collator = Collator.getInstance()

    override fun compare(left: Sortable?, right: Sortable?): Int {
        // A null on either side compares equal to anything.
        if (left == null || right == null) {
            return 0
        }
        val leftKey = collator.getCollationKey(left.sortKey())
        val rightKey = collator.getCollationKey(right.sortKey())
        return leftKey.compareTo(rightKey)
    }
}
