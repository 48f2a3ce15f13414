/*
 * Renders one feed entry as a list item: a subclass supplies the media area, and this class fills
 * the shared header, text, location, audit label, like count and comment count from the bean given
 * to onBindData. Clicks lead to the detail screen, the user center or a voice room, a like toggle,
 * or a delete-or-report flow. Like and delete requests live in the companion object, so their
 * callbacks change the bean rather than a view. After a successful like, the bean is posted to the
 * shared feed view model. Every attached item view with the same friendCircleId then copies the
 * new count and state and redraws; comment counts arrive from the comment-update stream the same
 * way.
 */
package com.lannevel.libfeed.widget.item

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.feed2.FeedUrls
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.getLayoutInflater
import com.lannevel.base.ext.loadStyledImage
import com.lannevel.base.ext.observeWhileAttached
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.base.http.BaseBean
import com.lannevel.base.http.utils.observableWithToken
import com.lannevel.base.widget.simpleadapter.item.AbsItemView
import com.lannevel.libfeed.R
import com.lannevel.libfeed.bean.FeedDetailBean
import com.lannevel.libfeed.databinding.ItemBaseFeedBinding
import com.lannevel.libfeed.detail.NewFeedDetailActivity
import com.lannevel.libfeed.dialog.BottomHintDialog
import com.lannevel.libfeed.http.FeedUserManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.feed.FeedViewModelProvider
import app.http.ApiClient
import java.io.Serializable
import util.MathUtil
import observer.ObjectObserver
import app.router.RouterNavigator
import app.image.glide1.FormatUtil
import image.GlideImageEngine
import app.image.glide1.MediaUtil

/**
 * 抽象基类
 */
abstract class BaseFeedItemView : AbsItemView<FeedDetailBean> {

    /**
     * Inflated and attached as a child during construction, before any constructor body runs, so
     * addMediaView can already use mediaContainer.
     */
    protected val mBinding: ItemBaseFeedBinding =
        ItemBaseFeedBinding.inflate(getLayoutInflater(this), this, true)
    /**
     * Read only inside bindData and bindAvatar, so a change takes effect at the next onBindData.
     */
    var config: ItemUiConfig = ItemUiConfig()

    /**
     * Replaced on every bind; listeners and observers read it when they fire, so they act on the
     * bean currently shown by this recycled view.
     */
    lateinit var mData: FeedDetailBean

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Called from the base constructor, so a subclass override runs before that subclass's own
        // property initializers have run.
        addMediaView(mBinding.mediaContainer)

