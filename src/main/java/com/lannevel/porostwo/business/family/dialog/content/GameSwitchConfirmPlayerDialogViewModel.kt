/*
 * Sends the player's reply to a family game-switch invite and hands the server's answer to
 * observers through one LiveData.
 */
package com.lannevel.porostwo.business.family.dialog.content

import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import livedata.MutableLiveData2
import request.RequestBuilder

class GameSwitchConfirmPlayerDialogViewModel : ViewModel() {

    val replyInviteLiveData by lazy {
        MutableLiveData2<BaseBean>()
    }

    fun replyInvite(familyTeamId: String?, accept: Boolean, toUserId: String?) {
        // An accepted invite is sent with reaction "accept" and a declined one with "accompany".
        // Null ids are handed to addParam unchanged.
        RequestBuilder.create(ApiHolder.apiService()).addParam(
            "family_team_id", familyTeamId
        ).addParam("reaction", if (accept) "accept" else "accompany").addParam("to_user_id", toUserId
        ).getWithToken().subscribe(object : HttpObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                replyInviteLiveData.postValue(result)
            }

            // Failures post to the same LiveData as successes, so observers must inspect the
            // BaseBean to tell them apart.
            override fun failed(result: BaseBean) {
                replyInviteLiveData.postValue(result)
            }
        })
    }
}
