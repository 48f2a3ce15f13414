/*
 * Predicate that is true only for UnionSubSectionTitleBean rows, not top-level section titles.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean

internal object IsSubSectionTitle : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        return it is UnionSubSectionTitleBean
    }
}
