/*
 * Runs a game room screen that enters the room named by an intent extra and keeps a view-model
 * room snapshot in sync with an overlay view, mic seats, family PK signup and result dialogs, and
 * a game container. Changes arrive two ways: RTC/IM signals either debounce a refresh or reload at
 * once, and user actions reload the snapshot in their view model callbacks. Every reload reaches
 * applyRoomState through the observed roomInfo LiveData. When a snapshot first reports PK playing,
 * the screen opens ZalveNiaPrepareActivity and finishes. Every exit goes through finish, which
 * sends leaveRoom at most once.
 */
package com.lannevel.porostwo.business.zalvenia.room

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.ActivityZalveNiaBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.normalgamegift.dialog.NormalGameGiftDialog
import com.lannevel.porostwo.business.zalvenia.dialog.ZalveNiaPelvoTroResultSheetDialog
import com.lannevel.porostwo.business.zalvenia.dialog.ZalveNiaPelvoTroSignupConfirmDialog
import com.lannevel.porostwo.business.zalvenia.dialog.ZalveNiaNameDialog
import com.lannevel.porostwo.business.zalvenia.dialog.ZalveNiaUserSheetDialog
import com.lannevel.porostwo.business.zalvenia.dialog.ZalveNiaWatcherListDialog
import com.lannevel.porostwo.business.zalvenia.list.ZalveNiaViewModel
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaPelvoTroResultDialog
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaInfo
import com.lannevel.porostwo.business.zalvenia.rtcim.ZalveNiaGiftFloatSignalPayload
import com.lannevel.porostwo.business.zalvenia.rtcim.ZalveNiaRtcIm
import com.lannevel.porostwo.business.zalvenia.rtcim.ZalveNiaSignal
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.widgets.CommonDialog
import app.extras.extraDelegateWithDefault
import app.zalvenia.PelvoTroBackgrounds
import app.zalvenia.PelvoTroSignup
import app.zalvenia.PelvoTroSignupRequest
import app.zalvenia.PelvoTroTeam
import app.zalvenia.ZalveNiaChatMessage
import app.zalvenia.RoomUser
import app.game.GameRuntimeContainer
import app.game.GameRuntimePageListener

class ZalveNiaActivity : BaseActivity<ActivityZalveNiaBinding>() {

    /**
     * Activity-scoped view model; roomInfo.value is the latest snapshot, and most handlers below
     * read it at click time rather than keeping their own copy.
     */
    private val roomViewModel by lazy {
        getActivityViewModel(ZalveNiaViewModel::class.java)
    }
    private val gameRuntime by lazy { GameRuntimeContainer(this) }
    /**
     * Both battleId and roomType stay null until a loaded snapshot carries them.
     */
    private val giftDialog by lazy {
        // 礼物面板按需读取当前房间、战局和房间类型。
        NormalGameGiftDialog(
            this,
            { roomId },
            { roomViewModel.roomInfo.value?.pelvoTro?.battleId },
            { roomViewModel.roomInfo.value?.roomType }
        )
    }
    private val resultSheetDialog by lazy { ZalveNiaPelvoTroResultSheetDialog(this) }
    private val signupDialog by lazy { ZalveNiaPelvoTroSignupConfirmDialog(this) }
    private val broadcastHelper by lazy {
        // Chat messages and gift floats go straight to the overlay, signal events map to refresh
        // actions, and the remaining callbacks only surface errors as toasts.
        ZalveNiaRtcIm(object : ZalveNiaRtcIm.ZalveNiaListener {
            override fun onMessage(message: ZalveNiaChatMessage) {
                appendMessage(message)
            }

            override fun onRtcStateChanged(enabled: Boolean) {
            }

            override fun onGiftFloat(payload: ZalveNiaGiftFloatSignalPayload) {
                showGiftAnimation(payload)
            }

            override fun onTalteTorJoined(roomId: String?, talteTorId: String?) {
            }

            override fun onSignal(signal: ZalveNiaSignal) {
                // Change events are debounced through scheduleRefresh. Start, next and finish
                // cancel any queued refresh and reload at once, so no second load follows 500 ms
                // later. Event names not listed are ignored.
                when (signal.event) {
                    "family_pk.changed", "room.changed" -> scheduleRefresh()
                    "family_pk.signup_requested" -> showSignupDialog(
                        signal.payload?.signupRequest,
                        signal.payload?.targetUserId
                    )

                    "room.closed" -> {
                        // The reason text falls back to a default when the payload or reason is
                        // null; finish() then also sends the leave request.
                        ToastUtils.showShort(signal.payload?.reason ?: "房间已关闭")
                        finish()
                    }

                    "family_pk.started", "family_pk.next", "family_pk.finished" -> {
                        mainHandler.removeCallbacks(refreshRunnable)
                        roomViewModel.loadRoomInfo(roomId)
                    }
                }
            }

            override fun onError(message: String) {
                ToastUtils.showShort(message)
            }
        })
    }

