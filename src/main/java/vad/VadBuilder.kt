/*
 * Fluent builder that collects sample rate, frame size and context for VoiceActivityDetector, and
 * is obtained only through create(). All three setters must run before build(), because reading an
 * unset lateinit field throws UninitializedPropertyAccessException.
 */
package vad

import android.content.Context
import com.belsalio.yamnet.config.FrameSize
import com.belsalio.yamnet.config.SampleRate

class VadBuilder private constructor() {
    private lateinit var sampleRate: SampleRate
    private lateinit var frameSize: FrameSize
    private lateinit var context: Context

    /** Set audio sample rate. */
    fun setSampleRate(sampleRate: SampleRate): VadBuilder {
        this.sampleRate = sampleRate
        return this
    }

    fun setFrameSize(frameSize: FrameSize): VadBuilder {
        this.frameSize = frameSize
        return this
    }

    /** Set Application context for running TFLITE model. */
    fun setContext(context: Context): VadBuilder {
        // Keeps the application context when there is one, so the detector does not hold on to a
        // shorter-lived context.
        this.context = context.applicationContext ?: context

        return this
    }


    fun build(): VoiceActivityDetector {
        return VoiceActivityDetector(context, sampleRate, frameSize)
    }


    companion object {
        fun create(): VadBuilder {
            return VadBuilder()
        }
    }
}
