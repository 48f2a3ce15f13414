/*
 * Decrypts hex-encoded DES/CBC/PKCS7Padding ciphertext to a String: decrypt turns the hex into
 * bytes, fits the IV to eight bytes and hands both to a freshly built Cipher.
 */
package app.crypto

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

/**
 * 本类用于对 DES/CBC/PKCS7Padding 方式解密
 */
object DesCipher {

    /**
     * DES/CBC/PKCS7Padding解密
     */
    private fun decryptBytes(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray? {
        return createCipher(key, iv, Cipher.DECRYPT_MODE).doFinal(data)
    }

    /**
     * 创建cipher
     */
    private fun createCipher(key: ByteArray, iv: ByteArray, mode: Int): Cipher {
        val cipher = Cipher.getInstance("DES/CBC/PKCS7Padding")
        val desKey: SecretKey = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(key))
        cipher.init(mode, desKey, IvParameterSpec(iv))
        return cipher
    }

    private fun hexToBytes(hex: ByteArray): ByteArray {
        // Odd-length input fails here with IllegalArgumentException; a pair that is not hex fails
        // in Integer.valueOf with NumberFormatException.
        require(hex.size % 2 == 0) { "长度不是偶数" }
        val byteArray = ByteArray(hex.size / 2)
        for (i in hex.indices step 2) {
            val byteStr = String(hex, i, 2)
            // Each two characters become one byte, e.g. "ff" parses to 255 and toByte wraps it to
            // -1.
            byteArray[i / 2] = Integer.valueOf(byteStr, 16).toByte()
        }
        return byteArray
    }

    /**
     * 外部调用方法
     */
    fun decrypt(data: String, key: String, iv: String = key): String? {
        if (key.length < 8) {
            throw IllegalArgumentException("key len at least 8")
        }
        val keyBytes = key.toByteArray()
        val dataBytes = data.toByteArray()
        val decodeData = hexToBytes(dataBytes)
        val ivBytes = iv.toByteArray()
        // The IV is exactly 8 bytes: a longer one is cut to its first 8 bytes, a shorter one is
        // padded with zero bytes ("0".toByte() parses to 0).
        val newIvBytes = ByteArray(8) { i -> if (i < ivBytes.size) ivBytes[i] else "0".toByte() }
        val decryptBytes = decryptBytes(decodeData, keyBytes, newIvBytes) ?: return null
        return String(decryptBytes)
    }

}
