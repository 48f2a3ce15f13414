/*
 * Predicate that matches section and sub-section title rows alike; its test is the same as
 * IsSubOrSectionTitle and IsSubOrSectionTitleForOp.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean

internal object IsSubOrSectionTitleForCpRoom : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        return it is UnionSubSectionTitleBean || it is UnionSectionTitleBean
    }
}
