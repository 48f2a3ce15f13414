/*
 * Fetches the main union pre-config from the server and publishes it through a LiveData, limiting
 * repeat requests by a cache window that the server itself supplies. No request is made when the
 * signed-in user has no union id. Otherwise a request goes out when no familyId is known, on the
 * first call, or once cacheDurationMs has passed since the last attempt. A success stores the
 * returned family id and cache window for later calls and hands the config to
 * MainUnionPreConfig.updatePreConfig.
 */
package app.family.union

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cloud.log.Reporter
import com.lannevel.base.ext.lazyNone
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import api.toCall
import app.net.request.enqueue
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.MainUnionPreConfig

class MainUnionViewModel : ViewModel() {

    private val mUnionConfigLiveData: MutableLiveData<MainUnionPreConfig> by lazyNone { MutableLiveData() }
    /**
     * Starts from the account's stored family id and is replaced by the id in each successful
     * response; while it is null or empty, every call refetches.
     */
    var familyId: String? = AccountUtil.getUserInfo()?.family_id
    /**
     * Milliseconds; it stays 0 until a success, and with 0 every later call passes the
     * elapsed-time test.
     */
    var cacheDurationMs: Long = 0L
    /**
     * 0 means no request has been attempted yet, which forces the first fetch.
     */
    private var lastFetchTime = 0L

    fun getUnionConfigLiveData(): MutableLiveData<MainUnionPreConfig> {
        return mUnionConfigLiveData
    }

    /**
     * 获取主工会配置接口
     */
    fun fetchMainUnionPreConfig() {
        if (AccountUtil.getUserInfo()?.union_id.isNullOrEmpty()) {
            Reporter.log("getMainUnionPreConfig familyId:$familyId or ")
            return
        }
        // Example: preConfigCacheSeconds of 300 gives 300000 ms, so a call made 120 s after the
        // last attempt with a known familyId takes the else branch and only logs.
        if (familyId.isNullOrEmpty() || lastFetchTime == 0L || System.currentTimeMillis() - lastFetchTime >= cacheDurationMs) {
            // The time is stamped before the request, so an attempt that fails still starts a new
            // window.
            lastFetchTime = System.currentTimeMillis()
            ApiClient.request(ApiEndpoints.getMainUnionPreConfigUrl)
                .addParam("union_id", AccountUtil.getUserInfo()?.union_id)
                .toCall().enqueue(object :
                ObjectObserver<MainUnionPreConfig>() {
                // Failures are posted to the same LiveData, so observers receive a config object
                // on either outcome.
                override fun failed(t: MainUnionPreConfig) {
                    mUnionConfigLiveData.postValue(t)

                }

                override fun success(t: MainUnionPreConfig) {
                    familyId = t.familyId
                    // Converts the server's seconds into the milliseconds that the check above
                    // compares against.
                    cacheDurationMs = t.preConfigCacheSeconds.toLong() * 1000L
                    MainUnionPreConfig.updatePreConfig(t)
                    mUnionConfigLiveData.postValue(t)
                }
            })
        } else {
            Reporter.log("getMainUnionPreConfig familyId:$familyId or ")
        }
    }

}
