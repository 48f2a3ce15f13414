/*
 * Hosts the seat area of a couple voice room. It picks a three-, five- or nine-seat child fragment
 * by `room_type`, places it in `live_layout`, and forwards seat, mic, volume, interact-value,
 * coupon and gift-rank updates to whichever child type is current. A "flipped" flow panel
 * (`cpFlowView`) is driven by room actions and by `FlippedViewModel` results, with separate
 * visibility rules for the anchor and the audience. The room background is either a static image
 * or an SVGA animation. A version counter and key fields make late SVGA callbacks do nothing. Most
 * callbacks return early until `isRoomReady` is true.
 */
package com.lannevel.porostwo.business.live.room

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.bean.InteractValueInfo
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.rtc.JQRtcNetworkQuality
import com.lannevel.lib.avchat.cloud.rtc.fromValue as networkQualityOf
import com.lannevel.poros.R
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.poros.databinding.FragmentLiveLantaRenBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.protwo.business.live.music.viewmodel.LiveVoiceKTVViewModel
import com.lannevel.poros.ui.fragment.dialog.live.LiveUserInfoDialogFragment
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FlippedInfo
import com.lannevel.porostwo.bean.FlippedInviteQuestionBean
import com.lannevel.porostwo.bean.FlippedQuestionBean
import com.lannevel.porostwo.bean.HelpCpBean
import com.lannevel.porostwo.bean.MemberShortInfo
import com.lannevel.porostwo.bean.RoomMemberShortInfo
import com.lannevel.porostwo.bean.SliverCpAccompanyTaskParams
import com.lannevel.porostwo.bean.SliverCpHelpTaskParams
import com.lannevel.porostwo.business.activity.ActivityInfoManager
import com.lannevel.porostwo.business.cp.CpDeclarationActivity
import com.lannevel.porostwo.business.cp.CpDeclarationDetailActivity
import com.lannevel.porostwo.business.cp.CpDeclarationKeepsakeActivity
import com.lannevel.porostwo.business.cp.CpHalfDeclarationActivity
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.live.dialog.CPQuestionAnimDialog
import com.lannevel.porostwo.business.live.dialog.CPQuestionSelectCPDialog
import com.lannevel.porostwo.business.live.dialog.CPQuestionSelectDialog
import com.lannevel.porostwo.business.live.dialog.RoomLiveNoticeDialog
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.tencent.room.LiveVoiceChatRoomFragment
import com.lannevel.porostwo.business.live.viewmodel.FlippedViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.NetworkUtils2
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.utils.setVisibleOrGone as visibleOrGone
import com.lannevel.porostwo.widgets.setClickListener as singleClick
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import app.config2.UrlConfig
import app.couple.CoupleRoomCallback
import logging.LogUtil
import app.media.utils.AppUtils
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import app.roommember.MemberListAdapter

/**
 * `coupleRoom`, `roomId`, `roomName` and `isRoomReady` are read again at each call, so every
 * handler sees whatever room is current at that moment, not the room at view creation.
 */
class LiveLantaRenFragment : BaseLiveRoomFragment<FragmentLiveLantaRenBinding>(), CoupleRoomCallback {

    companion object {

        /**
         * Takes no arguments; room data arrives later through the room callbacks and
         * `setupSeatFragment`.
         */
        fun newInstance(): LiveLantaRenFragment {
            return LiveLantaRenFragment()
        }
    }

    /**
     * The current seat child, or null until `setupSeatFragment` commits one. Methods here dispatch
     * by type check, so an update whose target type does not match the current child is dropped.
     */
    private var childFragment: Fragment? = null

    /**
     * A fixed page name, the same for every room type.
     */
    override fun getPageName(): String {
        return "live_voice_chat_seat"
    }

    // The room's callbacks, answered through the room screen's names for them.
    override fun canEnterRoom(room: CoupleRoom): Boolean = isRoomReady && room.roomId == roomId

    /**
     * Delegates to the room screen's load handler; the seat fragment and panels are filled from
     * there.
     */
    override fun onRoomEntered(room: CoupleRoom) = onCoupleRoomLoaded(room)

    override fun onRoomLeft() = resetRoom()

    /**
     * Uses the nullable activity accessor, so a close arriving while detached does nothing.
     */
    override fun onClose() {
        liveActivityOrNull?.exitRoom("room_close")
    }

    override fun onRoomUpdated(room: CoupleRoom) = onCoupleRoomUpdate(room)

    /**
     * `startTime` is not used; any seat change refreshes every seat of the current child.
     */
    override fun onSeatChanged2(startTime: Int) = refreshSeats()

    /**
     * The callback carries no user id, so the change is applied to the logged-in account.
     * `updateMicClose` ignores it if that account is not in the mic list.
     */
    override fun onMuteChanged(muteAudio: Boolean) = updateMicClose(AccountUtil.getUserIdOrEmpty(), muteAudio)

    /**
     * Actions that arrive before the room is ready are dropped entirely, not queued.
     */
    override fun onRoomAction(action: CoupleVoiceAction, data: RoomActionAttachment, fromUserId: String) {
        if (!isRoomReady) return
        // The target account wins over the sender. For example, target_account "B" with account
        // "A" gives "B". The question-invite branch expects at least one of the two to be set.
        val fromId = if (data.target_account == null) data.account else data.target_account
        when (action) {
            CoupleVoiceAction.FLIPPED_NOTICE -> onFlippedNotice(data)
            CoupleVoiceAction.FLIPPED_INVITE_CP -> onInviteCp(data)
            CoupleVoiceAction.NEW_GAME_RESULT -> onNewGameResult(data)
            CoupleVoiceAction.FLIPPED_QUESTION_INVITE -> onQuestionInvite(fromId!!)
            // The list is forwarded even when it is null or empty. The log only reads index 0
            // after the emptiness check.
            CoupleVoiceAction.INTERACT_VALUE_REFRESH -> {
                val interactData = data.couple_interactive_info
                if (interactData != null && !interactData.isEmpty()) {
                    LogUtil.logError("C\u7aef\u5fc3\u52a8\u503c\u66f4\u65b0\u4e86\u554a" + interactData[0].now_score)
                }
                updateInteractValues(interactData)
            }

            CoupleVoiceAction.UPDATE_CP_ROOM_GIFT_RANK -> {
                dispatchGiftRankUpdate(data)
            }

            else -> {}
        }
    }

