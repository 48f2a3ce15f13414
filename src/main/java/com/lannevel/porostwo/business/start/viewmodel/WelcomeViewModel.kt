/*
 * Runs the startup screen's background work. autoLogin asks for the user info with a five-second
 * limit, logs out when that limit runs out, and then posts the result to userInfoLiveData on the
 * main thread; the result is null on timeout. fetchAppConfig chains the AB config fetch into the
 * base config fetch, so configsAnswered turns true only after the base config answers.
 * refreshUserInfo posts the family id, and reportLaunchInfo sends launch data and then resets the
 * stored mic_type.
 */
package com.lannevel.porostwo.business.start.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.endpoints.ApiEndpoints
import com.lannevel.base.ext.lazyNone
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.poros.entity.AutoLoginUserInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.runInMainThreadAsap
import app.http.ApiClient
import callback.Callback2
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import livedata.MutableLiveData2
import app.cloud.log.Reporter
import app.net.request.RequestExtensions
import app.net.request.send

/**
 * @describe welcome
 */
class WelcomeViewModel : ViewModel() {

    /** The user's family id, posted once refreshUserInfo has the user info again. */
    private val familyIdLiveData by lazyNone { MutableLiveData2<String>() }

    fun getFamilyIdLive(): MutableLiveData2<String> = familyIdLiveData

    /** Asks for the user info again (AccountUtil keeps it) and posts its family id. */
    fun refreshUserInfo() {
        // A null user info posts an empty string as the family id.
        AccountUtil.refreshUserInfo { familyIdLiveData.postValue(it?.family_id.orEmpty()) }
    }

    private val userInfoLazy by lazyNone { createUserInfoLiveData() }


    private fun createUserInfoLiveData(): MutableLiveData2<AutoLoginUserInfo> {
        // Null is allowed so that autoLogin can post null when the request times out.
        return MutableLiveData2
            .Builder<AutoLoginUserInfo>()
            .setAllowNullValue(true)
            .build()
    }


    private suspend fun getUserInfo(): AutoLoginUserInfo? {
        // withTimeoutOrNull cancels the waiting request after 5000 ms and returns null, which
        // autoLogin treats as a timeout; a request that answers in time is non-null, even when it
        // ends in failed.
        return withTimeoutOrNull(5000) {// 请求服务器userInfo，超时为5s
            suspendCancellableCoroutine<AutoLoginUserInfo> {
                RequestExtensions.getWithToken(
                    ApiClient.newBuilder(ApiEndpoints.userInfoUrl())
                        .addParam("source", UserInfoSource.Welcome.source)
                ).subscribe(UserInfoCallback(it))
            }
        }
    }


    /**
     * 启动过程中自动登录：请求userInfo
     * 如果请求超时，则调用退出登录
     * 请求结果（超时为null）统一发布到userInfoLiveData
     */
    fun autoLogin() {
        viewModelScope.launch(Dispatchers.IO) {
            val userInfo = getUserInfo()
            if (userInfo == null) {// 请求userInfo超时
                AccountUtil.logout(UserInfoSource.AutoLoginSuccess)
                Reporter.log("WelcomeViewModel: get userInfo time out")
            }
            // The value is set, not posted, so this must run on the main thread, because the
            // launch above runs on IO.
            runInMainThreadAsap {
                userInfoLiveData.value = userInfo
            }
        }
    }

    val userInfoLiveData
        get() = userInfoLazy

    /** True once this start's AB and base configs have been answered (or failed): the home builds its tabs by them. */
    val configsAnswered by lazyNone { MutableLiveData2<Boolean>() }

    /** The app's global, AB and base configs, fetched again on each start. */
    fun fetchAppConfig() {
        AppConfigManager.fetchGlobalConfig()
        // The same callback handles both outcomes of fetchAbConfig, so the base config is fetched
        // whether the AB fetch succeeds or fails.
        val next = Callback2 { AppConfigManager.fetchBaseConfig { configsAnswered.postValue(true) } }
        AppConfigManager.fetchAbConfig(next, next)
    }

    /**
     * 上报启动信息（mic_type、launcher_type、手机品牌），上报后重置mic_type
     */
    fun reportLaunchInfo() {
        // When no mic_type is stored, -1 is the default. The value goes back to -1 right after
        // sending, so each stored value is reported once.
        val micType = KeyValueStore.decodeInt("mic_type", -1)
        RequestExtensions.getWithToken(
            ApiClient.newBuilder(ApiEndpoints.launchReportUrl())
                .addIntParam("mic_type", micType)
                .addIntParam("launcher_type", 0)
                .addParam("phone_brand", GlobalConfig.getInstance().getBrand())
        ).send()
        KeyValueStore.encode("mic_type", -1)
    }

}
