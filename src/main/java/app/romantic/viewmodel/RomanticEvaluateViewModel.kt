/*
 * Holds two lazily created LiveData values that are fed by network calls. submitEvaluate sends a
 * token-authenticated request and publishes the EvaluateBean to evaluateData. submitComment sends
 * the rating, tag ids, text and anchor id and publishes the response to commentData. In both calls
 * a failure only toasts the server message and leaves the LiveData unchanged.
 */
package app.romantic.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.EvaluateBean

class RomanticEvaluateViewModel : ViewModel() {

    val evaluateData by lazy {
        MutableLiveData2<EvaluateBean>()
    }

    val commentData by lazy {
        MutableLiveData2<BaseBean>()
    }

    fun submitEvaluate() {
        ApiClient.factory.request(ApiEndpoints.evaluateEndpoint())
            .postWithToken()
            .subscribe(object : ObjectObserver<EvaluateBean>() {
                override fun failed(result: EvaluateBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: EvaluateBean) {
                    evaluateData.postValue(result)
                }

            })
    }

    fun submitComment(star: Int, tags: ArrayList<Int>, comment: String, anchorId: String) {
        ApiClient.factory.request(ApiEndpoints.commentEndpoint())
            .addParam(
                "star", star
            ).addParam(
                "tags", tags
            ).addParam(
                "comment", comment
            ).addParam(
                "anchor_id", anchorId
            )
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    // A successful call with star 0 publishes nothing and shows no toast, so
                    // observers of commentData only hear about rated comments.
                    if (star != 0) {
                        commentData.postValue(result)
                        ToastUtils.showShort("评价成功")
                    }
                }

            })
    }
}
