/*
 * Requests the CP love value ranking for one rank type. Each successful response is published
 * through a lazily created LiveData that is exposed only through getLoveRankData.
 */
package com.lannevel.porostwo.business.mine.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.CpLoveValueRank
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

/**
 * cp 爱值排行
 */
class CpLoveValueRankViewModel : ViewModel() {

    private val loveRankLiveData by lazyNone { MutableLiveData2<CpLoveValueRank>() }

    /**
     * 请求 爱值排名
     *
     * @param targetRank 排名类型
     */
    fun requestLoveRank(targetRank: String?) {
        // targetRank may be null and is handed to param as target_rank as it is. On failure the
        // server message is toasted and nothing is posted.
        RequestBuilder.create(ApiHolder.loveRankUrl())
            .param("target_rank", targetRank)
            .postWithToken().subscribe(object : HttpObserver<CpLoveValueRank>() {
                override fun failed(result: CpLoveValueRank) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: CpLoveValueRank) {
                    // This posts through the getter, which returns the same instance that
                    // observers receive.
                    getLoveRankData().postValue(result)
                }
            })
    }

    /**
     * 获取 爱值排名
     */
    fun getLoveRankData(): MutableLiveData2<CpLoveValueRank> = loveRankLiveData
}
