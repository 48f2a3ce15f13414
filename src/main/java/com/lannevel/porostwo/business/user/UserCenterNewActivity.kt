/*
 * Shows one user's profile page. The target id and entry context come from intent extras, profile
 * data is requested from UserCenterViewModel, and each emission of userCenterLiveData is stored in
 * userInfo and bound by bindHeader. The tab pager holds a feed, an about page and a close-friend
 * wall, and it is built only after a coroutine picks which close-friend fragment to use. Click
 * handlers, the interest cards and the voice intro all read the shared userInfo and isSelfProfile.
 * initData must run before initView because it sets isSelfProfile. The voice intro uses one
 * MediaPlayer plus a Timer that counts whole seconds down on the UI thread.
 */
package com.lannevel.porostwo.business.user

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import avatar.AvatarCache
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ScreenUtils
import com.didi.drouter.annotation.Router
import com.google.android.material.appbar.AppBarLayout
import com.lannevel.libfeed.FeedFragment
import com.lannevel.libfeed.http.FeedUserManager
import com.lannevel.libfeed.publish.PublishFeedActivity
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityUserCenterNewBinding
import com.lannevel.poros.databinding.ItemInterestViewBinding
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.StringUtils
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.ChooseInterestConfig
import com.lannevel.porostwo.bean.RoomDetailsInfoV2
import com.lannevel.porostwo.bean.UserCenterInfoV3.UserInfo
import com.lannevel.porostwo.business.closefriend.CloseFriendUtil
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.mine.UserCpZoneDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.send_gift.PorosSendGiftDialog
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.business.user.dialog.ChooseInterestTagDialog
import com.lannevel.porostwo.business.user.dialog.UserActionDialog
import com.lannevel.porostwo.business.user.fragment.UserCenterMetalFragment
import com.lannevel.porostwo.business.user.fragment.UserCenterMetalOldFragment
import com.lannevel.porostwo.business.user.fragment.UserCenterMineFragment
import com.lannevel.porostwo.dialog.IdentityIntroductionDialog
import com.lannevel.porostwo.utils.ServiceEnterReporter
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImageWithPlaceholder
import com.lannevel.base.ext.loadRoundedImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setPagerTouchSlopScale
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.widgets.simpleadapter.AbsSimpleAdapter
import com.lannevel.porostwo.widgets.simpleadapter.SimpleAdapter
import com.lannevel.base.widget.simpleadapter.item.AbsItemView
import app.push.toast.SpacingItemDecoration
import app.extras.extraDelegateWithDefault
import gift.UserCenterViewModel
import kotlinx.coroutines.launch
import view.pager.ItemChangeListener
import view.pager.PageAdapterBase
import view.pager.PageChangeListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import app.pager.FragmentListAdapter as GiftPagerAdapter
import app.remark.RemarkCache
import app.ui.appendGenderAge
import app.ui.appendLevelBadge
import app.ui.appendRoleIcon
import app.ui.appendTipLink
import app.ui.appendUserLevel
import com.lannevel.porostwo.copyTextToClipboard as copyToClipboard
import app.media.utils.AppUtils.getAppViewModel
import java.util.Timer
import java.util.TimerTask

/**
 * Registered under this route path so other screens can open it through the router; the delegated
 * properties below read their values from the launching intent's extras.
 */
@Router(path = "/poros/user_center")
class UserCenterNewActivity : BaseActivity<ActivityUserCenterNewBinding>()  {

    /**
     * Defaults to an empty string. If both this extra and the current account id are empty,
     * initData treats the page as the viewer's own profile.
     */
    var userId: String by extraDelegateWithDefault<String>("mUserId", "")
    /**
     * Passed to the gift dialog only when it is non-empty; otherwise the dialog gets null.
     */
    private val fromRoomId: String by extraDelegateWithDefault<String>("roomId", "")
    /**
     * Selects the bottom-button layout in updateBottomButtons and is also handed to the about-page
     * fragment.
     */
    var giftRankSource: String by extraDelegateWithDefault<String>("giftRankSource", "")
    /**
     * When true, updateBottomButtons forces the chat button visible with greeting text, and the
     * chat route receives the same flag.
     */
    var fromSearch: Boolean by extraDelegateWithDefault<Boolean>("fromSearch", false)
    /**
     * Consulted only when giftRankSource is "family", where it swaps the chat button for the gift
     * button.
     */
    var familyBtnFlag: Boolean by extraDelegateWithDefault<Boolean>("familyBtnFlag", false)

