/*
 * Shows one family chat channel room: a five-column grid of on-mic game members, a horizontal row
 * of other on-mic users, a message list and a box-synthesis panel with progress, speed label,
 * animations and a countdown. Callers push data in with setData, then keep it current through
 * renderBox, updateTalkStatus, updateVoiceAnim, removeMember and updateMicClose. setData stores
 * mRoomInfo first, because the box fetch, the dialogs and the analytics calls all read the team id
 * and membership from it. The last rendered box is held in boxInfo and boxStatus, and clicks on
 * the box icon use them to choose a dialog. Hiding or detaching the view calls reset, which clears
 * messages, timers, pending callbacks and dialogs.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.chat

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventReporter as Analytics
import app.config2.UrlConfig
import app.endpoints.ApiEndpoints
import app.media.utils.AppUtils.buildMp3Url
import com.lannevel.base.ext.lazyNone
import app.http.ApiClient
import app.net.request.getWithToken
import app.chat.message.buildCustomMessage
import com.lannevel.poros.R
import schedulers.SchedulerProvider
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.bean.FamilyChatChannelUserStatusBean
import com.lannevel.im.kit.custom.FamilySystemNoticeAttach
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.McFamilyChatChannelRoomBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.protwo.business.family.view.FamilyGameChannelOtherMemberView
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.bean.FamilyChatChannelBoxInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.dialog.FamilySpeakingBoxDialog
import com.lannevel.porostwo.business.family.dialog.FamilySpeakingBoxFailedDialog
import com.lannevel.porostwo.business.family.dialog.FamilySpeakingBoxProcessingDialog
import com.lannevel.porostwo.business.family.dialog.FamilySpeakingBoxSuccessDialog
import com.lannevel.porostwo.business.family.dialog.FamilySpeakingRuleDialog
import com.lannevel.porostwo.business.family.view.FamilyChatChannelMemberView
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.utils.SoundPlayer
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener

/**
 * Family chat channel room view: the member grid, the on-mic member row, the message list,
 * the synthesis-box widgets (progress, speed, countdown) and the lazily created box dialogs.
 */
class MCFamilyChatChanelRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding = McFamilyChatChannelRoomBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Maps each member's volume uid, taken from getVolumeUid for the room's RTC platform, to that
     * member's position in memberAdapter; updateVoiceAnim looks up grid cells through it.
     */
    private val memberIndexMap = HashMap<String, Int>()
    private val memberAdapter = MemberAdapter()
    /**
     * Holds the status from the last renderBox call (1 compositing, 2 paused, 3 open box); it
     * stays -1 until a box is rendered, so the first render always counts as a status change.
     */
    var boxStatus = -1
    val mHandler = Handler(Looper.getMainLooper())
    var mRoomInfo: FamilyLantaRenInfo? = null
    var gameImRoomId: String? = null
    private val otherMemberAdapter = OtherMemberAdapter()
    private val otherMemberIndexMap = HashMap<String, Int>()
    /**
     * Called when the open-box countdown reaches zero, so the owner can reload the room state.
     */
    var onRefresh: (() -> Unit)? = null
    /**
     * Becomes true once the reward tip has been shown and its five-second hide has been scheduled,
     * which stops it from being shown again until reset.
     */
    var guideShowing = false
    private var countDownTimer: CountDownTimer? = null
    var boxInfo: FamilyChatChannelBoxInfo? = null
    /**
     * Makes sure the "open the box" system notice is appended only once per box; renderBox clears
     * it when a different box_id arrives.
     */
    var hasAdd = false
    var mViewModel: FamilyVoiceGameChannelViewModel? = null

    /**
     * Number of slots in the member grid, recomputed in setupMemberList from the on-mic count.
     */
    var memberMaxSize = 10

    /**
     * Clears the message list, stops the countdown and pending callbacks and dismisses every dialog.
     */
    private fun reset() {
        // Runs when the view is hidden or detached. Removing every handler callback also cancels a
        // pending reward-tip hide, and guideShowing is cleared so the tip can appear again later.
        mBinding.messageRv.clearMessages()
        guideShowing = false
        mHandler.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        hasAdd = false
        gameImRoomId = null
        boxProcessingDialog.dismiss()
        boxSpeakingDialog.dismiss()
        boxSuccessDialog.dismiss()
        boxFailedDialog.dismiss()
        ruleDialog.dismiss()
    }

    /**
     * bindClicks only registers listeners, so the lazy dialogs declared further down are first
     * touched on a click, after construction has finished.
     */
    init {
        setupRecyclerViews()
        bindClicks()
    }

    private val ruleDialog by lazyNone {
        FamilySpeakingRuleDialog(context)
    }

    private fun bindClicks() {
        mBinding.activeRuleTv.setClickListener {
            AppRouter.navigate(UrlConfig.FAMILY_CHAT_CHANNEL_RULE_URL)
        }

        mBinding.actionLikeMember.setClickListener {
            AppRouter.routeToWebView(UrlConfig.GAME_ROOM_LIKE_EXPLAIN, false)
        }

        // The box icon acts on the boxStatus saved by the last renderBox, not on a fresh server
        // query.
        mBinding.boxIv.setClickListener {
            handleBoxStatus(boxStatus)
        }

        mBinding.tipIv.setClickListener {

            // The rule dialog needs the room and box ids at each click, because both can change
            // between clicks; a missing box gives the text "null".
            ruleDialog.roomId = mRoomInfo?.family_team_id ?: ""
            ruleDialog.boxId = boxInfo?.box_id.toString()
            ruleDialog.showPopupWindow()
            ChannelAnalytics.reportQuestionButtonClick(mRoomInfo?.family_team_id ?: "")
        }

        val owner = context as? LifecycleOwner ?: return
    }

    private fun setupRecyclerViews() {
        mBinding.memberRv.adapter = memberAdapter
        // Five columns, so the 10-slot minimum fills two rows and the 20-slot maximum fills four.
        mBinding.memberRv.layoutManager = GridLayoutManager(context, 5)

        mBinding.otherMemberRv.adapter = otherMemberAdapter
        mBinding.otherMemberRv.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }

        mBinding.leaderRewardRuleTv.visibility = View.GONE
    }

    private val rechargeCoinDialog by lazyNone {
        RechargeCoinDialog(context)
    }

    private val boxSpeakingDialog by lazyNone {
        FamilySpeakingBoxDialog(context)
    }

    private val boxProcessingDialog by lazyNone {
        // The text link in the processing dialog opens the same rule popup as the tip icon and
        // reports a text click.
        FamilySpeakingBoxProcessingDialog(context).apply {
            onDone = {
                ruleDialog.roomId = mRoomInfo?.family_team_id ?: ""
                ruleDialog.boxId = boxInfo?.box_id.toString()
                ruleDialog.showPopupWindow()
                ChannelAnalytics.reportTextClick(mRoomInfo?.family_team_id ?: "")

            }
        }
    }

    private val boxSuccessDialog by lazyNone {
        FamilySpeakingBoxSuccessDialog(context)
    }

    private val boxFailedDialog by lazyNone {
        FamilySpeakingBoxFailedDialog(context)
    }

    /**
     * Status 3 (box ready) either shows the open-box dialog or a toast; any other status shows the
     * progress dialog. The click is then reported with a label for the status.
     */
    private fun handleBoxStatus(status: Int) {
        var action = ""
        if (status == 3) {
            // The action tag is "free" when the current user is found among on_mic_users and
            // isFreeBox says so; otherwise it is "cost", including when the user is not on mic.
            val isBoxOwner = mRoomInfo?.on_mic_users?.firstOrNull { it.user_id == AccountUtil.getUserIdOrEmpty() }?.isFreeBox() == true
            action = if (isBoxOwner) "free" else "cost"
            val userIds = boxInfo?.box_user_ids
            // The user did not take part in synthesizing this box
            if (userIds != null && !userIds.contains(AccountUtil.getUserIdOrEmpty()) && boxInfo != null) {
                // The toast appears only when the server sent a participant list and the current
                // user is missing from it; a null list or a null box falls through to the dialog.
                ToastUtils.showShort("您没有参与宝箱合成，无开宝箱的机会，请等待参加下一场宝箱合成活动")
            } else {
                boxSpeakingDialog.roomId = mRoomInfo?.family_team_id ?: ""
                // A missing box gives id -1, and missing room fields become empty strings.
                boxSpeakingDialog.showBox(boxInfo?.box_id ?: -1, mRoomInfo?.family_id ?: "", mRoomInfo?.family_team_id ?: "", mRoomInfo?.teamLeaderId ?: "", mRoomInfo?.result_id ?: "", mRoomInfo?.sendGiftScene)
            }

        } else {
            boxProcessingDialog.roomId = mRoomInfo?.family_team_id ?: ""
            // The dialog falls back to status 2 when no box has been loaded, and
            // updateProcessingText then fills its progress text.
            boxProcessingDialog.status = boxInfo?.status ?: 2
            boxProcessingDialog.showPopupWindow()
            updateProcessingText()
        }
        // This shadows the status parameter with the analytics label: 3 is "complete", 1 is
        // "compositing", anything else, including -1 before any box, is "pausing".
        val status = when (status) {
            3 -> {
                "complete"
            }
            1 -> {
                "compositing"
            }
            else -> {
                "pausing"
            }
        }


        ChannelAnalytics.reportBoxingClick(mRoomInfo?.family_team_id ?: "", status, boxInfo?.box_id.toString(), action)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupMemberList(room: FamilyLantaRenInfo) {
        // A null or empty list is replaced with an empty one, so the padding below still builds a
        // full grid.
        if (room.game_on_mic_users.isNullOrEmpty()) {
            room.game_on_mic_users = ArrayList()
        }
        memberIndexMap.clear()
        memberAdapter.familyId = room.family_id
        memberAdapter.imRoomId = room.im_room_id
        memberAdapter.familyTeamId = room.family_team_id
        val resultList = ArrayList<FamilyMemberBean>()
        room.game_on_mic_users?.forEach {
            // Team leaders are inserted at index 0, so a leader comes first whatever its order in
            // the input.
            if (it.is_team_leader) {
                resultList.add(0, it)
            } else {
                resultList.add(it)
            }
        }
        // Reserve the first slot for the team leader
        if (!resultList.any { it.is_team_leader }) {
            // When no leader is on mic, an empty bean keeps the first slot free for the leader.
            val leader = FamilyMemberBean().apply {
            }
            resultList.add(0, leader)
        }
        val size = room.game_on_mic_users?.size
        size?.let {
            // Slot count from the on-mic count n: below 10 it is 10 (4 → 10), from 10 to 19 it is
            // n + 1 (15 → 16), from 20 up it is 20 (25 → 20).
            memberMaxSize = when {
                size < 10 -> {
                    10
                }
           
                size < 20 -> {
                    size + 1
                }               
                else -> {
                    20
                }
            }
        }
        // Empty beans pad the grid up to memberMaxSize; with 25 users the count is -5, and repeat
        // with a negative count adds nothing.
        val otherSize = memberMaxSize - (room.game_on_mic_users?.size ?: 0)
        repeat(otherSize) {
            resultList.add(FamilyMemberBean())
        }
        // Positions are recorded only after the leader has been moved and the padding added, so
        // they match the adapter's final order; beans with no volume uid are skipped.
        resultList.forEachIndexed { index, bean ->
            val uid = bean.getVolumeUid(room.jq_rtc_platform)
            if (uid != null) {
                memberIndexMap[uid] = index
            }
        }
        memberAdapter.setMembers(resultList)
        // These flags are set after setMembers has already notified, but RecyclerView binds on its
        // next layout pass, so those bindings still read the new values.
        memberAdapter.inRoom = room.is_in_this_room
        // True when the current user is one of game_on_mic_users.
        memberAdapter.micCloseAll = room.game_on_mic_users?.any { it.user_id == AccountUtil.getUserIdOrEmpty() } == true
    }

    private fun hideLikeAndRoomStatus(room: FamilyLantaRenInfo) {
        hideRoomStatus(room)
        mBinding.actionLikeMember.visibility = View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupOtherMembers(room: FamilyLantaRenInfo) {
        // Same empty-list handling as the grid, so the count label reads "0人" instead of failing.
        if (room.on_mic_users.isNullOrEmpty()) {
            room.on_mic_users = ArrayList()
        }
        otherMemberIndexMap.clear()
        // This list keeps the server order, so indices match the adapter row without any
        // reordering.
        room.on_mic_users.forEachIndexed { index, bean ->
            val uid = bean.getVolumeUid(room.jq_rtc_platform)
            if (uid != null) {
                otherMemberIndexMap[uid] = index
            }
        }
        otherMemberAdapter.familyId = room.family_id
        otherMemberAdapter.imRoomId = room.im_room_id
        otherMemberAdapter.familyTeamId = room.family_team_id
        otherMemberAdapter.setMembers(room.on_mic_users)
        mBinding.otherNumTv.text = "${room.on_mic_users.size}人\n陪伴"
    }

    private fun adjustMessageHeight() {
        mBinding.messageRv.layoutParams =
            mBinding.messageRv.layoutParams.apply { height = DimensionUtils.dpToPxInt(120) }
    }

    private fun showBoxAnim(show: Boolean) {
        // Any running animation is stopped before the visibility changes, so a hidden view does
        // not keep playing.
        mBinding.boxAnim.stopAnimation(true)
        mBinding.boxAnim.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            SvgaLoader.loadSvgaAuto(context,mBinding.boxAnim,"svga/boxcomplete.svga")
        }
    }

    private fun showSpeedAnim(show: Boolean, speed: Int) {
        mBinding.speedAnim.stopAnimation(true)
        mBinding.speedAnim.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            // Speed 4 selects the "3x+" animation; any unmatched value falls back to the 2x file.
            val path = when (speed) {
                2 -> "svga/two.svga"
                3 -> "svga/three.svga"
                4 -> "svga/threeplus.svga"
                else -> "svga/two.svga"
            }
            SvgaLoader.loadSvgaAuto(context,mBinding.speedAnim,path)
        }
    }

    private fun hideRoomStatus(room: FamilyLantaRenInfo) {
        mBinding.roomStatusTv.visibility = View.GONE
    }

    /**
     * The max is set before the progress, so the new value is measured against the new scale.
     */
    private fun updateProgress(progress: Int, max: Int) {
        mBinding.progress.maxProgress = max
        mBinding.progress.setProgress(progress)
    }

    /**
     * Updates talk state for grid members, appends the open-box notice once per box, and then
     * renders the box. Status entries for users not in the grid are ignored.
     */
    fun updateTalkStatus(list: List<FamilyChatChannelUserStatusBean>, boxInfo: FamilyChatChannelBoxInfo) {
        for (status in list) {
            val statusUserId = status.user_id
            // Finds the member by comparing against a bean built only from the user id, so the
            // match depends on how FamilyMemberBean defines equality.
            val index = memberAdapter.members.indexOf(FamilyMemberBean(statusUserId))
            if (index >= 0 && index < memberAdapter.members.size) {
                val member = memberAdapter.members[index]
                member.talk_status = status.talk_status
                member.delta_time = status.delta_time
            }
        }
        memberAdapter.notifyDataSetChanged()
        // The notice is built locally for the room's IM group and only added to this list; it is
        // skipped when there is no room or no im_room_id.
        if (boxInfo.status == 3 && !hasAdd) {
            hasAdd = true
            val room = mRoomInfo
            if (room != null) {
                val groupId = room.im_room_id
                if (groupId != null) {
                    val note = FamilySystemNoticeAttach("family_system_notice").apply {
                        content = "2分钟开宝箱结束后，就会进入下一个宝箱合成环节，请尽快开启哦"
                    }
                    val message = buildCustomMessage(groupId, note)
                    appendMessages(listOf(message))
                }
            }
        }
        
        renderBox(boxInfo)
    }

    fun onBoxComplete(boxInfo: FamilyChatChannelBoxInfo) {
        // The open-box dialog and sound appear only for users the server listed in popup_user_ids.
        if (boxInfo.popup_user_ids.contains(AccountUtil.getUserIdOrEmpty())) {
            SoundPlayer.play(buildMp3Url("box_complete"), false)
            boxSpeakingDialog.roomId = mRoomInfo?.family_team_id ?: ""
            boxSpeakingDialog.showBox(boxInfo.box_id, mRoomInfo?.family_id ?: "", mRoomInfo?.family_team_id ?: "", mRoomInfo?.teamLeaderId ?: "", mRoomInfo?.result_id ?: "", mRoomInfo?.sendGiftScene)
        }
    }

    fun renderBox(boxInfo: FamilyChatChannelBoxInfo) {
        // The pause sound plays only while the user is in this room.
        if (boxInfo.is_pause_sound) {
            if (mRoomInfo?.is_in_this_room == true) {
                SoundPlayer.play(buildMp3Url("box_pause_tip"), false)
            }
        }
        mBinding.boxIv.visibility = View.VISIBLE
        mBinding.tipIv.visibility = View.VISIBLE
        mBinding.progressTv.visibility = View.VISIBLE
        mBinding.progress.visibility = View.VISIBLE
        val oldBoxStatus = boxStatus
        // The points toast fires only on a change into status 3 with points above zero, and only
        // for a team leader among on_mic_users; re-rendering the same status shows it again only
        // if boxStatus changed in between.
        if (oldBoxStatus != boxInfo.status) {
            if (boxInfo.status == 3) {
                if (boxInfo.box_point > 0) {
                    val isLeader = mRoomInfo?.on_mic_users?.any { it.is_team_leader && it.user_id == AccountUtil.getUserIdOrEmpty() } == true
                    if (isLeader) {
                        ToastUtils.showShort("宝箱奖励${boxInfo.box_point}积分")
                    }
                }
            }
        }
        // hasAdd is cleared on the first box or a new box_id, so each new box can add its own
        // notice.
        if (this.boxInfo == null || boxInfo.box_id != this.boxInfo?.box_id) {
            hasAdd = false
        }
        this.boxInfo = boxInfo


        boxStatus = boxInfo.status // 1 拼宝箱 2 暂停 3 开宝箱
        // Only the open-box state keeps a countdown; any other status stops one left over from an
        // earlier box.
        if (boxInfo.status != 3) countDownTimer?.cancel()
        when (boxInfo.status) {
            1 -> {
                mBinding.stopTv.visibility = View.GONE
                mBinding.speedTv.visibility = View.VISIBLE
                // Rates below 1 leave the speed label as it was. Exact 1, 2 and 3 get their own
                // labels, and any other rate, such as 2.5 or 4, shows "3x+" with animation 4.
                if (boxInfo.product_rate >= 1) {
                    if (boxInfo.product_rate == 1F) {
                        mBinding.speedTv.text = "1x合成中"
                        mBinding.speedTv.setBackgroundResource(R.drawable.bg_ff982e_f3770f_ff982e_7_7_0_7)
                        showSpeedAnim(false, 0)
                    } else if (boxInfo.product_rate == 2F) {
                        mBinding.speedTv.text = "2x合成中"
                        mBinding.speedTv.setBackgroundResource(2131230876)
                        showSpeedAnim(true, 2)
                    } else if (boxInfo.product_rate == 3F) {
                        mBinding.speedTv.text = "3x合成中"
                        mBinding.speedTv.setBackgroundResource(2131231031)
                        showSpeedAnim(true, 3)
                    } else {
                        mBinding.speedTv.text = "3x+合成中"
                        mBinding.speedTv.setBackgroundResource(2131231206)
                        showSpeedAnim(true, 4)
                    }
                }
                updateProcessingText()
                showBoxAnim(false)
                mBinding.progressTv.text = "${boxInfo.current_advance}/${boxInfo.total_advance}%"
            }
            2 -> {
                mBinding.stopTv.visibility = View.VISIBLE
                mBinding.speedTv.visibility = View.GONE
                showBoxAnim(false)
                showSpeedAnim(false, 0)
                mBinding.progressTv.text = "${boxInfo.current_advance}/${boxInfo.total_advance}%"
            }
            3 -> {
                mBinding.stopTv.visibility = View.GONE
                // The countdown starts only when time is left; with delta_time 0 the label keeps
                // its previous text.
                if (boxInfo.delta_time > 0) {
                    mBinding.speedTv.text = DateUtils.formatSeconds(boxInfo.delta_time.toInt()).toString()
                    startSpeedCountdown(boxInfo.delta_time)
                }
                mBinding.speedTv.visibility = View.VISIBLE
                mBinding.speedTv.setBackgroundResource(R.drawable.bg_family_game_channel_count_down)
                mBinding.progressTv.text = "免费开宝箱"
                showBoxAnim(true)
                showSpeedAnim(false, 0)
            }
        }
        // Both values are scaled by 100, so a fractional advance such as 42.5 of 100 becomes 4250
        // of 10000 and keeps two decimals of resolution.
        updateProgress((boxInfo.current_advance * 100).toInt(), (boxInfo.total_advance * 100))
        showRewardTip(boxInfo.status, boxInfo.box_point)

    }

    private fun updateProcessingText() {
        // The dialog text always shows the advance over a fixed 100%, titled paused for status 2
        // and compositing otherwise.
        val title = if (boxInfo?.status == 2) "已暂停" else "合成中"
        val progress = "$title\n${boxInfo?.current_advance}/100%"
        boxProcessingDialog.setProgress(progress)
    }

    private fun showRewardTip(status: Int, point: Int) {
        // Visibility is only decided while the tip is hidden: it shows when the guide has not run
        // yet and the user is in this room.
        if (mBinding.rewardTipGp.visibility != VISIBLE) {
            mBinding.rewardTipGp.visibility = if (guideShowing || mRoomInfo?.is_in_this_room != true) GONE else VISIBLE
        }


        if (status == 3) {
            mBinding.rewardTipTv.text = "已合成的宝箱即将失效，快来\n开宝箱吧"
        } else {
            mBinding.rewardTipTv.text = "聊聊天就能合成宝箱抽礼物哦~"
        }
        // The first time the tip becomes visible, a hide is scheduled after 5000 ms. reset cancels
        // that hide through removeCallbacksAndMessages.
        if (mBinding.rewardTipGp.visibility == VISIBLE && guideShowing == false) {
            guideShowing = true
            mHandler.postDelayed({
                hideRewardTip()
            }, 5000)
        }
    }

    private fun hideRewardTip() {
        mBinding.rewardTipGp.visibility = GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun appendMessages(list: List<JQIMMessage>) {
        mBinding.messageRv.appendMessages(list)
    }

    fun removeMember(userId: String) {
        memberAdapter.removeMember(userId)
        val room = mRoomInfo ?: return
        // Removing a member shifts later positions, so the uid index is rebuilt from the adapter's
        // list; without room info the rebuild is skipped and the old map stays.
        memberIndexMap.clear()
        memberAdapter.members.forEachIndexed { index, bean ->
            val uid = bean.getVolumeUid(room.jq_rtc_platform)
            if (uid != null) {
                memberIndexMap[uid] = index
            }
        }
    }

    fun markTalkStopped(userId: String) {
        memberAdapter.markTalkStopped(userId)
    }

    fun updateMicClose(user: FamilyMemberBean) {
        memberAdapter.members.forEach {
            if (it.user_id == user.user_id) {
                // The mic is marked closed only when the event action equals "357"; any other
                // action reopens it. The grid and the other-member row are both updated.
                it.mic_close = user.action == "357"
            }
        }
        memberAdapter.notifyDataSetChanged()

        otherMemberAdapter.members.forEach {
            if (it.user_id == user.user_id) {
                it.mic_close = user.action == "357"
            }
        }
        otherMemberAdapter.notifyDataSetChanged()
    }

    fun refreshMessages() {
        // Delegates to the message list, which decides from its own visibility whether to load.
        mBinding.messageRv.loadIfVisible()
    }

    private fun startSpeedCountdown(time: Long) {
        countDownTimer?.cancel()
        // The time is in seconds and ticks every second; for 120 the timer runs 120000 ms and the
        // first tick shows 119, because the remaining milliseconds are divided by 1000 and
        // truncated.
        countDownTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.speedTv.text = DateUtils.formatSeconds((millisUntilFinished / 1000).toInt()).toString()
            }

            override fun onFinish() {
                // The owner's refresh runs when the countdown ends, so a new box status can be
                // loaded.
                onRefresh?.invoke()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Keys are volume uids matched through memberIndexMap; unknown uids are skipped.
     */
    fun updateVoiceAnim(map: Map<String, Int>) {
        for (user in map.entries) {
            val index = memberIndexMap[user.key] ?: continue
            // The map holds adapter positions, which are resolved to their bound views. Positions
            // without a laid-out view are skipped.
            val holder = mBinding.memberRv.findViewHolderForAdapterPosition(index)?.itemView ?: continue
            (holder as FamilyChatChannelMemberView).setVoiceAnim(user.value)
        }
    }

    /**
     * mRoomInfo must be set before the calls below, since they read the team id, the RTC platform
     * and membership from it.
     */
    fun setData(roomInfo: FamilyLantaRenInfo) {
        mRoomInfo = roomInfo
        gameImRoomId = roomInfo.im_room_id
        mBinding.activeRuleTv.visibility = View.VISIBLE
        roomInfo.game_type?.let {
            mBinding.messageRv.setChannelRoomType(it)
        }
        mBinding.messageRv.mImRoomId = roomInfo.imRoomId
        mBinding.messageRv.msgTime = roomInfo.switch_time
        mBinding.messageRv.mTipMessage = "系统：大家一起聊天就能一起助力合成宝箱，免费开宝箱得礼物哦"
        adjustMessageHeight()
        hideLikeAndRoomStatus(roomInfo)
        setupMemberList(roomInfo)
        // The fetch is asynchronous, so its renderBox runs after both member lists are already set
        // up.
        fetchBoxInfo()
        setupOtherMembers(roomInfo)
    }

    fun fetchBoxInfo() {
        // The request runs on an IO thread and delivers its result on the main thread; a null team
        // id is passed to param as is.
        ApiClient.newBuilder(ApiEndpoints.boxInfoUrl())
            .param("room_id", mRoomInfo?.family_team_id)
            .getWithToken()
            .compose(SchedulerProvider.ioToMain())
            .subscribe(object : ObjectObserver<FamilyChatChannelBoxInfo>() {
                override fun failed(result: FamilyChatChannelBoxInfo) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: FamilyChatChannelBoxInfo) {
                    // The result is dropped while the view is hidden, so a late response does not
                    // redraw a reset panel.
                    if (visibility == VISIBLE) {
                        renderBox(result)
                    }
                }
            })
    }

    /**
     * Each event carries the room id, the current user id and rtc_type "2"; the expose event also
     * tags room_type "talk".
     */
    object ChannelAnalytics {
        fun reportQuestionButtonClick(room_id: String) {
            Analytics.reportEventWithUser(
                "b_channel_room_talk_box_question_botton_click",
                HashMap<String, String>().apply {
                    put("room_id", room_id)
                    put("user_id", AccountUtil.getUserIdOrEmpty())
                    put("rtc_type", "2")
                }
            )
        }

        fun reportTextClick(room_id: String) {
            Analytics.reportEventWithUser(
                "b_channel_room_talk_box_question_text_click",
                HashMap<String, String>().apply {
                    put("room_id", room_id)
                    put("user_id", AccountUtil.getUserIdOrEmpty())
                    put("rtc_type", "2")
                }
            )
        }


        fun reportBoxingClick(roomId: String, status: String, boxId: String, tag: String) {
            Analytics.reportEventWithUser(
                "b_channel_room_talk_boxing_click",
                mapOf("room_id" to roomId, "user_id" to AccountUtil.getUserIdOrEmpty(), "box_status" to status, "box_id" to boxId, "box_tag" to tag, "rtc_type" to "2")
            )
        }

        fun reportPropExpose(room_id: String) {
            Analytics.reportEventWithUser(
                "b_channel_room_game_prop_expose",
                HashMap<String, String>().apply {
                    put("room_id", room_id)
                    put("user_id", AccountUtil.getUserIdOrEmpty())
                    put("room_type", "talk")
                    put("rtc_type", "2")
                }
            )
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching stops the countdown and the handler callbacks, which would otherwise keep
        // updating this view.
        reset()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Becoming visible reports an exposure, except in the layout editor; becoming hidden
        // resets the room, but only while attached.
        if (this.visibility == VISIBLE) {
            if (!isInEditMode) {
                ChannelAnalytics.reportPropExpose(mRoomInfo?.family_team_id ?: "")
            }
        } else {
            if (isAttachedToWindow) {
                reset()
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    class MemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Holds the padded grid list from setupMemberList, including empty placeholder beans.
         */
        val members = ArrayList<FamilyMemberBean>()
        var familyId: String? = null
        var imRoomId: String? = null
        var familyTeamId: String? = null
        var inRoom: Boolean = false
        /**
         * Passed to every bound cell; setupMemberList sets it to whether the current user is on
         * mic.
         */
        var micCloseAll = false

        fun setMembers(tasks: List<FamilyMemberBean>) {
            members.clear()
            members.addAll(tasks)
            notifyDataSetChanged()
        }

        fun markTalkStopped(userId: String) {
            // Only the found item is redrawn, with talk_status set to -1; an unknown id changes
            // nothing.
            val index = members.indexOf(FamilyMemberBean(userId))
            if (index >= 0 && index < members.size) {
                members[index].talk_status = -1
                notifyItemChanged(index)
            }
        }

        fun removeMember(userId: String) {
            // The removal uses bean equality, and the whole grid is redrawn because positions
            // after it shift.
            members.remove(FamilyMemberBean(userId))
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return if (members.isEmpty()) 0 else members.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as FamilyChatChannelMemberView
            view.imRoomId = imRoomId
            val member = members[position]
            view.bindMember(member, familyId, micCloseAll, inRoom, familyTeamId, true)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = FamilyChatChannelMemberView(parent.context)
            return MemberViewHolder(view)
        }

        private class MemberViewHolder(view: FamilyChatChannelMemberView) : RecyclerView.ViewHolder(view) {

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    class OtherMemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val members = ArrayList<FamilyMemberBean>()
        var familyId: String? = null
        var imRoomId: String? = null
        var familyTeamId: String? = null

        /**
         * Copies the given list into this adapter's own list, so later changes to the caller's
         * list do not reach the adapter.
         */
        fun setMembers(tasks: List<FamilyMemberBean>) {
            members.clear()
            members.addAll(tasks)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return if (members.isEmpty()) 0 else members.size
        }

        /**
         * Each row is a FamilyGameChannelOtherMemberView, matching what onCreateViewHolder builds.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as FamilyGameChannelOtherMemberView
            view.imRoomId = imRoomId
            view.bindMember(members[position], familyId, familyTeamId)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = FamilyGameChannelOtherMemberView(parent.context)
            return OtherMemberViewHolder(view)
        }

        private class OtherMemberViewHolder(view: FamilyGameChannelOtherMemberView) : RecyclerView.ViewHolder(view) {

        }

    }

}
