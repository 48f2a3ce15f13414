package com.belsalio.yamnet.config

/**
 * Sample rates the yamnet voice detector accepts, in Hz.
 */
enum class SampleRate(val value: Int) {
    SAMPLE_RATE_16K(16000)
}
