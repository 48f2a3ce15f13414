/*
 * Activity screen that shows one feed entry with its author, text, images, optional voice clip,
 * like state and comment list. onCreate builds the image request options, wires the views and
 * registers the LiveData observers before asking FeedDetailViewModel for the detail, which comes
 * back through feedDetailLiveData into bindFeed. bindFeed fills feedInfo, voiceUrl and
 * voiceDuration, which the like, voice, avatar and report actions then read. Likes go to
 * UserCenterViewModel, and the cached feedInfo and like UI flip only when feedLikeLiveData emits.
 * Voice playback shares mediaPlayer and the atomic audioTimeLeft with a CountdownTask that
 * decrements it once per second and resets the display when it reaches zero.
 */
package com.lannevel.porostwo.business.mine

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityFeedDetailBinding
import com.lannevel.poros.databinding.ItemCommentBinding
import com.lannevel.poros.entity.CommentInfo
import com.lannevel.poros.entity.SingleCommentBean
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.ExpandableTextHelper
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FeedDetailBean
import com.lannevel.porostwo.business.mine.viewmodel.FeedDetailViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setTextColorRes
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ToastUtils
import app.extras.extraDelegate
import app.extras.extraDelegateWithDefault
import com.lannevel.base.ext.lazyNone as createLazy
import analytics.EventReporter
import gift.UserCenterViewModel
import image.GlideImageEngine
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * Registered under this route path; the properties below read the launching intent's extras.
 */
@Router(path = "/poros/feed_detail")
class FeedDetailActivity : BaseActivity<ActivityFeedDetailBinding>() {

    // -------------------------------------------------------------------------
    // Intent extras
    // -------------------------------------------------------------------------

    var feedId: String? by extraDelegate<String?>("feedId")
    /**
     * Used only as a tracking parameter, with null sent as an empty string or null value.
     */
    var guestId: String? by extraDelegate<String?>("guestId")
    /**
     * Defaults to 0; only the value 1 opens the soft keyboard on start.
     */
    var launchMode: Int by extraDelegateWithDefault("launchMode", 0)
    /**
     * The value "square_detail" changes where an avatar click routes and turns the tracking "from"
     * value into "square"; it is also passed to the load, like and action-report calls.
     */
    var feedDetailsType: String? by extraDelegate<String?>("feedDetailsType")

    // -------------------------------------------------------------------------
    // ViewModels
    // -------------------------------------------------------------------------

    private val feedViewModel: FeedDetailViewModel by lazy { createFeedViewModel() }

    /**
     * Handles like and action reporting; being lazy, it is created during onCreate when
     * observeViewModels first touches it.
     */
    private val interactionViewModel: UserCenterViewModel by lazy { createInteractionViewModel() }

    // -------------------------------------------------------------------------
    // Popup
    // -------------------------------------------------------------------------

    private val morePopup: QuickPopup by createLazy { createMorePopup() }

    // -------------------------------------------------------------------------
    // Media player
    // -------------------------------------------------------------------------

