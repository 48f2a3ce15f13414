/*
 * Predicate that is true only for UnionSectionTitleBean rows; sub-section titles do not match.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean

internal object IsSectionTitle : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        return it is UnionSectionTitleBean
    }
}
