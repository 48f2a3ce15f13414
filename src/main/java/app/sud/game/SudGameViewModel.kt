package app.sud.game

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CompetitionReportData
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.SudGameViewModelParam
import com.lannevel.porostwo.bean.TableTennisPlayerConfig
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudLoginBean
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.decorator.SudFSMMGListener
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.model.GameConfigModel
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.model.GameViewInfoModel
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.state.SudMGPMGState
import com.lannevel.porostwo.utils.observeOnMain
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import app.media.utils.AppUtils
import app.utils.LogUtils2
import analytics.EventReporter
import app.minigame.GameStateDispatcher
import event.counter.EventCounter
import schedulers.SchedulerProvider
import org.json.JSONObject
import tech.renlefen.gip.core.ISudFSMStateHandle
import tech.renlefen.gip.core.ISudListenerNotifyStateChange

/**
 * Adapts the shared game view model to this app. It supplies the login, language and view hooks
 * that the base class calls, and it sends the user's seat, ready and playing changes through
 * appStateDecorator. It reads game and player state from mgStateDecorator and passes game
 * callbacks on to GameStateDispatcher. The voice-seat and game-type branches act only after
 * updateGameParam has set gameParam.
 */
class SudGameViewModel : SudGameViewModelBase(), SudFSMMGListener {

    companion object

    /**
     * Builds string maps for family-room game events and sends each one through EventReporter; any
     * value in a map may be null.
     */
    object FamilyRoomReporter {
        fun reportEscapeExit(roomId: String?, gameType: Int?) {
            val kv = HashMap<String, String?>()
            kv["family_room_id"] = roomId
            // A null gameType is sent as the text "null", because Kotlin's toString on a nullable
            // Int gives "null".
            kv["game_type"] = gameType.toString()

            EventReporter.reportEventWithParams("all_family_room_game_escape_exit", kv)
        }

        /**
         * 游戏托管状态上报
         * @param status 托管状态1：机器人托管，0：取消托管
         * @param frequency 托管次数
         * @param hostingDuration 托管总时长
         */
        fun reportHostingStatus(
            roomId: String?, gameType: Int?, status: Int, frequency: Int, hostingDuration: Long, gameRoundId: String
        ) {
            val kv = HashMap<String, String?>()
            kv["family_room_id"] = roomId
            kv["game_type"] = gameType.toString()
            // Only status 0 maps to de_trusteeship; every other value, not just 1, is reported as
            // trusteeship.
            kv["status"] = if (status == 0) "de_trusteeship" else "trusteeship"
            kv["frequency"] = frequency.toString()
            kv["gameRoundId"] = gameRoundId
            // hosting_duration is added only when hosting is cancelled (status 0).
            if (status == 0) {
                kv["hosting_duration"] = hostingDuration.toString()
            }

            EventReporter.reportEventWithParams("all_family_room_game_hosting_status", kv)
        }

        /**
         * 游戏回答上报 -- 你画我猜
         * @param content 回答内容
         * */
        fun reportAnswer(
            roomId: String?, gameType: Int?, gameRoundId: String, content: String
        ) {
            val kv = HashMap<String, String?>()
            kv["family_room_id"] = roomId
            kv["game_type"] = gameType.toString()
            kv["gameRoundId"] = gameRoundId
            kv["content"] = content

            EventReporter.reportEventWithParams("nhwc_family_room_game_answer", kv)
        }
    }

    /**
     * getLanguage always returns this tag.
     */
    private val language = "zh-CN"

    @JvmField
    val cachedText = MutableLiveData<View>()
    @JvmField
    var gameRect: GameViewInfoModel.GameViewRectModel? = null
    private var gameParam: SudGameViewModelParam? = null
    /**
     * Set through updatePendingMicSync; onGameStarted uses it once to seat the user from their
     * voice mic position, then clears it.
     */
    private var pendingMicSync = false
    var selfPlaying = false
    var seatIndex = 0
    var playerState = 0
    var elapsedTime = 0L
    var roundStartTime = 0L
    var lastSyncTime = 0L
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /** The game mode can't be switched while a game operation runs; the user then keeps a seat in the players' faces. */
    private var gameModeLocked = false

