/*
 * Fetches the live evaluation configuration and sends a user's evaluation, each as a
 * token-carrying request whose result reaches observers through a LiveData field. The config
 * request is handled inline. The submit request hands its reply to SubmitCallback, which reads
 * evaluateSubmitLiveData back from this instance.
 */
package com.lannevel.porostwo.business.live.evaluate.viewmodel

import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.EvaluateBean
import livedata.MutableLiveData2
import request.RequestBuilder

class EvaluateViewModel : ViewModel() {

    val evaluateConfigLiveData: MutableLiveData2<EvaluateBean> by lazyNone { MutableLiveData2<EvaluateBean>() }

    /**
     * Failures only show the response msg as a toast, and evaluateConfigLiveData keeps its
     * previous value.
     */
    fun loadEvaluateConfig() {
        RequestBuilder.create(ApiHolder.evaluateConfigApi())
            .postWithToken()
            .subscribe(object : HttpObserver<EvaluateBean>() {
                override fun failed(result: EvaluateBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: EvaluateBean) {
                    evaluateConfigLiveData.postValue(result)
                }
            })
    }

    val evaluateSubmitLiveData: MutableLiveData2<BaseBean> by lazyNone { MutableLiveData2<BaseBean>() }

    /**
     * Passes star into SubmitCallback so the reply can be filtered by rating; a star of 0 still
     * sends the request.
     */
    fun submitEvaluate(star: Int, tags: ArrayList<Int>?, comment: String?, anchorId: String?) {
       getWithToken(
           RequestBuilder.create(ApiHolder.evaluateSubmitApi())
               .addParam("star", star)
               .addParam("tags", tags)
               .addParam("comment", comment)
               .addParam("anchor_id", anchorId)
       ).subscribe(SubmitCallback(star, this))
    }
}
