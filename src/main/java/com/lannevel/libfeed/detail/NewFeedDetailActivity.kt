/*
 * Shows one moment with its comments and lets the user like the moment, like comments, comment on
 * the moment and reply to comments. The moment comes in as a serialized FeedDetailBean extra and
 * is bound once. The comment list and total arrive from FeedDetailViewModel LiveData.
 * CommentInputController owns the text input: commentOnFeed and each row's reply button re-point
 * it and hand it a callback that inserts the new comment or reply locally. Changed counts are
 * written back into the same feed object.
 */
package com.lannevel.libfeed.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseBindingActivity
import app.feed.FeedViewModelProvider
import app.image.glide1.FormatUtil
import app.image.glide1.MediaUtil
import app.reflect.ReflectFieldReader
import app.router.RouterNavigator
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.base.ext.loadStyledImage
import com.lannevel.base.ext.setSafeClickListener
import com.lannevel.libfeed.R
import com.lannevel.libfeed.bean.CommentBean
import com.lannevel.libfeed.bean.FeedDetailBean
import com.lannevel.libfeed.databinding.ItemFeedCommentBinding
import com.lannevel.libfeed.databinding.NewActivityFeedDetailBinding
import com.lannevel.libfeed.widget.item.BaseFeedItemView

/**
 * One moment with its comments: the post (text, pictures or video), its like and comment counts,
 * the comment list with the replies under each comment, and the input that comments on the moment
 * or replies to a comment.
 */
class NewFeedDetailActivity : BaseBindingActivity<NewActivityFeedDetailBinding>() {

