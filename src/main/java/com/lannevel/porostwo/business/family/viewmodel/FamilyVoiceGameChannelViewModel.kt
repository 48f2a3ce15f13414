/*
 * Drives one family voice/game channel screen through the server. Each public method builds a
 * single request with ApiClient, adds the ids it is given as parameters, and sends it as a GET or
 * POST with the user's token. The reply goes to one LiveData field, which screens reach through
 * the getter of the same name. Some calls start a follow-up request: a watch report can load the
 * watcher list, and a team rename or status change reloads the room. Several short methods only
 * forward to another, so two names send the same request. Every update goes through postValue,
 * which may be called from any thread.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiHolder
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.FamilyOnMicBean
import com.lannevel.porostwo.bean.FamilySignOutBean
import com.lannevel.porostwo.bean.FamilySpeakingOpenBoxBean
import com.lannevel.porostwo.bean.GamePunishInfo
import com.lannevel.porostwo.bean.PlatformRoomLikeBean
import com.lannevel.porostwo.bean.RoomWatchListBean
import com.lannevel.porostwo.bean.SudCupCountBean
import com.lannevel.porostwo.business.multicloud.mcchannel.base.commom.GameModelEnum
import kotlinx.coroutines.launch
import livedata.MutableLiveData2

/**
 * The family voice/game channel room: its room info and watchers, going on the mic and on a game
 * position, mic state, likes, the game mode and punishments of a contest, the speaking box, the
 * cup count of a game and the unread count. Each request posts its result to the LiveData the
 * screens observe.
 */
class FamilyVoiceGameChannelViewModel : ViewModel() {

    /**
     * JvmName renames the getter the delegated property generates, so it does not clash with the
     * public getFamilyRoomInfo() below; the other renamed fields follow the same pattern.
     */
    @get:JvmName("familyRoomInfoValue")
    private val familyRoomInfo: MutableLiveData2<FamilyLantaRenInfo> by AppUtils.lazyNone { MutableLiveData2() }
    @get:JvmName("watchListValue")
    private val watchList: MutableLiveData2<RoomWatchListBean> by AppUtils.lazyNone { MutableLiveData2() }
    @get:JvmName("stringResultValue")
    private val stringResult: MutableLiveData2<String> by AppUtils.lazyNone { MutableLiveData2() }
    @get:JvmName("unlockResultValue")
    private val unlockResult: MutableLiveData2<BaseBean> by AppUtils.lazyNone { MutableLiveData2() }
    @get:JvmName("operationResultValue")
    private val operationResult: MutableLiveData2<BaseBean> by AppUtils.lazyNone { MutableLiveData2() }
    @get:JvmName("onMicSuccessValue")
    private val onMicSuccess: MutableLiveData2<FamilyOnMicBean> by AppUtils.lazyNone { MutableLiveData2() }
    @get:JvmName("onMicFailureValue")
    private val onMicFailure: MutableLiveData2<FamilyOnMicBean> by AppUtils.lazyNone { MutableLiveData2() }
    @get:JvmName("shareResultValue")
    private val shareResult: MutableLiveData2<BaseBean> by AppUtils.lazyNone { MutableLiveData2() }
    /**
     * Needs no JvmName, because its public accessor is named unbanResultLiveData() and no
     * generated getter clashes with it.
     */
    private val unbanResult: MutableLiveData2<BaseBean> by AppUtils.lazyNone { MutableLiveData2() }
    @get:JvmName("unreadCountValue")
    private val unreadCount: MutableLiveData2<Int> by AppUtils.lazyNone { MutableLiveData2() }
    @get:JvmName("likeResultValue")
    private val likeResult: MutableLiveData2<PlatformRoomLikeBean> by AppUtils.lazyNone { MutableLiveData2() }
    /**
     * Set to true only by sendLike, when a like fails and the last known like info was a paid one.
     */
    @get:JvmName("ackFlagValue")
    private val ackFlag: MutableLiveData2<Boolean> by AppUtils.lazyNone { MutableLiveData2() }
    /**
     * Set to true only when sendLike succeeds, after the new like counts are posted.
     */
    @get:JvmName("joinFlagValue")
    private val joinFlag: MutableLiveData2<Boolean> by AppUtils.lazyNone { MutableLiveData2() }
    /**
     * Holds the mode that sendGameSignal sent, and is posted only after the server accepted it.
     */
    @get:JvmName("gameModelLiveValue")
    private val gameModelLive: MutableLiveData2<GameModelEnum> by AppUtils.lazyNone { MutableLiveData2() }

