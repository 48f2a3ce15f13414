/*
 * Loads the current user's info by category. The A/B flag, read anew on each load, picks between a
 * lazily created UserInfoViewModel and AccountUtil. Callbacks run only for non-null info, so a
 * failed fetch is silent.
 */
package com.lannevel.poros.utils

import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.base.ext.lazyNone
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.business.account.viewmodel.UserInfoViewModel
import com.lannevel.porostwo.utils.ABConfigManager

object UserInfoUtil {

    /**
     * Read on every access, so a flag change applies to the next load. A null config counts as
     * disabled.
     */
    private val isUserInfoGoEnabled: Boolean
        get() = ABConfigManager.getAbConfig()?.userInfoGo == true

    /**
     * A single view model shared by all calls, created on first use.
     */
    private val userInfoViewModel = lazyNone { UserInfoViewModel() }

    private val getUserInfoViewModel: UserInfoViewModel
        get() = userInfoViewModel.value

    /**
     * Always uses the view model with an empty category list and no callback, whatever the A/B
     * flag says.
     */
    fun refreshUserInfo() {
        getUserInfoViewModel.fetchUserInfo(emptyList(), null)
    }

    /**
     * Attach info also bypasses the flag and always goes through the view model.
     */
    fun loadAttachInfo(callback: ((info: PorosUserInfo) -> Unit)?) {
        getUserInfoViewModel.fetchUserInfo(listOf(UserInfoViewModel.UserInfoCategory.Attach)) { info -> info?.let { callback?.invoke(it) } }
    }

    fun loadDecorateInfo(callback: ((info: PorosUserInfo) -> Unit)? = null) {
        loadUserInfo(UserInfoViewModel.UserInfoCategory.Decorate, callback)
    }

    fun loadCoupleInfo(callback: ((info: PorosUserInfo) -> Unit)?) {
        loadUserInfo(UserInfoViewModel.UserInfoCategory.Couple, callback)
    }

    fun loadOrganizationInfo(callback: ((info: PorosUserInfo) -> Unit)? = null) {
        loadUserInfo(UserInfoViewModel.UserInfoCategory.Organization, callback)
    }

    fun loadUserInfo(category: UserInfoViewModel.UserInfoCategory, callback: ((info: PorosUserInfo) -> Unit)?) {
        loadUserInfoList(listOf(category), callback)
    }

    fun loadUserInfoList(
        types: List<UserInfoViewModel.UserInfoCategory>,
        callback: ((info: PorosUserInfo) -> Unit)?
    ) {
        // When disabled, types are ignored: AccountUtil fetches under the
        // UserInfoSource.UserInfoUtil source, whichever categories were asked for.
        if (isUserInfoGoEnabled) {
            getUserInfoViewModel.fetchUserInfo(types) { info -> info?.let { callback?.invoke(it) } }
        } else {
            UserUtils.fetchUserInfo(UserInfoSource.UserInfoUtil) { info -> info?.let { callback?.invoke(it) } }
        }
    }

}
