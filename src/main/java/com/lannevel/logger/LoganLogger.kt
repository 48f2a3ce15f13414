/*
 * Singleton that wires up two backends: Logan for log files written under the app's external files
 * directory, and SlsLogger for tagged reporting. init sets the log directory, so
 * getLogFilesBetween returns nothing until it has run. start initialises SlsLogger with the global
 * tags, but only when a context is given. The channel and common business loggers are nested here
 * as JLogBusiness objects.
 */
package com.lannevel.logger

import android.content.Context
import android.util.Log
import app.log.SlsLogger
import com.aliyun.sls.android.producer.LogProducerException
import java.io.File

object LoganLogger {
    private var logDir: String? = null
    private fun logCommand(cmd: String, ret: Int) {
        Log.d("JLog", "clogan > cmd : $cmd | code : $ret")
    }
    private var debug = false

    fun setExtraParams(params: Map<String, String>) {
        SlsLogger.addTags(params)
    }

    fun flush() {
        com.dianping.logan.Logan.f()
    }

    fun getLogFilesBetween(startTime: Long, endTime: Long): List<File> {
        // Before init, logDir is null and an empty list comes back.
        val dir = logDir ?: return emptyList<File>()
        // listFiles gives null when the directory is missing, which also falls through to an empty
        // list.
        return File(dir).listFiles()
            ?.toList()
            ?.filter {
                // Only numeric base names count, and the bounds are inclusive: with the range
                // 100..200, the file "150.log" is kept, while "abc.log" and "250.log" are skipped.
                val fileTime = it.nameWithoutExtension.toLongOrNull()
                fileTime != null && fileTime in startTime..endTime
            } ?: emptyList()
    }

    fun init(context: Context, debug: Boolean) {
        logDir = "${context.applicationContext.getExternalFilesDir(null)?.absolutePath}" +
                File.separator +
                "logan_v1"

        LoganLogger.debug = debug

        val config: com.dianping.logan.LoganConfig = com.dianping.logan.LoganConfig.Builder()
            .setCachePath(context.applicationContext.filesDir.absolutePath)
            .setPath(logDir)
            .setMaxFile(10)
            .setDay(5)
            .setEncryptKey16("YOUR_16_BYTE_KEY".toByteArray(Charsets.UTF_8))
            .setEncryptIV16("YOUR_16_BYTE_KEY".toByteArray(Charsets.UTF_8))
            .build()

        com.dianping.logan.Logan.setDebug(debug)
        // This is registered before init, so protocol status codes raised during init can already
        // reach logCommand.
        com.dianping.logan.Logan.setOnLoganProtocolStatus { cmd, ret -> logCommand(cmd, ret) }
        com.dianping.logan.Logan.init(config)

    }

    @Throws(LogProducerException::class)
    fun start(context: Context?, globalParams: Map<String, String>) {
        // With a null context nothing happens, and the global tags are not added either.
        context?.let {
            SlsLogger.addTags(globalParams).init(it)
        }
    }

    object ChannelLog : JLogBusiness("channel")

    object CommonLog : JLogBusiness("common")

    val isDebug get() = debug

    fun setUser(userId : String,userId32 : String){
        SlsLogger.setUserId(userId)
        SlsLogger.setAgoraUserId(userId32)
    }
}
