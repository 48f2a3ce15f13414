/*
 * Backs a chat screen with server requests and observable results. Each public method builds a
 * request with ApiClient and an ApiEndpoints URL, then sends it with postJson or getWithToken. The
 * outcome goes into one of many MutableLiveData2 holders, which the screen reads through getter
 * methods, or into a toast or a callback. History loading has two paths. The one-to-one path
 * fetches one JSON page over HTTP. The room path pages backwards through CloudManager, collecting
 * into messageList and guarded by roomLoadGeneration. Both paths post to pullHistoryLiveData and
 * mark a message as read through readMessage. fetchUserInfo chains two requests, and its
 * subscription is the only one kept in disposables.
 */
package app.assistant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.cloud.CloudManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.InviteAddFamilyTeamAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.netease.im.NimUserCache as PushPayloadBuilder
import com.lannevel.poros.entity.AgreeToAddFamBean
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.BoxKeyNumBean
import com.lannevel.poros.entity.ChatCheckBean
import com.lannevel.poros.entity.GameRoomInfo
import com.lannevel.poros.entity.IMMessageImpl
import com.lannevel.poros.entity.IMRoomMessageParser
import com.lannevel.poros.entity.MsgUserModel
import com.lannevel.poros.entity.RequestEvent
import com.lannevel.poros.entity.RoomDetailsInfo
import com.lannevel.poros.entity.SupportGamePkgListBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.CronyRankDetail
import com.lannevel.porostwo.bean.MatchGameBean
import com.lannevel.porostwo.bean.MatchGameListBean
import com.lannevel.porostwo.business.login.register.game.GameViewModel
import com.lannevel.porostwo.utils.ExceptionLogger as AppLogger
import com.lannevel.porostwo.utils.StringUtils
import com.lannevel.porostwo.utils.isEmptyOrZero
import com.lannevel.porostwo.utils.onNextAndComplete as emitResult
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.subscribeNext
import com.lannevel.porostwo.utils.subscribeWithViewModel as subscribeObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.ArrayList
import kotlin.collections.firstOrNull
import livedata.MutableLiveData2
import app.utils.LogUtils2
import app.http.ApiClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject
import app.cloud.log.Reporter
import app.net.request.getWithToken
import app.net.request.postJson

/**
 * Most holders are wrapped in lazy, so each is built only when its getter or a response first
 * reads its value. cronyRankLiveData is the one holder created together with the instance.
 */
class FamilyChatViewModel : ViewModel() {

    /**
     * Only the fetchUserInfo chain is added here. Every other request is subscribed without
     * keeping its subscription, so onCleared does not stop those requests or their callbacks.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each value pairs the delivered list with the isRefresh flag the caller passed to
     * loadHistoryMessages, carried through unchanged by both history paths.
     */
    private val pullHistoryLiveData = lazy { MutableLiveData2<Pair<List<JQIMMessage>, Boolean>>() }

    /**
     * Used only by the room path. It is cleared when a room load starts with no anchor and filled
     * by accumulating pages in pullRoomHistory. deliverHistory then posts this same instance, so
     * an observer holds the list that the next room load clears and refills.
     */
    private val messageList = ArrayList<JQIMMessage>()

    /**
     * Bumped whenever messageList is cleared for a new room load, so pages from an earlier
     * auto-paging chain are not added to the new one.
     */
    private var roomLoadGeneration = 0

    private val roomInfoLiveData = lazy { MutableLiveData2<RoomDetailsInfo>() }

    private val boxKeyLiveData = lazy { MutableLiveData2<BoxKeyNumBean>() }

    private val teamRecallLiveData = lazy { MutableLiveData2<String>() }

    private val teamJoinLiveData = lazy { MutableLiveData2<Pair<String, String>>() }

    private val teamInviteLiveData =
        lazy { MutableLiveData2<Pair<InviteAddFamilyTeamAttachment, BaseBean>>() }

