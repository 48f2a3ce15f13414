/*
 * Holds LiveData for family access-permission screens and fills it from token-authenticated
 * requests. Each method builds a request with RequestBuilder and sends it. On success, it posts
 * the typed result to that method's own LiveData. On failure, the list loaders only show a toast,
 * so their observers receive nothing. checkUser posts both outcomes to one LiveData, and
 * submitPermission sends failures to a separate submitError stream.
 */
package com.lannevel.porostwo.business.setting.viewmodel

import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.AccessCheckUserInfo
import com.lannevel.porostwo.bean.AccessGroupListInfo
import com.lannevel.porostwo.bean.AccessRecordListInfo
import com.lannevel.porostwo.bean.AccessRoleListInfo
import com.lannevel.porostwo.bean.PermissionSubmitBean
import livedata.MutableLiveData2
import request.RequestBuilder

class AccessReqViewModel : ViewModel() {
    /**
     * Each LiveData is created on first access. Screens observe these fields to receive results
     * posted from the request callbacks.
     */
    val groupListData by lazyNone<MutableLiveData2<AccessGroupListInfo>> { MutableLiveData2() }
    val recordListData by lazyNone<MutableLiveData2<AccessRecordListInfo>> { MutableLiveData2() }
    val submitReqSuc by lazyNone<MutableLiveData2<PermissionSubmitBean>> { MutableLiveData2() }
    val submitRejectResign by lazyNone<MutableLiveData2<PermissionSubmitBean>> { MutableLiveData2() }
    val submitError by lazyNone<MutableLiveData2<BaseBean>> { MutableLiveData2() }
    val checkUserData by lazyNone<MutableLiveData2<AccessCheckUserInfo>> { MutableLiveData2() }
    val roleListData by lazyNone<MutableLiveData2<AccessRoleListInfo>> { MutableLiveData2() }

    fun checkUser(familyId: String, targetUserId: String, role: Int) {
        // The role is sent as an Int, while the paging values in loadRecordList are sent as
        // strings.
        postWithToken(
            RequestBuilder.create(ApiHolder.checkUser).addParam("family_id", familyId)
                .addParam("target_user_id", targetUserId).addParam("target_role", role)
        ).subscribe(object : HttpObserver<AccessCheckUserInfo>() {
            // The failure result goes to the same LiveData as success. Observers must inspect the
            // result itself to tell the two outcomes apart.
            override fun failed(result: AccessCheckUserInfo) {
                checkUserData.postValue(result)
            }

            override fun success(result: AccessCheckUserInfo) {
                checkUserData.postValue(result)
            }
        })
    }

    /**
     * The page number is sent as text with a fixed page size of 20. For example, page 2 sends "2"
     * and "20".
     */
    fun loadRecordList(familyId: String, familyLeaderId: String, page: Int) {
        postWithToken(
            RequestBuilder.create(ApiHolder.getAccessRecords)
                .addParam("family_id", familyId).addParam("family_leader_id", familyLeaderId)
                .addParam("page", "$page").addParam("size", "20")
        ).subscribe(object : HttpObserver<AccessRecordListInfo>() {
            // On failure, the method only shows a toast and leaves recordListData unchanged. A
            // paging observer therefore keeps whatever it last received.
            override fun failed(result: AccessRecordListInfo) {
                ToastUtils.showLong(result.msg)
            }

            override fun success(result: AccessRecordListInfo) {
                recordListData.postValue(result)
            }
        })
    }

    fun loadGroupList(familyId: String) {
        postWithToken(
            RequestBuilder.create(ApiHolder.getLeadersList)
                .addParam("family_id", familyId)
        ).subscribe(object : HttpObserver<AccessGroupListInfo>() {
            // As with records, a failure only shows a toast and does not update groupListData.
            override fun failed(result: AccessGroupListInfo) {
                ToastUtils.showLong(result.msg)
            }

            override fun success(result: AccessGroupListInfo) {
                groupListData.postValue(result)
            }
        })
    }

    fun loadRoleList(familyId: String) {
        postWithToken(
            RequestBuilder.create(ApiHolder.getSubordinateRoles)
                .addParam("family_id", familyId)
        ).subscribe(object : HttpObserver<AccessRoleListInfo>() {
            // A failure only shows a toast; roleListData keeps its previous value.
            override fun failed(result: AccessRoleListInfo) {
                ToastUtils.showLong(result.msg)
            }

            override fun success(result: AccessRoleListInfo) {
                roleListData.postValue(result)
            }
        })
    }

    /**
     * Unlike the other requests here, this one is sent with getWithToken. The data object is
     * attached as-is under the "data" key.
     */
    fun submitPermission(data: Any) {
        getWithToken(
            RequestBuilder.create(ApiHolder.doPermissionAction)
                .addParam("data", data)
        ).subscribe(object : HttpObserver<PermissionSubmitBean>() {
            // A failure both shows a short toast and posts to submitError, so observers can react
            // beyond the toast. Success posts to submitReqSuc instead.
            override fun failed(result: PermissionSubmitBean) {
                ToastUtils.showShort(result.msg)
                submitError.postValue(result)
            }

            override fun success(result: PermissionSubmitBean) {
                submitReqSuc.postValue(result)
            }
        })
    }
}
