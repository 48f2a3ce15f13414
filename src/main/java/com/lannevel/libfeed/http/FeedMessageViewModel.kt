/*
 * Pages through the notification message list 15 items at a time with a token-bearing request. A
 * null lastId means the first page, and any other value means a following page. The callback sends
 * both success and failure beans to firstMsgListData or moreMsgListData by that rule, and it also
 * toasts on failure.
 */
package com.lannevel.libfeed.http

import androidx.lifecycle.ViewModel
import app.feed2.FeedUrls
import observer.ObjectObserver as ResponseCallback
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.base.http.utils.observableWithToken
import com.lannevel.libfeed.bean.FeedMessageListBean
import livedata.MutableLiveData2
import request.RequestBuilder

class FeedMessageViewModel : ViewModel() {
    companion object {
        private const val DEFAULT_PAGE_SIZE = 15
    }


    val firstMsgListData by lazyNone { MutableLiveData2<FeedMessageListBean>() }
    val moreMsgListData by lazyNone { MutableLiveData2<FeedMessageListBean>() }

    fun loadFirstMessageList() {
        loadMessageList(null)
    }

    fun loadMoreMessageList(lastId: String) {
        loadMessageList(lastId)
    }

    private fun loadMessageList(lastId: String?) {
        val builder = RequestBuilder.create(FeedUrls.notificationListUrl)
            .addParam("last_id", lastId)
            .addParam("page_size", DEFAULT_PAGE_SIZE)
        // The callback keeps this call's lastId, so each reply reaches the field matching its own
        // request.
        builder.observableWithToken().subscribe(FeedMessageResultCallback(lastId, this))
    }

    private class FeedMessageResultCallback(
        private val lastId: String?,
        private val model: FeedMessageViewModel,
    ) : ResponseCallback<FeedMessageListBean>() {
        /**
         * Failures are posted too, so observers of either field see every outcome and must check
         * the bean.
         */
        override fun onFailure(result: FeedMessageListBean) {
            ToastUtils.showShort(result.msg)
            if (lastId == null) {
                model.firstMsgListData.postValue(result)
            } else {
                model.moreMsgListData.postValue(result)
            }
        }

        override fun onSuccess(result: FeedMessageListBean) {
            if (lastId == null) {
                model.firstMsgListData.postValue(result)
            } else {
                model.moreMsgListData.postValue(result)
            }
        }
    }
}
