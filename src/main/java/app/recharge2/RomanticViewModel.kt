/*
 * Issues social requests for a reward list, invite replies, phone binding info and SMS code
 * submission, each built on ApiClient with the token attached. Results reach the UI in three ways:
 * posts to live data created on demand through AppUtils.lazyNone, short toasts on failure, or a
 * callback that the caller supplies for invite replies. The reward list and bind phone requests
 * keep failures off their live data. The SMS code request posts both outcomes.
 */
package app.recharge2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.BindPhoneInfo
import com.lannevel.porostwo.bean.RomanticRewardList

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.getWithToken
import app.net.request.postWithToken

import livedata.MutableLiveData2

class RomanticViewModel : ViewModel() {
    private fun createInviteLiveData1() = MutableLiveData2<BaseBean>()
    private val inviteResult = AppUtils.lazyNone { createInviteLiveData1() }
    fun getInviteResult() = inviteResult.value

    private fun createBindPhoneLiveData1() = MutableLiveData2<BindPhoneInfo>()
    private val bindPhoneResult = AppUtils.lazyNone { createBindPhoneLiveData1() }
    fun getBindPhoneResult() = bindPhoneResult.value

    private fun createSpareLiveData3() = MutableLiveData<Any>()
    private val spareResult = AppUtils.lazyNone { createSpareLiveData3() }
    private fun createSpareLiveData4() = MutableLiveData<Any>()
    private val spareResultTwo = AppUtils.lazyNone { createSpareLiveData4() }


    private fun createRewardListLiveData2() = MutableLiveData<RomanticRewardList>()
    private val rewardListResult = AppUtils.lazyNone { createRewardListLiveData2() }
    fun getRewardListResult() = rewardListResult.value

    /**
     * A null targetUserId falls back to the id that AccountUtil.getUserIdOrEmpty supplies, so a
     * call with null still sends a target_user_id value.
     */
    fun fetchRewardList(targetUserId: String?) {
        ApiClient.Api.params(ApiEndpoints.Social.rewardListUrl())
            .put("target_user_id", targetUserId ?: AccountUtil.getUserIdOrEmpty())
            .postWithToken()
            .subscribe(object : ObjectObserver<RomanticRewardList>() {
                override fun failed(result: RomanticRewardList) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: RomanticRewardList) {
                    getRewardListResult()?.postValue(result)
                }
            })
    }

    /**
     * The callback is optional and runs on both outcomes, after the toast. A null msg becomes an
     * empty string before it reaches ToastUtils.showShort. In the failure path, the callback runs
     * before any user info refresh starts.
     */
    fun respondInvite(invite_id: String, reaction: String, callback: ((BaseBean) -> Unit)?) {
        ApiClient.Api.params(ApiEndpoints.Social.respondInviteUrl())
            .put("invite_id", invite_id)
            .put("reaction", reaction)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg ?: "")
                    callback?.invoke(result)
                    // Error code 8501 while accepting triggers a user info refresh
                    if (result.code == 8501 && reaction == "accept") {
                        AccountUtil.refreshUserInfo()
                    }
                }

                override fun success(result: BaseBean) {
                    ToastUtils.showShort(result.msg ?: "")
                    callback?.invoke(result)
                }
            })
    }

    /**
     * Sends no parameters besides the token. Only a success reaches the bind phone live data,
     * while a failure shows its message as a toast.
     */
    fun fetchBindPhoneInfo() {
        ApiClient.Api.params(ApiEndpoints.Social.bindPhoneInfoUrl())
            .postWithToken()
            .subscribe(object : ObjectObserver<BindPhoneInfo>() {
                override fun failed(result: BindPhoneInfo) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BindPhoneInfo) {
                    getBindPhoneResult()?.postValue(result)
                }
            })
    }

    /**
     * Passes the AccountUtil token as an explicit "token" parameter alongside the SMS code. It
     * posts every response, success or failure, to the live data read through getInviteResult.
     */
    fun submitSmsCode(smsCode: String?) {
        ApiClient.Api.params(ApiEndpoints.Social.submitSmsCodeUrl())
            .put("token", AccountUtil.getToken())
            .put("sms_code", smsCode)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    getInviteResult()?.postValue(result)
                }

                override fun success(result: BaseBean) {
                    getInviteResult()?.postValue(result)
                }
            })
    }
}
