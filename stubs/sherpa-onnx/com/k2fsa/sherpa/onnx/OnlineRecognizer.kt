// Stand-in for sherpa-onnx's streaming recognizer (com.k2fsa.sherpa.onnx), which no registry
// serves: the native speech engine and its models can't be had here, so the recognizer never has
// a model ready, decodes nothing and answers with empty text.
package com.k2fsa.sherpa.onnx

data class FeatureConfig(var sampleRate: Int = 16000, var featureDim: Int = 80)

data class OnlineParaformerModelConfig(var encoder: String = "", var decoder: String = "")

data class OnlineModelConfig(
    var paraformer: OnlineParaformerModelConfig = OnlineParaformerModelConfig(),
    var tokens: String = "",
    var modelType: String = ""
)

data class EndpointConfig(var enabled: Boolean = true)

data class OnlineRecognizerConfig(
    var featConfig: FeatureConfig = FeatureConfig(),
    var modelConfig: OnlineModelConfig = OnlineModelConfig(),
    var endpointConfig: EndpointConfig = EndpointConfig(),
    var enableEndpoint: Boolean = true
)

data class OnlineRecognizerResult(val text: String)

fun getFeatureConfig(sampleRate: Int, featureDim: Int) = FeatureConfig(sampleRate, featureDim)

/** The model files of a paraformer model in modelPath, if its encoder, decoder and tokens are there. */
fun getModelConfig(modelPath: String, modelType: String): OnlineModelConfig? {
    val dir = java.io.File(modelPath)
    val encoder = java.io.File(dir, "encoder.onnx")
    val decoder = java.io.File(dir, "decoder.onnx")
    val tokens = java.io.File(dir, "tokens.txt")
    if (!encoder.exists() || !decoder.exists() || !tokens.exists()) return null
    return OnlineModelConfig(OnlineParaformerModelConfig(encoder.path, decoder.path), tokens.path, modelType)
}

fun getEndpointConfig() = EndpointConfig()

class OnlineStream {
    var released = false
        private set

    fun acceptWaveform(samples: FloatArray, sampleRate: Int) {}

    fun release() {
        released = true
    }
}

class OnlineRecognizer(val config: OnlineRecognizerConfig) {
    fun initModel() {}

    fun isReady(): Boolean = false

    fun isReady(stream: OnlineStream): Boolean = false

    fun createStream() = OnlineStream()

    fun decode(stream: OnlineStream) {}

    fun isEndpoint(stream: OnlineStream): Boolean = false

    fun getResult(stream: OnlineStream) = OnlineRecognizerResult("")

    fun reset(stream: OnlineStream) {}

    fun finalize() {}
}
