/*
 * Drives the couple panel of a chat session screen for the user identified by sessionId, drawing
 * into a view that already exists in the screen's layout. Each UserInfo that reaches
 * onCpInfoUpdated builds the views on first use, then refreshes the shared-interest rows, rank,
 * mic state, photos and user-type hint from it. Mic state comes from checking the current user id
 * and sessionId against the team member list. When the current user is on mic under cp_status 3 or
 * 5 with a future voice_end_time, a Timer ticks every second into a Handler that shows the
 * remaining time and, once it runs out, requests fresh CP info and stops the timer. Level, score
 * and level-up callbacks are ignored until the panel is visible, and dialogs are built lazily on
 * first use.
 */
package com.lannevel.poros.ui.activity.live

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.InviteCoupleAttachment
import com.lannevel.im.kit.custom.LevelChangeAttachment
import com.lannevel.im.kit.custom.ScoreChangeAttachment
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.entity.BuyCoupleCardInfo
import com.lannevel.poros.entity.MsgUserModel.CronyRankInfo
import com.lannevel.poros.entity.MsgUserModel.Member
import com.lannevel.poros.entity.MsgUserModel.RankInfo
import com.lannevel.poros.entity.MsgUserModel.UserInfo
import com.lannevel.poros.helper.RingHelper
import com.lannevel.poros.helper.TimeFormatter
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.ClickUtil
import com.lannevel.poros.utils.ScreenUtil
import com.lannevel.poros.utils.SpUtils
import com.lannevel.poros.utils.StringUtil
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.poros.widgets.RippleView
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.chat.SessionActivity
import com.lannevel.porostwo.business.chat.dialog.CoupleLevelDialog
import com.lannevel.porostwo.business.closefriend.dialog.BindRelationDialog
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import app.chat.message.buildCustomMessage
import com.lannevel.porostwo.business.live.dialog.LovedUpLevelDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.db.DBManager
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.ABConfigManager
import com.lannevel.porostwo.utils.ImUtil
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.loadCircleImage
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadRounded as loadRoundImage
import com.lannevel.porostwo.utils.setOnViewClick
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtil
import com.lannevel.porostwo.widgets.RelationshipGashaponView
import com.lannevel.porostwo.widgets.setOnNoRepeatClick
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import cpcard.CpCardDialog
import logger.LogUtil
import org.libpag.PAGImageView
import floatpermission.FloatPermissionUtil
import photo.PhotoCache
import statistics.ProStatistics
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

/**
 * Panel controller bound to one session user inside a SessionActivity. The lint suppression covers
 * the anonymous Handler subclass below, which holds an implicit reference to this object.
 */
