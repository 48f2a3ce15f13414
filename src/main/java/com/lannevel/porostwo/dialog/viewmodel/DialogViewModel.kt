/*
 * Sends token-authenticated requests for dialog screens and returns the parsed responses to the
 * UI, either through holders that observers watch or, for invite reactions, through a callback the
 * caller passes in. Each method builds a request with RequestBuilder and sends it with
 * getWithToken or postWithToken. It then subscribes an HttpObserver whose success or failed branch
 * runs once the response is parsed. A holder only receives data after its matching fetch method
 * has been called.
 */
package com.lannevel.porostwo.dialog.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.BindPhoneInfo
import com.lannevel.porostwo.bean.FateBoxInfo
import com.lannevel.porostwo.bean.RomanticRewardList

import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class DialogViewModel : ViewModel() {

    private val cancelAccountViewModelLazy = lazyNone { MutableLiveData2<BaseBean>() }
    val cancelAccountViewModel: MutableLiveData2<BaseBean> get() = cancelAccountViewModelLazy.value

    /**
     * The reaction string is sent to the server unchanged. The callback may be null, in which case
     * the user only sees the toast.
     */
    fun respondInvite(inviteId: String, reaction: String, callback: ((BaseBean) -> Unit)?) {
        getWithToken(
            RequestBuilder.create(ApiHolder.invite_micro_reaction)
                .addParam("invite_id", inviteId)
                .addParam("reaction", reaction)
        ).subscribe(ReactionCallback(callback, reaction))
    }

    fun fetchRomanticAwardList(targetUserId: String?) {
        // A null targetUserId falls back to the id from UserUtils.getUserIdOrEmpty(), so calling
        // this with null requests the list for the signed-in account.
        postWithToken(
            RequestBuilder.create(ApiHolder.popularity_merit_info)
                .addParam("target_user_id", targetUserId ?: UserUtils.getUserIdOrEmpty())
        ).subscribe(object : HttpObserver<RomanticRewardList>() {
            // A failure only shows the server message, and romanticAwardList keeps its previous
            // value.
            override fun failed(result: RomanticRewardList) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: RomanticRewardList) {
                // postValue lets this run off the main thread. If several posts land before the
                // main thread handles them, observers receive only the last one.
                romanticAwardList.postValue(result)
            }

        })
    }


    private val bindPhoneInfoLazy = lazyNone { MutableLiveData2<BindPhoneInfo>() }
    val bindPhoneInfo: MutableLiveData2<BindPhoneInfo> get() = bindPhoneInfoLazy.value

    private val romanticAwardListLazy = lazyNone { MutableLiveData<RomanticRewardList>() }
    val romanticAwardList: MutableLiveData<RomanticRewardList> get() = romanticAwardListLazy.value

    private val fateBoxDescLazy = lazyNone { MutableLiveData<FateBoxInfo>() }
    private val fateBoxOpenLazy = lazyNone { MutableLiveData<BaseBean>() }


    /**
     * Both branches post to the same holder, so observers must check the BaseBean fields to tell
     * success from failure.
     */
    fun cancelAccount(smsCode: String?) {
        getWithToken(
            RequestBuilder.create(ApiHolder.account_bogo_close)
                .addParam("token", UserUtils.getToken())
                .addParam("sms_code", smsCode)
        ).subscribe(object : HttpObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                cancelAccountViewModel.postValue(result)
            }

            override fun success(result: BaseBean) {
                cancelAccountViewModel.postValue(result)
            }

        })
    }

    /**
     * A failure only shows a toast and leaves bindPhoneInfo unchanged.
     */
    fun fetchBindPhoneInfo() {
        postWithToken(
            RequestBuilder.create(ApiHolder.grant_info)
        ).subscribe(object : HttpObserver<BindPhoneInfo>() {
            override fun failed(result: BindPhoneInfo) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BindPhoneInfo) {
                bindPhoneInfo.postValue(result)
            }

        })
    }


    /**
     * The class keeps the reaction so that failed() can decide whether the user info must be
     * refreshed.
     */
    private class ReactionCallback(
        private val callback: ((BaseBean) -> Unit)?,
        private val reaction: String
    ) : HttpObserver<BaseBean>() {
        override fun failed(result: BaseBean) {
            ToastUtils.showShort(result.msg ?: "")
            // The callback runs on both paths after the toast, so callers see failures too.
            callback?.invoke(result)
            // code 8501 on an accepted invite needs extra handling
            if (result.code == 8501 && reaction == "accept") {
                UserUtils.refreshUserInfo()
            }
        }

        override fun success(result: BaseBean) {
            ToastUtils.showShort(result.msg ?: "")
            callback?.invoke(result)
        }
    }

}
