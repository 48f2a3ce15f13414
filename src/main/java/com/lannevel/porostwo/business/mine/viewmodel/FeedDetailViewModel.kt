/*
 * Loads a feed's detail and posts comments on it, exposing each response through lazily created
 * live data holders. loadFeedDetail sends a token-signed POST and posts the parsed FeedDetailBean
 * only on success, ignoring failures. postComment sends the feed id and text as GET parameters,
 * and a success updates the comment holder.
 */
package com.lannevel.porostwo.business.mine.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import app.net.request.execute as enqueue
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.CommentBean
import com.lannevel.porostwo.bean.FeedDetailBean
import livedata.MutableLiveData2

class FeedDetailViewModel : ViewModel() {

    /**
     * Each holder is built the first time its property is read.
     */
    private val feedDetailData by lazy {
        MutableLiveData2<FeedDetailBean>()
    }

    private val commentData by lazy {
        MutableLiveData2<CommentBean>()
    }

    private val replyData by lazy {
        MutableLiveData2<CommentBean>()
    }

    val feedDetailLiveData: MutableLiveData2<FeedDetailBean>
        get() = feedDetailData

    val commentLiveData: MutableLiveData2<CommentBean>
        get() = commentData

    val replyLiveData: MutableLiveData2<CommentBean>
        get() = replyData

    /**
     * needFeedInfo is sent as an Int flag, while feedId and source may be null and are passed to
     * addParam unchanged.
     */
    fun loadFeedDetail(
        feedId: String?,
        needFeedInfo: Int,
        source: String?
    ) {

        val call = RequestExtensions.postWithToken(
            ApiClient.newRequest(ApiEndpoints.feedDetailUrl())
                .addParam("feed_id", feedId)
                .addParam("need_feed_info", needFeedInfo)
                .addParam("source", source)
        )

        call.enqueue(object : ObjectObserver<FeedDetailBean>() {

            override fun success(result: FeedDetailBean) {
                feedDetailData.postValue(result)
            }

            override fun failed(result: FeedDetailBean) {
            }
        })
    }

    fun postComment(
        feedId: String?,
        text: String
    ) {

        val call = RequestExtensions.getWithToken(
            ApiClient.newRequest(ApiEndpoints.postCommentUrl())
                .addParam("feed_id", feedId)
                .addParam("text", text)
        )

        call.enqueue(object : ObjectObserver<CommentBean>() {

            override fun success(result: CommentBean) {
                commentData.postValue(result)
            }

            override fun failed(result: CommentBean) {
                replyData.postValue(result)
            }
        })
    }
}
