/*
 * Fetches feed pages and feed summary info with token-bearing requests and posts the results to
 * LiveData fields. A null lastId marks a first-page load and a non-null one marks a follow-up
 * page. The result callback uses that same rule to pick firstFeedListData or moreFeedListData, and
 * it does so for failures as well as successes. Info failures are only logged and post nothing.
 */
package com.lannevel.libfeed.http

import androidx.lifecycle.ViewModel
import app.feed2.FeedUrls
import observer.ObjectObserver as ResponseCallback
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.base.http.utils.observableWithToken
import com.lannevel.libfeed.bean.FeedInfoBean
import com.lannevel.libfeed.bean.FeedListBean
import livedata.MutableLiveData2
import logging.ZmLog as AppLogger
import request.RequestBuilder

class FeedListViewModel : ViewModel() {
    companion object {
        private const val DEFAULT_PAGE_SIZE = 20
    }


    val firstFeedListData by lazyNone { MutableLiveData2<FeedListBean>() }
    val moreFeedListData by lazyNone { MutableLiveData2<FeedListBean>() }
    val feedInfoData by lazyNone { MutableLiveData2<FeedInfoBean>() }


    /**
     * A null cursor makes the callback route the response to firstFeedListData.
     */
    fun loadFirstFeedList(targetUserId: String?, listType: Int?) {
        loadFeedList(null, targetUserId, listType)
    }

    /**
     * lastId is the cursor for the next page. Because it is non-null, the response lands in
     * moreFeedListData.
     */
    fun loadMoreFeedList(
        lastId: String,
        targetUserId: String?,
        listType: Int?
    ) {
        loadFeedList(lastId, targetUserId, listType)
    }

    private fun loadFeedList(
        lastId: String?,
        targetUserId: String?,
        listType: Int?
    ) {
        // isNullOrEmpty treats "" like null, so an empty user id selects the general list URL.
        val url = if (targetUserId.isNullOrEmpty()) {
            FeedUrls.listsUrl
        } else {
            FeedUrls.userListsUrl
        }
        val builder = RequestBuilder.create(url)
            .addParam("last_id", lastId)
            .addParam("page_size", DEFAULT_PAGE_SIZE)
            .addParam("target_user_id", targetUserId)
            .addParam("record_type", listType)
        // Each request gets its own callback holding the lastId it was sent with, so a reply is
        // routed by its own cursor, not by later calls.
        builder.observableWithToken().subscribe(FeedListResultCallback(lastId, this))
    }

    fun loadFeedInfo() {
        val builder = RequestBuilder.create(FeedUrls.infoUrl)
        builder.observableWithToken().subscribe(object : ResponseCallback<FeedInfoBean>() {
            // Logging is the only reaction here. feedInfoData keeps its previous value.
            override fun onFailure(result: FeedInfoBean) {
                AppLogger.log(
                    "FeedListViewModel getFeedInfo failed: ${result.code} ${result.msg}"
                )
            }

            override fun onSuccess(result: FeedInfoBean) {
                feedInfoData.postValue(result)
            }
        })
    }

    private class FeedListResultCallback(
        private val lastId: String?,
        private val model: FeedListViewModel,
    ) : ResponseCallback<FeedListBean>() {
        /**
         * The failure bean is toasted and then posted to the same field as a success. Observers
         * receive it either way and must tell the two apart from the bean itself.
         */
        override fun onFailure(result: FeedListBean) {
            ToastUtils.showShort(result.msg)
            if (lastId == null) {
                model.firstFeedListData.postValue(result)
            } else {
                model.moreFeedListData.postValue(result)
            }
        }

        override fun onSuccess(result: FeedListBean) {
            if (lastId == null) {
                model.firstFeedListData.postValue(result)
            } else {
                model.moreFeedListData.postValue(result)
            }
        }
    }
}
