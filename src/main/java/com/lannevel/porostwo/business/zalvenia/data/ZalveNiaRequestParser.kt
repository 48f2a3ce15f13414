/*
 * Turns raw string responses from an ApiCall into typed BaseBean results, and maps the JSON data
 * object of each room response into its model. requestZalveNia suspends until the call emits,
 * fails or times out. parseBeanResponse takes code and msg from the outer wrapper and hands only
 * the data object to the caller's parser. The failure paths build their bean by running that same
 * parser over an empty object. All field parsers share the JSONObject helpers at the end of the
 * file. These helpers treat missing keys, JSON null and blank strings as absent, let numbers and
 * numeric strings stand in for each other, and accept nested objects or arrays sent as JSON text.
 */
package com.lannevel.porostwo.business.zalvenia.data

import com.blankj.utilcode.util.GsonUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.RankTitleInfo
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaBroadcastPrepareResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaBroadcastResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaEnterResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaPelvoTroResultDialog
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaInfo
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaListResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaMicResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaSetChannelResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaWatcherResponse

import app.net.request.ErrorMessageMapper
import app.zalvenia.ZalveNiaAudienceInfo
import app.zalvenia.ZalveNiaBusinessGameInfo
import app.zalvenia.PelvoTroBackgrounds as NormalGameRoomFamilyPkBackground
import app.zalvenia.ZalveNiaPelvoTroInfo
import app.zalvenia.ZalveNiaPelvoTroMatchSummon
import app.zalvenia.PelvoTroSignup as NormalGameRoomFamilyPkMySignup
import app.zalvenia.PelvoTroSignupRequest as NormalGameRoomFamilyPkSignupRequest
import app.zalvenia.PelvoTroTeam as NormalGameRoomFamilyPkTeam
import app.zalvenia.PelvoTroTopContributor as NormalGameRoomFamilyPkTopContributor
import app.zalvenia.GameRoomGameInfo as NormalGameRoomGameInfo
import app.zalvenia.ZalveNiaListItem
import app.zalvenia.GameRoomMicInfo as NormalGameRoomMicInfo
import app.zalvenia.ZalveNiaRtcImInfo
import app.zalvenia.GameRoomRuntimeInfo as NormalGameRoomRuntimeInfo
import app.zalvenia.RoomUser as NormalGameRoomUser
import app.zalvenia.WatcherMine as NormalGameRoomWatcherMine

import io.reactivex.rxjava3.observers.DisposableObserver

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import kotlin.coroutines.resume

import reactive.ApiCall

import org.json.JSONArray
import org.json.JSONObject

// Falls back to a timeout error result when no response arrives within 30 seconds.
internal suspend fun <T : BaseBean> ApiCall<String>.requestZalveNia(
    parseData: (JSONObject) -> T
): RequestResult<T> = withTimeoutOrNull(30000L) {
    // The continuation is resumed from one of three observer paths: parse success, parse failure
    // or stream error. withTimeoutOrNull turns a call that never resumes it into null, which the
    // trailing run block then maps to the timeout result.
    suspendCancellableCoroutine<RequestResult<T>> { cont ->
        val disposable = subscribeWith(object : DisposableObserver<String>() {
            // Nothing is resumed here, so a stream that completes without emitting leaves the
            // coroutine waiting until the 30-second timeout.
            override fun onComplete() {
            }

            // Transport or stream errors end up here, never in parseBeanResponse, so the bean
            // carries the mapper's code rather than a server code.
            override fun onError(e: Throwable) {
                // The code and message come from the shared error mapper, so they match what other
                // requests in the app report for the same exception.
                val code = ErrorMessageMapper.getErrorCode(e)
                // A blank mapped message is replaced by the fixed fallback text below, so callers
                // always get a non-blank msg on this path.
                val message = ErrorMessageMapper.getErrorMessage(e)
                // The error bean is built by running the caller's own parser over an empty object,
                // so the result keeps type T and the UI can read its fields without null checks on
                // the bean itself.
                val bean = createErrorResponse(
                    parseData = parseData,
                    code = code,
                    msg = message.ifBlank { "请求失败，请稍后再试" }
                )
                // Marked unsuccessful no matter what code the mapper returned.
                cont.resume(
                    RequestResult(
                        false,
                        bean
                    )
                )
            }

            // Each emitted string is taken as one complete response body and parsed on the thread
            // that delivers it.
            override fun onNext(raw: String) {
                // runCatching covers both a malformed body, where JSONObject throws, and any
                // exception thrown inside parseData. Either one becomes the code -2 result below
                // instead of escaping into the observer.
                runCatching { parseBeanResponse(raw, parseData) }
                    .onSuccess { bean ->
                        cont.resume(
                            RequestResult(
                                bean.code == 0,
                                bean
                            )
                        )
                    }
                    .onFailure { cause ->
                        val bean = createErrorResponse(
                            parseData = parseData,
                            code = -2,
                            msg = cause.message ?: "解析房间响应失败"
                        )
                        // A parse failure is reported as unsuccessful with code -2, which keeps it
                        // apart from the -1 timeout and from mapped network codes.
                        cont.resume(
                            RequestResult(
                                false,
                                bean
                            )
                        )
                    }
            }
        })
        // Cancelling the calling coroutine, including cancellation by the 30-second timeout,
        // disposes the Rx subscription, so a late response is not delivered to a finished
        // continuation.
        cont.invokeOnCancellation {
            // The observer returned by subscribeWith is the disposable, so disposing it cancels
            // the upstream subscription.
            disposable.dispose()
        }
    }
} ?: run {
    // Reached only when withTimeoutOrNull gave up after 30000 ms; the bean carries code -1.
    val bean = createErrorResponse(
        parseData = parseData,
        code = -1,
        msg = "请求超时"
    )
    // Timeouts are always unsuccessful, so callers can tell them apart from other failures only by
    // code -1.
    RequestResult(
        false,
        bean
    )
}

