/*
 * Loads family management data for the family_id of the current user: overall statistics, the
 * member list, paged group members, CP ranking, CP reception and leader data. Each loader posts
 * its response into its own holder, and most failures only toast or are silently dropped. Group
 * member loads also cache, per groupId, the last page index and that page's member list in two
 * maps. The refresh variant updates the same caches but hands its result to a callback on the UI
 * thread instead of a holder. The family_id is read fresh from AccountUtil on every call.
 */
package com.lannevel.porostwo.business.setting.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyGroupMemberData
import com.lannevel.porostwo.bean.FamilyMember
import com.lannevel.porostwo.bean.ManageFamilyCpData
import com.lannevel.porostwo.bean.ManageFamilyCpReceptionData
import com.lannevel.porostwo.bean.ManageFamilyData
import com.lannevel.porostwo.bean.ManageFamilyLeaderData
import com.lannevel.porostwo.bean.ManageFamilyMemberData
import com.lannevel.porostwo.bean.ManageFamilyMemberEntity
import com.lannevel.porostwo.bean.ManageFamilyMemberListEntity
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.getWithToken
import app.net.request.postWithToken
import livedata.MutableLiveData2

/**
 * 家族管理ViewModel
 */
class FamilyManageViewModel : ViewModel() {

    private val _familyDataLiveData by AppUtils.lazyNone { MutableLiveData2<ManageFamilyData>() }
    private val _memberListLiveData by AppUtils.lazyNone { MutableLiveData2<List<ManageFamilyMemberData>>() }
    private val _leaderLiveData by AppUtils.lazyNone { MutableLiveData2<ManageFamilyLeaderData>() }
    private val _groupMemberLiveData by AppUtils.lazyNone { MutableLiveData2<FamilyGroupMemberData>() }
    private val _cpReceptionLiveData by AppUtils.lazyNone { MutableLiveData2<ManageFamilyCpReceptionData>()}
    private val _cpLiveData by AppUtils.lazyNone { MutableLiveData2<ManageFamilyCpData>() }
    /**
     * groupId to the page index of the last successful group load. It is written only in the
     * success branches of loadGroupMembers and loadGroupMembersRefresh, and a missing or null key
     * reads as page 0 through getGroupPage.
     */
    private var groupPageMap = hashMapOf<String, Int>()

    /**
     * groupId to the member list of the last loaded page only. Each success replaces the entry
     * rather than appending, so after loading page 1 it no longer holds page 0's members.
     * getGroupMembersMap returns this same mutable map.
     */
    private val groupMembersMap = hashMapOf<String, List<FamilyMember>>()


    /**
     * 获取指定分组已经加载的页数
     */
    fun getGroupPage(groupId: String?) = groupPageMap[groupId] ?: 0

    /**
     * 获取家族分组下的所有成员Map (groupId to members)
     */
    fun getGroupMembersMap(): HashMap<String, List<FamilyMember>> = groupMembersMap

    /**
     * 获取总家族数据
     */
    fun getFamilyDataLiveData() = _familyDataLiveData

    /**
     * 获取总家族成员列表
     */
    fun getMemberListLiveData() = _memberListLiveData

    /**
     * 获取 CP排行
     */
    fun getCpLiveData() = _cpLiveData

    /**
     * 获取 CP接待数据
     */
    fun getCpReceptionLiveData() = _cpReceptionLiveData

    /**
     * 获取 Leader 数据
     */
    fun getLeaderLiveData() = _leaderLiveData

    /**
     * 获取分组成员数据
     */
    fun getGroupMemberLiveData() = _groupMemberLiveData

    /**
     * 获取指定分组的成员数据
     * @param groupId 分组ID
     * @return 该分组下的成员列表，如果没有数据返回空列表
     */
    fun getGroupMembers(groupId: String?): List<FamilyMember> {
        // Keys are only ever non-null group IDs, so a null groupId or a group not yet loaded
        // yields a new empty list.
        return groupMembersMap[groupId] ?: arrayListOf()
    }

