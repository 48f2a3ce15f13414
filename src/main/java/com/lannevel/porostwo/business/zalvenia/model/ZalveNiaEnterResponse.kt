/*
 * Holds the reply to entering a room, which Gson reads from snake_case or camelCase keys. The
 * reply has nested RTC/IM, game, runtime and mic sections, and the class exposes their fields as
 * flat read-only properties. Each flat property reads its nested object on every call and returns
 * null or a fixed fallback when that object is absent.
 */
package com.lannevel.porostwo.business.zalvenia.model

import com.lannevel.poros.entity.BaseBean
import app.zalvenia.GameRoomGameInfo
import app.zalvenia.GameRoomMicInfo
import app.zalvenia.GameRoomRuntimeInfo
import app.zalvenia.ZalveNiaBusinessGameInfo
import app.zalvenia.ZalveNiaPelvoTroInfo
import app.zalvenia.ZalveNiaRtcImInfo
import app.zalvenia.RoomUser
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an absent key leaves null, or 0 for `onlineCnt`. The same
 * field accepts both `family_pk` and `pelvoTro`.
 */
data class ZalveNiaEnterResponse(
    @SerializedName("room_id", alternate = ["roomId"])
    val roomId: String? = null,
    @SerializedName("room_type", alternate = ["roomType"])
    val roomType: Int? = null,
    @SerializedName("online_cnt", alternate = ["onlineCnt"])
    val onlineCnt: Int = 0,
    @SerializedName("host")
    val host: RoomUser? = null,
    @SerializedName("rtc_im", alternate = ["rtcIm"])
    val rtcIm: ZalveNiaRtcImInfo? = null,
    @SerializedName("game_type", alternate = ["gameType"])
    val gameType: String? = null,
    @SerializedName("game_info", alternate = ["gameInfo"])
    val gameInfo: ZalveNiaBusinessGameInfo? = null,
    val game: GameRoomGameInfo? = null,
    val runtime: GameRoomRuntimeInfo? = null,
    val mic: GameRoomMicInfo? = null,
    @SerializedName("family_pk", alternate = ["pelvoTro"])
    val pelvoTro: ZalveNiaPelvoTroInfo? = null
) : BaseBean() {
    /**
     * These getters have no backing field: they forward to `rtcIm` and give null whenever `rtcIm`
     * is null.
     */
    val jqRtcPushUrl: String? get() = rtcIm?.jqRtcPushUrl
    val jqRtcPullUrl: String? get() = rtcIm?.jqRtcPullUrl
    val jqTalteTorId: String? get() = rtcIm?.jqTalteTorId
    /**
     * The platform values come from methods on `rtcIm`, not from its properties.
     */
    val jqRtcPlatform: String? get() = rtcIm?.getJqRtcPlatform()
    val jqImRoomId: String? get() = rtcIm?.jqImRoomId
    val jqImPlatform: String? get() = rtcIm?.getJqImPlatform()
    val httpPullUrl: String? get() = rtcIm?.httpPullUrl
    val rtmpPullUrl: String? get() = rtcIm?.rtmpPullUrl
    val hlsPullUrl: String? get() = rtcIm?.hlsPullUrl
    val gamePackageUrl: String? get() = game?.packageUrl
    val gameEntryUrl: String? get() = game?.entryUrl
    val gamePublicBaseUrl: String? get() = game?.publicBaseUrl
    val gameManifestUrl: String? get() = game?.manifestUrl
    val gameVersion: String? get() = game?.version
    val gameSessionToken: String? get() = game?.sessionToken
    val runtimeId: String? get() = runtime?.runtimeId
    val runtimeVersion: String? get() = runtime?.runtimeVersion
    val runtimeEngineType: String? get() = runtime?.engineType
    val runtimeEngineVersion: String? get() = runtime?.engineVersion
    val runtimeBridgeProtocolVersion: String? get() = runtime?.bridgeProtocolVersion
    val runtimeNativeLibraryName: String? get() = runtime?.nativeLibraryName
    /**
     * When `runtime` or its `abis` is null, this gives an empty list, so callers can iterate it
     * without a null check.
     */
    val runtimeAbis: List<String> get() = runtime?.abis.orEmpty()
    val runtimeDownloadUrl: String? get() = runtime?.downloadUrl
    val runtimeManifestUrl: String? get() = runtime?.manifestUrl
    val runtimeSha256: String? get() = runtime?.sha256
    val runtimeSizeBytes: Long? get() = runtime?.sizeBytes
    /**
     * A missing runtime section reads as false.
     */
    val requireDownloadedRuntimeShell: Boolean get() = runtime?.requireDownloadedRuntimeShell ?: false
    /**
     * Falls back to 1 when `mic` or its `limit` is null, so a reply with no mic object gives a
     * `micLimit` of 1.
     */
    val micLimit: Int get() = mic?.limit ?: 1
}
