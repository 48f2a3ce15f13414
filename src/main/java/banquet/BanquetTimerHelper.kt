/*
 * Drives a banquet countdown for a family room: bind stores the room view and info and starts a
 * CountDownTimer that runs until the banquet end time, ticking every second. Each tick hops to the
 * UI thread, detects the transition into the banqueting state, computes which of up to three
 * red-packet rounds is next, updates its mm:ss label, and at the two-minute mark shows a
 * self-closing warning. When a round's countdown reaches zero, a rain dialog opens, and the click
 * count is reported to the server for a result dialog. The externally set dialogShowing flag gates
 * all of this, and reset tears the timer down.
 */
package banquet

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.GrabBean
import com.lannevel.porostwo.business.family.cphome.CalviRoRoomView
import com.lannevel.porostwo.business.family.dialog.BanquetRedPacketRainDialog
import com.lannevel.porostwo.business.family.dialog.BanquetRedPacketResultDialog
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.widgets.CommonDialog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.cloud.log.Reporter
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.media.utils.AppUtils
import com.lannevel.porostwo.getApplicationViewModel

class BanquetTimerHelper {

    private var timer: CountDownTimer? = null

    /**
     * Room view whose binding and context are used for every label and dialog; reset sets it to
     * null, so later UI calls become no-ops through the safe calls.
     */
    private var roomView: CalviRoRoomView? = null

    private var roomInfo: FamilyLantaRenInfo? = null

    private var dialogShowing = false

    /**
     * Tri-state: null means not yet observed, false means seen outside a banquet, and true means
     * the start transition has already been announced.
     */
    private var banquetStarted: Boolean? = null

    private var banquetOver: Boolean? = null

    /**
     * Does nothing beyond storing the view and info once the end time has passed; calling it again
     * while a timer exists keeps the old timer.
     */
    fun bind(roomView: CalviRoRoomView, roomInfo: FamilyLantaRenInfo) {
        this.roomView = roomView
        this.roomInfo = roomInfo

        val now = System.currentTimeMillis()
        if (now >= roomInfo.banquetEndTime)
            return

        startCountdown(roomInfo)
    }

    fun setDialogShowing(isShowing: Boolean) {
        dialogShowing = isShowing
    }

    fun isDialogShowing() = dialogShowing

    fun reset() {
        banquetOver = null
        banquetStarted = null
        roomView = null
        timer?.cancel()
        timer = null
    }

    private fun startCountdown(roomInfo: FamilyLantaRenInfo) {
        // Guard so that repeated bind calls never stack a second timer.
        if (timer != null)
            return

        val millis = roomInfo.banquetEndTime - System.currentTimeMillis()
        timer = Countdown(millis, this)
        banquetOver = false
        timer?.start()
    }

    private class Countdown(millis: Long, private val helper: BanquetTimerHelper) : CountDownTimer(millis, 1000) {

        override fun onFinish() {
            ThreadUtils.runOnUiThread {
                helper.reportBanquetEnd()
            }
        }

        /**
         * Runs on the timer's thread; reset here cancels the timer, but the UI-thread tick below
         * is still posted for this call.
         */
        override fun onTick(millisUntilFinished: Long) {
            val roomInfo = helper.roomInfo
            if (roomInfo == null || !roomInfo.is_in_this_room) {
                helper.reset()
            }
            ThreadUtils.runOnUiThread {
                helper.onTick(millisUntilFinished)
            }
        }
    }

    // dialog是否显示判断
    private fun onTick(millisUntilFinished: Long) {
        // Closing the host dialog stops the timer on the next tick, so the countdown never keeps
        // driving UI for a hidden screen.
        if (!dialogShowing) {
            Reporter.log("BanquetTimerHelper: dialog is not showing.")
            reset()
            return
        }

        checkBanquetState()
        updateRedPacketTime()
        showCountdownWarning(millisUntilFinished)
    }

    // 活动开始/结束状态检测
    private fun checkBanquetState() {
        // If the very first tick already sees isBanqueting true, banquetStarted stays null and the
        // start transition below is never fired for that banquet.
        if (banquetStarted == null && roomInfo?.isBanqueting != true) {
            banquetStarted = false
        }

        if (banquetStarted == false && roomInfo?.isBanqueting == true) {
            // 之前未在活动中，现在进入活动：开启新一轮
            banquetStarted = true
            // 显示新一轮活动时间
            roomView?.banquetEvent = null
            roomInfo?.let {
                roomView?.updateBanquetState(it)
            }
            // Announces the start app-wide once per false-to-true transition.
            getApplicationViewModel().banquetStartLiveData().postValue(true)
        }
    }

    // 活动结束：banquetOver=true, 重置banquetStarted
    private fun reportBanquetEnd() {
        roomView?.banquetEvent = null
        banquetOver = true
        banquetStarted = null
        roomInfo?.run {
            getApplicationViewModel().banquetEndLiveData().postValue(family_team_id)
        }
        // Clears banquetStarted and banquetOver again and cancels the timer, so a later bind can
        // start fresh.
        reset()
    }

