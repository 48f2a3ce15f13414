/*
 * Keeps one started HandlerThread per tag in a process-wide singleton: getHandler creates the
 * thread on first use, and removeHandler quits it and forgets it. The tag map is locked on every
 * access, so callers using the same tag share one thread.
 */
package thread.pool

import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils

class HandlerThreadPool private constructor() {
    private val threads = HashMap<String, HandlerThread>()

    private fun getOrCreateThread(tag: String): HandlerThread {
        synchronized(threads) {
            var thread = threads[tag]
            if (thread == null) {
                thread = HandlerThread(HandlerThreadPool.formatThreadName(tag))
                thread!!.start()
                threads[tag] = thread!!
            }
            return thread!!
        }
    }

    fun getHandler(tag: String): Handler {
        // Returns a new Handler on each call, bound to the tag's shared looper.
        return Handler(getOrCreateThread(tag).looper)
    }

    fun removeHandler(tag: String) {
        synchronized(threads) {
            val handlerThread = threads.remove(tag)
            handlerThread?.quit()
        }
    }

    companion object {
        private var instance: HandlerThreadPool? = null

        @Synchronized
        fun getInstance(): HandlerThreadPool {
            if (instance == null) {
                instance = HandlerThreadPool()
            }
            return instance!!
        }

        private fun formatThreadName(tag: String): String {
            // An empty tag yields "HT-Default"; "io" yields "HT-io".
            return "HT-" + (if (TextUtils.isEmpty(tag)) "Default" else tag)
        }
    }
}
