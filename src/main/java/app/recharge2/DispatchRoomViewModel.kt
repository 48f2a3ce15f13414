/*
 * Loads the dispatch room with a token-carrying POST and hands each response to one LiveData
 * holder, which callers read through getRoomInfo() and refresh with fetchDispatchRoom().
 */
package app.recharge2

import androidx.lifecycle.ViewModel
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.DispatchRoom
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.RequestExtensions
import app.media.utils.AppUtils
import livedata.MutableLiveData2

class DispatchRoomViewModel : ViewModel() {

    private val dispatchRoom: MutableLiveData2<DispatchRoom> by AppUtils.lazyNone {
        MutableLiveData2<DispatchRoom>()
    }

    fun getRoomInfo(): MutableLiveData2<DispatchRoom> = dispatchRoom

    fun fetchDispatchRoom() {
        RequestExtensions.postWithToken(
            ApiClient.Api.request(ApiEndpoints.dispatchRoomApi())
        ).subscribe(object : ObjectObserver<DispatchRoom>() {
            // A failure result goes to the same holder as a success, so an observer receives a
            // DispatchRoom either way and gets no separate error signal.
            override fun failed(result: DispatchRoom) {
                dispatchRoom.postValue(result)
            }

            override fun success(result: DispatchRoom) {
                dispatchRoom.postValue(result)
            }
        })
    }

}
