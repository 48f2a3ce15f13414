/*
 * Loads a union's rank list with a token-authenticated POST and publishes it through the lazily
 * created rankList holder. The endpoint depends on rankType, but only union_id goes into the
 * request. On success the list is posted, and on failure only a long toast shows the message.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ListObserver
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.porostwo.bean.PelvoTroRecordBean
import com.lannevel.porostwo.bean.FamilyRankInfo
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder
import app.net.request.execute

class PelvoTroRecordViewModel : ViewModel() {

    private val recordListLazy = lazy { MutableLiveData2<PelvoTroRecordBean>() }
    private val rankListLazy = lazy { MutableLiveData2<List<FamilyRankInfo>>() }
    val rankList: MutableLiveData2<List<FamilyRankInfo>>
        get() = rankListLazy.value

    fun loadPkRecords(currentUnionId: String, rankType: Int) {
        // Rank type 1 has its own endpoint, every other type uses the default one
        val api = if (rankType == 1) {
            ApiHolder.rankListTypeOneUrl()
        } else {
            ApiHolder.rankListUrl()
        }
        // rankType only picks the URL. For example, rankType 2 goes to rankListUrl with the same
        // single union_id parameter.
        RequestBuilder.newBuilder(api)
            .addParam("union_id", currentUnionId)
            .postWithToken().execute(object : ListObserver<FamilyRankInfo>() {

                override fun success(result: List<FamilyRankInfo>, msg: String) {
                    rankList.postValue(result)
                }

                // On failure rankList keeps its last value and only msg is shown.
                override fun failed(list: List<FamilyRankInfo>?, code: Int, msg: String) {
                    ToastUtils.showLong(msg)
                }
            })
    }
}
