/*
 * Wraps room data of any type with a UnionRoomType, and supports copying and value equality over
 * both fields.
 */
package com.lannevel.porostwo.business.union.rv

import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean

/**
 * @Description: UnionRoomDetail
 */
class UnionRoomDetail(val type: UnionRoomType, val data: Any) {

    /**
     * Only the two known room info types go through their own copy; any other data object is
     * passed on as the same reference.
     */
    fun copy(): UnionRoomDetail {
        return UnionRoomDetail(
            type,
            when (data) {
                is UnionCoupleRoomListBean.UnionCoupleRoomInfo -> data.copy()
                is UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo -> data.copy()
                else -> data
            }
        )
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this::class.java != other?.javaClass) return false

        other as UnionRoomDetail

        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes with the usual multiplier of 31, matching equals, which compares
        // type and then data.
        var result = type.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }


}
