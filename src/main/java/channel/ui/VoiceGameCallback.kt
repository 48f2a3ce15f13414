package channel.ui

/**
 * Defines lifecycle, visibility, mute and invite hooks for voice games; every method has an empty
 * default, so implementers override only what they need.
 */
interface VoiceGameCallback {
    fun onPause() {}
    fun onResume() {}
    fun setVisible(isVisible: Boolean){}
    fun onDismiss() {}
    fun onShow() {}
    fun onClose() {}
    fun onOpen() {}
    fun onFinish() {}
    fun onReset() {}
    fun onStart() {}
    fun onStop() {}
    fun onDestroy() {}
    fun setMuted(muted: Boolean){}
    fun onInvite() {}
}
