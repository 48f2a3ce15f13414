/*
 * Matches only section-title items; any other object, sub-section titles included, gives false.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean

internal object OpenMakeCpTitlePredicate : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        return it is UnionSectionTitleBean
    }
}