        // Keep like and comment state in sync with changes posted for the same feed
        observeWhileAttached(this, FeedViewModelProvider.feedViewModel.getFeedLikedStatusChanged) { bean ->
            if (bean.friendCircleId == mData.friendCircleId) {
                // Copies fields into the bound bean instead of replacing it, so the view keeps its
                // own instance.
                mData.likeCount = bean.likeCount
                mData.selfLike = bean.selfLike
                updateLikeView()
            }
        }
        observeWhileAttached(this, FeedViewModelProvider.feedViewModel.getCommentUpdateStatusChanged) { bean ->
            if (bean.friendCircleId == mData.friendCircleId) {
                mData.commentCount = bean.commentCount
                // A null count is treated as 0, and 0 shows the "评论" label alone, without a number.
                val commentCount = mData.commentCount ?: 0
                mBinding.tvCommentNum.text =
                    if (commentCount > 0) "评论 " + MediaUtil.formatIntCount(commentCount) else "评论"
            }
        }
    }

    /**
     * Returns silently when the context is not an Activity. Otherwise each URL becomes a
     * LocalMedia with a MIME type taken from the URL, and the preview opens at index.
     */
    protected fun previewImages(imageList: List<String>, index: Int) {
        val activity = context as? Activity ?: return

        val mediaList = imageList.map { LocalMedia.parseHttpLocalMedia(it, FormatUtil.getMimeType(it)) }
        PictureSelector.create(activity)
            .themeStyle(R.style.picture_preview_style)
            .isNotPreviewDownload(true)
            .imageEngine(GlideImageEngine.getInstance())
            .openExternalPreview(index, mediaList)
    }

    /**
     * Implementations add their own media views into the shared container once, at construction.
     */
    abstract fun addMediaView(mediaContainer: ViewGroup)

    /**
     * Data must be assigned before binding, because bindData and the click handlers read mData.
     */
    override fun onBindData(position: Int, data: FeedDetailBean) {
        mData = data
        bindData()
        bindListeners()
    }

    /**
     * Listeners are set again on each bind; they capture no bean and look up mData only when
     * clicked.
     */
    private fun bindListeners() {
        mBinding.root.setClickListenerGuarded { onFeedClick(it) }
        mBinding.tvLikeNum.setClickListenerGuarded { onLikeClick(it) }
        mBinding.avatarLayout.setClickListenerGuarded { onAvatarClick(it) }
        mBinding.tvCommentNum.setClickListenerGuarded { onCommentClick(it) }
        mBinding.btOperate.setClickListenerGuarded { onOperateClick(it) }
    }

    private fun bindData() {
        bindAvatar()
        mBinding.feedItemLayout.setTag(R.id.tag_friend_circle_id, data?.friendCircleId)
        mBinding.tvNickname.visibility = if (config.showNickname) View.VISIBLE else View.GONE
        mBinding.tvNickname.text = mData.nickName
        mBinding.tvTime.text = FormatUtil.formatRelativeTime(mData.ts)
        // Audit status 0 shows the pending label and 2 the failure label; any other value, or a
        // disabled config flag, hides the label.
        if (config.showAuditStatus) {
            when (mData.auditStatus) {
                0 -> {
                    mBinding.textAudit.visibility = View.VISIBLE
                    mBinding.textAudit.text = "审核中"
                }

                2 -> {
                    mBinding.textAudit.visibility = View.VISIBLE
                    mBinding.textAudit.text = "审核失败"
                }

                else -> {
                    mBinding.textAudit.visibility = View.GONE
                }
            }
        } else {
            mBinding.textAudit.visibility = View.GONE
        }
        if (mData.text.isNullOrEmpty()) {
            mBinding.tvFeedText.visibility = View.GONE
        } else {
            mBinding.tvFeedText.visibility = View.VISIBLE
            mBinding.tvFeedText.text = mData.text
        }
        // Location needs both the config flag and a non-empty value; otherwise it is hidden, so a
        // recycled view never shows a stale place.
        if (config.showLocation && !mData.location.isNullOrEmpty()) {
            mBinding.tvLocation.visibility = View.VISIBLE
            mBinding.tvLocation.text = mData.location
        } else {
            mBinding.tvLocation.visibility = View.GONE
        }
        updateLikeView()
        val commentCount = mData.commentCount ?: 0
        mBinding.tvCommentNum.text =
            if (commentCount > 0) "评论 " + MediaUtil.formatIntCount(commentCount) else "评论"
    }

    /**
     * When the avatar is hidden, this method does no further avatar work.
     */
    private fun bindAvatar() {
        mBinding.avatarLayout.visibility = if (config.showAvatar) View.VISIBLE else View.GONE
        // Paused before the early return, so a recycled view with the avatar hidden does not keep
        // animating.
        mBinding.avatarMicAnimView.pauseAnimation()
        if (!config.showAvatar) {
            return
        }
        mBinding.avatarView.loadStyledImage(mData.avatarUrl, 0f)
        // Only gender 1 gets the male icon; any other value, including null, falls to the female
        // icon.
        when (mData.gender) {
            1 -> {
                mBinding.avatarGender.setImageResource(R.mipmap.ic_gender_male)
            }

            else -> {
                mBinding.avatarGender.setImageResource(R.mipmap.ic_gender_female)
            }
        }
        // A null isOnMic counts as not on mic. Either branch resets the background and animation
        // views, because the view may be reused from an on-mic item.
        if (mData.isOnMic == true) {
            mBinding.avatarMicAnimBg.visibility = View.VISIBLE
            mBinding.avatarMicAnimView.visibility = View.VISIBLE
            mBinding.avatarLayout.setBackgroundResource(R.drawable.bg_avatar_on_mic)
            mBinding.avatarMicAnimView.playAnimation()
        } else {
            mBinding.avatarMicAnimBg.visibility = View.GONE
            mBinding.avatarMicAnimView.visibility = View.GONE
            mBinding.avatarLayout.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun onFeedClick(view: View) {
        NewFeedDetailActivity.launcher.launch(mData)
    }

    /**
     * The on-mic state picks the destination: the live voice room by room ids, otherwise the
     * poster's user center.
     */
    private fun onAvatarClick(view: View) {
        if (mData.isOnMic == true) {
            RouterNavigator.openLiveVoice(mData.roomId, mData.imRoomId, "libFeed", "通过<动态跟随>进入房间")
        } else {
            RouterNavigator.openUserCenter(mData.userId, true)
        }
    }

    private fun onCommentClick(view: View) {
        NewFeedDetailActivity.launcher.launch(mData, true)
    }

    private fun onLikeClick(view: View) {
        toggleLike(mData)
    }

    /**
     * Delete is offered to the poster or to users with delete permission; everyone else gets
     * report.
     */
    private fun onOperateClick(view: View) {
        if (AnalyticsTracker.isCurrentUser(mData.userId) || FeedUserManager.canDeleteDynamic()) {
            showDeleteDialog()
        } else {
            showReportDialog()
        }
    }

    // Deletion asks for confirmation twice before the request is sent
    private fun showDeleteDialog() {
        val dialog = BottomHintDialog(context)
        dialog.useShortLifeCycle()
        dialog.setTitleAndText("删除动态", "确定要删除这条动态吗？")
        dialog.setOnConfirmClickListener {
            dialog.dismiss()
            val dialog2 = BottomHintDialog(dialog.context)
            dialog2.useShortLifeCycle()
            dialog2.setTitleAndText("确定 删除这条动态么？", "删除后就再也找不回来了哦～")
            // Only the second confirmation sends the request; cancelling either dialog leaves the
            // feed untouched.
            dialog2.setOnConfirmClickListener {
                dialog2.dismiss()
                delete(mData)
            }
            dialog2.showPopupWindow()
        }
        dialog.showPopupWindow()
    }

    private fun showReportDialog() {
        val dialog = BottomHintDialog(context)
        dialog.useShortLifeCycle()
        dialog.setTitleAndText("举报动态", "确定要举报这条动态吗")
        // Navigates to the report screen first, then closes the dialog.
        dialog.setOnConfirmClickListener {
            RouterNavigator.openReportFeed(mData.userId, mData.friendCircleId)
            dialog.dismiss()
        }
        dialog.showPopupWindow()
    }

    /**
     * Count text and icon depend only on mData, so both the bind path and the like observer call
     * this to redraw.
     */
    private fun updateLikeView() {
        mBinding.tvLikeNum.text = MediaUtil.formatIntCountShort(mData.likeCount)
        if (mData.isLiked) {
            mBinding.tvLikeNum.setTextColor(Color.parseColor("#FF80CC"))
            var likeDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_feed_liked)
            // setCompoundDrawables draws using the drawable's own bounds, so bounds are set to its
            // minimum size; the null-safe call skips this when the resource cannot be loaded.
            likeDrawable?.setBounds(
                0,
                0,
                likeDrawable.minimumWidth,
                likeDrawable.minimumHeight
            )
            mBinding.tvLikeNum.setCompoundDrawables(likeDrawable, null, null, null)
        } else {
            mBinding.tvLikeNum.setTextColor(Color.parseColor("#7a1f2233"))
            var likeDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_feed_like)
            likeDrawable?.setBounds(
                0,
                0,
                likeDrawable.minimumWidth,
                likeDrawable.minimumHeight
            )
            mBinding.tvLikeNum.setCompoundDrawables(likeDrawable, null, null, null)
        }
    }

    companion object {

        /**
         * Lives in the companion object so it needs no view; the outcome is reported through
         * DeleteFeedCallback.
         */
        fun delete(data: FeedDetailBean) {
            val request =
                ApiClient.factory.newRequest(FeedUrls.deleteFriendCircleUrl)
                    .addParam(
                        "friend_circle_id",
                        data.friendCircleId
                    )
            request.observableWithToken().subscribe(DeleteFeedCallback(data))
        }

        /**
         * The URL follows the current state: a liked bean sends the cancel request, an unliked one
         * sends like. The bean is not changed until the server succeeds.
         */
        fun toggleLike(data: FeedDetailBean) {
            val url = if (data.isLiked)
                FeedUrls.cancelLikeUrl
            else
                FeedUrls.likeUrl
            val request = ApiClient.factory.newRequest(url)
                .addParam("record_id", data.friendCircleId)
                .addParam("record_type", 1)
            request.observableWithToken().subscribe(ToggleLikeCallback(data))
        }

        class ToggleLikeCallback(private val data: FeedDetailBean) : ObjectObserver<BaseBean>() {

            override fun onSuccess(result: BaseBean) {
                // Flips the stored like flag based on the state read through isLiked, so the lines
                // below see the new state.
                data.selfLike = !data.isLiked
                // Example: not liked with 3 likes becomes liked with 4. Unliked with a null count
                // gives 0 - 1, clamped to 0.
                if (data.isLiked) data.likeCount =
                    (data.likeCount ?: 0) + 1 else data.likeCount = MathUtil.coerceAtLeast(
                    (data.likeCount ?: 0) - 1, 0
                )
                // Posting the same mutated bean lets every matching item view, including the one
                // clicked, redraw through its observer.
                FeedViewModelProvider.feedViewModel.getFeedLikedStatusChanged.postValue(data)
            }

            override fun onFailure(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }
        }

        /**
         * On success, the deleted bean is posted to the feed view model's delete stream; failure
         * only shows the server message.
         */
        class DeleteFeedCallback(private val data: FeedDetailBean) :
            ObjectObserver<BaseBean>() {

            override fun onSuccess(result: BaseBean) {
                ToastUtils.showShort("删除成功")
                FeedViewModelProvider.feedViewModel.getFeedDelLiveData.postValue(data)
            }

            override fun onFailure(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }
        }
    }

    /**
     * Serializable so it can be stored or passed along as one object. Defaults show avatar,
     * nickname and location and hide the audit label.
     */
    class ItemUiConfig : Serializable {
        var showAvatar = true
        var showNickname = true
        var showLocation = true
        var showAuditStatus = false
    }
}
