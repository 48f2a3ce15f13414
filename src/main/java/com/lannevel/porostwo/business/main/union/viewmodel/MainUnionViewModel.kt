/*
 * Fetches the union pre-configuration for the current user's union_id. It skips repeat requests
 * until a cache duration set by the server has passed, and publishes every result, success or
 * failure, through preConfigLiveData. A request is only made when union_id is non-empty. A
 * successful response also replaces familyId and cacheDuration and passes the config to
 * MainUnionPreConfig.updatePreConfig.
 */
package com.lannevel.porostwo.business.main.union.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.bean.MainUnionPreConfig
import logging.ZmLog
import request.RequestBuilder
import api.ApiHolder

class MainUnionViewModel : ViewModel() {
    /**
     * Seeded from stored user info and overwritten on each successful load; while it is null or
     * empty, loadPreConfig requests regardless of elapsed time.
     */
    var familyId: String? = UserUtils.getUserInfo()?.family_id

    val preConfigLiveData by lazy {
        MutableLiveData<MainUnionPreConfig>()
    }


    private var lastRequestTime: Long = 0
    /**
     * Stays 0 until the first success, so until then the elapsed-time check passes on every call.
     */
    var cacheDuration: Long = 0

    fun loadPreConfig() {
        // 检查条件：union_id 不为空，且 familyId 为空、第一次调用，或者距离上次调用已超过cacheDuration时间间隔
        if (!UserUtils.getUserInfo()?.union_id.isNullOrEmpty()
            && (familyId
                .isNullOrEmpty()
                || lastRequestTime == 0L
                || (System.currentTimeMillis() - lastRequestTime) >= cacheDuration)
        ) {
            // Stamped before the request is sent, so the throttle window counts from the call, not
            // from the response.
            lastRequestTime = System.currentTimeMillis()

            getWithToken(RequestBuilder.create(ApiHolder.getMainUnionPreConfig()).addParameter("union_id", UserUtils.getUserInfo()?.union_id))
                .subscribe(object : HttpObserver<MainUnionPreConfig>() {
                    override fun success(result: MainUnionPreConfig) {
                        familyId = result.familyId
                        // The server gives seconds, so for example preConfigCacheSeconds 300
                        // becomes 300000 ms.
                        cacheDuration = result.preConfigCacheSeconds * 1000L
                        MainUnionPreConfig.updatePreConfig(result)
                        preConfigLiveData.postValue(result)
                    }

                    override fun failed(result: MainUnionPreConfig) {
                        preConfigLiveData.postValue(result)
                    }
                })
        } else {
            ZmLog.iLog("getMainUnionPreConfig familyId:$familyId or ")
        }
    }

}
