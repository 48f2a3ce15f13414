/*
 * Turns a stream of 16 kHz mono PCM16LE frames into sentence-sized Segments. processFrame asks the
 * FrameDetector about each frame and routes it to bufferPreRoll while idle or to feedSpeech while
 * in speech. feedSpeech calls appendSpeechFrame and cutSegment, and cutSegment empties the shared
 * segment buffer and its counters. All thresholds are byte counts at 32 bytes per millisecond, and
 * the state is mutable, so frames must be fed one at a time in stream order.
 */
package com.lannevel.porostwo.business.live.tencent.asr

import app.vad.FrameDetector
import java.io.ByteArrayOutputStream

/**
 * 把实时 PCM 流切成"一句话"音频块。
 *
 * 状态机：先把帧维持在滚动前置缓冲（pre-roll）里；连续 ≥ [speechStartMs] 有声确认是真说话
 * 才提交该缓冲（起句不丢字），之后每帧都往段 buffer 喂；连续静音 ≥ [silenceCutMs] 视为句尾切段。
 * 切出的段从 pre-roll 起点开始；静音切段时尾部静音只保留 [trailingSilenceMs]。
 * 段长超过 [maxSegmentMs] 强制切一刀。
 *
 * 本类不碰发送，只负责把 [Segment] 产出来。
 *
 * 音频参数：16kHz / 16bit / 单声道。
 */
