/*
 * Backs the room screens. Each public method builds one server request with ApiClient, subscribes
 * an observer, and hands the answer to a LiveData field or a callback, toasting most failures.
 * Answers are published with postValue, so LiveData observers get them on the main thread whatever
 * thread the request observer runs on. The coroutine paths run in viewModelScope and set values
 * directly. Room info is numbered: refreshRoomInfo gives each call a version, RoomInfoRefreshTask
 * suspends in refreshRoomInfoTask, and RoomInfoObserver publishes the room with that version and
 * resumes the coroutine when the request ends.
 */
package com.lannevel.porostwo.business.live.viewmodel

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.RoomMemberInfo
import com.lannevel.porostwo.bean.GameLobbyList
import com.lannevel.porostwo.bean.GameLobbyMatch
import com.lannevel.porostwo.bean.PartnerInfoBean
import com.lannevel.porostwo.bean.RoomDetailsInfoV2
import app.audio.partner.PartySounds
import app.cloud.log.Reporter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.entity.RoomOnMicV2
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.StringUtils
import com.lannevel.porostwo.bean.SliverCpAccompanyTaskInfo
import com.lannevel.porostwo.bean.SliverCpHelpTaskInfo
import com.lannevel.porostwo.business.login.LoginHelper
import analytics.EventReporter
import api.toCall
import app.net.request.observeOnMainThread
import api.toQueryCall
import app.endpoints.ApiEndpoints
import com.blankj.utilcode.util.DeviceUtils
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.porostwo.bean.LiveLantaRenTypeInfo
import app.config2.UrlConfig
import livedata.MutableLiveData2
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.porostwo.bean.BlindGiftBean
import com.lannevel.porostwo.bean.CpBlindGiftInfo
import com.lannevel.porostwo.bean.HelpCpBean
import com.lannevel.porostwo.bean.RandomBlindGiftBean
import com.lannevel.porostwo.bean.SummonGuestInfo
import com.lannevel.porostwo.bean.SummonGreetInfo
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import app.http.ApiClient
import app.endpoints.ApiUrls
import app.utils.LogUtils2
import reactive.ApiCall
import app.media.utils.AppUtils
import app.media.utils.RequestErrorHandler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

class RoomLiveViewModel : PartyLiveViewModel() {
    /**
     * Used only by refreshOnMic's second request. It posts nothing, so partnerInfoLive gets its
     * value from fetchPartnerInfo instead.
     */
    private class PartnerInfoObserver : ObjectObserver<PartnerInfoBean>() {
        override fun failed(result: PartnerInfoBean) {
            Reporter.log("RoomLiveViewModel getPartnerInfo failed: ${result.getCodeAndMsgInfo()}")
        }

        override fun success(result: PartnerInfoBean) {
            // exists is a nullable Boolean, and only true skips the retry: both false and null
            // count as an absent partner.
            if (result.exists != true) {
                // partner not present: call on the UI thread after 500 ms
                ThreadUtils.runOnUiThreadDelayed(Runnable {
                    PartySounds.retryLoad()
                }, 500)
            }
        }
    }

    private class CoupleRoomObserver(
        private val roomId: String,
        private val model: RoomLiveViewModel
    ) : ObjectObserver<CoupleRoom>() {
        override fun failed(result: CoupleRoom) {
            result.roomId = roomId

            // the failed result is posted as well, with the room id set
            model.coupleRoomLive.postValue(result)
        }

        override fun success(result: CoupleRoom) {
            result.roomId = roomId
            model.coupleRoomState.postValue(result)
        }
    }

    /**
     * Used by offMic. A success goes only to the optional callback and a failure only to a toast,
     * so a caller's callback never hears of a failure.
     */
    private class CallbackBaseBeanObserver(
        private val callback: ((BaseBean) -> Unit)?
    ) : ObjectObserver<BaseBean>() {
        override fun failed(result: BaseBean) {
            ToastUtils.showShort(result.msg)
        }

        override fun success(result: BaseBean) {
            callback?.invoke(result)
        }
    }


    /**
     * Receives failed seat requests from OnMicObserver. Successful ones go to roomOnMicV2LiveB
     * instead, so a screen that needs both outcomes must watch both fields.
     */
    val roomOnMicV2Live = MutableLiveData<RoomOnMicV2>()
    /**
     * Successful seats only; getRoomOnMicLive returns this same object.
     */
    val roomOnMicV2LiveB = MutableLiveData<RoomOnMicV2>()
   
    /**
     * Both task fields are set only on success, with the caller's isExpand copied onto the bean
     * first.
     */
    val sliverCpAccompanyLive = MutableLiveData<SliverCpAccompanyTaskInfo>()
    val sliverCpHelpLive = MutableLiveData<SliverCpHelpTaskInfo>()

