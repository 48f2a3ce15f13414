/*
 * Requests the upload-result guide data and passes it to one LiveData. loadUploadGuide sends a
 * token-authenticated POST with no parameters. Both the failure and the success callbacks post the
 * parsed bean, so observers receive a value either way and must tell the outcomes apart from the
 * bean's own fields.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FamilyUploadGameResultGuideBean
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.net.request.postWithToken

/**
 * 上传战果引导页 ViewModel。
 */
class FamilyGameResultGuideViewModel : ViewModel() {

    private val guideResultLiveData = MutableLiveData2<FamilyUploadGameResultGuideBean?>()

    /**
     * 获取引导页数据结果。
     */
    fun getGuideResultLiveData(): MutableLiveData2<FamilyUploadGameResultGuideBean?> =
        guideResultLiveData

    /**
     * 请求引导页数据。
     */
    fun loadUploadGuide() {
        ApiClient.factory.newRequest(ApiEndpoints.gameResultGuideUrl())
            .postWithToken()
            .subscribe(object : ObjectObserver<FamilyUploadGameResultGuideBean>() {
                override fun failed(result: FamilyUploadGameResultGuideBean) {
                    guideResultLiveData.postValue(result)
                }

                override fun success(result: FamilyUploadGameResultGuideBean) {
                    guideResultLiveData.postValue(result)
                }
            })
    }
}
