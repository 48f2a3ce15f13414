/*
 * Backs a one-to-one chat screen. Each public action sends one authenticated HTTP request through
 * getWithToken or postWithToken, then either shows the server message as a toast or posts the
 * result into a MutableLiveData2 that the screen reads through a matching getter. Message history
 * comes from either the IM SDK or an HTTP endpoint, and both paths publish to getMsgList() a
 * Triple of the messages, a has-more flag and the requested msgId. The SDK path keeps paging into
 * the shared messageCache until it holds more than 20 messages. For a fresh load it then reports a
 * read time through uploadReadMsg, which opens the IM session before sending its own request.
 */
package com.lannevel.poros.viewmodel

import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.IMMessageImpl
import com.lannevel.poros.entity.IMRoomMessageParser
import com.lannevel.poros.entity.RequestEvent
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.observer.ListObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.poros.utils.UserInfoUtil
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.porostwo.bean.CommonUsedMsg
import com.lannevel.porostwo.bean.FamilyJoinTeamV2
import com.lannevel.porostwo.bean.FamilyPopInfoBean
import com.lannevel.porostwo.bean.LiveChatInfoBean
import com.lannevel.porostwo.bean.RoomDetailsInfoV2
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.ABConfigManager
import com.lannevel.porostwo.utils.CommunityUtil
import com.lannevel.porostwo.utils.ErrorLogger as ExceptionReporter
import com.lannevel.porostwo.utils.isEmptyOrZero
import app.cloud.CloudManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import io.reactivex.rxjava3.observers.DisposableObserver
import livedata.MutableLiveData2
import logging.ZmLog
import request.RequestBuilder
import schedulers.SchedulerProvider as RxSchedulers
import statistics.ProStatistics
import org.json.JSONObject

class P2pMessageViewModel : ViewModel() {


    /**
     * Holds acceptFamilyJoin successes only when autoOnMic is false. It is created eagerly, unlike
     * most holders, which are built on first access through their getters.
     */
    private var familyJoinTeamResult: MutableLiveData2<FamilyJoinTeamV2> = MutableLiveData2()

    /**
     * Receives acceptFamilyJoin successes when autoOnMic is true, so the two outcomes reach
     * different observers.
     */
    private val agreeInviteJoinFamilyRoomOnMicData: Lazy<MutableLiveData2<FamilyJoinTeamV2>> =
        lazyNone { MutableLiveData2() }

    private var inviteJoinResult: MutableLiveData2<BaseBean> = MutableLiveData2()
    /**
     * Gets both the success and the failure results of recallMessage, so observers must inspect
     * the BaseBean to tell them apart.
     */
    private val recallMsgData: Lazy<MutableLiveData2<BaseBean>> = lazyNone { MutableLiveData2() }
    /**
     * Each value is the message list, a has-more flag, and the msgId the load was anchored on,
     * which is null or empty for a fresh load.
     */
    private val msgListData: Lazy<MutableLiveData2<Triple<List<ImChatMessage>, Boolean, String?>>> =
        lazyNone {
            MutableLiveData2()
        }
    /**
     * Accumulates SDK history across the recursive pullHistoryList calls of one first-page load.
     * It is cleared only when loadMessageHistory starts an SDK load with no lastMessage.
     */
    private val messageCache = ArrayList<ImChatMessage>()
    private val roomDetailsInfoData: Lazy<MutableLiveData2<RoomDetailsInfoV2>> =
        lazyNone { MutableLiveData2() }
    private val liveChatSessionInfoData: Lazy<MutableLiveData2<LiveChatInfoBean>> =
        lazyNone { MutableLiveData2() }
    private val familyChannelOnMicInfoData: Lazy<MutableLiveData2<FamilyPopInfoBean>> =
        lazyNone { MutableLiveData2() }

    private val commonUsedMsgDataSuccessData: Lazy<MutableLiveData2<List<CommonUsedMsg>>> =
        lazyNone { MutableLiveData2() }

    private val addCommonUsedMsgSuccessData: Lazy<MutableLiveData2<BaseBean>> =
        lazyNone { MutableLiveData2() }
    private val delCommonUsedMsgSuccessData: Lazy<MutableLiveData2<BaseBean>> =
        lazyNone { MutableLiveData2() }

