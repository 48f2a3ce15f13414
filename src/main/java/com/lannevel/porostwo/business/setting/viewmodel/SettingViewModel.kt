/*
 * Backs a settings screen with three token-authenticated calls: toggling a message switch, loading
 * message settings, and redeeming an exchange code. The toggle is sent without an observer. The
 * other two calls report back through LiveData and toasts.
 */
package com.lannevel.porostwo.business.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import app.net.request.send as exec

import livedata.MutableLiveData2

import request.RequestBuilder

import api.ApiHolder

class SettingViewModel : ViewModel() {
    /**
     * Receives the settings bean on success and on failure alike.
     */
    val resultLiveData = MutableLiveData<BaseBean>()
    /**
     * Only ever posted true, and only on a successful exchange. Failures show a toast and leave it
     * untouched, so observers never see false.
     */
    val convertSuccess : MutableLiveData2<Boolean> by lazy { MutableLiveData2<Boolean>() }
    fun updateSwitch(checked: Boolean) {
        RequestBuilder.using(ApiHolder.toggleMsg())
            .params("value", if (checked) {
                1
            } else {
                2
            })
            .getWithToken().exec()
    }

    fun loadSettings() {
        RequestBuilder.using(
            ApiHolder.getUserMessageSettings()
        ).getWithToken().subscribe(object : HttpObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                resultLiveData.postValue(result)
            }

            override fun failed(result: BaseBean) {
                resultLiveData.postValue(result)
            }
        })
    }

    fun exchangeCode(code: String) {
        RequestBuilder.using(ApiHolder.exchangeCode())
            .params("exchange_code",code)
            .getWithToken().subscribe(object : HttpObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                convertSuccess.postValue(true)
                ToastUtils.showShort(result.msg)
            }
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }
        })
    }
}