/**
 * Splits the standard wrapper into code, msg and data, builds the bean from data alone, and then
 * stamps the wrapper fields onto it.
 */
private fun <T : BaseBean> parseBeanResponse(
    raw: String,
    parseData: (JSONObject) -> T
): T {
    // Throws JSONException when raw is not a JSON object; requestZalveNia catches this and maps it
    // to code -2.
    val wrapper = JSONObject(raw)
    // A wrapper with no code reads as -1, so the result is not treated as success, because success
    // requires code 0.
    val code = wrapper.optInt("code", -1)
    // An absent, null or blank msg becomes null rather than an empty string.
    val msg = wrapper.optNullableString("msg")
    // A data value that is missing, null or not an object becomes an empty object, so parseData
    // always runs. A data value sent as JSON text is parsed by optJsonObject first.
    val dataJson = wrapper.optJsonObject("data") ?: JSONObject()
    // The wrapper fields are assigned after parseData returns, so anything the parser set on code
    // or msg is overwritten.
    return parseData(dataJson).apply {
        this.code = code
        this.msg = msg
        // Only the data object's text is kept here, not the whole wrapper; when data was missing
        // this is "{}".
        this.dataJsonFromServer = dataJson.toString()
    }
}

/**
 * Builds a failure bean of the caller's type, so parseData must cope with an empty object; the
 * parsers in this file do, because every lookup has a default or returns null.
 */
private fun <T : BaseBean> createErrorResponse(
    parseData: (JSONObject) -> T,
    code: Int,
    msg: String
): T = parseData(JSONObject()).apply {
    this.code = code
    this.msg = msg
    this.dataJsonFromServer = "{}"
}

/**
 * The host is kept only when hasUserId() holds for it. Otherwise it is null, the same as an absent
 * host.
 */
internal fun parseZalveNiaInfo(data: JSONObject): ZalveNiaInfo = ZalveNiaInfo(
    roomId = data.optNullableString("room_id"),
    roomName = data.optNullableString("room_name"),
    roomCover = data.optNullableString("room_cover"),
    roomAvatar = data.optNullableString("room_avatar"),
    roomBg = data.optNullableString("room_bg"),
    roomType = data.optNullableInt("room_type"),
    gameType = data.optNullableString("game_type"),
    gameInfo = data.optJsonObject("game_info")?.let { parseNormalGameInfo(it) },
    gameStatus = data.optInt("game_status", 0),
    onlineCnt = data.optInt("online_cnt", 0),
    host = data.optJsonObject("host")
        ?.let(::parseZalveNiaUser)
        ?.takeIf { it.hasUserId() },
    rtcIm = data.optJsonObject("rtc_im")?.let(::parseZalveNiaRtcIm),
    game = data.optJsonObject("game")?.let(::buildZalveNiaGame),
    runtime = data.optJsonObject("runtime")?.let(::parseZalveNiaRuntime),
    mic = data.optJsonObject("mic")?.let(::parseZalveNiaMicInfo),
    audience = data.optJsonObject("audience")?.let(::parseZalveNiaAudienceInfo),
    pelvoTro = data.optJsonObject("family_pk")?.let(::parseZalveNiaPelvoTro)
)

