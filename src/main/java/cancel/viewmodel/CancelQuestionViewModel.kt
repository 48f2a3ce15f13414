/*
 * Keeps a cancellation questionnaire's answers and current question index in MMKV, keyed by cpId,
 * so the user can leave and resume later. loadCache must run first, because it sets the cpId that
 * every storage key embeds and initialises the lateinit answeredMap; any other call before it
 * throws. Answers are stored by question number 1 to 3, and the option lists mark the saved choice
 * as selected. cpCancel checks the third answer, sends all three as JSON and, only on success,
 * posts the cpId to the shared ApplicationViewModel and wipes the cache.
 */
package cancel.viewmodel

import androidx.lifecycle.ViewModel

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.cp.cancel.answer.RadioAnswerView
import com.lannevel.porostwo.utils.MmkvUtil

import app.utils.GsonUtils

import livedata.MutableLiveData2

import app.http.ApiClient

import app.endpoints.ApiEndpoints

import request.toObservable
import com.lannevel.porostwo.ApplicationViewModel

import app.media.utils.RoomViewModel

class CancelQuestionViewModel : ViewModel() {

    /**
     * Every assignment, including the one made inside loadCache, is written straight back to MMKV
     * under the key for the current cpId.
     */
    var index = 0
        set(value) {
            field = value
            MmkvUtil.encode(indexKey(), value)
        }
    private lateinit var answeredMap: HashMap<Int, String>
    private var cpId: String? = null

    val resultLiveData by lazy { MutableLiveData2<BaseBean>() }

    fun cpCancel() {
        val third = getThirdAnswer() ?: ""
        // A missing third answer becomes an empty string and is rejected here too; a
        // three-character reason such as "太忙了" fails the length check and the request is never
        // sent.
        if (third.length < 5) {
            ToastUtils.showShort("原因不能少于5个字~")
            return
        }
        ApiClient.factory.newRequest(ApiEndpoints.cpCancelUrl()).params("cp_id", cpId)
            .params("answers", buildAnswersJson()).toObservable().subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    resultLiveData.postValue(result)
                    // Passes cpId to the shared ApplicationViewModel so other screens learn of the
                    // cancellation.
                    PorosApplication.instance.getViewModel(ApplicationViewModel::class.java).cpCanceledQuestionSubmit.postValue(cpId)
                    // The cache is cleared only on success, so after a failed request the saved
                    // answers and index are still there for a retry.
                    clearCache()
                }

                override fun failed(result: BaseBean) {
                    resultLiveData.postValue(result)
                }
            })
    }

    fun clearCache() {
        MmkvUtil.removeKey(answerKey())
        MmkvUtil.removeKey(indexKey())
    }

    fun getReasonOptions(): MutableList<RadioAnswerView.AnswerModel> {
        val options = mutableListOf<RadioAnswerView.AnswerModel>()
        // Arguments are the question number, the option's position and its label; the option
        // starts checked when the stored answer equals that label.
        options.add(RadioAnswerView.AnswerModel(1, 0, "还行", answeredMap[1] == "还行"))
        options.add(RadioAnswerView.AnswerModel(1, 1, "很生气", answeredMap[1] == "很生气"))
        options.add(RadioAnswerView.AnswerModel(1, 2, "非常气愤", answeredMap[1] == "非常气愤"))
        options.add(RadioAnswerView.AnswerModel(1, 3, "没感觉", answeredMap[1] == "没感觉"))
        return options
    }

    fun getScoreOptions(): MutableList<RadioAnswerView.AnswerModel> {
        val options = mutableListOf<RadioAnswerView.AnswerModel>()
        // 1 until 11 yields scores 1 to 10. For example, "7分" is checked when answeredMap[2] holds
        // "7分".
        for (i in 1 until 11) {
            val score = "${i}分"
            options.add(RadioAnswerView.AnswerModel(2, i, score, answeredMap[2] == score))
        }
        return options
    }

    private fun buildAnswersJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("answer_1", answeredMap[1])
        jsonObject.put("answer_2", answeredMap[2])
        jsonObject.put("answer_3", answeredMap[3])
        return jsonObject
    }

    private fun answerKey(): String {
        return "cp_cancel_question_answer_$cpId"
    }

    private fun indexKey(): String {
        return "cp_cancel_question_index_$cpId"
    }

    companion object {
        /**
         * Subclassing TypeToken keeps the generic HashMap<Int, String> type at runtime, so Gson
         * can turn the JSON object's string keys back into Int question numbers.
         */
        class AnswerMapTypeToken : TypeToken<HashMap<Int, String>>() {}
    }

    fun loadCache(cpId: String?) {
        this.cpId = cpId
        index = MmkvUtil.decodeInt(indexKey(), 0)
        // If parsing yields null, an empty map is used, so getters and saveAnswer can rely on
        // answeredMap existing.
        answeredMap = GsonUtils.fromJsonType<HashMap<Int, String>?>(MmkvUtil.decodeString(answerKey(), ""), AnswerMapTypeToken()) ?: HashMap()
    }

    fun saveAnswer(questionIndex: Int, answer: String) {
        // The whole map is re-serialised on each call, so the stored JSON always reflects every
        // answer given so far.
        answeredMap[questionIndex] = answer
        val json = GsonUtils.toJson(answeredMap)
        MmkvUtil.encode(answerKey(), json)
    }

    fun getThirdAnswer(): String? {
        return answeredMap[3]
    }

}
