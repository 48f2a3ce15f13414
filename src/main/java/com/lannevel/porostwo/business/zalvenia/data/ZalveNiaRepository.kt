/*
 * Wraps the room, mic, watcher, broadcast, battle-signup and activity endpoints as suspend
 * functions. Each one builds a request from an ApiEndpoints URL plus query parameters, adds the
 * token through RequestExtensions, and hands it to a helper that yields a RequestResult. Two
 * styles are used. Calls through requestZalveNia pass a map lambda that runs a named parser on the
 * response body. The leave, battle and activity calls instead go through their own request helpers
 * inside withTimeoutOrNull and fall back to a failure built locally. Optional arguments are
 * dropped from the query when null, and for some strings also when empty or blank, except
 * battle_id, cursor and request_id in two calls, which go out as empty strings.
 */
package com.lannevel.porostwo.business.zalvenia.data

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.bean.NormalGamePelvoTroEntrance
import com.lannevel.porostwo.business.zalvenia.contribution.bean.NormalGameActivityIntroAckResult
import com.lannevel.porostwo.business.zalvenia.contribution.bean.NormalGameActivityRoomPanel
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaBroadcastPrepareResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaBroadcastResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaEnterResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaPelvoTroResultDialog
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaInfo
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaListResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaMicResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaSetChannelResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaWatcherResponse
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Every request carries the token through RequestExtensions; only getRoomList posts, the rest use
 * GET. Calls wrapped in withTimeoutOrNull give up after 30000 ms (30 s) and return a failed result
 * with code -1 instead of throwing. Calls made directly through requestZalveNia get no time
 * limit in this class.
 */
class ZalveNiaRepository {

    /** 普通游戏房开播准备 */
    suspend fun broadcastPrepare(): RequestResult<ZalveNiaBroadcastPrepareResponse> =
        requestZalveNia(
            request = RequestExtensions.getWithToken(
                ApiClient.factory.create(ApiEndpoints.broadcastPrepareUrl())
            ),
            map = { responseBody -> broadcastPrepareParser.parse(responseBody) },
        )

    /**
     * 开播
     *
     * @param roomName 为 null 时不传
     */
    suspend fun openBroadcast(type: Int, roomName: String?): RequestResult<ZalveNiaBroadcastResponse> =
        requestZalveNia(
            request = RequestExtensions.getWithToken(
                ApiClient.factory.create(ApiEndpoints.openBroadcastUrl())
                    .addParam("room_type", type)
                    .apply { if (roomName != null) addParam("room_name", roomName) }
            ),
            map = { responseBody -> openBroadcastParser.parse(responseBody) },
        )

    /** 获取房间信息 */
    suspend fun getRoomInfo(roomId: String): RequestResult<ZalveNiaInfo> =
        requestZalveNia(
            request = RequestExtensions.getWithToken(
                ApiClient.factory.create(ApiEndpoints.roomInfoUrl())
                    .addParam("room_id", roomId)
            ),
            map = { responseBody -> getRoomInfoParser.parse(responseBody) },
        )

    /** 设置房间渠道 ID */
    suspend fun setChannelId(roomId: String, channelId: String): RequestResult<ZalveNiaSetChannelResponse> =
        requestZalveNia(
            request = RequestExtensions.getWithToken(
                ApiClient.factory.create(ApiEndpoints.setChannelIdUrl())
                    .addParam("room_id", roomId)
                    .addParam("channel_id", channelId)
            ),
            map = { responseBody -> setChannelIdParser.parse(responseBody) },
        )

    /** 上麦 @param position 为 null 时不传 */
    suspend fun onMic(roomId: String, position: Int?): RequestResult<ZalveNiaMicResponse> =
        requestZalveNia(
            request = RequestExtensions.getWithToken(
                ApiClient.factory.create(ApiEndpoints.onMicUrl())
                    .addParam("room_id", roomId)
                    .apply { if (position != null) addParam("position", position) }
            ),
            map = { responseBody -> onMicParser.parse(responseBody) },
        )