/**
 * Reads the subset of room fields returned when entering a room, using the same nested parsers and
 * the same host filter as parseZalveNiaInfo, so the two results describe rtc, game, runtime, mic
 * and family_pk the same way.
 */
internal fun parseZalveNiaEnterResponse(data: JSONObject): ZalveNiaEnterResponse =
    ZalveNiaEnterResponse(
        roomId = data.optNullableString("room_id"),
        roomType = data.optNullableInt("room_type"),
        onlineCnt = data.optInt("online_cnt", 0),
        host = data.optJsonObject("host")
            ?.let(::parseZalveNiaUser)
            ?.takeIf { it.hasUserId() },
        rtcIm = data.optJsonObject("rtc_im")?.let(::parseZalveNiaRtcIm),
        gameType = data.optNullableString("game_type"),
        gameInfo = data.optJsonObject("game_info")?.let(::parseNormalGameInfo),
        game = data.optJsonObject("game")?.let(::buildZalveNiaGame),
        runtime = data.optJsonObject("runtime")?.let(::parseZalveNiaRuntime),
        mic = data.optJsonObject("mic")?.let(::parseZalveNiaMicInfo),
        pelvoTro = data.optJsonObject("family_pk")?.let(::parseZalveNiaPelvoTro)
    )

/**
 * Both ids are read as strings, so a numeric channel_id such as 42 arrives as "42".
 */
internal fun parseZalveNiaSetChannelResponse(data: JSONObject): ZalveNiaSetChannelResponse =
    ZalveNiaSetChannelResponse(
        channelId = data.optNullableString("channel_id"),
        taskId = data.optNullableString("task_id")
    )

/**
 * Accepts both snake_case and camelCase keys, snake_case first. Flags default to false when absent
 * or unreadable. nameMaxLength falls back to 15 and renameCdSeconds to 300, so a response without
 * them still gives the rename UI usable limits.
 */
internal fun parseZalveNiaBroadcastPrepareResponse(
    data: JSONObject
): ZalveNiaBroadcastPrepareResponse = ZalveNiaBroadcastPrepareResponse(
    canCreate = data.optNullableBooleanCompat("can_create", "canCreate") == true,
    hasRoom = data.optNullableBooleanCompat("has_room", "hasRoom") == true,
    isOpen = data.optNullableBooleanCompat("is_open", "isOpen") == true,
    roomId = data.optNullableString("room_id", "roomId"),
    roomType = data.optNullableInt("room_type", "roomType"),
    roomName = data.optNullableString("room_name", "roomName"),
    defaultRoomName = data.optNullableString("default_room_name", "defaultRoomName"),
    nameMaxLength = data.optNullableInt("name_max_length", "nameMaxLength") ?: 15,
    renameCdSeconds = data.optNullableInt("rename_cd_seconds", "renameCdSeconds") ?: 300,
    auditPending = data.optNullableBooleanCompat("audit_pending", "auditPending") == true
)

/**
 * Like the prepare response, keys are accepted in both cases. closed and message are read only
 * under those exact names, and every flag collapses a missing value to false.
 */
internal fun parseZalveNiaBroadcastResponse(
    data: JSONObject
): ZalveNiaBroadcastResponse = ZalveNiaBroadcastResponse(
    roomId = data.optNullableString("room_id", "roomId"),
    roomName = data.optNullableString("room_name", "roomName"),
    defaultRoomName = data.optNullableString("default_room_name", "defaultRoomName"),
    roomType = data.optNullableInt("room_type", "roomType"),
    isOpen = data.optNullableBooleanCompat("is_open", "isOpen") == true,
    closed = data.optNullableBooleanCompat("closed") == true,
    needConfirm = data.optNullableBooleanCompat("need_confirm", "needConfirm") == true,
    auditPending = data.optNullableBooleanCompat("audit_pending", "auditPending") == true,
    message = data.optNullableString("message")
)

