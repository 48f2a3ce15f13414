/*
 * Caches announcement resource configs by level. fetchConfig posts a token-signed request and, on
 * a non-empty reply, passes the list to storeResources, which fills the map that getResource
 * reads. Until a fetch succeeds, getResource returns null for every level. Empty or failed replies
 * are only logged and leave the cache unchanged.
 */
package com.lannevel.porostwo.utils

import com.blankj.utilcode.util.GsonUtils
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.AnnounceResource
import com.lannevel.porostwo.bean.AnnounceResourceBean
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.postWithToken
import java.util.concurrent.ConcurrentHashMap

/**
 * 按等级缓存公告资源配置
 */
object AnnounceConfigManager {

    private val resourceMap = ConcurrentHashMap<Int, AnnounceResource>()

    fun fetchConfig() {
        ApiClient.Api.request(ApiEndpoints.instance.CpAnnounceUrl())
            .postWithToken()
            .subscribe(object : ObjectObserver<AnnounceResourceBean>() {
                override fun success(result: AnnounceResourceBean) {
                    val configs = result.configs
                    if (!configs.isNullOrEmpty()) {
                        storeResources(configs)
                    } else {
                        LoganLogger.CommonLog.logWarn("AnnounceConfigManager", "fetchConfig empty configs")
                    }
                }

                override fun failed(result: AnnounceResourceBean) {
                    LoganLogger.CommonLog.logWarn("AnnounceConfigManager", "fetchConfig failed: ${GsonUtils.toJson(result)}")
                }
            })
    }

    fun getResource(level: Int): AnnounceResource? {
        return resourceMap[level]
    }

    fun storeResources(list: List<AnnounceResource>) {
        // Entries are added or overwritten but never cleared, so a level missing from a later list
        // keeps its old resource. If one list has duplicate levels, the last one wins.
        list.forEach { resourceMap[it.level] = it }
    }
}