@SuppressLint("HandlerLeak")
class GuardLantaRen(
    stubParent: View,
    private val context: SessionActivity,
    private var sessionId: String,
    private val micPrice: String,
    private val isPhotoTest: Boolean
) : BaseLantaRen(), View.OnClickListener {

    /**
     * Nullable copy of context. Nothing in this class clears it, so its null checks and !!
     * operators all resolve to the constructor's activity.
     */
    private var mContext: SessionActivity? = context

    /**
     * Becomes contentView in initView. When isShow_couple is false it is hidden directly, which
     * also makes isContentVisible false because both fields hold the same view.
     */
    private val stubParentView: View = stubParent

    /**
     * Stays null until initView runs. Callbacks that go through isContentVisible do nothing while
     * it is null.
     */
    private var contentView: View? = null
    private var cpViewModel: CPViewModel? = null
    private var selfAvatarView: ImageView? = null
    private var selfAvatarFrameView: PAGImageView? = null
    private var partnerAvatarView: ImageView? = null
    private var partnerAvatarFrameView: PAGImageView? = null
    private var firstPhotoView: ImageView? = null
    private var secondPhotoView: ImageView? = null
    private var thirdPhotoView: ImageView? = null
    private var leftRippleView: RippleView? = null
    private var partnerMicStatusText: TextView? = null
    private var rightRippleView: RippleView? = null
    private var micActionText: TextView? = null
    /**
     * Written from team data in onCpInfoUpdated and again by onMicStatusChanged, so whichever
     * arrives last wins.
     */
    private var imVideoToken: String? = null
    private var cpScoreText: TextView? = null
    private var rankNameText: TextView? = null
    private var rankIconView: ImageView? = null
    private var cpEntryText: TextView? = null
    private var tipIconView: ImageView? = null
    private var voiceTimeText: TextView? = null
    private var bottomHintText: TextView? = null
    private var tipText: TextView? = null

    /**
     * Copied from UserInfo.cp_status and mirrored onto micActionText's tag. Values 3 and 5 are the
     * only ones that allow the voice countdown in updateMicState.
     */
    private var cpStatus = 0

    /**
     * True only when the current user id matches the team's leader_id. It is reset only when
     * team_info is present.
     */
    private var isTeamLeader = false

    private var lovedUpLevelView: TextView? = null
    private var teamId: String? = null

    private var teamImId: String? = null
    private var micGuidePopup: PopupWindow? = null
    private var cronyRankTagImage: ImageView? = null
    private var rankTagImage: ImageView? = null
    private var relationNameOtherText: TextView? = null
    private var relationNameMineText: TextView? = null
    private var commonInfoContainer: LinearLayout? = null
    private var commonGameText: TextView? = null
    private var expandLayout: LinearLayout? = null
    private var expandText: TextView? = null
    private var expandIcon: ImageView? = null
    private var cityDivider: View? = null
    private var commonGameRow: View? = null
    private var commonCityRow: View? = null
    private var userTypeHintText: TextView? = null

    private var commonCityText: TextView? = null
    /**
     * Read only inside initView, so setGuardMode must be called before the first shown CP update
     * for the mic guide to appear.
     */
    private var isGuardMode = false
    /**
     * Partner avatar passed to the level-up dialog next to the current user's avatar.
     */
    private var cpAvatarUrl: String? = null
    private var cpUserInfo: UserInfo? = null
    private var anchorId: String? = null
    private var targetUserId: String? = null

    private val lastTimeMap: HashMap<String, Long> = HashMap()

    /**
     * micTimer and micCardTask are created together and cleared together. updateMicState starts a
     * new countdown only when both are null.
     */
    private var micTimer: Timer? = null
    /**
     * Makes startRingPlayback a one-shot until resetRingState clears it.
     */
    private var ringPlaying = false
    private var isOnMicFlag = false
    /**
     * The team's member_group, or null when there is no team. Every on-mic check scans this list,
     * so clearing it makes both the current user and the partner count as off mic.
     */
    private var teamMembers: List<Member>? = null

    private var nextRankName: String? = null
    private var micCardTask: TimerTask? = null
    private val whiteColor = Color.parseColor("#ffffff")
    private var avatarUrl: String? = null
    private var nickName: String? = null

    /**
     * Each lazyNone dialog is built on its first .value access and reused afterwards, always bound
     * to the constructor's activity.
     */
    private val rechargeCoinDialogLazy = lazyNone {
        RechargeCoinDialog(context)
    }
    private val lovedUpLevelDialogLazy = lazyNone {
        LovedUpLevelDialog(context)
    }
    private val coupleLevelDialogLazy = lazyNone {
        CoupleLevelDialog(context)
    }
    /**
     * Confirming closes the dialog and asks the session view model to refresh CP info for the
     * current sessionId. Cancelling only closes it.
     */
    private val bindRelationDialogLazy = lazyNone {
        BindRelationDialog(context).apply {
            setOnConfirmListener {
                dismiss()
                mContext?.getSessionViewModel()?.refreshCpInfo(sessionId)
            }
            setOnCancelListener {
                dismiss()
            }
        }
    }
    private val ringHelperLazy = lazyNone {
        RingHelper()
    }

    /**
     * anchorId is still null at this point, so this only re-stores the constructor's sessionId
     * with no anchor.
     */
    init {
        this.mContext = context
        bindSession(sessionId, anchorId)
    }

    /**
     * Linear scan that compares the current user id with each member's user_id through
     * StringUtil.isEqual. Both a null list and an empty list give false.
     */
    private fun isCurrentUserInMembers(members: List<Member>?): Boolean {
        if (members == null) {
            return false
        }
        for (member in members) {
            if (StringUtil.isEqual(UserUtils.getUserIdOrEmpty(), member.user_id)) {
                return true
            }
        }
        return false
    }

    /**
     * Same scan as isCurrentUserInMembers, but it looks for the session user (the partner) instead
     * of the current user.
     */
    private fun isSessionUserOnMic(members: List<Member>?): Boolean {
        if (members == null) {
            return false
        }
        for (member in members) {
            if (StringUtil.isEqual(sessionId, member.user_id)) {
                return true
            }
        }
        return false
    }

    /**
     * Cancels the task before the timer and nulls both, so the next qualifying updateMicState
     * schedules a fresh MicCardTask. It does nothing when micTimer is already null.
     */
    private fun cancelMicTimer() {
        if (micTimer != null) {
            if (micCardTask != null) {
                micCardTask!!.cancel()
                micCardTask = null
            }
            micTimer!!.cancel()
            micTimer = null
        }
    }

    /**
     * Built at click time from PhotoCache, so a preview always reflects the current cache. A null
     * cache result gives an empty list.
     */
    private fun buildPhotoMediaList(): List<LocalMedia> =
        ArrayList<LocalMedia>().also { photos ->
            val paths = PhotoCache.getPhotos(sessionId) ?: return@also
            for (path in paths) {
                photos.add(LocalMedia.parseHttpLocalMedia(path, "1"))
            }
        }

    private fun getRingHelper(): RingHelper = ringHelperLazy.value

    /**
     * Photo views are bound only in photo-test mode. Otherwise they stay null, and every later ?.
     * call on them is skipped.
     */
    private fun initPhotoViews() {
        if (isPhotoTest) {
            firstPhotoView = contentView?.findViewById(R.id.one_photo_image_view)
            secondPhotoView = contentView?.findViewById(R.id.translateTv)
            thirdPhotoView = contentView?.findViewById(R.id.three_photo_image_view)
            // The index given to each view becomes the starting position of the preview.
            setPhotoClickListener(firstPhotoView, 0)
            setPhotoClickListener(secondPhotoView, 1)
            setPhotoClickListener(thirdPhotoView, 2)
        }
    }

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * constructs this panel. Timer ticks are posted here so the view updates run on that looper,
     * not on the Timer thread.
     */
    @SuppressLint("SetTextI18n")
    private val voiceCountdownHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Every message comes from MicCardTask, whose userInfo is set before the task is first
            // scheduled.
            val userInfo = msg.obj as UserInfo
            mContext?.takeIf { it.isFinishing }?.let { return }
            mContext?.takeIf { it.isDestroyed }?.let { return }
            // Compares the snapshot's end time with the device clock. For example, an end time
            // 65,000 ms ahead of now gives remaining = 65000, and 65 seconds are passed to
            // formatDuration.
            val remaining = userInfo.voice_end_time - System.currentTimeMillis()
            if (remaining > 0) {
                voiceTimeText!!.visibility = View.VISIBLE
                // Integer division truncates, so 1,999 ms remaining shows as 1 second.
                voiceTimeText!!.text = "剩余时长 ${TimeFormatter.formatDuration((remaining / 1000).toInt())}"
            } else {
                voiceTimeText!!.visibility = View.GONE
                // The timeout event is reported only when the snapshot's cp_status is not 2 and
                // the current user is still in the team list.
                if (userInfo.cp_status != 2 && isCurrentUserInMembers(teamMembers)) {
                    HashMap<String, String>().apply {
                        put("user_id", UserUtils.getUserIdOrEmpty())
                        put("tag", "connect_mic_ques")
                        put("female_guest_id", sessionId)
                        put("event_time", System.currentTimeMillis().toString())
                    }.let {
                        ProStatistics.reportEvent("time_out_leave_room", it)
                    }
                }
                // After expiry the panel requests fresh CP info and stops ticking, so a later
                // update can start a new countdown with a new end time.
                mContext?.getSessionViewModel()?.refreshCpInfo(sessionId)
                cancelMicTimer()
            }
        }
    }

    /**
     * Runs on the Timer's background thread and only forwards its UserInfo snapshot to the
     * Handler. setUserInfo swaps the snapshot, so later ticks use the newest voice_end_time
     * without rescheduling.
     */
    private inner class MicCardTask : TimerTask() {
        private var userInfo: UserInfo? = null

        fun setUserInfo(userInfo: UserInfo) {
            this.userInfo = userInfo
        }

        override fun run() {
            voiceCountdownHandler.sendMessage(
                Message.obtain().apply {
                    obj = userInfo
                }
            )
        }
    }

    /**
     * A bound crony relation opens the bind-relation dialog. Otherwise the CP dialog opens through
     * cpViewModel, which exists only after initView has run.
     */
    private fun onCpEntryClicked() {
        val hasBoundRelation = cpUserInfo?.crony_rank_info?.bind_relation == true
        if (hasBoundRelation) {
            getBindRelationDialog().showPopupWindow()
            return
        }

        val sessionInfo = CPViewModel.createParamInfo(
            sessionId,
            cpUserInfo?.avatar_url,
            cpUserInfo?.nick_name,
            from = "1"
        )
        cpViewModel?.let { model ->
            model.showCpDialog(context, sessionInfo, source = "p2p")
        }
    }

    /**
     * Toggles between one line and three lines based on the current maxLines. At 1 it becomes 3
     * and the label switches to collapse; at any other value it returns to 1 and the label
     * switches to expand.
     */
    private fun toggleGameExpand() {
        val maxLines = commonGameText!!.maxLines
        commonGameText!!.maxLines = if (maxLines == 1) 3 else 1
        expandText!!.text = mContext!!.getString(
            if (maxLines == 1) R.string.str_collapse_info else R.string.str_expand_info
        )
        expandIcon?.setImageResource(
            if (maxLines == 1) R.mipmap.ic_collapse else R.mipmap.ic_expand
        )
    }

    /**
     * The click handler builds the media list when tapped, so the preview opens at the given index
     * within the current cache.
     */
    private fun setPhotoClickListener(view: View?, index: Int) {
        view?.setOnViewClick {
            // Preview the session user's photos starting at the tapped one
            PictureSelector.create(context).externalPicturePreview(index, buildPhotoMediaList(), 0)
        }
    }

    /**
     * Colors the hint part and the value part separately. For a 4-character hint and a 6-character
     * value, range 0–4 gets the label color and range 4–10 gets the value color. Theme tag 1 picks
     * the first color of each pair.
     */
    private fun showCityInfo(userInfo: UserInfo) {
        commonCityRow?.visibility = View.VISIBLE
        commonCityText?.visibility = View.VISIBLE

        val cityLabelLength = userInfo.common_city_hint?.length ?: 0
        val cityValueStart = cityLabelLength
        val cityValueEnd = cityLabelLength + (userInfo.common_city_str?.length ?: 0)

        commonCityText?.text = SpannableString(userInfo.common_city_hint + userInfo.common_city_str)
            .apply {
                setSpan(
                    ForegroundColorSpan(
                        if (getThemeTag() == 1) Color.parseColor("#999999") else Color.parseColor("#898996")
                    ),
                    0,
                    cityLabelLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(
                        if (getThemeTag() == 1) Color.parseColor("#262628") else whiteColor
                    ),
                    cityValueStart,
                    cityValueEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }

    /**
     * A row is shown only when both its hint and its value are non-empty. The container is hidden
     * only when neither row qualifies.
     */
    private fun updateCommonInfo(userInfo: UserInfo) {
        var hasCommonInfo = false

        val hasGameInfo = !userInfo.common_game_hint.isNullOrEmpty() &&
                !userInfo.common_games_str.isNullOrEmpty()
        if (hasGameInfo) {
            showGameInfo(userInfo)
            hasCommonInfo = true
        } else {
            commonGameText?.visibility = View.GONE
            expandLayout?.visibility = View.GONE
            commonGameRow?.visibility = View.GONE
        }

        val hasCityInfo = !userInfo.common_city_hint.isNullOrEmpty() &&
                !userInfo.common_city_str.isNullOrEmpty()
        if (hasCityInfo) {
            showCityInfo(userInfo)
            hasCommonInfo = true
        } else {
            commonCityRow?.visibility = View.GONE
            commonCityText?.visibility = View.GONE
        }

        commonInfoContainer?.visibility = if (hasCommonInfo) View.VISIBLE else View.GONE
    }

    /**
     * The tip is made visible first; statuses 0, 1 and 2 keep it visible with white text, and any
     * other status hides it again.
     */
    private fun updateTipText(status: Int, text: String?) {
        tipText?.visibility = View.VISIBLE
        tipText?.text = text
        when (status) {
            0, 1, 2 -> tipText!!.setTextColor(whiteColor)
            else -> tipText!!.visibility = View.GONE
        }
    }

    override fun onMicStatusChanged(teamImId: String, s: String?, status: Int, imVideoToken: String) {
        this.imVideoToken = imVideoToken
        updateTipText(status, s)
    }

    /**
     * Each call resets the game row to its collapsed label and icon, matching a TextView whose
     * maxLines is expected to be 1.
     */
    private fun showGameInfo(userInfo: UserInfo) {
        commonGameText?.visibility = View.VISIBLE
        commonGameRow?.visibility = View.VISIBLE
        expandText?.text = mContext?.getString(R.string.str_expand_info)
        expandIcon?.setImageResource(R.mipmap.ic_expand)

        val gameLabelLength = userInfo.common_game_hint?.length ?: 0
        val gameValueStart = gameLabelLength
        val gameValueEnd = gameLabelLength + (userInfo.common_games_str?.length ?: 0)
        commonGameText?.text = SpannableString(userInfo.common_game_hint + userInfo.common_games_str)
            .apply {
                setSpan(
                    ForegroundColorSpan(
                        if (getThemeTag() == 1) Color.parseColor("#999999") else Color.parseColor("#898996")
                    ),
                    0,
                    gameLabelLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(
                        if (getThemeTag() == 1) Color.parseColor("#262628") else whiteColor
                    ),
                    gameValueStart,
                    gameValueEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        // lineCount is only valid after layout, so the expand control and margin adjustment are
        // deferred to a posted runnable.
        commonGameText?.post {
            adjustGameTextLayout()
        }
    }

    /**
     * The x offset lines up the popup's right edge with the anchor's right edge plus 20 dp. For a
     * 300 px popup, a 120 px anchor and 20 dp = 60 px, the offset is -120, so the popup ends 60 px
     * past the anchor. This relies on the measure done when the popup is created.
     */
    private fun showMicGuidePopup() {
        if (mContext?.isDestroyed != true && mContext?.isFinishing != true) {
            micGuidePopup!!.showAsDropDown(
                micActionText,
                -micGuidePopup!!.contentView.measuredWidth + micActionText!!.width + ScreenUtil.dp2px(20f),
                0
            )
        }
    }

    /**
     * With a crony relation, both name labels read rank_name followed by the relation name for
     * each side, and the crony icon is loaded. Otherwise the rank icon comes from rankInfo and all
     * crony tags are hidden. Because onCpInfoUpdated calls this after updateRankDisplay, this
     * method issues the later load into rankIconView.
     */
    private fun updateRankInfo(cronyRankInfo: CronyRankInfo?, rankInfo: RankInfo?) {
        val isCronyRelation = cronyRankInfo?.is_crony_relation == true

        if (isCronyRelation) {
            rankIconView?.loadImage(cronyRankInfo!!.rank_icon)
            rankTagImage?.visible()
            relationNameOtherText?.visible()
            cronyRankTagImage?.visible()
            relationNameMineText?.visible()

            rankTagImage?.loadImage(cronyRankInfo!!.rank_tag)
            cronyRankTagImage?.loadImage(cronyRankInfo!!.rank_tag)
            relationNameOtherText?.text = cronyRankInfo!!.rank_name + cronyRankInfo.relation_name_other
            relationNameMineText?.text = cronyRankInfo!!.rank_name + cronyRankInfo.relation_name_mine
        } else {
            rankIconView?.loadImage(rankInfo?.rank_icon)
            rankTagImage?.gone()
            relationNameOtherText?.gone()
            cronyRankTagImage?.gone()
            relationNameMineText?.gone()
        }
    }

    /**
     * A null rankInfo leaves every rank view unchanged.
     */
    private fun updateRankDisplay(rankInfo: RankInfo?) {
        if (rankInfo != null) {
            nextRankName = rankInfo.next_rank_name
            rankIconView?.loadRoundImage(rankInfo.rank_icon)
            rankNameText?.text = rankInfo.name
            // Shows the score truncated to one decimal, so "12.37" displays as 12.3.
            cpScoreText?.text = parseScore(rankInfo.cp_score).toString() + ""

            // Levels 4 and above show the loved-up level entry.
            if (rankInfo.cp_level > 3) {
                lovedUpLevelView?.visibility = View.VISIBLE
            } else {
                lovedUpLevelView?.visibility = View.GONE
            }

            // A rank rise opens the level-up dialog through onCoupleLevelUp, which also asks for a
            // CP info refresh.
            if (rankInfo.has_rank_rise) {
                onCoupleLevelUp(rankInfo.name)
            }

            // The CP entry replaces the rank name only when both flags are set. INVISIBLE keeps
            // the rank name's space in the layout.
            if (rankInfo.level_pack_test && rankInfo.need_advance) {
                rankNameText?.visibility = View.INVISIBLE
                cpEntryText?.visibility = View.VISIBLE
                cpEntryText?.isEnabled = true
                cpEntryText?.text = rankInfo.label
                cpEntryText?.postDelayed({
                    if (mContext?.isFinishing == false) {
                        mContext?.isDestroyed
                    }
                }, 200)
            } else {
                cpEntryText?.visibility = View.INVISIBLE
                rankNameText?.visibility = View.VISIBLE
                cpEntryText?.isEnabled = false
            }
        }
    }

    /**
     * More than one laid-out line shows the expand control and uses a 7 dp top margin; a single
     * line hides the control and uses 9 dp.
     */
    private fun adjustGameTextLayout() {
        val lineCount = commonGameText!!.lineCount
        expandLayout?.visibility = if (lineCount > 1) View.VISIBLE else View.GONE
        commonGameText?.let { gameText ->
            val layoutParams = gameText.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = if (lineCount > 1) DensityUtil.dpToPxInt(7) else DensityUtil.dpToPxInt(9)
            gameText.layoutParams = layoutParams
        }
    }

    /**
     * Four cases: the partner on mic sets the partner label, the current user on mic sets the
     * heartbeat state and the mic button, either one missing hides the matching ripple, and
     * neither on mic resets every mic view and stops the countdown.
     */
    private fun updateMicState(userInfo: UserInfo) {
        // Because || short-circuits, isOnMicFlag is updated only when the session user is not in
        // the member list.
        val shouldShowMicState = isSessionUserOnMic(teamMembers) ||
                isCurrentUserInMembers(teamMembers).also { isOnMicFlag = it }

        if (shouldShowMicState) {
            if (isSessionUserOnMic(teamMembers)) {
                partnerMicStatusText!!.isSelected = true
                partnerMicStatusText!!.text = "TA已上麦"
            } else {
                partnerMicStatusText!!.isSelected = false
                partnerMicStatusText!!.text = "TA未上麦"
                leftRippleView!!.visibility = View.GONE
            }

            if (isCurrentUserInMembers(teamMembers)) {
                // Marks the heartbeat mic state as on mic in this session. The off-mic branch
                // clears it with a null room id.
                HeartBeatUtil.getMicState().setOnMic(true)
                HeartBeatUtil.getMicState().updateSessionRoomId(sessionId)
                micActionText!!.isSelected = true
                micActionText!!.text = "点击下麦"
                // The countdown needs all three conditions: an enabled mic button, cpStatus 3 or
                // 5, and a voice end time later than the server timestamp in the same snapshot.
                if (micActionText!!.isEnabled &&
                    (cpStatus == 3 || cpStatus == 5) &&
                    userInfo.voice_end_time > userInfo.server_timestamp
                ) {
                    voiceTimeText!!.visibility = View.VISIBLE
                    // The first qualifying update creates the timer and its first tick fires at
                    // once, then every 1000 ms. Later updates only hand the running task the newer
                    // snapshot.
                    if (micTimer == null && micCardTask == null) {
                        micTimer = Timer()
                        MicCardTask().also { task ->
                            micCardTask = task
                            task.setUserInfo(userInfo)
                        }
                        micTimer!!.schedule(micCardTask, 0, 1000)
                    } else {
                        (micCardTask as MicCardTask?)!!.setUserInfo(userInfo)
                    }
                }
            } else {
                HeartBeatUtil.getMicState().setOnMic(false)
                HeartBeatUtil.getMicState().updateSessionRoomId(null)
                micActionText!!.isSelected = false
                micActionText!!.text = "点击上麦"
                rightRippleView!!.visibility = View.GONE
            }
        } else {
            voiceTimeText!!.visibility = View.GONE
            cancelMicTimer()
            tipText!!.visibility = View.GONE
            micActionText!!.isSelected = false
            micActionText!!.text = "点击上麦"
            partnerMicStatusText!!.text = "TA未上麦"
            partnerMicStatusText!!.isSelected = false
            rightRippleView!!.visibility = View.GONE
            leftRippleView!!.visibility = View.GONE
        }
    }

    /**
     * The current user counts as on mic whenever they appear in the team's member list. The mic
     * button and the CP card callbacks both rely on this.
     */
    override fun isOnMic(): Boolean = isCurrentUserInMembers(teamMembers)

    override fun onHidden() = Unit

    override fun onRecycle() = Unit

    override fun onReset() = Unit

    override fun setGuardMode(isGuardMode: Boolean) {
        this.isGuardMode = isGuardMode
    }

    override fun getCpStatus(): Int = cpStatus

    override fun getTeamId(): String? = teamId

    override fun setAnchorId(anchorId: String?) {
        this.anchorId = anchorId
    }

    /**
     * Stops when the activity is ending, when the base config marks chat as free, or when the mic
     * button is already selected, which happens while the current user is on mic.
     */
    override fun showMicGuide() {
        if (mContext!!.isFinishing) return
        if (mContext!!.isDestroyed) return
        if (ABConfigManager.getBaseConfig()?.chatFree == true) return
        if (micActionText!!.isSelected) return

        if (micGuidePopup == null) {
            // -2 is WRAP_CONTENT, so the popup sizes itself to the inflated layout.
            val contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_time_count_down, null)
            PopupWindow(contentView, -2, -2, true).also {
                micGuidePopup = it
                micGuidePopup!!.isOutsideTouchable = false
                micGuidePopup!!.isFocusable = false
                micGuidePopup!!.contentView = contentView
                // Measuring with unspecified specs gives the popup a measuredWidth before it is
                // shown, which showMicGuidePopup uses for its offset.
                micGuidePopup!!.contentView.measure(0, 0)
            }
            val countdownImage = contentView.findViewById<ImageView>(R.id.countdown_text)
            val sureButton = contentView.findViewById<View>(R.id.iv_sure)
            countdownImage.setBackgroundResource(R.mipmap.bg_popup_red)
            sureButton.setOnNoRepeatClick {
                // Passes false, the same value the mic button passes to switchMic when the current
                // user is off mic.
                mContext!!.switchMic(false, true)
                micGuidePopup!!.dismiss()
            }
        }
        // The popup is shown 500 ms later. showMicGuidePopup checks the activity state again
        // because the activity may have ended during the delay.
        ThreadUtils.getMainHandler().postDelayed({ showMicGuidePopup() }, 500L)
    }

    /**
     * Only stores the ids. Nothing else is reloaded here.
     */
    override fun bindSession(sessionId: String, anchorUserId: String?) {
        this.sessionId = sessionId
        this.anchorId = anchorUserId
    }

    /**
     * Runs once per ringPlaying cycle. It disposes any earlier ring and hides the hint text before
     * handing that view to the new ring.
     */
    private fun startRingPlayback() {
        if (!ringPlaying) {
            ringPlaying = true
            getRingHelper().dispose()
            bottomHintText.gone()
            getRingHelper().startRing(sessionId, bottomHintText)
        }
    }

    /**
     * Clearing the flag lets the next startRingPlayback start a ring again.
     */
    override fun resetRingState() {
        getRingHelper().dispose()
        ringPlaying = false
        bottomHintText.gone()
    }

    /**
     * Stops the countdown and the ring but leaves ringPlaying set, so a later startRingPlayback
     * stays a no-op until resetRingState runs.
     */
    override fun releaseMicResources() {
        cancelMicTimer()
        getRingHelper().dispose()
    }

    /**
     * With overlay permission, or with the current user already on mic, the card opens directly.
     * Otherwise a prompt opens: confirming only requests the permission, while cancelling still
     * opens the card. Each path reports its own event.
     */
    override fun showCpCardDialog(
        isAgreeCp: Boolean,
        isCpRoom: Boolean,
        roomId: String,
        roomAnchor: String,
        targetId: String,
        cpOrderId: String?,
        cardCategory: String
    ) {
        if (FloatPermissionUtil.hasPermission(mContext!!) || isCurrentUserInMembers(teamMembers)) {
            showLanvaNoDialog(isAgreeCp, isCpRoom, roomId, roomAnchor, targetId, cpOrderId, cardCategory)
            HashMap<String, String>().apply {
                put("user_id", UserUtils.getUserIdOrEmpty())
                put("female_guest_id", sessionId)
                put("type", "cp_card")
            }.let {
                ProStatistics.reportEvent("p_float_show_success", it)
            }
        } else {
            HashMap<String, String>().apply {
                put("user_id", UserUtils.getUserIdOrEmpty())
                put("female_guest_id", sessionId)
                put("type", "cp_card")
            }.let {
                ProStatistics.reportEvent("p_float_show", it)
            }
            CommonDialog.Builder(context)
                .setContent(mContext!!.getString(R.string.string_cp_invite_success_desc))
                .setIcon(R.mipmap.cp_success_image)
                .setConfirmText(mContext!!.getString(R.string.float_open))
                .setCancelText(mContext!!.getString(R.string.float_cancel))
                .setOnConfirmClick {
                    FloatPermissionUtil.requestPermission(mContext!!) { }
                    HashMap<String, String>().apply {
                        put("user_id", UserUtils.getUserIdOrEmpty())
                        put("female_guest_id", sessionId)
                        put("type", "cp_card")
                    }.let {
                        ProStatistics.reportEvent("b_float_open", it)
                    }
                }
                .setOnCancelClick {
                    showLanvaNoDialog(isAgreeCp, isCpRoom, roomId, roomAnchor, targetId, cpOrderId, cardCategory)
                    HashMap<String, String>().apply {
                        put("female_guest_id", sessionId)
                        put("user_id", UserUtils.getUserIdOrEmpty())
                        put("type", "cp_card")
                    }.let {
                        ProStatistics.reportEvent("b_float_cancel", it)
                    }
                }
                .build()
                .showPopupWindow()
        }
    }

    /**
     * Ignored while the panel is hidden or not yet built. The reported event carries the level
     * name, rank and raw score string.
     */
    override fun onLevelChanged(level: LevelChangeAttachment) {
        if (!isContentVisible()) {
            return
        }
        rankIconView!!.loadRoundImage(level.rank_icon)
        rankNameText!!.text = level.name
        try {
            cpScoreText!!.text = parseScore(level.cp_score).toString() + ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        HashMap<String, String>().apply {
            put("user_id", UserUtils.getUserIdOrEmpty())
            put("female_guest_id", sessionId)
            put("event_time", System.currentTimeMillis().toString())
            put("dan", level.name)
            put("level", level.rank)
            put("intimacy", level.cp_score)
        }.let {
            ProStatistics.reportEvent("b_exposure_popup_low_level_cp", it)
        }
    }

    /**
     * The refresh request after the try block runs even if showing the dialog or reporting the
     * level-up throws.
     */
    override fun onCoupleLevelUp(level: String) {
        if (!isContentVisible()) {
            return
        }
        try {
            getCoupleLevelDialog().showLevelUp(
                cpAvatarUrl.orEmpty(),
                UserUtils.getUserInfo()?.avatar_url.orEmpty(),
                level
            )
            mContext!!.getSessionViewModel().reportLevelUp(sessionId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mContext!!.getSessionViewModel().refreshCpInfo(sessionId)
    }

    /**
     * Uses the same one-decimal truncation as the rank display.
     */
    override fun onScoreChanged(attachment: ScoreChangeAttachment) {
        if (!isContentVisible()) {
            return
        }
        cpScoreText?.text = parseScore(attachment.score).toString() + ""
    }

    /**
     * Main entry point. cpUserInfo is stored before the visibility check, so onCpEntryClicked sees
     * the latest data even while the panel is hidden.
     */
    override fun onCpInfoUpdated(userInfo: UserInfo) {
        cpUserInfo = userInfo
        if (!userInfo.isShow_couple) {
            // Hiding happens only after initView, since contentView is the same view as
            // stubParentView.
            contentView?.let {
                stubParentView.visibility = View.GONE
            }
            return
        }
        // The first shown update builds the views. After that, this method only makes the existing
        // view visible.
        if (contentView == null) {
            initView()
        }
        contentView?.visibility = View.VISIBLE
        // In chat-free mode, both mic controls are hidden.
        if (userInfo.isChat_free) {
            micActionText?.visibility = View.GONE
            partnerMicStatusText?.visibility = View.GONE
        } else {
            micActionText?.visibility = View.VISIBLE
            partnerMicStatusText?.visibility = View.VISIBLE
        }
        // Team data must be copied before the mic checks below, since isOnMic, isSessionUserOnMic
        // and updateMicState all read teamMembers.
        if (userInfo.team_info != null) {
            teamMembers = userInfo.team_info.member_group
            isTeamLeader = StringUtil.isEqual(UserUtils.getUserIdOrEmpty(), userInfo.team_info.leader_id)
            teamImId = userInfo.team_info.team_im_id
            imVideoToken = userInfo.im_video_token
            teamId = userInfo.team_info.team_id
        } else {
            teamMembers = null
            teamImId = null
            teamId = null
            imVideoToken = null
        }
        avatarUrl = userInfo.getAvatar_url()
        nickName = userInfo.getNick_name()
        // Re-stores the current sessionId and anchorId when the partner is on mic but the current
        // user is not.
        if (isSessionUserOnMic(teamMembers) && !isOnMic()) {
            bindSession(sessionId, anchorId)
        }
        if (isSessionUserOnMic(teamMembers) && isOnMic()) {
            tipText?.visibility = View.GONE
        }
        cpAvatarUrl = userInfo.getAvatar_url()
        selfAvatarView?.loadCircleImage(UserUtils.getUserInfo()?.avatar_url)
        UserUtils.getUserInfo()?.avatarFrameInfo?.let {
            selfAvatarFrameView.visible()
            selfAvatarFrameView?.let { view -> ImUtil.loadAvatarFrame(view, it, "") }
        }
        // PhotoCache picks the avatar shown for the partner, using the photo-test flag and the
        // session id along with the server's avatar URL.
        partnerAvatarView?.loadCircleImage(PhotoCache.getAvatarUrl(isPhotoTest, sessionId, userInfo.getAvatar_url()))
        userInfo.avatar_frame_details?.let {
            partnerAvatarFrameView.visible()
            partnerAvatarFrameView?.let { view -> ImUtil.loadAvatarFrame(view, it, "") }
        }
        // cpStatus has to be set before updateMicState, because the countdown condition reads it.
        cpStatus = userInfo.cp_status
        LogUtil.d("cpInfo.getCp_status()    " + userInfo.cp_status)
        micActionText?.tag = userInfo.cp_status
        updateCommonInfo(userInfo)
        updateRankDisplay(userInfo.rank_info)
        updateRankInfo(userInfo.crony_rank_info, userInfo.rank_info)
        updateMicState(userInfo)
        // Raise-group info is fetched only when the payload carries it and the activity has the
        // feature enabled.
        if (userInfo.raise_group_info != null && mContext?.isRaiseGroupEnabled() == true) {
            mContext!!.getSessionViewModel().fetchRaiseGroupInfo(sessionId)
        }
        updatePhotos()
        updateUserTypeHint(userInfo.h5User, userInfo.miniUser)
        // Saves the partner's latest nickname and avatar into the local friend record.
        DBManager.updateFriend(sessionId, userInfo.getNick_name(), userInfo.getAvatar_url())
    }

    fun getContext(): SessionActivity = context

    /**
     * Returns 1 when the cached key is missing, which selects the first color of each pair in the
     * span code.
     */
    protected fun getThemeTag(): Int =
        SpUtils.getInt("file_user_account_data", "Cache_themeTag", 1)

    fun setTargetUserId(targetUserId: String?) {
        this.targetUserId = targetUserId
    }

    fun showContentView() {
        if (contentView == null) {
            initView()
        }
        contentView?.visibility = View.VISIBLE
    }

    /**
     * Does nothing while hidden or outside photo-test mode. Three or more photos fill all three
     * slots and ignore the rest. An empty list matches no branch, so the slots keep their previous
     * state.
     */
    fun updatePhotos() {
        if (!isContentVisible() || !isPhotoTest) {
            return
        }
        val photos = PhotoCache.getPhotos(sessionId) ?: return
        when {
            photos.size >= 3 -> {
                firstPhotoView?.visible()
                secondPhotoView?.visible()
                thirdPhotoView?.visible()
                firstPhotoView?.loadRoundImage(photos[0], radius = DensityUtil.dpToPxInt(6))
                secondPhotoView?.loadRoundImage(photos[1], radius = DensityUtil.dpToPxInt(6))
                thirdPhotoView?.loadRoundImage(photos[2], radius = DensityUtil.dpToPxInt(6))
            }
            photos.size == 2 -> {
                firstPhotoView?.visible()
                secondPhotoView?.visible()
                thirdPhotoView?.gone()
                firstPhotoView?.loadRoundImage(photos[0], radius = DensityUtil.dpToPxInt(6))
                secondPhotoView?.loadRoundImage(photos[1], radius = DensityUtil.dpToPxInt(6))
            }
            photos.size == 1 -> {
                firstPhotoView?.visible()
                secondPhotoView?.gone()
                thirdPhotoView?.gone()
                firstPhotoView?.loadRoundImage(photos[0], radius = DensityUtil.dpToPxInt(6))
            }
        }
    }

    /**
     * Binds every view from stubParentView and gets the CP view model from the activity. The
     * guard-mode mic guide and the ring start here, so both happen once per panel build.
     */
    fun initView() {
        cpViewModel = context.getViewModel(CPViewModel::class.java)
        contentView = stubParentView
        selfAvatarView = contentView?.findViewById(R.id.avatar_iv)
        selfAvatarFrameView = contentView?.findViewById(R.id.self_avatar_image_view)
        partnerAvatarView = contentView?.findViewById(R.id.bg_avatar_image_view)
        partnerAvatarFrameView = contentView?.findViewById(R.id.partner_avatar_image_view)
        initPhotoViews()
        partnerAvatarView?.setOnNoRepeatClick {
            ProStatistics.reportClickEvent("b_p2p_user_head", mapOf("target_user_id" to sessionId))
            AppRouter.openUserPage(sessionId, "private_chat", fromChat = true)
        }

        tipText = contentView?.findViewById(R.id.tv_rank_name)
        voiceTimeText = contentView?.findViewById(R.id.cp_entry_view)
        micActionText = contentView?.findViewById(R.id.mic_status_view)
        partnerMicStatusText = contentView?.findViewById(R.id.partner_mic_status_view)
        leftRippleView = contentView?.findViewById(R.id.left_ripple_view)
        rightRippleView = contentView?.findViewById(R.id.right_ripple_view)
        tipIconView = contentView?.findViewById(R.id.tip_image_iv)
        rankNameText = contentView?.findViewById(R.id.rank_name_tv)
        rankIconView = contentView?.findViewById(R.id.rank_icon_iv)
        cpScoreText = contentView?.findViewById(R.id.cp_integral_tv)
        cpEntryText = contentView?.findViewById(R.id.tv_enter_cp)
        lovedUpLevelView = contentView?.findViewById<TextView>(R.id.tv_loved_up_level)
        cronyRankTagImage = contentView?.findViewById<ImageView>(R.id.iv_common_rank_tag)
        relationNameMineText = contentView?.findViewById<TextView>(R.id.tv_common_rank_tag)
        rankTagImage = contentView?.findViewById<ImageView>(R.id.iv_rank_tag)
        relationNameOtherText = contentView?.findViewById<TextView>(R.id.tv_rank_tag)
        lovedUpLevelView?.setOnClickListener(this)
        commonInfoContainer = contentView?.findViewById<LinearLayout>(R.id.common_info_container)
        commonGameText = contentView?.findViewById<TextView>(R.id.voice_game_text_view)
        expandLayout = contentView?.findViewById<LinearLayout>(R.id.expand_layout)
        expandText = contentView?.findViewById<TextView>(R.id.expand_text)
        expandIcon = contentView?.findViewById<ImageView>(R.id.expand_icon)
        cityDivider = contentView?.findViewById<View>(R.id.horizontal_line_3)
        commonGameRow = contentView?.findViewById<View>(R.id.game_layout)
        commonCityRow = contentView?.findViewById<View>(R.id.city_layout)
        commonCityText = contentView?.findViewById<TextView>(R.id.voice_city_text_view)
        userTypeHintText = contentView?.findViewById<TextView>(R.id.tv_user_type_hint)
        bottomHintText = contentView?.findViewById<TextView>(R.id.tip_text_view)
        // isGuardMode must already be set at this point.
        if (isGuardMode) {
            showMicGuide()
        }
        cpEntryText?.setOnClickListener(this)
        tipIconView?.setOnClickListener(this)
        expandLayout?.setOnClickListener(this)
        micActionText?.setOnClickListener(this)
        cityDivider?.setOnClickListener(this)
        val gashaponView = contentView?.findViewById<RelationshipGashaponView>(R.id.gashapon_view)
        val cacheRelationInfo = RelationCateInfo.get()
        // The gashapon view is shown only when cached relation data exists and allows it for this
        // session. It then receives this session's cached count.
        if (cacheRelationInfo != null && cacheRelationInfo.showGashapon(sessionId)) {
            gashaponView?.visibility = View.VISIBLE
            gashaponView?.bindData(
                sessionId,
                RelationCateInfo.getGashponCount(sessionId)
            )
        } else {
            gashaponView?.visibility = View.GONE
        }
        // Starting the ring here ties it to the first time the panel is built. The ringPlaying
        // flag blocks repeats.
        startRingPlayback()
    }

    /**
     * Dismissing first lets the new position apply on the fresh show.
     */
    fun showRechargeDialog(position: String) {
        if (getRechargeCoinDialog().isShowing) {
            getRechargeCoinDialog().dismiss()
        }
        getRechargeCoinDialog().setPosition(position)
        getRechargeCoinDialog().showPopupWindow()
    }

    /**
     * Only four ids are handled. Other views that initView registers with this listener fall
     * through the when without action.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Posted so the toggle runs after any pending layout, which keeps maxLines and
            // lineCount in step.
            R.id.expand_layout -> expandLayout!!.post(Runnable { toggleGameExpand() })

            // The mic button joins the mic when off it and leaves it when on it, as its text says.
            R.id.mic_status_view -> mContext!!.switchMic(isOnMic(), true)

            R.id.tv_enter_cp -> {
                // Rapid repeat taps are dropped before any dialog opens.
                if (ClickUtil.isFastClick()) {
                    return
                }
                onCpEntryClicked()
            }

            R.id.tv_loved_up_level -> {
                // The dialog is opened for the current user with an empty target id.
                getLovedUpLevelDialog().setTargetUserId("")
                getLovedUpLevelDialog().setUserId(UserUtils.getUserIdOrEmpty())
                getLovedUpLevelDialog().showPopupWindow()
            }
        }
    }

    private fun getBindRelationDialog(): BindRelationDialog = bindRelationDialogLazy.value

    private fun getCoupleLevelDialog(): CoupleLevelDialog = coupleLevelDialogLazy.value

    private fun getLovedUpLevelDialog(): LovedUpLevelDialog = lovedUpLevelDialogLazy.value

    /**
     * Sets row visibility directly without touching text. The container stays visible if either
     * row is shown.
     */
    fun updateCommonVisibility(hasGame: Boolean, hasCity: Boolean) {
        commonGameText?.visibility = if (hasGame) View.VISIBLE else View.GONE
        expandLayout?.visibility = if (hasGame) View.VISIBLE else View.GONE
        commonGameRow?.visibility = if (hasGame) View.VISIBLE else View.GONE
        commonCityRow?.visibility = if (hasCity) View.VISIBLE else View.GONE
        commonCityText?.visibility = if (hasCity) View.VISIBLE else View.GONE
        commonInfoContainer?.visibility = if (hasCity || hasGame) View.VISIBLE else View.GONE
    }

    /**
     * False before initView and after the panel is hidden by a CP update with isShow_couple false.
     */
    private fun isContentVisible(): Boolean = contentView?.visibility == View.VISIBLE

    /**
     * ROUND_DOWN truncates toward zero at one decimal, so "88.96" becomes 88.9 and "-3.47" becomes
     * -3.4. Text that BigDecimal cannot parse is logged and gives 0f.
     */
    private fun parseScore(score: String): Float =
        try {
            BigDecimal(score)
                .setScale(1, BigDecimal.ROUND_DOWN)
                .toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }

    private fun getRechargeCoinDialog(): RechargeCoinDialog = rechargeCoinDialogLazy.value

    /**
     * The H5 hint takes precedence when both flags are true. A null flag counts as false.
     */
    private fun updateUserTypeHint(isH5User: Boolean?, isMiniUser: Boolean?) {
        when {
            isH5User == true -> {
                userTypeHintText?.visible()
                userTypeHintText?.text = PorosApplication.instance.getString(R.string.string_h5_user)
            }

            isMiniUser == true -> {
                userTypeHintText?.visible()
                userTypeHintText?.text = PorosApplication.instance.getString(R.string.string_mini_user)
            }

            else -> {
                userTypeHintText?.gone()
            }
        }
    }

    /**
     * Opens the CP card dialog for the targetUserId set through setTargetUserId, which may be
     * null. Both the agree and the activate callbacks join the mic with a loading indicator only
     * when the current user is not already on mic.
     */
    private fun showLanvaNoDialog(
        isAgreeCp: Boolean,
        isCpRoom: Boolean,
        roomId: String,
        roomAnchor: String,
        targetId: String,
        cpOrderId: String?,
        cardCategory: String
    ) {
        CpCardDialog.newInstance()
            .setTargetUserId(targetUserId)
            .setCardInfo(isAgreeCp, isCpRoom, roomId, roomAnchor, targetId, cpOrderId, cardCategory)
            .setCallback(object : CpCardDialog.Callback {
                override fun onAgree() {
                    if (!isOnMic()) {
                        mContext!!.showLoading()
                        mContext!!.joinMic()
                    }
                }

                override fun onCancel() = Unit

                override fun onBuyResult(isAccept: Boolean, targetId: String, buyCoupleCardInfo: BuyCoupleCardInfo) {
                    // A returned order id sends an invite-couple custom message into this session
                    // with a pending status. A null or empty id makes the activity show result 2
                    // instead.
                    if (!TextUtils.isEmpty(buyCoupleCardInfo.cp_order_id)) {
                        mContext!!.sendCustomMessage(
                            buildCustomMessage(
                                "session",
                                InviteCoupleAttachment(
                                    buyCoupleCardInfo.cp_order_id,
                                    "待确认",
                                    buyCoupleCardInfo.cp_card_desc,
                                    1,
                                    false
                                ),
                                sessionId,
                                pushContent = "激活超级cp"
                            ),
                            false
                        )
                    } else {
                        mContext!!.showCpCardResult(2, "")
                    }
                }

                override fun onError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun onRecharge(position: String) {
                    showRechargeDialog(position)
                }

                override fun onActivated() {
                    if (!isOnMic()) {
                        mContext!!.showLoading()
                        mContext!!.joinMic()
                    }
                }

                override fun onDismiss() = Unit
            })
            .show(mContext!!.supportFragmentManager, CpCardDialog::class.java.name)
        // Recorded after the dialog show call, whatever the user later does in it.
        ProStatistics.reportPageEvent("p2p_page_window")
    }
}
