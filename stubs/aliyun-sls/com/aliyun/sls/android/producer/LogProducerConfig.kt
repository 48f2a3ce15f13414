// Stand-in for Aliyun SLS's producer settings (com.aliyun.sls.android.producer), which no registry
// serves: the endpoint, project, logstore and credentials, and the sending and persistence
// settings, kept by name.
package com.aliyun.sls.android.producer

import android.content.Context

class LogProducerConfig(
    val context: Context?,
    val endpoint: String,
    val project: String,
    val logstore: String,
    val accessKeyId: String?,
    val accessKeySecret: String?
) {
    /**
     * The setters below only record each value in this map under its name, and nothing here reads
     * them back; the SLS library's config instead hands each setting to its native producer.
     */
    val settings = HashMap<String, Any>()

    fun setPacketLogBytes(v: Int) { settings["packetLogBytes"] = v }
    fun setPacketLogCount(v: Int) { settings["packetLogCount"] = v }
    fun setPacketTimeout(v: Int) { settings["packetTimeout"] = v }
    fun setMaxBufferLimit(v: Int) { settings["maxBufferLimit"] = v }
    fun setSendThreadCount(v: Int) { settings["sendThreadCount"] = v }
    fun setPersistent(v: Int) { settings["persistent"] = v }
    fun setPersistentFilePath(v: String) { settings["persistentFilePath"] = v }
    fun setPersistentForceFlush(v: Int) { settings["persistentForceFlush"] = v }
    fun setPersistentMaxFileCount(v: Int) { settings["persistentMaxFileCount"] = v }
    fun setPersistentMaxFileSize(v: Int) { settings["persistentMaxFileSize"] = v }
    fun setPersistentMaxLogCount(v: Int) { settings["persistentMaxLogCount"] = v }
    fun setConnectTimeoutSec(v: Int) { settings["connectTimeoutSec"] = v }
    fun setSendTimeoutSec(v: Int) { settings["sendTimeoutSec"] = v }
    fun setDestroyFlusherWaitSec(v: Int) { settings["destroyFlusherWaitSec"] = v }
    fun setDestroySenderWaitSec(v: Int) { settings["destroySenderWaitSec"] = v }
    fun setCompressType(v: Int) { settings["compressType"] = v }
    fun setNtpTimeOffset(v: Int) { settings["ntpTimeOffset"] = v }
    fun setMaxLogDelayTime(v: Int) { settings["maxLogDelayTime"] = v }
    fun setDropDelayLog(v: Int) { settings["dropDelayLog"] = v }
    fun setDropUnauthorizedLog(v: Int) { settings["dropUnauthorizedLog"] = v }
}
