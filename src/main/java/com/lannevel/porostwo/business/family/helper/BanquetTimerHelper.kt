/*
 * Runs a once-per-second countdown to a family-room banquet's end and drives the banquet's timed
 * UI from it. bindRoom stores the room view and info and starts a single CountDownTimer if the end
 * time is still ahead. Each tick moves to the UI thread, where onBanquetTick detects the switch to
 * banqueting, refreshes the red packet rain countdown and shows a warning at two minutes left.
 * When a rain round's countdown reaches zero, a rain dialog opens and its click count is reported
 * to the server. dialogShowing must be true while the room is shown, or the next tick releases
 * everything.
 */
package com.lannevel.porostwo.business.family.helper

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
import com.lannevel.porostwo.business.family.cphome.CalviRoRoomView
import com.lannevel.porostwo.business.family.dialog.BanquetRedPacketRainDialog
import com.lannevel.porostwo.business.family.dialog.BanquetRedPacketResultDialog
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.widgets.CommonDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import logging.ZmLog
import request.RequestBuilder
import api.ApiHolder
import schedulers.SchedulerProvider as RxSchedulers
import app.net.request.execute

/**
 * 宴会定时器辅助类
 *
 *
 */
class BanquetTimerHelper {
    private var roomView: CalviRoRoomView? = null
    private var roomInfo: FamilyLantaRenInfo? = null

    /**
     * Read on every tick and before each dialog or toast; while it is false the next tick releases
     * the helper.
     */
    var dialogShowing = false
    private var timer: CountDownTimer? = null
    /**
     * banquetOver and banquetActive use null for unknown or reset, so the start transition below
     * can be detected only after a "not started" state has been seen.
     */
    private var banquetOver: Boolean? = null
    private var banquetActive: Boolean? = null

    fun bindRoom(roomView: CalviRoRoomView, roomInfo: FamilyLantaRenInfo) {
        this.roomView = roomView
        this.roomInfo = roomInfo
         // A banquet whose end time has passed gets no timer at all.
         if(System.currentTimeMillis() < roomInfo.banquetEndTime){
            startCountDown(roomInfo)
        }
    }

    private fun startCountDown(info: FamilyLantaRenInfo) {
        // A second bindRoom while a timer runs replaces roomInfo but keeps the first timer and its
        // original duration.
        if (timer == null) {
            // The duration is the time left now, e.g. an end 90 s ahead gives 90000 ms, ticking
            // every 1000 ms.
            timer = BanquetCountDownTimer(info.banquetEndTime - System.currentTimeMillis(), this)
            banquetOver = false
            timer?.start()
        }
    }

