/*
 * Wraps one MMKV instance and a second key-value store, StoreManager, behind typed read and write
 * calls. For Long, Int, Boolean, String and Float reads, and for encode,
 * StoreManager.shouldUseSharedPrefs(key) is asked on every call to pick the backend. A key is
 * therefore read from wherever it was written as long as that answer stays the same. Those calls
 * run inside AppUtils.measureTime with a label naming the key and backend. Parcelable, string-set,
 * remove and contains operations use MMKV alone.
 */
package com.lannevel.porostwo.utils

import android.os.Parcelable
import app.media.utils.AppUtils
import com.tencent.mmkv.MMKV
import keyvalue.StoreManager
import java.util.LinkedHashSet

object MmkvUtil {

    /**
     * Taken from MMKV.defaultMMKV() when the object is first used. Every access here tolerates
     * null, either through ?. or through a !! whose exception the calling decode method catches.
     */
    private var mmkv: MMKV? = MMKV.defaultMMKV()

    /**
     * Predicate handed to each measureTime call: 100_000_001 gives true, while 100_000_000 and
     * below give false.
     */
    private val isAboveThreshold: (Long) -> Boolean = { duration -> duration > 100_000_000 }

    /**
     * Asks StoreManager for the backend, times the read and returns the stored value. Any
     * exception, including one from a null MMKV instance, is logged and yields defaultValue.
     * decodeInt, decodeBool, decodeString and decodeFloat follow the same steps.
     */
    fun decodeLong(key: String, defaultValue: Long): Long {
        return try {
            val useSp = StoreManager.shouldUseSharedPrefs(key)
            AppUtils.measureTime(
                "MMKVUtil#decodeLong, key: $key, useSp: $useSp",
                isAboveThreshold
            ) {
                decodeLongFromStore(useSp, key, defaultValue)
            }
        } catch (e: Exception) {
            ErrorLogger.logExceptionWithType(e, "MMKVUtil decode error, decodeLong, key: $key")
            defaultValue
        }
    }

    @JvmStatic
    fun decodeInt(key: String, defaultValue: Int): Int {
        return try {
            val useSp = StoreManager.shouldUseSharedPrefs(key)
            AppUtils.measureTime(
                "MMKVUtil#decodeInt, key: $key, useSp: $useSp",
                isAboveThreshold
            ) {
                decodeIntFromStore(useSp, key, defaultValue)
            }
        } catch (e: Exception) {
            ErrorLogger.logExceptionWithType(e, "MMKVUtil decode error, decodeInt, key: $key")
            defaultValue
        }
    }

    fun decodeBool(key: String, defaultValue: Boolean): Boolean {
        return try {
            val useSp = StoreManager.shouldUseSharedPrefs(key)
            AppUtils.measureTime(
                "MMKVUtil#decodeBool, key: $key, useSp: $useSp",
                isAboveThreshold
            ) {
                decodeBoolFromStore(useSp, key, defaultValue)
            }
        } catch (e: Exception) {
            ErrorLogger.logExceptionWithType(e, "MMKVUtil decode error, decodeBool, key: $key")
            defaultValue
        }
    }

    /**
     * A missing MMKV instance or a null result from MMKV.decodeString raises an exception in
     * decodeStringFromStore. Either case reaches the catch and returns defaultValue.
     */
    @JvmStatic
    fun decodeString(key: String, defaultValue: String): String {
        return try {
            val useSp = StoreManager.shouldUseSharedPrefs(key)
            AppUtils.measureTime(
                "MMKVUtil#decodeString, key: $key, useSp: $useSp",
                isAboveThreshold
            ) {
                decodeStringFromStore(useSp, key, defaultValue)
            }
        } catch (e: Exception) {
            ErrorLogger.logExceptionWithType(e, "MMKVUtil decode error, decodeString, key: $key")
            defaultValue
        }
    }

    fun decodeFloat(key: String, defaultValue: Float): Float {
        return try {
            val useSp = StoreManager.shouldUseSharedPrefs(key)
            AppUtils.measureTime(
                "MMKVUtil#decodeFloat, key: $key, useSp: $useSp",
                isAboveThreshold
            ) {
                decodeFloatFromStore(useSp, key, defaultValue)
            }
        } catch (e: Exception) {
            ErrorLogger.logExceptionWithType(e, "MMKVUtil decode error, decodeFloat, key: $key")
            defaultValue
        }
    }

