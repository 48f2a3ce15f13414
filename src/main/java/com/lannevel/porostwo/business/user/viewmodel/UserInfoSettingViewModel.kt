/*
 * Drives a user profile settings screen: it sends authenticated requests and publishes each server
 * reply into a LiveData holder that the screen observes. Each public method starts one request and
 * returns at once. Replies arrive later through an ObjectObserver, whose success branch posts to a
 * holder and whose failure branch shows a toast. The wealth-level call is different, because it
 * publishes both outcomes. Three methods reuse the update-user-info endpoint but report to
 * different holders, and both upload methods share one holder, so observers tell uploads apart by
 * the boolean in the pair.
 */
package com.lannevel.porostwo.business.user.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.endpoints.ApiEndpoints
import com.lannevel.base.ext.lazyNone
import logging.logDebug
import app.http.ApiClient
import app.net.request.RequestExtensions as Request
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.entity.WealthLevelInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.GiftRankInfo
import com.lannevel.porostwo.bean.UploadImage
import com.lannevel.porostwo.bean.UserCenterInfoV3
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import livedata.MutableLiveData2
import schedulers.SchedulerProvider
import org.json.JSONArray

class UserInfoSettingViewModel : ViewModel() {

    /**
     * Each holder is built only when its public getter is first read, so a screen that never
     * observes a given result never creates that holder.
     */
    private val userProfileLazy = lazyNone { MutableLiveData2<UserCenterInfoV3>() }
    val userProfileLiveData: MutableLiveData2<UserCenterInfoV3>
        get() = userProfileLazy.value

    /**
     * Fed by both updateUserInfo and updateShowLocation, so one observer sees the refreshed
     * profile after either edit.
     */
    private val userInfoLazy = lazyNone { MutableLiveData2<UserCenterInfoV3>() }
    val userInfoLiveData: MutableLiveData2<UserCenterInfoV3>
        get() = userInfoLazy.value

    /**
     * The first element echoes the caller's flag unchanged, and the second is the uploaded image
     * URL.
     */
    private val uploadResultLazy = lazyNone { MutableLiveData2<Pair<Boolean, String>>() }
    val uploadResultLiveData: MutableLiveData2<Pair<Boolean, String>>
        get() = uploadResultLazy.value

    /**
     * Receives only updateAvatar replies and is kept apart from userInfoLiveData, although the
     * same endpoint answers both.
     */
    private val avatarLazy = lazyNone { MutableLiveData2<UserCenterInfoV3>() }
    val avatarLiveData: MutableLiveData2<UserCenterInfoV3>
        get() = avatarLazy.value


    private val giftRankLazy = lazyNone { MutableLiveData2<GiftRankInfo>() }
    val giftRankLiveData: MutableLiveData2<GiftRankInfo>
        get() = giftRankLazy.value

    private val wealthLevelLazy = lazyNone { MutableLiveData2<WealthLevelInfo>() }
    val wealthLevelLiveData: MutableLiveData2<WealthLevelInfo>
        get() = wealthLevelLazy.value

