/*
 * Every check treats null as an empty collection: isSizeAtLeast(null, 0) is true and
 * isSizeAtLeast(null, 1) is false.
 */
package com.lannevel.porostwo.utils

/** Null-safe size checks on collections. */
object CollectionUtils {

    fun size(collection: Collection<*>?): Int = collection.sizeOrZero

    fun isNotEmpty(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()

    fun nonEmpty(collection: Collection<*>?): Boolean = isNotEmpty(collection)

    /**
     * This returns the same instance when it is non-empty, and null for both null and empty input.
     */
    fun <C : Collection<*>> nonEmptyOrNull(collection: C?): C? = collection?.takeIf { it.isNotEmpty() }

    fun isSizeAtLeast(collection: Collection<*>?, minSize: Int): Boolean = size(collection) >= minSize
}