    /**
     * Receives a bare Any after every joinGameRoom response, success or failure, so it only
     * signals that the request ended.
     */
    private val roomStateLiveData = lazy { MutableLiveData2<Any>() }

    private val userInfoLiveData = lazy { MutableLiveData2<Pair<MsgUserModel.UserInfo, String>>() }

    private val chatCheckLiveData = lazy { MutableLiveData2<ChatCheckBean>() }

    /**
     * Posted only by fetchCronyRank, and only when that call was made without a callback.
     */
    private val cronyRankLiveData = MutableLiveData<CronyRankDetail>()

    private val recallLiveDataByMsg = lazy { MutableLiveData2<String>() }

    /**
     * Only ever receives the value 3, which reportTeamError posts after a successful response.
     */
    private val teamErrorLiveData = lazy { MutableLiveData2<Int>() }

    private val roomDetailsLiveData = lazy { MutableLiveData2<GameRoomInfo.DataBean>() }

    private val roomErrorLiveData = lazy { MutableLiveData2<String>() }

    private val errorMessageLiveData = lazy { MutableLiveData2<String>() }

    private val recallTripleLiveData =
        lazy { MutableLiveData2<Triple<BaseBean, String, String>>() }

    private val recallLiveData = lazy { MutableLiveData2<Any>() }

    private val teamCreateLiveData = lazy { MutableLiveData2<Any>() }

    /**
     * Holds the success flag of inviteToFamilyTeam paired with the teamId it was called with, so
     * one observer can tell which invite finished.
     */
    private val pairLiveData = lazy { MutableLiveData2<Pair<Boolean, String>>() }

