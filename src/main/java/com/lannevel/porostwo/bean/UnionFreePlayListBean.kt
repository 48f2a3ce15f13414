/*
 * Bundles a union's team rooms with the union id and an optional family id.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class UnionFreePlayListBean() : BaseBean(){
    var teamRooms : List<UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo>? = null
    var unionId : String? = null//战盟id
    var familyId : String? = null//厅id

    /**
     * Sets only the union id and the rooms, so familyId stays null.
     */
    constructor(unionId: String?, teamRooms: List<UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo>?) : this() {
        this.unionId = unionId
        this.teamRooms = teamRooms
    }
}
