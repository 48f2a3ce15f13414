/*
 * Sends access-management requests for a family: a user check, group, role and record lists, and a
 * permission submit. Replies are published through MutableLiveData2 holders. Each method builds a
 * request from ApiClient.factory with its parameters, sends it with a token through
 * RequestExtensions and subscribes an ObjectObserver. The observer either posts the reply to a
 * holder or shows a toast. Holders are built on first use through their getters, so the observers
 * and the screens reading them share one instance.
 */
package com.lannevel.porostwo.business.setting.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.json.JsonUtil
import app.media.utils.AppUtils
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.AccessCheckUserInfo
import com.lannevel.porostwo.bean.AccessGroupListInfo
import com.lannevel.porostwo.bean.AccessRecordListInfo
import com.lannevel.porostwo.bean.AccessRoleListInfo
import com.lannevel.porostwo.bean.PermissionSubmitBean
import livedata.MutableLiveData2

class AccessViewModel : ViewModel() {

    /**
     * Each holder is built by lazyNone only when its getter is first called; the getters are the
     * only access, so no holder exists until someone asks for it.
     */
    private val groupListLazy = AppUtils.lazyNone { MutableLiveData2<AccessGroupListInfo>() }
    private val recordListLazy = AppUtils.lazyNone { MutableLiveData2<AccessRecordListInfo>() }
    private val submitSuccessLazy = AppUtils.lazyNone { MutableLiveData2<PermissionSubmitBean>() }
    private val submitResultLazy = AppUtils.lazyNone { MutableLiveData2<PermissionSubmitBean>() }
    private val checkUserLazy = AppUtils.lazyNone { MutableLiveData2<AccessCheckUserInfo>() }
    private val submitFailureLazy = AppUtils.lazyNone { MutableLiveData2<BaseBean>() }
    private val roleListLazy = AppUtils.lazyNone { MutableLiveData2<AccessRoleListInfo>() }

    /**
     * Both outcomes go to the same holder, so observers must read the reply's own fields to tell
     * failure from success.
     */
    fun checkUser(familyId: String, targetUserId: String, targetRole: Int) {
        ApiClient.factory.url(ApiEndpoints.checkUserUrl()).also { request ->
            request.param("family_id", familyId)
            request.param("target_user_id", targetUserId)
            request.param("target_role", targetRole)
        }.let { RequestExtensions.postWithToken(it) }
            .subscribe(object : ObjectObserver<AccessCheckUserInfo>() {
                override fun failed(result: AccessCheckUserInfo) {
                    getCheckUser().postValue(result)
                }

                override fun success(result: AccessCheckUserInfo) {
                    getCheckUser().postValue(result)
                }
            })
    }

    fun loadGroupList(familyId: String) {
        ApiClient.factory.url(ApiEndpoints.groupListUrl()).also { request ->
            request.param("family_id", familyId)
        }.let { RequestExtensions.postWithToken(it) }
            .subscribe(object : ObjectObserver<AccessGroupListInfo>() {
                // List loads only toast on failure and post nothing, so observers keep their last
                // value when a load fails.
                override fun failed(result: AccessGroupListInfo) {
                    ToastUtils.showLong(result.msg)
                }

                override fun success(result: AccessGroupListInfo) {
                    getGroupList().postValue(result)
                }
            })
    }

    /**
     * Each page holds a fixed 20 records; the caller chooses the page number and sends one request
     * per page.
     */
    fun loadRecordList(familyId: String, familyLeaderId: String, page: Int) {
        ApiClient.factory.url(ApiEndpoints.recordListUrl()).also { request ->
            request.param("family_id", familyId)
            request.param("family_leader_id", familyLeaderId)
            request.param("page", page.toString())
            request.param("size", "20")
        }.let { RequestExtensions.postWithToken(it) }
            .subscribe(object : ObjectObserver<AccessRecordListInfo>() {
                // As with the other list loads, a failure shows the server message and leaves the
                // record holder untouched.
                override fun failed(result: AccessRecordListInfo) {
                    ToastUtils.showLong(result.msg)
                }

                override fun success(result: AccessRecordListInfo) {
                    getRecordList().postValue(result)
                }
            })
    }

    fun loadRoleList(familyId: String) {
        ApiClient.factory.url(ApiEndpoints.roleListUrl()).also { request ->
            request.param("family_id", familyId)
        }.let { RequestExtensions.postWithToken(it) }
            .subscribe(object : ObjectObserver<AccessRoleListInfo>() {
                override fun failed(result: AccessRoleListInfo) {
                    ToastUtils.showLong(result.msg)
                }

                override fun success(result: AccessRoleListInfo) {
                    getRoleList().postValue(result)
                }
            })
    }

    /**
     * Unlike the other calls, this one goes as a GET, with the whole serialized object sent in a
     * single data parameter.
     */
    fun submitPermission(data: Any) {
        ApiClient.factory.url(ApiEndpoints.permissionSubmitUrl()).also { request ->
            // a query parameter goes as its text: the requests go as their JSON
            request.param("data", JsonUtil.toJson(data))
        }.let { RequestExtensions.getWithToken(it) }
            .subscribe(object : ObjectObserver<PermissionSubmitBean>() {
                // A failure is both toasted and posted to a BaseBean-typed holder, which compiles
                // only because PermissionSubmitBean is assignable to BaseBean.
                override fun failed(result: PermissionSubmitBean) {
                    ToastUtils.showShort(result.msg)
                    getSubmitFailure().postValue(result)
                }

                override fun success(result: PermissionSubmitBean) {
                    // Success and failure go to separate holders here, unlike checkUser, so
                    // observers can tell them apart without inspecting codes.
                    getSubmitSuccess().postValue(result)
                }
            })
    }

    fun getGroupList(): MutableLiveData2<AccessGroupListInfo> = groupListLazy.value

    fun getCheckUser(): MutableLiveData2<AccessCheckUserInfo> = checkUserLazy.value

    fun getRoleList(): MutableLiveData2<AccessRoleListInfo> = roleListLazy.value

    fun getRecordList(): MutableLiveData2<AccessRecordListInfo> = recordListLazy.value


    fun getSubmitResult(): MutableLiveData2<PermissionSubmitBean> = submitResultLazy.value

    fun getSubmitFailure(): MutableLiveData2<BaseBean> = submitFailureLazy.value

    fun getSubmitSuccess(): MutableLiveData2<PermissionSubmitBean> = submitSuccessLazy.value

}
