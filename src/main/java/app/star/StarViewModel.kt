/*
 * Loads star feature data through token-carrying requests and publishes each result to its own
 * LiveData for observers. Every loader follows the same path: it builds a request from an
 * endpoint, sends it with a POST or GET, shows the result's msg as a short toast on failure, and
 * hands the bean to its LiveData on success. Options reuse StarInitBean but publish to
 * initLiveDataSecond, so they stay apart from the init result. The introduce result is set on the
 * UI thread instead of posted.
 */
package app.star

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.GetStarBean
import com.lannevel.porostwo.bean.StarInitBean
import com.lannevel.porostwo.bean.StarIntroduceBean
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.media.utils.AppUtils
import app.net.request.RequestExtensions

class StarViewModel : ViewModel() {

    fun loadStarInit() {
        RequestExtensions.postWithToken(ApiClient.factory.newRequest(ApiEndpoints.star.starInit()))
            .subscribe(object : ObjectObserver<StarInitBean>() {

                override fun failed(result: StarInitBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: StarInitBean) {
                    initLiveData.postValue(result)
                }
            })
    }

    val initLiveData by AppUtils.lazyNone { MutableLiveData2<StarInitBean>() }

    fun loadStarRecord(star_record_id: String) {
        // This is the only GET and the only call with a parameter; star_record_id is added to the
        // request as given.
        RequestExtensions.getWithToken(ApiClient.factory.newRequest(ApiEndpoints.star.starRecord()).addParam("star_record_id", star_record_id))
            .subscribe(object : ObjectObserver<GetStarBean>() {

                override fun failed(result: GetStarBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: GetStarBean) {
                    recordLiveData.postValue(result)
                }
            })
    }

    val recordLiveData by AppUtils.lazyNone { MutableLiveData2<GetStarBean>() }
    /**
     * This is fed by loadStarOptions, not loadStarInit, even though both carry StarInitBean.
     */
    val initLiveDataSecond by AppUtils.lazyNone { MutableLiveData2<StarInitBean>() }

    fun loadStarOptions() {
        RequestExtensions.postWithToken(ApiClient.factory.newRequest(ApiEndpoints.star.starOptions()))
            .subscribe(object : ObjectObserver<StarInitBean>() {

                override fun failed(result: StarInitBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: StarInitBean) {
                    initLiveDataSecond.postValue(result)
                }
            })
    }

    fun loadStarIntroduce() {
        RequestExtensions.postWithToken(ApiClient.factory.newRequest(ApiEndpoints.star.starIntroduce()))
            .subscribe(object : ObjectObserver<StarIntroduceBean>() {

                override fun failed(result: StarIntroduceBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: StarIntroduceBean) {
                    // Assigning value must happen on the main thread, so the runOnUiThread wrapper
                    // is required here, unlike the postValue calls above.
                    ThreadUtils.runOnUiThread {
                        introduceLiveData.value = result
                    }
                }
            })
    }

    val introduceLiveData by AppUtils.lazyNone { MutableLiveData2<StarIntroduceBean>() }
}