/**
 * The nested objects are read with the same helpers as parseZalveNiaInfo, so the same
 * missing-key defaults apply.
 */
private fun parseZalveNiaListItem(json: JSONObject): ZalveNiaListItem =
    ZalveNiaListItem(
        roomId = json.optNullableString("room_id"),
        title = json.optNullableString("title"),
        cover = json.optNullableString("cover"),
        avatar = json.optNullableString("avatar"),
        roomBg = json.optNullableString("room_bg"),
        roomType = json.optNullableInt("room_type"),
        gameType = json.optNullableString("game_type"),
        gameInfo = json.optJsonObject("game_info")?.let { parseNormalGameInfo(it) },
        gameStatus = json.optInt("game_status", 0),
        onlineCnt = json.optInt("online_cnt", 0),
        host = json.optJsonObject("host")
            ?.let(::parseZalveNiaUser)
            ?.takeIf { it.hasUserId() },
        mic = json.optJsonObject("mic")?.let(::parseZalveNiaMicInfo),
        game = json.optJsonObject("game")?.let(::buildZalveNiaGame),
        runtime = json.optJsonObject("runtime")?.let(::parseZalveNiaRuntime),
        pelvoTro = json.optJsonObject("family_pk")?.let(::parseZalveNiaPelvoTro)
    )

/**
 * A missing list gives an empty list. Entries that are neither objects nor JSON text of an object
 * are dropped by parseList rather than failing the whole response.
 */
internal fun parseZalveNiaListResponse(data: JSONObject): ZalveNiaListResponse =
    ZalveNiaListResponse(
        list = data.optJsonArray("list").parseList(::parseZalveNiaListItem)
    )

/**
 * Unlike mic users and audience top lists, watcher entries are not filtered by hasUserId().
 */
internal fun parseZalveNiaWatcherResponse(data: JSONObject): ZalveNiaWatcherResponse =
    ZalveNiaWatcherResponse(
        list = data.optJsonArray("list").parseList(::parseZalveNiaUser),
        cursor = data.optNullableString("cursor"),
        hasMore = data.optBoolean("has_more", false),
        total = data.optInt("total", 0),
        mine = data.optJsonObject("mine")?.let(::parseZalveNiaWatcherMine)
    )

/**
 * position may arrive as a number or a numeric string, for example "3" or 3, and both give 3.
 */
internal fun parseZalveNiaMicResponse(data: JSONObject): ZalveNiaMicResponse =
    ZalveNiaMicResponse(
        position = data.optNullableInt("position"),
        userId = data.optNullableString("user_id")
    )

/**
 * The two platform fields are kept as raw values, number or string, without conversion.
 * jqTalteTorId is filled from the jq_rtc_room_id key.
 */
private fun parseZalveNiaRtcIm(json: JSONObject): ZalveNiaRtcImInfo =
    ZalveNiaRtcImInfo(
        jqImRoomId = json.optNullableString("jq_im_room_id"),
        jqTalteTorId = json.optNullableString("jq_rtc_room_id"),
        jqImPlatformRaw = json.optNullableAny("jq_im_platform"),
        jqRtcPlatformRaw = json.optNullableAny("jq_rtc_platform"),
        jqRtcPullUrl = json.optNullableString("jq_rtc_pull_url"),
        jqRtcPushUrl = json.optNullableString("jq_rtc_push_url"),
        httpPullUrl = json.optNullableString("http_pull_url"),
        hlsPullUrl = json.optNullableString("hls_pull_url"),
        rtmpPullUrl = json.optNullableString("rtmp_pull_url")
    )

/**
 * abis keeps every non-null array entry as text, so [“arm64-v8a”, 7] becomes ["arm64-v8a", "7"].
 * requireDownloadedRuntimeShell stays null when absent, unlike the defaulted flags in the
 * broadcast parsers.
 */
