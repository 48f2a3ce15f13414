package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * The users watching a room, and whether the room's messages are to be cleared.
 */
class RoomWatchListBean : BaseBean() {

    var watcher_list: List<RoomMemberInfo>? = null

    @SerializedName("is_clean_message")
    var isCleanMessage: Boolean = false
}
