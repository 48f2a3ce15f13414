// Stand-in for Logan's LoganConfig (com.dianping.logan), under the name the app gives it; no
// registry serves Logan. Its builder OooO0O0_3: OooO0O0 = cache path, OooO0oO = log path,
// OooO0o = maximum size in MB, OooO0OO = days kept, OooO0o0 = key, OooO0Oo = IV, OooO00o = build.
package com.dianping.logan

class OooO0O0_2 private constructor(
    val cachePath: String?,
    val path: String?,
    val maxFileMb: Long,
    val keepDays: Long,
    val key: ByteArray?,
    val iv: ByteArray?
) {
    class OooO0O0_3 {
        private var cachePath: String? = null
        private var path: String? = null
        private var maxFileMb = 10L
        private var keepDays = 7L
        private var key: ByteArray? = null
        private var iv: ByteArray? = null

        fun OooO0O0(cachePath: String?) = apply { this.cachePath = cachePath }
        fun OooO0oO(path: String?) = apply { this.path = path }
        fun OooO0o(maxFileMb: Long) = apply { this.maxFileMb = maxFileMb }
        fun OooO0OO(days: Long) = apply { keepDays = days }
        fun OooO0o0(key: ByteArray?) = apply { this.key = key }
        fun OooO0Oo(iv: ByteArray?) = apply { this.iv = iv }
        fun OooO00o() = OooO0O0_2(cachePath, path, maxFileMb, keepDays, key, iv)
    }
}
