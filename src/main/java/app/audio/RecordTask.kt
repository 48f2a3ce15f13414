/*
 * Records call audio to an AAC file through the NERtc engine, with the recording settings chosen
 * once in the constructor. A cloud config value of 1 gives 32000 Hz at quality 1, and any other
 * value gives 48000 Hz at quality 2; both record the playback position. startRecord first calls
 * deleteOldestFile with maxFileCount, then names the file from the current time and the RTC token,
 * and starts recording. stopRecord stops the engine recording.
 */
package app.audio

import com.blankj.utilcode.util.TimeUtils
import com.lannevel.lib.avchat.FileUtils.FileManageUtils
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.audio.NERtcAudioRecordingConfiguration
import com.lannevel.lib.avchat.cloud.JQCloudManager as CloudManager
import record.BaseCloudRecordService

/**
 * 通话录音服务
 */
class RecordTask(rtcRecordConfigCloud: Int) : BaseCloudRecordService() {
    private val TAG = "recordTask NERecordService"
    private val recordConfig = NERtcAudioRecordingConfiguration()
    private val rtcEngine = NERtcEx.getInstance()

    init {
        // 设置录音配置
        when (rtcRecordConfigCloud) {
            1 -> {
                recordConfig.apply {
                    recordSampleRate = 32000
                    recordQuality = 1
                    recordPosition = NERtcAudioRecordingConfiguration.NERtcAudioRecordingPosition.PLAYBACK
                    recordCycleTime = NERtcAudioRecordingConfiguration.NERtcAudioRecordingCycleTime.CYCLE_TIME_0
                }
            }

            else -> {
                recordConfig.apply {
                    recordSampleRate = 48000
                    recordQuality = 2
                    recordPosition = NERtcAudioRecordingConfiguration.NERtcAudioRecordingPosition.PLAYBACK
                    recordCycleTime = NERtcAudioRecordingConfiguration.NERtcAudioRecordingCycleTime.CYCLE_TIME_0
                }
            }
        }
    }

    override fun startRecord() {
        // 扬声器未开启时不录音
        if (!CloudManager.isRtcJoined()) {
            // Returning here means no file is created and the engine is never asked to record.
            return
        }
        val mTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(timeFormat))
        val fileUtils = FileManageUtils
        fileUtils.deleteOldestFile(maxFileCount, isRecording)
        val file = fileUtils.getRecordFile("${mTime}_${CloudManager.rtcToken}.aac", isRecording)
        // The shared config gets a new path on every start, so each recording goes to a freshly
        // named file.
        recordConfig.recordFilePath = file.path
        rtcEngine?.startAudioRecordingWithConfig(recordConfig)
    }

    override fun stopRecord() {
        rtcEngine?.stopAudioRecording()
    }
}
