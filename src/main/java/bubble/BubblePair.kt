/*
 * Holds one level's left and right bubble styles. Equality and hashing use only the level.
 */
package bubble

class BubblePair(val level: Int, val left: BubbleStyle, val right: BubbleStyle) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is BubblePair)
            return false

        return (level == other.level)
    }

    override fun hashCode(): Int {
        return level
    }
}
