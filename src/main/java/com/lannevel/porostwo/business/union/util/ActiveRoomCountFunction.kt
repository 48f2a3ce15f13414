/*
 * Counts the active rooms in a union room list. Every couple-room entry counts. A
 * platform-activity room counts when CollectionUtils.isSizeAtLeast finds at least one on-mic user.
 * Any other data adds nothing, and a null list yields 0.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.business.union.rv.UnionRoomDetail
import com.lannevel.porostwo.utils.CollectionUtils

internal object ActiveRoomCountFunction : (List<UnionRoomDetail>?) -> Int {
    override fun invoke(list: List<UnionRoomDetail>?): Int {
        var count = 0
        list?.forEach {
            val data = it.data
            val isActiveRoom = when(data) {
                is UnionCoupleRoomListBean.UnionCoupleRoomInfo -> true
                is UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo -> {
                    CollectionUtils.isSizeAtLeast(data.onMicUsers, 1)
                }
                else -> false
            }
            if(isActiveRoom) {
                count++
            }
        }
        return count
    }
}
