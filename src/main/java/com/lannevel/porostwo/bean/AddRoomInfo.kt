/*
 * Wraps the room-creation response, mapping JSON im_room_id to imRoomId, which is null if absent.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 创建房间返回数据
 */
class AddRoomInfo: BaseBean() {

    @SerializedName("im_room_id")
    var imRoomId: String? = null
}
