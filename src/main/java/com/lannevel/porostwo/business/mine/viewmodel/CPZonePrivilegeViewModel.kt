/*
 * Loads the CP zone privilege list and enables single privileges through token-carrying requests,
 * publishing the results as LiveData. enablePrivilege posts both success and failure to
 * enablePrivilegeLiveData. After a success it calls loadPrivilege, so privilegeLiveData is
 * refreshed with the new state.
 */
package com.lannevel.porostwo.business.mine.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.CPZonePrivilegeBean
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

/**
 * CP 圈特权 vm
 */
class CPZonePrivilegeViewModel : ViewModel() {
    /**
     * 对应 vip 类型 livedata
     */
    var vipTypeLiveData = MutableLiveData2<CPZonePrivilegeBean.VipType>()
        private set

    /**
     * 特权 livedata
     */
    val privilegeLiveData = MutableLiveData2<CPZonePrivilegeBean>()

    /**
     * enable 特权 livedata
     */
    val enablePrivilegeLiveData by lazyNone {
        // This is created on first access. Each posted EnablePrivilegeResult carries the request's
        // vipType and forCp, so observers can tell which call it answers.
        MutableLiveData2<EnablePrivilegeResult>()
    }

    /**
     * 开启特权
     * @param vipType 特权 key
     * @param forCp 给cp开 or 给自己开
     */
    fun enablePrivilege(vipType: CPZonePrivilegeBean.VipType, forCp: Boolean) {
        // This is sent as a GET with vip_type and activate_for_cp, while loadPrivilege uses a
        // POST.
        RequestBuilder.create(ApiHolder.enablePrivilegeUrl())
            .param("vip_type", vipType.type)
            .param("activate_for_cp", forCp)
            .getWithToken().subscribe(object : HttpObserver<BaseBean>() {
                // Failures are posted in the same wrapper as successes, so observers must inspect
                // result themselves. No toast is shown on this path.
                override fun failed(result: BaseBean) {
                    enablePrivilegeLiveData.postValue(EnablePrivilegeResult(result, vipType, forCp))
                }

                override fun success(result: BaseBean) {
                    enablePrivilegeLiveData.postValue(EnablePrivilegeResult(result, vipType, forCp))
                    //刷新特权列表
                    loadPrivilege()
                }

            })
    }

    /**
     * 特权列表
     */
    fun loadPrivilege() {
        // On failure this only shows the server message as a toast and leaves privilegeLiveData
        // unchanged.
        RequestBuilder.create(ApiHolder.privilegeUrl())
            .postWithToken().subscribe(object : HttpObserver<CPZonePrivilegeBean>() {
                override fun failed(result: CPZonePrivilegeBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: CPZonePrivilegeBean) {
                    privilegeLiveData.postValue(result)
                }
            })
    }

    /**
     * 给cp开通特权的返回结果
     */
    data class EnablePrivilegeResult(
        val result: BaseBean,
        val vipType: CPZonePrivilegeBean.VipType,
        val forCp: Boolean,
    )
}
