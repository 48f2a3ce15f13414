/*
 * Prefixes each tag with the business name and a "#", then forwards every call to a LogRouter that
 * is created on first use. Subclasses supply the business name through the protected constructor,
 * and the short aliases all end up in logInfo or logWarn.
 */
package com.lannevel.logger

import callback.Callback2
import logger.LogRouter

abstract class JLogBusiness protected constructor(business: String) : BusinessLogger {
    /**
     * With business "channel", the tag "init" becomes "channel#init".
     */
    private var prefix: String = "$business#"
    /**
     * The router is built only on the first logging call, so business objects that never log never
     * create it.
     */
    private val logProxy: BusinessLogger by lazy {
        LogRouter()
    }

    private val businessLogger: BusinessLogger
        private get() = logProxy

    private fun prefixTag(tag: String): String {
        return prefix + tag
    }

    override fun logLazy(tag: String, getLog: Callback2<String>) {
        businessLogger.logLazy(prefixTag(tag), getLog)
    }

    override fun logInfo(tag: String, content: String) {
        businessLogger.logInfo(prefixTag(tag), content)
    }

    override fun logWarn(tag: String, content: String) {
        businessLogger.logWarn(prefixTag(tag), content)
    }

    /** The spellings callers use: log/info/i are local (logInfo), warn/error/logError also go remote (logWarn). */
    val business: JLogBusiness
        get() = this

    /**
     * Each alias adds no prefix of its own, because logInfo and logWarn already apply it.
     */
    fun log(tag: String, content: String) = logInfo(tag, content)

    fun info(tag: String, content: String) = logInfo(tag, content)

    fun i(tag: String, content: String) = logInfo(tag, content)

    fun warn(tag: String, content: String) = logWarn(tag, content)

    fun error(tag: String, content: String) = logWarn(tag, content)

    fun logError(tag: String, content: String) = logWarn(tag, content)
}
