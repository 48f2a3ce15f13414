/*
 * Carries requests between the platform activity's screens and the server. Some methods send HTTP
 * calls and post the outcome to a MutableLiveData2 holder. Others only post a LantaRenParams
 * bundle, and an observer acts on it. Each holder is a private lazyNone field read through .value,
 * and its public getter returns that same holder, so posters and observers share one instance.
 * joinFamilyTeam and fetchShareActivity both post into shareActivityData, where an empty string
 * marks failure from either. The two session-list loaders likewise share shareUserListData.
 */
package com.lannevel.poros.protwo.business.platformactivity.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.FamilyInviteTeamInfo
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.SessionInviteBean
import com.lannevel.porostwo.bean.VoiceChannelWatchListBean
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeSuccessAttach
import com.lannevel.porostwo.business.family.tencent.attach.InviteFamilyAttach
import com.lannevel.porostwo.business.main.session.SessionManager
import com.lannevel.porostwo.business.send_gift.SendGiftScene

import livedata.MutableLiveData2

import request.RequestBuilder

import logging.ZmLog

import api.ApiHolder

/**
 * Every method returns Unit, so callers learn results only by observing the holders or through a
 * callback carried inside a posted LantaRenParams.
 */
class PlatformActivityViewModel : ViewModel() {

    fun enterLantaRen(roomId: String, roomName: String, isAnchor: Boolean, isMute: Boolean,
                       isCPHome: Boolean, roomType: Int, currentVoiceChannelInfo:FamilyLantaRenInfo? = null, callback: ((Int,String)->Unit)? = null) {
        // This does not enter the room itself. It posts the parameters, and the observer of
        // getEnterLantaRenData does the entering and later calls the callback.
        enterLantaRenData.value.postValue(LantaRenParams().apply {
            this.roomId = roomId
            this.roomName = roomName
            this.isAnchor = isAnchor
            this.isMute = isMute
            this.isCPHome = isCPHome
            this.roomType = roomType
            this.callback = callback
            // currentVoiceChannelInfo and callback default to null, and both are posted as they
            // stand without any check.
            this.currentRoomInfo = currentVoiceChannelInfo
        })
    }

    fun exitLantaRen(roomId: String, callback: ((Int, String) -> Unit)? = null) {
        // Only roomId and callback are set. Every other LantaRenParams field keeps its default.
        exitLantaRenData.value.postValue(LantaRenParams().apply {
            this.roomId = roomId
            this.callback = callback
        })
    }

    /**
     * 请求加入家族小队，结果通过 shareActivityData 通知
     */
    fun joinFamilyTeam(familyId: String, targetUserId: String, roomId: String?, isKinInvite: Boolean = false, kinType: String = "", isWebVoiceChannel: Boolean = false) {
        // start is taken before the request so that both branches can log elapsed milliseconds;
        // for example, start 1000 and a reply handled at 1350 logs time=350.
        val start = System.currentTimeMillis()
        // roomId may be null and is passed to put as it stands; kinType is not sent to the server
        // and is only copied onto the returned result object.
        getWithToken(
            RequestBuilder.create(ApiHolder.api.joinFamilyTeamApi())
                .put("family_id", familyId)
                .put("target_user_id", targetUserId)
                .put("team_room_id", roomId)
                .put("is_kin", isKinInvite)
                .put("is_web_voice_channel", isWebVoiceChannel)
        ).subscribe(object : HttpObserver<FamilyInviteTeamInfo>() {
            // On failure the server message is toasted and an empty string is posted, so an
            // observer of getShareActivityData reads "" as failure.
            override fun failed(result: FamilyInviteTeamInfo) {
                ToastUtils.showShort(result.msg)
                result.userId = targetUserId
                result.isKinInvite = isKinInvite
                result.kinType = kinType
                shareActivityData.value.postValue("")
                ZmLog.log("familyInviteJoinTeam: failed time=${System.currentTimeMillis() - start}")
            }

            override fun success(result: FamilyInviteTeamInfo) {
                result.userId = targetUserId
                result.isKinInvite = isKinInvite
                result.kinType = kinType
                // Success posts targetUserId, which is the only thing that tells it apart from
                // failure; if targetUserId is empty, the posted value equals the failure value.
                shareActivityData.value.postValue(targetUserId)
                ZmLog.log("familyInviteJoinTeam: success time=${System.currentTimeMillis() - start}")
            }

        })
    }