    /**
     * Handles a flipped notice. It stores the new `flipped_id` on the local room and asks for a
     * room refresh, then pushes the notice's step and score into the panel and fetches the full
     * flipped info.
     */
    private fun onFlippedNotice(data: RoomActionAttachment) {
        val roomInfo = coupleRoom
        if (roomInfo != null) {
            roomInfo.flipped_id = data.flipped_id
            viewModel.refreshRoomInfo(roomId)
        }

        // Recorded before the fetch so that `updateFlippedInfo` can tell when the fetched info is
        // at the same step as this notice.
        lastFlippedStep = data.flipped_step
        binding.cpFlowView.applyFlippedInfo(
            FlippedInfo(
                flipped_id = data.flipped_id,
                step = data.flipped_step,
                anchor_id = data.anchor_id,
                step_score = data.step_score
            )
        )
        binding.cpQuestionbg.loadImage(data.background)
        // The result comes back through `getInfoLiveData` into `onFlippedInfoChanged`, and from
        // there into `updateFlippedInfo`.
        flippedViewModel.fetchFlippedInfo(data.flipped_id)
        // Status 2 or 3 resets the panel to step -1 and clears the background. For example, status
        // 3 clears it and status 4 leaves the notice applied. The fetch above is already issued,
        // so its result can still refill the panel later.
        if (data.flipped_status >= 2 && data.flipped_status < 4) {
            binding.cpFlowView.applyFlippedInfo(FlippedInfo(step = -1, step_score = 0))
            binding.cpQuestionbg.setImageResource(0)
            updateFlippedInfo(null)
        }
    }

    /**
     * Only stores the result id on the room object. Nothing on screen changes here.
     */
    private fun onNewGameResult(data: RoomActionAttachment) {
        val resultId = data.result_id
        coupleRoom?.result_id = resultId
    }

    /**
     * The three-seat and five-seat children use differently named methods. A nine-seat child, or
     * no child, ignores the rank update.
     */
    private fun dispatchGiftRankUpdate(data: RoomActionAttachment) {
        val fragment = childFragment
        if (fragment != null) {
            if (fragment is LiveChatThreeSeatFragment) {
                fragment.updateTopnAvatars(data)
            }
            if (fragment is LiveChatFiveSeatFragment) {
                fragment.updateTopAvatars(data)
            }
        }
    }

    /**
     * Runs last in `onViewCreated`. On first creation `flippedInfo` is still null, so the panel
     * gets the null-info path of `updateFlippedInfo`. A fetch is issued only when the room already
     * has a positive `flipped_id`.
     */
    private fun initData() {
        if (coupleRoom?.room_type == 11) {
            startKtvRoom()
        }
        updateFlippedInfo(flippedInfo)
        if (flippedInfo == null) {
            val roomInfo = coupleRoom
            if (roomInfo != null && roomInfo.flipped_id > 0) {
                flippedViewModel.fetchFlippedInfo(roomInfo.flipped_id)
            }
        }
    }

    /**
     * Wires the header taps and the three flow-view buttons. The start and next handlers return a
     * Boolean back to the flow view.
     */
    private fun initListener() {
        binding.tvWatchCnt.singleClick(fun(view: View) {
            openRoomInfoPage(view)
        })
        binding.ivNotice.singleClick(fun(view: View) {
            showRoomNoticeDialog(view)
        })
        // `onStartFlowClick` returns false on both of its paths.
        binding.cpFlowView.setOnStartFlowButtonListener(fun(): Boolean {
            return onStartFlowClick()
        })
        binding.cpFlowView.setOnNextFlowButtonListener(fun(): Boolean {
            return onNextFlowClick()
        })
        binding.cpFlowView.setOnMatchCPButtonClickListener(fun() {
            onMatchCpClick()
        })
        binding.cpFlowView.getMBinding().tipBt.singleClick(fun(v: View) {
            onCpQuestionTipClick(v)
        })
    }

    /**
     * Shows the first-on-mic guide at most once, tracked by a stored flag. It appears only when
     * the AB config enables guides and the apply-mic bar is visible. The guide hides itself after
     * 5000 ms, and tapping the bar cancels that timer and hides it at once.
     */
    private fun showFirstOnMicGuide() {
        if (AppConfigManager.getAbConfig()?.guide == true) {
            if (binding.rlApplyMic.visibility == View.VISIBLE &&
                !KeyValueStore.decodeBool("liveVoiceFirstOnMicGuide", false)
            ) {
                // The flag is written before the guide appears, so later calls skip the guide even
                // if this one is interrupted.
                KeyValueStore.encode("liveVoiceFirstOnMicGuide", true)
                // A ViewStub can only be inflated once, so the inflated view is kept and reused.
                if (firstOnMicGuideView == null) {
                    firstOnMicGuideView = binding.firstOnMicGuide.inflate()
                }
                firstOnMicGuideView?.visible()
                // Kept in a field so that `cancelGuideAndHide` and `onDestroyView` can remove the
                // same Runnable from the main handler.
                guideDismissTask = Runnable { dismissGuideIfIdle() }
                binding.rlApplyMic.setOnClickToMakeCpListener { cancelGuideAndHide() }
                guideDismissTask?.let {
                    ThreadUtils.getMainHandler().postDelayed(it, 5000L)
                }
            }
        }
    }

    /**
     * In audio-only mode the timeout leaves the guide visible; only a tap on the bar hides it
     * then.
     */
    private fun dismissGuideIfIdle() {
        if (!isAudioOnly) {
            firstOnMicGuideView?.gone()
        }
    }

    private fun cancelGuideAndHide() {
        guideDismissTask?.let {
            ThreadUtils.getMainHandler().removeCallbacks(it)
        }
        firstOnMicGuideView?.gone()
    }


    /**
     * Marks the tip as seen, hides it if it is showing, and opens the rule page. The view argument
     * is not used.
     */
    private fun onCpQuestionTipClick(view: View?) {
        if (!KeyValueStore.decodeBool("live_voice_cp_question_tip_show", false)) {
            KeyValueStore.encode(
                "live_voice_cp_question_tip_show", true
            )
        }
        if (isCpTipVisible()) {
            binding.cpQuestionTip.rootView.visibility = View.GONE
        }
        AppRouter.routeToWebView(UrlConfig.CP_QUESTION_RULE_URL)
    }

    /**
     * Created on first access, which is the `ktvViewModel` call in `initData` or in a KTV status
     * change.
     */
    private val ktvViewModel: LiveVoiceKTVViewModel by lazy {
        obtainViewModel(LiveVoiceKTVViewModel::class.java)
    }

    /**
     * Only statuses 0 and 1 reload the KTV lists; null and every other value are ignored.
     */
    private fun onKtvStatusChanged(status: Int?) {
        if (status == 0 || status == 1) {
            startKtvRoom()
        }
    }

    /**
     * Requests the play list and the sung list for the current room.
     */
    private fun startKtvRoom() {
        ktvViewModel.getPlayAndSingedListInfo(roomId, 1)
    }

    /**
     * -1 means no flipped notice has set a step yet, and it disables the same-step shortcut in
     * `updateFlippedInfo`.
     */
    private var lastFlippedStep = -1
    private fun onFlippedInfoChanged(data: FlippedInfo?) {
        updateFlippedInfo(data)
    }

