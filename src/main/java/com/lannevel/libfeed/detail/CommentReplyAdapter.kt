/*
 * Binds the replies under one parent comment into a RecyclerView list and lets the user reply to,
 * delete or report each one. Binding reads each reply from the shared mutable comments list. The
 * reply button hands the parent and the reply to the CommentInputController, whose callback feeds
 * addComment to put the new reply at the top. A long press opens a hint dialog that leads either
 * to a confirm-delete dialog and a network delete, or to the report screen. The delete request
 * runs on the IO dispatcher, and only on success does it switch back to Main to flag the deletion
 * and remove the row by identity.
 */
package com.lannevel.libfeed.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.loadStyledImage
import com.lannevel.base.ext.log
import com.lannevel.base.ext.setSafeClickListener
import com.lannevel.base.ext.setVisibleOrGone
import com.lannevel.base.http.BaseBean
import com.lannevel.base.http.utils.observableWithToken
import com.lannevel.libfeed.bean.CommentBean
import com.lannevel.libfeed.databinding.ItemFeedCommentReplyBinding
import com.lannevel.libfeed.dialog.BottomHintDialog
import com.lannevel.libfeed.dialog.HintDialog
import com.lannevel.libfeed.http.FeedUserManager
import app.feed.FeedViewModelProvider
import app.image.glide1.FormatUtil
import app.http.ApiClient
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import observer.ObjectObserver
import app.reflect.ReflectFieldReader
import result.RequestResult as RequestResult2
import app.router.RouterNavigator
import app.feed2.FeedUrls

/**
 * The comments list is public and changed in place by addComment and the delete callback, so any
 * outside change to it must be matched by a notify call.
 */
