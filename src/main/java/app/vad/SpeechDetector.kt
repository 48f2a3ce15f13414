/*
 * Splits audio frames of any size into fixed windows of windowSize * 2 bytes and scores each full
 * window with probability. It keeps a speaking verdict by comparing that score to threshold. Bytes
 * that do not fill a window are carried over in buffer to the next pushFrame call.
 */
package app.vad

class SpeechDetector(
    windowSize: Int,
    private val threshold: Float,
    private val probability: (ByteArray, Int) -> Float
) : FrameDetector {

    private val bufferSize = windowSize * 2
    private val buffer = ByteArray(bufferSize)
    private var bufferedBytes = 0
    private var speaking = false

    // 概率为负时保留上一次的判定结果
    private fun evaluate(pcm: ByteArray, offset: Int) {
        val prob = probability(pcm, offset)
        if (prob >= 0f) speaking = prob >= threshold
    }

    override fun pushFrame(frame: ByteArray): Boolean {
        var offset = 0

        // 先用本帧开头补齐上次缓存的不完整窗口
        if (bufferedBytes > 0) {
            // With windowSize 512, each window is 1024 bytes. After a 1500-byte frame, 476 bytes
            // wait in buffer, so the next frame's first 548 bytes complete the window.
            val needed = bufferSize - bufferedBytes
            val take = minOf(needed, frame.size)
            System.arraycopy(frame, 0, buffer, bufferedBytes, take)
            bufferedBytes += take
            if (bufferedBytes == bufferSize) {
                evaluate(buffer, 0)
                bufferedBytes = 0
            }
            offset = take
        }

        while (frame.size - offset >= bufferSize) {
            evaluate(frame, offset)
            offset += bufferSize
        }

        // 不足一个窗口的尾部字节缓存到下一帧
        val remaining = frame.size - offset
        if (remaining > 0) {
            System.arraycopy(frame, offset, buffer, 0, remaining)
            bufferedBytes = remaining
        }

        // The verdict starts false and may come from an earlier frame.
        return speaking
    }
}