    /** (sign-out result, whether the user signed out by hand). */
    val signOutData: MutableLiveData2<Pair<FamilySignOutBean, Boolean>> by AppUtils.lazyNone { MutableLiveData2() }
    /**
     * Becomes true when joinGameTeam succeeds and false when exitRoom succeeds; no other method
     * changes it.
     */
    val inGame: MutableLiveData2<Boolean> by AppUtils.lazyNone { MutableLiveData2() }
    val speakingBox: MutableLiveData2<FamilySpeakingOpenBoxBean> by AppUtils.lazyNone { MutableLiveData2() }
    val punishInfo: MutableLiveData2<GamePunishInfo> by AppUtils.lazyNone { MutableLiveData2() }
    val sudCount: MutableLiveData2<SudCupCountBean> by AppUtils.lazyNone { MutableLiveData2() }

    /** The steps of leaving the room, in order; the page logs them when the RTC exit was skipped. */
    private val pendingUsers = mutableListOf<String>()

    /** The mode the room's game view shows; set by the view, so it posts nothing. */
    private var gameModel: GameModelEnum? = null

    /**
     * These getters return the field instances themselves, so observers attach to the same objects
     * that the requests post to.
     */
    fun getFamilyRoomInfo() = familyRoomInfo
    fun getWatchList() = watchList
    fun getStringResult() = stringResult
    fun getUnlockResult() = unlockResult
    fun getOperationResult() = operationResult
    fun getOnMicSuccess() = onMicSuccess
    fun getOnMicFailure() = onMicFailure
    fun getSignOutResult() = signOutData
    fun getShareResult() = shareResult
    fun unbanResultLiveData() = unbanResult
    fun getUnreadCount() = unreadCount
    fun getLikeResult() = likeResult
    fun getAckFlag() = ackFlag
    fun getJoinFlag() = joinFlag
    fun getGameModelLive() = gameModelLive
    fun openBoxLiveData() = speakingBox
    /**
     * Returns the list itself, not a copy, so anything a caller adds is seen by every other holder
     * of it.
     */
    fun getPendingUsers(): MutableList<String> = pendingUsers

    fun setGameModel(model: GameModelEnum) {
        gameModel = model
    }

    /**
     * Loads the room; the info goes to getFamilyRoomInfo() and to the callback with isOwner (null
     * info when it fails).
     */
    fun getFamilyRoom(familyTeamId: String, callback: ((FamilyLantaRenInfo?, Boolean) -> Unit)? = null, isOwner: Boolean = false) {
        // A GET with only room_id. On failure the server's msg is shown and the callback still
        // runs, with null info.
        ApiClient.Api.request(ApiEndpoints.familyRoomInfoUrl())
            .addParam("room_id", familyTeamId)
            .getWithToken()
            .subscribe(object : ObjectObserver<FamilyLantaRenInfo>() {
                // Posts the info before calling the callback, so observers and the callback both
                // receive the same object.
                override fun success(result: FamilyLantaRenInfo) {
                    familyRoomInfo.postValue(result)
                    callback?.invoke(result, isOwner)
                }

                // The failed bean is not posted, so getFamilyRoomInfo() keeps its last good value.
                override fun failed(result: FamilyLantaRenInfo) {
                    ToastUtils.showShort(result.msg)
                    callback?.invoke(null, isOwner)
                }
            })
    }

    /**
     * A null id sends no request, and no callback is called.
     */
    fun reloadTeamInfo(familyTeamId: String?) {
        familyTeamId?.let { getFamilyRoom(it) }
    }

    /**
     * This and the two methods below each reduce to reloading the room by its family_team_id; a
     * null room or a null id does nothing.
     */
    fun updateRoomInfo(roomInfo: FamilyLantaRenInfo?) = reloadTeamInfo(roomInfo?.family_team_id)

    fun refreshRoomState(roomInfo: FamilyLantaRenInfo?) = reloadTeamInfo(roomInfo?.family_team_id)

    fun updateMicState(roomInfo: FamilyLantaRenInfo?) = reloadTeamInfo(roomInfo?.family_team_id)