class CommentReplyAdapter(
    private val context: Context,
    private val currentUserId: String?,
    private val parentComment: CommentBean.CommentListBean,
    private val friendCircleId: String,
    private val feedUserId: String,
    val comments: MutableList<CommentBean.CommentListBean>,
    private val commentManager: CommentInputController
) : RecyclerView.Adapter<CommentReplyAdapter.CommentViewHolder>() {

    inner class CommentViewHolder(val binding: ItemFeedCommentReplyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val bean = comments[position]
        holder.binding.apply {
            userNameTextView.text = bean.nickName
            commentContentTextView.text = bean.text
            avatarImageView.loadStyledImage(bean.avatarUrl)
            tvTime.text = FormatUtil.formatRelativeTime(bean.ts)

            // Visibility is set on every bind because holders are recycled. The target group shows
            // when a reply names a target other than the current user: targetUserId "b" with
            // currentUserId "a" shows it, while a null or empty target hides it.
            groupToOther.setVisibleOrGone(!bean.targetUserId.isNullOrEmpty() && bean.targetUserId != currentUserId)
            // Even when the target is the current user, the group is forced visible if the reply
            // has a non-empty replyId that differs from its commentId.
            if (bean.targetUserId == currentUserId && !bean.replyId.isNullOrEmpty() && bean.replyId != bean.commentId) {
                groupToOther.visibility = View.VISIBLE
            }
            tvOtherNickName.text = bean.targetNickName

            tvReply.setSafeClickListener {
                // The controller's callback inserts the posted reply through addComment.
                commentManager.setSubReplyTarget(parentComment, bean) { addComment(it) }
            }
            avatarImageView.setSafeClickListener {
                RouterNavigator.openUserCenter(bean.userId, true)
            }

            // Returning true consumes the long press in every branch, and locally created replies
            // get no dialog at all.
            root.setOnLongClickListener {
                if (bean.isLocalCreated) {
                    return@setOnLongClickListener true
                }
                // Delete is offered to the reply's author, to users FeedUserManager allows to
                // delete, and to the owner of the feed (feedUserId). Everyone else gets the report
                // dialog.
                if (bean.userId == ReflectFieldReader.userId || FeedUserManager.canDeleteDynamic() || feedUserId == ReflectFieldReader.userId) {
                    showDeleteHintDialog(bean, position)
                } else {
                    showReportDialog(bean, position)
                }
                true
            }

            // INVISIBLE rather than GONE hides the reply button for local replies but keeps its
            // space in the layout. Both branches set it because holders are reused.
            if (bean.isLocalCreated) {
                tvReply.visibility = View.INVISIBLE
            } else {
                tvReply.visibility = View.VISIBLE
            }
        }
    }

    fun addComment(comment: CommentBean.CommentListBean) {
        // New replies go to index 0, which shifts every later position by one. Because of this,
        // positions captured in click lambdas at bind time can go stale.
        comments.add(0, comment)
        notifyItemInserted(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(ItemFeedCommentReplyBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = comments.size

    private fun deleteSubComment(subCommentId: String?, function: () -> Unit) {
        // Without an AppCompatActivity there is no lifecycleScope, so the delete does nothing and
        // the callback never runs.
        val activity = context as? AppCompatActivity ?: return
        // The coroutine is tied to the activity lifecycle, so leaving the activity cancels the
        // wait for the response.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val call = ApiClient.post(FeedUrls.deleteCommentUrl)
                .addParam("friend_circle_id", friendCircleId)
                .addParam("sub_comment_id", subCommentId)
                .observableWithToken()
            // Waits up to 30000 ms for the observer. On timeout, withTimeoutOrNull returns null
            // instead of throwing.
            val response = withTimeoutOrNull(30000L) {
                // Bridges the callback-style observer into a suspend call: onFailure and onSuccess
                // each resume the coroutine with a success flag and the response body.
                suspendCancellableCoroutine<RequestResult2<BaseBean>> { continuation ->
                    call.subscribe(object : ObjectObserver<BaseBean>() {
                        override fun onFailure(result: BaseBean) {
                            log("Observable.request") { "request fail code=" + result.code + ",msg=" + result.msg }
                            continuation.resume(RequestResult2(false, result))
                        }

                        override fun onSuccess(result: BaseBean) {
                            continuation.resume(RequestResult2(true, result))
                        }
                    })
                    // Cancellation, from the timeout or the lifecycle, is only logged here.
                    continuation.invokeOnCancellation {
                        log("Observable.request") { "request cancel" }
                    }
                }
            }
            // A failed response toasts the server's msg. A timeout toasts and becomes a failed
            // result with code -1, so both paths reach the same success check.
            val result = if (response != null) {
                if (!response.isSuccess) {
                    ToastUtils.showShort(response.data.msg)
                }
                response
            } else {
                ToastUtils.showShort("请求超时")
                RequestResult2(false, BaseBean().apply {
                    code = -1
                    msg = "请求超时"
                })
            }
            if (result.isSuccess) {
                // Only success reaches Main. It signals the deletion through the shared view model
                // LiveData, then runs the caller's removal, which touches the adapter and so must
                // run on the main thread.
                withContext(Dispatchers.Main) {
                    FeedViewModelProvider.feedViewModel.getCommentDelLiveData.value = true
                    function.invoke()
                }
            }
        }
    }

    private fun showDeleteCommentDialog(bean: CommentBean.CommentListBean, position: Int) {
        BottomHintDialog(context).apply {
            setTitleAndText("删除评论", "确定删除该评论？")
            setOnConfirmClickListener {
                dismiss()
                deleteSubComment(bean.subCommentId) {
                    // The bound position may be stale after insertions, so look the comment up again
                    val index = comments.indexOfFirst { it === bean }
                    if (index >= 0) {
                        comments.removeAt(index)
                        notifyItemRemoved(index)
                    }
                }
            }
        }.showPopupWindow()
    }

    /**
     * This is the first dialog of the delete path, and its button opens the second, confirm-delete
     * dialog.
     */
    private fun showDeleteHintDialog(bean: CommentBean.CommentListBean, position: Int) {
        HintDialog(context).apply {
            setTitleAndText("提示", "删除")
            setOnButtonClickListener {
                dismiss()
                showDeleteCommentDialog(bean, position)
            }
        }.showPopupWindow()
    }

    private fun showReportDialog(bean: CommentBean.CommentListBean, position: Int) {
        HintDialog(context).apply {
            setTitleAndText("提示", "举报")
            setOnButtonClickListener {
                dismiss()
                // Missing user or sub-comment ids are passed to the report screen as empty
                // strings.
                RouterNavigator.openReportFeedComment(bean.userId ?: "", bean.subCommentId ?: "")
            }
        }.showPopupWindow()
    }
}
