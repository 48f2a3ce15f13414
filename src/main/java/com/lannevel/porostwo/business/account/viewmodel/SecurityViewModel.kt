/*
 * Loads account-security data for a screen: the user's security-question config and a paged list
 * of security articles, both fetched by tokened POST and delivered through LiveData. Only the
 * first article page goes through a cache helper under a fixed MMKV key. Its freshness is judged
 * by comparing the in-memory cacheTime with a timestamp stored under a second key. Until
 * setCacheTime supplies a nonzero value, that cache is always treated as stale.
 */
package com.lannevel.porostwo.business.account.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.SecurityArticleInfo
import com.lannevel.porostwo.bean.SecurityArticleItem
import com.lannevel.porostwo.bean.SecurityConfigInfo
import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import com.lannevel.porostwo.utils.loadWithCache as withCache
import reactive.ApiCall as Observable
import app.net.request.execute as observe
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class SecurityViewModel : ViewModel() {
    private var cacheTime: Long = 0
    val articlesLiveData by lazyNone {
        // Pair of (articles, hasMore); hasMore is the caller's argument passed back unchanged, not
        // a value read from the response.
        MutableLiveData2<Pair<List<SecurityArticleItem>, Boolean>>()
    }
    val securityConfigLiveData by lazyNone{
        MutableLiveData2<SecurityConfigInfo>()

    }

    /**
     * 获取用户密保状态
     */
    fun loadSecurityConfig(accountId:String) {
        val builder = RequestBuilder.create(ApiHolder.securityConfigPath())
            .addParam("account_id", accountId)
        postWithToken(builder).observe(object : HttpObserver<SecurityConfigInfo>() {
            override fun success(result: SecurityConfigInfo) {
                securityConfigLiveData.postValue(result)
            }

            override fun failed(result: SecurityConfigInfo) {
                ToastUtils.showShort(result.msg)
            }
        })
    }


    /**
     * load security article data from the server
     */
    fun loadArticles(accountId:String, hasMore: Boolean, lastTime: Long? = null) {
        // Pages hold 20 items; a later page is requested by passing the previous update timestamp
        // as lastTime, which also bypasses the cache.
        val builder = RequestBuilder.create(ApiHolder.articleListPath())
            .addParam("page_size", 20)
            .addParam("account_id", accountId)
        if (null != lastTime) {
            builder.addParam("update_timestamp", lastTime)
        }
        postWithToken(builder).applyArticleCache(lastTime).observe(object : HttpObserver<SecurityArticleInfo>() {
            override fun success(result: SecurityArticleInfo) {
                // A null article list is posted as an empty list so observers need no null check.
                articlesLiveData.postValue(Pair(result.articles ?: emptyList(), hasMore))
            }

            override fun failed(result: SecurityArticleInfo) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

    /**
     * Only the first page of articles (no lastTime) is cached
     */
    private fun Observable<String>.applyArticleCache(lastTime: Long?): Observable<String> {
        return if (null == lastTime) {
            withCache(
                KEY_ARTICLE_LIST_CACHE,
                isCacheStale()
            ) {
                // This block, handed to the cache helper, stores the current cacheTime, so a later
                // isCacheStale call with the same cacheTime reports the cache as fresh.
                MMKVUtil.encode(KEY_ARTICLE_LIST_CACHE_TIME, cacheTime)
            }
        } else {
            this
        }
    }

    /**
     * Determine whether the cache has expired
     */
    private fun isCacheStale(): Boolean {
        // Example: a cacheTime of 0 is always stale; a cacheTime of 1000 with 1000 stored is
        // fresh, but with 900 stored it is stale.
        return 0L == cacheTime || cacheTime != MMKVUtil.decodeLong(KEY_ARTICLE_LIST_CACHE_TIME, 0L)
    }

    fun setCacheTime(time: Long) {
        cacheTime = time
    }

    fun getCacheTime(): Long {
        return cacheTime
    }

    private companion object {
        private const val KEY_ARTICLE_LIST_CACHE = "KEY_ARTICLE_LIST_CACHE"
        private const val KEY_ARTICLE_LIST_CACHE_TIME = "KEY_ARTICLE_LIST_CACHE_TIME"
    }
}
