/*
 * Runs the loading screen that sits between choosing a room and playing in it. It enters the room
 * through the backend, reads the latest room state, and either forwards ordinary rooms to
 * ZalveNiaActivity or, for rooms that pass isPelvoTroRoom, prepares a game launch. For those rooms
 * it resolves the game release, builds launch parameters, prepares the runtime shell and then the
 * game package, and starts ZalveNiaNativeActivity with the results. Download callbacks feed one
 * shared progress bar: the runtime stages map into the lower range and the package stages into the
 * upper range. The flags isPreparingGame, gameLaunchInProgress, handoffToNative and leaveOnExit
 * stop duplicate launches and decide whether leaving this screen also leaves the room on the
 * backend.
 */
package com.lannevel.porostwo.business.zalvenia.room

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.format.Formatter
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.game.activity.CocosPackageFactory
import app.game.activity.CocosRuntimePackageConfig
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.gameruntime.download.GamePackageProgress
import com.lannevel.gameruntime.download.GamePackageStage
import com.lannevel.gameruntime.runtimepkg.PreparedRuntimeShell
import com.lannevel.gameruntime.runtimepkg.RuntimeShellDeliveryMode
import com.lannevel.gameruntime.runtimepkg.RuntimeShellProgress
import com.lannevel.gameruntime.runtimepkg.RuntimeShellProgressListener
import com.lannevel.gameruntime.runtimepkg.RuntimeShellRequest
import com.lannevel.gameruntime.runtimepkg.RuntimeShellSessionManager
import com.lannevel.gameruntime.runtimepkg.RuntimeShellSpec
import com.lannevel.gameruntime.runtimepkg.RuntimeShellStage
import com.lannevel.gameruntime.session.GamePackageListener
import com.lannevel.gameruntime.session.GamePackageRequest
import com.lannevel.gameruntime.session.GamePackageSessionManager
import com.lannevel.poros.databinding.ActivityZalveNiaPrepareBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.normalgamerelease.data.NormalGameReleaseRepository
import com.lannevel.porostwo.business.normalgamerelease.model.NormalGameReleaseGameResponse
import com.lannevel.porostwo.business.normalgamerelease.model.NormalGameReleaseRuntimeResponse
import com.lannevel.porostwo.business.zalvenia.data.ZalveNiaRepository
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaEnterResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaInfo
import gameid.GameIdNormalizer
import app.game.GameLaunchParams
import app.game.GamePackageSpec
import app.extras.extraDelegateWithDefault
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Screen that gates entry into a room. Its views come from ActivityZalveNiaPrepareBinding through
 * mBinding, and onCreate starts the whole flow.
 */
class ZalveNiaPrepareActivity : BaseActivity<ActivityZalveNiaPrepareBinding>() {

    private val TAG = "ZalveNiaPrepare"

    /**
     * Room and release repositories are created once per activity instance. Every backend call on
     * this screen goes through these two objects.
     */
    private val zalveNiaRepository = ZalveNiaRepository()
    private val normalGameReleaseRepository = NormalGameReleaseRepository()

    /**
     * Created on first use with this activity as the context, so nothing is built for rooms that
     * are forwarded to ZalveNiaActivity.
     */
    private val gamePackageSessions by lazy {
        GamePackageSessionManager(this)
    }

    private val runtimeShellSessions by lazy {
        RuntimeShellSessionManager(this)
    }

    /**
     * Turns an installed game package into an activation and merges it with the prepared runtime
     * shell into the final package config (see preparePackageConfig).
     */
    private val runtimeShellHelper by lazy {
        CocosPackageFactory()
    }

    /**
     * Read from the "normal_game_room_id" extra that start() and the forwarding code both set. It
     * falls back to "" when the extra is missing, and loadRoomGateData then fails its require with
     * a room-not-found message.
     */
    val roomId: String by extraDelegateWithDefault("normal_game_room_id", "")

    /**
     * The current prepare coroutine. startPrepareFlow cancels it before launching a new one, and
     * onDestroy cancels it as well.
     */
    private var startPrepareJob: Job? = null
    private var progressAnimator: ObjectAnimator? = null
    private var shimmerAnimator: ObjectAnimator? = null
    /**
     * True only while prepareRemoteRoom runs; its finally block clears it. isLaunchBusy reads it
     * so a second gate result cannot start another prepare.
     */
    private var isPreparingGame = false
    /**
     * Set right before ZalveNiaNativeActivity starts. Once set, isRoomGateSkipped makes later
     * retries and gate results return early.
     */
    private var handoffToNative = false
    /**
     * Covers the whole launch attempt for a pelvoTro room, from the start of prepare to the
     * handoff. It is cleared again only when that attempt throws.
     */
    private var gameLaunchInProgress = false

    /**
     * Makes sure the backend leave request is sent at most once, even though both finish() and
     * onDestroy() ask for it.
     */
    private var leaveRequested = false
    /**
     * Cleared whenever another activity takes over the room, so leaving this screen does not also
     * leave the room on the backend.
     */
    private var leaveOnExit = true

    /**
     * Everything ZalveNiaNativeActivity.start needs. prepareRemoteRoom fills every field, although
     * the types allow null.
     */
    private data class PreparedLaunchResult(
        val roomId: String,
        val launchParams: GameLaunchParams?,
        val packageConfig: CocosRuntimePackageConfig?,
        val enterRoomResponse: ZalveNiaEnterResponse?,
        val roomInfo: ZalveNiaInfo?
    )

    /**
     * Output of loadRoomGateData: a successful enter response plus a successful room-info response
     * for the same room id.
     */
    private data class RoomGateData(
        val roomId: String,
        val enterRoomResponse: ZalveNiaEnterResponse,
        val roomInfo: ZalveNiaInfo
    )

