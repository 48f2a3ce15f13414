/*
 * Holds the family screens' network calls and the LiveData streams each call reports into. Every
 * public fetch, apply or update method builds a request with ApiClient.factory from an
 * ApiEndpoints URL, adds its parameters and sends it. It subscribes an ObjectObserver whose
 * success and failed callbacks post the decoded bean into one stream, and the UI reads that stream
 * through the matching getter. Many streams receive failures as well as successes, so observers
 * must inspect the bean. A few success paths also post an id to the app-wide view model so
 * listeners outside this class see the change.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.base.ext.lazyNone
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.addImageWithParams
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.AllianceFamilyBean
import com.lannevel.porostwo.bean.BroadcastInfoBean
import com.lannevel.porostwo.bean.PermApplyBean
import com.lannevel.porostwo.bean.RoleChangeBean
import com.lannevel.porostwo.bean.UploadImage
import livedata.MutableLiveData2
import schedulers.SchedulerProvider

class FamilyViewModel2 : ViewModel() {
    /**
     * Every stream except baseResultLiveData is built by lazyNone on first access. Whichever comes
     * first, a getter call or a response callback, creates it through the matching create function
     * below.
     */
    private val allianceFamilyLiveData = lazyNone { createAllianceLiveData() }
    private val familyActionLiveData = lazyNone { createFamilyActionLiveData() }
    private val groupActionLiveData = lazyNone { createGroupActionLiveData() }
    private val kickLiveData = lazyNone { createKickLiveData() }
    private val broadcastLiveData = lazyNone { createBroadcastLiveData() }
    private val refreshLiveData = lazyNone { createRefreshLiveData() }
    private val roleChangeLiveData = lazyNone { createRoleChangeLiveData() }
    private val familyInfoLiveData = lazyNone { createFamilyInfoLiveData() }
    private val actionLiveData = lazyNone { createActionLiveData() }
    private val permApplyLiveData = lazyNone { createPermApplyLiveData() }
    /**
     * Created eagerly, unlike the others, and shared by updateFamilyInfo and updateFamilyGroup. It
     * only ever receives successful results, because both failure paths show a toast instead of
     * posting.
     */
    private val baseResultLiveData = MutableLiveData2<BaseBean>()
    private val uploadLiveData = lazyNone { createUploadLiveData() }

    /**
     * Each value pairs the response with the msgConf that was requested, so an observer can tell
     * which setting the result belongs to.
     */
    private fun createKickLiveData(): MutableLiveData2<Pair<BaseBean, Int>> {
        return MutableLiveData2<Pair<BaseBean, Int>>()
    }

    private fun createBroadcastLiveData(): MutableLiveData2<BroadcastInfoBean> {
        return MutableLiveData2<BroadcastInfoBean>()
    }

    /**
     * Typed Any; requestRefresh is the only poster here, and it posts the BaseBean response.
     */
    private fun createRefreshLiveData(): MutableLiveData2<Any> {
        return MutableLiveData2<Any>()
    }

    private fun createRoleChangeLiveData(): MutableLiveData2<RoleChangeBean> {
        return MutableLiveData2<RoleChangeBean>()
    }

    private fun createFamilyInfoLiveData(): MutableLiveData2<BaseBean> {
        return MutableLiveData2<BaseBean>()
    }

    private fun createActionLiveData(): MutableLiveData2<BaseBean> {
        return MutableLiveData2<BaseBean>()
    }

    private fun createFamilyActionLiveData(): MutableLiveData2<BaseBean> {
        return MutableLiveData2<BaseBean>()
    }

    private fun createGroupActionLiveData(): MutableLiveData2<BaseBean> {
        return MutableLiveData2<BaseBean>()
    }

    private fun createAllianceLiveData(): MutableLiveData2<AllianceFamilyBean> {
        return MutableLiveData2<AllianceFamilyBean>()
    }

    private fun createPermApplyLiveData(): MutableLiveData2<PermApplyBean> {
        return MutableLiveData2<PermApplyBean>()
    }

    private fun createUploadLiveData(): MutableLiveData2<UploadImage> {
        return MutableLiveData2<UploadImage>()
    }

    fun fetchFamilyInfo() {
        // The family id comes from AccountUtil rather than a parameter. Success and failure post
        // to the same stream, so observers must check the bean to tell them apart.
        ApiClient.factory.newRequest(ApiEndpoints.getFamilyInfoUrl())
            .addParam("family_id", AccountUtil.getFamilyIdSafe())
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    getFamilyInfoLiveData().postValue(result)
                }

                override fun failed(result: BaseBean) {
                    getFamilyInfoLiveData().postValue(result)
                }

            })
    }

    fun fetchBroadcastInfo(familyId: String?) {
        ApiClient.factory.newRequest(ApiEndpoints.getBroadcastInfoUrl())
            .addParam("family_id", familyId)
            .postWithToken()
            .subscribe(object : ObjectObserver<BroadcastInfoBean>() {
                override fun success(result: BroadcastInfoBean) {
                    getBroadcastLiveData().postValue(result)
                }

                // Failures are dropped, so the broadcast stream only carries successful responses
                // and observers get no signal when the call fails.
                override fun failed(result: BroadcastInfoBean) {

                }

            })
    }

    fun requestRefresh(familyId: String?) {
        ApiClient.factory.newRequest(ApiEndpoints.getRefreshUrl())
            .addParam("family_id", familyId)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    getRefreshLiveData().postValue(result)
                }

                // Failure is ignored; the refresh stream emits only on success.
                override fun failed(result: BaseBean) {

                }

            })
    }

    fun getFamilyInfoLiveData(): MutableLiveData2<BaseBean> {
        // Reading value runs the lazy initializer on the first call, so this getter both creates
        // and returns the stream; the other getters below work the same way.
        return familyInfoLiveData.value as MutableLiveData2<BaseBean>
    }

    fun getRefreshLiveData(): MutableLiveData2<Any> {
        return refreshLiveData.value as MutableLiveData2<Any>
    }

    fun getBaseResultLiveData(): MutableLiveData2<BaseBean> {
        return baseResultLiveData
    }

    /**
     * 拉取联盟家族信息
     */
    fun fetchAllianceFamily() {
        // Takes no parameters. Both outcomes go to the alliance stream, so an observer sees a bean
        // even when the request fails.
        ApiClient.factory.newRequest(ApiEndpoints.getAllianceFamilyUrl())
            .getWithToken()
            .observeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<AllianceFamilyBean>() {
                override fun success(result: AllianceFamilyBean) {
                    getAllianceLiveData().postValue(result)
                }

                override fun failed(result: AllianceFamilyBean) {
                    getAllianceLiveData().postValue(result)
                }
            })
    }

    fun getBroadcastLiveData(): MutableLiveData2<BroadcastInfoBean> {
        return broadcastLiveData.value as MutableLiveData2<BroadcastInfoBean>
    }

    fun getKickLiveData(): MutableLiveData2<Pair<BaseBean, Int>> {
        return kickLiveData.value as MutableLiveData2<Pair<BaseBean, Int>>
    }

    fun getAllianceLiveData(): MutableLiveData2<AllianceFamilyBean> {
        return allianceFamilyLiveData.value as MutableLiveData2<AllianceFamilyBean>
    }

    fun getPermApplyLiveData(): MutableLiveData2<PermApplyBean> {
        return permApplyLiveData.value as MutableLiveData2<PermApplyBean>
    }

    fun getFamilyActionLiveData(): MutableLiveData2<BaseBean> {
        return familyActionLiveData.value as MutableLiveData2<BaseBean>
    }

    fun getGroupActionLiveData(): MutableLiveData2<BaseBean> {
        return groupActionLiveData.value as MutableLiveData2<BaseBean>
    }

    /**
     * 发送申请加入家族请求
     */
    fun applyFamilyAction(familyId: String?) {
        ApiClient.factory.newRequest(ApiEndpoints.getApplyFamilyActionUrl())
            .addParam("family_id", familyId)
            .getWithToken()
            .observeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    getFamilyActionLiveData().postValue(result)
                    // Only a successful apply also posts the family id to the app view model's
                    // family-action signal; a failure reaches only this class's family-action
                    // stream.
                    getAppViewModel().getFamilyActionSignal().postValue(familyId)
                }

                override fun failed(result: BaseBean) {
                    getFamilyActionLiveData().postValue(result)
                }
            })
    }

    fun getActionLiveData(): MutableLiveData2<BaseBean> {
        return actionLiveData.value as MutableLiveData2<BaseBean>
    }

    fun getRoleChangeLiveData(): MutableLiveData2<RoleChangeBean> {
        return roleChangeLiveData.value as MutableLiveData2<RoleChangeBean>
    }

    fun getUploadLiveData(): MutableLiveData2<UploadImage> {
        return uploadLiveData.value as MutableLiveData2<UploadImage>
    }

    fun fetchPermApply() {
        ApiClient.factory.newRequest(ApiEndpoints.getPermApplyUrl())
            .addParam("user_id", AccountUtil.getUserIdOrEmpty())
            .postWithToken()
            .subscribe(object : ObjectObserver<PermApplyBean>() {
                override fun success(result: PermApplyBean) {
                    getPermApplyLiveData().postValue(result)
                }

                override fun failed(result: PermApplyBean) {
                    getPermApplyLiveData().postValue(result)
                }
            })
    }

    /**
     * 申请加入个人群组
     *
     * @param groupId 群唯一id
     */
    fun applyGroupAction(groupId: String?) {
        ApiClient.factory.newRequest(ApiEndpoints.getApplyGroupActionUrl())
            .addParam("group_id", groupId)
            .getWithToken()
            .observeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    getGroupActionLiveData().postValue(result)
                    // On success the group id is also posted to the app view model's
                    // groupQuitEvent; failures reach only the local group-action stream.
                    getAppViewModel().groupQuitEvent.postValue(groupId)
                }

                override fun failed(result: BaseBean) {
                    getGroupActionLiveData().postValue(result)
                }
            })
    }

    fun sendFamilyAction(action: String) {
        // Sends the caller's action string for the family stored in the account. The response is
        // posted to the action stream whether it succeeds or fails.
        ApiClient.factory.newRequest(ApiEndpoints.getFamilyActionUrl())
            .addParam("family_id", AccountUtil.getFamilyIdSafe())
            .addParam("action", action)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    getActionLiveData().postValue(result)
                }

                override fun failed(result: BaseBean) {
                    getActionLiveData().postValue(result)
                }

            })
    }

    fun fetchRoleChange() {
        ApiClient.factory.newRequest(ApiEndpoints.getRoleChangeUrl())
            .addParam("family_id", AccountUtil.getFamilyIdSafe())
            .getWithToken()
            .subscribe(object : ObjectObserver<RoleChangeBean>() {
                override fun success(result: RoleChangeBean) {
                    getRoleChangeLiveData().postValue(result)
                }

                override fun failed(result: RoleChangeBean) {
                    getRoleChangeLiveData().postValue(result)
                }
            })
    }

    fun updateMsgConfig(msgConf: Int) {
        ApiClient.factory.newRequest(ApiEndpoints.getMsgConfigUrl())
            .addParam("recv_msg_conf", msgConf)
            .getWithToken()
            .subscribe(object: ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    // Example: updateMsgConfig(2) posts Pair(result, 2) on success or failure
                    // alike, so the observer reads both the bean and the value it asked for.
                    getKickLiveData().postValue(Pair(result, msgConf))
                }

                override fun failed(result: BaseBean) {
                    getKickLiveData().postValue(Pair(result, msgConf))
                }

            })
    }

    fun updateFamilyInfo(familyId: String?, familyName: String?, familyCoverImage: String?){
        ApiClient.factory.newRequest(ApiEndpoints.getUpdateFamilyInfoUrl())
            .addParam("family_id", familyId)
            .addParam("family_name", familyName)
            .addParam("family_cover_image", familyCoverImage)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>(){
                override fun success(result: BaseBean) {
                    getBaseResultLiveData().postValue(result)
                    // A null familyId is posted as an empty string, so the signal always carries a
                    // non-null String. On failure only a toast of the server message appears, and
                    // nothing is posted.
                    getAppViewModel().familyIdSignal.postValue(familyId ?: "")
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

            })
    }

    fun updateFamilyGroup(
        groupId: String?, groupName: String?,
        groupImage: String?, familyId: String?
    ) {
        // familyId is not sent with this request; it is used only for the app-wide signal after
        // success. Otherwise this mirrors updateFamilyInfo: success goes to the shared result
        // stream, and failure shows a toast.
        ApiClient.factory.newRequest(ApiEndpoints.getUpdateFamilyGroupUrl())
            .addParam("family_group_id", groupId)
            .addParam("family_group_name", groupName)
            .addParam("family_group_image", groupImage)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    getBaseResultLiveData().postValue(result)
                    getAppViewModel().familyIdSignal.postValue(familyId ?: "")
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    fun uploadImage(path: String, map: Map<String, String>) {
        val request = ApiClient.factory.newRequest(ApiEndpoints.getUploadImageUrl())
        // The image path and the extra map are attached through addImageWithParams, then sent with
        // postMultipart rather than a WithToken sender. Both outcomes post to the upload stream.
        request.addImageWithParams(path, map).postMultipart()
            .subscribe(object : ObjectObserver<UploadImage>() {
                override fun success(result: UploadImage) {
                    getUploadLiveData().postValue(result)
                }

                override fun failed(result: UploadImage) {
                    getUploadLiveData().postValue(result)
                }

            })
    }


}
