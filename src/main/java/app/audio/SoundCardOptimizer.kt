/*
 * Keeps a persisted on/off switch and pushes matching settings into the NERtc engine: speech
 * processing (noise suppression, gain control, AI noise suppression), the silence no-billing flag,
 * the audio profile and the recording frame format. prepare must run first. It stores the app
 * context, loads the switch from shared preferences, clears every cached result and starts
 * buffering logs. Each apply method stores the switch value it last applied successfully, or null
 * on failure, so applyAll and later calls skip work already done. setEnabled saves the new value
 * and reapplies most settings, and buffered logs go to Reporter on the next setEnabled or
 * applyAll.
 */
package app.audio

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import app.cloud.log.Reporter
import com.netease.lava.nertc.sdk.NERtc
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.NERtcParameters
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameRequestFormat

internal object SoundCardOptimizer {

    private const val PREFS_NAME = "nertc_sound_card_optimize"
    private const val ENABLED_KEY = "sound_card_optimize_enabled"
    private const val LOG_PREFIX = "SoundCardOptimize "

    // 视为外接输入的设备类型
    private val headsetDeviceTypes = setOf(
        AudioDeviceInfo.TYPE_USB_DEVICE,
        AudioDeviceInfo.TYPE_USB_ACCESSORY,
        AudioDeviceInfo.TYPE_WIRED_HEADSET,
        AudioDeviceInfo.TYPE_DOCK,
        AudioDeviceInfo.TYPE_LINE_ANALOG,
        AudioDeviceInfo.TYPE_LINE_DIGITAL,
        AudioDeviceInfo.TYPE_AUX_LINE,
        AudioDeviceInfo.TYPE_USB_HEADSET
    )

    // 内置输出设备类型，其余输出设备均视为外接输出
    private val builtInOutputTypes = setOf(
        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE,
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER,
        AudioDeviceInfo.TYPE_TELEPHONY,
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER_SAFE,
        AudioDeviceInfo.TYPE_REMOTE_SUBMIX
    )

    /**
     * Mirrors the persisted switch, and every apply method reads it to decide what to push.
     */
    @Volatile
    private var enabled = false

    /**
     * Result fields are null when nothing has been applied or the last attempt failed; otherwise
     * they hold the enabled value last applied successfully.
     */
    @Volatile
    private var recordingFrameResult: Boolean? = null

    @Volatile
    private var audioProfileResult: Boolean? = null

    /**
     * While this is false, a request to keep processing on is treated as already in effect and the
     * engine is not called.
     */
    @Volatile
    private var audioProcessingApplied = false

    @Volatile
    private var audioProcessingResult: Boolean? = null

    @Volatile
    private var antiSilenceApplied = false

    @Volatile
    private var antiSilenceResult: Boolean? = null

    /**
     * Set by prepare; while it is null, the device checks report no external devices and report
     * the speakerphone as on.
     */
    @Volatile
    private var appContext: Context? = null

    /**
     * Guarded by its own lock; it holds messages logged between prepare and the next flush.
     */
    private val pendingLogs = mutableListOf<String>()

    @Volatile
    private var logBuffering = false

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * This is true only when disabling is requested while the optimizer is off: requested=true
     * with enabled=false gives true, and enabled=true always gives false.
     */
    fun isDisableAllowed(requested: Boolean): Boolean {
        return requested && !enabled
    }

