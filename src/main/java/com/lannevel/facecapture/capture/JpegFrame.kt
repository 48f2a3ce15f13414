package com.lannevel.facecapture.capture

/**
 * 已编码的单帧 JPEG，携带帧序号 [seq]。
 */
class JpegFrame(val seq: Int, val jpeg: ByteArray)
