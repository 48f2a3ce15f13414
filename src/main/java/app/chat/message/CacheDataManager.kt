package app.chat.message

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** A parsed message extension, kept with the hashes of the text it came from and of its own JSON. */
class CacheData(val data: Any?, val keyHash: Int, val dataHash: Int)

/** The parsed extensions of IM messages that the readers of ImMessageKt cache: one list per class, made on first use. */
object CacheDataManager {
    val cacheMap: MutableMap<Class<*>, MutableList<CacheData>> = object : ConcurrentHashMap<Class<*>, MutableList<CacheData>>() {
        override fun get(key: Class<*>): MutableList<CacheData> = super.get(key) ?: (putIfAbsent(key, CopyOnWriteArrayList()) ?: super.get(key)!!)
    }
}