    /** The game channel of a family team, entered from the given source. */
    fun requestChannelInfo(familyId: String?, familyTeamId: String?, source: String) {
        // Uses the same endpoint as getFamilyRoom, but also sends family_id and source. There is
        // no callback, and a failure only shows a toast.
        ApiClient.Api.request(ApiEndpoints.familyRoomInfoUrl())
            .addParam("family_id", familyId)
            .addParam("room_id", familyTeamId)
            .addParam("source", source)
            .getWithToken()
            .subscribe(object : ObjectObserver<FamilyLantaRenInfo>() {
                override fun success(result: FamilyLantaRenInfo) {
                    familyRoomInfo.postValue(result)
                }

                override fun failed(result: FamilyLantaRenInfo) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * Reports watching ("start_watch") or no longer watching ("end_watch") the room. exitRoom
     * tells the room's watchers and posts "exit_room" to getStringResult(); otherwise the action
     * is posted.
     */
    fun reportWatchEvent(action: String, roomInfo: FamilyLantaRenInfo?, exitRoom: Boolean = false, then: () -> Unit = {}) {
        // doFinally runs `then` once the request ends, whether it succeeded or failed. So
        // watchRoom loads the watcher list even after a failed report.
        ApiClient.Api.request(ApiEndpoints.familyTeamWatchUrl())
            .addParam("family_team_id", roomInfo?.family_team_id)
            .addParam("action", action)
            .postWithToken()
            .doFinally { then() }
            .subscribe(LeaveRoomObserver(exitRoom, roomInfo, this, action))
    }

    /** Starts or stops watching, then, once that is answered, loads the room's watchers (asked at once, the list could miss the user). */
    fun watchRoom(action: String, roomInfo: FamilyLantaRenInfo?) {
        // The lambda is the `then` argument, so the list is requested only after the watch report
        // has been answered.
        reportWatchEvent(action, roomInfo) { requestWatchList(roomInfo?.family_team_id) }
    }

    /**
     * This name also reloads the watcher list afterwards.
     */
    fun updateWatchState(action: String, roomInfo: FamilyLantaRenInfo?) = watchRoom(action, roomInfo)

    /**
     * Unlike updateWatchState, this name only reports the action and does not reload the watchers.
     */
    fun changeWatchState(action: String, roomInfo: FamilyLantaRenInfo?) = reportWatchEvent(action, roomInfo)

    /** Leaves the team's room by hand; the result goes to signOutData. */
    fun exitRoom(familyTeamId: String?) {
        // A GET with family_team_id. Only success posts anything; a failure shows the server's
        // msg.
        ApiClient.Api.request(ApiEndpoints.teamSignOut())
            .addParam("family_team_id", familyTeamId)
            .getWithToken()
            .subscribe(object : ObjectObserver<FamilySignOutBean>() {
                override fun success(result: FamilySignOutBean) {
                    // inGame is posted before the sign-out pair, whose true marks a sign-out by
                    // hand.
                    inGame.postValue(false)
                    signOutData.postValue(Pair(result, true))
                }

                override fun failed(result: FamilySignOutBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * Reached only through watchRoom. A failure is ignored, so watchList keeps its previous value.
     */
    private fun requestWatchList(familyTeamId: String?) {
        ApiClient.Api.request(ApiHolder.watchListApi())
            .addParam("family_team_id", familyTeamId)
            .getWithToken()
            .subscribe(object : ObjectObserver<RoomWatchListBean>() {
                override fun success(result: RoomWatchListBean) {
                    watchList.postValue(result)
                }

                override fun failed(result: RoomWatchListBean) {
                }
            })
    }

    /** Takes a game position (0 = any) in the team; the result goes to the on-mic LiveData. */
    fun joinGameTeam(familyTeamId: String, userId: String, position: Int, gameType: Int?) {
        // Sends the position and game type as given. Success marks the user as in the game before
        // posting the bean.
        ApiClient.Api.request(ApiHolder.joinFamilyTeamApi())
            .addParam("family_team_id", familyTeamId)
            .addParam("user_id", userId)
            .addParam("position", position)
            .addParam("game_type", gameType)
            .postWithToken()
            .subscribe(object : ObjectObserver<FamilyOnMicBean>() {
                // The screen reads the new position from this bean through getOnMicSuccess().
                override fun success(result: FamilyOnMicBean) {
                    inGame.postValue(true)
                    onMicSuccess.postValue(result)
                }

                // The failed bean is posted rather than shown as a toast, so the screen can react
                // through getOnMicFailure().
                override fun failed(result: FamilyOnMicBean) {
                    onMicFailure.postValue(result)
                }
            })
    }

    /** Tells the server whether the user's mic in the room is closed. */
    fun setMicClosed(familyId: String?, familyTeamId: String?, closed: Boolean) {
        // is_close carries the flag as it is: true means the mic is closed.
        ApiClient.Api.request(ApiHolder.setMicClosed())
            .addParam("family_id", familyId)
            .addParam("family_team_id", familyTeamId)
            .addParam("is_close", closed)
            .postWithToken()
            .subscribe(SilentSuccessObserver())
    }

    /**
     * Forwards all three arguments unchanged, so closed = true closes the mic here too.
     */
    fun onMic(familyId: String?, familyTeamId: String?, closed: Boolean) = setMicClosed(familyId, familyTeamId, closed)

    /** Declines the leader's invite to a position; the result goes to getOperationResult(). */
    fun cancelOperation(familyTeamId: String?, leaderId: String?) {
        // The operation is fixed to "refuse", so this request can only decline an invite, never
        // accept it.
        ApiClient.Api.request(ApiHolder.reactFamilyInvite())
            .addParam("family_team_id", familyTeamId)
            .addParam("target_user_id", leaderId)
            .addParam("operation", "refuse")
            .postWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    operationResult.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * Sends the same refusal as cancelOperation.
     */
    fun inviteOnPosition(familyTeamId: String?, leaderId: String?) = cancelOperation(familyTeamId, leaderId)

    /**
     * Loads the current like info into likeResult. sendLike later reads that value to decide how
     * to handle a failure; a failure here posts nothing.
     */
    fun requestFamilyLike(leaderId: String?, familyTeamId: String?) {
        ApiClient.Api.request(ApiEndpoints.familyTeamLikeInfoUrl())
            .addParam("leader_id", leaderId)
            .addParam("family_team_id", familyTeamId)
            .getWithToken()
            .subscribe(object : ObjectObserver<PlatformRoomLikeBean>() {
                // The posted isPay decides whether a later failed like opens the recharge dialog
                // or shows a toast.
                override fun success(result: PlatformRoomLikeBean) {
                    likeResult.postValue(result)
                }

                override fun failed(result: PlatformRoomLikeBean) {
                }
            })
    }

    /**
     * Likes the leader. Success posts the new counts and true to getJoinFlag(); a paid like that
     * fails posts true to getAckFlag() (the recharge dialog), any other failure shows its message.
     */
    fun sendLike(leaderId: String?, familyTeamId: String?) {
        // A POST with leader_id and family_team_id; the reply body has the same shape as the like
        // info.
        ApiClient.Api.request(ApiEndpoints.familyTeamLikeUrl())
            .addParam("leader_id", leaderId)
            .addParam("family_team_id", familyTeamId)
            .postWithToken()
            .subscribe(object : ObjectObserver<PlatformRoomLikeBean>() {
                override fun success(result: PlatformRoomLikeBean) {
                    likeResult.postValue(result)
                    joinFlag.postValue(true)
                }

                override fun failed(result: PlatformRoomLikeBean) {
                    // Reads likeResult.value, the last like info posted. Example: if
                    // requestFamilyLike delivered isPay = true and this like fails, ackFlag
                    // becomes true and no toast shows. If no info has been posted yet, value is
                    // null and the msg toast shows. A value posted only moments earlier may not be
                    // in value yet.
                    if (likeResult.value?.isPay == true) {
                        ackFlag.postValue(true)
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }
            })
    }

    /** Sets the room's game mode; on success the mode goes to getGameModelLive(). */
    fun sendGameSignal(gameMode: GameModelEnum, gameId: Long, familyTeamId: String, isFromSwitchGame: Boolean) {
        // Sends the enum's modelType, the game id and whether the request comes from switching
        // games.
        ApiClient.Api.request(ApiEndpoints.familyTeamGameModeUrl())
            .addParam("family_team_id", familyTeamId)
            .addParam("game_id", gameId)
            .addParam("game_mode", gameMode.modelType)
            .addParam("is_switch_game", isFromSwitchGame)
            .postWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                // Posts the gameMode argument, not anything read from the reply.
                override fun success(result: BaseBean) {
                    gameModelLive.postValue(gameMode)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * The new name is sent under the key "team_name".
     */
    fun renameTeam(familyTeamId: String, name: String) {
        updateTeam(ApiEndpoints.familyTeamNameUrl(), familyTeamId, "team_name", name)
    }

    /**
     * The status is sent as an Int under the key "status".
     */
    fun updateRoomStatus(familyTeamId: String, status: Int) {
        updateTeam(ApiEndpoints.familyTeamStatusUrl(), familyTeamId, "status", status)
    }

    /** A change of the team; on success the room is loaded again into getFamilyRoomInfo(). */
    private fun updateTeam(url: String, familyTeamId: String, key: String, value: Any) {
        // value is an Any, so one helper serves both the String name and the Int status.
        ApiClient.Api.request(url)
            .addParam("family_team_id", familyTeamId)
            .addParam(key, value)
            .postWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    // Reloads without a callback, so only getFamilyRoomInfo() observers see the
                    // change.
                    getFamilyRoom(familyTeamId)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * content is sent as game_share_text. Success posts the reply to getShareResult(); a failure
     * shows its msg.
     */
    fun shareGame(familyTeamId: String?, content: String?) {
        ApiClient.Api.request(ApiEndpoints.familyTeamShareUrl())
            .addParam("family_team_id", familyTeamId)
            .addParam("game_share_text", content)
            .postWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    shareResult.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /** Opens the speaking box of a round; the box goes to speakingBox. */
    fun openSpeakingBox(boxId: Int, familyTeamId: String) {
        // box_type is always "default". A failure shows its msg as a long toast, unlike the short
        // toasts elsewhere.
        ApiClient.Api.request(ApiEndpoints.speakingBoxOpenUrl())
            .addParam("box_id", boxId)
            .addParam("box_type", "default")
            .addParam("family_team_id", familyTeamId)
            .getWithToken()
            .subscribe(object : ObjectObserver<FamilySpeakingOpenBoxBean>() {
                override fun success(result: FamilySpeakingOpenBoxBean) {
                    speakingBox.postValue(result)
                }

                override fun failed(result: FamilySpeakingOpenBoxBean) {
                    ToastUtils.showLong(result.msg)
                }
            })
    }

    /**
     * Forwards both arguments unchanged.
     */
    fun openBox(boxId: Int, familyTeamId: String) = openSpeakingBox(boxId, familyTeamId)

    /** The punishments a contest's loser can be given; failures are posted too (their msg shows). */
    fun fetchPunishInfo() {
        // A GET with no parameters.
        ApiClient.Api.request(ApiEndpoints.gamePunishInfoUrl())
            .getWithToken()
            .subscribe(object : ObjectObserver<GamePunishInfo>() {
                override fun success(result: GamePunishInfo) {
                    punishInfo.postValue(result)
                }

                override fun failed(result: GamePunishInfo) {
                    // Observers receive a value either way, so they must tell success from failure
                    // by the bean itself.
                    punishInfo.postValue(result)
                }
            })
    }

    /**
     * The reply is handled by GamePunishObserver, so this method posts to none of this class's
     * LiveData.
     */
    fun punishPlayer(familyTeamId: String, gameId: Long, punishId: String) {
        ApiClient.Api.request(ApiEndpoints.gamePunishUrl())
            .addParam("family_team_id", familyTeamId)
            .addParam("game_id", gameId)
            .addParam("punish_id", punishId)
            .postWithToken()
            .subscribe(GamePunishObserver())
    }

    /** The user's cups in a game type, for the game views' cup count. */
    fun fetchSudCount(gameType: Int) {
        // A failure is ignored, so sudCount keeps its last count.
        ApiClient.Api.request(ApiEndpoints.sudCupCountUrl())
            .addParam("game_type", gameType)
            .getWithToken()
            .subscribe(object : ObjectObserver<SudCupCountBean>() {
                override fun success(result: SudCupCountBean) {
                    sudCount.postValue(result)
                }

                override fun failed(result: SudCupCountBean) {
                }
            })
    }

    /**
     * Runs in viewModelScope, so the coroutine is cancelled when this ViewModel is cleared.
     */
    fun refreshUnreadCount() {
        viewModelScope.launch {
            // The count is posted after fetchP2pUnreadCount returns; if the scope is cancelled
            // first, nothing is posted.
            unreadCount.postValue(fetchP2pUnreadCount())
        }
    }
}
