package com.lannevel.porostwo.business.fentatia.state

/**
 * Codes differ from SyreNexHornState: here CLOSE is 2, there it is 0.
 */
enum class SyreNexVoiceState(val value: Int) {
    OPEN(0),
    NORMAL(1),
    CLOSE(2),
}
