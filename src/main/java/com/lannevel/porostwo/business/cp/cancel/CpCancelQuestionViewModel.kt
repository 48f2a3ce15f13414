/*
 * Holds the state of a three-question form for cancelling a CP. It keeps the answers and the
 * current step index in MMKV, under keys that end with the cpId, so an unfinished form can be
 * resumed. loadForCp must run first: it sets cpId and initialises answeredMap, which the option
 * lists, saveAnswer and submit all read. submit checks the third answer and sends all the answers.
 * On success it posts the cpId to the application-wide ViewModel and then deletes the saved
 * progress.
 */
package com.lannevel.porostwo.business.cp.cancel

import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import app.net.request.getWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.ApplicationViewModel
import com.lannevel.porostwo.business.cp.cancel.answer.RadioAnswerView
import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import app.json.JsonUtil
import livedata.MutableLiveData2
import network.RequestBuilder
import com.google.gson.reflect.TypeToken as GenericTypeRef
import app.utils.GsonUtils

class CpCancelQuestionViewModel : ViewModel() {
    companion object {
    }

    private val submitLazy = lazyNone { MutableLiveData2<BaseBean>() }
    private var cpId: String? = null
    /**
     * Maps question ids 1 to 3 to the stored answer text. Because it is lateinit, reading it
     * before loadForCp throws.
     */
    private lateinit var answeredMap: HashMap<Int, String>
    /**
     * Every assignment is written to MMKV under the key for the current cpId, including the
     * restore in loadForCp.
     */
    var selectedIndex: Int = 0
        set(value) {
            field = value
            val key = buildIndexKey()
            MMKVUtil.encode(
                key,
                value
            )
        }


    val submitResult: MutableLiveData2<BaseBean>
        get() = submitLazy.value

    /**
     * An unanswered question puts a null value under its key.
     */
    private fun buildAnswers(): JSONObject {
        val json = JSONObject()
        json["answer_1"] = answeredMap[1]
        json["answer_2"] = answeredMap[2]
        json["answer_3"] = answeredMap[3]
        return json
    }

    /**
     * With a null cpId the template produces a key ending in "null", so all null-id forms share
     * one saved state.
     */
    private fun buildIndexKey() = "cp_cancel_question_index_${cpId}"
    private fun buildAnswerKey() = "cp_cancel_question_answer_${cpId}"

    fun clearSaved() {
        val answerKey = buildAnswerKey()
        MMKVUtil.removeKey(answerKey)
        val indexKey = buildIndexKey()
        MMKVUtil.removeKey(indexKey)
    }

    val reasonOptions: List<RadioAnswerView.AnswerModel>
        get() {
            val list = ArrayList<RadioAnswerView.AnswerModel>()
            // Each option is marked selected when the stored answer equals its label, so
            // saveAnswer is expected to receive the label text itself.
            list.add(
                RadioAnswerView.AnswerModel(1, 0, "还行", answeredMap[1] == "还行")
            )
            list.add(
                RadioAnswerView.AnswerModel(1, 1, "很生气", answeredMap[1] == "很生气")
            )
            list.add(
                RadioAnswerView.AnswerModel(1, 2, "非常气愤", answeredMap[1] == "非常气愤")
            )
            list.add(
                RadioAnswerView.AnswerModel(1, 3, "没感觉", answeredMap[1] == "没感觉")
            )
            return list
        }

    val scoreOptions: List<RadioAnswerView.AnswerModel>
        get() {
            val list = ArrayList<RadioAnswerView.AnswerModel>()

            // For example, index 7 gives the text "7分", which is marked selected only if
            // answeredMap[2] holds exactly that string.
            for (index in 1..10) {
                val answerText = "${index}分"
                list.add(
                    RadioAnswerView.AnswerModel(2, index, answerText, answeredMap[2] == answerText)
                )
            }
            return list
        }

    fun answerThree(): String? = answeredMap[3]


    fun loadForCp(cpId: String?) {
        this.cpId = cpId
        // cpId is assigned first so that both keys point at this CP's saved data.
        selectedIndex = MMKVUtil.decodeInt(buildIndexKey(), 0)
        val json = MMKVUtil.decodeString(buildAnswerKey(), "")
        val typeReference = object : GenericTypeRef<HashMap<Int, String>>() {}
        val value = GsonUtils.fromJsonType(json, typeReference)
        // Falls back to an empty map whenever parsing yields null.
        answeredMap = value ?: HashMap()
    }

    fun saveAnswer(
        questionId: Int, answer: String
    ) {
        // Each save rewrites the whole map as JSON under the answer key.
        answeredMap[questionId] = answer
        val json = JsonUtil.toJson(answeredMap)
        MMKVUtil.encode(buildAnswerKey(), json)
    }


    fun submit() {
        val ans = answerThree()
        // A null answer counts as length 0. For example, a four-character reason is rejected with
        // a toast and no request is sent.
        if ((ans?.length ?: 0) < 5) {
            ToastUtils.showShort("原因不能少于5个字~")
            return
        }
        RequestBuilder.create(ApiHolder.api.cpCancelUrl())
            .put("cp_id", cpId)
            .put("answers", buildAnswers())
            .getWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {
                // Saved progress is kept on failure, so the user can retry.
                override fun failed(result: BaseBean) {
                    submitResult.postValue(result)
                }

                override fun success(result: BaseBean) {
                    submitResult.postValue(result)
                    PorosApplication.instance.getViewModel(ApplicationViewModel::class.java).cpCanceledQuestionSubmit.postValue(
                        cpId
                    )
                    // Progress is cleared only after the result and the cpId have been posted.
                    clearSaved()
                }

            })
    }

}
