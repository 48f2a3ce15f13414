/*
 * Loads security article pages and the security configuration for an account through
 * token-authenticated POST requests, publishing results to lazily created live data. The first
 * article page goes through loadWithCache, and whether that cache counts as expired comes from
 * comparing a caller-supplied cache time with the time stored under its own key. setCacheTime
 * should therefore be called before loadArticles, because a zero time always marks the cache as
 * expired. Later pages send an update timestamp and bypass the cache entirely.
 */
package app.gift.refund

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.SecurityArticleInfo
import com.lannevel.porostwo.bean.SecurityArticleItem
import com.lannevel.porostwo.bean.SecurityConfigInfo
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.loadWithCache
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import reactive.ApiCall
import app.net.request.postWithToken

internal class SecurityViewModel : ViewModel() {
    companion object{
        private const val KEY_ARTICLE_LIST_CACHE = "KEY_ARTICLE_LIST_CACHE"
        private const val KEY_ARTICLE_LIST_CACHE_TIME = "KEY_ARTICLE_LIST_CACHE_TIME"
    }

    /**
     * Zero means unset. The value is persisted only by saveCacheTime, which is handed to
     * loadWithCache as its callback.
     */
    private var cacheTime = 0L
    fun setCacheTime(value: Long) {
        cacheTime = value
    }

    @get:JvmName("articlesDataValue")
    private val articlesData by lazy { MutableLiveData2<Pair<List<SecurityArticleItem>, Boolean>>() }

    // True when no cache time is set or it differs from the stored one
    private val isCacheExpired: Boolean
        get() = cacheTime == 0L || cacheTime != MmkvUtil.decodeLong(KEY_ARTICLE_LIST_CACHE_TIME, 0L)

    /**
     * hasMore is not derived from the response; it is echoed back unchanged in the posted pair. A
     * null articles field is posted as an empty list.
     */
    fun loadArticles(accountId: String, hasMore: Boolean, updateTimestamp: Long? = null) {
        val api = ApiClient.Api.newRequest(ApiEndpoints.securityArticlesUrl())
            .addParam("page_size", 20)
            .addParam("account_id", accountId)
        // The timestamp is sent only for later pages, and its absence is also what selects the
        // cached path in withArticleCache.
        if (updateTimestamp != null) {
            api.addParam("update_timestamp", updateTimestamp)
        }
        api.postWithToken()
            .withArticleCache(updateTimestamp)
            .subscribe(object : ObjectObserver<SecurityArticleInfo>() {
                override fun success(result: SecurityArticleInfo) {
                    articlesData.postValue(Pair(result.articles ?: emptyList(), hasMore))
                }

                override fun failed(result: SecurityArticleInfo) {
                    ToastUtils.showShort(result.msg)
                }

            })
    }

    // Only the first page (no timestamp) goes through the article cache
    private fun ApiCall<String>.withArticleCache(updateTimestamp: Long?): ApiCall<String> {
        return if (updateTimestamp == null) {
            loadWithCache(KEY_ARTICLE_LIST_CACHE, isCacheExpired) { saveCacheTime() }
        } else {
            this
        }
    }

    /**
     * Storing the current cacheTime makes a later isCacheExpired check with the same value return
     * false. For example, setCacheTime(500) followed by a save leaves 500 stored, which then
     * matches.
     */
    private fun saveCacheTime() {
        MmkvUtil.encode(KEY_ARTICLE_LIST_CACHE_TIME, cacheTime)
    }

    fun getArticlesData() = articlesData
    @get:JvmName("configDataValue")
    private val configData by lazy { MutableLiveData2<SecurityConfigInfo>() }
    fun loadConfig(accountId: String) {
        val api = ApiClient.Api.newRequest(ApiEndpoints.securityConfigUrl())
            .addParam("account_id", accountId)
        api.postWithToken()
            .subscribe(object : ObjectObserver<SecurityConfigInfo>() {
                override fun success(result: SecurityConfigInfo) {
                    configData.postValue(result)
                }

                override fun failed(result: SecurityConfigInfo) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    fun getConfigData() = configData
}
