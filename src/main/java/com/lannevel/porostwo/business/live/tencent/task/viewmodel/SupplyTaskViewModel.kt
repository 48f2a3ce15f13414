/*
 * Loads the supply task detail with a token-authenticated GET request. The parsed bean goes to the
 * detail LiveData on success or, for one specific failure code, to a separate error LiveData.
 */
package com.lannevel.porostwo.business.live.tencent.task.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.SupplyTaskDetailBean
import com.lannevel.base.ext.lazyNone
import livedata.MutableLiveData2
import app.net.request.getWithToken
import app.http.ApiClient

class SupplyTaskViewModel : ViewModel() {
    /**
     * JvmName keeps the getters of these private delegated properties from clashing with the
     * public get functions below.
     */
    @get:JvmName("supplyTaskDetailLiveDataValue")
    private val supplyTaskDetailLiveData by lazyNone { MutableLiveData2<SupplyTaskDetailBean>() }
    @get:JvmName("supplyTaskErrorLiveDataValue")
    private val supplyTaskErrorLiveData by lazyNone { MutableLiveData2<SupplyTaskDetailBean>() }

    fun loadSupplyTaskDetail() {
        ApiClient.Api.newRequest(ApiEndpoints.supplyTaskDetailUrl())
            .getWithToken()
            .subscribe(object : ObjectObserver<SupplyTaskDetailBean>() {
                override fun failed(result: SupplyTaskDetailBean) {
                    ToastUtils.showShort(result.msg)
                    // Every failure shows the server message, but only a result with code 10005 is
                    // also posted. Any other failure reaches the user only as the toast.
                    if (result.code == 10005) {
                        supplyTaskErrorLiveData.postValue(result)
                    }
                }

                override fun success(result: SupplyTaskDetailBean) {
                    supplyTaskDetailLiveData.postValue(result)
                }
            })
    }

    fun getSupplyTaskDetailLiveData(): MutableLiveData2<SupplyTaskDetailBean> {
        return supplyTaskDetailLiveData
    }

    fun getSupplyTaskErrorLiveData(): MutableLiveData2<SupplyTaskDetailBean> {
        return supplyTaskErrorLiveData
    }
}
