// Stand-in for Aliyun SLS's log record (com.aliyun.sls.android.producer), which no registry
// serves: the key-value contents of one log.
package com.aliyun.sls.android.producer

class Log {
    val content = LinkedHashMap<String, String>()

    fun putContent(key: String, value: String?) {
        content[key] = value ?: ""
    }
}
