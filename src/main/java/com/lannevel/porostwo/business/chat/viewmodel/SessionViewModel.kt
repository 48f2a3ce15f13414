/*
 * Chat-session view model that loads a conversation's history, marks messages read and runs
 * chat-related server actions. Each outcome is published through its own LiveData, so the screen
 * only observes. History comes either from the NET_EASE IM SDK through pullHistoryList, which on a
 * first page keeps fetching batches into the shared msgList until more than 20 messages are
 * gathered, or from the HTTP history endpoint. Both paths report a RequestEvent, post to
 * onMessageFetched and send a message time to readMessage. Only the getUserStatusInfo chain is
 * held in the CompositeDisposable that onCleared releases.
 */
package com.lannevel.porostwo.business.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.InviteAddCarTeamAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyTeamAttachment
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.lib.avchat.netease.im.NimUserCache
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
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.CronyRankDetail
import com.lannevel.porostwo.bean.LeaderCheckBean
import com.lannevel.porostwo.bean.UniqueCpKeep
import com.lannevel.porostwo.business.login.register.game.GameViewModel
import com.lannevel.porostwo.utils.ExceptionLogger
import com.lannevel.porostwo.utils.subscribeWithViewModel as bindObserver
import com.lannevel.porostwo.utils.onNextAndComplete as emitResult
import com.lannevel.porostwo.utils.subscribeNext as subscribeAndHandle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableObserver
import livedata.MutableLiveData2
import com.lannevel.logger.Logger
import logging.ZmLog
import request.RequestBuilder
import api.ApiHolder
import org.json.JSONObject

class SessionViewModel : ViewModel() {

    /**
     * Carries each delivered page of messages together with the isForward flag the caller passed,
     * so the observer knows which direction the page belongs to.
     */
    private val onMessageFetchedLazy = lazyNone { MutableLiveData2<Pair<List<ImChatMessage>, Boolean>>() }

    val onMessageFetched by onMessageFetchedLazy

    /**
     * Shared exit of the SDK history path. A null page is dropped without posting anything.
     * Otherwise the last message's timestamp and sender id go to readMessage before the page is
     * posted.
     */
    private fun onMessagesFetched(
        result: List<ImChatMessage>?,
        isExpireFilter: Boolean,
        isForward: Boolean
    ) {
        if (result != null) {
            result.lastOrNull()?.let { it ->
                readMessage(it.msgTimeStamp, it.msgSender?.senderId, isExpireFilter)
            }
            onMessageFetched.postValue(Pair(result, isForward))
        }
    }

