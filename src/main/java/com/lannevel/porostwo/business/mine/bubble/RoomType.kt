/*
 * Declares four room kinds as plain constants with no data or behavior.
 */
package com.lannevel.porostwo.business.mine.bubble

enum class RoomType {
    Chat,
    FamilyHall,
    LantaRen,
    UnionHall
}
