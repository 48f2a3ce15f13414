/*
 * Implements the store on Android SharedPreferences, with one preferences file for each name the
 * dispatcher returns for a key. Files are opened lazily and cached by name, so keys that share a
 * prefsName share one file. The primitive getters replace a null default with zero or false.
 * Objects round-trip as JSON strings, and writes are committed asynchronously with apply.
 */
package keyvalue

import android.content.Context
import android.content.SharedPreferences
import com.lannevel.porostwo.utils.ErrorLogger
import app.utils.AppContextHolder
import app.utils.GsonUtils

class SharedPrefsStore(keyDispatcher: KeyDispatcher, storeListener: StoreListener?) :
    KeyValueStore(keyDispatcher, storeListener) {

    /**
     * Keyed by file name, not by key, so one SharedPreferences instance serves every key mapped to
     * that file.
     */
    private val prefsCache = mutableMapOf<String, SharedPreferences>()
    private fun getPrefs(key: String): SharedPreferences {
        // With KeyRegistry(ExpKeys), "ACTIVE_COUNT" opens mmkv_long_cost and "USER_INFO" opens
        // SP_USER_INFO.
        val name = dispatcher.getFileName(key)
        return prefsCache.getOrPut(name) {
            AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)
        }
    }

    override fun remove2(key: String) {
        getPrefs(key).edit().remove(key).apply()
    }

    override fun getBoolean3(key: String, defValue: Boolean?): Boolean? {
        return getPrefs(key).getBoolean(key, defValue ?: false)
    }

    override fun getFloat2(key: String, defValue: Float?): Float? {
        return getPrefs(key).getFloat(key, defValue ?: 0.0f)
    }

    override fun getInt3(key: String, defValue: Int?): Int? {
        return getPrefs(key).getInt(key, defValue ?: 0)
    }

    override fun getLong2(key: String, defValue: Long?): Long? {
        return getPrefs(key).getLong(key, defValue ?: 0L)
    }

    override fun getString3(
        key: String,
        defValue: String?,
    ): String? {
        return getPrefs(key).getString(key, defValue)
    }

    override fun <T> getObject(key: String, tClass: Class<T>): T? {
        // Unlike MmkvStore, the default here is null, so a missing key short-circuits before Gson
        // is called.
        getString3(key, null)?.takeIf { it.isNotBlank() }?.run {
            return GsonUtils.fromJson(this, tClass)
        }
        return null
    }

    override fun put2(key: String, value: Any?) {
        var edit: SharedPreferences.Editor? = null
        try {
            edit = getPrefs(key).edit()
            when(value) {
                is String -> {
                    edit.putString(key, value)
                }
                is Float -> {
                    edit.putFloat(key, value)
                }
                is Boolean -> {
                    edit.putBoolean(key, value)
                }
                is Int -> {
                    edit.putInt(key, value)
                }
                is Long -> {
                    edit.putLong(key, value)
                }
                is Double -> {
                    // SharedPreferences has no double type, so the value is saved as text. Reading
                    // it back needs getString3 and a parse; getFloat2 on this key would find a
                    // string.
                    edit.putString(key, value.toString())
                }
                else -> {
                    try {
                        // A null or blank JSON result puts nothing, so the editor is applied with
                        // no change for this key.
                        GsonUtils.toJson(value)?.takeIf { it.isNotBlank() }?.run {
                            edit.putString(key, this)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorLogger.logExceptionWithType(e)
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logExceptionWithType(e)
        } finally {
            // apply runs in finally, so puts made before an exception are still saved. If getPrefs
            // throws, edit stays null and nothing is applied.
            edit?.apply()
        }
    }
}
