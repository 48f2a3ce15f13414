/*
 * Gson maps the JSON array under user_list into userList of RoomMemberInfo, which stays null when
 * the key is absent.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean
import java.util.ArrayList

class VoiceChannelWatchListBean:BaseBean() {
    @SerializedName("user_list")
    var userList:ArrayList<RoomMemberInfo>?=null
}
