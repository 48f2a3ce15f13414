/*
 * Keeps up to 20 SessionTopCache entries by key in an in-memory LruCache and persists them as a
 * single JSON string under the MMKV key "CacheManager". The stored map is read back into the cache
 * when the object is first initialised, and saving happens only when saveToStorage is called.
 */
package app.sessioncache

import android.util.LruCache
import com.lannevel.base.ext.lazyNone
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.lannevel.porostwo.business.chat.cache.SessionTopCache
import com.lannevel.porostwo.utils.MmkvUtil

object SessionTopCacheManager {

    private val sessionCacheHolder: LruCache<String, SessionTopCache> by lazyNone { createCache() }

    /**
     * Capacity counts entries because sizeOf is not overridden, so putting a 21st key evicts the
     * least recently used one.
     */
    private fun createCache() = LruCache<String, SessionTopCache>(20)

    init {
        loadFromStorage()
    }


    fun putSessionTop(key: String, value: SessionTopCache) {
        sessionCacheHolder.put(key, value)
    }

    fun getSessionTop(key: String): SessionTopCache? {
        return sessionCacheHolder[key]
    }

    fun saveToStorage() {
        // An empty cache writes nothing, leaving any earlier stored JSON in place.
        if (sessionCacheHolder.size() <= 0) return
        // snapshot() copies the current entries, so serialising works on that copy rather than on
        // the live cache.
        val json = GsonUtils.toJson(sessionCacheHolder.snapshot())
        MmkvUtil.encode("CacheManager", json)
    }

    fun loadFromStorage() {
        val json = MmkvUtil.decodeString("CacheManager", "")
        if (json.isNullOrEmpty()) return
        val type = object : TypeToken<HashMap<String, SessionTopCache>>() {}.type
        val cacheMap = GsonUtils.fromJson<HashMap<String, SessionTopCache>>(json, type)
        if (cacheMap.isNullOrEmpty()) return
        // If the stored map holds more than 20 entries, only 20 remain after loading, and HashMap
        // iteration order decides which ones are evicted.
        cacheMap.forEach { (key, value) ->
            sessionCacheHolder.put(key, value)
        }
    }
}