    /**
     * Only stores the flag that isMatchLocked returns.
     */
    fun setGameModeDisabled(disabled: Boolean) {
        gameModeLocked = disabled
    }

    fun isMatchLocked(): Boolean = gameModeLocked

    /**
     * Sends the state only when isIn is true, mgStateDecorator reports game state 0 and the user
     * is not yet in; in every other case nothing is sent. The payload is a JSON string with isIn,
     * seatIndex, isSeatRandom and teamId, and teamId defaults to 1.
     */
    private fun sendSelfInState(isIn: Boolean, seatIndex: Int = -1, isSeatRandom: Boolean = true, teamId: Int = 1) {
        // 游戏未开始 且 自己未入座 则入座
        if (isIn && mgStateDecorator.getGameState() == 0 && !isSelfInGame()) {
            appStateDecorator.notifyStateChange("app_common_self_in", JSONObject().apply {
                put("isIn", isIn)
                put("seatIndex", seatIndex)
                put("isSeatRandom", isSeatRandom)
                put("teamId", teamId)
            }.toString(), object : ISudListenerNotifyStateChange {
                override fun onSuccess(data: String?) {
                }

                override fun onFailure(code: Int, msg: String?) {
                    LogUtils2.log("APP_COMMON_SELF_IN onFailure : $msg")
                }
            })
        }
    }

    override fun getAppId(): String {
        return "YOUR_SUD_APP_ID"
    }

    override fun getAppKey(): String {
        return "YOUR_SUD_APP_KEY"
    }

    override fun applyGameViewRect(gameViewInfoModel: GameViewInfoModel) {
        gameRect?.let {
            gameViewInfoModel.view_game_rect = it
        }
    }

