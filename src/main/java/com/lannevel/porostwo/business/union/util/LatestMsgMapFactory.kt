/*
 * Supplies a new, empty map on each call that keeps its keys in insertion order.
 */
package com.lannevel.porostwo.business.union.util

internal object LatestMsgMapFactory : () -> MutableMap<String, String> {
    override fun invoke(): MutableMap<String, String> {
        return LinkedHashMap()
    }
}
