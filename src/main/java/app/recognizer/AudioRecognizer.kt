/*
 * Moves microphone chunks from feed() onto a single background thread that passes them to
 * VadYamnetUtil. Results come back through VadYamnetUtil.onFinished, which may fire stopCallback.
 * start() and stop() are synchronized and bracket the thread's life. feed() does nothing to the
 * queue until start() has run, although audioCallback still receives every chunk.
 */
package app.recognizer

import app.cloud.log.Reporter
import app.vad2.VadYamnetUtil
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

object AudioRecognizer {
    private var recognizerThread: RecognizerThread? = null
    var enabled = true
        private set
    var audioCallback: ((ByteArray) -> Unit)? = null
    var stopCallback: (() -> Unit)? = null

    init {
        // Registered once, when the object is first used, so VAD results reach onStateChanged for
        // all later sessions.
        VadYamnetUtil.onFinished = { state ->
            onStateChanged(state)
        }
    }

    fun feedAudio(recognizer: AudioRecognizer, bs: ByteArray) {
        recognizer.sendToEngine(bs)
    }

    private fun sendToEngine(data: ByteArray) {
        VadYamnetUtil.processAudio(data)
    }

    private class RecognizerThread(name: String) : Thread(name) {
        private val running = AtomicBoolean(true)
        private val audioQueue = LinkedBlockingQueue<ByteArray>()
        private var lastInterruptLogTime: Long = 0L
        private var lastOverstockLogTime: Long = 0L

        /**
         * Integer division means a chunk under 32 bytes scores 0 and never counts as overstock.
         * With 3200-byte chunks the limit is passed once more than 50 are queued.
         */
        private fun isOverstocked(bs: ByteArray) = (bs.size / 32 * audioQueue.size) > (5000)

        fun enqueue(audioData: ByteArray) {
            if (isOverstocked(audioData)) {
                val now = System.currentTimeMillis()
                if ((now - lastOverstockLogTime) > (1 * 60 * 1000)) {
                    Reporter.log("RecognizerUtil classify queue overstock, $name")
                    lastOverstockLogTime = now
                }
                // The backlog is dropped rather than the new chunk, so recognition resumes on the
                // latest audio.
                audioQueue.clear()
            }
            audioQueue.offer(audioData)
        }

        fun startRecognizer() {
            start()
        }

        fun requestStop() {
            running.set(false)
            // an empty chunk wakes the blocked take() so the loop can exit
            enqueue(ByteArray(0))
        }

        override fun run() {
            Reporter.log("RecognizerUtil RecognizerThread start $name")
            while (running.get()) {
                try {
                    // take() blocks until a chunk arrives, and the running flag is checked only
                    // after each chunk.
                    val data = audioQueue.take()
                    if (data.isNotEmpty()) {
                        feedAudio(AudioRecognizer, data)
                    }
                } catch (e: InterruptedException) {
                    val now = System.currentTimeMillis()
                    if ((now - lastInterruptLogTime) > (1 * 60 * 1000)) {
                        Reporter.log("RecognizerUtil exception $name , $e")
                        lastInterruptLogTime = now
                    }
                }
            }
            Reporter.log("RecognizerUtil RecognizerThread finish $name")
        }
    }

    @Synchronized
    fun start() {
        // A second start() while a thread exists does nothing.
        if (recognizerThread != null) {
            return
        }
        VadYamnetUtil.start()
        val name = "RecognizerThread-${System.currentTimeMillis()}"
        Reporter.log("RecognizerUtil start $name")
        recognizerThread = RecognizerThread(name)
        recognizerThread!!.startRecognizer()
    }

    fun feed(audioData: ByteArray) {
        recognizerThread?.enqueue(audioData)
        audioCallback?.invoke(audioData)
    }

    @Synchronized
    fun stop() {
        // The old thread is told to stop and then forgotten. It drains at most until it reaches
        // the empty wake-up chunk.
        Reporter.log("RecognizerUtil stop ${recognizerThread?.name}")
        recognizerThread?.requestStop()
        recognizerThread = null
        VadYamnetUtil.stop()
    }

    private fun onStateChanged(state: Boolean) {
        // Only a true state fires stopCallback, and only while enabled is set.
        if (state && enabled) {
            stopCallback?.invoke()
        }
    }
}