    // 计算当前红包轮次（最多3轮），并更新红包倒计时显示
    private fun updateRedPacketTime() {
        if (banquetOver == true) {
            roomView?.mBinding?.redPacketTime.setGone()
        } else if (roomInfo == null) {
            return
        } else {
            var lastTime = 0L
            var lastTimes = 0
            // Round n ends at start + n*interval seconds + (n-1)*10 seconds; with interval 60 the
            // ends are start+60s, +130s and +200s, and the loop stops at the first end not yet
            // passed, or at 4 once all three are behind.
            while (lastTime < System.currentTimeMillis() && lastTimes <= 3) {
                lastTimes++
                lastTime =
                    roomInfo!!.banquetStartTimeMillis + lastTimes * roomInfo!!.banquetTimeInterval * 1000L + (lastTimes - 1) * 10 * 1000L
            }
            // 不在红包轮次内
            if (lastTimes == 0 || lastTimes > 3) {
                roomView?.mBinding?.redPacketTime.setGone()
                return
            } else {

                // 在这个判断里处理红包倒计时
                if (roomInfo!!.isBanqueting) {
                    // Whole seconds left until the round end, minus one; for example, 75.4 s
                    // remaining gives 75 - 1 = 74.
                    val distance = lastTime / 1000 - System.currentTimeMillis() / 1000 - 1
                    roomView?.mBinding?.redPacketTime?.visibility =
                        if (distance in 0..roomInfo!!.banquetTimeInterval) View.VISIBLE else View.GONE
                    // 倒计时归零且在本房间时开始红包雨
                    if (distance == 0L && roomInfo!!.is_in_this_room) {
                        showRedPacketRain(
                            lastTimes,
                            roomInfo!!.banquetId,
                            roomInfo!!.family_team_id,
                            roomInfo!!.banquetStartTime
                        )
                    }
                    val format: DateFormat = SimpleDateFormat("mm:ss", Locale.CHINA)
                    // Formatting a duration as a UTC epoch time renders minutes and seconds, so 75
                    // seconds shows as 01:15.
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    roomView?.mBinding?.redPacketTime?.text = format.format(Date(distance * 1000))
                } else {
                    roomView?.mBinding?.redPacketTime.setGone()
                }
            }
        }
    }

    // 红包倒计时 显示拆红包界面
    private fun showRedPacketRain(times: Int, bId: String?, secondFt: String?, secondStartT: String?) {
        val rainDialogX: BanquetRedPacketRainDialog
        // Notifies the server that this round's rain is starting; the response is ignored, and the
        // request is sent even when no dialog is shown afterwards.
        ApiClient.create(ApiEndpoints.redPacketRainUrl())
            .addParam("times", times)
            .addParam("banquet_id", roomInfo?.banquetId)
            .addParam("banquet_start_time", secondStartT)
            .addParam("family_team_id", roomInfo?.family_team_id)
            .getWithToken()
            .subscribe()
        val context = roomView?.context ?: return
        if (!dialogShowing) return
        rainDialogX = BanquetRedPacketRainDialog(context)
        // The rain dialog passes back the number of taps; a zero count sends no grab request.
        rainDialogX.onResult = {
            if (it > 0)
                reportRedPacket(context, times, it, bId, secondFt, secondStartT)
            // 红包雨结束3s后，最后一轮弹出提示
            Handler(Looper.getMainLooper()).postDelayed({
                // Only the third and last round gets the closing tip, and only if the host dialog
                // is still open three seconds later.
                if (dialogShowing && times == 3) {
                    CommonDialog.Builder(context).apply {
                        setTitle(context.getString(R.string.family_red_packet_tip))
                        setCancelVisible(false)
                        setConfirmText(context.getString(R.string.ok))
                    }.create().showPopupWindow()
                }
            }, 3000)
        }
        rainDialogX.showPopupWindow()
    }

    private fun reportRedPacket(
        context: Context,
        times: Int,
        it: Int,
        bId: String?,
        secondFt: String?,
        secondStartT: String?
    ) {
        // Sends the tap count for this round with the same banquet identifiers; the reply is
        // observed on the main thread because both outcomes touch the UI.
        ApiClient.create(ApiEndpoints.grabRedPacketUrl())
            .addParam("banquet_id", bId)
            .addParam("times", times)
            .addParam("click_cnt", it)
            .addParam("family_team_id", secondFt)
            .addParam("banquet_start_time", secondStartT)
            .getWithToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObjectObserver<GrabBean>() {
                override fun success(result: GrabBean) {
                    showResultDialog(context, result)
                }

                override fun failed(result: GrabBean) {
                    if (isDialogShowing()) {
                        // The toast is suppressed when the host dialog has already closed, but the
                        // failure is logged either way.
                        ToastUtils.showShort("抢红包失败，请到详情中查看")
                    }
                    Reporter.log("BanquetTimerHelper: reportRedPacket, grab failed, code=${result.code} msg=${result.msg}")
                }
            })
    }

    private fun showResultDialog(context: Context, result: GrabBean) {
        // The grab result can arrive after the host dialog closes, so this re-checks the flag
        // before showing anything.
        if (!dialogShowing) return
        BanquetRedPacketResultDialog(context, result)
            .showPopupWindow()

    }

    private fun showCountdownWarning(millisUntilFinished: Long) {
        // 剩余2分钟时弹窗提醒，10秒后自动关闭
        if (millisUntilFinished / 1000 == 60L * 2) {
            val context = roomView?.context ?: return
            CommonDialog.Builder(context).apply {
                setTitle(context.getString(R.string.family_banquet_tip_first))
                setDesc(context.getString(R.string.family_banquet_tip_second))
                setCancelVisible(false)
                setConfirmText(context.getString(R.string.ok))
            }
                .create()
                .apply {
                    showPopupWindow()
                    Handler(Looper.getMainLooper()).postDelayed({
                        dismissDialog(this)
                    }, 1000L * 10)
                }
        }
    }

    /**
     * The dialog may already have been closed by the user within the 10 seconds, so dismissal only
     * happens if it is still showing.
     */
    private fun dismissDialog(it: CommonDialog) {
        if (it.isShowing)
            it.dismiss()
    }

    companion object
}
