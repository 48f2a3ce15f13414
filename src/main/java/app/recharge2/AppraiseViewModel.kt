/*
 * Sends requests that load an appraisal configuration for a room and submit an appraisal, then
 * republishes each server response on live data that the screen observes. Each live data is built
 * on demand through AppUtils.lazyNone and reached through its getter, so the request callbacks and
 * the UI observers share one instance. Neither method returns a result directly. Callers start a
 * fetch or submit and then watch the matching getter.
 */
package app.recharge2

import androidx.lifecycle.ViewModel

import com.google.gson.JsonArray
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.AppraiseConfigInfo

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.getWithToken
import app.net.request.postWithToken

import livedata.MutableLiveData2

class AppraiseViewModel : ViewModel() {
    private fun createBaseResultLiveData1() = MutableLiveData2<BaseBean>()
    private val baseResult = AppUtils.lazyNone { createBaseResultLiveData1() }
    fun getBaseResult() = baseResult.value

    private fun createAppraiseConfigLiveData2() = MutableLiveData2<AppraiseConfigInfo>()
    private val appraiseConfigResult = AppUtils.lazyNone { createAppraiseConfigLiveData2() }
    fun getAppraiseConfigResult() = appraiseConfigResult.value


    /**
     * The contentType argument is sent under the "strategy" key, not under its own name. This
     * request goes out as a POST with the token.
     */
    fun fetchAppraiseConfig(roomId: String, source: String, contentType: String) {
        ApiClient.Api.params(ApiEndpoints.Social.appraiseConfigUrl())
            .put("room_id", roomId)
            .put("source", source)
            .put("strategy", contentType)
            .postWithToken()
            .subscribe(object : ObjectObserver<AppraiseConfigInfo>() {
                // Failure and success post in the same way, so observers receive every response
                // and must read the result itself to tell the two apart.
                override fun failed(result: AppraiseConfigInfo) {
                    getAppraiseConfigResult()?.postValue(result)
                }

                override fun success(result: AppraiseConfigInfo) {
                    getAppraiseConfigResult()?.postValue(result)
                }
            })
    }

    /**
     * Goes out as a GET with the token and carries the cards array along with the comment, room,
     * score and source. Both outcomes land on the base result live data.
     */
    fun submitAppraise(cards: JsonArray, comment: String, roomId: String, score: String, source: String) {
        ApiClient.Api.params(ApiEndpoints.Social.submitAppraiseUrl())
            .put("cards", cards)
            .put("comment", comment)
            .put("room_id", roomId)
            .put("score", score)
            .put("source", source)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    getBaseResult()?.postValue(result)
                }

                override fun success(result: BaseBean) {
                    getBaseResult()?.postValue(result)
                }
            })
    }
}
