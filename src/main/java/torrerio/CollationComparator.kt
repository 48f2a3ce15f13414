/*
 * Orders Sortable items by their sortKey() strings using the default-locale Collator, so text
 * sorts by language rules instead of raw character codes.
 */
package torrerio

import app.sorting.Sortable
import java.text.Collator
import java.util.Comparator

class CollationComparator : Comparator<Sortable?> {
    private val collator: Collator = Collator.getInstance()

    override fun compare(left: Sortable?, right: Sortable?): Int {
        // Nulls compare equal to each other and sort before any non-null item.
        if (left == null || right == null) {
            return if (left == null) (if (right == null) 0 else -1) else 1
        }
        // Collation keys are built for both sides and compared, giving a negative, zero or
        // positive result.
        val leftKey = collator.getCollationKey(left.sortKey())
        val rightKey = collator.getCollationKey(right.sortKey())
        return leftKey.compareTo(rightKey)
    }
}
