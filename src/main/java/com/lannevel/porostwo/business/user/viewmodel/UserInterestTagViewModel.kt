/*
 * Loads the list of interest tag configurations and sends update and delete requests for a single
 * item. Each successful response goes into its own LiveData for observers. Every request is
 * fire-and-forget: the subscriber either posts the result or shows the server message as a short
 * toast. On failure nothing is posted, so observers keep whatever value they last saw.
 */
package com.lannevel.porostwo.business.user.viewmodel

import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.observer.ListObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postJson
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.InterestConfigBeanBaseBean
import livedata.MutableLiveData2
import request.RequestBuilder

/**
 * Each LiveData is built through lazyNone and read through its value property, so all
 * callers share one instance.
 */
class UserInterestTagViewModel : ViewModel() {
    private val interestConfigLazy = lazyNone { MutableLiveData2<List<InterestConfigBeanBaseBean>>() }
    val interestConfig: MutableLiveData2<List<InterestConfigBeanBaseBean>>
        get() = interestConfigLazy.value

    private val updateInterestSuccessLazy = lazyNone { MutableLiveData2<BaseBean>() }
    val updateInterestSuccess: MutableLiveData2<BaseBean>
        get() = updateInterestSuccessLazy.value

    private val delInterestSuccessLazy = lazyNone { MutableLiveData2<BaseBean>() }
    val delInterestSuccess: MutableLiveData2<BaseBean>
        get() = delInterestSuccessLazy.value

    /**
     * Sends a tokened POST with no parameters to the config endpoint; on success interestConfig
     * receives a new mutable copy of the returned list, even when that list is empty.
     */
    fun loadInterestConfig() {
        postWithToken(
            RequestBuilder.create(ApiHolder.interestConfigUrl())
        )
            .subscribe(object : ListObserver<InterestConfigBeanBaseBean>() {
                override fun success(result: List<InterestConfigBeanBaseBean>, msg: String) {
                    interestConfig.postValue(result.toMutableList())
                }

                override fun failed(result: List<InterestConfigBeanBaseBean>?, code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                }
            })
    }

    /**
     * Uses the same endpoint as updateInterest but sends only item_id, as a JSON body through
     * postJson; a success lands in delInterestSuccess, not updateInterestSuccess.
     */
    fun delInterest(itemId: String) {
        RequestBuilder.create(ApiHolder.interestUpdateUrl()).postJson(
            mapOf("item_id" to itemId)
        ).subscribe(object : HttpObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                delInterestSuccess.postValue(result)
            }

            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

    /**
     * item_id and data travel as query parameters of a tokened GET, and the raw BaseBean is posted
     * on success.
     */
    fun updateInterest(itemId: String, data: String) {
        getWithToken(
            RequestBuilder.create(ApiHolder.interestUpdateUrl())
                .addParam("item_id", itemId)
                .addParam("data", data)
        ).subscribe(object : HttpObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                updateInterestSuccess.postValue(result)
            }

            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }
        })
    }
}
