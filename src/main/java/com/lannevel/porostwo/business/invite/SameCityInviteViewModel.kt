/*
 * Keeps two observable streams, one for the same-city invite fetched by POST and one for
 * couple-room info fetched by GET. Each request posts its result to its stream on both success and
 * failure, so observers get a value either way and must read the payload itself to tell the two
 * outcomes apart.
 */
package com.lannevel.porostwo.business.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.SameCityInvite
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class SameCityInviteViewModel : ViewModel() {

    /**
     * Built on first access with Kotlin's default synchronized lazy, so the first reader creates
     * the single instance that every later post goes to.
     */
    val inviteData by lazy { MutableLiveData2<SameCityInvite>() }
    val roomInfoData by lazyNone { MutableLiveData<CoupleRoom>() }

    fun fetchInvite() {
        RequestBuilder.of(ApiHolder.api.sameCityInvite()).postWithToken()
            .subscribe(object : HttpObserver<SameCityInvite>() {
                // The failure path posts the same typed result as success, so inviteData is
                // updated however the request ends.
                override fun failed(result: SameCityInvite) { inviteData.postValue(result) }
                override fun success(result: SameCityInvite) {
                    inviteData.postValue(result)
                }
            })
    }

    fun loadRoomInfo(roomId: String?, roomType: Int?) {
        // A null roomId ends the call with no request and no post, so roomInfoData keeps whatever
        // value it held before.
        roomId ?: return
        RequestBuilder.of(ApiHolder.api.roomInfo())
            .param("room_id", roomId)
            .param("room_type", roomType)
            .getWithToken()
            .subscribe(object : HttpObserver<CoupleRoom>() {
                override fun failed(result: CoupleRoom) {
                    roomInfoData.postValue(result)
                }
                override fun success(result: CoupleRoom) {
                    roomInfoData.postValue(result)
                }
            })
    }
}
