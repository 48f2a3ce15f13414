/*
 * Wraps the family and alliance management HTTP calls behind LiveData: each public method sends
 * one request built from RequestParams and an ApiHolder URL, and its HttpObserver posts the server
 * reply into a private MutableLiveData2 that the UI reads through the matching ...Event property.
 * Most holders are created by lazyNone on first access, from either an event getter or a callback.
 * Most callbacks post on both failure and success, so observers must inspect the bean rather than
 * assume success. Quitting and updating also post to the application view model, so its listeners
 * see the change too.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.poros.http.utils.uploadImage
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.porostwo.bean.AllianceFamilyBean
import com.lannevel.porostwo.bean.BroadcastInfoBean
import com.lannevel.porostwo.bean.PermApplyBean
import com.lannevel.porostwo.bean.RoleChangeBean
import com.lannevel.porostwo.bean.UploadImage
import livedata.MutableLiveData2
import request.RequestBuilder as RequestParams
import api.ApiHolder
import schedulers.SchedulerProvider as RxSchedulers
import app.net.request.execute

class AllianceManageViewModel : ViewModel() {

    /**
     * Receives the alliance-family reply from loadMyAllianceFamily on both failure and success.
     */
    private val myAllianceFamily = lazyNone {
        MutableLiveData2<AllianceFamilyBean>()
    }

    private val quitFamily = lazyNone {
        MutableLiveData2<BaseBean>()
    }

    private val quitFamilyGroup = lazyNone {
        MutableLiveData2<BaseBean>()
    }
    /**
     * Carries the reply together with the recvMsgConf that was requested. For example,
     * setFamilyMsgReceiveType(1) posts Pair(bean, 1), so the observer knows which setting the
     * reply belongs to.
     */
    private val familyMsgReceiveType = lazyNone {
        MutableLiveData2<Pair<BaseBean, Int>>()
    }
    private val familyBroadcastInfo = lazyNone {
        MutableLiveData2<BroadcastInfoBean>()
    }
    /**
     * Typed Any although loadFamilyBroadcast only ever posts a BaseBean into it, so observers must
     * cast.
     */
    private val familyBroadcast = lazyNone {
        MutableLiveData2<Any>()
    }
    private val roleChange = lazyNone {
        MutableLiveData2<RoleChangeBean>()
    }
    private val cancelRoleChange = lazyNone {
        MutableLiveData2<BaseBean>()
    }
    private val respondPermission = lazyNone {
        MutableLiveData2<BaseBean>()
    }
    private val permApply = lazyNone {
        MutableLiveData2<PermApplyBean>()
    }
    /**
     * Unlike the other holders this one is created eagerly. updateFamily and updateFamilyGroup
     * share it, so an observer cannot tell which update produced a given bean.
     */
    private val familyUpdateResult = MutableLiveData2<BaseBean>()
    private val uploadImage = lazyNone {
        MutableLiveData2<UploadImage>()
    }

    /**
     * The family id comes from the current account via UserUtils.getFamilyIdSafe, not from a
     * parameter. Both outcomes post the same bean, so callers read it to tell success from
     * failure.
     */
    fun dismissFamily() {
        getWithToken(RequestParams.with(ApiHolder.dismissFamilyUrl())
            .params("family_id", UserUtils.getFamilyIdSafe()))
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    cancelRoleChange.value.postValue(result)
                }

                override fun success(result: BaseBean) {
                    cancelRoleChange.value.postValue(result)
                }
            })
    }

    /**
     * Failures are dropped without posting or toasting, so familyBroadcastEvent only ever emits
     * successful replies.
     */
    fun loadFamilyBroadcast(familyId: String?) {
        getWithToken(RequestParams.with(ApiHolder.familyBroadcastUrl())
            .params("family_id", familyId))
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                }

                override fun success(result: BaseBean) {
                    familyBroadcast.value.postValue(result)
                }
            })
    }

    /**
     * Sent as POST, where loadFamilyBroadcast uses GET. As there, a failure posts nothing.
     */
    fun loadBroadcastInfo(familyId: String?) {
        postWithToken(RequestParams.with(ApiHolder.broadcastInfoUrl())
            .params("family_id", familyId))
            .subscribe(object : HttpObserver<BroadcastInfoBean>() {
                override fun failed(result: BroadcastInfoBean) {
                }

                override fun success(result: BroadcastInfoBean) {
                    familyBroadcastInfo.value.postValue(result)
                }
            })
    }

    /**
     * Each getter returns the same holder instance on every read. Reading a lazily backed getter
     * creates its holder if no callback has done so yet.
     */
    val cancelRoleChangeEvent: MutableLiveData2<BaseBean>
        get() = cancelRoleChange.value
    val familyBroadcastEvent: MutableLiveData2<Any>
        get() = familyBroadcast.value
    val familyMsgReceiveTypeEvent: MutableLiveData2<Pair<BaseBean, Int>>
        get() = familyMsgReceiveType.value
    val familyBroadcastInfoEvent: MutableLiveData2<BroadcastInfoBean>
        get() = familyBroadcastInfo.value
    val myAllianceFamilyEvent: MutableLiveData2<AllianceFamilyBean>
        get() = myAllianceFamily.value
    val quitFamilyGroupEvent: MutableLiveData2<BaseBean>
        get() = quitFamilyGroup.value
    val permApplyEvent: MutableLiveData2<PermApplyBean>
        get() = permApply.value

    /**
     * Takes no parameters, so the server must identify the family from the token. Both outcomes
     * are posted, so an observer sees every reply.
     */
    fun loadMyAllianceFamily() {
        getWithToken(RequestParams.with(ApiHolder.myAllianceFamilyUrl()))
            .compose(RxSchedulers.applySchedulers<String>())
            .subscribe(object : HttpObserver<AllianceFamilyBean>() {
                override fun failed(result: AllianceFamilyBean) {
                    myAllianceFamily.value.postValue(result)
                }

                override fun success(result: AllianceFamilyBean) {
                    myAllianceFamily.value.postValue(result)
                }
            })
    }

    val quitFamilyEvent: MutableLiveData2<BaseBean>
        get() = quitFamily.value

    /**
     * On success the local holder is posted first, then familyId is forwarded unchanged, possibly
     * null, to the application view model's familyQuitEvent. A failure only reaches
     * quitFamilyEvent.
     */
    fun quitFamily(familyId: String?) {
        getWithToken(RequestParams.with(ApiHolder.quitFamilyUrl())
            .params("family_id", familyId))
            .compose(RxSchedulers.applySchedulers<String>())
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    quitFamily.value.postValue(result)
                }

                override fun success(result: BaseBean) {
                    quitFamily.value.postValue(result)
                    // Posted only on success, so app-wide listeners never hear of a quit that the
                    // server rejected.
                    getApplicationViewModel().familyQuitEvent().postValue(familyId)
                }
            })
    }

    val roleChangeEvent: MutableLiveData2<RoleChangeBean>
        get() = roleChange.value
    val respondPermissionEvent: MutableLiveData2<BaseBean>
        get() = respondPermission.value
    val familyUpdateResultEvent: MutableLiveData2<BaseBean>
        get() = familyUpdateResult

    /**
     * The user id is read from UserUtils.getUserIdOrEmpty at call time. Both outcomes are posted
     * into permApply.
     */
    fun loadPermApply() {
        postWithToken(RequestParams.with(ApiHolder.permApplyUrl())
            .params("user_id", UserUtils.getUserIdOrEmpty()))
            .subscribe(object : HttpObserver<PermApplyBean>() {
                override fun failed(result: PermApplyBean) {
                    permApply.value.postValue(result)
                }

                override fun success(result: PermApplyBean) {
                    permApply.value.postValue(result)
                }
            })
    }

    val uploadImageEvent: MutableLiveData2<UploadImage>
        get() = uploadImage.value

    /**
     * Same shape as quitFamily, but keyed by group_id. On success the groupId goes to
     * familyGroupQuitEvent after quitFamilyGroupEvent has been posted.
     */
    fun quitFamilyGroup(groupId: String?) {
        getWithToken(RequestParams.with(ApiHolder.quitFamilyGroupUrl())
            .params("group_id", groupId))
            .compose(RxSchedulers.applySchedulers<String>())
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    quitFamilyGroup.value.postValue(result)
                }

                override fun success(result: BaseBean) {
                    quitFamilyGroup.value.postValue(result)
                    getApplicationViewModel().familyGroupQuitEvent().postValue(groupId)
                }
            })
    }

    /**
     * The action string is sent unchanged, and the family id is taken from the account, as in
     * dismissFamily. Both outcomes are posted to respondPermissionEvent.
     */
    fun respondPermission(action: String) {
        getWithToken(RequestParams.with(ApiHolder.respondPermissionUrl())
            .params("family_id", UserUtils.getFamilyIdSafe())
            .params("action", action))
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    respondPermission.value.postValue(result)
                }

                override fun success(result: BaseBean) {
                    respondPermission.value.postValue(result)
                }
            })
    }

    /**
     * Null arguments are handed to RequestParams.params as they are. On success,
     * familyUpdateResultEvent receives the bean, and the application view model receives the
     * cover-image string.
     */
    fun updateFamilyGroup(
        groupId: String?,
        groupName: String?,
        groupImage: String?,
        coverImage: String?
    ) {
        getWithToken(RequestParams.with(ApiHolder.updateFamilyGroupUrl())
            .params("family_group_id", groupId)
            .params("family_group_name", groupName)
            .params("family_group_image", groupImage))
            .subscribe(object : HttpObserver<BaseBean>() {
                // A failure shows result.msg via ToastUtils.showShort and posts nothing, so
                // familyUpdateResultEvent only carries successes.
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    familyUpdateResult.postValue(result)
                    val liveData = getApplicationViewModel().familyUpdatedEvent()
                    // A null coverImage is posted as an empty string, so listeners of
                    // familyUpdatedEvent never receive null from here.
                    liveData.postValue(coverImage ?: "")
                }
            })
    }

    /**
     * Uses the account's family id, as respondPermission does. Both outcomes are posted to
     * roleChangeEvent.
     */
    fun loadRoleChange() {
        getWithToken(RequestParams.with(ApiHolder.roleChangeUrl())
            .params("family_id", UserUtils.getFamilyIdSafe()))
            .subscribe(object : HttpObserver<RoleChangeBean>() {
                override fun failed(result: RoleChangeBean) {
                    roleChange.value.postValue(result)
                }

                override fun success(result: RoleChangeBean) {
                    roleChange.value.postValue(result)
                }
            })
    }

    /**
     * recvMsgConf travels both as the request parameter and inside the posted Pair. Both callbacks
     * build the same Pair, so only the bean's own fields distinguish failure from success.
     */
    fun setFamilyMsgReceiveType(recvMsgConf: Int) {
        getWithToken(RequestParams.with(ApiHolder.familyMsgReceiveTypeUrl())
            .params("recv_msg_conf", recvMsgConf))
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    familyMsgReceiveType.value.postValue(
                        Pair(
                            result, recvMsgConf
                        )
                    )
                }

                override fun success(result: BaseBean) {
                    familyMsgReceiveType.value.postValue(
                        Pair(
                            result,
                            recvMsgConf
                        )
                    )
                }
            })
    }

    /**
     * A failure is toasted and not posted, matching updateFamilyGroup. On success
     * familyUpdatedEvent receives familyId, with null becoming an empty string, rather than an
     * image.
     */
    fun updateFamily(familyId: String?, familyName: String?, coverImage: String?) {
        getWithToken(RequestParams.with(ApiHolder.updateFamilyUrl())
            .params("family_id", familyId)
            .params("family_name", familyName)
            .params("family_cover_image", coverImage))
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    familyUpdateResult.postValue(result)
                    val liveData = getApplicationViewModel().familyUpdatedEvent()
                    liveData.postValue(familyId ?: "")
                }
            })
    }

    /**
     * map.toMutableMap() passes a new mutable copy, so the caller's map is not the one handed to
     * uploadImage. This request goes through execute() rather than the token helpers, and both
     * outcomes are posted to uploadImageEvent.
     */
    fun uploadImage(path: String, map: Map<String, String>) {
        RequestParams.with(ApiHolder.uploadImageUrl()).uploadImage(path, map.toMutableMap())
            .execute()
            .subscribe(object : HttpObserver<UploadImage>() {
                override fun failed(result: UploadImage) {
                    uploadImage.value.postValue(result)
                }

                override fun success(result: UploadImage) {
                    uploadImage.value.postValue(result)
                }
            })
    }
}
