/*
 * Classifies PCM audio buffers with a bundled YAMNet TensorFlow Lite model and converts the top
 * categories into ClassificationResult values. The constructor loads the model asset and allocates
 * a fixed-size audio tensor. classify loads samples into that tensor, runs the classifier and
 * filters the scores in buildResults. Once close has run, every call throws.
 */
package vad

import android.content.Context
import org.tensorflow.lite.support.audio.TensorAudio
import com.belsalio.yamnet.config.FrameSize
import com.belsalio.yamnet.config.SampleRate
import org.tensorflow.lite.support.label.Category
import org.tensorflow.lite.task.audio.classifier.AudioClassifier
import org.tensorflow.lite.task.audio.classifier.Classifications

class VoiceActivityDetector(
    context: Context,
    private val sampleRate: SampleRate,
    private val frameSize: FrameSize,
) {
    private val frameSizesByRate: Map<SampleRate, Set<FrameSize>> =
        mapOf(
            SampleRate.SAMPLE_RATE_16K to
                    setOf(
                        FrameSize.FRAME_SIZE_243,
                        FrameSize.FRAME_SIZE_487,
                        FrameSize.FRAME_SIZE_731,
                        FrameSize.FRAME_SIZE_975
                    )
        )

    private val classifier: AudioClassifier =
        AudioClassifier.createFromFileAndOptions(
            context,
            "yamnet.tflite",
            AudioClassifier.AudioClassifierOptions.builder().setMaxResults(5).build()
        )

    private val tensorAudio =
        TensorAudio.create(
            TensorAudio.TensorAudioFormat.builder().setSampleRate(sampleRate.value).build(),
            15600
        )

    private var active: Boolean = true

    /**
     * This also makes a second close throw.
     */
    private fun checkOpen() {
        if (!active) {
            throw IllegalArgumentException("You can't use Vad after closing session!")
        }
    }

    private fun buildResults(classifications: List<Classifications>): List<ClassificationResult> {
        // Only the first classification head is used.
        val categories: List<Category> = classifications.first().categories
        // Keep only categories scoring above 5%
        val output: MutableList<Category> = ArrayList()
        for (category: Category in categories) {
            // The threshold is strict, so a score of exactly 0.05 is dropped and 0.051 is kept.
            if (category.score > 0.05f) {
                output.add(category)
            }
        }

        if (output.isEmpty()) {
            return arrayListOf(ClassificationResult())
        }

        val results: List<ClassificationResult> =
            output.map { category: Category ->
                ClassificationResult(
                    category.label,
                    (category.score * 100).toInt()
                )
            }

        return results
    }

    fun classify(audioData: ShortArray): List<ClassificationResult> {
        checkOpen()
        tensorAudio.load(audioData)
        val results = classifier.classify(tensorAudio)
        return buildResults(results)
    }

    fun close() {
        checkOpen()
        active = false
        classifier.close()
    }

    fun classifyAsync(
        audio: ShortArray,
        listener: VadResultListener
    ) {
        // Runs on the calling thread, and the listener is called before this method returns.
        val result = classify(audio)
        listener.onResult(result)
    }
}