    /**
     * Reads only from MMKV, with no StoreManager routing. A null instance gives null, and a failed
     * read is logged and also gives null.
     */
    @JvmStatic
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        return try {
            AppUtils.measureTime(
                "MMKVUtil#decodeParcelable, key: $key",
                isAboveThreshold
            ) {
                decodeParcelableFromMmkv(key, tClass)
            }
        } catch (e: Exception) {
            ErrorLogger.logExceptionWithType(e, "MMKVUtil decode error, decodeParcelable, key: $key")
            null
        }
    }

    /**
     * Also MMKV-only. The LinkedHashSet passed by decodeStringSetFromMmkv is MMKV's default for an
     * absent key, so callers get an empty set rather than null in that case.
     */
    fun decodeStringSet(key: String): Set<String>? {
        return try {
            AppUtils.measureTime(
                "MMKVUtil#decodeStringSet, key: $key",
                isAboveThreshold
            ) {
                decodeStringSetFromMmkv(key)
            }
        } catch (e: Exception) {
            ErrorLogger.logExceptionWithType(e, "MMKVUtil decode error, decodeStringSet, key: $key")
            null
        }
    }

    /**
     * A null set is ignored rather than clearing the key. The set is written to MMKV even for keys
     * that StoreManager would route elsewhere.
     */
    fun encodeStringSet(key: String, set: Set<String>?) {
        if (set == null) return
        mmkv?.encode(key, set)
    }

    /**
     * Same rule as encodeStringSet: null is ignored and the write always goes to MMKV.
     */
    fun <T : Parcelable> encodeParcelable(key: String, parcelable: T?) {
        if (parcelable == null) return
        mmkv?.encode(key, parcelable)
    }

    /**
     * Writes through the same routing rule as the decode methods. It has no try/catch, so an
     * exception from StoreManager or measureTime reaches the caller. With MMKV, only the seven
     * types matched in encodeValue are stored; null or any other type, for example a List, is
     * dropped without error.
     */
    fun encode(key: String, value: Any?) {
        val useSp = StoreManager.shouldUseSharedPrefs(key)
        AppUtils.measureTime(
            "MMKVUtil#encode, key: $key, valueType: ${value?.javaClass?.simpleName}, useSp: $useSp",
            isAboveThreshold
        ) {
            encodeValue(useSp, key, value)
        }
    }

    /**
     * Removes and checks keys in MMKV only. A key held by StoreManager is neither removed here nor
     * reported by containsKey, and containsKey answers false when the instance is null.
     */
    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }

    fun containsKey(key: String): Boolean {
        return mmkv?.containsKey(key) ?: false
    }

    /**
     * Hands out the shared instance, which may be null. Calls made through it skip the timing and
     * routing above.
     */
    fun getMmkvInstance(): MMKV? {
        return mmkv
    }

    private fun decodeLongFromStore(useSp: Boolean, key: String, defaultValue: Long): Long {
        return if (useSp) {
            StoreManager.getLong(key, defaultValue)
        } else {
            mmkv!!.decodeLong(key, defaultValue)
        }
    }

    private fun decodeIntFromStore(useSp: Boolean, key: String, defaultValue: Int): Int {
        return if (useSp) {
            StoreManager.getInt(key, defaultValue)
        } else {
            mmkv!!.decodeInt(key, defaultValue)
        }
    }

    private fun decodeBoolFromStore(useSp: Boolean, key: String, defaultValue: Boolean): Boolean {
        return if (useSp) {
            StoreManager.getBoolean(key, defaultValue)
        } else {
            mmkv!!.decodeBool(key, defaultValue)
        }
    }

    private fun decodeStringFromStore(useSp: Boolean, key: String, defaultValue: String): String {
        return if (useSp) {
            StoreManager.getString(key, defaultValue)
        } else {
            mmkv?.decodeString(key, defaultValue)!!
        }
    }

    private fun decodeFloatFromStore(useSp: Boolean, key: String, defaultValue: Float): Float {
        return if (useSp) {
            StoreManager.getFloat(key, defaultValue)
        } else {
            mmkv!!.decodeFloat(key, defaultValue)
        }
    }

    private fun <T : Parcelable> decodeParcelableFromMmkv(key: String, tClass: Class<T>): T? {
        return mmkv?.decodeParcelable(key, tClass)
    }

    private fun decodeStringSetFromMmkv(key: String): Set<String>? {
        return mmkv?.decodeStringSet(key, LinkedHashSet())
    }

    private fun encodeValue(useSp: Boolean, key: String, value: Any?) {
        if (useSp) {
            StoreManager.put(key, value)
        } else {
            when (value) {
                is String -> mmkv?.encode(key, value)
                is Int -> mmkv?.encode(key, value)
                is Boolean -> mmkv?.encode(key, value)
                is Float -> mmkv?.encode(key, value)
                is Long -> mmkv?.encode(key, value)
                is Double -> mmkv?.encode(key, value)
                is ByteArray -> mmkv?.encode(key, value)
            }
        }
    }

}
