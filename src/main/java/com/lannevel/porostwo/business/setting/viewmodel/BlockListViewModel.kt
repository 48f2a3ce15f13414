/*
 * Loads block-list entries from the server and publishes the outcome through observable fields for
 * the settings screen to watch. Both list loaders post to the same list holder, so an observer
 * sees whichever request finished last. Both unblock calls report success by posting back the
 * caller's list position into a shared holder; the server never receives it. Failures show a short
 * toast, and only the paged loader also posts the message text.
 */
package com.lannevel.porostwo.business.setting.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.BlackBean
import com.lannevel.porostwo.bean.RemoveBlockBean
import livedata.MutableLiveData2

class BlockListViewModel : ViewModel() {

    /**
     * Receives the list from both loadBlackList and loadAllBlackList, so it holds the latest
     * successful result of either.
     */
    private val _blackListLiveData by AppUtils.lazyNone { MutableLiveData2<List<BlackBean>>() }

    /**
     * The getter hands out the private holder itself, still typed as MutableLiveData2, so callers
     * can post values into it as well as observe it.
     */
    val blackListLiveData get() = _blackListLiveData

    private val _unblockLiveData by AppUtils.lazyNone { MutableLiveData2<Int>() }

    val unblockLiveData get() = _unblockLiveData

    private val _messageLiveData by AppUtils.lazyNone { MutableLiveData2<String>() }

    val messageLiveData get() = _messageLiveData

    fun loadBlackList(scene: Int, page: Int, relatedUserId: String) {
        // Requests one page with a fixed page_size of 20, filtered by scene and related user. A
        // page index the caller must track; this class keeps no paging state.
        ApiClient.Api(ApiEndpoints.blackList())
            .addParam("scene", scene)
            .addParam("page", page)
            .addParam("page_size", 20)
            .addParam("related_user_id", relatedUserId)
            .postWithToken()
            .subscribe(object : ListObjectObserver<BlackBean>() {
                // On failure the message is posted for observers and also shown as a toast right
                // away.
                override fun onListFailed(list: List<BlackBean>?, code: Int, msg: String) {
                    _messageLiveData.postValue(msg)
                    ToastUtils.showShort(msg)
                }

                override fun onListSuccess(result: List<BlackBean>, msg: String) {
                    _blackListLiveData.postValue(result)
                }

            })
    }

    fun loadAllBlackList() {
        // Fetches the whole list with a GET and no paging parameters; on failure it only toasts
        // and does not touch messageLiveData.
        ApiClient.Api(ApiEndpoints.allBlackList())
            .getWithToken()
            .subscribe(object : ListObjectObserver<BlackBean>() {
                override fun onListFailed(list: List<BlackBean>?, code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun onListSuccess(result: List<BlackBean>, msg: String) {
                    _blackListLiveData.postValue(result)
                }

            })
    }

    /**
     * position is not sent to the server; it is echoed into unblockLiveData on success so the
     * screen knows which row changed.
     */
    fun setShielding(isShielding: Boolean, targetUserId: String?, position: Int) {
        ApiClient.Api(ApiEndpoints.shielding())
            .addParam("is_shielding", isShielding)
            .addParam("target_user_id", targetUserId)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    _unblockLiveData.postValue(position)
                }
            })
    }

    // shieldedUserId，被屏蔽的用户ID；relatedUserId，关联用户
    fun removeBlock(scene: Int, position: Int, relatedUserId: String, shieldedUserId: String) {
        // Uses the same position-echo contract as setShielding, so observers of unblockLiveData
        // cannot tell which of the two calls produced a value.
        ApiClient.Api(ApiEndpoints.removeBlock())
            .addParam("scene", scene)
            .addParam("shielded_user_id", shieldedUserId)
            .addParam("related_user_id", relatedUserId)
            .getWithToken()
            .subscribe(object : ObjectObserver<RemoveBlockBean>() {
                override fun failed(result: RemoveBlockBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: RemoveBlockBean) {
                    _unblockLiveData.postValue(position)
                }
            })
    }
}
