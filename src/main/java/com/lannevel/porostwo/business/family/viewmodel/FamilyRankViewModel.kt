/*
 * Loads a family ranking list for a union and exposes it through one LiveData. loadFamilyRank
 * picks one of two endpoints by type and posts union_id to it. On success it posts the list. On
 * failure it only shows the server message as a long toast and posts nothing, so observers keep
 * whatever list they last received.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.porostwo.bean.FamilyRankInfo
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.net.request.postWithToken
import app.media.utils.AppUtils

/**
 * 家族排行榜 ViewModel。
 */
class FamilyRankViewModel : ViewModel() {

    /**
     * Renamed for the JVM because the delegated property's getter would otherwise clash with the
     * public getRankListLiveData function.
     */
    @get:JvmName("rankListLiveDataValue")
    private val rankListLiveData by AppUtils.lazyNone(::createRankListLiveData)
    private val placeholderLiveData by AppUtils.lazyNone(::createPlaceholderLiveData)

    /**
     * 获取排行榜数据 LiveData。
     */
    fun getRankListLiveData(): MutableLiveData2<List<FamilyRankInfo>> =
        rankListLiveData

    /**
     * 请求排行榜数据。
     *
     * @param unionId 联盟 ID。
     * @param type 为 1 时请求一个排行榜接口，其他值请求另一个。
     */
    fun loadFamilyRank(unionId: String, type: Int) {
        // type 1 selects familyRankUrl; any other value, such as 0 or 2, selects
        // familyRankOtherUrl.
        val url = if (type == 1) ApiEndpoints.familyRankUrl() else ApiEndpoints.familyRankOtherUrl()
        ApiClient.factory.newRequest(url)
            .addParam("union_id", unionId)
            .postWithToken()
            .subscribe(object : ListObjectObserver<FamilyRankInfo>() {
                override fun onListFailed(
                    list: List<FamilyRankInfo>?,
                    code: Int,
                    msg: String
                ) {
                    ToastUtils.showLong(msg)
                }

                override fun onListSuccess(
                    result: List<FamilyRankInfo>,
                    msg: String
                ) {
                    getRankListLiveData().postValue(result)
                }
            })
    }

    private fun createRankListLiveData() = MutableLiveData2<List<FamilyRankInfo>>()

    private fun createPlaceholderLiveData() = MutableLiveData2<Any>()
}