    /** 下麦 @param targetUserId 为空/null 时不传 */
    suspend fun offMic(roomId: String, targetUserId: String? = null): RequestResult<ZalveNiaMicResponse> =
        requestZalveNia(
            request = RequestExtensions.getWithToken(
                ApiClient.factory.create(ApiEndpoints.offMicUrl())
                    .addParam("room_id", roomId)
                    .apply { if (!targetUserId.isNullOrEmpty()) addParam("target_user_id", targetUserId) }
            ),
            map = { responseBody -> offMicParser.parse(responseBody) },
        )

    /** 获取观战席列表（分页） */
    suspend fun getWatcherList(
        roomId: String,
        page: Int,
        pageSize: Int,
    ): RequestResult<ZalveNiaWatcherResponse> =
        requestZalveNia(
            request = RequestExtensions.getWithToken(
                ApiClient.factory.create(ApiEndpoints.watcherListUrl())
                    .addParam("room_id", roomId)
                    .addParam("page", page)
                    .addParam("page_size", pageSize)
            ),
            map = { responseBody -> getWatcherListParser.parse(responseBody) },
        )

    /** 观战贡献榜（游标分页） */
    suspend fun getWatcherContributionList(
        roomId: String,
        battleId: String?,
        cursor: String?,
        pageSize: Int
    ): RequestResult<ZalveNiaWatcherResponse> =
        requestZalveNia(
            request = RequestExtensions.getWithToken(
                ApiClient.factory.create(ApiEndpoints.watcherContributionListUrl())
                    .addParam("room_id", roomId)
                    .addParam("battle_id", battleId ?: "")
                    .addParam("cursor", cursor ?: "")
                    .addParam("page_size", pageSize)
            ),
            map = { responseBody -> getWatcherContributionListParser.parse(responseBody) },
        )

    /** 获取房间列表 */
    suspend fun getRoomList(
        page: Int,
        pageSize: Int,
        roomType: Int?,
    ): RequestResult<ZalveNiaListResponse> =
        requestZalveNia(
            request = RequestExtensions.postWithToken(
                ApiClient.factory.create(ApiEndpoints.roomListUrl())
                    .addParam("page", page)
                    .addParam("page_size", pageSize)
                    .apply { if (roomType != null) addParam("room_type", roomType) }
            ),
            map = { responseBody -> getRoomListParser.parse(responseBody) },
        )

    /**
     * 关闭直播
     *
     * @param roomId 为空时不传
     */
    suspend fun closeBroadcast(roomId: String?, force: Boolean): RequestResult<ZalveNiaBroadcastResponse> =
        requestZalveNia(
            request = RequestExtensions.getWithToken(
                ApiClient.factory.create(ApiEndpoints.closeBroadcastUrl())
                    .apply { if (!roomId.isNullOrBlank()) addParam("room_id", roomId) }
                    .addParam("force", force)
            ),
            map = { responseBody -> closeBroadcastParser.parse(responseBody) },
        )

    /** 更改房间名称 */
    suspend fun updateRoomName(roomId: String, roomName: String): RequestResult<ZalveNiaBroadcastResponse> =
        requestZalveNia(
            request = RequestExtensions.getWithToken(
                ApiClient.factory.create(ApiEndpoints.updateRoomNameUrl())
                    .addParam("room_id", roomId)
                    .addParam("room_name", roomName)
            ),
            map = { responseBody -> updateRoomNameParser.parse(responseBody) },
        )

    /** 进房 */
    suspend fun enterRoom(roomId: String): RequestResult<ZalveNiaEnterResponse> =
        requestZalveNia(
            request = RequestExtensions.getWithToken(
                ApiClient.factory.create(ApiEndpoints.enterRoomUrl())
                    .addParam("room_id", roomId)
            ),
            map = { responseBody -> enterRoomParser.parse(responseBody) },
        )