    /**
     * Asks for the accompany task in roomId, sending the signed-in user's id from AccountUtil as
     * target_user_id.
     */
    fun getSliverCpAccompanyTaskInfo(roomId: String, isExpand: Boolean) {
        viewModelScope.launch {
            val targetUid = AccountUtil.getUserIdOrEmpty()
            val call = ApiClient.Api(ApiEndpoints.room.SliverCpAccompanyTaskInfo())
                .param("room_id", roomId)
                .param("target_user_id", targetUid).toCall()

            // failures are not toasted here; the result is handled below
            val showToast = false
            // The request gets 30 000 ms. On a timeout withTimeoutOrNull returns null, and the
            // elvis branch substitutes a failure with code -1 and the timeout text, parsed from an
            // empty JSON object. Because of this, result is never null below.
            val result = withTimeoutOrNull(30000) {
                 requestSliverCpAccompanyTask(call)
            }?.also {
                if (!it.isSuccess && showToast) {
                    ToastUtils.showShort(it.data.msg)
                }
            } ?: run {
                if (showToast) {
                    ToastUtils.showShort("请求超时")
                }
                RequestResult(false, GsonUtils.fromJson("{}", SliverCpAccompanyTaskInfo::class.java).apply {
                    code = -1
                    msg = "请求超时"
                })
            }

            // value is set directly because viewModelScope runs on the main thread. Every failure,
            // a timeout included, ends in a toast of the bean's msg.
            if (result.isSuccess) {
                (result.data as SliverCpAccompanyTaskInfo).isExpand = isExpand
                sliverCpAccompanyLive.value = result.data as SliverCpAccompanyTaskInfo?
            } else {
                ToastUtils.showShort((result.data as SliverCpAccompanyTaskInfo).msg)
            }
        }
    }

    /**
     * Turns the callback-style call into a suspend function that resumes with a RequestResult
     * whose flag tells success from failure. If neither success nor failed runs, only the caller's
     * timeout ends the wait, and cancelling the wait runs RequestErrorHandler.instance.
     */
    private suspend fun requestSliverCpAccompanyTask(call: ApiCall<String>): RequestResult<SliverCpAccompanyTaskInfo> =
        suspendCancellableCoroutine { continuation ->
            call.subscribe(object : ObjectObserver<SliverCpAccompanyTaskInfo>() {
                public override fun success(result: SliverCpAccompanyTaskInfo) {
                    continuation.resume(RequestResult(true, result))
                }

                public override fun failed(result: SliverCpAccompanyTaskInfo) {
                    AppUtils.logLazy("Observable.request") { "request fail code=" + result.code + ",msg=" + result.msg }
                    continuation.resume(RequestResult(false, result))
                }
            })
            continuation.invokeOnCancellation(RequestErrorHandler.instance)
        }

    /**
     * Follows the same flow as getSliverCpAccompanyTaskInfo for the help task. The query sends
     * only user_type c_user, with no room id or user id.
     */
    fun getSliverCpHelpTaskInfo(isExpand: Boolean) {
        viewModelScope.launch {
            val call = ApiClient.Api(ApiEndpoints.room.SliverCpHelpTaskInfo())
                .param("user_type", "c_user").toQueryCall()

            // failures are not toasted here; the result is handled below
            val showToast = false
            // Timeout handling matches the accompany task: a null from withTimeoutOrNull becomes a
            // code -1 failure, so the toast branch below also covers timeouts.
            val result = withTimeoutOrNull(30000) {
                requestSliverCpHelp(call)
            }?.also {
                if (!it.isSuccess && showToast) {
                    ToastUtils.showShort(it.data.msg)
                }
            } ?: run {
                if (showToast) {
                    ToastUtils.showShort("请求超时")
                }
                RequestResult(false, GsonUtils.fromJson("{}", SliverCpHelpTaskInfo::class.java).apply {
                    code = -1
                    msg = "请求超时"
                })
            }

            if (result.isSuccess) {
                (result.data as SliverCpHelpTaskInfo).isExpand = isExpand
                sliverCpHelpLive.value = result.data as SliverCpHelpTaskInfo?
            } else {
                ToastUtils.showShort((result.data as SliverCpHelpTaskInfo).msg)
            }
        }
    }

    /**
     * The twin of requestSliverCpAccompanyTask for SliverCpHelpTaskInfo, with the same resume and
     * cancellation rules.
     */
    private suspend fun requestSliverCpHelp(call: ApiCall<String>): RequestResult<SliverCpHelpTaskInfo> =
        suspendCancellableCoroutine { continuation ->
            call.subscribe(object : ObjectObserver<SliverCpHelpTaskInfo>() {
                public override fun success(result: SliverCpHelpTaskInfo) {
                    continuation.resume(RequestResult(true, result))
                }

                public override fun failed(result: SliverCpHelpTaskInfo) {
                    AppUtils.logLazy("Observable.request") { "request fail code=" + result.code + ",msg=" + result.msg }
                    continuation.resume(RequestResult(false, result))
                }
            })
            continuation.invokeOnCancellation(RequestErrorHandler.instance)
        }


    /**
     * A public observer for requests whose success needs no handling: a failure shows the server's
     * msg and a success is ignored.
     */
    class ToastErrorObserver : ObjectObserver<BaseBean>() {
        override fun success(result: BaseBean) {

        }

        override fun failed(result: BaseBean) {
            ToastUtils.showShort(result.msg)
        }
    }

    /**
     * Routes a seat answer by outcome: a success goes to roomOnMicV2LiveB and a failure to
     * roomOnMicV2Live. When micChannel is "apply", either outcome also goes to
     * roomOnMicResultLive.
     */
    private class OnMicObserver constructor(private val micChannel: String, private val model: RoomLiveViewModel) : ObjectObserver<RoomOnMicV2>() {
        override fun success(result: RoomOnMicV2) {
            // The channel is stamped only on a successful bean, so receivers can tell a seat click
            // from an apply request. A failed bean is posted without it.
            result.micChannel = micChannel
            // On each successful seat this records true when LoginHelper reports no video
            // privilege, and false otherwise.
            model.setNeedSyncVideoPrivilege(!LoginHelper.hasVideoPrivilege())
            model.roomOnMicV2LiveB.postValue(result)
            if (micChannel == "apply") model.roomOnMicResultLive.postValue(result)
        }

