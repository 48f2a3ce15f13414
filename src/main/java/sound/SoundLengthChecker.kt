package sound

import android.os.Handler
import android.os.Looper

/** Runs an action every given number of minutes on the main thread; a new schedule replaces the old one. */
object SoundLengthChecker {
    private val handler = Handler(Looper.getMainLooper())
    private var task: Runnable? = null

    fun schedule(intervalMinutes: Int, action: () -> Unit) {
        cancel()
        val period = intervalMinutes.coerceAtLeast(1) * 60_000L
        val runnable = object : Runnable {
            override fun run() {
                action()
                handler.postDelayed(this, period)
            }
        }
        task = runnable
        handler.postDelayed(runnable, period)
    }

    fun cancel() {
        task?.let { handler.removeCallbacks(it) }
        task = null
    }
}
