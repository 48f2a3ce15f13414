/*
 * Loads family-management data from the server and publishes each result through a LiveData holder
 * that the UI observes. Every request carries the family_id from the cached account info and is
 * sent with a token. On success the parsed result is posted to the matching holder. On failure
 * some loaders show the server message as a toast and others do nothing. Group member loads also
 * record the last successful page and member list per group id, which getGroupPage and
 * getGroupMembers then read synchronously.
 */
package com.lannevel.porostwo.business.setting.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.FamilyGroupMemberData
import com.lannevel.porostwo.bean.FamilyMember
import com.lannevel.porostwo.bean.ManageFamilyCpData
import com.lannevel.porostwo.bean.ManageFamilyCpReceptionData
import com.lannevel.porostwo.bean.ManageFamilyData
import com.lannevel.porostwo.bean.ManageFamilyLeaderData
import com.lannevel.porostwo.bean.ManageFamilyMemberData
import com.lannevel.porostwo.bean.ManageFamilyMemberEntity
import com.lannevel.porostwo.bean.ManageFamilyMemberListEntity
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder
import app.net.request.execute
import java.util.HashMap

/**
 * 家族成员管理
 */
class ManageMemberViewModel : ViewModel()
{

    /**
     * Each holder is built through lazyNone and exposed by delegation from the matching public
     * property further down, so it is only created when that property is first read.
     */
    private val manageFamilyDataLazy = lazyNone { MutableLiveData2<ManageFamilyData>() }

    private val manageFamilyMemberDataLazy = lazyNone { MutableLiveData2<List<ManageFamilyMemberData>>() }

    private val manageFamilyLeaderDataLazy = lazyNone { MutableLiveData2<ManageFamilyLeaderData>() }

    private val groupMemberListDataLazy = lazyNone { MutableLiveData2<FamilyGroupMemberData>() }

    private val manageFamilyCpDataLazy = lazyNone { MutableLiveData2<ManageFamilyCpData>() }

    private val manageFamilyCpReceptionDataLazy = lazyNone { MutableLiveData2<ManageFamilyCpReceptionData>() }

    /**
     * Page number of the last successful group member load, keyed by group id. Failed loads leave
     * it unchanged, so getGroupPage reports the last page that actually arrived.
     */
    private var groupPageMap: HashMap<String, Int> = HashMap()

    /**
     * Holds only the most recent page per group, because each success replaces the entry rather
     * than appending. After page 0 and then page 1 succeed, only page 1's members remain.
     */
    val groupMemberMap: HashMap<String, List<FamilyMember>> = HashMap()