    /**
     * The checks run in a fixed order. Room type 11 hides the panel and stops. A missing second
     * test (0) hides the panel and stops. Otherwise the info is stored and forwarded to the seat
     * child, and the question list is refreshed. The same-step shortcut comes next, and after it
     * the anchor/audience visibility rules.
     */
    private fun updateFlippedInfo(info: FlippedInfo?) {
        if (coupleRoom?.room_type == 11) {
            binding.cpFlowView.gone()
            return
        }
        // Compared with `== false`, so a null room or null field leaves the score visible.
        if (coupleRoom?.flipped_score_test == false) {
            binding.cpFlowView.hideScore()
        }
        if (coupleRoom?.flipped_second_test == 0) {
            binding.cpFlowView.visibility = View.GONE
            return
        }
        val room = coupleRoom
        // Calls `setFlowStep` when the room is null or when its `flipped_second_test` differs from
        // the view's. Otherwise the step is already in sync.
        if (!(room != null && binding.cpFlowView.flipped_second_test == room.flipped_second_test)) {
            binding.cpFlowView.setFlowStep(coupleRoom?.flipped_second_test)
        }
        // A null `info` does not clear the stored `flippedInfo`. The previous value stays, and
        // `refreshQuestionFragment` keeps reading it.
        if (info != null) {
            if (info.step == 3 && getLiveActivity().isAnchor()) {
                showCpSubTip()
            }
            flippedInfo = info
        }
        // Types 6, 16 and 9 go to the five-seat child and all others go to the three-seat child.
        // The safe casts make a mismatched child, such as a nine-seat one, ignore the update.
        if (coupleRoom?.room_type == 6 || coupleRoom?.room_type == 16 || coupleRoom?.room_type == 9) {
            (childFragment as? LiveChatFiveSeatFragment)?.setFlippedInfo(info)
        } else {
            (childFragment as? LiveChatThreeSeatFragment)?.updateFlippedInfo(info)
        }
        refreshQuestionFragment()
        val step = lastFlippedStep
        // For example, a notice sets `lastFlippedStep` to 2 and the fetched info arrives with step
        // 2. The panel is then shown with controls hidden, but only if it was hidden. The method
        // returns either way, skipping the role rules and the background update below. Fetched
        // info at step 3 falls through.
        if (step != -1 && info != null && info.step == step) {
            if (binding.cpFlowView.visibility != View.VISIBLE) {
                binding.cpFlowView.visibility = View.VISIBLE
                binding.cpFlowView.applyFlippedInfo(info)
                binding.cpFlowView.hideControls()
            }
            return
        }
        // The anchor always sees the panel with its controls. Null info resets the flow, and the
        // score test flag counts only when it is exactly true.
        if (getLiveActivity().isAnchor()) {
            binding.cpFlowView.visibility = View.VISIBLE
            val scoreTest = coupleRoom?.flipped_score_test == true
            binding.cpFlowView.setScoreTest(scoreTest)
            if (info == null) {
                binding.cpFlowView.resetFlow()
            } else {
                binding.cpFlowView.applyFlippedInfo(info)
            }
        } else {
            // The audience never gets controls and sees the panel only while `info.status` is 1.
            binding.cpFlowView.hideControls()
            if (info != null) {
                if (info.status == 1) {
                    binding.cpFlowView.visibility = View.VISIBLE
                    binding.cpFlowView.applyFlippedInfo(info)
                } else {
                    binding.cpFlowView.visibility = View.GONE
                }
            } else {
                binding.cpFlowView.visibility = View.GONE
            }
        }
        // The question background is loaded only for the audience with info present; the anchor's
        // background is always cleared.
        if (info != null && !getLiveActivity().isAnchor()) {
            binding.cpQuestionbg.loadImage(info.background)
        } else {
            binding.cpQuestionbg.setImageResource(0)
        }
    }

    /**
     * Starting needs at least one new user on mic. Otherwise a toast is shown and no request is
     * sent. The start result comes back through the view model, not through this return value.
     */
    private fun onStartFlowClick(): Boolean {
        return if (!getLiveActivity().hasNewUserOnMic()) {
            ToastUtils.showShort("无萌新用户暂不能启动～")
            false
        } else {
            flippedViewModel.startFlipped(roomId)
            false
        }
    }

    /**
     * For a loaded room, an invite goes out only when `flipped_id` is neither 0 nor -1. For
     * example, 57 sends the invite and returns true; 0 or -1 returns false.
     */
    private fun onNextFlowClick(): Boolean {
        val roomInfo = coupleRoom
        if(roomInfo == null || roomInfo.flipped_id != 0) {
            if(roomInfo == null || roomInfo.flipped_id != -1) {
                flippedViewModel.inviteUser(coupleRoom?.flipped_id!!, roomName)
                return true
            }
        }
        return false
    }


    private val cpViewModel: CPViewModel by lazy {
        obtainViewModel(CPViewModel::class.java)
    }

    /**
     * Only the user named in `target_user_id` reacts. It reports the invite, then opens the CP
     * flow only if none of the four declaration screens is already in the activity stack, so a
     * repeated invite does not open a second one.
     */
    private fun onInviteCp(data: RoomActionAttachment) {
        if (data.target_user_id == AccountUtil.getUserIdOrEmpty()) {
            LiveVoiceActivity.Tracker.also {
                val roomId2 = roomId
                // `roomMode` 0 reports "3"; any other value, null included, reports "5".
                val roomType = when (roomMode) {
                    0 -> "3"
                    else -> "5"
                }
                // An empty string is reported when no flipped info has been stored yet.
                val flippedId = flippedInfo?.flipped_id?.toString() ?: ""
                val questionId = data.result_id
                it.reportInviteCp(
                    roomId2,
                    roomType,
                    flippedId,
                    questionId
                )
            }
            if (!ActivityUtils.isActivityExistsInStack(CpDeclarationActivity::class.java) &&
                !ActivityUtils.isActivityExistsInStack(CpDeclarationDetailActivity::class.java) &&
                !ActivityUtils.isActivityExistsInStack(CpDeclarationKeepsakeActivity::class.java) &&
                !ActivityUtils.isActivityExistsInStack(CpHalfDeclarationActivity::class.java)
            ) {
                // The inviter's `other_user_*` fields fill the female-user parameters. The anchor
                // and room ids come from the current room and may be null.
                val params = CPViewModel.createCpParamInfo(
                    femaleUserId = data.other_user_id,
                    femaleUserHead = data.other_user_head,
                    femaleUserName = data.other_user_name,
                    riseTo = "",
                    anchorId = coupleRoom?.anchor_info?.user_id,
                    roomId = coupleRoom?.roomId,
                    flippedId = flippedInfo?.flipped_id?.toString() ?: ""
                )
                // Opening goes through the view model's throttled call, so rapid repeated invites
                // are limited there.
                cpViewModel.openCpWithThrottle(
                    getLiveActivity(),
                    params,
                    false,
                    "voice_room"
                )
            }
        }
    }

    private val flippedViewModel: FlippedViewModel by lazy {
        obtainViewModel(FlippedViewModel::class.java)
    }

