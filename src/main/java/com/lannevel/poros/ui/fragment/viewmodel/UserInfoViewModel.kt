/*
 * Backs a user profile screen: each public method sends one authenticated request built with
 * RequestBuilder, then passes the response either to a lazily created MutableLiveData2 that the
 * screen reads through a matching getter, or to a toast. getUserInfo chains two requests. It takes
 * the supported game package list, narrows it to installed packages, and feeds that into the
 * profile request. The loaders do not depend on one another, and no subscription is stored here.
 */
package com.lannevel.poros.ui.fragment.viewmodel

import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.FemaleGuestCommentBean
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.entity.SupportGamePkgListBean
import com.lannevel.poros.entity.UserCenterGameCareerBean
import com.lannevel.poros.entity.UserPhotoInfoV2
import com.lannevel.poros.entity.VoiceUserInfo
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.porostwo.bean.LeaderCheckBean
import com.lannevel.porostwo.bean.RoomDetailsInfoV2
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.login.register.game.GameViewModel
import com.lannevel.porostwo.utils.emitOnce as emitResult
import com.lannevel.porostwo.utils.subscribeNext as subscribeResult
import com.lannevel.porostwo.utils.subscribeWithViewModel as subscribeWithModel
import livedata.MutableLiveData2
import io.reactivex.rxjava3.core.Observable
import request.RequestBuilder

class UserInfoViewModel : ViewModel() {
    /**
     * Each holder is wrapped in lazy, so it is only built when a loader or getter first reads
     * value. Every getter returns that same instance, so an observer attached before a request
     * finishes still gets the posted result.
     */
    private val userInfoLiveData = lazy {
        MutableLiveData2<UserCenterInfoV3>()
    }

    private val userInfoVoiceData = lazy {
        MutableLiveData2<VoiceUserInfo>()
    }

    private val userPhotoLiveData = lazy {
        MutableLiveData2<UserPhotoInfoV2>()
    }

    private val commentListData = lazy {
        MutableLiveData2<FemaleGuestCommentBean>()
    }

    private val roomInfoDataSuccess = lazy {
        MutableLiveData2<RoomDetailsInfoV2>()
    }

    private val feedLike = lazy {
        MutableLiveData2<BaseBean>()
    }

    private val feedActionReport = lazy {
        MutableLiveData2<BaseBean>()
    }
    //个人中心用户信息
    private val porosUserInfoData = MutableLiveData2<PorosUserInfo>()
    //个人中心游戏档案
    private val gameCareerData = MutableLiveData2<UserCenterGameCareerBean>()

    private val leaderCheckInfo = lazy {
        MutableLiveData2<LeaderCheckBean>()
    }

