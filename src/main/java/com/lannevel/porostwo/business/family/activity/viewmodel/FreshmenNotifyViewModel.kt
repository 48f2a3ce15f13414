/*
 * Sends an invite confirmation for one invite_id with the user's token and reports the outcome
 * through commitSuccess.
 */
package com.lannevel.porostwo.business.family.activity.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.base.ext.lazyNone
import request.RequestBuilder
import api.ApiHolder
import app.net.request.enqueue

class FreshmenNotifyViewModel : ViewModel() {
    /**
     * Created lazily on first access, so observers and commitInvite share one instance.
     */
    val commitSuccess: MutableLiveData<Boolean> by lazyNone {
        MutableLiveData()
    }

    fun commitInvite(id: String) {
        val builder = RequestBuilder.create(ApiHolder.api()).add("invite_id", id)
        builder.getWithToken().enqueue(object : HttpObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                // postValue accepts calls from a background thread; it posts the server's
                // successful() result, which may be false.
                commitSuccess.postValue(result.successful())
            }

            override fun failed(result: BaseBean) {
                // On failure only the server message is toasted, and commitSuccess is not updated.
                ToastUtils.showShort(result.msg)
            }
        })
    }
}
