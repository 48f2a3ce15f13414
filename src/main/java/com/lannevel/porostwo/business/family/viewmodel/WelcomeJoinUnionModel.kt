/*
 * Joins the union with the given id through an authenticated POST and posts the returned
 * TextChannelBean to the LiveData from getWelcomeJoin on success.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.TextChannelBean
import request.RequestBuilder
import api.ApiHolder

class WelcomeJoinUnionModel : ViewModel() {

    private val welcomeJoin = lazyNone { MutableLiveData<TextChannelBean?>() }

    fun getWelcomeJoin() = welcomeJoin.value

    fun joinUnion(unionId: String?) {
        postWithToken(
            RequestBuilder.create(ApiHolder.welcomeApi())
                .put("union_id", unionId)
        ).subscribe(object : HttpObserver<TextChannelBean>() {
            override fun success(result: TextChannelBean) {
                getWelcomeJoin().postValue(result)
            }

            // Failures are ignored, so observers receive nothing and cannot tell a failed join
            // from one still pending.
            override fun failed(result: TextChannelBean) {
            }

        })
    }

}
