/*
 * Loads the rookie member list for a group and confirms a rookie's invitation. Unlike the other
 * family ViewModels, it uses androidx MutableLiveData directly, whose postValue may be called from
 * any thread and delivers on the main thread. loadRookieMembers posts the members list on success.
 * acceptInvite changes the passed item in place and then signals through confirmLiveData. Both
 * methods only show a short toast on failure.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FamilyRookieInfo
import com.lannevel.porostwo.business.family.activity.RookieInviteEnum
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import app.net.request.postWithToken
import app.media.utils.AppUtils

/** 家族新人列表 ViewModel。 */
class FamilyRookieViewModel : ViewModel() {

    // ========== LiveData定义 ==========

    /** 新人列表数据。 */
    @get:JvmName("freshmenLiveDataValue")
    private val freshmenLiveData by AppUtils.lazyNone { MutableLiveData<List<FamilyRookieInfo.FreshmenBean>>() }

    /** 确认参观结果。 */
    @get:JvmName("confirmLiveDataValue")
    private val confirmLiveData by AppUtils.lazyNone { MutableLiveData<Boolean>() }

    // ========== LiveData暴露 ==========

    fun getFreshmenLiveData(): MutableLiveData<List<FamilyRookieInfo.FreshmenBean>> = freshmenLiveData

    /**
     * Only ever receives true, posted after a confirmation that returns code 0; this class posts
     * no false value.
     */
    fun getConfirmLiveData(): MutableLiveData<Boolean> = confirmLiveData

    // ========== 业务方法 ==========

    // 加载新人列表数据
    fun loadRookieMembers(groupId: Int) {
        ApiClient.factory.newRequest(ApiEndpoints.rookieMembersUrl())
            .addParam("group_id", groupId)
            .postWithToken()
            .subscribe(object : ObjectObserver<FamilyRookieInfo>() {
                override fun success(result: FamilyRookieInfo) {
                    // A null members field becomes an empty list, so observers never receive null
                    // from this path.
                    freshmenLiveData.postValue(result.members ?: emptyList())
                }

                override fun failed(result: FamilyRookieInfo) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    // 确认参观，成功后更新邀请状态
    fun acceptInvite(data: FamilyRookieInfo.FreshmenBean) {
        ApiClient.factory.newRequest(ApiEndpoints.acceptInviteUrl())
            .addParam("family_id", data.family_id)
            .addParam("invite_id", data.invite_id)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    // A success callback with a non-zero code does nothing: no toast, no status
                    // change and no post.
                    if (result.code == 0) {
                        ToastUtils.showShort("已确认参见迎新活动")
                        // Changes the caller's bean directly, so any list holding this same object
                        // sees the CONFIRMED status without reloading.
                        data.invite_status = RookieInviteEnum.CONFIRMED.value
                        confirmLiveData.postValue(true)
                    }
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }
}
