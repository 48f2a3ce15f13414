/*
 * Predicate that matches either kind of title row, section or sub-section, so a filter can find
 * every header row in the list.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean

internal object IsSubOrSectionTitle : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        return it is UnionSubSectionTitleBean || it is UnionSectionTitleBean
    }
}
