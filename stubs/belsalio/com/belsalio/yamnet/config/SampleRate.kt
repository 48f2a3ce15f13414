// Stand-in for the VAD module's sample rates (com.belsalio), a private module no registry serves.
package com.belsalio.yamnet.config

enum class SampleRate(val value: Int) { SAMPLE_RATE_16K(16000) }
