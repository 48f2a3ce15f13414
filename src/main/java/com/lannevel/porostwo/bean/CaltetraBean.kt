/*
 * Bundles anniversary, room and two user records with a boolean flag; every object field starts
 * null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class CaltetraBean : BaseBean() {
    var anniversary_info: AnniversaryInfo? = null
    var room_info: CaltetraRoomInfo? = null
    var user_info: UserInfo? = null
    var cp_user_info: UserInfo? = null
    var isOtherJoin = false

}