    /**
     * Opens the CP selection dialog for the current flipped id and IM room id, passing empty
     * strings when the room is null.
     */
    private fun onMatchCpClick() {
        cpSelectCpDialog.showInvite(
            coupleRoom?.flipped_id?.toString() ?: "", coupleRoom?.im_room_id ?: "",
            roomId, pageTag
        )
    }

    /**
     * Created once, on the first fetched question, and reused for every later question.
     */
    private val cpSelectDialog: CPQuestionSelectDialog by lazy {
        CPQuestionSelectDialog(getLiveActivity())
    }

    /**
     * Shows the question popup only when the id resolved in `onRoomAction` equals the logged-in
     * account. The tracking call sends the text "null" when the room has no flipped id.
     */
    private fun onQuestionInvite(inviterId: String) {
        if (inviterId == AccountUtil.getUserIdOrEmpty()) {
            questionPopup.showPopupWindow()
            LiveVoiceActivity.Tracker.also {
                it.reportQuestionInvite(
                    coupleRoom?.flipped_id?.toString() ?: "null",
                    roomId,
                    when (roomMode) {
                        0 -> "3"
                        else -> "5"
                    }
                )
            }
        }
    }

    /**
     * The dialog is a single reused instance, so the current room and room id are copied into it
     * before every show. The live data value is expected to be non-null.
     */
    private fun onFlippedQuestionGot(data: FlippedQuestionBean?) {
        cpSelectDialog.coupleRoom = coupleRoom
        cpSelectDialog.roomId = roomId
        cpSelectDialog.showQuestion(data!!)
    }

    /**
     * Intentionally empty; registered as the popup's click handler for the first clickable view.
     */
    private fun onEmptyClick(view: View?) {

    }

