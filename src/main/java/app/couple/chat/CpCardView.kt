/*
 * Drives the couple card shown in a private chat: it binds a partner's couple info to avatars,
 * rank, intimacy score, common game and city lines and mic controls, and it opens the level,
 * recharge, relation and couple card purchase dialogs. Data enters through bindCpInfo, which
 * builds the views lazily through initViews and then runs the bind helpers in a fixed order. Later
 * push events (onLevelChange, onScoreChange, onTeamStatusChanged, onCoupleLevelUp) patch parts of
 * the card, and they do nothing while the card is hidden. While the current user is on mic with a
 * voice end time, a background Timer posts each second to a main-looper Handler that shows the
 * remaining time. release or the countdown reaching zero stops that timer.
 */
package app.couple.chat

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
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
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.InviteCoupleAttachment
import com.lannevel.im.kit.custom.LevelChangeAttachment
import com.lannevel.im.kit.custom.ScoreChangeAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.entity.AppBaseConfigBean
import com.lannevel.poros.entity.BuyCoupleCardInfo
import com.lannevel.poros.entity.MsgUserModel
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.ui.fragment.dialog.account.BuyCoupleCardDialogFragment
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.AppVersionUtil
import com.lannevel.poros.utils.PrefsUtils
import com.lannevel.poros.utils.ScreenUtils2
import com.lannevel.poros.utils.StringUtils
import com.lannevel.poros.widgets.RippleView
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.chat.SessionActivity
import com.lannevel.porostwo.business.chat.dialog.CoupleLevelDialog
import com.lannevel.porostwo.business.closefriend.dialog.BindRelationDialog
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.live.dialog.LovedUpLevelDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.db.TorreRioRepository
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.TimeFormatter
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.RelationshipGashaponView
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.chat.message.buildCustomMessage
import app.room.CpCountdownHelper
import analytics.EventReporter
import app.showphoto.ShowPhotoManager
import image.GlideImageEngine
import logging.DebugLogger
import app.host.routes.PermissionRequester
import callback.BooleanCallback
import org.libpag.PAGImageView
import java.math.BigDecimal
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * Couple card in a private chat session: avatars, rank and intimacy, common games and city,
 * mic state and the couple card purchase flow.
 */
class CpCardView : BaseCpCardView(), View.OnClickListener {

