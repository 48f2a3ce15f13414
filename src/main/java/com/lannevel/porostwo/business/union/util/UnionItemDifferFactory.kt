/*
 * Supplies a new UnionDiffCallback, used here under the name UnionItemDiffer, on every call.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.business.union.adapter.UnionDiffCallback as UnionItemDiffer

internal object UnionItemDifferFactory : () -> UnionItemDiffer {
    override fun invoke(): UnionItemDiffer {
        return UnionItemDiffer()
    }
}
