/*
 * Requests a room's love level and interaction values and posts each result to its own LiveData.
 * There is no observeOnMain step here, so only postValue is used to publish. A failed level
 * request is dropped, so levelLiveData receives nothing. A failed interaction request posts its
 * message to interactValueListFailed instead.
 */
package com.lannevel.porostwo.business.live.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.InteractValueListBean
import com.lannevel.porostwo.bean.LovedUpLevelBean
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class LovedUpLevelViewModel : ViewModel() {
    val levelLiveData = MutableLiveData2<LovedUpLevelBean>()

    fun loadLovedUpLevel(roomId: String?, targetUserId: String?) {
        getWithToken(
            RequestBuilder
                .create(ApiHolder.lovedUpLevelApi())
                .addParam("room_id", roomId)
                .addParam("targe_user_id", targetUserId)
        )
            .subscribe(object : HttpObserver<LovedUpLevelBean>() {
                override fun success(result: LovedUpLevelBean) {
                    levelLiveData.postValue(result)
                }

                // Observers of levelLiveData cannot tell a failure from a request still in
                // progress.
                override fun failed(result: LovedUpLevelBean) {
                    // failures are ignored
                }
            })
    }

    val interactValueList by lazyNone {
        MutableLiveData2<InteractValueListBean>()
    }
    val interactValueListFailed by lazyNone {
        MutableLiveData2<String>()
    }

    fun loadInteractValueList(roomId: String?,maleUserId: String?){
        getWithToken(
            RequestBuilder
                .create(ApiHolder.interactValueListApi())
                .addParam("room_id",roomId)
                .addParam("male_user_id",maleUserId)
        )
            .subscribe(object : HttpObserver<InteractValueListBean>() {
                override fun success(result: InteractValueListBean) {
                    interactValueList.postValue(result)
                }

                override fun failed(result: InteractValueListBean) {
                    // The posted value is whatever msg the failed response carries.
                    interactValueListFailed.postValue(result.msg)
                }
            })

    }
}