    /** Shows the time left on the couple voice time each second the timer sends; at the end stops it and refreshes the card. */
    @SuppressLint("HandlerLeak")
    private val refreshHandler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so the text and visibility changes here are made off the Timer
        // thread. Example: voice_end_time minus now of 65,400 ms gives 65 seconds to format. At
        // zero or below, the countdown hides itself, stops, and asks the session view model to
        // reload couple info.
        override fun handleMessage(msg: Message) {
            // The cast assumes every message carries a UserInfo. Only CardRefreshTask sends to
            // this handler, and it sets obj from its own info field.
            val info = msg.obj as MsgUserModel.UserInfo
            val remaining = info.voice_end_time - System.currentTimeMillis()
            if (remaining > 0) {
                micTimerText?.text = TimeFormatter.formatSeconds((remaining / 1000).toInt())
            } else {
                micTimerText?.visibility = View.GONE
                cancelMicTimer()
                // Reloading the couple info lets bindCpInfo rebuild the mic state now that the
                // voice time is over.
                hostActivity?.getSessionViewModel()?.refreshCoupleInfo(targetUserId)
            }
        }
    }

    /** Callback of the permission request started from the couple card dialog; the result is ignored. */
    private class SwitchListener : BooleanCallback {
        override fun onResult(enabled: Boolean) {
        }
    }

    /**
     * Timer task for the voice countdown. It runs on the java.util.Timer thread, so it does no
     * view work and only hands its current UserInfo to refreshHandler.
     */
    private inner class CardRefreshTask : TimerTask() {
        private var info: MsgUserModel.UserInfo? = null

        /**
         * Message.obtain reuses a pooled Message instead of allocating one every second.
         */
        override fun run() {
            val msg = Message.obtain()
            msg.obj = info
            refreshHandler.sendMessage(msg)
        }

        /**
         * Lets updateMicState swap in newer info while the timer is running, so the next tick uses
         * the latest voice_end_time without restarting the schedule.
         */
        fun setInfo(value: MsgUserModel.UserInfo?) {
            info = value
        }
    }

    private var cpViewModel: CPViewModel? = null

    private var cardView: View? = null
    private var cardContainer: View? = null
    private var userAvatarView: ImageView? = null
    private var partnerAvatarView: ImageView? = null
    private var avatarFrameView: PAGImageView? = null
    private var partnerFrameView: PAGImageView? = null
    private var memberAvatar1: ImageView? = null
    private var memberAvatar2: ImageView? = null
    private var memberAvatar3: ImageView? = null
    private var micTimerText: TextView? = null
    private var micStatusText: TextView? = null
    private var secondaryStatusText: TextView? = null
    private var micButton: RippleView? = null
    private var joinButton: RippleView? = null
    private var teamTipText: TextView? = null
    private var bannerText: TextView? = null
    private var infoIcon: ImageView? = null
    private var rankNameText: TextView? = null
    private var rankIconView: ImageView? = null
    private var rankBadgeView: ImageView? = null
    private var riseActionText: TextView? = null
    private var cpScoreText: TextView? = null
    private var levelBadgeText: TextView? = null
    private var mineRelationText: TextView? = null
    private var otherRelationText: TextView? = null
    private var kinRankIcon: ImageView? = null
    private var gameInfoLayout: LinearLayout? = null
    private var expandLayout: LinearLayout? = null
    private var expandArrow: ImageView? = null
    private var expandText: TextView? = null
    private var gameHintText: TextView? = null
    private var cityInfoText: TextView? = null
    private var divider1: View? = null
    private var gameDivider: View? = null
    private var cityDivider: View? = null
    /**
     * These dialogs and the countdown helper are reached through the getters below, so each is
     * created on first use and then reused.
     */
    private lateinit var coupleLevelDialogLazy: Lazy<CoupleLevelDialog>
    private lateinit var lovedUpLevelDialogLazy: Lazy<LovedUpLevelDialog>
    private lateinit var rechargeDialogLazy: Lazy<RechargeCoinDialog>
    private lateinit var cpHelperLazy: Lazy<CpCountdownHelper>
    private lateinit var bindRelationDialogLazy: Lazy<BindRelationDialog>

    private var dialogActivity: SessionActivity? = null
    private var hostActivity: SessionActivity? = null
    private var defaultColor = 0

    /**
     * Gates the three member photo slots. When false, bindAvatarViews binds nothing and
     * updateAvatars returns early.
     */
    private var showAvatars = false
    private var isLeader = false
    /**
     * Guards loadCpData so the countdown is bound once per load. resetCpData clears it.
     */
    private var cpLoaded = false
    /**
     * Set through setShowTipOnInit. If it is true, initViews shows the mic tip once the mic views
     * exist.
     */
    private var pendingTip = false

    private var userInfo: MsgUserModel.UserInfo? = null
    private var teamId: String? = null
    private var targetUserId: String? = null
    private var avatarUrl: String? = null
    private var nickName: String? = null
    private var teamImId: String? = null
    private var imVideoToken: String? = null
    private var nextRankName: String? = null
    private var userAvatarUrl: String? = null
    /**
     * Copied from cp_status in bindCpInfo. It decides whether the voice countdown may start, and
     * it is reported through currentCpStatus.
     */
    private var cpStatus = 0

    private var teamMembers: List<MsgUserModel.Member>? = null
    private var tipPopup: PopupWindow? = null

    /**
     * Both are non-null while the countdown runs. cancelMicTimer clears them together, which lets
     * updateMicState start a fresh one.
     */
    private var micTimer: Timer? = null
    private var micCardTask: TimerTask? = null

    /**
     * Holds whether the current user was in the team at the last updateMicState. It is written
     * only when the target is not in the team, because the && short-circuits before the also
     * block.
     */
    private var inChatRoom = false
    private var roomAnchorId: String? = null
    private var sourceTag: String? = null

    fun setSourceTag(tag: String?) {
        sourceTag = tag
    }

    /**
     * Builds the views on first call and then makes the card visible. Later calls only reset
     * visibility.
     */
    fun show() {
        if (cardView == null) {
            initViews()
        }
        cardView?.visibility = View.VISIBLE
    }

    /**
     * False before initViews has run, because cardView is still null.
     */
    private fun isCardVisible(): Boolean {
        val view = cardView
        return view != null && view.visibility == View.VISIBLE
    }

    /**
     * The "mine" tip wins when both flags are true. A null flag counts as false, and with neither
     * flag set the tip is hidden.
     */
    private fun updateTipText(showMine: Boolean?, showOther: Boolean?) {
        if (showMine == true) {
            dialogTipText?.setVisible()
            dialogTipText?.text = PorosApplication.context.getString(R.string.cp_card_tip_mine)
        } else if (showOther == true) {
            dialogTipText?.setVisible()
            dialogTipText?.text = PorosApplication.context.getString(R.string.cp_card_tip_other)
        } else {
            dialogTipText?.setGone()
        }
    }

    private var dialogTipText: TextView? = null

    /**
     * Disposes any earlier countdown binding before binding a new one to teamTipText, so two
     * countdowns never write to the same view. The tip view is hidden first and is left for the
     * helper to reveal.
     */
    private fun loadCpData() {
        if (cpLoaded) return
        cpLoaded = true
        getCpHelper().dispose()
        teamTipText?.setGone()
        getCpHelper().bindCpCountdown(targetUserId, teamTipText)
    }

    /**
     * Binds the three member photo slots only when showAvatars is set. Each slot gets a preview
     * click for its own index, 0 to 2.
     */
    private fun bindAvatarViews() {
        if (showAvatars) {
            memberAvatar1 = cardView?.findViewById(R.id.iv_member_1)
            memberAvatar2 = cardView?.findViewById(R.id.iv_member_2)
            memberAvatar3 = cardView?.findViewById(R.id.iv_member_3)
            setupPhotoPreview(memberAvatar1, 0)
            setupPhotoPreview(memberAvatar2, 1)
            setupPhotoPreview(memberAvatar3, 2)
        }
    }

    /**
     * Wraps each of the target user's photo URLs in a LocalMedia for the picture previewer. It
     * returns an empty list when the photo manager has none.
     */
    private fun buildPhotoList(): List<LocalMedia> {
        val result = mutableListOf<LocalMedia>()
        val photos = ShowPhotoManager.getUserPhotos(targetUserId) ?: return result
        for (url in photos) {
            result.add(LocalMedia(url, 0L, 0, "1"))
        }
        return result
    }

    private fun setupPhotoPreview(view: View?, position: Int) {
        // The photo list is built at click time, so the preview shows the photos as they are when
        // tapped and opens at this slot's position.
        view?.setDebouncedClick {
            PictureSelector.create(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .isPreviewVideo(true)
                .imageEngine(GlideImageEngine.getInstance())
                .openExternalPreview(position, buildPhotoList())
        }
    }

    /**
     * Lazily binds every view from cardContainer and wires the click handlers. It needs
     * dialogActivity to be non-null for the CPViewModel lookup, and it ends by loading the
     * countdown data.
     */
    fun initViews() {
        val activity = dialogActivity
        cpViewModel = activity!!.getActivityViewModel(CPViewModel::class.java) as CPViewModel
        cardView = cardContainer
        userAvatarView = cardView?.findViewById(R.id.iv_other_card_avatar)
        avatarFrameView = cardView?.findViewById(R.id.cv_other_card_avatar)
        partnerAvatarView = cardView?.findViewById(R.id.iv_other_card_avatar2)
        partnerFrameView = cardView?.findViewById(R.id.cv_other_card_avatar2)
        bindAvatarViews()
        // Tapping the partner avatar reports an event and routes to a private chat with the target
        // user.
        partnerAvatarView?.setClickListener {
            EventReporter.reportEventWithUser("b_p2p_user_head", mapOf("target_user_id" to targetUserId))
            AppRouter.routeToPrivateChat(targetUserId, "private_chat", false, false, true, false, false, null)
        }
        bannerText = cardView?.findViewById(R.id.tv_cand_hint)
        micTimerText = cardView?.findViewById(R.id.tv_cand_timer)
        micStatusText = cardView?.findViewById(R.id.btn_cp_left)
        secondaryStatusText = cardView?.findViewById(R.id.btn_cp_right)
        joinButton = cardView?.findViewById(R.id.btn_cand_join)
        micButton = cardView?.findViewById(R.id.btn_cand_call)
        infoIcon = cardView?.findViewById(R.id.iv_tip)
        rankNameText = cardView?.findViewById(R.id.tv_rank_name)
        rankIconView = cardView?.findViewById(R.id.iv_rank_icon)
        cpScoreText = cardView?.findViewById(R.id.tv_cp_value)
        riseActionText = cardView?.findViewById(R.id.tv_rank_next_level)
        levelBadgeText = cardView?.findViewById(R.id.tv_cp_level)
        rankBadgeView = cardView?.findViewById(R.id.iv_cp_rank)
        mineRelationText = cardView?.findViewById(R.id.tv_cp_rank_mine)
        kinRankIcon = cardView?.findViewById(R.id.iv_kin_rank)
        otherRelationText = cardView?.findViewById(R.id.tv_cp_rank_other)
        levelBadgeText?.setOnClickListener(this)
        gameInfoLayout = cardView?.findViewById(R.id.ll_rank_cp_info)
        gameHintText = cardView?.findViewById(R.id.tv_cp_info)
        expandLayout = cardView?.findViewById(R.id.ll_cp_expand)
        expandText = cardView?.findViewById(R.id.tv_cp_expand)
        expandArrow = cardView?.findViewById(R.id.iv_cp_expand)
        divider1 = cardView?.findViewById(R.id.line_cp_rank)
        gameDivider = cardView?.findViewById(R.id.line_cp_expand)
        cityDivider = cardView?.findViewById(R.id.line_city_common)
        cityInfoText = cardView?.findViewById(R.id.tv_city_info)
        dialogTipText = cardView?.findViewById(R.id.btn_cp_tip)
        teamTipText = cardView?.findViewById(R.id.tv_cp_like)
        // This has to run after micStatusText is bound above, because showMicTip reads it with !!.
        if (pendingTip) {
            showMicTip()
        }
        riseActionText?.setOnClickListener(this)
        infoIcon?.setOnClickListener(this)
        expandLayout?.setOnClickListener(this)
        micStatusText?.setOnClickListener(this)
        divider1?.setOnClickListener(this)
        // The relationship gashapon widget appears only when the relation config says so for this
        // target, and it is then filled with that target's count.
        val gashaponView = cardView?.findViewById<RelationshipGashaponView>(R.id.gashapon_cp_rel)
        val info = RelationCateInfo.get()
        if (info?.showGashapon(targetUserId) == true) {
            gashaponView?.visibility = View.VISIBLE
            gashaponView?.update(targetUserId, RelationCateInfo.getGashponCount(targetUserId))
        } else {
            gashaponView?.visibility = View.GONE
        }
        loadCpData()
    }

    private fun getBindRelationDialog(): BindRelationDialog = bindRelationDialogLazy.value

    private fun getCoupleLevelDialog(): CoupleLevelDialog = coupleLevelDialogLazy.value

    private fun getLovedUpLevelDialog(): LovedUpLevelDialog = lovedUpLevelDialogLazy.value

    private fun getRechargeCoinDialog(): RechargeCoinDialog = rechargeDialogLazy.value

    private fun getCpHelper(): CpCountdownHelper = cpHelperLazy.value

    /**
     * Colours the city line in two spans: the hint first, then the city text. Example: a
     * 4-character hint and a 6-character city give spans [0,4) and [4,10). bindCommonInfo calls
     * this only when both parts are non-empty, so the concatenation never contains the text
     * "null".
     */
    private fun bindCityInfo(info: MsgUserModel.UserInfo) {
        cityDivider?.setVisibility(View.VISIBLE)
        cityInfoText?.setVisibility(View.VISIBLE)
        val full = SpannableString(info.common_city_hint + info.common_city_str)
        val primaryColor = Color.parseColor(if (getThemeTag() == 1) "" else "")
        full.setSpan(ForegroundColorSpan(primaryColor), 0, info.common_city_hint?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // With theme tag 1 the second span gets its own colour. Otherwise it falls back to
        // defaultColor.
        val secondaryColor = if (getThemeTag() == 1) Color.parseColor("") else defaultColor
        full.setSpan(
            ForegroundColorSpan(secondaryColor),
            info.common_city_hint?.length ?: 0,
            (info.common_city_hint?.length ?: 0) + (info.common_city_str?.length ?: 0),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        cityInfoText?.setText(full)
    }

    /**
     * Shows or hides the game and city lines on their own. The surrounding layout stays visible if
     * at least one of them has content.
     */
    private fun bindCommonInfo(info: MsgUserModel.UserInfo) {
        var hasGameInfo = false
        // A game line needs both the hint and the list. If either is missing, the line, its expand
        // toggle and its divider are all hidden.
        if (!info.common_game_hint.isNullOrEmpty() && !info.common_games_str.isNullOrEmpty()) {
            bindGameInfo(info)
            hasGameInfo = true
        } else {
            gameHintText?.setVisibility(View.GONE)
            expandLayout?.setVisibility(View.GONE)
            gameDivider?.setVisibility(View.GONE)
        }
        val hasCityInfo = !info.common_city_hint.isNullOrEmpty() && !info.common_city_str.isNullOrEmpty()
        if (hasCityInfo) {
            bindCityInfo(info)
        } else {
            cityDivider?.setVisibility(View.GONE)
            cityInfoText?.setVisibility(View.GONE)
        }
        // 8 and 0 are View.GONE and View.VISIBLE. The block is hidden only when neither line is
        // shown.
        gameInfoLayout?.setVisibility(if (!hasCityInfo && !hasGameInfo) 8 else 0)
    }

    /**
     * Builds the game line with the same two-span scheme as the city line. It resets the toggle to
     * the collapse label and up arrow.
     */
    private fun bindGameInfo(info: MsgUserModel.UserInfo) {
        gameHintText?.setVisibility(View.VISIBLE)
        gameDivider?.setVisibility(View.VISIBLE)
        expandText?.setText(hostActivity?.getString(R.string.cp_cand_game_collapse))
        expandArrow?.setImageResource(R.mipmap.ic_up_arrow)
        val full = SpannableString(info.common_game_hint + info.common_games_str)
        val primaryColor = Color.parseColor(if (getThemeTag() == 1) "" else "")
        full.setSpan(ForegroundColorSpan(primaryColor), 0, info.common_game_hint?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val secondaryColor = if (getThemeTag() == 1) Color.parseColor("") else defaultColor
        full.setSpan(
            ForegroundColorSpan(secondaryColor),
            info.common_game_hint?.length ?: 0,
            (info.common_game_hint?.length ?: 0) + (info.common_games_str?.length ?: 0),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        gameHintText?.setText(full)
        // lineCount is only valid after layout, so the check is posted to run once the new text
        // has been laid out.
        gameHintText?.post {
            val lineCount = gameHintText!!.lineCount
            // The expand toggle is only needed when the text wraps
            expandLayout?.setVisibility(if (lineCount > 1) 0 else 8)
            val hintView = gameHintText
            if (hintView != null) {
                val params = hintView.getLayoutParams() as ViewGroup.MarginLayoutParams
                // A wrapped line gets a 7dp top margin, and a single line gets 9dp.
                params.topMargin = DimensionUtils.dpToPxInt(
                    if (lineCount > 1) {
                        7
                    } else {
                        9
                    },
                )
                hintView.setLayoutParams(params)
            }
        }
    }

    /**
     * Reads the cached theme tag from preferences. If nothing is stored it returns 1, which
     * selects the theme-1 colours in the span builders.
     */
    protected fun getThemeTag(): Int {
        return PrefsUtils.getInt2("file_user_account_data", "Cache_themeTag", 1)
    }

    /**
     * A null rank leaves the rank views unchanged. Otherwise it fills the icon, name and score and
     * stores next_rank_name.
     */
    private fun bindRankInfo(rankInfo: MsgUserModel.RankInfo?) {
        if (rankInfo == null) return
        nextRankName = rankInfo.next_rank_name
        rankIconView?.loadWithPlaceholderAndRounded(rankInfo.rank_icon)
        rankNameText?.setText(rankInfo.name)
        cpScoreText?.setText(
            "" +
                parseScore(rankInfo.cp_score)
        )
        // The level badge appears only above level 3. Level 4 shows it and level 3 hides it.
        if (rankInfo.cp_level > 3) {
            levelBadgeText?.setVisibility(View.VISIBLE)
        } else {
            levelBadgeText?.setVisibility(View.GONE)
        }
        // A pending rank rise shows the level-up dialog. That dialog checks isCardVisible, which
        // bindCpInfo has already made true.
        if (rankInfo.has_rank_rise) {
            onCoupleLevelUp(rankInfo.name)
        }
        // The rise action replaces the rank name only when both level_pack_test and need_advance
        // are set. INVISIBLE keeps the name's space, so the row does not shift. Disabling the
        // action stops its click from reaching onCpCardClick.
        if (!rankInfo.level_pack_test || !rankInfo.need_advance) {
            riseActionText?.setVisibility(View.INVISIBLE)
            rankNameText?.setVisibility(View.VISIBLE)
            riseActionText?.setEnabled(false)
            return
        }
        rankNameText?.setVisibility(View.INVISIBLE)
        riseActionText?.setVisibility(View.VISIBLE)
        riseActionText?.setEnabled(true)
        riseActionText?.setText(rankInfo.label)
        riseActionText?.postDelayed(
            {
                val activity = hostActivity
                if (activity != null) {
                    if (!activity.isFinishing) {
                        activity.isDestroyed
                    }
                }
            },
            200,
        )
    }

    /**
     * Truncates the score to one decimal place toward zero: "12.37" becomes 12.3, and "-1.29"
     * becomes -1.2. Text that BigDecimal cannot parse yields 0.0 after printing the stack trace.
     */
    private fun parseScore(score: String): Float {
        return try {
            BigDecimal(score).setScale(1, BigDecimal.ROUND_DOWN).toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0.0f
        }
    }

    /**
     * Does nothing while the card is hidden. It shows the level-up dialog with the partner avatar
     * (userAvatarUrl) and the user's own avatar, using an empty string when either is absent. The
     * session view model then records that the dialog was shown.
     */
    override fun onCoupleLevelUp(level: String) {
        if (!isCardVisible()) {
            return
        }
        try {
            val dialog = getCoupleLevelDialog()
            val partnerAvatar = userAvatarUrl ?: ""
            var selfAvatar = ""
            val selfInfo: PorosUserInfo? = AccountUtil.getUserInfo()
            if (selfInfo != null) {
                val url = selfInfo.avatar_url
                if (url != null) {
                    selfAvatar = url
                }
            }
            dialog.showLevelUp(partnerAvatar, selfAvatar, level)
            hostActivity!!.getSessionViewModel().onLevelDialogShown(targetUserId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Outside the try, so the couple info reload still runs if building or showing the dialog
        // threw.
        hostActivity!!.getSessionViewModel().refreshCoupleInfo(targetUserId)
    }

    /**
     * For a crony relation, the crony rank icon replaces the one bindRankInfo loaded, and the
     * relation labels are rank_name followed by each side's relation name. Otherwise the ordinary
     * rank icon is loaded and the crony views are hidden.
     */
    private fun bindCronyRank(cronyRank: MsgUserModel.CronyRankInfo?, rankInfo: MsgUserModel.RankInfo?) {
        if (cronyRank != null && cronyRank.is_crony_relation) {
            rankIconView?.loadRounded(cronyRank.rank_icon)
            kinRankIcon?.setVisible()
            otherRelationText?.setVisible()
            rankBadgeView?.setVisible()
            mineRelationText?.setVisible()
            kinRankIcon?.loadRounded(cronyRank.kin_rank_tag)
            rankBadgeView?.loadRounded(cronyRank.kin_rank_tag)
            otherRelationText?.text = "${cronyRank.rank_name}${cronyRank.relation_name_other}"
            mineRelationText?.text = "${cronyRank.rank_name}${cronyRank.relation_name_mine}"
        } else {
            rankIconView?.loadRounded(rankInfo?.rank_icon)
            kinRankIcon?.setGone()
            otherRelationText?.setGone()
            rankBadgeView?.setGone()
            mineRelationText?.setGone()
        }
    }

    /**
     * A linear scan comparing each member's user_id with the logged-in user's id. A null or empty
     * list gives false.
     */
    private fun isCurrentUserInTeam(members: List<MsgUserModel.Member>?): Boolean {
        if (members == null) return false
        for (m in members) {
            if (StringUtils.isEqual(AccountUtil.getUserIdOrEmpty(), m.user_id)) {
                return true
            }
        }
        return false
    }

    /**
     * The same scan as above, but it matches targetUserId.
     */
    private fun isTargetInTeam(members: List<MsgUserModel.Member>?): Boolean {
        if (members == null) return false
        for (m in members) {
            if (StringUtils.isEqual(targetUserId, m.user_id)) {
                return true
            }
        }
        return false
    }

    /**
     * If neither user is in the team, the timer is stopped and the banner, both status labels and
     * both buttons are cleared or hidden. Otherwise the two status labels are set separately for
     * the target and for the user.
     */
    private fun updateMicState(info: MsgUserModel.UserInfo) {
        if (!isTargetInTeam(teamMembers) &&
            !isCurrentUserInTeam(teamMembers).also { inChatRoom = it }
        ) {
            micTimerText!!.visibility = View.GONE
            cancelMicTimer()
            bannerText!!.visibility = View.GONE
            micStatusText!!.isSelected = false
            micStatusText!!.text = ""
            secondaryStatusText!!.text = ""
            secondaryStatusText!!.isSelected = false
            micButton!!.visibility = View.GONE
            joinButton!!.visibility = View.GONE
        } else {
            if (isTargetInTeam(teamMembers)) {
                secondaryStatusText!!.isSelected = true
                secondaryStatusText!!.text = ""
            } else {
                secondaryStatusText!!.isSelected = false
                secondaryStatusText!!.text = ""
                joinButton!!.visibility = View.GONE
            }
            if (isCurrentUserInTeam(teamMembers)) {
                // Being in the team marks the user as on mic, with this chat as the session room,
                // in the heartbeat tracking data. Leaving clears both.
                HeartBeatUtil.getVoskTrackData().setOnMic(true)
                HeartBeatUtil.getVoskTrackData().updateSessionRoomId(targetUserId)
                micStatusText!!.isSelected = true
                micStatusText!!.text = ""
                if (micStatusText!!.isEnabled) {
                    // The countdown starts only for cpStatus 3 or 5, and only while the voice end
                    // time is still ahead of the server timestamp.
                    if ((cpStatus == 3 || cpStatus == 5) && info.voice_end_time > info.server_timestamp) {
                        micTimerText!!.visibility = View.VISIBLE
                        // A first run creates the Timer and schedules the task with no delay and a
                        // 1000 ms period. If the countdown is already running, the task just gets
                        // the new info.
                        if (micTimer == null && micCardTask == null) {
                            micTimer = Timer()
                            val task =
                                CardRefreshTask().apply {
                                    setInfo(info)
                                }
                            micCardTask = task
                            micTimer!!.schedule(micCardTask, 0L, 1000L)
                        } else {
                            (micCardTask as CardRefreshTask?)!!.setInfo(info)
                        }
                    }
                }
            } else {
                HeartBeatUtil.getVoskTrackData().setOnMic(false)
                HeartBeatUtil.getVoskTrackData().updateSessionRoomId(null)
                micStatusText!!.isSelected = false
                micStatusText!!.text = ""
                micButton!!.visibility = View.GONE
            }
        }
    }

    /**
     * Cancels the task before the timer and nulls both, so the pair is always cleared together.
     */
    private fun cancelMicTimer() {
        if (micTimer != null) {
            micCardTask?.cancel()
            micCardTask = null
            micTimer?.cancel()
            micTimer = null
        }
    }

    /**
     * Returns if the host activity is destroyed or finishing. Otherwise it drops the tip below the
     * mic label.
     */
    private fun showTipPopup() {
        val activity = hostActivity
        if (!(activity != null && activity.isDestroyed)) {
            val current = hostActivity
            if (!(current != null && current.isFinishing)) {
                val popup = tipPopup!!
                val anchor = micStatusText
                // Example of the x offset: a 300 px popup, a 120 px anchor and 20dp at 60 px give
                // -300 + 120 + 60 = -120, which puts the popup's right edge 60 px past the
                // anchor's right edge. The width comes from the measure call in showMicTip.
                val offset = -tipPopup!!.contentView.measuredWidth
                popup.showAsDropDown(anchor, offset + micStatusText!!.width + ScreenUtils2.dpToPx(20.0f), 0)
            }
        }
    }

    /**
     * Fills the member slots from the target's photos, up to three. An empty list matches no
     * branch, so the slots are left as they were. Photos after the third are not shown.
     */
    fun updateAvatars() {
        if (!isCardVisible() || !showAvatars) return
        val photos = ShowPhotoManager.getUserPhotos(targetUserId) ?: return
        when {
            photos.size >= 3 -> {
                memberAvatar1?.setVisible()
                memberAvatar2?.setVisible()
                memberAvatar3?.setVisible()
                memberAvatar1?.loadWithPlaceholderAndRounded(photos[0], 0, DimensionUtils.dpToPxInt(6))
                memberAvatar2?.loadWithPlaceholderAndRounded(photos[1], 0, DimensionUtils.dpToPxInt(6))
                memberAvatar3?.loadWithPlaceholderAndRounded(photos[2], 0, DimensionUtils.dpToPxInt(6))
            }
            photos.size == 2 -> {
                memberAvatar1?.setVisible()
                memberAvatar2?.setVisible()
                memberAvatar3?.setGone()
                memberAvatar1?.loadWithPlaceholderAndRounded(photos[0], 0, DimensionUtils.dpToPxInt(6))
                memberAvatar2?.loadWithPlaceholderAndRounded(photos[1], 0, DimensionUtils.dpToPxInt(6))
            }
            photos.size == 1 -> {
                memberAvatar1?.setVisible()
                memberAvatar2?.setGone()
                memberAvatar3?.setGone()
                memberAvatar1?.loadWithPlaceholderAndRounded(photos[0], 0, DimensionUtils.dpToPxInt(6))
            }
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.ll_cp_expand) {
            // The toggle runs in a post. A maxLines of 1 expands to 3 lines with the collapse
            // label and up arrow, and any other value collapses back to 1 line.
            expandLayout!!.post {
                val maxLines = gameHintText!!.maxLines
                gameHintText!!.setMaxLines(if (maxLines == 1) 3 else 1)
                expandText!!.setText(
                    hostActivity!!.getString(
                        if (maxLines == 1) {
                            R.string.cp_cand_game_collapse
                        } else {
                            R.string.cp_cand_game_expand
                        },
                    ),
                )
                expandArrow?.setImageResource(
                    if (maxLines == 1) {
                        R.mipmap.ic_up_arrow
                    } else {
                        R.mipmap.ic_down_arrow
                    },
                )
            }
        } else if (view.id == R.id.tv_cp_level) {
            val dialog = getLovedUpLevelDialog()
            dialog.setUserId("")
            dialog.setRoomId(AccountUtil.getUserIdOrEmpty())
            dialog.showPopupWindow()
        } else if (view.id == R.id.tv_rank_next_level) {
            // On a blocked app version the rise action does nothing.
            if (AppVersionUtil.isVersionBlocked()) {
                return
            }
            onCpCardClick()
        }
    }

    /**
     * If the crony info asks for a relation binding, the bind relation dialog opens instead of the
     * couple flow. Otherwise the parameters go to the throttled open on CPViewModel.
     */
    private fun onCpCardClick() {
        val currentUserInfo = userInfo
        if (currentUserInfo?.crony_rank_info?.bind_relation == true) {
            getBindRelationDialog().showPopupWindow()
            return
        }
        val cpParams: CPViewModel.CpParamInfo =
            CPViewModel.createCpParamInfo(
                targetUserId,
                currentUserInfo?.avatar_url,
                userInfo?.nick_name,
                null,
                null,
                "",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            )
        cpViewModel?.openCpWithThrottle(dialogActivity, cpParams, null, "")
    }

    /**
     * Dismisses a recharge dialog that is already showing before setting the new source tag and
     * showing it again, so the tag applies to the new showing.
     */
    fun showCpCardPopup(sourceTag: String) {
        if (getRechargeCoinDialog().isShowing()) {
            getRechargeCoinDialog().dismiss()
        }
        getRechargeCoinDialog().setRechargeSourceTag(sourceTag)
        getRechargeCoinDialog().showPopupWindow()
    }

    /**
     * Lets callers force the game and city sections on or off. The outer layout hides only when
     * both are off.
     */
    fun setSectionVisibility(gameVisible: Boolean, cityVisible: Boolean) {
        gameHintText?.setVisibility(if (gameVisible) 0 else 8)
        expandLayout?.setVisibility(if (gameVisible) 0 else 8)
        gameDivider?.setVisibility(if (gameVisible) 0 else 8)
        cityDivider?.setVisibility(if (cityVisible) 0 else 8)
        cityInfoText?.setVisibility(if (cityVisible) 0 else 8)
        gameInfoLayout?.setVisibility(if (!cityVisible && !gameVisible) 8 else 0)
    }

    /**
     * Types 0 to 2 show the banner in defaultColor. Any other type hides the banner again right
     * after its text was set.
     */
    private fun showBanner(type: Int, text: String?) {
        bannerText?.visibility = View.VISIBLE
        bannerText?.text = text
        when (type) {
            0 -> bannerText!!.setTextColor(defaultColor)
            1 -> bannerText!!.setTextColor(defaultColor)
            2 -> bannerText!!.setTextColor(defaultColor)
            else -> bannerText!!.visibility = View.GONE
        }
    }

    /**
     * Opens the couple card purchase sheet for the given card options and room. Its listener ties
     * purchase outcomes back to the host session.
     */
    private fun showBuyCoupleCardDialog(
        firstOption: Boolean,
        secondOption: Boolean,
        roomId: String?,
        roomAnchor: String?,
        targetId: String?,
        extra: String?,
        cardCategory: String?,
    ) {
        val fragment = BuyCoupleCardDialogFragment.newInstance()
            .setSourceTag(sourceTag)
            .setCardInfo(firstOption, secondOption, roomId, roomAnchor, targetId, extra, cardCategory)
            .setOnBuyListener(
                object : BuyCoupleCardDialogFragment.OnBuyListener {
                    override fun onFailed(msg: String) {
                        ToastUtils.showShort(msg)
                    }

                    // After payment, couple info is reloaded unless the user is already on mic.
                    override fun onPaySuccess() {
                        if (!isSelfOnMic()) {
                            hostActivity!!.showLoading()
                            hostActivity!!.requestCpInfo()
                        }
                    }

                    override fun onBuyResult(success: Boolean, targetId: String, buyCoupleCardInfo: BuyCoupleCardInfo) {
                        // With an order id, an invite-couple custom message carrying that order
                        // and the card description is sent to the target in the session. Without
                        // one, the host shows couple tip 2.
                        if (!TextUtils.isEmpty(buyCoupleCardInfo.cp_order_id)) {
                            val message: JQIMMessage = buildCustomMessage(
                                "session",
                                InviteCoupleAttachment(
                                    buyCoupleCardInfo.cp_order_id,
                                    "",
                                    buyCoupleCardInfo.cp_card_desc,
                                    1,
                                    false,
                                ),
                                targetUserId,
                                null,
                                "",
                            )
                            hostActivity!!.sendMessage(message, false)
                        } else {
                            hostActivity!!.showCoupleTip(2, "")
                        }
                    }

                    override fun onCancel() {}

                    override fun onRefresh() {
                        if (!isSelfOnMic()) {
                            hostActivity!!.showLoading()
                            hostActivity!!.requestCpInfo()
                        }
                    }

                    // A balance shortfall opens the recharge dialog tagged with the position the
                    // sheet reports.
                    override fun onNeedRecharge(position: String) {
                        showCpCardPopup(position)
                    }

                    override fun onDismiss() {}
                },
            )
        val activity: FragmentActivity? = hostActivity
        fragment.show(activity!!.supportFragmentManager, BuyCoupleCardDialogFragment::class.java.name)
        EventReporter.reportSimpleEvent("p2p_page_window")
    }

    /**
     * Keeps the video token for later use and shows the banner for this status type.
     */
    override fun onTeamStatusChanged(teamImId: String, text: String?, type: Int, imVideoToken: String) {
        this.imVideoToken = imVideoToken
        showBanner(type, text)
    }

    override fun onCardAttached() {}

    override fun currentCpStatus(): Int {
        return cpStatus
    }

    override fun currentTeamId(): String? {
        return teamId
    }

    override fun bindSession(sessionId: String, anchorId: String?) {
        targetUserId = sessionId
        roomAnchorId = anchorId
    }

    /**
     * Stops the voice countdown and disposes the countdown helper's binding.
     */
    override fun release() {
        cancelMicTimer()
        getCpHelper().dispose()
    }

    /**
     * Being in the team counts as being on mic.
     */
    override fun isSelfOnMic(): Boolean {
        return isCurrentUserInTeam(teamMembers)
    }

    override fun onCardPaused() {}

    override fun onCardResumed() {}

    /**
     * Disposes the countdown binding and clears cpLoaded, so the next loadCpData rebinds.
     */
    override fun resetCpData() {
        getCpHelper().dispose()
        cpLoaded = false
        teamTipText?.setGone()
    }

    override fun setShowTipOnInit(show: Boolean) {
        pendingTip = show
    }

    override fun updateRoomAnchor(anchorId: String?) {
        roomAnchorId = anchorId
    }

    /**
     * Shows the mic tip only when the host is alive, the base config is not chat-free, and the
     * user is not already on mic (micStatusText is unselected). The popup is built once and
     * reused.
     */
    override fun showMicTip() {
        val activity = hostActivity!!
        if (!activity.isFinishing && !hostActivity!!.isDestroyed) {
            val config: AppBaseConfigBean? = AppConfigManager.getBaseConfig()
            if (!(config != null && config.chatFree)) {
                if (!micStatusText!!.isSelected) {
                    if (tipPopup == null) {
                        val contentView = LayoutInflater.from(hostActivity).inflate(2131559933, null)
                        val popup = PopupWindow(contentView, -2, -2, true)
                        tipPopup = popup
                        popup.isOutsideTouchable = false
                        tipPopup!!.isFocusable = false
                        tipPopup!!.contentView = contentView
                        // Measuring with 0,0 (UNSPECIFIED) gives the content a measured width
                        // before it is shown, which showTipPopup needs for its offset.
                        tipPopup!!.contentView.measure(0, 0)
                        val arrowView: View = contentView.findViewById<ImageView>(2131364482)
                        val tipView = contentView.findViewById<View>(2131364660)
                        arrowView.setBackgroundResource(2131690866)
                        // Tapping the tip starts voice chat and closes the popup.
                        tipView!!.setClickListener {
                            hostActivity!!.startVoiceChat(false, true)
                            tipPopup!!.dismiss()
                        }
                    }
                    // The popup is shown after 500 ms on the main handler. showTipPopup checks the
                    // host's state again at that point.
                    ThreadUtils.getMainHandler().postDelayed({ showTipPopup() }, 500L)
                }
            }
        }
    }

    override fun onBuyCoupleCard(
        firstOption: Boolean,
        secondOption: Boolean,
        roomId: String,
        roomAnchor: String,
        targetId: String,
        extra: String?,
        cardCategory: String,
    ) {
        val activity = hostActivity!!
        // Without the permission, and when not already in the team, an explanatory dialog comes
        // first. Confirming requests the permission, whose result is ignored. Cancelling opens the
        // purchase sheet anyway. With the permission, the sheet opens directly.
        if (!PermissionRequester.hasPermission(activity) && !isCurrentUserInTeam(teamMembers)) {
            val map = HashMap<String, String?>()
            map["user_id"] = AccountUtil.getUserIdOrEmpty()
            map["female_guest_id"] = targetUserId
            map["type"] = "cp_card"
            EventReporter.reportEvent("p_float_show", map)
            val builder = CommonDialog.Builder(dialogActivity)
            builder.setTitle(hostActivity!!.getString(2131886739))
            builder.setTopImage(2131691013)
            builder.setContent(hostActivity!!.getString(2131886738))
            builder.setButtonText(hostActivity!!.getString(2131886733))
            builder.setOnConfirm {
                PermissionRequester.requestPermission(hostActivity!!, SwitchListener())
                val openMap = HashMap<String, String?>()
                openMap["user_id"] = AccountUtil.getUserIdOrEmpty()
                openMap["female_guest_id"] = targetUserId
                openMap["type"] = "cp_card"
                EventReporter.reportEvent("b_float_open", openMap)
            }
            builder.setOnCancel {
                showBuyCoupleCardDialog(firstOption, secondOption, roomId, roomAnchor, targetId, extra, cardCategory)
                val cancelMap = HashMap<String, String?>()
                cancelMap["female_guest_id"] = targetUserId
                cancelMap["user_id"] = AccountUtil.getUserIdOrEmpty()
                cancelMap["type"] = "cp_card"
                EventReporter.reportEvent("b_float_cancel", cancelMap)
            }
            builder.build().showPopupWindow()
        } else {
            showBuyCoupleCardDialog(firstOption, secondOption, roomId, roomAnchor, targetId, extra, cardCategory)
            val map = HashMap<String, String?>()
            map["user_id"] = AccountUtil.getUserIdOrEmpty()
            map["female_guest_id"] = targetUserId
            map["type"] = "cp_card"
            EventReporter.reportEvent("p_float_show_success", map)
        }
    }

    /**
     * Does nothing while the card is hidden. It updates the rank icon, name and one-decimal score
     * from the pushed level, then reports an exposure event with the level's name, rank and score.
     */
    override fun onLevelChange(level: LevelChangeAttachment) {
        if (!isCardVisible()) {
            return
        }
        rankIconView!!.loadWithPlaceholderAndRounded(level.rank_icon)
        rankNameText!!.text = level.name
        try {
            cpScoreText!!.text = "" + parseScore(level.cp_score)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val map = HashMap<String, String?>()
        map["user_id"] = AccountUtil.getUserIdOrEmpty()
        map["female_guest_id"] = targetUserId
        map["event_time"] = System.currentTimeMillis().toString()
        map[""] = level.name
        map["level"] = level.rank
        map["intimacy"] = level.cp_score
        EventReporter.reportEvent("b_exposure_popup_low_level_cp", map)
    }

    /**
     * Applies a pushed intimacy score with the same truncation as parseScore. It does nothing
     * while the card is hidden or before the score view exists.
     */
    override fun onScoreChange(attachment: ScoreChangeAttachment) {
        if (!isCardVisible()) {
            return
        }
        val score = attachment.score
        val view = cpScoreText
        if (view != null) {
            view.text = "" + parseScore(score!!)
        }
    }

    /**
     * The entry point for fresh couple info. If show_couple is off, the container is hidden and
     * the method returns. Otherwise the views are built if needed, team state is copied, and the
     * bind helpers run.
     */
    override fun bindCpInfo(cpInfo: MsgUserModel.UserInfo) {
        userInfo = cpInfo
        if (!cpInfo.isShow_couple) {
            if (cardView != null) {
                cardContainer!!.visibility = View.GONE
            }
            return
        }
        if (cardView == null) {
            initViews()
        }
        cardView?.visibility = View.VISIBLE
        if (cpInfo.isChat_free) {
            micStatusText?.visibility = View.GONE
            secondaryStatusText?.visibility = View.GONE
        } else {
            micStatusText?.visibility = View.VISIBLE
            secondaryStatusText?.visibility = View.VISIBLE
        }
        val teamInfo = cpInfo.team_info
        // Without team info, all the team fields are cleared, so the membership checks below treat
        // both users as out of the team.
        if (teamInfo != null) {
            teamMembers = cpInfo.team_info.member_group
            isLeader = StringUtils.isEqual(AccountUtil.getUserIdOrEmpty(), cpInfo.team_info.leader_id)
            teamImId = cpInfo.team_info.team_im_id
            imVideoToken = cpInfo.im_video_token
            teamId = cpInfo.team_info.team_id
        } else {
            teamMembers = null
            teamImId = null
            teamId = null
            imVideoToken = null
        }
        avatarUrl = cpInfo.avatar_url
        nickName = cpInfo.nick_name
        if (isTargetInTeam(teamMembers) && !isCurrentUserInTeam(teamMembers)) {
            bindSession(targetUserId!!, roomAnchorId)
        }
        // When both users are in the team, the status banner is hidden.
        if (isTargetInTeam(teamMembers) && isCurrentUserInTeam(teamMembers)) {
            bannerText?.visibility = View.GONE
        }
        userAvatarUrl = cpInfo.avatar_url
        userAvatarView?.loadAdaptive(AccountUtil.getUserInfo()?.avatar_url)
        val selfInfo: PorosUserInfo? = AccountUtil.getUserInfo()
        if (selfInfo != null) {
            val selfFrame: AvatarFrameInfo? = selfInfo.avatarFrameInfo
            if (selfFrame != null) {
                avatarFrameView?.setVisible()
                avatarFrameView?.showAvatarFrame(selfFrame, "")
            }
        }
        partnerAvatarView?.loadAdaptive(ShowPhotoManager.resolveAvatar(showAvatars, targetUserId, cpInfo.avatar_url))
        val partnerFrame: AvatarFrameInfo? = cpInfo.avatar_frame_details
        if (partnerFrame != null) {
            partnerFrameView?.setVisible()
            partnerFrameView?.showAvatarFrame(partnerFrame, "")
        }
        // cpStatus has to be set before updateMicState, which reads it to decide whether to start
        // the countdown.
        cpStatus = cpInfo.cp_status
        DebugLogger.log("cpInfo.getCp_status()    " + cpInfo.cp_status)
        micStatusText?.tag = Integer.valueOf(cpInfo.cp_status)
        bindCommonInfo(cpInfo)
        // Rank binding runs before crony binding because both load rankIconView, and the crony
        // icon should win when a relation exists.
        bindRankInfo(cpInfo.rank_info)
        bindCronyRank(cpInfo.crony_rank_info, cpInfo.rank_info)
        updateMicState(cpInfo)
        if (cpInfo.raise_group_info != null) {
            val activity = hostActivity
            // Raise-group info loads only when the payload carries it and the host enables that
            // feature.
            if (activity != null && activity.isRaiseGroupEnabled()) {
                hostActivity!!.getSessionViewModel().loadRaiseGroupInfo(targetUserId)
            }
        }
        updateAvatars()
        updateTipText(cpInfo.h5User, cpInfo.miniUser)
        // Saves the target's nickname and avatar to the local repository after binding.
        TorreRioRepository.saveUser(targetUserId, cpInfo.nick_name, cpInfo.avatar_url)
    }
}
