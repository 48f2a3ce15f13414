/*
 * Queues red packet rain events for a live voice room and shows them one at a time. Each queued
 * event schedules a display attempt 15 s later on the UI thread. An attempt does nothing while a
 * rain dialog is showing or the 5 s cooldown runs, and the event stays queued. When the rain
 * dialog reports its tap count, the count goes to the server and the result dialog shows the
 * reply. When the cooldown timer finishes, it clears the busy flag and tries the next queued
 * event.
 */
package app.party.redpacket

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.base.ext.observeOnMain
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.RedPacketRainResult
import com.lannevel.porostwo.business.live.party.dialog.PartyRedPacketRainDialog
import com.lannevel.porostwo.business.live.party.dialog.PartyRedPacketResultDialog
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.nim.attachmentv2.group.PartyRoomRedRainAttachment
import com.lannevel.porostwo.utils.TimerHelper
import java.util.LinkedList

class PartyRedPacketManager(private val activity: LiveVoiceActivity) {
    private var redPacketDialog: PartyRedPacketRainDialog? = null
    /**
     * True from the moment a tap count arrives until the 5 s timer finishes; showNextRedPacket
     * returns early while it is set.
     */
    private var redPacketBusy = false
    private val redPacketeQueue = LinkedList<PartyRoomRedRainAttachment>()
    /**
     * Created once on first access and reused for every result.
     */
    private val resultDialog: PartyRedPacketResultDialog by lazyNone {
        PartyRedPacketResultDialog(activity).apply { enableAutoDestroy() }
    }
    private var countdownTimer: TimerHelper? = null

    // 加入队列，15秒后尝试显示
    fun showRedPacketRainDialog(redPacket: PartyRoomRedRainAttachment) {
        LoganLogger.CommonLog.info(
            TAG,
            "$TAG: showRedPacketRainDialog, recid=${redPacket.recId} uid=${redPacket.userId} name=${redPacket.nickName} queueSize=${redPacketeQueue.size}"
        )
        redPacketeQueue.offer(redPacket)
        // Each event schedules its own attempt, so three events arriving together give three
        // attempts at +15 s: the first shows a rain, and the other two return, leaving their
        // events for the timer's finish to drain.
        ThreadUtils.runOnUiThreadDelayed(Runnable { showNextRedPacket() }, 15_000)
    }

    // 显示队列中的下一个红包雨
    private fun showNextRedPacket() {
        // 有红包在显示,直接忽略
        if (redPacketDialog?.isShowing == true) return

        // 每隔5s显示一个
        if (redPacketBusy) return

        // 获取当前需要展示的红包
        val redPacket = redPacketeQueue.poll() ?: return

        // 显示红包雨
        redPacketDialog = PartyRedPacketRainDialog(activity).apply {
            playerName = redPacket.nickName
            onCountCallback = { clickCnt -> handleRedPacketClick(clickCnt, redPacket) }
        }
        redPacketDialog?.showPopupWindow()
        // Hides the previous result as the new rain opens; the first call here also creates the
        // lazy dialog.
        resultDialog.dismiss()
    }

    /**
     * Sends the tap count with a null recId turned into an empty string. The reply appears in the
     * result dialog on success or failure. The cooldown starts at once, without waiting for the
     * reply.
     */
    private fun handleRedPacketClick(clickCnt: Int, redPacket: PartyRoomRedRainAttachment) {
        // 上传当前状态
        reportRedPacket(redPacket.recId.orEmpty(), clickCnt) { result ->
            resultDialog.showResult(result, redPacket)
            resultDialog.showPopupWindow()
        }

        // 设置定时器，bussy + 倒计时；如果 有其它红包 那么要显示倒计时
        redPacketBusy = true
        // Stopping the old timer keeps a single countdown in charge of clearing the busy flag.
        countdownTimer?.stop()
        countdownTimer = TimerHelper.create(
            activity,
            5_000,
            1_000,
            object : TimerHelper.TimerListener {
                override fun onTick2(l: Long) {
                    // Each 1 s tick rewrites the result text: it is cleared when nothing is
                    // queued, and otherwise shows the queued count and l, the remaining
                    // milliseconds cut to whole seconds, so 3500 shows 3.
                    when (val rest = redPacketeQueue.size) {
                        0 -> resultDialog.setInfo(null)
                        else -> resultDialog.setInfo(String.format("还有%s波红包雨\n倒计时：%s秒", rest.toString(),(l / 1_000).toString()))
                    }
                }

                override fun onFinish() {
                    redPacketBusy = false
                    showNextRedPacket()
                }
            },
        )

    }

    private fun reportRedPacket(
        recId: String,
        clickCnt: Int,
        d: (result: RedPacketRainResult) -> Unit
    ) {
        LoganLogger.CommonLog.info(
            TAG,
            "$TAG: reportRedPacket start, recId=$recId clickCnt=$clickCnt"
        )
        val observable =
            ApiClient.create(ApiEndpoints.redPacketRainReportUrl())
                .addParam("rec_id", recId)
                .addParam("click_cnt", clickCnt)
                .getWithToken<RedPacketRainResult>()
        observable.observeOnMain().subscribe(object : ObjectObserver<RedPacketRainResult>() {
            override fun failed(data: RedPacketRainResult) {
                d(data)
                LoganLogger.CommonLog.info(
                    TAG,
                    "$TAG: reportRedPacket failed, recId=$recId clickCnt=$clickCnt code=${data.code} msg=${data.msg}"
                )
            }

            override fun success(data: RedPacketRainResult) {
                d(data)
                LoganLogger.CommonLog.info(
                    TAG,
                    "$TAG: reportRedPacket success, recId=$recId clickCnt=$clickCnt"
                )
            }
        })
    }

    companion object {
        private const val TAG = "PartyRedPacketManager"
    }
}
