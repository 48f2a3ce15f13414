/*
 * Bundles what RTC setup needs: context, SDK type, room kind, vendor keys and tokens, per-vendor
 * log directories and recording modes.
 */
package com.lannevel.lib.avchat.cloud.rtc

import android.content.Context
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import callback.Callback2

/**
 * Tokens, signature, type, room kind and recording modes are var and may change after
 * construction; keys, ids and log directories stay fixed.
 */
data class RtcConfig(

    val context: Context,

    var rtcType: JQSDKType,

    // 是否为普通房间 否则 互动房
    var isTenNormalRoom: Boolean,

    // ================== im相关
    val nimKey: String,

    // ================== 腾讯相关
    val sdkAppId: Int,
    // 声网 AppId
    val agoraAppId: String,
    // 用户签名
    var tenUserSig: String = "",

    // ================== 网易相关
    var neRtcToken: String = "",

    // ================== 声网相关
    var agoraRtcToken: String = "",


    // ================== log相关
    val neRtcLogDir: String,
    val agoraRtcLogDir: String,
    val tenRtcLogDir: String,

    val usePhysics: Boolean,

    // =============== 存储相关
    // 云端录制方式
    var rtcRecordConfigCloud: Int = 1,
    // 本地录制方式
    var rtcRecordConfigLocal: Int = 1,
    // =============== 存储相关

    //是否使用声网Rtc
    var useAgoraByLazy: Callback2<Boolean> = Callback2 {
        /**
         * Returns true unless the caller supplies another callback.
         */
        true
    },
)