    /**
     * Built lazily once. It is centered, back-press enabled, and does not close on outside taps.
     * The second click handler starts the game-card animation.
     */
    private val questionPopup: QuickPopup by lazy {
        QuickPopupBuilder.with(this@LiveLantaRenFragment).contentView(2131558773)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
                    .backpressEnable(true)
                    .outSideDismiss(false)
                    .withClick(
                        2131362574, { view ->
                            onEmptyClick(view)
                        }, true
                    )
                    .withClick(
                        2131362634, { view ->
                            onGameCardSend(view)
                        }, true
                    )
            ).build()
    }

    /**
     * Captures `flipped_id` at tap time and queues the animation dialog in the activity's gift
     * animation manager. The question is fetched only when that dialog is dismissed. With no room,
     * nothing happens.
     */
    private fun onGameCardSend(view: View?) {
        coupleRoom?.let {
            val flippedId = it.flipped_id
            getLiveActivity().getGiftAnimManager().add(
                CPQuestionAnimDialog(getLiveActivity()).apply {
                    addDismissListener {
                        submitFlippedId(flippedId)
                    }
                })
        }

    }

    /**
     * A null room name is sent as an empty string.
     */
    private fun submitFlippedId(flippedId: Int) {
        flippedViewModel.fetchFlippedQuestion(flippedId, roomName ?: "")
    }

    private val cpSelectCpDialog: CPQuestionSelectCPDialog by lazy {
        CPQuestionSelectCPDialog(getLiveActivity())
    }

    /**
     * Created on first use in `setupMembers`; it holds the member list and the audit user state.
     */
    private val membersAdapter: MemberListAdapter by lazy { MemberListAdapter() }

    /**
     * Chooses the child by `room_type`: 11 gives nine-seat, 6 or 16 gives five-seat, anything else
     * three-seat. A child already of the right type is rebound in place; otherwise a new one is
     * created. For example, a three-seat child with type 16 becomes a new five-seat child. Type 16
     * again only calls `bindRoom`. The nine-seat case also hides the member bar and the apply-mic
     * bar.
     */
    @SuppressLint("CommitTransaction")
    override fun setupSeatFragment(roomInfo: CoupleRoom) {
        if (!isRoomReady) return
        val isFive = roomInfo.room_type == 6 || roomInfo.room_type == 16
        val isNine = roomInfo.room_type == 11
        var fragment = childFragment
        if (isNine && fragment !is LiveChatNineSeatFragment) {
            fragment = LiveChatNineSeatFragment.newInstance(
                roomInfo,
                roomId
            )
            binding.clRoomMembers.gone()
            binding.rlApplyMic.gone()
            fragment.setContainer(binding.liveLayout)
        } else if (isFive && fragment !is LiveChatFiveSeatFragment) {
            fragment = LiveChatFiveSeatFragment.newInstance(
                roomInfo,
                roomId
            ).apply {
                setContainer(binding.liveLayout)
            }
        } else if (!isFive && !isNine && fragment !is LiveChatThreeSeatFragment) {
            fragment = LiveChatThreeSeatFragment.newInstance(
                roomInfo,
                roomId
            ).apply {
                setCpLineContainer(binding.liveLayout)
            }
        } else if (isNine && fragment is LiveChatNineSeatFragment) {
            fragment.setRoom(roomId, roomInfo)
            fragment.setContainer(binding.liveLayout)
            binding.clRoomMembers.gone()
            binding.rlApplyMic.gone()
        } else if (isFive && fragment is LiveChatFiveSeatFragment) {
            fragment.bindRoom(roomId, roomInfo)
            fragment.setContainer(binding.liveLayout)
        } else {
            if (fragment is LiveChatThreeSeatFragment) {
                fragment.bindRoom(roomId, roomInfo)
                fragment.setCpLineContainer(binding.liveLayout)
            }
        }
        // Gives the transaction a non-null fragment in every case.
        if (fragment == null) {
            fragment =
                LiveChatThreeSeatFragment.newInstance(
                    roomInfo,
                    roomId
                )
        }
        // Only a new instance triggers a transaction. `commit` runs the replace asynchronously, so
        // the new child is not attached when this method returns.
        if (childFragment != fragment) {
            childFragment = fragment
            childFragmentManager.beginTransaction()
                .replace(R.id.live_layout, fragment, pageTag).commit()
        }
    }

    /**
     * Returns true when the room needs a five-seat child and the current one is not five-seat. It
     * also returns true when the room needs a non-five child and the current one is not
     * three-seat. For example, type 6 with a three-seat child gives true, and type 0 with a
     * three-seat child gives false.
     */
    override fun needChangeSeatFragment(roomInfo: CoupleRoom): Boolean {
        if (!isRoomReady) return false
        val isFive = roomInfo.room_type == 6 || roomInfo.room_type == 16
        val fragment = childFragment
        if (isFive && fragment !is LiveChatFiveSeatFragment) {
            return true
        }
        return !isFive && fragment !is LiveChatThreeSeatFragment
    }

    /**
     * Only the three-seat and five-seat children receive the seat state.
     */
    override fun updateSeatState(state: Boolean) {
        (childFragment as? LiveChatThreeSeatFragment)?.setVoiceActive(state)
        (childFragment as? LiveChatFiveSeatFragment)?.updateSeatState(state)
    }

    /**
     * Ignores taps on the user's own entry and on entries without a user id. The MicUserInfo is
     * bound to `membersRoomId`, so a gift sent from the dialog targets the room the member list
     * was loaded for. The dialog needs a non-null `roomMode` and an activity context.
     */
    private fun onMemberClick(info: MemberShortInfo?) {
        if (info != null) {
            val userId = info.user_id
            if (userId != null && userId != AccountUtil.getUserIdOrEmpty()) {
                val userInfo = MicUserInfo(
                    info.user_id,
                    info.avatar_url,
                    info.nick_name
                ).apply {
                    setBindRoomId(membersRoomId)
                }
                val dialog = LiveUserInfoDialogFragment.newInstance(
                    roomName, roomId, roomMode!!, getActivityOrNull()?.getPageSource()
                )
                    .setUserId(userId)
                    .setOnSendGiftListener {
                        showSendGiftView(userInfo)
                    }
                val manager = (context as FragmentActivity).supportFragmentManager
                dialog.show(manager, LiveUserInfoDialogFragment::class.java.name)
            }
        }
    }

    /**
     * Runs first in `onViewCreated`, so a seat child is committed before the observers and
     * listeners exist. For room types 0, 6 and 16, the anchor also refreshes the help-CP state,
     * which returns through `helpCpLive` into `helpObserved`.
     */
    private fun setupMembers() {
        coupleRoom?.let {
            setupSeatFragment(it)
        }
        if ((coupleRoom?.room_type == 0 || coupleRoom?.room_type == 6
                    || coupleRoom?.room_type == 16) && getLiveActivity().isAnchor()
        ) {
            viewModel.refreshHelpCp()
        }
        binding.rvMembers.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMembers.adapter = membersAdapter
        membersAdapter.setOnItemClickListener(fun(info: MemberShortInfo?) {
            onMemberClick(info)
        })
    }

    /**
     * The bar is shown only when all of these hold: the room type is not 11, the user is not on
     * mic, and an activity exists and is not the anchor. If the activity is missing, the `==
     * false` check hides the bar. The background follows the stored room's `request_onmic`, where
     * null counts as false.
     */
    override fun updateApplyMic(roomInfo: CoupleRoom) {
        binding.rlApplyMic.bindRoom(roomInfo, roomId, getLiveActivity().getMicUsers())
        binding.rlApplyMic.mBinding.tvApplyMicTitle.setText("")
        binding.rlApplyMic.setBackgroundResource(if (coupleRoom?.request_onmic == true) 2131232174 else 2131232188)
        binding.rlApplyMic.visibleOrGone(
            roomInfo.room_type != 11 && !getLiveActivity().isOnMic() && getActivityOrNull()?.isAnchor() == false
        )
        showFirstOnMicGuide()
    }

    /**
     * Applies the same rule as `updateApplyMic`, but reads the stored room. A null room passes the
     * type check, because null != 11.
     */
    private fun updateApplyMicVisibility() {
        binding.rlApplyMic.visibleOrGone(
            coupleRoom?.room_type != 11 && !getLiveActivity().isOnMic() && getActivityOrNull()?.isAnchor() == false
        )
        showFirstOnMicGuide()
    }

    /**
     * Refreshes everything derived from the room data in this order: background, notice icon,
     * entrances, apply-mic bar, interact values, coupon state and audit user.
     */
    override fun updateRoomInfo(roomInfo: CoupleRoom) {
        if (!isRoomReady) return
        applyRoomBackground(roomInfo)
        binding.ivNotice.visibility =
            if (!roomInfo.notice.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The activity entrance is offered only while it has a URL and has not been dismissed
        // during this fragment's life, as tracked by `entranceShown`.
        val showActivity =
            roomInfo.activityInfo != null && roomInfo.activityInfo!!.url != null && !entranceShown
        val entranceTypes = mutableListOf<String>()
        if (showActivity) {
            // Exposure is tracked only when the entrance view is not already visible, so repeated
            // room updates while it is showing do not count again.
            if (binding.entranceView.visibility != View.VISIBLE) {
                ActivityInfoManager.trackEntranceExposure(roomInfo.activityInfo, ActivityInfoManager.Entrance.LantaRen)
            }
            entranceTypes.add(roomInfo.activityInfo?.icon ?: "")
        }
        if (AppConfigManager.getGlobalConfig()?.newUserGiftPack?.entry == true) {
            entranceTypes.add("")
        }
        if (entranceTypes.isEmpty()) {
            binding.entranceView.gone()
        } else {
            binding.entranceView.visible()
            // The close callback sets `entranceShown`, so later updates drop the activity entry.
            // With two entries, their order is reversed and the view is refilled. With one entry,
            // the view hides.
            binding.entranceView.setData(entranceTypes, coupleRoom) {
                entranceShown = true
                if (entranceTypes.size > 1) {
                    entranceTypes.reverse()
                    binding.entranceView.setData(entranceTypes, coupleRoom)
                } else {
                    binding.entranceView.gone()
                }
            }
        }
        updateApplyMicVisibility()
        // Interact values are applied from room info only while a new user is on mic.
        if (getLiveActivity().hasNewUserOnMic()) updateInteractValues(roomInfo.couple_interactive_info)
        if (childFragment is LiveChatThreeSeatFragment) {
            (childFragment as LiveChatThreeSeatFragment).updateCouponStatus(roomInfo.accompanyVoucher)
        }
        if (childFragment is LiveChatFiveSeatFragment) {
            (childFragment as LiveChatFiveSeatFragment).setCouponStatus(roomInfo.accompanyVoucher)
        }
        // When no activity is attached, the adapter is told the user is not the anchor.
        val isAnchor = getActivityOrNull()?.isAnchor() ?: false
        membersAdapter.updateAuditUser(roomInfo.auditUser, isAnchor)
    }

    /**
     * Each child type has its own refresh method; no child means nothing is refreshed.
     */
    override fun refreshSeats() {
        val fragment = childFragment
        if (fragment is LiveChatThreeSeatFragment) {
            fragment.refreshAllViews()
        }
        if (fragment is LiveChatFiveSeatFragment) {
            fragment.refreshAllVoiceViews()
        }
        if (fragment is LiveChatNineSeatFragment) {
            fragment.refreshSeats()
        }
    }

    /**
     * The flag is set only when the popup's button is tapped. Closing the popup by an outside tap
     * or back press leaves it unset, so the tip shows again the next time the anchor reaches step
     * 3. A new popup is built on each call.
     */
    private fun showCpSubTip() {
        if (!KeyValueStore.decodeBool("live_voice_cp_question_sub_tip_show", false)) {
            QuickPopupBuilder.with(this)
                .contentView(2131558776)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .backpressEnable(true)
                        .outSideDismiss(true)
                        .withClick(2131362634, {
                            KeyValueStore.encode(
                                "live_voice_cp_question_sub_tip_show", true
                            )
                        }, true)
                ).build().showPopupWindow()
        }
    }

    /**
     * Volume updates are dropped before the room is ready and while the fragment is paused;
     * `onPause` clears `resumed`.
     */
    override fun onSpeakersVolume(speakers: Map<String, Int>) {
        if (!isRoomReady) return
        if (!resumed) {
            return
        }
        val fragment = childFragment
        if (fragment is LiveChatThreeSeatFragment) {
            fragment.updateSpeakingState(speakers)
        }
        if (fragment is LiveChatFiveSeatFragment) {
            // The five-seat child takes a mutable map, so it receives a copy and the caller's map
            // is left unchanged.
            fragment.updateSpeakingState(speakers.toMutableMap())
        }
        if (fragment is LiveChatNineSeatFragment) {
            fragment.updateSpeakingStates(speakers)
        }

        // 审核用户在麦上且音量超过 30 时通知成员列表
        val auditUser = coupleRoom?.auditUser
        // The speaker map key must match the RTC type. Type 3 uses the bound user's int32 id, and
        // other types use `user_id`. For example, a volume of 31 marks the audit user speaking and
        // 30 does not. This method never sets speaking back to false.
        if (auditUser != null && auditUser.onMic && auditUser.online) {
            var uid: String? = null
            when (AvKitManager.rtcType.value) {
                3 -> {
                    uid = auditUser.boundAppUserInfo?.user_id_int32
                }
                else -> {
                    uid = auditUser.boundAppUserInfo?.user_id
                }
            }
            uid?.let {
                val volume = speakers[it] ?: 0
                if (volume > 30) {
                    membersAdapter.setSpeaking(true)
                }
            }
        }
    }

    /**
     * Only a nine-seat child stores per-user values; other children ignore the call.
     */
    fun updateUserValue(userId: String?, value: Int?) {
        val fragment = childFragment
        if (fragment != null && fragment is LiveChatNineSeatFragment) {
            fragment.setUserState(userId, value)
        }
    }

    /**
     * The margin is set only when the holder view's layout params are ConstraintLayout params.
     */
    override fun setTopMargin(topMargin: Int) {
        binding.viewTopHolder.layoutParams.let {
            (it as? ConstraintLayout.LayoutParams)?.topMargin =
                topMargin
        }
    }

    /**
     * `membersRoomId` falls back to the current room id when the response has no request room id.
     * `onMemberClick` later binds gift targets to it.
     */
    @SuppressLint("")
    override fun updateRoomMembers(data: RoomMemberShortInfo) {
        if (!isRoomReady) return
        membersRoomId = data.getRequestRoomId() ?: roomId
        membersAdapter.setData(data.getMembers())
        binding.tvWatchCnt.text = "${data.getWatch_cnt()}"
    }

    /**
     * Works only when the context is a LiveVoiceActivity. A different non-null context does
     * nothing, and a missing context is logged.
     */
    internal fun showSendGiftView(info: MicUserInfo, from: String = "iv_member") {
        if (context != null) {
            (context as? LiveVoiceActivity)?.showSendGiftView(info, from)
        } else {
            LogUtil.logError("LiveVoiceView showSendGiftView error, context is $context from = $from")
        }
    }

    /**
     * With no custom background, a default drawable is chosen by room type: 10, 11, or anything
     * else. The key is "default:<type>", for example "default:6". The image is redrawn only when
     * that key changes or an SVGA load is pending. Incrementing `bgVersion` makes the pending
     * load's callbacks no-ops.
     */
    private fun applyRoomBackground(roomInfo: CoupleRoom) {
        val bg = roomInfo.background
        if (bg != null) {
            applySvgaBackground(bg, roomInfo)
        } else {
            val key = "default:${roomInfo.room_type}"
            if (backgroundKey != key || pendingSvgaKey != null) {
                bgVersion++
                pendingSvgaKey = null
                backgroundKey = key
                playedSvgaKey = null
                svgaExpireTime = 0
                binding.ivBg.setImageResource(
                    when (roomInfo.room_type) {
                        10 -> R.drawable.bg_voice_room_recruit
                        11 -> R.drawable.bg_voice_room_nine
                        else -> R.drawable.bg_voice_room_five
                    }
                )
                binding.ivBg.visibility = View.VISIBLE
                svgaView?.let {
                    it.visibility = View.GONE
                    it.clear()
                }
            }
        }
    }

    /**
     * Starts true and is toggled in `onPause` and `onResume`; it gates `onSpeakersVolume`.
     */
    private var resumed = true

    /**
     * The room the current member list belongs to; `resetRoom` clears it.
     */
    private var membersRoomId: String? = null

    /**
     * Set once the entrance view's close callback fires, and never reset in this fragment.
     */
    private var entranceShown = false

    // 背景状态：bgVersion 用于丢弃过期的 SVGA 回调
    private var pendingSvgaKey: String? = null

    /**
     * A wall-clock time in ms before which `playedSvgaKey` is not retried; 0 means no block.
     */
    private var svgaExpireTime: Long = 0

    /**
     * The key of an SVGA load that ended through `onSvgaFinished`, used with `svgaExpireTime` to
     * skip quick retries.
     */
    private var playedSvgaKey: String? = null

    /**
     * Incremented by every background change and by `onDestroyView`. Async SVGA callbacks compare
     * it with the value they captured.
     */
    private var bgVersion = 0L

    /**
     * Inflated from its stub on the first guide display and reused after that.
     */
    private var firstOnMicGuideView: View? = null

    /**
     * The pending auto-dismiss Runnable, kept so it can be removed from the main handler.
     */
    private var guideDismissTask: Runnable? = null

    /**
     * Inflated from `viewStubSvgBg` on the first SVGA background; cleared in `onDestroyView` so
     * the next view inflates its own.
     */
    private var svgBgView: View? = null

    /**
     * Found inside `svgBgView`; paused and resumed with the fragment and cleared on each switch to
     * a static image.
     */
    private var svgaView: SVGAImageView? = null

    /**
     * The key of the background now on screen; null after `onDestroyView`, so the next apply
     * always redraws.
     */
    private var backgroundKey: String? = null


    /**
     * The last non-null flipped info. `updateFlippedInfo(null)` leaves it unchanged.
     */
    private var flippedInfo: FlippedInfo? = null

    /**
     * Cleared whenever the viewer is not the anchor at step 3. Only a non-empty list is forwarded
     * to the seat child.
     */
    private var inviteQuestions = mutableListOf<FlippedInviteQuestionBean>()

    private fun clearQuestions() {
        inviteQuestions.clear()
    }

    // 主播处于第 3 步时把邀请问题同步给座位页，否则清空
    private fun refreshQuestionFragment() {
        // Five-seat children receive the list for types 6, 16 and 9, and three-seat children for
        // all others. A safe cast that does not match drops it.
        if (!getLiveActivity().isAnchor() || flippedInfo?.step != 3) {
            clearQuestions()
        } else {
            if (inviteQuestions.isEmpty()) {
                return
            }
            val threeSeatFragment = childFragment as? LiveChatThreeSeatFragment
            val fiveSeatFragment = childFragment as? LiveChatFiveSeatFragment
            val room = coupleRoom
            if ((room != null && (room.room_type == 6 || room.room_type == 16)) ||
                (room != null && room.room_type == 9)
            ) {
                fiveSeatFragment?.setQuestionRemainNum(inviteQuestions)
            } else {
                threeSeatFragment?.setCpcpQuestionRemainNum(inviteQuestions)
            }
        }
    }

    /**
     * Returns null before the room is ready. Otherwise it looks up the chat fragment by the
     * `chatRoom` container id in the child manager.
     */
    override fun getChatRoomFragment(): LiveVoiceChatRoomFragment? {
        if (!isRoomReady) return null
        return childFragmentManager.findFragmentById(R.id.chatRoom) as? LiveVoiceChatRoomFragment?
    }


    /**
     * Linear search of the activity's mic users. The matched MicUserInfo is updated in place, and
     * then the current child is told. An id not in the list changes nothing, including the child.
     */
    override fun updateMicClose(uid: String?, mute: Boolean) {
        if (!isRoomReady) return
        var micInfo: MicUserInfo? = null
        for (it in getLiveActivity().getMicUsers()) {
            if (it?.user_id == uid) {
                micInfo = it
                break
            }
        }
        if (micInfo != null) {
            micInfo.isMic_close = mute
            val fragment = childFragment
            if (fragment != null) {
                if (fragment is LiveChatThreeSeatFragment) {
                    fragment.setMicClosed(uid, mute)
                }
                if (fragment is LiveChatFiveSeatFragment) {
                    fragment.setUserMicClosed(uid, mute)
                }
                if (fragment is LiveChatNineSeatFragment) {
                    fragment.setMicClosed(uid, mute)
                }
            }
        }
    }

    /**
     * Setup order: members and the seat child first, then the observers, then the click listeners,
     * and `initData` last, because it already calls into the flow panel and the child.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMembers()
        observeViewModels()
        initListener()
        initData()
    }

    /**
     * Observers use the fragment itself as lifecycle owner, not the view lifecycle. The help value
     * is cast to HelpCpBean and the question value to a nullable FlippedQuestionBean.
     */
    private fun observeViewModels() {
        viewModel.helpCpLive.observe(this) {
            helpObserved(it as HelpCpBean)
        }

        AppUtils.getAppViewModel().getKtvStatus().observe(this) {
            onKtvStatusChanged(it)
        }
        flippedViewModel.getInfoLiveData().observe(this) {
            onFlippedInfoChanged(it)
        }
        flippedViewModel.getQuestionLiveData().observe(this) {
            onFlippedQuestionGot(it as FlippedQuestionBean?)
        }
    }

    /**
     * The help view is shown only for a successful result in room types 0, 6 or 16.
     */
    private fun helpObserved(helpCpBean: HelpCpBean) {
        binding.helpView.visibility =
            if (helpCpBean.successful() && (coupleRoom?.room_type == 0 || coupleRoom?.room_type == 6 || coupleRoom?.room_type == 16)) View.VISIBLE else View.GONE

    }

    /**
     * Pauses the SVGA only when it is visible and animating, so a hidden or stopped view keeps its
     * state.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        svgaView?.let {
            if (it.isAnimating && it.visibility == View.VISIBLE) {
                it.pauseAnimation()
            }
        }
    }

    /**
     * Restarts a visible SVGA that is not animating; a hidden one stays stopped.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        svgaView?.let {
            if (it.visibility == View.VISIBLE && !it.isAnimating) {
                it.startAnimation()
            }
        }
    }

    override fun hideNetStatus() {
        if (!isRoomReady) return
        binding.tvNetStatus.visibility = View.GONE
    }

    /**
     * Each child type is reset its own way; the nine-seat child gets a null room. The member list
     * and its room id are cleared afterwards.
     */
    override fun resetRoom() {
        if (!isRoomReady) return
        val fragment = childFragment
        if (fragment is LiveChatNineSeatFragment) {
            fragment.setRoom(roomId, null)
        } else if (fragment is LiveChatFiveSeatFragment) {
            fragment.resetBoyVoiceViews()
        } else if (fragment is LiveChatThreeSeatFragment) {
            fragment.stopVoiceAnimations()
        }
        membersRoomId = null
        membersAdapter.setData(null)
    }

    /**
     * Skipped in audio-only mode and when there is no child. Types 6 and 16 go to the five-seat
     * child and all others to the three-seat child, so a nine-seat child receives nothing.
     */
    private fun updateInteractValues(list: ArrayList<InteractValueInfo>?) {
        if (childFragment != null && !isAudioOnly) {
            val fragment = childFragment as? LiveChatThreeSeatFragment
            if (coupleRoom?.room_type == 6 || coupleRoom?.room_type == 16) {
                (childFragment as? LiveChatFiveSeatFragment)?.updateInteractValues(list)
            } else {
                fragment?.updateInteractValue(list)
            }
        }
    }
    
    /**
     * A missing network connection overrides any reported quality. Excellent and good share one
     * label, and poor through down share another. Unmapped values leave the label as it was.
     */
    override fun onNetworkQuality(quality: Int) {
        if (!isRoomReady) return
        if (!NetworkUtils2.isAvailable()) {
            showNetStatus(
                R.string.network_disconnect, Color.parseColor("#FF4B4B"),
                R.mipmap.ic_xinhao_wu
            )
            return
        }
        when (networkQualityOf(quality)) {
            JQRtcNetworkQuality.QUALITY_EXCELLENT,
            JQRtcNetworkQuality.QUALITY_GOOD -> {
                showNetStatus(
                    R.string.network_excellent, Color.parseColor("#10D8C8"),
                    R.mipmap.ic_xianhao_lianghao
                )
            }
            JQRtcNetworkQuality.QUALITY_POOR,
            JQRtcNetworkQuality.QUALITY_BAD,
            JQRtcNetworkQuality.QUALITY_VERY_BAD,
            JQRtcNetworkQuality.QUALITY_DOWN -> {
                showNetStatus(
                    R.string.network_poor, Color.parseColor("#FFB800"),
                    R.mipmap.ic_xinhao_cha
                )
            }
            else -> {}
        }
    }

    /**
     * A positive `flipped_id` triggers a fetch; the result arrives later through the info
     * observer. The room data itself is applied immediately.
     */
    override fun onRoomInfoRefresh(roomInfo: CoupleRoom) {
        if (!isRoomReady) return
        if (roomInfo.flipped_id > 0) {
            flippedViewModel.fetchFlippedInfo(roomInfo.flipped_id)
        }
        updateRoomInfo(roomInfo)
    }

    /**
     * The help task hides when its tips are null or empty.
     */
    override fun showSliverCpHelpTask(data: SliverCpHelpTaskParams) {
        if (data.tips.isNullOrEmpty()) {
            binding.sliverCpHelpTask.gone()
        } else {
            binding.sliverCpHelpTask.visible()
            binding.sliverCpHelpTask.setTaskTips(data)
        }
    }

    /**
     * The accompany task hides only when no data is given at all.
     */
    override fun showSliverCpAccompanyTask(data: SliverCpAccompanyTaskParams?) {
        if (data == null) {
            binding.sliverCpAccompanyTask.gone()
        } else {
            binding.sliverCpAccompanyTask.visible()
            binding.sliverCpAccompanyTask.setTaskTips(data)
        }
    }

    /**
     * The popup shows the stored room's notice, which may be null if the room has not loaded.
     */
    private fun showRoomNoticeDialog(view: View) {
        RoomLiveNoticeDialog(requireActivity()).also {
            it.setContent(coupleRoom?.notice)
        }.showPopupWindow()
    }

    private fun isCpTipVisible(): Boolean {
        return binding.cpQuestionTip.rootView.visibility == View.VISIBLE
    }

    /**
     * Passes the anchor flag as false when no activity is attached. It then tells the activity
     * that a jump to another page is happening.
     */
    private fun openRoomInfoPage(view: View) {
        val isAnchor = getActivityOrNull()?.isAnchor() ?: false
        AppRouter.openRoomInfo(
            roomId,
            false,
            roomName,
            sessionId,
            pageTag,
            isAnchor = isAnchor
        )
        getLiveActivity().setJumpToOtherPage(true)
    }

    /**
     * Applies the loaded SVGA only if the room is ready, the captured version is still current,
     * and the same key is still pending. A newer background request or `onDestroyView` therefore
     * turns this into a no-op. On success the SVGA plays from frame 0, replaces the static image,
     * and becomes the displayed key.
     */
    private fun onSvgaReady(
        currentBgVersion: Long,
        bgKey: String,
        view: SVGAImageView,
        entity: SVGAVideoEntity
    ) {
        if (isRoomReady && currentBgVersion == bgVersion && pendingSvgaKey == bgKey) {
            view.setVideoItem(entity)
            view.stepToFrame(0, true)
            view.visibility = View.VISIBLE
            binding.ivBg.visibility = View.GONE
            backgroundKey = bgKey
            pendingSvgaKey = null
            playedSvgaKey = null
            svgaExpireTime = 0
        }
    }

    /**
     * Wired to the load error. When still current, it clears the pending key and blocks this key
     * for 30000 ms. For example, an error at time t stops `applySvgaBackground` from retrying the
     * same key until t + 30000. The static image stays as it was.
     */
    private fun onSvgaFinished(currentBgVersion: Long, bgKey: String) {
        if (currentBgVersion == bgVersion && pendingSvgaKey == bgKey) {
            pendingSvgaKey = null
            playedSvgaKey = bgKey
            svgaExpireTime = System.currentTimeMillis() + 30000L
        }
    }


    /**
     * Marks the matching `backgroundConf` entry as selected on the given room object. The key
     * combines type, id, name and url. An SVGA is skipped when it is already shown with nothing
     * pending, already pending, or recently failed. Otherwise it is loaded by name under a new
     * version. A static image bumps the version, which cancels any pending SVGA. Any other
     * background type changes nothing.
     */
    private fun applySvgaBackground(bg: CoupleRoom.BackgroundBean, roomInfo: CoupleRoom) {
        if (!isRoomReady) return
        roomInfo.backgroundConf?.firstOrNull { it.id == bg.id }?.selected = true
        val bgKey = "${bg.type}:${bg.id}:${bg.name}:${bg.url}"
        when {
            bg.isSvga() -> {
                // These three guards stop repeated room updates from restarting an SVGA that is
                // loaded, loading, or recently failed.
                if (backgroundKey == bgKey && pendingSvgaKey == null) return
                if (pendingSvgaKey == bgKey) return
                if (playedSvgaKey == bgKey && System.currentTimeMillis() < svgaExpireTime) return

                if (svgBgView == null) {
                    svgBgView = binding.viewStubSvgBg.inflate()
                }
                if (svgaView == null) {
                    svgaView = svgBgView?.findViewById(R.id.svg_bg)
                }
                // The new version and key are captured before loading, so the callbacks can
                // recognize whether they are still current.
                val currentBgVersion = ++bgVersion
                pendingSvgaKey = bgKey

                val svga = svgaView
                if (svga != null) {
                    BsSvgaAninDialog.loadSvga(
                        svga,
                        bg.name ?: "",
                        false,
                        onLoaded = { view, video ->
                            onSvgaReady(currentBgVersion, bgKey, view, video)
                        },
                        onError = {
                            onSvgaFinished(currentBgVersion, bgKey)
                        }
                    )
                } else {
                    // Without an SVGA view no load starts, so the pending key is cleared to let a
                    // later call try again.
                    pendingSvgaKey = null
                }
            }
            bg.isImage() -> {
                if (backgroundKey == bgKey && pendingSvgaKey == null) return

                bgVersion++
                pendingSvgaKey = null
                backgroundKey = bgKey
                playedSvgaKey = null
                svgaExpireTime = 0

                // The five-seat default drawable is the placeholder while the URL loads.
                binding.ivBg.loadImage(bg.url, R.drawable.bg_voice_room_five)
                binding.ivBg.visibility = View.VISIBLE

                svgaView?.let { view ->
                    view.visibility = View.GONE
                    view.clear()
                }
            }
        }
    }

    /**
     * Shows the label with the given text, color and a start-side icon; `hideNetStatus` hides it
     * again.
     */
    private fun showNetStatus(
        @StringRes id: Int,
        textColor: Int,
        @DrawableRes drawableId: Int
    ) {
        binding.tvNetStatus.visibility = View.VISIBLE
        binding.tvNetStatus.setTextColor(textColor)
        binding.tvNetStatus.setText(id)
        binding.tvNetStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawableId,
            0, 0, 0
        )
    }


    /**
     * Removes the guide timer and stops the entrance scrolling. It then bumps `bgVersion`, so
     * in-flight SVGA callbacks do nothing. It clears the keys so a recreated view redraws its
     * background, and drops the SVGA views, which belong to the destroyed hierarchy. All of this
     * happens before `super.onDestroyView`.
     */
    override fun onDestroyView() {
        guideDismissTask?.let {
            ThreadUtils.getMainHandler().removeCallbacks(it)
        }
        binding.entranceView.stopAutoScroll()
        bgVersion++
        pendingSvgaKey = null
        backgroundKey = null
        playedSvgaKey = null
        svgaExpireTime = 0
        svgaView?.clear()
        svgaView = null
        svgBgView = null
        super.onDestroyView()
    }

}
