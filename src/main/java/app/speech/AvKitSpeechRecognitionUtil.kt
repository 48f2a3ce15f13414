/*
 * Starts and stops the flow of audio frames from the cloud SDK into speech recognition, and
 * manages the callbacks that react when the recognizer stops. Each frame is pushed to
 * CloudManager, optionally run through AI noise reduction, then fed to AudioRecognizer, and its
 * stage timestamps go to AudioStuckStatUtils. When AudioRecognizer invokes its stop callback,
 * resetState schedules a delayed onSpeechStarted, reposts the tagged delayed tasks, reports
 * listeners as active and runs the stop callback. Listeners and delayed tasks live in maps keyed
 * by id and by tag, and they are pruned by flag when recognition stops. All delayed work runs on
 * the main looper.
 */
package app.speech

import android.os.Handler
import android.os.Looper
import app.jaldatix.AudioStuckStatUtils
import app.cloud.CloudManager
import app.cloud.log.Reporter
import app.recognizer.AudioRecognizer
import com.blankj.utilcode.util.LogUtils
import com.lannevel.lib.avchat.AiNoiseUtils
import com.lannevel.lib.avchat.jaldatix.AudioProcessTimeInfo
import com.lannevel.lib.avchat.cloud.rtc.AudioFrameCallback
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap

object AvKitSpeechRecognitionUtil {

    private var isStarted = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Delay before restartTask fires. It is reset to 10 seconds on each stop, and scheduleRestart
     * does nothing while it is 0.
     */
    private var restartDelayMs = 10_000L
    private var stopCallback: (() -> Unit)? = null
    /**
     * Keyed by id, so adding with an existing id replaces that listener and its flag. Entries
     * whose Boolean is true, which is the default, are removed on stop.
     */
    private val speakStatusListeners = ConcurrentHashMap<Int, Pair<SpeakStatusListener, Boolean>>()
    /**
     * Tasks stay here after they run, so resetState can post them again; only cancelDelayedTask,
     * or a stop while isActive is true, removes them.
     */
    private val delayedTasks = ConcurrentHashMap<String, DelayedSpeakTask>()
    private var speakStatusListener: SpeakStatusListener? = null

    interface SpeakStatusListener {
        fun onSpeechStarted() {}
        fun onSpeechActive(active: Boolean)
        fun onSpeechEvent(tag: String, delayMs: Long) {}
    }

    /**
     * One instance is reused for every frame: its fields are overwritten on each callback and read
     * by recordTimeInfo before the callback returns.
     */
    private val audioProcessTimeInfo = AudioProcessTimeInfo()

    /**
     * Tag and delay are filled in by scheduleDelayedTask. isActive marks the task for removal on
     * stop and does not keep run from firing.
     */
    class DelayedSpeakTask : Runnable {
        var tag: String = ""
        var delayMs: Long = 0
        var isActive: Boolean = true
        override fun run() {
            notifySpeechEvent(tag, delayMs)
        }
    }

    private val audioFrameCallback = object : AudioFrameCallback {
        override fun onAudioFrame(
            audioData: ByteArray?,
            pcmData: ByteBuffer?,
            sampleRate: Int,
            bytesPerSample: Int,
            channels: Int,
            isAINoise: Boolean
        ) {
            // The same start time opens both the overall interval and the local record interval,
            // so the record stage covers only pushAudioFrame.
            val startTime = System.currentTimeMillis()
            audioProcessTimeInfo.audioProcessStartTime = startTime
            audioProcessTimeInfo.localRecordStartTime = startTime
            CloudManager.pushAudioFrame(audioData)
            audioProcessTimeInfo.localRecordEndTime = System.currentTimeMillis()

            audioProcessTimeInfo.blowAirStartTime = System.currentTimeMillis()
            audioProcessTimeInfo.blowAirEndTime = System.currentTimeMillis()

            audioProcessTimeInfo.aiNoiseStartTime = System.currentTimeMillis()
            audioProcessTimeInfo.isAiNoise = isAINoise
            // isAiNoise is stored even when false, so recordTimeInfo can count noise-reduced
            // frames; when it is false, the noise interval spans only this check.
            if (isAINoise) {
                AiNoiseUtils.process(pcmData, audioData, sampleRate, bytesPerSample, channels)
            }
            audioProcessTimeInfo.aiNoiseEndTime = System.currentTimeMillis()

            audioProcessTimeInfo.recognizeStartTime = System.currentTimeMillis()
            // Null frames skip recognition but are still timed and counted.
            if (audioData != null) {
                AudioRecognizer.feed(audioData)
            }
            // One end time closes both the recognize interval and the overall interval, so the
            // overall time runs from the push through recognition.
            val endTime = System.currentTimeMillis()
            audioProcessTimeInfo.recognizeEndTime = endTime

            audioProcessTimeInfo.audioProcessEndTime = endTime
            // Called synchronously for each frame; the counters keep growing until
            // AudioStuckStatUtils.reportStuckStat runs.
            AudioStuckStatUtils.recordTimeInfo(audioProcessTimeInfo)
        }
    }

    private val restartTask = Runnable {
        notifySpeechStarted()
    }

    private fun notifyListenersActive() {
        speakStatusListeners.forEach { it.value.first.onSpeechActive(true) }
        speakStatusListener?.onSpeechActive(true)
    }

