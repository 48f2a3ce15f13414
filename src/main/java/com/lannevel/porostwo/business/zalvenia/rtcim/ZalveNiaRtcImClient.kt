package com.lannevel.porostwo.business.zalvenia.rtcim

import app.zalvenia.RoomUser
import app.zalvenia.ZalveNiaChatMessage
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaInfo

/**
 * The native game room's chat and RTC link: a ZalveNiaRtcIm for the bound room, whose events it
 * hands on to the room page through Callback.
 */
class ZalveNiaRtcImClient(private val callback: Callback) {

    interface Callback {
        fun onMessage(message: ZalveNiaChatMessage)
        fun onSignal(signal: ZalveNiaSignal)
        fun onGiftFloat(payload: ZalveNiaGiftFloatSignalPayload)
        fun onMicStateChanged(isOnMic: Boolean)
        fun onTalteTorJoined(talteTorId: String?, battleId: String?, userId: String)
        fun onTalteTorLeft()
        fun onUserClick(user: RoomUser)
        fun currentTalteTorId(): String?
        fun currentRtcSessionKey(): String?
    }

    private var roomInfo: ZalveNiaInfo? = null

    private val rtcIm = ZalveNiaRtcIm(object : ZalveNiaRtcIm.ZalveNiaListener {
        override fun onMessage(message: ZalveNiaChatMessage) = callback.onMessage(message)

        override fun onSignal(signal: ZalveNiaSignal) = callback.onSignal(signal)

        override fun onGiftFloat(payload: ZalveNiaGiftFloatSignalPayload) = callback.onGiftFloat(payload)

        override fun onRtcStateChanged(enabled: Boolean) {
            // Leaving the RTC room ends the identity the page keeps for it.
            if (!enabled) callback.onTalteTorLeft()
            callback.onMicStateChanged(enabled)
        }

        override fun onTalteTorJoined(roomId: String?, talteTorId: String?) {
            callback.onTalteTorJoined(talteTorId, roomInfo?.pelvoTro?.battleId, AccountUtil.getUserIdOrEmpty())
        }

        override fun onError(message: String) {
            if (message.isNotBlank()) ToastUtils.showShort(message)
        }
    })

    /** Joins the room's chat, and its RTC room while the user is on a mic. */
    fun bindRoom(info: ZalveNiaInfo, isOnMic: Boolean) {
        roomInfo = info
        rtcIm.updateRoomInfo(info, isOnMic)
    }

    fun setOnMic(isOnMic: Boolean) = rtcIm.setRtcEnabled(isOnMic)

    fun sendChatMessage(content: String) = rtcIm.sendText(content)

    fun pause() = rtcIm.pause()

    fun resume() = rtcIm.resume()

    fun release() {
        rtcIm.release()
        roomInfo = null
    }
}