private fun parseZalveNiaRuntime(json: JSONObject): NormalGameRoomRuntimeInfo =
    NormalGameRoomRuntimeInfo(
        runtimeId = json.optNullableString("runtime_id"),
        engineType = json.optNullableString("engine_type"),
        engineVersion = json.optNullableString("engine_version"),
        runtimeVersion = json.optNullableString("runtime_version"),
        bridgeProtocolVersion = json.optNullableString("bridge_protocol_version"),
        manifestUrl = json.optNullableString("manifest_url"),
        downloadUrl = json.optNullableString("download_url"),
        sizeBytes = json.optNullableLong("size_bytes"),
        sha256 = json.optNullableString("sha256"),
        nativeLibraryName = json.optNullableString("native_library_name"),
        abis = json.optJsonArray("abis").toStringList(),
        requireDownloadedRuntimeShell = json.optNullableBooleanCompat("require_downloaded_runtime_shell")
    )

/**
 * Parses the family_pk block. Most keys are tried as snake_case and then camelCase; teams and
 * revision are read under a single name. backgrounds is taken from background first, then
 * backgrounds. A missing teams or signup list becomes an empty list, and each nested object that
 * is absent becomes null.
 */
private fun parseZalveNiaPelvoTro(json: JSONObject): ZalveNiaPelvoTroInfo =
    ZalveNiaPelvoTroInfo(
        battleId = json.optNullableString("battle_id", "battleId"),
        gameRoomId = json.optNullableString("game_room_id", "gameRoomId"),
        revision = json.optNullableLong("revision"),
        giftCutoffAt = json.optNullableString("gift_cutoff_at", "giftCutoffAt"),
        giftCutoffAtMs = json.optNullableLong("gift_cutoff_at_ms", "giftCutoffAtMs"),
        status = json.optNullableString("status"),
        statusCode = json.optNullableInt("status_code", "statusCode"),
        isFull = json.optNullableBooleanCompat("is_full", "isFull"),
        canStart = json.optNullableBooleanCompat("can_start", "canStart"),
        canSignup = json.optNullableBooleanCompat("can_signup", "canSignup"),
        canNext = json.optNullableBooleanCompat("can_next", "canNext"),
        teams = json.optJsonArray("teams").parseList(::parseZalveNiaPelvoTroTeam),
        signupRequests = json.optJsonArray("signup_requests", "signupRequests")
            .parseList(::parseZalveNiaPelvoTroSignupRequest),
        mySignup = json.optJsonObject("my_signup", "mySignup")
            ?.let(::parseZalveNiaPelvoTroMySignup),
        backgrounds = json.optJsonObject("background", "backgrounds")
            ?.let(::parseZalveNiaPelvoTroBackground),
        resultDialog = json.optJsonObject("result_dialog", "resultDialog")
            ?.let(::parseZalveNiaPelvoTroResultDialog),
        matchSummon = json.optJsonObject("match_summon", "matchSummon")
            ?.let(::parseZalveNiaPelvoTroMatchSummon)
    )

/**
 * Unlike the other family_pk parsers, this reads snake_case keys only. It is also reachable
 * outside this file, so a result dialog sent on its own can be parsed with it.
 */
internal fun parseZalveNiaPelvoTroResultDialog(
    json: JSONObject
): ZalveNiaPelvoTroResultDialog =
    ZalveNiaPelvoTroResultDialog(
        show = json.optNullableBooleanCompat("show"),
        battleId = json.optNullableString("battle_id"),
        winnerTeamId = json.optNullableString("winner_team_id"),
        winnerFamilyId = json.optNullableString("winner_family_id"),
        winnerFamilyName = json.optNullableString("winner_family_name"),
        winStreak = json.optNullableInt("win_streak"),
        weekRank = json.optNullableInt("week_rank"),
        canNext = json.optNullableBooleanCompat("can_next"),
        top10 = json.optJsonArray("top10").parseList(::parseZalveNiaPelvoTroTopContributor)
    )

/**
 * Every field is optional text; numeric ids are converted to strings by optNullableString.
 */
private fun parseNormalGameInfo(json: JSONObject): ZalveNiaBusinessGameInfo =
    ZalveNiaBusinessGameInfo(
        gameId = json.optNullableString("game_id"),
        gameName = json.optNullableString("game_name"),
        gameIcon = json.optNullableString("game_icon"),
        gameBanner = json.optNullableString("game_banner"),
        engineType = json.optNullableString("engine_type"),
        bridgeProtocolVersion = json.optNullableString("bridge_protocol_version")
    )

/**
 * Missing values collapse to concrete defaults: show becomes false and the times become 0. Callers
 * cannot tell an absent expireAt from a zero one.
 */
