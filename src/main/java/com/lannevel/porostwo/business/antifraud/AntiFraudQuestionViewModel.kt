/*
 * Fetches anti-fraud quiz questions for a task type and reports a finished task to the server.
 * loadQuestions stores the type first. On success it posts the whole bean to questionLiveData and
 * its question list to answerData. On failure it posts the server message to questionFailLiveData.
 * finishTask sends the task id with a token-authenticated GET and only logs the outcome. Neither
 * request applies a scheduler, and results are published with postValue.
 */
package com.lannevel.porostwo.business.antifraud

import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone as lazyValue
import com.lannevel.porostwo.business.antifraud.model.AntiFraudQuestionBean
import com.lannevel.porostwo.business.antifraud.model.QuestionPagerBean
import livedata.MutableLiveData2
import com.lannevel.logger.Logger
import request.RequestBuilder
import api.ApiHolder

/**
 * 反诈答题管理
 * 1、开始答题
 * 2、答题完成
 */
class AntiFraudQuestionViewModel : ViewModel() {
    val finishLiveData by lazyValue { MutableLiveData2<Boolean>() }
    val startLiveData by lazyValue { MutableLiveData2<Boolean>() }
    val questionLiveData by lazyValue { MutableLiveData2<AntiFraudQuestionBean>() }
    val questionFailLiveData by lazyValue { MutableLiveData2<String?>() }
    val answerData by lazyValue { MutableLiveData2<MutableList<QuestionPagerBean>?>() }
    var currentQuestion: QuestionPagerBean? = null
    /**
     * Set before the request is sent, so it holds the latest requested type even if that request
     * fails.
     */
    var currentTaskType = ""
        private set

    fun loadQuestions(taskType: String) {
        currentTaskType = taskType
        RequestBuilder.create(ApiHolder.questionApi())
            .addParam("task_type", taskType)
            .postWithToken()
            .subscribe(object : HttpObserver<AntiFraudQuestionBean>() {
                override fun success(result: AntiFraudQuestionBean) {
                    questionLiveData.postValue(result)
                    // A null list becomes an empty mutable list, so answerData gets a non-null
                    // value after any success.
                    answerData.postValue(result.list?.toMutableList() ?: mutableListOf())
                }

                override fun failed(result: AntiFraudQuestionBean) {
                    questionFailLiveData.postValue(result.msg)
                }

            })
    }

    fun finishTask(taskId: String) {
        RequestBuilder.create(ApiHolder.finishTaskApi())
            .addParam("task_id", taskId)
            .getWithToken()
            .subscribe(TaskFinishObserver())
    }

    /**
     * Declared nested rather than inner, so it keeps no reference to the view model.
     */
    class TaskFinishObserver : HttpObserver<BaseBean>() {
        override fun success(result: BaseBean) {
            Logger.log("antiQuestion", "finish success")
        }

        override fun failed(result: BaseBean) {
            Logger.log("antiQuestion", "finish fail ${result.msg}")
        }
    }
}
