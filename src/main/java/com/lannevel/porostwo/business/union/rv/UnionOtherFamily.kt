/*
 * Wraps one MainUnionOtherFamilyInfo with mutable expand and select flags and an OtherType.
 * Equality follows the wrapped info only, and transferToEntrance turns the item into a
 * UnionEntranceBean whose type and title come from the OtherType.
 */
package com.lannevel.porostwo.business.union.rv

import com.lannevel.porostwo.bean.FamilyDetail
import com.lannevel.porostwo.bean.FamilyHallEnterInfo
import com.lannevel.porostwo.bean.MainUnionOtherFamilyInfo

/**
 * @Description: Union Other Family
 */
class UnionOtherFamily(
    var expand: Boolean = false,
    val info: MainUnionOtherFamilyInfo,
    var select: Boolean = false,
    var type: OtherType = OtherType.Family,
) {

    /**
     * Builds a new wrapper with the same flags and type, and with info.copy() in place of the
     * original info.
     */
    fun copy() = UnionOtherFamily(expand, info.copy(), select, type)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this::class.java != other?.javaClass) return false

        other as UnionOtherFamily

        // Equality and hashCode depend on info only, so changing expand, select or type does not
        // change set or map lookups or equality checks.
        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        return info.hashCode()
    }

    /**
     * Fills a new FamilyDetail with the family id and a hall entry built from info's familyId,
     * imRoomId and talteTorId; the other hall fields are passed as null or empty strings.
     */
    fun transferToEntrance() = UnionEntranceBean(
        type.hallType,
        type.hallName,
        data = FamilyDetail().apply {
            family_id = info.familyId
            hall_info = FamilyHallEnterInfo(
                null,
                null,
                "",
                "",
                null,
                null,
                info.familyId,
                info.imRoomId,
                null,
                null,
                info.talteTorId,
            )
        }
    )

}