    fun prepare(context: Context) {
        appContext = context.applicationContext
        enabled = context.applicationContext.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        ).getBoolean(ENABLED_KEY, false)
        // Null results never match enabled, so the next applyAll pushes the profile and frame
        // format again even if the switch is unchanged.
        audioProfileResult = null
        recordingFrameResult = null
        audioProcessingResult = null
        antiSilenceResult = null
        // Messages from an earlier session are flushed first so they are written out instead of
        // joining the new buffer.
        flushPendingLogs()
        synchronized(pendingLogs) {
            logBuffering = true
        }
        logDebug("prepare enabled:$enabled")
    }

    fun setEnabled(context: Context, enabled: Boolean) {
        // Ends buffering, so this call's messages go straight to Reporter.
        flushPendingLogs()
        this.enabled = enabled
        context.applicationContext.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        ).edit().putBoolean(ENABLED_KEY, enabled).apply()
        // The audio profile is not reapplied here; applyAll does that once audioProfileResult no
        // longer matches enabled.
        applyAudioProcessing()
        applyAntiSilence()
        applyRecordingFrameFormat()
        logDebug("setEnabled enabled:$enabled")
    }

    fun applyAll() {
        flushPendingLogs()
        applyAudioProcessing()
        applyAntiSilence()
        // After prepare both results are null, so both are applied. Once both succeed with
        // enabled=true, later calls return here while enabled stays true.
        if (audioProfileResult == enabled && recordingFrameResult == enabled) {
            return
        }
        applyAudioProfile()
        applyRecordingFrameFormat()
    }

    fun applyAudioProcessing(): Boolean {
        val headsetConnected = hasExternalInput()
        val externalOutputConnected = hasExternalOutput()
        // Used only in the log line below; it does not affect the decision.
        val speakerphoneOn = isSpeakerphoneOn()
        // An external input together with a non-built-in output gives true; an external input with
        // only the earpiece and speaker gives false.
        val safeExternalMode = headsetConnected && externalOutputConnected
        // 优化开启且外接输入与外接输出同时存在时，才关闭 ANS/AGC/AINS。
        val disableProcessing = enabled && safeExternalMode
        val speechProcessingEnabled = !disableProcessing
        // The wanted state is already applied. A null result never matches, so a failed attempt is
        // retried.
        if (audioProcessingResult == disableProcessing) {
            return true
        }
        // Processing was never switched off by this object, so there is nothing to restore; it
        // records false without calling the engine.
        if (speechProcessingEnabled && !audioProcessingApplied) {
            audioProcessingResult = false
            return true
        }

        val parameters = NERtcParameters()
        parameters.rawParameters.setBoolean(
            "key_audio_ns_enable",
            speechProcessingEnabled
        )
        parameters.rawParameters.setBoolean(
            "key_audio_agc_enable",
            speechProcessingEnabled
        )
        // AI noise suppression is only ever switched off; turning processing back on does not set
        // this key.
        if (!speechProcessingEnabled) {
            parameters.rawParameters.setBoolean(AUDIO_AI_NS_ENABLE, false)
        }
        val result = runCatching {
            NERtcEx.getInstance().setParameters(parameters)
        }
        if (result.isSuccess) {
            audioProcessingApplied = true
        }
        // Storing null on failure makes the next call try again.
        audioProcessingResult = if (result.isSuccess) disableProcessing else null
        logDebug(
            "applyAudioProcessing enabled:$enabled ext:$headsetConnected extOut:$externalOutputConnected " +
                "spk:$speakerphoneOn canDisable:$safeExternalMode " +
                "ns/agc/ains:$speechProcessingEnabled success:${result.isSuccess} " +
                "error:${result.exceptionOrNull()?.message}"
        )
        return result.isSuccess
    }

    fun applyAntiSilence(): Boolean {
        // 优化开启时关闭静音不计费参数。
        if (antiSilenceResult == enabled) {
            return true
        }
        // Nothing has been set yet, so there is nothing to revert; the off state is just marked as
        // applied.
        if (!enabled && !antiSilenceApplied) {
            antiSilenceResult = false
            return true
        }

        val parameters = NERtcParameters()
        // The flag is the inverse of the switch: enabled=true writes false.
        parameters.rawParameters.setBoolean(
            "sdk.silence.nobilling.enable",
            !enabled
        )
        val result = runCatching {
            NERtcEx.getInstance().setParameters(parameters)
        }
        if (result.isSuccess) {
            antiSilenceApplied = true
        }
        antiSilenceResult = if (result.isSuccess) enabled else null
        logDebug(
            "applyAntiSilence enabled:$enabled success:${result.isSuccess} " +
                "error:${result.exceptionOrNull()?.message}"
        )
        return result.isSuccess
    }

    fun applyRecordingFrameFormat(): Int {
        val format = NERtcAudioFrameRequestFormat()
        // Requests mono 16000 Hz frames; only opMode depends on the switch.
        format.channels = 1
        format.sampleRate = 16000
        format.opMode = getRecordingOpMode()
        val result = NERtcEx.getInstance().setRecordingAudioFrameParameters(format)
        // Only a return of 0 counts as success, and any other code leaves the result null so
        // applyAll retries.
        recordingFrameResult = if (result == 0) enabled else null
        logDebug("applyRecordingFrameFormat enabled:$enabled opMode:${format.opMode} result:$result")
        return result
    }

    fun applyAudioProfile(): Int {
        val result = if (enabled) {
            // Both branches pass the same first argument and differ only in the second: 2 when
            // enabled, 1 otherwise.
            NERtcEx.getInstance().setAudioProfile(5, 2)
        } else {
            NERtcEx.getInstance().setAudioProfile(5, 1)
        }
        audioProfileResult = if (result == 0) enabled else null
        logDebug("applyAudioProfile enabled:$enabled result:$result sdkVersion:${NERtc.version().versionName}")
        return result
    }

    private fun getRecordingOpMode(): Int {
        // 录制音频帧回调的操作模式：优化开启时为 0，否则为 1。
        return if (enabled) 0 else 1
    }

    /**
     * Builds a one-line diagnostic of voice-call and music volumes, audio mode, speakerphone state
     * and output types; any exception turns the whole result into an error string.
     */
    fun getVolumeSnapshot(context: Context): String {
        val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            ?: return "audioManager:null"
        return runCatching {
            val voiceVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
            val voiceMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
            val musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val musicMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val mode = audioManager.mode
            val speakerphoneOn = audioManager.isSpeakerphoneOn
            "voiceCall:$voiceVolume/$voiceMax music:$musicVolume/$musicMax mode:$mode " +
                "speakerOn:$speakerphoneOn output:${describeOutputDevices(audioManager)}"
        }.getOrElse { throwable ->
            "error:${throwable.message}"
        }
    }

    fun logVolumeSnapshot(context: Context, scene: String) {
        logDebug("volumeSnapshot scene:$scene ${getVolumeSnapshot(context)}")
    }

    fun getStatusSummary(context: Context): String {
        val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            ?: return "ext:? spk:? in:? out:?"
        // default=false makes a failed query report no headset here, while hasHeadset's own
        // default is true.
        val headsetConnected = hasHeadset(context, default = false)
        val speakerphoneOn = runCatching { audioManager.isSpeakerphoneOn }.getOrNull()
        val inputDevices = runCatching {
            audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS).joinToString("/") {
                it.type.toString()
            }
        }.getOrDefault("unknown")
        val outputDevices = describeOutputDevices(audioManager)
        return "ext:$headsetConnected spk:$speakerphoneOn in:$inputDevices out:$outputDevices"
    }

    /**
     * Returns default if AudioManager or the input list is unavailable; otherwise it returns true
     * when any input type is in headsetDeviceTypes.
     */
    fun hasHeadset(context: Context, default: Boolean = true): Boolean {
        val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            ?: return default
        val devices = runCatching {
            audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
        }.getOrNull() ?: return default
        return devices.any { it.type in headsetDeviceTypes }
    }

    private fun hasExternalInput(): Boolean {
        val context = appContext ?: return false
        return hasHeadset(context, default = false)
    }

    private fun hasExternalOutput(): Boolean {
        val context = appContext ?: return false
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            ?: return false
        val devices = runCatching {
            audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        }.getOrNull() ?: return false
        // Any output outside builtInOutputTypes counts as external, so a Bluetooth output alone
        // gives true.
        return devices.any { it.type !in builtInOutputTypes }
    }

    private fun isSpeakerphoneOn(): Boolean {
        // Falls back to true when the state cannot be read; callers only log this value.
        val context = appContext ?: return true
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            ?: return true
        return runCatching { audioManager.isSpeakerphoneOn }.getOrDefault(true)
    }

    private fun describeOutputDevices(audioManager: AudioManager): String {
        return runCatching {
            audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).joinToString("/") {
                it.type.toString()
            }
        }.getOrDefault("unknown")
    }

    private fun logDebug(message: String) {
        // 缓冲期间先暂存日志，刷新时再统一写入。
        val logMessage = "$LOG_PREFIX$message"
        var buffered = false
        // Messages are queued under the lock, but Reporter is called outside it.
        synchronized(pendingLogs) {
            if (logBuffering) {
                pendingLogs.add(logMessage)
                buffered = true
            }
        }
        if (!buffered) {
            Reporter.log(logMessage, true)
        }
    }

    private fun flushPendingLogs() {
        // Takes a copy and clears buffering under the lock, then writes outside it; a second call
        // finds buffering off and returns at once.
        val logs = synchronized(pendingLogs) {
            if (!logBuffering) {
                return
            }
            logBuffering = false
            pendingLogs.toList().also {
                pendingLogs.clear()
            }
        }
        logs.forEach { message ->
            Reporter.log(message, true)
        }
    }

    // AI 降噪开关参数键
    private const val AUDIO_AI_NS_ENABLE = "key_audio_ai_ns_enable"
}
