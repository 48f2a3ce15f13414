/*
 * Groups one family's detail, its id and several room lists; every field starts null, so readers
 * must handle parts that are absent.
 */
package com.lannevel.porostwo.business.union.rv

import com.lannevel.porostwo.bean.FamilyDetail
import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean

/**
 * @Description: 家族总数据
 */
class FamilyTotalInfo {
    var familyDetail: FamilyDetail? = null
    var familyId: String? = null
    var cpRoomList: UnionCoupleRoomListBean? = null
    /**
     * These last three lists share one type and differ only by field.
     */
    var cpSpecialRoomList: UnionPlatformActivityRoomListBean? = null
    var lantaRenList: UnionPlatformActivityRoomListBean? = null
    var carTeamRoomList: UnionPlatformActivityRoomListBean? = null
}
