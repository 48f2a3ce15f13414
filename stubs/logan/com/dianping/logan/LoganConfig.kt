// Stand-in for Logan's LoganConfig (com.dianping.logan), which no registry serves: the cache
// path, the log path, the maximum file size in MB, the days kept, and the key and IV.
package com.dianping.logan

class LoganConfig private constructor(
    val cachePath: String?,
    val path: String?,
    val maxFileMb: Long,
    val keepDays: Long,
    val key: ByteArray?,
    val iv: ByteArray?
) {
    class Builder {
        private var cachePath: String? = null
        private var path: String? = null
        private var maxFileMb = 10L
        private var keepDays = 7L
        private var key: ByteArray? = null
        private var iv: ByteArray? = null

        fun setCachePath(cachePath: String?) = apply { this.cachePath = cachePath }
        fun setPath(path: String?) = apply { this.path = path }
        fun setMaxFile(maxFileMb: Long) = apply { this.maxFileMb = maxFileMb }
        fun setDay(days: Long) = apply { keepDays = days }
        fun setEncryptKey16(key: ByteArray?) = apply { this.key = key }
        fun setEncryptIV16(iv: ByteArray?) = apply { this.iv = iv }
        fun build() = LoganConfig(cachePath, path, maxFileMb, keepDays, key, iv)
    }
}
