/*
 * Predicate with the same test as IsSectionTitle: true only for UnionSectionTitleBean rows.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean

internal object IsSectionTitleForOp : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        return it is UnionSectionTitleBean
    }
}
