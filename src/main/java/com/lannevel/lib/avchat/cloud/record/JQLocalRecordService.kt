/*
 * Records incoming PCM audio into a rotating series of files, one per time slice. startRecordTask
 * builds a CountDownTimer: each tick drops the current file and opens a new one, and each finish
 * restarts the timer, so rotation goes on until finishRecordTask cancels it. writeAudioData either
 * gathers data in pcmBuffer up to a threshold (recordConfig 1) or posts each chunk at once. Every
 * file append runs on one background HandlerThread, in the order posted. While recordFile is null,
 * incoming audio is dropped.
 */
package com.lannevel.lib.avchat.cloud.record

import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.LogUtils
import com.lannevel.lib.avchat.FileUtils.FileManageUtils
import com.lannevel.lib.avchat.cloud.JQCloudManager

import logging.ZmLog

import java.io.ByteArrayOutputStream
import java.io.File

class JQLocalRecordService(rtcRecordConfigLocal: Int) {

    /**
     * The value 1 selects buffered writes through pcmBuffer; any other value writes each chunk as
     * it arrives.
     */
    private var recordConfig = rtcRecordConfigLocal

    private val logTag = "recordTask JQLocalRecordService"


    private var recordFile: File? = null
    private var countDownTimer: CountDownTimer? = null
    //是否保留录制文件，便于分析问题是打开
    private var keepFile = true
    private var maxFileCount = 5 // 最多保存5个文件
    private var oneFileTime = 60//s
    /**
     * A single background thread, started on first use, that performs every file append in the
     * order posted.
     */
    private val handler by lazy {
        HandlerThread(logTag).apply { start() }.run {
            Handler(this.looper)
        }
    }
    private var dateFormat = "MM-dd(HH:mm:ss.SS)"

    private val pcmBuffer = ByteArrayOutputStream()

    /**
     * 150 * 1024 = 153600 bytes; buffered data is flushed once it reaches this size.
     */
    private val flushThreshold = 150 * 1024

    /**
     * 写文件线程
     */
    private fun flushBufferToFile() {
        recordFile?.let { file ->
            if (pcmBuffer.size() == 0) return
            // Copy and reset under the lock, so the posted write owns a snapshot and new audio
            // starts in an empty buffer.
            val bytes = synchronized(pcmBuffer) {
                pcmBuffer.toByteArray().also { pcmBuffer.reset() }
            }
            handler.post {
                FileIOUtils.writeFileFromBytesByChannel(
                    file,
                    bytes,
                    true,
                    true
                )
            }
        }
    }


    /**
     * 结束录制任务，释放文件
     */
    fun finishRecordTask() {
        if (recordConfig == 1){
            // Flush before recordFile is cleared, because flushBufferToFile writes only while a
            // file is set.
            flushBufferToFile()
        }
        ZmLog.log("$logTag finishRecordTask mCountDownTimer:${countDownTimer?.javaClass}")
        recordFile = null
        countDownTimer?.cancel()
    }

    /**
     * Both values are read only when startRecordTask builds the timer, so new values take effect
     * from the next start.
     */
    fun setFileTimeAndCount(oneFileTime: Int, maxFileCount: Int) {
        this.oneFileTime = oneFileTime
        this.maxFileCount = maxFileCount
    }

    /**
     * 开始录制任务
     */
    fun startRecordTask() {
        finishRecordTask()
        startCountDownTimer()
        ZmLog.log("$logTag startRecordTask mOneFileTime:$oneFileTime, mMaxFileCount:$maxFileCount, mCountDownTimer:${countDownTimer?.javaClass}")
        // If either value is 0, the timer is built but never started, so no file is ever created.
        if (oneFileTime == 0 || maxFileCount == 0) {
            return
        }
        countDownTimer?.start()
    }

    private fun startCountDownTimer() {
        cancelCountDownTimer()
        countDownTimer = object :
            CountDownTimer(maxFileCount * oneFileTime * 1000L, oneFileTime * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                LogUtils.i("$logTag 第 ${millisUntilFinished / (60 * 1000)} 次  +  mCountDownTimer：${this.hashCode()}")
                //关闭录制和录制文件
                closeRecordFileFromTimer()
                //重新开始录制
                createRecordFile()
            }

            override fun onFinish() {
                // Restarting on finish keeps the rotation going indefinitely.
                this.start()
            }
        }
    }


    private fun cancelCountDownTimer() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }


    /**
     * 生成录制文件,如果存在旧文件，就直接作废
     */
    private fun createRecordFile() {
        // 开始保存
        val neMeetingService = JQCloudManager
        // Outside a joined RTC channel, recordFile stays null, so incoming audio is discarded.
        if (!neMeetingService.isRtcJoined()) {
            return
        }
        val currentDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(dateFormat))
        val fileUtils = FileManageUtils
        // FileManageUtils.deleteOldestFile runs with maxFileCount and keepFile before the new file
        // name is built from the current time and the channel name.
        fileUtils.deleteOldestFile(maxFileCount, keepFile)
        recordFile =
            fileUtils.getRecordFile("${currentDate}_${neMeetingService.getRtcChannelName()}.pcm", keepFile)

    }

    private fun closeRecordFileFromTimer() {
        if (recordConfig == 1) {
            flushBufferToFile()
        }
        recordFile = null
    }

    /**
     * 写入音频数据,异步
     */
    fun writeAudioData(audioData: ByteArray?) {
        if (recordConfig == 1) {
            // Null or empty input is ignored, as is input while no file is open.
            if (audioData == null || audioData.isEmpty() || recordFile == null) return
            pcmBuffer.write(audioData)
            if (pcmBuffer.size() >= flushThreshold) {
                flushBufferToFile()
            }
        } else {
            recordFile?.let {
                if (audioData == null || audioData.isEmpty()) return
                handler.post {
                    FileIOUtils.writeFileFromBytesByChannel(
                        it,
                        audioData,
                        true,
                        true
                    )
                }
            }
        }
    }
}
