/*
 * Per-row action that copies a cached expanded flag from UnionDataCache onto section and
 * sub-section title rows, and leaves every other object untouched.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean

// Restores the cached expand state of section and sub-section titles
internal object ApplyHistoryAction : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is UnionSectionTitleBean || it is UnionSubSectionTitleBean){
            val expand = UnionDataCache.isTitleExpanded(it)
            // The type is tested again because each branch needs its own smart cast to reach that
            // bean's expand field.
            if(it is UnionSectionTitleBean){
                it.expand = expand
            }else if (it is UnionSubSectionTitleBean){
                it.expand = expand
            }
        }
    }
}
