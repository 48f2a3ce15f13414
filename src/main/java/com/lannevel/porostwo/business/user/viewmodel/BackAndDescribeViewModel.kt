/*
 * Sends the current user's remark and note about another user to the server, with the current user
 * id and a token attached. A success posts the result to setBackAndDescribeSuccess, stores remark
 * and note locally under target_user_id, and then posts to the app-wide remarkUpdate stream so
 * other screens can refresh. A failure posts only to setBackAndDescribeFailed. Callers observe
 * both streams and never get a return value.
 */
package com.lannevel.porostwo.business.user.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.porostwo.bean.BackAndDescribeSetBean
import com.lannevel.porostwo.utils.ext.postValueFast
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder
import app.remark.RemarkCache as RemarkStore

class BackAndDescribeViewModel : ViewModel() {

    val setBackAndDescribeFailed by lazy { MutableLiveData2<BackAndDescribeSetBean>() }

    val setBackAndDescribeSuccess by lazy { MutableLiveData2<BackAndDescribeSetBean>() }


    fun setBackAndDescribe(target_user_id: String, remark: String?, note: String?) {

        RequestBuilder.post(ApiHolder.setBackAndDescribeUrl())
            .addParam("user_id", UserUtils.getUserIdOrEmpty())
            .addParam("target_user_id", target_user_id)
            .addParam("remark", remark)
            .addParam("note", note)
            .getWithToken()
            .subscribe(object : HttpObserver<BackAndDescribeSetBean>() {

                // The local store is written only after the server reports success, so the cache
                // holds nothing the server has rejected.
                override fun success(result: BackAndDescribeSetBean) {
                    setBackAndDescribeSuccess.postValueFast(result)

                    //存储到本地
                    RemarkStore.saveRemark(target_user_id,remark,note)

                    //通知添加备注了
                    getApplicationViewModel().remarkUpdate.postValue("")
                }

                override fun failed(result: BackAndDescribeSetBean) {
                    setBackAndDescribeFailed.postValueFast(result)
                }

            })


    }
}