    /**
     * Mutated in place as like and comment counts change. The same object is what addComment posts
     * to the shared view model.
     */
    private lateinit var feed: FeedDetailBean
    private lateinit var inputController: CommentInputController
    private val viewModel by lazy { getActivityViewModel(FeedDetailViewModel::class.java) }
    /**
     * Backing list of CommentAdapter. It is replaced wholesale when the server list arrives and
     * prepended to by addComment.
     */
    private val comments = mutableListOf<CommentBean.CommentListBean>()
    private val commentAdapter = CommentAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed extra ends the screen. The return stops the code below from
        // running with the lateinit fields unset.
        feed = intent.getSerializableExtra(EXTRA_FEED) as? FeedDetailBean ?: run {
            finish()
            return
        }
        // Created before the adapter is attached, because every comment row's bind reads it.
        inputController = CommentInputController(this, mBinding.etMsg, mBinding.tvSend, feed)
        mBinding.ivBack.setSafeClickListener { finish() }
        bindFeed()
        mBinding.commentRecyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.commentRecyclerView.adapter = commentAdapter
        // Nothing here redraws the like. The icon and count change only when
        // getFeedLikedStatusChanged delivers a bean with this moment's friendCircleId.
        mBinding.likeLayout.setSafeClickListener { BaseFeedItemView.toggleLike(feed) }
        mBinding.llComment.setSafeClickListener { commentOnFeed() }
        // The cover over the input takes the first tap: it hides itself, then puts the input into
        // comment mode.
        mBinding.etMsgCover.setSafeClickListener {
            mBinding.etMsgCover.visibility = View.GONE
            commentOnFeed()
        }
        // This stream carries like changes for any moment, so only beans with this friendCircleId
        // are applied.
        FeedViewModelProvider.feedViewModel.getFeedLikedStatusChanged.observe(this) { bean ->
            if (bean.friendCircleId == feed.friendCircleId) {
                feed.likeCount = bean.likeCount
                feed.selfLike = bean.selfLike
                bindLikes()
            }
        }
        // The server total overrides both the count from the extra and any local increments.
        viewModel.commentSize.observe(this) { size ->
            feed.commentCount = size
            mBinding.tvCommentCount.text = "评论 $size"
            mBinding.tvCommentNumber.text = MediaUtil.formatIntCount(size)
        }
        // A null list counts as empty. Replacing the list also drops comments added locally before
        // it arrived.
        viewModel.commentList.observe(this) { list ->
            comments.clear()
            comments.addAll(list ?: emptyList())
            commentAdapter.notifyDataSetChanged()
            mBinding.ivListEmpty.visibility = if (comments.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.getCommentList(friendCircleId = feed.friendCircleId)
        // Set by Launcher.launch(showInput = true). It puts the input into comment mode at once.
        if (intent.getBooleanExtra(EXTRA_SHOW_INPUT, false)) commentOnFeed()
    }

    private fun bindFeed() = with(mBinding) {
        ivUserAvatar.loadStyledImage(feed.avatarUrl, 0f)
        ivUserAvatar.setSafeClickListener { RouterNavigator.openUserCenter(feed.userId, true) }
        // Gender 1 shows the male icon; any other value, null included, shows the female one.
        avatarGender.setImageResource(if (feed.gender == 1) R.mipmap.ic_gender_male else R.mipmap.ic_gender_female)
        tvUserName.text = feed.nickName
        postTime.text = FormatUtil.formatRelativeTime(feed.ts)
        tvPostContent.text = feed.text
        tvPostContent.visibility = if (feed.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvLocation.text = feed.location
        val hasLocation = !feed.location.isNullOrEmpty()
        tvLocation.visibility = if (hasLocation) View.VISIBLE else View.GONE
        ivLocation.visibility = if (hasLocation) View.VISIBLE else View.GONE
        // Pictures show only when type is 2. A video or text moment ignores any images it carries.
        val images = if (feed.isImage) feed.images.orEmpty() else emptyList()
        gridRecyclerView.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
        if (images.isNotEmpty()) {
            // One picture spans the width; more are laid out three across. For example, a 1080 px
            // screen at density 3 leaves 1080 - 96 = 984 px, which gives 328 px per cell.
            val columns = if (images.size == 1) 1 else 3
            val itemWidth = (resources.displayMetrics.widthPixels - dpToPxInt(32)) / columns
            gridRecyclerView.layoutManager = GridLayoutManager(this@NewFeedDetailActivity, columns)
            gridRecyclerView.adapter = FeedDetailImageAdapter(this@NewFeedDetailActivity, itemWidth, images)
        }
        groupVideo.visibility = if (feed.isVideo) View.VISIBLE else View.GONE
        if (feed.isVideo) {
            coverImage.loadStyledImage(feed.videoCover, 0f)
            ivPlayIcon.setSafeClickListener { feed.videoUrl?.let { FeedVideoActivity.open(it) } }
        }
        // A null count shows as 0.
        tvCommentCount.text = "评论 ${feed.commentCount ?: 0}"
        tvCommentNumber.text = MediaUtil.formatIntCount(feed.commentCount ?: 0)
        bindLikes()
    }

    private fun bindLikes() {
        mBinding.tvLikeNumber.text = MediaUtil.formatIntCountShort(feed.likeCount)
        mBinding.ivLike.setImageResource(if (feed.isLiked) R.mipmap.ic_feed_liked else R.mipmap.ic_feed_like)
    }

    /**
     * Re-points the input at the moment itself. The callback receives the new comment the
     * controller produces.
     */
    private fun commentOnFeed() {
        inputController.setCommentMode { comment -> addComment(comment) }
    }

    /**
     * The count rises by one, with null treated as 0, so null becomes 1. The updated feed is
     * posted on getCommentUpdateStatusChanged.
     */
    private fun addComment(comment: CommentBean.CommentListBean) {
        comments.add(0, comment)
        commentAdapter.notifyItemInserted(0)
        mBinding.commentRecyclerView.scrollToPosition(0)
        mBinding.ivListEmpty.visibility = View.GONE
        val count = (feed.commentCount ?: 0) + 1
        feed.commentCount = count
        mBinding.tvCommentCount.text = "评论 $count"
        mBinding.tvCommentNumber.text = MediaUtil.formatIntCount(count)
        FeedViewModelProvider.feedViewModel.getCommentUpdateStatusChanged.postValue(feed)
    }

    private inner class CommentHolder(val binding: ItemFeedCommentBinding) : RecyclerView.ViewHolder(binding.root)

    /** Top-level comments; the replies of each sit in its own CommentReplyAdapter. */
    private inner class CommentAdapter : RecyclerView.Adapter<CommentHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CommentHolder(ItemFeedCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = comments.size

        override fun onBindViewHolder(holder: CommentHolder, position: Int) {
            val bean = comments[position]
            // A missing reply list is created and stored back on the bean. The reply adapter then
            // holds the bean's own list, which outlives this bind.
            val replies = bean.subComments ?: mutableListOf<CommentBean.CommentListBean>().also { bean.subComments = it }
            // A new reply adapter is built on every bind and handed the shared inputController.
            val replyAdapter = CommentReplyAdapter(
                this@NewFeedDetailActivity, ReflectFieldReader.userId, bean, feed.friendCircleId,
                feed.userId.orEmpty(), replies, inputController
            )
            with(holder.binding) {
                avatarImageView.loadStyledImage(bean.avatarUrl, 0f)
                avatarGender.setImageResource(if (bean.gender == 1) R.mipmap.ic_gender_male else R.mipmap.ic_gender_female)
                userNameTextView.text = bean.nickName
                commentContentTextView.text = bean.text
                tvTime.text = FormatUtil.formatRelativeTime(bean.ts)
                tvLikeNumber.text = MediaUtil.formatIntCountShort(bean.likeCount)
                ivLike.setImageResource(if (bean.selfLike == true) R.mipmap.ic_feed_liked else R.mipmap.ic_feed_like)
                // The like toggles optimistically: the bean flips and its count moves at once. The
                // request goes out only when commentId is set. The count is clamped at 0, so
                // unliking with a null count gives -1, which becomes 0.
                llLike.setSafeClickListener {
                    val liked = bean.selfLike == true
                    bean.commentId?.let { viewModel.requestLike(!liked, it, 2) }
                    bean.selfLike = !liked
                    bean.likeCount = ((bean.likeCount ?: 0) + if (liked) -1 else 1).coerceAtLeast(0)
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
                replyRecyclerView.layoutManager = LinearLayoutManager(this@NewFeedDetailActivity)
                replyRecyclerView.adapter = replyAdapter
                replyRecyclerView.visibility = if (replies.isEmpty()) View.GONE else View.VISIBLE
                // A locally created comment has no server id yet, so it can't be answered.
                tvReply.visibility = if (bean.isLocalCreated) View.INVISIBLE else View.VISIBLE
                tvReply.setSafeClickListener {
                    // Re-points the input at this comment. The reply it produces goes into this
                    // row's reply adapter, and the reply list is shown even if it was empty.
                    inputController.setReplyTarget(bean) { reply ->
                        replyAdapter.addComment(reply)
                        replyRecyclerView.visibility = View.VISIBLE
                    }
                }
                avatarImageView.setSafeClickListener { RouterNavigator.openUserCenter(bean.userId, true) }
            }
        }
    }

    /** Opens a moment's detail; showInput opens the keyboard on the comment input at once. */
    object Launcher {
        /**
         * Starts from the top activity if there is one, otherwise from the application context. A
         * context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the
         * start.
         */
        fun launch(feed: FeedDetailBean, showInput: Boolean = false) {
            val starter: Context = ActivityUtils.getTopActivity() ?: Utils.getApp()
            val intent = Intent(starter, NewFeedDetailActivity::class.java)
                .putExtra(EXTRA_FEED, feed)
                .putExtra(EXTRA_SHOW_INPUT, showInput)
            if (starter !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            starter.startActivity(intent)
        }
    }

    /**
     * Extra keys written by Launcher and read in onCreate. This launch always opens without the
     * input.
     */
    companion object {
        const val EXTRA_FEED = "feed"
        const val EXTRA_SHOW_INPUT = "show_input"

        val launcher = Launcher

        fun launch(feed: FeedDetailBean) = Launcher.launch(feed)
    }
}
