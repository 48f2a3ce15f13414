/*
 * Implements the store on MMKV through MmkvUtil. Every read and write goes to the one instance
 * from getMmkvInstance, and the dispatcher's file names play no part. The primitive getters swap a
 * null defValue for zero or false and log decode exceptions. Objects are stored as JSON text
 * through GsonUtils and read back from it.
 */
package keyvalue

import com.lannevel.porostwo.utils.ErrorLogger
import com.lannevel.porostwo.utils.MmkvUtil
import app.utils.GsonUtils

class MmkvStore(keyDispatcher: KeyDispatcher) : KeyValueStore(keyDispatcher) {
    override fun remove2(key: String) {
        MmkvUtil.removeKey(key)
    }

    /**
     * Keeps defValue if decoding throws, but yields null when MmkvUtil.getMmkvInstance() is null. The other
     * getters behave the same way.
     */
    override fun getBoolean3(key: String, defValue: Boolean?): Boolean? {
        var value = defValue
        try {
            // A null defValue becomes false for the decode call. So when MMKV is available, a
            // missing key returns false, not null.
            value =
                MmkvUtil.getMmkvInstance()?.decodeBool(key, defValue ?: false)
        } catch (e: Exception) {
            ErrorLogger.logExceptionWithType(e)
        }
        return value
    }

    override fun getFloat2(key: String, defValue: Float?): Float? {
        var value = defValue
        try {
            // Same pattern as the boolean getter: a null default is decoded as 0.0f, and a thrown
            // exception leaves defValue in place.
            value = MmkvUtil.getMmkvInstance()?.decodeFloat(key, defValue ?: 0.0f)
        } catch (e: Exception) {
            ErrorLogger.logExceptionWithType(e)
        }

        return value
    }

    override fun getInt3(key: String, defValue: Int?): Int? {
        var value = defValue
        try {
            value =
                MmkvUtil.getMmkvInstance()?.decodeInt(key, defValue ?: 0)
        } catch (e: Exception) {
            ErrorLogger.logExceptionWithType(e)
        }

        return value
    }

    override fun getLong2(key: String, defValue: Long?): Long? {
        var value = defValue
        try {
            value =
                MmkvUtil.getMmkvInstance()?.decodeLong(key, defValue ?: 0L)
        } catch (e: Exception) {
            ErrorLogger.logExceptionWithType(e)
        }
        return value
    }

    override fun getString3(key: String, defValue: String?): String? {
        var value = defValue
        try {
            // defValue is passed through unchanged here, so a missing key can still come back as
            // null.
            value =
                MmkvUtil.getMmkvInstance()?.decodeString(key, defValue)
        } catch (e: Exception) {
            ErrorLogger.logExceptionWithType(e)
        }
        return value
    }

    override fun <T> getObject(key: String, tClass: Class<T>): T? {
        // An empty default makes a missing key blank, and it falls through to null. Gson only sees
        // non-blank text. Exceptions from fromJson are not caught in this method.
        getString3(key, "")?.takeIf { it.isNotBlank() }?.run {
            return GsonUtils.fromJson(this, tClass)
        }
        return null
    }

    override fun put2(key: String, value: Any?) {
        // Picks the MMKV encode overload by runtime type. Double is encoded natively here, whereas
        // SharedPrefsStore stores it as a string.
        when(value) {
            is String -> {
                MmkvUtil.getMmkvInstance()?.encode(key, value)
            }
            is Float -> {
                MmkvUtil.getMmkvInstance()?.encode(key, value)
            }
            is Boolean -> {
                MmkvUtil.getMmkvInstance()?.encode(key, value)
            }
            is Int -> {
                MmkvUtil.getMmkvInstance()?.encode(key, value)
            }
            is Long -> {
                MmkvUtil.getMmkvInstance()?.encode(key, value)
            }
            is Double -> {
                MmkvUtil.getMmkvInstance()?.encode(key, value)
            }
            else -> {
                try {
                    // Every other value, null included, goes through GsonUtils.toJson. A null or
                    // blank result writes nothing, so any old value under the key stays.
                    GsonUtils.toJson(value)?.takeIf { it.isNotBlank() }?.run {
                        MmkvUtil.getMmkvInstance()?.encode(key, this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorLogger.logExceptionWithType(e)
                }
            }
        }
    }
}
