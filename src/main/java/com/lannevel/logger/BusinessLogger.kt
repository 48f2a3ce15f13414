/*
 * Contract for tag-keyed logging at info and warn level, plus lazily built messages.
 */
package com.lannevel.logger

import callback.Callback2

interface BusinessLogger {
    fun logLazy(tag: String, getLog: Callback2<String>)
    fun logInfo(tag: String, content: String)
    fun logWarn(tag: String, content: String)
}