    /**
     * 家族成员
     */
    fun loadFamilyMembers()
    {
        // Member list request. Its result is posted to manageFamilyMemberData, so observers of
        // that property receive it.
        RequestBuilder.create(ApiHolder.FAMILY_MEMBER)
            .addParams("family_id", UserUtils.getUserInfo()?.family_id)
            .postWithToken()
            .subscribe(object : HttpObserver<ManageFamilyMemberEntity>()
            {
                override fun success(result: ManageFamilyMemberEntity)
                {
                    // Only result.list is published. On failure the holder keeps its previous
                    // value and the user sees just a toast.
                    manageFamilyMemberData.postValue(result.list)
                }

                override fun failed(result: ManageFamilyMemberEntity)
                {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    val manageFamilyMemberData: MutableLiveData2<List<ManageFamilyMemberData>> by manageFamilyMemberDataLazy

    /**
     * 获取群成员页数
     */
    fun getGroupPage(groupId: String?): Int
    {
        // A null groupId, or one that has never loaded successfully, yields 0. The inner return
        // leaves the function directly, so the outer elvis only handles the null case.
        return groupId?.let {
            return groupPageMap[it] ?: 0
        } ?: 0
    }

    /**
     * 查询群成员
     */
    fun loadGroupMembers(groupId: String, position: Int, page: Int)
    {
        RequestBuilder.create(ApiHolder.FAMILY_GROUP_MEMBER)
            .addParams("group_id", groupId)
            .addParams("family_id", UserUtils.getUserInfo()?.family_id)
            .addParams("page", page)
            .postWithToken()
            .subscribe(object : HttpObserver<ManageFamilyMemberListEntity>()
            {
                override fun success(result: ManageFamilyMemberListEntity)
                {
                    // Both maps are updated before the value is posted, so an observer that calls
                    // getGroupPage or getGroupMembers in response already sees this page.
                    groupPageMap[groupId] = page
                    groupMemberMap[groupId] = result.list
                    val familyGroupMemberData =
                        FamilyGroupMemberData(result.list, position, page != 0)
                    groupMemberListData.postValue(familyGroupMemberData)
                }

                override fun failed(result: ManageFamilyMemberListEntity)
                {
                    ToastUtils.showShort(result.msg)
                    // Even on failure, observers receive a value for this position: an empty list
                    // with the extra true flag. The page and member maps keep their old entries.
                    val familyGroupMemberData =
                        FamilyGroupMemberData(arrayListOf(), position, page != 0, true)
                    groupMemberListData.postValue(familyGroupMemberData)
                }

            })
    }


    /**
     * 查询群成员
     */
    fun loadGroupMembersForResult(
        groupId: String,
        position: Int,
        page: Int,
        refreshUserId: String?,
        onResult: (data: FamilyGroupMemberData) -> Unit
    )
    {
        // Same request as loadGroupMembers plus refresh_user_id, which may be null. The result
        // goes to the callback instead of to groupMemberListData.
        RequestBuilder.create(ApiHolder.FAMILY_GROUP_MEMBER)
            .addParams("group_id", groupId)
            .addParams("family_id", UserUtils.getUserInfo()?.family_id)
            .addParams("page", page)
            .addParams("refresh_user_id", refreshUserId)
            .postWithToken()
            .subscribe(object : HttpObserver<ManageFamilyMemberListEntity>()
            {
                override fun success(result: ManageFamilyMemberListEntity)
                {
                    groupPageMap[groupId] = page
                    groupMemberMap[groupId] = result.list
                    // The callback is switched to the UI thread here. The failure branch below is
                    // empty, so onResult is never invoked when the request fails.
                    ThreadUtils.runOnUiThread {
                        onResult.invoke(
                            FamilyGroupMemberData(result.list, position, page != 0)
                        )
                    }

                }

                override fun failed(result: ManageFamilyMemberListEntity)
                {

                }

            })
    }


    /**
     * 查询当前群成员
     */
    fun getGroupMembers(groupId: String?): List<FamilyMember>
    {
        // A null or unknown groupId finds no entry, so callers get an empty list instead of null.
        val groupMemberList = groupMemberMap[groupId]
        return groupMemberList ?: arrayListOf()
    }

    /**
     * 查询家族信息CP
     */
    fun loadFamilyCpData(order: String = "cp_level")
    {
        // Ordered by cp_level unless the caller passes another order_by value.
        RequestBuilder.create(ApiHolder.FAMILY_CP)
            .addParams("family_id", UserUtils.getUserInfo()?.family_id)
            .addParams("order_by", order)
            .getWithToken()
            .subscribe(object : HttpObserver<ManageFamilyCpData>()
            {
                override fun success(result: ManageFamilyCpData)
                {
                    manageFamilyCpData.postValue(result)
                }

                // Failures are ignored here, unlike loadFamilyData, so manageFamilyCpData simply
                // keeps its last value.
                override fun failed(result: ManageFamilyCpData)
                {

                }

            })
    }

    val manageFamilyCpData: MutableLiveData2<ManageFamilyCpData> by manageFamilyCpDataLazy

    /**
     * 查询家族信息排行
     */
    fun loadFamilyData(type: String)
    {
        // date_type is passed to the server as given, with no default.
        RequestBuilder.create(ApiHolder.FAMILY_INFO_RANK)
            .addParams("family_id", UserUtils.getUserInfo()?.family_id)
            .addParams("date_type", type)
            .getWithToken()
            .subscribe(object : HttpObserver<ManageFamilyData>()
            {
                override fun success(result: ManageFamilyData)
                {
                    manageFamilyData.postValue(result)
                }

                override fun failed(result: ManageFamilyData)
                {
                    ToastUtils.showShort(result.msg)
                }

            })
    }

    val manageFamilyData: MutableLiveData2<ManageFamilyData> by manageFamilyDataLazy


    val groupMemberListData: MutableLiveData2<FamilyGroupMemberData> by groupMemberListDataLazy


    /**
     * 查询直播房主数据
     */
    fun loadFamilyLeaderData(type: String = "today", order: String = "live_streaming_duration")
    {
        // Defaults request today's ranking ordered by live_streaming_duration. Failures are
        // ignored in the same way as the CP loader.
        RequestBuilder.create(ApiHolder.FAMILY_LIVE_RANK)
            .addParams("family_id", UserUtils.getUserInfo()?.family_id)
            .addParams("date_type", type)
            .addParams("order_by", order)
            .getWithToken()
            .subscribe(object : HttpObserver<ManageFamilyLeaderData>()
            {
                override fun success(result: ManageFamilyLeaderData)
                {
                    manageFamilyLeaderData.postValue(result)
                }

                override fun failed(result: ManageFamilyLeaderData)
                {

                }


            })
    }

    val manageFamilyLeaderData: MutableLiveData2<ManageFamilyLeaderData> by manageFamilyLeaderDataLazy

    /**
     * 查询CP房间
     */
    fun loadFamilyCpReceptionData(type: String)
    {
        // Ranking for the given date_type, published to manageFamilyCpReceptionData. Errors are
        // swallowed.
        RequestBuilder.create(ApiHolder.FAMILY_CP_RECEPTION_RANK)
            .addParams("family_id", UserUtils.getUserInfo()?.family_id)
            .addParams("date_type", type)
            .getWithToken()
            .subscribe(object : HttpObserver<ManageFamilyCpReceptionData>()
            {
                override fun success(result: ManageFamilyCpReceptionData)
                {
                    manageFamilyCpReceptionData.postValue(result)
                }

                override fun failed(result: ManageFamilyCpReceptionData)
                {

                }


            })
    }

    val manageFamilyCpReceptionData: MutableLiveData2<ManageFamilyCpReceptionData> by manageFamilyCpReceptionDataLazy

    /**
     * 重新请求家族成员，不处理返回结果
     */
    fun refreshFamily()
    {
        // Sends the same member request as loadFamilyMembers but uses execute without an observer,
        // so manageFamilyMemberData is not updated and errors are not shown.
        RequestBuilder.create(ApiHolder.FAMILY_MEMBER)
            .addParams("family_id", UserUtils.getUserInfo()?.family_id)
            .postWithToken()
            .execute()
    }

}
