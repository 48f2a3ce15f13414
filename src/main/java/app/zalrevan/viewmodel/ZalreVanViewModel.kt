package app.zalrevan.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.media.utils.AppUtils
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.CpZalreVanBean

class ZalreVanViewModel : ViewModel() {

    private val detailLiveData = AppUtils.lazyNone {
        createDetailLiveData()
    }

    private fun createDetailLiveData(): MutableLiveData2<CpZalreVanBean> = MutableLiveData2()

    /**
     * Loads the detail for targetUserId (the user's own CP when null). On failure only the message is shown and the LiveData is
     * not updated, so observers keep the previous detail.
     */
    fun loadDetail(targetUserId: String?) {
        val build = ApiClient.Api.builder(ApiEndpoints.zalreVanUrl())
            .addParam("target_user_id", targetUserId)
        RequestExtensions.getWithToken(build)
            .subscribe(object : ObjectObserver<CpZalreVanBean>() {

                override fun failed(result: CpZalreVanBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: CpZalreVanBean) {
                    getDetailLiveData().postValue(result)
                }
            })
    }

    fun getDetailLiveData() = detailLiveData.value
}