    override fun getPageId(): String = "normal_game_room_prepare"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on while packages download and install, so the display does not sleep
        // partway through a long download.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initView()
        startPrepareFlow()
    }

    override fun onDestroy() {
        // Asks to leave the room before the prepare job is cancelled. The request is launched on
        // its own NonCancellable job, so cancelling the scope does not stop it.
        requestLeaveBackendIfNeeded()
        startPrepareJob?.cancel()
        progressAnimator?.cancel()
        shimmerAnimator?.cancel()
        super.onDestroy()
    }

    /**
     * Every exit through finish(), including the back button and both handoffs, checks whether the
     * room should be left. The handoff paths clear leaveOnExit first, so no leave request goes out
     * for them.
     */
    override fun finish() {
        requestLeaveBackendIfNeeded()
        super.finish()
    }

    private fun initView() {
        mBinding.topBannerView.setOnBackClickListener { finish() }
        // Retry simply restarts the whole flow. startPrepareFlow cancels any earlier job and
        // resets the loading UI first.
        mBinding.btnRetry.setOnClickListener { startPrepareFlow() }
    }

    private fun startPrepareFlow() {
        // Once a handoff has happened or the activity is closing, a restart would only repeat
        // network calls for a screen that is going away.
        if (isRoomGateSkipped()) {
            Log.i(TAG, "skipStartPrepareFlow roomId=$roomId ${debugState()}")
            return
        }
        // The old job is cancelled and isPreparingGame is cleared before relaunching, so a retry
        // is not blocked by the flag of an abandoned attempt.
        startPrepareJob?.cancel()
        isPreparingGame = false
        showLoadingState()
        Log.i(TAG, "startPrepareFlow roomId=$roomId")
        // Runs on the lifecycle scope, so the flow stops with the activity. Any exception from
        // either step, including the require failures in the helpers, ends up in onFailure.
        startPrepareJob = lifecycleScope.launch {
            runCatching {
                val gateData = loadRoomGateData(roomId)
                handleRoomGateData(gateData)
            }.onFailure { throwable ->
                if (isDebugBuild()) {
                    Log.e(TAG, "prepareFailed roomId=$roomId", throwable)
                } else {
                    Log.e(TAG, "prepareFailed roomId=$roomId message=${throwable.debugMessage()}")
                }
                // The exception message is shown through showError, which hides URLs in non-debug
                // builds. A fixed fallback message is used when the exception carries no message.
                showError(throwable.message ?: "准备游戏资源失败")
            }
        }
    }

    private fun requestLeaveBackendIfNeeded() {
        // Skipped during configuration changes, because the activity is recreated and stays in the
        // room. Also skipped once a handoff cleared leaveOnExit, after an earlier request, and
        // when there is no room id to leave.
        if (!isChangingConfigurations && leaveOnExit && !leaveRequested && roomId.isNotBlank()) {
            leaveRequested = true
            // NonCancellable replaces the scope's job, so the leave call still runs even when it
            // is launched from onDestroy after the scope has been cancelled.
            lifecycleScope.launch(NonCancellable) {
                zalveNiaRepository.leaveRoom(roomId)
            }
        }
    }

    private suspend fun loadRoomGateData(loadingRoomId: String): RoomGateData {
        // A blank id fails right away with an IllegalArgumentException, before any network call.
        require(loadingRoomId.isNotBlank()) { "房间不存在" }

        showStage("进入房间中", loadingRoomId)
        // Enter and room-info calls run one after the other. The room info is fetched after
        // entering, so it reflects the state after this user has joined.
        val enterResult = zalveNiaRepository.enterRoom(loadingRoomId)
        // require turns a backend failure into an IllegalArgumentException that carries the
        // server's msg, or a fixed fallback when msg is null.
        require(enterResult.isSuccess) { enterResult.data.msg ?: "进入房间失败" }
        val enterResponse = enterResult.data
        showStage("同步房间信息", "获取最新房间状态")
        val roomInfoResult = zalveNiaRepository.getRoomInfo(loadingRoomId)
        require(roomInfoResult.isSuccess) { roomInfoResult.data.msg ?: "获取房间信息失败" }
        return RoomGateData(loadingRoomId, enterResponse, roomInfoResult.data)
    }

    private suspend fun handleRoomGateData(gateData: RoomGateData) {
        // Checked again because loadRoomGateData suspended on the network; the activity may have
        // finished or handed off in the meantime.
        if (isRoomGateSkipped()) {
            Log.i(TAG, "skipHandleRoomGateData roomId=${gateData.roomId} ${debugState()}")
            return
        }
        Log.i(
            TAG,
            "handleRoomGateData roomId=${gateData.roomId} gameStatus=${gateData.roomInfo.gameStatus} " +
                "pelvoTroStatus=${gateData.roomInfo.pelvoTro?.status} battleId=${gateData.roomInfo.pelvoTro?.battleId}"
        )
        // The banner is updated before the busy check, so a duplicate gate result still refreshes
        // the room header.
        updateRoomUi(gateData.roomInfo)
        if (isLaunchBusy()) {
            Log.i(TAG, "skipDuplicateGameLaunch roomId=${gateData.roomId} ${debugState()}")
            return
        }
        // Any one of the four signals in isPelvoTroRoom keeps the user here. Every other room goes
        // to ZalveNiaActivity instead.
        if (!isPelvoTroRoom(gateData.roomInfo)) {
            Log.i(
                TAG,
                "roomNotPlayingStartRoomUi roomId=${gateData.roomId} stage=${gateData.roomInfo.pelvoTro?.stage}"
            )
            // The forwarded activity owns the room from here on, so finishing this screen must not
            // send a leave request.
            leaveOnExit = false
            startActivity(
                Intent(this, ZalveNiaActivity::class.java)
                    .putExtra("normal_game_room_id", gateData.roomId)
            )
            finish()
            return
        }

        // Marks the launch as busy before the first suspension point. A second gate result
        // arriving during prepare then hits the isLaunchBusy check and returns early.
        gameLaunchInProgress = true
        try {
            val prepared = prepareRemoteRoom(
                loadingRoomId = gateData.roomId,
                enterRoomResponse = gateData.enterRoomResponse,
                roomInfo = gateData.roomInfo
            )
            Log.i(
                TAG,
                "prepareSuccess roomId=${prepared.roomId} packageConfig=${prepared.packageConfig?.gameId} " +
                    "launchBaseUrl=${prepared.launchParams?.publicBaseUrl.orHidden()}"
            )

            // Prepare can take a long time. If the user left or a handoff already happened, the
            // native activity is not started.
            if (handoffToNative || isFinishing || isDestroyed) {
                Log.i(TAG, "skipNativeStartAfterPrepare roomId=${prepared.roomId} ${debugState()}")
                return
            }

            // Shows the full bar for a short moment before the next screen opens.
            waitAndEnterRoom()
            // Both flags are set before start(), so the finish() below skips the leave request and
            // later gate results are ignored.
            handoffToNative = true
            leaveOnExit = false
            ZalveNiaNativeActivity.start(
                context = this,
                roomId = prepared.roomId,
                launchParams = prepared.launchParams,
                packageConfig = prepared.packageConfig,
                enterRoomInfo = prepared.enterRoomResponse,
                roomInfo = prepared.roomInfo
            )
            Log.i(TAG, "nativeActivityStarted roomId=${prepared.roomId}")
            finish()
        } catch (throwable: Throwable) {
            // Resets the launch flags so Retry can start a new attempt. The exception is rethrown
            // so startPrepareFlow's onFailure shows the error.
            gameLaunchInProgress = false
            handoffToNative = false
            throw throwable
        }
    }

    /**
     * Busy from the moment a pelvoTro launch begins until it fails or hands off.
     */
    private fun isLaunchBusy(): Boolean = gameLaunchInProgress || isPreparingGame

    /**
     * True once this screen has handed off or is going away. In either case a new prepare round
     * has nothing left to do.
     */
    private fun isRoomGateSkipped(): Boolean = handoffToNative || isFinishing || isDestroyed

    /**
     * One-line dump of every gate flag, used in the skip logs to show why a step returned early.
     */
    private fun debugState(): String {
        return "handoffToNative=$handoffToNative gameLaunchInProgress=$gameLaunchInProgress " +
            "isPreparingGame=$isPreparingGame isFinishing=$isFinishing isDestroyed=$isDestroyed"
    }

    private fun updateRoomUi(roomInfo: ZalveNiaInfo) {
        mBinding.topBannerView.bindRoomInfo(roomInfo)
    }

    /**
     * Any one of the four conditions is enough, so a room with a non-null pelvoTro is kept here
     * even when its roomType differs.
     */
    private fun isPelvoTroRoom(roomInfo: ZalveNiaInfo) = (roomInfo.roomType == 151)
        || roomInfo.pelvoTro != null
        || roomInfo.isPelvoTroPlaying
        || roomInfo.isPelvoTroSettled

    private suspend fun prepareRemoteRoom(
        loadingRoomId: String,
        enterRoomResponse: ZalveNiaEnterResponse,
        roomInfo: ZalveNiaInfo
    ): PreparedLaunchResult {
        // Second guard on top of isLaunchBusy. A concurrent call throws instead of running two
        // downloads that share the same progress views.
        if (isPreparingGame) {
            throw IllegalStateException("游戏资源正在准备中")
        }
        // Set before showLoadingState and the first suspension. The finally block below clears it
        // again on both success and failure.
        isPreparingGame = true
        showLoadingState()

        try {
            logRuntimeSnapshot("after_fetch", roomInfo, enterRoomResponse)
            // The release has to be resolved first, because its gameId, version and manifestUrl
            // drive the launch params, the runtime lookup and the package spec.
            val remoteRelease = resolveRemoteGameRelease(roomInfo, enterRoomResponse)
            val launchParams = buildPreparedLaunch(
                roomId = loadingRoomId,
                roomInfo = roomInfo,
                enterRoomResponse = enterRoomResponse,
                remoteRelease = remoteRelease
            )
            // The runtime shell is prepared before the game package. This matches the progress
            // ranges: runtime stages map to 0–45 and package stages to 46–100.
            val runtimeActivation = prepareRemoteRuntimeShell(
                roomInfo = roomInfo,
                enterRoomResponse = enterRoomResponse,
                remoteRelease = remoteRelease
            )
            // Needs runtimeActivation, because the final package config merges the installed game
            // package with the prepared runtime shell.
            val packageConfig = preparePackageConfig(
                roomInfo = roomInfo,
                enterRoomResponse = enterRoomResponse,
                remoteRelease = remoteRelease,
                runtimeActivation = runtimeActivation
            )

            return PreparedLaunchResult(
                roomId = loadingRoomId,
                launchParams = launchParams,
                packageConfig = packageConfig,
                enterRoomResponse = enterRoomResponse,
                roomInfo = roomInfo
            )
        } finally {
            // Cleared even when a step throws, so a later retry is not blocked by the guard above.
            isPreparingGame = false
        }
    }

    private suspend fun resolveRemoteGameRelease(
        roomInfo: ZalveNiaInfo,
        enterRoomResponse: ZalveNiaEnterResponse
    ): NormalGameReleaseGameResponse {
        // Passes null for the release, since none exists yet. Type and id therefore come from room
        // info, then the enter response, then the built-in defaults.
        val gameType = resolveRuntimeGameType(roomInfo, enterRoomResponse, null)
        val gameId = resolveGameId(roomInfo, enterRoomResponse, null)
        showStage("检查游戏发布版本", gameId)
        // The room id sent is the room info's id, then the enter response's id, then the
        // activity's extra.
        val result = normalGameReleaseRepository.resolveGame(
            roomId = roomInfo.roomId ?: enterRoomResponse.roomId ?: roomId,
            gameType = gameType,
            gameId = gameId,
            abi = primaryAbi()
        )
        require(result.isSuccess) { result.data.msg ?: "获取游戏发布配置失败" }
        val remoteRelease = result.data
        // These three fields are checked here so that later builders can rely on them. A missing
        // field fails with a message that names it.
        require(!remoteRelease.gameId.isNullOrBlank()) { "game.game_id is missing" }
        require(!remoteRelease.version.isNullOrBlank()) { "game.version is missing" }
        require(!remoteRelease.manifestUrl.isNullOrBlank()) { "game.manifest_url is missing" }
        return remoteRelease
    }

    private fun buildPreparedLaunch(
        roomId: String,
        roomInfo: ZalveNiaInfo,
        enterRoomResponse: ZalveNiaEnterResponse,
        remoteRelease: NormalGameReleaseGameResponse
    ): GameLaunchParams {
        val gameId = resolveGameId(roomInfo, enterRoomResponse, remoteRelease)
        // First non-blank wins: pelvoTro runtime room id, then the enter response's pelvoTro
        // roomOrBattleId, then the room ids, then the passed id. For example, a blank runtime id
        // with roomOrBattleId "b7" gives "b7".
        val gameRoomId = roomInfo.pelvoTroRuntimeRoomId?.takeIf { it.isNotBlank() }
            ?: enterRoomResponse.pelvoTro?.roomOrBattleId?.takeIf { it.isNotBlank() }
            ?: roomInfo.roomId?.takeIf { it.isNotBlank() }
            ?: enterRoomResponse.roomId?.takeIf { it.isNotBlank() }
            ?: roomId
        val userId = AccountUtil.getUserIdOrEmpty()
        // The release's base URL comes before the room and enter values. If all three are blank,
        // publicBaseUrl stays null.
        val publicBaseUrl = remoteRelease.publicBaseUrl?.takeIf { it.isNotBlank() }
            ?: roomInfo.gamePublicBaseUrl?.takeIf { it.isNotBlank() }
            ?: enterRoomResponse.gamePublicBaseUrl?.takeIf { it.isNotBlank() }
        // The session token prefers room info, then the enter response, and only then the release.
        // This order differs from the base URL order above.
        val gameSessionToken = roomInfo.gameSessionToken?.takeIf { it.isNotBlank() }
            ?: enterRoomResponse.gameSessionToken?.takeIf { it.isNotBlank() }
            ?: remoteRelease.sessionToken?.takeIf { it.isNotBlank() }
        // Extra values passed with the launch. battleId falls back to "", and gameType and
        // roomType go through the same resolvers used for the package metadata.
        val extra = mapOf(
            "bizRoomId" to (roomInfo.roomId ?: enterRoomResponse.roomId ?: roomId),
            "battleId" to (roomInfo.pelvoTro?.battleId ?: enterRoomResponse.pelvoTro?.battleId ?: ""),
            "gameRoomId" to gameRoomId,
            "roomType" to resolveRoomType(roomInfo, enterRoomResponse).toString(),
            "source" to "prepare_activity",
            "gameType" to resolveRuntimeGameType(roomInfo, enterRoomResponse, remoteRelease),
            "gameVersion" to (remoteRelease.version ?: "")
        )
        return GameLaunchParams(
            gameId,
            gameRoomId,
            userId,
            publicBaseUrl = publicBaseUrl,
            sessionToken = gameSessionToken,
            extra = extra
        )
    }

    private suspend fun prepareRemoteRuntimeShell(
        roomInfo: ZalveNiaInfo,
        enterRoomResponse: ZalveNiaEnterResponse,
        remoteRelease: NormalGameReleaseGameResponse
    ): PreparedRuntimeShell {
        val remoteRuntime = resolveRemoteRuntimeRelease(
            roomInfo = roomInfo,
            enterRoomResponse = enterRoomResponse,
            remoteRelease = remoteRelease
        )
        val runtimeSpec = buildRuntimeShellConfig(remoteRuntime)

        showStage(
            title = "检查运行时环境",
            detail = runtimeSpec.runtimeVersion
        )

        // Suspends until the runtime shell is ready. allowCachedManifest lets the session manager
        // use a cached runtime manifest.
        val prepared = runtimeShellSessions.prepare(
            request = RuntimeShellRequest(
                spec = runtimeSpec,
                allowCachedManifest = true
            ),
            listener = RuntimeShellProgressListener { progress ->
                runOnUiThread {
                    // runOnUiThread moves progress updates onto the main thread, where the views
                    // can be changed; on the main thread it runs the block at once.
                    updateRuntimeProgress(progress)
                }
            }
        )

        Log.i(
            TAG,
            "prepareRemoteRuntime runtimeId=${prepared.descriptor.runtimeId} source=${prepared.source} " +
                "delivery=${prepared.manifest.deliveryMode}"
        )
        return prepared
    }

    private suspend fun resolveRemoteRuntimeRelease(
        roomInfo: ZalveNiaInfo,
        enterRoomResponse: ZalveNiaEnterResponse,
        remoteRelease: NormalGameReleaseGameResponse
    ): NormalGameReleaseRuntimeResponse {
        // Unlike resolveRemoteGameRelease, this passes the release, so the release's gameType and
        // gameId take priority here.
        val result = normalGameReleaseRepository.resolveRuntime(
            gameType = resolveRuntimeGameType(roomInfo, enterRoomResponse, remoteRelease),
            gameId = resolveGameId(roomInfo, enterRoomResponse, remoteRelease),
            abi = primaryAbi()
        )
        require(result.isSuccess) { result.data.msg ?: "获取运行时发布配置失败" }
        return result.data
    }

    private suspend fun preparePackageConfig(
        roomInfo: ZalveNiaInfo,
        enterRoomResponse: ZalveNiaEnterResponse,
        remoteRelease: NormalGameReleaseGameResponse,
        runtimeActivation: PreparedRuntimeShell
    ): CocosRuntimePackageConfig {
        val packageConfig = buildPackageConfig(roomInfo, enterRoomResponse, remoteRelease)
        showStage("检查游戏版本", "版本 ${packageConfig.version}")
        Log.i(
            TAG,
            "prepareRemotePackage version=${packageConfig.version} manifest=${packageConfig.manifestUrl.orHidden()} url=${packageConfig.packageUrl.orHidden()}"
        )

        // Suspends until the game package is prepared. Download callbacks are forwarded to the
        // main thread the same way runtime progress is.
        val prepared = gamePackageSessions.prepare(
            GamePackageRequest(
                packageConfig
            ),
            object : GamePackageListener {
                override fun onDownloaded(progress: GamePackageProgress) {
                    runOnUiThread {
                        updatePackageProgress(progress)
                    }
                }
            }
        )

        Log.i(
            TAG,
            "prepareRemotePackage prepared source=${prepared.source} installDir=${prepared.installedPackage.installDir.absolutePath}"
        )

        // Activation works on the installed package that the session manager returned. The config
        // returned below combines it with the runtime shell from prepareRemoteRuntimeShell.
        val activation = runtimeShellHelper.prepareActivation(prepared)
        Log.i(TAG, "prepareRemotePackage activated dataRoot=${activation.dataRootDir.absolutePath}")

        return runtimeShellHelper.buildRuntimeConfig(activation, runtimeActivation)
    }

    private fun buildPackageConfig(
        roomInfo: ZalveNiaInfo,
        enterRoomResponse: ZalveNiaEnterResponse,
        remoteRelease: NormalGameReleaseGameResponse
    ): GamePackageSpec {
        // Checked again here even though resolveRemoteGameRelease already required it. This one
        // also trims the value, so a whitespace-only URL is rejected.
        val manifestUrl = remoteRelease.manifestUrl
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?: throw IllegalArgumentException("game.manifest_url is missing")

        // The whole URL list is passed on, and its first entry becomes packageUrl. An empty list
        // gives a null packageUrl.
        val directPackageUrls = remoteRelease.resolvedPackageUrls
        val gameInfo = roomInfo.gameInfo ?: enterRoomResponse.gameInfo
        val gameId = resolveGameId(roomInfo, enterRoomResponse, remoteRelease)
        // The version is used as given and fails if blank. Game info is taken from room info
        // first, then from the enter response.
        val packageVersion = remoteRelease.version?.takeIf { it.isNotBlank() }
            ?: throw IllegalArgumentException("game.version is missing")
        // Default entry point when the release gives none: the "data" root and "src/settings.json"
        // inside it.
        val entryRoot = remoteRelease.entryRoot?.takeIf { it.isNotBlank() } ?: "data"
        val entryFile = remoteRelease.entryFile?.takeIf { it.isNotBlank() } ?: "src/settings.json"
        // Bridge protocol falls back from the release to the game info's engineType, then to
        // "game-runtime/1.0".
        val bridgeProtocolVersion = remoteRelease.bridgeProtocolVersion?.takeIf { it.isNotBlank() }
            ?: gameInfo?.engineType?.takeIf { it.isNotBlank() }
            ?: "game-runtime/1.0"

        return GamePackageSpec(
            gameId = gameId,
            version = packageVersion,
            gameName = remoteRelease.gameName ?: gameInfo?.gameName ?: roomInfo.roomName ?: "牛牛冲锋",
            iconUrl = remoteRelease.gameIcon ?: gameInfo?.gameIcon,
            coverUrl = remoteRelease.gameBanner ?: gameInfo?.gameBanner ?: roomInfo.roomCover ?: roomInfo.roomBg,
            manifestUrl = manifestUrl,
            packageUrl = directPackageUrls.firstOrNull(),
            packageUrls = directPackageUrls,
            packageSizeBytes = remoteRelease.packageSizeBytes ?: -1L,
            sha256 = remoteRelease.sha256.orEmpty(),
            entryRoot = entryRoot,
            entryFile = entryFile,
            bridgeProtocolVersion = bridgeProtocolVersion,
            metadata = mapOf(
                "roomId" to (roomInfo.roomId ?: ""),
                "roomType" to resolveRoomType(roomInfo, enterRoomResponse).toString(),
                "gameType" to resolveRuntimeGameType(roomInfo, enterRoomResponse, remoteRelease)
            )
        )
    }

    /**
     * Every required runtime field throws an IllegalArgumentException that names the field.
     * startPrepareFlow shows that message through showError. Size falls back to -1, and sha256 to
     * an empty string.
     */
    private fun buildRuntimeShellConfig(remoteRuntime: NormalGameReleaseRuntimeResponse): RuntimeShellSpec {
        val runtimeId = remoteRuntime.runtimeId?.takeIf { it.isNotBlank() }
            ?: throw IllegalArgumentException("runtime.runtime_id is missing")
        val engineType = remoteRuntime.engineType?.takeIf { it.isNotBlank() }
            ?: throw IllegalArgumentException("runtime.engine_type is missing")
        val engineVersion = remoteRuntime.engineVersion?.takeIf { it.isNotBlank() }
            ?: throw IllegalArgumentException("runtime.engine_version is missing")
        val runtimeVersion = remoteRuntime.runtimeVersion?.takeIf { it.isNotBlank() }
            ?: throw IllegalArgumentException("runtime.runtime_version is missing")
        val bridgeProtocolVersion = remoteRuntime.bridgeProtocolVersion?.takeIf { it.isNotBlank() }
            ?: throw IllegalArgumentException("runtime.bridge_protocol_version is missing")
        val manifestUrl = remoteRuntime.manifestUrl?.takeIf { it.isNotBlank() }
            ?: throw IllegalArgumentException("runtime.manifest_url is missing")
        val downloadUrls = remoteRuntime.resolvedDownloadUrls
        val packageSizeBytes = remoteRuntime.sizeBytes ?: -1L
        val packageSha256 = remoteRuntime.sha256?.takeIf { it.isNotBlank() } ?: ""
        val nativeLibraryName = remoteRuntime.nativeLibraryName?.takeIf { it.isNotBlank() }
            ?: throw IllegalArgumentException("runtime.native_library_name is missing")
        // The runtime must list at least one ABI; an empty list fails with "runtime.abis is
        // missing".
        val abis = remoteRuntime.abis
        require(abis.isNotEmpty()) { "runtime.abis is missing" }

        return RuntimeShellSpec(
            runtimeId = runtimeId,
            engineType = engineType,
            engineVersion = engineVersion,
            runtimeVersion = runtimeVersion,
            bridgeProtocolVersion = bridgeProtocolVersion,
            manifestUrl = manifestUrl,
            deliveryMode = RuntimeShellDeliveryMode.DOWNLOAD,
            abis = abis,
            nativeLibraryName = nativeLibraryName,
            requireDownloadedRuntimeShell = remoteRuntime.requireDownloadedRuntimeShell,
            downloadUrls = downloadUrls,
            sizeBytes = packageSizeBytes,
            sha256 = packageSha256,
            metadata = mapOf(
                "roomType" to "150",
                "source" to "release_service"
            )
        )
    }

    /**
     * The first id that GameIdNormalizer accepts wins: the release, then room game info, then the
     * enter response's game info, then the fixed literal.
     */
    private fun resolveGameId(
        roomInfo: ZalveNiaInfo,
        enterRoomResponse: ZalveNiaEnterResponse,
        remoteRelease: NormalGameReleaseGameResponse?
    ): String {
        return GameIdNormalizer.normalize(remoteRelease?.gameId)
            ?: GameIdNormalizer.normalize(roomInfo.gameInfo?.gameId)
            ?: GameIdNormalizer.normalize(enterRoomResponse.gameInfo?.gameId)
            ?: "10000001"
    }

    /**
     * First non-blank game type from the release, room info or enter response, with "bull_rush" as
     * the last fallback.
     */
    private fun resolveRuntimeGameType(
        roomInfo: ZalveNiaInfo,
        enterRoomResponse: ZalveNiaEnterResponse,
        remoteRelease: NormalGameReleaseGameResponse?
    ): String {
        return remoteRelease?.gameType?.takeIf { it.isNotBlank() }
            ?: roomInfo.gameType?.takeIf { it.isNotBlank() }
            ?: enterRoomResponse.gameType?.takeIf { it.isNotBlank() }
            ?: "bull_rush"
    }

    /**
     * Room info comes before the enter response. The result is 150 when both are null.
     */
    private fun resolveRoomType(roomInfo: ZalveNiaInfo, enterRoomResponse: ZalveNiaEnterResponse): Int {
        return roomInfo.roomType ?: enterRoomResponse.roomType ?: 150
    }

    /**
     * Build.SUPPORTED_ABIS lists the device's ABIs in order of preference. The first one is sent
     * to both release lookups, or "" if the array is empty.
     */
    private fun primaryAbi(): String {
        return Build.SUPPORTED_ABIS?.firstOrNull() ?: ""
    }

    /**
     * Resets every progress view to a clean 0% state. The bar jumps straight to 0 instead of
     * animating down from the last attempt.
     */
    private fun showLoadingState() {
        mBinding.loadingPanel.visibility = View.VISIBLE
        mBinding.pelvoTroView.visibility = View.GONE
        mBinding.topBannerView.visibility = View.GONE
        mBinding.tvTitle.text = "马上进入游戏"
        mBinding.topBannerView.updateContent(
            "牛牛冲锋",
            null,
            audienceCount = 0,
            audienceUsers = emptyList()
        )
        mBinding.tvStage.text = "正在加载游戏资源"
        mBinding.tvDetail.text = "进度会自动推进，请稍等一下"
        mBinding.pelvoTroView.clear()
        mBinding.tvPercent.text = "0%"
        mBinding.tvBytes.text = ""
        mBinding.tvSpeed.text = ""
        // The byte counter is shown only in debug builds, and speed stays hidden until
        // updateSpeedText gets non-blank text.
        mBinding.tvBytes.visibility = if (isDebugBuild()) View.VISIBLE else View.GONE
        mBinding.tvSpeed.visibility = View.GONE
        setProgressBar(0, animate = false)
        mBinding.progressShimmer.visibility = View.GONE
        mBinding.tvError.visibility = View.GONE
        mBinding.btnRetry.visibility = View.GONE
    }

    private fun showStage(title: String, detail: String) {
        mBinding.tvStage.text = title
        mBinding.tvDetail.text = detail
        // A blank detail hides the detail line completely, so no empty gap is left.
        mBinding.tvDetail.visibility = if (detail.isBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Keeps the loading panel on screen with the error and Retry button below the progress bar.
     * The message is masked for both the label and the toast.
     */
    private fun showError(message: String) {
        mBinding.loadingPanel.visibility = View.VISIBLE
        mBinding.pelvoTroView.visibility = View.GONE
        mBinding.tvError.visibility = View.VISIBLE
        mBinding.tvError.text = maskResourceUrl(message)
        setShimmerVisible(false)
        mBinding.btnRetry.visibility = View.VISIBLE
        ToastUtils.showShort(maskResourceUrl(message))
    }

    /**
     * Maps one package callback onto the shared bar. The stage sets the label and range, the byte
     * counts set the position inside that range, and the speed text depends on the stage.
     */
    private fun updatePackageProgress(progress: GamePackageProgress) {
        showStage(
            packageStageLabel(progress.stage),
            pickStatusText(progress.message, "进度会自动推进，请稍等一下")
        )

        // An unknown or zero total counts as "no total". Progress inside the stage is then 0, and
        // the byte text shows only the stage name.
        val totalBytes = progress.totalBytes?.takeIf { it > 0 }
        val downloadedBytes = progress.downloadedBytes.coerceAtLeast(0L)
        // Integer percentage inside the stage. For example, 30 MB of 120 MB gives 25, and
        // DOWNLOADING maps that to 46 + 8 = 54 on the bar.
        val integerProgress = if (totalBytes == null || totalBytes <= 0L) {
            0
        } else {
            ((downloadedBytes * 100L) / totalBytes).toInt().coerceIn(0, 100)
        }
        val displayProgress = packageStageProgress(progress.stage, integerProgress)
        // Shimmer runs while downloading, or while checking with no known size, so the bar still
        // moves when the percentage stays the same.
        val showShimmer = (progress.stage == GamePackageStage.CHECKING && totalBytes == null) ||
            progress.stage == GamePackageStage.DOWNLOADING
        mBinding.progressBar.isIndeterminate = false
        setProgressBar(displayProgress)
        setShimmerVisible(showShimmer)
        mBinding.tvPercent.text = "$displayProgress%"

        updateBytesText(
            if (totalBytes == null) {
                packageStageShortLabel(progress.stage)
            } else {
                "${packageStageShortLabel(progress.stage)} ${formatSize(downloadedBytes)} / ${formatSize(totalBytes)}"
            }
        )
        // Speed is shown only for DOWNLOADING, and only when the rate is positive. The other
        // stages show fixed hints or nothing.
        val bytesPerSecond = progress.bytesPerSecond?.takeIf { it > 0 }
        updateSpeedText(
            when (progress.stage) {
                GamePackageStage.DOWNLOADING -> bytesPerSecond?.let { "${formatSize(it)}/s" }.orEmpty()
                GamePackageStage.UNZIPPING -> "安装后大小会大于下载包"
                GamePackageStage.VERIFYING -> "校验压缩包完整性"
                GamePackageStage.INSTALLING -> "正在切换为可启动版本"
                GamePackageStage.READY -> "资源准备完成"
                GamePackageStage.CHECKING -> ""
                GamePackageStage.FAILED -> ""
            }
        )
    }

    /**
     * Same steps as updatePackageProgress, but with runtime labels and the lower 0–45 range of the
     * bar.
     */
    private fun updateRuntimeProgress(progress: RuntimeShellProgress) {
        showStage(
            runtimeStageLabelLong(progress.stage),
            pickStatusText(progress.message, "正在准备运行环境")
        )

        val totalBytes = progress.totalBytes?.takeIf { it > 0 }
        val downloadedBytes = progress.downloadedBytes.coerceAtLeast(0L)
        val integerProgress = if (totalBytes == null || totalBytes <= 0L) {
            0
        } else {
            ((downloadedBytes * 100L) / totalBytes).toInt().coerceIn(0, 100)
        }
        // For example, 40 MB of 80 MB while downloading gives 50, which maps to 5 + 12.5 = 17.5
        // and truncates to 17.
        val displayProgress = runtimeStageProgress(progress.stage, integerProgress)
        val showShimmer = (progress.stage == RuntimeShellStage.CHECKING && totalBytes == null) ||
            progress.stage == RuntimeShellStage.DOWNLOADING
        mBinding.progressBar.isIndeterminate = false
        setProgressBar(displayProgress)
        setShimmerVisible(showShimmer)
        mBinding.tvPercent.text = "$displayProgress%"

        updateBytesText(
            if (totalBytes == null) {
                runtimeStageLabel(progress.stage)
            } else {
                "${runtimeStageLabel(progress.stage)} ${formatSize(downloadedBytes)} / ${formatSize(totalBytes)}"
            }
        )
        val bytesPerSecond = progress.bytesPerSecond?.takeIf { it > 0 }
        updateSpeedText(
            when (progress.stage) {
                RuntimeShellStage.DOWNLOADING -> bytesPerSecond?.let { "${formatSize(it)}/s" }.orEmpty()
                RuntimeShellStage.UNZIPPING -> "安装运行时环境"
                RuntimeShellStage.VERIFYING -> "校验运行时完整性"
                RuntimeShellStage.INSTALLING -> "切换运行时版本"
                RuntimeShellStage.READY -> "运行时已准备"
                RuntimeShellStage.CHECKING -> ""
                RuntimeShellStage.FAILED -> ""
            }
        )
    }

    /**
     * In non-debug builds the text is cleared as well as hidden, so no byte counts stay in the
     * view.
     */
    private fun updateBytesText(text: String) {
        val debugBuild = isDebugBuild()
        mBinding.tvBytes.visibility = if (debugBuild) View.VISIBLE else View.GONE
        mBinding.tvBytes.text = if (debugBuild) text else ""
    }

    /**
     * Visible only in debug builds with non-blank text. Passing "" hides the line.
     */
    private fun updateSpeedText(text: String) {
        val visible = isDebugBuild() && text.isNotBlank()
        mBinding.tvSpeed.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.tvSpeed.text = if (visible) text else ""
    }

    /**
     * Sets the bar to 100 directly instead of through setProgressBar, then waits 180 ms so the
     * finished state is visible before the native activity opens.
     */
    private suspend fun waitAndEnterRoom() {
        showStage("资源准备完成", "正在进入房间")
        mBinding.progressBar.isIndeterminate = false
        mBinding.progressBar.progress = 100
        mBinding.tvPercent.text = "100%"
        updateBytesText("游戏资源已就绪")
        updateSpeedText("")
        delay(180)
    }

    /**
     * Clamps to 0–100 and cancels any running animation first, so two animators never drive the
     * same bar.
     */
    private fun setProgressBar(progress: Int, animate: Boolean = true) {
        val safeProgress = progress.coerceIn(0, 100)
        progressAnimator?.cancel()
        if (!animate) {
            mBinding.progressBar.progress = safeProgress
            return
        }

        // Animates from the bar's current value to the target over 260 ms at constant speed, so
        // rapid callbacks move the bar smoothly.
        progressAnimator = ObjectAnimator.ofInt(
            mBinding.progressBar,
            "progress",
            mBinding.progressBar.progress,
            safeProgress
        ).apply {
            duration = 260
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Hiding cancels and drops the animator. Showing does nothing while an animation is already
     * running, so repeated callbacks do not restart the sweep.
     */
    private fun setShimmerVisible(visible: Boolean) {
        if (!visible) {
            shimmerAnimator?.cancel()
            shimmerAnimator = null
            mBinding.progressShimmer.visibility = View.GONE
            return
        }

        if (shimmerAnimator?.isRunning == true) return

        mBinding.progressShimmer.visibility = View.VISIBLE
        // Posted so the track and shimmer have been laid out and have real widths when
        // animateShimmer reads them.
        mBinding.progressShimmer.post {
            animateShimmer()
        }
    }

    private fun animateShimmer() {
        val trackWidth = mBinding.progressTrack.width
        // With no measured width yet, the shimmer view stays visible but does not move until the
        // next call that starts it.
        if (trackWidth <= 0) return
        shimmerAnimator?.cancel()
        // Sweeps from fully off the left edge (minus the shimmer's width) to the track's right
        // edge, repeating every 1200 ms until it is cancelled.
        shimmerAnimator = ObjectAnimator.ofFloat(
            mBinding.progressShimmer,
            View.TRANSLATION_X,
            -mBinding.progressShimmer.width.toFloat(),
            trackWidth.toFloat()
        ).apply {
            duration = 1200
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Logs the runtime section of both server payloads. The JSON is only built and shown in debug
     * builds; otherwise "<hidden>" is logged.
     */
    private fun logRuntimeSnapshot(
        stage: String,
        roomInfo: ZalveNiaInfo,
        enterRoomResponse: ZalveNiaEnterResponse
    ) {
        Log.i(
            TAG,
            "runtimeSnapshot[$stage] enter.runtimeId=${enterRoomResponse.runtimeId} room.runtimeId=${roomInfo.runtimeId} " +
                "enter.runtime=${maskedDebugText { runtimeJsonOfResponse(enterRoomResponse) }} " +
                "room.runtime=${maskedDebugText { runtimeJsonOfRoom(roomInfo) }}"
        )
    }

    private fun runtimeJsonOfRoom(roomInfo: ZalveNiaInfo): String {
        return extractRuntimeJson(roomInfo.dataJsonFromServer)
    }

    private fun runtimeJsonOfResponse(enterRoomResponse: ZalveNiaEnterResponse): String {
        return extractRuntimeJson(enterRoomResponse.dataJsonFromServer)
    }

    /**
     * Returns a marker instead of throwing: "<empty>" for a null or blank payload, "<missing>"
     * when there is no runtime key, and "<invalid-json:...>" when parsing fails.
     */
    private fun extractRuntimeJson(dataJsonFromServer: String?): String {
        val raw = dataJsonFromServer
        if (raw.isNullOrBlank()) {
            return "<empty>"
        }

        // JSONObject throws on malformed input, and runCatching turns that into the invalid-json
        // marker. opt returns null for a missing key.
        return runCatching {
            val runtime = JSONObject(raw).opt("runtime")
            runtime?.toString() ?: "<missing>"
        }.getOrElse { throwable ->
            "<invalid-json:${throwable.message}>"
        }
    }

    // Build type is fixed at compile time; debug details and resource URLs are shown only in debug builds.
    private fun isDebugBuild(): Boolean = "release".equals("debug", ignoreCase = true)

    /**
     * The builder is a lambda, so the JSON parsing runs only when the debug branch is taken.
     */
    private fun maskedDebugText(builder: () -> String): String {
        return if (isDebugBuild()) {
            maskResourceUrl(builder())
        } else {
            "<hidden>"
        }
    }

    /**
     * Uses primary unless it is null or blank, then masks URLs in whichever text was chosen.
     */
    private fun pickText(primary: String?, fallback: String): String {
        return maskResourceUrl(
            primary?.takeIf { it.isNotBlank() } ?: fallback
        )
    }

    /**
     * Server-supplied status messages are used only in debug builds. Otherwise the fixed fallback
     * is shown.
     */
    private fun pickStatusText(primary: String?, fallback: String): String {
        return if (isDebugBuild()) {
            pickText(primary, fallback)
        } else {
            fallback
        }
    }

    /**
     * Used when logging URLs, so non-debug logs print "<hidden>" instead of the address.
     */
    private fun String?.orHidden(): String = if (isDebugBuild()) {
        this.orEmpty()
    } else {
        "<hidden>"
    }

    /**
     * Outside debug builds, every http, https or file URL is replaced with a fixed placeholder.
     * The URL ends at whitespace or at the listed ASCII and full-width punctuation, so a trailing
     * full-width comma stays in the text.
     */
    private fun maskResourceUrl(text: String): String {
        return if (isDebugBuild()) {
            text
        } else {
            URL_REGEX.replace(text, "资源地址已隐藏")
        }
    }

    /**
     * Used for non-debug error logs, so a stack trace is not logged and the message has its URLs
     * masked.
     */
    private fun Throwable.debugMessage(): String {
        return maskResourceUrl(message.orEmpty())
    }

    /**
     * Long user-facing title for each package stage, shown as the stage line.
     */
    private fun packageStageLabel(stage: GamePackageStage): String {
        return when (stage) {
            GamePackageStage.CHECKING -> "正在确认游戏资源"
            GamePackageStage.DOWNLOADING -> "正在加载游戏资源"
            GamePackageStage.UNZIPPING -> "正在铺好游戏场景"
            GamePackageStage.VERIFYING -> "正在检查资源完整性"
            GamePackageStage.INSTALLING -> "正在进入准备状态"
            GamePackageStage.READY -> "准备完成"
            GamePackageStage.FAILED -> "加载遇到问题"
        }
    }

    /**
     * Short runtime stage prefix for the debug byte counter, for example before "12 MB / 40 MB".
     */
    private fun runtimeStageLabel(stage: RuntimeShellStage): String {
        return when (stage) {
            RuntimeShellStage.CHECKING -> "检查"
            RuntimeShellStage.DOWNLOADING -> "下载运行时"
            RuntimeShellStage.UNZIPPING -> "解压运行时"
            RuntimeShellStage.VERIFYING -> "校验运行时"
            RuntimeShellStage.INSTALLING -> "安装运行时"
            RuntimeShellStage.READY -> "完成"
            RuntimeShellStage.FAILED -> "失败"
        }
    }

    /**
     * Long user-facing title for each runtime stage, shown as the stage line.
     */
    private fun runtimeStageLabelLong(stage: RuntimeShellStage): String {
        return when (stage) {
            RuntimeShellStage.CHECKING -> "正在确认运行环境"
            RuntimeShellStage.DOWNLOADING -> "正在加载运行环境"
            RuntimeShellStage.UNZIPPING -> "正在安装运行环境"
            RuntimeShellStage.VERIFYING -> "正在检查环境完整性"
            RuntimeShellStage.INSTALLING -> "正在切换运行环境"
            RuntimeShellStage.READY -> "准备完成"
            RuntimeShellStage.FAILED -> "加载遇到问题"
        }
    }

    /**
     * Short package stage prefix for the debug byte counter.
     */
    private fun packageStageShortLabel(stage: GamePackageStage): String {
        return when (stage) {
            GamePackageStage.CHECKING -> "检查"
            GamePackageStage.DOWNLOADING -> "下载"
            GamePackageStage.UNZIPPING -> "解压"
            GamePackageStage.VERIFYING -> "校验"
            GamePackageStage.INSTALLING -> "安装"
            GamePackageStage.READY -> "完成"
            GamePackageStage.FAILED -> "失败"
        }
    }

    // The game package fills the upper part of the bar, after the runtime shell.
    private fun packageStageProgress(stage: GamePackageStage, internalProgress: Int): Int {
        // Values are truncated to whole percent and clamped. For example, DOWNLOADING at 33 gives
        // 46 + 10.56 = 56, INSTALLING at 100 gives 99, and READY gives 100.
        val progress = internalProgress.coerceIn(0, 100)
        val mapped = when (stage) {
            GamePackageStage.CHECKING -> 46.0
            GamePackageStage.DOWNLOADING -> 46.0 + progress * 0.32
            GamePackageStage.UNZIPPING -> 84.0 + progress * 0.11
            GamePackageStage.VERIFYING -> 78.0 + progress * 0.06
            GamePackageStage.INSTALLING -> 95.0 + progress * 0.04
            GamePackageStage.READY -> 100.0
            GamePackageStage.FAILED -> 0.0
        }
        return mapped.toInt().coerceIn(0, 100)
    }

    // The runtime shell fills the lower part of the bar.
    private fun runtimeStageProgress(stage: RuntimeShellStage, internalProgress: Int): Int {
        // Each runtime stage maps to a fixed base plus a share of its own progress. For example,
        // DOWNLOADING at 100 gives 30, INSTALLING at 100 gives 45, and READY gives 45, just below
        // the package's CHECKING value of 46.
        val progress = internalProgress.coerceIn(0, 100)
        val mapped = when (stage) {
            RuntimeShellStage.CHECKING -> 5.0
            RuntimeShellStage.DOWNLOADING -> 5.0 + progress * 0.25
            RuntimeShellStage.UNZIPPING -> 35.0 + progress * 0.06
            RuntimeShellStage.VERIFYING -> 30.0 + progress * 0.05
            RuntimeShellStage.INSTALLING -> 41.0 + progress * 0.04
            RuntimeShellStage.READY -> 45.0
            RuntimeShellStage.FAILED -> 0.0
        }
        return mapped.toInt().coerceIn(0, 100)
    }

    /**
     * Formats byte counts as readable sizes with units, using Android's Formatter and this
     * activity as the context.
     */
    private fun formatSize(bytes: Long): String {
        return Formatter.formatFileSize(this, bytes)
    }

    companion object {

        /**
         * Case-insensitive pattern for http, https and file URLs. Matching stops at whitespace and
         * at the listed punctuation.
         */
        private val URL_REGEX = Regex("""(?i)\b(?:https?|file)://[^\s，。；;）)]+""")

        /**
         * Entry point for other screens. It puts roomId under the same extra key that the roomId
         * delegate reads.
         */
        fun start(context: Context, roomId: String) {
            context.startActivity(
                Intent(context, ZalveNiaPrepareActivity::class.java)
                    .putExtra("normal_game_room_id", roomId)
            )
        }

    }
}
