/*
 * Hosts one game room screen: it runs the embedded game runtime through GameRuntimeNativeBridge
 * under a ZalveNiaOverlayView that carries chat, mic seats, gifts, the PelvoTro signup and result
 * panels, and the activity panel. Room state first comes from JSON intent extras. After that it
 * comes from the ZalveNiaViewModel roomInfo LiveData, and every update passes through
 * bindRoomInfo, which syncs the overlay, the RTC/IM client, stream pulling, gift cutoff and
 * runtime launch. Refreshes are triggered on resume, every 10 seconds while resumed, 350 ms after
 * room signals, and after each successful user action. The runtime is relaunched only when a
 * signature of its inputs changes, and a 12 second timeout reports a stalled bootstrap. Finishing
 * the activity sends leaveRoom once, except after a config change, a closed broadcast or a
 * redirect to the prepare screen.
 */
package com.lannevel.porostwo.business.zalvenia.room

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.gameruntime.cocos.GameRuntimeNativeBridge
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.normalgamegift.dialog.NormalGameGiftDialog
import com.lannevel.porostwo.business.normalgamegift.model.NormalGameGiftSendResponse
import com.lannevel.porostwo.business.zalvenia.contribution.NormalGameActivityPanelController
import com.lannevel.porostwo.business.zalvenia.contribution.NormalGameDailyBullDialog
import com.lannevel.porostwo.business.zalvenia.contribution.NormalGameFirstTicketDialog
import com.lannevel.porostwo.business.zalvenia.contribution.bean.NormalGameActivityRoomPanel
import com.lannevel.porostwo.business.zalvenia.dialog.ZalveNiaPelvoTroSignupConfirmDialog
import com.lannevel.porostwo.business.zalvenia.dialog.ZalveNiaNameDialog
import com.lannevel.porostwo.business.zalvenia.dialog.ZalveNiaUserSheetDialog
import com.lannevel.porostwo.business.zalvenia.dialog.ZalveNiaWatcherListDialog
import com.lannevel.porostwo.business.zalvenia.list.ZalveNiaViewModel
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaEnterResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaPelvoTroResultDialog
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaInfo
import com.lannevel.porostwo.business.zalvenia.rtcim.ZalveNiaGiftFloatSignalPayload
import com.lannevel.porostwo.business.zalvenia.rtcim.ZalveNiaRtcImClient
import com.lannevel.porostwo.business.zalvenia.rtcim.ZalveNiaSignal
import com.lannevel.porostwo.business.zalvenia.view.ZalveNiaOverlayView
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.NormalGameBullContributionReadyAttachment
import com.lannevel.porostwo.utils.toJQSDKType
import com.lannevel.porostwo.widgets.CommonDialog
import com.netease.lava.nertc.sdk.NERtc
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.game.activity.BaseGameActivity
import app.game.activity.CocosRuntimePackageConfig
import app.game.GameLaunchParams
import app.cloud.CloudManager
import app.cloud.sdk.PlayerCallback
import app.media.utils.AppUtils
import roomhelper.GameIdResolver
import app.helper.GameRoomJsonParser
import app.zalvenia.PelvoTroSignup
import app.zalvenia.PelvoTroSignupRequest
import app.zalvenia.ZalveNiaChatMessage
import app.zalvenia.RoomUser

/**
 * The base activity calls parseLaunchRequest and parseLaunchParams with the launching intent. This
 * class overrides them to feed its own extras into the runtime.
 */
class ZalveNiaNativeActivity : BaseGameActivity() {
    companion object {
        private const val LOG_TAG_PREFIX = "ZalveNiaNative"
        /**
         * Request code for the audio permission prompt. onRequestPermissionsResult ignores results
         * that carry any other code.
         */
        private const val REQUEST_AUDIO_PERMISSION = 260415

        /**
         * Serializes each object with GameRoomJsonParser into a string extra. The read* helpers
         * near the end of the class parse the same keys back, so the key names must match in both
         * places.
         */
        fun start(
            context: Context,
            roomId: String,
            launchParams: GameLaunchParams?,
            packageConfig: CocosRuntimePackageConfig?,
            enterRoomInfo: ZalveNiaEnterResponse?,
            roomInfo: ZalveNiaInfo?
        ) {
            context.startActivity(
                Intent(context, ZalveNiaNativeActivity::class.java)
                    .putExtra("normal_game_room_id", roomId)
                    .putExtra("normal_game_room_launch_params_json", GameRoomJsonParser.toJson(launchParams))
                    .putExtra("normal_game_room_package_config_json", GameRoomJsonParser.toJson(packageConfig))
                    .putExtra("normal_game_room_enter_room_json", GameRoomJsonParser.toJson(enterRoomInfo))
                    .putExtra("normal_game_room_room_info_json", GameRoomJsonParser.toJson(roomInfo))
            )
        }
    }

    private val mLogTag: String = LOG_TAG_PREFIX
    /**
     * Read from the intent on every access and empty when the extra is absent. Most network paths
     * return early when this is blank.
     */
    private val mRoomId: String
        get() = intent?.getStringExtra("normal_game_room_id").orEmpty()
    /**
     * Derived from this instance's hashCode, so each activity registers and removes its own player
     * callback with CloudManager without touching callbacks owned by another instance.
     */
    private val mPlayerId: String = "normal_game_room_player_${hashCode()}"

    private val mViewModel: ZalveNiaViewModel by lazy {
        ViewModelProvider(this).get(ZalveNiaViewModel::class.java)
    }
    internal val mOverlay: ZalveNiaOverlayView by lazy { ZalveNiaOverlayView(this) }
    /**
     * Kept as a Lazy rather than a plain delegate so code can check isInitialized() before
     * refresh() or reset(). That avoids building the dialog just to update it. The supplier
     * lambdas read mRoomInfo each time they run, so the dialog always sees the latest battle.
     */
    internal val mGiftDialogLazy = lazy {
        NormalGameGiftDialog(
            this,
            { mRoomId },
            { mRoomInfo?.pelvoTro?.battleId },
            { mRoomInfo?.roomType },
            { mRoomInfo?.pelvoTro?.giftCutoffMillis },
            { response, _, _ -> onGiftSent(response) }
        )
    }
    private val mGiftDialog: NormalGameGiftDialog by mGiftDialogLazy
    /**
     * Built lazily with lifecycleScope, so its coroutines stop with the activity. It reports panel
     * changes back through ActivityPanelCallback.
     */
    private val mActivityPanelController: NormalGameActivityPanelController by lazy {
        NormalGameActivityPanelController(
            lifecycleScope,
            { mRoomId },
            { mRoomInfo?.pelvoTro?.battleId },
            ActivityPanelCallback()
        )
    }
    private val mPelvoTroSignupDialog: ZalveNiaPelvoTroSignupConfirmDialog by lazy {
        ZalveNiaPelvoTroSignupConfirmDialog(this)
    }
    /**
     * RTC/IM client for the room. Chat, signals, gift floats, mic state and TalteTor identity come
     * back through RtcImCallback.
     */
    private val mContributionBridge: ZalveNiaRtcImClient by lazy { ZalveNiaRtcImClient(RtcImCallback()) }
    private var mFirstTicketClaimDialog: NormalGameFirstTicketDialog? = null
    private var mDailyBullDialog: NormalGameDailyBullDialog? = null
    private var mLaunchParams: GameLaunchParams? = null
    /**
     * Game version taken from the enter-room response, or from the intent package config. It is
     * the last fallback for the version part of the runtime signature.
     */
    private var mRoomGameVersion: String? = null
    /**
     * Joined key of gameId, version, room, base URL and token used for the current runtime launch.
     * It is null whenever the game is stopped, so the next active state always relaunches.
     */
    private var mRuntimeSignature: String? = null
    /**
     * Becomes true once the runtime script reports ready. It stops bootstrap-state updates and the
     * timeout from overwriting the overlay.
     */
    private var mIsRuntimeReady = false
    /**
     * Last bootstrap stage and message. The timeout text includes it.
     */
    private var mRuntimeBootstrapStatus: String? = null
    private var mRuntimeBootstrapTimeoutJob: Job? = null
    private var mSignalRefreshJob: Job? = null
    private var mRuntimeRefreshJob: Job? = null
    private var mGiftCutoffJob: Job? = null
    internal var mRoomInfo: ZalveNiaInfo? = null
    private var mPullStreamUrl: String? = null
    private var mMyMicEnabled = false
    private var mPullStreamCallback: PlayerCallback? = null
    /**
     * Guarantees leaveRoom is sent at most once per activity, even if finish() is called
     * repeatedly.
     */
    private var mManualLeaveRoomRequested = false
    private var mPelvoTroResultDialog: ZalveNiaPelvoTroResultDialog? = null
    private var mPendingPelvoTroBattleId: String? = null
    /**
     * Battle whose result fetch is in flight or done, so each battle's result is requested only
     * once. It is reset on failure and on battle change.
     */
    private var mLastResolvedPelvoTroBattleId: String? = null
    private var mTalteTorId: String? = null
    private var mRtcSessionKey: String? = null
    /**
     * Request IDs the server has confirmed for this battle. They are never offered again, and the
     * set is cleared when the battle changes.
     */
    private val mPelvoTroSignupHandledRequestIds: MutableSet<String> = mutableSetOf()
    /**
     * Stable keys of gift floats already shown, used to drop duplicate signals.
     */
    private val mGiftFloatSignalKeys: MutableSet<String> = mutableSetOf()
    /**
     * Only one pending callback is held. A second permission request made before the first answer
     * replaces it.
     */
    private var mPermissionCallback: (() -> Unit)? = null
    /**
     * Set to false when the broadcast was closed or the activity redirects to the prepare screen.
     * In those cases finish() skips leaveRoom.
     */
    private var mShouldLeaveRoomOnFinish = true

