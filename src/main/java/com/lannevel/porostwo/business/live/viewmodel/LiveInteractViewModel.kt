/*
 * Fetches interaction values and a loved-up level for a room through token-signed GET requests and
 * exposes the answers as live data. Each request method enqueues an ObjectObserver whose callbacks
 * hand results over with postValue. Interaction-value failures send the bean's msg to the
 * error-message data. Loved-up-level failures post nothing. The interaction and error live data
 * are built on first access through their getters, while the loved-up-level data exists from
 * construction.
 */
package com.lannevel.porostwo.business.live.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.InteractValueListBean
import com.lannevel.porostwo.bean.LovedUpLevelBean
import com.lannevel.base.ext.lazyNone
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import app.net.request.enqueue
import livedata.MutableLiveData2
import app.http.RequestBuilder

class LiveInteractViewModel : ViewModel() {

    private val lovedUpLevel = MutableLiveData2<LovedUpLevelBean>()

    /**
     * Built on the first call to getInteractValueList, which may be the success callback itself.
     */
    private val interactValueListData by lazyNone { newInteractLiveData() }

    private val errorMessageData by lazyNone { newStringLiveData() }

    private fun newInteractLiveData(): MutableLiveData2<InteractValueListBean> {
        return MutableLiveData2()
    }

    private fun newStringLiveData(): MutableLiveData2<String> {
        return MutableLiveData2()
    }

    fun getInteractValueList() = interactValueListData

    /**
     * Every success replaces the whole list value. The request sends no paging or filter
     * parameters beyond the room and male user.
     */
    fun requestInteractValues(roomId: String?, maleUserId: String?) {
        RequestBuilder.newRequest(ApiEndpoints.interactValuesUrl())
            .addParam("room_id", roomId)
            .addParam("male_user_id", maleUserId)
            .getWithToken()
            .enqueue(object: ObjectObserver<InteractValueListBean>() {
                override fun success(result: InteractValueListBean) {
                    getInteractValueList().postValue(result)
                }

                override fun failed(result: InteractValueListBean) {
                    getErrorMessage().postValue(result.msg)
                }
            })
    }

    fun getErrorMessage() = errorMessageData

    fun getLovedUpLevel(): MutableLiveData2<LovedUpLevelBean> {
        return lovedUpLevel
    }

    /**
     * Posts only on success, so after a failed request getLovedUpLevel keeps whatever value it
     * held before.
     */
    fun requestLovedUpLevel(roomId: String?, targetUserId: String?) {
        RequestBuilder.newRequest(ApiEndpoints.lovedUpLevelUrl())
            .addParam("room_id", roomId)
            .addParam("targe_user_id", targetUserId)
            .getWithToken()
            .enqueue(object: ObjectObserver<LovedUpLevelBean>() {
                override fun success(result: LovedUpLevelBean) {
                    getLovedUpLevel().postValue(result)
                }

                override fun failed(result: LovedUpLevelBean) {
                    // failures are ignored
                }
            })
    }

}
