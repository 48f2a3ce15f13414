/*
 * Backs the family channel screens by implementing SquareRoomApi. It turns UI calls into
 * token-authenticated HTTP requests or IM SDK history queries, then publishes each result through
 * one of many MutableLiveData2 holders exposed by getter functions. Chat history starts at
 * checkGetTencentMsgList, may first pass through getSquareRoomInfo to get a join timestamp, and
 * then reaches the Tencent or NetEase fetcher, which filters and reorders the messages before
 * posting them to tripleMsgLive. Room entry, exit, visit and mic changes go through
 * processDualState with the shared dualStateManager, keyed by family or scene id. currentRoomId
 * and the last posted message triple together suppress repeated history pages, and the battery
 * monitor has to be started before stopping it does anything.
 */
package com.lannevel.porostwo.business.family.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.endpoints.ApiEndpoints
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgPageType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestEvent
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.ActivityCenterEnterInfo
import com.lannevel.porostwo.bean.AirDropDetail
import com.lannevel.porostwo.bean.AirDropList
import com.lannevel.porostwo.bean.DinnerCreateInfo
import com.lannevel.porostwo.bean.FamilyAitMsg
import com.lannevel.porostwo.bean.FamilyGameTypeList
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.bean.FamilyInviteTeamInfo
import com.lannevel.porostwo.bean.FamilyJoinTeamV2
import com.lannevel.porostwo.bean.FamilyMemberAitInfo
import com.lannevel.porostwo.bean.FamilyMemberInfo
import com.lannevel.porostwo.bean.FamilyOnlineCount
import com.lannevel.porostwo.bean.FamilyRoomInfo
import com.lannevel.porostwo.bean.FamilySignOutBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.GoldenTigerInfo
import com.lannevel.porostwo.bean.MuteBean
import com.lannevel.porostwo.bean.OpenAirDrop
import com.lannevel.porostwo.bean.OperationMemberEntity
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.bean.RoomDetailsInfoV2
import com.lannevel.porostwo.bean.UnreadMsgNumBean
import com.lannevel.porostwo.business.family.dialog.tiger.template.GoldenType
import com.lannevel.porostwo.business.family.member.SearchMemberScene
import com.lannevel.porostwo.business.family.member.processor.MemberProcessor
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.main.session.SessionManager
import com.lannevel.porostwo.business.matrix.MatrixKit
import com.lannevel.porostwo.business.matrix.battery.BatteryBean
import com.lannevel.porostwo.business.squareroom.CommunityType
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.DualStateManager
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.processDualState
import com.lannevel.porostwo.utils.subscribeDefault
import family.gametype.FamilyGameTypeCache
import app.http.ApiClient as HttpRequests
import com.lannevel.lib.avchat.cloud.JQCloudManager as JQManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import livedata.MutableLiveData2
import logging.ZmLog as LogUtil
import family.member.search.MemberSearchPager
import app.chat.message.isActionMessage
import reactive.ApiCall
import app.cloud.log.Reporter
import app.net.request.RequestExtensions
import app.im.room.SquareRoomApi
import schedulers.SchedulerProvider

/**
 * 家族频道 ViewModel
 */
class FamilyViewModel : ViewModel(), SquareRoomApi {

    /**
     * Created on the first startBatteryMonitor call and null until then, so calling
     * stopBatteryMonitor before any start does nothing.
     */
    private var matrixKit: MatrixKit? = null

    private val minPageSize = 2
    private val maxPageSize = 4

    /**
     * Room id of the last history page that was accepted; it starts as an empty string, not null.
     * Both history callbacks compare it with the requested room to drop repeated pages, and they
     * overwrite it with every page they accept.
     */
    private var currentRoomId: String? = ""

    private var flagMap: HashMap<String, Boolean> = HashMap()
    private var beanListMap: HashMap<String, List<BaseBean>> = HashMap()

    /**
     * JvmName renames the getter generated for this lazy private property, so it does not clash on
     * the JVM with the public getFamilyPairLive() declared below; every renamed holder here
     * follows the same pattern. It receives (targetUserId, groupId) from groupMemberOperation.
     */
    @get:JvmName("familyPairLiveValue")
    private val familyPairLive by lazy { MutableLiveData2<Pair<String?, String?>>() }

    private var recentIds: ArrayList<String> = ArrayList()

    private val baseResultLive = MutableLiveData2<BaseBean>()

    @get:JvmName("memberInfoLiveValue")
    private val memberInfoLive by lazy { MutableLiveData2<FamilyMemberInfo>() }

    private val aitInfoLive = MutableLiveData2<FamilyMemberAitInfo>()

    @get:JvmName("familyInfoLiveValue")
    private val familyInfoLive by lazy { MutableLiveData2<FamilyInfo>() }

    @get:JvmName("onlineCountLiveValue")
    private val onlineCountLive by lazy { MutableLiveData2<FamilyOnlineCount>() }

    @get:JvmName("stringLiveValue")
    private val stringLive by lazy { MutableLiveData2<String?>() }

    @get:JvmName("baseBeanLiveValue")
    private val baseBeanLive by lazy { MutableLiveData2<BaseBean>() }

    @get:JvmName("redPacketLiveValue")
    private val redPacketLive by lazy { MutableLiveData2<BaseBean>() }

    /**
     * Carries one history page as a triple: the filtered messages; the requested page type paired
     * with a flag that is true when the SDK returned exactly pageCount raw messages; and the
     * cursor string used to recognise a repeated request.
     */
    @get:JvmName("tripleMsgLiveValue")
    private val tripleMsgLive by lazy { MutableLiveData2<Triple<List<JQIMMessage>, Pair<JQMsgPageType, Boolean>, String?>>() }

    @get:JvmName("aitMsgLiveValue")
    private val aitMsgLive by lazy { MutableLiveData2<FamilyAitMsg>() }

    @get:JvmName("roomInfoLiveValue")
    private val roomInfoLive by lazy { MutableLiveData2<FamilyRoomInfo>() }

    @get:JvmName("enterRoomFailLiveValue")
    private val enterRoomFailLive by lazy { MutableLiveData2<FamilyRoomInfo>() }

    /**
     * Posted by exitSquareRoom as (isSquare, server result, isRetry). A successful result has its
     * code replaced by -1 when the exit was requested with isQuitQueue.
     */
    @get:JvmName("exitRoomLiveValue")
    private val exitRoomLive by lazy { MutableLiveData2<Triple<Boolean, BaseBean, Boolean>>() }

    /**
     * Filled by onMic with the server result and the caller's mode, for both success and failure.
     */
    @get:JvmName("onMicLiveValue")
    private val onMicLive by lazy { MutableLiveData2<Pair<BaseBean, Int>>() }

    /**
     * Filled by setMicState, which calls the off-mic endpoint, with the result and the caller's
     * mode for both outcomes.
     */
    @get:JvmName("offMicLiveValue")
    private val offMicLive by lazy { MutableLiveData2<Pair<BaseBean, Int>>() }

    private val muteResultLive by lazy { MutableLiveData2<Any>() }

    private val tripleLive by lazy { MutableLiveData2<Any>() }

    @get:JvmName("joinTeamLiveValue")
    private val joinTeamLive by lazy { MutableLiveData2<FamilyJoinTeamV2>() }

    /**
     * The second value is the isManual flag given to signOutTeam, passed through unchanged.
     */
    @get:JvmName("signOutLiveValue")
    private val signOutLive by lazy { MutableLiveData2<Pair<FamilySignOutBean, Boolean>>() }

    @get:JvmName("inviteTeamLiveValue")
    private val inviteTeamLive by lazy { MutableLiveData2<FamilyInviteTeamInfo>() }

    @get:JvmName("inviteTeamLive2Value")
    private val inviteTeamLive2 by lazy { MutableLiveData2<FamilyInviteTeamInfo>() }

    private val roomLive by lazy { MutableLiveData2<Any>() }

