/*
 * Mutable holder, extending BaseBean, for a room's name, id, type, anchor and mute flags, its
 * current and switch-target room info, and an (Int, String) callback.
 */
package com.lannevel.poros.protwo.business.platformactivity.viewmodel

import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo

class LantaRenParams: BaseBean() {
    var roomName: String? = null
    var isCPHome: Boolean = false
    var isAnchor = false
    var currentRoomInfo: FamilyLantaRenInfo? = null
    var switchRoomInfo: FamilyLantaRenInfo? = null//切换的房间数据
    var isMute = false //是否禁麦
    var roomId: String?  = null
    var roomType:Int? = 2
    var callback: ((Int, String)-> Unit)? = null
}
