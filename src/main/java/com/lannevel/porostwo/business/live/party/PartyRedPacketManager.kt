/*
 * Queues incoming red-packet-rain messages for a room activity and shows them one wave at a time.
 * Each message is enqueued, and a check runs on the UI thread 15 seconds later. If no rain dialog
 * is showing and no wave is running, the check opens the rain dialog for the oldest message. When
 * the dialog reports a click count, the count is sent to the server and the response is shown in a
 * result dialog. A 5-second countdown then shows how many waves remain. When it ends, the next
 * queued wave is checked.
 */
package com.lannevel.porostwo.business.live.party

import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.base.ext.observeOnMain
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.porostwo.bean.RedPacketRainResult
import com.lannevel.porostwo.business.live.party.dialog.PartyRedPacketRainDialog
import com.lannevel.porostwo.business.live.party.dialog.PartyRedPacketResultDialog
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.nim.attachmentv2.group.PartyRoomRedRainAttachment
import com.lannevel.porostwo.utils.TimerHelper
import com.lannevel.logger.Logger
import request.RequestBuilder
import api.ApiHolder
import java.util.LinkedList

class PartyRedPacketManager(val activity: LiveVoiceActivity) {
    private var rainDialog: PartyRedPacketRainDialog? = null
    /**
     * True from the moment a click count arrives until the countdown finishes. It blocks a new
     * rain dialog during the result phase.
     */
    private var isRaining = false
    private var countdownTimer: TimerHelper? = null
    private val resultDialog by lazyNone {
        PartyRedPacketResultDialog(activity).apply {
            enableAutoDestroy()
        }
    }


    /**
     * FIFO order: offer adds at the tail and poll takes the oldest message.
     */
    private val pendingRedPackets: LinkedList<PartyRoomRedRainAttachment> =
        LinkedList<PartyRoomRedRainAttachment>()

    private fun checkShowRedPacketRainDialog() {
        // Both guards are needed: the dialog covers the tapping phase and isRaining covers the
        // countdown after it.
        if (rainDialog?.isShowing == true || isRaining) {
            return
        }
        val queue = pendingRedPackets
        val item = queue.poll() ?: return
        rainDialog = PartyRedPacketRainDialog(activity).apply {
            playerName = item.nickName
            onCountCallback = { count ->
                startOnceRain(count, item)
            }
        }.also {
            it.showPopupWindow()
            // Hides any earlier result so it does not overlap the new rain dialog.
            resultDialog.dismiss()
        }
    }

    private fun startOnceRain(
        rainClickCount: Int,
        redPacketRainAttachment: PartyRoomRedRainAttachment
    ) {
        // Asynchronous. The result dialog opens when the response arrives, on both success and
        // failure, and a null recId is sent as an empty string.
        reportRedPacket(redPacketRainAttachment.recId.orEmpty(), rainClickCount) {
            resultDialog.showResult(it, redPacketRainAttachment)
            resultDialog.showPopupWindow()
        }
        // Set before the response arrives, so a check fired meanwhile cannot open another wave.
        isRaining = true
        // Cancels any earlier countdown so two onFinish calls cannot each start a wave.
        countdownTimer?.cancel()
        // 5000 ms total with ticks every 1000 ms.
        countdownTimer = TimerHelper.startCountdown(activity, 5000, 1000,
            object : TimerHelper.OnTickListener {
                override fun onTick(millisUntilFinished: Long) {
                    val queue = pendingRedPackets
                    if (queue.size == 0) {
                        resultDialog.setInfo(null)
                    } else {
                        val remain = queue.size.toString()
                        // Example: with 2 queued waves and 3000 ms left, the text shows 2
                        // remaining waves and 3 seconds.
                        val result = (millisUntilFinished / 1000).toString()
                        val string = String.format("还有%s波红包雨\n倒计时：%s秒", remain, result)
                        resultDialog.setInfo(string)
                    }
                }

                override fun onFinish() {
                    isRaining = false
                    // Chains to the next wave. An empty queue ends at poll.
                    checkShowRedPacketRainDialog()
                }

            })
    }

    private fun reportRedPacket(
        recId: String,
        clickCnt: Int,
        callback: (redPacketResult: RedPacketRainResult) -> Unit
    ) {
        Logger.log("PartyRedPacketManager: reportRedPacket start, recId=$recId clickCnt=$clickCnt")
        getWithToken(RequestBuilder.create(ApiHolder.api())
            .addParam("rec_id", recId)
            .addParam("click_cnt", clickCnt)
        )
        .observeOnMain().subscribe(
            object : HttpObserver<RedPacketRainResult>() {
                override fun failed(result: RedPacketRainResult) {
                    callback(result)
                    Logger.log("PartyRedPacketManager: reportRedPacket failed, recId=$recId clickCnt=$clickCnt code=${result.code} msg=${result.msg}")
                }

                override fun success(result: RedPacketRainResult) {
                    callback(result)
                    Logger.log("PartyRedPacketManager: reportRedPacket success, recId=$recId clickCnt=$clickCnt")
                }

            }
        )
    }

    fun showRedPacketRainDialog(redPacket: PartyRoomRedRainAttachment) {
        Logger.log("PartyRedPacketManager: showRedPacketRainDialog, recid=${redPacket.recId} uid=${redPacket.userId} name=${redPacket.nickName} queueSize=${pendingRedPackets.size}")
        pendingRedPackets.offer(redPacket)
        // Each message schedules its own check. Extra checks stop at the guard or find the queue
        // empty.
        ThreadUtils.runOnUiThreadDelayed(
            { checkShowRedPacketRainDialog() },
            15000L
        ) // 延迟15秒后再检查是否展示红包雨弹窗
    }

    companion object
}
