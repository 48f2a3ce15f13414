package com.lannevel.porostwo.business.multicloud.base

/**
 * The hall kinds a union page shows. The values are the hallType numbers the float room config
 * carries (CommonFentaTia treats 1, 3, 4 and 11 as MC halls; 3 is the union PK hall, 4 the group
 * hall).
 */
object HallType {
    const val familyHall = 1
    const val unionPkHall = 3
    const val groupHall = 4
    const val unionHall = 11
}