        override fun failed(result: RoomOnMicV2) {
            model.roomOnMicV2Live.postValue(result)
            if (micChannel == "apply") model.roomOnMicResultLive.postValue(result)
            Reporter.log("onMicFailed: server RoomLiveViewModel, url=couple_room/on_mic code=" + result.code + " msg=" + result.msg)
        }
    }

    /**
     * Ignores both outcomes. leaveRoom uses it, so that answer is never shown or posted.
     */
    private class NoOpObserver : ObjectObserver<BaseBean>() {
        override fun failed(result: BaseBean) {

        }

        override fun success(result: BaseBean) {

        }


    }

    /**
     * Ties one room-info request to the suspended refreshRoomInfoTask coroutine. success and
     * failed publish the room only while the continuation is active, and onComplete or onError
     * resume it. The isActive checks stop a cancelled refresh from posting and stop the
     * continuation from being resumed twice.
     */
    private class RoomInfoObserver constructor(private val continuation: CancellableContinuation<Unit>, private val model: RoomLiveViewModel, private val roomId: String, private val isOnResume: Boolean, private val version: Int, private val inviteId: String?) : ObjectObserver<CoupleRoom>() {
        override fun success(coupleRoom: CoupleRoom) {
            if (!continuation.isActive) {
                return
            }
            // roomTypeCode counts successful room-info answers over this ViewModel's life: 0
            // before any, then 1, 2 and so on. The log line prints the new count.
            model.setRoomType(model.roomTypeCode + 1)
            LogUtils2.logWithTag("RoomLiveActivity", "当前请求房间信息接口:" + model.roomTypeCode + "次")
            coupleRoom.roomId = roomId

            // The same room is published twice. The pair carries isOnResume, while RoomInfoResult
            // carries the request's version so receivers can compare it with the latest
            // refreshRoomInfo call.
            model.coupleRoomPairLive.postValue(Pair(coupleRoom, isOnResume))
            model.roomIdLive.postValue(RoomInfoResult(coupleRoom, version, isOnResume))

            // The event is reported only when the entry came through an invite; "" + inviteId
            // turns the nullable value into a String for the map.
            if (StringUtils.isNotBlank(inviteId)) {
                val map = HashMap<String, String>()
                map["user_id"] = AccountUtil.getUserIdOrEmpty()
                map["room_id"] = roomId
                map["invite_id"] = "" + inviteId
                EventReporter.reportEventWithParams("b_video_room_invite_enter_success", map)
            }
        }

        override fun failed(coupleRoom: CoupleRoom) {
            if (!continuation.isActive) {
                return
            }
            coupleRoom.roomId = roomId

            // A failure goes to different LiveData than a success: the bean, with roomId filled
            // in, plus a RoomInfoFailResult that carries the version.
            model.coupleRoomInfoLive.postValue(coupleRoom)
            model.roomUnreadLive.postValue(RoomInfoFailResult(coupleRoom, version))
        }

        /**
         * Either end event resumes the waiting coroutine. Without this, refreshRoomInfoTask would
         * stay suspended until its scope is cancelled.
         */
        override fun onComplete() {
            super.onComplete()
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
    }

