/*
 * Rotates a recording in fixed-length segments: startRecordTask builds a CloudRecordTimer whose
 * total span is maxFileCount times oneFileTime, and each tick calls the subclass's stopRecord and
 * then startRecord, so one segment ends and the next begins. onFinish restarts the countdown, so
 * rotation goes on until finishRecordTask cancels it. The timer reads both values only when it is
 * built, so setFileConfig must come before startRecordTask to take effect.
 */
package record

import android.os.CountDownTimer
import com.blankj.utilcode.util.LogUtils
import app.cloud.log.Reporter

abstract class BaseCloudRecordService {
    private var countDownTimer: CountDownTimer? = null
    private val tag = "recordTask BaseCloudRecordService"
    private var recording = false

    /**
     * 文件个数配置
     */
    var maxFileCount = 5
        private set

    /**
     * 文件长度
     */
    private var oneFileTime = 60

    var timeFormat = "MM-dd(HH:mm:ss.SS)"
        private set

    val isRecording: Boolean
        get() = recording

    /**
     * 文件时间
     */
    private fun createCountDownTimer() {
        cancelCountDownTimer()
        // With the defaults this is 5 × 60 × 1000 = 300000 ms in total, with a tick every 60000
        // ms.
        countDownTimer = CloudRecordTimer(maxFileCount * oneFileTime * 1000L, oneFileTime * 1000L)
    }

    private fun cancelCountDownTimer() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    /************************************ 对外方法  */

    /**
     * 结束录音
     */
    fun finishRecordTask() {
        stopRecord()
        // 取消定时器
        Reporter.log("$tag finishRecordTask mCountDownTimer:${countDownTimer?.javaClass}")
        countDownTimer?.cancel()
    }

    /**
     * 配置 文件长度 文件个数
     *
     * @param oneFileTime 每个文件时长
     * @param maxFiles    最大文件个数
     */
    fun setFileConfig(oneFileTime: Int, maxFiles: Int) {
        this.oneFileTime = oneFileTime
        maxFileCount = maxFiles
    }

    fun startRecordTask() {
        // Stops any recording and timer already running first, so calling start twice does not
        // leave two timers rotating.
        finishRecordTask()
        createCountDownTimer()
        Reporter.log("$tag startRecordTask mOneFileTime:$oneFileTime, mMaxFileCount:$maxFileCount, mCountDownTimer:${countDownTimer?.javaClass}")
        // The timer has already been built but is not started, so a zero length or zero count
        // leaves recording stopped.
        if (oneFileTime == 0 || maxFileCount == 0) {
            return
        }
        countDownTimer?.start()

    }

    protected abstract fun startRecord()

    protected abstract fun stopRecord()

    /**
     * 录音定时器
     */
    internal inner class CloudRecordTimer(
        startTime: Long,
        interval: Long,
    ) : CountDownTimer(startTime, interval) {
        /**
         * 每当开始新一个 Interval 的时候触发的事件方法
         *
         * @param millisUntilFinished 还剩下多少时长
         */
        override fun onTick(millisUntilFinished: Long) {
            LogUtils.i(tag + " " + "第 " + millisUntilFinished / 60000 + " 次  + " + " mCountDownTimer：" + hashCode())
            // Android's CountDownTimer delivers its first tick right at start(), so this also
            // opens the first segment.
            stopRecord()
            startRecord()
        }

        /**
         * 计时器结束
         * 主要是为自动重启
         */
        override fun onFinish() {
            // Restarting with the same span keeps segments rolling past the last one instead of
            // stopping.
            start()
        }
    }
}
