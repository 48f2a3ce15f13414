/*
 * Backs an appraisal dialog with two independent requests. loadAppraiseConfig POSTs the room,
 * source and content type, and publishes the reply through appraiseConfigInfo. submitAppraise
 * sends the chosen cards, comment, score, room and source as a token-authenticated GET, and
 * publishes the reply through onResult. Both callbacks forward failures as well as successes to
 * the same live data, so observers receive one value per call and must tell the outcomes apart
 * from its content.
 */
package com.lannevel.porostwo.dialog.viewmodel

import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.google.gson.JsonArray
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.AppraiseConfigInfo
import livedata.MutableLiveData2
import request.RequestBuilder

class RtcAppraiseDialogViewModel : ViewModel() {

    val onResult: MutableLiveData2<BaseBean> by lazyNone {
        MutableLiveData2<BaseBean>()
    }

    val appraiseConfigInfo: MutableLiveData2<AppraiseConfigInfo> by lazyNone {
        MutableLiveData2<AppraiseConfigInfo>()
    }

    /**
     * contentType is sent under the parameter name strategy.
     */
    fun loadAppraiseConfig(roomId: String, source: String, contentType : String) {
        postWithToken(
            RequestBuilder.create(
                ApiHolder.appraiseConfigUrl()
            ).addParam("room_id", roomId)
                .addParam("source", source)
                .addParam("strategy", contentType)
        ).subscribe(object : HttpObserver<AppraiseConfigInfo>() {

            override fun failed(result: AppraiseConfigInfo) {
                appraiseConfigInfo.postValue(result)
            }

            override fun success(result: AppraiseConfigInfo) {
                appraiseConfigInfo.postValue(result)
            }
        })
    }

    /**
     * Values are passed through exactly as the caller built them, with score as a string and cards
     * as a JSON array; nothing is validated here.
     */
    fun submitAppraise(cards: JsonArray, comment: String, roomId: String, score: String, source: String) {
        getWithToken(
            RequestBuilder.create(
                ApiHolder.submitAppraiseUrl()
            )
                .addParam("cards", cards)
                .addParam("comment", comment)
                .addParam("room_id", roomId)
                .addParam("score", score)
                .addParam("source", source)
        )
            .subscribe(object : HttpObserver<BaseBean>() {

                override fun failed(result: BaseBean) {
                    onResult.postValue(result)
                }

                override fun success(result: BaseBean) {
                    onResult.postValue(result)
                }
            })
    }
}