    /**
     * Runs when AudioRecognizer reports a stop. The restart is scheduled first, so onSpeechStarted
     * follows after restartDelayMs. Existing tagged tasks then restart their delays, listeners
     * hear active true at once, and stopCallback runs last.
     */
    private fun resetState() {
        scheduleRestart()
        rescheduleDelayedTasks()
        notifyListenersActive()
        stopCallback?.invoke()
    }

    /**
     * Removing before posting keeps each task queued only once; for example, a 500 ms task pending
     * from an earlier post is replaced by a fresh 500 ms post.
     */
    private fun rescheduleDelayedTasks() {
        delayedTasks.forEach { (_, task) ->
            mainHandler.removeCallbacks(task)
            mainHandler.postDelayed(task, task.delayMs)
        }
    }

    /**
     * Synchronized on this object together with stop; the isStarted guard makes a second start a
     * no-op until stop runs.
     */
    @Synchronized
    fun startSpeechRecognition() {
        if (isStarted) return
        startReceiveAudio()
        isStarted = true
    }

    /**
     * Listeners and tasks are pruned and the delay is reset. The pending restart is then cancelled
     * so onSpeechStarted cannot fire after stop. Only then are the recognizer and the frame source
     * released.
     */
    @Synchronized
    fun stopSpeechRecognition() {
        if (!isStarted) return
        Reporter.log("AvKitSpeechRecognitionUtil stopSpeechRecognition()")
        removeInactiveListeners()
        clearDelayedTasks()
        restartDelayMs = 10_000
        mainHandler.removeCallbacks(restartTask)
        releaseSdk()
        isStarted = false
    }

    /**
     * Holds one callback, and each call replaces the previous one.
     */
    fun setStopCallback(id: Int, callback: (() -> Unit)?) {
        stopCallback = callback
    }

    fun removeSpeakStatusListener(id: Int) {
        speakStatusListeners.remove(id)
    }

    fun cancelDelayedTask(tag: String) {
        val task = delayedTasks[tag]
        if (task != null) {
            mainHandler.removeCallbacks(task)
            delayedTasks.remove(tag)
        }
    }

    /**
     * Does nothing when the delay is 0 or the tag already has the same delay. For example, tag "a"
     * at 500 and then 500 again posts once, while a later 800 cancels the pending post and reposts
     * with 800. recreate becomes isActive, so true, the default, means the task is dropped on
     * stop.
     */
    fun scheduleDelayedTask(tag: String, delayMs: Long, recreate: Boolean = true) {
        var task = delayedTasks[tag]
        if (delayMs == 0L || (task != null && task.delayMs == delayMs)) return
        if (task != null) {
            mainHandler.removeCallbacks(task)
        } else {
            task = DelayedSpeakTask()
            delayedTasks[tag] = task
        }
        task.tag = tag
        task.delayMs = delayMs
        task.isActive = recreate
        delayedTasks[tag] = task
        mainHandler.postDelayed(task, task.delayMs)
    }

    /**
     * Removing first keeps a single pending restart, and each repeated call pushes the fire time
     * back by restartDelayMs.
     */
    fun scheduleRestart() {
        if (restartDelayMs == 0L) return
        mainHandler.removeCallbacks(restartTask)
        mainHandler.postDelayed(restartTask, restartDelayMs)
    }

    fun addSpeakStatusListener(id: Int, onSpeakStatusChange: SpeakStatusListener, retain: Boolean = true) {
        speakStatusListeners[id] = Pair(onSpeakStatusChange, retain)
    }

    private fun notifySpeechStarted() {
        speakStatusListeners.forEach { it.value.first.onSpeechStarted() }
        speakStatusListener?.onSpeechStarted()
    }

    /**
     * Only the listeners in the map get the event; speakStatusListener is not called here.
     */
    private fun notifySpeechEvent(tag: String, delayMs: Long) {
        speakStatusListeners.forEach { it.value.first.onSpeechEvent(tag, delayMs) }
    }

    private fun removeInactiveListeners() {
        if (speakStatusListeners.isEmpty()) return
        val iterator = speakStatusListeners.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.value.second) {
                iterator.remove()
            }
        }
    }

    /**
     * Removal goes through the map's iterator, which ConcurrentHashMap allows during iteration.
     * Tasks with isActive false stay queued on the handler and survive the stop.
     */
    private fun clearDelayedTasks() {
        if (delayedTasks.isEmpty()) return
        val iterator = delayedTasks.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.value.isActive) {
                mainHandler.removeCallbacks(entry.value)
                iterator.remove()
            }
        }
    }

    /**
     * Runs when the object is first used, so from then on a stop from AudioRecognizer triggers
     * resetState.
     */
    init {
        AudioRecognizer.stopCallback = { resetState() }
    }

    /**
     * Stops the recognizer before the frame source.
     */
    private fun releaseSdk() {
        AudioRecognizer.stop()
        CloudManager.stopReceiveAudioFrame()
    }

    /**
     * The recognizer is started before the frame callback is registered with CloudManager.
     */
    private fun startReceiveAudio() {
        Reporter.log("AvKitSpeechRecognitionUtil startReceiveAudioFrame")
        LogUtils.i("alex 开口检测 startReceiveAudioFrame")
        AudioRecognizer.start()
        CloudManager.startReceiveAudioFrame(audioFrameCallback)
    }
}
