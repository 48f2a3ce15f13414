/*
 * Runs the password login, password change and teen-mode check requests. Each outcome is exposed
 * as a lazily created MutableLiveData2 that the UI observes. Every call builds a request on
 * ApiClient.Api and sends it with the token through postWithToken or getWithToken. Both the
 * success and failed callbacks post into the same live data, so observers must read the result
 * itself to tell the two apart.
 */
package app.identity

import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.TeenModeCheckBean
import com.lannevel.poros.http.observer.ObjectObserver

import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.lannevel.base.ext.lazyNone
import livedata.MutableLiveData2

class IdentityViewModel : ViewModel() {
    private val pendingResult: Lazy<MutableLiveData2<BaseBean>> = lazyNone { MutableLiveData2<BaseBean>() }

    private val changePasswordResult: Lazy<MutableLiveData2<BaseBean>> = lazyNone { MutableLiveData2<BaseBean>() }

    private val loginResult: Lazy<MutableLiveData2<BaseBean>> = lazyNone { MutableLiveData2<BaseBean>() }

    private val teenModeResult: Lazy<MutableLiveData2<TeenModeCheckBean>> = lazyNone { MutableLiveData2<TeenModeCheckBean>() }

    /**
     * Reading this creates the live data on first access, so observers can subscribe before login
     * is ever called.
     */
    fun getLoginResult(): MutableLiveData2<BaseBean> = loginResult.value

    fun login(password:String){
        // An empty password sends no request and posts nothing, so observers get no update at all.
        if (password.isEmpty()) return
        ApiClient.Api.newRequest(ApiEndpoints.loginUrl())
            .addParam("password", password)
            .postWithToken().subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    // On failure the server message is shown as a toast before the result is
                    // posted.
                    ToastUtils.showShort(result.msg)
                    getLoginResult().postValue(result)
                }

                override fun success(result: BaseBean) {
                    getLoginResult().postValue(result)
                }
            })
    }

    /**
     * Returns the live data that changePassword posts both its success and failure results into.
     */
    fun getChangePasswordResult(): MutableLiveData2<BaseBean> = changePasswordResult.value

    /**
     * 检查青少年模式状态
     */
    fun checkTeenMode(metaInfo: String) {
        ApiClient.Api.newRequest(ApiEndpoints.teenModeCheckUrl())
            .addParam("meta_info", metaInfo)
            .getWithToken().subscribe(object : ObjectObserver<TeenModeCheckBean>() {
                // Teen-mode failures are posted without a toast, unlike login and password change.
                override fun failed(result: TeenModeCheckBean) {
                    getTeenModeResult().postValue(result)
                }

                override fun success(result: TeenModeCheckBean) {
                    getTeenModeResult().postValue(result)
                }
            })
    }

    /**
     * Created lazily on first read, like the other result holders.
     */
    fun getTeenModeResult(): MutableLiveData2<TeenModeCheckBean> = teenModeResult.value

    fun changePassword(password:String){
        // Same empty-password guard as login: nothing is sent or posted.
        if (password.isEmpty()) return
        ApiClient.Api.newRequest(ApiEndpoints.changePasswordUrl())
            .addParam("password", password)
            .postWithToken().subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    // Here the result is posted before the toast, the reverse of the order used in
                    // login.
                    getChangePasswordResult().postValue(result)
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    getChangePasswordResult().postValue(result)
                }
            })
    }
}