    /**
     * Only failures are published, to enterRoomResult, and the success branch posts nothing, so
     * observers of getEnterRoomResult receive only error beans. room_id comes from family_team_id
     * and is null when familyTeamInfo is null.
     */
    fun requestEnterRoom(familyTeamInfo: FamilyLantaRenInfo?){
        getWithToken(RequestBuilder.create(ApiHolder.api.requestEnterRoomApi())
            .put("room_id", familyTeamInfo?.family_team_id)
            .put("source_scene", 1))
            .subscribe(object : HttpObserver<BaseBean>(){
                override fun failed(result: BaseBean) {
                    enterRoomResult.value.postValue(result)
                }

                override fun success(result: BaseBean) {}

            })
    }

    fun requestFinishRoom(familyTeamInfo: FamilyLantaRenInfo?){
         getWithToken(RequestBuilder.create(ApiHolder.api.requestFinishRoomApi())
             .put("room_id", familyTeamInfo?.family_team_id))
             .subscribe(object : HttpObserver<BaseBean>() {
                 override fun failed(result: BaseBean) {

                 }

                 override fun success(result: BaseBean) {

                 }
             })
    }

    /**
     * Filled only by enterLantaRen; whoever observes getEnterLantaRenData does the room entry and
     * decides when the carried callback runs.
     */
    private val enterLantaRenData = lazyNone {
        MutableLiveData2<LantaRenParams>()
    }

    fun getEnterLantaRenData(): MutableLiveData2<LantaRenParams> {
        return enterLantaRenData.value
    }

    private val initTencentSDKData = lazyNone {
        MutableLiveData2<(Int, String) -> Unit>()
    }

    private val giftMsg = lazyNone {
        MutableLiveData2<FamilySendGiftAttachment>()
    }

    fun getGiftMsg(): MutableLiveData2<FamilySendGiftAttachment> {
        return giftMsg.value
    }

    private val updateFamilyId = lazyNone {
        MutableLiveData2<String>()
    }

    fun getUpdateFamilyId(): MutableLiveData2<String> {
        return updateFamilyId.value
    }

    private val exitLantaRenData = lazyNone {
        MutableLiveData2<LantaRenParams>()
    }
    /**
     * Returns the holder that exitLantaRen posts into, whose bundles carry only roomId and
     * callback.
     */
    fun getExitLantaRenData(): MutableLiveData2<LantaRenParams> {
        return exitLantaRenData.value
    }

    private val switchGameChannelData = lazyNone {
        MutableLiveData2<LantaRenParams>()
    }

    /**
     * 该方法用于切换游戏频道
    */
    fun switchGameChannel(currentRoomInfo:FamilyLantaRenInfo?, switchRoomInfo:FamilyLantaRenInfo?, callback: ((Int, String) -> Unit)?) {
        // No field is validated here, and both room infos may be null when posted, so the observer
        // of getSwitchGameChannelData sees them exactly as the caller passed them.
        switchGameChannelData.value.postValue(LantaRenParams().apply {
            this.currentRoomInfo = currentRoomInfo
            this.switchRoomInfo = switchRoomInfo
            this.callback = callback
        })
    }

    fun getSwitchGameChannelData(): MutableLiveData2<LantaRenParams> {
        return switchGameChannelData.value
    }

    private val cpUpgradeData = lazyNone {
        // Each value pairs a CP upgrade attachment with the send-gift scene it belongs to; no
        // method in this class posts into it, so its values come from outside callers.
        MutableLiveData2<Pair<FamilyCpUpgradeAttach, SendGiftScene>>()
    }

    fun getCpUpgradeData(): MutableLiveData2<Pair<FamilyCpUpgradeAttach, SendGiftScene>> {
        return cpUpgradeData.value
    }

    private val cpUpgradeSuccessData = lazyNone {
        MutableLiveData2<FamilyCpUpgradeSuccessAttach>()
    }

    fun getCpUpgradeSuccessData(): MutableLiveData2<FamilyCpUpgradeSuccessAttach> {
        return cpUpgradeSuccessData.value
    }

