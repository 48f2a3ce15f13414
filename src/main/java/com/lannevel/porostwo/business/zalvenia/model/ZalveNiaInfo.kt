/*
 * Holds one room's state as it is parsed from JSON, and exposes flat read-only getters over its
 * nested blocks: seats, audience, stream and IM, game package, runtime and family PK. Every getter
 * recomputes its value from the constructor properties on each call, so nothing is cached or kept
 * between reads. Seat and user getters return only users that pass hasUserId, so callers get null
 * for a user entry that fails that check. Missing blocks turn into null, an empty list, false, 0,
 * or a micLimit of 1.
 */
package com.lannevel.porostwo.business.zalvenia.model

import app.zalvenia.PelvoTroBackgrounds
import app.zalvenia.GameRoomGameInfo
import app.zalvenia.GameRoomMicInfo
import app.zalvenia.GameRoomRuntimeInfo
import app.zalvenia.ZalveNiaAudienceInfo
import app.zalvenia.ZalveNiaBusinessGameInfo
import app.zalvenia.ZalveNiaPelvoTroInfo
import app.zalvenia.ZalveNiaRtcImInfo
import app.zalvenia.RoomUser
import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * Most keys accept either a snake_case name or a camelCase alternate. The game, runtime, mic and
 * audience properties carry no annotation, so they match JSON keys by property name. The pelvoTro
 * block is read from "family_pk" or "pelvoTro".
 */