    /**
     * A success is published through getAddCommonUsedMsgSuccess; a failure only shows result.msg
     * and posts nothing.
     */
    fun sendQuickMsg(quickMsgId: String?){
        getWithToken(url = RequestBuilder.create(ApiHolder.addQuickMsgUrl()).param("quick_msg", quickMsgId))
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    getAddCommonUsedMsgSuccess().postValue(result)

                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }


    /**
     * A success goes to inviteJoinResult; a failure only toasts, so observers never see failures.
     */
    fun agreeInviteJoin(userId: String?,inviteId: String?){
        postWithToken(url = RequestBuilder.create(ApiHolder.agreeInviteJoinUrl()).param("target_user_id", userId).param("invite_id",inviteId))
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    inviteJoinResult.postValue(result)
                }
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * Looks up room details for a shared record. Failures toast and leave roomDetailsInfoData
     * unchanged.
     */
    fun fetchShareRoomDetails(shareRecordId: String?){
        getWithToken(url = RequestBuilder.create(ApiHolder.shareRoomDetailsUrl()).param("share_record_id", shareRecordId))
            .subscribe(object : HttpObserver<RoomDetailsInfoV2>() {
                override fun success(result: RoomDetailsInfoV2) {
                    getRoomDetailsInfo().postValue(result)
                }
                override fun failed(result: RoomDetailsInfoV2) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }


    fun getAddCommonUsedMsgSuccess(): MutableLiveData2<BaseBean> {
        return addCommonUsedMsgSuccessData.value
    }

    /**
     * Success is published to the delete holder; failures only toast.
     */
    fun deleteQuickMsg(quickMsgId: Int?) {
        getWithToken(url = RequestBuilder.create(ApiHolder.deleteQuickMsgUrl()).param("quick_msg_id",quickMsgId))
            .subscribe(
            object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    getDelCommonUsedMsgSuccess().postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)

                }
            }
        )
    }

    /**
     * A null or empty id returns before any request. On success it navigates with the same id. It
     * is the only request here that switches to RxSchedulers.observeScheduler() before
     * subscribing, and its success callback performs navigation.
     */
    fun openUserProfile(targetUserId: String?) {
        if (targetUserId.isNullOrEmpty()) return
        postWithToken(url = RequestBuilder.create(ApiHolder.userProfileUrl()).param("user_id", targetUserId)).observeOn(
            RxSchedulers.observeScheduler()
        ).subscribe(object : HttpObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                AppRouter.routeToCpCollect(targetUserId)
            }

            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

    fun fetchFamilyPopInfo(targetUserId: String?){
        // The isEmptyOrZero guard skips the request for an empty or zero id. Failures are silent,
        // so observers receive only successful results.
        if (targetUserId.isEmptyOrZero()) return
        getWithToken(url = RequestBuilder.create(ApiHolder.familyPopInfoUrl()).param("target_user_id", targetUserId))
            .subscribe(
            object : HttpObserver<FamilyPopInfoBean>() {
                override fun success(result: FamilyPopInfoBean) {
                    getFamilyChannelOnMicInfo().postValue(result)
                }
                override fun failed(result: FamilyPopInfoBean) {
                }
            })
    }


    fun getInviteJoinResult(): MutableLiveData2<BaseBean> {
        return inviteJoinResult
    }
    fun getAgreeInviteJoinFamilyRoomOnMic(): MutableLiveData2<FamilyJoinTeamV2> {
        return agreeInviteJoinFamilyRoomOnMicData.value
    }

    fun getFamilyJoinTeamResult(): MutableLiveData2<FamilyJoinTeamV2> {
        return familyJoinTeamResult
    }

    fun getCommonUsedMsgDataSuccess(): MutableLiveData2<List<CommonUsedMsg>> {
        return commonUsedMsgDataSuccessData.value
    }

    fun getDelCommonUsedMsgSuccess(): MutableLiveData2<BaseBean> {
        return delCommonUsedMsgSuccessData.value
    }

    fun fetchCommonUsedMsgs(){
        // Failures are ignored, so the previous list, if any, stays in the holder.
        postWithToken(url = RequestBuilder.create(ApiHolder.commonUsedMsgListUrl())).subscribe(object : ListObserver<CommonUsedMsg>() {
            override fun success(result: List<CommonUsedMsg>, msg: String) {
                getCommonUsedMsgDataSuccess().postValue(result)
            }
            override fun failed(result: List<CommonUsedMsg>?, state: Int, msg: String) {

            }
        })
    }

    fun getFamilyChannelOnMicInfo(): MutableLiveData2<FamilyPopInfoBean> {
        return familyChannelOnMicInfoData.value
    }

    fun getLiveChatSessionInfo(): MutableLiveData2<LiveChatInfoBean> {
        return liveChatSessionInfoData.value
    }

    fun getRecallMsg(): MutableLiveData2<BaseBean> {
        return recallMsgData.value
    }

    fun getMsgList(): MutableLiveData2<Triple<List<ImChatMessage>, Boolean, String?>> {
        return msgListData.value
    }

    /**
     * Chooses between the SDK history (pullSdkData) and the HTTP history. A null or empty
     * targetUserId returns at once without posting anything.
     */
    fun loadMessageHistory(
        pullSdkData: Boolean = false, lastMessage : ImChatMessage?, targetUserId: String?, msgId: String? = null, isExpireList:Boolean? = null
    ) {
        if (targetUserId.isNullOrEmpty()) return
        if (pullSdkData) {
            // A null lastMessage means a fresh first page, so the shared paging state is reset
            // before pullHistoryList starts filling the cache again.
            if (lastMessage == null){
                oldestMsgTime = 0
                messageCache.clear()
            }
            val sdk = JQCloudManager
            // Pulls only when the SDK's last recorded code equals the LOGINED status value.
            // Otherwise it shows a toast, logs both the code and the NIMClient status, and posts
            // nothing.
            if (sdk.getLastErrorCode() != StatusCode.LOGINED.value) {
                ToastUtils.showShort("登录状态异常，请退出后稍后重试")
                ZmLog.log("session pullHistoryList  "+ sdk.getLastErrorCode()+"  "+ NIMClient.getStatus())
                return
            }
            // The anchor's own time becomes the start time. For a fresh load both are null, which
            // pullHistoryList turns into an empty anchor and time 0.
            pullHistoryList(lastMessage,targetUserId, lastMessage?.time,msgId)
        }else{
            // The HTTP path passes msgId and isExpireList as query parameters. onError and
            // onComplete are empty, so a failed request posts nothing.
            getWithToken(
                RequestBuilder.create(ApiHolder.messageHistoryUrl())
                    .param("target_user_id", targetUserId).param("is_expire_list",isExpireList).param("msg_id",msgId)).subscribe(object :
                DisposableObserver<String>() {
                override fun onNext(t: String) {
                    // An empty body posts nothing, so observers see no update at all.
                    if (StringUtils.isEmpty(t)) return
                    val list = IMRoomMessageParser.parseJson(t)
                    // Here has-more is true only for exactly 20 parsed messages. For example, 20
                    // gives true, while 19 or 21 give false.
                    getMsgList().postValue(Triple(list,list.size ==20,msgId))
                    // Only a fresh load, with no msgId, reports a read time, taken from the raw
                    // response's first item.
                    if (msgId.isNullOrEmpty()){
                        appendParsedMessage(t,targetUserId)
                    }
                }
                override fun onError(e: Throwable) {
                }
                override fun onComplete() {
                }
            })
        }
    }
    /**
     * Set from the time of the first message in the first non-empty SDK batch, while the cache is
     * still empty. It is later sent as the read time.
     */
    private var oldestMsgTime = 0L
    /**
     * firstPage is true only on the recursive calls, so those later batches keep filling
     * messageCache instead of being posted on their own.
     */
    private fun pullHistoryList(lastMessage : ImChatMessage?, sessionId: String?, startTime: Long?,msgId: String?, firstPage : Boolean = false) {
        val trackEvent =RequestEvent()
        trackEvent.imRoomId = sessionId
        trackEvent.fromType = 100
        trackEvent.sdkType = JQSDKType.NET_EASE

        // Tracks the pull as a request event whose result code, message and size are reported in
        // the callback.
        val inRequest = trackEvent.startRequest()
        CloudManager.pullMessageHistory(
            JQSDKType.NET_EASE, sessionId?:"", ImChatMessage().apply {
                messageId = lastMessage?.messageId
                serverId = lastMessage?.serverId?:0L
            }, time = startTime?:0L
        ) { code: Int, msg: String?, list: List<ImChatMessage>? ->
            val outRequest = inRequest.endRequest()
            outRequest.code = code
            outRequest.msg = msg
            // A null list is reported as -1, so it can be told apart from an empty result, which
            // is 0.
            outRequest.resultSize = list?.size ?: -1
            outRequest.reportPullHistoryListInfo()
            // Filtered messages are what get cached or posted. The emptiness check below still
            // uses the raw list.
            val msgList = IMRoomMessageParser.filterIMMessage(list,0)
            // On the first-page path, filtered batches are merged into messageCache. Pages after
            // an explicit anchor are posted directly without caching.
            if (lastMessage == null || firstPage){
                if ((list?.size?:0)>0){
                    if (messageCache.size == 0) {
                        oldestMsgTime = list?.firstOrNull()?.time ?: 0L
                    }
                    if (msgList != null) {
                        messageCache.addAll(msgList)
                    }
                    // Example: a first batch of 12 fills the cache to 12, so it pulls again
                    // anchored on that batch's last raw message. A second batch of 15 brings the
                    // cache to 27, which is posted with has-more true.
                    if (messageCache.size in 0..20) {
                        // 不足一页时以最后一条消息为锚点继续拉取
                        list?.lastOrNull()?.run {
                            pullHistoryList(this, sessionId, time,msgId, true)
                        }
                    } else {
                        postMessages(messageCache, msgId,sessionId,oldestMsgTime)
                    }
                }else{
                    // An empty raw batch ends paging and posts whatever the cache holds, possibly
                    // nothing.
                    postMessages(messageCache, msgId,sessionId,oldestMsgTime)
                }
            } else{
                postMessages(msgList, msgId,sessionId,oldestMsgTime)
            }
        }
    }
    /**
     * Here has-more means at least 20 messages, unlike the HTTP path's exact-20 test.
     */
    private fun postMessages(list: List<ImChatMessage>?,msgId: String?,sessionId: String?,msgTime : Long?) {
        // toList copies the list, so later clears of messageCache do not change the posted value.
        val result = list?.toList() ?: listOf()
        getMsgList().postValue(
            Triple(result,result.size>=20,msgId)
        )
        // A read time is reported only for loads without msgId, and only when both the session and
        // the time are non-null.
        if (msgId.isNullOrEmpty()){
            sessionId?.let { sid->
                msgTime?.let {mgt->
                    uploadReadMsg(sid,mgt)
                }
            }
        }
    }
    fun getRoomDetailsInfo(): MutableLiveData2<RoomDetailsInfoV2> {
        return roomDetailsInfoData.value
    }

    /**
     * Sends the invitation response with its msg_type. Neither callback posts or shows anything.
     */
    fun respondToInvite(userId: String?, inviteId: String?, msgType: Int) {
        postWithToken(url = RequestBuilder.create(ApiHolder.inviteMsgUrl()).param("target_user_id", userId).param("invite_id",inviteId).param("msg_type",msgType))
            .subscribe(object : HttpObserver<FamilyJoinTeamV2>() {
                override fun success(result: FamilyJoinTeamV2) {

                }
                override fun failed(result: FamilyJoinTeamV2) {
                }
            })
    }
    fun acceptFamilyJoin(recordId: String?,source : String?,isKin:Boolean = false,autoOnMic: Boolean = false){
        // is_agree is always sent as true; autoOnMic is sent as is_p2p_pop_msg.
        getWithToken(url = RequestBuilder.create(ApiHolder.agreeFamilyJoinUrl())
            .param("record_id", recordId)
            .param("source", source)
            .param("is_agree", true)
            .param("is_kin", isKin)
            .param("is_p2p_pop_msg", autoOnMic))
            .subscribe(object : HttpObserver<FamilyJoinTeamV2>() {
                override fun success(result: FamilyJoinTeamV2) {
                    // Copies autoOnMic onto the result so observers can read which flow produced
                    // it.
                    result.auto_on_mic = autoOnMic
                    if (autoOnMic) {
                        getAgreeInviteJoinFamilyRoomOnMic().postValue(result)
                    }else{
                        familyJoinTeamResult.postValue(result)
                    }
                }
                override fun failed(result: FamilyJoinTeamV2) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * The session id is sent as target_user_id. Failures are silent.
     */
    fun fetchLiveChatSessionInfo(sessionId: String?){
        getWithToken(url = RequestBuilder.create(ApiHolder.liveChatSessionInfoUrl()).param("target_user_id", sessionId))
            .subscribe(object : HttpObserver<LiveChatInfoBean>() {
                override fun success(result: LiveChatInfoBean) {
                    getLiveChatSessionInfo().postValue(result)
                }

                override fun failed(result: LiveChatInfoBean) {
                }
            })
    }
    fun deleteMessage(msgId: String?){
        // The result is discarded; errors are only printed.
        getWithToken(url = RequestBuilder.create(ApiHolder.deleteMessageUrl()).param("msg_id", msgId)).subscribe({}, { e -> e.printStackTrace() })
    }
    fun recallMessage(targetUserId: String?, msgId: String?){
        getWithToken(url = RequestBuilder.create(ApiHolder.recallMessageUrl()).param("target_user_id",targetUserId).param("msg_id", msgId))
            .subscribe(object :
                HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    getRecallMsg().postValue(result)
                }
                override fun failed(result: BaseBean) {
                    getRecallMsg().postValue(result)
                }
            })
    }


    fun acceptInvite(inviteId: String?,roomId: String?){
        getWithToken(
            url = RequestBuilder.create(ApiHolder.inviteReactionUrl()).param("reaction", "accept").param("invite_id",inviteId).param("room_id",roomId))
            .subscribe(object :
                HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun failed(result: BaseBean) {
                    // On this failure code it refreshes the user info, clears and refetches the AB
                    // config, posts a family refresh event and records a statistics event. Every
                    // failure then shows result.msg.
                    if (result.code == 8043){
                        UserInfoUtil.refreshUserInfo()
                        ABConfigManager.setAbConfig(null)
                        ABConfigManager.fetchAbConfig()
                        getApplicationViewModel().familyRefreshEvent.postValue(true)

                        ProStatistics.onEvent(
                            "C_invite_union_enter_result", mapOf(
                                "result" to if (result.code == 8042) "refuse" else "agree",
                                "path" to "p2p_card"
                            )
                        )
                    }
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * 解析接口返回的首条消息并上报其已读时间
     */
    fun appendParsedMessage(result: String,targetUserId: String) {
        // Any parse error, including a NullPointerException from a missing data array, is caught,
        // reported to ExceptionReporter and printed.
        try {
            val root = JSONObject(result)
            // Only a response code of 0 is parsed. Any other code does nothing.
            if (root.optInt("code") == 0) {
                val item = root.optJSONArray("data").optJSONObject(0)
                val message = IMMessageImpl()
                message.parseJson(item)
                uploadReadMsg(targetUserId,message.time)
            }
        } catch (e: Throwable) {
            ExceptionReporter.report(e)
            e.printStackTrace()
        }
    }

    /**
     * 打点上传已读消息时间
     *
     * @param msgTime 需要打点的消息的时间
     */
    fun uploadReadMsg(targetUserId : String, msgTime: Long?,block: ((success: Boolean)->Unit)? = null) {
        // A null, zero or negative time is only logged. In that case no session is opened, no
        // request is sent, and block is never invoked.
        if ((msgTime?:0L) <= 0L) {
            ZmLog.log("uploadReadMsg msgTime: $msgTime")
            return
        }
        // Opens the IM session for targetUserId before the read time is sent over HTTP.
        JQCloudManager.openImSession(
            JQSDKType.NET_EASE,
            targetUserId,
            JQMsgEnvType.SESSION
        )
        getWithToken(
            RequestBuilder.create(ApiHolder.uploadReadMsgUrl())
                .param("target_user_id", targetUserId).param("msg_time",msgTime)).subscribe(object :
            HttpObserver<BaseBean>() {
            // block, when given, receives true on success and false on failure. It is not called
            // when the request is skipped above.
            override fun success(result: BaseBean) {
                block?.invoke(true)
            }
            override fun failed(result: BaseBean) {
                block?.invoke(false)
            }
        })
    }
}
