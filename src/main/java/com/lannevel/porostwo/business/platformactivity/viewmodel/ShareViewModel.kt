/*
 * Sends share-related requests with the user's token and passes the results to the UI. The two
 * fetch methods post a successful response to their own live data, and the UI observes those
 * values. shareFamilyTeam keeps no result and only toasts the server message through
 * ShareToastObserver. Each call subscribes to a fresh request, so repeated calls send repeated
 * requests.
 */
package com.lannevel.porostwo.business.platformactivity.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.postWithToken
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.NorreLorInfo
import com.lannevel.porostwo.bean.ShareInfo
import livedata.MutableLiveData2

class ShareViewModel : ViewModel() {

    val shareInfoLiveData = MutableLiveData2<ShareInfo>()

    val norreLorInfoLiveData = MutableLiveData2<NorreLorInfo>()

    enum class ShareScene {
        PlatformActivityRoom,
        CarTeam
    }

    fun fetchShareInfo(roomId: String, scene: ShareScene) {
        // The scene picks the endpoint, and the same scene value is also sent as the "scene"
        // parameter, so the two always match.
        val url = when (scene) {
            ShareScene.PlatformActivityRoom -> ApiEndpoints.platformActivityRoomUrl()
            ShareScene.CarTeam -> ApiEndpoints.carTeamShareUrl()
        }
        ApiClient.Api.newRequest(url)
            .addParam("room_id", roomId)
            .addParam("scene", scene)
            .postWithToken()
            .subscribe(object : ObjectObserver<ShareInfo>() {
                override fun success(result: ShareInfo) {
                    shareInfoLiveData.postValue(result)
                }

                // A failed share-info request is dropped silently and posts nothing, so observers
                // keep the last ShareInfo they had.
                override fun failed(result: ShareInfo) {}
            })
    }

    /**
     * On failure nothing is posted, so observers keep the previous NorreLorInfo.
     */
    fun fetchNorreLorInfo(roomId: String, roomType: String) {
        ApiClient.Api.newRequest(ApiEndpoints.norreLorInfoUrl())
            .addParam("room_id", roomId)
            .addParam("room_type", roomType)
            .postWithToken()
            .subscribe(object : ObjectObserver<NorreLorInfo>() {
                override fun success(result: NorreLorInfo) {
                    norreLorInfoLiveData.postValue(result)
                }

                override fun failed(result: NorreLorInfo) {}
            })
    }

    /**
     * familyTeamId and gameShareText are added even when null, but family_id is only sent when it
     * has content.
     */
    fun shareFamilyTeam(familyTeamId: String?, gameShareText: String? = null, familyId: String? = null) {
        val request = ApiClient.Api.newRequest(ApiEndpoints.familyTeamShareUrl())
            .addParam("family_team_id", familyTeamId)
            .addParam("game_share_text", gameShareText)
        // isNullOrEmpty leaves family_id out for both null and "".
        if (!familyId.isNullOrEmpty()) {
            request.addParam("family_id", familyId)
        }
        request.postWithToken().subscribe(ShareToastObserver())
    }

}
