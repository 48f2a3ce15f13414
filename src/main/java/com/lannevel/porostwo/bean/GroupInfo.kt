/*
 * Holds a group's id and name plus its IM room id.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

class GroupInfo {
    var id: String? = null

    var name: String? = null

    @SerializedName("im_room_id")
    var imRoomId: String? = null
}
