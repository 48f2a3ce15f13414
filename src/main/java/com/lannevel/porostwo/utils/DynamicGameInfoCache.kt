/*
 * Keeps the server's dynamic game list in memory and also as JSON in the key-value store under
 * DYNAMIC_GAME_INFO. fetchInfo sends the request, and the observer's success passes the result to
 * saveInfo, while a failure leaves the old data in place. Lookups read through loadCachedInfo,
 * which fills the memory copy from storage on first use.
 */
package com.lannevel.porostwo.utils

import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.DynamicGameInfo
import com.lannevel.porostwo.bean.DynamicGameInfoBean
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.postWithToken

object DynamicGameInfoCache {
    private var cachedInfo: DynamicGameInfoBean? = null

    fun fetchInfo() {
        val request = ApiClient.execute(ApiEndpoints.getDynamicGameInfo())
        postWithToken(request).observeOnMain().subscribe(DynamicGameInfoObserver())
    }

    private fun loadCachedInfo(): DynamicGameInfoBean? {
        // Until a value is loaded or saved, every call rereads the store, and an empty stored
        // string leaves the cache null.
        if (cachedInfo == null) {
            val cached = KeyValueStore.decodeString("DYNAMIC_GAME_INFO", "")
            if (cached.isNotEmpty()) {
                cachedInfo = GsonUtils.fromJson(cached, DynamicGameInfoBean::class.java)
            }
        }
        return cachedInfo
    }

    fun getGameTypes(contentType: Int): List<Int> {
        val info = loadCachedInfo()
        // Example: entries (contentType 1, gameType 5) and (2, 7) with contentType 1 give [5]. No
        // cached data gives an empty list.
        return info?.list?.filter { it.contentType == contentType }?.map { it.gameType }?.toMutableList() ?: ArrayList()
    }

    fun findGameInfoByType(gameType: Int): DynamicGameInfo? {
        return loadCachedInfo()?.list?.find { it.gameType == gameType }
    }

    fun saveInfo(info: DynamicGameInfoBean) {
        cachedInfo = info
        KeyValueStore.encode("DYNAMIC_GAME_INFO", GsonUtils.toJson(info))
    }

    class DynamicGameInfoObserver : ObjectObserver<DynamicGameInfoBean>() {
        override fun success(result: DynamicGameInfoBean) {
            saveInfo(result)
        }

        override fun failed(result: DynamicGameInfoBean) {}
    }
}