    /**
     * Main-looper handler, so refreshRunnable runs on the UI thread like the other loadRoomInfo
     * calls.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Trailing debounce window: signals at 0, 200 and 400 ms cancel and re-post the runnable,
     * giving one load at about 900 ms.
     */
    private val autoRefreshIntervalMs = 500L
    private val refreshRunnable = Runnable { refreshRoomSimple() }
    /**
     * Cleared before finishing after the hand-off to the prepare page or after closing the
     * broadcast; notifyLeaveRoom skips the leave request while it is false.
     */
    private var autoRefresh = true
    /**
     * Family ids whose signup request was confirmed successfully; never cleared, so a confirmed
     * family is not prompted again by this activity.
     */
    private val signupTargetIds = mutableSetOf<String>()
    /**
     * Keys of gift floats already played, used to drop duplicates; cleared wholesale once it grows
     * past 200.
     */
    private val recentGiftKeys = mutableSetOf<String>()

    /**
     * Read from the intent extra, defaulting to empty; onCreate skips entering the room when empty
     * and notifyLeaveRoom skips when blank.
     */
    var roomId: String by extraDelegateWithDefault("normal_game_room_id", "")

    /**
     * Tracks whether the last applied snapshot was in the playing state, so the hand-off happens
     * only on the switch into it.
     */
    private var pelvoTroPlaying = false
    /**
     * Battle whose result sheet was last shown; decides between rebinding the open sheet and
     * showing it anew.
     */
    private var activeBattleId: String? = null
    /**
     * Battle whose result was last requested; blocks repeated fetches for it until a fetch fails
     * or the snapshot leaves the settled state.
     */
    private var lastPelvoTroTarget: String? = null
    private var lastPelvoTroRoomId: String? = null
    /**
     * Sent with leaveRoom; written both by the count observer and by applyRoomState, so whichever
     * ran last decides the value.
     */
    private var isMicActive = false
    /**
     * Set on the first leave request so repeated finish calls send it once.
     */
    private var exitRequested = false

