/*
 * Pages the union discovery list for the plaza tab: refresh and loadMore both go through loadPage,
 * which posts a token-authenticated request for a page of twenty and publishes each outcome as a
 * UnionListUpdate on the LiveData from getPlazaResult. The fields pageNumber, isFetching and
 * hasMore carry state between calls. isFetching is set before each request and cleared only in the
 * success or failure callback, so at most one request runs at a time.
 */
package com.lannevel.porostwo.business.union.v2.plaza

import androidx.lifecycle.ViewModel
import endpoints.ApiUrls
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.getWithToken
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.UnionDiscoverEntity
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback
import livedata.MutableLiveData2

class PlazaViewModel : ViewModel() {

    private val pageResultLiveData by AppUtils.lazyNone {
        createPageResult()
    }
    private val pageStateLiveData by AppUtils.lazyNone {
        createPageState()
    }

    /**
     * Index of the next page to ask for, counting only pages that returned rows.
     */
    private var pageNumber = 0
    private var isFetching = false
    private var hasMore = true

    private fun createPageResult(): MutableLiveData2<UnionListUpdate> =
        MutableLiveData2()

    private fun createPageState(): MutableLiveData2<UnionListUpdate> =
        MutableLiveData2()

    fun getPlazaResult(): MutableLiveData2<UnionListUpdate> = pageResultLiveData

    /**
     * 重置并刷新首页（下拉刷新）。
     */
    fun refresh() {
        // A refresh is dropped while any request is in flight, even a load-more. It asks for page 0;
        // the page counter is reset only when it succeeds, so a failed one keeps the shown rows' paging.
        if (isFetching) return
        loadPage(isRefresh = true)
    }

    /**
     * 加载下一页（上滑加载更多）。
     */
    fun loadMore() {
        if (isFetching || !hasMore) return
        loadPage(isRefresh = false)
    }

    private fun loadPage(isRefresh: Boolean) {
        isFetching = true
        subscribeWithViewModelCallback(
            ApiClient
                .factory
                .post(ApiUrls.unionDiscover())
                .param("page_number", if (isRefresh) 0 else pageNumber)
                .param("page_size", LOAD_MORE_PAGE_SIZE)
                .getWithToken(),
            this,
            object : ObjectObserver<UnionDiscoverEntity>() {
                override fun success(result: UnionDiscoverEntity) {
                    val list = result.unionList ?: emptyList()
                    // A full page means more may follow: 20 rows gives true, 19 rows gives false.
                    hasMore = list.size >= LOAD_MORE_PAGE_SIZE
                    if (isRefresh) pageNumber = 0
                    // Example: a refresh returning 20 rows sets pageNumber to 0 and then to 1, so
                    // the next loadMore asks for page 1. An empty page leaves the counter where it
                    // was.
                    if (list.isNotEmpty()) {
                        pageNumber++
                    }
                    getPlazaResult().postValue(
                        UnionListUpdate(
                            list = list,
                            isRefresh = isRefresh,
                            hasMore = hasMore,
                        )
                    )
                    isFetching = false
                }

                // hasMore keeps its previous value, so a failed load-more can be retried by
                // scrolling again.
                override fun failed(result: UnionDiscoverEntity) {
                    getPlazaResult().postValue(
                        UnionListUpdate(
                            list = emptyList(),
                            isRefresh = isRefresh,
                            hasMore = hasMore,
                            error = true,
                        )
                    )
                    isFetching = false
                }
            }
        )
    }

    companion object {
        private const val LOAD_MORE_PAGE_SIZE = 20
        /**
         * The fragment starts load-more once the last visible row is within this many rows of the
         * end.
         */
        internal const val LOAD_MORE_THRESHOLD = 3
    }
}
