/*
 * Dissolves the relationship with a target user through an authenticated GET keyed by
 * target_user_id. On success the server's BaseBean is posted to the LiveData returned by
 * getDissolutionSuccess. On failure a toast is shown instead.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.base.ext.lazyNone
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class RelationshipListViewModel : ViewModel() {

    private val dissolutionSuccess = lazyNone { MutableLiveData2<BaseBean>() }

    /**
     * Each call sends its own request and each success posts its own result, so repeated calls can
     * give observers several emissions.
     */
    fun dissolveRelationship(userId: String?) {
        getWithToken(
            RequestBuilder.create(ApiHolder.relationApi())
                .put("target_user_id", userId)
        ).subscribe(object : HttpObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                getDissolutionSuccess().postValue(result)
            }

            override fun failed(result: BaseBean) {
                // Failures go to ToastUtils.showShort with the server message and are never posted,
                // so getDissolutionSuccess only ever carries successes.
                ToastUtils.showShort(result.msg)
            }
        })
    }

    fun getDissolutionSuccess() = dissolutionSuccess.value

}
