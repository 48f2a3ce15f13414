package com.lannevel.libfeed.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.base.http.BaseBean

/**
 * One moment (feed) as the friend-circle list, detail and message endpoints return it.
 * Open, so FeedMessageBean can add the message fields to it.
 */
open class FeedDetailBean : BaseBean() {
    @SerializedName("friend_circle_id")
    var friendCircleId: String = ""

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("nick_name")
    var nickName: String? = null

    @SerializedName("avatar_url")
    var avatarUrl: String? = null

    var gender: Int? = null

    var text: String? = null

    var location: String? = null

    /** Post time in milliseconds. */
    var ts: Long? = null

    /** 0 under review, 1 passed, 2 refused. */
    @SerializedName("audit_status")
    var auditStatus: Int? = null

    /** 1 video, 2 images, anything else text only (the same codes the publish screen uses). */
    var type: Int? = null

    var images: List<String>? = null

    @SerializedName("video_url")
    var videoUrl: String? = null

    @SerializedName("video_cover_url")
    var videoCover: String? = null

    var width: Int? = null

    var height: Int? = null

    @SerializedName("like_count")
    var likeCount: Int? = null

    @SerializedName("comment_count")
    var commentCount: Int? = null

    @SerializedName("self_like")
    var selfLike: Boolean? = null

    @SerializedName("is_on_mic")
    var isOnMic: Boolean? = null

    @SerializedName("room_id")
    var roomId: String? = null

    @SerializedName("im_room_id")
    var imRoomId: String? = null

    val isLiked: Boolean
        get() = selfLike == true

    val isVideo: Boolean
        get() = type == 1

    val isImage: Boolean
        get() = type == 2
}
