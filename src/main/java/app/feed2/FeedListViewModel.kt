/*
 * Fetches the feed's header info and pages of feed entries, and posts each parsed result to a
 * LiveData for the view to observe. Refresh and load-more both go through requestFeedList. A null
 * lastId sends the result to refreshLiveData and any other lastId sends it to loadMoreLiveData.
 * Failed list responses still reach the view, after a toast.
 */
package app.feed2

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.base.http.utils.observableWithToken
import com.lannevel.libfeed.bean.FeedInfoBean
import com.lannevel.libfeed.bean.FeedListBean
import app.http.ApiClient
import app.report.ReportLogger
import livedata.MutableLiveData2
import observer.ObjectObserver

class FeedListViewModel : ViewModel() {

    /**
     * First-page results land here and pages requested with a lastId land in loadMoreLiveData;
     * both get failure beans as well as successes.
     */
    val refreshLiveData: MutableLiveData2<FeedListBean> by lazyNone { MutableLiveData2<FeedListBean>() }
    val loadMoreLiveData: MutableLiveData2<FeedListBean> by lazyNone { MutableLiveData2<FeedListBean>() }
    val feedInfoLiveData: MutableLiveData2<FeedInfoBean> by lazyNone { MutableLiveData2<FeedInfoBean>() }

    fun loadFeedInfo() {
        ApiClient.Factory
            .request(FeedUrls.infoUrl)
            .observableWithToken()
            .subscribe(object : ObjectObserver<FeedInfoBean>() {

                // A failed info request is only logged, with the bean's code and msg;
                // feedInfoLiveData keeps its last value, unlike the list requests below.
                override fun onFailure(result: FeedInfoBean) {
                    ReportLogger.report("FeedListViewModel getFeedInfo failed: ${result.code} ${result.msg}")
                }

                override fun onSuccess(result: FeedInfoBean) {
                    feedInfoLiveData.postValue(result)
                }

            })
    }

    companion object

    /**
     * A null lastId is dropped by addParam, so the request carries no last_id, and the result goes
     * to refreshLiveData.
     */
    fun refreshFeedList(targetUserId: String?, recordType: Int?) {
        requestFeedList(null, targetUserId, recordType)
    }

    fun loadMoreFeedList(lastId: String, targetUserId: String?, recordType: Int?) {
        requestFeedList(lastId, targetUserId, recordType)
    }

    private fun requestFeedList(lastId: String?, targetUserId: String?, recordType: Int?) {
        // A null or empty targetUserId picks listsUrl and any other picks userListsUrl; e.g. ""
        // gives listsUrl and "42" gives userListsUrl. Null targetUserId and recordType are left
        // out of the params.
        ApiClient.Factory
            .request(if (targetUserId.isNullOrEmpty()) FeedUrls.listsUrl else FeedUrls.userListsUrl)
            .addParam("last_id", lastId)
            .addParam("page_size", 20)
            .addParam("target_user_id", targetUserId)
            .addParam("record_type", recordType)
            .observableWithToken()
            .subscribe(object : ObjectObserver<FeedListBean>() {

                // The lastId test here matches onSuccess, so a failed page goes to the same
                // LiveData a successful one would.
                override fun onFailure(result: FeedListBean) {
                    ToastUtils.showShort(result.msg)
                    if (lastId == null) {
                        refreshLiveData.postValue(result)
                    } else {
                        loadMoreLiveData.postValue(result)
                    }
                }

                override fun onSuccess(result: FeedListBean) {
                    if (lastId == null) {
                        refreshLiveData.postValue(result)
                    } else {
                        loadMoreLiveData.postValue(result)
                    }
                }
            })
    }
}
