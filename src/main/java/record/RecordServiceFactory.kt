/*
 * Hands out one shared RecordTask, built lazily with the current recordConfig, as the
 * BaseCloudRecordService for every JQSDKType.
 */
package record

import app.audio.RecordTask
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import app.cloud.log.Reporter

class RecordServiceFactory {

    private val service: RecordTask by lazy {
        createNeRecordService()
    }
    private var recordConfig = 1

    /**
     * Only affects the service if called before its first use; after that the lazy instance keeps
     * the config it was built with.
     */
    fun setRecordConfig(config: Int){
        recordConfig = config
    }

    private fun getNeRecordService(): RecordTask {
        return service
    }

    private fun createNeRecordService(): RecordTask {
        Reporter.log("createNeRecordService")
        return RecordTask(recordConfig)
    }

    fun getRecordService(rtcType: JQSDKType): BaseCloudRecordService {
        return when (rtcType) {
            // Both branches return the same instance.
            JQSDKType.NET_EASE -> {
                getNeRecordService()
            }
            else -> {
                getNeRecordService()
            }
        }

    }
}
