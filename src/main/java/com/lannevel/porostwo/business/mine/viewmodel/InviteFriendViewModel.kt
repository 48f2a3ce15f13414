/*
 * Fetches the invite info with a token-carrying GET and posts each successful response to
 * inviteInfo, whose LiveData is created on first access.
 */
package com.lannevel.porostwo.business.mine.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.InviteInfoBean
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class InviteFriendViewModel : ViewModel() {
    val inviteInfo by lazyNone { MutableLiveData2<InviteInfoBean>() }

    fun loadInviteInfo() {
        RequestBuilder.create(ApiHolder.inviteInfoUrl()).getWithToken()
            .subscribe(object : HttpObserver<InviteInfoBean>() {
                override fun success(result: InviteInfoBean) {
                    inviteInfo.postValue(result)
                }

                // On failure only the server message is toasted, and inviteInfo keeps its previous
                // value.
                override fun failed(result: InviteInfoBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }
}