    override fun getPageId(): String = "normal_game_room"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initView()
        observeViewModel()
        // With an empty roomId nothing is loaded, but the observers are still registered.
        if (roomId.isNotEmpty()) {
            // 进房成功后拉取房间详情和列表数据。
            roomViewModel.enterRoom(roomId) {
                roomViewModel.loadRoomInfo(roomId)
                roomViewModel.getWatcherList(roomId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        broadcastHelper.resume()
        gameRuntime.resume()
    }

    override fun onPause() {
        // The helper and runtime are paused before super.onPause, the reverse order of onResume.
        broadcastHelper.pause()
        gameRuntime.pause()
        super.onPause()
    }

    /**
     * Back click, room.closed, closing the broadcast and the prepare hand-off all end here, so
     * leaving is reported from one place.
     */
    override fun finish() {
        // 页面关闭前通知服务端离房。
        notifyLeaveRoom()
        super.finish()
    }

    override fun onDestroy() {
        // Drops a queued debounced refresh so it cannot fire after the activity is gone.
        mainHandler.removeCallbacks(refreshRunnable)
        broadcastHelper.release()
        gameRuntime.destroy()
        super.onDestroy()
    }

    /** 初始化浮层点击、家族 PK 回调、麦位入口与游戏容器。 */
    private fun initView() {
        mBinding.overlayView.setOnBackClickListener {
            finish()
        }
        mBinding.overlayView.setOnSendClickListener { content ->
            broadcastHelper.sendText(content)
        }
        mBinding.overlayView.setOnMessageAvatarClickListener { message ->
            toRoomUser(message)?.let { showUserSheet(it) }
        }
        mBinding.overlayView.setOnAudienceClickListener {
            showWatcherListDialog()
        }
        mBinding.overlayView.setOnGiftClickListener {
            giftDialog.showPopupWindow()
        }
        // The five callbacks are, in order: sign up for a team, cancel a signup, start with an
        // action id, summon a match, and advance to the next action; the server calls reload the
        // snapshot on success.
        mBinding.overlayView.setPelvoTroCallbacks(
            { team -> onTeamSignupClicked(team) },
            { signup -> cancelSignup(signup) },
            { actionId ->
                roomViewModel.startPelvoTro(roomId, actionId) {
                    roomViewModel.loadRoomInfo(roomId)
                }
            },
            {
                roomViewModel.summonPelvoTroMatch(roomId) {
                    roomViewModel.loadRoomInfo(roomId)
                }
            },
            { battleId -> onNextAction(battleId) }
        )
        mBinding.overlayView.setOnHostMicClickListener {
            onHostMicClicked()
        }
        mBinding.overlayView.setOnGuestMicClickListener {
            onGuestMicClicked()
        }
        gameRuntime.attachTo(mBinding.gameContainer)
        gameRuntime.setPageListener(object : GameRuntimePageListener {})
    }

    /** 观察房间快照、自己的麦位和加载状态。 */
    private fun observeViewModel() {
        // Each new snapshot redraws the whole screen through applyRoomState.
        roomViewModel.roomInfo.observe(this) { info ->
            applyRoomState(info!!)
        }
        // A non-null count is taken as being on mic and is passed to the broadcast helper.
        roomViewModel.count.observe(this) { count ->
            isMicActive = count != null
            broadcastHelper.setRoomActive(isMicActive)
        }
        roomViewModel.loading.observe(this) { loading ->
            mBinding.overlayView.setLoading(loading == true)
        }
    }

    private fun appendMessage(message: ZalveNiaChatMessage) {
        mBinding.overlayView.addMessage(message)
    }

    /** 延迟刷新房间快照，短时间内的多次变化只刷新一次。 */
    private fun scheduleRefresh() {
        // Remove-then-post restarts the delay on each call, so only the last of a burst runs.
        mainHandler.removeCallbacks(refreshRunnable)
        mainHandler.postDelayed(refreshRunnable, autoRefreshIntervalMs)
    }

    /** 将房间快照推给 OverlayView，并同步主持位、家族 PK 和游戏容器；PK 开始后跳转准备页。 */
    private fun applyRoomState(info: ZalveNiaInfo) {
        // Mic state here is derived from the seat list, not from the count LiveData.
        val hasMic = findMySeatNumber(info) != null
        isMicActive = hasMic
        broadcastHelper.updateRoomInfo(info, hasMic)
        mBinding.overlayView.bindRoomInfo(info, false)
        updateHostAndPk(info)
        updatePelvoTroUi(info)
        val inPelvoTroPlaying = info.isPelvoTroPlaying
        // Outside the playing state the flag and game container are reset, and the overlay text
        // depends on whether the PK is settled.
        if (!inPelvoTroPlaying) {
            pelvoTroPlaying = false
            lastPelvoTroRoomId = null
            gameRuntime.stop()
            mBinding.gameContainer.gone()
            if (info.isPelvoTroSettled) {
                mBinding.overlayView.showRuntimeState("结算中")
            } else {
                mBinding.overlayView.showRuntimeState("等待游戏开始")
            }
            return
        }
        // pelvoTroPlaying is set once per switch into the playing state. Later playing snapshots
        // do nothing here, so the prepare page launches only once.
        if (!pelvoTroPlaying) {
            pelvoTroPlaying = true
            lastPelvoTroRoomId = null
            gameRuntime.stop()
            mBinding.gameContainer.gone()
            mBinding.overlayView.showRuntimeState("正在准备游戏资源")
            // Cleared so the finish call below does not send leaveRoom while moving to the prepare
            // page.
            autoRefresh = false
            // Prefers the snapshot's room id when non-blank, else the intent's.
            ZalveNiaPrepareActivity.start(this, info.roomId?.takeIf { it.isNotBlank() } ?: roomId)
            finish()
        }
    }

    /** 结算态展示结果弹层，否则关闭结果弹层并清理记录的 battleId。 */
    private fun updatePelvoTroUi(info: ZalveNiaInfo) {
        // Leaving the settled state closes the sheet and clears both battle markers, so the next
        // settlement shows and fetches again.
        if (info.isPelvoTroSettled) {
            updatePelvoTroResult(info)
            return
        }
        resultSheetDialog.dismiss()
        activeBattleId = null
        lastPelvoTroTarget = null
    }

    /** 显示家族 PK 结果弹层；同一 battleId 且已在展示时只更新数据。 */
    private fun showPelvoTroResult(
        result: ZalveNiaPelvoTroResultDialog,
        info: ZalveNiaInfo,
        backgrounds: PelvoTroBackgrounds?
    ) {
        // Results flagged invisible are ignored entirely.
        if (!result.isVisible) {
            return
        }
        val isSameBattle = result.battleId == activeBattleId
        // Same battle with the sheet still open: data is rebound in place with
        // onResultDialogBattle as the action. Otherwise, such as after the user closed it, the
        // sheet is shown anew with onResultDialogAction.
        if (isSameBattle && resultSheetDialog.isShowing) {
            resultSheetDialog.bindData(result, info, backgrounds) { onResultDialogBattle(result) }
            return
        }
        activeBattleId = result.battleId
        resultSheetDialog.showWithData(result, info, backgrounds) { onResultDialogAction(result) }
    }

    /** 按 PK 快照中的结果数据决定直接展示结果还是先拉取结果。 */
    private fun updatePelvoTroResult(info: ZalveNiaInfo) {
        val pelvoTro = info.pelvoTro ?: return
        val result = pelvoTro.resultDialog
        // A visible result already inside the snapshot is shown directly with no network call.
        if (result != null && result.isVisible) {
            showPelvoTroResult(result, info, pelvoTro.backgrounds)
            return
        }
        // Otherwise the result is fetched by battleId.
        if (info.isPelvoTroSettled) {
            showPelvoTroSignupIfNeeded(info)
            return
        }
        if (result != null && result.battleId == activeBattleId) {
            resultSheetDialog.isShowing
        }
    }

    /** 按 battleId 拉取结算结果，同一 battleId 只请求一次，拉取失败后允许重试。 */
    private fun showPelvoTroSignupIfNeeded(info: ZalveNiaInfo) {
        val pelvoTro = info.pelvoTro ?: return
        // Without a non-blank battleId nothing is fetched.
        val battleId = pelvoTro.battleId?.takeUnless { it.isBlank() } ?: return
        // Example: snapshots settled on battle "b1" arriving every 500 ms request the result only
        // once, because the id is recorded before the call returns.
        if (battleId == lastPelvoTroTarget) {
            return
        }
        lastPelvoTroTarget = battleId
        roomViewModel.resultPelvoTro(
            roomId,
            battleId,
            { result ->
                // 回包时以最新房间快照为准，battleId 已变化或不再是结算态则不展示。
                val latest = roomViewModel.roomInfo.value ?: info
                // A null or invisible result leaves lastPelvoTroTarget set, so this battle is not
                // fetched again.
                if (result?.isVisible == true) {
                    val latestPk = latest.pelvoTro
                    if (latestPk?.battleId == battleId && latest.isPelvoTroSettled) {
                        showPelvoTroResult(result, latest, latest.pelvoTro?.backgrounds)
                    }
                }
            },
            {
                // Only a failed fetch clears the marker, letting the next settled snapshot retry.
                clearPelvoTroTarget()
            }
        )
    }

    /** 主持麦位点击：有人时展示用户弹层，自己不在麦上时申请上麦。 */
    private fun onHostMicClicked() {
        val info = roomViewModel.roomInfo.value ?: return
        // micHostInfo is preferred, with hostInfo as the fallback.
        val hostInfo = info.micHostInfo ?: info.hostInfo
        if (hostInfo != null) {
            showUserSheet(hostInfo)
            return
        }
        // Already seated anywhere means no new mic request from here.
        if (findMySeatNumber(info) != null) {
            return
        }
        requestMic(pos = 0, source = "host_mic")
    }

    /** 嘉宾麦位点击：有人时展示用户弹层，自己不在麦上时申请上麦。 */
    private fun onGuestMicClicked() {
        val info = roomViewModel.roomInfo.value ?: return
        val guestInfo = info.pos1Info
        if (guestInfo != null) {
            showUserSheet(guestInfo)
            return
        }
        if (findMySeatNumber(info) != null) {
            return
        }
        // The guest seat is position 1; the host seat above is position 0.
        requestMic(pos = 1, source = "guest_mic")
    }

    private fun showUserSheet(user: RoomUser) {
        // Users without a non-blank id get no sheet.
        val userId = user.userId?.takeUnless { it.isBlank() } ?: return
        val roomInfo = roomViewModel.roomInfo.value
        val mySeatNumber = roomInfo?.let { findMySeatNumber(it) }
        val selfUserId = AccountUtil.getUserIdOrEmpty()
        val isSelf = userId == selfUserId
        val hostUserId = roomInfo?.hostInfo?.userId
        // True only when the viewed user is self and self is the room host.
        val isSelfHost = isSelf && hostUserId == selfUserId
        // Example: viewing someone else gives false; viewing self while seated at position 2 but
        // not host gives true.
        val canOperateSeat = isSelf && (isSelfHost || mySeatNumber != null)
        // The label comes from the caller's own seat, not the viewed user's.
        val micActionText = if (mySeatNumber != null) "下麦" else "上麦"
        // isSelfHost is passed twice, once before the close-broadcast callback and once before the
        // rename callback.
        ZalveNiaUserSheetDialog(
            this,
            userId,
            roomId,
            canOperateSeat,
            micActionText,
            isSelfHost,
            { showCloseConfirm() },
            isSelfHost,
            { showNameDialog() },
            {
                // Uses the seat captured when the sheet opened: seated means leave the mic,
                // otherwise request seat 0.
                when {
                    mySeatNumber != null -> {
                        roomViewModel.offMic(roomId) {
                            roomViewModel.loadRoomInfo(roomId)
                        }
                    }

                    else -> requestMic(pos = 0, source = "user_sheet")
                }
            }
        ).showPopupWindow()
    }

    /** 以家族长身份为指定阵营报名家族 PK。 */
    private fun onTeamSignupClicked(team: PelvoTroTeam) {
        // The family comes from the account, not from the team; both it and the team side must be
        // non-blank.
        val familyId = AccountUtil.getFamilyIdSafe()?.takeUnless { it.isBlank() }
        val side = team.side?.takeUnless { it.isBlank() }
        if (familyId != null && side != null) {
            roomViewModel.signupPelvoTro(roomId, familyId, side) {
                roomViewModel.loadRoomInfo(roomId)
            }
        } else {
            ToastUtils.showShort("仅家族长可代表自己的家族报名")
        }
    }

    /** 二次确认后取消家族 PK 报名或报名申请，并在成功后刷新房间状态。 */
    private fun cancelSignup(signup: PelvoTroSignup) {
        // The battle id comes from the current snapshot, while family, side and request id come
        // from the signup.
        val battleId = roomViewModel.roomInfo.value?.pelvoTro?.battleId?.takeUnless { it.isBlank() }
        val familyId = signup.familyId?.takeUnless { it.isBlank() }
        val side = signup.side?.takeUnless { it.isBlank() }
        if (battleId != null && familyId != null && side != null) {
            val builder = CommonDialog.Builder(this)
            // Pending requests and confirmed signups share the flow but get different dialog texts
            // and a different isPending flag.
            builder.setTitle(if (signup.isPending) "取消报名申请" else "取消报名")
            builder.setDesc(
                if (signup.isPending) "确认取消当前报名申请？"
                else "确认取消当前家族报名？取消后该阵营会重新开放报名"
            )
            builder.setConfirmText(if (signup.isPending) "取消申请" else "取消报名")
            builder.setCancelText("再想想")
            builder.setConfirmCallback {
                roomViewModel.cancelPelvoTroSignup(
                    roomId,
                    battleId,
                    familyId,
                    side,
                    signup.requestId,
                    signup.isPending
                ) {
                    roomViewModel.loadRoomInfo(roomId)
                }
            }
            builder.create().showPopupWindow()
            return
        }
        // Any missing field means the snapshot is stale, so it is reloaded after the toast.
        ToastUtils.showShort("报名状态已变化，请刷新后重试")
        roomViewModel.loadRoomInfo(roomId)
    }

    private fun showGiftAnimation(payload: ZalveNiaGiftFloatSignalPayload) {
        val stableKey = payload.stableKey()
        // add returns false for a key already present, so a repeated float is dropped.
        if (!recentGiftKeys.add(stableKey)) return
        // Example: the 201st distinct key is added, size becomes 201, and the whole set, that key
        // included, is cleared, so older floats could play again.
        if (recentGiftKeys.size > 200) {
            recentGiftKeys.clear()
        }
        // The count is raised to at least 1 before display.
        mBinding.overlayView.playGiftFloatAnimation(
            payload.sender?.nickName,
            payload.receiver?.nickName,
            payload.giftBox?.name,
            payload.giftBox?.icon,
            payload.num.coerceAtLeast(1),
            payload.supportSide
        )
    }

    /** 弹出修改房间名称的输入框，并在确认后提交服务端。 */
    private fun showNameDialog() {
        val currentRoom = roomViewModel.roomInfo.value
        ZalveNiaNameDialog(
            this,
            "修改房间名称",
            "确定",
            currentRoom?.roomName,
            "快来牛牛冲锋，获得家族荣誉",
            15,
            false,
            false
        ) { roomName ->
            roomViewModel.updateRoomName(roomId, roomName) { response ->
                val tip = response.message?.takeIf { it.isNotBlank() } ?: "房间名称已提交审核"
                // A non-blank server message is shown, otherwise the default text.
                ToastUtils.showShort(tip)
                roomViewModel.loadRoomInfo(roomId)
            }
        }.showPopupWindow()
    }

    /** 申请音频权限，授权后上到指定麦位。 */
    private fun requestMic(pos: Int, source: String) {
        // Without the RTC permissions no mic request is sent; the user only gets a toast.
        PermissionHelper.requestRtcPermissions(this) { granted ->
            if (!granted) {
                ToastUtils.showShort("音频通话所需权限未全部授权，暂时无法上麦")
                return@requestRtcPermissions
            }
            roomViewModel.onMic(roomId, pos) {
                roomViewModel.loadRoomInfo(roomId)
            }
        }
    }

    /** 刷新房间快照。 */
    private fun refreshRoomSimple() {
        roomViewModel.loadRoomInfo(roomId)
    }

    /** 自己是主持人时，为第一个待处理的家族 PK 报名申请弹出确认框。 */
    private fun updateHostAndPk(info: ZalveNiaInfo) {
        val hostInfo = info.hostInfo
        val selfUserId = AccountUtil.getUserIdOrEmpty()
        // Only the host handles signup requests from snapshots.
        if (hostInfo?.userId != selfUserId) {
            return
        }
        // Only the first pending request is looked at per snapshot, and self is passed as the
        // target so the target check in showSignupDialog passes.
        val signupRequest = info.pelvoTro?.signupRequests?.firstOrNull()
        showSignupDialog(signupRequest, AccountUtil.getUserIdOrEmpty())
    }

    /** 报名申请发给自己且该家族尚未处理过时，弹出报名确认框。 */
    private fun showSignupDialog(signupRequest: PelvoTroSignupRequest?, targetUserId: String?) {
        if (signupRequest == null) {
            return
        }
        // Signals aimed at another user are ignored.
        if (targetUserId != AccountUtil.getUserIdOrEmpty()) {
            return
        }
        val familyId = signupRequest.familyId?.takeUnless { it.isBlank() } ?: return
        // applyRoomState calls this on every snapshot, so the isShowing check keeps dialogs from
        // stacking and handled families are skipped.
        if (!signupTargetIds.contains(familyId) && !signupDialog.isShowing) {
            signupDialog.show(signupRequest) { request, stayOnMic ->
                onSignupConfirm(request, stayOnMic)
            }
        }
    }

    /** 提交家族 PK 报名确认结果，成功后记录已处理的家族。 */
    private fun onSignupConfirm(
        signupRequest: PelvoTroSignupRequest,
        stayOnMic: Boolean
    ) {
        // The request's battle id is used when present. Otherwise the current snapshot's battleId
        // is used, and with neither nothing is sent.
        val battleId = signupRequest.battleId?.takeIf { it.isNotBlank() }
            ?: roomViewModel.roomInfo.value?.pelvoTro?.battleId?.takeIf { it.isNotBlank() }
            ?: return
        // Both ids must be non-blank or the confirmation is dropped silently.
        val familyId = signupRequest.familyId?.takeIf { it.isNotBlank() } ?: return
        // Only the success callback marks the family as handled, so an unsuccessful confirmation
        // can be prompted again on a later snapshot.
        roomViewModel.confirmPelvoTroSignup(roomId, battleId, familyId, stayOnMic) {
            clearSignupTarget(familyId)
        }
    }

    /** 记录已处理的家族，之后不再为它弹报名确认框，并刷新房间快照。 */
    private fun clearSignupTarget(familyId: String) {
        // Marks the family before reloading, so the reload's snapshot no longer prompts for it.
        signupTargetIds.add(familyId)
        roomViewModel.loadRoomInfo(roomId)
    }

    /** 关播确认弹层。 */
    private fun showCloseConfirm() {
        val builder = CommonDialog.Builder(this)
        builder.setTitle("确认关播")
        builder.setDesc("关播后会关闭当前游戏房间，并清理房间内麦位和围观状态")
        builder.setConfirmText("关播")
        builder.setCancelText("取消")
        builder.setConfirmCallback {
            // The first attempt is not forced; the server may ask for a second confirmation.
            startBroadcastLoad(false)
        }
        builder.create().showPopupWindow()
    }

    /** 请求关播或强制关播：需要二次确认时弹确认框，否则提示并退出页面。 */
    private fun startBroadcastLoad(force: Boolean) {
        roomViewModel.closeBroadcast(roomId, force) { response ->
            when {
                // needConfirm leads to a second dialog whose confirm retries with force set to
                // true; any other response counts as closed.
                response.needConfirm -> {
                    val builder = CommonDialog.Builder(this)
                    builder.setTitle("确认关播")
                    builder.setDesc(response.message ?: "当前家族PK仍在进行，确认关播将结束本轮对局")
                    builder.setConfirmText("确认关播")
                    builder.setCancelText("取消")
                    builder.setConfirmCallback {
                        startBroadcastLoad(true)
                    }
                    builder.create().showPopupWindow()
                }

                else -> {
                    ToastUtils.showShort("已关播")
                    // Cleared so finish does not also send leaveRoom after the room is closed.
                    autoRefresh = false
                    finish()
                }
            }
        }
    }

    /** 查找自己所在的麦位号，不在麦上时返回 null。 */
    private fun findMySeatNumber(info: ZalveNiaInfo): Int? {
        val selfUserId = AccountUtil.getUserIdOrEmpty()
        val seats = listOf(
            info.micHostInfo,
            info.pos1Info,
            info.pos2Info,
            info.pos3Info,
            info.pos4Info
        )
        // Returns the matching seat's own position field, not its index in this list; empty seats
        // are skipped.
        return seats.firstOrNull { seat -> seat?.userId == selfUserId }?.position
    }

    /** 打开围观列表，点击其中用户时展示用户弹层。 */
    private fun showWatcherListDialog() {
        val battleId = roomViewModel.roomInfo.value?.pelvoTro?.battleId
        // The battle id may be null when no PK data is loaded.
        ZalveNiaWatcherListDialog(this, roomId, battleId, ::showUserSheet).show()
    }

    /** 由聊天消息的发送者信息构造房间用户。 */
    private fun toRoomUser(message: ZalveNiaChatMessage): RoomUser? {
        // Messages without a non-blank user id yield null, so their avatar click does nothing.
        val userId = message.userId?.takeUnless { it.isBlank() } ?: return null
        return RoomUser(
            userId = userId,
            nickName = message.sender,
            avatarUrl = message.avatarUrl
        )
    }

    /** 在结果拉取失败后清理记录的 battleId，允许再次拉取。 */
    private fun clearPelvoTroTarget() {
        lastPelvoTroTarget = null
    }

    private fun onNextAction(battleId: String?) {
        roomViewModel.nextPelvoTro(roomId, battleId) {
            roomViewModel.loadRoomInfo(roomId)
        }
    }

    private fun notifyLeaveRoom() {
        // No leave request on configuration change, after a hand-off or close, on a repeat call,
        // or without a room id.
        if (isChangingConfigurations) return
        if (!autoRefresh) return
        if (exitRequested) return
        if (roomId.isBlank()) return
        // Set before the call so a second finish cannot send it again.
        exitRequested = true
        roomViewModel.leaveRoom(roomId, isMicActive)
    }

    /** 新展示的结果弹层的主按钮动作。 */
    private fun onResultDialogAction(dialog: ZalveNiaPelvoTroResultDialog) {
        // Advances the battle from a freshly shown sheet, then reloads the snapshot.
        roomViewModel.nextPelvoTro(roomId, dialog.battleId) {
            refreshAfterSignupConfirm()
        }
    }

    /** 已在展示的结果弹层更新数据后的主按钮动作。 */
    private fun onResultDialogBattle(dialog: ZalveNiaPelvoTroResultDialog) {
        // Advances the battle from a rebound sheet; the reload after it is the same as for a fresh
        // sheet.
        roomViewModel.nextPelvoTro(roomId, dialog.battleId) {
            refreshAfterCancel()
        }
    }

    /**
     * Only reloads the snapshot.
     */
    private fun refreshAfterSignupConfirm() {
        roomViewModel.loadRoomInfo(roomId)
    }

    /**
     * Only reloads the snapshot.
     */
    private fun refreshAfterCancel() {
        roomViewModel.loadRoomInfo(roomId)
    }

    companion object {
        /**
         * Opens the prepare page, not this activity; this screen is reached from there.
         */
        fun launch(context: Context, roomId: String) {
            ZalveNiaPrepareActivity.start(context, roomId)
        }
    }

}
