/*
 * Submits a real name, an ID card number and a phone number to the real-name endpoint, and reports
 * the outcome through two LiveData objects. Both are created lazily on first access. The server
 * response is posted unchanged, so observers read its code and message themselves.
 */
package realname

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.getWithToken
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver

class RealNameViewModel: ViewModel() {

    val successLiveData by AppUtils.lazyNone{
        MutableLiveData<BaseBean>()
    }

    val failureLiveData by AppUtils.lazyNone{
        MutableLiveData<BaseBean>()
    }

    /**
     * All three values are sent as given, with no local checks; empty strings are passed through.
     */
    fun submitRealName(real_name: String, id_card: String, phone: String) {

        ApiClient.Api.newRequest(ApiEndpoints.realNameAuthUrl())
                .addParam("real_name", real_name)
                .addParam("id_card", id_card)
                .addParam("phone", phone)
                .getWithToken().subscribe(object : ObjectObserver<BaseBean>() {

                    override fun failed(result: BaseBean) {
                        failureLiveData.postValue(result)
                    }

                    override fun success(result: BaseBean) {
                        successLiveData.postValue(result)
                    }
                })
    }

}
