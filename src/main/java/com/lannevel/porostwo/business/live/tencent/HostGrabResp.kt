package com.lannevel.porostwo.business.live.tencent

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every field is nullable and stays null when its key is absent from the response.
 */
class HostGrabResp(
    @o000OO_2("new_user_id")
    val newUserId: String? = null,

    @o000OO_2("room_id")
    val roomId: String? = null,

    @o000OO_2("im_room_id")
    val imRoomId: String? = null
) :
    BaseBean()
