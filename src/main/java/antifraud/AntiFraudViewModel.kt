/*
 * Holds the state of the anti-fraud quiz screen and talks to the backend. loadQuestions records
 * the task type and requests the question list. On success it posts the whole response to
 * resultLiveData and its list, or an empty list, to questionListLiveData; on failure it posts the
 * message to errorLiveData. finishTask reports completion with a task id, and its outcome is only
 * logged.
 */
package antifraud

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import app.utils.LogUtils2
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.antifraud.model.AntiFraudQuestionBean
import com.lannevel.porostwo.business.antifraud.model.QuestionPagerBean
import livedata.MutableLiveData2

/**
 * 防诈骗答题 ViewModel
 */
class AntiFraudViewModel : ViewModel() {
    /** 任务类型 */
    var taskType: String = ""
        /**
         * Only loadQuestions writes this, so it holds the type of the most recent request even
         * before that request answers.
         */
        private set

    /**
     * 结束当前防诈骗
     */
    class FinishCallback : ObjectObserver<BaseBean>() {
        /**
         * Failure is only logged; no LiveData is updated, so observers are not told that finishing
         * failed.
         */
        override fun failed(result: BaseBean) {
            LogUtils2.logWithTag(
                "antiQuestion",
                "finish fail " + result.msg
            )
        }

        override fun success(result: BaseBean) {
            LogUtils2.logWithTag("antiQuestion", "finish success")
        }
    }

    /** 当前问题 */
    var currentQuestion: QuestionPagerBean? = null

    val finishLiveData: MutableLiveData2<Boolean> by lazy { MutableLiveData2() }


    /**
     * Fire-and-forget request: the observer only logs, and nothing is returned or posted to
     * callers.
     */
    fun finishTask(taskId: String) {
        RequestExtensions.getWithToken(
            ApiClient.Api.create(ApiEndpoints.antiFraud.finishTaskUrl())
                .addParam("task_id", taskId)
        )
            .subscribe(FinishCallback())
    }


    val loadingLiveData: MutableLiveData2<Boolean> by lazy { MutableLiveData2() }

    val resultLiveData: MutableLiveData2<AntiFraudQuestionBean> by lazy { MutableLiveData2() }

    val errorLiveData: MutableLiveData2<String> by lazy { MutableLiveData2() }

    val questionListLiveData: MutableLiveData2<List<QuestionPagerBean>> by lazy { MutableLiveData2() }

    fun loadQuestions(taskType: String) {
        // Stored before the request so taskType is available while the question list is still
        // loading.
        this.taskType = taskType
        RequestExtensions.postWithToken(
            ApiClient.Api.create(ApiEndpoints.antiFraud.questionListUrl())
                .addParam(
                    "task_type",
                    taskType
                )
        )
            .subscribe(object : ObjectObserver<AntiFraudQuestionBean>() {
                override fun failed(result: AntiFraudQuestionBean) {
                    // postValue can be called from any thread, so the observer callbacks can
                    // publish results directly.
                    errorLiveData.postValue(result.msg)
                }

                override fun success(result: AntiFraudQuestionBean) {
                    resultLiveData.postValue(result)
                    // A null list becomes an empty list, so observers of questionListLiveData
                    // never receive null from this path.
                    questionListLiveData.postValue(result.list ?: ArrayList())
                }
            })
    }
}
