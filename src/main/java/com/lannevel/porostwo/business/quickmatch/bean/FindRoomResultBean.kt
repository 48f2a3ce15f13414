/*
 * Wraps a single nullable CoupleRoomListInfoV2 room as a BaseBean result.
 */
package com.lannevel.porostwo.business.quickmatch.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2

class FindRoomResultBean : BaseBean() {
    var room: CoupleRoomListInfoV2? = null
}
