/*
 * Accepts the voice-engine configuration, mode, listener and release calls and does nothing for
 * any of them. Callers can invoke it without a real engine present.
 */
package com.lannevel.porostwo.utils

object VoiceEngineAltStub {

    fun configure(tag: String, checkInterval: Long, debugLogs: Boolean) = Unit

    fun setLogTag(tag: String): Unit = Unit

    fun setMode(mode: Int): Unit = Unit

    /**
     * The listener is neither stored nor ever called.
     */
    fun setSpeakStatusListener(
        changeTime: Int,
        onSpeakStatusChange: AltSpeakStatusChangeListener,
        isSelf: Boolean
    ): Unit = Unit

    fun release(): Unit = Unit

    /**
     * Declares no members, so any object can be passed as a listener.
     */
    interface AltSpeakStatusChangeListener {}
}
