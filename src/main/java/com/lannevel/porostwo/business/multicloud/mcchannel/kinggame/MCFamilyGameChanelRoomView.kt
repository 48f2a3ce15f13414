/*
 * Renders a family game channel room as a custom FrameLayout. It shows a grid of up to five game
 * seats with the team leader first, a horizontal strip of the other on-mic members, an IM message
 * list, and buttons for game results, screenshot upload and game cards. setData is the entry
 * point: it stores the room snapshot, then refreshes control visibility and both member lists, and
 * rebuilds the uid-to-position maps that updateVoiceAnimations uses to route volume levels. Event
 * callbacks patch the shown state, and several ask the host to reload through onRefresh.
 * openRoomActivity copies room fields into the shared GameImageOcrHelper state before any result
 * or upload flow starts. Detaching or hiding the view runs resetState.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.kinggame

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.FamilyGameChannelGameResultAttachment
import com.lannevel.im.kit.custom.FamilyRoomGiftExpiredAttachment
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.poros.databinding.McFamilyGameLantaRenBinding
import com.lannevel.poros.protwo.business.family.view.FamilyGameChannelOtherMemberView
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.dialog.FamilyUploadGameResultGuideDialog
import com.lannevel.porostwo.business.family.view.FamilyGameChannelMemberView
import com.lannevel.porostwo.business.live.dialog.GameCardInfoDialog
import com.lannevel.porostwo.business.multicloud.helper.GameImageOcrHelper
import com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelActivity
import com.lannevel.porostwo.business.platformactivity.PlatformActivityRoomActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.SoundPlayer
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import app.media.utils.RoomViewModel
import app.media.utils.AppUtils.buildMp3Url
import com.lannevel.base.ext.lazyNone
import app.config2.UrlConfig
import razerdp.widget.QuickPopup
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class MCFamilyGameChanelRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this view during construction, so every later init step can reach
     * the child views.
     */
    val mBinding: McFamilyGameLantaRenBinding =
        McFamilyGameLantaRenBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Latest snapshot from setData and null before it, so click handlers use safe calls; result_id
     * is also written in place when a result arrives by message or callback.
     */
    var mRoomInfo: FamilyLantaRenInfo? = null

    /**
     * Taken from im_room_id in setData and cleared by resetState; sending a game card passes an
     * empty id while it is null.
     */
    var gameImRoomId: String? = null

    /**
     * Host callback that reloads room data, invoked after a new result id, a user update or a
     * received game result.
     */
    var onRefresh: (() -> Unit)? = null
    /**
     * Number of game seats; it is also the grid span count and the length the seat list is cut to.
     */
    val memberMaxSize = 5
    /**
     * Maps a volume uid to its adapter position in the other-member strip; cleared and rebuilt by
     * refreshOtherMembers.
     */
    private val otherMemberIndexes = HashMap<String, Int>()
    /**
     * Maps a volume uid to its seat index in the game grid; cleared and rebuilt by
     * refreshGameMembers and read by updateVoiceAnimations.
     */
    private val gameMemberIndexes = HashMap<String, Int>()
    private val otherMemberAdapter = OtherMemberAdapter()
    private val gameMemberAdapter = GameMemberAdapter()
    /**
     * Runs on the main thread and is used only for the delayed tip hide; resetState removes every
     * pending callback.
     */
    val mHandler = Handler(Looper.getMainLooper())
    /**
     * Held so that a new countdown or resetState can cancel the running one instead of stacking
     * timers.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set when the five-second tip hide is scheduled and cleared only by resetState. After the tip
     * auto-hides, later refreshes will not show it again until the view is detached or hidden.
     */
    var guideShowing = false
    /**
     * Built on first use and shown when the result button is tapped without a result id;
     * resetState dismisses it, which also forces it to be built.
     */
    private val noGameResultTipDialog: QuickPopup by lazyNone {
        QuickPopupBuilder.with(context)
            .contentView(R.layout.dialog_game_channel_no_game_result)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
                    .backpressEnable(true)
                    .outSideDismiss(true)
                    .withClick(R.id.sureTv, View.OnClickListener { }, true)
                    .withClick(2131362585, View.OnClickListener { }, true)
            )
            .build()
    }

    /**
     * Recycler views are set up before the listeners because initRecyclerViews also installs the
     * message click handler. The observer is registered only when the context is a LifecycleOwner,
     * so it follows the host's lifecycle.
     */
    init {
        initRecyclerViews()
        initListeners()
        if (context is LifecycleOwner) {
            PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                .getSentMessage()
                .observe(context) { message ->
                    val data = (message.imMessage as? JQIMCustomMessage2)?.customData
                    // Every observed message is parsed for a result id. If KEY_DATA is absent,
                    // result_id stays empty and the message is only appended to the list.
                    val attachment = FamilyGameChannelGameResultAttachment("547")
                    JSON.parseObject(data)?.getJSONObject("KEY_DATA")?.let {
                        attachment.fromJson(it)
                    }
                    // A non-empty id is stored on the current snapshot before the refresh, so the
                    // result button can open it at once.
                    if (!attachment.result_id.isNullOrEmpty()) {
                        mRoomInfo?.result_id = attachment.result_id
                        onRefresh?.invoke()
                    }
                    setMessages(listOf(message))
                }
        }
    }


    private fun initListeners() {
        mBinding.playRuleTv.setClickListener {
            // Platform leaders get no rule page; hideLegacyControls also hides this button for
            // them.
            if (mRoomInfo?.isPlatformLeader() == true) return@setClickListener
            AppRouter.routeToWebView(UrlConfig.FAMILY_GAME_CHANNEL_PLAY_RULE_URL)
        }
        mBinding.actionLikeMember.setClickListener {
            val playExplainUrl = UrlConfig.GAME_ROOM_LIKE_EXPLAIN
            AppRouter.openWebDialog(playExplainUrl, false)
        }
        mBinding.sendGameCardTv.setClickListener {
            // Opens the card sender for the IM room; an empty string stands in when no id is set
            // yet.
            AppRouter.openGameCardSend(gameImRoomId ?: "", 1)
            GameEventReporter.reportGameCardSend(mRoomInfo?.family_team_id ?: "")
        }
        mBinding.gameResultIv.setClickListener {
            // Three cases: not in the room gives a toast; no result id shows the tip popup;
            // otherwise the result dialog opens. A null snapshot falls into the popup case. The
            // click is reported in every case.
            when {
                mRoomInfo?.is_in_this_room == false -> ToastUtils.showShort("请先加入游戏频道")
                mRoomInfo?.result_id.isNullOrEmpty() -> {
                    noGameResultTipDialog.showPopupWindow()
                }
                else -> mRoomInfo?.result_id?.let { requestGameResult(it, "button") }
            }
            GameEventReporter.reportGameResultClick(
                mRoomInfo?.family_team_id ?: "", mRoomInfo?.result_id
            )
        }
        mBinding.uploadGameResultTv.setClickListener {
            val isPushed = MmkvUtil.decodeBool(
                "FAMILY_GAME_CHANNEL_UPLOAD_GAME_RESULT_GUIDE", false
            )
            // The guide appears until it has been dismissed once, because the MMKV flag is written
            // only in dismissCallback. The comparison with false skips the guide when mRoomInfo is
            // null. Both paths end by configuring the OCR helper and then opening the gallery, in
            // that order.
            if (!isPushed && mRoomInfo?.isPlatformLeader() == false) {
                val dialog = FamilyUploadGameResultGuideDialog(context)
                dialog.setRoomId(mRoomInfo?.family_team_id)
                dialog.dismissCallback = {
                    MmkvUtil.encode("FAMILY_GAME_CHANNEL_UPLOAD_GAME_RESULT_GUIDE", true)
                    openRoomActivity()
                    GameImageOcrHelper.openGallery5()
                }
                dialog.showPopupWindow()
            } else {
                openRoomActivity()
                GameImageOcrHelper.openGallery5()
            }
            GameEventReporter.reportUploadPictureClick(
                mRoomInfo?.family_team_id ?: ""
            )
        }
    }

    /**
     * Assign mRoomInfo before the refresh calls, because refreshControlVisibility reads it rather
     * than its argument.
     */
    fun setData(roomInfo: FamilyLantaRenInfo) {
        mRoomInfo = roomInfo
        gameImRoomId = roomInfo.im_room_id
        mBinding.messageRv.apply {
            mImRoomId = roomInfo.imRoomId
            msgTime = roomInfo.switch_time
            // New Wangzhe rooms get a fixed system tip; every other room gets the string resource.
            mTipMessage =
                if (roomInfo.isNewWangzhe()) {
                    "系统：新版王者开黑无需返回房间上传截图，可以点击悬浮球上方的\"上传战绩\"一键截图并上传"
                } else {
                    this@MCFamilyGameChanelRoomView.context.getString(R.string.family_voice_room_tip_msg)
                }
        }
        adjustMessageListHeight()
        refreshControlVisibility(roomInfo)
        refreshGameMembers(roomInfo)
        refreshOtherMembers(roomInfo)
    }

    private fun refreshControlVisibility(data: FamilyLantaRenInfo) {
        mBinding.playRuleTv.isVisible = !data.isNewWangzhe()
        mBinding.sendGameCardTv.isVisible = data.is_in_this_room

        // Upload is shown only outside New Wangzhe rooms, to a user in the room who sits in a game
        // seat flagged as team leader.
        mBinding.uploadGameResultTv.isVisible = !data.isNewWangzhe()
                && data.is_in_this_room && mRoomInfo?.game_on_mic_users?.any {
            it.user_id == AccountUtil.getUserIdOrEmpty() && it.is_team_leader
        } == true

        updateGameResultView(data)
        hideRoomStatus(data)
        // The game info line is hidden on every refresh.
        mBinding.gameInfoTv.isVisible = false
        hideLegacyControls(data)
    }

    private fun refreshGameMembers(data: FamilyLantaRenInfo) {
        // Fill in an empty list so the later size arithmetic and the adapter flags never see null.
        if (data.game_on_mic_users.isNullOrEmpty()) {
            data.game_on_mic_users = ArrayList()
        }
        // 将队长放到第一个
        gameMemberIndexes.clear()
        // Each leader is inserted at index 0, so with several leaders the last one met ends up
        // first. Example: users [a, L, b] become [L, a, b], and two empty seats are padded to give
        // five.
        val members = ArrayList<FamilyMemberBean>()
        data.game_on_mic_users?.forEach {
            if (it.is_team_leader) {
                members.add(0, it)
            } else {
                members.add(it)
            }
        }

        // With no leader, an empty placeholder keeps seat 0 free. Example: three non-leaders give
        // a placeholder plus three, then two pads make six; the subList cut drops the last pad.
        if (members.isEmpty() || !members.any { it.is_team_leader }) {
            members.add(0, FamilyMemberBean())
        }

        // The padding counts only real users. That guarantees at least memberMaxSize entries, so
        // the subList below cannot go out of range. Users beyond five are dropped from the grid.
        val emptyMemberSize = memberMaxSize - (data.game_on_mic_users?.size ?: 0)
        if (emptyMemberSize > 0) {
            for (i in 0 until emptyMemberSize) {
                members.add(FamilyMemberBean())
            }
        }
        // Indexes are taken from the full list before the cut. A uid at index five or more is
        // stored but filtered out by the childCount check in updateVoiceAnimations.
        members.forEachIndexed { index, familyMemberBean ->
            familyMemberBean.getVolumeUid(data.jq_rtc_platform)?.let {
                gameMemberIndexes[it] = index
            }
        }
        // subList is a view over members; the adapter copies it with addAll in setMembers.
        val updateMembers = members.subList(0, memberMaxSize)
        gameMemberAdapter.apply {
            // Flags are assigned before setMembers so that the rebind it triggers sees them.
            this.inThisRoom = data.is_in_this_room
            this.selfOnMic = (data.game_on_mic_users?.any {
                it.user_id == AccountUtil.getUserIdOrEmpty()
            }) ?: false
            this.familyId = data.family_id
            this.imRoomId = data.im_room_id
            this.familyTeamId = data.family_team_id
            setMembers(updateMembers)
        }
    }

    private fun updateGameResultView(data: FamilyLantaRenInfo) {
        // Hidden for New Wangzhe rooms and platform leaders, and shown only to users who are in
        // the room.
        mBinding.gameResultIv.isVisible =
            !data.isNewWangzhe() && data.is_in_this_room && !data.isPlatformLeader()
        if (!data.isNewWangzhe() && !data.isPlatformLeader()) {
            mBinding.gameNoResultTipTv.isVisible = data.result_id.isNullOrEmpty()
            // Without a result the no-result tip image is used. Visibility is set only when the
            // tip is not already showing, so a visible tip is left alone.
            if (data.result_id.isNullOrEmpty()) {
                mBinding.gameResultTipIv.setImageResource(R.drawable.ic_family_room_no_game_result_tip)
                if (mBinding.gameResultTipIv.visibility != View.VISIBLE) {
                    mBinding.gameResultTipIv.isVisible = data.is_in_this_room && !guideShowing
                }
            } else {
                // With a result and an active gift countdown, the gift tip and the animation show.
                // When the countdown is zero, all three are hidden and the animation paused.
                if (data.gift_countdown > 0) {
                    if (mBinding.gameResultTipIv.visibility != View.VISIBLE) {
                        mBinding.gameResultTipIv.isVisible = data.is_in_this_room && !guideShowing
                    }
                    mBinding.gameResultTipIv.setImageResource(R.drawable.ic_family_room_gift_tip)
                    mBinding.gameResultLav.isVisible = true
                    mBinding.gameResultLav.playAnimation()
                } else {
                    mBinding.gameResultTipIv.isVisible = false
                    mBinding.gameResultLav.isVisible = false
                    mBinding.gameResultLav.pauseAnimation()
                }
            }
            // 提示显示 5 秒后自动隐藏
            if (mBinding.gameResultTipIv.isVisible && !guideShowing) {
                guideShowing = true
                mHandler.postDelayed({
                    hideGameResultTip()
                }, 5000L)
            }
            // Example: a result id with gift_countdown 90 shows the label and restarts a 90-second
            // timer; a refresh later in the same window restarts it from the new value.
            mBinding.countDownTv.isVisible =
                !data.result_id.isNullOrEmpty() && data.gift_countdown > 0
            if (mBinding.countDownTv.isVisible) {
                startCountDown(data.gift_countdown)
            }
        }
    }

    private fun hideRoomStatus(data: FamilyLantaRenInfo) {
        // The room status line is hidden on every refresh, whatever the data.
        mBinding.roomStatusTv.isVisible = false
    }

    private fun hideLegacyControls(data: FamilyLantaRenInfo) {
        if (data.isPlatformLeader()) mBinding.playRuleTv.isVisible = false
        // The like-member button is hidden on every refresh; only the rule button depends on
        // platform-leader status.
        mBinding.actionLikeMember.isVisible = false
    }

    private fun refreshOtherMembers(data: FamilyLantaRenInfo) {
        if (data.on_mic_users.isNullOrEmpty()) {
            data.on_mic_users = ArrayList()
        }
        otherMemberIndexes.clear()
        // Positions match adapter positions directly because the list is passed unchanged to the
        // adapter.
        data.on_mic_users.forEachIndexed { index, familyMemberBean ->
            familyMemberBean.getVolumeUid(data.jq_rtc_platform)?.let {
                otherMemberIndexes[it] = index
            }
        }
        otherMemberAdapter.apply {
            this.familyId = data.family_id
            this.imRoomId = data.im_room_id
            this.familyTeamId = data.family_team_id
            setMembers(data.on_mic_users)
        }
        // The label counts every user in on_mic_users and breaks onto a second line.
        mBinding.otherNumTv.text = "${data.on_mic_users.size}人\n陪伴"
    }

    private fun requestGameResult(resultId: String, entrance: String) {
        // Callers that already checked membership still pass through this guard; a null snapshot
        // also returns here.
        if (mRoomInfo?.is_in_this_room != true) return
        // The helper must be configured before showResultDialog reads its state.
        openRoomActivity()
        GameImageOcrHelper.showResultDialog(resultId, entrance)
    }

    fun setMessages(messages: List<JQIMMessage>) {
        mBinding.messageRv.appendMessages(messages)
    }

    fun onUserUpdated(userId: String) {
        // userId is not used; any user change triggers a full reload through the host.
        onRefresh?.invoke()
    }

    /**
     * Ignored unless the user is in the room and the id is non-empty. The id is stored before the
     * dialog opens and the host reloads. The entrance tag tells this automatic path apart from the
     * button and message paths.
     */
    fun onGameResultReceived(attachment: FamilyGameChannelGameResultAttachment) {
        if (mRoomInfo?.is_in_this_room != true) return
        val resultId = attachment.result_id
        if (resultId.isNullOrEmpty()) return
        mRoomInfo?.result_id = resultId
        requestGameResult(resultId, "auto")
        onRefresh?.invoke()
    }

    fun onGiftExpired(attachment: FamilyRoomGiftExpiredAttachment) {
        // An empty target clears every seat's free-gift flag; see updateGameResultTip.
        updateGameResultTip(attachment.target_user_id)
    }

    fun onGiftSent(attachment: FamilySendGiftAttachment) {
        // Without sendDetail nothing happens, not even the dialog update.
        val response = attachment.sendDetail ?: return
        // The sound plays only for gift type 6 aimed at the current user.
        if (attachment.giftBean?.type == 6 && response.target_user_id == AccountUtil.getUserIdOrEmpty()) {
            SoundPlayer.play(buildMp3Url("family_game_gift"))
        }
        // The gift id is copied onto the response, or 0 when no gift bean exists, before an open
        // result dialog refreshes its praise display.
        response.gift_id = attachment.giftBean?.id ?: 0
        GameImageOcrHelper.resultDialog?.updatePraise(response)
    }

    /**
     * Every entry matching the user id in both lists gets mic_close set true when the action
     * equals "357" and false for any other action. Each adapter is then fully rebound.
     */
    fun updateMicMute(user: FamilyMemberBean) {
        gameMemberAdapter.members.forEach {
            if (it.user_id == user.user_id) {
                it.mic_close = user.action == "357"
            }
        }
        gameMemberAdapter.notifyDataSetChanged()
        otherMemberAdapter.members.forEach {
            if (it.user_id == user.user_id) {
                it.mic_close = user.action == "357"
            }
        }
        otherMemberAdapter.notifyDataSetChanged()
    }

    fun onGameCardReceived(userId: String, attachment: RoomActionAttachment) {
        // The card dialog opens only for a game card action from another user while the current
        // user is in the room.
        if (CoupleVoiceAction.typeOfValue(attachment.action) == CoupleVoiceAction.GAME_CARD
            && mRoomInfo?.is_in_this_room == true && userId != AccountUtil.getUserIdOrEmpty()
        ) {
            GameCardInfoDialog(context).setAttachment(attachment.gameCardDetail).showPopupWindow()
        }
    }

    fun clearMessages() {
        // Clears the list only; the snapshot and the timers are untouched.
        mBinding.messageRv.clearMessages()
    }

    fun updateVoiceAnimations(volumeInfos: Map<String, Int>) {
        volumeInfos.forEach {
            val gameMemberIndex = gameMemberIndexes[it.key]
            // The grid cannot scroll and holds at most five children, so child order matches seat
            // index and getChildAt can be used. The cast expects every child to be a
            // FamilyGameChannelMemberView.
            if (null != gameMemberIndex && gameMemberIndex >= 0 && gameMemberIndex < mBinding.gameMemberRv.childCount) {
                val childView = mBinding.gameMemberRv.getChildAt(gameMemberIndex)
                (childView as FamilyGameChannelMemberView).setVoiceAnim(it.value)
            }
            val otherMemberIndex = otherMemberIndexes[it.key]
            // The strip scrolls, so the view is looked up by adapter position. An off-screen
            // holder returns null and that uid's level is skipped.
            if (null != otherMemberIndex && otherMemberIndex >= 0 && otherMemberIndex < otherMemberAdapter.itemCount) {
                val childView = mBinding.otherMemberRv.findViewHolderForAdapterPosition(otherMemberIndex)?.itemView
                (childView as? FamilyGameChannelOtherMemberView)?.setVoiceAnim(it.value)
            }
        }
    }

    private fun openRoomActivity() {
        // New Wangzhe rooms never configure the helper, so it keeps whatever state it already had.
        if (mRoomInfo?.isNewWangzhe() == true) return
        // The context must be one of the two activities; any other context fails on the cast in
        // the else branch.
        if (context is PlatformActivityRoomActivity) {
            GameImageOcrHelper.setPlatformActivity(context as PlatformActivityRoomActivity)
        } else {
            GameImageOcrHelper.setMcVoiceActivity(context as McVoiceChannelActivity)
        }
        // The helper gets a copy of the other on-mic users, not the game seats, or an empty list
        // when there is no snapshot.
        GameImageOcrHelper.memberList = mRoomInfo?.on_mic_users?.toMutableList() ?: arrayListOf()
        GameImageOcrHelper.teamId = mRoomInfo?.family_team_id
        GameImageOcrHelper.gameName = mRoomInfo?.family_id
        GameImageOcrHelper.roomId = mRoomInfo?.im_room_id
        // Defaults apply when there is no snapshot: auto mode on, upload not skipped, and the
        // existing time limit kept.
        GameImageOcrHelper.autoMode = mRoomInfo?.ocr_open ?: true
        GameImageOcrHelper.skipUpload = mRoomInfo?.isPlatformLeader() ?: false
        GameImageOcrHelper.timeLimit = mRoomInfo?.ocr_timeouts ?: GameImageOcrHelper.timeLimit
        GameImageOcrHelper.sendGiftScene = mRoomInfo?.sendGiftScene
        GameImageOcrHelper.voiceMode = mRoomInfo?.isChatGame() == true
        GameImageOcrHelper.reuseImageAllowed = mRoomInfo?.isPlatformActivityRoom() == true
    }

    /**
     * Binds game seats; the shared flags are written by refreshGameMembers before each setMembers
     * call.
     */
    class GameMemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val members = ArrayList<FamilyMemberBean>()
        var selfOnMic = false
        var inThisRoom = false
        var familyTeamId: String? = null
        var imRoomId: String? = null
        var familyId: String? = null

        /**
         * Replaces the whole list and rebinds everything, so the caller's list is not shared.
         */
        fun setMembers(tasks: List<FamilyMemberBean>) {
            members.clear()
            members.addAll(tasks)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            // Equal to members.size, including zero for an empty list.
            return if (members.isNotEmpty()) members.size else 0
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as FamilyGameChannelMemberView
            view.imRoomId = imRoomId
            // Placeholder seats are bound like real members; the last argument is always true
            // here.
            view.bindMember(members[position], familyId, selfOnMic, inThisRoom, familyTeamId, true)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            return GameMemberViewHolder(FamilyGameChannelMemberView(parent.context))
        }

        class GameMemberViewHolder(itemView: FamilyGameChannelMemberView) :
            RecyclerView.ViewHolder(itemView)
    }

    /**
     * Binds the other-member strip; it has no seat or room flags, only ids.
     */
    class OtherMemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val members = ArrayList<FamilyMemberBean>()
        var familyTeamId: String? = null
        var imRoomId: String? = null
        var familyId: String? = null

        /**
         * Copies the given list, so later changes to on_mic_users do not reach the adapter until
         * the next refresh.
         */
        fun setMembers(tasks: List<FamilyMemberBean>) {
            members.clear()
            members.addAll(tasks)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return if (members.isNotEmpty()) members.size else 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as FamilyGameChannelOtherMemberView
            view.imRoomId = imRoomId
            view.bindMember(members[position], familyId, familyTeamId)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            return OtherMemberViewHolder(FamilyGameChannelOtherMemberView(parent.context))
        }

        class OtherMemberViewHolder(itemView: FamilyGameChannelOtherMemberView) :
            RecyclerView.ViewHolder(itemView)
    }

    private fun initRecyclerViews() {
        mBinding.gameMemberRv.apply {
            adapter = gameMemberAdapter
            isNestedScrollingEnabled = false
            // A span of memberMaxSize with scrolling disabled keeps all five seats in one fixed
            // row, which the index lookup in updateVoiceAnimations relies on.
            layoutManager = object : GridLayoutManager(this@MCFamilyGameChanelRoomView.context, memberMaxSize) {
                override fun canScrollVertically() = false
                override fun canScrollHorizontally() = false
            }
        }
        mBinding.otherMemberRv.apply {
            adapter = otherMemberAdapter
            layoutManager = LinearLayoutManager(this@MCFamilyGameChanelRoomView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
        // The click passes a result id that may be null. Only an explicit not-in-room state gets
        // the toast; a null snapshot reaches requestGameResult, which returns early.
        mBinding.messageRv.mMessageAdapter.onMessageClick = click@{
            if (mRoomInfo?.is_in_this_room == false) {
                ToastUtils.showShort("请先加入游戏频道")
            } else {
                it ?: return@click
                requestGameResult(it, "message")
            }
        }
    }

    private fun startCountDown(second: Long) {
        // Cancel first so that repeated refreshes never leave two timers writing the same label.
        countDownTimer?.cancel()
        // Example: second 90 runs 90000 ms with a tick each second, and each tick shows the
        // remaining whole seconds after the prefix.
        countDownTimer = object : CountDownTimer(second * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.countDownTv.text =
                    "限免" + DateUtils.formatSeconds((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                // The label hides when time runs out; the tip and the animation stay until a
                // refresh or a gift expiry.
                mBinding.countDownTv.isVisible = false
            }
        }
        countDownTimer?.start()
    }

    private fun hideGameResultTip() {
        // guideShowing stays true here, which stops the tip from showing again until resetState.
        mBinding.gameResultTipIv.isVisible = false
    }

    private fun adjustMessageListHeight() {
        val layoutParams = mBinding.messageRv.layoutParams
        // The message list is fixed at 120 dp on every setData, whatever height the layout gives
        // it.
        layoutParams.height = DimensionUtils.dpToPxInt(120)
        mBinding.messageRv.layoutParams = layoutParams
    }

    private fun updateGameResultTip(userId: String?) {
        // In a New Wangzhe room, or with no target user, every seat loses its free-gift flag and
        // all gift indicators hide.
        if (mRoomInfo?.isNewWangzhe() == true || userId.isNullOrEmpty()) {
            gameMemberAdapter.members.forEach {
                it.free_gift = false
            }
            mBinding.gameResultTipIv.isVisible = false
            mBinding.countDownTv.isVisible = false
            mBinding.gameResultLav.isVisible = false
            mBinding.gameResultLav.pauseAnimation()
        } else {
            // With a named target, the indicators hide only when the target is the current user,
            // but that user's seat flag is cleared in either case.
            if (userId == AccountUtil.getUserIdOrEmpty()) {
                mBinding.gameResultTipIv.isVisible = false
                mBinding.countDownTv.isVisible = false
                mBinding.gameResultLav.isVisible = false
                mBinding.gameResultLav.pauseAnimation()
            }
            gameMemberAdapter.members.forEach {
                if (userId == it.user_id) {
                    it.free_gift = false
                }
            }
        }
        // A full rebind lets the seats redraw their cleared free-gift flags.
        gameMemberAdapter.notifyDataSetChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching cancels timers and dialogs, so no callback touches the view afterwards.
        resetState()
    }

    /**
     * This also fires when an ancestor changes visibility, so the view's own visibility is checked
     * rather than the argument. The reset runs only while attached; the exposure event is skipped
     * in the layout editor.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (this.visibility != VISIBLE) {
            if (isAttachedToWindow) resetState()
        } else if (!isInEditMode) {
            GameEventReporter.reportGamePropExpose(mRoomInfo?.family_team_id ?: "")
        }
    }

    /**
     * mRoomInfo is kept, so the next setData or click still has a snapshot. guideShowing is
     * cleared so the tip can auto-show again.
     */
    private fun resetState() {
        GameImageOcrHelper.resultDialog?.dismiss()
        noGameResultTipDialog.dismiss()
        guideShowing = false
        mHandler.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        gameImRoomId = null
        mBinding.messageRv.clearMessages()
    }

    /**
     * Each event sends the room id, the current user id and rtc_type "2"; only the event name and
     * the extra fields differ.
     */
    object GameEventReporter {
        /**
         * Adds room_type "game" to the common fields when the view becomes visible.
         */
        fun reportGamePropExpose(roomId: String) {
            val map = HashMap<String, Any?>()
            map["room_id"] = roomId
            map["user_id"] = AccountUtil.getUserIdOrEmpty()
            map["room_type"] = "game"
            map["rtc_type"] = "2"
            EventReporter.reportEventWithUser("b_channel_room_game_prop_expose", map)
        }

        /**
         * session_id carries the current result id, which may be null.
         */
        fun reportGameResultClick(roomId: String, sessionId: String?) {
            val map = HashMap<String, Any?>()
            map["room_id"] = roomId
            map["user_id"] = AccountUtil.getUserIdOrEmpty()
            map["session_id"] = sessionId
            map["rtc_type"] = "2"
            EventReporter.reportEventWithUser("b_channal_view_game_result_click", map)
        }

        /**
         * Sent every time the game card button is tapped.
         */
        fun reportGameCardSend(roomId: String) {
            val map = HashMap<String, Any?>()
            map["room_id"] = roomId
            map["user_id"] = AccountUtil.getUserIdOrEmpty()
            map["rtc_type"] = "2"
            EventReporter.reportEventWithUser("b_channal_game_card_send_click", map)
        }

        /**
         * Reported after the upload flow has started, whether or not the guide was shown.
         */
        fun reportUploadPictureClick(roomId: String) {
            val map = HashMap<String, Any?>()
            map["room_id"] = roomId
            map["user_id"] = AccountUtil.getUserIdOrEmpty()
            map["rtc_type"] = "2"
            EventReporter.reportEventWithUser("b_game_channal_upload_picture_click", map)
        }
    }
}