    /** 离开房间；超时返回 code 为 -1 的失败结果 */
    suspend fun leaveRoom(roomId: String): RequestResult<BaseBean> =
        withTimeoutOrNull(30000L) {
            // When the block finishes within 30000 ms, the result of leaveRoomRequest is returned
            // as is. withTimeoutOrNull gives null in two cases: when the limit expires, which
            // cancels the block, or when the block itself yields null. Either case falls through
            // to the fallback below. Exceptions thrown by the helper are not turned into the -1
            // result here; only the timeout is.
            leaveRoomRequest(
                request = RequestExtensions.getWithToken(
                    ApiClient.factory.create(ApiEndpoints.leaveRoomUrl())
                        .addParam("room_id", roomId)
                )
            )
        } ?: RequestResult(false, GsonUtils.fromJson("{}", BaseBean::class.java).apply {
            // Parsing an empty JSON object gives a new BaseBean with nothing filled from any
            // response body, so code is set afterwards. Callers then see false as the success flag
            // of RequestResult and -1 as code.
            code = -1
            // Every fallback in this class sets the same fixed timeout text, so msg alone does not
            // tell which call timed out.
            msg = "请求超时"
        })

    /** 召唤 Battle */
    suspend fun summonPelvoTroMatch(roomId: String): RequestResult<BaseBean> =
        withTimeoutOrNull(30000L) {
            // Only room_id is sent. Unlike the start, leave and decline battle calls, no battle id
            // is passed.
            summonPelvoTroMatchRequest(
                request = RequestExtensions.getWithToken(
                    ApiClient.factory.create(ApiEndpoints.summonPelvoTroMatchUrl())
                        .addParam("room_id", roomId)
                )
            )
        } ?: RequestResult(false, GsonUtils.fromJson("{}", BaseBean::class.java).apply {
            // Each timeout builds a fresh BaseBean, so a caller that changes the returned object
            // does not affect any other result.
            code = -1
            msg = "请求超时"
        })

    /** Battle 报名 */
    suspend fun signupPelvoTro(
        roomId: String,
        familyId: String,
        applicantUserId: String,
        side: String,
    ): RequestResult<BaseBean> =
        withTimeoutOrNull(30000L) {
            // All four values are required non-null strings and are sent as given, even when
            // empty. side is passed through with no check against a fixed set of values here.
            signupPelvoTroRequest(
                request = RequestExtensions.getWithToken(
                    ApiClient.factory.create(ApiEndpoints.signupPelvoTroUrl())
                        .addParam("room_id", roomId)
                        .addParam("family_id", familyId)
                        .addParam("applicant_user_id", applicantUserId)
                        .addParam("side", side)
                )
            )
        } ?: RequestResult(false, GsonUtils.fromJson("{}", BaseBean::class.java).apply {
            code = -1
            msg = "请求超时"
        })

    /**
     * Goes through requestPelvoTroAction, so it shares the 30 s limit and the -1 fallback. A blank
     * battleId is left out of the query.
     */
    suspend fun leavePelvoTroMatch(roomId: String, battleId: String): RequestResult<BaseBean> =
        requestPelvoTroAction(ApiEndpoints.leavePelvoTroMatchUrl(), roomId, battleId)

    /** 获取 Battle 入口信息 */
    suspend fun getPelvoTroMatchEntrance(): RequestResult<NormalGamePelvoTroEntrance> =
        withTimeoutOrNull(30000L) {
            // No query parameters are added. Apart from the token, the request is just the
            // entrance URL.
            pelvoTroMatchEntranceRequest(
                request = RequestExtensions.getWithToken(
                    ApiClient.factory.create(ApiEndpoints.pelvoTroMatchEntranceUrl())
                )
            )
        } ?: RequestResult(false, GsonUtils.fromJson("{}", NormalGamePelvoTroEntrance::class.java).apply {
            // The fallback is built as NormalGamePelvoTroEntrance rather than BaseBean so it fits
            // the declared return type. That type must therefore expose settable code and msg.
            code = -1
            msg = "请求超时"
        })