private fun parseZalveNiaPelvoTroMatchSummon(
    json: JSONObject
): ZalveNiaPelvoTroMatchSummon =
    ZalveNiaPelvoTroMatchSummon(
        show = json.optNullableBooleanCompat("show") == true,
        status = json.optNullableString("status"),
        requestId = json.optNullableString("request_id", "requestId"),
        expireAt = json.optNullableLong("expire_at", "expireAt") ?: 0L,
        remainingSeconds = json.optNullableInt("remaining_seconds", "remainingSeconds") ?: 0,
        serverTime = json.optNullableLong("server_time", "serverTime") ?: 0L
    )

/**
 * The applicant user is dropped when it has no user id, while applicantUserId is still read
 * separately from the request itself.
 */
internal fun parseZalveNiaPelvoTroSignupRequest(
    json: JSONObject
): NormalGameRoomFamilyPkSignupRequest =
    NormalGameRoomFamilyPkSignupRequest(
        requestId = json.optNullableString("request_id", "requestId"),
        battleId = json.optNullableString("battle_id", "battleId"),
        roomId = json.optNullableString("room_id", "roomId"),
        side = json.optNullableString("side"),
        teamId = json.optNullableString("team_id", "teamId"),
        familyId = json.optNullableString("family_id", "familyId"),
        familyName = json.optNullableString("family_name", "familyName"),
        familyIcon = json.optNullableString("family_icon", "familyIcon"),
        applicantUserId = json.optNullableString("applicant_user_id", "applicantUserId"),
        applicantUser = json.optJsonObject("applicant_user", "applicantUser")
            ?.let(::parseZalveNiaUser)
            ?.takeIf { it.hasUserId() },
        createdAtMs = json.optNullableLong("created_at_ms", "createdAtMs")
    )

/**
 * All fields stay nullable, including canCancel, so an absent flag can be told apart from false.
 */
private fun parseZalveNiaPelvoTroMySignup(
    json: JSONObject
): NormalGameRoomFamilyPkMySignup =
    NormalGameRoomFamilyPkMySignup(
        type = json.optNullableString("type"),
        canCancel = json.optNullableBooleanCompat("can_cancel", "canCancel"),
        side = json.optNullableString("side"),
        teamId = json.optNullableString("team_id", "teamId"),
        familyId = json.optNullableString("family_id", "familyId"),
        familyName = json.optNullableString("family_name", "familyName"),
        familyIcon = json.optNullableString("family_icon", "familyIcon"),
        requestId = json.optNullableString("request_id", "requestId"),
        statusText = json.optNullableString("status_text", "statusText"),
        actionText = json.optNullableString("action_text", "actionText")
    )

/**
 * Each URL is tried under its snake_case key and then its camelCase key.
 */
private fun parseZalveNiaPelvoTroBackground(
    json: JSONObject
): NormalGameRoomFamilyPkBackground =
    NormalGameRoomFamilyPkBackground(
        beginBgUrl = json.optNullableString("begin_bg_url", "beginBgUrl"),
        settleRedWinBgUrl = json.optNullableString("settle_red_win_bg_url", "settleRedWinBgUrl"),
        settleBlueWinBgUrl = json.optNullableString("settle_blue_win_bg_url", "settleBlueWinBgUrl"),
        fallbackColor = json.optNullableString("fallback_color", "fallbackColor")
    )

/**
 * Shared by hosts, mic users, audience, watchers and applicants. The frame and rank title objects
 * go through Gson, and become null when that mapping throws. contribution defaults to 0 through
 * org.json's optInt, while rank stays null when absent.
 */
private fun parseZalveNiaUser(json: JSONObject): NormalGameRoomUser =
    NormalGameRoomUser(
        userId = json.optNullableString("user_id"),
        nickName = json.optNullableString("nick_name"),
        avatarUrl = json.optNullableString("avatar_url"),
        gender = json.optNullableInt("gender"),
        position = json.optNullableInt("position"),
        roomRole = json.optNullableString("room_role"),
        positionTime = json.optNullableLong("position_time"),
        action = json.optNullableInt("action"),
        avatarFrameInfo = json.optJsonObject("avatar_frame_details")
            ?.parseObject(AvatarFrameInfo::class.java),
        rankTitleInfo = json.optJsonObject("rank_title_info")
            ?.parseObject(RankTitleInfo::class.java),
        contribution = json.optInt("contribution", 0),
        rank = json.optNullableInt("rank"),
        rankText = json.optNullableString("rank_text")
    )

