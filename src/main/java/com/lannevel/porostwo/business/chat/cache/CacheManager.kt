/*
 * Keeps up to 20 SessionTopCache entries in memory by string key and round-trips them as one JSON
 * map under the MMKV key "CacheManager". restore runs once, when the object is first used. save
 * must be called to persist any later put2 calls.
 */
package com.lannevel.porostwo.business.chat.cache

import android.util.LruCache
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import com.google.gson.reflect.TypeToken as TypeHolder

// SessionTopCache 的 LRU 缓存, 持久化在 MMKV 中
object CacheManager {
    private val lruCache: Lazy<LruCache<String, SessionTopCache>> = lazyNone {
        LruCache<String, SessionTopCache>(20)
    }

    private val lruCache2: LruCache<String, SessionTopCache>
        get() = lruCache.value

    fun get2(key: String) = lruCache2.get(key)

    fun put2(key: String, value: SessionTopCache) {
        lruCache2.put(key, value)
    }

    init {
        restore()
    }

    fun restore() {
        val string = MMKVUtil.decodeString("CacheManager", "")
        if (string.isNullOrEmpty()) return
        val map: HashMap<String, SessionTopCache>? = GsonUtils.fromJson(string, object : TypeHolder<HashMap<String?, SessionTopCache>?>() {}.type)
        map?.let {
            if (map.isNotEmpty()) {
                for ((k, cache) in map) {
                    lruCache2.put(k, cache)
                }
            }
        }
    }

    fun save() {
        // An empty cache writes nothing, so the JSON stored earlier stays and is loaded again by
        // the next restore.
        if (lruCache2.size() <= 0) return
        val string = GsonUtils.toJson(lruCache2.snapshot())
        MMKVUtil.encode("CacheManager", string)
    }

}
