/*
 * Drives the comment box of a feed detail screen. A set* call opens the keyboard, sets the hint
 * and stores a send action for a top-level comment, a reply or a reply to a sub-comment. The
 * guarded send click checks the text, hides the keyboard and runs that stored action, which posts
 * to the comment endpoint. On success the box is cleared, and the caller's callback receives a
 * locally built comment item so it can be shown without reloading.
 */
package com.lannevel.libfeed.detail

import android.view.View
import android.widget.EditText
import app.feed2.FeedUrls
import app.http.ApiClient
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.observeOnMain
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.base.http.BaseBean
import com.lannevel.base.http.utils.observableWithToken
import com.lannevel.libfeed.bean.CommentBean
import com.lannevel.libfeed.bean.FeedDetailBean
import observer.ObjectObserver

class CommentInputController(private val activity: NewFeedDetailActivity,
                             private val inputView: EditText,
                             private val sendButton: View,
                             private val feedDetail: FeedDetailBean,) {

    /**
     * Set by the set* methods and kept after a send, so later sends reuse the same target until
     * another set* call; null until the first call.
     */
    private var sendCallback: ((commentText: String) -> Unit)? = null

    init {
        sendButton.setClickListenerGuarded {
            val commentText = inputView.text.toString()
            // Whitespace-only text is rejected, but the text that is posted is not trimmed.
            if (commentText.trim().isEmpty()) {
                ToastUtils.showShort("评论内容不能为空！")
                return@setClickListenerGuarded
            }
            dismissInput()
            // If no set* method has run yet, the click only hides the keyboard and nothing is
            // posted.
            sendCallback?.invoke(commentText)
        }
    }

    /**
     * Called only after a successful post; on failure the typed text stays in the box.
     */
    private fun resetInput() {
        ToastUtils.showShort("评论成功")
        KeyboardUtils.hideSoftInput(inputView)
        inputView.setText("")
        inputView.hint = "说点什么吧..."
    }

    private fun dismissInput() {
        inputView.clearFocus()
        KeyboardUtils.hideSoftInput(activity)
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftInput(inputView)
    }

    companion object {

        // Comment and sub-comment ids are only sent when present
        private fun postComment(
            commentText: String,
            friendCircleId: String,
            commentId: String? = null,
            subCommentId: String? = null,
            callback: (() -> Unit)? = null
        ) {
            ApiClient.Api.newRequest(FeedUrls.commentUrl)
                .addParam("text", commentText)
                .addParam("friend_circle_id", friendCircleId)
                .apply {
                    // An empty id is treated the same as a missing one.
                    if (!commentId.isNullOrEmpty()) addParam("comment_id", commentId)
                    if (!subCommentId.isNullOrEmpty()) addParam("sub_comment_id", subCommentId)
                }.observableWithToken()
                .observeOnMain()
                .subscribe(object : ObjectObserver<BaseBean>() {
                    // On failure the server message is shown, and neither the success callback nor
                    // the reset runs.
                    override fun onFailure(result: BaseBean) {
                        ToastUtils.showShort(result.msg)
                    }

                    override fun onSuccess(result: BaseBean) {
                        callback?.invoke()
                    }
                })
        }
    }

    fun setSubReplyTarget(
        comment: CommentBean.CommentListBean,
        subComment: CommentBean.CommentListBean,
        callback: ((CommentBean.CommentListBean) -> Unit)?
    ) {
        showKeyboard()
        inputView.hint = "回复 ${subComment.nickName}："
        // Both the parent comment id and the sub-comment id are sent, while the hint uses the
        // sub-comment author's nickname.
        sendCallback = { commentText ->
            postComment(
                commentText,
                feedDetail.friendCircleId,
                comment.commentId,
                subComment.subCommentId
            ) {
                resetInput()
                callback?.invoke(
                    CommentBean.CommentListBean.ofSubReply(
                        commentText = commentText,
                        targetComment = comment,
                        subComment = subComment
                    )
                )
            }
        }
    }

    fun setCommentMode(callback: ((CommentBean.CommentListBean) -> Unit)?) {
        showKeyboard()
        inputView.hint = "说点什么吧..."
        // No ids are passed, so only the text and the feed id are posted.
        sendCallback = { commentText ->
            postComment(commentText, feedDetail.friendCircleId) {
                resetInput()
                callback?.invoke(CommentBean.CommentListBean.ofComment(commentText))
            }
        }
    }

    fun setReplyTarget(
        comment: CommentBean.CommentListBean,
        callback: ((CommentBean.CommentListBean) -> Unit)?
    ) {
        showKeyboard()
        inputView.hint = "回复 ${comment.nickName}："
        sendCallback = { commentText ->
            postComment(commentText, feedDetail.friendCircleId, comment.commentId) {
                resetInput()
                callback?.invoke(
                    CommentBean.CommentListBean.ofReply(
                        commentText = commentText,
                        targetComment = comment
                    )
                )
            }
        }
    }
}
