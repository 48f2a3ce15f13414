/*
 * Feed message entry: Gson fills the snake_case message fields, while the sender's avatar,
 * nickname and gender are read from the inherited feed detail fields.
 */
package com.lannevel.libfeed.bean

import com.google.gson.annotations.SerializedName

class FeedMessageBean(
    @SerializedName("last_id")
    val lastId: String? = null,

    @SerializedName("comment_text")
    val commentText: String? = null,

    @SerializedName("msg_text")
    val msgText: String? = null,

    @SerializedName("msg_ts")
    val msgTs: Long? = null,
) : FeedDetailBean() {
    val msgUserAvatar: String?
        get() = avatarUrl

    val msgUserNickname: String?
        get() = nickName

    val msgUserGender: Int?
        get() = gender
}