    /** 报名 Battle，时间段以逗号拼接 */
    suspend fun signupPelvoTroMatch(
        familyId: String,
        timeSlots: List<String>,
    ): RequestResult<BaseBean> =
        withTimeoutOrNull(30000L) {
            // joinToString flattens the list into one parameter. For example, listOf("a", "b")
            // becomes "a,b", and a single item is sent without any comma. An empty list still
            // sends time_slots, with nothing after the equals sign.
            signupPelvoTroMatchRequest(
                request = RequestExtensions.getWithToken(
                    ApiClient.factory.create(ApiEndpoints.signupPelvoTroMatchUrl())
                        .addParam("family_id", familyId)
                        .addParam("time_slots", timeSlots.joinToString(","))
                )
            )
        } ?: RequestResult(false, GsonUtils.fromJson("{}", BaseBean::class.java).apply {
            code = -1
            msg = "请求超时"
        })

    /** 处理 Battle 报名申请 */
    suspend fun confirmPelvoTroSignup(
        roomId: String,
        battleId: String,
        requestId: String,
        approved: Boolean,
    ): RequestResult<BaseBean> =
        withTimeoutOrNull(30000L) {
            // All four values are required. approved is added as a Boolean in the same way as
            // force in closeBroadcast, so both branches of the decision use one endpoint.
            confirmPelvoTroSignupRequest(
                request = RequestExtensions.getWithToken(
                    ApiClient.factory.create(ApiEndpoints.confirmPelvoTroSignupUrl())
                        .addParam("room_id", roomId)
                        .addParam("battle_id", battleId)
                        .addParam("request_id", requestId)
                        .addParam("approved", approved)
                )
            )
        } ?: RequestResult(false, GsonUtils.fromJson("{}", BaseBean::class.java).apply {
            code = -1
            msg = "请求超时"
        })

    /** 取消 Battle 报名 */
    suspend fun cancelPelvoTroSignup(
        roomId: String,
        battleId: String,
        familyId: String,
        side: String,
        requestId: String?,
    ): RequestResult<BaseBean> =
        withTimeoutOrNull(30000L) {
            // A null requestId is still sent as an empty request_id rather than left out, unlike
            // the optional battle_id in resultPelvoTro.
            cancelPelvoTroSignupRequest(
                request = RequestExtensions.getWithToken(
                    ApiClient.factory.create(ApiEndpoints.cancelPelvoTroSignupUrl())
                        .addParam("room_id", roomId)
                        .addParam("battle_id", battleId)
                        .addParam("family_id", familyId)
                        .addParam("side", side)
                        .addParam("request_id", requestId ?: "")
                )
            )
        } ?: RequestResult(false, GsonUtils.fromJson("{}", BaseBean::class.java).apply {
            code = -1
            msg = "请求超时"
        })

    /**
     * Same path as leavePelvoTroMatch, only the endpoint differs; blank battleId is omitted.
     */
    suspend fun declinePelvoTroSignup(roomId: String, battleId: String): RequestResult<BaseBean> =
        requestPelvoTroAction(ApiEndpoints.declinePelvoTroSignupUrl(), roomId, battleId)

    /** 开始 Battle; same path as leavePelvoTroMatch, only the endpoint differs. */
    suspend fun startPelvoTro(roomId: String, battleId: String): RequestResult<BaseBean> =
        requestPelvoTroAction(ApiEndpoints.startPelvoTroUrl(), roomId, battleId)

