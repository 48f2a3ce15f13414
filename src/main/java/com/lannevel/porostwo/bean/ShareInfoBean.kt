/*
 * Room share payload read by Gson. Each server field is bound to its snake_case key by
 * SerializedName and defaults to null, so the field stays null when the key is missing.
 * addRoomInfo nests an AddRoomInfo object. type and name have no annotation.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class ShareInfoBean : BaseBean() {

    @SerializedName("add_room_info")
    var addRoomInfo: AddRoomInfo? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("icon_desc")
    var iconDesc: String? = null

    @SerializedName("link")
    var link: String? = null

    @SerializedName("room_id")
    var roomId: String? = null

    @SerializedName("room_type")
    var roomType: String? = null

    @SerializedName("share_id")
    var shareId: String? = null

    @SerializedName("short_link")
    var shortLink: String? = null

    @SerializedName("sub_title")
    var subTitle: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("user_id")
    var userId: String? = null

    /**
     * 自定义的类型
     */
    var type: Int? = null
    var name: String? = null
}
