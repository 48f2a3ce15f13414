/*
 * Backs a daily question screen with two live-data streams. One request marks a question as
 * finished and the other fetches the answer room info. Each request posts its parsed response into
 * its own stream for observers. Neither stream is filled until its load method is called.
 */
package com.lannevel.porostwo.business.main.answer

import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.AnswerRoomBean
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class DailyAnswerViewModel : ViewModel() {

    /**
     * This stream gets the response on both success and failure. Observers must read the bean
     * itself to tell whether the finish call went through.
     */
    val questionFinishLiveData by lazyNone { MutableLiveData2<BaseBean>() }

    /**
     * The question id is sent as the question_id parameter. Nothing is checked locally, so an
     * empty id still goes out.
     */
    fun finishQuestion(questionId: String) {
        val api = RequestBuilder.create(ApiHolder.questionApi)
            .param("question_id", questionId)

        api.getWithToken().subscribe(object : HttpObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                questionFinishLiveData.postValue(result)
            }

            override fun failed(result: BaseBean) {
                questionFinishLiveData.postValue(result)
            }
        })
    }

    /**
     * Only successful responses reach this stream. A failed load leaves the last posted value, or
     * none, in place.
     */
    val questionInfoLiveData by lazyNone{ MutableLiveData2<AnswerRoomBean>() }

    fun loadQuestionInfo() {
        //请求问话
        RequestBuilder.create(ApiHolder.answerRoomApi)
            .param("type", 1)
            .getWithToken()
            .subscribe(object : HttpObserver<AnswerRoomBean>() {
                override fun failed(result: AnswerRoomBean) {
                    // failures are ignored
                }

                override fun success(result: AnswerRoomBean) {
                    questionInfoLiveData.postValue(result)
                }
            })
    }
}