    /** Battle 结果弹窗 */
    suspend fun resultPelvoTro(roomId: String, battleId: String?): RequestResult<ZalveNiaPelvoTroResultDialog> =
        requestZalveNia(
            request = RequestExtensions.getWithToken(
                ApiClient.factory.create(ApiEndpoints.resultPelvoTroUrl())
                    .addParam("room_id", roomId)
                    .apply {
                        // A battleId of "" or "  " leaves battle_id out entirely, while "b1" is
                        // sent. This is the only battle call routed through requestZalveNia and a
                        // parser rather than through a timed helper with the -1 fallback.
                        if (!battleId.isNullOrBlank()) addParam("battle_id", battleId)
                    }
            ),
            map = { responseBody -> resultPelvoTroParser.parse(responseBody) },
        )

    /** 活动说明确认上报 */
    suspend fun ackActivityIntro(activityId: String): RequestResult<NormalGameActivityIntroAckResult> =
        withTimeoutOrNull(30000L) {
            // Only activity_id is sent. The result type is NormalGameActivityIntroAckResult, so
            // the fallback below is built as that type to match.
            ackActivityIntroRequest(
                request = RequestExtensions.getWithToken(
                    ApiClient.factory.create(ApiEndpoints.ackActivityIntroUrl())
                        .addParam("activity_id", activityId)
                )
            )
        } ?: RequestResult(false, GsonUtils.fromJson("{}", NormalGameActivityIntroAckResult::class.java).apply {
            code = -1
            msg = "请求超时"
        })

    /** 获取活动房间面板 @param watchOrderId 为空时不传 */
    suspend fun getActivityRoomPanel(
        roomId: String,
        battleId: String,
        watchOrderId: String? = null,
    ): RequestResult<NormalGameActivityRoomPanel> =
        withTimeoutOrNull(30000L) {
            // battleId is required here and is sent as given even when blank, unlike
            // resultPelvoTro. Only watchOrderId is optional.
            activityRoomPanelRequest(
                request = RequestExtensions.getWithToken(
                    ApiClient.factory.create(ApiEndpoints.activityRoomPanelUrl())
                        .addParam("room_id", roomId)
                        .addParam("battle_id", battleId)
                        .apply {
                            // This is a blank check rather than a null check, so the default null,
                            // an empty string and a whitespace-only value all leave watch_order_id
                            // out.
                            if (!watchOrderId.isNullOrBlank()) {
                                addParam("watch_order_id", watchOrderId)
                            }
                        }
                )
            )
        } ?: RequestResult(false, GsonUtils.fromJson("{}", NormalGameActivityRoomPanel::class.java).apply {
            // The panel fields in this fallback keep whatever values the type gets when built from
            // an empty JSON object. On a timeout, code that reads them sees only those values,
            // alongside code -1.
            code = -1
            msg = "请求超时"
        })

    /**
     * Shared helper for leavePelvoTroMatch, declinePelvoTroSignup and startPelvoTro. path is the
     * full endpoint string from ApiEndpoints, passed straight to ApiClient.factory.create. Callers
     * add nothing beyond room_id and an optional battle_id. battleId is nullable here, though all
     * three callers in this class pass a non-null String, so the blank check is the only filter
     * applied.
     */
    private suspend fun requestPelvoTroAction(
        path: String,
        roomId: String,
        battleId: String?,
    ): RequestResult<BaseBean> =
        withTimeoutOrNull(30000L) {
            // All three actions share pelvoTroActionRequest, so any change to how it handles the
            // response affects leave, decline and start together.
            pelvoTroActionRequest(
                request = RequestExtensions.getWithToken(
                    ApiClient.factory.create(path)
                        .addParam("room_id", roomId)
                        .apply {
                            // For example, battleId "42" adds battle_id=42. "" or " " adds
                            // nothing, so the request carries only room_id.
                            if (!battleId.isNullOrBlank()) addParam("battle_id", battleId)
                        }
                )
            )
        } ?: RequestResult(false, GsonUtils.fromJson("{}", BaseBean::class.java).apply {
            // One fallback covers all three actions, so a timeout reports the same code and
            // message whichever endpoint was called.
            code = -1
            msg = "请求超时"
        })
}
