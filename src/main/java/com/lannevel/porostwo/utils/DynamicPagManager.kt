/*
 * Keeps a cache of PagConfig entries keyed by effect id string, restores it from MMKV when the
 * object is first used, and replaces and re-persists it through updateConfigCache. applyConfig
 * looks up the entry for an effect and writes truncated JSON text into the PAG file's text layers.
 * It then collects image URLs from the same JSON, loads them through loadLetterImageMap and swaps
 * the returned bitmaps into image layers. A failure on one layer is swallowed so the other layers
 * are still filled.
 */
package com.lannevel.porostwo.utils

import android.graphics.Bitmap
import app.utils.GsonUtils
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.lannevel.porostwo.bean.PagConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.libpag.PAGFile
import org.libpag.PAGImage

object DynamicPagManager {
    /**
     * Keys are effect ids as strings, so effect 12 is looked up under "12".
     */
    private val configCache = HashMap<String, PagConfig>()
    /**
     * Matches each image item by the url that applyConfig stored on it; items with an empty url or
     * a negative index are skipped, and an exception on one layer does not stop the rest.
     */
    private fun replaceImages(config: PagConfig?, pagFile: PAGFile, bitmapMap: Map<String, Bitmap?>) {
        config?.img_config?.forEach {
            val url = it.url
            val index = it.index
            if (url.isNotEmpty() && index >= 0) {
                runCatching {
                    pagFile.replaceImage(index, PAGImage.FromBitmap(bitmapMap[url]))
                }
            }
        }
    }

    /**
     * A max of -1 means no limit; otherwise text longer than max is cut and "..." appended, so
     * "abcdefgh" with max 5 becomes "abcde...".
     */
    private fun truncateText(txt: String?, max: Int): String? {
        if (max == -1 || txt.isNullOrEmpty() || txt.length <= max) {
            return txt
        }
        return txt.substring(0, max) + "..."
    }

    /**
     * Returns null for an empty key, a null JSON object, or when getString throws.
     */
    private fun getStringValue(key: String?, json: JSONObject?): String? {
        if (key.isNullOrEmpty() || json == null) {
            return null
        }

        return kotlin.runCatching {
            json.getString(key)
        }.getOrNull()
    }

    fun applyConfig(pagFile: PAGFile, json: JSONObject?, effectID: Int?) {
        // Returns without changes when effectID is null or no config is cached for it.
        val config: PagConfig = effectID?.let { configCache[it.toString()] } ?: return
        if (!config.txt_config.isNullOrEmpty()) {
            config.txt_config?.forEach { txtItem ->
                val txt = truncateText(getStringValue(txtItem.key_name, json), txtItem.max_len)
                val index = txtItem.index

                if (!txt.isNullOrEmpty() && index >= 0) {
                    kotlin.runCatching {
                        // Reads the layer's existing text data and changes only its text, so the
                        // layer's other text settings are kept.
                        val textData = pagFile.getTextData(index)
                        textData.text = txt
                        pagFile.replaceText(index, textData)
                    }
                }
            }
        }


        if (!config.img_config.isNullOrEmpty()) {
            // Maps each URL to whether it should be drawn as a circle; a URL used by two items
            // appears once, with the later item's flag.
            val map = HashMap<String, Boolean>()
            config.img_config?.forEach { imgItem ->
                val url = getStringValue(imgItem.key_name, json)
                if (!url.isNullOrEmpty()) {
                    val isCircle = imgItem.cricle == 1
                    map[url] = isCircle
                    // The URL is written onto the cached config item so replaceImages can find the
                    // loaded bitmap for it.
                    imgItem.url = url
                }

            }

            // No image URLs in the JSON means there is nothing to load.
            if (map.isEmpty()) {
                return
            }

            loadLetterImageMap(
                letterImageList = map,
            ) {
                replaceImages(config, pagFile, it)
            }
        }
    }

    fun updateConfigCache(config: HashMap<String, PagConfig>?) {
        if (!config.isNullOrEmpty()) {
            // A null or empty map leaves the existing cache untouched; otherwise the cache is
            // replaced wholesale.
            configCache.clear()
            configCache.putAll(config)
            // Serialised before launching, so the background write stores this snapshot.
            val cacheJson = GsonUtils.toJson(configCache)
            GlobalScope.launch(Dispatchers.IO) {
                // 缓存到本地
                MmkvUtil.encode("dynamic_pag_gift_config_cache", cacheJson)
            }
        }
    }

    /**
     * Runs on the object's first access; any failure reading or parsing the stored JSON leaves the
     * cache empty.
     */
    init {
        kotlin.runCatching {
            val cacheValue = MmkvUtil.decodeString("dynamic_pag_gift_config_cache", "")
            val cacheMap = GsonUtils.fromJsonType<HashMap<String, PagConfig>>(cacheValue, object : TypeToken<HashMap<String, PagConfig>>() {})
            configCache.putAll(cacheMap ?: HashMap())
        }
    }
}
