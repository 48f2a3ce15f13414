/*
 * Matches section titles, sub-section titles, and platform-activity room entries whose info
 * reports isSpecialRoomInstruction; other room entries and other items give false.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.business.union.rv.UnionRoomDetail
import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean

internal object SpecialRoomTitleIndexPredicate : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        // A failed cast leaves null, which fails the type check, so the two title checks still
        // decide the result.
        return (it as? UnionRoomDetail)?.data.let { data ->
            data is UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo &&
                    data.isSpecialRoomInstruction()
        } || it is UnionSubSectionTitleBean || it is UnionSectionTitleBean
    }
}
