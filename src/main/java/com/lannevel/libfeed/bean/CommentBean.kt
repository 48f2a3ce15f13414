/*
 * Gson maps the comment-list response onto these beans. The companion factories build a comment or
 * reply on this device from text the user sent. Each factory starts from ofSelf, which fills in
 * the current user's identity and the send time and marks the bean local. ofReply and ofSubReply
 * then hang the bean under a top-level comment and point replyId and the target fields at what was
 * answered.
 */
package com.lannevel.libfeed.bean

import app.reflect.ReflectFieldReader
import app.user.UserInfoProvider2
import com.google.gson.annotations.SerializedName
import com.lannevel.base.http.BaseBean
import java.io.Serializable

/**
 * One page of a feed's comments, as the comment-list endpoint returns it.
 */
class CommentBean : BaseBean() {
    /**
     * Stays null when the response has no list.
     */
    var results: List<CommentListBean>? = null

    /**
     * Total comment count sent with the page. It keeps 0 when the field is absent.
     */
    @SerializedName("comment_size")
    var commentSize: Int = 0

    /**
     * A comment on the feed (commentId set), or a reply under one (subCommentId set too). replyId is
     * the comment or reply that was answered; targetUserId and targetNickName name its author.
     */
    class CommentListBean : Serializable {
        @SerializedName("comment_id")
        var commentId: String? = null

        @SerializedName("sub_comment_id")
        var subCommentId: String? = null

        @SerializedName("reply_id")
        var replyId: String? = null

        @SerializedName("user_id")
        var userId: String? = null

        @SerializedName("nick_name")
        var nickName: String? = null

        @SerializedName("avatar_url")
        var avatarUrl: String? = null

        var gender: Int? = null

        var text: String? = null

        var ts: Long? = null

        @SerializedName("target_user_id")
        var targetUserId: String? = null

        @SerializedName("target_nick_name")
        var targetNickName: String? = null

        @SerializedName("like_count")
        var likeCount: Int? = null

        @SerializedName("self_like")
        var selfLike: Boolean? = null

        /**
         * Replies shown under this comment. NewFeedDetailActivity creates the list when it is
         * null.
         */
        @SerializedName("sub_comments")
        var subComments: MutableList<CommentListBean>? = null

        /** Built on this device from sent text, not received from the server. */
        var isLocalCreated: Boolean = false

        companion object {
            /**
             * commentId, subCommentId and replyId stay null here, so a bean from ofComment has no
             * server id. ts is the device clock in milliseconds.
             */
            private fun ofSelf(commentText: String): CommentListBean = CommentListBean().apply {
                userId = ReflectFieldReader.userId
                nickName = UserInfoProvider2.getNickName()
                avatarUrl = UserInfoProvider2.getAvatarUrl()
                gender = UserInfoProvider2.getGender()
                text = commentText
                ts = System.currentTimeMillis()
                isLocalCreated = true
            }

            fun ofComment(commentText: String): CommentListBean = ofSelf(commentText)

            /**
             * Both ids take the answered comment's id. The reply sits under that comment and
             * answers it directly, and its target fields name that comment's author.
             */
            fun ofReply(commentText: String, targetComment: CommentListBean): CommentListBean =
                ofSelf(commentText).apply {
                    commentId = targetComment.commentId
                    replyId = targetComment.commentId
                    targetUserId = targetComment.userId
                    targetNickName = targetComment.nickName
                }

            fun ofSubReply(
                commentText: String,
                targetComment: CommentListBean,
                subComment: CommentListBean
            ): CommentListBean = ofSelf(commentText).apply {
                commentId = targetComment.commentId
                // The reply still sits under the top-level comment, but it answers the sub-reply.
                // replyId takes that reply's subCommentId, and the target fields name its author.
                replyId = subComment.subCommentId
                targetUserId = subComment.userId
                targetNickName = subComment.nickName
            }
        }
    }
}
