/*
 * Fetches the family CP home list for one family and exposes it through a single LiveData.
 * loadCpHome sends a token-authenticated POST with family_id and a fixed version of 5. Its
 * observer posts the server list on success and an empty list on failure, so either outcome leaves
 * a list in cpHomeLiveData.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.porostwo.bean.CalviRoInfo
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.net.request.postWithToken

/**
 * 家族 CP 首页 ViewModel。
 */
class CalviRoViewModel : ViewModel() {

    /**
     * Receives an empty list on failure as well as the real data, so an empty value alone does not
     * show whether the request failed.
     */
    private val cpHomeLiveData = MutableLiveData2<List<CalviRoInfo>>()

    /**
     * 获取首页数据结果。
     */
    fun getCpHomeLiveData(): MutableLiveData2<List<CalviRoInfo>> = cpHomeLiveData

    /**
     * 拉取家族 CP 首页数据，失败时下发空列表。
     *
     * @param familyId 家族 ID。
     */
    fun loadCpHome(familyId: String?) {
        ApiClient.factory.newRequest(ApiEndpoints.cpHomeUrl())
            .addParam("family_id", familyId)
            .addParam("version", 5)
            .postWithToken()
            .subscribe(object : ListObjectObserver<CalviRoInfo>() {
                override fun onListFailed(
                    result: List<CalviRoInfo>?,
                    code: Int,
                    msg: String
                ) {
                    cpHomeLiveData.postValue(arrayListOf())
                    ToastUtils.showShort(msg)
                }

                override fun onListSuccess(
                    result: List<CalviRoInfo>,
                    msg: String
                ) {
                    cpHomeLiveData.postValue(result)
                }
            })
    }
}
