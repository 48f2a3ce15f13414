/*
 * Pairs a room tab kind with the label RoomTabAdapter shows.
 */
package com.lannevel.porostwo.business.union.v2.family

data class RoomTabInfo(
    val kind: RoomTabKind,
    val name: String
)