class SpeechSegmenter(
    private val voiceDetector: FrameDetector,
    private val silenceCutMs: Int = 600,
    private val maxSegmentMs: Int = 10_000,
    private val minSegmentMs: Int = 300,
    private val preRollMs: Int = 200,
    private val speechStartMs: Int = 30,
    private val trailingSilenceMs: Int = 200,
) {
    enum class CutReason(val value: String) {
        SILENCE("silence"),
        MAX_LEN("max_len"),
    }

    /** 一句话的 PCM（小端 16bit 单声道）+ 切句原因。 */
    class Segment(
        val pcm: ByteArray,
        val cutReason: CutReason,
    ) {
        /** 本段音频时长（ms）—— PCM16LE 单声道 16kHz = 32 字节/ms，与 [preRollBytes] 同一映射。 */
        val durationMs: Int get() = pcm.size / BYTES_PER_MS
    }

    // 字节阈值统一按 PCM16LE（2 字节采样、单声道、16kHz）换算，帧里的采样数量不拘定。
    private val silenceCutBytes = silenceCutMs * BYTES_PER_MS
    /**
     * With the defaults, 600 ms of silence is 19200 bytes, the 10 s maximum is 320000, the 300 ms
     * minimum is 9600, the 200 ms pre-roll is 6400 and the 30 ms start is 960.
     */
    private val maxSegmentBytes = maxSegmentMs * BYTES_PER_MS
    private val minSegmentBytes = minSegmentMs * BYTES_PER_MS
    private val preRollBytes = preRollMs * BYTES_PER_MS
    private val speechStartBytes = speechStartMs * BYTES_PER_MS
    private val trailingSilenceBytes = trailingSilenceMs * BYTES_PER_MS

    private val preRoll = ArrayDeque<ByteArray>()
    /**
     * Running byte total of the frames in preRoll. Every add and remove updates it, so the window
     * check never has to sum the deque.
     */
    private var preRollBytes0 = 0
    private val segment = ByteArrayOutputStream()

    private var inSpeech = false
    // 说话态下的连续静音字节数：达到 [silenceCutBytes] 切句，切句时超出 [trailingSilenceBytes] 的部分被修剪。
    private var silenceBytes = 0
    // 段首静音字节数（起句时 pre-roll 里有声之前的部分），切句时用于计算有声长度。
    private var leadingSilenceBytes = 0

    /** 过短被丢弃的段数。 */
    var discardedCount = 0
        private set

    /**
     * 喂入一帧小端 PCM。返回本帧若触发了切句，则给出切出的 [Segment]，否则 null。
     */
    fun processFrame(littleEndianPcm: ByteArray): Segment? {
        // A frame shorter than one 16-bit sample is ignored and never reaches the detector.
        if (littleEndianPcm.size < 2) return null
        val frameHasVoice = voiceDetector.pushFrame(littleEndianPcm)

        return if (inSpeech) {
            feedSpeech(littleEndianPcm, frameHasVoice)
        } else {
            bufferPreRoll(littleEndianPcm, frameHasVoice)
            null
        }
    }

    /** 静音态：帧只进滚动 pre-roll（超过窗口丢最旧）；连续有声达 [speechStartBytes] 才确认起句并提交缓冲，起句不丢字。 */
    private fun bufferPreRoll(frame: ByteArray, hasVoice: Boolean) {
        voiceRunBytes = if (hasVoice) voiceRunBytes + frame.size else 0
        preRoll.addLast(frame)
        preRollBytes0 += frame.size
        // Drops the oldest frame only while the remaining frames still cover preRollBytes, and
        // never drops the last frame. With 320-byte frames the window settles at 20 frames, or
        // 6400 bytes.
        while (preRollBytes0 - preRoll.first().size >= preRollBytes && preRoll.size > 1) {
            preRollBytes0 -= preRoll.removeFirst().size
        }
        // With 320-byte frames, three voiced frames in a row reach the default 960 bytes; a single
        // silent frame in between resets the run.
        if (voiceRunBytes >= speechStartBytes) {
            inSpeech = true
            preRoll.forEach { segment.write(it) }
            // 缓冲里末尾连续有声之前的部分视为段首静音。
            leadingSilenceBytes = (preRollBytes0 - voiceRunBytes).coerceAtLeast(0)
            silenceBytes = 0
            preRoll.clear()
            preRollBytes0 = 0
            voiceRunBytes = 0
        }
    }

    // 起句确认用的连续有声字节计数（非有声即清零）。
    private var voiceRunBytes = 0

    /** 说话态：一帧 + 当前有声/无声真值喂入：累积 segment，按静音/超长出段；无声帧也累计进段。 */
    private fun feedSpeech(frame: ByteArray, hasVoice: Boolean): Segment? {
        // The length check runs before appending, so a segment never exceeds maxSegmentBytes. The
        // frame that would overflow starts the next segment, and the state stays in speech.
        if (segment.size() + frame.size > maxSegmentBytes) {
            val out = cutSegment(CutReason.MAX_LEN)
            appendSpeechFrame(frame, hasVoice)
            return out
        }
        appendSpeechFrame(frame, hasVoice)
        if (silenceBytes >= silenceCutBytes) {
            val out = cutSegment(CutReason.SILENCE)
            // Only a silence cut returns to the idle state; the next frames rebuild the pre-roll
            // from empty.
            inSpeech = false
            return out
        }
        return null
    }

    /**
     * 说话态追加一帧：有声就清零静音累计，无声累计静音。
     */
    private fun appendSpeechFrame(frame: ByteArray, hasVoice: Boolean) {
        segment.write(frame)
        if (hasVoice) {
            silenceBytes = 0
        } else {
            silenceBytes += frame.size
        }
    }

    /**
     * 封段：有声部分（去掉段首静音与尾部静音）过短（minSegmentBytes）丢弃返回 null；
     * 否则仅对 [CutReason.SILENCE] 修剪段尾静音（保留 trailingSilenceBytes），偶数字节对齐后输出 [Segment]。
     * MAX_LEN 段不修剪。
     */
    private fun cutSegment(reason: CutReason): Segment? {
        var pcm = segment.toByteArray()
        // Example: a cut at 19200 silent bytes trims 19200 − 6400 = 12800 bytes and keeps 200 ms
        // of tail silence.
        val trailing = if (reason == CutReason.SILENCE) (silenceBytes - trailingSilenceBytes).coerceAtLeast(0) else 0
        // The voiced length excludes both the leading silence and the whole trailing silence, so
        // the 9600-byte minimum applies to speech only.
        val voicedBytes = pcm.size - leadingSilenceBytes - silenceBytes
        // The buffer and counters are reset before the length test, so a discarded segment leaves
        // nothing behind for the next one.
        segment.reset()
        leadingSilenceBytes = 0
        silenceBytes = 0
        if (voicedBytes < minSegmentBytes) {
            discardedCount++
            return null
        }
        // The trimmed length is rounded down to an even byte count so no 16-bit sample is split.
        val end = alignToEven(pcm.size - trailing)
        if (end != pcm.size) pcm = pcm.copyOf(end)
        return Segment(pcm, reason)
    }

    companion object {
        private const val BYTES_PER_MS = 32 // 16bit * 1ch * 16000 / 1000

        private fun alignToEven(count: Int): Int = count - count % 2
    }
}