    private val dinnerLive by lazy { MutableLiveData2<Any>() }

    @get:JvmName("airDropListLiveValue")
    private val airDropListLive by lazy { MutableLiveData2<AirDropList>() }

    @get:JvmName("baseResultLive2Value")
    private val baseResultLive2 by lazy { MutableLiveData2<BaseBean>() }

    @get:JvmName("openAirDropLiveValue")
    private val openAirDropLive by lazy { MutableLiveData2<OpenAirDrop>() }

    @get:JvmName("airDropDetailLiveValue")
    private val airDropDetailLive by lazy { MutableLiveData2<AirDropDetail>() }

    private val dinnerLive2 by lazy { MutableLiveData2<Any>() }

    private val baseResultLive3 by lazy { MutableLiveData2<Any>() }

    @get:JvmName("muteLive2Value")
    private val muteLive2 by lazy { MutableLiveData2<MuteBean>() }

    @get:JvmName("muteLiveValue")
    private val muteLive by lazy { MutableLiveData2<MuteBean>() }

    @get:JvmName("roomDetailsLiveValue")
    private val roomDetailsLive by lazy { MutableLiveData2<RoomDetailsInfoV2>() }

    private val goldenLive by lazy { MutableLiveData2<Any>() }

    @get:JvmName("goldenTigerLiveValue")
    private val goldenTigerLive by lazy { MutableLiveData2<GoldenTigerInfo>() }

    private val unreadLive by lazy { MutableLiveData2<Any>() }

    private val memberLive by lazy { MutableLiveData2<Any>() }

    @get:JvmName("lantaRenLiveValue")
    private val lantaRenLive by lazy { MutableLiveData2<FamilyLantaRenInfo>() }

    private val baseLive2 by lazy { MutableLiveData2<Any>() }

    @get:JvmName("unreadCountLiveValue")
    private val unreadCountLive by lazy { MutableLiveData2<UnreadMsgNumBean>() }

    private val voiceMuteBaseLive by lazy { MutableLiveData2<Any>() }

    private val activityLive by lazy { MutableLiveData2<Any>() }

    private val pendingLive by lazy { MutableLiveData2<Any>() }

    @get:JvmName("relationCateLiveValue")
    private val relationCateLive by lazy { MutableLiveData2<RelationCateInfo>() }

    /**
     * Posted by enterRoom on success; a missing has_banquet is posted as false.
     */
    @get:JvmName("hasBanquetLiveValue")
    private val hasBanquetLive by lazy { MutableLiveData2<Boolean>() }

    @get:JvmName("boolLiveValue")
    private val boolLive by lazy { MutableLiveData2<Boolean>() }

    /**
     * Holds (extra, targetUserId) after kickMemberAndNotify succeeds.
     */
    @get:JvmName("pairStringLiveValue")
    private val pairStringLive by lazy { MutableLiveData2<Pair<String?, String?>>() }

    private val activityCenterLive by lazy { MutableLiveData2<ActivityCenterEnterInfo>() }

    @get:JvmName("gameTypeLiveValue")
    private val gameTypeLive by lazy { MutableLiveData2<BaseBean>() }

    /**
     * There is one instance per view model, so every processDualState call here works against the
     * same manager for a given key and operation. clearEnterRoomState resets the EnterRoom entry
     * in it.
     */
    @get:JvmName("dualStateManagerValue")
    private val dualStateManager by lazy { DualStateManager() }

    private fun getDualStateManager(): DualStateManager {
        return dualStateManager
    }

    fun getCurrentRoomId(): String? = currentRoomId

    /**
     * The history callbacks also write this whenever they accept a page, so a value set here is
     * replaced by the next accepted page.
     */
    fun setCurrentRoomId(roomId: String?) {
        currentRoomId = roomId
    }

    /**
     * Returns the list itself, not a copy, so callers that add or remove ids change this view
     * model's state directly.
     */
    fun getRecentIds(): ArrayList<String> {
        return this.recentIds
    }

    /**
     * Receives both full member lists and load-more pages. loadMoreMembers marks its successful
     * pages with loadMore = true, while failed results arrive unmarked.
     */
    fun getMemberInfoLive(): MutableLiveData2<FamilyMemberInfo> = memberInfoLive

    fun getOnlineCountLive(): MutableLiveData2<FamilyOnlineCount> = onlineCountLive

    fun getFamilyInfoLive(): MutableLiveData2<FamilyInfo> = familyInfoLive

    fun getTripleMsgLive(): MutableLiveData2<Triple<List<JQIMMessage>, Pair<JQMsgPageType, Boolean>, String?>> = tripleMsgLive

    fun getStringLive(): MutableLiveData2<String?> = stringLive

    fun getBaseBeanLive(): MutableLiveData2<BaseBean> = baseBeanLive

    fun getRedPacketLive(): MutableLiveData2<BaseBean> = redPacketLive

    fun getAitMsgLive(): MutableLiveData2<FamilyAitMsg> = aitMsgLive

    fun getRoomInfoLive(): MutableLiveData2<FamilyRoomInfo> = roomInfoLive

    fun getEnterRoomFailLive(): MutableLiveData2<FamilyRoomInfo> = enterRoomFailLive

    fun getExitRoomLive(): MutableLiveData2<Triple<Boolean, BaseBean, Boolean>> = exitRoomLive

    fun getOnMicLive(): MutableLiveData2<Pair<BaseBean, Int>> = onMicLive

    fun getOffMicLive(): MutableLiveData2<Pair<BaseBean, Int>> = offMicLive

    fun getJoinTeamLive(): MutableLiveData2<FamilyJoinTeamV2> = joinTeamLive

    fun getSignOutLive(): MutableLiveData2<Pair<FamilySignOutBean, Boolean>> = signOutLive

    fun getInviteTeamLive(): MutableLiveData2<FamilyInviteTeamInfo> = inviteTeamLive

    fun getInviteTeamLive2(): MutableLiveData2<FamilyInviteTeamInfo> = inviteTeamLive2

    fun getAirDropListLive(): MutableLiveData2<AirDropList> = airDropListLive

    fun getBaseResultLive2(): MutableLiveData2<BaseBean> = baseResultLive2

    fun getOpenAirDropLive(): MutableLiveData2<OpenAirDrop> = openAirDropLive

    fun getAirDropDetailLive(): MutableLiveData2<AirDropDetail> = airDropDetailLive

    fun getMuteLive2(): MutableLiveData2<MuteBean> = muteLive2

    fun getMuteLive(): MutableLiveData2<MuteBean> = muteLive

    fun getRoomDetailsLive(): MutableLiveData2<RoomDetailsInfoV2> = roomDetailsLive

    fun getGoldenTigerLive(): MutableLiveData2<GoldenTigerInfo> = goldenTigerLive

    fun getLantaRenLive(): MutableLiveData2<FamilyLantaRenInfo> = lantaRenLive

    fun getUnreadCountLive(): MutableLiveData2<UnreadMsgNumBean> = unreadCountLive

    fun getRelationCateLive(): MutableLiveData2<RelationCateInfo> = relationCateLive

    fun getHasBanquetLive(): MutableLiveData2<Boolean> = hasBanquetLive

    fun getBoolLive(): MutableLiveData2<Boolean> = boolLive

    fun getPairStringLive(): MutableLiveData2<Pair<String?, String?>> = pairStringLive

    fun getFamilyPairLive(): MutableLiveData2<Pair<String?, String?>> = familyPairLive

    fun getActivityCenterEnterLive(): MutableLiveData2<ActivityCenterEnterInfo> = activityCenterLive

    fun getGameTypeLive(): MutableLiveData2<BaseBean> = gameTypeLive

