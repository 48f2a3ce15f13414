/*
 * A ViewModel that sends authenticated blacklist requests and reports each result through one of
 * three live-data holders. Both loaders post to the same list holder, so an observer cannot tell
 * which request produced a list. Both block-changing calls post the caller's position on success.
 * Every failure shows a toast, and only the paged load also reports its message to observers.
 */
package com.lannevel.porostwo.business.setting.viewmodel

import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.observer.ListObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.porostwo.bean.BlackBean
import com.lannevel.porostwo.bean.RemoveBlockBean

import livedata.MutableLiveData2

import request.RequestBuilder

import api.ApiHolder

class BlackListViewModel : ViewModel() {
    /**
     * Each holder is created on the first call to its getter, and that getter returns the same
     * instance every time after.
     */
    private val blackList = lazy { MutableLiveData2<List<BlackBean>>() }
    private val doBlack = lazy { MutableLiveData2<Int>() }

    private val blackListFaile = lazy { MutableLiveData2<String>() }

    /**
     * The server never receives position. On success it is posted back unchanged so the observer
     * knows which row to update.
     */
    fun updateBlockState(blockState: Boolean, userId: String?, position: Int) {
        postWithToken(RequestBuilder.create(ApiHolder.shieldUserUrl()) .param("is_shielding", blockState) .param("target_user_id", userId))
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    // This posts the caller's position, not data from the response, for example 3
                    // when row 3 was toggled.
                    getDoBlack().postValue(position)
                }
            })
    }

    fun loadBlackList() {
        postWithToken(RequestBuilder.create(ApiHolder.blackListUrl()))
            .subscribe(object : ListObserver<BlackBean>() {
                override fun onFailed(list: List<BlackBean>?, code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                }
                // The fetched list replaces the holder's previous value.
                override fun onSuccess(result: List<BlackBean>, msg: String) {
                    getBlackList().postValue(result)
                }
            })
    }

    fun getBlackList(): MutableLiveData2<List<BlackBean>> {
        return blackList.value
    }

    fun getDoBlack(): MutableLiveData2<Int> {
        return doBlack.value
    }

    fun getBlackListFailed(): MutableLiveData2<String> {
        return blackListFaile.value
    }

    fun loadBlackListPage(scene: Int, page: Int, relatedUserId: String) {
        // Page size is fixed at 20. Each page is posted alone, replacing the previous value, so an
        // observer that wants to keep earlier pages must add them to its own list.
        getWithToken(RequestBuilder.create(ApiHolder.blackListPageUrl()).param("scene", scene) .param("page", page) .param("page_size", 20) .param("related_user_id", relatedUserId) )
            .subscribe(object : ListObserver<BlackBean>() {
                override fun onFailed(list: List<BlackBean>?, code: Int, msg: String) {
                    // The failure message is posted before the toast.
                    getBlackListFailed().postValue(msg)
                    ToastUtils.showShort(msg)
                }

                override fun onSuccess(result: List<BlackBean>, msg: String) {
                    getBlackList().postValue(result)
                }
            })
    }

    /**
     * This posts to the same holder as updateBlockState, so observers of getDoBlack get positions
     * from both calls.
     */
    fun removeBlock(scene: Int, position: Int,relatedUserId: String,shieldedUserId: String) {
        postWithToken(RequestBuilder.create(ApiHolder.removeShieldUrl()) .param("scene", scene) .param("shielded_user_id", shieldedUserId) .param("related_user_id", relatedUserId))
            .subscribe(object : HttpObserver<RemoveBlockBean>() {
                override fun failed(result: RemoveBlockBean) {
                    ToastUtils.showShort(result.msg)

                }

                override fun success(result: RemoveBlockBean) {
                    getDoBlack().postValue(position)
                }

            })
    }
}
