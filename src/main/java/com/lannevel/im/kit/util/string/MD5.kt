package com.lannevel.im.kit.util.string

import java.io.File
import java.security.MessageDigest

/** MD5 digests as lowercase hex: of a string's UTF-8 bytes, or of a file's content (null when it can't be read). */
object MD5 {

    fun getStringMD5(value: String): String = toHex(MessageDigest.getInstance("MD5").digest(value.toByteArray()))

    fun getStreamMD5(path: String): String? {
        val file = File(path)
        if (!file.isFile) return null
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return toHex(digest.digest())
    }

    private fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
