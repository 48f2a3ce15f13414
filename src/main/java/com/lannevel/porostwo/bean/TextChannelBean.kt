/*
 * Gson-mapped text channel record with ids, name, cover image, chat room id and creation time. Its
 * family_sub_type string decides whether it is an introduce-type channel.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class TextChannelBean : BaseBean() {


    @SerializedName("text_channel_id")
    var textChannelId: String? = null

    @SerializedName("community_id")
    var communityId: String? = null

    /**
     * Defaults to "1", so a record parsed without this key is not an introduce type.
     */
    @SerializedName("family_sub_type")
    var type: String = "1"

    @SerializedName("text_channel_name")
    var textChannelName: String? = null

    @SerializedName("cover_image")
    var coverImage: String? = null

    @SerializedName("im_room_id")
    var imRoomId: String? = null

    @SerializedName("create_time")
    var createTime: String? = null

    @SerializedName("union_id")
    var unionId: String? = null
    /**
     * Has no SerializedName, so Gson matches it by the property name itself.
     */
    var latestMsg: String? = null

    @SerializedName("old_version_data")
    var isOldIntroduce: Boolean? = null

    var item_type: String? = ""

    /**
     * Only the exact string "2" returns true, and any other value, including the default "1",
     * returns false.
     */
    fun isIntroduceType(): Boolean {
        return type == "2"

    }


}
