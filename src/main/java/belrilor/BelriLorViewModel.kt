/*
 * Wraps the network calls for one feature and publishes their results through LiveData fields that
 * the UI observes. Each fetch method checks its inputs, sends a GET request that carries the
 * account token, and routes the parsed response to either failed or success in an ObjectObserver.
 * All five fields are written with postValue, so the callbacks can run on any thread. Pack info,
 * task list and activation info are published only on success, while invite and activate results
 * are published on both outcomes.
 */
package belrilor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.log.logError
import app.net.request.getWithToken

import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.belrilor.bean.BelriLorActivateResult
import com.lannevel.porostwo.business.belrilor.bean.BelriLorActivationInfo
import com.lannevel.porostwo.business.belrilor.bean.BelriLorInviteResult
import com.lannevel.porostwo.business.belrilor.bean.BelriLorPackInfo
import com.lannevel.porostwo.business.belrilor.bean.BelriLorTaskList

class BelriLorViewModel : ViewModel() {

    /**
     * Only a successful response updates this value, so after a failed request observers keep the
     * last good value or stay without one.
     */
    val packInfoLiveData = MutableLiveData<BelriLorPackInfo>()
    val taskListLiveData = MutableLiveData<BelriLorTaskList>()
    val inviteLiveData = MutableLiveData<BelriLorInviteResult>()
    /**
     * The room id is paired with the response, so an observer can tell which room the info belongs
     * to when requests for several rooms overlap.
     */
    val activationLiveData = MutableLiveData<Pair<String, BelriLorActivationInfo>>()
    val activateLiveData = MutableLiveData<BelriLorActivateResult>()

    fun fetchPackInfo(roomId: String) {
        // An empty room id returns at once, with no request, no log and no posted value.
        if (roomId.isEmpty()) return
        ApiClient.Api.request(ApiEndpoints.belriLorPackInfoUrl())
                .addParam("room_id", roomId)
                .getWithToken()
                .subscribe(object : ObjectObserver<BelriLorPackInfo>() {

                    // A failure is only logged, with upload enabled, and nothing is posted.
                    override fun failed(result: BelriLorPackInfo) {
                        "BelriLorViewModel fetchPackInfo failed, roomId=$roomId ${result.getCodeAndMsgInfo()}".logError(upload = true)
                    }

                    override fun success(result: BelriLorPackInfo) {
                        packInfoLiveData.postValue(result)
                    }
                })
    }

    fun fetchActivationInfo(roomId: String) {
        if (roomId.isEmpty()) return
        ApiClient.Api.request(ApiEndpoints.activationInfoUrl())
                .addParam("room_id", roomId)
                .getWithToken()
                .subscribe(object : ObjectObserver<BelriLorActivationInfo>() {

                    override fun failed(result: BelriLorActivationInfo) {
                        "BelriLorViewModel fetchActivationInfo failed, roomId=$roomId ${result.getCodeAndMsgInfo()}".logError(upload = true)
                    }

                    override fun success(result: BelriLorActivationInfo) {
                        // For example, fetchActivationInfo("42") posts Pair("42", result) once the
                        // server reports success.
                        activationLiveData.postValue(Pair(roomId, result))
                    }
                })
    }

    /**
     * Takes no parameters and has no input guard, so every call sends a request.
     */
    fun fetchTaskList() {
        ApiClient.Api.request(ApiEndpoints.taskListUrl())
                .getWithToken()
                .subscribe(object : ObjectObserver<BelriLorTaskList>() {

                    override fun failed(result: BelriLorTaskList) {
                        "BelriLorViewModel fetchTaskList failed ${result.getCodeAndMsgInfo()}".logError(upload = true)
                    }

                    override fun success(result: BelriLorTaskList) {
                        taskListLiveData.postValue(result)
                    }
                })
    }

    fun inviteFriend(taskId: String) {
        if (taskId.isEmpty()) return
        ApiClient.Api.request(ApiEndpoints.inviteFriendUrl())
                .addParam("task_id", taskId)
                .getWithToken()
                .subscribe(object : ObjectObserver<BelriLorInviteResult>() {

                    // A failure is posted as well as logged, so observers of inviteLiveData must
                    // inspect the result itself to tell failure from success.
                    override fun failed(result: BelriLorInviteResult) {
                        "BelriLorViewModel invite failed, taskId=$taskId ${result.getCodeAndMsgInfo()}".logError(upload = true)
                        inviteLiveData.postValue(result)
                    }

                    override fun success(result: BelriLorInviteResult) {
                        inviteLiveData.postValue(result)
                    }
                })
    }

    fun activateGift(taskId: String, roomId: String) {
        // Both ids are required, and if either one is empty the method returns without sending a
        // request.
        if (taskId.isEmpty() || roomId.isEmpty()) return
        ApiClient.Api.request(ApiEndpoints.activateGiftUrl())
                .addParam("task_id", taskId)
                .addParam("room_id", roomId)
                .getWithToken()
                .subscribe(object : ObjectObserver<BelriLorActivateResult>() {

                    override fun failed(result: BelriLorActivateResult) {
                        "BelriLorViewModel activate failed, taskId=$taskId roomId=$roomId ${result.getCodeAndMsgInfo()}".logError(upload = true)
                        // As with invites, the failed result is posted, and the observer decides
                        // how to present it.
                        activateLiveData.postValue(result)
                    }

                    override fun success(result: BelriLorActivateResult) {
                        activateLiveData.postValue(result)
                    }
                })
    }

    companion object {

    }

}