    /**
     * Chooses between SDK history and server history. fromCache with a room id other than "0"
     * takes the SDK path; a null imRoomId also passes that test and then reaches fetchImMessages
     * as an empty string. Every other case needs a non-empty targetUserId and asks the server for
     * up to 50 messages.
     */
    fun loadMessages(
        fromCache: Boolean = false,
        anchor: ImChatMessage?,
        targetUserId: String?,
        isForward: Boolean,
        coverType: String?,
        isExpireFilter: Boolean,
        imRoomId: String?,
        unreadCount: Int = 0
    ) {
        if (fromCache && imRoomId != "0") {
            // A null anchor means a fresh first page, so messages gathered by an earlier load are
            // discarded before pullHistoryList starts accumulating again.
            if (anchor == null) {
                msgList.clear()
            }
            pullHistoryList(
                anchor,
                imRoomId,
                anchor?.msgTimeStamp,
                isExpireFilter,
                isForward,
                unreadCount,
            )
        } else {
            // Without a target user no server request is possible, so the call ends silently and
            // nothing is posted.
            if (targetUserId.isNullOrEmpty()) return

            // The event is started before the request and ended in onNext or onError, then
            // reported with the outcome. fromType 101 tags the server path, while pullHistoryList
            // uses 100.
            val requestEvent =
                RequestEvent().let { obj ->
                    obj.imRoomId = imRoomId
                    obj.fromType = 101
                    obj.sdkType = JQSDKType.NET_EASE
                    obj.startRequest()
                }
            // is_expire_list is true only when coverType is exactly "temp"; any other value,
            // including null, sends false.
            RequestBuilder.newRequest(ApiHolder.messageHistory())
                .param("target_user_id", targetUserId)
                .param("limit", 50)
                .param("is_expire_list", "temp" == coverType)
                .apply {
                    // Only an anchor with a non-empty msgId sends msg_id; a null anchor or an
                    // empty id leaves the parameter out.
                    val targetMsgId = anchor?.msgId
                    if (!targetMsgId.isNullOrEmpty()) {
                        param("msg_id", anchor?.msgId)
                    }
                }
                .getWithToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<String>() {
                    // The same JSON is parsed twice. The first parse builds the page that is
                    // posted. handleMessageJson then reads the first data entry's time to mark
                    // messages read. The event records code 0 and the parsed count.
                    override fun onNext(json: String) {
                        val imMessages = IMRoomMessageParser.parseJson(json)
                        handleMessageJson(json, targetUserId, isExpireFilter)
                        onMessageFetched.postValue(Pair(imMessages, isForward))
                        requestEvent.endRequest().apply {
                            code = 0
                            resultSize = imMessages.size
                        }.reportPullHistoryListInfo()
                    }

                    // A failed request is only reported with the exception message.
                    // onMessageFetched gets no post, so the screen receives no page for this load.
                    override fun onError(e: Throwable) {
                        requestEvent.endRequest().apply {
                            msg = e.message
                        }.reportPullHistoryListInfo()
                    }

                    override fun onComplete() {
                    }

                })
        }
    }

    /**
     * Accumulates the first SDK page across recursive pullHistoryList calls. loadMessages clears
     * it when the anchor is null. It is copied with toList before posting, so later additions
     * never change a list already handed to observers.
     */
    private val msgList = arrayListOf<ImChatMessage>()

    /**
     * Fetches one batch from the IM SDK, starting at the anchor's msgId and msgSeq and at
     * startTime (0 when absent). The batch is filtered with IMRoomMessageParser.filterIMMessage
     * using unreadCount, and the request is reported. firstEnter marks the recursive calls made
     * while filling the first page.
     */
    private fun pullHistoryList(
        anchor: ImChatMessage?,
        imRoomId: String?,
        startTime: Long?,
        isExpireFilter: Boolean,
        isForward: Boolean,
        unreadCount: Int = 0,
        firstEnter: Boolean = false
    ) {
        val requestEvent =
            RequestEvent().let { obj ->
                obj.imRoomId = imRoomId
                obj.fromType = 100
                obj.sdkType = JQSDKType.NET_EASE
                obj.startRequest()
            }
        JQCloudManager.fetchImMessages(
            JQSDKType.NET_EASE,
            imRoomId ?: "",
            ImChatMessage().also {
                it.msgId = anchor?.msgId
                it.msgSeq = anchor?.msgSeq ?: 0
            },
            from = startTime ?: 0
        ) { code, msg, msgs ->
            requestEvent.endRequest().apply {
                this.code = code
                this.msg = msg
                this.firstPage = (anchor == null || firstEnter)
                // resultSize is -1 when the SDK returned a null list, which keeps that case
                // distinct from an empty list of size 0.
                this.resultSize = msgs?.size ?: -1
            }.reportPullHistoryListInfo()

            val resultMessages = IMRoomMessageParser.filterIMMessage(msgs, unreadCount)

            Logger.log(
                "pull_history_data",
                "${msgs?.size} ${resultMessages?.size} ${anchor}  $firstEnter "
            )

            // First-page handling adds the filtered messages to msgList. Example: the first batch
            // filters to 12 messages; 12 lies in 0..20, so another batch is fetched. That batch
            // adds 15, giving 27, which is posted. An empty raw batch ends the loop and posts
            // whatever was gathered, even 20 or fewer.
            if (anchor == null || firstEnter) {
                if (msgs?.isNotEmpty() == true) {
                    /**
                     * 如果是第一次加载页面的话，这个时候需要判断
                     * 首先判断第一次拿到的列表是否跟后台拿到的列表数量没有超过20条，
                     * 超过 则直接渲染，否则的话继续再次拿历史记录，直到拿到20条以上的消息
                     */
                    resultMessages?.let { msgList.addAll(it) }
                    if (msgList.size in 0..20) {
                        // The next anchor is the first element of the raw, unfiltered batch. The
                        // loop therefore continues even when filtering removed every message of
                        // this batch.
                        msgs?.firstOrNull()?.let {
                            pullHistoryList(
                                it, imRoomId, it.msgTimeStamp, isExpireFilter,
                                isForward, unreadCount, true
                            )
                        }
                    } else {
                        onMessagesFetched(msgList.toList(), isExpireFilter, isForward)
                    }
                } else {
                    onMessagesFetched(msgList.toList(), isExpireFilter, isForward)
                }
            } else {
                // Pages after the first are posted as filtered, without touching msgList. A null
                // filtered list is dropped by onMessagesFetched.
                onMessagesFetched(resultMessages, isExpireFilter, isForward)
            }
        }
    }

    private val onRoomDetailsFetchedLazy =
        lazyNone { MutableLiveData2<RoomDetailsInfo>() }

    val onRoomDetailsFetched by onRoomDetailsFetchedLazy

    /**
     * Failures show the server message as a toast and post nothing, so onRoomDetailsFetched only
     * ever carries successful results.
     */
    fun fetchRoomDetails(roomId: String) {
        RequestBuilder.newRequest(ApiHolder.roomDetails())
            .param("room_id", roomId)
            .getWithToken()
            .subscribe(object : HttpObserver<RoomDetailsInfo>() {
                override fun success(result: RoomDetailsInfo) {
                    onRoomDetailsFetched.postValue(result)
                }

                override fun failed(result: RoomDetailsInfo) {
                    ToastUtils.showShort(result.msg)
                }

            })
    }

    private val showBoxKeyTipLazy =
        lazyNone { MutableLiveData2<BoxKeyNumBean>() }

    val showBoxKeyTip by showBoxKeyTipLazy

    /**
     * The request is sent only for a non-empty target id. Failures are ignored, so showBoxKeyTip
     * fires only on success.
     */
    fun fetchBoxKeyNum(targetUserId: String?) {
        if (targetUserId.isNullOrEmpty()) return
        RequestBuilder.newRequest(ApiHolder.boxKeyNum())
            .param("target_user_id", targetUserId)
            .getWithToken()
            .subscribe(object : HttpObserver<BoxKeyNumBean>() {
                override fun success(result: BoxKeyNumBean) {
                    showBoxKeyTip.postValue(result)
                }

                override fun failed(result: BoxKeyNumBean) {
                }

            })
    }

    private val haveAgreeAddFamilyFailedLazy =
        lazyNone { MutableLiveData2<String>() }
    val haveAgreeAddFamilyFailed by haveAgreeAddFamilyFailedLazy

    private val haveAgreedAddFamilyLazy =
        lazyNone { MutableLiveData2<Pair<String, String>>() }
    val haveAgreedAddFamily by haveAgreedAddFamilyLazy

    /**
     * On success the observer gets the family id paired with the returned im_room_id. On failure
     * the server message is toasted and also posted to haveAgreeAddFamilyFailed.
     */
    fun agreeToAddFamily(inviteId: String?, familyId: String, targetUserId: String?) {
        RequestBuilder.newRequest(ApiHolder.agreeAddFamily())
            .param("family_id", familyId)
            .param("invite_id", targetUserId)
            .param("msg_id", inviteId)
            .getWithToken()
            .subscribe(object : HttpObserver<AgreeToAddFamBean>() {
                override fun success(result: AgreeToAddFamBean) {
                    haveAgreedAddFamily.postValue(Pair(familyId, result.im_room_id))
                }

                override fun failed(result: AgreeToAddFamBean) {
                    ToastUtils.showLong(result.msg)
                    haveAgreeAddFamilyFailed.postValue(result.msg)
                }

            })
    }

    private val inviteCarTeamDataLazy =
        lazyNone { MutableLiveData2<Triple<BaseBean, String, String>>() }

    val inviteCarTeamData by inviteCarTeamDataLazy

    /**
     * Only the exact string "accept" is sent as action 1; any other value becomes 2. Success and
     * failure post the same Triple, so observers must inspect the BaseBean to tell them apart,
     * using messageId and action to identify the invite.
     */
    fun handleCarTeamInvite(
        teamAttachment: InviteAddCarTeamAttachment,
        messageId: String,
        action: String
    ) {
        RequestBuilder.newRequest(ApiHolder.InviteApi.acceptInvite())
            .param("invite_id", teamAttachment.inviteId)
            .param("message_id", messageId)
            .param("action", if (action == "accept") 1 else 2)
            .getWithToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    inviteCarTeamData.postValue(Triple(result, messageId, action))
                }

                override fun failed(result: BaseBean) {
                    inviteCarTeamData.postValue(Triple(result, messageId, action))
                }

            })
    }

    private val handleFamilyTeamInviteResultLazy =
        lazyNone { MutableLiveData2<Pair<InviteAddFamilyTeamAttachment, BaseBean>>() }

    val handleFamilyTeamInviteResult by handleFamilyTeamInviteResultLazy

    /**
     * Both outcomes toast the server message and post the attachment with the result bean, leaving
     * the observer to check the bean for success.
     */
    fun reactFamilyTeamInvite(teamAttachment: InviteAddFamilyTeamAttachment, reaction: String) {
        RequestBuilder.newRequest(ApiHolder.reactFamilyInvite())
            .param("invite_id", teamAttachment.inviteId)
            .param("reaction", reaction)
            .getWithToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    handleFamilyTeamInviteResult.postValue(Pair(teamAttachment, result))
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    handleFamilyTeamInviteResult.postValue(Pair(teamAttachment, result))
                }

            })
    }

    private val enterGameRoomDataLazy =
        lazyNone { MutableLiveData2<Pair<Boolean, String>>() }

    val enterGameRoomData by enterGameRoomDataLazy

    /**
     * The outcome goes to enterGameRoomData as true or false with the team id. Only the failure
     * case shows a toast.
     */
    fun inviteToFamilyTeam(teamId: String, inviterUid: String, invitedUid: String) {
        RequestBuilder.newRequest(ApiHolder.familyTeamInvite())
            .param("family_team_id", teamId)
            .param("inviter_user_id", inviterUid)
            .param("be_invited_user_id", invitedUid)
            .getWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    enterGameRoomData.postValue(Pair(true, teamId))
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    enterGameRoomData.postValue(Pair(false, teamId))
                }

            })
    }

    private val onUserInfoFetchedLazy =
        lazyNone { MutableLiveData2<Pair<MsgUserModel.UserInfo, String>>() }

    val onUserInfoFetched by onUserInfoFetchedLazy

    private val disposables = CompositeDisposable()

    /**
     * 1.获取支持的游戏包名列表，筛选出本地已安装的游戏
     * 2.获取用户状态信息
     * 3.回调返回结果
     */
    fun getUserStatusInfo(targetUserId: String?) {
        if (targetUserId.isNullOrEmpty()) return
        // Step one requests the supported package list. Wrapping it in Observable.create and
        // emitting on both success and failure means a failed list still flows on to the filter
        // and the status request, instead of ending the chain.
        val gamePkgListHttpObservable =
            RequestBuilder.newRequest(ApiHolder.supportGamePkgList())
                .postWithToken()
        val gameInfoObservable = Observable.create<SupportGamePkgListBean> { emitter ->
            gamePkgListHttpObservable.bindObserver(null, object : HttpObserver<SupportGamePkgListBean>() {
                override fun success(result: SupportGamePkgListBean) {
                    emitter.emitResult(result)
                }

                override fun failed(result: SupportGamePkgListBean) {
                    emitter.emitResult(result)
                }
            })
        }
        // filterInstalledPkgs turns the package list into the value sent as installed_pk_name_list
        // with the status request.
        val localGameObservable = gameInfoObservable.map { baseBean ->
            GameViewModel.filterInstalledPkgs(baseBean)
        }
        // flatMap starts the status request only after the installed list is known. As in step
        // one, a failed response is emitted rather than raised, so the successful() check below is
        // where failure is handled.
        val cronyDetailObservable = localGameObservable.flatMap {
            val request = RequestBuilder.newRequest(ApiHolder.userStatusInfo())
                .param("target_user_id", targetUserId)
                .param("installed_pk_name_list", it)
                .getWithToken()
            Observable.create<MsgUserModel.UserInfo> { emitter ->
                request.bindObserver(null, object : HttpObserver<MsgUserModel.UserInfo>() {
                    override fun success(result: MsgUserModel.UserInfo) {
                        emitter.emitResult(result)
                    }

                    override fun failed(result: MsgUserModel.UserInfo) {
                        emitter.emitResult(result)
                    }
                })
            }
        }
        // Success posts the user info with the target id and stores target_user_app in
        // NimUserCache. Failure only shows the server message as a toast.
        val subscribeAndHandle = cronyDetailObservable.subscribeAndHandle {
            if (it.successful()) {
                onUserInfoFetched.postValue(Pair(it, targetUserId ?: ""))
                NimUserCache.targetUserApp = it.target_user_app
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
        // Registering the subscription lets onCleared dispose it, so a chain still running when
        // the model is cleared stops delivering results.
        disposables.add(subscribeAndHandle)
    }

    private val onRoomCreateLazy = lazyNone { MutableLiveData2<GameRoomInfo.DataBean>() }
    val onRoomCreate by onRoomCreateLazy

    fun enterGameRoom(
        teamId: String?,
        targetUserId: String?,
        liveInviteId: String?,
        roomId: String?,
    ) {
        // closeLoading is posted on both outcomes, so observers learn the request finished either
        // way. Failure codes are routed: 12005 calls reportTeamError with false, 17006 goes to
        // onMoneyNotEnough, 17024 goes to buyMicCard, and anything else becomes a long toast.
        RequestBuilder.newRequest(ApiHolder.enterGameRoom())
            .param("team_id", teamId)
            .param("target_user_id", targetUserId)
            .param("live_invite_id", liveInviteId)
            .param("room_id", roomId)
            .getWithToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<GameRoomInfo.DataBean>() {
                override fun success(result: GameRoomInfo.DataBean) {
                    onRoomCreate.postValue(result)
                    closeLoading.postValue(Any())
                }

                override fun failed(result: GameRoomInfo.DataBean) {
                    closeLoading.postValue(Any())
                    when (result.code) {
                        12005 -> {
                            reportTeamError(teamId, false)
                        }
                        17006 -> {
                            onMoneyNotEnough.postValue(result.msg)
                        }
                        17024 -> {
                            buyMicCard.postValue(result.msg)
                        }
                        else -> {
                            ToastUtils.showLong(result.msg)
                        }
                    }
                }

            })
    }

    private val onRoomCloseLazy = lazyNone { MutableLiveData2<Int>() }

    val onRoomClose by onRoomCloseLazy

    /**
     * On success onRoomClose receives 3; a failed report is ignored. enterGameRoom calls this for
     * failure code 12005.
     */
    public fun reportTeamError(teamId: String?, success: Boolean) {
        RequestBuilder.newRequest(ApiHolder.reportTeamError())
            .param("team_id", teamId)
            .param("error", success)
            .getWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    onRoomClose.postValue(3)
                }

                override fun failed(result: BaseBean) {
                }
            })
    }

    private val onMoneyNotEnoughLazy =
        lazyNone { MutableLiveData2<String>() }
    val onMoneyNotEnough by onMoneyNotEnoughLazy

    private val buyMicCardLazy = lazyNone { MutableLiveData2<String>() }

    val buyMicCard by buyMicCardLazy

    private val closeLoadingLazy = lazyNone { MutableLiveData2<Any>() }

    val closeLoading by closeLoadingLazy

    private val checkVerifyLazy =
        lazyNone { MutableLiveData2<ChatCheckBean>() }

    val checkVerify by checkVerifyLazy

    /**
     * Sent as a POST. Failures are silent, so checkVerify only carries successful checks.
     */
    fun checkChat(targetUserId: String?) {
        RequestBuilder.newRequest(ApiHolder.chatCheck())
            .param("target_user_id", targetUserId)
            .postWithToken()
            .subscribe(object : HttpObserver<ChatCheckBean>() {
                override fun success(result: ChatCheckBean) {
                    checkVerify.postValue(result)
                }

                override fun failed(result: ChatCheckBean) {
                }

            })
    }

    /**
     * Fire-and-forget: subscribe() with no observer discards the response. Because no onError is
     * supplied, an error goes to RxJava's global error handler.
     */
    public fun notifyTargetUser(targetUserId: String?) {
        if (targetUserId.isNullOrEmpty()) return
        RequestBuilder.newRequest(ApiHolder.notifyTarget())
            .param("target_user_id", targetUserId)
            .getWithToken()
            .subscribe()
    }

    /**
     * Server-path counterpart of the read marking in onMessagesFetched: the time of the first
     * entry in data is sent to readMessage. A non-zero code or missing data returns quietly. Parse
     * errors are reported through ExceptionLogger and printed instead of being thrown.
     */
    private fun handleMessageJson(json: String, targetUserId: String?, isExpireFilter: Boolean) {
        // 取 data 中第一条消息的时间上报已读
        try {
            val jsonObject = JSONObject(json)
            val code = jsonObject.optInt("code")
            if (code != 0) return
            val dataJson =
                jsonObject.optJSONArray("data")?.optJSONObject(0) ?: return
            val message = IMMessageImpl()
            message.parseJson(dataJson)
            readMessage(message.time, targetUserId, isExpireFilter)
        } catch (t: Throwable) {
            ExceptionLogger.report(t)
            t.printStackTrace()
        }
    }

    private val onRecallSuccessLazy =
        lazyNone { MutableLiveData2<String>() }

    val onRecallSuccess by onRecallSuccessLazy

    /**
     * Success toasts and posts the recalled msgId so observers can locate that message. Failure
     * only toasts the server message.
     */
    fun recallMessage(msgId: String?, targetUserId: String?, isExpireFilter: Boolean) {
        RequestBuilder.newRequest(ApiHolder.recallMessage())
            .param("target_user_id", targetUserId)
            .param("is_expire_list", isExpireFilter)
            .param("msg_id", msgId)
            .getWithToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    ToastUtils.showShort("消息撤回成功")
                    onRecallSuccess.postValue(msgId)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

            })
    }


    /**
     * Unlike the other results, this is a plain MutableLiveData, and cronyRankDetail exposes it
     * under its mutable type.
     */
    private var cronyRankLiveData = MutableLiveData<CronyRankDetail>()

    val cronyRankDetail: MutableLiveData<CronyRankDetail>
        get() = cronyRankLiveData

    fun fetchCronyRank(targetUserId: String?) {
        // Besides null or empty ids, the literal string "null" is also rejected before any request
        // is made.
        if (targetUserId.isNullOrEmpty() || targetUserId == "null") return
        RequestBuilder.newRequest(ApiHolder.cronyRank())
            .param("target_user_id", targetUserId)
            .postWithToken()
            .subscribe(object : HttpObserver<CronyRankDetail>() {
                override fun success(result: CronyRankDetail) {
                    cronyRankDetail.postValue(result)
                }

                override fun failed(result: CronyRankDetail) {
                }

            })
    }

    private val onKeepInfoFetchedLazy =
        lazyNone { MutableLiveData2<UniqueCpKeep>() }

    val onKeepInfoFetched by onKeepInfoFetchedLazy

    /**
     * Same guards as fetchCronyRank. Only successful results reach onKeepInfoFetched.
     */
    public fun fetchUniqueCpKeep(targetUserId: String?) {
        if (targetUserId.isNullOrEmpty() || targetUserId == "null") return
        RequestBuilder.newRequest(ApiHolder.uniqueCpKeep())
            .param("target_user_id", targetUserId)
            .postWithToken()
            .subscribe(object : HttpObserver<UniqueCpKeep>() {
                override fun success(result: UniqueCpKeep) {
                    onKeepInfoFetched.postValue(result)
                }

                override fun failed(result: UniqueCpKeep) {
                }

            })
    }

    /**
     * Fire-and-forget like notifyTargetUser; the response is discarded.
     */
    public fun fetchCpOrder(cpOrder: String?) {
        RequestBuilder.newRequest(ApiHolder.cpOrder())
            .param("cp_order_id", cpOrder)
            .getWithToken()
            .subscribe()
    }

    /**
     * Used by both history paths and callable directly. A time of 0 or below, such as from a
     * message without a timestamp, is logged and never sent.
     */
    public fun readMessage(msgTime: Long, targetUserId: String?, isExpireFilter: Boolean) {
        if (msgTime <= 0) {
            ZmLog.log("readMessage msg_time: $msgTime")
            return
        }
        RequestBuilder.newRequest(ApiHolder.readMessage())
            .param("target_user_id", targetUserId)
            .param("msg_time", msgTime)
            .param("is_expire_list", isExpireFilter)
            .getWithToken()
            .subscribe()
    }

    /**
     * Fire-and-forget; no LiveData reports whether the deletion succeeded.
     */
    public fun deleteMessage(msgId: String?) {
        RequestBuilder.newRequest(ApiHolder.deleteMessage())
            .param("msg_id", msgId)
            .getWithToken()
            .subscribe()
    }

    /**
     * Disposes only what was added to disposables, which are the getUserStatusInfo chains. Other
     * requests keep running and can still post after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun notifyFemaleUser(targetUserId: String?) {
        RequestBuilder.newRequest(ApiHolder.notifyFemale())
            .param("female_user_id", targetUserId)
            .getWithToken()
            .subscribe()
    }

    /**
     * Sends both click flags as given, without waiting for or reading the response.
     */
    public fun reportClick(targetUserId: String?, clicked: Boolean, clickedTeam: Boolean) {
        RequestBuilder.newRequest(ApiHolder.reportClick())
            .param("target_user_id", targetUserId)
            .param("clicked", clicked)
            .param("clicked_team", clickedTeam)
            .getWithToken()
            .subscribe()
    }

    /**
     * Same Triple shape as inviteCarTeamData: a result bean plus two strings.
     */
    private val applyJoinFamilyLiveDataLazy =
        lazyNone { MutableLiveData2<Triple<BaseBean, String, String>>() }

    val applyJoinFamilyLiveData by applyJoinFamilyLiveDataLazy

    private val leaderCheckInfoLazy =
        lazyNone { MutableLiveData2<LeaderCheckBean>() }

    private val leaderCheckInfo by leaderCheckInfoLazy
}
