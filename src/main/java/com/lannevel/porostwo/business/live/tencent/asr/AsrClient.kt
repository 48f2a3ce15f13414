/*
 * Picks and builds the speech-recognition client for a room. resolveTransport reads the transport
 * settings, and create turns that choice into an HttpAsrClient when a TenVad instance can be made,
 * or a FunASRWebSocketClient otherwise. Callers then drive whichever instance they get through
 * connect, sendAudio and release.
 */
package com.lannevel.porostwo.business.live.tencent.asr

import com.lannevel.lib.avchat.speech.TenVad
import com.lannevel.logger.LoganLogger
import com.lannevel.porostwo.bean.AsrManageInfo

/**
 * ASR 客户端。
 *
 * 传输由 [AsrClient.Factory] 根据 [com.lannevel.porostwo.bean.AsrManageInfo] 选择：
 *  - transport 为 http 且有 http_url，并且 TEN VAD 可用 → [HttpAsrClient]
 *  - 否则        → [FunASRWebSocketClient]
 */
interface AsrClient {
    /** 当前生效传输："ws" / "http"。 */
    val transport: String

    fun connect()

    fun sendAudio(audio: ByteArray?)

    fun release()

    companion object Factory {
        @Suppress("unused") fun requireInfo(info: AsrManageInfo) = Unit

        private const val TRANSPORT_HTTP = "http"
        private const val TRANSPORT_WS = "ws"

        // Yields "http" only when transport is exactly "http" and http_url is non-empty; any other
        // transport value, or a null or empty URL, gives "ws".
        fun resolveTransport(info: AsrManageInfo): String =
            if (info.transport == TRANSPORT_HTTP && !info.http_url.isNullOrEmpty()) TRANSPORT_HTTP else TRANSPORT_WS

        fun create(
            info: AsrManageInfo,
            roomId: String?,
            listener: FunASRWebSocketClient.AsrListener?,
        ): AsrClient {
            // http 传输需要 TEN VAD，不可用时退回 WS。
            if (resolveTransport(info) == TRANSPORT_HTTP) {
                val vad = TenVad.create()
                // A null from TenVad.create means the HTTP path cannot run, so the error is logged
                // and control falls through to the WebSocket client.
                if (vad != null) {
                    return HttpAsrClient(info, roomId, listener, vad)
                }
                LoganLogger.CommonLog.error("ASR_HTTP", "AsrClient create——> TEN VAD 不可用，退回 WS roomId=$roomId")
            }
            return FunASRWebSocketClient(info, roomId, listener)
        }
    }
}
