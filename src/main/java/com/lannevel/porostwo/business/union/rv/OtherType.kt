/*
 * Pairs each type with the entrance kind and title that UnionOtherFamily uses to build an
 * entrance.
 */
package com.lannevel.porostwo.business.union.rv

/**
 * @Description: 其他Union的类型
 */
enum class OtherType(val hallType: EntranceType, val hallName: String) {
    Family(EntranceType.FamilyHall, "家族大厅")
}