    /**
     * Runtime package config comes only from the intent extra written by start().
     */
    override fun parseLaunchRequest(intent: Intent?): CocosRuntimePackageConfig? {
        return readPackageConfig(intent)
    }

    /**
     * Gives the base class launch params only when the intent's room info shows an active battle
     * with a runtime room id. Otherwise it returns null and the runtime is launched later from
     * bindRoomInfo.
     */
    override fun parseLaunchParams(intent: Intent?): GameLaunchParams? {
        val roomInfo = readRoomInfo(intent) ?: return null
        if (!roomInfo.isPelvoTroActive()) {
            return null
        }
        return buildRuntimeParams(
            roomInfo = roomInfo,
            baseParams = readLaunchParams(intent),
            source = "initial_room_info"
        )
    }

    /**
     * Every exit path goes through here: the back button, the room.closed signal, close broadcast
     * and the prepare redirect. leaveRoom is therefore requested, when still allowed, before the
     * activity goes away.
     */
    override fun finish() {
        maybeRequestManualLeaveRoom()
        super.finish()
    }

    /**
     * Native callbacks are cleared before stopGame. A late bootstrap or ready callback then cannot
     * reach a destroyed activity; the callbacks also check isDestroyed themselves.
     */
    override fun onDestroy() {
        mSignalRefreshJob?.cancel()
        mRuntimeRefreshJob?.cancel()
        mGiftCutoffJob?.cancel()
        mRuntimeBootstrapTimeoutJob?.cancel()
        mActivityPanelController.cancelAll()
        mDailyBullDialog?.takeIf { it.isShowing }?.dismiss()
        mFirstTicketClaimDialog?.takeIf { it.isShowing }?.dismiss()
        stopPullStream()
        mContributionBridge.release()
        GameRuntimeNativeBridge.setScriptReadyCallback(null)
        GameRuntimeNativeBridge.setBootstrapStateCallback(null)
        GameRuntimeNativeBridge.stopGame()
        super.onDestroy()
    }

    /**
     * Polling and stream playback run only while in the foreground. onResume restarts both.
     */
    override fun onPause() {
        stopPeriodicRoomInfoRefresh()
        stopPullStream()
        mContributionBridge.pause()
        super.onPause()
    }

