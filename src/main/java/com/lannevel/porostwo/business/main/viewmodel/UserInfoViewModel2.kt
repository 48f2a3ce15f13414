/*
 * Three independent token-authenticated GET loads each feed their own lazily created live data
 * holder. A caller starts a load and observes the matching holder. Nothing orders the loads or
 * shares state between them, so they can run in any order or concurrently.
 */
package com.lannevel.porostwo.business.main.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import com.lannevel.poros.entity.AutoLoginUserInfo
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.bean.UserCoinInfo
import livedata.MutableLiveData2

/**
 * The mine tab's data: the signed-in user's profile, coins and level. A failed load posts nothing,
 * so the tab keeps what it shows.
 */
class UserInfoViewModel2 : ViewModel() {

    /**
     * Receives only the user_info part of the auto-login response, not the whole response, which
     * is why its type differs from the request's response type.
     */
    val userInfoLiveData by lazy { MutableLiveData2<PorosUserInfo?>() }
    val coinInfoLiveData by lazy { MutableLiveData2<UserCoinInfo?>() }
    val userLevelLiveData by lazy { MutableLiveData2<UserCenterInfoV3>() }

    fun loadUserInfo() {
        RequestExtensions.getWithToken(ApiClient.Api.request(ApiEndpoints.userInfoUrl()))
            .subscribe(object : ObjectObserver<AutoLoginUserInfo>() {
                override fun failed(result: AutoLoginUserInfo) {}

                override fun success(result: AutoLoginUserInfo) {
                    // Posts the nested user_info field, so observers never see the rest of the
                    // AutoLoginUserInfo response.
                    userInfoLiveData.postValue(result.user_info)
                }
            })
    }

    fun loadCoinInfo() {
        RequestExtensions.getWithToken(ApiClient.Api.request(ApiEndpoints.userCoinApi))
            .subscribe(object : ObjectObserver<UserCoinInfo>() {
                override fun failed(result: UserCoinInfo) {}

                override fun success(result: UserCoinInfo) {
                    coinInfoLiveData.postValue(result)
                }
            })
    }

    /**
     * userId goes to the server as target_user_id, so this can load any user's level, not only the
     * signed-in user's. The result lands in the same holder whichever user was asked for.
     */
    fun loadUserLevel(userId: String) {
        RequestExtensions.getWithToken(
            ApiClient.Api.request(ApiEndpoints.getUserCenterUrl()).addParam("target_user_id", userId)
        ).subscribe(object : ObjectObserver<UserCenterInfoV3>() {
            override fun failed(result: UserCenterInfoV3) {}

            override fun success(result: UserCenterInfoV3) {
                userLevelLiveData.postValue(result)
            }
        })
    }
}