    /**
     * The cancellation handler for refreshRoomInfoTask: cancelling viewModelScope disposes the
     * room request's subscription. An answer that still reaches the observer is dropped by its
     * isActive checks.
     */
    private class DisposeOnCancel constructor(private val observer: RoomInfoObserver) : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            observer.dispose()
        }
    }

    // Room info: refreshRoomInfo launches RoomInfoRefreshTask, whose observer publishes the room.
    class RoomInfoParams(val roomId: String, val isOnResume: Boolean = false, val inviteId: String? = null)

    /**
     * coupleRoomPairLive and roomIdLive receive successes, and coupleRoomInfoLive and
     * roomUnreadLive receive failures. Every value has its roomId set from the request.
     */
    val coupleRoomPairLive = MutableLiveData<Pair<CoupleRoom, Boolean>>()
    val coupleRoomInfoLive = MutableLiveData<CoupleRoom>()
    val roomIdLive = MutableLiveData<RoomInfoResult>()
    val roomUnreadLive = MutableLiveData<RoomInfoFailResult>()

    /**
     * The count of successful room-info answers, raised by RoomInfoObserver through setRoomType.
     * Any caller can read it, but only setRoomType writes it.
     */
    var roomTypeCode = 0
        private set
    /**
     * The last version handed out by refreshRoomInfo. It starts at 0, so the first call gets 1.
     */
    private var roomInfoVersion = 0
    /**
     * Written by OnMicObserver on each successful seat.
     */
    private var needSyncVideoPrivilege = false

    fun setRoomType(code: Int) {
        roomTypeCode = code
    }

    fun setNeedSyncVideoPrivilege(need: Boolean) {
        needSyncVideoPrivilege = need
    }

    /** Loads the room; each call gets a newer version, so observers can drop stale answers. */
    fun refreshRoomInfo(roomId: String, isOnResume: Boolean = false, inviteId: String? = null) {
        // Pre-increment hands out 1, 2, 3 and so on in call order, and the highest number marks
        // the newest request. The number is taken before launch, so it follows call order even if
        // the coroutines start later.
        val version = ++roomInfoVersion
        viewModelScope.launch {
            // The task is invoked directly in this coroutine and suspends until the request ends,
            // so cancelling viewModelScope reaches DisposeOnCancel.
            RoomInfoRefreshTask(this@RoomLiveViewModel, RoomInfoParams(roomId, isOnResume, inviteId), version)(this)
        }
    }

    // Game hall: the rooms of a game a page at a time, and the room a card opens.
    val gameLobbyListLive = MutableLiveData<GameLobbyList>()
    val roomDetailsLive = MutableLiveData<RoomDetailsInfoV2>()
    val gameLobbyMatchLive = MutableLiveData<GameLobbyMatch>()

    /** The game of the hall's tab last asked for: the filter narrows that tab's rooms. */
    private var lobbyGameType = 0

    /** A page (20 rooms) of the hall's rooms of gameType; filterType 0 takes them all. */
    fun getGameLobbyList(gameType: Int, filterType: Int, page: Int) {
        // Stored before the request so that filterGameLobbyList keeps the tab. For example,
        // getGameLobbyList(3, 0, 1) followed by filterGameLobbyList(2, 1) sends game_type 3,
        // filter_type 2 and page 1. Before any call the stored type is 0.
        lobbyGameType = gameType
        requestGameLobbyList(ApiClient.Api(ApiEndpoints.gameLobbyListUrl()).param("game_type", gameType), filterType, page)
    }

    /** A page of the shown tab's rooms under another filter. */
    fun filterGameLobbyList(type: Int, page: Int) {
        getGameLobbyList(lobbyGameType, type, page)
    }

    /** A failure is toasted and posted too, so the list stops refreshing. */
    private fun requestGameLobbyList(request: ApiClient.RequestBuilder, filterType: Int, page: Int) {
        // Adds filter_type, page and a fixed page_size of 20 to the builder the caller started,
        // which already holds game_type.
        request.param("filter_type", filterType)
            .param("page", page)
            .param("page_size", 20)
            .toQueryCall()
            .subscribe(object : ObjectObserver<GameLobbyList>() {
                override fun success(result: GameLobbyList) {
                    gameLobbyListLive.postValue(result)
                }

                override fun failed(result: GameLobbyList) {
                    ToastUtils.showShort(result.msg)
                    gameLobbyListLive.postValue(result)
                }
            })
    }

    /** The room a hall card opens; clickAudience comes back as is_click_audience. */
    fun getRoomDetails(roomId: String, clickAudience: Boolean) {
        // A failure only toasts and roomDetailsLive is not posted, so the screen waiting on it
        // gets no value.
        ApiClient.Api(ApiEndpoints.roomDetails())
            .param("room_id", roomId)
            .toQueryCall()
            .subscribe(object : ObjectObserver<RoomDetailsInfoV2>() {
                override fun success(result: RoomDetailsInfoV2) {
                    result.is_click_audience = clickAudience
                    roomDetailsLive.postValue(result)
                }

                override fun failed(result: RoomDetailsInfoV2) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /** The room a match found, opened as a player. */
    fun getMatchedRoom(roomId: String) = getRoomDetails(roomId, false)

    /** The answer to a room name change (the modify-info dialog closes on it, failed or not). */
    val roomSubmitLive = MutableLiveData<BaseBean>()

    /** Renames the room [roomId]; a failure is toasted too. */
    fun updateRoomName(roomId: String, roomName: String) {
        ApiClient.Api(ApiEndpoints.updateRoomNameUrl())
            .param("room_id", roomId)
            .param("room_name", roomName)
            .toQueryCall()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    roomSubmitLive.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    roomSubmitLive.postValue(result)
                }
            })
    }

    /** The voice room's game types (game_type_list), also kept in LiveLantaRenTypeInfo for getGameId/getGameConfig. */
    private val roomTypeInfoData = MutableLiveData<LiveLantaRenTypeInfo>()
    fun roomTypeInfoLive(): MutableLiveData<LiveLantaRenTypeInfo> = roomTypeInfoData

    /** Asks for the game types a voice room can be created with or switched to. */
    fun loadGameTypeList() {
        // Sends the device model and brand. A success is stored through
        // LiveLantaRenTypeInfo.update before it is posted; a failure posts nothing.
        ApiClient.Api(ApiEndpoints.gameTypeList())
            .param("phone_model", DeviceUtils.getModel())
            .param("phone_brand", GlobalConfig.getInstance().brand)
            .toQueryCall()
            .subscribe(object : ObjectObserver<LiveLantaRenTypeInfo>() {
                override fun success(result: LiveLantaRenTypeInfo) {
                    LiveLantaRenTypeInfo.update(result)
                    roomTypeInfoData.postValue(result)
                }

                override fun failed(result: LiveLantaRenTypeInfo) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /** Asks for a room of gameType to join as a player; the answer (an empty room id: none yet) reaches gameLobbyMatchLive. */
    fun requestGameLobbyMatch(gameType: Int) {
        // A failure only toasts, so gameLobbyMatchLive changes only on success.
        ApiClient.Api(ApiUrls.matchRoomUrl())
            .param("game_type", gameType)
            .toQueryCall()
            .subscribe(object : ObjectObserver<GameLobbyMatch>() {
                override fun success(result: GameLobbyMatch) {
                    gameLobbyMatchLive.postValue(result)
                }

                override fun failed(result: GameLobbyMatch) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /** The answer to a seat request made through applyForMic, failed or not. */
    val roomOnMicResultLive = MutableLiveData<RoomOnMicV2>()

    /**
     * Takes a seat of the room: the given one, or the first free one when position is null. The
     * answer reaches roomOnMicV2LiveB on success and roomOnMicV2Live on failure.
     */
    fun onMic(roomId: String, position: Int? = null, micChannel: String = "seat") {
        // position is sent even when null. micChannel never goes to the server; it only tags the
        // answer in OnMicObserver.
        ApiClient.Api(ApiEndpoints.onMicUrl())
            .param("room_id", roomId)
            .param("position", position)
            .toCall()
            .subscribe(OnMicObserver(micChannel, this))
    }

    /** Asks for a seat from the apply button; the answer also goes to roomOnMicResultLive. */
    fun applyForMic(roomId: String) {
        onMic(roomId, null, "apply")
    }

    /** Leaves the seat; the callback runs on success, a failure is toasted. */
    fun offMic(roomId: String, callback: ((BaseBean) -> Unit)? = null) {
        ApiClient.Api(ApiEndpoints.offMicUrl())
            .param("room_id", roomId)
            .toCall()
            .subscribe(CallbackBaseBeanObserver(callback))
    }

    /** Tells the server the user left the room (and the seat, if any). */
    fun leaveRoom(roomId: String) {
        ApiClient.Api(ApiEndpoints.leaveRoomUrl())
            .param("room_id", roomId)
            .toCall()
            .subscribe(NoOpObserver())
    }

    // Blind gifts: the box a sender opens for a target, a random draw from it, and the send.
    val blindGiftLive = MutableLiveData<BlindGiftBean>()
    /**
     * Only successful sends, posted by sendGift after it fills in the gift id, count and target.
     */
    val blindGiftSendLive = MutableLiveData<GiftInfo>()
    val randomBlindGiftLive = MutableLiveData<RandomBlindGiftBean>()
    val cpBlindGiftLive = MutableLiveData<CpBlindGiftInfo>()

    /** Every send's answer, failed or not. */
    val giftInfoLive = MutableLiveData<GiftInfo>()

    /** A gift that went through. */
    val giftInfoResultLive = MutableLiveData<GiftInfo>()

    /**
     * A failure only toasts, so blindGiftLive keeps the last successful box.
     */
    fun requestBlindGift(targetUserId: String) {
        ApiClient.Api(roomUrl("blind_gift_info"))
            .param("target_user_id", targetUserId)
            .toQueryCall()
            .subscribe(object : ObjectObserver<BlindGiftBean>() {
                override fun success(result: BlindGiftBean) {
                    blindGiftLive.postValue(result)
                }

                override fun failed(result: BlindGiftBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /** The draw's answer is posted failed or not: the dialogs enable their button again on it. */
    fun requestRandomBlindGift(targetUserId: String? = null) {
        ApiClient.Api(roomUrl("random_blind_gift"))
            .param("target_user_id", targetUserId)
            .toCall()
            .subscribe(object : ObjectObserver<RandomBlindGiftBean>() {
                override fun success(result: RandomBlindGiftBean) {
                    randomBlindGiftLive.postValue(result)
                }

                override fun failed(result: RandomBlindGiftBean) {
                    ToastUtils.showShort(result.msg)
                    randomBlindGiftLive.postValue(result)
                }
            })
    }

    /**
     * Unlike requestBlindGift, both outcomes are posted and nothing is toasted, so receivers must
     * check the bean for failure.
     */
    fun fetchCpBlindGiftInfo(targetUserId: String?) {
        ApiClient.Api(roomUrl("cp_blind_gift_info"))
            .param("target_user_id", targetUserId)
            .toQueryCall()
            .subscribe(object : ObjectObserver<CpBlindGiftInfo>() {
                override fun success(result: CpBlindGiftInfo) {
                    cpBlindGiftLive.postValue(result)
                }

                override fun failed(result: CpBlindGiftInfo) {
                    cpBlindGiftLive.postValue(result)
                }
            })
    }

    /**
     * Sends a gift from a blind-gift box; a scene's own request replaces the plain send. highGift
     * marks the box's high gift. The callback and giftInfoLive get every answer.
     */
    fun sendGift(
        scene: SendGiftScene?,
        roomId: String?,
        familyId: String?,
        targetUserId: String?,
        boxGiftId: Int,
        num: Int,
        familyPosition: String?,
        familyTeamId: String?,
        giftId: Int,
        discountEnum: Int?,
        highGift: Boolean? = null,
        newRelationId: String? = null,
        luckNum: Int? = null,
        callback: ((GiftInfo) -> Unit)? = null
    ) {
        (scene?.sendGiftRequest() ?: ApiClient.Api(ApiEndpoints.sendGift()).param("family_id", familyId))
            .param("room_id", roomId)
            .param("target_user_id", targetUserId)
            .param("box_gift_id", boxGiftId)
            .param("gift_id", giftId)
            .param("num", num)
            .param("family_position", familyPosition)
            .param("family_team_id", familyTeamId)
            .param("discount_enum", discountEnum)
            .param("high_gift", highGift == true)
            .param("new_relation_id", newRelationId)
            .param("luck_num", luckNum)
            .toCall()
            .subscribe(object : ObjectObserver<GiftInfo>() {
                // The request's gift id, count and target are copied onto the answer, overwriting
                // what the server sent, before any of the three LiveData or the callback see it.
                override fun success(result: GiftInfo) {
                    result.gift_id = giftId
                    result.giftNum = num
                    result.target_user_id = targetUserId
                    giftInfoLive.postValue(result)
                    giftInfoResultLive.postValue(result)
                    blindGiftSendLive.postValue(result)
                    callback?.invoke(result)
                }

                override fun failed(result: GiftInfo) {
                    // The toast appears only when no callback was given; giftInfoLive and any
                    // callback still receive the failure.
                    if (callback == null) ToastUtils.showShort(result.msg)
                    giftInfoLive.postValue(result)
                    callback?.invoke(result)
                }
            })
    }

    /**
     * Always passes a scene and leaves familyId, newRelationId, luckNum and the callback null. A
     * failure is therefore toasted by sendGift, and a null highGift is sent as false.
     */
    fun sendSceneGift(
        scene: SendGiftScene,
        roomId: String?,
        targetUserId: String?,
        boxGiftId: Int,
        num: Int,
        familyPosition: String?,
        familyTeamId: String?,
        giftId: Int,
        discountEnum: Int?,
        highGift: Boolean? = null
    ) = sendGift(scene, roomId, null, targetUserId, boxGiftId, num, familyPosition, familyTeamId, giftId, discountEnum, highGift)

    // A family's invite to its room: accepting may first need a confirmation (code 20901).
    val dispatchResultLive = MutableLiveData<BaseBean>()
    /**
     * Only successful respondInvite answers; failures go to dispatchResultLive.
     */
    val roomUnmuteLive = MutableLiveData<BaseBean>()

    /**
     * Splits the answer by outcome: a success goes to roomUnmuteLive and a failure to
     * dispatchResultLive. confirmed is sent as given and defaults to false.
     */
    fun respondInvite(reaction: String, inviteId: String?, sessionId: String?, confirmed: Boolean = false) {
        ApiClient.Api(ApiEndpoints.Social.respondInviteUrl())
            .param("invite_id", inviteId)
            .param("reaction", reaction)
            .param("session_id", sessionId)
            .param("confirmed", confirmed)
            .toCall()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    roomUnmuteLive.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    dispatchResultLive.postValue(result)
                }
            })
    }

    /** A union's invite, answered from its pop-up or its message; from names where. */
    fun sendReaction(reaction: String, inviteId: String?, source: String?, from: String? = null) {
        // Uses the same endpoint as respondInvite but sends source and from in place of session_id
        // and confirmed. Both outcomes only toast the server's msg.
        ApiClient.Api(ApiEndpoints.Social.respondInviteUrl())
            .param("invite_id", inviteId)
            .param("reaction", reaction)
            .param("source", source)
            .param("from", from)
            .toCall()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * The same as sendReaction with from left null.
     */
    fun sendInviteResponse(reaction: String, inviteId: String?, source: String?) = sendReaction(reaction, inviteId, source)

    /** The host's CP-matching task: its counts and rewards of today. */
    val helpCpLive = MutableLiveData<HelpCpBean?>()

    /**
     * Both outcomes are posted, so receivers of helpCpLive must check the bean for failure.
     */
    fun refreshHelpCp() {
        ApiClient.Api(roomUrl("help_cp"))
            .toQueryCall()
            .subscribe(object : ObjectObserver<HelpCpBean>() {
                override fun success(result: HelpCpBean) {
                    helpCpLive.postValue(result)
                }

                override fun failed(result: HelpCpBean) {
                    helpCpLive.postValue(result)
                }
            })
    }

    /** The answer to the blue diamond ring's pre-order (prePurchaseBlueDiamondRing posts it). */
    val blueDiamondRingLive = MutableLiveData<BaseBean>()

    /**
     * Runs prePurchaseBlueDiamondRing in viewModelScope, so clearing the ViewModel cancels it.
     */
    fun preorderRing(anchorId: String?) {
        viewModelScope.launch { prePurchaseBlueDiamondRing(anchorId) }
    }

    /**
     * getRingPreorderResult and getPreorderRingResult return the same LiveData object.
     */
    fun getRingPreorderResult(): MutableLiveData<BaseBean> = blueDiamondRingLive

    fun getPreorderRingResult(): MutableLiveData<BaseBean> = blueDiamondRingLive

    /** The partner-game room's partner; none present retries the party sound (PartnerInfoObserver). */
    val partnerInfoLive = MutableLiveData2<PartnerInfoBean>()

    /**
     * Posts successes only. A failure is logged to Reporter with its code and message and leaves
     * partnerInfoLive unchanged.
     */
    fun fetchPartnerInfo(roomId: String?, gameType: Int?) {
        ApiClient.Api(roomUrl("partner_info"))
            .param("room_id", roomId)
            .param("game_type", gameType)
            .toQueryCall()
            .subscribe(object : ObjectObserver<PartnerInfoBean>() {
                override fun success(result: PartnerInfoBean) {
                    partnerInfoLive.postValue(result)
                }

                override fun failed(result: PartnerInfoBean) {
                    Reporter.log("RoomLiveViewModel fetchPartnerInfo failed: ${result.getCodeAndMsgInfo()}")
                }
            })
    }

    /** After someone takes a seat: the partner is loaded again, and a missing one retried. */
    fun refreshOnMic(roomId: String?, gameType: Int?) {
        // Sends two requests to the same partner_info URL with the same parameters. The first
        // posts to partnerInfoLive; the second, through PartnerInfoObserver, only decides whether
        // to schedule PartySounds.retryLoad.
        fetchPartnerInfo(roomId, gameType)
        ApiClient.Api(roomUrl("partner_info"))
            .param("room_id", roomId)
            .param("game_type", gameType)
            .toQueryCall()
            .subscribe(PartnerInfoObserver())
    }

    // The host's summons: who can still be called to the room, and the call itself.
    val summonGuestInfoLive = MutableLiveData<SummonGuestInfo?>()
    /**
     * Receives successful summonGuests answers.
     */
    val randomGiftLive = MutableLiveData<BaseBean>()

    /**
     * A failure toasts and posts null, so receivers of summonGuestInfoLive see null rather than a
     * failed bean.
     */
    fun requestSummonGuestInfo(userId: String?, roomId: String?) {
        ApiClient.Api(roomUrl("summon_guest_info"))
            .param("user_id", userId)
            .param("room_id", roomId)
            .toQueryCall()
            .subscribe(object : ObjectObserver<SummonGuestInfo>() {
                override fun success(result: SummonGuestInfo) {
                    summonGuestInfoLive.postValue(result)
                }

                override fun failed(result: SummonGuestInfo) {
                    ToastUtils.showShort(result.msg)
                    summonGuestInfoLive.postValue(null)
                }
            })
    }

    /** Greets the listed users; a greeting that went through reaches randomGiftLive too. */
    fun summonGuests(roomId: String?, userId: String?, userIds: List<String>, callback: (BaseBean) -> Unit) {
        // userIds are joined with commas, so listOf("12", "34") is sent as "12,34". The callback
        // gets both outcomes, and only a success also reaches randomGiftLive.
        ApiClient.Api(roomUrl("summon_guests"))
            .param("room_id", roomId)
            .param("user_id", userId)
            .param("user_ids", userIds.joinToString(","))
            .toCall()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    callback(result)
                    randomGiftLive.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    callback(result)
                }
            })
    }

    /** Mutes a user of the room's chat for the chosen seconds. */
    fun sendMuteRequest(roomId: String?, seconds: Int, targetUserId: String?) {
        // The answer's msg is toasted on either outcome, and nothing is posted.
        ApiClient.Api(ApiEndpoints.Live.getMuteUserUrl())
            .param("room_id", roomId)
            .param("seconds", seconds)
            .param("target_user_id", targetUserId)
            .toQueryCall()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    // The room's member list (its online users) and the host's invite of one of them to a seat.
    private val roomMembersLive = MutableLiveData<List<RoomMemberInfo>>()

    fun getRoomMembersLive(): MutableLiveData<List<RoomMemberInfo>> = roomMembersLive

    /** A seat taken in the room: the member list is loaded again on it. */
    fun getRoomOnMicLive(): MutableLiveData<RoomOnMicV2> = roomOnMicV2LiveB

    /**
     * A failure toasts and posts the list it carried, or an empty list when that list is null, so
     * this method never posts null to roomMembersLive.
     */
    fun loadRoomMembers(roomId: String?, roomType: String?) {
        ApiClient.Api(ApiEndpoints.roomMembersUrl())
            .param("room_id", roomId)
            .param("room_type", roomType)
            .toQueryCall()
            .subscribe(object : ListObjectObserver<RoomMemberInfo>() {
                override fun onListSuccess(t: List<RoomMemberInfo>, msg: String) {
                    roomMembersLive.postValue(t)
                }

                override fun onListFailed(t: List<RoomMemberInfo>?, code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                    roomMembersLive.postValue(t ?: emptyList())
                }
            })
    }

    /**
     * A success shows a fixed text and a failure shows the server's msg; nothing is posted.
     */
    fun inviteUserToMic(roomId: String, targetUserId: String?, inviteFrom: String) {
        ApiClient.Api(ApiEndpoints.inviteUserUrl())
            .param("room_id", roomId)
            .param("target_user_id", targetUserId)
            .param("invite_from", inviteFrom)
            .toCall()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    ToastUtils.showShort("邀请已发送")
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * Suspends until RoomInfoObserver resumes it at the end of the request. If the calling
     * coroutine is cancelled first, DisposeOnCancel disposes the subscription.
     */
    suspend fun refreshRoomInfoTask(params: RoomInfoParams, version: Int) {
        val call = ApiClient.Api(ApiEndpoints.roomInfoUrl())
            .param("room_id", params.roomId).toQueryCall()
        suspendCancellableCoroutine<Unit> { continuation ->
            val observer = RoomInfoObserver(continuation, this, params.roomId, params.isOnResume, version, params.inviteId)
            call.subscribe(observer)
            continuation.invokeOnCancellation(DisposeOnCancel(observer))
        }
    }

    /** The answer to taking an order (a dispatch): closeResultLive on success, primaryStringLive (its message) on failure. */
    val closeResultLive = MutableLiveData<BaseBean>()
    val primaryStringLive = MutableLiveData<String?>()

    /** Takes the cp order [dispatchId] that [fromUserId] sent to the room. */
    fun submitCpOrder(fromUserId: String, dispatchId: String, bellType: Int? = null, dispatchDot: Int = 0) {
        // A null bellType is sent as 0.
        ApiClient.Api(ApiEndpoints.getGrabUrl())
            .param("dispatch_id", dispatchId)
            .param("from_user_id", fromUserId)
            .param("bell_type", bellType ?: 0)
            .param("dispatch_dot", dispatchDot)
            .toCall()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    closeResultLive.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    primaryStringLive.postValue(result.msg)
                }
            })
    }

    /** The girl order's form of [submitCpOrder]: she takes the order to chat with its sender. */
    fun reportCpDispatch(fromUserId: String, dispatchId: String, bellType: Int? = null, dispatchDot: Int = 0) =
        submitCpOrder(fromUserId, dispatchId, bellType, dispatchDot)

    /** The answer to a room notice change (the notice dialog closes on it). */
    val roomOpResultLive = MutableLiveData<BaseBean>()

    /**
     * Both outcomes post to roomOpResultLive, and a failure is also toasted.
     */
    fun updateRoomNotice(roomId: String, notice: String) {
        ApiClient.Api(roomUrl("update_room_notice"))
            .param("room_id", roomId)
            .param("notice", notice)
            .toCall()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    roomOpResultLive.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    roomOpResultLive.postValue(result)
                }
            })
    }

    /** The answer to a background change. */
    private val roomBackgroundLive = MutableLiveData<BaseBean>()
    /**
     * getRoomGiftLive returns roomBackgroundLive, which only successes of saveRoomBackground
     * reach; a failure only toasts.
     */
    fun getRoomGiftLive(): MutableLiveData<BaseBean> = roomBackgroundLive

    fun saveRoomBackground(roomId: String, backgroundId: Int) {
        ApiClient.Api(roomUrl("set_room_background"))
            .param("room_id", roomId)
            .param("background_id", backgroundId)
            .toCall()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    roomBackgroundLive.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /** The answer to a room or game type switch (lantaRenForwardToSudGame posts it too). */
    @get:JvmName("roomMoveLiveData")
    val roomMoveLive = MutableLiveData<BaseBean>()
    /**
     * Without the JvmName on the property, its getter and this function would both compile to
     * getRoomMoveLive() on the JVM. Java therefore sees the property's getter as
     * roomMoveLiveData().
     */
    fun getRoomMoveLive(): MutableLiveData<BaseBean> = roomMoveLive

    /** The answer to a switch into the gang-up (family voice chat) room. */
    private val roomNoticeLive = MutableLiveData<BaseBean>()
    fun getRoomNoticeLive(): MutableLiveData<BaseBean> = roomNoticeLive

    /**
     * Both outcomes go to roomMoveLive, and a failure is also toasted.
     */
    fun switchRoomType(roomId: String?, roomType: Int) {
        ApiClient.Api(ApiEndpoints.Paths.updateRoomType())
            .param("room_id", roomId)
            .param("room_type", roomType)
            .toCall()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    roomMoveLive.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    roomMoveLive.postValue(result)
                }
            })
    }

    /**
     * Runs lantaRenForwardToSudGame in viewModelScope, so clearing the ViewModel cancels it.
     */
    fun switchGameType(roomId: String?, gameType: Int) {
        viewModelScope.launch { lantaRenForwardToSudGame(roomId, gameType) }
    }

    /**
     * target is always gang_up. Both outcomes reach roomNoticeLive, which getRoomNoticeLive
     * returns, and a failure is also toasted.
     */
    fun switchToGangUpRoom(roomId: String?) {
        ApiClient.Api(ApiEndpoints.switchRoomUrl())
            .param("room_id", roomId)
            .param("target", "gang_up")
            .toCall()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    roomNoticeLive.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    roomNoticeLive.postValue(result)
                }
            })
    }

    /** The user's summon greetings (text, image and voice, for men and for women). */
    fun getSummonGreetInfo(callback: (SummonGreetInfo) -> Unit) {
        // The callback gets only successes; a failure is just toasted.
        ApiClient.Api(roomUrl("summon_greet_info"))
            .toCall().observeOnMainThread()
            .subscribe(object : ObjectObserver<SummonGreetInfo>() {
                override fun success(result: SummonGreetInfo) {
                    callback(result)
                }

                override fun failed(result: SummonGreetInfo) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /** Deletes one part of a greeting: [type] 1 the text, 2 the image, 3 the voice. */
    fun deleteSummonGreet(summonType: String, type: Int, callback: () -> Unit) {
        // The callback runs on failure as well as on success, after the toast, so the caller
        // continues either way.
        ApiClient.Api(roomUrl("delete_summon_greet"))
            .param("summon_type", summonType)
            .param("type", type)
            .toCall().observeOnMainThread()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    callback()
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    callback()
                }
            })
    }

    /** Uploads the greeting's local image and voice, then saves it with their addresses. */
    fun saveConveneGreet(roomId: String?, summonType: String, text: String, imagePath: String?, voicePath: String?, onSaved: () -> Unit) {
        // The image upload finishes before the voice upload starts, and the save request is built
        // only after both have finished.
        viewModelScope.launch {
            val image = uploadImageTask(imagePath, summonType)
            val voice = uploadVoiceTask(voicePath, summonType)
            // If either upload fails, the save is skipped and one message is toasted. If the image
            // fails, the image's msg is shown; if the image succeeds but the voice fails, the
            // voice's msg; if both fail, the image's msg.
            if (!image.isSuccess || !voice.isSuccess) {
                ToastUtils.showShort((if (image.isSuccess) voice else image).data.msg)
                return@launch
            }
            // onSaved runs only when the save succeeds; a failure only toasts.
            ApiClient.Api(roomUrl("save_summon_greet"))
                .param("room_id", roomId)
                .param("summon_type", summonType)
                .param("text", text)
                .param("img_url", uploadedUrl(imagePath, image.data))
                .param("voice_url", uploadedUrl(voicePath, voice.data))
                .toCall().observeOnMainThread()
                .subscribe(object : ObjectObserver<BaseBean>() {
                    override fun success(result: BaseBean) {
                        onSaved()
                    }

                    override fun failed(result: BaseBean) {
                        ToastUtils.showShort(result.msg)
                    }
                })
        }
    }

    /** A path that was not uploaded (none, or already remote) stands as it is; else the address the upload answered. */
    private fun uploadedUrl(path: String?, answer: BaseBean): String? =
        if (path.isNullOrEmpty() || path.startsWith("http")) path else answer.getStringValue("image_url")

    /**
     * Builds the address from the action name: roomUrl("help_cp") gives UrlConfig.BASE_URL +
     * "service/app/help_cp".
     */
    private fun roomUrl(action: String): String = UrlConfig.BASE_URL + "service/app/" + action
}
