/*
 * Takes the voice-engine setup, mode, listener and release calls and ignores them all, returning
 * Unit. Code can still call into it where no engine is present.
 */
package com.lannevel.porostwo.utils

object VoiceEngineStub {

    fun configure(tag: String, checkInterval: Long, debugLogs: Boolean) = Unit

    fun setLogTag(tag: String): Unit = Unit

    fun setMode(mode: Int): Unit = Unit

    /**
     * Nothing is kept, so the listener is never notified.
     */
    fun setSpeakStatusListener(
        changeTime: Int,
        onSpeakStatusChange: SpeakStatusChangeListener,
        isSelf: Boolean
    ): Unit = Unit

    fun release(): Unit = Unit

    /**
     * Has no members, so any object can implement it.
     */
    interface SpeakStatusChangeListener {}
}
