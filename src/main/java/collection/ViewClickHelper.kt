/*
 * A mutable set of map entries whose contains and remove cannot be overridden further and hand
 * their work to two abstract hooks.
 */
package collection

import kotlin.collections.AbstractMutableSet

abstract class ViewClickHelper<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    final override operator fun contains(element: E): Boolean {
        return matchesEntry(element)
    }

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }

    abstract fun matchesEntry(entry: Map.Entry<K, V>): Boolean

    /**
     * Entries arrive star-projected, so implementations check key and value types themselves.
     */
    abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean
}