    /**
     * Refreshes at once, then starts the 10 second loop. It pulls the stream using the cached mic
     * flag, which is a no-op if the user is on mic.
     */
    override fun onResume() {
        super.onResume()
        mContributionBridge.resume()
        refreshRoomInfo("foreground")
        startPeriodicRoomInfoRefresh()
        pullStreamFromRoom(mRoomInfo, mMyMicEnabled)
        mActivityPanelController.onResume()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_AUDIO_PERMISSION) {
            return
        }
        // An empty or mismatched result, as delivered when the prompt is interrupted, counts as
        // denial. The pending callback is cleared either way, so a denied action is never run
        // later.
        val granted = permissions.isNotEmpty() &&
            grantResults.size == permissions.size &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        val callback = mPermissionCallback
        mPermissionCallback = null
        if (granted) {
            callback?.invoke()
        } else {
            ToastUtils.showShort("音频通话所需权限未全部授权，暂时无法上麦")
        }
    }

    /**
     * Native callbacks are registered first so no early bootstrap event is missed. The surface
     * stays hidden until bindRoomInfo dispatches a runtime. Intent room info is bound at once and
     * then refreshed together with the watcher list. Without it, enterRoom runs first, and with no
     * room id only a state text is shown.
     */
    override fun onGameCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        eventLog("onRuntimeActivityCreated roomId=$mRoomId launchParams=${readLaunchParams(intent)} packageConfig=${readPackageConfig(intent)?.toJsonString()}")
        GameRuntimeNativeBridge.setScriptReadyCallback {
            if (!isFinishing && !isDestroyed) {
                onRuntimeScriptReady("callback")
            }
        }
        GameRuntimeNativeBridge.setBootstrapStateCallback { stage, message ->
            if (!isFinishing && !isDestroyed) {
                onRuntimeBootstrapState(stage, message)
            }
        }
        attachContentView(mOverlay)
        setSurfaceVisible(false)
        bindOverlayActions()
        subscribeViewModel()

        val enterRoomInfo = readEnterResponse(intent)
        val roomInfo = readRoomInfo(intent)
        // Runs before bindRoomInfo so that mLaunchParams is already set when
        // buildRuntimeParamsFromRoomInfo falls back to it.
        if (enterRoomInfo != null) {
            handleEnterRoomSuccess(enterRoomInfo)
        }
        if (roomInfo != null) {
            bindRoomInfo(roomInfo)
            if (mRoomId.isNotEmpty()) {
                refreshRoomInfo("enter_initial", includeWatcher = true)
            }
        } else if (mRoomId.isNotEmpty()) {
            mViewModel.enterRoom(mRoomId) { refreshRoomInfo("enter", includeWatcher = true) }
        } else {
            mOverlay.showRuntimeState("房间不存在")
        }
    }

    /**
     * Refreshes room info so scores and state update, and passes the order id to the panel
     * controller.
     */
    private fun onGiftSent(response: NormalGameGiftSendResponse) {
        refreshRoomInfo("gift_success")
        mActivityPanelController.onGiftSent(response.orderId)
    }

    /**
     * Joins the parts with "|", using an empty battle part when it is null. For example "r1", null
     * and "u9" give "r1||u9".
     */
    private fun buildRoomKey(roomId: String, battleId: String?, username: String): String {
        return "$roomId|${battleId.orEmpty()}|$username"
    }

    /**
     * Uses the message cut to 80 characters, or the stage name when the message is null or blank.
     * For example stage "bootstrap_error" with a null message gives "bootstrap_error".
     */
    private fun bootstrapFailureText(stage: String, message: String?): String {
        return message?.takeIf { it.isNotBlank() }?.take(80) ?: stage
    }

    /**
     * A null position from the ViewModel means the user is off mic, which also drops the TalteTor
     * identity. The stream is pulled only while off mic.
     */
    private fun onMicPositionChanged(position: Int?) {
        val onMic = position != null
        mMyMicEnabled = onMic
        if (!onMic) {
            clearTalteTorIdentity()
        }
        mContributionBridge.setOnMic(onMic)
        pullStreamFromRoom(mRoomInfo, onMic)
    }

    private fun onContributionMessageClicked(message: ZalveNiaChatMessage) {
        toRoomUser(message)?.let(::showUserSheet)
    }

    /**
     * Once the battle's gift cutoff has passed, it shows a toast instead of opening the gift
     * dialog.
     */
    internal fun onGiftClicked() {
        if (isFinishing || isDestroyed) return
        if (mRoomInfo?.pelvoTro?.isGiftCutoffPassed == true) {
            ToastUtils.showShort("对局即将结束，已停止送礼")
        } else {
            mGiftDialog.showPopupWindow()
        }
    }

    /**
     * Returns null for messages without a non-blank userId, so tapping such an avatar does
     * nothing.
     */
    private fun toRoomUser(message: ZalveNiaChatMessage): RoomUser? {
        val userId = message.userId?.takeIf { it.isNotBlank() } ?: return null
        return RoomUser(
            userId = userId,
            nickName = message.sender,
            avatarUrl = message.avatarUrl,
            avatarFrameInfo = message.avatarFrameInfo
        )
    }

    /**
     * Signup requests are handled at once. room.closed shows the reason, or a default, and
     * finishes; leaveRoom is still sent because mShouldLeaveRoomOnFinish is unchanged. State
     * events trigger a debounced refresh, and unknown events are ignored.
     */
    private fun onRuntimeSignal(signal: ZalveNiaSignal) {
        when (signal.event) {
            "family_pk.signup_requested" -> onPelvoTroSignupRequested(
                signupRequest = signal.payload?.signupRequest,
                targetUserId = signal.payload?.targetUserId
            )

            "room.closed" -> {
                val message = signal.payload?.reason ?: "房间已关闭"
                ToastUtils.showShort(message)
                finish()
            }

            "family_pk.changed",
            "room.changed",
            "family_pk.started",
            "family_pk.next",
            "family_pk.finished" -> scheduleSignalRefresh(signal)

            else -> Unit
        }
    }

    /**
     * Acts only when the request targets the current user and has a non-blank id. A request
     * already confirmed, or one arriving while the dialog is open, is skipped. A request that is
     * still pending can be offered again to the host by showPendingSignupRequestIfHost on a later
     * refresh.
     */
    private fun onPelvoTroSignupRequested(signupRequest: PelvoTroSignupRequest?, targetUserId: String?) {
        val request = signupRequest ?: return
        if (targetUserId != AccountUtil.getUserIdOrEmpty()) {
            return
        }
        val requestId = request.requestId?.takeIf { it.isNotBlank() } ?: return
        if (mPelvoTroSignupHandledRequestIds.contains(requestId) || mPelvoTroSignupDialog.isShowing) return
        mPelvoTroSignupDialog.show(request) { confirmedRequest, accepted ->
            onPelvoTroSignupConfirmed(confirmedRequest, accepted)
        }
    }

    /**
     * The battle id falls back to the current room's battle when the request lacks one. The
     * request id is marked handled only in the success callback, so a failed confirm can be
     * offered again.
     */
    private fun onPelvoTroSignupConfirmed(signupRequest: PelvoTroSignupRequest, accepted: Boolean) {
        val battleId = signupRequest.battleId?.takeIf { it.isNotBlank() }
            ?: mRoomInfo?.pelvoTro?.battleId
            ?: return
        val requestId = signupRequest.requestId?.takeIf { it.isNotBlank() } ?: return
        mViewModel.confirmPelvoTroSignup(mRoomId, battleId, requestId, accepted) {
            mPelvoTroSignupHandledRequestIds.add(requestId)
            refreshRoomInfo("signup_confirm")
        }
    }

    /**
     * Only for the host, and only between battles, meaning neither playing nor finished. It offers
     * the first pending request and passes the host's own id as the target so the target check
     * passes.
     */
    private fun showPendingSignupRequestIfHost(roomInfo: ZalveNiaInfo) {
        val hostUserId = roomInfo.hostInfo?.userId
        if (hostUserId == AccountUtil.getUserIdOrEmpty() && !roomInfo.isPelvoTroActive() && !roomInfo.isPelvoTroFinished()) {
            val request = roomInfo.pelvoTro?.signupRequests?.firstOrNull()
            onPelvoTroSignupRequested(request, AccountUtil.getUserIdOrEmpty())
        }
    }

    /**
     * Set.add returns false for a key already present, which drops repeats. Once the set grows
     * past 200 it is emptied, so older keys could show again. The count is raised to at least 1;
     * for example 0 displays as 1.
     */
    private fun onRuntimeGiftFloat(giftInfo: ZalveNiaGiftFloatSignalPayload) {
        if (!mGiftFloatSignalKeys.add(giftInfo.stableKey())) return
        if (mGiftFloatSignalKeys.size > 200) {
            mGiftFloatSignalKeys.clear()
        }
        mOverlay.showGiftFloat(
            giftInfo.sender?.nickName,
            giftInfo.receiver?.nickName,
            giftInfo.giftBox?.name,
            giftInfo.giftBox?.icon,
            giftInfo.num.coerceAtLeast(1),
            giftInfo.supportSide
        )
    }

    private fun eventLog(message: String) {
        Log.i(mLogTag, message)
    }

    /**
     * Wires every overlay control to its handler. It also shows the initial waiting state until
     * room info is bound.
     */
    private fun bindOverlayActions() {
        mOverlay.setOnBackClickListener { finish() }
        mOverlay.setOnSendClickListener { content -> mContributionBridge.sendChatMessage(content) }
        mOverlay.setOnMessageAvatarClickListener(::onContributionMessageClicked)
        mOverlay.setOnGiftClickListener { onGiftClicked() }
        mOverlay.setOnGiftDisabledClickListener { ToastUtils.showShort("对局即将结束，已停止送礼") }
        // The positions must follow the overlay's parameter order: side pick, cancel signup,
        // setting change, summon match, result closed.
        mOverlay.setPelvoTroCallbacks(
            { team -> updatePelvoTroSide(team.side) },
            { signup -> confirmCancelPelvoTroSignup(signup) },
            { value -> updatePelvoTroSetting(value) },
            { mViewModel.summonPelvoTroMatch(mRoomId) },
            { battleId -> onPelvoTroResultClosed(battleId) }
        )
        mOverlay.setOnHostMicClickListener { onHostMicClicked() }
        mOverlay.setOnGuestMicClickListener { onGuestMicClicked() }
        mOverlay.setOnAudienceClickListener { showWatcherListDialog() }
        // Does nothing until the panel controller has loaded a room panel.
        mOverlay.setOnLuckyBullEntryClickListener {
            mActivityPanelController.roomPanel?.let { panel -> showDailyBullDialog(panel) }
        }
        mOverlay.setOnContributionCardClickListener {
            // Navigates only when the panel has a non-blank activity URL.
            val activityUrl = mActivityPanelController.roomPanel?.activityUrl?.takeIf { url -> url.isNotBlank() }
            if (activityUrl != null) {
                AppRouter.navigate(activityUrl)
            }
        }
        mOverlay.showRuntimeState("等待游戏开始")
    }

    /**
     * An occupied host seat (micHostInfo, else hostInfo) opens that user's sheet. An empty seat
     * requests seat 0, unless the user is already on another seat.
     */
    private fun onHostMicClicked() {
        val roomInfo = mRoomInfo ?: return
        val micUser = roomInfo.micHostInfo ?: roomInfo.hostInfo
        if (micUser != null) {
            showUserSheet(micUser)
            return
        }
        if (mMyMicEnabled) return
        requestMicPosition(0, "host_mic")
    }

    /**
     * Same flow as the host seat, for pos1Info and seat 1.
     */
    private fun onGuestMicClicked() {
        val roomInfo = mRoomInfo ?: return
        val guestUser = roomInfo.pos1Info
        if (guestUser != null) {
            showUserSheet(guestUser)
            return
        }
        if (mMyMicEnabled) return
        requestMicPosition(1, "guest_mic")
    }

    /**
     * Local result state and the overlay are cleared only after nextPelvoTro succeeds. On failure
     * the result stays visible.
     */
    private fun onPelvoTroResultClosed(battleId: String?) {
        mViewModel.nextPelvoTro(mRoomId, battleId) {
            mPelvoTroResultDialog = null
            mPendingPelvoTroBattleId = null
            mOverlay.hidePelvoTroResult()
        }
    }

    /**
     * The mic action shows only on the user's own sheet when they are host or seated. It reads
     * "off mic" when seated and otherwise requests seat 0. Close-broadcast and rename are
     * host-only. The seat is captured when the sheet opens, so the action reflects that moment.
     */
    internal fun showUserSheet(roomUser: RoomUser) {
        val targetUserId = roomUser.userId?.takeIf { it.isNotBlank() } ?: return
        val roomInfo = mRoomInfo
        val currentMicPosition = roomInfo?.let(::findCurrentMicPosition)
        val isMine = targetUserId == AccountUtil.getUserIdOrEmpty()
        val isHouseholdOwner = isMine && roomInfo?.hostInfo?.userId == AccountUtil.getUserIdOrEmpty()
        ZalveNiaUserSheetDialog(
            this,
            targetUserId,
            mRoomId,
            isMine && (isHouseholdOwner || currentMicPosition != null),
            if (currentMicPosition != null) "下麦" else "上麦",
            isHouseholdOwner,
            { showCloseBroadcastDialog() },
            isHouseholdOwner,
            { showRoomNameDialog() },
            {
                if (currentMicPosition != null) {
                    mViewModel.offMic(mRoomId) { refreshRoomInfo("off_mic") }
                } else {
                    requestMicPosition(0, "user_sheet")
                }
            }
        ).showPopupWindow()
    }

    private fun showRoomNameDialog() {
        ZalveNiaNameDialog(
            this,
            "修改房间名称",
            "确定",
            mRoomInfo?.roomName,
            "快来牛牛冲锋，获得家族荣誉",
            15,
            false,
            false,
            ::updateRoomName
        ).showPopupWindow()
    }

    /**
     * Shows the server's message when present, otherwise a default toast, and then refreshes to
     * pick up the name.
     */
    private fun updateRoomName(roomName: String) {
        mViewModel.updateRoomName(mRoomId, roomName) { response ->
            ToastUtils.showShort(response.message?.takeIf { message -> message.isNotBlank() } ?: "房间名称已提交审核")
            refreshRoomInfo("update_room_name")
        }
    }

    /**
     * Two-step close. The first call goes unconfirmed, and if the server answers needConfirm a
     * dialog repeats it with confirmed = true. On success, leave-on-finish is turned off because
     * the room is already closed.
     */
    private fun closeBroadcast(confirmed: Boolean) {
        mViewModel.closeBroadcast(mRoomId, confirmed) { response ->
            if (response.needConfirm) {
                val builder = CommonDialog.Builder(this@ZalveNiaNativeActivity)
                builder.setTitle("确认关播")
                builder.setDesc(response.message ?: "当前家族PK仍在进行，确认关播将结束本轮对局")
                builder.setConfirmText("确认关播")
                builder.setCancelText("取消")
                builder.setConfirmCallback { closeBroadcast(true) }
                builder.build().showPopupWindow()
            } else {
                ToastUtils.showShort("已关播")
                mShouldLeaveRoomOnFinish = false
                finish()
            }
        }
    }

    private fun showCloseBroadcastDialog() {
        val builder = CommonDialog.Builder(this)
        builder.setTitle("确认关播")
        builder.setDesc("关播后会关闭当前游戏房间，并清理房间内麦位和围观状态")
        builder.setConfirmText("关播")
        builder.setCancelText("取消")
        builder.setConfirmCallback { closeBroadcast(false) }
        builder.build().showPopupWindow()
    }

    /**
     * Central sync point for every room-info update. It detects a battle change before overwriting
     * mRoomInfo, because the comparison needs the old value. It then derives the mic state and
     * syncs the RTC client, overlay, gift cutoff, PelvoTro panels and stream. Last, it stops,
     * redirects or (re)launches the runtime according to battle state.
     */
    private fun bindRoomInfo(roomInfo: ZalveNiaInfo) {
        val lastPelvoTroBattleId = mRoomInfo?.pelvoTro?.battleId
        val nextPelvoTroBattleId = roomInfo.pelvoTro?.battleId
        // A first bind, or a previous bind with no battle, is not treated as a change. Only a
        // switch away from a known battle resets per-battle state.
        if (!lastPelvoTroBattleId.isNullOrBlank() && lastPelvoTroBattleId != nextPelvoTroBattleId) {
            onPelvoTroBattleChanged(lastPelvoTroBattleId, nextPelvoTroBattleId)
        }
        mRoomInfo = roomInfo
        mActivityPanelController.onBattleChanged(nextPelvoTroBattleId)
        val isPlaying = roomInfo.isPelvoTroActive()
        val isPelvoTroFinished = roomInfo.isPelvoTroFinished()
        val sourcePackageConfig = readPackageConfig(intent)
        val parsedLaunchParams = buildRuntimeParamsFromRoomInfo(roomInfo)
        // The overlay is told a runtime will run only when the battle is playing, a package config
        // exists and the built params carry a base URL.
        val shouldBootstrapRuntime = isPlaying && sourcePackageConfig != null && !parsedLaunchParams?.publicBaseUrl.isNullOrBlank()
        eventLog("bindRoomInfo roomId=${roomInfo.roomId} isPlaying=$isPlaying packageUrl=${roomInfo.gamePackageUrl} launchBaseUrl=${roomInfo.gamePublicBaseUrl} packageConfig=${sourcePackageConfig?.toJsonString()}")
        val isOnMic = findCurrentMicPosition(roomInfo) != null
        mMyMicEnabled = isOnMic
        mContributionBridge.bindRoom(roomInfo, isOnMic)
        mOverlay.bindRoomInfo(roomInfo, shouldBootstrapRuntime)
        syncGiftCutoffState(roomInfo)
        syncPelvoTroOverlay(roomInfo)
        showPendingSignupRequestIfHost(roomInfo)
        pullStreamFromRoom(roomInfo, isOnMic)
        if (!isPlaying) {
            mRuntimeSignature = null
            mIsRuntimeReady = false
            mRuntimeBootstrapStatus = null
            setSurfaceVisible(false)
            GameRuntimeNativeBridge.stopGame()
            // Room type 151 between battles hides the state text, leaving the area to the signup
            // panel. Finished battles and other room types show either a settling text or a
            // waiting text.
            if (roomInfo.roomType != 151 || isPelvoTroFinished) {
                mOverlay.showRuntimeState(if (isPelvoTroFinished) "结算中" else "等待游戏开始")
            } else {
                mOverlay.hideRuntimeState()
            }
            return
        }
        val packageConfig = sourcePackageConfig
        // A playing battle without a package config cannot run here. The activity opens the
        // prepare screen for the same room and finishes without sending leaveRoom.
        if (packageConfig == null) {
            eventLog("missingPackageConfig, restart prepare roomId=${roomInfo.roomId}")
            mOverlay.showRuntimeState("正在准备游戏资源")
            setSurfaceVisible(false)
            mShouldLeaveRoomOnFinish = false
            ZalveNiaPrepareActivity.start(this, roomInfo.roomId.orEmpty())
            finish()
            return
        }
        val runtimeParams = parsedLaunchParams
        if (runtimeParams != null && !runtimeParams.publicBaseUrl.isNullOrBlank()) {
            // The version falls back from room info to package config to the enter-response
            // version, then to "". For example gameId "g", version "1.2", room "r", URL "u" and no
            // token give "g#1.2#r#u#".
            val signature = listOf(
                runtimeParams.gameId,
                roomInfo.gameVersion?.takeIf { it.isNotBlank() } ?: packageConfig.version ?: mRoomGameVersion ?: "",
                runtimeParams.roomId,
                runtimeParams.publicBaseUrl.orEmpty(),
                runtimeParams.sessionToken.orEmpty()
            ).joinToString("#")
            // Shown on every bind while playing. The runtime itself is re-dispatched only when the
            // signature differs.
            setSurfaceVisible(true)
            if (signature != mRuntimeSignature) {
                eventLog("dispatchRuntime signatureChanged roomId=${roomInfo.roomId} signature=$signature")
                mRuntimeSignature = signature
                mIsRuntimeReady = false
                mRuntimeBootstrapStatus = null
                mOverlay.showRuntimeState("游戏加载中")
                forwardLaunchRequest(packageConfig)
                setLaunchParams(runtimeParams)
                // If the script is already ready, the state is marked ready at once. Otherwise the
                // 12 second timeout watches this signature.
                if (GameRuntimeNativeBridge.isScriptReady()) {
                    onRuntimeScriptReady("already_ready")
                } else {
                    scheduleRuntimeBootstrapTimeout(signature)
                }
            }
            return
        }
        // Playing, but no base URL could be resolved, so the game is stopped and a not-configured
        // state is shown.
        mRuntimeSignature = null
        mOverlay.showRuntimeState("游戏资源未配置")
        setSurfaceVisible(false)
        GameRuntimeNativeBridge.stopGame()
    }

    /**
     * Room types other than 151 and active battles hide both panels. Finished battles show the
     * result. Battles not yet started show the signup panel and drop any cached result.
     */
    private fun syncPelvoTroOverlay(roomInfo: ZalveNiaInfo) {
        if (roomInfo.roomType != 151) {
            clearPelvoTroResult()
            hidePelvoTroOverlays()
            return
        }
        if (roomInfo.isPelvoTroActive()) {
            clearPelvoTroResult()
            hidePelvoTroOverlays()
        } else if (roomInfo.isPelvoTroFinished()) {
            mOverlay.hidePelvoTroSignup()
            syncPelvoTroResult(roomInfo)
        } else {
            clearPelvoTroResult()
            mOverlay.hidePelvoTroResult()
            updatePelvoTroOverlay(roomInfo)
        }
    }

    /**
     * The server-provided visible result wins. Next comes a locally cached visible result for the
     * same battle. Only after both is the result fetched.
     */
    private fun syncPelvoTroResult(roomInfo: ZalveNiaInfo) {
        val resultInfo = roomInfo.pelvoTro?.resultDialog
        if (resultInfo?.isVisible == true) {
            showPelvoTroResultDialog(resultInfo, roomInfo)
            return
        }
        val localResultDialog = mPelvoTroResultDialog
        if (localResultDialog != null &&
            localResultDialog.battleId == roomInfo.pelvoTro?.battleId &&
            localResultDialog.isVisible
        ) {
            showPelvoTroResultDialog(localResultDialog, roomInfo)
            return
        }
        loadPelvoTroResult(roomInfo)
    }

    /**
     * Fetches once per battle. The result is shown only if, when it arrives, the room is still on
     * that battle and still finished. The failure callback clears the guard so the next refresh
     * retries.
     */
    private fun loadPelvoTroResult(roomInfo: ZalveNiaInfo) {
        val battleId = roomInfo.pelvoTro?.battleId?.takeIf { it.isNotBlank() } ?: return
        if (mLastResolvedPelvoTroBattleId == battleId) return
        mLastResolvedPelvoTroBattleId = battleId
        mViewModel.resultPelvoTro(
            mRoomId,
            battleId,
            { result ->
                val currentRoomInfo = mRoomInfo
                if (result?.isVisible == true &&
                    currentRoomInfo?.pelvoTro?.battleId == battleId &&
                    currentRoomInfo.isPelvoTroFinished()
                ) {
                    showPelvoTroResultDialog(result, currentRoomInfo)
                }
            },
            { mLastResolvedPelvoTroBattleId = null }
        )
    }

    private fun clearPelvoTroResult() {
        mPelvoTroResultDialog = null
        mPendingPelvoTroBattleId = null
    }

    private fun hidePelvoTroOverlays() {
        mOverlay.hidePelvoTroSignup()
        mOverlay.hidePelvoTroResult()
    }

    /**
     * Resets everything tied to the old battle: the result guard and cache, handled signup ids,
     * both panels, and the gift dialog if it was ever created.
     */
    private fun onPelvoTroBattleChanged(previousBattleId: String, nextBattleId: String?) {
        Log.i(
            mLogTag,
            "pelvoTroBattleChanged roomId=$mRoomId previous=$previousBattleId next=${nextBattleId.orEmpty()}"
        )
        mLastResolvedPelvoTroBattleId = null
        clearPelvoTroResult()
        mPelvoTroSignupHandledRequestIds.clear()
        hidePelvoTroOverlays()
        if (mGiftDialogLazy.isInitialized()) {
            mGiftDialog.reset()
        }
    }

    /**
     * The creator flag compares the host's id with the current account and decides the host-only
     * controls on the panel.
     */
    private fun updatePelvoTroOverlay(roomInfo: ZalveNiaInfo) {
        val pelvoTro = roomInfo.pelvoTro ?: return
        val isCreator = roomInfo.hostInfo?.userId == AccountUtil.getUserIdOrEmpty()
        mOverlay.showPelvoTroSignup(
            pelvoTro,
            pelvoTro.backgrounds,
            isCreator
        )
    }

    /**
     * Invisible results are ignored. A visible one is cached, so syncPelvoTroResult can show it
     * again on later refreshes of the same battle.
     */
    private fun showPelvoTroResultDialog(resultInfo: ZalveNiaPelvoTroResultDialog, roomInfo: ZalveNiaInfo) {
        if (!resultInfo.isVisible) {
            return
        }
        mPelvoTroResultDialog = resultInfo
        mPendingPelvoTroBattleId = resultInfo.battleId
        val pelvoTroConfig = roomInfo.pelvoTro?.backgrounds
        val isCreator = roomInfo.hostInfo?.userId == AccountUtil.getUserIdOrEmpty()
        mOverlay.showPelvoTroResult(
            resultInfo,
            roomInfo,
            pelvoTroConfig,
            isCreator
        )
    }

    /**
     * Needs a battle, a family and a side. If any is blank, the state is treated as stale: a toast
     * is shown and room info refreshed. Pending applications and accepted signups get different
     * titles and texts, but both call cancelPelvoTroSignup.
     */
    private fun confirmCancelPelvoTroSignup(signup: PelvoTroSignup) {
        val battleId = mRoomInfo?.pelvoTro?.battleId?.takeIf { it.isNotBlank() }
        val familyId = signup.familyId?.takeIf { it.isNotBlank() }
        val area = signup.side?.takeIf { it.isNotBlank() }
        if (battleId != null && familyId != null && area != null) {
            val builder = CommonDialog.Builder(this)
            builder.setTitle(if (signup.isPending) "取消报名申请" else "取消报名")
            builder.setDesc(
                if (signup.isPending) "确认取消当前报名申请？"
                else "确认取消当前家族报名？取消后该阵营会重新开放报名"
            )
            builder.setConfirmText(if (signup.isPending) "取消申请" else "取消报名")
            builder.setCancelText("再想想")
            builder.setConfirmCallback {
                mViewModel.cancelPelvoTroSignup(mRoomId, battleId, familyId, area, signup.requestId, signup.isPending) {
                    refreshRoomInfo("cancel_signup")
                }
            }
            builder.build().showPopupWindow()
            return
        }
        ToastUtils.showShort("报名状态已变化，请刷新后重试")
        refreshRoomInfo("cancel_signup_invalid")
    }

    /**
     * An open daily dialog is updated in place, or dismissed once the panel no longer has a daily
     * bull. The entry icon shows only while a daily bull exists and its dialog is closed. The
     * contribution card gets the personal data only when reminders are enabled.
     */
    internal fun bindActivityPanel(panel: NormalGameActivityRoomPanel) {
        if (isFinishing || isDestroyed) return
        val hasDailyBull = panel.hasDailyBull()
        mDailyBullDialog?.takeIf { it.isShowing }?.let { dialog ->
            if (hasDailyBull) {
                dialog.updatePanel(panel)
            } else {
                dialog.dismiss()
            }
        }
        mOverlay.setLuckyBullEntryVisible(hasDailyBull && mDailyBullDialog?.isShowing != true)
        val personal = panel.personal
        mOverlay.setContribution(if (personal != null && panel.isContributionReminderEnabled()) personal else null)
    }

    /**
     * One dialog instance is reused, and the entry icon is hidden while it shows. On close, the
     * intro is acknowledged. If the activity is still alive, the icon comes back and the
     * controller's onResume runs again.
     */
    internal fun showDailyBullDialog(panel: NormalGameActivityRoomPanel) {
        if (isFinishing || isDestroyed || !panel.hasDailyBull()) return
        val dialog = mDailyBullDialog ?: NormalGameDailyBullDialog(this).also { mDailyBullDialog = it }
        mOverlay.setLuckyBullEntryVisible(false)
        dialog.show(panel) {
            mActivityPanelController.acknowledgeDailyIntro()
            if (!isFinishing && !isDestroyed) {
                mOverlay.setLuckyBullEntryVisible(true)
                mActivityPanelController.onResume()
            }
        }
    }

    /**
     * Suppressed while the daily dialog is open so the two never stack. Its action goes through
     * onGiftClicked, which keeps the cutoff check.
     */
    internal fun showFirstTicketDialog() {
        if (isFinishing || isDestroyed) return
        if (mDailyBullDialog?.isShowing == true) return
        val dialog = mFirstTicketClaimDialog ?: NormalGameFirstTicketDialog(this).also { mFirstTicketClaimDialog = it }
        dialog.show { onGiftClicked() }
    }

    /**
     * Plays only while off mic. Asking again for the URL already playing with a live callback is a
     * no-op. Otherwise the old stream is stopped and the callback is registered before the pull
     * starts. An unknown platform falls back to NET_EASE.
     */
    private fun pullStreamFromRoom(roomInfo: ZalveNiaInfo?, isOnMic: Boolean) {
        if (roomInfo == null || isOnMic) {
            stopPullStream()
            return
        }
        val targetUrl = selectPullStreamUrl(roomInfo)
        if (targetUrl == null) {
            stopPullStream()
            return
        }
        val sdkType = roomInfo.jqRtcPlatform.toJQSDKType() ?: JQSDKType.NET_EASE
        if (targetUrl == mPullStreamUrl && mPullStreamCallback != null) {
            return
        }
        stopPullStream()
        val callback = object : PlayerCallback {
            override fun onStart() {
                eventLog("pullStream prepared roomId=$mRoomId url=$targetUrl")
            }

            override fun onStatistics(code: Int, data: Map<String, Int>) {
            }

            override fun onError(code: Int, message: String?) {
                Log.w(mLogTag, "pullStream error roomId=$mRoomId code=$code msg=$message url=$targetUrl")
            }
        }
        mPullStreamCallback = callback
        CloudManager.addPlayerCallback(targetUrl, sdkType, mPlayerId, callback)
        CloudManager.startPullStream(targetUrl, sdkType, roomInfo.jqTalteTorId) { code, msg ->
            eventLog("pullStream start roomId=$mRoomId code=$code msg=$msg url=$targetUrl")
        }
        mPullStreamUrl = targetUrl
    }

    /**
     * Priority is RTMP, then the JQ RTC URL, then HLS, then HTTP. For example a blank RTMP URL
     * with a set JQ RTC URL selects the JQ RTC one.
     */
    private fun selectPullStreamUrl(roomInfo: ZalveNiaInfo): String? {
        return listOf(roomInfo.rtmpPullUrl, roomInfo.jqRtcPullUrl, roomInfo.hlsPullUrl, roomInfo.httpPullUrl)
            .firstOrNull { !it.isNullOrBlank() }
    }

    /**
     * Does nothing when no stream is active, so it can be called freely from pause, destroy and
     * mic changes.
     */
    private fun stopPullStream() {
        val url = mPullStreamUrl ?: return
        CloudManager.removePlayerCallback(url, mPlayerId)
        CloudManager.stopPullStream(url)
        mPullStreamUrl = null
        mPullStreamCallback = null
    }

    /**
     * Replaces any earlier timer, so only the latest cutoff counts. For example a cutoff 30000 ms
     * ahead enables gifts and disables them after 30 s. A null cutoff leaves gifts enabled with no
     * timer. A cutoff already passed disables them at once.
     */
    private fun syncGiftCutoffState(roomInfo: ZalveNiaInfo) {
        val cutoffAt = roomInfo.pelvoTro?.giftCutoffMillis
        val isCutoff = cutoffAt != null && System.currentTimeMillis() >= cutoffAt
        mOverlay.setGiftEnabled(!isCutoff)
        if (mGiftDialogLazy.isInitialized()) {
            mGiftDialog.refresh()
        }
        mGiftCutoffJob?.cancel()
        mGiftCutoffJob = if (cutoffAt != null && !isCutoff) {
            lifecycleScope.launch {
                delay(cutoffAt - System.currentTimeMillis())
                mOverlay.setGiftEnabled(false)
                if (mGiftDialogLazy.isInitialized()) {
                    mGiftDialog.refresh()
                }
            }
        } else {
            null
        }
    }

    /**
     * Permission first, then the seat request, then a refresh to read the new seat.
     */
    private fun requestMicPosition(position: Int, source: String) {
        requestAudioPermissions(source) {
            mViewModel.onMic(mRoomId, position) {
                refreshRoomInfo("on_mic")
            }
        }
    }

    /**
     * Runs the action at once when nothing is missing. Otherwise it stores the action until
     * onRequestPermissionsResult reports that every permission was granted.
     */
    private fun requestAudioPermissions(source: String, onGranted: () -> Unit) {
        val missingPermissions = checkMissingPermissions()
        if (missingPermissions.isEmpty()) {
            onGranted()
            return
        }
        mPermissionCallback = onGranted
        ActivityCompat.requestPermissions(
            this@ZalveNiaNativeActivity,
            missingPermissions.toTypedArray(),
            REQUEST_AUDIO_PERMISSION
        )
    }

    /**
     * Starts from NERtc's required list and drops the camera, plus storage on API 33 and above. It
     * returns only the permissions not yet granted.
     */
    private fun checkMissingPermissions(): List<String> {
        val neededPermissions = NERtc.checkPermission(this).toMutableList()
        neededPermissions.remove(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            neededPermissions.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            neededPermissions.remove(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        return neededPermissions.filter { permission ->
            ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Checks the host seat and then seats 1 to 4, returning the position of the first seat held by
     * the current account. Empty seats never match.
     */
    private fun findCurrentMicPosition(roomInfo: ZalveNiaInfo): Int? {
        val userId = AccountUtil.getUserIdOrEmpty()
        return listOf(roomInfo.micHostInfo, roomInfo.pos1Info, roomInfo.pos2Info, roomInfo.pos3Info, roomInfo.pos4Info)
            .firstOrNull { it?.userId == userId }?.position
    }

    private fun showWatcherListDialog() {
        ZalveNiaWatcherListDialog(
            this,
            mRoomId,
            mRoomInfo?.pelvoTro?.battleId,
            ::showUserSheet
        ).show()
    }

    /**
     * Signing up needs the account's family id and a non-blank side. Otherwise a toast says only a
     * family head can sign up.
     */
    private fun updatePelvoTroSide(side: String?) {
        val familyId = AccountUtil.getFamilyIdSafe()?.takeIf { it.isNotBlank() }
        val area = side?.takeIf { it.isNotBlank() }
        if (familyId != null && area != null) {
            mViewModel.signupPelvoTro(mRoomId, familyId, area)
        } else {
            ToastUtils.showShort("仅家族长可代表自己的家族报名")
        }
    }

    private fun updatePelvoTroSetting(value: String?) {
        mViewModel.startPelvoTro(mRoomId, value)
    }

    private fun startPelvoTro() {
        mViewModel.startPelvoTro(mRoomId)
    }

    /**
     * Null emissions of the enter response and room info are ignored. count carries the current
     * mic position, where null means off mic.
     */
    private fun subscribeViewModel() {
        mViewModel.enterResponse.observe(this) { response ->
            handleEnterRoomSuccess(response ?: return@observe)
        }
        mViewModel.roomInfo.observe(this) { roomInfo ->
            bindRoomInfo(roomInfo ?: return@observe)
        }
        mViewModel.count.observe(this) { position ->
            onMicPositionChanged(position)
        }
        mViewModel.loading.observe(this) { isLoading ->
            mOverlay.setLoading(isLoading == true)
        }
        subscribeNim()
    }

    /**
     * Contribution-ready notifications from the app-wide ViewModel are forwarded to the activity
     * panel controller.
     */
    private fun subscribeNim() {
        AppUtils.getAppViewModel().getNormalGameBullContributionReady().observe(this) {
            onGiftAttachmentReady(it)
        }
    }

    /**
     * Values fall back from the response to the intent launch params; the game id finally falls
     * back to "10000001". The battle's room id is preferred for the runtime room. The result is
     * only stored here; it is used later by buildRuntimeParamsFromRoomInfo.
     */
    private fun handleEnterRoomSuccess(response: ZalveNiaEnterResponse) {
        val launchParams = readLaunchParams(intent)
        val gameId = GameIdResolver.resolve(response.gameInfo?.gameId)
            ?: GameIdResolver.resolve(launchParams?.gameId)
            ?: "10000001"
        val runtimeRoomId = response.pelvoTro?.roomOrBattleId ?: response.roomId ?: mRoomId
        val publicBaseUrl = response.gamePublicBaseUrl ?: launchParams?.publicBaseUrl
        val sessionToken = response.gameSessionToken ?: launchParams?.sessionToken
        mLaunchParams = buildLaunchParams(
            gameId = gameId,
            runtimeRoomId = runtimeRoomId,
            publicBaseUrl = publicBaseUrl,
            sessionToken = sessionToken,
            source = "enter_room"
        )
        mRoomGameVersion = response.gameVersion
            ?.takeIf { version -> version.isNotBlank() }
            ?: readPackageConfig(intent)?.version
    }

    private fun onGiftAttachmentReady(attachment: NormalGameBullContributionReadyAttachment) {
        mActivityPanelController.onContributionReady(
            attachment.roomId,
            attachment.battleId,
            attachment.orderId,
            attachment.eventId
        )
    }

    /**
     * Skipped once the room id is blank or the activity is finishing. Results return through the
     * roomInfo LiveData into bindRoomInfo.
     */
    private fun refreshRoomInfo(reason: String, includeWatcher: Boolean = false) {
        if (mRoomId.isBlank() || isFinishing || isDestroyed) return
        eventLog("refreshRoomInfo roomId=$mRoomId reason=$reason includeWatcher=$includeWatcher")
        mViewModel.loadRoomInfo(mRoomId)
        if (includeWatcher) {
            mViewModel.getWatcherList(mRoomId)
        }
    }

    /**
     * Debounces bursts: each signal cancels the pending refresh and schedules a new one 350 ms
     * later. The watcher list is included when the signal's scopes contain "audience".
     */
    private fun scheduleSignalRefresh(signal: ZalveNiaSignal) {
        if (mRoomId.isBlank()) return
        mSignalRefreshJob?.cancel()
        mSignalRefreshJob = lifecycleScope.launch {
            delay(350L)
            refreshRoomInfo("signal:${signal.event}", signal.scopes().contains("audience"))
        }
    }

    /**
     * The guard stops a second loop if onResume runs again. The first periodic refresh comes 10 s
     * after start, since onResume has already refreshed.
     */
    private fun startPeriodicRoomInfoRefresh() {
        if (mRuntimeRefreshJob?.isActive == true || mRoomId.isBlank()) return
        mRuntimeRefreshJob = lifecycleScope.launch {
            while (isActive) {
                delay(10_000L)
                refreshRoomInfo("periodic")
            }
        }
    }

    private fun stopPeriodicRoomInfoRefresh() {
        mRuntimeRefreshJob?.cancel()
        mRuntimeRefreshJob = null
    }

    /**
     * False when there is no battle info at all.
     */
    private fun ZalveNiaInfo.isPelvoTroActive(): Boolean {
        return pelvoTro?.isPlaying == true
    }

    private fun ZalveNiaInfo.isPelvoTroFinished(): Boolean {
        return pelvoTro?.isFinished == true
    }

    /**
     * Parses the extra written by start() under the same key; the other three helpers work the
     * same way.
     */
    private fun readEnterResponse(intent: Intent?): ZalveNiaEnterResponse? {
        return GameRoomJsonParser.parseEnterResponse(intent?.getStringExtra("normal_game_room_enter_room_json"))
    }

    private fun readRoomInfo(intent: Intent?): ZalveNiaInfo? {
        return GameRoomJsonParser.parseRoomInfo(intent?.getStringExtra("normal_game_room_room_info_json"))
    }

    private fun readLaunchParams(intent: Intent?): GameLaunchParams? {
        return GameRoomJsonParser.parseRoomResponse(intent?.getStringExtra("normal_game_room_launch_params_json"))
    }

    private fun readPackageConfig(intent: Intent?): CocosRuntimePackageConfig? {
        return GameRoomJsonParser.parseRoomExtra(intent?.getStringExtra("normal_game_room_package_config_json"))
    }

    /**
     * Fires once after 12 s. It reports a timeout only if the runtime is still not ready and the
     * same signature is still current, using the last bootstrap status or a default.
     */
    private fun scheduleRuntimeBootstrapTimeout(signature: String) {
        mRuntimeBootstrapTimeoutJob?.cancel()
        mRuntimeBootstrapTimeoutJob = lifecycleScope.launch {
            delay(12_000L)
            if (!mIsRuntimeReady && mRuntimeSignature == signature && !isFinishing && !isDestroyed) {
                mOverlay.showRuntimeState("游戏启动超时：${mRuntimeBootstrapStatus ?: "未收到启动回调"}")
            }
        }
    }

    /**
     * The status is always recorded for the timeout text, but the overlay changes only until the
     * script is ready.
     */
    private fun onRuntimeBootstrapState(stage: String, message: String?) {
        mRuntimeBootstrapStatus = listOfNotNull(stage, message?.takeIf { it.isNotBlank() }).joinToString(": ")
        eventLog("bootstrapState roomId=$mRoomId stage=$stage message=${message.orEmpty()}")
        if (mIsRuntimeReady) return
        if (isRuntimeFailureStage(stage)) {
            mOverlay.showRuntimeState("游戏启动失败：" + bootstrapFailureText(stage, message))
        } else if (stage == "application_started") {
            mOverlay.showRuntimeState("游戏启动中")
        } else {
            mOverlay.showRuntimeState("游戏加载中")
        }
    }

    /**
     * For example "asset_missing" and "load_error" are failures by suffix, while
     * "application_started" is not.
     */
    private fun isRuntimeFailureStage(stage: String): Boolean {
        return stage.endsWith("_missing") || stage.endsWith("_error") || stage == "package_config_invalid" || stage == "runtime_root_missing" || stage == "bootstrap_error"
    }

    /**
     * Reached from the native callback or directly when the script was already ready. Either way
     * the timeout is cancelled and the state text hidden.
     */
    private fun onRuntimeScriptReady(source: String) {
        eventLog("scriptReady roomId=$mRoomId source=$source")
        mIsRuntimeReady = true
        mRuntimeBootstrapTimeoutJob?.cancel()
        mOverlay.hideRuntimeState()
    }

    /**
     * Trims all inputs. A blank room id gives null, and a blank URL or token becomes null. The
     * extras carry the business room, battle, game room, room type (150 when there is no summary)
     * and source. The roomSummary default is read at call time.
     */
    private fun buildLaunchParams(
        gameId: String,
        runtimeRoomId: String,
        publicBaseUrl: String?,
        sessionToken: String?,
        source: String,
        roomSummary: ZalveNiaInfo? = mRoomInfo
    ): GameLaunchParams? {
        val roomId = runtimeRoomId.trim()
        if (roomId.isBlank()) {
            return null
        }
        val userId = AccountUtil.getUserIdOrEmpty()
        val baseUrl = publicBaseUrl?.trim()?.takeIf { it.isNotBlank() }
        val token = sessionToken?.trim()?.takeIf { it.isNotBlank() }
        val extras = mapOf(
            "bizRoomId" to (roomSummary?.roomId ?: ""),
            "battleId" to (roomSummary?.pelvoTro?.battleId ?: ""),
            "gameRoomId" to roomId,
            "roomType" to (roomSummary?.roomType ?: 150).toString(),
            "source" to source
        )
        return GameLaunchParams(
            gameId,
            roomId,
            userId,
            publicBaseUrl = baseUrl,
            sessionToken = token,
            extra = extras
        )
    }

    /**
     * Used only by parseLaunchParams. It returns null without a runtime room id, and otherwise
     * resolves the same fallbacks as handleEnterRoomSuccess.
     */
    private fun buildRuntimeParams(roomInfo: ZalveNiaInfo, baseParams: GameLaunchParams?, source: String): GameLaunchParams? {
        val runtimeRoomId = roomInfo.pelvoTroRuntimeRoomId?.takeIf { it.isNotBlank() } ?: return null
        val gameId = GameIdResolver.resolve(roomInfo.gameInfo?.gameId)
            ?: GameIdResolver.resolve(baseParams?.gameId)
            ?: "10000001"
        val publicBaseUrl = roomInfo.gamePublicBaseUrl?.takeIf { it.isNotBlank() } ?: baseParams?.publicBaseUrl
        val sessionToken = roomInfo.gameSessionToken?.takeIf { it.isNotBlank() } ?: baseParams?.sessionToken
        return buildLaunchParams(gameId, runtimeRoomId, publicBaseUrl, sessionToken, source, roomInfo)
    }

    private fun buildRuntimeParamsFromRoomInfo(roomSummary: ZalveNiaInfo): GameLaunchParams? {
        val launchParams = mLaunchParams
        // The enter-room room id is used as a fallback only for room types other than 151 that
        // have no battle. Otherwise a blank runtime room id yields null, and bindRoomInfo then
        // treats the game as not configured.
        val runtimeRoomId = if (roomSummary.roomType != 151 && roomSummary.pelvoTro == null) {
            roomSummary.pelvoTroRuntimeRoomId?.takeIf { it.isNotBlank() } ?: launchParams?.roomId ?: ""
        } else {
            roomSummary.pelvoTroRuntimeRoomId?.takeIf { it.isNotBlank() } ?: ""
        }
        if (runtimeRoomId.isBlank()) {
            return null
        }
        val gameId = GameIdResolver.resolve(roomSummary.gameInfo?.gameId)
            ?: GameIdResolver.resolve(launchParams?.gameId)
            ?: "10000001"
        val publicBaseUrl = roomSummary.gamePublicBaseUrl?.takeIf { it.isNotBlank() } ?: launchParams?.publicBaseUrl
        val sessionToken = roomSummary.gameSessionToken?.takeIf { it.isNotBlank() } ?: launchParams?.sessionToken
        return buildLaunchParams(gameId, runtimeRoomId, publicBaseUrl, sessionToken, "room_info", roomSummary)
    }

    /**
     * Skipped during a configuration change, when leaving is disabled, when leaveRoom was already
     * sent, or when there is no room id. The cached mic flag is passed so the server can clear the
     * seat too.
     */
    private fun maybeRequestManualLeaveRoom() {
        if (isChangingConfigurations || !mShouldLeaveRoomOnFinish || mManualLeaveRoomRequested || mRoomId.isBlank()) {
            return
        }
        mManualLeaveRoomRequested = true
        mViewModel.leaveRoom(mRoomId, mMyMicEnabled)
    }

    private fun clearTalteTorIdentity() {
        mTalteTorId = null
        mRtcSessionKey = null
    }

    /**
     * Forwards panel-controller events to the activity methods that guard against a finishing
     * activity.
     */
    private inner class ActivityPanelCallback : NormalGameActivityPanelController.RoomPanelListener {
        override fun onRoomPanelChanged(panel: NormalGameActivityRoomPanel) {
            bindActivityPanel(panel)
        }

        override fun showDailyIntro(panel: NormalGameActivityRoomPanel) {
            showDailyBullDialog(panel)
        }

        override fun showFirstTicketTip(panel: NormalGameActivityRoomPanel) {
            showFirstTicketDialog()
        }
    }

    /**
     * Bridges the RTC/IM client into activity state. The client also reads back the stored
     * TalteTor id and session key through the two getters.
     */
    private inner class RtcImCallback : ZalveNiaRtcImClient.Callback {
        override fun onMessage(message: ZalveNiaChatMessage) = mOverlay.addMessage(message)

        override fun onSignal(signal: ZalveNiaSignal) {
            onRuntimeSignal(signal)
        }

        override fun onGiftFloat(payload: ZalveNiaGiftFloatSignalPayload) {
            onRuntimeGiftFloat(payload)
        }

        /**
         * Updates only the mic flag and stream. The TalteTor identity is cleared separately by
         * onTalteTorLeft.
         */
        override fun onMicStateChanged(isOnMic: Boolean) {
            mMyMicEnabled = isOnMic
            pullStreamFromRoom(mRoomInfo, isOnMic)
        }

        /**
         * Stores the identity with a session key built from the room, battle and user. The client
         * reads it back through currentTalteTorId and currentRtcSessionKey.
         */
        override fun onTalteTorJoined(talteTorId: String?, battleId: String?, userId: String) {
            mTalteTorId = talteTorId
            mRtcSessionKey = buildRoomKey(mRoomId, battleId, userId)
        }

        override fun onTalteTorLeft() {
            clearTalteTorIdentity()
        }

        override fun onUserClick(user: RoomUser) {
            showUserSheet(user)
        }

        override fun currentTalteTorId(): String? = mTalteTorId

        override fun currentRtcSessionKey(): String? = mRtcSessionKey
    }
}
