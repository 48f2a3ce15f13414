/*
 * Drives a family-team topic game. Three methods post a status of question, enter or exit to the
 * same game-update endpoint, and two fetch the current topic for a target user. Each call returns
 * nothing. Results reach the UI only through the lazily created LiveData fields, and most failures
 * are also shown as a toast. Because this is an AndroidX ViewModel backed by LiveData, an observer
 * that attaches later receives the last value posted.
 */
package pubtopic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.PubTopic
import com.lannevel.porostwo.bean.PubTopicDetail
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions

/**
 * 话题viewModel
 */
class PubTopicViewModel : ViewModel() {

    /**
     * Holds the topic last submitted successfully. It is the caller's own object, not one parsed
     * from the response.
     */
    val topic by lazy { MutableLiveData<PubTopic>() }

    val topicDetail by lazy { MutableLiveData<PubTopicDetail>() }

    // 退出状态
    val exitStatus by lazy { MutableLiveData<Boolean>() }

    // 没满足等级限制
    val levelLimit by lazy { MutableLiveData<Boolean>() }

    /**
     * Receives both the successes and the failures of loadTopicDetail, so observers have to check
     * the result's code.
     */
    val topicDetailResult by lazy { MutableLiveData<PubTopicDetail>() }

    // 进入状态
    val enterStatus by lazy { MutableLiveData<Boolean>() }


    /**
     * 提交问题
     */
    fun submitQuestion(topic: PubTopic, teamId: String) {
        // Sends status=question together with the topic text for the given team.
        RequestExtensions
                .getWithToken(
                        ApiClient
                                .create(ApiEndpoints.familyTeamPlayGameUpdate())
                                .addParams("family_team_id", teamId)
                                .addParams("status", "question")
                                .addParams("topic", topic.topic)
                )
                .subscribe(object : ObjectObserver<BaseBean>() {
                    override fun success(result: BaseBean) {
                        // The qualified this is needed because the topic parameter shadows the
                        // property. On success, the argument that was passed in is posted.
                        this@PubTopicViewModel.topic.postValue(topic)
                    }

                    override fun failed(result: BaseBean) {
                        ToastUtils.showShort(result.msg)
                    }
                })

    }

    /**
     * 进入状态
     */
    fun enterTeam(teamId: String) {
        // Posts status=enter. enterStatus gets true or false for every reply, so the UI can react
        // to either outcome.
        RequestExtensions
                .getWithToken(
                        ApiClient
                                .create(ApiEndpoints.familyTeamPlayGameUpdate())
                                .addParams("family_team_id", teamId)
                                .addParams("status", "enter")
                )
                .subscribe(object : ObjectObserver<BaseBean>() {
                    override fun success(result: BaseBean) {
                        enterStatus.postValue(true)
                    }

                    override fun failed(result: BaseBean) {
                        ToastUtils.showShort(result.msg)
                        enterStatus.postValue(false)
                    }
                })

    }


    /**
     * 退出状态
     */
    fun exitTeam(teamId: String) {
        // Posts status=exit and reports through exitStatus, in the same way enterTeam reports
        // through enterStatus.
        RequestExtensions
                .getWithToken(
                        ApiClient
                                .create(ApiEndpoints.familyTeamPlayGameUpdate())
                                .addParams("family_team_id", teamId)
                                .addParams("status", "exit")
                )
                .subscribe(object : ObjectObserver<BaseBean>() {
                    override fun success(result: BaseBean) {

                        exitStatus.postValue(true)
                    }

                    override fun failed(result: BaseBean) {
                        ToastUtils.showShort(result.msg)
                        exitStatus.postValue(false)
                    }
                })

    }

    /**
     * 加载话题详情
     */
    fun loadTopicDetail(userId: String, teamId: String, level: String) {
        // Same endpoint as loadUserTopicDetail, but it adds topic_level and reports through
        // topicDetailResult and levelLimit instead of topicDetail.
        RequestExtensions
                .postWithToken(
                        ApiClient
                                .create(ApiEndpoints.familyTeamCurrentTopic())
                                .addParams("family_team_id", teamId)
                                .addParams("target_user_id", userId)
                                .addParams("topic_level", level)
                )
                .subscribe(object : ObjectObserver<PubTopicDetail>() {
                    override fun success(result: PubTopicDetail) {

                        topicDetailResult.postValue(result)
                    }

                    override fun failed(result: PubTopicDetail) {
                        topicDetailResult.postValue(result)
                        // Only this code raises levelLimit. Any other failure code reaches
                        // observers only through topicDetailResult, and this branch shows no
                        // toast.
                        if (result.code == 17039) {
                            // 限制等级未达到
                            levelLimit.postValue(true)
                        }
                    }
                })

    }

    /**
     * 加载当前被选中用户的话题
     */
    fun loadUserTopicDetail(userId: String, teamId: String) {
        // Sends no topic_level. A failure only shows its message and posts nothing, so topicDetail
        // keeps its previous value.
        RequestExtensions
                .postWithToken(
                        ApiClient
                                .create(ApiEndpoints.familyTeamCurrentTopic())
                                .addParams("family_team_id", teamId)
                                .addParams("target_user_id", userId)
                )
                .subscribe(object : ObjectObserver<PubTopicDetail>() {
                    override fun success(result: PubTopicDetail) {
                        topicDetail.postValue(result)
                    }

                    override fun failed(result: PubTopicDetail) {
                        ToastUtils.showShort(result.msg)
                    }
                })

    }

}
