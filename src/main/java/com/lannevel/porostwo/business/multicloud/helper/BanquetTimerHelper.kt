/*
 * Runs a one-second countdown to a family banquet's end time for a bound room view, and on each
 * tick updates the banquet-started state, the red-packet-rain countdown label and a two-minute end
 * warning. bind stores the view and room info and starts the timer. The timer callbacks post to
 * the UI thread, where each tick first checks the externally set dialogShowing flag and resets
 * when it is false. The finish callback posts the family team id to the end LiveData and resets.
 */
package com.lannevel.porostwo.business.multicloud.helper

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
import com.lannevel.porostwo.business.family.dialog.BanquetRedPacketRainDialog
import com.lannevel.porostwo.business.family.dialog.BanquetRedPacketResultDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.cphome.MCCalviRoRoomView
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.widgets.CommonDialog

import app.cloud.log.Reporter
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import com.lannevel.porostwo.getApplicationViewModel
import app.net.request.RequestExtensions
import schedulers.SchedulerProvider

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BanquetTimerHelper {
    companion object
    /**
     * Non-null only while a countdown runs; startTimer creates one only when this is null, and
     * reset cancels and clears it.
     */
    private var banquetTimer: CountDownTimer? = null
    private var roomView: MCCalviRoRoomView? = null
    private var roomInfo: FamilyLantaRenInfo? = null

    /**盛宴是否曾经开始过*/
    private var banquetStarted: Boolean? = null
    /**
     * Set from outside; while false, the next tick resets the helper and the rain, result and end
     * dialogs are skipped.
     */
    private var dialogShowing = false
    /**盛宴是否结束*/
    private var timeUp: Boolean? = null

    fun isDialogShowing(): Boolean = dialogShowing
    fun setDialogShowing(dialogShowing: Boolean) {
        this.dialogShowing = dialogShowing
    }

    /**
     * Clears the flags and view and cancels the timer so a later bind can start afresh; roomInfo
     * is kept.
     */
    fun reset() {
        timeUp = null
        banquetStarted = null
        roomView = null

        banquetTimer?.cancel()
        banquetTimer = null
    }

    fun bind(roomView: MCCalviRoRoomView, roomInfo: FamilyLantaRenInfo) {
        this.roomView = roomView
        this.roomInfo = roomInfo
        // The timer starts only if the end time is still ahead, so binding after the banquet ended
        // shows nothing.
        if (System.currentTimeMillis() < roomInfo.banquetEndTime) {
            startTimer(roomInfo)
        }
    }

    private fun startTimer(roomInfo: FamilyLantaRenInfo) {
        if (banquetTimer == null) {
            // Measured from now, e.g. an end time 300,000 ms ahead gives a five-minute countdown.
            val time = roomInfo.banquetEndTime - System.currentTimeMillis()
            banquetTimer = BanquetCountDownTimer(time)
            timeUp = false
            banquetTimer?.start()
        }
    }

    private fun onTick(remainTime: Long) {
        if (!dialogShowing) {
            Reporter.log("BanquetTimerHelper: dialog is not showing.")
            reset()
            return
        }
        // 是否开始盛宴
        updateBanquetState()
        // 红包雨提示
        updateRedPacketTime()
        showTwoMinuteWarning(remainTime)
    }

    /**
     * timeUp is set before reset, which then returns it and banquetStarted to null.
     */
    private fun endBanquet() {
        roomView?.banquetEvent = null
        timeUp = true
        banquetStarted = null
        roomInfo?.run {
            getApplicationViewModel().banquetEndLiveData().postValue(family_team_id)
        }

        reset()
    }

    /**
     * 更新红包雨剩余时间
     */
    private fun updateRedPacketTime() {
        if (timeUp == true) {
            roomView?.mBinding?.redPacketTime.gone()
            return
        }

        val info = roomInfo ?: return

        // 下次红包雨时间
        var roundTime: Long = 0
        var currentRound = 0 // 第几次红包雨
        // Finds the first round whose start is not yet past: round n starts at start + n ×
        // interval s + (n − 1) × 10 s. With interval 60 the rounds fall at +60 s, +130 s and +200
        // s; once the third has passed, currentRound reaches 4 and the label is hidden below.
        run breakLoop@ {
            while (roundTime < System.currentTimeMillis()) {
                if (currentRound > 3) {
                    return@breakLoop
                }
                roundTime = (info.getBanquetStartTime_2() + ++currentRound * info.banquetTimeInterval * 1000L + (currentRound - 1) * 10_000)
            }
        }
        // Zero means the loop body never ran; above three means every round is over.
        if (currentRound == 0 || currentRound > 3) {
            roomView?.mBinding?.redPacketTime.gone()
            return
        }

        if (!info.isBanqueting) {
            roomView?.mBinding?.redPacketTime.gone()
            return
        }

        // Whole seconds to the round minus one, e.g. roundTime 130,400 ms and now 100,000 ms give
        // 130 − 100 − 1 = 29.
        val t = roundTime / 1000 - System.currentTimeMillis() / 1000 - 1

        roomView?.mBinding?.redPacketTime?.run {
            // The label shows only in the last interval seconds before a round; a negative t hides
            // it.
            visibility = if (t in 0L..info.banquetTimeInterval) View.VISIBLE else View.GONE
        }

        // The rain dialog opens on the tick where t is zero, and only for a user in this room.
        if (t == 0.toLong() && info.is_in_this_room) {
            showRedPacketRain(currentRound, info.banquetId.orEmpty(), info.family_team_id.orEmpty(), info.banquetStartTime.orEmpty())
        }
        // Date(t*1000) is read in UTC for minutes and seconds only, so t=75 shows "01:15".
        val time = SimpleDateFormat("mm:ss", Locale.CHINA).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(t * 1000))
        roomView?.mBinding?.run {
            redPacketTime?.text = time
        }
    }

    /**
     * 显示领取红包弹窗
     */
    private fun showRedPacketRain(times: Int, banquetId: String, familyTeamId: String, banquetStartTime: String) {
        // This round request goes out before the context and dialogShowing checks, so it is sent
        // even when no dialog opens.
        RequestExtensions.getWithToken(
            ApiClient.Api.create(ApiEndpoints.Config.banquetRainUrl())
                .addParam("times", times)
                .addParam("banquet_id", roomInfo?.banquetId)
                .addParam("banquet_start_time", banquetStartTime)
                .addParam("family_team_id", roomInfo?.family_team_id)
        ).subscribe()
        val context = roomView?.context ?: return
        if (!dialogShowing) return
        val dialog = BanquetRedPacketRainDialog(context)
        // The dialog's result is read as a click count, and only a count above zero is reported.
        dialog.onResult = {
            val grabCount = it.toInt()
            if (grabCount > 0) {
                reportRedPacket(context, times, grabCount, banquetId, familyTeamId, banquetStartTime)
            }
            Handler(Looper.getMainLooper()).postDelayed({
                // Three seconds after the third round's result, the end notice appears if the flag
                // is still set.
                if (dialogShowing && times == 3) {
                    val builder = CommonDialog.Builder(context)
                    builder.setTitle(context.getString(R.string.banquet_end_descr))
                    builder.setCancelVisible(false)
                    builder.setConfirmText(context.getString(R.string.global_ok))
                    val dialog = builder.create()
                    dialog.showPopupWindow()
                }
            }, 3_000)
        }
        dialog.showPopupWindow()
    }

    /**
     * 上报领取红包结果
     */
    private fun reportRedPacket(
        context: Context,
        times: Int,
        clickCount: Int,
        banquetId: String,
        familyTeamId: String,
        banquetStartTime: String
    ) {
        // Results arrive on the main thread through the io-to-main transformer, so both callbacks
        // can touch the UI.
        RequestExtensions.getWithToken(
            ApiClient.Api.create(ApiEndpoints.Config.banquetGrabUrl())
                .addParam("banquet_id", banquetId) // 圣宴ID
                .addParam("times", times) // 第几轮
                .addParam("click_cnt", clickCount) // 点击次数
                .addParam("family_team_id", familyTeamId) // 家族ID
                .addParam("banquet_start_time", banquetStartTime)
        ).compose(SchedulerProvider.ioToMain())
            .subscribe(object : ObjectObserver<GrabBean>() {
            // The toast depends on dialogShowing; the failure is logged either way.
            override fun failed(result: GrabBean) {
                if (dialogShowing) {
                    ToastUtils.showShort("抢红包失败，请到详情中查看")
                }
                Reporter.log("BanquetTimerHelper: reportRedPacket, grab failed, code=${result.code} msg=${result.msg}")
            }

            override fun success(result: GrabBean) {
                showGrabDialog(context, result)
            }
        })
    }

    /**
     * 显示领红包结果
     */
    private fun showGrabDialog(context: Context, jpRedPacketBean: GrabBean) {
        // Skipped if the flag was cleared while the request was in flight.
        if (dialogShowing) {
            BanquetRedPacketResultDialog(context, jpRedPacketBean).showPopupWindow()
        }
    }

    /**
     * 更新盛宴状态
     */
    private fun updateBanquetState() {
        // banquetStarted is null until checked, false once a tick saw the banquet not running,
        // true after the start was announced. If the banquet is already running on the first tick
        // it stays null, so no start event is posted.
        if (banquetStarted == null) {
            if (roomInfo?.isBanqueting != true) {
                banquetStarted = false
            }
        }
        // Only this false-to-true change clears banquetEvent, refreshes the view and posts true to
        // the start LiveData, so it happens at most once until reset.
        if (banquetStarted == false && roomInfo?.isBanqueting == true) {
            banquetStarted = true
            roomView?.banquetEvent = null
            roomInfo?.run {
                roomView?.updateBanquetView(this)
            }
            getApplicationViewModel().banquetStartLiveData().postValue(true)
        }
    }

    private fun showTwoMinuteWarning(remainTime: Long) {
        val view = roomView ?: return
        // Integer division matches any remaining time from 120,000 to 120,999 ms, e.g. 120,700 ms
        // gives 120.
        if (remainTime / 1000 == 120L) {
            val builder = CommonDialog.Builder(view.context)
            builder.setTitle(view.context.getString(R.string.banquet_end_alert_title))
            builder.setDesc(view.context.getString(R.string.banquet_end_alert))
            builder.setCancelVisible(false)
            builder.setConfirmText(view.context.getString(R.string.global_ok))
            val dialog = builder.create()
            dialog.showPopupWindow()
            // The warning closes itself after ten seconds if still open.
            Handler(Looper.getMainLooper()).postDelayed({
                if (dialog.isShowing) dialog.dismiss()
            }, 10_000)
        }
    }

    /**
     * 定时器
     */
    inner class BanquetCountDownTimer(duration: Long) : CountDownTimer(duration, 1000) { // 1s回调一次
        override fun onTick(millisUntilFinished: Long) {
            // reset cancels the timer once the room info says the user is not in this room.
            if (roomInfo?.is_in_this_room != true) {
                reset()
            }
            // View and dialog work below runs on the UI thread.
            ThreadUtils.runOnUiThread {
                this@BanquetTimerHelper.onTick(millisUntilFinished)
            }
        }

        override fun onFinish() {
            ThreadUtils.runOnUiThread {
                this@BanquetTimerHelper.endBanquet()
            }
        }
    }
}
