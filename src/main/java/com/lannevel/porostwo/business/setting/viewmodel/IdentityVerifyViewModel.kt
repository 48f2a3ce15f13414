/*
 * Drives identity verification: it checks the account's auth status, gets a verification id for a
 * name and id number, and submits the final verification. Each reply is published through a lazily
 * built MutableLiveData2. All three calls are GET requests sent with a token and answered through
 * ObjectObserver callbacks. The status check retries once after its first failure, tracked by a
 * flag that lasts as long as this ViewModel.
 */
package com.lannevel.porostwo.business.setting.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.entity.AuthStatusBean
import com.lannevel.poros.entity.GetVrifyIdResultBean
import com.lannevel.poros.entity.VerifyResultBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoSource
import livedata.MutableLiveData2

class IdentityVerifyViewModel : ViewModel() {

    private val verifyResultLazy = AppUtils.lazyNone { MutableLiveData2<VerifyResultBean>() }
    private val verifyIdResultLazy = AppUtils.lazyNone { MutableLiveData2<GetVrifyIdResultBean>() }
    private val codeDataLazy = AppUtils.lazyNone { MutableLiveData2<Int>() }
    private val statusDataLazy = AppUtils.lazyNone { MutableLiveData2<Int>() }
    private val authStatusLazy = AppUtils.lazyNone { MutableLiveData2<AuthStatusBean>() }
    /**
     * Set after the first failed status check and never cleared inside this class, so later
     * failures in this instance only toast.
     */
    private var retried = false

    fun checkAuthStatus() {
        ApiClient.factory.url(ApiEndpoints.authStatusUrl())
            .let { RequestExtensions.getWithToken(it) }
            .subscribe(object : ObjectObserver<AuthStatusBean>() {
                override fun failed(result: AuthStatusBean) {
                    // retry once after the first failure
                    if (!isRetried) {
                        // The retry request is sent before the flag is set, and the toast below
                        // still shows for the first failure as well.
                        checkAuthStatus()
                        isRetried = true
                        LoganLogger.CommonLog.logError(
                            "API_ERROR",
                            "service/login/check/identityAuth error 重试"
                        )
                    }
                    ToastUtils.showLong(result.msg)
                }

                override fun success(result: AuthStatusBean) {
                    // Only success is posted; a failure leaves authStatus at its last value.
                    authStatus.postValue(result)
                }
            })
    }

    /**
     * Public view of retried, letting callers read or reset the single retry allowance.
     */
    var isRetried: Boolean
        get() = retried
        set(value) {
            retried = value
        }

    val authStatus: MutableLiveData2<AuthStatusBean> get() = authStatusLazy.value

    val verifyIdResult: MutableLiveData2<GetVrifyIdResultBean> get() = verifyIdResultLazy.value

    val statusData: MutableLiveData2<Int> get() = statusDataLazy.value

    val codeData: MutableLiveData2<Int> get() = codeDataLazy.value

    fun getVerifyId(name: String, idNo: String, metaInfo: String) {
        ApiClient.factory.url(ApiEndpoints.verifyIdUrl()).also { request ->
            request.param("cert_name", name)
            request.param("cert_no", idNo)
            request.param("meta_info", metaInfo)
        }.let { RequestExtensions.getWithToken(it) }
            .subscribe(object : ObjectObserver<GetVrifyIdResultBean>() {
                override fun failed(result: GetVrifyIdResultBean) {
                    // Both outcomes are posted to verifyIdResult, so observers must check the
                    // reply's fields to tell failure from success.
                    verifyIdResult.postValue(result)
                }

                override fun success(result: GetVrifyIdResultBean) {
                    verifyIdResult.postValue(result)
                }

            })
    }

    fun submitVerify(name: String, idNo: String, verifyCode: String, sence: String) {
        ApiClient.factory.url(ApiEndpoints.verifyUrl()).also { request ->
            request.param("cert_name", name)
            request.param("cert_no", idNo)
            // The verifyCode argument is sent as certify_id, and sence as scene.
            request.param("certify_id", verifyCode)
            request.param("scene", sence)
        }.let { RequestExtensions.getWithToken(it) }
            .subscribe(object : ObjectObserver<VerifyResultBean>() {
                override fun failed(result: VerifyResultBean) {
                    ToastUtils.showShort(result.msg)
                    verifyResult.postValue(result)
                }

                override fun success(result: VerifyResultBean) {
                    verifyResult.postValue(result)
                    // After a successful verify, the user info is refreshed with VerifyFaceFinish
                    // given as the source; observers of verifyResult are notified first.
                    AccountUtil.refreshUserInfo(UserInfoSource.VerifyFaceFinish)
                }

            })
    }

    val verifyResult: MutableLiveData2<VerifyResultBean> get() = verifyResultLazy.value


}
