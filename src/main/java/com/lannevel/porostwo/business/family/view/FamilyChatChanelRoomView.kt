/*
 * Renders a family chat-channel room: a five-column grid of game seats, a horizontal row of other
 * on-mic members, a message list, and a box panel whose progress bar, speed badge, animations and
 * countdown follow the box status fetched from the server. A caller drives it through setData,
 * which stores the room info, fills both member lists and calls getBoxInfo; the response reaches
 * updateBoxInfo only while this view is VISIBLE, and updateBoxInfo records boxInfo and boxStatus,
 * which the click handlers read later. Tapping the box opens the box-opening dialog when the
 * status is 3 and the progress dialog otherwise, and the progress dialog's onDone leads on to the
 * rule dialog. In status 3 a countdown calls onRefresh when it runs out, so the caller can reload.
 * Detaching from the window, or this view becoming non-visible while attached, runs resetState,
 * which clears messages, pending handler tasks, the timer, flags and dialogs; RoomTracker reports
 * the clicks and the exposure.
 */
package com.lannevel.porostwo.business.family.view

import analytics.EventReporter
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.UrlConfig
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.getWithToken
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.databinding.ViewFamilyChatChannelRoomBinding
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
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.utils.SoundPlayer
import com.lannevel.porostwo.widgets.setClickListener
import schedulers.SchedulerProvider

class FamilyChatChanelRoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is inflated with attachToParent true, so the layout becomes the child of this
     * FrameLayout; it is public so outside code can reach the inner views.
     */
    val mBinding =
        ViewFamilyChatChannelRoomBinding.inflate(LayoutInflater.from(context), this, true)
    private val memberAdapter = ChatMemberAdapter()
    private val otherMemberAdapter = OtherMemberAdapter()
    /**
     * Maps user_id to its index in the seat grid, rebuilt on every updateGameMembers call;
     * placeholder seats whose user_id is null get no entry.
     */
    private val memberPositions: HashMap<String, Int> = HashMap<String, Int>()
    /**
     * Keyed by the uid that getVolumeUid returns for the room's jq_rtc_platform, not by user_id;
     * rebuilt on every updateOnMicMembers call.
     */
    private val otherMemberPositions: HashMap<String, Int> = HashMap<String, Int>()


    var mRoomInfo: FamilyLantaRenInfo? = null
    var gameImRoomId: String? = null
    var onRefresh: (() -> Unit)? = null
    /**
     * Set back to true by resetState.
     */
    var canGetMore: Boolean = true
    /**
     * Copied from switch_time in setData; the same value is also passed to messageRv.
     */
    var msgTime: Long = 0
    var mViewModel: FamilyVoiceGameChannelViewModel? = null


    /**
     * Main-looper handler; the only task posted here is the 5-second hide of the reward tip, and
     * resetState removes every pending callback.
     */
    val mHandler = Handler(Looper.getMainLooper())
    /**
     * Set to true once the reward tip has been shown, which keeps updateRewardTip from showing it
     * again until resetState clears it.
     */
    var guideShowing: Boolean = false

    private var countDownTimer: CountDownTimer? = null
    /**
     * Last status applied by updateBoxInfo, -1 until the first response arrives; updateBoxInfo
     * compares against it to spot a status change, and the box click passes it to updateBoxState.
     */
    var boxStatus = -1
    var boxInfo: FamilyChatChannelBoxInfo? = null
    /**
     * Each dialog is built on first access; this one calls showRuleDialog when its onDone fires.
     */
    private val boxProcessingDialog: FamilySpeakingBoxProcessingDialog by lazy {
        FamilySpeakingBoxProcessingDialog(context).apply {
            onDone = { showRuleDialog() }
        }
    }
    private val boxSpeakingDialog: FamilySpeakingBoxDialog by lazy {
        FamilySpeakingBoxDialog(context)
    }
    private val boxSuccessDialog: FamilySpeakingBoxSuccessDialog by lazy {
        FamilySpeakingBoxSuccessDialog(context)
    }
    private val boxFailedDialog: FamilySpeakingBoxFailedDialog by lazy {
        FamilySpeakingBoxFailedDialog(context)
    }
    private val ruleDialog: FamilySpeakingRuleDialog by lazy {
        FamilySpeakingRuleDialog(context)
    }
    private val rechargeCoinDialog: RechargeCoinDialog by lazy {
        RechargeCoinDialog(context)
    }

    init {
        setupRecyclerViews()


        mBinding.activeRuleTv.setClickListener {
            AppRouter.routeToWebView(UrlConfig.FAMILY_CHAT_CHANNEL_RULE_URL)
        }


        // Uses whatever status the last applied box response set, or -1 if none has arrived yet.
        mBinding.boxIv.setClickListener {
            updateBoxState(boxStatus)
        }


        // Does what showRuleDialog does but reports the button-click event; with no boxInfo, the
        // nullable toString gives the string "null" as the boxId.
        mBinding.tipIv.setClickListener {
            ruleDialog.roomId = mRoomInfo?.family_team_id ?: ""
            ruleDialog.boxId = boxInfo?.box_id.toString()
            ruleDialog.showPopupWindow()

            RoomTracker.trackQuestionButtonClick(room_id = mRoomInfo?.family_team_id ?: "")
        }


    }

    /**
     * Opens the matching dialog for a box tap, then reports a boxing event whose status and tag
     * come from the same boxStatus.
     */
    private fun updateBoxState(boxStatus: Int) {
        //合成完成
        if (boxStatus == 3) {
            // The toast appears only when a box_user_ids list exists and lacks the current user; a
            // null boxInfo or a null list falls through to the opening dialog.
            if (boxInfo != null && boxInfo?.box_user_ids != null && !boxInfo!!.box_user_ids!!.contains(
                    AccountUtil.getUserIdOrEmpty()
                )
            ) {
                ToastUtils.showShort("您没有参与宝箱合成，无开宝箱的机会，请等待参加下一场宝箱合成活动")
            } else {
                boxSpeakingDialog.roomId = mRoomInfo?.family_team_id ?: ""
                // A box_id of -1 is passed when no box info has been loaded.
                boxSpeakingDialog.showBox(
                    boxInfo?.box_id ?: -1,
                    mRoomInfo?.family_id ?: "",
                    mRoomInfo?.family_team_id ?: "",
                    mRoomInfo?.teamLeaderId ?: "",
                    mRoomInfo?.result_id ?: ""
                )
            }
        } else {
            boxProcessingDialog.roomId = mRoomInfo?.family_team_id ?: ""
            // Before any response boxStatus is -1, so this branch runs and the dialog status
            // defaults to 2.
            boxProcessingDialog.status = boxInfo?.status ?: 2
            boxProcessingDialog.showPopupWindow()
            // A status of 2 labels the dialog as paused, anything else as compositing, and the
            // current advance is shown out of a fixed 100%.
            val tip = if (boxInfo?.status == 2) {
                "已暂停"
            } else {
                "合成中"
            }
            boxProcessingDialog.setProgress("${tip}\n${boxInfo?.current_advance}/100%")
        }

        // Maps 3 to complete and 1 to compositing; every other value is reported as pausing,
        // including -1 before the first load.
        val boxType = if (boxStatus == 3) {
            "complete"
        } else if (boxStatus == 1) {
            "compositing"
        } else {
            "pausing"
        }
        var tag = ""

        // The tag stays empty unless the status is 3; it is cost when the user is not among
        // on_mic_users or their entry is not a free box.
        if (boxStatus == 3) {
            tag = if (mRoomInfo?.on_mic_users?.find { it.user_id == AccountUtil.getUserIdOrEmpty() }
                    ?.isFreeBox() == true
            ) {
                "free"
            } else {
                "cost"
            }
        }

        RoomTracker.trackBoxing(
            roomId = mRoomInfo?.family_team_id ?: "", status = boxType,
            boxId = boxInfo?.box_id.toString(),
            tag = tag
        )
    }

    /**
     * Replaces any running timer; for example, 90 seconds gives a 90000 ms timer that ticks every
     * 1000 ms.
     */
    private fun startCountDown(second: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(second * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each tick shows the remaining whole seconds, formatted by TimeFormatter.
                mBinding.speedTv.text = DateUtils.formatSeconds(
                    (millisUntilFinished / 1000).toInt()
                ).toString()
            }

            override fun onFinish() {
                // When time runs out, the caller reloads through onRefresh; nothing else here
                // reacts to the finish.
                onRefresh?.invoke()
            }
        }.apply {
            start()
        }
    }

    private fun setupRecyclerViews() {
        mBinding.memberRv.adapter = this.memberAdapter
        val dlp: GridLayoutManager =
            GridLayoutManager(context, 5)
        mBinding.memberRv.layoutManager = dlp

        mBinding.otherMemberRv.adapter = this.otherMemberAdapter
        val llm = LinearLayoutManager(context)
        llm.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.otherMemberRv.layoutManager = llm
    }

    /**
     * Builds the seat grid: the leader first (or an empty leader seat), then the other game users,
     * padded with empty seats up to memberMaxSize.
     */
    private fun updateGameMembers(info: FamilyLantaRenInfo) {
        // Replaces a null or empty list so the size reads below never see null.
        if (info.game_on_mic_users.isNullOrEmpty()) {
            info.game_on_mic_users = arrayListOf()
        }
        memberPositions.clear()
        memberAdapter.setFamilyId(info.family_id)
        memberAdapter.setFamilyTeamId(info.family_team_id)
        val tasks: MutableList<FamilyMemberBean> = arrayListOf()
        // Each leader is inserted at index 0, so if several are flagged, the last one found ends
        // up first.
        info.game_on_mic_users?.forEach { task ->
            if (task.is_team_leader) tasks.add(0, task) else tasks.add(
                task
            )
        }

        var hasLeader = false
        tasks.forEach {
            if (it.is_team_leader) {
                hasLeader = true
            }
        }
        // With no leader, an empty seat is kept at the front, so the leader slot is always index
        // 0.
        if (!hasLeader) {
            tasks.add(0, FamilyMemberBean())
        }
        if (info.game_on_mic_users != null) {
            // For example, 5 users gives 10 seats, 12 gives 13, 19 gives 20, and 25 is capped at
            // 20.
            memberMaxSize = when {
                info.game_on_mic_users!!.size >= 10 && info.game_on_mic_users!!.size < 20 -> {
                    info.game_on_mic_users!!.size + 1
                }

                info.game_on_mic_users!!.size >= 10 -> {
                    20
                }

                else -> {
                    10
                }
            }
        }
        // The padding count subtracts only the real users, so 5 users with no leader give 5 users,
        // 1 leader placeholder and 5 pads, 11 entries in all; at 20 or more users the range is
        // empty and nothing is added.
        for (i in 0 until memberMaxSize - (info.game_on_mic_users?.size ?: 0)) {
            tasks.add(FamilyMemberBean())
        }

        tasks.forEachIndexed { index, familyMemberBean ->
            familyMemberBean.user_id?.let {
                memberPositions.put(it, index)
            }
        }
        // None of the setters below notify the adapter, but they run in the same synchronous call
        // as setMembers, so the rebind it requests sees their values.
        memberAdapter.setMembers(tasks)
        memberAdapter.setInThisRoom(info.is_in_this_room)
        memberAdapter.setImRoomId(info.im_room_id)
        memberAdapter.setSelfOnMic(info.game_on_mic_users?.find {
            it.user_id == AccountUtil.getUserIdOrEmpty()
        } != null)
    }

    /**
     * Reached from the progress dialog's onDone; it reports the text-click event, while the tip
     * icon reports the button click.
     */
    private fun showRuleDialog() {
        ruleDialog.roomId = mRoomInfo?.family_team_id ?: ""
        ruleDialog.boxId = boxInfo?.box_id.toString()
        ruleDialog.showPopupWindow()

        RoomTracker.trackQuestionTextClick(room_id = mRoomInfo?.family_team_id ?: "")
    }

    /**
     * Applies a box response: optional sound and leader toast, state fields, the status-specific
     * badge and animations, the countdown, the progress bar and the reward tip.
     */
    fun updateBoxInfo(boxInfo: FamilyChatChannelBoxInfo) {
        // The pause sound plays on every response that carries the flag while the user is in this
        // room, not only when the status changes.
        if (boxInfo.is_pause_sound && mRoomInfo?.is_in_this_room == true) {
            val url = AppUtils.buildMp3Url("box_pause_tip")

            SoundPlayer.play(url, false)
        }
        mBinding.boxIv.visibility = View.VISIBLE
        mBinding.tipIv.visibility = View.VISIBLE
        mBinding.progressTv.visibility = View.VISIBLE
        mBinding.progress.visibility = View.VISIBLE
        // The points toast fires only on a change into status 3, for a positive box_point, and
        // only for the current user as on-mic team leader; because boxStatus starts at -1, a first
        // response already at 3 also counts.
        if (boxStatus != boxInfo.status) {
            if (boxInfo.status == 3) {
                if (boxInfo.box_point > 0) {
                    val isLeader =
                        mRoomInfo?.on_mic_users?.find { it.is_team_leader && it.user_id == AccountUtil.getUserIdOrEmpty() } != null
                    if (isLeader) {
                        ToastUtils.showShort("宝箱奖励${boxInfo.box_point}积分")
                    }
                }

            }
        }

        // hasAdd is cleared on the first box and whenever the box_id differs from the one held.
        if (!(this.boxInfo != null && boxInfo.box_id == this.boxInfo!!.box_id)) {
            hasAdd = false
        }
        this.boxInfo = boxInfo
        boxStatus = boxInfo.status
        // Any status other than 3 stops the countdown so it cannot call onRefresh later.
        if (boxInfo.status != 3) countDownTimer?.cancel()
        when (boxInfo.status) {
            //合成中
            1 -> {
                mBinding.stopTv.visibility = View.GONE
                mBinding.speedTv.visibility = View.VISIBLE
                // Rates below 1 leave the speed text, its background and the speed animation as
                // they were.
                if (boxInfo.product_rate >= 1) {
                    // Only exact 1.0, 2.0 and 3.0 match; any other rate of at least 1, such as 1.5
                    // or 4.0, falls into the 3x+ branch.
                    when (boxInfo.product_rate) {
                        1.0f -> {

                            mBinding.speedTv.text = "1x合成中"
                            mBinding.speedTv.setBackgroundResource(R.drawable.shape_zhengchang)
                            showSpeedAnim(false, 0)
                        }

                        2.0f -> {
                            mBinding.speedTv.text = "2x合成中"
                            mBinding.speedTv.setBackgroundResource(R.drawable.shape_kuaisu)

                            showSpeedAnim(true, 2)
                        }

                        3.0f -> {
                            mBinding.speedTv.text = "3x合成中"
                            mBinding.speedTv.setBackgroundResource(R.drawable.shape_suxiao)

                            showSpeedAnim(true, 3)
                        }

                        else -> {
                            mBinding.speedTv.text = "3x+合成中"
                            mBinding.speedTv.setBackgroundResource(R.drawable.shape_xiaochao)

                            showSpeedAnim(true, 4)
                        }
                    }
                }

                // Keeps the progress dialog's text current even while it is not showing.
                updateProcessingText()
                showBoxAnim(false)
                mBinding.progressTv.text = "${boxInfo.current_advance}/${boxInfo.total_advance}%"
            }

            //暂停
            2 -> {
                mBinding.stopTv.visibility = View.VISIBLE
                mBinding.speedTv.visibility = View.GONE
                showBoxAnim(false)
                showSpeedAnim(false, 0)
                mBinding.progressTv.text = "${boxInfo.current_advance}/${boxInfo.total_advance}%"
            }

            3 -> {
                mBinding.stopTv.visibility = View.GONE
                // A new countdown starts only for a positive delta_time; otherwise the speed text
                // keeps whatever it showed before.
                if (boxInfo.delta_time > 0) {
                    mBinding.speedTv.text = DateUtils.formatSeconds(boxInfo.delta_time.toInt())
                        .toString()
                    startCountDown(boxInfo.delta_time)
                }

                mBinding.speedTv.visibility = View.VISIBLE
                mBinding.speedTv.setBackgroundResource(R.drawable.shape_shua_kai)

                mBinding.progressTv.text = "免费开宝箱"

                showBoxAnim(true)
                showSpeedAnim(false, 0)

            }
        }
        // Both values are multiplied by 100 to keep fractional progress as an Int, so a
        // current_advance of 42.5 against a total of 100 becomes 4250 of 10000.
        updateProgress((boxInfo.current_advance * 100).toInt(), (boxInfo.total_advance * 100))


        updateRewardTip(boxInfo.status, boxInfo.box_point)
    }


    private fun updateProcessingText() {
        if (boxInfo?.status == 2) {
            boxProcessingDialog.setProgress("已暂停\n${boxInfo?.current_advance}/100%")
        } else {
            boxProcessingDialog.setProgress("合成中\n${boxInfo?.current_advance}/100%")
        }
    }

    /**
     * The running animation is stopped and cleared before the view is shown or hidden, and the
     * completed-box SVGA is loaded only when anim is true.
     */
    private fun showBoxAnim(anim: Boolean) {
        mBinding.boxAnim.stopAnimation(true)
        mBinding.boxAnim.visibility = if (anim) View.VISIBLE else View.GONE
        if (anim) {
            SvgaLoader.loadSvga(
                context, mBinding.boxAnim, "svga/boxcomplete.svga"
            )
        }
    }

    /**
     * A second value of 3 or 4 picks its own SVGA, and any other value, such as the 2 passed for
     * double speed, loads the two-speed file; with anim false nothing is loaded.
     */
    private fun showSpeedAnim(anim: Boolean, second: Int) {
        mBinding.speedAnim.stopAnimation(true)
        mBinding.speedAnim.visibility = if (anim) View.VISIBLE else View.GONE
        if (anim) {
            val url = when (second) {
                3 -> "svga/three.svga"
                4 -> "svga/threeplus.svga"
                else -> "svga/two.svga"
            }

            SvgaLoader.loadSvga(
                context, mBinding.speedAnim, url
            )
        }
    }

    /**
     * Cleared by updateBoxInfo when a different box arrives and by resetState.
     */
    var hasAdd: Boolean = false
    /**
     * Shows the tip at most once per reset: only if it is not already visible, the guide has not
     * been shown and the user is in this room; the text follows whether the status is 3.
     */
    private fun updateRewardTip(status: Int, boxPoint: Int) {
        if (mBinding.rewardTipGp.visibility != View.VISIBLE) {
            mBinding.rewardTipGp.visibility =
                if (!guideShowing && mRoomInfo?.is_in_this_room == true) View.VISIBLE else View.GONE
        }

        if (status == 3) {
            mBinding.rewardTipTv.text = "已合成的宝箱即将失效，快来\n开宝箱吧"
        } else {
            mBinding.rewardTipTv.text = "聊聊天就能合成宝箱抽礼物哦~"
        }

        if (mBinding.rewardTipGp.visibility == View.VISIBLE && !guideShowing) {
            guideShowing = true
            // Hides the tip after 5000 ms; resetState removes this callback if it runs first.
            mHandler.postDelayed({
                mBinding.rewardTipGp.visibility = View.GONE
            }, 5000)
        }
    }


    /**
     * Fills the horizontal list with on_mic_users and updates the member count label.
     */
    private fun updateOnMicMembers(info: FamilyLantaRenInfo) {
        if (info.on_mic_users.isNullOrEmpty()) {
            info.on_mic_users = arrayListOf()
        }
        val members = info.on_mic_users

        otherMemberPositions.clear()
        members.forEachIndexed { index, member ->
            member.getVolumeUid(info.jq_rtc_platform)?.let { otherMemberPositions[it] = index }
        }
        otherMemberAdapter.setFamilyId(info.family_id)
        otherMemberAdapter.setImRoomId(info.im_room_id)
        otherMemberAdapter.setFamilyTeamId(info.family_team_id)
        otherMemberAdapter.setMembers(members)
        mBinding.otherNumTv.text = "${members.size}人\n陪伴"
    }


    /**
     * Seat count for the grid, recalculated by updateGameMembers; starts at 10.
     */
    var memberMaxSize: Int = 10

    /**
     * The maximum is set before the progress, so the new value is read against the new range.
     */
    private fun updateProgress(progress: Int, maxProgress: Int) {
        mBinding.progress.maxProgress = maxProgress
        mBinding.progress.setProgress(progress)
    }


    private fun updateActiveRuleVisibility(info: FamilyLantaRenInfo) {
        mBinding.activeRuleTv.visibility = if (info.is_in_this_room) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * mRoomInfo is stored before getBoxInfo runs because the request reads family_team_id from it,
     * and updateBoxInfo later reads is_in_this_room and on_mic_users from it.
     */
    fun setData(roomInfo: FamilyLantaRenInfo) {
        mRoomInfo = roomInfo
        gameImRoomId = roomInfo.im_room_id
        msgTime = roomInfo.switch_time
        mBinding.messageRv.mImRoomId = roomInfo.imRoomId
        mBinding.messageRv.msgTime = roomInfo.switch_time
        mBinding.messageRv.mTipMessage = "系统：大家一起聊天就能一起助力合成宝箱，免费开宝箱得礼物哦"
        updateActiveRuleVisibility(roomInfo)
        updateGameMembers(roomInfo)
        // The response is applied later through the main-thread scheduler, after the on-mic list
        // below is in place.
        getBoxInfo()
        updateOnMicMembers(roomInfo)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }


    /**
     * Clears everything tied to one showing of the room: messages, the pending tip hide, the
     * countdown, flags, the IM room id and the box and rule dialogs.
     */
    private fun resetState() {
        mBinding.messageRv.clearMessages()
        guideShowing = false
        mHandler.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        canGetMore = true
        hasAdd = false
        gameImRoomId = null
        // Dismissing a lazy dialog creates it first if it has not been used yet.
        boxProcessingDialog.dismiss()
        boxSpeakingDialog.dismiss()
        boxSuccessDialog.dismiss()
        boxFailedDialog.dismiss()
        ruleDialog.dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetState()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Checks this view's own visibility, not the visibility argument, so a change on an
        // ancestor does not trigger the reset branch by itself.
        if (this.visibility == VISIBLE) {
            if (isInEditMode) {
                return
            }

            RoomTracker.trackGamePropExpose(mRoomInfo?.family_team_id ?: "")
        } else {
            // When the view is not attached, onDetachedFromWindow handles the reset instead.
            if (isAttachedToWindow) {
                resetState()
            }
        }
    }


    /**
     * Requests box info for the room's family_team_id with the user's token and handles the result
     * on the main thread.
     */
    fun getBoxInfo() {
        ApiClient.Api.request(ApiEndpoints.baseUrl()).addParam("room_id", mRoomInfo?.family_team_id)
            .getWithToken()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : ObjectObserver<FamilyChatChannelBoxInfo>() {
                override fun failed(result: FamilyChatChannelBoxInfo) {
                    // The failure toast shows the msg the server returned.
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: FamilyChatChannelBoxInfo) {
                    // A response that arrives while this view is not VISIBLE is dropped, and
                    // nothing retries it.
                    if (this@FamilyChatChanelRoomView.visibility == View.VISIBLE) {
                        updateBoxInfo(result)
                    }
                }
            })
    }

    /**
     * Grid adapter for the game seats; it holds its own copy of the list plus the room context
     * each seat view needs at bind time.
     */
    class ChatMemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var members: ArrayList<FamilyMemberBean> = arrayListOf()

        /**
         * Copies the given list, so later changes to the caller's list do not reach the adapter
         * until setMembers is called again.
         */
        fun setMembers(tasks: List<FamilyMemberBean>) {
            this.members.clear()
            this.members.addAll(tasks)
            notifyDataSetChanged()
        }

        /**
         * These setters only store values; seats already bound pick them up on their next bind.
         */
        private var familyId: String? = null
        fun setFamilyId(familyId: String?) {
            this.familyId = familyId
        }

        private var familyTeamId: String? = null

        fun setFamilyTeamId(familyTeamId: String?) {
            this.familyTeamId = familyTeamId
        }

        private var inThisRoom: Boolean = false

        fun setInThisRoom(inThisRoom: Boolean) {
            this.inThisRoom = inThisRoom
        }

        private var imRoomId: String? = null

        fun setImRoomId(imRoomId: String?) {
            this.imRoomId = imRoomId
        }

        private var selfOnMic: Boolean = false

        fun setSelfOnMic(selfOnMic: Boolean) {
            this.selfOnMic = selfOnMic
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = FamilyChatChannelMemberView(parent.context)
            return ChatMemberViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates
            // FamilyChatChannelMemberView.
            val view = holder.itemView as FamilyChatChannelMemberView
            view.imRoomId = imRoomId
            view.bindMember(
                members[position],
                familyId,
                selfOnMic,
                inThisRoom,
                familyTeamId
            )
        }

        override fun getItemCount(): Int {
            return members.size
        }

        class ChatMemberViewHolder(itemView: FamilyChatChannelMemberView) :
            RecyclerView.ViewHolder(itemView)
    }

    /**
     * Horizontal adapter for the other on-mic members; same copy-on-set pattern as
     * ChatMemberAdapter, but without the in-room and self-on-mic flags.
     */
    class OtherMemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var members: ArrayList<FamilyMemberBean> = arrayListOf()

        fun setMembers(tasks: List<FamilyMemberBean>) {
            this.members.clear()
            this.members.addAll(tasks)
            notifyDataSetChanged()
        }

        private var familyId: String? = null

        fun setFamilyId(familyId: String?) {
            this.familyId = familyId
        }

        private var familyTeamId: String? = null

        fun setFamilyTeamId(familyTeamId: String?) {
            this.familyTeamId = familyTeamId
        }

        private var imRoomId: String? = null

        fun setImRoomId(imRoomId: String?) {
            this.imRoomId = imRoomId
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = FamilyGameChannelOtherMemberView(parent.context)
            return OtherMemberViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates
            // FamilyGameChannelOtherMemberView.
            val view = holder.itemView as FamilyGameChannelOtherMemberView
            view.imRoomId = imRoomId
            view.bindMember(
                members[position],
                familyId,
                familyTeamId
            )
        }

        override fun getItemCount(): Int {
            return members.size
        }

        class OtherMemberViewHolder(itemView: FamilyGameChannelOtherMemberView) :
            RecyclerView.ViewHolder(itemView)
    }

    /**
     * Builds analytics maps and sends them through EventReporter; every event carries room_id and
     * the current user_id.
     */
    object RoomTracker {
        fun trackQuestionButtonClick(room_id: String) {
            val map = hashMapOf<String, Any?>()
            map["room_id"] = room_id
            map["user_id"] = AccountUtil.getUserIdOrEmpty()
            EventReporter.reportEventWithUser("b_channel_room_talk_box_question_botton_click", map)
        }

        fun trackQuestionTextClick(room_id: String) {
            val map = hashMapOf<String, Any?>()
            map["room_id"] = room_id
            map["user_id"] = AccountUtil.getUserIdOrEmpty()
            EventReporter.reportEventWithUser("b_channel_room_talk_box_question_text_click", map)
        }

        /**
         * box_status is the complete, compositing or pausing label from updateBoxState, and
         * box_tag is empty unless the box is complete.
         */
        fun trackBoxing(roomId: String, status: String, boxId: String, tag: String) {
            EventReporter.reportEventWithUser(
                "b_channel_room_talk_boxing_click",
                mapOf(
                    "room_id" to roomId,
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "box_status" to status,
                    "box_id" to boxId,
                    "box_tag" to tag,
                    "rtc_type" to "1"
                )
            )
        }

        /**
         * Sent each time this view becomes VISIBLE outside edit mode, with a fixed room_type and
         * rtc_type.
         */
        fun trackGamePropExpose(room_id: String) {
            val map = hashMapOf<String, Any?>()
            map["room_id"] = room_id
            map["user_id"] = AccountUtil.getUserIdOrEmpty()
            map["room_type"] = "talk"
            map["rtc_type"] = "1"
            EventReporter.reportEventWithUser("b_channel_room_game_prop_expose", map)
        }
    }

}
