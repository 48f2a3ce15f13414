/*
 * Matches list items that are section or sub-section titles and returns false for every other item
 * type.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean

internal object CollapsibleTitlePredicate : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        return it is UnionSectionTitleBean || it is UnionSubSectionTitleBean
    }
}
