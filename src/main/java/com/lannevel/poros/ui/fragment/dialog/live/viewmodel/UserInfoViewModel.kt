/*
 * Loads the data behind a live room user card (medals, video room profile and user center profile)
 * and publishes each result through a LiveData field. getUserInfo chains two requests: it reads a
 * package list from the user info endpoint, filters it, and sends the filtered list as a parameter
 * of the user center request. The two private ObservableOnSubscribe adapters turn callback-style
 * HttpObserver results into Observable emissions, so the requests can be composed with map and
 * flatMap.
 */
package com.lannevel.poros.ui.fragment.dialog.live.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.SupportGamePkgListBean
import com.lannevel.poros.entity.VideoRoomUserInfo
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.MedalInfoBean
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.login.register.game.GameViewModel
import com.lannevel.porostwo.utils.emitOnce as emitResult
import com.lannevel.porostwo.utils.subscribeNext as subscribeAndHandle
import com.lannevel.porostwo.utils.subscribeWithViewModel as subscribeWithModel
import livedata.MutableLiveData2
import com.lannevel.logger.Logger
import request.RequestBuilder
import api.ApiHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observable

class UserInfoViewModel : ViewModel() {

    // 用户信息
    val videoRoomUserInfoLiveData = MutableLiveData2<VideoRoomUserInfo>()

    val userInfoLiveData: MutableLiveData2<UserCenterInfoV3> by lazyNone { MutableLiveData2() }

    // 获取用户徽章
    val medalInfoLiveData: MutableLiveData2<MedalInfoBean> = MutableLiveData2()

    /**
     * Posts the bean on both failure and success, so observers of medalInfoLiveData must check its
     * code themselves; failures are also logged with code and message.
     */
    fun loadMedalInfo(targetUserId: String?) {
        RequestBuilder.create(ApiHolder.api.medalInfoUrl())
            .param("target_user_id", targetUserId)
            .getWithToken()
            .subscribe(object : HttpObserver<MedalInfoBean>(){
                override fun failed(result: MedalInfoBean) {
                    medalInfoLiveData.postValue(result)
                    Logger.log("getMedalInfoList, code=${result.code} msg=${result.msg}")
                }

                override fun success(result: MedalInfoBean) {
                    medalInfoLiveData.postValue(result)
                }
            })
    }

    // video user info
    fun loadVideoRoomUserInfo(targetUserId: String?) {
        // Here the token is added as a plain parameter, where the other requests go through
        // getWithToken or postWithToken.
        val params = RequestBuilder.create(ApiHolder.api.videoRoomUserInfoUrl())
            .param("token", UserUtils.getToken())
            .param("target_user_id", targetUserId)
        // Results are switched to the main thread because the failure branch shows a toast; a
        // failure leaves videoRoomUserInfoLiveData unchanged.
        params.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<VideoRoomUserInfo>() {
                override fun failed(result: VideoRoomUserInfo) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: VideoRoomUserInfo) {
                    videoRoomUserInfoLiveData.postValue(result)
                }
            })
    }

    fun getUserInfo(targetUserId: String?, roomId: String?) {
        // 获取 当前手机中安装的应用
        val userV2Source = postWithToken(
            RequestBuilder.create(ApiHolder.api.userInfoUrl())
        )
        // Both callbacks of the first request hand the bean to emitResult, so the map step
        // receives the package list bean whether or not the request succeeded.
        Observable.create(
            SubscribeSource<SupportGamePkgListBean>(userV2Source, null)
        ).map {
            // The value returned here becomes gameList, which is sent as installed_pk_name_list in
            // the second request.
            GameViewModel.filterInstalledPkgs(it)
        }.flatMap { gameList ->
            val userCenterInfoSource = RequestBuilder.create(ApiHolder.api.userCenterInfoUrl())
                .param("target_user_id", targetUserId)
                .param("installed_pk_name_list", gameList)
                .param("room_id", roomId)
                .getWithToken()
            // flatMap subscribes to this second Observable for each value the first step emits,
            // and its bean flows on to the final handler.
            Observable.create(
                UserInfoSubscribeSource<UserCenterInfoV3>(userCenterInfoSource, null)
            )
        }.subscribeAndHandle { userInfo ->
            if (userInfo.successful()) {
                userInfoLiveData.postValue(userInfo)
            } else {
                // On failure the server message is shown and userInfoLiveData keeps its previous
                // value.
                ToastUtils.showShort(userInfo.msg)
            }
        }
    }

}

/**
 * Adapts a raw String response Observable into an Observable of parsed beans; here model is passed
 * as null.
 */
private class SubscribeSource<T : BaseBean>(val source: Observable<String>, val model: ViewModel?) : ObservableOnSubscribe<T> {
    override fun subscribe(emitter: ObservableEmitter<T>) {
        subscribeWithModel(source, model, EmitResultObserver(emitter))
    }

    /**
     * Forwards failed and successful beans alike to emitResult, leaving the decision about success
     * to downstream code.
     */
    class EmitResultObserver<T : BaseBean>(val emitter: ObservableEmitter<T>) : HttpObserver<T>() {
        override fun failed(result: T) {
            emitResult(emitter, result)
        }

        override fun success(result: T) {
            emitResult(emitter, result)
        }

    }
}

/**
 * Has the same structure as SubscribeSource and is used for the user center request in
 * getUserInfo.
 */
private class UserInfoSubscribeSource<T : BaseBean>(val source: Observable<String>, val model: ViewModel?) : ObservableOnSubscribe<T> {

    override fun subscribe(emitter: ObservableEmitter<T>) {
        subscribeWithModel(source, model,  UserInfoEmitObserver(emitter))
    }

    /**
     * Like EmitResultObserver, passes both outcomes to emitResult.
     */
    class UserInfoEmitObserver<T : BaseBean>(val emitter: ObservableEmitter<T>) : HttpObserver<T>() {
        override fun failed(result: T) {
            emitResult(emitter, result)
        }

        override fun success(result: T) {
            emitResult(emitter, result)
        }
    }
}
