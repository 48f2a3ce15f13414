package com.belsalio.yamnet.config

/**
 * Frame sizes, in samples, the yamnet voice detector accepts at 16 kHz.
 */
enum class FrameSize(val value: Int) {
    FRAME_SIZE_243(243),
    FRAME_SIZE_487(487),
    FRAME_SIZE_731(731),
    FRAME_SIZE_975(975)
}
