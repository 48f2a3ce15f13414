/*
 * Sends the user-profile requests (birthday, nickname, avatar and interest options, invitation
 * code, profile fields, image upload) with the account token on the io scheduler. Each method
 * builds its request from ApiClient.factory and an ApiEndpoints URL, then posts the response into
 * a LiveData that the UI observes. Ongoing results such as commonResultLiveData use plain
 * MutableLiveData. One-shot outcomes use EventLiveData, and three of those are created only on
 * first access through their getters. Depending on the method, a failure is posted to the same
 * LiveData, shown as a toast, or dropped.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.SettingEditGameBean
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.UploadImage
import com.lannevel.porostwo.bean.UserAvatarConfigList
import com.lannevel.porostwo.bean.UserInterestConfigList
import com.lannevel.porostwo.bean.UserNicknameConfigList
import com.lannevel.porostwo.utils.AppConfigManager
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2 as EventLiveData
import app.net.request.RequestExtensions
import schedulers.SchedulerProvider
import app.media.utils.AppUtils

class UserProfileViewModel : ViewModel() {
    private val editGameLiveData = MutableLiveData<SettingEditGameBean>()
    private val commonResultLiveData = MutableLiveData<BaseBean>()

    /**
     * resultEvent carries invitation outcomes from InviteCallback. messageEvent carries
     * birthday-update outcomes.
     */
    private val resultEvent = EventLiveData<BaseBean>()
    private val messageEvent = EventLiveData<BaseBean>()
    private val interestEvent = EventLiveData<List<UserInterestConfigList.UserInterestConfig>>()
    /**
     * These three are built by AppUtils.lazyNone only when their getter is first called.
     */
    private val imageUrlEventLazy = AppUtils.lazyNone { createImageUrlEvent() }
    private val nicknameConfigEventLazy = AppUtils.lazyNone { createNicknameConfigEvent() }
    private val avatarConfigEventLazy = AppUtils.lazyNone { createAvatarConfigEvent() }

    fun updateBirthday(birthday: String) {
        // Success and failure both post to messageEvent, so observers must tell them apart from
        // the BaseBean contents.
        RequestExtensions.postWithToken(ApiClient.factory.request(ApiEndpoints.birthdayUrl())
            .addParam("birthday", birthday))
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    // postValue is used because the subscription runs on the io scheduler, not the
                    // main thread.
                    messageEvent.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    messageEvent.postValue(result)
                }
            })
    }

    fun fetchAvatarConfig() {
        RequestExtensions.postWithToken(ApiClient.factory.request(ApiEndpoints.avatarConfigUrl()))
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<UserAvatarConfigList>() {
                override fun success(result: UserAvatarConfigList) {
                    getAvatarConfigEvent().postValue(result)
                }

                // A failed avatar config request posts nothing, so observers simply receive no
                // update.
                override fun failed(result: UserAvatarConfigList) {
                }
            })
    }

    fun getResultEvent() = resultEvent

    fun getMessageEvent() = messageEvent

    fun fetchNicknameConfig() {
        RequestExtensions.postWithToken(ApiClient.factory.request(ApiEndpoints.nicknameConfigUrl()))
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<UserNicknameConfigList>() {
                override fun success(result: UserNicknameConfigList) {
                    getNicknameConfigEvent().postValue(result)
                }

                override fun failed(result: UserNicknameConfigList) {
                }
            })
    }

    fun getInterestEvent() = interestEvent

    fun getImageUrlEvent() = imageUrlEventLazy.value

    fun getCommonResult() = commonResultLiveData

    fun getAvatarConfigEvent() = avatarConfigEventLazy.value

    fun fetchInterestConfig() {
        RequestExtensions.postWithToken(ApiClient.factory.request(ApiEndpoints.interestConfigUrl()))
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ListObjectObserver<UserInterestConfigList.UserInterestConfig>() {
                // Only the list is forwarded. The message string is not used.
                override fun onListSuccess(list: List<UserInterestConfigList.UserInterestConfig>, msg: String) {
                    interestEvent.postValue(list)
                }

                override fun onListFailed(list: List<UserInterestConfigList.UserInterestConfig>?, code: Int, msg: String) {
                }
            })
    }

    fun sendInvitation(inviteCode: String) {
        // Sends the code as a GET parameter. The callback keeps the code so it can report it on
        // success.
        RequestExtensions.getWithToken(ApiClient.factory.request(ApiEndpoints.invitationUrl())
            .addParam("invitation_code", inviteCode))
            .subscribeOn(SchedulerProvider.io())
            .subscribe(InviteCallback(inviteCode, this))
    }

    fun getNicknameConfigEvent() = nicknameConfigEventLazy.value

    fun updateUserInfo(map: Map<String, Any>) {
        // An empty map sends no request and posts nothing.
        if (map.isEmpty()) {
            return
        }
        // Only the map's first entry in iteration order is sent. mapOf("a" to 1, "b" to 2) sends
        // just a=1. submitUserFields sends every entry.
        val request = ApiClient.factory.request(ApiEndpoints.userInfoUrl())
            .addParam(map.keys.toList()[0], map.values.toList()[0])
        RequestExtensions.getWithToken(request)
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    commonResultLiveData.postValue(result)
                    // After a successful update, the cached account info is refreshed so other
                    // screens see the change.
                    AccountUtil.refreshUserInfo()
                }

                override fun failed(result: BaseBean) {
                    commonResultLiveData.postValue(result)
                }
            })
    }

    fun uploadImage(path: String) {
        val builder = RequestExtensions
            .addImageWithParams(ApiClient.factory.request(ApiEndpoints.imageUploadUrl()), path, emptyMap())
        // A successful upload posts the returned image_url to the image URL event. A failure shows
        // its msg as a toast instead of posting anything.
        builder.uploadFile().subscribe(object : ObjectObserver<UploadImage>() {
            override fun success(result: UploadImage) {
                getImageUrlEvent().postValue(result.image_url)
            }

            override fun failed(result: UploadImage) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

    fun submitUserFields(map: Map<String, Any>) {
        if (map.isEmpty()) {
            return
        }
        val builder = ApiClient.factory.request(ApiEndpoints.userInfoUrl())
        // Every entry becomes a parameter. Because keys come from the map itself and values are
        // non-null Any, map[key] is never null here.
        for (key in map.keys) {
            builder.addParam(key, map[key])
        }

        RequestExtensions.getWithToken(builder)
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    commonResultLiveData.postValue(result)
                    AccountUtil.refreshUserInfo()
                }

                override fun failed(result: BaseBean) {
                    commonResultLiveData.postValue(result)
                }
            })
    }

    /**
     * These factories give the lazily created fields their typed EventLiveData instances.
     */
    companion object {
        private fun createImageUrlEvent(): EventLiveData<String> {
            return EventLiveData()
        }

        private fun createAvatarConfigEvent(): EventLiveData<UserAvatarConfigList> {
            return EventLiveData()
        }

        private fun createNicknameConfigEvent(): EventLiveData<UserNicknameConfigList> {
            return EventLiveData()
        }
    }

    /**
     * A nested callback holding an explicit reference to its ViewModel. It posts both outcomes to
     * resultEvent, and on success it first passes the invitation code and a fixed label to
     * AppConfigManager.trackInviteResult.
     */
    private class InviteCallback(
        private val invitationCode: String,
        private val owner: UserProfileViewModel,
    ) : ObjectObserver<BaseBean>() {
        override fun success(result: BaseBean) {
            AppConfigManager.trackInviteResult(invitationCode, "fist")
            owner.resultEvent.postValue(result)
        }

        override fun failed(result: BaseBean) {
            owner.resultEvent.postValue(result)
        }
    }
}