/**
 * Only the caller's own contribution and rank; contribution defaults to 0 when absent.
 */
private fun parseZalveNiaWatcherMine(json: JSONObject): NormalGameRoomWatcherMine =
    NormalGameRoomWatcherMine(
        contribution = json.optInt("contribution", 0),
        rank = json.optNullableInt("rank"),
        rankText = json.optNullableString("rank_text")
    )

/**
 * Top-list entries without a user id are removed after parsing, so the list can be shorter than
 * the array sent.
 */
private fun parseZalveNiaAudienceInfo(
    json: JSONObject
): ZalveNiaAudienceInfo = ZalveNiaAudienceInfo(
    count = json.optInt("count", 0),
    topList = json.optJsonArray("top_list")
        .parseList(::parseZalveNiaUser)
        .filter { it.hasUserId() }
)

/**
 * Plain string fields; a blank session_token or URL is read as null.
 */
private fun buildZalveNiaGame(json: JSONObject): NormalGameRoomGameInfo =
    NormalGameRoomGameInfo(
        entryUrl = json.optNullableString("entry_url"),
        manifestUrl = json.optNullableString("manifest_url"),
        packageUrl = json.optNullableString("package_url"),
        publicBaseUrl = json.optNullableString("public_base_url"),
        sessionToken = json.optNullableString("session_token"),
        version = json.optNullableString("version")
    )

/**
 * limit defaults to 1 when absent. The host and each mic user must have a user id to be kept.
 */
private fun parseZalveNiaMicInfo(json: JSONObject): NormalGameRoomMicInfo =
    NormalGameRoomMicInfo(
        limit = json.optInt("limit", 1),
        host = json.optJsonObject("host")
            ?.let(::parseZalveNiaUser)
            ?.takeIf { it.hasUserId() },
        users = json.optJsonArray("users")
            .parseList(::parseZalveNiaUser)
            .filter { it.hasUserId() }
    )

/**
 * score, winStreak and weekRank accept numbers or numeric strings, and an applicant without a user
 * id becomes null.
 */
private fun parseZalveNiaPelvoTroTeam(json: JSONObject): NormalGameRoomFamilyPkTeam =
    NormalGameRoomFamilyPkTeam(
        side = json.optNullableString("side"),
        teamId = json.optNullableString("team_id"),
        signed = json.optNullableBooleanCompat("signed"),
        familyId = json.optNullableString("family_id"),
        familyName = json.optNullableString("family_name"),
        familyIcon = json.optNullableString("family_icon"),
        score = json.optNullableInt("score"),
        winStreak = json.optNullableInt("win_streak"),
        weekRank = json.optNullableInt("week_rank"),
        applicantUserId = json.optNullableString("applicant_user_id"),
        applicantUser = json.optJsonObject("applicant_user")
            ?.let(::parseZalveNiaUser)
            ?.takeIf { it.hasUserId() },
        placeholderText = json.optNullableString("placeholder_text")
    )

/**
 * contribution is read as Long here, while parseZalveNiaUser reads it as Int with a 0 default;
 * here it stays null when absent.
 */
private fun parseZalveNiaPelvoTroTopContributor(
    json: JSONObject
): NormalGameRoomFamilyPkTopContributor =
    NormalGameRoomFamilyPkTopContributor(
        rank = json.optNullableInt("rank"),
        userId = json.optNullableString("user_id"),
        nickName = json.optNullableString("nick_name"),
        avatarUrl = json.optNullableString("avatar_url"),
        contribution = json.optNullableLong("contribution"),
        rewardIntimacyHeat = json.optNullableLong("reward_intimacy_heat"),
        rewardText = json.optNullableString("reward_text")
    )

// First non-blank value among the keys, non-string values converted with toString().
private fun JSONObject.optNullableString(vararg keys: String): String? = keys.firstNotNullOfOrNull { key ->
    optNullableAny(key)?.let { value ->
        when (value) {
            is String -> value.ifBlank { null }
            else -> value.toString().ifBlank { null }
        }
    }
}

/**
 * Central absence test for every helper below: a missing key and an explicit JSON null both give
 * null.
 */
