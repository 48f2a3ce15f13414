/*
 * Pages through the feed notification list, 15 items per request, and posts each parsed page to
 * one of two LiveData. loadMessages starts from the top and loadMoreMessages continues after a
 * given id. Both go through fetchMessages, where a null lastId picks messageListData and any other
 * value picks moreMessageListData.
 */
package app.feed2

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.base.http.utils.observableWithToken
import com.lannevel.libfeed.bean.FeedMessageListBean
import app.http.ApiClient
import livedata.MutableLiveData2
import observer.ObjectObserver

class MessageListViewModel : ViewModel() {

    val messageListData: MutableLiveData2<FeedMessageListBean> by lazyNone { MutableLiveData2<FeedMessageListBean>() }
    val moreMessageListData: MutableLiveData2<FeedMessageListBean> by lazyNone { MutableLiveData2<FeedMessageListBean>() }

    fun loadMessages() {
        fetchMessages(null)
    }

    fun loadMoreMessages(lastId: String) {
        fetchMessages(lastId)
    }

    private fun fetchMessages(lastId: String?) {
        ApiClient.Factory
            .request(FeedUrls.notificationListUrl)
            .addParam("last_id", lastId)
            .addParam("page_size", 15)
            .observableWithToken()
            .subscribe(object : ObjectObserver<FeedMessageListBean>() {

                // The failure's msg is shown as a toast, and the bean is still posted, to the same
                // LiveData a success would reach. The observer therefore gets a result for every
                // request.
                override fun onFailure(result: FeedMessageListBean) {
                    ToastUtils.showShort(result.msg)
                    if (lastId == null) {
                        messageListData.postValue(result)
                    } else {
                        moreMessageListData.postValue(result)
                    }
                }

                override fun onSuccess(result: FeedMessageListBean) {
                    if (lastId == null) {
                        messageListData.postValue(result)
                    } else {
                        moreMessageListData.postValue(result)
                    }
                }
            })
    }

    companion object
}
