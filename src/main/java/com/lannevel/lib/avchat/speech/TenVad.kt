/*
 * Wraps a native voice-activity detector loaded from the ten_vad_jni library. create loads the
 * library at most once, builds a native instance with the given hop size and a fixed 0.5
 * threshold, and returns null if either step fails. processPcm and close share one lock, so a
 * frame is never processed while close is freeing the handle. After close the handle is zero and
 * processPcm returns -1.
 */
package com.lannevel.lib.avchat.speech

import java.io.Closeable
import app.cloud.log.Reporter

class TenVad private constructor(
    private var handle: Long,
    val hopSize: Int
) : Closeable {
    private val lock = Any()

    // Returns -1 once the native handle has been released.
    fun processPcm(pcm: ByteArray, length: Int): Float = synchronized(lock) {
        if (handle == 0L) -1f else processNative(handle, pcm, length, hopSize)
    }

    override fun close() {
        synchronized(lock) {
            if (handle != 0L) {
                destroyNative(handle)
                // Zeroing the handle makes a second close a no-op and stops later processPcm calls
                // from reaching freed native memory.
                handle = 0L
            }
        }
    }

    companion object {
        @Volatile
        private var libraryLoaded: Boolean? = null

        fun create(hopSize: Int = 160): TenVad? {
            if (!loadLibrary()) {
                return null
            }
            // A zero handle from the native side means creation failed, which maps to a null
            // result.
            val h = createNative(hopSize, 0.5f)
            if (h == 0L) {
                Reporter.log("TenVad create failed hopSize:$hopSize")
                return null
            }
            return TenVad(h, hopSize)
        }

        @Synchronized
        private fun loadLibrary(): Boolean {
            // Null means no load has been tried yet; true or false is cached, so a failed load is
            // never retried on later create calls.
            if (libraryLoaded != null) {
                return libraryLoaded!!
            }
            return try {
                System.loadLibrary("ten_vad_jni")
                libraryLoaded = true
                true
            } catch (t: Throwable) {
                Reporter.log("TenVad loadLibrary failed ${t.javaClass.simpleName} ${t.message}")
                libraryLoaded = false
                false
            }
        }

        @JvmStatic
        private external fun nativeCreate(hopSize: Int, threshold: Float): Long

        @JvmStatic
        private external fun nativeDestroy(handle: Long)

        @JvmStatic
        private external fun nativeProcess(
            handle: Long,
            pcm: ByteArray,
            length: Int,
            hopSize: Int
        ): Float

        private fun createNative(hopSize: Int, threshold: Float): Long =
            nativeCreate(hopSize, threshold)

        private fun destroyNative(handle: Long) =
            nativeDestroy(handle)

        private fun processNative(handle: Long, pcm: ByteArray, length: Int, hopSize: Int): Float =
            nativeProcess(handle, pcm, length, hopSize)
    }
}
