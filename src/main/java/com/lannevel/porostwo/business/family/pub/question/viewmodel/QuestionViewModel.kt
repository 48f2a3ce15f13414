/*
 * Drives a family-team question game by sending HTTP requests and publishing each outcome through
 * LiveData for the UI to observe. Each public method builds a request with RequestBuilder and
 * subscribes an observer, and that observer's success and failed callbacks post to a LiveData. The
 * team status endpoint handles entering, picking a topic (status "question") and exiting. The
 * topic endpoint loads the first question and fetches a new topic for a given level. Results are
 * posted with postValue, so the callbacks may run on any thread.
 */
package com.lannevel.porostwo.business.family.pub.question.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postJson
import com.lannevel.porostwo.bean.PubTopic
import com.lannevel.porostwo.bean.PubTopicDetail
import request.RequestBuilder
import api.ApiHolder

class QuestionViewModel : ViewModel() {

    /**
     * None of these public properties has a backing field. Each getter reads its lazy holder, so
     * the MutableLiveData is created on first access and the same instance is returned on every
     * later call.
     */
    val initQuestionLiveData: MutableLiveData<PubTopicDetail>
        get() = initQuestionLiveDataHolder.value

    val endGameLiveData: MutableLiveData<Boolean>
        get() = endGameLiveDataHolder.value

    val refreshTopicCoinNotEnoughLiveData: MutableLiveData<Boolean>
        get() = refreshTopicCoinNotEnoughLiveDataHolder.value

    val refreshTopicLiveData: MutableLiveData<PubTopicDetail>
        get() = refreshTopicLiveDataHolder.value

    val startGameLiveData: MutableLiveData<Boolean>
        get() = startGameLiveDataHolder.value

    val selectTopicLiveData: MutableLiveData<PubTopic>
        get() = selectTopicLiveDataHolder.value

    /**
     * The getters read these holders only when called, so declaring the holders below the getters
     * does not affect access once the object is constructed.
     */
    private val startGameLiveDataHolder = lazy { MutableLiveData<Boolean>() }

    private val endGameLiveDataHolder = lazy { MutableLiveData<Boolean>() }

    private val selectTopicLiveDataHolder = lazy { MutableLiveData<PubTopic>() }

    private val initQuestionLiveDataHolder = lazy { MutableLiveData<PubTopicDetail>() }

    private val refreshTopicLiveDataHolder = lazy { MutableLiveData<PubTopicDetail>() }

    private val refreshTopicCoinNotEnoughLiveDataHolder = lazy { MutableLiveData<Boolean>() }

    /**
     * Observers of endGameLiveData get a result either way: true on success, or false after the
     * server message is toasted.
     */
    fun exitTeam(teamId: String) {
        RequestBuilder.create(ApiHolder.familyTeamStatusUrl)
            .addParam("family_team_id", teamId)
            .addParam("status", "exit")
            .getWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    endGameLiveData.postValue(false)

                }

                override fun success(result: BaseBean) {
                    endGameLiveData.postValue(true)
                }
            })
    }

    /**
     * Observers of refreshTopicLiveData must check the result code, because a failed result is
     * posted there too. A failure with code 17039 triggers two posts: first the detail to
     * refreshTopicLiveData, then true to refreshTopicCoinNotEnoughLiveData. Any other failure code
     * produces only the first post.
     */
    fun fetchTopicByLevel(userId: String, teamId: String, level: String) {

        RequestBuilder.create(ApiHolder.familyTopicUrl)
            .addParam("family_team_id", teamId)
            .addParam("target_user_id", userId)
            .addParam("topic_level", level)
            .postJson()
            .subscribe(object : HttpObserver<PubTopicDetail>() {

                override fun failed(result: PubTopicDetail) {
                    refreshTopicLiveData.postValue(result)
                    // 17039: not enough coins to refresh the topic
                    if (result.code == 17039) {
                        refreshTopicCoinNotEnoughLiveData.postValue(true)
                    }
                }

                override fun success(result: PubTopicDetail) {
                    refreshTopicLiveData.postValue(result)
                }
            })
    }


    /**
     * Uses the same endpoint as fetchTopicByLevel but sends no topic_level. On failure it only
     * shows a toast, so initQuestionLiveData receives successful results only.
     */
    fun fetchInitQuestion(userId: String, teamId: String) {
        RequestBuilder.create(ApiHolder.familyTopicUrl)
            .addParam("family_team_id", teamId)
            .addParam("target_user_id", userId)
            .postJson()
            .subscribe(object : HttpObserver<PubTopicDetail>() {
                override fun failed(result: PubTopicDetail) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: PubTopicDetail) {
                    initQuestionLiveData.postValue(result)
                }
            })
    }

    /**
     * On success it posts the caller's own topic object, not data from the response. On failure it
     * only shows a toast.
     */
    fun selectTopic(topic: PubTopic, teamId: String) {
        RequestBuilder.create(ApiHolder.familyTeamStatusUrl)
            .addParam("family_team_id", teamId)
            .addParam("status", "question")
            .addParam("topic", topic.topic)
            .getWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)

                }

                override fun success(result: BaseBean) {
                    selectTopicLiveData.postValue(topic)
                }
            })
    }

    /**
     * Mirrors exitTeam with status "enter", posting true or false to startGameLiveData.
     */
    fun enterTeam(teamId: String) {
        RequestBuilder.create(ApiHolder.familyTeamStatusUrl)
            .addParam("family_team_id", teamId)
            .addParam("status", "enter")
            .getWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    startGameLiveData.postValue(false)
                }

                override fun success(result: BaseBean) {
                    startGameLiveData.postValue(true)
                }
            })
    }

}