    override fun login(
        activity: Activity,
        userId: String,
        appId: String,
        listener: SudGameViewModelBase.GameLoginListener
    ) {
        // Sends user_id and handles the reply on the main thread. Only a success with code 0
        // passes gameCode on; a nonzero code or a failed request calls onFailure.
        getWithToken(ApiClient.Api.request(ApiEndpoints.Urls.sudLoginUrl()).param("user_id", userId))
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : ObjectObserver<SudLoginBean>() {
                override fun failed(result: SudLoginBean) {
                    listener.onFailure()
                }

                override fun success(result: SudLoginBean) {
                    if (result.code == 0) {
                        listener.onSuccess(result.gameCode)
                    } else {
                        listener.onFailure()
                    }
                }

            })
    }

    override fun getLanguage(): String {
        return language
    }

    /**
     * Always returns false in this class.
     */
    override fun isSeatLocked(): Boolean {
        return false
    }

    override fun showGameView(gameView: View) {
        cachedText.value = gameView
    }

    override fun hideGameView() {
        cachedText.value = null
    }

    /**
     * Failure and success both hand the BaseBean to the same callback, so the caller has to
     * inspect the result itself.
     */
    fun fetchCompetitionInfo(compId: Int?, gameType: Int?, callBack: (BaseBean) -> Unit) {
        getWithToken(ApiClient.Api.request(ApiEndpoints.Urls.competitionInfoUrl()).param("compet_id", compId)
            .param("game_type", gameType))
            .observeOnMain()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    callBack.invoke(result)
                }

                override fun success(result: BaseBean) {
                    callBack.invoke(result)
                }
            })
    }

    /**
     * Sends compet_id, game_round_id, game_type and sud_result; on failure the server msg is shown
     * as a long toast, and the callback runs in both cases.
     */
    fun reportCompetitionResult(
        compId: Int?, gameRoundId: String?, sudResult: String?, gameType: Int?, callBack: (CompetitionReportData) -> Unit
    ) {
        getWithToken(
            ApiClient.Api.request(ApiEndpoints.Urls.competitionReportUrl()).param("compet_id", compId)
                .param("game_round_id", gameRoundId).param("game_type", gameType).param("sud_result", sudResult)
        )
            .observeOnMain()
            .subscribe(object : ObjectObserver<CompetitionReportData>() {
                override fun failed(result: CompetitionReportData) {
                    ToastUtils.showLong(result.msg)
                    callBack.invoke(result)
                }

                override fun success(result: CompetitionReportData) {
                    callBack.invoke(result)
                }
            })
    }

    /**
     * Checks the user's state and undoes only what applies, with the first match winning. A
     * playing user is set to not playing, not ready and out, and an escape exit is reported; a
     * ready user is set to not ready and out; a user who is only seated is taken out. Leaving
     * always uses seat -1, random seat and team 1.
     */
    fun exitGame() {
        if (isPlayerPlaying(AccountUtil.getUserIdOrEmpty())) {
            appStateDecorator.notifyAPPCommonSelfPlaying(false, null, null)
            appStateDecorator.notifyAPPCommonSelfReady(false)
            appStateDecorator.notifyAPPCommonSelfIn(false, -1, true, 1)
            FamilyRoomReporter.reportEscapeExit(gameParam?.roomId, gameParam?.gameType)
        } else if (mgStateDecorator.playerIsReady(AccountUtil.getUserIdOrEmpty())) {
            appStateDecorator.notifyAPPCommonSelfReady(false)
            appStateDecorator.notifyAPPCommonSelfIn(false, -1, true, 1)
            LogUtils2.log("setRoomData exitGame playerIsReady")
        } else if (isSelfInGame()) {
            appStateDecorator.notifyAPPCommonSelfIn(false, -1, true, 1)
            LogUtils2.log("setRoomData exitGame isSelfInGame")
        }
        LogUtils2.log("setRoomData exitGame finish")
    }

    fun hasOtherReady(): Boolean {
        return mgStateDecorator.hasOtherReady()
    }

    /**
     * Acts only when the current user is the captain: local state is reset before the end notice
     * is sent. For anyone else it does nothing.
     */
    fun endCaptainGame() {
        if (TextUtils.equals(mgStateDecorator.getCaptainUserId(), AccountUtil.getUserIdOrEmpty())) {
            resetGameState()
            appStateDecorator.notifyAPPCommonSelfEnd()
        }
    }

    fun getCaptainUserId(): String {
        return mgStateDecorator.getCaptainUserId()
    }

    fun getGameConfig(): GameConfigModel {
        return gameConfigModel
    }

    /**
     * 主动加入游戏
     */
    fun notifySelfInDefault() {
        // Asks for seat -1 with a random seat and team 1; the guards in sendSelfInState still
        // apply.
        sendSelfInState(true, -1, true)
    }

    fun isPlayerReady(): Boolean {
        return mgStateDecorator.playerIsReady(AccountUtil.getUserIdOrEmpty())
    }

    fun isSelfInGame(): Boolean {
        return isPlayerIn(AccountUtil.getUserIdOrEmpty())
    }

    /**
     * 从语音麦位上 查看自己是否有权 入座
     */
    fun notifySelfInFromVoice() {
        // The index stays -1 unless a seat is found. For a voice channel it is the user's position
        // in micUsersId, and the last match wins: with [a, b, a], user a gets 2. For a voice room,
        // only the anchor gets seat 0. Any other source, or a null gameParam, keeps -1.
        var index = -1
        if (gameParam?.from == "from_voice_channel") {
            gameParam?.run {
                for (i in micUsersId.indices) {
                    if (TextUtils.equals(AccountUtil.getUserIdOrEmpty(), micUsersId[i])) {
                        index = i
                    }
                }
            }
        } else if (gameParam?.from == "from_voice_room") {
            gameParam?.run {
                if (gameParam?.isAnchor == true) {
                    index = 0
                }
            }
        }
        sendSelfInState(true, index, true)
    }

    // 控制玩家状态
    // 游戏中状态
    fun notifySelfPlaying(isPlaying: Boolean, reportGameInfoExtras: String) {
        // The third argument is always an empty string.
        appStateDecorator.notifyAPPCommonSelfPlaying(isPlaying, reportGameInfoExtras, "")
    }

    // 控制玩家状态
    // 是否准备
    fun notifySelfReady(ready: Boolean) {
        appStateDecorator.notifyAPPCommonSelfReady(ready)
    }

    fun notifyTextHitState(isHit: Boolean, keyWord: String, text: String) {
        // The keyword is passed both alone and as a one-item list, with type "text" and an empty
        // final list.
        appStateDecorator.notifyAPPCommonSelfTextHitState(isHit, keyWord, text, "text", listOf(keyWord), listOf())
    }

    /**
     * 乒乓球游戏 设置脸部自定义信息
     */
    fun notifyTableTennisConfig(config: TableTennisPlayerConfig) {
        appStateDecorator.notifyTableTennisUiCustomConfig(config)
    }

    fun isPlayerIn(userId: String): Boolean {
        return mgStateDecorator.playerIsIn(userId)
    }

    fun isPlayerPlaying(userId: String): Boolean {
        return mgStateDecorator.playerIsPlaying(userId)
    }

    /**
     * Clears the local round fields and GameStateDispatcher.roomId; lastSyncTime, gameParam and
     * pendingMicSync are left unchanged.
     */
    fun resetGameState() {
        selfPlaying = false
        playerState = 0
        seatIndex = 0
        elapsedTime = 0L
        roundStartTime = 0L
        GameStateDispatcher.roomId = ""
    }

    fun updatePendingMicSync(pending: Boolean) {
        pendingMicSync = pending
    }

    fun updateGameParam(param: SudGameViewModelParam?) {
        gameParam = param
    }

    override fun onGameMGCommonGameState(
        handle: ISudFSMStateHandle,
        model: SudMGPMGState.MGCommonGameState
    ) {
        super.onGameMGCommonGameState(handle, model)
    }

    override fun onGameMGCommonSelfClickReadyBtn(
        handle: ISudFSMStateHandle,
        model: SudMGPMGState.MGCommonSelfClickReadyBtn
    ) {
        LogUtils2.log("games_ onGameMGCommonSelfClickReadyBtn ")
        // postValue lets this run off the main thread. The super implementation is not called for
        // this state.
        AppUtils.getAppViewModel().getGameEventLive().postValue(EventCounter(100))
    }

    override fun onGameStarted() {
        super.onGameStarted()
        // Runs after the base start handling: for YJCG_TYPE games the game sound volume is set to
        // 100.
        gameParam?.run {
            if (gameType == FamilyLantaRenInfo.YJCG_TYPE) {
                appStateDecorator.notifyAPPCommonGameSoundVolume(100)
            }
        }
        // The flag is cleared after one use, so a later start reseats the user only if
        // updatePendingMicSync(true) is called again.
        if (pendingMicSync) {
            notifySelfInFromVoice()
            pendingMicSync = false
        }
    }

    override fun onGameStateChange(
        handle: ISudFSMStateHandle,
        state: String,
        dataJson: String
    ): Boolean {
        // Logs every game state except mg_common_game_fps.
        if (!TextUtils.equals(state, "mg_common_game_fps")) {
            LogUtils2.logWithTag("suddebug", "onGameStateChange :  state : $state  dataJson : $dataJson")
        }
        if (state == "mg_common_game_ui_custom_config") {
            // Posts the UI custom-config event only for MS8Q_TYPE games; a null gameParam or
            // gameType skips it.
            gameParam?.gameType?.run {
                if (this == FamilyLantaRenInfo.MS8Q_TYPE) {
                    AppUtils.getAppViewModel().gameUiCustomConfigEvent().postZero()
                }
            }
        }
        // Every state, including fps, is forwarded to the dispatcher before super decides the
        // return value.
        GameStateDispatcher.dispatchMessage(state, dataJson)
        return super.onGameStateChange(handle, state, dataJson)
    }

    override fun onPlayerStateChange(
        handle: ISudFSMStateHandle,
        userId: String,
        state: String,
        dataJson: String
    ): Boolean {
        // Whether the user is in the game is read before super handles this change, so the
        // dispatcher sees the state from before it.
        GameStateDispatcher.dispatchState(userId, state, dataJson, isPlayerIn(userId))
        LogUtils2.logWithTag("suddebug", "onPlayerStateChange : userId : $userId  state : $state  dataJson : $dataJson")
        return super.onPlayerStateChange(handle, userId, state, dataJson)
    }

}