    private val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }

    // -------------------------------------------------------------------------
    // Mutable state
    // -------------------------------------------------------------------------

    private lateinit var options: RequestOptions
    /**
     * Assigned in initView, so bindFeed and showComments must not run before initView.
     */
    private lateinit var adapter: CommentAdapter
    /**
     * Last loaded feed, null until bindFeed runs; toggleLocalLike mutates its liked and like_count
     * fields directly.
     */
    private var feedInfo: SingleCommentBean? = null
    /**
     * Set only when a feed with a non-empty voice arrives; a later feed without voice leaves the
     * old value in place.
     */
    private var voiceUrl: String? = null
    /**
     * Set when the user stops playback; onVoiceClick reads it together with isPlaying to choose
     * between stopping and replaying.
     */
    private var isVoicePaused = false
    /**
     * Countdown value shown next to the voice icon; atomic because CountdownTask decrements it on
     * a pool thread while the UI thread resets it.
     */
    private val audioTimeLeft: AtomicInteger = AtomicInteger(0)
    /**
     * Full clip length, restored into audioTimeLeft and the label whenever the sound is reset.
     */
    private var voiceDuration = 0
    /**
     * The running countdown, if any; it is cancelled before being replaced and when the screen is
     * destroyed.
     */
    private var countdownTask: CountdownTask? = null

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    override fun getPageId(): String = "moment_detail_page"

    /**
     * Null feedId or guestId are sent as empty strings.
     */
    override fun getTrackParams(): Map<String, String> = mapOf(
        "USER_ID" to AccountUtil.getUserIdOrEmpty(),
        "path" to "guest_home",
        "moment_id" to feedId.orEmpty(),
        "female_guest_id" to guestId.orEmpty()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rounded-corner, center-cropped avatar options with a default head image for loading and
        // errors.
        options = RequestOptions()
            .placeholder(R.drawable.default_history_head)
            .error(R.drawable.default_history_head)
            .transform(CenterCrop(), RoundedCorners(100))
        // initView must come first because the observers call bindFeed and showComments, which use
        // the adapter it creates; loading starts only after the observers are registered.
        initView()
        observeViewModels()
        loadData()
    }

    /**
     * Stops the countdown and releases the player before the base teardown; the released player
     * cannot be used again.
     */
    override fun onDestroy() {
        ThreadUtils.cancel(countdownTask)
        mediaPlayer.release()
        super.onDestroy()
    }

    private fun initView() {
        // The adapter is created without a session id; bindFeed sets it once the author is known.
        adapter = CommentAdapter(options = options)
        getMBinding().rvComment.layoutManager = LinearLayoutManager(this)
        getMBinding().rvComment.adapter = adapter
        if (launchMode == 1) {
            KeyboardUtils.showSoftInput(getMBinding().inputComment, 0)
        }
        // Each edit swaps the like icon and the send button depending on whether the field is
        // empty.
        ImageLoader.addTextChangedCallbacks(getMBinding().inputComment) { editable ->
            updateSendButton(editable)
        }
        (getMBinding().tvCommentSend).setClickListener() { onSendClick() }
        (getMBinding().back).setClickListener() { onBackClick() }
        (getMBinding().soundNews).setClickListener() { onVoiceClick() }
        (getMBinding().ivLike).setClickListener() { toggleLike() }
        (getMBinding().ivLikeTag).setClickListener() { toggleLike() }
        (getMBinding().ivFeedMore).setClickListener() { morePopup.showPopupWindow() }
        (getMBinding().personAvatar).setClickListener() { onAvatarClick() }
        (getMBinding().llComment).setClickListener() { onCommentAreaClick() }
    }

    private fun loadData() {
        // The result arrives through feedDetailLiveData and is handled by bindFeed.
        feedViewModel.loadFeedDetail(feedId, 1, feedDetailsType)
    }

    // -------------------------------------------------------------------------
    // Like
    // -------------------------------------------------------------------------

    private fun toggleLike() {
        // Asks the server to unlike (0) when the cached feed is liked and to like (1) otherwise;
        // for example, liked = true sends 0. With no feed loaded yet, 1 is sent.
        interactionViewModel.likeFeed(
            feedId.orEmpty(),
            if (feedInfo?.liked == true) 0 else 1,
            feedDetailsType.orEmpty()
        )
        // Same payload as trackEvent, with "from" set to "square" only for the "square_detail"
        // type.
        EventReporter.reportEventWithParams(
            "b_feed_like_click",
            mapOf(
                "female_guest_id" to guestId,
                "moment_id" to feedId,
                "create_ts" to System.currentTimeMillis().toString(),
                "from" to if ("square_detail" == feedDetailsType) "square" else "personal"
            )
        )
    }

    private fun observeViewModels() {
        // Any emission flips the local like state, whatever the payload, so each server reply must
        // match one toggleLike call.
        interactionViewModel.feedLikeLiveData.observe(this) { toggleLocalLike() }
        // Action-report results are received but not acted on.
        interactionViewModel.feedActionLiveData.observe(this, BaseBeanObserver())
        feedViewModel.feedDetailLiveData.observe(this) { bindFeed(it!!) }
        // A fresh comment list replaces the adapter contents and updates the count.
        feedViewModel.commentLiveData.observe(this) { showComments(comments = it.comment_list) }
        // A reply emission is treated as the error path: its msg is shown as a toast and the list
        // is left unchanged.
        feedViewModel.replyLiveData.observe(this) { showComments(true, it.msg, null) }
    }

    // -------------------------------------------------------------------------
    // View actions
    // -------------------------------------------------------------------------

    private fun onVoiceClick() {
        // Tapping while playing stops and rewinds the clip instead of pausing, so the next tap
        // replays from the start through playVoice.
        if (mediaPlayer.isPlaying && !isVoicePaused) {
            isVoicePaused = true
            mediaPlayer.stop()
            resetSound()
        } else {
            isVoicePaused = false
            playVoice(voiceUrl)
        }
        // Every tap is reported as action 10, whether it starts or stops playback.
        interactionViewModel.reportFeedAction(
            feedId.orEmpty(),
            10,
            feedDetailsType.orEmpty()
        )
        trackEvent("b_feed_voice_click")
    }

    private fun onPicClick(feed: SingleCommentBean, view: View, position: Int) {
        // Opens a full-screen preview of all feed images at the tapped index, with downloading
        // turned off.
        PictureSelector.create(this)
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(true)
            .isPreviewVideo(true)
            .imageEngine(GlideImageEngine.getInstance())
            .openExternalPreview(position, feed.images.toLocalMedia())
        // Each image tap is reported as action 11.
        interactionViewModel.reportFeedAction(
            feedId.orEmpty(),
            11,
            feedDetailsType.orEmpty()
        )
        trackEvent("b_feed_pic_click")
    }

    private fun onAvatarClick() {
        // Only square-detail feeds route to the author's request list; every other type just
        // closes the screen.
        if ("square_detail" == feedDetailsType) {
            feedInfo?.let { info ->
                AppRouter.routeToFamilyAccessReqList(info.user_id, feedDetailsType.orEmpty())
            }
        }
        finish()
    }

    private fun onBackClick() = finish()

    private fun onSendClick() {
        // Leading and trailing spaces are trimmed before posting; the field is then cleared and
        // the keyboard hidden.
        val text = getMBinding().inputComment.text.toString().trim()
        feedViewModel.postComment(feedId, text)
        KeyboardUtils.hideSoftInput(getMBinding().inputComment)
        getMBinding().inputComment.setText(null)
        trackEvent("b_feed_comment_click")
    }

    private fun onCommentAreaClick() {
        KeyboardUtils.showSoftInput(getMBinding().inputComment)
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    private fun List<String>.toLocalMedia(): List<LocalMedia> {
        // Wraps each image path in a LocalMedia for the previewer, keeping the order so the tapped
        // position indexes the same image.
        val mediaList = ArrayList<LocalMedia>()
        for (path in this) {
            mediaList.add(LocalMedia(path, 0L, 0, ""))
        }
        return mediaList
    }

    private fun bindFeed(feed: FeedDetailBean) {
        val single = feed.feed_info
        // Stored even when null, which makes the later like-toggle, avatar-route and report
        // actions do nothing.
        feedInfo = feed.feed_info
        if (single != null) {
            ImageLoader.loadRoundedAvatar(getMBinding().personAvatar, single.avatar_url)
            getMBinding().commentCount.text =
                if (single.comment_count == 0) "评论" else single.comment_count.toString()
            // The author's id becomes the adapter's session id, so tapping that user's avatar in a
            // comment closes the screen.
            adapter.setSessionId(single.user_id)
            // With a voice clip, the URL, duration and countdown are set and the voice row is
            // shown; otherwise the row is hidden.
            getMBinding().soundNews.visibility = if (single.voice?.isNotEmpty() == true) {
                voiceUrl = single.voice
                voiceDuration = single.voice_time
                audioTimeLeft.set(single.voice_time)
                getMBinding().soundNewTime.text = single.voice_time.toString()
                View.VISIBLE
            } else {
                View.GONE
            }
            // Applies the server's like state and count without toggling.
            updateLikeUi(single.liked, single.like_count)
            getMBinding().textNews.setTextOrHide(single.text)
            getMBinding().newsUserName.setTextOrHide(single.nick_name)
            getMBinding().newsTime.setTextOrHide(single.create_time)
            getMBinding().muImage.setList(single.images)
            // Image taps open the previewer for this feed at the tapped position.
            getMBinding().muImage.setOnItemClickListener { view, position -> onPicClick(single, view, position) }
        }
        // An empty or missing list only hides the RecyclerView; the adapter keeps whatever items
        // it already had.
        if (feed.comment_list.isNullOrEmpty()) {
            getMBinding().rvComment.visibility = View.GONE
            getMBinding().tvCommentEmpty.visibility = View.VISIBLE
        } else {
            adapter.replaceComments(feed.comment_list)
            getMBinding().rvComment.visibility = View.VISIBLE
            getMBinding().tvCommentEmpty.visibility = View.GONE
        }
    }

    /**
     * With isError set, the message is toasted and nothing else changes.
     */
    private fun showComments(isError: Boolean = false, message: String? = null, comments: List<CommentInfo>?) {
        if (isError) {
            ToastUtils.s(this, message)
            return
        }
        // The comment count is updated only for a non-empty list, so an empty result leaves the
        // previous count on screen.
        if (comments.isNullOrEmpty()) {
            getMBinding().rvComment.visibility = View.GONE
            getMBinding().tvCommentEmpty.visibility = View.VISIBLE
        } else {
            adapter.replaceComments(comments)
            getMBinding().rvComment.visibility = View.VISIBLE
            getMBinding().tvCommentEmpty.visibility = View.GONE
            getMBinding().commentCount.text = comments.size.toString()
        }
    }

    /**
     * Liked shows the filled icons and pink count text; a count of zero shows the "点赞" label
     * instead of a number.
     */
    private fun updateLikeUi(liked: Boolean, count: Int) {
        if (liked) {
            getMBinding().ivLikeTag.setImageResource(R.drawable.ic_like)
            getMBinding().ivLike.setImageResource(R.drawable.ic_like)
            getMBinding().likeCount.setTextColor(Color.parseColor("#F06078"))
        } else {
            getMBinding().ivLikeTag.setImageResource(R.drawable.ic_unlike)
            getMBinding().ivLike.setImageResource(R.drawable.ic_unlike)
            (getMBinding().likeCount).setTextColorRes(R.color.profile_text)
        }
        getMBinding().likeCount.text = if (count == 0) "点赞" else count.toString()
    }

    /**
     * Flips the cached like state and count to match a confirmed toggle; for example, liked with 5
     * likes becomes unliked with 4, and 1 drops to 0, which shows the "点赞" label.
     */
    private fun toggleLocalLike() {
        feedInfo?.let { feed ->
            if (feed.liked) {
                getMBinding().ivLikeTag.setImageResource(R.drawable.ic_unlike)
                getMBinding().ivLike.setImageResource(R.drawable.ic_unlike)
                (getMBinding().likeCount).setTextColorRes(R.color.profile_text)
                feed.like_count--
                feed.liked = false
            } else {
                getMBinding().ivLikeTag.setImageResource(R.drawable.ic_like)
                getMBinding().ivLike.setImageResource(R.drawable.ic_like)
                getMBinding().likeCount.setTextColor(Color.parseColor("#F06078"))
                feed.like_count++
                feed.liked = true
            }
            getMBinding().likeCount.text =
                if (feed.like_count == 0) "点赞" else feed.like_count.toString()
        }
    }

    private fun updateSendButton(editable: Editable?) {
        // An empty field shows the like icon and hides send; a null editable falls to the else
        // branch and shows send.
        if (editable?.isEmpty() == true) {
            getMBinding().ivLike.visibility = View.VISIBLE
            getMBinding().tvCommentSend.visibility = View.GONE
        } else {
            getMBinding().ivLike.visibility = View.GONE
            getMBinding().tvCommentSend.visibility = View.VISIBLE
        }
    }

    /**
     * Blank or null text hides the view and leaves its old text untouched; otherwise the view is
     * shown with the new text.
     */
    fun TextView.setTextOrHide(text: String?) {
        if (text.isNullOrBlank()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            this.text = text
        }
    }

    /**
     * Restores the full duration in both the counter and its label, parks the animation on its
     * first frame and stops the countdown; reached from a manual stop and from CountdownTask at
     * zero or on failure.
     */
    private fun resetSound() {
        audioTimeLeft.set(voiceDuration)
        getMBinding().soundNewTime.text = voiceDuration.toString()
        val drawable = getMBinding().soundNewsAnim.background
        if (drawable is AnimationDrawable) {
            drawable.selectDrawable(0)
            drawable.stop()
        }
        ThreadUtils.cancel(countdownTask)
    }

    /**
     * An empty URL returns before any animation or countdown starts.
     */
    private fun playVoice(url: String?) {
        if (TextUtils.isEmpty(url)) return
        // A fresh AnimationDrawable is set as the background on each play, and resetSound later
        // stops it.
        val animationDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.anim_sound_play, null) as AnimationDrawable
        getMBinding().soundNewsAnim.background = animationDrawable
        animationDrawable.start()
        // A failure while setting up the player is only logged, and the countdown below still
        // starts.
        runCatching {
            mediaPlayer.apply {
                if (isPlaying) stop()
                // reset returns the player to its idle state, which setDataSource needs when the
                // player was used before.
                reset()
                setDataSource(url)
                // Playback starts only once asynchronous preparation finishes, in onSoundPrepared.
                setOnPreparedListener { player -> onSoundPrepared(player) }
                prepareAsync()
            }
        }.onFailure { throwable ->
            LogUtils.d("FeedDetailActivity", "media player sounds failure+$throwable")
        }
        // The previous countdown is cancelled first so only one task ever decrements
        // audioTimeLeft; the countdown runs from the tap, not from when playback actually begins.
        ThreadUtils.cancel(countdownTask)
        countdownTask = CountdownTask(audioTimeLeft, this)
        // Runs the task every 1000 ms, and each run takes one off audioTimeLeft.
        ThreadUtils.executeByCachedAtFixRate(countdownTask, 1000L, TimeUnit.MILLISECONDS)
    }

    /**
     * Starts playback once prepared and clears the listener, so a later prepare for the same
     * player does not start twice.
     */
    private fun onSoundPrepared(player: MediaPlayer) {
        runCatching { mediaPlayer.start() }
        mediaPlayer.setOnPreparedListener(null)
    }

    /**
     * "from" is "square" only for the "square_detail" type and "personal" for every other value,
     * including null.
     */
    private fun trackEvent(event: String) {
        EventReporter.reportEventWithParams(
            event,
            mapOf(
                "female_guest_id" to guestId,
                "moment_id" to feedId,
                "create_ts" to System.currentTimeMillis().toString(),
                "from" to if ("square_detail" == feedDetailsType) "square" else "personal"
            )
        )
    }

    // -------------------------------------------------------------------------
    // Factory functions
    // -------------------------------------------------------------------------

    private fun createFeedViewModel(): FeedDetailViewModel =
        getActivityViewModel(FeedDetailViewModel::class.java)

    private fun createInteractionViewModel(): UserCenterViewModel =
        getActivityViewModel(UserCenterViewModel::class.java)

    /**
     * Bottom popup with two items: report routes to the report page for the feed author, and the
     * other item does nothing; the trailing true asks the popup to dismiss after either click.
     */
    private fun createMorePopup(): QuickPopup = QuickPopupBuilder
        .with(this)
        .contentView(R.layout.pop_user_profile_layout)
        .config(
            QuickPopupConfig()
                .gravity(Gravity.BOTTOM)
                .withClick(R.id.pop_user_report, { view -> onUserClick(view) }, true)
                .withClick(R.id.pop_user_dis_do, { view -> ignoreClick(view) }, true)
        )
        .build()

    private fun onUserClick(view: View) {
        // Does nothing until a feed has been loaded.
        feedInfo?.let { info -> AppRouter.routeToReport(info.user_id, null) }
    }

    private fun ignoreClick(view: View) {
        // intentionally empty: dismiss-only action
    }


    // -------------------------------------------------------------------------
    // Inner classes
    // -------------------------------------------------------------------------

    inner class CommentAdapter(
        private var sessionId: String? = null,
        private val options: RequestOptions
    ) : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

        /**
         * Backing list, changed only by replaceComments.
         */
        private val comments: MutableList<CommentInfo> = mutableListOf()

        override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
            // Out-of-range positions are ignored rather than throwing.
            if (position < 0 || position >= comments.size) return
            val item = comments[position] ?: return
            ImageLoader.loadRoundedAvatar(holder.getBinding().personAvatar, item.avatar_url)
            holder.getBinding().newsTime.text = item.create_time
            // Comment text is shown collapsed to three lines and can be expanded.
            ExpandableTextHelper.create().setExpandableText(holder.getBinding().textNews, 3, item.text)
            holder.getBinding().newsUserName.text = item.nick_name
            (holder.getBinding().personAvatar).setDebouncedClick() {
                if (sessionId == item.user_id) finish()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
            val binding = ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CommentViewHolder(binding)
        }

        override fun getItemCount(): Int = comments.size

        fun setSessionId(id: String?) {
            sessionId = id
        }

        /**
         * Replaces the whole list and redraws every row, with no diffing.
         */
        fun replaceComments(list: Collection<CommentInfo>) {
            comments.clear()
            comments.addAll(list)
            notifyDataSetChanged()
        }

        inner class CommentViewHolder(private val binding: ItemCommentBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun getBinding(): ItemCommentBinding = binding
        }
    }

    /**
     * Countdown run on a cached thread pool; it holds the activity weakly so a pending tick does
     * not keep a destroyed screen alive.
     */
    class CountdownTask(
        private val audioTime: AtomicInteger,
        activity: FeedDetailActivity
    ) : ThreadUtils.SimpleTask<Int>() {

        private val activityRef = WeakReference(activity)

        /**
         * A failed tick resets the sound display, if the activity still exists.
         */
        override fun onFail(throwable: Throwable?) {
            activityRef.get()?.resetSound()
            LogUtils.d("FeedDetailActivity", "media player sounds failure+$throwable")
        }

        override fun onCancel() {
            // intentionally empty
        }

        /**
         * Receives the decremented value from doInBackground and passes it to showSoundTime.
         */
        override fun onSuccess(result: Int) {
            showSoundTime(result)
        }

        /**
         * Runs off the main thread; the atomic decrement keeps ticks from racing with resetSound.
         */
        override fun doInBackground(): Int = audioTime.decrementAndGet()

        fun showSoundTime(currentTime: Int) {
            // For example, starting from 3, the ticks show 2 and 1, and then 0 triggers
            // resetSound, which restores the full duration and cancels this task.
            if (currentTime <= 0) {
                activityRef.get()?.resetSound()
            } else {
                activityRef.get()?.let { activity ->
                    activity.getMBinding()?.soundNewTime?.text = currentTime.toString()
                }
            }
        }
    }

    companion object
}
