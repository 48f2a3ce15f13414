/*
 * Collects the separately loaded pieces of a union page: detail, family info, room and play lists,
 * car-team lists and section info, plus the union id used as a request parameter. Every field
 * starts null or false, so readers must handle absent parts.
 */
package com.lannevel.porostwo.business.union.rv

import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.bean.UnionFreePlayListBean
import com.lannevel.porostwo.bean.UnionOtherFamilyListBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.bean.UnionSectionInfo

class UnionTotalInfo {
    var unionDetail: UnionDetailInfoBean? = null

    var familyInfo: FamilyTotalInfo? = null

    var unionCoRoomList: UnionCoupleRoomListBean? = null // 联盟cp房间列表
    var freePlayList: UnionFreePlayListBean? = null // 自由玩法列表

    var unionId : String? = null // 请求接口的参数

    var unionOtherFamilyList : UnionOtherFamilyListBean? = null
    //公会当前组车数组
    var myCarTeamList: MyCarTeamListBean? = null

    //其他家族当前车队组数
    var otherCarTeamList: ServerOtherCarTeamListBean? = null
    //联盟平台玩法房间
    var unionLeaderPlayRoomList: UnionPlatformActivityRoomListBean? = null

    //板块分类列表
    var sectionInfo: UnionSectionInfo? = null

    /**
     * Starts false, and nothing in this class sets it.
     */
    var success = false

}
