/*
 * Holds the LiveData for the star screens and fills it from four requests that carry a token.
 * fetchStarInit and fetchStarInfo both use POST and the same bean type, but each fills a different
 * LiveData. claimStar uses GET with one parameter, and fetchStarDetail writes its result on the UI
 * thread. Callers observe the lazily created fields, and no fetch depends on another having run
 * first.
 */
package com.lannevel.porostwo.business.live.star.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.porostwo.bean.GetStarBean
import com.lannevel.porostwo.bean.StarInitBean
import com.lannevel.porostwo.bean.StarIntroduceBean
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

/**
 * Each fetch reports failures by passing the response msg to ToastUtils.showShort and posts only
 * successful results to its LiveData.
 */
class StarViewModel  : ViewModel() {

    /**
     * Created on first access, not with the ViewModel. It is filled by fetchStarInfo, not by
     * fetchStarInit.
     */
    val startInitLiveData by lazy { MutableLiveData2<StarInitBean>() }

    /**
     * Filled by fetchStarInit. It holds the same StarInitBean type as startInitLiveData, so
     * observers must pick the field that matches the call they made.
     */
    val startCheckLiveData by lazy { MutableLiveData2<StarInitBean>() }

    /**
     * Receives the result of claimStar.
     */
    val startClaimLiveData by lazy { MutableLiveData2<GetStarBean>() }

    /**
     * Receives the result of fetchStarDetail, which sets the value on the UI thread rather than
     * calling postValue.
     */
    val startDetailLiveData by lazy { MutableLiveData2<StarIntroduceBean>() }


    fun fetchStarInit() {
        postWithToken(RequestBuilder.create(ApiHolder.starInitUrl()))
            .subscribe(object :HttpObserver<StarInitBean>(){
                override fun failed(result: StarInitBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: StarInitBean) {
                    startCheckLiveData.postValue(result)
                }

            })
    }

    fun claimStar(star_record_id:String) {
        // The record id is attached with addParam under the key star_record_id. This is the only
        // fetch that uses GET and the only one that takes an argument.
        getWithToken(RequestBuilder.create(ApiHolder.claimStarUrl()).addParam("star_record_id",star_record_id))
            .subscribe(object :HttpObserver<GetStarBean>(){
                override fun failed(result: GetStarBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: GetStarBean) {
                    startClaimLiveData.postValue(result)
                }

            })
    }

    fun fetchStarInfo() {
        postWithToken(
            RequestBuilder.create(ApiHolder.starInfoUrl()))
            .subscribe(object : HttpObserver<StarInitBean>() {
                override fun failed(result: StarInitBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: StarInitBean) {
                    startInitLiveData.postValue(result)
                }

            })
    }

    fun fetchStarDetail() {
        postWithToken(RequestBuilder.create(ApiHolder.starDetailUrl()))
            .subscribe(object :HttpObserver<StarIntroduceBean>(){
                override fun failed(result: StarIntroduceBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: StarIntroduceBean) {
                    // The other fetches call postValue, but this one assigns value directly, so
                    // the assignment is wrapped to run on the UI thread.
                    ThreadUtils.runOnUiThread {
                        startDetailLiveData.value=result
                    }
                }

            })
    }

}
