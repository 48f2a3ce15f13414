/*
 * Collects per-frame sound classifications from an on-device detector and hands them out in
 * batches for the strategy check. start builds the detector and must run before processAudio does
 * anything. processAudio gathers PCM bytes into chunks of at least 1920 bytes and classifies them
 * asynchronously. handleResult turns each result into a speech score, a category count, a
 * music-with-speech count and a laughter score. flushHeartData packs these accumulators into
 * VadHeartData, replaces them with new ones, evaluates strategyProtocol through VadStrategyParser
 * and posts the verdict to onFinished on the UI thread.
 */
package app.vad2

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.belsalio.yamnet.config.FrameSize
import com.belsalio.yamnet.config.SampleRate
import java.nio.ByteBuffer
import java.nio.ByteOrder
import vad.ClassificationResult
import vad.VadBuilder
import vad.VadResultListener
import vad.VoiceActivityDetector

object VadYamnetUtil {
    private var strategyProtocol = "vad_ce30x800ms"
    /**
     * One entry per classified frame: the score when the top label is Speech at 30 or more,
     * otherwise 0.
     */
    private var speakData = arrayListOf<Int>()
    private var rtcFrameCount = 0
    private var soundCategoryMap = hashMapOf<String, Int>()
    private var musicSpeakCount = 0
    /**
     * Milliseconds of audio in the last classified chunk; it is reset to 60 on each flush.
     */
    private var frameTime = 60L
    private var detector: VoiceActivityDetector? = null
    private var started = false
    var enabled = true
        private set
    private var forceEnabled = false
    /**
     * Holds bytes from undersized packets until they reach 1920.
     */
    private var pcmBuffer: ArrayList<Byte> = ArrayList()
    private var laughterData = arrayListOf<Int>()
    var onFinished: ((finished: Boolean) -> Unit)? = null

    class VadHeartData(
        val speakData: ArrayList<Int>,
        val rtcFrameCount: Int,
        val soundCategoryMap: HashMap<String, Int>,
        val musicSpeakCount: Int,
        val frameTime: Long,
    ) {
        /**
         * Set by flushHeartData to the parser's verdict.
         */
        var finished = false
        var laughterData = arrayListOf<Int>()

        /**
         * Sums the counts of categories whose label begins with "Music"; {"Music":3,"Speech":5}
         * gives 3.
         */
        fun countMusic(): Int {
            var musicCount = 0
            soundCategoryMap.forEach {
                if (it.key.startsWith("Music")) {
                    musicCount += it.value
                }
            }
            return musicCount
        }

        /**
         * A frame joins the current run when it or either of the next two frames is above the
         * threshold, so a run ends only at three frames in a row at or below it. With fewer than 3
         * frames the loop never runs and the result is empty. With threshold 30 and [40,0,0,0,50],
         * the runs are [40] and then [0,50], and the second one is returned.
         */
        fun findLongestSpeechRun(speechThresh: Int): ArrayList<Int> {
            var result = arrayListOf<Int>()
            var listTmp = arrayListOf<Int>()
            val len = speakData.size - 2
            for (i in 0 until len) {
                if (speakData[i] > speechThresh || speakData[i + 1] > speechThresh || speakData[i + 2] > speechThresh) {
                    listTmp.add(speakData[i])
                    if (i == speakData.size - 3) {
                        if (speakData[i + 1] > speechThresh) {
                            listTmp.add(speakData[i + 1])
                        }
                        if (speakData[i + 2] > speechThresh) {
                            listTmp.add(speakData[i + 2])
                        }
                    }
                } else {
                    // A strict > keeps the earliest run when two runs tie.
                    if (listTmp.size > result.size) {
                        result = listTmp
                    }
                    listTmp = arrayListOf()
                }
            }
            if (listTmp.size > result.size) {
                result = listTmp
            }
            return result
        }

        fun countAtLeast(threshold: Int): Int {
            return speakData.count { it >= threshold }
        }
    }

    @Synchronized
    private fun handleResult(
        list: List<ClassificationResult>
    ) {
        // The first entry alone decides the frame's speech score and category.
        val res = list.first()
        countFrame(res, speakData, soundCategoryMap)
        // 当前帧不是有效的Speech，且前两项依次为"Music"和"Speech"时，视为在播放音乐且人在说话
        if (!(res.label == "Speech" && res.score >= 30)) {
            if (list.size > 1 && list[0].label.startsWith("Music") && list[1].label == "Speech") {
                musicSpeakCount++
            }
        }

        // Adds one entry per frame, so laughterData grows in step with speakData.
        recordLaughter(list)
        Log.d(
            "VadYamnetUtil",
            "handleResult: ${speakData.size} resultSize=${list.size} ${res.label} ${res.score}"
        )
        if (res.label == "Speech") {
            Log.d("VadYamnetUtilSpeech", "handleResult: Speech-------" + res.score)
        }
    }

