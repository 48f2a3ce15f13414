package app.vad

// 逐帧判别接口。
interface FrameDetector {
    // 输入一帧音频字节，返回最近一次判定的结果。
    fun pushFrame(frame: ByteArray): Boolean
}