    /**
     * 获取总家族数据
     *
     * @param type 日期类型
     */
    fun loadFamilyData(type: String) {
        // date_type is passed through unchanged; on success the whole response object is posted,
        // not a field of it.
        ApiClient.Api(ApiEndpoints.familyData())
            .addParam("family_id", AccountUtil.getUserInfo()?.family_id)
            .addParam("date_type", type)
            .getWithToken()
            .subscribe(object : ObjectObserver<ManageFamilyData>() {
                override fun failed(result: ManageFamilyData) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: ManageFamilyData) {
                    _familyDataLiveData.postValue(result)
                }

            })
    }

    /**
     * 获取家族成员列表
     */
    fun loadFamilyMembers() {
        ApiClient.Api(ApiEndpoints.familyMembers())
            .addParam("family_id", AccountUtil.getUserInfo()?.family_id)
            .postWithToken()
            .subscribe(object : ObjectObserver<ManageFamilyMemberEntity>() {
                override fun failed(result: ManageFamilyMemberEntity) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: ManageFamilyMemberEntity) {
                    _memberListLiveData.postValue(result.list)
                }
            })
    }

    /**
     * 刷新家族成员
     */
    fun refreshFamilyMembers() {
        // Sends the same request as loadFamilyMembers but subscribes with no observer, so the
        // response is discarded and no holder is updated.
        ApiClient.Api(ApiEndpoints.familyMembers())
            .addParam("family_id", AccountUtil.getUserInfo()?.family_id)
            .postWithToken()
            .subscribe()
    }

    /**
     * 获取家族分组下的所有成员
     *
     * @param groupId - 分组ID
     * @param total - 该分组总成员数量
     * @param page - 页面
     */
    fun loadGroupMembers(groupId: String, total: Int, page: Int) {
        // total is not sent to the server; it is only copied into the FamilyGroupMemberData posted
        // to observers.
        ApiClient.Api(ApiEndpoints.familyGroupMembers())
            .addParam("group_id", groupId)
            .addParam("family_id", AccountUtil.getUserInfo()?.family_id)
            .addParam("page", page)
            .postWithToken()
            .subscribe(object : ObjectObserver<ManageFamilyMemberListEntity>() {
                override fun failed(result: ManageFamilyMemberListEntity) {
                    ToastUtils.showShort(result.msg)
                    // On failure an empty list is posted with the same page != 0 flag and a
                    // trailing true, which the success path never passes. The page and member
                    // caches keep their previous values.
                    _groupMemberLiveData.postValue(FamilyGroupMemberData(arrayListOf(), total, page != 0, true))
                }

                override fun success(result: ManageFamilyMemberListEntity) {
                    // Caches are updated before posting, so an observer reading getGroupPage or
                    // getGroupMembers inside its callback sees the new page.
                    groupPageMap[groupId] = page
                    groupMembersMap[groupId] = result.list
                    // The third argument is false only for page 0, for example page 0 gives false
                    // and page 3 gives true.
                    val data = FamilyGroupMemberData(result.list, total, page != 0)
                    _groupMemberLiveData.postValue(data)
                }
            })
    }

    /**
     * 获取家族分组下的所有成员（刷新）
     *
     * @param groupId - 分组ID
     * @param total - 该分组总成员数量
     * @param page - 页面
     * @param refreshUserId - 刷新指定用户ID
     */
    fun loadGroupMembersRefresh(
        groupId: String,
        total: Int,
        page: Int,
        refreshUserId: String?,
        onResult: (FamilyGroupMemberData) -> Unit
    ) {
        // The result goes to onResult through ThreadUtils.runOnUiThread instead of LiveData. On failure
        // onResult is never called.
        ApiClient.Api(ApiEndpoints.familyGroupMembers())
            .addParam("group_id", groupId)
            .addParam("family_id", AccountUtil.getUserInfo()?.family_id)
            .addParam("page", page)
            .addParam("refresh_user_id", refreshUserId)
            .postWithToken()
            .subscribe(object : ObjectObserver<ManageFamilyMemberListEntity>() {
                override fun failed(result: ManageFamilyMemberListEntity) {}

                override fun success(result: ManageFamilyMemberListEntity) {
                    // Same cache updates as loadGroupMembers, so a refresh also overwrites the
                    // stored page index and list for this group.
                    groupPageMap[groupId] = page
                    groupMembersMap[groupId] = result.list
                    // Runs the callback on the UI thread through ThreadUtils rather than posting
                    // to a holder, so onResult may touch views directly.
                    ThreadUtils.runOnUiThread {
                        onResult.invoke(FamilyGroupMemberData(result.list, total, page != 0))
                    }
                }

            })
    }

    /**
     * 获取家族CP排行
     */
    fun loadCpList(order: String = "cp_level") {
        // Defaults to ordering by cp_level; failures are ignored and leave the previous value in
        // the holder.
        ApiClient.Api(ApiEndpoints.familyCpList())
            .addParam("family_id", AccountUtil.getUserInfo()?.family_id)
            .addParam("order_by", order)
            .getWithToken()
            .subscribe(object : ObjectObserver<ManageFamilyCpData>() {
                override fun failed(result: ManageFamilyCpData) {}

                override fun success(result: ManageFamilyCpData) {
                    _cpLiveData.postValue(result)
                }

            })
    }

    /**
     * 获取家族CP接待数据
     */
    fun loadCpReception(type: String) {
        ApiClient.Api(ApiEndpoints.familyCpReception())
            .addParam("family_id", AccountUtil.getUserInfo()?.family_id)
            .addParam("date_type", type)
            .getWithToken()
            .subscribe(object : ObjectObserver<ManageFamilyCpReceptionData>() {
                override fun failed(result: ManageFamilyCpReceptionData) {}

                override fun success(result: ManageFamilyCpReceptionData) {
                    _cpReceptionLiveData.postValue(result)
                }

            })
    }

    /**
     * 获取家族 Leader 数据
     */
    fun loadLeaders(type: String = "today", order: String = "live_streaming_duration") {
        // Defaults to today's data ordered by live_streaming_duration; like the CP loaders, a
        // failure shows nothing and posts nothing.
        ApiClient.Api(ApiEndpoints.familyLeaders())
            .addParam("family_id", AccountUtil.getUserInfo()?.family_id)
            .addParam("date_type", type)
            .addParam("order_by", order)
            .getWithToken()
            .subscribe(object : ObjectObserver<ManageFamilyLeaderData>() {
                override fun failed(result: ManageFamilyLeaderData) {}

                override fun success(result: ManageFamilyLeaderData) {
                    _leaderLiveData.postValue(result)
                }

            })
    }

}
