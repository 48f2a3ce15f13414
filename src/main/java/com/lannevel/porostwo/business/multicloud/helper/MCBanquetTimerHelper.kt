/*
 * Runs a one-second countdown to a room's banquet end time and drives that room view's banquet and
 * red-packet UI from it. bindRoom starts the CountdownTimer, whose ticks run onTick on the UI
 * thread: it updates the banquet start state, refreshes the red-packet countdown label, may start
 * the red-packet rain, and shows a two-minute warning. The rain dialog reports the click count to
 * the server and shows the grab result. When the timer finishes, onBanquetEnded posts the family
 * team id and resets everything through clear. isDialogShowing must be kept true by the owner,
 * because a tick that finds it false stops the countdown.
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
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.GrabBean
import com.lannevel.porostwo.business.family.dialog.BanquetRedPacketRainDialog
import com.lannevel.porostwo.business.family.dialog.BanquetRedPacketResultDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.cphome.MCCalviRoRoomView
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.widgets.CommonDialog
import logging.ZmLog
import request.RequestBuilder
import api.ApiHolder
import schedulers.SchedulerProvider as RxSchedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MCBanquetTimerHelper {
    /**
     * 是否正在履行
     */
    private var banquetActive: Boolean? = null

    /**
     * Null before any countdown, false once a countdown starts and true after the banquet ends;
     * true hides the red-packet label.
     */
    private var grabbed: Boolean? = null

    /**
     * 宴会表演红包房间View
     */
    private var roomView: MCCalviRoRoomView? = null

    /**
     * Non-null while a countdown is running; startCountdown only creates one when this is null, so
     * binding again does not restart it.
     */
    private var timer: CountDownTimer? = null

    /**
     * 房间信息
     */
    private var roomInfo: FamilyLantaRenInfo? = null

    /**
     * 是否正在展示抢红包Dialog
     */
    var isDialogShowing = false

    /**
     * Cancels the countdown and resets the state flags; roomInfo and isDialogShowing are left
     * unchanged.
     */
    fun clear() {
        grabbed = null
        banquetActive = null
        roomView = null
        timer?.cancel()
        timer = null
    }

    fun bindRoom(roomView: MCCalviRoRoomView, roomInfo: FamilyLantaRenInfo) {
        this.roomView = roomView
        this.roomInfo = roomInfo
        // Starts counting only while the end time is still ahead; a banquet that has already ended
        // binds the view without a timer.
        if (System.currentTimeMillis() < roomInfo.banquetEndTime) {
            startCountdown(roomInfo)
        }
    }

    private fun startCountdown(roomInfo: FamilyLantaRenInfo) {
        if (timer == null) {
            // Remaining time in milliseconds, e.g. an end 300000 ms from now gives a 300-tick
            // countdown.
            val endTime = roomInfo.banquetEndTime - System.currentTimeMillis()
            timer = CountdownTimer(endTime, this)
            grabbed = false
            timer?.start()
        }
    }

    /**
     * Runs on the UI thread from onFinish; posting the id lets observers close the banquet for
     * that family team before clear drops the view.
     */
    private fun onBanquetEnded() {
        roomView?.banquetEvent = null
        grabbed = true
        banquetActive = null
        roomInfo?.let {
            getApplicationViewModel().banquetEndLiveData().postValue(it.family_team_id)
        }
        clear()
    }

    /**
     * Called on the UI thread once per second; a hidden dialog stops the countdown entirely rather
     * than skipping one tick.
     */
    private fun onTick(millisUntilFinished: Long) {
        if (!isDialogShowing) {
            ZmLog.log("BanquetTimerHelper: dialog is not showing.")
            return clear()
        }
        updateBanquetActive()
        refreshRedPacketTime()
        showTwoMinuteWarning(millisUntilFinished)
    }

    /**
     * Null becomes false only on a tick where the room is not banqueting; the start event and view
     * update fire only on a later false-to-true change, so at most once per countdown.
     */
    private fun updateBanquetActive() {
        if (banquetActive == null && roomInfo?.isBanqueting != true) {
            banquetActive = false
        }
        if (banquetActive == false && roomInfo?.isBanqueting == true) {
            banquetActive = true
            roomView?.banquetEvent = null
            roomInfo?.let {
                roomView?.updateBanquetView(it)
            }
            getApplicationViewModel().banquetStartLiveData().postValue(true)
        }
    }

    private fun refreshRedPacketTime() {
        if (grabbed == true) {
            roomView?.mBinding?.redPacketTime?.setGone()
            return
        }

        roomInfo?.let { roomInfo ->
            val timesAndMillis = getTimesAndMillis(roomInfo)

            // A value above 3 means all three rounds are in the past, so there is nothing left to
            // count down to.
            if (timesAndMillis.first == 0 || timesAndMillis.first > 3) {
                roomView?.mBinding?.redPacketTime?.setGone()
            } else if (roomInfo.isBanqueting) {
                refreshingRedPacketRain(timesAndMillis.first, timesAndMillis.second, roomInfo)
            } else {
                roomView?.mBinding?.redPacketTime?.setGone()
            }
        }
    }

    private fun refreshingRedPacketRain(
        times: Int,
        millis: Long,
        roomInfo: FamilyLantaRenInfo
    ) {
        // Whole seconds until the round time, minus one; e.g. a round at 100000 ms with the clock
        // at 69600 ms gives 100 - 69 - 1 = 30.
        val time = millis / 1000 - System.currentTimeMillis() / 1000 - 1

        // The label only shows during the last interval before the round, from banquetTimeInterval
        // seconds down to 0.
        roomView?.mBinding?.redPacketTime?.visibility =
            if (time in 0..roomInfo.banquetTimeInterval) View.VISIBLE else View.GONE

        // The rain starts only on the tick where the count is exactly 0, and only for a user who
        // is in this room.
        if (time == 0L && roomInfo.is_in_this_room) {
            showRedPacketRain(
                times,
                roomInfo.banquetId.orEmpty(),
                roomInfo.family_team_id.orEmpty(),
                roomInfo.banquetStartTime.orEmpty()
            )
        }

        // Formatting in UTC keeps the local offset out of the result, so 75 seconds shows as
        // 01:15.
        val dateFormat = SimpleDateFormat("mm:ss", Locale.CHINA)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        roomView?.mBinding?.redPacketTime?.text = dateFormat.format(Date(time * 1000))
    }

    /**
     * 计算当前红包轮次及该轮的时间点
     */
    private fun getTimesAndMillis(
        roomInfo: FamilyLantaRenInfo
    ): Pair<Int, Long> {
        // Round k falls at start + k × interval seconds + (k − 1) × 10 s. For example, an interval
        // of 60 gives rounds at +60 s, +130 s and +200 s. The loop returns the first round that is
        // not yet in the past, or 4 with the fourth time once all three have passed.
        var times = 0
        var lastMillis: Long = 0

        while (lastMillis < System.currentTimeMillis() && times <= 3) {
            times++
            lastMillis = roomInfo.getBanquetStartTime_2() + times * roomInfo.banquetTimeInterval * 1000L + (times - 1) * 10000L
        }

        return Pair(times, lastMillis)
    }

    private fun showTwoMinuteWarning(millisUntilFinished: Long) {
        // Integer division makes this fire on the tick whose whole remaining seconds equal 120.
        if (millisUntilFinished / 1000 == 120L) {
            val view = roomView ?: return
            val builder = CommonDialog.Builder(view.context)
            builder.setTitle(view.context.getString(R.string.tips_title))
            builder.setDesc(view.context.getString(R.string.duration_2_minutes))
            builder.setCancelable(false)
            builder.setConfirmText(view.context.getString(R.string.i_known))
            val dialog = builder.build()
            dialog.showPopupWindow()
            // The warning closes itself after 10 seconds unless the user has already dismissed it.
            Handler(Looper.getMainLooper()).postDelayed({ dismissIfShowing(dialog) }, 10_000L)
        }
    }

    private fun dismissIfShowing(dialog: CommonDialog) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    private fun showRedPacketRain(
        times: Int,
        banquetId: String,
        familyTeamId: String,
        banquetStartTime: String
    ) {
        // Tells the server this round's queue is ready without waiting for a result; this happens
        // before the view and dialog checks, so it is sent even when no rain is shown.
        getWithToken(
            RequestBuilder.request(ApiHolder.banquet_queue_ready)
                .addParams("times", times)
                .addParams("banquet_id", roomInfo?.banquetId)
                .addParams("banquet_start_time", banquetStartTime)
                .addParams("family_team_id", roomInfo?.family_team_id)
        ).subscribe()

        val context = roomView?.context ?: return

        if (!isDialogShowing) return

        val redPacketRainDialog = BanquetRedPacketRainDialog(context)
        // Only a positive click count is reported. After the third round, a summary dialog follows
        // 3 seconds later if the owner still shows the dialog.
        redPacketRainDialog.onResult = { clickCount ->
            if (clickCount > 0) {
                reportRedPacket(
                    context,
                    times,
                    clickCount,
                    banquetId,
                    familyTeamId,
                    banquetStartTime
                )
            }

            Handler(Looper.getMainLooper()).postDelayed({
                if (isDialogShowing && times == 3) {
                    val builder = CommonDialog.Builder(context)
                    builder.setTitle(context.getString(R.string.banquet_red_packet_result))
                    builder.setCancelable(false)
                    builder.setConfirmText(context.getString(R.string.i_known))
                    builder.build().showPopupWindow()
                }
            }, 3000L)
        }
        redPacketRainDialog.showPopupWindow()
    }

    private fun reportRedPacket(
        context: Context,
        times: Int,
        clickCount: Int,
        banquetId: String,
        familyTeamId: String,
        banquetStartTime: String
    ) {
        // ioToMain delivers the callbacks on the main thread, where the toast and the result
        // dialog are shown.
        getWithToken(
            RequestBuilder.request(ApiHolder.banquet_grab)
                .addParams("banquet_id", banquetId)
                .addParams("times", times)
                .addParams("click_cnt", clickCount)
                .addParams("family_team_id", familyTeamId)
                .addParams("banquet_start_time", banquetStartTime)
        )
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<GrabBean>() {
                // The toast is skipped when no dialog is showing, but the failure is always
                // logged.
                override fun failed(result: GrabBean) {
                    if (isDialogShowing)
                        ToastUtils.showShort("抢红包失败，请到详情中查看")
                    ZmLog.log(
                        "BanquetTimerHelper: reportRedPacket, grab failed, code=${result.code} msg=${result.msg}"
                    )
                }

                override fun success(result: GrabBean) {
                    showRedPacketResult(context, result)
                }
            })
    }

    private fun showRedPacketResult(context: Context, bean: GrabBean) {
        if (isDialogShowing) {
            val dialog = BanquetRedPacketResultDialog(context, bean)
            dialog.showPopupWindow()
        }
    }

    /**
     * Ticks every 1000 ms and forwards each event to the helper on the UI thread.
     */
    class CountdownTimer(millisInFuture: Long, private val helper: MCBanquetTimerHelper) :
        CountDownTimer(millisInFuture, 1000) {

        override fun onFinish() {
            ThreadUtils.runOnUiThread {
                helper.onBanquetEnded()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // A user who is not in this room cancels the countdown, but the onTick for this tick
            // is still posted.
            if (helper.roomInfo?.is_in_this_room != true)
                helper.clear()
            ThreadUtils.runOnUiThread {
                helper.onTick(millisUntilFinished)
            }
        }

    }

    companion object
}
