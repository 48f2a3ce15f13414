/*
 * Wraps the family-evening endpoints for a screen. Each public method sends one request through
 * getWithToken, using a service created from ApiClient.factory, and an ObjectObserver turns the
 * reply into a LiveData post or a callback. Info, a single draw, ten draws and the task list each
 * have their own LiveData. Both draw calls also share failureLiveData, so one observer can react
 * to either draw failing. Failures show the server message as a short toast, and fetchMicRoom
 * hands its result to a caller-supplied callback instead of a LiveData.
 */
package app.union.data

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FamilyEveningDrawResult
import com.lannevel.porostwo.bean.FamilyEveningDrawTenResult
import com.lannevel.porostwo.bean.FamilyEveningInfo
import com.lannevel.porostwo.bean.FamilyEveningMicRoom
import com.lannevel.porostwo.bean.FamilyEveningTaskList
import com.lannevel.porostwo.utils.observeOnMain
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import livedata.MutableLiveData2

class FamilyEveningViewModel : ViewModel() {
    val infoLiveData by lazy { MutableLiveData2<FamilyEveningInfo>() }

    /**
     * Kept private behind drawResult, which returns this same lazily created instance, so drawOnce
     * and observers of drawResult work on one object.
     */
    private val drawLiveData by lazy { MutableLiveData2<FamilyEveningDrawResult>() }
    val drawResult: MutableLiveData2<FamilyEveningDrawResult>
        get() = drawLiveData
    val drawTenLiveData by lazy { MutableLiveData2<FamilyEveningDrawTenResult>() }
    val taskListLiveData by lazy { MutableLiveData2<FamilyEveningTaskList>() }
    val failureLiveData by lazy { MutableLiveData2<Unit>() }

    fun fetchInfo() {
        getWithToken(ApiClient.factory.createService(ApiEndpoints.Endpoints.info()))
            .subscribe(object : ObjectObserver<FamilyEveningInfo>() {
                override fun success(t: FamilyEveningInfo) {
                    infoLiveData.postValue(t)
                }

                // Only a toast here: infoLiveData keeps its last value and failureLiveData is not
                // posted, so observers of info get no signal when the request fails.
                override fun failed(t: FamilyEveningInfo) {
                    ToastUtils.showShort(t.msg)
                }
            })
    }

    fun drawOnce() {
        getWithToken(ApiClient.factory.createService(ApiEndpoints.Endpoints.drawOnce()))
            .subscribe(object : ObjectObserver<FamilyEveningDrawResult>() {
                override fun success(t: FamilyEveningDrawResult) {
                    drawResult.postValue(t)
                }

                // Besides the toast, posting Unit lets the screen undo any state it set up for the
                // draw; drawTen posts to the same LiveData, so the signal does not tell which draw
                // failed.
                override fun failed(t: FamilyEveningDrawResult) {
                    ToastUtils.showShort(t.msg)
                    failureLiveData.postValue(Unit)
                }
            })
    }

    fun drawTen() {
        getWithToken(ApiClient.factory.createService(ApiEndpoints.Endpoints.drawTen()))
            .subscribe(object : ObjectObserver<FamilyEveningDrawTenResult>() {
                override fun success(t: FamilyEveningDrawTenResult) {
                    drawTenLiveData.postValue(t)
                }

                override fun failed(t: FamilyEveningDrawTenResult) {
                    ToastUtils.showShort(t.msg)
                    failureLiveData.postValue(Unit)
                }
            })
    }

    fun fetchTaskList() {
        getWithToken(ApiClient.factory.createService(ApiEndpoints.Endpoints.taskList()))
            .subscribe(object : ObjectObserver<FamilyEveningTaskList>() {
                override fun success(t: FamilyEveningTaskList) {
                    taskListLiveData.postValue(t)
                }

                // Like fetchInfo, a failure here only shows a toast and leaves taskListLiveData
                // unchanged.
                override fun failed(t: FamilyEveningTaskList) {
                    ToastUtils.showShort(t.msg)
                }
            })
    }

    /**
     * actionType is sent as the action_type parameter, and the reply passes through observeOnMain
     * before FamilyEveningMicRoomCallback receives it.
     */
    fun fetchMicRoom(actionType: Int, callback: (FamilyEveningMicRoom?) -> Unit) {
        getWithToken(
            ApiClient.factory.createService(ApiEndpoints.Endpoints.micRoom())
                .addParam("action_type", actionType)
        )
            .observeOnMain()
            .subscribe(FamilyEveningMicRoomCallback(callback))
    }

    // Reports null when the request fails or no room id was returned
    class FamilyEveningMicRoomCallback(
        private val callback: (FamilyEveningMicRoom?) -> Unit
    ) : ObjectObserver<FamilyEveningMicRoom>() {
        override fun success(t: FamilyEveningMicRoom) {
            val roomId = t.room_id
            // An empty room_id counts as no room, so the caller gets null exactly as it does when
            // the request fails and must handle both cases the same way.
            callback(if (roomId.isNotEmpty()) t else null)
        }

        override fun failed(t: FamilyEveningMicRoom) {
            callback(null)
        }
    }
}
