/*
 * Shows the activity-center recommend-room dialog once a countdown finishes. The countdown length
 * is startDisplayAt seconds from the base config. When it ends, the timer reference is cleared and
 * the dialog is requested only if shouldShow allows it. shouldShow blocks the dialog while a
 * floating room runs, when config is absent, or when the stored last-show time is within
 * displayInterval seconds.
 */
package recommend

import android.content.Context
import android.os.CountDownTimer
import com.lannevel.porostwo.business.activitycenter.dialog.ActivityCenterRecommendRoomDialog
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.MmkvUtil

/**
 *  推荐房间
 */
object RecommendDialogManager {

    private var countDownTimer: CountDownTimer? = null
    val showTimeKey = "recommend_Dialog_Show_Time"

    /**
     *  是否显示推荐弹窗
     */
    private fun shouldShow(): Boolean {
        //  浮动房间 ，不显示推荐 直接返回
        if (FentaTiaManager.hasRunningRoom()) return false
        val activityCenterRecommendConfig = AppConfigManager.getBaseConfig()?.activityCenterRecommendConfig ?: return false
        // 显示间隔 秒钟
        val displayInterval = activityCenterRecommendConfig.displayInterval
        // 上次显示的时间
        val lastShowTime: Long = MmkvUtil.decodeLong(showTimeKey, 0L)
        var ret = false
        // A stored value of 0, which is also the default when the key is absent, counts as never
        // shown.
        if (lastShowTime == 0L) {
            ret = true
        } else {
            // 已经显示过
            val currentTime = System.currentTimeMillis()
            // 时间间隔大于显示间隔
            if ( currentTime - lastShowTime >= displayInterval * 1000) {
                ret = true
            }
        }
        return ret
    }


    /**
     * 显示推荐弹窗
     */
    private fun showDialog(context: Context) {
        if (shouldShow()) {
            ActivityCenterRecommendRoomDialog(context).requestRecommend()
        }
    }

    /**
     * 取消倒计时
     */
    fun cancelTimer(){
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * 开始倒计时
     */
    fun scheduleShow(context: Context){
        // With startDisplayAt 30, the delay is 30,000 ms. Without config, no new timer is created.
        val startDisplayAt = AppConfigManager.getBaseConfig()?.activityCenterRecommendConfig?.startDisplayAt?.times(1000L) ?: return
        //  启动倒计时
        countDownTimer =  StartTimer(startDisplayAt.toLong(), context)
        countDownTimer?.start()
    }

    /**
     * 倒计时 ，进入app后 开始倒计时，倒计时结束时取消倒计时并尝试显示推荐弹窗
     */
    private class StartTimer(millisInFuture: Long,
                             private val context: Context
    ) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // This clears the shared reference so that later calls see no running timer.
            cancelTimer()
            showDialog(context)
        }
    }

}
