/*
 * Main-screen view model that fires token-backed network requests and hands each result to a
 * LiveData field, an app-wide view model, a static flag, MMKV storage or a caller's callback;
 * failures are mostly dropped. Battery tracking is separate: setNowPage lazily creates matrixKit
 * and starts a record, and reportNowPage finishes it, so reportNowPage does nothing until
 * setNowPage has run once. fetchPatchTags refills the shared tagList on every response and posts
 * that same list instance, so observers see later changes to it.
 */
package com.lannevel.porostwo.business.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.StringUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.DeviceInfoUtil
import com.lannevel.porostwo.bean.AppUpdateInfo
import com.lannevel.porostwo.bean.ForbidUploadInfo
import com.lannevel.porostwo.bean.FriendRedPointEntity
import com.lannevel.porostwo.bean.NewUserToBoyBean
import com.lannevel.porostwo.bean.RiskControlInfo
import com.lannevel.porostwo.bean.RomanticRedPointEntity
import com.lannevel.porostwo.bean.RtcConfigInfo
import com.lannevel.porostwo.bean.UserPatchTag
import com.lannevel.porostwo.business.main.MessageTabFragment
import com.lannevel.porostwo.business.main.MineFragment
import com.lannevel.porostwo.business.main.PlatformRoomListFragment
import com.lannevel.porostwo.business.main.VoiceCpRoomFragment
import com.lannevel.porostwo.business.matrix.MatrixKit
import com.lannevel.porostwo.business.matrix.battery.BatteryBean
import com.lannevel.porostwo.business.multicloud.base.BaseFamilyFragment
import com.lannevel.porostwo.business.union.fragment.UnionFragment
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.runInBgThread
import app.http.ApiClient
import app.media.utils.AppUtils
import app.jaldatix.AudioStuckStatUtils
import app.channel.ChannelResolver
import app.cloud.CloudManager
import app.endpoints.ApiEndpoints
import io.reactivex.rxjava3.observers.DisposableObserver
import livedata.MutableLiveData2
import app.livedata.ZeroValueLiveData
import app.cloud.log.Reporter
import app.net.request.getWithToken
import app.net.request.postWithToken
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    /**
     * Written and read only inside runInBgThread blocks; stays null until the first setNowPage
     * call.
     */
    @Volatile
    private var matrixKit: MatrixKit? = null
    /**
     * checkAppUpdate posts a zero value here whenever the update request errors.
     */
    val repository by lazy {
        ZeroValueLiveData()
    }
    val appUpdateLiveData = MutableLiveData2<AppUpdateInfo>()
    val tagLiveData = MutableLiveData2<List<String>>()

    /**
     * Reused across fetchPatchTags calls: cleared and rebuilt on each response, then posted by
     * reference to tagLiveData.
     */
    val tagList = mutableListOf<String>()
    val newUserToBoyLiveData by AppUtils.lazyNone {
        MutableLiveData2<NewUserToBoyBean>()
    }

    val riskControlLiveData by AppUtils.lazyNone {
        MutableLiveData2<RiskControlInfo>()
    }

    /**
     * Forwards the friend red-point flag to the app-wide view model, posting false when the server
     * leaves it null; failures change nothing.
     */
    private class FriendRedPointObserver : ObjectObserver<FriendRedPointEntity>() {
        override fun success(result: FriendRedPointEntity) {
            AppUtils.getAppViewModel().friendRedPointLiveData()
                .postValue(result.red_point_status ?: false)
        }

        override fun failed(result: FriendRedPointEntity) {

        }
    }

    /**
     * Unlike the friend observer, posts red_point_status exactly as received, with no null
     * default.
     */
    private class RomanticRedPointObserver : ObjectObserver<RomanticRedPointEntity>() {
        override fun success(result: RomanticRedPointEntity) {
            AppUtils.getAppViewModel().romanticRedPointLiveData()
                .postValue(result.red_point_status)
        }

        override fun failed(result: RomanticRedPointEntity) {

        }
    }


    private class BaseBeanObserver : ObjectObserver<BaseBean>() {
        override fun success(result: BaseBean) {

        }

        override fun failed(result: BaseBean) {

        }

    }

    /**
     * The result goes to appUpdateLiveData and to the optional block on the UI thread. On error,
     * block receives null and repository gets a zero. On an empty response neither the LiveData
     * nor the block is called.
     */
    fun checkAppUpdate(block: ((info: AppUpdateInfo?) -> Unit)? = null) {
        val request = ApiClient.factory.request(ApiEndpoints.appUpdate())
            .addParam("app_name", "jinquan")
            .addParam("is_arm_32", !DeviceInfoUtil.isArm64())
        val userInfo = AccountUtil.getUserInfo()
        // Only an explicit new_user == true adds active_count; missing user info skips it, and the
        // stored count defaults to 0.
        if (userInfo?.new_user == true) {
            val activeCount = MmkvUtil.decodeInt("ACTIVE_COUNT", 0)
            request.addParam("active_count", activeCount.toString())
        }
        request.postJson()
            .subscribe(
                object : DisposableObserver<String>() {
                    override fun onNext(response: String) {
                        if (StringUtils.isEmpty(response)) return
                        val appUpdateInfo = GsonUtils.fromJson(
                            response,
                            AppUpdateInfo::class.java
                        )
                        appUpdateLiveData.postValue(appUpdateInfo)
                        // postValue already delivers the LiveData on the main thread; the callback
                        // is moved there separately so callers can touch UI directly.
                        ThreadUtils.runOnUiThread {
                            block?.invoke(appUpdateInfo)
                        }
                    }

                    override fun onError(e: Throwable) {
                        repository.postZero()
                        ThreadUtils.runOnUiThread {
                            block?.invoke(null)
                        }
                    }

                    override fun onComplete() {

                    }
                }
            )
    }

    /**
     * GET request; a success replaces riskControlLiveData's value, and a failure leaves it
     * unchanged.
     */
    fun fetchRiskControl() {
        val request = ApiClient.factory.request(ApiEndpoints.riskControl())
        getWithToken(request).subscribe(object : ObjectObserver<RiskControlInfo>() {
            override fun success(result: RiskControlInfo) {
                riskControlLiveData.postValue(result)
            }

            override fun failed(result: RiskControlInfo) {

            }

        })
    }

    /**
     * Maps a tab id to the simple class name of its fragment, for example 5 gives "MineFragment".
     * Ids 9 and 10 share UnionFragment, and any unknown id returns an empty string.
     */
    fun getPageName(tabId: Int): String {
        return when (tabId) {
            6 -> {
                PlatformRoomListFragment::class.java.simpleName
            }

            5 -> {
                MineFragment::class.java.simpleName
            }

            4 -> {
                MessageTabFragment::class.java.simpleName
            }
            10, 9 -> {
                UnionFragment::class.java.simpleName
            }

            11 -> {
                VoiceCpRoomFragment::class.java.simpleName
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Closes the battery record opened by setNowPage, tagging it with the page being left; a safe
     * call on matrixKit makes this a no-op before the first setNowPage.
     */
    fun reportNowPage(nowPage: String) {
        runInBgThread {
            val batteryExt = BatteryBean.BatteryExt(finishPage = nowPage)
            matrixKit?.batteryFinish(batteryExt)
        }
    }

    fun fetchFriendRedPoint() {
        val request = ApiClient.factory.request(ApiEndpoints.friendRedPoint())
        postWithToken(request).subscribe(FriendRedPointObserver())
    }

    /**
     * Skipped entirely unless the account has the new romantic entrance, so the red-point LiveData
     * is not touched otherwise.
     */
    fun fetchRomanticRedPoint() {
        if (AccountUtil.hasNewRomanticEntrance()) {
            val request = ApiClient.factory.request(ApiEndpoints.romanticRedPoint())
            postWithToken(request).subscribe(RomanticRedPointObserver())
        }
    }

    fun fetchRtcConfig() {
        val request = ApiClient.factory.request(ApiEndpoints.rtcConfig())
        // Each config part is applied only when present; a null part leaves the earlier setting in
        // place, while hallHornIsOpen always overwrites the static float flag.
        postWithToken(request).subscribe(object : ObjectObserver<RtcConfigInfo>() {
            override fun success(result: RtcConfigInfo) {
                result.audioProcessStuck?.let { AudioStuckStatUtils.setAudioStuckConfigInfo(it) }
                result.playerConfigInfo?.let { CloudManager.setPlayerSettings(it) }
                BaseFamilyFragment.floatEnabled = result.hallHornIsOpen
                // The MMKV writes run in viewModelScope, so they are tied to this view model's
                // lifetime.
                viewModelScope.launch {
                    MmkvUtil.encode("rtc_record_config_cloud", result.recordConfigCloud)
                    MmkvUtil.encode("rtc_record_config_local", result.recordConfigLocal)
                }
            }

            override fun failed(result: RtcConfigInfo) {

            }
        })
    }

    /**
     * Only users in recruitTest groups "test_b" or "test_c" trigger the request, and its response
     * is not read.
     */
    fun fetchRecruitTestData() {
        val userInfo = AccountUtil.getUserInfo()
        if (userInfo?.recruitTest == "test_b" || userInfo?.recruitTest == "test_c")
            postWithToken(ApiClient.factory.request(ApiEndpoints.recruitTest()))
                .subscribe()
    }

    /**
     * hasRing is sent as-is under has_host_cp_ring; a success is posted to newUserToBoyLiveData.
     */
    fun fetchNewUserToBoy(hasRing: Int) {
        val request = ApiClient.factory.request(ApiEndpoints.newUserToBoy())
            .addParam("has_host_cp_ring", hasRing)
        postWithToken(request).subscribe(object : ObjectObserver<NewUserToBoyBean>() {
            override fun success(data: NewUserToBoyBean) {
                newUserToBoyLiveData.postValue(data)
            }

            override fun failed(data: NewUserToBoyBean) {

            }
        })
    }

    /**
     * The response is passed to BaseBeanObserver, whose callbacks do nothing.
     */
    fun fetchBaseData() {
        val request = ApiClient.factory.request(ApiEndpoints.baseData())
        postWithToken(request).subscribe(BaseBeanObserver())
    }

    /**
     * On a background thread, creates matrixKit on first use and then starts a battery record for
     * nowPage.
     */
    fun setNowPage(nowPage: String) {
        runInBgThread {
            if (matrixKit == null) {
                matrixKit = MatrixKit()
            }
            matrixKit?.batteryStart(nowPage)
        }
    }

    /**
     * Every outcome posts the five base tags in this order: family_id, union_id, user id, channel,
     * primary ABI; missing ids become "". Server tags are appended only on code 100 with a
     * non-empty list, so tags ["a","b"] give seven entries.
     */
    fun fetchPatchTags() {
        val request = ApiClient.factory.request(ApiEndpoints.patchTags())
            .addParam("user_id", AccountUtil.getUserIdOrEmpty())
        request.postJson().subscribe(object : DisposableObserver<String>() {
            override fun onComplete() {

            }

            // A network error falls back to the five base tags and logs the error message.
            override fun onError(e: Throwable) {
                tagList.clear()
                tagList.add(AccountUtil.getUserInfo()?.family_id ?: "")
                tagList.add(AccountUtil.getUserInfo()?.union_id ?: "")
                tagList.add(AccountUtil.getUserIdOrEmpty())
                tagList.add(ChannelResolver.getChannel(PorosApplication.context))
                tagList.add(DeviceInfoUtil.getPrimaryAbi())
                tagLiveData.postValue(tagList)
                Reporter.log("hotfix path set tag fail ${e.message}")
            }

            override fun onNext(response: String) {
                tagList.clear()
                tagList.add(AccountUtil.getUserInfo()?.family_id ?: "")
                tagList.add(AccountUtil.getUserInfo()?.union_id ?: "")
                tagList.add(AccountUtil.getUserIdOrEmpty())
                tagList.add(ChannelResolver.getChannel(PorosApplication.context))
                tagList.add(DeviceInfoUtil.getPrimaryAbi())
                // An empty body is treated like a failure: the base tags are posted and the case
                // is logged.
                if (StringUtils.isEmpty(response)) {
                    Reporter.log("hotfix path response is empty")
                    tagLiveData.postValue(tagList)
                    return
                }
                val bean = GsonUtils.fromJson(response, UserPatchTag::class.java)
                // Any code other than 100 posts the base tags and logs the server's message.
                if (bean.code != 100) {
                    tagLiveData.postValue(tagList)
                    Reporter.log("hotfix path set tag fail ${bean.message}")
                } else {
                    val tags = bean.tag
                    if (tags.isNullOrEmpty()) {
                        tagLiveData.postValue(tagList)
                        Reporter.log("hotfix path tags is null or empty")
                    } else {
                        tagList.addAll(tags)
                        tagLiveData.postValue(tagList)
                    }
                }
            }
        })
    }

    /**
     * The package list goes out under "packages", and the callback is observed on the main thread.
     */
    fun fetchForbidUpload(list: List<String>, block: (ForbidUploadInfo) -> Unit) {
        val request = ApiClient.factory.request(ApiEndpoints.forbidUpload())
            .addParam("packages", list)
        getWithToken(request).observeOnMain().subscribe(ForbidUploadObserver(block))
    }

    /**
     * Sends the result to block for both success and failure, so the caller must check the
     * ForbidUploadInfo itself to tell them apart.
     */
    class ForbidUploadObserver(private val block: (ForbidUploadInfo) -> Unit) :
        ObjectObserver<ForbidUploadInfo>() {
        override fun success(result: ForbidUploadInfo) {
            block(result)
        }

        override fun failed(result: ForbidUploadInfo) {
            block(result)
        }

    }
}
