/*
 * Predicate that picks CpSpecialRoom room rows whose data is an activity-room info reporting
 * either a not-received own special room or an instruction room.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.business.union.rv.UnionRoomDetail
import com.lannevel.porostwo.business.union.rv.UnionRoomType

internal object IsNotReceiveOrInstructionRoom : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        // Non-room objects and rooms of any other type are rejected before their data is read.
        if (it !is UnionRoomDetail || it.type != UnionRoomType.CpSpecialRoom) {
            return false
        }
        val data = it.data
        // A CpSpecialRoom row whose data has another type also gives false.
        if (data !is UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo) {
            return false
        }
        return data.isMySpecialRoomNotReceive() || data.isSpecialRoomInstruction()
    }
}