    /**
     * Both outcomes post to pairLiveData, true on success and false on failure. A failure also
     * shows the server message as a short toast.
     */
    fun inviteToFamilyTeam(teamId: String, inviterUid: String, invitedUid: String) {
        postJson(
            ApiClient.create(ApiEndpoints.inviteFamilyTeamUrl())
                .addParam("family_team_id", teamId)
                .addParam("inviter_user_id", inviterUid)
                .addParam("be_invited_user_id", invitedUid)
        ).subscribe(object : ObjectObserver<BaseBean>() {

            override fun success(result: BaseBean) {
                pairLiveData.value.postValue(true to teamId)
            }

            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
                pairLiveData.value.postValue(false to teamId)
            }
        })
    }

    /**
     * On success it posts familyId paired with the im_room_id from the response. On failure the
     * server message is shown as a long toast and also posted to errorMessageLiveData.
     */
    fun agreeFamilyInvite(msgId: String?, familyId: String, inviteId: String?) {
        postJson(
            ApiClient.create(ApiEndpoints.agreeAddFamilyUrl())
                .addParam("family_id", familyId)
                .addParam("invite_id", inviteId)
                .addParam("msg_id", msgId)
        ).subscribe(object : ObjectObserver<AgreeToAddFamBean>() {

            override fun success(result: AgreeToAddFamBean) {
                teamJoinLiveData.value.postValue(familyId to result.im_room_id)
            }

            override fun failed(result: AgreeToAddFamBean) {
                ToastUtils.showLong(result.msg)
                errorMessageLiveData.value.postValue(result.msg)
            }
        })
    }

    /**
     * A request that returns nothing to the screen, since no observer is attached. It is skipped
     * when isEmptyOrZero holds for targetId.
     */
    fun requestTargetChat(targetId: String?) {
        if (targetId.isEmptyOrZero()) {
            return
        }

        postJson(
            ApiClient.create(ApiEndpoints.targetChatUrl())
                .addParam("target_user_id", targetId)
        ).subscribe()
    }

    /**
     * Has no guard on targetId. Only a successful response reaches chatCheckLiveData, and a
     * failure is ignored.
     */
    fun checkChatEligibility(targetId: String?) {
        getWithToken(
            ApiClient.create(ApiEndpoints.chatCheckUrl())
                .addParam("target_user_id", targetId)
        ).subscribe(object : ObjectObserver<ChatCheckBean>() {

            override fun success(result: ChatCheckBean) {
                chatCheckLiveData.value.postValue(result)
            }

            override fun failed(result: ChatCheckBean) {
            }
        })
    }

    /**
     * Also called by joinGameRoom with error = false. A failed response is ignored.
     */
    fun reportTeamError(teamId: String?, error: Boolean) {
        postJson(
            ApiClient.create(ApiEndpoints.teamErrorUrl())
                .addParam("team_id", teamId)
                .addParam("error", error)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                teamErrorLiveData.value.postValue(3)
            }

            override fun failed(result: BaseBean) {
            }
        })
    }

    /**
     * Results are switched to the main thread before being posted. On success the room details are
     * posted before the room state signal. On failure the signal is posted first, and then the
     * response code picks where the message goes.
     */
    fun joinGameRoom(
        teamId: String?,
        targetUserId: String?,
        liveInviteId: String?,
        roomId: String?
    ) {
        postJson(
            ApiClient.create(ApiEndpoints.joinGameRoomUrl())
                .addParam("team_id", teamId)
                .addParam("target_user_id", targetUserId)
                .addParam("live_invite_id", liveInviteId)
                .addParam("room_id", roomId)
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObjectObserver<GameRoomInfo.DataBean>() {

                override fun success(result: GameRoomInfo.DataBean) {
                    roomDetailsLiveData.value.postValue(result)
                    roomStateLiveData.value.postValue(Any())
                }

                override fun failed(result: GameRoomInfo.DataBean) {
                    roomStateLiveData.value.postValue(Any())
                    // Codes are matched exactly. Code 12005 sends a team error report, 17006 posts
                    // the message to teamRecallLiveData, 17024 posts it to roomErrorLiveData, and
                    // any other code shows it as a long toast.
                    when (result.code) {
                        12005 -> {
                            reportTeamError(teamId, false)
                        }
                        17006 -> {
                            teamRecallLiveData.value.postValue(result.msg)
                        }
                        17024 -> {
                            roomErrorLiveData.value.postValue(result.msg)
                        }
                        else -> {
                            ToastUtils.showLong(result.msg)
                        }
                    }
                }
            })
    }

    fun getErrorMessageLiveData() = errorMessageLiveData.value

    /**
     * A successful response goes to roomInfoLiveData. A failure only shows the server message as a
     * toast, so observers get no value.
     */
    fun fetchRoomDetails(roomId: String) {
        postJson(
            ApiClient.create(ApiEndpoints.roomDetailsUrl())
                .addParam("room_id", roomId)
        ).subscribe(object : ObjectObserver<RoomDetailsInfo>() {
            override fun success(result: RoomDetailsInfo) {
                roomInfoLiveData.value.postValue(result)
            }

            override fun failed(result: RoomDetailsInfo) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

    fun getRoomErrorLiveData() = roomErrorLiveData.value

    fun getRecallLiveData() = recallTripleLiveData.value

    fun getChatCheckLiveData() = chatCheckLiveData.value

    fun getPairLiveData() = pairLiveData.value

    fun getTeamInviteLiveData() = teamInviteLiveData.value

    fun getTeamJoinLiveData() = teamJoinLiveData.value

    fun getCronyRankLiveData() = cronyRankLiveData

    /**
     * Skipped when isEmptyOrZero holds for targetId. Failures are ignored, so boxKeyLiveData is
     * updated only on success.
     */
    fun fetchBoxKeyNum(targetId: String?) {
        if (targetId.isEmptyOrZero()) {
            return
        }

        postJson(
            ApiClient.create(ApiEndpoints.boxKeyNumUrl())
                .addParam("target_user_id", targetId)
        ).subscribe(object : ObjectObserver<BoxKeyNumBean>() {
            override fun success(result: BoxKeyNumBean) {
                boxKeyLiveData.value.postValue(result)
            }

            override fun failed(result: BoxKeyNumBean) {
            }
        })
    }

    /**
     * The callback is given an empty list when gameList is null, so it never receives null. On
     * failure the callback is not called at all, and the failure is only logged through Reporter
     * with the code and message.
     */
    fun fetchMatchGames(callBack: (List<MatchGameBean>) -> Unit) {
        postJson(
            ApiClient.create(ApiEndpoints.matchGameListUrl())
        ).observeOnMain()
            .subscribe(object : ObjectObserver<MatchGameListBean>() {
                override fun success(result: MatchGameListBean) {
                    callBack.invoke(result.gameList ?: emptyList())
                }

                override fun failed(result: MatchGameListBean) {
                    Reporter.log("getMatchGameList failed: ${result.codeAndMsgInfo}", true)
                }
            })
    }

    /**
     * Chooses the room path when isRoom is true and roomId is not the exact string "0". A null
     * roomId therefore still takes the room path, with "" passed to CloudManager. Otherwise the
     * one-to-one path needs a non-empty targetUserId and returns silently without one.
     */
    fun loadHistoryMessages(
        isRoom: Boolean = false,
        anchorMessage: JQIMMessage?,
        targetUserId: String?,
        isRefresh: Boolean,
        listType: String?,
        isExpireList: Boolean,
        roomId: String?,
        filterType: Int = 0
    ) {
        if (isRoom && roomId != "0") {
            // A null anchor marks the first page of a room load. Bumping the generation before
            // clearing makes any auto-paging chain still in flight drop its pages, instead of
            // adding them to the fresh list.
            if (anchorMessage == null) {
                roomLoadGeneration++
                messageList.clear()
            }
            pullRoomHistory(anchorMessage, roomId, anchorMessage?.time, isExpireList, isRefresh, filterType)
        } else {
            if (targetUserId.isNullOrEmpty()) {
                return
            }
            val requestEvent = RequestEvent()
            requestEvent.imRoomId = roomId
            // fromType is 101 here and 100 in pullRoomHistory, so the reported events of the two
            // paths carry different values.
            requestEvent.fromType = 101
            requestEvent.sdkType = JQSDKType.NET_EASE
            val startedEvent = requestEvent.startRequest()
            // is_expire_list is true only when listType equals "temp" exactly. The isExpireList
            // argument is not sent in this request and is used only when marking the first message
            // as read.
            val builder = ApiClient.create(ApiEndpoints.messageHistoryUrl())
                .addParam("target_user_id", targetUserId)
                .addParam("limit", 50)
                .addParam("is_expire_list", "temp" == listType)
            // Without a non-empty anchor id, no msg_id parameter is sent.
            if (!anchorMessage?.msgId.isNullOrEmpty()) {
                builder.addParam("msg_id", anchorMessage?.msgId)
            }
            postJson(builder).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.rxjava3.observers.DisposableObserver<String>() {
                    override fun onComplete() {
                    }

                    // Marking as read happens before posting the page. Because readFirstMessage
                    // catches its own exceptions, a body it cannot parse still lets the page be
                    // posted and the event be reported.
                    override fun onNext(result: String) {
                        val list = IMRoomMessageParser.parseJson(result)
                        readFirstMessage(result, targetUserId, isExpireList)
                        getPullHistoryLiveData().postValue(Pair(list, isRefresh))
                        val endEvent = startedEvent.endRequest()
                        endEvent.code = 0
                        endEvent.resultSize = list.size
                        endEvent.reportPullHistoryListInfo()
                    }

                    // On error only the event is reported, with the message and no code. Nothing
                    // is posted, so observers receive no page for a failed request.
                    override fun onError(e: Throwable) {
                        val endEvent = startedEvent.endRequest()
                        endEvent.msg = e.message
                        endEvent.reportPullHistoryListInfo()
                    }
                })
        }
    }

    /**
     * Parses the raw body again, independent of IMRoomMessageParser. It acts only when the
     * top-level code is 0 and uses the first element of data. A missing array or element returns
     * silently, and any exception is logged and swallowed.
     */
    private fun readFirstMessage(json: String, targetUserId: String?, isExpireList: Boolean) {
        try {
            val jsonObject = JSONObject(json)
            if (jsonObject.optInt("code") == 0) {
                val data = jsonObject.optJSONArray("data") ?: return
                val first = data.optJSONObject(0) ?: return
                val message = IMMessageImpl()
                message.parseJson(first)
                readMessage(message.time, targetUserId, isExpireList)
            }
        } catch (e: Throwable) {
            AppLogger.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * Works in two modes. With an anchor and isAutoPaging false, it fetches one older page and
     * delivers it directly. With no anchor, or when called by itself, it adds each page to
     * messageList and keeps paging until enough messages have been gathered.
     */
    private fun pullRoomHistory(
        anchorMessage: JQIMMessage?,
        roomId: String?,
        time: Long?,
        isExpireList: Boolean,
        isRefresh: Boolean,
        filterType: Int = 0,
        isAutoPaging: Boolean = false
    ) {
        val requestEvent = RequestEvent()
        requestEvent.imRoomId = roomId
        requestEvent.fromType = 100
        val sdkType = JQSDKType.NET_EASE
        requestEvent.sdkType = sdkType
        val startedEvent = requestEvent.startRequest()
        // Captured before the asynchronous call, so the callback can compare it with the current
        // value and find out whether a newer room load has started since.
        val generation = roomLoadGeneration
        // A fresh message carries only the anchor's msgId and serverId, with 0 when there is no
        // anchor. The time goes as a separate argument, also 0 when null.
        val anchor = JQIMMessage()
        anchor.msgId = anchorMessage?.msgId
        anchor.serverId = anchorMessage?.serverId ?: 0L
        CloudManager.pullMessageHistory(
            sdkType,
            roomId ?: "",
            anchor,
            time = time ?: 0L
        ) { code, msg, list ->
            val endEvent = startedEvent.endRequest()
            endEvent.code = code
            endEvent.msg = msg
            // True for the first request of a load and for every auto-paging continuation.
            endEvent.firstPage = anchorMessage == null || isAutoPaging
            // -1 records a null list, so it can be told apart from an empty page, which gives 0.
            endEvent.resultSize = list?.size ?: -1
            endEvent.reportPullHistoryListInfo()
            // Pages of an accumulation that a newer room load has replaced are dropped.
            if ((anchorMessage == null || isAutoPaging) && generation != roomLoadGeneration) {
                return@pullMessageHistory
            }
            // Filtering by filterType can leave fewer messages than the raw page. The result is
            // handled as nullable below.
            val filtered = IMRoomMessageParser.filterIMMessage(list, filterType)
            LogUtils2.d(
                "pull_history_data",
                "${list?.size} ${filtered?.size} $anchorMessage  $isAutoPaging "
            )
            // A page the user asked for with an anchor skips the generation check and the
            // accumulation. Its filtered messages are delivered directly, even after a newer room
            // load has started.
            if (anchorMessage != null && !isAutoPaging) {
                deliverHistory(filtered, isExpireList, isRefresh)
            } else if ((list?.size ?: 0) > 0) {
                if (filtered != null) {
                    messageList.addAll(filtered)
                }
                // Keep pulling older pages until more than 20 messages are collected
                if (messageList.size in 0..20) {
                    if (list != null) {
                        // The next anchor is the last raw message, even if the filter dropped it,
                        // so paging moves on from where the server page ended.
                        val nextAnchor: JQIMMessage? = list.lastOrNull()
                        if (nextAnchor != null) {
                            pullRoomHistory(
                                nextAnchor,
                                roomId,
                                nextAnchor.time,
                                isExpireList,
                                isRefresh,
                                filterType,
                                true
                            )
                        }
                    }
                } else {
                    deliverHistory(messageList, isExpireList, isRefresh)
                }
            } else {
                // An empty or null page ends the chain and delivers whatever has been gathered. If
                // the very first page is empty, observers still receive an empty list.
                deliverHistory(messageList, isExpireList, isRefresh)
            }
        }
    }

    /**
     * A null list posts nothing. Otherwise it marks the first message as read, using that
     * message's time and sessionId as the target, and then posts the list with isRefresh.
     */
    private fun deliverHistory(list: List<JQIMMessage>?, isExpireList: Boolean, isRefresh: Boolean) {
        if (list != null) {
            val message: JQIMMessage? = list.firstOrNull()
            if (message != null) {
                readMessage(message.time, message.sessionId, isExpireList)
            }
            getPullHistoryLiveData().postValue(Pair(list, isRefresh))
        }
    }

    fun getPullHistoryLiveData() = pullHistoryLiveData.value

    fun getRecallLiveDataByMsg() = recallLiveDataByMsg.value

    fun getTeamRecallLiveData() = teamRecallLiveData.value

    fun getTeamErrorLiveData() = teamErrorLiveData.value

    fun getRoomDetailsLiveData() = roomDetailsLiveData.value

    /**
     * Sent without an observer, so the screen gets no result or error for this report.
     */
    fun reportMessage(msgId: String?) {
        postJson(
            ApiClient.create(ApiEndpoints.messageReportUrl())
                .addParam("msg_id", msgId)
        ).subscribe()
    }

    /**
     * Sent without an observer, so no result or error reaches the screen.
     */
    fun reportFemaleUser(femaleUserId: String?) {
        postJson(
            ApiClient.create(ApiEndpoints.femaleUserUrl())
                .addParam("female_user_id", femaleUserId)
        ).subscribe()
    }

    /**
     * A non-positive time is logged through Reporter and no request is sent. For example, a first
     * message whose time is 0 never produces a read request.
     */
    fun readMessage(msgTime: Long, targetUserId: String?, isExpireList: Boolean) {
        if (msgTime <= 0L) {
            Reporter.log("readMessage msg_time: $msgTime")
            return
        }
        postJson(
            ApiClient.create(ApiEndpoints.readMessageUrl())
                .addParam("target_user_id", targetUserId)
                .addParam("msg_time", msgTime)
                .addParam("is_expire_list", isExpireList)
        ).subscribe()
    }

    /**
     * On success it shows a fixed toast and posts the recalled msgId, so the screen can find the
     * message by its id. On failure it only shows the server message.
     */
    fun recallMessage(msgId: String?, targetUserId: String?, isExpireList: Boolean) {
        postJson(
            ApiClient.create(ApiEndpoints.recallMessageUrl())
                .addParam("target_user_id", targetUserId)
                .addParam("is_expire_list", isExpireList)
                .addParam("msg_id", msgId)
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    ToastUtils.showShort("\u6d88\u606f\u64a4\u56de\u6210\u529f")
                    recallLiveDataByMsg.value.postValue(msgId)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * Sent without an observer. Both flags are forwarded as given.
     */
    fun reportClick(targetUserId: String?, clicked: Boolean, clickedTeam: Boolean) {
        postJson(
            ApiClient.create(ApiEndpoints.clickReportUrl())
                .addParam("target_user_id", targetUserId)
                .addParam("clicked", clicked)
                .addParam("clicked_team", clickedTeam)
        ).subscribe()
    }

    /**
     * Sent without an observer, with no check on cpOrderId.
     */
    fun reportCpOrder(cpOrderId: String?) {
        postJson(
            ApiClient.create(ApiEndpoints.cpOrderUrl())
                .addParam("cp_order_id", cpOrderId)
        ).subscribe()
    }

    fun getRoomStateLiveData() = roomStateLiveData.value

    fun getBoxKeyLiveData() = boxKeyLiveData.value

    /**
     * Skipped for a null or empty id and for the literal string "null". With a callback, only the
     * callback gets the result and cronyRankLiveData is left unchanged. Failures are ignored
     * either way.
     */
    fun fetchCronyRank(targetId: String?, callback: ((CronyRankDetail) -> Unit)? = null) {
        if (!targetId.isNullOrEmpty() && targetId != "null") {
            getWithToken(
                ApiClient.create(ApiEndpoints.cronyRankUrl())
                    .addParam("target_user_id", targetId)
            ).observeOnMain()
                .subscribe(object : ObjectObserver<CronyRankDetail>() {
                    override fun success(result: CronyRankDetail) {
                        if (callback != null) {
                            callback.invoke(result)
                        } else {
                            cronyRankLiveData.postValue(result)
                        }
                    }

                    override fun failed(result: CronyRankDetail) {
                    }
                })
        }
    }

    fun fetchUserInfo(targetId: String?) {
        if (targetId.isNullOrEmpty()) {
            return
        }
        // Stage one fetches the package list. Both outcomes hand the bean on, so a failed package
        // list still leads to the user info request, with whatever filterInstalledPkgs makes of
        // that bean.
        val pkgListSource = getWithToken(ApiClient.create(ApiEndpoints.supportGamePkgListUrl()))
        val pkgList = Observable.create<SupportGamePkgListBean> { emitter ->
            pkgListSource.subscribeObserver(null, object : ObjectObserver<SupportGamePkgListBean>() {
                override fun success(result: SupportGamePkgListBean) {
                    emitter.emitResult(result)
                }

                override fun failed(result: SupportGamePkgListBean) {
                    emitter.emitResult(result)
                }
            })
        }
        // Stage two turns the bean into package names and sends them with targetId in the user
        // info request. As in stage one, a failed response is handed on rather than raised as an
        // error.
        val userInfo = pkgList
            .map { bean: SupportGamePkgListBean -> GameViewModel.filterInstalledPkgs(bean) }
            .flatMap { packageNames: List<String> ->
                val userInfoSource = postJson(
                    ApiClient.create(ApiEndpoints.userInfoUrl())
                        .addParam("target_user_id", targetId)
                        .addParam("installed_pk_name_list", packageNames)
                )
                Observable.create<MsgUserModel.UserInfo> { emitter ->
                    userInfoSource.subscribeObserver(null, object : ObjectObserver<MsgUserModel.UserInfo>() {
                        override fun success(result: MsgUserModel.UserInfo) {
                            emitter.emitResult(result)
                        }

                        override fun failed(result: MsgUserModel.UserInfo) {
                            emitter.emitResult(result)
                        }
                    })
                }
            }
        // Checks success only at the end of the chain. A successful response posts the info paired
        // with targetId. A failure shows the message as a toast and posts nothing.
        disposables.add(userInfo.subscribeNext { info: MsgUserModel.UserInfo ->
            if (info.successful()) {
                getUserInfoLiveData().postValue(Pair(info, targetId ?: ""))
                // Assigned on PushPayloadBuilder itself rather than on this ViewModel, so the
                // value remains after the ViewModel is cleared.
                PushPayloadBuilder.targetUserApp = info.target_user_app
            } else {
                ToastUtils.showShort(info.msg)
            }
        })
    }

    fun getRoomInfoLiveData() = roomInfoLiveData.value

    override fun onCleared() {
        super.onCleared()

        // This stops only the fetchUserInfo chain. Other requests started by this ViewModel are
        // not tracked here.
        disposables.dispose()
    }

    /**
     * Both outcomes show the server message and post the same pair to teamInviteLiveData. The
     * observer has to inspect the BaseBean to tell success from failure.
     */
    fun respondFamilyTeamInvite(teamAttachment: InviteAddFamilyTeamAttachment, reaction: String) {
        postJson(
            ApiClient.create(ApiEndpoints.familyTeamReactionUrl())
                .addParam("invite_id", teamAttachment.inviteId)
                .addParam("reaction", reaction)
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObjectObserver<BaseBean>() {

                override fun success(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    teamInviteLiveData.value.postValue(teamAttachment to result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    teamInviteLiveData.value.postValue(teamAttachment to result)
                }

            })
    }

    fun getUserInfoLiveData() = userInfoLiveData.value
}
