/*
 * Sends the quick-match network requests (start a match, load the room list, grab the bell after a
 * match, cancel a match) and publishes each parsed result to a LiveData for the screen to observe.
 * Each public method fires one independent request, and its observer decides what to post.
 * Failures always toast. The start and cancel results are posted on failure as well as success, so
 * their observers must check the bean themselves. The bell-grab result is posted only on success.
 * Methods that take an id return without any request when emptyToNull yields null for it.
 */
package quickmatch

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import com.lannevel.porostwo.toastIfFailed
import app.net.request.getWithToken
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import com.lannevel.porostwo.business.quickmatch.QuickMatchActivity
import com.lannevel.porostwo.business.quickmatch.bean.CancelResultBean
import com.lannevel.porostwo.business.quickmatch.bean.FindRoomResultBean
import com.lannevel.porostwo.business.quickmatch.bean.MatchResultBean
import com.lannevel.porostwo.business.quickmatch.bean.MatchSuccessInfo
import com.lannevel.porostwo.utils.emptyToNull
import livedata.MutableLiveData2

/**
 * Each LiveData is created by lazy on first access, so an unused stream never allocates.
 */
class QuickMatchViewModel : ViewModel() {

    val matchResultLiveData: MutableLiveData2<MatchResultBean> by lazy {
        MutableLiveData2<MatchResultBean>()
    }

    val cancelResultLiveData: MutableLiveData2<CancelResultBean> by lazy {
        MutableLiveData2<CancelResultBean>()
    }

    private val extraLiveData: MutableLiveData2<Any> by lazy {
        MutableLiveData2<Any>()
    }
    val findRoomResultLiveData: MutableLiveData2<FindRoomResultBean> by lazy {
        MutableLiveData2<FindRoomResultBean>()
    }
    val matchSuccessLiveData: MutableLiveData2<MatchSuccessInfo> by lazy {
        MutableLiveData2<MatchSuccessInfo>()
    }

    /**
     * 开始快速匹配
     */
    fun startQuickMatch() {
        // The user id is read from AccountUtil when the request is built, and task_type is fixed
        // to "quick_matching".
        ApiClient.request(ApiEndpoints.P2pMatchEndpoints.matchStart)
            .addParam("user_id", AccountUtil.getUserIdOrEmpty())
            .addParam("task_type", "quick_matching")
            .getWithToken()
            .subscribe(object : ObjectObserver<MatchResultBean>() {
                // The failed bean goes to the same LiveData as a success, so matchResultLiveData
                // observers see both outcomes.
                override fun failed(result: MatchResultBean) {
                    result.toastIfFailed()
                    matchResultLiveData.postValue(result)
                }

                override fun success(result: MatchResultBean) {
                    matchResultLiveData.postValue(result)
                }
            })
    }

    /**
     * 刷新房间列表
     */
    fun loadRoomList() {
        // Always asks for the first page of 10 rooms with room_type 0, and only the first room of
        // that page is used.
        ApiClient.request(ApiEndpoints.instance.roomList)
            .addParam("page_num", 0)
            .addParam("page_size", 10)
            .addParam("room_type", 0)
            .getWithToken()
            .subscribe(object : ListObjectObserver<CoupleRoomListInfoV2>() {
                override fun onListSuccess(result: List<CoupleRoomListInfoV2>, msg: String) {
                    // firstOrNull leaves room null for an empty list, so observers see a bean
                    // without a room whether the list was empty or the call failed.
                    findRoomResultLiveData.postValue(FindRoomResultBean().apply { room = result.firstOrNull() })
                }

                override fun onListFailed(result: List<CoupleRoomListInfoV2>?, code: Int, msg: String) {
                    findRoomResultLiveData.postValue(FindRoomResultBean())
                }
            })
    }

    /**
     * 匹配成功后请求抢铃铛接口
     */
    fun fetchMatchSuccess(dispatchId: String?) {
        // A null or empty dispatchId makes this return before any request is sent.
        emptyToNull(dispatchId) ?: return
        ApiClient.request(ApiEndpoints.P2pMatchEndpoints.quickMatchBellGrab)
            .addParam("dispatch_id", dispatchId)
            .getWithToken()
            .subscribe(object : ObjectObserver<MatchSuccessInfo>() {
                override fun failed(result: MatchSuccessInfo) {
                    result.toastIfFailed()
                }

                override fun success(result: MatchSuccessInfo) {
                    matchSuccessLiveData.postValue(result)
                }
            })
    }

    /**
     * 取消匹配
     */
    fun cancelMatch(taskId: String?, source: QuickMatchActivity.CancelSource) {
        // Without a task id there is nothing to cancel, so no request is sent.
        emptyToNull(taskId) ?: return
        ApiClient.request(ApiEndpoints.P2pMatchEndpoints.matchCancel)
            .addParam("task_id", taskId)
            .getWithToken()
            .subscribe(CancelObserver(source, this))
    }

    /**
     * A named observer carries the CancelSource through the request, so the result can be tagged
     * with the action that started the cancel.
     */
    internal class CancelObserver(
        private val source: QuickMatchActivity.CancelSource,
        private val viewModel: QuickMatchViewModel
    ) : ObjectObserver<CancelResultBean>() {

        /**
         * Failures are posted untagged, so source on these beans keeps whatever the bean held on
         * its own.
         */
        override fun failed(result: CancelResultBean) {
            result.toastIfFailed()
            viewModel.cancelResultLiveData.postValue(result)
        }

        override fun success(result: CancelResultBean) {
            result.source = source
            viewModel.cancelResultLiveData.postValue(result)
        }
    }
}