    /**
     * is_shielding is always true, so this call can only block and never unblock. targetUserId is
     * passed on unchecked, null included. Success only shows a toast and updates no holder.
     */
    fun blockUser(targetUserId: String?) {
        RequestBuilder.create(ApiHolder.blockUserApi())
            .put("is_shielding", true)
            .put("target_user_id", targetUserId)
            .postWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    ToastUtils.showShort("拉黑成功")
                }
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * Success posts the whole response bean, so observers of getFeedActionReport see the server
     * reply, not the action that was sent. A failure only shows a toast and posts nothing.
     */
    fun reportFeedAction(feedId: String, action: Int, source: String) {
        RequestBuilder.create(ApiHolder.feedActionReportApi())
            .put("feed_id", feedId)
            .put("action", action)
            .put("source", source)
            .postWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    feedActionReport.value.postValue(result)
                }
                override fun failed(result: BaseBean) {
                    ToastUtils.showLong(result.msg)
                }
            })
    }

    /**
     * isLike is sent as the Int it arrives as. As in reportFeedAction, only success reaches the
     * holder, so after a failed like, observers keep the previous value.
     */
    fun likeFeed(feedId: String, isLike: Int, source: String) {
        RequestBuilder.create(ApiHolder.feedLikeApi())
            .put("feed_id", feedId)
            .put("is_like", isLike)
            .put("source", source)
            .postWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    feedLike.value.postValue(result)
                }
                override fun failed(result: BaseBean) {
                    ToastUtils.showLong(result.msg)
                }
            })
    }

    /**
     * Calling any of these getters creates its lazy holder, so they can be called before any
     * request has run.
     */
    fun getFeedLike(): MutableLiveData2<BaseBean> = feedLike.value
    fun getFeedActionReport(): MutableLiveData2<BaseBean> = feedActionReport.value
    fun getRoomInfoDataSuccess(): MutableLiveData2<RoomDetailsInfoV2> = roomInfoDataSuccess.value
    fun getLeaderCheckInfo(): MutableLiveData2<LeaderCheckBean> = leaderCheckInfo.value

    fun getUserInfo(targetUserId: String?, roomId: String? = null) {
        // Load the supported game packages first, then request the user info with the installed ones
        val gamePkgRequest = RequestBuilder.create(ApiHolder.supportGamePkgList()).getWithToken()
        // Turns the callback-style request into an Observable. Both success and failed emit the
        // bean, so a failed package lookup does not stop the chain, and the profile request still
        // runs with whatever filterInstalledPkgs returns for that bean.
        val gamePkgSource = Observable.create<SupportGamePkgListBean> { emitter ->
            gamePkgRequest.subscribeWithModel(null, object : HttpObserver<SupportGamePkgListBean>() {
                override fun success(result: SupportGamePkgListBean) {
                    emitter.emitResult(result)
                }
                override fun failed(result: SupportGamePkgListBean) {
                    emitter.emitResult(result)
                }
            })
        }
        gamePkgSource
            .map {
                // The names this returns become installed_pk_name_list in the profile request
                // below.
                GameViewModel.filterInstalledPkgs(it)
            }
            .flatMap { list ->
                val userInfoRequest = RequestBuilder.create(ApiHolder.userInfoV3Api())
                    .put("target_user_id", targetUserId)
                    .put("installed_pk_name_list", list)
                    .put("room_id", roomId)
                    .postWithToken()
                // Again, a failed response is emitted rather than raised as an error, so it
                // reaches the successful() check at the end of the chain.
                Observable.create<UserCenterInfoV3> { emitter ->
                    userInfoRequest.subscribeWithModel(null, object : HttpObserver<UserCenterInfoV3>() {
                        override fun success(result: UserCenterInfoV3) {
                            emitter.emitResult(result)
                        }
                        override fun failed(result: UserCenterInfoV3) {
                            emitter.emitResult(result)
                        }
                    })
                }
            }
            .subscribeResult {
                // This is the only outcome check for the whole chain. A successful profile goes to
                // userInfoLiveData. Otherwise the msg of the failed response is shown, and
                // observers keep their old value.
                if (it.successful()) {
                    userInfoLiveData.value.postValue(it)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
    }

    fun getUserInfoLiveData(): MutableLiveData2<UserCenterInfoV3> = userInfoLiveData.value

    fun loadUserPhotos(targetUserId: String?) {
        // Always asks for page 0 with a page size of 20. No page argument exists here, so this
        // method requests that first page only.
        RequestBuilder.create(ApiHolder.userPhotosApi())
            .put("target_user_id", targetUserId)
            .put("page", 0)
            .put("page_size", 20)
            .postWithToken()
            .subscribe(object : HttpObserver<UserPhotoInfoV2>() {
                override fun success(result: UserPhotoInfoV2) {
                    userPhotoLiveData.value.postValue(result)
                }
                override fun failed(result: UserPhotoInfoV2) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    fun getUserPhotoLiveData(): MutableLiveData2<UserPhotoInfoV2> = userPhotoLiveData.value

    /**
     * Unlike the other loaders, this one posts failures to the holder as well and shows no toast.
     * Observers of getLeaderCheckInfo must inspect the bean to tell success from failure.
     */
    fun loadLeaderCheck() {
        RequestBuilder.create(ApiHolder.leaderCheckApi())
            .getWithToken()
            .subscribe(object : HttpObserver<LeaderCheckBean>() {
                override fun success(result: LeaderCheckBean) {
                    getLeaderCheckInfo().postValue(result)
                }
                override fun failed(result: LeaderCheckBean) {
                    getLeaderCheckInfo().postValue(result)
                }
            })
    }
}