    /**
     * Created on first use, which is the first tap on the "item_add" interest tile.
     */
    private val chooseInterestTagDialog by lazy { ChooseInterestTagDialog(this) }
    private val cpViewModel by lazy { getActivityViewModel(CPViewModel::class.java) }
    /**
     * Lazily created with the extra-backed userId and giftRankSource. The profile observer also
     * pushes each new userInfo into it.
     */
    private val mineFragment by lazy {
        UserCenterMineFragment.newInstance(userId, giftRankSource)
    }
    private val feedFragment by lazy {
                createFeedFragment()
    }

    /**
     * Hides the feed's own publish button, since the activity has btPublish, and pushes the empty
     * view down by 73dp.
     */
    private fun createFeedFragment(): FeedFragment {
        return FeedFragment.createForUser(
            userId,
            UiConfigBuilder = { customFragmentConfig ->
                customFragmentConfig.showPublishButton = false
                customFragmentConfig.emptyViewTopMargin = DimensionUtils.dpToPxInt(73)
            }
        )
    }

    /**
     * Computed in initData and read by initView, refreshTabs, bindHeader and, through isSelf(), by
     * every InterestItemView.
     */
    private var isSelfProfile = false
    private val tabTitles = mutableListOf<String>()
    private val tabFragments = mutableListOf<Fragment>()

    /**
     * Null until the first profile emission. Until then tvUserId copies the raw userId, tvMakeCp
     * does nothing, and the gift dialog gets null avatar and name.
     */
    private var userInfo: UserInfo? = null

    /**
     * Whole seconds of the voice intro; audioCountdown holds the seconds still shown on
     * tvAudioTimer.
     */
    private var audioDuration = 0
    private var audioCountdown = 0
    private var audioTimer: Timer? = null
    private var audioTimerTask: TimerTask? = null
    private var audioPlayer: MediaPlayer? = null
    /**
     * Set when the user pauses. toggleAudio uses it so that a pause is not mistaken for playback
     * that is still running.
     */
    private var audioPaused = false

    /**
     * Holds the close-friend wall fragment. It stays null until the onCreate coroutine assigns it,
     * so profile pushes before then reach only mineFragment.
     */
    private var currentFragment: Fragment? = null

    override fun needTransparent(): Boolean {
        return true
    }

    override fun getPageId(): String = "user_center"

    override fun getTrackParams(): Map<String, String> = mapOf("target_user_id" to userId)

    /**
     * Read by InterestItemView by casting its context to this activity.
     */
    fun isSelf(): Boolean = isSelfProfile

    private val userCenterViewModel: UserCenterViewModel by lazy {
        getActivityViewModel(UserCenterViewModel::class.java)
    }

    private val interestAdapter:SimpleAdapter<ChooseInterestConfig> by lazy {
        SimpleAdapter(this)
    }

