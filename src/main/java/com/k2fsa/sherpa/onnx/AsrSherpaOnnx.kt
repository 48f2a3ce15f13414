/*
 * Runs streaming speech recognition as a single process-wide object, with a voice activity
 * detector in front of it. init builds the recognizer and calls start, which loads the model and
 * detector on a background thread. classify turns 16-bit little-endian PCM bytes into shorts and
 * hands them to the detector; only frames with a "Speech" event reach processSamples. On an
 * endpoint, non-blank text is posted to the UI thread, where handleResult adds it to the heartbeat
 * counters that getAndResetHeartData reads and clears. Most shared state is changed under the
 * object's monitor, and stop tears everything down.
 */
package com.k2fsa.sherpa.onnx

import android.util.Log

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.lannevel.lib.avchat.agora.bean.AsrCacheResult
import com.belsalio.yamnet.config.FrameSize
import com.belsalio.yamnet.config.SampleRate

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

import logging.ZmLog

import vad.VadResultListener as VadListener
import vad.ClassificationResult as VadEvent
import vad.VadBuilder
import vad.VoiceActivityDetector as VadDetector

object AsrSherpaOnnx {
    private val TAG: String = "AsrSherpaOnnx"
    private val sampleRateInHz = 16000
    private var recognizer: OnlineRecognizer? = null
    private var vad: VadDetector? = null
    var stream: OnlineStream? = null

    //任务在运行中
    @Volatile
    private var isRunning: Boolean = false

    @Volatile
    private var isLoading: Boolean = false
    /**
     * Each start call raises this counter and gives its value to its loader thread. After a stop
     * and a new start, the old loader sees a different id and closes its detector instead of
     * installing it.
     */
    private var loadId: Int = 0

    var modelName = ""
    var asrSwitchOn: Boolean = false
    private var isEndpoint: Boolean = false

    //数据上报start
    private var isSpeaking: Boolean = false
    private var wordLength: Int = 0
    private var speakDetailList: ArrayList<String> = ArrayList()
    /**
     * handleResult reports only text whose length without spaces is greater than this. The default
     * 0 lets through any text that is not just spaces.
     */
    var checkLength = 0
    //数据上报end

    //回调
    var onClassifyResult: ((Boolean, AsrCacheResult) -> Unit)? = null
    var onClassifyInternal: (() -> Unit)? = null

    class HeartData(
        val isSpeaking: Boolean,
        val worldLength: Int,
        private val speakDetailList: ArrayList<String>
    ) {
        /**
         * Joins the entries between brackets with ", ", so ["hi", "ok"] becomes "[hi, ok]" and an
         * empty list becomes "[]".
         */
        fun getSpeakDetail(): String {
            val stringBuilder = StringBuilder()
            stringBuilder.append("[")
            speakDetailList.forEachIndexed { index, detail ->
                if (index != 0) {
                    stringBuilder.append(", ")
                }
                stringBuilder.append(detail)
            }
            stringBuilder.append("]")
            return stringBuilder.toString()
        }
    }


    @Synchronized
    private fun handleResult(result: AsrCacheResult) {
        // The check ignores spaces, but wordLength counts them. With checkLength 1, "a b" passes
        // the check (2 > 1) and adds 3.
        if (result.text.replace(" ", "").length > checkLength) {
            isSpeaking = true
            wordLength += result.text.length
            speakDetailList.add(result.text)
            onClassifyResult?.invoke(true, result)
        }
    }

    var adminId: String = ""
        set(value) {
            field = value
        }

    var isAdminIn:Boolean = false


    @Synchronized
    fun getAndResetHeartData(): HeartData {
        // The current list goes into the snapshot and a new list takes its place, so later results
        // do not change the returned HeartData.
        val heatData = HeartData(isSpeaking, wordLength, speakDetailList)
        isSpeaking = false
        wordLength = 0
        speakDetailList = ArrayList()
        return heatData
    }

    fun bytesToShort(bytes: ByteArray): ShortArray {
        // Each pair of little-endian bytes becomes one short, and an odd last byte is dropped: 5
        // bytes give 2 shorts, and 0x01, 0x00 gives 1.
        val shorts = ShortArray(bytes.size / 2)
        ByteBuffer.wrap(bytes)
            .order(ByteOrder.LITTLE_ENDIAN)
            .asShortBuffer()
            .get(shorts)
        return shorts
    }

    fun isModelPathValid(modelPath: String): Boolean {
        // 使用检查函数来验证模型路径
        return checkModelValid(
            modelPath = modelPath
        )
    }

    private fun initModel(modelType: String, modelName: String, modelPath: String) {
        // While running, the call is ignored, so a new model needs stop first.
        if (isRunning) {
            return
        }
        Log.i(
            TAG, "Select model type $modelType"
        )
        this.modelName = modelName
        val featConfig = getFeatureConfig(sampleRate = sampleRateInHz, featureDim = 80)
        val modelConfig = getModelConfig(modelPath,modelType)
        val endpointConfig = getEndpointConfig()
        val config =
            OnlineRecognizerConfig(
                featConfig = featConfig,
                modelConfig = modelConfig!!,
                endpointConfig = endpointConfig,
                enableEndpoint = true,
            )
        recognizer = OnlineRecognizer(config = config)
        Log.e("SSSSSSS", "init model classify $isRunning $asrSwitchOn")
        start()
    }