    private class BanquetCountDownTimer(millisInFuture: Long, val helper: BanquetTimerHelper):
        CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val roomInfo = helper.roomInfo
            // When no room info is bound, or the user is no longer in this room, the helper is
            // released.
            if(roomInfo == null || !roomInfo.is_in_this_room){
                helper.release()
            }
            // Tick handlers touch views, so they are posted to the UI thread.
            ThreadUtils.runOnUiThread{
                helper.onBanquetTick(millisUntilFinished)
            }
        }

        override fun onFinish() {
            ThreadUtils.runOnUiThread{
                helper.finishBanquet()
            }
        }
    }

    /**
     * roomInfo and dialogShowing are left untouched; only the timer, view and banquet flags are
     * cleared.
     */
    fun release(){
        banquetActive = null
        banquetOver = null
        roomView = null
        timer?.cancel()
        timer = null
    }

    /*
      宴会定时结束触发的动作
     */
    private fun finishBanquet() {
        roomView?.banquetEvent = null
        banquetOver = true
        banquetActive = null
        // Announces the end with the team id through the application-wide view model.
        roomInfo?.let { info -> getApplicationViewModel().banquetEndLiveData().postValue(info.family_team_id) }
        release()

    }

    /*
    * 每秒钟触发一次的动作
    * @param millisUntilFinished 倒计时剩余时间，单位毫秒
     */
    private fun onBanquetTick(millisUntilFinished: Long) {
        if(!dialogShowing){
            ZmLog.d("BanquetTimerHelper: dialog is not showing.")
            release()
            return
        }
        // The start check runs first, so the red packet label below sees the refreshed banquet
        // state.
        checkBanquetStart()
        updateRedPacketTime()
        showCountdownWarning(millisUntilFinished)
    }

    /*
    * 倒计时警告
    * @param millisUntilFinished 倒计时剩余时间，单位毫秒
     */
    private fun showCountdownWarning(millisUntilFinished: Long) {
        // Integer division matches any remaining time from 120000 to 120999 ms, which a one-second
        // tick normally hits.
        if ((millisUntilFinished / 1000) == 120L) {
            //显示倒计时警告
            roomView?.let { view ->
                CommonDialog.Builder(view.context).apply {
                    this.setTitle(view.context.getString(R.string.dialog_countdown_banquet_end))
                    this.setDesc(view.context.getString(R.string.dialog_countdown_banquet_end_hint))
                    this.setCancelable(false)
                    this.setConfirmText(view.context.getString(R.string.i_known))
                }.build().also { it ->
                    it.showPopupWindow()
                    // Closes the warning after 10 s unless the user already dismissed it.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if(!it.isShowing){
                            return@postDelayed
                        }
                        it.dismiss()
                    },10 * 1000)

                }
            }
        }
    }

    /*
    * 检测宴会是否开始
     */
    private fun checkBanquetStart() {
        // If the first tick already finds the banquet running, banquetActive stays null and the
        // start transition never fires.
        if(banquetActive == null && roomInfo?.isBanqueting() != true){
            banquetActive = false
        }
        if(banquetActive == false && roomInfo?.isBanqueting() == true){
            //宴会由未开始变为进行中，刷新页面
            banquetActive = true
            roomView?.banquetEvent = null
            roomInfo?.let { roomView?.updateBanquetState(it) }
            getApplicationViewModel().banquetStartLiveData().postValue(true)
        }

    }

    /*
    * 更新红包雨时间
     */
    private fun updateRedPacketTime() {
        if(banquetOver == true){
            setGone(roomView?.mBinding?.redPacketTime)
            return
        }
        val info = roomInfo ?: return
        var endMills = 0L
        var times = 0
        // Finds the first of up to three rain rounds whose end is still ahead; round n ends at
        // start + n × interval s + (n − 1) × 10 s. With a 60 s interval, rounds end at 60, 130 and
        // 200 s after start. If all three have passed, times ends at 4.
        while (endMills < System.currentTimeMillis() && times <= 3) {
            ++times
            endMills = info.banquetStartTimeMillis + times * info.banquetTimeInterval * 1000L + (times - 1) * 10 * 1000
        }
        if(times == 0 || times > 3){
            setGone(roomView?.mBinding?.redPacketTime)
            return
        }else if(!info.isBanqueting()){
            setGone(roomView?.mBinding?.redPacketTime)
            return
        }

        // Whole seconds left in the current round, minus one; e.g. 31 s left shows 30, and the
        // label is visible only from 0 to the interval.
        var sec = endMills / 1000L -System.currentTimeMillis() / 1000L
        //红包时间
        sec -= 1
        roomView?.mBinding?.redPacketTime?.visibility =
            if (sec in 0..info.banquetTimeInterval) View.VISIBLE else View.GONE
        // The rain dialog opens only on the tick where the count reads exactly zero.
        if (sec == 0L && info.is_in_this_room) {
            showRedPacketDialog(times, info.banquetId, info.family_team_id, info.banquetStartTime)
        }
        // Formatting in UTC keeps the time zone offset out, so 75 s shows as 01:15.
        val df = SimpleDateFormat("mm:ss", Locale.CHINA)
        df.timeZone = TimeZone.getTimeZone("UTC")
        roomView?.mBinding?.redPacketTime?.text = df.format(Date(sec * 1000))
    }


    /**
     * Reports the click count for round times; success opens the result dialog, failure only logs
     * and, while the dialog is showing, toasts.
     */
    private fun reportRedPacket(context: Context,times: Int,clickCnt :Int,banquetId: String?, teamId: String?, banquetStart: String?) {
        RequestBuilder.newBuilder(ApiHolder.calviRoRedPacketRain())
            .addParam("banquet_id", banquetId)
            .addParam("times", times)
            .addParam("click_cnt", clickCnt)
            .addParam("family_team_id", teamId)
            .addParam("banquet_start_time", banquetStart)
            .getWithToken()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<GrabBean>() {
                override fun failed(result: GrabBean) {
                    if(dialogShowing){
                        ToastUtils.showShort("抢红包失败，请到详情中查看")
                    }
                    ZmLog.d("BanquetTimerHelper: reportRedPacket, grab failed, code=${result.code} msg=${result.msg}")
                }

                override fun success(result: GrabBean) {
                    showRedPacketResult(context, result)
                }

            })
    }

    private fun showRedPacketResult(context: Context, result: GrabBean) {
        // 显示抢红包结果
        if(!dialogShowing){
            return
        }
        BanquetRedPacketResultDialog(context, result).showPopupWindow()
    }

    /**
     * Sends the round's count request with roomInfo's ids, then opens the rain dialog only if the
     * view still exists and dialogShowing is true.
     */
    private fun showRedPacketDialog(times: Int,banquetId: String?, teamId: String?, banquetStart: String?){
        RequestBuilder.newBuilder(ApiHolder.calviRoRedPacketRainCount())
            .addParam("times",times) // 第几次红包雨 3 次
            .addParam("banquet_id", roomInfo?.banquetId)
            .addParams("banquet_start_time",banquetStart)
            .addParam("family_team_id", roomInfo?.family_team_id)
            .getWithToken()
            .execute()
        val context = roomView?.context ?: return
        if(!dialogShowing) return

        BanquetRedPacketRainDialog(context).also {
            it.onResult = { result ->
                if (result > 0) {
                    reportRedPacket(context, times, result, banquetId,teamId, banquetStart)
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    if(!dialogShowing) return@postDelayed
                    if (times == 3) {
                        CommonDialog.Builder(context).apply {
                            this.setTitle(context.getString(R.string.red_package_r))
                            this.setCancelable(false)
                            this.setConfirmText(context.getString(R.string.i_known))
                        }.build().showPopupWindow()
                    }
                }, 3 * 1000)
            }
        }.showPopupWindow()
    }

    companion object
}
