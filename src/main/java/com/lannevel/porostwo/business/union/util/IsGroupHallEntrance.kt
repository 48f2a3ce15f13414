/*
 * Predicate that is true only for entrance rows whose type is GroupHall; other entrance types and
 * non-entrance objects give false.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.business.union.rv.EntranceType
import com.lannevel.porostwo.business.union.rv.UnionEntranceBean

internal object IsGroupHallEntrance : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        return it is UnionEntranceBean && it.type == EntranceType.GroupHall
    }
}
