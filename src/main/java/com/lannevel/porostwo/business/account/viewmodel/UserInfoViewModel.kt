/*
 * Requests the signed-in user's profile and the one-time config with token-signed POSTs and
 * handles the replies on the main thread. fetchUserInfo sends the chosen categories as one
 * comma-separated parameter and stores the reply through refreshToUserInfo. It then gives the
 * callback whatever AccountUtil.getUserInfo returns and sets the app view model's booleanFlag.
 * loadOnceConfig saves the config in AppConfigManager before calling refreshToBaseConfigBean on
 * it.
 */
package com.lannevel.porostwo.business.account.viewmodel

import androidx.lifecycle.ViewModel
import app.media.utils.AppUtils
import com.lannevel.poros.entity.OnceConfig
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.entity.UserInfoByCategory
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.nullIfEmpty
import com.lannevel.porostwo.utils.observeOnMain
import app.endpoints.ApiEndpoints
import app.http.Api
import app.net.request.postWithToken

class UserInfoViewModel : ViewModel() {
    enum class UserInfoCategory(val type: String) {
        Base("base"),
        Extend("extend"),
        Group("group"),
        Couple("couple"),
        Decorate("decorate"),
        Organization("organization"),
        Attach("attach")
    }

    // 获取用户信息
    fun fetchUserInfo(categories: List<UserInfoCategory>, callback: ((PorosUserInfo?) -> Unit)?) {
        // Without a valid user id the method returns at once, and the callback is never invoked,
        // not even with null.
        val userId = AccountUtil.getUserIdIfValid() ?: return
        // If nullIfEmpty yields null, all seven categories are requested; a list of Base and Group
        // is sent as "base,group".
        val categoryList = categories.nullIfEmpty() ?: UserInfoCategory.values().toList()
        Api.execute(ApiEndpoints.UserEndpoints.getUserInfo())
                .addParam("category", categoryList.joinToString(separator = ",") { it.type })
                .addParam("target_user_id", userId)
                .postWithToken()
                .observeOnMain()
                .subscribe(object : ObjectObserver<UserInfoByCategory>() {
                    override fun failed(result: UserInfoByCategory) {
                        callback?.invoke(null)
                    }

                    override fun success(result: UserInfoByCategory) {
                        // The requester's id is written onto the reply before refreshToUserInfo
                        // runs, and the callback then reads the account store rather than the raw
                        // reply.
                        result.userId = userId
                        result.refreshToUserInfo()
                        callback?.invoke(AccountUtil.getUserInfo())
                        AppUtils.getAppViewModel().booleanFlag.postValue(true)
                    }
                })
    }

    // 获取config信息
    fun loadOnceConfig() {
        Api.execute(ApiEndpoints.UserEndpoints.getConfig())
                .postWithToken()
                .observeOnMain()
                .subscribe(object : ObjectObserver<OnceConfig>() {
                    // A failed config request does nothing, so AppConfigManager keeps whatever
                    // config it held before.
                    override fun failed(result: OnceConfig) {
                    }

                    override fun success(result: OnceConfig) {
                        AppConfigManager.setOnceConfig(result)
                        result.refreshToBaseConfigBean()
                    }
                })
    }
}
