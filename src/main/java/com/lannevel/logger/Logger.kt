package com.lannevel.logger

import callback.Callback2

/**
 * The short logging calls of the screens, written to the common Logan log: log/d/i/info/error
 * stay local, Default.report also goes to the remote log.
 */
object Logger {

    private const val TAG = "Logger"

    fun log(content: String?) = LoganLogger.CommonLog.logInfo(TAG, content.orEmpty())

    fun log(tag: String, content: String?) = LoganLogger.CommonLog.logInfo(tag, content.orEmpty())

    fun log(tag: String, getLog: () -> String) = LoganLogger.CommonLog.logLazy(tag, Callback2 { getLog() })

    fun d(tag: String, content: String?) = log(tag, content)

    fun i(tag: String, content: String?) = log(tag, content)

    fun info(content: String?) = log(content)

    fun error(tag: String, content: String?) = LoganLogger.CommonLog.logWarn(tag, content.orEmpty())

    object Default {
        fun report(tag: String, content: String?) = LoganLogger.CommonLog.logWarn(tag, content.orEmpty())
    }
}