    /**
     * Forwards a history request to the Tencent or NetEase fetcher once the join time is known.
     * Arguments are positional and the names differ from the fetchers' names: time lands in the
     * fetchers' seq slot, this method's seq in their orderType slot, and its orderType in their
     * from slot. checkGetTencentMsgList passes pageInfo as cursor, its orderType as seq and from
     * as orderType, so every original value returns to its original slot, with time taking the
     * place of seq.
     */
    private fun dispatchMsgRequest(
        sdkType: JQSDKType,
        viewModel: FamilyViewModel,
        familyId: String,
        cursor: JQIMMessage?,
        seq: Long?,
        pageType: JQMsgPageType,
        pageCount: Int,
        orderType: Int,
        time: Long?
    ) {
        // Any SDK type other than TENCENT takes the NetEase path.
        if (sdkType == JQSDKType.TENCENT) {
            viewModel.fetchTencentMsgList(sdkType, familyId, time, cursor, seq, pageType, pageCount, orderType)
        } else {
            com.blankj.utilcode.util.LogUtils.i("mingyu checkGetTencentMsgList")
            viewModel.fetchNetEaseMsgList(familyId, time, cursor, seq, pageType, pageCount, orderType)
        }
    }

    /**
     * Wraps the operation-member request in an ApiCall that emits exactly one value and then
     * completes. It does this whether the server reports success or failure, so the zip in
     * getMemberList always gets a second value to pair with.
     */
    private fun buildOperationMemberFlow(communityId: String, type: CommunityType?): ApiCall<OperationMemberEntity> {
        val request = RequestExtensions.postWithToken<OperationMemberEntity>(
            HttpRequests.newBuilder(ApiEndpoints.Community.operationMemberList())
                .addParam("community_id", communityId)
                .addParam("community_type", type?.value)
        )
        return ApiCall.create { emitter ->
            request.subscribe(object : ObjectObserver<OperationMemberEntity>() {
                override fun success(result: OperationMemberEntity) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }

                override fun failed(result: OperationMemberEntity) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            })
        }
    }

    /**
     * Chooses the member-list endpoint. For FAMILY communities while
     * AppConfigManager.isMemberListTest() is on, it sends a POST to the community list starting at
     * last_score 0 with 20 per page. Otherwise it sends a GET to the family list with only the id,
     * query and invite flag. A null type always takes the GET branch.
     */
    private fun createMemberQuery(type: CommunityType?, familyId: String, queryName: String, isInvite: Boolean): ApiCall<String> {
        val familyType = CommunityType.FAMILY
        return if (type == familyType && AppConfigManager.isMemberListTest()) {
            RequestExtensions.postWithToken(
                HttpRequests.newBuilder(ApiEndpoints.Community.memberList())
                    .addParam("community_id", familyId)
                    .addParam("last_score", 0L)
                    .addParam("pageSize", 20)
                    .addParam("community_type", familyType.value)
                    .addParam("query_name", queryName)
                    .addParam("is_invite", isInvite)
            )
        } else {
            RequestExtensions.getWithToken(
                HttpRequests.newBuilder(ApiEndpoints.familyMemberList())
                    .addParam("family_id", familyId)
                    .addParam("query_name", queryName)
                    .addParam("is_invite", isInvite)
            )
        }
    }

    /**
     * Loads one page of chat-room history from the NetEase SDK and posts it to tripleMsgLive. seq
     * acts as a time floor in seconds; through dispatchMsgRequest it is the join timestamp.
     * pageInfo is the anchor message from the previous page, or null for the first page.
     */
    private fun fetchNetEaseMsgList(
        roomId: String?,
        seq: Long?,
        pageInfo: JQIMMessage?,
        orderType: Long?,
        pageType: JQMsgPageType,
        pageCount: Int,
        from: Int
    ) {
        // The cursor is the anchor's message id, or an empty string for the first page. It is
        // stored as the triple's third value and drives the duplicate check in the callback.
        val cursor = pageInfo?.msgId ?: ""
        Log.d("msg_list", "checkGetTencentMsgList---  $roomId   $pageType  ----$cursor    ${pageInfo?.time}")
        // The anchor message's time is handed to the SDK as the starting point; it is 0 when there
        // is no anchor.
        val targetSeq: Long = pageInfo?.time ?: 0L

        // PAGE_RESET 与 PAGE_AIT 都按 PAGE_UP 拉取
        val adjustedPageType = if (pageType != JQMsgPageType.PAGE_RESET && pageType != JQMsgPageType.PAGE_AIT) {
            pageType
        } else {
            JQMsgPageType.PAGE_UP
        }

        // Messages at or before this time are dropped below. Example: seq 1500 gives 1,500,000, so
        // a message at 1,500,000 is discarded and one at 1,500,001 is kept. A null seq gives 0, so
        // only messages with a time above 0 remain.
        val targetTime = 1000L * (seq ?: 0L)  // 换算成毫秒

        // Records this pull for the report made at the end of the callback; firstPage is true
        // exactly when there is no anchor message.
        val requestEvent = RequestEvent().apply {
            imRoomId = roomId
            fromType = from
            sdkType = JQSDKType.NET_EASE
            firstPage = pageInfo == null
        }
        // The event returned here is closed with endRequest inside the callback before it is
        // reported.
        val event = requestEvent.startRequest()

        // Sends both the anchor time and seq to the SDK, along with the page type after the
        // mapping above; the callback ignores its fourth argument.
        JQManager.fetchChatRoomMessages(
            JQSDKType.NET_EASE,
            roomId.orEmpty(),
            targetSeq,
            seq,
            pageCount,
            adjustedPageType,
            orderType
        ) historyCallback@{ code, msg, messages, _ ->
            if (code == 0) {
                // 同一游标、同一房间的重复结果不再分发
                if (getTripleMsgLive().value != null) {
                    val value = getTripleMsgLive().value
                    // Example: a second PAGE_UP for cursor m1 in the same room, after m1's page
                    // was posted, returns here without posting anything. The same cursor in
                    // another room, or any PAGE_RESET, goes through. This early return also skips
                    // the report at the end.
                    if (value?.third == cursor && pageType != JQMsgPageType.PAGE_RESET && getCurrentRoomId() == roomId) {
                        return@historyCallback
                    }
                }

                // Only accepted pages update the room id, so a failed or repeated pull leaves the
                // previous room in place.
                setCurrentRoomId(roomId)
                if (messages != null) {
                    val list = messages.toMutableList()
                    // The list is reversed for every page type except PAGE_DOWN, including
                    // PAGE_RESET and PAGE_AIT, even though the SDK was asked for PAGE_UP in those
                    // cases. Observers receive the original pageType, not the adjusted one.
                    if (pageType != JQMsgPageType.PAGE_DOWN) {
                        list.reverse()
                    }

                    val filteredList = ArrayList<JQIMMessage>()
                    for (message in list) {
                        // 只保留 action、图片和文本消息，并按时间截断
                        val keep = (isActionMessage(message) ||
                            message.msgType == JQMsgType.MSG_IMAGE ||
                            message.msgType == JQMsgType.MSG_TEXT) &&
                            message.time > targetTime
                        // A message needs both an allowed type and a time strictly after
                        // targetTime; a text message at exactly targetTime is dropped.
                        if (keep) {
                            filteredList.add(message)
                        }
                    }

                    // The full-page flag compares the unfiltered SDK count with pageCount.
                    // Example: with pageCount 20, if the SDK returns 20 and 6 are filtered out,
                    // observers get 14 messages and true. A successful code with null messages
                    // posts nothing.
                    getTripleMsgLive().postValue(
                        Triple(
                            filteredList,
                            Pair(pageType, messages.size == pageCount),
                            cursor
                        )
                    )
                }
            }

            // 上报
            val reportEvent = event.endRequest()
            // Reached on both success and failure, but not after the duplicate early return.
            // resultSize is the raw SDK count, or null when no list came back.
            reportEvent.code = code
            reportEvent.msg = msg
            reportEvent.resultSize = messages?.size
            reportEvent.reportPullHistoryListInfo()
        }
    }

    /**
     * Runs on the IO dispatcher inside viewModelScope, so the work is cancelled when the view
     * model is cleared. The count is wrapped in a new UnreadMsgNumBean before posting.
     */
    private fun getLiveUnreadMsgCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = SessionManager.fetchUnreadCount()
            val bean = UnreadMsgNumBean()
            bean.unread_msg_cnt = result

            getUnreadCountLive().postValue(bean)
        }
    }

    /**
     * Tencent counterpart of fetchNetEaseMsgList. It uses the same duplicate check, room update,
     * reversal and full-page flag, but applies no time floor and shows a toast when the code is
     * non-zero.
     */
    private fun fetchTencentMsgList(
        sdkType: JQSDKType,
        roomId: String?,
        seq: Long?,
        pageInfo: JQIMMessage?,
        orderType: Long?,
        pageType: JQMsgPageType,
        pageCount: Int,
        from: Int
    ) {
        // Without an anchor message the cursor becomes orderType as text: for example, 42 becomes
        // "42". It is null when orderType is also null, and the duplicate check compares against
        // that value.
        val cursor = pageInfo?.msgId ?: orderType?.toString()

        // Only PAGE_AIT is mapped to PAGE_UP here; PAGE_RESET and PAGE_DOWN reach the SDK
        // unchanged, unlike the NetEase path, which also maps PAGE_RESET.
        val currentPageType = if (pageType == JQMsgPageType.PAGE_AIT) JQMsgPageType.PAGE_UP else pageType

        val requestEvent = RequestEvent().apply {
            imRoomId = roomId
            fromType = from
            this.sdkType = sdkType
            firstPage = pageInfo == null
        }
        val event = requestEvent.startRequest()

        // Only seq is passed as the position. The anchor message is used only for the cursor and
        // the firstPage flag.
        JQManager.fetchHistoryMessages(
            sdkType,
            roomId.orEmpty(),
            seq,
            pageCount,
            currentPageType,
            orderType
        ) historyCallback@{ code, msg, messages ->
            if (code == 0) {
                // 同一游标、同一房间的重复结果不再分发
                val value = getTripleMsgLive().value
                // The rule is the same as on the NetEase path: the same cursor in the same room,
                // with any page type except PAGE_RESET, ends the callback with nothing posted or
                // reported.
                if (value != null && value.third == cursor && pageType != JQMsgPageType.PAGE_RESET && getCurrentRoomId() == roomId) {
                    return@historyCallback
                }

                setCurrentRoomId(roomId)
                if (messages != null) {
                    val list = messages.toMutableList()
                    // PAGE_AIT pages are reversed too, because this test uses the original
                    // pageType rather than currentPageType.
                    if (pageType != JQMsgPageType.PAGE_DOWN) {
                        list.reverse()
                    }

                    val filteredList = ArrayList<JQIMMessage>()
                    for (message in list) {
                        // 只保留 action、图片和文本消息
                        val keep = isActionMessage(message) ||
                            message.msgType == JQMsgType.MSG_IMAGE ||
                            message.msgType == JQMsgType.MSG_TEXT
                        if (keep) {
                            filteredList.add(message)
                        }
                    }

                    getTripleMsgLive().postValue(
                        Triple(
                            filteredList,
                            Pair(pageType, messages.size == pageCount),
                            cursor
                        )
                    )
                }
            } else {
                // Only the Tencent path shows a toast on a non-zero code; the report below still
                // runs.
                ToastUtils.showShort("网络异常，请稍后重试~")
            }

            // 上报
            val reportEvent = event.endRequest()
            reportEvent.code = code
            reportEvent.msg = msg
            reportEvent.resultSize = messages?.size
            reportEvent.reportPullHistoryListInfo()
        }
    }

    /**
     * Sends the love-value switch to the server and ignores the response either way; before the
     * request it logs the user id and reports an event. Its only caller is onMic, after a
     * successful mic-on, always passing true.
     */
    private fun updateLoveValueOpen(isOpen: Boolean) {
        LogUtil.log("CpLoveValueFloatHelper updateOpen isOpen" + isOpen + " uid" + AccountUtil.getUserIdOrEmpty())

        Reporter.report("updateOpen onmic")

        RequestExtensions.getWithToken<BaseBean>(
            HttpRequests.newBuilder(ApiEndpoints.loveValueOpen())
                .addParam("is_open", isOpen)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
            }

            override fun failed(result: BaseBean) {
            }
        })
    }

    /**
     * Enters a family room under the EnterRoom dual-state entry keyed by the family id. A null id
     * returns without any request. clearEnterRoomState resets the same entry.
     */
    override fun enterRoom(id: String?, roomType: Int, scene: Int) {
        if (id == null) return

        val requestData = HttpRequests.newBuilder(ApiEndpoints.enterRoom())
            .addParam("family_id", id)
            .addParam("room_type", roomType)
            .addParam("enter_scene", scene)

        processDualState<FamilyRoomInfo>(requestData, getDualStateManager(), id, DualStateManager.Op.EnterRoom).observeOnMain()
            .subscribe(object : ObjectObserver<FamilyRoomInfo>() {
                // A failed entry goes to its own holder, so roomInfoLive only ever receives
                // successful entries from this method.
                override fun failed(result: FamilyRoomInfo) {
                    getEnterRoomFailLive().setValue(result)
                }

                override fun success(result: FamilyRoomInfo) {
                    val hasBanquet = result.has_banquet
                    // A missing has_banquet is posted as false, so observers never receive null
                    // from this call.
                    getHasBanquetLive().postValue(hasBanquet ?: false)
                    getRoomInfoLive().setValue(result)
                }
            })
    }

    /**
     * Entry point for history pulls. An upward or reset pull without a seq first fetches family
     * info for the join timestamp and then routes through dispatchMsgRequest. PAGE_DOWN, PAGE_AIT,
     * or any pull that already has a seq goes straight to the SDK-specific fetcher. If the family
     * info request fails or sceneId is blank, the deferred pull never runs, because the callback
     * fires only on success.
     */
    override fun checkGetTencentMsgList(
        imRoomId: String,
        sceneId: String,
        seq: Long?,
        pageInfo: JQIMMessage?,
        orderType: Long?,
        pageType: JQMsgPageType,
        pageCount: Int,
        sdkType: JQSDKType,
        from: Int
    ) {
        // Example: PAGE_UP with a null seq waits for family info. PAGE_UP with seq 900 fetches at
        // once, and on NetEase 900 becomes a floor of 900,000.
        if (pageType != JQMsgPageType.PAGE_DOWN && pageType != JQMsgPageType.PAGE_AIT && seq == null) {
            // 先取家族信息中的时间，再拉消息
            getSquareRoomInfo(sceneId, callback = { time ->
                dispatchMsgRequest(sdkType, this, imRoomId, pageInfo, orderType, pageType, pageCount, from, time)
            })
        } else if (sdkType == JQSDKType.TENCENT) {
            fetchTencentMsgList(sdkType, imRoomId, seq, pageInfo, orderType, pageType, pageCount, from)
        } else {
            com.blankj.utilcode.util.LogUtils.i("mingyu checkGetTencentMsgList")
            fetchNetEaseMsgList(imRoomId, seq, pageInfo, orderType, pageType, pageCount, from)
        }
    }

    /**
     * Loads game-type and room configuration. Family id, version and scene are added only when
     * non-null; device model and brand are always sent.
     */
    override fun getRoomConfig(familyId: String?, version: Int?, scene: String?) {
        val builder = HttpRequests.newBuilder(ApiEndpoints.gameTypeList())

        if (familyId != null) {
            builder.addParam("family_team_id", familyId)
        }
        if (version != null) {
            builder.addParam("version", version)
        }
        if (scene != null) {
            builder.addParam("scene", scene)
        }
        builder.addParam("phone_model", com.blankj.utilcode.util.DeviceUtils.getModel())
        builder.addParam("phone_brand", GlobalConfig.getInstance().brand)

        RequestExtensions.postWithToken<FamilyGameTypeList>(builder).subscribe(object : ObjectObserver<FamilyGameTypeList>() {
            override fun failed(result: FamilyGameTypeList) {
                // A failure only shows the server message and leaves every cache below unchanged.
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: FamilyGameTypeList) {
                // The banquet test flag (false when absent), FamilyGameTypeList and
                // FamilyGameTypeCache are all updated before the result is posted, so gameTypeLive
                // observers see the refreshed caches.
                AppConfigManager.setBanquetTest(result.isBanquetTest ?: false)
                FamilyGameTypeList.update(result)
                FamilyGameTypeCache.gameTypes = result.team_game_info
                getGameTypeLive().postValue(result)
            }
        })
    }

    override fun enterScene(familyId: String, roomType: Int) {
        val builder = HttpRequests.newBuilder(ApiEndpoints.visitRoom())
            .addParam("family_id", familyId)
            .addParam("room_type", roomType)

        // The key joins the id and the room type, so "f1" with type 2 gives "f1_2" and each room
        // type has its own Visit entry. The plain subscribe() discards the result.
        processDualState<BaseBean>(builder, getDualStateManager(), familyId + "_" + roomType, DualStateManager.Op.Visit).subscribe()
    }

    /**
     * Sends the RTC channel id unless the platform is "1" or "3" and the channel id is null or
     * empty; in that case only a failure report is made. Example: platform "1" with channel "c9"
     * is sent, platform "3" with "" is reported, and platform "2" with null is still sent,
     * carrying a null channel id.
     */
    override fun submitRoomReport(roomId: String, channelId: String?, currentRtcPlatform: String, businessType: String) {
        if ((currentRtcPlatform != "1" && currentRtcPlatform != "3") || !channelId.isNullOrEmpty()) {
            RequestExtensions.getWithToken<BaseBean>(
                HttpRequests.newBuilder(ApiEndpoints.setChannelId())
                    .addParam("room_id", roomId)
                    .addParam("channel_id", channelId)
                    .addParam("platform", currentRtcPlatform)
                    .addParam("business_type", businessType)
            ).subscribe()
            return
        }

        Reporter.report(
            "set_channel_id fail FamilyViewModel room_id:" + roomId + " channel_id:" + channelId + " platform:" +
                currentRtcPlatform + " business_type:" + businessType
        )
    }

    /**
     * Loads members for a community. For FAMILY, the member list and the operation members are
     * zipped, and the combined FamilyMemberInfo is posted once both have arrived. Other types post
     * the member result directly. In every branch failures are posted just like successes, so
     * observers must check the result themselves.
     */
    override fun getMemberList(sceneId: String, isInvite: Boolean, queryName: String, type: CommunityType?) {
        val request = createMemberQuery(type, sceneId, queryName, isInvite)

        if (type == CommunityType.FAMILY) {
            // Adapts the observer-based request to an ApiCall that emits one value on either
            // success or failure, matching buildOperationMemberFlow so the zip can pair the two.
            val memberFlow = ApiCall.create<FamilyMemberInfo> { emitter ->
                request.subscribe(object : ObjectObserver<FamilyMemberInfo>() {
                    override fun success(result: FamilyMemberInfo) {
                        emitter.onNext(result)
                        emitter.onComplete()
                    }

                    override fun failed(result: FamilyMemberInfo) {
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                })
            }

            // 成员列表与运营成员合并后一起下发
            val zipped = ApiCall.zip(memberFlow, buildOperationMemberFlow(sceneId, type)) { familyMemberInfo: FamilyMemberInfo, opreationMemberInfo: OperationMemberEntity ->
                familyMemberInfo.operationMemberList = opreationMemberInfo.memberInfoList
                // operationMemberList is overwritten with the operation result's list even when
                // that request reported failure.
                getMemberInfoLive().postValue(familyMemberInfo)
            }
            // Starts the zipped call; its outcome is delivered only through memberInfoLive.
            zipped.subscribeDefault()
        } else {
            request.subscribe(object : ObjectObserver<FamilyMemberInfo>() {
                override fun failed(result: FamilyMemberInfo) {
                    getMemberInfoLive().postValue(result)
                }

                override fun success(result: FamilyMemberInfo) {
                    getMemberInfoLive().postValue(result)
                }
            })
        }
    }

    /**
     * Sends the off-mic request under the OffMic dual-state entry for this scene id and posts
     * (result, mode) to offMicLive whether or not it succeeds.
     */
    override fun setMicState(sceneId: String, mode: Int) {
        val builder = HttpRequests.newBuilder(ApiEndpoints.offMic())
            .addParam("family_id", sceneId)

        processDualState<BaseBean>(builder, getDualStateManager(), sceneId, DualStateManager.Op.OffMic)
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    // The failure is posted before the toast check, so results with codes 22002
                    // and 22003 still reach observers.
                    getOffMicLive().postValue(Pair(result, mode))

                    // 22002、22003 不弹 toast
                    if (result.code != 22002 && result.code != 22003) {
                        ToastUtils.showShort(result.msg)
                    }
                }

                override fun success(result: BaseBean) {
                    getOffMicLive().postValue(Pair(result, mode))
                }
            })
    }

    /**
     * Counterpart of enterScene: it uses the same id_type key with ExitVisit and ignores the
     * result. exitVisitFromPop calls the same endpoint without the dual-state manager and with
     * scene "pop".
     */
    override fun leaveScene(familyId: String, roomType: Int) {
        val builder = HttpRequests.newBuilder(ApiEndpoints.exitVisit())
            .addParam("family_id", familyId)
            .addParam("room_type", roomType)

        processDualState<BaseBean>(builder, getDualStateManager(), familyId + "_" + roomType, DualStateManager.Op.ExitVisit).subscribe()
    }

    /**
     * Loads family info and posts it on both success and failure. Only on success does the
     * callback receive join_timestamp, which may itself be null. A blank id logs a warning and
     * returns without posting or calling back.
     */
    override fun getSquareRoomInfo(sceneId: String, noOnlineCount: Boolean, callback: ((Long?) -> Unit)?) {
        if (sceneId.isBlank()) {
            Reporter.log("family/info family_id is blank", warn = true)
            return
        }

        RequestExtensions.getWithToken<FamilyInfo>(
            HttpRequests.newBuilder(ApiEndpoints.familyInfo())
                .addParam("family_id", sceneId)
                .addParam("no_onlinecount", noOnlineCount)
        ).subscribe(object : ObjectObserver<FamilyInfo>() {
            override fun success(result: FamilyInfo) {
                getFamilyInfoLive().postValue(result)
                // Through checkGetTencentMsgList, this timestamp becomes the time floor of the
                // deferred history pull.
                callback?.invoke(result.join_timestamp)
            }

            override fun failed(result: FamilyInfo) {
                getFamilyInfoLive().postValue(result)
            }
        })
    }

    /**
     * Leaves a room under the ExitRoom entry keyed by the family id; a null id returns without a
     * request. Both outcomes post (isSquare, result, isRetry), and only failure shows a toast.
     */
    override fun exitSquareRoom(familyId: String?, isSquare: Boolean, isRetry: Boolean, isQuitQueue: Boolean) {
        if (familyId == null) return

        val requestBuilder = HttpRequests.newBuilder(ApiEndpoints.exitRoom())
            .addParam("family_id", familyId)

        processDualState<BaseBean>(requestBuilder, getDualStateManager(), familyId, DualStateManager.Op.ExitRoom)
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    getExitRoomLive().postValue(Triple(isSquare, result, isRetry))
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    LogUtil.logWithTag("loading 框", "退出家族成功")

                    // When the exit is part of quitting a queue, a successful result is rewritten
                    // to code -1 before posting, so observers see -1 instead of the server's code.
                    if (isQuitQueue) {
                        result.code = -1
                    }

                    getExitRoomLive().postValue(Triple(isSquare, result, isRetry))
                }
            })
    }

    /**
     * Sends only rec_id and elves_id. elvesId must be numeric or null, because toLong throws
     * NumberFormatException on other text before the request is built. Success is posted to
     * goldenTigerLive; failure only shows a toast.
     */
    override fun goldenTigerDetails(recId: String?, goldenType: GoldenType, elvesId: String?, proviceId: String?, round: Int?) {
        val url = ApiEndpoints.goldenTigerDetail()
        RequestExtensions.postWithToken<GoldenTigerInfo>(
            HttpRequests.newBuilder(url)
                .addParam("rec_id", recId)
                .addParam("elves_id", elvesId?.toLong())
        ).subscribe(object : ObjectObserver<GoldenTigerInfo>() {
            override fun success(result: GoldenTigerInfo) {
                getGoldenTigerLive().postValue(result)
            }

            override fun failed(result: GoldenTigerInfo) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

    /**
     * Opens an air drop with the subscription moved to the scheduler from SchedulerProvider.io().
     * Only success is posted; a failure shows the server message.
     */
    fun airdropHypnosis(airdropId: String?, familyId: String?, roomType: String?) {
        RequestExtensions.getWithToken<OpenAirDrop>(
            HttpRequests.newBuilder(ApiEndpoints.openAirDrop())
                .addParam("family_id", familyId)
                .addParam("airdrop_id", airdropId)
        ).subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<OpenAirDrop>() {
                override fun success(result: OpenAirDrop) {
                    getOpenAirDropLive().postValue(result)
                }

                override fun failed(result: OpenAirDrop) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * Sends the invite check for the target user. Success does nothing here, and failure only
     * shows a toast.
     */
    fun checkTargetUser(targetUserId: String?) {
        RequestExtensions.getWithToken<BaseBean>(
            HttpRequests.newBuilder(ApiEndpoints.userInvite())
                .addParam("target_user_id", targetUserId)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
            }

            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

    /**
     * Invites a user to a team. kinType is not sent to the server; it reaches only
     * FamilyInviteTeamObserver, together with the target, the kin flag, this view model and the
     * send time.
     */
    fun inviteToTeam(
        familyId: String,
        targetUserId: String,
        teamRoomId: String?,
        isKin: Boolean = false,
        kinType: String = "",
        isWebVoiceChannel: Boolean = false
    ) {
        // Taken before the request is built, so it marks when the invite was sent rather than when
        // the reply arrived.
        val currentTimeMillis = System.currentTimeMillis()
        RequestExtensions.getWithToken<FamilyInviteTeamInfo>(
            HttpRequests.newBuilder(ApiEndpoints.teamInvite())
                .addParam("family_id", familyId)
                .addParam("target_user_id", targetUserId)
                .addParam("team_room_id", teamRoomId)
                .addParam("is_kin", isKin)
                .addParam("is_web_voice_channel", isWebVoiceChannel)
        ).subscribe(FamilyInviteTeamObserver(targetUserId, isKin, kinType, this, currentTimeMillis))
    }

    /**
     * Stops the battery monitor for the same page name that startBatteryMonitor uses, tagged with
     * the current RTC SDK type.
     */
    fun stopBatteryMonitor() {
        val ext = BatteryBean.BatteryExt(finishPage = "McVoiceChannelActivity")
        ext.rtcPlatform = AvKitManager.getCurrentSdkType().value
        matrixKit?.batteryFinish(ext)
    }

    /**
     * Loads the activity-center entry on the IO scheduler; failures are silent, so the holder
     * keeps its previous value.
     */
    fun loadActivityCenterEntry() {
        RequestExtensions.postWithToken<ActivityCenterEnterInfo>(HttpRequests.newBuilder(ApiEndpoints.activityCenterEntry()))
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<ActivityCenterEnterInfo>() {
                override fun failed(result: ActivityCenterEnterInfo) {
                }

                override fun success(result: ActivityCenterEnterInfo) {
                    getActivityCenterEnterLive().postValue(result)
                }
            })
    }

    /**
     * Failures are ignored, so airDropListLive keeps its last value.
     */
    fun loadAirDropList() {
        RequestExtensions.postWithToken<AirDropList>(HttpRequests.newBuilder(ApiEndpoints.airDropList()))
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<AirDropList>() {
                override fun failed(result: AirDropList) {
                }

                override fun success(result: AirDropList) {
                    getAirDropListLive().postValue(result)
                }
            })
    }

    /**
     * Only a successful detail is posted; failures are ignored.
     */
    fun loadAirDropDetail(airdropId: String) {
        RequestExtensions.postWithToken<AirDropDetail>(
            HttpRequests.newBuilder(ApiEndpoints.airDropDetail())
                .addParam("airdrop_id", airdropId)
        ).subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<AirDropDetail>() {
                override fun failed(result: AirDropDetail) {
                }

                override fun success(result: AirDropDetail) {
                    getAirDropDetailLive().postValue(result)
                }
            })
    }

    /**
     * Hands a successful result to the callback instead of a live data holder; on failure the
     * callback is not invoked and only a toast is shown.
     */
    fun createDinner(familyTeamId: String?, callback: (DinnerCreateInfo) -> Unit) {
        RequestExtensions.getWithToken<DinnerCreateInfo>(
            HttpRequests.newBuilder(ApiEndpoints.createDinner())
                .addParam("family_team_id", familyTeamId)
        ).subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<DinnerCreateInfo>() {
                override fun success(result: DinnerCreateInfo) {
                    callback(result)
                }

                override fun failed(result: DinnerCreateInfo) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * Loads @-mention messages for one room type; failures are ignored.
     */
    fun loadAitMsg(familyId: String, roomType: Int) {
        RequestExtensions.getWithToken<FamilyAitMsg>(
            HttpRequests.newBuilder(ApiEndpoints.aitMessage())
                .addParam("family_id", familyId)
                .addParam("room_type", roomType)
        ).subscribe(object : ObjectObserver<FamilyAitMsg>() {
            override fun failed(result: FamilyAitMsg) {
            }

            override fun success(result: FamilyAitMsg) {
                getAitMsgLive().postValue(result)
            }
        })
    }

    /**
     * Only success is posted, paired with isManual, which defaults to false.
     */
    fun signOutTeam(familyTeamId: String?, isManual: Boolean = false) {
        RequestExtensions.getWithToken<FamilySignOutBean>(
            HttpRequests.newBuilder(ApiEndpoints.teamSignOut())
                .addParam("family_team_id", familyTeamId)
        ).subscribe(object : ObjectObserver<FamilySignOutBean>() {
            override fun failed(result: FamilySignOutBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: FamilySignOutBean) {
                getSignOutLive().postValue(Pair(result, isManual))
            }
        })
    }

    /**
     * Success is posted to lantaRenLive; failure only shows a toast.
     */
    fun loadLantaRenInfo() {
        RequestExtensions.postWithToken<FamilyLantaRenInfo>(HttpRequests.newBuilder(ApiEndpoints.lantaRenInfo()))
            .subscribe(object : ObjectObserver<FamilyLantaRenInfo>() {
                override fun failed(result: FamilyLantaRenInfo) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: FamilyLantaRenInfo) {
                    getLantaRenLive().postValue(result)
                }
            })
    }

    /**
     * Always sends the current user as the target with is_family_invite set to true. Failed and
     * successful results both go to relationCateLive.
     */
    fun loadRelationCate(familyId: String) {
        RequestExtensions.postWithToken<RelationCateInfo>(
            HttpRequests.newBuilder(ApiEndpoints.relationCategory())
                .addParam("target_user_id", AccountUtil.getUserIdOrEmpty())
                .addParam("is_family_invite", true)
                .addParam("position_family_id", familyId)
        ).subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<RelationCateInfo>() {
                override fun failed(result: RelationCateInfo) {
                    getRelationCateLive().postValue(result)
                }

                override fun success(result: RelationCateInfo) {
                    getRelationCateLive().postValue(result)
                }
            })
    }

    /**
     * Ends a visit opened from a pop-up without going through processDualState, so the Visit and
     * ExitVisit entries used by enterScene and leaveScene are left as they are.
     */
    fun exitVisitFromPop(familyId: String, roomType: Int) {
        RequestExtensions.getWithToken<BaseBean>(
            HttpRequests.newBuilder(ApiEndpoints.exitVisit())
                .addParam("family_id", familyId)
                .addParam("room_type", roomType)
                .addParam("scene", "pop")
        ).subscribe()
    }

    /**
     * Failures are ignored, so the previous online count stays in the holder.
     */
    fun loadOnlineCount(family_id: String) {
        RequestExtensions.postWithToken<FamilyOnlineCount>(
            HttpRequests.newBuilder(ApiEndpoints.onlineCount())
                .addParam("family_id", family_id)
        ).subscribe(object : ObjectObserver<FamilyOnlineCount>() {
            override fun failed(result: FamilyOnlineCount) {
            }

            override fun success(result: FamilyOnlineCount) {
                getOnlineCountLive().postValue(result)
            }
        })
    }

    /**
     * Public entry point for the private coroutine-based unread fetch.
     */
    fun loadLiveUnreadMsgCount() {
        getLiveUnreadMsgCount()
    }

    /**
     * Success is ignored; failure shows a toast.
     */
    fun roomUserOperation(roomId: String?, targetUserId: String?) {
        RequestExtensions.getWithToken<BaseBean>(
            HttpRequests.newBuilder(ApiEndpoints.roomUserOperation())
                .addParam("target_user_id", targetUserId)
                .addParam("room_id", roomId)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
            }

            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

    /**
     * Accepts a join-team request. Unlike replyJoinTeam, the result goes to the callback instead
     * of joinTeamLive, and a failure only shows a toast.
     */
    fun agreeJoinTeam(recordId: String?, source: String?, callback: (FamilyJoinTeamV2) -> Unit) {
        val builder = HttpRequests.newBuilder(ApiEndpoints.joinTeamReply())
            .addParam("record_id", recordId)
            .addParam("source", source)
        // The single true flag is sent as both is_agree and is_kin.
        val agree = true
        RequestExtensions.getWithToken<FamilyJoinTeamV2>(
            builder.addParam("is_agree", agree).addParam("is_kin", agree)
        ).subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<FamilyJoinTeamV2>() {
                override fun success(result: FamilyJoinTeamV2) {
                    callback(result)
                }

                override fun failed(result: FamilyJoinTeamV2) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * Puts the user on the mic under the OnMic entry for the scene id. Both outcomes are posted
     * together with the mode; a failure also shows a toast.
     */
    fun onMic(sceneId: String, mode: Int) {
        val builder = HttpRequests.newBuilder(ApiEndpoints.onMic())
            .addParam("family_id", sceneId)

        processDualState<BaseBean>(builder, getDualStateManager(), sceneId, DualStateManager.Op.OnMic)
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    getOnMicLive().postValue(Pair(result, mode))
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    getOnMicLive().postValue(Pair(result, mode))
                    // Only a successful mic-on switches love value on; the off-mic path never
                    // calls this.
                    updateLoveValueOpen(true)
                }
            })
    }

    /**
     * Replies to a join-team request with the given choice. Success shows nothing and failure
     * shows a toast.
     */
    fun replyJoinTeam(recordId: String?, isAgree: Boolean?, source: String?) {
        RequestExtensions.getWithToken<FamilyJoinTeamV2>(
            HttpRequests.newBuilder(ApiEndpoints.joinTeamReply())
                .addParam("record_id", recordId)
                .addParam("source", source)
                .addParam("is_agree", isAgree)
        ).subscribe(object : ObjectObserver<FamilyJoinTeamV2>() {
            override fun success(result: FamilyJoinTeamV2) {
                // Only an agreeing reply is posted; a successful refusal or a null isAgree posts
                // nothing.
                if (isAgree == true) {
                    getJoinTeamLive().postValue(result)
                }
            }

            override fun failed(result: FamilyJoinTeamV2) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

    /**
     * Kicks a member with no feedback on success. kickMemberAndNotify calls the same endpoint and
     * also posts on success.
     */
    fun kickMember(familyId: String?, targetUserId: String?) {
        RequestExtensions.getWithToken<BaseBean>(
            HttpRequests.newBuilder(ApiEndpoints.kickMember())
                .addParam("family_id", familyId)
                .addParam("target_user_id", targetUserId)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
            }

            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

    fun kickMemberAndNotify(familyId: String?, targetUserId: String?, extra: String?) {
        RequestExtensions.getWithToken<BaseBean>(
            HttpRequests.newBuilder(ApiEndpoints.kickMember())
                .addParam("family_id", familyId)
                .addParam("target_user_id", targetUserId)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BaseBean) {
                // extra is passed through untouched so the observer can pair it with the removed
                // user.
                getPairStringLive().postValue(Pair(extra, targetUserId))
            }
        })
    }

    /**
     * Loads the next member page after lastScore, 20 at a time. It always uses the community
     * endpoint, whatever the test flag that createMemberQuery checks.
     */
    fun loadMoreMembers(sceneId: String, lastScore: Long) {
        RequestExtensions.postWithToken<FamilyMemberInfo>(
            HttpRequests.newBuilder(ApiEndpoints.Community.memberList())
                .addParam("community_id", sceneId)
                .addParam("last_score", lastScore)
                .addParam("pageSize", 20)
                .addParam("community_type", CommunityType.FAMILY.value)
        ).subscribe(object : ObjectObserver<FamilyMemberInfo>() {
            override fun failed(result: FamilyMemberInfo) {
                getMemberInfoLive().postValue(result)
            }

            override fun success(result: FamilyMemberInfo) {
                // Only successful pages carry loadMore; a failed page is posted unmarked.
                result.loadMore = true
                getMemberInfoLive().postValue(result)
            }
        })
    }

    /**
     * On success, posts (targetUserId, groupId) to familyPairLive, the reverse of the parameter
     * order.
     */
    fun groupMemberOperation(groupId: String?, targetUserId: String?) {
        RequestExtensions.getWithToken<BaseBean>(
            HttpRequests.newBuilder(ApiEndpoints.groupMemberOperation())
                .addParam("group_id", groupId)
                .addParam("target_user_id", targetUserId)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BaseBean) {
                getFamilyPairLive().postValue(Pair(targetUserId, groupId))
            }
        })
    }

    /**
     * Mutes a user's chat for the given number of seconds. Both outcomes go to muteLive2: success
     * shows the server hint as a long toast, and failure shows msg as a short toast.
     */
    fun muteChat(familyId: String?, target_user_id: String, seconds: Long) {
        RequestExtensions.getWithToken<MuteBean>(
            HttpRequests.newBuilder(ApiEndpoints.muteChat())
                .addParam("family_id", familyId)
                .addParam("seconds", seconds)
                .addParam("target_user_id", target_user_id)
        ).subscribe(object : ObjectObserver<MuteBean>() {
            override fun failed(result: MuteBean) {
                ToastUtils.showShort(result.msg)
                getMuteLive2().postValue(result)
            }

            override fun success(result: MuteBean) {
                ToastUtils.showLong(result.hint)
                getMuteLive2().postValue(result)
            }
        })
    }

    /**
     * Voice counterpart of muteChat, with the same toasts, posting to muteLive instead of
     * muteLive2.
     */
    fun muteVoice(familyId: String?, targetUserId: String, seconds: Long) {
        RequestExtensions.getWithToken<MuteBean>(
            HttpRequests.newBuilder(ApiEndpoints.muteVoice())
                .addParam("family_id", familyId)
                .addParam("seconds", seconds)
                .addParam("target_user_id", targetUserId)
        ).subscribe(object : ObjectObserver<MuteBean>() {
            override fun failed(result: MuteBean) {
                ToastUtils.showShort(result.msg)
                getMuteLive().postValue(result)
            }

            override fun success(result: MuteBean) {
                ToastUtils.showLong(result.hint)
                getMuteLive().postValue(result)
            }
        })
    }

    /**
     * Creates MatrixKit on the first call and reuses it afterwards, so repeated starts share one
     * instance.
     */
    fun startBatteryMonitor() {
        if (matrixKit == null) {
            matrixKit = MatrixKit()
        }
        matrixKit?.batteryStart("McVoiceChannelActivity")
    }

    /**
     * Returns a paged member-search flow. cachedIn(viewModelScope) shares loaded pages between
     * collectors and keeps them until the view model is cleared. Every call builds a new flow with
     * its own cache.
     */
    fun searchMembers(
        familyId: String?,
        sceneType: SearchMemberScene,
        dataProcessor: MemberProcessor,
        queryName: String,
        isInvite: Boolean
    ): Flow<PagingData<BaseBean>> {
        return MemberSearchPager.createMemberFlow(familyId, sceneType, dataProcessor, queryName, isInvite).cachedIn(viewModelScope)
    }

    /**
     * Resets the EnterRoom dual-state entry for this family id, the same key that enterRoom uses;
     * null does nothing.
     */
    fun clearEnterRoomState(familyId: String?) {
        if (familyId == null) return
        getDualStateManager().resetStatus(familyId, DualStateManager.Op.EnterRoom)
    }

    /**
     * Both outcomes go to baseResultLive2, so observers must read the result code to tell them
     * apart.
     */
    fun sendAirDrop(airdropType: String?, familyId: String?) {
        RequestExtensions.getWithToken<BaseBean>(
            HttpRequests.newBuilder(ApiEndpoints.sendAirDrop())
                .addParam("family_id", familyId)
                .addParam("airdrop_type", airdropType)
        ).subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    getBaseResultLive2().postValue(result)
                }

                override fun success(result: BaseBean) {
                    getBaseResultLive2().postValue(result)
                }
            })
    }

    /**
     * Both outcomes go to redPacketLive. Success shows a fixed confirmation toast; failure shows
     * the server message.
     */
    fun sendRedPacket(sceneId: String, totalCoin: Int, receiveUserCount: Int, desc: String) {
        RequestExtensions.getWithToken<BaseBean>(
            HttpRequests.newBuilder(ApiEndpoints.sendRedPacket())
                .addParam("family_id", sceneId)
                .addParam("total_coin", totalCoin)
                .addParam("rcv_user_count", receiveUserCount)
                .addParam("desc", desc)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                getRedPacketLive().postValue(result)
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BaseBean) {
                getRedPacketLive().postValue(result)
                ToastUtils.showShort("发送红包成功")
            }
        })
    }

    /**
     * Reports a message as read and discards the response.
     */
    fun reportMsgRead(sceneId: String, msgId: String?) {
        RequestExtensions.getWithToken<BaseBean>(
            HttpRequests.newBuilder(ApiEndpoints.reportMsgRead())
                .addParam("family_id", sceneId)
                .addParam("msg_id", msgId)
        ).subscribe()
    }

    /**
     * Starts a visit from a pop-up with scene "pop", outside the dual-state manager, mirroring
     * exitVisitFromPop.
     */
    fun visitFromPop(familyId: String, roomType: Int) {
        RequestExtensions.getWithToken<BaseBean>(
            HttpRequests.newBuilder(ApiEndpoints.visitRoom())
                .addParam("family_id", familyId)
                .addParam("room_type", roomType)
                .addParam("scene", "pop")
        ).subscribe()
    }

    /**
     * Sets a member's position and discards the response.
     */
    fun setMemberPosition(familyId: String?, targetUserId: String?, position: Int) {
        RequestExtensions.getWithToken<BaseBean>(
            HttpRequests.newBuilder(ApiEndpoints.memberPosition())
                .addParam("family_id", familyId)
                .addParam("target_user_id", targetUserId)
                .addParam("position", position)
        ).subscribe()
    }

    /**
     * Success shows nothing; failure shows the server message.
     */
    fun setViceLeader(familyId: String?, targetUserId: String) {
        RequestExtensions.getWithToken<BaseBean>(
            HttpRequests.newBuilder(ApiEndpoints.setViceLeader())
                .addParam("family_id", familyId)
                .addParam("target_user_id", targetUserId)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
            }

            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

    /**
     * Builds the recall parameters by IM platform. Tencent gets group_id, msg_seq and msg_timetag.
     * NetEase gets groupId as room_id, plus msg_id, msg_timetag and the current user as
     * from_account. Any other platform value sends only im_platform. On success, the recalled
     * msgId is posted to stringLive.
     */
    fun recallMessage(msgId: String?, imPlatform: Int, groupId: String?, msgSeq: Long?, msgTimetag: Long?) {
        val builder = HttpRequests.newBuilder(ApiEndpoints.recallMessage())
            .addParam("im_platform", imPlatform)
        if (imPlatform == JQSDKType.TENCENT.value) {
            builder.addParam("group_id", groupId)
            builder.addParam("msg_seq", msgSeq)
            builder.addParam("msg_timetag", msgTimetag)
        } else if (imPlatform == JQSDKType.NET_EASE.value) {
            builder.addParam("room_id", groupId)
            builder.addParam("msg_id", msgId)
            builder.addParam("msg_timetag", msgTimetag)
            builder.addParam("from_account", AccountUtil.getUserIdOrEmpty())
        }
        RequestExtensions.getWithToken<BaseBean>(builder)
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    ToastUtils.showShort("消息撤回成功")
                    getStringLive().postValue(msgId)
                }
            })
    }

    /**
     * Leaves a community by sending communityId as family_id; communityType is not part of the
     * request. Both outcomes go to baseBeanLive.
     */
    fun leaveCommunity(communityId: String, communityType: CommunityType) {
        RequestExtensions.getWithToken<BaseBean>(
            HttpRequests.newBuilder(ApiEndpoints.leaveCommunity())
                .addParam("family_id", communityId)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                getBaseBeanLive().postValue(result)
            }

            override fun success(result: BaseBean) {
                getBaseBeanLive().postValue(result)
            }
        })
    }

    /**
     * Marks the family as entered and discards the response.
     */
    fun markFamilyEntered(familyId: String?) {
        RequestExtensions.getWithToken<BaseBean>(
            HttpRequests.newBuilder(ApiEndpoints.markFamilyEntered())
                .addParam("family_id", familyId)
        ).subscribe()
    }

    /**
     * Loads a shared room's details; only success is posted, and failure shows a toast.
     */
    fun loadShareRoomDetail(shareRecordId: String?) {
        RequestExtensions.getWithToken<RoomDetailsInfoV2>(
            HttpRequests.newBuilder(ApiEndpoints.shareRoomDetail())
                .addParam("share_record_id", shareRecordId)
        ).subscribe(object : ObjectObserver<RoomDetailsInfoV2>() {
            override fun failed(result: RoomDetailsInfoV2) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: RoomDetailsInfoV2) {
                getRoomDetailsLive().postValue(result)
            }
        })
    }

    /**
     * A null or empty id returns without a request; the response is discarded in every case.
     */
    fun loadUserStatus(userId: String?) {
        if (userId.isNullOrEmpty()) {
            return
        }
        RequestExtensions.postWithToken<BaseBean>(
            HttpRequests.newBuilder(ApiEndpoints.userStatus())
                .addParam("user_id", userId)
        ).subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                }

                override fun failed(result: BaseBean) {
                }
            })
    }

    /**
     * Mirror of setViceLeader against the cancel endpoint: silent on success, a toast on failure.
     */
    fun cancelViceLeader(familyId: String?, targetUserId: String) {
        RequestExtensions.getWithToken<BaseBean>(
            HttpRequests.newBuilder(ApiEndpoints.cancelViceLeader())
                .addParam("family_id", familyId)
                .addParam("target_user_id", targetUserId)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
            }

            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }
        })
    }
}
