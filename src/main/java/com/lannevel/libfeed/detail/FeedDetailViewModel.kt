/*
 * Holds the screen state for a single feed post and its comments, and sends the delete,
 * comment-list and like/unlike requests through ApiClient. Each public method starts a coroutine
 * in viewModelScope and sends a token-carrying POST. It turns the RxJava-style observer callbacks
 * into a suspended RequestResult2 that resolves to null after 30 seconds. Successful results are
 * posted to the matching live-data fields for the screen to observe. Failures and timeouts are
 * shown as short toasts.
 */
package com.lannevel.libfeed.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.log
import com.lannevel.base.http.BaseBean
import com.lannevel.base.http.utils.observableWithToken
import com.lannevel.libfeed.bean.CommentBean
import app.feed2.FeedUrls
import app.http.ApiClient
import livedata.MutableLiveData2
import observer.ObjectObserver
import result.RequestResult as RequestResult2
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class FeedDetailViewModel : ViewModel() {
    val commentList: MutableLiveData2<List<CommentBean.CommentListBean>> = MutableLiveData2()
    val commentSize: MutableLiveData2<Int> = MutableLiveData2()
    private val commentResult: MutableLiveData2<BaseBean> = MutableLiveData2()
    val likeResult: MutableLiveData2<BaseBean> = MutableLiveData2()
    /**
     * Set to true only by getCommentList when a later page (non-empty lastId) comes back empty or
     * fails, so the screen can stop loading more.
     */
    val noMoreData: MutableLiveData2<Boolean> = MutableLiveData2()
    val deleteResult: MutableLiveData2<BaseBean> = MutableLiveData2()

    /**
     * Deletes the post with the given id and posts the server reply to deleteResult on success.
     * Nothing is posted on failure or timeout.
     */
    fun delDynamic(friendCircleId: String) {
        viewModelScope.launch {
            val request = ApiClient.factory.post(FeedUrls.deleteFriendCircleUrl)
                .param("friend_circle_id", friendCircleId)
                .observableWithToken()
            // null when the request did not answer within the timeout
            var requestResult: RequestResult2<BaseBean>? = withTimeoutOrNull(30000L) {
                // Suspends until the observer reports success or failure, wrapping the reply with
                // a success flag. If the 30 000 ms timeout or the clearing of viewModelScope
                // cancels the coroutine first, a later resume from the observer is ignored.
                suspendCancellableCoroutine { continuation ->
                    request.subscribe(object : ObjectObserver<BaseBean>() {
                        override fun onFailure(result: BaseBean) {
                            log("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                            continuation.resume(RequestResult2(false, result))
                        }

                        override fun onSuccess(result: BaseBean) {
                            continuation.resume(RequestResult2(true, result))
                        }
                    })
                    // Only logs the cancellation. The subscription itself is not disposed here.
                    continuation.invokeOnCancellation {
                        log("Observable.request") { "request cancel" }
                    }
                }
            }
            // A null result means the timeout fired, so a synthetic failed result with code -1 is
            // built and the code below can assume a non-null requestResult.
            if (requestResult != null) {
                if (!requestResult.isSuccess) {
                    ToastUtils.showShort(requestResult.data.msg)
                }
            } else {
                ToastUtils.showShort("请求超时")
                // Reflective creation needs a public no-argument constructor on BaseBean,
                // otherwise this line throws inside the coroutine.
                requestResult = RequestResult2(false, BaseBean::class.java.newInstance().apply {
                    code = -1
                    msg = "请求超时"
                })
            }

            if (requestResult.isSuccess) {
                deleteResult.postValue(requestResult.data)
            } else {
                ToastUtils.showShort(requestResult.data.msg)
            }
        }
    }

    /**
     * Loads one page of comments for a post, where an empty lastId means the first page. The total
     * count goes to commentSize and the page goes to commentList. A later page that comes back
     * empty or fails sets noMoreData instead.
     */
    fun getCommentList(
        pageSize: Int = 30, friendCircleId: String?, lastId: String = ""
    ) {
        // A null or empty post id sends no request and changes no state.
        if (friendCircleId.isNullOrEmpty()) return
        viewModelScope.launch {
            val request = ApiClient.factory.post(FeedUrls.commentListUrl)
                .param("page_size", pageSize)
                .param("last_id", lastId)
                .param("friend_circle_id", friendCircleId)
                .observableWithToken()
            // null when the request did not answer within the timeout
            var requestResult: RequestResult2<CommentBean>? = withTimeoutOrNull(30000L) {
                suspendCancellableCoroutine { continuation ->
                    request.subscribe(object : ObjectObserver<CommentBean>() {
                        override fun onFailure(result: CommentBean) {
                            log("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                            continuation.resume(RequestResult2(false, result))
                        }

                        override fun onSuccess(result: CommentBean) {
                            continuation.resume(RequestResult2(true, result))
                        }
                    })
                    continuation.invokeOnCancellation {
                        log("Observable.request") { "request cancel" }
                    }
                }
            }
            if (requestResult != null) {
                if (!requestResult.isSuccess) {
                    ToastUtils.showShort(requestResult.data.msg)
                }
            } else {
                ToastUtils.showShort("请求超时")
                // Same reflective fallback as in delDynamic, so CommentBean also needs a
                // no-argument constructor.
                requestResult = RequestResult2(false, CommentBean::class.java.newInstance().apply {
                    code = -1
                    msg = "请求超时"
                })
            }

            if (requestResult.isSuccess) {
                val list = requestResult.data.results
                commentSize.postValue(requestResult.data.commentSize)
                // The first page is always posted, even if list is null or empty, so an empty
                // first page clears the shown list. For example, lastId "" with zero results posts
                // an empty or null list, while lastId "c42" with zero results posts noMoreData
                // true and leaves commentList unchanged.
                if (lastId.isNullOrEmpty()) {
                    commentList.postValue(list)
                } else {
                    if (list?.isNotEmpty() == true) {
                        commentList.postValue(list)
                    } else {
                        noMoreData.postValue(true)
                    }
                }
            } else {
                ToastUtils.showShort(requestResult.data.msg)
                // A failed first page only toasts, so the screen does not treat a first-load error
                // as the end of the list.
                if (!lastId.isNullOrEmpty()) {
                    noMoreData.postValue(true)
                }
            }
        }
    }

    /**
     * Likes or unlikes the record commentId of the given recordType, depending on select, and
     * posts the reply to likeResult on success.
     */
    fun requestLike(select: Boolean, commentId: String, recordType: Int) {
        viewModelScope.launch {
            // select true means the user is adding a like, so likeUrl is used, and false sends the
            // cancel request to the same record.
            val url = if (select) {
                FeedUrls.likeUrl
            } else {
                FeedUrls.cancelLikeUrl
            }
            val request = ApiClient.factory.post(url)
                .param("record_id", commentId)
                .param("record_type", recordType)
                .observableWithToken()
            // null when the request did not answer within the timeout
            var requestResult: RequestResult2<BaseBean>? = withTimeoutOrNull(30000L) {
                suspendCancellableCoroutine { continuation ->
                    request.subscribe(object : ObjectObserver<BaseBean>() {
                        override fun onFailure(result: BaseBean) {
                            log("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                            continuation.resume(RequestResult2(false, result))
                        }

                        override fun onSuccess(result: BaseBean) {
                            continuation.resume(RequestResult2(true, result))
                        }
                    })
                    continuation.invokeOnCancellation {
                        log("Observable.request") { "request cancel" }
                    }
                }
            }
            if (requestResult != null) {
                if (!requestResult.isSuccess) {
                    ToastUtils.showShort(requestResult.data.msg)
                }
            } else {
                ToastUtils.showShort("请求超时")
                requestResult = RequestResult2(false, BaseBean::class.java.newInstance().apply {
                    code = -1
                    msg = "请求超时"
                })
            }

            if (requestResult.isSuccess) {
                likeResult.postValue(requestResult.data)
            } else {
                ToastUtils.showShort(requestResult.data.msg)
            }
        }
    }

    companion object
}
