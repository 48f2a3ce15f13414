/*
 * Writes incoming byte chunks into a rotating set of local files. A LocalRecordTimer, started by
 * startRecordTask, replaces recordFile every oneFileTime seconds with a new timestamped file, and
 * writeAudioData sends data to whichever file is current. All disk writes run on one background
 * HandlerThread, so they happen in the order they are posted. In mode 1 data is first gathered in
 * memory and flushed in chunks; in any other mode each chunk is posted on its own.
 */
package record

import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import app.cloud.CloudManager
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.LogUtils
import com.lannevel.lib.avchat.FileUtils.FileManageUtils
import java.io.ByteArrayOutputStream
import java.io.File
import app.cloud.log.Reporter

class LocalRecordService(rtcRecordConfigLocal: Int) {
    private var countDownTimer: CountDownTimer? = null
    private val tag = "recordTask JQLocalRecordService"

    /**
     * 是否存储外部存储
     */
    private var useExternalStorage = true

    private var recordFile: File? = null

    /**
     * 文件个数配置
     */
    private var maxFileCount = 5

    /**
     * 文件长度
     */
    private var oneFileTime = 60

    private var timeFormat = "MM-dd(HH:mm:ss.SS)"

    /**
     * 1 selects buffered writes; any other value writes each chunk straight through the handler.
     */
    private var recordMode:Int = rtcRecordConfigLocal


    /**
     * The HandlerThread is created on first use, so an instance that never writes starts no
     * thread.
     */
    private val handlerLazy = lazy {
        createHandler()
    }
    private val handler: Handler
        get() = handlerLazy.value

    private val buffer = ByteArrayOutputStream()
    /**
     * 150 × 1024 = 153600 bytes; a flush is scheduled once the buffer reaches this size.
     */
    private val bufferLimit = 150 * 1024

    private fun scheduleFlush() {
        // The file is captured now, so bytes already buffered still go to it even if a rotation or
        // finishRecordTask changes recordFile before the post runs.
        val file = recordFile
        // With no current file nothing is posted, and the bytes stay in the buffer for a later
        // flush.
        if (file == null || buffer.size() == 0) return
        handler.post { flushBuffer(file) }
    }

    private fun flushBuffer(file: File) {
        // ByteArrayOutputStream's own methods lock on the stream itself, so locking the same
        // object makes copy and reset one step, and a write from another thread cannot land
        // between them and be lost.
        val bytes = synchronized(buffer) {
            val copy = buffer.toByteArray()
            buffer.reset()
            copy
        }
        FileIOUtils.writeFileFromBytesByChannel(file, bytes, true, true)
    }


    /**
     * 写入数据
     */
    fun writeAudioData(data: ByteArray?) {
        // 模式 1：先缓存，缓存达到 bufferLimit 后再写入文件
        if (recordMode == 1){
            if (data == null || data.isEmpty()) return
            buffer.write(data)
            if (buffer.size() >= bufferLimit) {
                scheduleFlush()
            }
        }else{
            recordFile?.let{
                data?.let{ bytes ->
                    if(bytes.isEmpty()){
                        return
                    }
                    // writeBytes reads recordFile when it runs on the handler thread, not when the
                    // chunk is posted.
                    handler.post {
                        writeBytes(bytes)
                    }
                }
            }
        }
    }

    /**
     * 文件时间
     */
    private fun createCountDownTimer() {
        cancelCountDownTimer()
        countDownTimer = LocalRecordTimer(maxFileCount * oneFileTime * 1000L, oneFileTime * 1000L)
    }

    private fun createHandler(): Handler {
        val handlerThread = HandlerThread(tag)
        handlerThread.start()
        return Handler(handlerThread.looper)
    }


    private fun cancelCountDownTimer() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    /************************************ 内部方法 */

    /**
     * 生成新的一个 文件
     */
    private fun createRecordFile() {
        // With the speaker off no file is made, and recordFile stays null after the tick cleared
        // it, so direct writes are dropped until a later tick finds the speaker on.
        if (!CloudManager.isRtcSpeakerOn()) {
            return
        }
        val timeStr: String = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(timeFormat))
        FileManageUtils.deleteOldestFile(maxFileCount, useExternalStorage)
        // The name joins the current time in timeFormat, an underscore and the RTC token, and ends
        // in .pcm.
        recordFile = FileManageUtils.getRecordFile("${timeStr}_${CloudManager.getRtcToken()}.pcm", useExternalStorage)
    }

    /**
     * 清理
     */
    private fun clearRecordFile() {
        recordFile = null
    }

    /**
     * 写入内容
     */
    private fun writeBytes(bytes: ByteArray) {
        FileIOUtils.writeFileFromBytesByChannel(recordFile, bytes, true, true)
    }

    /**
     * 录音定时器
     */
    internal inner class LocalRecordTimer(
        startTime: Long,
        interval: Long
    ) : CountDownTimer(startTime, interval) {
        /**
         * 每当开始新一个 Interval 的时候触发的事件方法
         *
         * @param millisUntilFinished 还剩下多少时长
         */
        override fun onTick(millisUntilFinished: Long) {
            LogUtils.i(tag + " " + "第 " + millisUntilFinished / 60000 + " 次  + " + " mCountDownTimer：" + hashCode())
            // Clearing first means that if createRecordFile returns early, no data keeps going to
            // the old file.
            clearRecordFile()
            createRecordFile()
        }

        /**
         * 计时器结束
         * 主要是为自动重启
         */
        override fun onFinish() {
            start()
        }
    }

    /************************************ 对外方法*/

    /**
     * 结束录音
     */
    fun finishRecordTask() {
        if (recordMode == 1){
            // Buffered bytes are posted to the current file before recordFile is cleared below;
            // the order matters because scheduleFlush does nothing once recordFile is null.
            scheduleFlush()
        }
        // 取消定时器
        Reporter.log("$tag finishRecordTask mCountDownTimer:${countDownTimer?.javaClass}")
        // Data arriving after this is dropped, or stays buffered in mode 1, until a tick creates a
        // new file.
        recordFile = null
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
        finishRecordTask()
        createCountDownTimer()
        Reporter.log("$tag startRecordTask mOneFileTime:$oneFileTime, mMaxFileCount:$maxFileCount, mCountDownTimer:${countDownTimer?.javaClass}")
        // The new timer is left unstarted, so zero length or count means no file is ever created.
        if (oneFileTime == 0 || maxFileCount == 0) {
            return
        }
        countDownTimer?.start()
    }





}