    /**
     * bindHeader runs on every profile emission (onResume reloads), and this flag keeps the
     * background effect to one showing per activity instance.
     */
    private var bgEffectPlayed = false



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
        bindClickListeners()
        observeViewModel()
        // The close-friend tab is chosen inside a lifecycle coroutine, so refreshTabs runs only
        // after CloseFriendUtil answers. If profile data arrived first, the observer's push
        // skipped the then-null fragment, so the stored userInfo is bound here before the tabs are
        // built.
        lifecycleScope.launch {
            currentFragment = if (CloseFriendUtil.fetchIsNewCloseFriend()) {
                UserCenterMetalFragment.newInstance(userId)
            } else {
                UserCenterMetalOldFragment.newInstance(userId)
            }

            userInfo?.let {
                (currentFragment as? UserCenterMetalFragment)?.bindUserInfo(it)
                (currentFragment as? UserCenterMetalOldFragment)?.bindUserInfo(it)
            }
            refreshTabs()
        }
    }

    private fun initData() {
        // Keeps an existing player, because initData runs again on every app refresh event.
        audioPlayer = audioPlayer ?: MediaPlayer()
        // Recomputed on each refresh event, in case the logged-in account changed.
        isSelfProfile = userId == AccountUtil.getUserIdOrEmpty()
        // onResume requests again, so the first open issues two loads and every return to the
        // foreground refreshes the page.
        userCenterViewModel.loadUserCenterInfo(userId)
    }

    private fun initView() {
        // The publish button appears only on the viewer's own profile and only when
        // FeedUserManager allows publishing.
        mBinding.btPublish.visibility = if (FeedUserManager.canPublishDynamic() && isSelfProfile) View.VISIBLE else View.GONE
        mBinding.ivMore1.visibility = if (!isSelfProfile) View.VISIBLE else View.GONE
        mBinding.ivMore.visibility = if (!isSelfProfile) View.VISIBLE else View.GONE
        mBinding.tvEdit.visibility = if (isSelfProfile) View.VISIBLE else View.GONE
        mBinding.rvInterest.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvInterest.addItemDecoration(SpacingItemDecoration(DimensionUtils.dpToPxInt(8)))
        mBinding.rvInterest.adapter = interestAdapter
        // Every interest item, including the "item_add" and "item_empty" placeholders, is drawn by
        // InterestItemView.
        interestAdapter.registerSingleView(InterestItemView::class.java)
        interestAdapter.setListener(object : AbsSimpleAdapter.ItemClickListener<ChooseInterestConfig> {
            override fun onItemClick(
                currentView: View?,
                index: Int,
                data: ChooseInterestConfig
            ) {
                // The "item_add" placeholder opens the tag chooser. Other items route to the
                // create-interest screen only when they carry a cardConfig; items whose cardConfig
                // is null are ignored.
                if (data?.itemId == "item_add"){
                    chooseInterestTagDialog.showPopupWindow()
                }else{
                    data?.cardConfig?.let {
                        AppRouter.routeToCreateInterest(it, data)
                    }
                }
            }

        })

        // The offset i is 0 when the header is fully expanded and -totalScrollRange when it is
        // collapsed, so p goes from 0 to 1. For example, a range of 600 and an offset of -300 give
        // 0.5, which sets the motion layout halfway. Light status-bar mode is turned on only at p
        // >= 1.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val p = -i / appBarLayout?.totalScrollRange?.toFloat()!!
            mBinding.motionLayout.setProgress(p)
            BarUtils.setStatusBarLightMode(this, p >= 1)
        })
    }

    private fun bindClickListeners() {
        mBinding.flCpInfo.setClickListener {
            // The dialog height is 90% of the screen; a 2000px screen gives 1800px.
            UserCpZoneDialog(ActivityUtils.getTopActivity(),userId).setHeight((ScreenUtils.getScreenHeight()*0.9).toInt()).showPopupWindow()
        }
        mBinding.btPublish.setClickListener {
            PublishFeedActivity.navigate()
        }
        mBinding.tvUserId.setClickListener {
            // Copies the display uid when it is not blank; otherwise copies the raw userId from
            // the extras.
            it.copyToClipboard(userInfo?.getDisplayUid()?.takeIf { uid -> uid.isNotBlank() } ?: userId)
        }

        mBinding.llAudio.setClickListener {
            // Uses status 0 when the profile is not loaded yet, which onVoiceReviewStatus treats
            // as playable.
            onVoiceReviewStatus(userInfo?.voice_intro_review_status ?: 0)
        }

        // Opens the same action menu as ivMore. Action 1 reports a service entry, action 2 blocks
        // the user through the view model, and any other value is ignored.
        mBinding.ivMore1.setDebouncedClick {
            val userActionDialog = UserActionDialog(this)
            userActionDialog.setCallback { action ->
                // 处理菜单动作
                if (action == 1) {
                    ServiceEnterReporter.reportEnter("p2p_user_center", userId)
                }
                if (action == 2) {
                    userCenterViewModel.blockUser(userId)
                }
            }
            userActionDialog.showPopupWindow()
        }

        mBinding.ivMore.setDebouncedClick {
            val userActionDialog = UserActionDialog(this)
            userActionDialog.setCallback { action ->
                // 处理菜单动作
                if (action == 1) {
                    ServiceEnterReporter.reportEnter("p2p_user_center", userId)
                }
                if (action == 2) {
                    userCenterViewModel.blockUser(userId)
                }
            }
            userActionDialog.showPopupWindow()
        }

        // Opens the chat route with the fromSearch flag, then logs the chat tap.
        mBinding.tvChat.setDebouncedClick {
            AppRouter.routeToPathWithDefaults(userId, fromSearch = fromSearch)
            UserCenterTracker.trackP2pChat(userId)
        }

        mBinding.tvEdit.setClickListener {
            AppRouter.routeToAboutCpLevelEdit()
        }

        mBinding.ivBack.setClickListener {
            finish()
        }
        mBinding.ivBack1.setClickListener {
            finish()
        }
        mBinding.tvMakeCp.setClickListener {
            // Needs both a non-empty userId and a loaded userInfo. The CP parameters use the
            // server's user_id, not the extra.
            if (userId.isNotEmpty()) {
                userInfo?.let {
                    cpViewModel.openCpWithThrottle(this, CPViewModel.createCpParamInfo(
                        it.user_id,it.avatar_url,it.nick_name) , true, entrance = "user_center")
                }
            }
        }
        // This button opens the gift dialog rather than a friend request.
        mBinding.tvAddFriend.setClickListener {
            showSendGiftDialog()
        }
    }

    /**
     * Only statuses 0 to 3 toggle playback; any other value makes the audio row do nothing.
     */
    private fun onVoiceReviewStatus(status: Int) {
        when (status) {
            0, 1, 2, 3 -> {
                toggleAudio()
            }
        }
    }

    /**
     * Puts the player UI back in its stopped state. It is guarded because it can also be reached
     * from a timer tick posted after the activity began finishing.
     */
    private fun onAudioPlayFinished() {
        if (isDestroyed || isFinishing) return

        mBinding.ivAudioPlayStatus.setImageResource(R.mipmap.pause_audio)
        audioCountdown = audioDuration
        // Shows the full length in seconds followed by a closing quote mark, for example "15”".
        mBinding.tvAudioTimer.text ="$audioDuration”"
        cancelAudioTimer()
    }

    private fun showIdentityTips(info: String) {
        IdentityIntroductionDialog(
            this,
            info
        ).showPopupWindow()
    }

    /**
     * Rebuilds both lists from scratch. The three titles line up with feedFragment, mineFragment
     * and currentFragment, which is always set before this is called.
     */
    private fun refreshTabs() {
        tabTitles.clear()
        tabFragments.clear()

        tabTitles.add("动态")
        if (isSelfProfile) {
            tabTitles.add("关于我")
        } else {
            tabTitles.add("关于Ta")
        }
        tabTitles.add("密友墙")

        tabFragments.add(feedFragment)
        tabFragments.add(mineFragment)
        currentFragment?.let{
            tabFragments.add(it)
        }
        val adapter = GiftPagerAdapter(this, tabFragments)
        mBinding.magicIndicatorTab.setNavigator(CommonNavigator(this).apply {
            setAdapter(NavigatorAdapter())
        })

        mBinding.viewpagerContainer.adapter = adapter
        // Keeps every tab page alive off screen, so swiping back does not recreate the feed or the
        // other fragments.
        mBinding.viewpagerContainer.offscreenPageLimit = tabFragments.size
        mBinding.viewpagerContainer.setPagerTouchSlopScale(2f)
        // The indicator does not watch the pager itself; every scroll, selection and state change
        // is forwarded to it here.
        mBinding.viewpagerContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                mBinding.magicIndicatorTab.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                mBinding.magicIndicatorTab.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                mBinding.magicIndicatorTab.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Supplies the magic indicator with its tab count from tabTitles, a single underline
     * indicator, and one title view per tab.
     */
    inner class NavigatorAdapter : PageAdapterBase() {
        override fun getCount(): Int = tabTitles.size

        override fun getPageInfo(context: Context?): PageChangeListener {
            val navigator = LinePagerIndicator(context)
            navigator.setColors(Color.parseColor("#0EE2CB"))
            navigator.setLineWidth(DimensionUtils.dpToPx(28f))
            navigator.setLineHeight(DimensionUtils.dpToPx(8f))
            navigator.roundRadius = DimensionUtils.dpToPx(4f)
            // Unlike the dp-converted sizes above, this offset is a raw pixel value.
            navigator.yOffset = 25f
            navigator.mode = LinePagerIndicator.MODE_EXACTLY
            return navigator
        }

        override fun createPage(context: Context, index: Int): ItemChangeListener {
            return ColorTransitionPagerTitleView(context).apply {
                text = tabTitles[index]
                textSize = 16f
                // The unselected color is the selected color with 0x7a alpha.
                normalColor = Color.parseColor("#7a1f2233")
                selectedColor = Color.parseColor("#1F2233")
                gravity = Gravity.CENTER_VERTICAL
                setPadding(
                    DimensionUtils.dpToPxInt(10),
                    0,
                    DimensionUtils.dpToPxInt(10),
                    0
                )

                includeFontPadding = false
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                setDebouncedClick {
                    // Moving the pager fires onPageSelected, which in turn moves the indicator.
                    mBinding.viewpagerContainer.currentItem = index
                }
            }
        }
    }


    /**
     * Runs on every roomDetailsLiveData emission. It routes into the room only when the profile
     * says the user is in a voice room, but the live-room tracking event is sent in either case.
     */
    private fun enterRoom(roomDetails: RoomDetailsInfoV2) {
        val bundle = Bundle().apply {
            putString("room_id", roomDetails.room_id)
            putString("IM_ROOM_ID", roomDetails.im_room_id)
            putInt("IM_ROOM_TYPE", roomDetails.room_type)
            putString("audience_from", "personal_info")
        }
        if (userInfo?.is_in_voice_room == true) {
            // room_type 6 is reported as "five"; every other type is reported as "three".
            val roomTypeText = if (roomDetails.room_type == 6) "five" else "three"
            AppRouter.routeToLantaRen(
                roomDetails.im_room_id,
                roomDetails.room_id,
                null,
                roomDetails.room_type,
                "personal_info",
                null,
                null
            )
            UserCenterTracker.trackGoLantaRen(
                healthid = roomDetails.room_id,
                roomType = roomTypeText,
                anchor_id = roomDetails.anchor_id ?: ""
            )
        }
        UserCenterTracker.trackUserCenterToLiveRoom(roomDetails.room_id, userId)
    }

    /**
     * If audio is playing and was not paused, this pauses it. Otherwise playVoiceIntro resets and
     * re-prepares the source, so resuming starts from the beginning rather than from the paused
     * position.
     */
    private fun toggleAudio() {
        val isPlaying = audioPlayer?.isPlaying == true

        if (isPlaying && !audioPaused) {
            pauseAudio()
        } else {
            audioPaused = false
            playVoiceIntro()
        }
    }

    private fun pauseAudio() {
        // The flag is set before pausing, and onAudioPlayFinished then resets the countdown to the
        // full length and stops the timer.
        audioPaused = true
        audioPlayer?.pause()
        onAudioPlayFinished()
    }

    private fun releaseAudio() {
        // The prepared listener is cleared before stop and release, so a prepare still pending
        // cannot call back into a released player. Nulling the field turns later ?. calls into
        // no-ops.
        audioPlayer?.setOnPreparedListener(null)
        audioPlayer?.stop()
        audioPlayer?.release()
        audioPlayer = null
        cancelAudioTimer()
    }

    /**
     * Both fields are nulled so that playVoiceIntro's null check can schedule a fresh timer next
     * time.
     */
    private fun cancelAudioTimer() {
        audioTimerTask?.cancel()
        audioTimerTask = null
        audioTimer?.cancel()
        audioTimer = null
    }

    /**
     * from is the relation level from the profile response. On the viewer's own profile the
     * buttons keep their layout defaults.
     */
    private fun updateBottomButtons(from: Int) {
        // 如果是自己的个人中心,不显示按钮
        if (userId == AccountUtil.getUserIdOrEmpty()) {
            return
        }
        when (giftRankSource) {
            "family" -> {
                mBinding.bottomBg.setVisible()
                if (familyBtnFlag) {
                    mBinding.tvMakeCp.setVisible()
                    mBinding.tvAddFriend.setVisible()
                    mBinding.tvChat.setGone()
                } else {
                    mBinding.tvMakeCp.setVisible()
                    mBinding.tvAddFriend.setGone()
                    mBinding.tvChat.setVisible()
                }
            }

            "live_voice" -> {
                // With a relation level below 2, viewers whose user_role is 180 get the CP and
                // chat buttons and everyone else gets only the gift button. At level 2 or above,
                // every viewer gets CP and chat.
                if (from < 2) {
                    val selfInfo = AccountUtil.getUserInfo()
                    if (selfInfo != null && selfInfo.user_role == 180) {
                        mBinding.tvMakeCp.setVisible()
                        mBinding.tvChat.setVisible()
                    } else {
                        mBinding.tvAddFriend.setVisible()
                    }
                } else {
                    mBinding.tvMakeCp.setVisible()
                    mBinding.tvChat.setVisible()
                }
                mBinding.bottomBg.setVisible()
            }

            "dynamic" -> {
                mBinding.tvChat.setVisible()
                mBinding.bottomBg.setVisible()
            }

            else -> {}
        }
        // Applied after the source-specific cases, so a search entry always shows the chat button
        // with greeting text, whatever giftRankSource is.
        if (fromSearch) {
            mBinding.tvChat.setVisible()
            mBinding.bottomBg.setVisible()
            mBinding.tvChat.text = "打招呼"
        }
    }

    private fun refreshAudioCountdownText() {
        if (isDestroyed || isFinishing) return
        mBinding.tvAudioTimer.text = "${audioCountdown}”"
    }

    /**
     * Shows the audio row only when voice_intro is non-empty. The source is prepared here only to
     * read its duration, because onVoicePrepared never starts playback. A failing setDataSource is
     * printed and leaves the previous duration in place.
     */
    private fun bindVoiceIntro() {
        val hasVoice = userInfo?.voice_intro.isNullOrEmpty().not()
        mBinding.llAudio.visibility = if (hasVoice) View.VISIBLE else View.GONE

        if (hasVoice) {
            onAudioPlayFinished()
            try {
                userInfo?.voice_intro?.let { url ->
                    audioPlayer?.stop()
                    audioPlayer?.reset()
                    audioPlayer?.setDataSource(url)
                    audioPlayer?.setOnPreparedListener { it: MediaPlayer? ->
                        onVoicePrepared(it)
                    }
                    audioPlayer?.prepareAsync()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onVoicePrepared(it: MediaPlayer?) {
        try {
            // Milliseconds are converted to whole seconds by integer division, so 15800 becomes
            // 15. With no player the duration is 0.
            audioDuration = (audioPlayer?.duration ?: 0) / 1000
            audioCountdown = audioDuration
            refreshAudioCountdownText()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Cleared so that this duration-only handler does not fire on a later prepare.
        audioPlayer?.setOnPreparedListener(null)
    }

    /**
     * Switches the icon, re-prepares the source with a listener that starts playback, and starts
     * the countdown. The timer is started even when userInfo or voice_intro is empty; only a
     * thrown exception returns early.
     */
    private fun playVoiceIntro() {
        mBinding.ivAudioPlayStatus.setImageResource(R.mipmap.play_audio)

        userInfo?.let {
            if (!TextUtils.isEmpty(it.voice_intro)) {
                try {
                    audioPlayer?.stop()
                    audioPlayer?.reset()
                    audioPlayer?.setDataSource(userInfo?.voice_intro)
                    audioPlayer?.setOnPreparedListener { it: MediaPlayer? ->
                        onVoicePlayPrepared(it)
                    }
                    audioPlayer?.prepareAsync()
                } catch (e: Exception) {
                    e.printStackTrace()
                    onAudioPlayFinished()
                    return
                }
            }
        }
        // At most one timer exists at a time. Its first tick is after 1s, then every 1s on the
        // Timer thread, and each tick is posted to the UI thread.
        if (audioTimer == null && audioTimerTask == null) {
            audioTimer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        onAudioCountdownTick()
                    }
                }
            }
            audioTimerTask = task
            audioTimer?.schedule(task, 1000, 1000)
        }
    }

    /**
     * With a duration of 3 the display shows 2, then 1, then the count reaches 0, resets to 3 and
     * the UI stops. The countdown ends on the timer's count, not on a completion signal from the
     * player. If the duration is still 0, the first tick goes to -1 and finishes at once.
     */
    private fun onAudioCountdownTick() {
        audioCountdown--
        if (audioCountdown <= 0) {
            audioCountdown = audioDuration
            onAudioPlayFinished()
        } else {
            refreshAudioCountdownText()
        }
    }

    private fun onVoicePlayPrepared(it: MediaPlayer?) {
        try {
            // Playback begins only here, after the asynchronous prepare started by playVoiceIntro
            // completes.
            audioPlayer?.start()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        audioPlayer?.setOnPreparedListener(null)
    }


    private fun bindHeader(userInfo: UserInfo, from: Int) {
        // Uses the avatar as the header background when the cover is empty or is the literal text
        // "null".
        if (userInfo.cover_img.isNullOrEmpty() || userInfo.cover_img == "null") {
            mBinding.ivUserHeaderBg.loadImageWithPlaceholder(userInfo.avatar_url,R.mipmap.ic_default_header)
        } else {
            mBinding.ivUserHeaderBg.loadImageWithPlaceholder(userInfo.cover_img,R.mipmap.ic_default_header)
        }
        mBinding.tvIpAddress.text = "IP属地：${userInfo.location}"
        val remarkCache = RemarkCache
        val nickName = if (userInfo.nick_name.isNullOrEmpty()) "" else userInfo.nick_name
        val userId = userInfo.user_id
        // The same remark-aware name logic is applied to both tvNickName and tvNickName1.
        remarkCache.showDisplayName(
            nickName,
            userId,
            mBinding.tvNickName
        )
        remarkCache.showDisplayName(
            nickName,
            userId,
            mBinding.tvNickName1
        )
        mBinding.tvUserId.text = "ID: ${userInfo.getDisplayUid()}"

        // The span is built in order: charm badge, user level (left out for leaders), gender and
        // age (defaulting to "2" and "0"), then for leaders a role icon with a tip link that opens
        // IdentityIntroductionDialog. create() applies the result to tvTagInfo.
        val tagSpan = SpanUtils.with(mBinding.tvTagInfo)
        tagSpan.appendLevelBadge(userInfo.user_charm,this)

        if (!userInfo.isLeader()) {
            tagSpan.appendUserLevel(userInfo.user_level.toString(),this)
        }

        tagSpan.appendGenderAge(
            (userInfo.gender ?: 2).toString(),
            userInfo.age ?: "0" ,this)

        // ===== 角色标签 =====

        if (userInfo.isLeader()) {
            tagSpan.appendRoleIcon("3").appendTipLink("3", ::showIdentityTips)
        }
        tagSpan.create()
        // Without an avatar frame, the frame view is made invisible rather than gone, so it keeps
        // its space. The avatar itself is loaded through AvatarCache in both branches.
        if (userInfo.avatarFrameInfo == null) {
            mBinding.ivAnnounceCp.setInvisible()
            mBinding.ivAnnounceCpAvatar.setVisible()

            mBinding.ivAnnounceCpAvatar.loadRoundedImage(AvatarCache.getAvatarUrl(userInfo.user_id, userInfo.avatar_url))
        }else{
            mBinding.ivAnnounceCp.setVisible()
            mBinding.ivAnnounceCpAvatar.setVisible()

            mBinding.ivAnnounceCpAvatar.loadRoundedImage(AvatarCache.getAvatarUrl(userInfo.user_id, userInfo.avatar_url))
            userInfo.avatarFrameInfo?.let {
                // The frame is drawn with the announced CP's avatar, or an empty url when there is
                // none.
                mBinding.ivAnnounceCp.showAvatarFrame(it,userInfo.announce_cp?.avatar_url?:"")
            }
        }


        // A non-empty description is shown with its whitespace removed. An empty one shows an add
        // prompt to the owner and default text to other viewers.
        userInfo.couple_desc.let {
            if (!it.isNullOrEmpty()) {
                mBinding.tvUserDesc.text = StringUtils.removeWhitespace(userInfo.couple_desc)
            } else {
                mBinding.tvUserDesc.text = if (isSelfProfile) getString(R.string.add_user_desc) else getString(R.string.default_user_des)
            }
        }
        mBinding.tvFamilyInfo.text = "家族：${userInfo.familyName}"
        mBinding.tvFamilyInfo.visibility = if (com.blankj.utilcode.util.StringUtils.isEmpty(userInfo.familyName)) View.GONE else View.VISIBLE
        // With no family name the family line is hidden, and the motion layout height is fixed at
        // 450dp.
        if (userInfo.familyName.isNullOrEmpty()) {
            val layoutParams = mBinding.motionLayout.layoutParams
            layoutParams.height = DimensionUtils.dpToPxInt(450)
            mBinding.motionLayout.layoutParams = layoutParams
        }
        val cpInfo = userInfo.only_cp_info
        mBinding.flCpInfo.setVisibility(if (cpInfo == null) {
            View.GONE
        } else {
            View.VISIBLE
        })
        if (cpInfo != null) {
            mBinding.ivCpHead.loadRoundedImage(cpInfo.cp_avatar_url)
        }
        // On the owner's profile an "item_add" tile is appended to the list held by userInfo
        // itself. For other viewers an empty list gets one "item_empty" tile. A null list leaves
        // the adapter untouched, and a copy is what gets submitted.
        val list = userInfo.interestList
        if (list != null) {
            if (isSelfProfile){
                list.add(ChooseInterestConfig(itemId = "item_add"))
            } else if(list.isEmpty()){
                list.add(ChooseInterestConfig(itemId = "item_empty"))
            }
            interestAdapter.submitList(list.toList())
        }

        bindBgEffect(userInfo)
        bindVoiceIntro()
        updateBottomButtons(from)
    }

    /**
     * Shows the effect named in the profile, as a PAG animation when bgEffectIsPag is set,
     * anchored with FIT_START.
     */
    private fun bindBgEffect(userInfo: UserInfo) {
        if (!bgEffectPlayed) {
            bgEffectPlayed = true
            BsSvgaAninDialog.showGift(
                this,
                userInfo.bgEffectName,
                ImageView.ScaleType.FIT_START,
                userInfo.bgEffectIsPag
            )
        }
    }

    fun showSendGiftDialog() {
        // The recipient id comes from the extra; the avatar and name come from userInfo and are
        // null until it loads.
        val micUser = MicUserInfo(userId, userInfo?.avatar_url, userInfo?.nick_name)
        val scene = SendGiftScene.P2pGame("")
        val sendGiftDialog = PorosSendGiftDialog.createForScene(
            this,
            micUser,
            userInfo?.user_id,
            scene,
            fromRoomId.takeIf { it.isNotEmpty() }
        )
        sendGiftDialog.showPopupWindow()
    }

    /**
     * Registers three observers. A profile emission is stored in userInfo before bindHeader runs,
     * so the click handlers see the same data, and it is then pushed to both tab fragments. An app
     * refresh event reruns initData.
     */
    private fun observeViewModel() {
        userCenterViewModel.roomDetailsLiveData.observe(this) {
            enterRoom(it)
        }
        userCenterViewModel.userCenterLiveData.observe(this) {
            it.user_info?.let { userInfo ->
                this.userInfo = userInfo
                // A missing relation level is treated as 0, which counts as below 2 in
                // updateBottomButtons.
                bindHeader(userInfo, it.relation_level ?: 0)
                mineFragment.updateUserInfo(userInfo)
                (currentFragment as? UserCenterMetalFragment)?.bindUserInfo(userInfo)
                (currentFragment as? UserCenterMetalOldFragment)?.bindUserInfo(userInfo)
            }
        }
        getAppViewModel().getRefreshEvent().observe(this) {
            initData()
        }
    }


    /**
     * Draws one 150x80dp interest card in one of three modes chosen by itemId: the add tile, the
     * empty tile, or a real card styled by lookups keyed on itemId.
     */
    class InterestItemView : AbsItemView<ChooseInterestConfig> {

        private val binding = ItemInterestViewBinding.inflate(
            getLayoutInflater(), this, true
        )

        constructor(context: Context) : super(context)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        )

        override fun createLayoutParams(): ViewGroup.LayoutParams =
            RecyclerView.LayoutParams(
                DimensionUtils.dpToPxInt(150),
                DimensionUtils.dpToPxInt(80)
            )

        override fun onBindData(index: Int, data: ChooseInterestConfig) {

            when(data.itemId){
                "item_add" -> {
                    binding.tvAdd.setVisible()
                    binding.tvAdd.text = "+ 添加兴趣卡"

                    binding.ivTitle.setGone()

                    binding.tvTitle.setGone()

                    binding.tvSubTitle.setGone()

                    binding.nickName.setGone()

                    binding.root.setBackgroundResource(R.drawable.interest_item_bg_black)

                }

                "item_empty" -> {
                    binding.tvAdd.setVisible()
                    binding.tvAdd.text = "暂无兴趣卡"

                    binding.ivTitle.setGone()

                    binding.tvTitle.setGone()

                    binding.tvSubTitle.setGone()

                    binding.nickName.setGone()

                    binding.root.setBackgroundResource(R.drawable.interest_item_bg_black)

                }

                else -> {
                    binding.tvAdd.setGone()
                    binding.ivTitle.setVisible()
                    binding.tvTitle.setVisible()
                    binding.tvSubTitle.setVisible()
                    binding.tvTitle.text = data.cardDescTop
                    binding.tvSubTitle.text = data.cardDescBottom
                    binding.nickName.setVisibleOrGone(!data.nickName.isNullOrEmpty())
                    binding.nickName.text = data.nickName

                    val itemId = data.itemId
        // The icon, background and text color come from CreateInterestActivity's maps keyed by
        // itemId. A missing icon or background falls back to resource 0, and a missing color to
        // "#B9FAFE".
        itemId?.let {           binding.ivTitle.setImageResource(CreateInterestActivity.tagIconResIds[it] ?: 0)

                    binding.root.setBackgroundResource(CreateInterestActivity.bgImageResIds[it] ?: 0)
                    binding.tvTitle.setTextColor(Color.parseColor(CreateInterestActivity.colorMap[it] ?: "#B9FAFE"))
                    binding.tvSubTitle.setTextColor(Color.parseColor(CreateInterestActivity.colorMap[it] ?: "#B9FAFE"))
                    }
                }
            }

            // 处理编辑按钮显示
            val isSelf = (context as UserCenterNewActivity).isSelf()

            // The context cast assumes the card is hosted in this activity; any other host throws.
            // The edit icon is hidden on the add tile and on other users' profiles, and it
            // forwards to the adapter's item listener.
            binding.ivEdit.visibility = if (data.itemId == "item_add" || !isSelf) View.GONE else View.VISIBLE

            // 设置编辑按钮点击事件
            binding.ivEdit.setClickListener { view ->
                (adapter as? com.lannevel.porostwo.widgets.simpleadapter.AbsSimpleAdapter<ChooseInterestConfig, *>)?.listener?.onItemClick(this, index, data)
            }

            // Tapping the nickname copies its displayed text.
            binding.nickName.setDebouncedClick {
                binding.nickName.copyToClipboard(binding.nickName.text.toString())
            }

            // Only the add tile forwards this tap to the adapter listener; taps on the empty
            // tile's text do nothing.
            binding.tvAdd.setClickListener {
                if (data.itemId == "item_add"){
                    (adapter as? com.lannevel.porostwo.widgets.simpleadapter.AbsSimpleAdapter<ChooseInterestConfig, *>)?.listener?.onItemClick(this,index,data)
                }
            }


        }


    }

    /**
     * Releases the player and its timer after the base class has handled its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseAudio()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here brings back any changes made on screens opened from this page.
        userCenterViewModel.loadUserCenterInfo(userId)
    }

    companion object

}
