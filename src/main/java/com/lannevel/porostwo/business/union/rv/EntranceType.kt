/*
 * Lists entrance kinds, each holding a drawable resource id for its icon; UnionEntranceBean stores
 * one as its type, and OtherType.Family points to FamilyHall.
 */
package com.lannevel.porostwo.business.union.rv

import com.lannevel.porostwo.R

/** @Description: 入口类型 */
enum class EntranceType(val icon: Int) {
    UnionActivityHall(R.drawable.common_ic_union_hall_entrance),
    FamilyHall(R.drawable.common_ic_family_entrance),
    UnionPkActivityHall(R.drawable.ic_union_pk_hall_entrance_union_room),
    UnionVM(R.drawable.common_ic_union_voice_channel),
    GroupHall(R.drawable.common_ic_entrance_group_hall),
}