    private val shareUserListData = lazyNone {
        // first holds the error code reported by SessionManager and second holds the session list,
        // in that order.
        MutableLiveData2<Pair<Int,List<SessionInviteBean>>>()
    }

    fun getShareUserListData(): MutableLiveData2<Pair<Int, List<SessionInviteBean>>> {
        return shareUserListData.value
    }

    private val shareActivityData = lazyNone {
        MutableLiveData2<String>()
    }

    fun getShareActivityData(): MutableLiveData2<String> {
        return shareActivityData.value
    }

    /**
     * 成功时通知被分享的用户 id，没有用户时通知家族 id
     */
    fun fetchShareActivity(targetUserId: String?, familyTeamId: String?, familyId: String?){
        // family_team_id is put on every request, even when null, while target_user_id and
        // family_id are added only when they are non-empty.
        val builder = RequestBuilder.create(ApiHolder.api.familyInviteShareActivityApi())
            .put("family_team_id", familyTeamId)
        if (!targetUserId.isNullOrEmpty()) {
            builder.put("target_user_id", targetUserId)
        }
        if (!familyId.isNullOrEmpty()) {
            builder.put("family_id", familyId)
        }
        // Unlike joinFamilyTeam, this sends a POST through postWithToken and shows no toast on
        // failure.
        postWithToken(builder).subscribe(object : HttpObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                shareActivityData.value.postValue("")
            }

            override fun success(result: BaseBean) {
                // With targetUserId "" and familyId "f1", success posts "f1"; with targetUserId
                // "u7", it posts "u7" whatever familyId is.
                shareActivityData.value.postValue(if (targetUserId.isNullOrEmpty()) familyId else targetUserId)
            }
        })
    }

    private val inviteFamilyData = lazyNone {
        MutableLiveData2<InviteFamilyAttach>()
    }

    fun getInviteFamilyData(): MutableLiveData2<InviteFamilyAttach> {
        return inviteFamilyData.value
    }

    private val quitRoom = lazyNone {
        MutableLiveData2<Boolean>()
    }

    fun getQuitRoom(): MutableLiveData2<Boolean> {
        return quitRoom.value
    }

    private val finishRoom = lazyNone {
        MutableLiveData2<Boolean>()
    }

    fun getFinishRoom(): MutableLiveData2<Boolean> {
        return finishRoom.value
    }

    private val watchList = lazyNone {
        MutableLiveData2<VoiceChannelWatchListBean>()
    }

    fun getWatchList(): MutableLiveData2<VoiceChannelWatchListBean> {
        return watchList.value
    }

    /**
     * A failure only toasts the message and does not post, so watchList keeps whatever value it
     * held before and observers get no update on error.
     */
    fun loadWatchList(familyTeamInfo:FamilyLantaRenInfo?){
        getWithToken(RequestBuilder.create(ApiHolder.api.watchListApi())
                        .put("room_id", familyTeamInfo?.family_team_id)
                        .put("source_scene", 1))
                        .subscribe(object : HttpObserver<VoiceChannelWatchListBean>() {
                            override fun failed(result: VoiceChannelWatchListBean) {
                                ToastUtils.showShort(result.msg)
                            }

                            override fun success(result: VoiceChannelWatchListBean) {
                                watchList.value.postValue(result)
                            }
                        })
    }

    private val enterRoomResult = lazyNone {
        MutableLiveData2<BaseBean>()
    }

    fun getEnterRoomResult(): MutableLiveData2<BaseBean>{
        return enterRoomResult.value
    }

    fun loadShareUserList(){
        val delete = true
        // The callback gives list first and errorCode second, and they are posted swapped as
        // Pair(errorCode, list) to match the type of shareUserListData.
        SessionManager.getFriendSessionList(viewModelScope, delete) {
                list, errorCode ->
            shareUserListData.value.postValue(Pair(errorCode, list))
        }
    }
    /**
     * Posts into the same holder as loadShareUserList, so an observer cannot tell from the value
     * alone which of the two loaders produced a given list.
     */
    fun loadShareUserAndFamilyList() {
        SessionManager.getFriendAndFamilySessionList(viewModelScope){
            list, errorCode ->
            shareUserListData.value.postValue(Pair(errorCode, list))
        }
    }
}
