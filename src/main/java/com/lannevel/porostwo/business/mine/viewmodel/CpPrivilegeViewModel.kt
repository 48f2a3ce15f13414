/*
 * Loads CP zone privilege data and activates privileges through token-carrying requests, handing
 * results to observers through live data. enablePrivilege reports every outcome on the
 * enable-result stream and, after a success, calls fetchPrivilege so the privilege stream is
 * refreshed. fetchPrivilege posts only successful responses and shows the server message for
 * failures.
 */
package com.lannevel.porostwo.business.mine.viewmodel

import androidx.lifecycle.ViewModel
import app.media.utils.AppUtils
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.CPZonePrivilegeBean
import livedata.MutableLiveData2

class CpPrivilegeViewModel : ViewModel() {
    companion object {
        private fun createLiveData() = MutableLiveData2<EnablePrivilegeResult>()
    }

    private var vipTypeLiveData = MutableLiveData2<CPZonePrivilegeBean.VipType>()
    private val privilegeLiveData = MutableLiveData2<CPZonePrivilegeBean>()
    /**
     * Built through AppUtils.lazyNone, so the stream is created only when .value is first read,
     * either by an observer callback or by getEnableResultLiveData.
     */
    private val enableResultLiveData = AppUtils.lazyNone { createLiveData() }

    //激活特权
    fun enablePrivilege(vipType: CPZonePrivilegeBean.VipType, forCp: Boolean) {
        RequestExtensions.getWithToken(
            ApiClient.Api.create(ApiEndpoints.Companion.enablePrivilegeUrl())
                .addParam("vip_type", vipType.type)
                .addParam("activate_for_cp", forCp)
        )
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    // Failures are posted too, carrying the requested vipType and forCp so
                    // observers can tell which activation failed.
                    enableResultLiveData.value.postValue(EnablePrivilegeResult(result, vipType, forCp))
                }

                override fun success(result: BaseBean) {
                    enableResultLiveData.value.postValue(EnablePrivilegeResult(result, vipType, forCp))
                    // Re-requests privilege data after activation so privilegeLiveData reflects
                    // the new state.
                    fetchPrivilege()
                }
            })
    }

    fun getPrivilegeLiveData(): MutableLiveData2<CPZonePrivilegeBean> = privilegeLiveData

    fun getVipTypeLiveData(): MutableLiveData2<CPZonePrivilegeBean.VipType> = vipTypeLiveData
    fun fetchPrivilege() {
        RequestExtensions.postWithToken(ApiClient.Api.create(ApiEndpoints.Companion.cpZonePrivilegeUrl()))
            .subscribe(object : ObjectObserver<CPZonePrivilegeBean>() {
                override fun failed(result: CPZonePrivilegeBean) {
                    // On failure nothing is posted, so privilegeLiveData keeps its previous value.
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: CPZonePrivilegeBean) {
                    privilegeLiveData.postValue(result)
                }

            })
    }

    fun getEnableResultLiveData(): MutableLiveData2<EnablePrivilegeResult> = enableResultLiveData.value

    /**
     * Pairs the server response with the inputs that produced it.
     */
    data class EnablePrivilegeResult(val result: BaseBean, val vipType: CPZonePrivilegeBean.VipType, val forCp: Boolean)
}
