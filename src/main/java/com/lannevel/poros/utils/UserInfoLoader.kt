package com.lannevel.poros.utils

import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.porostwo.business.account.viewmodel.UserInfoViewModel
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.base.ext.lazyNone

object UserInfoLoader {

    /**
     * Created on first use only.
     */
    private val userInfoViewModel: Lazy<UserInfoViewModel> = lazyNone { UserInfoViewModel() }

    //用户信息是否走新请求
    private val isUserInfoGo: Boolean
        get() = AppConfigManager.getAbConfig()?.userInfoGo == true

    fun refreshUserInfo() {
        // Always goes through the view model, whatever isUserInfoGo says.
        userInfoViewModel.value.loadOnceConfig()
    }

    /**
     * 情侣信息获取
     *
     * @param callback 回调
     */
    fun fetchCouple(callback: ((data: PorosUserInfo?) -> Unit)?) {
        fetchUserInfo(UserInfoViewModel.UserInfoCategory.Couple, callback)
    }

    /**
     * 附件信息获取
     *
     * @param callback 回调
     */
    fun fetchAttach(callback: ((data: PorosUserInfo?) -> Unit)?) {
        // Bypasses isUserInfoGo and always uses the view model.
        userInfoViewModel.value.fetchUserInfo(listOf(UserInfoViewModel.UserInfoCategory.Attach), callback)
    }

    /**
     * 组织信息获取
     *
     * @param callback 回调
     */
    fun fetchOrganization(callback: ((data: PorosUserInfo?) -> Unit)? = null) {
        fetchUserInfo(UserInfoViewModel.UserInfoCategory.Organization, callback)
    }

    /** After the user left a family or group: their organization (family, union, rooms) is fetched again. */
    fun setWatchLivingRoomInfo() = fetchOrganization()

    /**
     * 换肤信息获取
     *
     * @param callback 回调
     */
    fun fetchDecorate(callback: ((data: PorosUserInfo?) -> Unit)? = null) {
        fetchUserInfo(UserInfoViewModel.UserInfoCategory.Decorate, callback)
    }

    /**
     * 基础用户信息获取
     *
     * userInfoGo-> true :走新的接口
     * userInfoGo-> false :走AccountUtil里面的
     *
     * @param category 组信息的类别
     * @param callback 回调
     */
    fun fetchUserInfo(category: UserInfoViewModel.UserInfoCategory, callback: ((data: PorosUserInfo?) -> Unit)?) {
        fetchUserInfoList(listOf(category), callback)
    }

    /**
     * 多项用户信息获取
     *
     * @param categories 组信息的多种类别
     * @param callback 回调
     */
    fun fetchUserInfoList(categories: List<UserInfoViewModel.UserInfoCategory>, callback: ((data: PorosUserInfo?) -> Unit)?) {
        if (isUserInfoGo) {
            //新接口
            userInfoViewModel.value.fetchUserInfo(categories, callback)
        } else {
            //老接口
            AccountUtil.fetchUserInfo(UserInfoSource.UserInfoUtil, callback)
        }
    }

}
