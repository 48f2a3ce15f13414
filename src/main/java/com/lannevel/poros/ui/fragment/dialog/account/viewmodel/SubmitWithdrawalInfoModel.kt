/*
 * Submits a real name, an ID card number and a phone number in one token-authenticated request.
 * The outcome is reported through two LiveData fields.
 */
package com.lannevel.poros.ui.fragment.dialog.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.base.ext.lazyNone

import request.RequestBuilder

import api.ApiHolder

class SubmitWithdrawalInfoModel : ViewModel() {

    /**
     * Callers should observe both fields. Each result posts the whole BaseBean to exactly one of
     * them.
     */
    val submitWithdrawalInfoSuccess: MutableLiveData<BaseBean> by lazyNone {
        MutableLiveData<BaseBean>()
    }
    val submitWithdrawalInfoFail: MutableLiveData<BaseBean> by lazyNone {
        MutableLiveData<BaseBean>()
    }


    /**
     * 提交认证信息
     */
    fun submitWithdrawalInfo(real_name: String, id_card: String, phone: String) {
        // The three arguments are sent as given, with no check here for empty values.
        RequestBuilder.create(ApiHolder.submitWithdrawalInfo())
            .put("real_name", real_name)
            .put("id_card", id_card)
            .put("phone", phone)
            .getWithToken().subscribe(object : HttpObserver<BaseBean>() {
                // The server's BaseBean is passed on unchanged, so observers read its message or
                // data directly.
                override fun success(result: BaseBean) {
                    submitWithdrawalInfoSuccess.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    submitWithdrawalInfoFail.postValue(result)
                }
            })
    }
}
