/*
 * Keeps eight seat records and a two-row grid of matching seat views in step, and shows or hides
 * the room's game controls according to a game status string. bindTeamInfo copies the server's
 * seat users into seatDataList through updateSeats, then renders the seats either as an outside
 * viewer or as an in-room player. The game message handlers read the current status from
 * WisTeamState, then call setProgramState, which first hides every game control and then reveals
 * the ones that status needs. uidMicIdMap, rebuilt on each refreshSeatsByStatus, routes volume
 * updates to seats, and the end-speak button's tag (0 or 1) records which mode it is in.
 */
package com.lannevel.porostwo.business.family.spy.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewWisRootBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.spy.FenreDorNoticeView
import com.lannevel.porostwo.business.family.spy.bean.WISGameMicUser
import com.lannevel.porostwo.business.family.spy.bean.WISMsgGameStart
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartGameEnd
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartSpeak
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartVote
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartVoteEnd
import com.lannevel.porostwo.business.family.spy.bean.WISSpeakUser
import com.lannevel.porostwo.business.family.spy.bean.WISTeamInfo
import com.lannevel.porostwo.business.family.spy.dialog.FenreDorBeginDialog
import com.lannevel.porostwo.business.family.spy.dialog.FenreDorResultDialog
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import familyroom.FamilyLantaRenHolder
import family.wis.team.WisTeamState

/**
 * 谁是卧底游戏房间 — 麦位根视图容器。
 *
 * 管理麦位的数据和子 View 绑定，并根据游戏状态切换根视图上各控件的显示。
 */
class WISSeatRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 麦位点击回调：首参麦位用户数据，次参麦位编号，三参宿主 Context。
     */
    var onSeatClickListener: ((WISGameMicUser, Int, Context) -> Unit)? = null

    /**
     * 准备就绪按钮点击回调。
     */
    var onReadyStateStartClickListener: (() -> Unit)? = null

    /**
     * 游戏结果弹窗。
     */
    var fenreDorResultDialog: FenreDorResultDialog? = null

    /**
     * 游戏开始播报弹窗。
     */
    var fenreDorBeginDialog: FenreDorBeginDialog? = null

    /**
     * "结束发言"按钮点击回调，参数：目前是否处于"结束发言"模式、是否锁定状态。
     */
    var onEndSpeakClickListener: ((Boolean, Boolean) -> Unit)? = null

    // ─── 内部状态 ────────────────────────────────────────────────
    private val viewBindingLazy = lazy { ViewWisRootBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * The first access, in init, inflates the layout and attaches it to this view, so every later
     * viewBinding use sees the same inflated children.
     */
    private val viewBinding get() = viewBindingLazy.value

    /**
     * Stays null until bindTeamInfo runs, so the seat views built during init receive null room
     * and session ids.
     */
    private var imRoomId: String? = null
    private var sessionId: String? = null
    /**
     * Read only in refreshSeatsByStatus, where it selects the IM type used to pick each seat's
     * volume uid.
     */
    private var voiceEnabled: Boolean = false

    /**
     * Holds mic ids 1 to 8 at indices 0 to 7, so a seat's index is always mic_id - 1. It must be
     * declared above init because createSeatViews iterates it during construction.
     */
    val seatDataList = (0..7).map {
        WISGameMicUser(it + 1).also { user -> user.isSeatEmpty = true }
    }
    /**
     * Maps a seat's volume uid to its mic_id. It is filled only by refreshSeatsByStatus, so
     * volumes are dropped until that has run once.
     */
    private val uidMicIdMap = HashMap<String, Int>()

    init {
        // Must run before anything calls getSeatView, because getSeatView finds seats by child
        // index in the two row layouts.
        createSeatViews()

        viewBinding.wisReadyStateButton.setDebouncedClick() {
            onReadyStateStartClickListener?.invoke()
        }
        viewBinding.wisEndSpeakButton.setDebouncedClick() {
            // The first argument is true only when the tag was set to 1 by updateSpeakCountdown;
            // an unset (null) or 0 tag passes false.
            onEndSpeakClickListener?.invoke(
                viewBinding.wisEndSpeakButton.tag == 1,
                viewBinding.wisEndSpeakButton.getLockState()
            )
        }

        // Starts in the readying layout: ready button visible, tall divider, and a role-specific
        // ready button if a role is already known.
        setProgramState("readying")
    }

    // ════════════════════════════════════════════════════════════════════════
    //  公开 API
    // ════════════════════════════════════════════════════════════════════════

    /**
     * 用房间数据完成麦位初始化。
     *
     * @param data      房间数据
     * @param voice     是否开启语音（决定语音音量对应的 IMType）
     * @param sessId    传给各麦位视图的会话 ID
     * @param roomId    IM 房间 ID
     */
    fun bindTeamInfo(data: WISTeamInfo, voice: Boolean?, sessId: String?, roomId: String?) {
        imRoomId = roomId
        sessionId = sessId
        voiceEnabled = voice ?: false

        // A missing room info counts as not in the room and takes the viewer path.
        val isInRoom = FamilyLantaRenHolder.getRoomInfo()?.is_in_this_room == true

        if (!isInRoom) {
            applyInitOutRoomTeamInfo(data)
        } else {
            // The program state is set before showing the speaker, because hideGameViews inside
            // setProgramState would otherwise hide the end-speak button that updateSpeakingState
            // may reveal.
            setProgramState(data.game_status)
            applyInitInRoomTeamInfo(data)
            updateSpeakingState(data)
        }
    }

    fun refreshGameStatus() {
        val data = WisTeamState.teamInfoValue
        // With a null team info the status is the empty string, which every seat still receives,
        // and seat data is kept because isOutRoom is false.
        refreshSeatsByStatus(data?.game_status.orEmpty(), false)
    }

    /**
     * 刷新各麦位音量动画。
     */
    fun updateVoiceVolumes(volumeData: Map<String, Int>) {
        // Uids missing from the map and mic id 0 are skipped. For example {"u5": 40} with u5
        // mapped to 3 animates seat 3 with volume 40.
        volumeData.forEach { (uid, volume) ->
            val micId = uidMicIdMap[uid] ?: return@forEach
            if (micId != 0) {
                getSeatView(micId).setVoiceAnim(volume)
            }
        }
    }

    /**
     * 刷新投票视图；当前用户在麦上但尚未投票时不刷新。
     */
    fun updateVotes(micVotesList: Map<Int, List<Int>>) {
        // A user not on a mic always gets the refresh, while an on-mic user sees votes only after
        // their own vote is recorded.
        if (WisTeamState.currentMicUserValue != null) {
            val hasVoted = WisTeamState.currentMicUserValue?.voted ?: false
            if (!hasVoted) return
        }
        for (user in seatDataList) {
            if (!user.isSeatEmpty) {
                val seatView = getSeatView(user.mic_id)
                seatView.refreshButtons()
                seatView.renderVotesFromMap(micVotesList)
            }
        }
    }

    /**
     * 刷新投票倒计时。
     */
    fun updateVoteCountdown(count: Int) {
        // The text changes only while the countdown layout is visible, which setProgramState
        // allows only in the voting state.
        if (viewBinding.wisVoteCountdownLayout.visibility == View.VISIBLE) {
            viewBinding.wisVoteCountdown.text = context.getString(R.string.wis_seconds_desc, count)
        }
    }

    /**
     * 刷新发言倒计时。
     *
     * @param count     当前剩余秒数
     * @param totalTime 本次发言时长总秒数（已发言满 10 秒后才允许手动结束）
     */
    fun updateSpeakCountdown(count: Int, totalTime: Int) {
        if (viewBinding.wisSpeakCountdown.visibility == View.VISIBLE) {
            viewBinding.wisSpeakCountdown.text = context.getString(R.string.wis_seconds_desc, count)
        }
        // For totalTime 60, count 50 means 10 seconds elapsed, so the button switches to end mode
        // (tag 1). At count 55 nothing changes, and count 0 hides it and resets the tag.
        // Visibility itself is set by showSpeakUser.
        if (count == 0) {
            viewBinding.wisEndSpeakButton.tag = 0
            viewBinding.wisEndSpeakButton.visibility = View.GONE
        } else if (totalTime - count >= 10) {
            viewBinding.wisEndSpeakButton.tag = 1
            viewBinding.wisEndSpeakButton.setBackgroundResource(R.drawable.wis_end_speak_button_bg)
        }
    }

    /**
     * 游戏开始。
     */
    fun onGameStart(detail: WISMsgGameStart, keyWord: String?) {
        // WisTeamState must already hold the new status, since the controls are chosen from it and
        // not from detail.
        setProgramState(WisTeamState.teamInfoValue?.game_status)
        showGameBeginDialog(keyWord, detail)
        // Unlike refreshKeyword, this shows the keyword text for any role whenever a keyword is
        // passed.
        keyWord?.let { showKeywordText(it) }
    }

    /**
     * 游戏结束。
     */
    fun onGameEnd(end: WISMsgStartGameEnd) {
        setProgramState(WisTeamState.teamInfoValue?.game_status)
        // Vote marks are cleared on every occupied seat before the result is shown.
        for (user in seatDataList) {
            if (!user.isSeatEmpty) {
                getSeatView(user.mic_id).clearVotedUsers()
            }
        }
        // A game_result of 3 gives only a short toast; any other value fills and opens the result
        // dialog.
        if (end.game_result != 3) {
            showResultDialog(end)
        } else {
            ToastUtils.showShort("游戏结束")
        }
    }

    /**
     * 开始发言。
     */
    fun onStartSpeak(startSpeak: WISMsgStartSpeak) {
        // showSpeakUser runs after setProgramState so the end-speak button it may reveal for the
        // current speaker is not hidden again.
        setProgramState(WisTeamState.teamInfoValue?.game_status)
        startSpeak.speak_user?.let { showSpeakUser(it) }

        val info = WisTeamState.teamInfoValue
        info?.let { showPlayerCount(it.civilian_count, it.spy_count) }

        for (user in seatDataList) {
            if (!user.isSeatEmpty) {
                getSeatView(user.mic_id).updateNickName()
            }
        }

        startSpeak.speak_user?.let {
            // The describe notice appears only when the speaker's round_status is 1.
            if (it.round_status == 1) {
                viewBinding.wisGameNotice.showNotice(
                    FenreDorNoticeView.ViewMode.START_DESCRIBE, "", null, startSpeak
                )
            }
        }
    }

    /**
     * 开始投票。
     */
    fun onStartVote(startVote: WISMsgStartVote) {
        setProgramState(WisTeamState.teamInfoValue?.game_status)
        // Rebinds every seat with the voting status and rebuilds uidMicIdMap, keeping existing
        // seat data.
        refreshSeatsByStatus(WisTeamState.teamInfoValue?.game_status.orEmpty(), false)
        viewBinding.wisGameNotice.showNotice(
            FenreDorNoticeView.ViewMode.STAR_VOTE
        )
        // These two texts are not covered by hideGameViews, so each leaving path hides them
        // itself.
        viewBinding.wisSpeakIndexText.visibility = View.GONE
        viewBinding.wisPlayerCountText.visibility = View.GONE
    }

    /**
     * 投票结束。
     */
    fun onVoteEnd(end: WISMsgStartVoteEnd) {
        // Hides the vote countdown directly, without calling setProgramState, so the other
        // controls keep their current visibility.
        viewBinding.wisVoteCountdownLayout.visibility = View.GONE
        viewBinding.wisVoteCountdownImage.visibility = View.GONE

        for (user in seatDataList) {
            if (!user.isSeatEmpty) {
                val seat = getSeatView(user.mic_id)
                seat.clearVotedUsers()
                seat.refreshButtons()
            }
        }

        when {
            // The toast appears only when the unvoted round count is exactly 2.
            end.unvote_round_count == 2 -> {
                ToastUtils.showShort("已连续2轮未投票，如下轮再无投票，将自动结束游戏")
            }
        }

        // The result notice needs both a vote_result other than 2 and at least one entry in
        // out_users.
        if (end.vote_result != 2 && !end.out_users.isNullOrEmpty()) {
            viewBinding.wisGameNotice.showNotice(
                FenreDorNoticeView.ViewMode.VOTE_RESULT, "", end
            )
        }
    }

    /**
     * 回到准备状态，清空所有麦位数据。
     */
    fun resetToReadying() {
        setProgramState("readying")
        // Passing true empties every seat record before rebinding, and it also clears uidMicIdMap.
        refreshSeatsByStatus("readying", true)
        // The ready button ends up hidden here, even though setProgramState("readying") has just
        // shown it.
        viewBinding.wisReadyStateButton.visibility = View.GONE
        viewBinding.wisSpeakIndexText.visibility = View.GONE
        viewBinding.wisPlayerCountText.visibility = View.GONE
    }

    /** 获取指定 mic_id 的子 View */
    fun getSeatView(micId: Int): WISSeatView {
        // Mic 1 to 4 map to row one at indices 0 to 3, and mic 5 to 8 map to row two at indices 0
        // to 3; mic 6, for example, is row two at index 1. Ids outside 1 to 8 make the get call
        // throw IndexOutOfBoundsException.
        val isFirstLine = micId - 1 < 4
        val parent: ViewGroup = if (isFirstLine) viewBinding.wisSeatLine1 else viewBinding.wisSeatLine2
        val index = if (isFirstLine) micId - 1 else micId - 1 - 4
        return parent[index] as WISSeatView
    }

    // ════════════════════════════════════════════════════════════════════════
    //  内部方法
    // ════════════════════════════════════════════════════════════════════════

    /** 刷新麦位视图，isOutRoom 为 true 时先清空麦位数据 */
    private fun refreshSeatsByStatus(status: String?, isOutRoom: Boolean) {
        // Cleared first so uids from a previous binding cannot route volume to a seat that has
        // since changed user.
        uidMicIdMap.clear()
        seatDataList.forEach { user ->
            if (isOutRoom) user.markSeatEmpty()
            val seat = getSeatView(user.mic_id)
            seat.imRoomId = imRoomId
            seat.bindSeat(status ?: "", user, sessionId)
            // A null uid leaves that seat out of the map, so volumes for it are ignored.
            val volumeUid = user.getVolumeUid(AvKitManager.resolveImType(9, voiceEnabled).value)
            if (volumeUid != null) uidMicIdMap[volumeUid] = user.mic_id
        }
    }

    /** 初始化麦位视图（动态添加子 View） */
    private fun createSeatViews() {
        seatDataList.forEachIndexed { index, user ->
            val seat = WISSeatView(context)
            // Zero width, a height of -1 (MATCH_PARENT) and weight 1 make the four seats of each
            // row share its width equally.
            seat.layoutParams = LinearLayout.LayoutParams(0, -1, 1f)
            seat.imRoomId = imRoomId
            seat.bindSeat("", user, sessionId)
            seat.onSeatClickListener = { clickedUser, micId ->
                onSeatClickListener?.invoke(clickedUser, micId, context)
            }
            val parent = if (index < 4) viewBinding.wisSeatLine1 else viewBinding.wisSeatLine2
            parent.addView(seat)
        }
    }

    /** 根据游戏状态更新根视图整体控件显示 */
    private fun setProgramState(gameStatus: String?) {
        // Each state starts from all controls hidden; a null or unknown status leaves them all
        // hidden and keeps the current divider height.
        hideGameViews()
        when (gameStatus) {
            "readying" -> {
                viewBinding.wisReadyStateButton.visibility = View.VISIBLE
                setSeatDividerViewHeight(true)
                updateReadyButton()
            }
            "speaking" -> {
                setSeatDividerViewHeight(false)
                refreshKeyword()
                viewBinding.wisSpeakCountdown.visibility = View.VISIBLE
                viewBinding.wisSpeakCountdownImage.visibility = View.VISIBLE
            }
            "voting" -> {
                setSeatDividerViewHeight(false)
                viewBinding.wisVoteCountdownLayout.visibility = View.VISIBLE
                viewBinding.wisVoteCountdownImage.visibility = View.VISIBLE
            }
            "game" -> setSeatDividerViewHeight(false)
            "over" -> setSeatDividerViewHeight(true)
        }
    }

    private fun setSeatDividerViewHeight(isReady: Boolean) {
        viewBinding.wisSeatDividerView.layoutParams?.let {
            // Readying and over use a 17dp divider with 174dp seats; the speaking, voting and game
            // states use 55dp with 157dp.
            it.height = DensityUtils.dpToPxInt(if (isReady) 17 else 55)
        }
        viewBinding.wisSeatLayout.layoutParams?.let {
            it.height = DensityUtils.dpToPxInt(if (isReady) 174 else 157)
        }
    }

    private fun refreshKeyword() {
        // Only roles 1 and 2 show the keyword, and a null keyword becomes an empty string.
        if (WisTeamState.micRoleValue == 1 || WisTeamState.micRoleValue == 2) {
            val keyword = WisTeamState.currentMicUserValue?.keyword.orEmpty()
            showKeywordText(keyword)
        } else {
            viewBinding.wisKeywordView.visibility = View.GONE
        }
    }

    private fun showKeywordText(keyword: String) {
        val hint = context.getString(R.string.wis_keyword_desc, keyword)
        val span = SpannableStringBuilder(hint)
        // The colour covers the last keyword.length characters of the formatted hint, so the
        // keyword must be the final part of that string.
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#FEE818")),
            hint.length - keyword.length,
            hint.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        viewBinding.wisKeywordView.text = span
        viewBinding.wisKeywordView.visibility = View.VISIBLE
    }

    private fun showSpeakUser(currentUser: WISSpeakUser) {
        val detail = currentUser.mic_id.toString()
        val ifSelf = AccountUtil.getUserIdOrEmpty() == currentUser.user_id
        val showText = if (ifSelf) {
            context.getString(R.string.wis_speak_index_self)
        } else {
            context.getString(R.string.wis_speak_index_desc, detail)
        }
        val span = SpannableStringBuilder(showText)
        // Colours the first character for the current user's own text; otherwise it colours
        // detail.length + 3 characters, for example 4 for mic 5.
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#FEE818")),
            0,
            if (ifSelf) 1 else detail.length + 3,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Each new speaker puts the button back in halt mode (tag 0, halt background), visible
        // only when the current user is the speaker.
        viewBinding.wisEndSpeakButton.tag = 0
        viewBinding.wisEndSpeakButton.setBackgroundResource(R.drawable.wis_halt_speak_button_bg)
        viewBinding.wisEndSpeakButton.visibility = if (ifSelf) View.VISIBLE else View.GONE
        viewBinding.wisSpeakIndexText.text = span
        viewBinding.wisSpeakIndexText.visibility = View.VISIBLE
    }

    private fun showPlayerCount(civilian: Int, spy: Int) {
        viewBinding.wisPlayerCountText.text = context.getString(R.string.wis_player_count_desc, civilian, spy)
        viewBinding.wisPlayerCountText.visibility = View.VISIBLE
    }

    /**
     * Resets both the mode tag and the lock, so the next speaker starts from an unlocked halt-mode
     * button.
     */
    fun hideEndSpeakButton() {
        viewBinding.wisEndSpeakButton.visibility = View.GONE
        viewBinding.wisEndSpeakButton.tag = 0
        viewBinding.wisEndSpeakButton.unlock()
    }

    fun resetEndSpeakButton() {
        viewBinding.wisEndSpeakButton.lock()
    }

    fun unlockEndSpeakButton() {
        viewBinding.wisEndSpeakButton.unlock()
    }

    private fun updateReadyButton() {
        val iconRes: Int
        val textRes: Int
        // Roles other than 1, 2 and 3 return early and leave the button's previous background and
        // text in place.
        when (WisTeamState.micRoleValue) {
            1 -> {
                iconRes = R.drawable.wis_ready_button_undercover_bg
                textRes = R.string.wis_ready_button_undercover_desc
            }
            2 -> {
                iconRes = R.drawable.wis_ready_button_civilian_bg
                textRes = R.string.wis_ready_button_civilian_desc
            }
            3 -> {
                iconRes = R.drawable.wis_ready_button_general_bg
                textRes = R.string.wis_ready_button_general_desc
            }
            else -> return
        }
        viewBinding.wisReadyStateButton.setBackgroundResource(iconRes)
        viewBinding.wisReadyStateButton.setText(textRes)
    }

    fun showGameBeginDialog(key: String?, detail: WISMsgGameStart?) {
        // One dialog instance is created on demand and reused for later games.
        if (fenreDorBeginDialog == null) {
            fenreDorBeginDialog = FenreDorBeginDialog(context)
        }
        fenreDorBeginDialog?.showRoleCounts(
            detail?.game_info?.civilian_count.toString(),
            detail?.game_info?.spy_count.toString(),
            object : FenreDorBeginDialog.OnFinishListener {
                // When the begin dialog finishes, only role 2 gets the keyword notice.
                override fun onFinish() {
                    if (WisTeamState.micRoleValue == 2) {
                        viewBinding.wisGameNotice.showNotice(
                            FenreDorNoticeView.ViewMode.USER_KEY, key
                        )
                    }
                }
            }
        )
        // The counts are refreshed on every call, but the popup is opened only if it is not
        // already showing.
        if (fenreDorBeginDialog?.isShowing == false) {
            fenreDorBeginDialog?.showPopupWindow()
        }
    }

    private fun showResultDialog(end: WISMsgStartGameEnd) {
        if (fenreDorResultDialog == null) {
            fenreDorResultDialog = FenreDorResultDialog(context)
        }
        fenreDorResultDialog?.showResult(end)
        if (fenreDorResultDialog?.isShowing == false) {
            fenreDorResultDialog?.showPopupWindow()
        }
    }

    private fun applyInitInRoomTeamInfo(data: WISTeamInfo) {
        // Seat records are filled before binding so the seat views render the new users.
        updateSeats(data.game_mic_users)
        refreshSeatsByStatus(data.game_status, false)
    }

    private fun applyInitOutRoomTeamInfo(data: WISTeamInfo) {
        hideGameViews()
        setSeatDividerViewHeight(true)
        updateSeats(data.game_mic_users)
        // Viewer seats are rendered with setDataOnOutUser instead of bindSeat, and uidMicIdMap is
        // not rebuilt on this path.
        for (user in seatDataList) {
            val seat = getSeatView(user.mic_id)
            seat.imRoomId = imRoomId
            seat.setDataOnOutUser(user)
        }
    }

    private fun updateSeats(seats: List<WISGameMicUser>?) {
        // Every seat is emptied first, so seats missing from the incoming list end up empty.
        // Entries whose mic_id falls outside 1 to 8 are ignored.
        seatDataList.forEach { it.markSeatEmpty() }
        seats?.forEach { seat ->
            val index = seat.mic_id - 1
            if (index in seatDataList.indices) {
                seatDataList[index].copy(seat)
            }
        }
    }

    private fun updateSpeakingState(data: WISTeamInfo) {
        // Requires the speaking status and a speaker mic_id above 0; the mic_id check also
        // guarantees speak_user is non-null for the !! below.
        val showingIndex = "speaking" == data.game_status
                && (data.speak_user?.mic_id ?: 0) > 0
        if (showingIndex) {
            showSpeakUser(data.speak_user!!)
            showPlayerCount(data.civilian_count, data.spy_count)
        }
        // Set explicitly in both directions because hideGameViews does not touch these two texts.
        viewBinding.wisSpeakIndexText.visibility = if (showingIndex) View.VISIBLE else View.GONE
        viewBinding.wisPlayerCountText.visibility = if (showingIndex) View.VISIBLE else View.GONE
    }

    /**
     * Covers only the per-state controls; the speak index and player count texts are managed by
     * their own callers.
     */
    private fun hideGameViews() {
        viewBinding.wisEndSpeakButton.visibility = View.GONE
        viewBinding.wisVoteCountdownLayout.visibility = View.GONE
        viewBinding.wisVoteCountdownImage.visibility = View.GONE
        viewBinding.wisKeywordView.visibility = View.GONE
        viewBinding.wisSpeakCountdown.visibility = View.GONE
        viewBinding.wisSpeakCountdownImage.visibility = View.GONE
        viewBinding.wisReadyStateButton.visibility = View.GONE
    }
}
