/*
 * Records a start and end timestamp for each audio processing step, and each getter returns one
 * step's end minus its start.
 */
package com.lannevel.lib.avchat.jaldatix

import java.io.Serializable

/**
 *  音频处理各环节的起止时间
 */
class AudioProcessTimeInfo:Serializable {
    /**是否AI降噪**/
    var isAiNoise:Boolean = false
    /**音频处理耗时**/
    var audioProcessStartTime:Long = 0
    var audioProcessEndTime:Long = 0
    /**吹气耗时**/
    var blowAirStartTime:Long = 0
    var blowAirEndTime:Long = 0
    /**录制耗时**/
    var localRecordStartTime:Long = 0
    var localRecordEndTime:Long = 0
    /**启用降噪耗时**/
    var aiNoiseStartTime:Long = 0
    var aiNoiseEndTime:Long = 0
    /**识别耗时**/
    var recognizeStartTime:Long = 0
    var recognizeEndTime:Long = 0

    /**
     * A step with only its start set gives a negative result, for example start 1200 and end 0
     * give -1200.
     */
    fun getAudioProcessTime():Long = audioProcessEndTime - audioProcessStartTime
    fun getBlowAirTime():Long = blowAirEndTime - blowAirStartTime
    fun getLocalRecordTime():Long = localRecordEndTime - localRecordStartTime
    fun getRecognizeTime():Long = recognizeEndTime - recognizeStartTime
    fun getAiNoiseTime():Long = aiNoiseEndTime - aiNoiseStartTime

}
