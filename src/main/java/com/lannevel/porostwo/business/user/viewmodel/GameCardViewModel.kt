/*
 * Loads the caller's game cards and sends a card to another user, both through token-authenticated
 * requests. loadGameCard posts the response to gameCardData whether the request succeeds or fails,
 * so observers always get a value. getCardCount reads that stored value directly. sendGameCard
 * posts the response's code into cardCountData on success and shows the server's message as a
 * toast on failure.
 */
package com.lannevel.porostwo.business.user.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.GameCardInfo
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import app.net.request.postWithToken
import livedata.MutableLiveData2
import com.lannevel.base.ext.lazyNone

class GameCardViewModel : ViewModel() {

    val gameCardData: MutableLiveData2<GameCardInfo> by lazyNone { MutableLiveData2() }
    val cardCountData: MutableLiveData2<Int> by lazyNone { MutableLiveData2() }

    fun loadGameCard() {
        ApiClient.post(ApiEndpoints.gameCardListUrl())
            .postWithToken()
            .subscribe(object : ObjectObserver<GameCardInfo>() {
                // Failure posts the response just as success does, so observers must check its
                // contents themselves.
                override fun failed(result: GameCardInfo) {
                    gameCardData.postValue(result)
                }

                override fun success(result: GameCardInfo) {
                    gameCardData.postValue(result)
                }
            })
    }

    fun getCardCount(): Int {
        // Returns 0 until a load has stored a value, and also when the stored response has a null
        // list.
        return gameCardData.value?.list?.size ?: 0
    }

    fun sendGameCard(id: Int, recvId: String, scene: Int) {
        ApiClient.post(ApiEndpoints.sendGameCardUrl())
            .addParam("id", id)
            .addParam("recv_id", recvId)
            .addParam("scene", scene)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    // The response code is what gets posted here, not a size taken from the card
                    // list.
                    cardCountData.postValue(result.code)
                }
            })
    }
}