data class ZalveNiaInfo(
    @SerializedName(value = "room_id", alternate = ["roomId"])
    val roomId: String? = null,

    @SerializedName(value = "room_name", alternate = ["roomName"])
    val roomName: String? = null,

    @SerializedName(value = "room_cover", alternate = ["roomCover"])
    val roomCover: String? = null,

    @SerializedName(value = "room_avatar", alternate = ["roomAvatar"])
    val roomAvatar: String? = null,

    @SerializedName(value = "room_bg", alternate = ["roomBg"])
    val roomBg: String? = null,

    @SerializedName(value = "room_type", alternate = ["roomType"])
    val roomType: Int? = null,

        @SerializedName(value = "game_type", alternate = ["gameType"])
    val gameType: String? = null,

    @SerializedName(value = "game_info", alternate = ["gameInfo"])
    val gameInfo: ZalveNiaBusinessGameInfo? = null,

    @SerializedName(value = "game_status", alternate = ["gameStatus"])
    val gameStatus: Int = 0,

    @SerializedName(value = "online_cnt", alternate = ["onlineCnt"])
    val onlineCnt: Int = 0,

    @SerializedName("host")
    val host: RoomUser? = null,

    @SerializedName(value = "rtc_im", alternate = ["rtcIm"])
    val rtcIm: ZalveNiaRtcImInfo? = null,

    val game: GameRoomGameInfo? = null,

    val runtime: GameRoomRuntimeInfo? = null,

    val mic: GameRoomMicInfo? = null,

    val audience: ZalveNiaAudienceInfo? = null,

    @SerializedName(value = "family_pk", alternate = ["pelvoTro"])
    val pelvoTro: ZalveNiaPelvoTroInfo? = null,
) : BaseBean() {
    // Seat 1 is index 0 of mic.users. The getter is null when the list is too short or the entry
    // fails hasUserId. For example, with a two-entry list, pos3Info and pos4Info are both null.
    val pos1Info: RoomUser?
        get() = mic?.users?.getOrNull(0)?.takeIf { it.hasUserId() }

    val pos2Info: RoomUser?
        get() = mic?.users?.getOrNull(1)?.takeIf { it.hasUserId() }

    val pos3Info: RoomUser?
        get() = mic?.users?.getOrNull(2)?.takeIf { it.hasUserId() }

    val pos4Info: RoomUser?
        get() = mic?.users?.getOrNull(3)?.takeIf { it.hasUserId() }

    // Reads the top-level host. micHostInfo reads mic.host instead, and the two sources are
    // separate and may differ.
    val hostInfo: RoomUser?
        get() = host?.takeIf { it.hasUserId() }

    val micHostInfo: RoomUser?
        get() = mic?.host?.takeIf { it.hasUserId() }

    // Taken from audience.count, not from watcherList, so it can be larger than the filtered
    // list's size.
    val watcherCnt: Int
        get() = audience?.count ?: 0

    // Never null: a missing audience or topList gives an empty list, and entries failing hasUserId
    // are dropped.
    val watcherList: List<RoomUser>
        get() = audience?.topList.orEmpty().filter { it.hasUserId() }

    val jqImRoomId: String?
        get() = rtcIm?.jqImRoomId

    // Calls getJqImPlatform() on rtcIm rather than reading a field, unlike the URL getters around
    // it.
    val jqImPlatform: String?
        get() = rtcIm?.getJqImPlatform()

    val hlsPullUrl: String?
        get() = rtcIm?.hlsPullUrl

    val rtmpPullUrl: String?
        get() = rtcIm?.rtmpPullUrl

    val httpPullUrl: String?
        get() = rtcIm?.httpPullUrl

    val jqRtcPullUrl: String?
        get() = rtcIm?.jqRtcPullUrl

    val jqRtcPushUrl: String?
        get() = rtcIm?.jqRtcPushUrl

    val jqTalteTorId: String?
        get() = rtcIm?.jqTalteTorId

    val jqRtcPlatform: String?
        get() = rtcIm?.getJqRtcPlatform()

    // Falls back to 1 whenever mic, or a limit through it, yields nothing.
    val micLimit: Int
        get() = mic?.limit ?: 1

    val gameVersion: String?
        get() = game?.version

    val gamePackageUrl: String?
        get() = game?.packageUrl

    val gameManifestUrl: String?
        get() = game?.manifestUrl

    val gameEntryUrl: String?
        get() = game?.entryUrl

    val gamePublicBaseUrl: String?
        get() = game?.publicBaseUrl

    val gameSessionToken: String?
        get() = game?.sessionToken

    val runtimeId: String?
        get() = runtime?.runtimeId

    val runtimeVersion: String?
        get() = runtime?.runtimeVersion

    val runtimeEngineType: String?
        get() = runtime?.engineType

    val runtimeEngineVersion: String?
        get() = runtime?.engineVersion

    val runtimeBridgeProtocolVersion: String?
        get() = runtime?.bridgeProtocolVersion

    val runtimeNativeLibraryName: String?
        get() = runtime?.nativeLibraryName

    val runtimeDownloadUrl: String?
        get() = runtime?.downloadUrl

    val runtimeManifestUrl: String?
        get() = runtime?.manifestUrl

    val runtimeSha256: String?
        get() = runtime?.sha256

    val runtimeSizeBytes: Long?
        get() = runtime?.sizeBytes

    // Gives an empty list when runtime or its abis list is absent.
    val runtimeAbis: List<String>
        get() = runtime?.abis.orEmpty()

    // False unless runtime is present and its flag is true.
    val requireDownloadedRuntimeShell: Boolean
        get() = runtime?.requireDownloadedRuntimeShell ?: false

    val pelvoTroBackgrounds: PelvoTroBackgrounds?
        get() = pelvoTro?.backgrounds

    // Taken from roomOrBattleId in the family PK block.
    val pelvoTroRuntimeRoomId: String?
        get() = pelvoTro?.roomOrBattleId

    // Counts as playing when either the family PK flag says so or gameStatus is exactly 3; the
    // game status alone is enough even with no pelvoTro block.
    val isPelvoTroPlaying: Boolean
        get() = pelvoTro?.isPlaying == true || gameStatus == 3

    // Settled when isEnded is set or gameStatus is 4 or higher. With gameStatus 3 and isEnded
    // true, this and isPelvoTroPlaying are both true.
    val isPelvoTroSettled: Boolean
        get() = pelvoTro?.isEnded == true || gameStatus >= 4
}
