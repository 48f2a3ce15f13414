/*
 * Holds two LiveData streams filled by network calls: one posts a token-authenticated request for
 * a same-city invite, the other fetches couple-room details by id and type. Each observer posts
 * its result to the same LiveData on both failure and success, so subscribers receive a value
 * either way. postValue lets the network callback deliver from whatever thread it runs on.
 */
package app.samecity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.SameCityInvite

class SameCityInviteViewModel : ViewModel() {
    /**
     * Created on first access, so the holder exists before any fetch posts into it.
     */
    val inviteLiveData by lazy { newInviteLiveData() }
    val roomLiveData by lazy { newRoomLiveData() }

    private fun newInviteLiveData(): MutableLiveData2<SameCityInvite> {
        return MutableLiveData2()
    }

    private fun newRoomLiveData(): MutableLiveData<CoupleRoom> {
        return MutableLiveData()
    }

    fun fetchSameCityInvite() {
        ApiClient.Api.request(ApiEndpoints.sameCityInviteUrl())
            .postWithToken()
            .subscribe(object : ObjectObserver<SameCityInvite>() {
                override fun failed(result: SameCityInvite) {
                    inviteLiveData.postValue(result)
                }

                override fun success(result: SameCityInvite) {
                    inviteLiveData.postValue(result)
                }
            })
    }

    fun fetchCoupleRoom(roomId: String?, roomType: Int?) {
        // A null room id returns without any request and without posting anything. A null room
        // type is still passed to addParam unchanged.
        roomId ?: return
        ApiClient.Api.request(ApiEndpoints.coupleRoomUrl())
            .addParam("room_id", roomId)
            .addParam("room_type", roomType)
            .getWithToken()
            .subscribe(object : ObjectObserver<CoupleRoom>() {
                override fun failed(result: CoupleRoom) {
                    roomLiveData.postValue(result)
                }

                override fun success(result: CoupleRoom) {
                    roomLiveData.postValue(result)
                }
            })
    }
}
