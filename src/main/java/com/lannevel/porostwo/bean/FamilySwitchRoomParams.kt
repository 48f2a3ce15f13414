/*
 * Immutable holder of nullable family and room ids plus an integer type.
 */
package com.lannevel.porostwo.bean

data class FamilySwitchRoomParams(val familyId: String?, val imRoomId: String?, val type: Int)