    /**
     * Every field is optional, so a caller sends only what changed. Gender arrives as text and is
     * converted with toInt while the request is being built, so a non-numeric value throws
     * NumberFormatException before getWithToken is called.
     */
    fun updateUserInfo(
        nickName: String? = null,
        avatarUrl: String? = null,
        gender: String? = null,
        birthday: String? = null,
        coupleDesc: String? = null,
        gameInfo: JsonObject? = null,
        game: JSONArray? = null,
        age: String? = null
    ) {
        Request.getWithToken(
            ApiClient.Api.newRequest(ApiEndpoints.getUpdateUserInfoUrl())
                .addParam("nick_name", nickName)
                .addParam("avatar_url", avatarUrl)
                .addParam("gender", gender?.toInt())
                .addParam("birthday", birthday)
                .addParam("couple_desc", coupleDesc)
                .addParam("game_info",gameInfo)
                .addParam("game",game)
                .addParam("age", age)

        ).compose(SchedulerProvider.ioToMain())
            .subscribe(object : ObjectObserver<UserCenterInfoV3>() {
                override fun failed(result: UserCenterInfoV3) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: UserCenterInfoV3) {
                    userInfoLiveData.postValue(result)
                }
            })
    }

    /**
     * Unlike the update calls, no scheduler is composed here, so the callbacks run on whichever
     * thread the request observable emits on.
     */
    fun fetchUserCenterInfo(targetUserId: String) {
        Request.getWithToken(
            ApiClient.Api.newRequest(ApiEndpoints.getUserCenterUrl())
                .addParam("target_user_id", targetUserId)
        ).subscribe(object : ObjectObserver<UserCenterInfoV3>() {
            override fun failed(result: UserCenterInfoV3) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: UserCenterInfoV3) {
                userProfileLiveData.postValue(result)
            }
        })
    }

    /**
     * Turns the callback request into a suspending call bounded at 30000 ms (30 s). It then always
     * publishes a WealthLevelInfo: the server's bean on success or on failure, or a locally built
     * bean with code -1 on timeout. Observers must therefore inspect code rather than assume
     * success.
     */
    fun getWealthLevelInfo() {
        viewModelScope.launch {
            val observable = Request.getWithToken(
                ApiClient.Api.newRequest(ApiEndpoints.getWealthLevelUrl())
                    .addParam("target_user_id", AccountUtil.getUserIdOrEmpty())
            )
            // Declared var because the timeout branch replaces the null with a synthetic result,
            // which lets the final setValue treat both paths alike.
            var requestResult: RequestResult<WealthLevelInfo>? =
                withTimeoutOrNull(30000L) {
                    // Each observer branch resumes exactly once. If the timeout fires first, the
                    // coroutine is already cancelled, and kotlinx ignores a later resume from the
                    // callback.
                    suspendCancellableCoroutine<RequestResult<WealthLevelInfo>> { continuation ->
                        observable.subscribe(object : ObjectObserver<WealthLevelInfo>() {
                            override fun failed(result: WealthLevelInfo) {
                                logDebug("Observable.request") {
                                    "request fail code=${result.code},msg=${result.msg}"
                                }
                                continuation.resume(RequestResult(false, result))
                            }

                            override fun success(result: WealthLevelInfo) {
                                continuation.resume(RequestResult(true, result))
                            }
                        })
                        continuation.invokeOnCancellation { }
                    }
                }

            if (requestResult != null) {
                if (!requestResult.isSuccess) {
                    ToastUtils.showShort(requestResult.data.msg)
                }
            } else {
                ToastUtils.showShort("请求超时")
                // Timed out: fall back to an empty bean marked as failed
                val bean = GsonUtils.fromJson("{}", WealthLevelInfo::class.java).apply {
                    code = -1
                    msg = "请求超时"
                }
                requestResult = RequestResult(false, bean)
            }
            // setValue runs back in the launching coroutine's context, because resume returns
            // execution there rather than staying on the observer's thread.
            wealthLevelLiveData.setValue(requestResult.data)

        }
    }

    /**
     * Failures use a long toast here, unlike the short toast in the other methods.
     */
    fun fetchGiftRank(targetUserId: String) {
        Request.getWithToken(
            ApiClient.Api.newRequest(ApiEndpoints.getGiftRankUrl())
                .addParam("target_user_id", targetUserId)
        ).subscribe(object : ObjectObserver<GiftRankInfo>() {
            override fun failed(result: GiftRankInfo) {
                ToastUtils.showLong(result.msg)
            }

            override fun success(result: GiftRankInfo) {
                giftRankLiveData.postValue(result)
            }
        })
    }

    /**
     * Sends only avatar_url to the same endpoint as updateUserInfo, but reports to avatarLiveData
     * instead of userInfoLiveData.
     */
    fun updateAvatar(path: String) {
        Request.getWithToken(
            ApiClient.Api.newRequest(ApiEndpoints.getUpdateUserInfoUrl())
                .addParam("avatar_url", path)
        ).compose(SchedulerProvider.ioToMain())
            .subscribe(object : ObjectObserver<UserCenterInfoV3>() {
                override fun failed(result: UserCenterInfoV3) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: UserCenterInfoV3) {
                    avatarLiveData.postValue(result)
                }
            })
    }

    /**
     * The flag travels untouched into the posted pair. For example, uploadImage(path, map, true)
     * yields (true, url), so one observer can route results coming from several upload sites.
     */
    fun uploadImage(path: String, map: Map<String, String>, flag: Boolean = false) {
        ApiClient.RequestBuilder.postMultipart(
            Request.addImageWithParams(
                ApiClient.Api.newRequest(ApiEndpoints.getUploadImageUrl()), path, map
            )
        ).subscribe(object : ObjectObserver<UploadImage>() {
            override fun failed(result: UploadImage) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: UploadImage) {
                // The non-null assertion throws a NullPointerException if a success reply lacks
                // image_url.
                uploadResultLiveData.postValue(Pair(flag, result.image_url!!))
            }
        })
    }


    /**
     * On success it also shows a confirmation toast, besides refreshing userInfoLiveData.
     */
    fun updateShowLocation(isShowLocation: Boolean) {
        Request.getWithToken(
            ApiClient.Api.newRequest(ApiEndpoints.getUpdateUserInfoUrl())
                .addParam("is_show_location", isShowLocation)
        ).compose(SchedulerProvider.ioToMain())
            .subscribe(object : ObjectObserver<UserCenterInfoV3>() {
                override fun failed(result: UserCenterInfoV3) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: UserCenterInfoV3) {
                    userInfoLiveData.postValue(result)
                    ToastUtils.showShort("设置成功")
                }
            })
    }

    /**
     * Follows the same result flow as uploadImage but targets the avatar upload endpoint with an
     * empty parameter map, and the flag has no default.
     */
    fun uploadImageWithoutParams(path: String, flag: Boolean) {
        ApiClient.RequestBuilder.postMultipart(
            Request.addImageWithParams(
                ApiClient.Api.newRequest(ApiEndpoints.getUploadAvatarUrl()), path, mapOf()
            )
        ).subscribe(object : ObjectObserver<UploadImage>() {
            override fun failed(result: UploadImage) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: UploadImage) {
                uploadResultLiveData.postValue(Pair(flag, result.image_url!!))
            }
        })
    }

}
