/*
 * Holds one CpRoomType, Family or Union, as its only data.
 */
package com.lannevel.porostwo.business.union.rv

/** @Description: NoCpRoom */
class NoCpRoom(val type: CpRoomType) {
    enum class CpRoomType {
        Family,
        Union
    }
}
