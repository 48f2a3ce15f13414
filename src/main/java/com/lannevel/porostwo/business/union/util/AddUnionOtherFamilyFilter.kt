/*
 * Predicate that is true only for UnionOtherFamily rows, so callers can filter them out of a mixed
 * list.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.business.union.rv.UnionOtherFamily

internal object AddUnionOtherFamilyFilter: (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        return it is UnionOtherFamily
    }
}