    @Synchronized
    fun start() {
        if (recognizer == null) {
            ZmLog.log("$TAG sherpa not init when start")
            isRunning = false
            return
        }
        Log.e("SSSSSSS", "start classify $isRunning $asrSwitchOn")
        // Returns early when already running, while a load is in progress, or when the switch is
        // off, so only one loader thread exists at a time.
        if (isRunning || isLoading || !asrSwitchOn) {
            return
        }
        startTime = System.currentTimeMillis()
        isLoading = true
        val id = ++loadId
        // Model init and detector creation run off the calling thread. The result is committed
        // under the lock only if this load is still current and stop has not cleared isLoading.
        Thread {
            recognizer?.initModel()
            val newVad = VadBuilder.create().setContext(Utils.getApp()).setSampleRate(SampleRate.SAMPLE_RATE_16K)
                .setFrameSize(FrameSize.FRAME_SIZE_243).build()
            synchronized(AsrSherpaOnnx) {
                if (isLoading && id == loadId) {
                    vad = newVad
                    isRunning = true
                    isLoading = false
                } else {
                    newVad.close()
                }
            }
        }.start()
    }

    private var startTime: Long = 0

    @Synchronized
    fun init(modelType: String, modelName: String, modelPath: String) {
        initModel(
            modelType,
            modelName,
            modelPath
        )
    }

    @Synchronized
    fun stop() {
        // Tears down the recognizer, stream and detector and clears both flags. A loader still in
        // flight then fails its isLoading check and discards its detector.
        recognizer?.finalize()
        stream?.release()
        vad?.close()
        vad = null
        stream = null
        isRunning = false
        isLoading = false
        startTime = 0
        Log.e("SSSSSSS", "stop classify")
    }

    private var startAsrTime: Long = 0

    @Synchronized
    fun processSamples(ss: ShortArray) {
        if (recognizer == null) {
            return
        }
        if (null == stream) {
            // The stream is created lazily and again after each endpoint.
            stream = recognizer!!.createStream()
        }
        val samples = FloatArray(ss.size)
        for (i in ss.indices) {
            // Dividing by 32768 maps shorts in -32768..32767 onto floats in [-1, 1).
            samples[i] = ss[i] / 32768.0f
        }
        stream!!.acceptWaveform(samples, sampleRate = sampleRateInHz)
        while (recognizer!!.isReady(stream!!)) {
            recognizer!!.decode(stream!!)
        }
        isEndpoint = recognizer!!.isEndpoint(stream!!)
        var text = recognizer!!.getResult(stream!!).text
        // The utterance start time is the first non-empty partial result; it stays set until the
        // final result is handed to the UI thread.
        if (!isEndpoint && text.isNotEmpty() && startAsrTime <= 0) {
            startAsrTime = System.currentTimeMillis();
        }
        if (isEndpoint && recognizer!!.config.modelConfig.paraformer.encoder.isNotBlank()) {
            // For a paraformer model, 0.8 s of silence (12800 zero samples at 16 kHz) is fed in
            // and decoded so the final text is flushed before it is read.
            val tailPaddings = FloatArray((0.8 * sampleRateInHz).toInt())
            stream!!.acceptWaveform(tailPaddings, sampleRate = sampleRateInHz)
            while (recognizer!!.isReady(stream!!)) {
                recognizer!!.decode(stream!!)
            }
            text = recognizer!!.getResult(stream!!).text
        }
        if (isEndpoint) {
            // After an endpoint the stream is reset and dropped, so the next utterance starts in a
            // new stream.
            recognizer!!.reset(stream!!)
            stream?.release()
            stream = null
            if (text.isNotBlank()) {
                // The start time is captured and cleared before posting, so the next utterance
                // starts fresh. If no partial text was seen, start_time is 0.
                val utteranceStart = startAsrTime
                startAsrTime = 0
                ThreadUtils.runOnUiThread {
                    val reportResult =
                        AsrCacheResult(
                            text = text,
                            start_time = utteranceStart,
                            end_time = System.currentTimeMillis(),
                            model_name = modelName
                        )
                    // Runs on the UI thread and takes the object lock through handleResult's
                    // @Synchronized.
                    handleResult(reportResult)
                    isEndpoint = false
                }
            }
        }
    }

    fun checkModelValid(modelPath: String): Boolean {
        // A path is valid only if it is an existing directory that contains tokens.txt. If listing
        // the folder fails, the result is false.
        val folder = File(modelPath)
        if (!folder.exists() || !folder.isDirectory) { // 检查路径是否存在且为文件夹
            return false
        }

        val requiredFiles = listOf(
            "tokens.txt"
        )

        // 检查每个必需的文件是否存在于文件夹中
        return requiredFiles.all { fileName ->
            val fileExists = folder.listFiles()?.any { it.name == fileName } ?: false
            fileExists
        }
    }

    @Synchronized
    fun classify(
        extraData: ByteArray,
    ) {
        if (!isRunning || !asrSwitchOn) {
            return
        }
        // Audio goes to the detector only when recognizer is null or reports ready. If vad is
        // null, the frame is silently dropped.
        if (recognizer == null || recognizer!!.isReady()) {
            vad?.classifyAsync(bytesToShort(extraData), object : VadListener {
                override fun onResult(eventList: List<VadEvent>) {
                    // 过滤只处理包含 "Speech" 的事件
                    var speechEvent = eventList.filter { it.label == "Speech" }
                    if (speechEvent.isNotEmpty()) {
                        // The captured bytes are converted again here. processSamples is
                        // synchronized, so decoding is serialized with the other locked calls.
                        processSamples(bytesToShort(extraData))
                    }
                }
            })
        }
    }
}
