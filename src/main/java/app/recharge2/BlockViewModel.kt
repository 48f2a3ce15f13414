/*
 * Sends requests that remove or add a block for a room and scene. Each request posts its decoded
 * response to its own live data, which a getter exposes. These live data are plain fields created
 * together with the view model, so observers can attach before any request runs. Both requests are
 * GETs with the token.
 */
package app.recharge2

import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.BlackSetBean
import com.lannevel.porostwo.bean.RemoveBlockBean

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken

import livedata.MutableLiveData2

/**
 * Each request publishes only successes to its own live data; failures go to ToastUtils.showShort and
 * never reach observers.
 */
class BlockViewModel : ViewModel() {

    private val removeBlockResult = MutableLiveData2<RemoveBlockBean>()

    fun getRemoveBlockResult(): MutableLiveData2<RemoveBlockBean> {
        return removeBlockResult
    }

    /**
     * Sends relatedId, roomId and scene as parameters, with the scene integer passed through
     * unchanged. A success replaces the value on removeBlockResult. Because postValue is used, the
     * callback does not need to run on the main thread.
     */
    fun removeBlock(relatedId: String, roomId: String, scene: Int) {
        ApiClient.Api.params(ApiEndpoints.Social.removeBlockUrl())
            .put("related_id", relatedId)
            .put("room_id", roomId)
            .put("scene", scene)
            .getWithToken()
            .subscribe(object : ObjectObserver<RemoveBlockBean>() {
                override fun failed(result: RemoveBlockBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: RemoveBlockBean) {
                    removeBlockResult.postValue(result)
                }
            })
    }

    private val blackSetResult = MutableLiveData2<BlackSetBean>()

    fun getBlackSetResult(): MutableLiveData2<BlackSetBean> {
        return blackSetResult
    }


    /**
     * Follows the same pattern as removeBlock but sends shieldedUserId in place of relatedId. Its
     * results go only to blackSetResult, so an observer of one getter never sees the other
     * request's responses.
     */
    fun addBlock(roomId: String, scene: Int, shieldedUserId: String) {
        ApiClient.Api.params(ApiEndpoints.Social.addBlockUrl())
            .put("room_id", roomId)
            .put("scene", scene)
            .put("shielded_user_id", shieldedUserId)
            .getWithToken()
            .subscribe(object : ObjectObserver<BlackSetBean>() {
                override fun failed(result: BlackSetBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BlackSetBean) {
                    blackSetResult.postValue(result)
                }
            })
    }
}
