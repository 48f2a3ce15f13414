package app.pelnovel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import com.lannevel.base.ext.lazyNone
import app.net.request.postWithToken
import com.lannevel.poros.entity.PelnoVelRecordInfo
import com.lannevel.poros.http.observer.ObjectObserver

class PelnoVelViewModel : ViewModel() {

    val successLiveData: MutableLiveData<PelnoVelRecordInfo> by lazyNone { MutableLiveData<PelnoVelRecordInfo>() }
    val failedLiveData: MutableLiveData<PelnoVelRecordInfo> by lazyNone { MutableLiveData<PelnoVelRecordInfo>() }

    fun requestPelnoVelRecord(blinkBoxType: Int) {
        val request = ApiClient.Api.createRequest(ApiEndpoints.pelnoVelRecord())
            .addParam("blind_box_type", blinkBoxType)
        // Both outcomes arrive as a PelnoVelRecordInfo and go to separate LiveData. postValue may
        // be called from any thread, and observers receive the value on the main thread.
        request.postWithToken().subscribe(object : ObjectObserver<PelnoVelRecordInfo>() {
            override fun success(result: PelnoVelRecordInfo) {
                successLiveData.postValue(result)
            }

            override fun failed(result: PelnoVelRecordInfo) {
                failedLiveData.postValue(result)
            }
        })
    }
}
