/*
 * Gson-mapped response holding the new user id, room id and IM room id, each null when absent.
 */
package com.lannevel.porostwo.business.live.tencent

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class HostGrabResp(
    @SerializedName("new_user_id")
    val newUserId: String? = null,

    @SerializedName("room_id")
    val roomId: String? = null,

    @SerializedName("im_room_id")
    val imRoomId: String? = null
) :
    BaseBean()
