/*
 * Collects comment text from one input field and posts it as a top-level comment, a reply to a
 * comment, or a reply to a sub-comment on the feed held in feedDetail. The caller first picks a
 * target through replyFeed, replyComment or replySubComment. That call opens the keyboard, sets
 * the hint and stores a closure in replyCallback. The send button then checks the text and runs
 * that closure, which calls postComment. Only after a successful response is the input cleared and
 * the caller's callback given a locally built CommentListBean.
 */
package com.lannevel.libfeed.detail

import android.view.View
import android.widget.EditText

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.async
import com.lannevel.base.ext.onClick
import com.lannevel.base.http.BaseBean
import com.lannevel.base.http.utils.toRequest
import com.lannevel.libfeed.bean.CommentBean
import com.lannevel.libfeed.bean.FeedDetailBean
import app.feed2.FeedUrls

import observer.ObjectObserver as HttpCallback
import app.net.request.execute

import request.RequestBuilder

/**
 * 评论输入管理器
 */
class CommentInputManager(
    private val activity: NewFeedDetailActivity,
    private val inputView: EditText,
    private val sendButton: View,
    private val feedDetail: FeedDetailBean
) {

    /**
     * Holds the target set by the last reply method called. It is not cleared after a send, so
     * later sends go to the same target until another reply method runs. While it is null, a send
     * only hides the keyboard.
     */
    private var replyCallback: ((String) -> Unit)? = null

    init {
        sendButton.onClick {
            val text = inputView.text.toString()
            // Whitespace-only input is rejected, but the untrimmed text is what gets posted, so "
            // hi " is sent with its spaces.
            if (text.trim().isEmpty()) {
                ToastUtils.showShort("评论内容不能为空！")
                return@onClick
            }
            dismissInput()
            // 发送评论
            replyCallback?.invoke(text)
        }
    }

    private fun onReplySuccess() {
        ToastUtils.showShort("评论成功")
        KeyboardUtils.hideSoftInput(inputView)
        // The input is cleared only after the server reports success, so on failure the typed text
        // stays in the field and can be sent again.
        inputView.apply {
            setText("")
            hint = "说点什么吧..."
        }
    }

    private fun dismissInput() {
        inputView.clearFocus()
        KeyboardUtils.hideSoftInput(activity)
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftInput(inputView)
    }

    /**
     * 回复动态
     */
    fun replyFeed(callback: ((CommentBean.CommentListBean) -> Unit)?) {
        showKeyboard()
        inputView.hint = "说点什么吧..."
        replyCallback = { text ->
            CommentInputManager.postComment(text, feedDetail.friendCircleId, null, null, {
                onReplySuccess()
                callback?.invoke(CommentBean.CommentListBean.ofComment(text))
            })
        }
    }

    /**
     * 回复评论
     */
    fun replyComment(
        comment: CommentBean.CommentListBean,
        callback: ((CommentBean.CommentListBean) -> Unit)?
    ) {
        showKeyboard()
        inputView.hint = "回复 ${comment.nickName}："
        replyCallback = { text ->
            CommentInputManager.postComment(text, feedDetail.friendCircleId, comment.commentId, null, {
                onReplySuccess()
                callback?.invoke(
                    CommentBean.CommentListBean.ofReply(
                        text,
                        comment
                    )
                )
            })
        }
    }

    /**
     * 回复楼中楼
     */
    fun replySubComment(
        comment: CommentBean.CommentListBean,
        subComment: CommentBean.CommentListBean,
        callback: ((CommentBean.CommentListBean) -> Unit)?
    ) {
        showKeyboard()
        inputView.hint = "回复 ${subComment.nickName}："
        replyCallback = { text ->
            CommentInputManager.postComment(text, feedDetail.friendCircleId, comment.commentId, subComment.subCommentId, {
                onReplySuccess()
                callback?.invoke(
                    CommentBean.CommentListBean.ofSubReply(
                        text, comment, subComment
                    )
                )
            })
        }
    }

    companion object {

        /**
         * 统一的评论发送接口
         */
        private fun postComment(
            text: String,
            feedId: String,
            commentId: String? = null,
            subCommentId: String? = null,
            callback: (() -> Unit)? = null
        ) {
            // comment_id and sub_comment_id are added only when non-empty. A feed reply therefore
            // carries just text and friend_circle_id, a comment reply adds comment_id, and a
            // sub-comment reply adds both.
            RequestBuilder.newBuilder(FeedUrls.commentUrl)
                .addParam("text", text)
                .addParam("friend_circle_id", feedId)
                .also {
                    // 评论
                    if (!commentId.isNullOrEmpty()) {
                        it.addParam("comment_id", commentId)
                    }
                    // 回复评论
                    if (!subCommentId.isNullOrEmpty()) {
                        it.addParam("sub_comment_id", subCommentId)
                    }
                }
                .toRequest()
                .async()
                .execute(object : HttpCallback<BaseBean>() {

                    // On failure only the server message is shown, and the caller's callback is
                    // not run.
                    override fun onFailure(result: BaseBean) {
                        ToastUtils.showShort(result.msg)
                    }

                    override fun onSuccess(result: BaseBean) {
                        callback?.invoke()
                    }
                })
        }
    }
}
