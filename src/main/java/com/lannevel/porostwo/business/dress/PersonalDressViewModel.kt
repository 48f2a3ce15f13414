/*
 * Fetches the user's dress data and the CP announcement description from token-authenticated
 * endpoints and exposes each as live data. Both the success and failure bodies are posted, so
 * observers get a result on either outcome. useProp sends a use or unuse request for one prop,
 * ignoring calls while one is pending. On success it refreshes the user info and reloads the dress
 * data through fetchPersonalDress; on failure it shows the server message.
 */
package com.lannevel.porostwo.business.dress

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.PersonalDressBean
import com.lannevel.poros.entity.ResultBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.lannevel.poros.utils.AccountUtil as GlobalStateHolder
import com.lannevel.poros.utils.UserInfoUtil
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.AnnounceCpDescInfo
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class PersonalDressViewModel : ViewModel() {
    private val dressData = MutableLiveData2<PersonalDressBean>()

    /**
     * Built on first access, so the live data exists before fetchAnnounceCpDescInfo posts into it.
     */
    val announceCpDescInfo by lazyNone {
        MutableLiveData2<AnnounceCpDescInfo>()
    }

    fun fetchAnnounceCpDescInfo() {
        RequestBuilder.create(ApiHolder.getAnnounceCpDescApi())
            .postWithToken()
            .subscribe(object : HttpObserver<AnnounceCpDescInfo>() {
                // A failure also posts its body, so observers must tell success from failure by
                // the content, not by which callback ran.
                override fun failed(result: AnnounceCpDescInfo) {
                    announceCpDescInfo.postValue(result)
                }

                override fun success(result: AnnounceCpDescInfo) {
                    announceCpDescInfo.postValue(result)
                }
            })
    }

    fun fetchPersonalDress() {
        RequestBuilder.create(ApiHolder.getPersonalDressApi())
            .postWithToken()
            .subscribe(object : HttpObserver<PersonalDressBean>() {
                override fun failed(result: PersonalDressBean) {
                    dressData.postValue(result)
                }

                override fun success(result: PersonalDressBean) {
                    dressData.postValue(result)
                }
            })
    }

    /**
     * Hands out the mutable live data itself, not a read-only view.
     */
    fun getDressData() = dressData

    // Set while a prop-use request is in flight, so repeated taps are ignored
    private var isLockingAction = false

    fun useProp(propId: Int, propType: String, open: Boolean) {
        if (isLockingAction) return
        // The flag is cleared in handle on both outcomes, before the result is checked.
        isLockingAction = true
        RequestBuilder.create(ApiHolder.getUsePropApi())
            .addParam("prop_id", propId)
            .addParam("prop_type", propType)
            .addParam("use", open)
            .getWithToken()
            .subscribe(object : HttpObserver<ResultBean<Int>>() {
                override fun success(result: ResultBean<Int>) {
                    handle(result)
                }

                override fun failed(result: ResultBean<Int>) {
                    handle(result)
                }

                private fun handle(result: ResultBean<Int>) {
                    isLockingAction = false
                    // On success, dressData is reloaded so that observers see the new prop state.
                    if (result.successful()) {
                        UserInfoUtil.refreshUserInfo()
                        GlobalStateHolder.syncUserInfo()
                        fetchPersonalDress()
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }
            })
    }

}
