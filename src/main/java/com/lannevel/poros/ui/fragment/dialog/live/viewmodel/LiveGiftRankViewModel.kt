/*
 * Fetches the gift ranking for one seat of a live room with a token-carrying POST and publishes
 * the parsed result on one of two LiveData fields. Success and failure go to separate fields, so a
 * screen reacts to an outcome by choosing which field it observes.
 */
package com.lannevel.poros.ui.fragment.dialog.live.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.CpLiveGiftRankInfo
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import request.RequestBuilder
import api.ApiHolder

class LiveGiftRankViewModel : ViewModel() {

    val cpGiftRankListSuccess by lazyNone { MutableLiveData<CpLiveGiftRankInfo>() }

    val cpGiftRankListFailed by lazyNone { MutableLiveData<CpLiveGiftRankInfo>() }

    fun fetchGiftRank(roomId: String, position: Int, targetUserId: String? = null) {
        // Always asks for the first page (index 0) with a page size of 100, so a ranking longer
        // than 100 entries is cut off here.
        postWithToken(
            RequestBuilder.create(ApiHolder.api.liveGiftRankUrl())
                .param("room_id", roomId)
                .param("position", position)
                .param("target_user_id", targetUserId)
                .param("page_idx", 0)
                .param("page_size", 100)
        ).subscribe(object : HttpObserver<CpLiveGiftRankInfo>(){
            override fun failed(result: CpLiveGiftRankInfo) {
                // postValue can be called from any thread, and observers receive the value on the
                // main thread; the failed bean still carries its fields for display.
                cpGiftRankListFailed.postValue(result)
            }

            override fun success(result: CpLiveGiftRankInfo) {
                cpGiftRankListSuccess.postValue(result)
            }
        })
    }
}
