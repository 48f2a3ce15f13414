package com.lannevel.poros.sdk

/**
 * The app's heartbeat state: whether the app is in front, the page shown, and when the last beat
 * was taken while the heartbeat runs (from [start] after the home screen opens until
 * [stopHeartBeat] at logout). The code names no heartbeat address, so a beat is kept here only.
 */
object HeartBeatUtil {
    @Volatile
    var isRunning = false
        private set

    @Volatile
    var appStatus: String = "foreground"
        private set

    @Volatile
    var pageName: String? = null
        private set

    @Volatile
    var lastBeatAt = 0L
        private set

    /** Where the user's voice is; read as a property or through getVoskTrackData(). */
    @JvmStatic
    val voskTrackData = VoskTrackData()

    @JvmStatic
    @JvmName("voskTrackData")
    fun getVoskTrackData() = voskTrackData

    @JvmStatic
    fun start() {
        isRunning = true
        beat()
    }

    @JvmStatic
    fun beat() {
        if (isRunning) lastBeatAt = System.currentTimeMillis()
    }

    @JvmStatic
    fun stopHeartBeat() {
        isRunning = false
    }

    @JvmStatic
    fun setAppStatus(status: String) {
        appStatus = status
    }

    /** A room's ASR switch (start_asr / close_asr): the heartbeat records the room whose recognition is on. */
    @JvmStatic
    fun onSignalReceived(startAsr: Boolean, roomId: String?, triggerUserId: String?, micAction: String?) {
        voskTrackData.updateAsrRoomId(if (startAsr) roomId else null)
    }

    @JvmStatic
    fun setPageName(name: String?) {
        pageName = name
    }
}