private fun JSONObject.optNullableAny(key: String): Any? {
    // has() is checked first so a missing key never reaches opt().
    if (!has(key)) {
        return null
    }
    val value = opt(key)
    // JSONObject.NULL is a sentinel object, not Kotlin null, so it has to be compared for
    // explicitly.
    return value.takeUnless { it == null || it == JSONObject.NULL }
}

// Parses the first non-blank string first, then falls back to the first numeric value.
private fun JSONObject.optNullableInt(vararg keys: String): Int? =
    optNullableString(*keys)?.toIntOrNull() ?: keys.firstNotNullOfOrNull { key ->
        optNullableAny(key).let { value ->
            when (value) {
                is Number -> value.toInt()
                else -> null
            }
        }
    }

/**
 * Same two passes as optNullableInt. Example: 2.5 becomes "2.5", toLongOrNull fails, and the
 * Number pass gives 2.
 */
private fun JSONObject.optNullableLong(vararg keys: String): Long? =
    optNullableString(*keys)?.toLongOrNull() ?: keys.firstNotNullOfOrNull { key ->
        optNullableAny(key).let { value ->
            when (value) {
                is Number -> value.toLong()
                else -> null
            }
        }
    }

// Only the first present key is considered.
private fun JSONObject.optNullableBooleanCompat(vararg keys: String): Boolean? =
    keys.firstNotNullOfOrNull { key -> optNullableAny(key) }?.let { value ->
        when (value) {
            is Boolean -> value
            is Number -> value.toInt() != 0
            is String -> value.equals("true", ignoreCase = true) || value == "1"
            else -> null
        }
    }

/**
 * Never returns null: a missing key, a non-array value or unparseable text gives an empty array.
 * Text such as "[{...}]" is parsed into an array.
 */
private fun JSONObject.optJsonArray(vararg keys: String): JSONArray {
    val value = keys.firstNotNullOfOrNull { key -> optNullableAny(key) } ?: return JSONArray()
    return when (value) {
        is JSONArray -> value
        is String -> runCatching { JSONArray(value) }.getOrElse { JSONArray() }
        else -> JSONArray()
    }
}

/**
 * Returns null rather than an empty object, so the nested ?.let parsers above yield null fields.
 * An object sent as JSON text is parsed; bad text gives null.
 */
private fun JSONObject.optJsonObject(vararg keys: String): JSONObject? =
    keys.firstNotNullOfOrNull { key -> optNullableAny(key) }?.let { value ->
        when (value) {
            is JSONObject -> value
            is String -> runCatching { JSONObject(value) }.getOrNull()
            else -> null
        }
    }

/**
 * Objects are transformed directly and JSON-object text is parsed first. Numbers, null entries and
 * text that fails to parse are skipped, so the result can be shorter than the array.
 */
private fun <T> JSONArray.parseList(transform: (JSONObject) -> T): List<T> {
    val list = ArrayList<T>()
    for (index in 0 until length()) {
        val item = opt(index)
        when (item) {
            is JSONObject -> list.add(transform(item))
            is String -> runCatching { JSONObject(item) }.getOrNull()?.let { list.add(transform(it)) }
        }
    }
    return list
}

/**
 * Keeps order and converts every non-null entry to its text form, for example 3 becomes "3"; JSON
 * null entries are left out.
 */
private fun JSONArray.toStringList(): List<String> {
    val list = ArrayList<String>()
    for (index in 0 until length()) {
        val item = opt(index)
        if (item != null && item != JSONObject.NULL) {
            list.add(item.toString())
        }
    }
    return list
}

/**
 * Round-trips through the object's text so Gson can map it onto clazz. Any exception from Gson
 * becomes null instead of failing the enclosing parse.
 */
private fun <T> JSONObject.parseObject(clazz: Class<T>): T? = runCatching {
    GsonUtils.fromJson(toString(), clazz)
}.getOrNull()

/** The repository's form: the request and the parser of its data object as named arguments. */
@JvmName("requestZalveNiaOf")
internal suspend fun <T : BaseBean> requestZalveNia(
    request: ApiCall<String>,
    map: (JSONObject) -> T
): RequestResult<T> = request.requestZalveNia(map)

/**
 * Calls the parser on data with no wrapper handling; code, msg and dataJsonFromServer are left as
 * the parser set them.
 */
internal fun <T> ((JSONObject) -> T).parse(data: JSONObject): T = invoke(data)
