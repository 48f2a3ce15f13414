package com.lannevel.porostwo.im.extension

import app.json.JsonUtil as JsonHelper
import app.utils.LogUtils2
import com.google.gson.reflect.TypeToken
import com.lannevel.porostwo.utils.MmkvUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Keeps a key-to-cover-URL map in memory, loads it from MMKV on first use, and lets updateCache
 * replace it wholesale. After each update, a JSON copy is written back on the IO dispatcher. Only
 * updateCache is synchronized.
 */
object CardMsgCoverManager {

    /** key -> 封面URL */
    private val coverCache = HashMap<String, String>()

    init {
        // A missing or unparsable stored value leaves the cache empty, and the error is swallowed.
        try {
            val json = MmkvUtil.decodeString("card_msg_cover_cache", "")
            val map = JsonHelper.gson.fromJson<HashMap<String, String>>(
                json, object : TypeToken<HashMap<String, String>>() {}.type
            )
            if (map != null) {
                coverCache.putAll(map)
            }
        } catch (e: Throwable) {}
    }

    fun getCoverUrl(key: String): String? {
        LogUtils2.logWithTagSecondary("CardMsgCover", "getCoverUrl key is $key")
        return coverCache[key]
    }

    @Synchronized
    fun updateCache(map: HashMap<String, String>?) {
        // A null or empty map is ignored, so this method can't clear the cache.
        if (map.isNullOrEmpty()) return

        coverCache.clear()
        coverCache.putAll(map)

        // 序列化写盘
        val snapshot = HashMap(coverCache)
        GlobalScope.launch(Dispatchers.IO) {
            MmkvUtil.encode("card_msg_cover_cache", JsonHelper.toJson(snapshot))
        }
    }
}
