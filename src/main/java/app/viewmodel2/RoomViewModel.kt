/*
 * Sends two token-authenticated GET requests and publishes the results through LiveData. postValue
 * lets callbacks arrive off the main thread, and observers see only the latest value.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.getWithToken
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.RoomDetailsInfoV2

class RoomViewModel : ViewModel() {

    /**
     * Each LiveData is created on first access, and the public getters expose the same mutable
     * instances.
     */
    private val mRoomDetailLiveData by AppUtils.lazyNone { MutableLiveData<RoomDetailsInfoV2>() }
    val roomDetailLiveData get() = mRoomDetailLiveData
    private val mSuccessLiveData by AppUtils.lazyNone { MutableLiveData<BaseBean>() }
    val successLiveData get() = mSuccessLiveData
    private val mFailedLiveData by AppUtils.lazyNone { MutableLiveData<BaseBean>() }
    val failedLiveData get() = mFailedLiveData

    /**
     * Success and failure go to separate LiveData objects, so an observer must watch both to learn
     * the outcome.
     */
    fun sendFemaleId(femaleId: String?) {
        ApiClient.Api
            .request(ApiEndpoints.femaleIdUrl())
            .addParam("female_id", femaleId)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    mFailedLiveData.postValue(result)
                }

                override fun success(result: BaseBean) {
                    mSuccessLiveData.postValue(result)
                }
            })
    }


    fun loadRoomDetails(roomId: String) {
        ApiClient.Api
            .request(ApiEndpoints.roomDetailUrl())
            .addParam("room_id", roomId)
            .getWithToken()
            .subscribe(object : ObjectObserver<RoomDetailsInfoV2>() {
                override fun failed(result: RoomDetailsInfoV2) {
                    // On failure only a long toast with result.msg is shown. roomDetailLiveData is
                    // not updated, so observers keep the previous details.
                    ToastUtils.showLong(result.msg)
                }

                override fun success(result: RoomDetailsInfoV2) {
                    mRoomDetailLiveData.postValue(result)
                }
            })
    }
}