    private fun toShortArray(audio: ByteArray): ShortArray {
        // Two little-endian bytes make each 16-bit sample; an odd trailing byte is dropped.
        val shortArray = ShortArray(audio.size / 2)
        val byteBuffer = ByteBuffer.wrap(audio).order(ByteOrder.LITTLE_ENDIAN)
        byteBuffer.asShortBuffer().get(shortArray)
        return shortArray
    }

    private fun notifyFinished(finished: Boolean) {
        onFinished?.invoke(finished)
    }

    private fun recordLaughter(list: List<ClassificationResult>) {
        val laughterScore = list.firstOrNull { it.label == "Laughter" }?.score ?: 0
        laughterData.add(laughterScore)
    }

    private fun countFrame(
        res: ClassificationResult,
        speakList: ArrayList<Int>,
        categoryMap: HashMap<String, Int>
    ) {
        // 更新说话数据
        val score = res.score
        if (res.label == "Speech" && score >= 30) {
            speakList.add(score)
        } else {
            speakList.add(0)
        }
        //更新声音分类Map
        val category = if (score >= 30) res.label else "Silence"
        if (categoryMap[category] == null) {
            categoryMap[category] = 1
        } else {
            categoryMap[category] = categoryMap[category]!! + 1
        }
    }

    private fun toByteArray(list: ArrayList<Byte>): ByteArray {
        val byteArray = ByteArray(list.size)
        for (i in list.indices) {
            byteArray[i] = list[i]
        }
        return byteArray
    }

    @Synchronized
    fun processAudio(extraData: ByteArray) {
        // Both checks are needed, because the detector exists only after start.
        if (!canRun()) return
        if (!started) return
        // Counts every incoming packet, including those that only feed the buffer.
        rtcFrameCount++
        val data = if (extraData.size >= 1920) {
            pcmBuffer.clear()
            extraData
        } else {
            pcmBuffer.addAll(extraData.asList())
            // The whole buffer is sent even when it is over 1920 bytes; 1000 + 1000 bytes gives a
            // 2000-byte chunk and a frameTime of 62.
            if (pcmBuffer.size >= 1920) {
                val result = toByteArray(pcmBuffer)
                pcmBuffer.clear()
                result
            } else {
                null
            }
        }
        data?.let {
            frameTime = it.size / 32L
            // The result arrives later through handleResult, which takes the same object lock.
            detector?.classifyAsync(toShortArray(it), object : VadResultListener {
                override fun onResult(eventList: List<ClassificationResult>) {
                    handleResult(eventList)
                }
            })
        }
    }

    @Synchronized
    fun flushHeartData(): VadHeartData {
        // Passes the live collections rather than copies; the fields are then given new instances,
        // so later frames never touch this snapshot.
        val info =
            VadHeartData(speakData, rtcFrameCount, soundCategoryMap, musicSpeakCount, frameTime)

        info.laughterData = laughterData

        speakData = arrayListOf()
        rtcFrameCount = 0
        soundCategoryMap = hashMapOf()
        musicSpeakCount = 0
        frameTime = 60L
        laughterData = arrayListOf()

        val result = VadStrategyParser.parse(info, strategyProtocol)
        info.finished = result
        if (onFinished != null) {
            // 在主线程回调结果
            ThreadUtils.runOnUiThread { notifyFinished(result) }
        }
        return info
    }


    /**
     * Compares the fraction of qualifying frames with timeLimit/30000. For 800 ms the limit is
     * about 0.0267, so 10 of 300 frames (0.0333) gives true. With no frames, 0/0 is NaN and the
     * result is false.
     */
    fun isSpeakRatioExceeded(speakCount: Int, timeLimit: Long, audioCount: Int): Boolean {
        val actualRatio = speakCount.toFloat() / audioCount
        val maxRatio = timeLimit.toFloat() / 30000
        return actualRatio > maxRatio
    }


    @Synchronized
    fun stop() {
        // Drops buffered bytes but keeps the accumulated frame data until the next flush.
        started = false
        pcmBuffer.clear()
        detector?.close()
        detector = null
    }

    @Synchronized
    fun start() {
        if (!canRun()) return
        if (started) return
        // Closes any leftover detector before a new one is built.
        stop()
        val application: Application = Utils.getApp()
        detector = VadBuilder.create()
            .setContext(application)
            .setSampleRate(SampleRate.SAMPLE_RATE_16K)
            .setFrameSize(FrameSize.FRAME_SIZE_243)
            .build()
        started = true
    }

    fun canRun(): Boolean {
        // forceEnabled lets the detector run even when enabled is false.
        return enabled || forceEnabled
    }
}
