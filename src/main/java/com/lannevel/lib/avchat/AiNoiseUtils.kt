/*
 * Runs native noise suppression on 16-bit PCM audio. A direct ByteBuffer goes straight to
 * audioProcess with the caller's sample count. A byte array is instead cut into 10 ms frames: each
 * frame is copied into a little-endian direct buffer, processed, and gathered back, then written
 * over the array in place. refreshConfig initializes the native side with a dump folder under the
 * app's files directory and then configures it with the app id and license. It reports the result
 * code to the listener and the log, and reverses the configuration when the code is negative.
 */
package com.lannevel.lib.avchat

import app.cloud.log.Reporter
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder

object AiNoiseUtils {

    private const val TAG = "AiNoiseUtils"

    fun process(buffer: ByteBuffer?, byteArray: ByteArray?, sampleRate: Int, channels: Int, pcmSampleCount: Int) {
        val musicNoiseStart = System.currentTimeMillis()
        if (buffer != null) {
            audioProcess(buffer, sampleRate, channels, pcmSampleCount)
        } else {
            if (byteArray == null || byteArray.isEmpty()) return
            // Splits the 16-bit PCM data into 10 ms frames and processes each one in place.
            val length = byteArray.size
            // Bytes per 10 ms frame at 2 bytes per sample, e.g. 48000 Hz stereo gives 48000 * 0.01
            // * 2 * 2 = 1920.0 bytes.
            val perFrameSize = sampleRate * 0.01 * channels * 2
            var i = (length / perFrameSize).toInt()
            // Rounds the frame count up, e.g. 4000 bytes at 1920 per frame gives 2 full frames
            // plus 160 bytes left over, so 3 frames.
            i = i + if ((length % perFrameSize).toInt() > 0) 1 else 0
            val newByteBuffer = ByteBuffer.allocate(length)
            for (j in 0 until i) {
                val temp = ByteArray(perFrameSize.toInt())
                // The last frame may copy fewer bytes than a full frame, leaving the rest of temp
                // as zero padding.
                System.arraycopy(byteArray, j * perFrameSize.toInt(), temp, 0, minOf(perFrameSize.toInt(), length - j * perFrameSize.toInt()))
                val buffer2 = ByteBuffer.allocateDirect(perFrameSize.toInt())
                buffer2.order(ByteOrder.LITTLE_ENDIAN)
                buffer2.put(temp)
                buffer2.flip()
                musicNoiseStart.let {
                    // Always passes sampleRate / 100 (480 at 48000 Hz), not the caller's
                    // pcmSampleCount.
                    audioProcess(buffer2, sampleRate, channels, sampleRate / 100)
                }
                // Trims the padded tail of the last frame; newByteBuffer holds exactly length
                // bytes, so putting a full padded frame would overflow it.
                buffer2.limit(minOf(perFrameSize.toInt(), length - j * perFrameSize.toInt()))
                newByteBuffer.put(buffer2)
            }

            newByteBuffer.flip()
            System.arraycopy(newByteBuffer.array(), 0, byteArray, 0, newByteBuffer.array().size)
        }
        // Only calls that take 10 ms or more are logged.
        if (System.currentTimeMillis() - musicNoiseStart >= 10) {
            LogUtils.d("ainoise_time: start：$musicNoiseStart, end:${System.currentTimeMillis()}, gap:(${System.currentTimeMillis() - musicNoiseStart})")
        }
    }

    fun getAppUuid(appId: String) = getUUID(appId)

    fun refreshConfig(appId: String, license: String, listener: ((code: Int, infoMsg: String) -> Unit)?) {
        initAiNoise()
        val code = configure(appId, license)
        listener?.invoke(code, "ai noise refresh config license")
        Reporter.log("$TAG init refresh config license code:$code")
        LogUtils.i(TAG, "code:$code")
        if (code < 0) unConfigure()
    }

    private fun initAiNoise() {
        val path = Utils.getApp().filesDir.absolutePath + "/agora/ainoise"
        LogUtils.i(TAG, "initAiNoise start")

        init(path)
    }


    private external fun audioProcess(buffer: ByteBuffer, sampleRate: Int, channels: Int, pcmSampleCount: Int): Int
    private external fun init(dumpPath: String)
    private external fun configure(appId: String, licensePath: String): Int
    private external fun unConfigure()
    private external fun getUUID(appId: String): String
}
