package com.lannevel.porostwo.business.fentatia.config

/** Which controller FentaTiaFactory.createStrategy builds for a floating room window. */
enum class FentaTiaStrategyType {
    COMMON_ROOM,
    LIVE_VOICE
}
