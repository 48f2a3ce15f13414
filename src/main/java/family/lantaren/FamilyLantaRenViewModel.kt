/*
 * Bridges the family voice-room screens and the server. Open, rejoin and switch requests are
 * packed into LantaRenParams and posted to LiveData for an observer to act on. Network calls for
 * invites, joining, room entry and the watch list go out through RequestExtensions with the token,
 * and each reports its outcome by posting to a LiveData or showing a toast. Session lists from
 * SessionManager are paired with their count before posting. Every LiveData field is created
 * lazily on its first access.
 */
package family.lantaren

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cloud.log.Reporter
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.protwo.business.platformactivity.viewmodel.LantaRenParams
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

/**
 * Holds no state beyond the LiveData fields. Each public method builds its own request or params,
 * so the methods can be called in any order.
 */
class FamilyLantaRenViewModel : ViewModel() {

    /**
     * Each holder is built by its matching new… factory only when the field is first touched, so a
     * holder that is never read or written is never allocated.
     */
    val roomParamsLiveData by lazy { newRoomParamsLiveData() }
    private val teamInfoLiveData by lazy { newTeamInfoLiveData() }
    val sendGiftAttachLiveData by lazy { newSendGiftAttachLiveData() }
    val roomIdLiveData by lazy { newRoomIdLiveData() }
    val rejoinParamsLiveData by lazy { newRejoinParamsLiveData() }
    val switchParamsLiveData by lazy { newSwitchParamsLiveData() }
    /**
     * Each value pairs an upgrade attachment with an optional SendGiftScene, and the scene may be
     * null.
     */
    val cpUpgradePairLiveData by lazy { newCpUpgradePairLiveData() }
    val cpUpgradeSuccessLiveData by lazy { newCpUpgradeSuccessLiveData() }
    val familyCpUpgradeLiveData  by lazy { newFamilyCpUpgradeLiveData() }
    /**
     * requestSessions and requestOnlineSessions both write here with Pair(count, list), so
     * whichever callback arrives last overwrites the other's result.
     */
    val sessionListLiveData  by lazy { newSessionListLiveData()  }
    /**
     * inviteJoinTeam and joinFamilyTeamByInvite write here. On success the value is an id,
     * possibly null from joinFamilyTeamByInvite, and on failure it is an empty string.
     */
    val nameLiveData  by lazy { newNameLiveData() }
    val inviteAttachLiveData by lazy { newInviteAttachLiveData() }
    val dialogFlagLiveData by lazy { newDialogFlagLiveData() }
    val switchFlagLiveData by lazy { newSwitchFlagLiveData() }
    val watchListLiveData by lazy { newWatchListLiveData() }
    val resultLiveData by lazy { newResultLiveData() }

    private fun newCpUpgradePairLiveData(): MutableLiveData2<Pair<FamilyCpUpgradeAttach, SendGiftScene?>> {
        return MutableLiveData2()
    }

    private fun newCpUpgradeSuccessLiveData(): MutableLiveData2<FamilyCpUpgradeSuccessAttach> {
        return MutableLiveData2()
    }

    private fun newResultLiveData(): MutableLiveData2<BaseBean> {
        return MutableLiveData2()
    }

    private fun newRoomParamsLiveData(): MutableLiveData2<LantaRenParams> {
        return MutableLiveData2()
    }

    private fun newTeamInfoLiveData(): MutableLiveData2<Any> {
        return MutableLiveData2()
    }

    private fun newRejoinParamsLiveData(): MutableLiveData2<LantaRenParams> {
        return MutableLiveData2()
    }

    private fun newSwitchParamsLiveData(): MutableLiveData2<LantaRenParams> {
        return MutableLiveData2()
    }

    private fun newSendGiftAttachLiveData(): MutableLiveData2<FamilySendGiftAttachment> {
        return MutableLiveData2()
    }

    private fun newRoomIdLiveData(): MutableLiveData2<String> {
        return MutableLiveData2()
    }

    private fun newFamilyCpUpgradeLiveData(): MutableLiveData2<FamilyCpUpgradeSuccessAttach> {
        return MutableLiveData2()
    }

    private fun newSessionListLiveData(): MutableLiveData2<Pair<Int, List<SessionInviteBean>>> {
        return MutableLiveData2()
    }

    private fun newNameLiveData(): MutableLiveData2<String> {
        return MutableLiveData2()
    }

    private fun newInviteAttachLiveData(): MutableLiveData2<InviteFamilyAttach> {
        return MutableLiveData2()
    }

    private fun newDialogFlagLiveData(): MutableLiveData2<Boolean> {
        return MutableLiveData2()
    }

    private fun newSwitchFlagLiveData(): MutableLiveData2<Boolean> {
        return MutableLiveData2()
    }

    private fun newWatchListLiveData(): MutableLiveData2<VoiceChannelWatchListBean> {
        return MutableLiveData2()
    }

    fun requestFamilyRoomInfo(familyLantaRenInfo: FamilyLantaRenInfo?) {
        // The room id is read from family_team_id, so a null familyLantaRenInfo passes null to
        // addParam for "room_id".
        RequestExtensions.getWithToken(
            ApiClient.createRequest(ApiEndpoints.familyRoomInfoUrl())
                .addParam(
                    "room_id",
                    familyLantaRenInfo?.family_team_id
                )
        )
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(baseBean: BaseBean) {

                }

                override fun failed(baseBean: BaseBean) {
                }
            })
    }

    fun openLantaRen(
        roomId: String,
        roomName: String,
        isAnchor: Boolean,
        mute: Boolean,
        isCPHome: Boolean,
        roomType: Int,
        familyLantaRenInfo: FamilyLantaRenInfo? = null,
        callback: ((Int, String) -> Unit)? = null
    ) {
        // Only builds the params. The room is opened by whatever observes roomParamsLiveData, and
        // callback is carried inside the params without being called here.
        val roomParams = LantaRenParams()
        roomParams.roomId = roomId
        roomParams.roomName = roomName
        roomParams.isAnchor = isAnchor
        roomParams.isMute = mute
        roomParams.isCPHome = isCPHome
        roomParams.callback = callback
        roomParams.roomType = roomType
        // Kept as currentRoomInfo so the observer gets the family room data that came with the
        // open request. It stays null when the caller omits it.
        roomParams.currentRoomInfo = familyLantaRenInfo
        roomParamsLiveData.postValue(roomParams)
    }



    /**
     * Only the room id and the callback are set, so every other field keeps its LantaRenParams
     * default.
     */
    fun rejoinLantaRen(roomId: String, callback: ((Int, String) -> Unit)? = null) {
        val roomParams = LantaRenParams()
        roomParams.roomId = roomId
        roomParams.callback = callback
        rejoinParamsLiveData.postValue(roomParams)
    }

    fun inviteJoinTeam(
        familyId: String,
        targetUserId: String,
        familyTeamId: String?,
        kinInvite: Boolean = false,
        kinType: String = "",
        web: Boolean = false
    ) {
        // Taken before the request so both callbacks can log the round-trip time. For example,
        // time=1000 and a reply at 1350 logs time=350.
        val time = System.currentTimeMillis()
        RequestExtensions.getWithToken(
            ApiClient.createRequest(ApiEndpoints.familyInviteJoinTeamUrl())
                .addParam("family_id", familyId)
                .addParam("target_user_id", targetUserId)
                .addParam("team_room_id", familyTeamId)
                .addParam("is_kin", kinInvite)
                .addParam("is_web_voice_channel", web)
        ).subscribe(object : ObjectObserver<FamilyInviteTeamInfo>() {
            override fun success(info: FamilyInviteTeamInfo) {
                info.userId = targetUserId
                info.setKinInvite(kinInvite)
                info.setKinType(kinType)
                // Posting the invitee id tells nameLiveData observers that the invite went
                // through.
                nameLiveData.postValue(targetUserId)
                Reporter
                    .log("familyInviteJoinTeam: success time=" + (System.currentTimeMillis() - time))
            }

            override fun failed(info: FamilyInviteTeamInfo) {
                // Shows the server's msg from the failed response.
                ToastUtils.showShort(info.msg)
                info.userId = targetUserId
                info.setKinInvite(kinInvite)
                info.setKinType(kinType)
                // The empty string is what tells nameLiveData observers that the invite failed.
                nameLiveData.postValue("")
                Reporter
                    .log("familyInviteJoinTeam: failed time=" + (System.currentTimeMillis() - time))
            }
        })
    }

    fun requestEnterFamilyRoom(familyLantaRenInfo: FamilyLantaRenInfo?) {
        // Sends room_id from family_team_id plus a fixed source_scene of 1.
        RequestExtensions.getWithToken(
            ApiClient.createRequest(ApiEndpoints.enterFamilyRoomUrl())
                .addParam(
                    "room_id",
                    familyLantaRenInfo?.family_team_id
                )
                .addParam(
                    "source_scene",
                    1
                )
        )
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(socialResult: BaseBean) {

                }

                override fun failed(socialResult: BaseBean) {
                    // Only failures are published, so resultLiveData observers receive the
                    // server's BaseBean when entry is refused.
                    resultLiveData.postValue(socialResult)
                }
            })
    }

    /**
     * 请求房间围观人列表
     */
    fun requestVoiceChannelWatchList(familyLantaRenInfo: FamilyLantaRenInfo?) {
        // Uses the same room_id and source_scene pair as requestEnterFamilyRoom.
        RequestExtensions.getWithToken(
            ApiClient.createRequest(ApiEndpoints.voiceChannelWatchListUrl())
                .addParam(
                    "room_id",
                    familyLantaRenInfo?.family_team_id
                )
                .addParam(
                    "source_scene",
                    1
                )
        )
            .subscribe(object : ObjectObserver<VoiceChannelWatchListBean>() {
                override fun success(socialResult: VoiceChannelWatchListBean) {
                    // The whole response bean is posted for observers to render.
                    watchListLiveData.postValue(socialResult)
                }

                override fun failed(socialResult: VoiceChannelWatchListBean) {
                    // On failure only a toast is shown, so watchListLiveData keeps whatever value
                    // it last held.
                    ToastUtils.showShort(socialResult.msg)
                }
            })
    }

    fun joinFamilyTeamByInvite(userId: String?, roomId: String?, familyId:String?){
        // family_team_id is always added, even when roomId is null.
        val reqBuilder = ApiClient.createRequest(ApiEndpoints.joinFamilyTeamByInviteUrl())
            .addParam(
                "family_team_id",
                roomId
            )
        // target_user_id is only added when userId is neither null nor empty, so an empty id is
        // never sent.
        if (userId.isNullOrEmpty().not()){
            reqBuilder.addParam(
                "target_user_id",
                userId
            )
        }
        // family_id follows the same rule, added only when non-empty.
        if (familyId.isNullOrEmpty().not()){
            reqBuilder.addParam(
                "family_id",
                familyId
            )
        }
        // Unlike the other requests here, which use getWithToken, this one is sent with
        // postWithToken.
        RequestExtensions.postWithToken(
            reqBuilder
        )
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(socialResult: BaseBean) {
                    // The id posted on success is userId when present, otherwise familyId. For
                    // example, userId="" and familyId="f1" posts "f1". If both are empty, familyId
                    // itself is posted, which may be null.
                    val params = if (userId.isNullOrEmpty()){
                        familyId
                    } else {
                        userId
                    }
                    nameLiveData.postValue(params)
                }

                override fun failed(socialResult: BaseBean) {
                    // As with inviteJoinTeam, an empty string marks failure.
                    nameLiveData.postValue("")
                }
            })
    }

    fun requestSessions() {
        // Passes viewModelScope, which is cancelled when this ViewModel is cleared. The count
        // arrives as num and is converted with toInt before posting.
        SessionManager.getFriendAndFamilySessionList(
            viewModelScope
        ) { list, num -> postSessionsAll(list, num.toInt()) }
    }

    private fun postSessionsAll(list: List<SessionInviteBean>, num: Int) {
        // The count comes first in the pair and the list second, matching the type of
        // sessionListLiveData.
        val data = Pair(num, list)
        sessionListLiveData.postValue(data)
    }

    fun requestOnlineSessions() {
        // Passes true as the second argument and otherwise follows the same path as
        // requestSessions, ending in the same LiveData.
        SessionManager.getFriendSessionList(
            viewModelScope, true
        ) { list, num -> postSessionsFiltered(list, num.toInt()) }
    }

    private fun postSessionsFiltered(list: List<SessionInviteBean>, num: Int) {
        val data = Pair(num, list)
        sessionListLiveData.postValue(data)
    }

    /**
     * 切换房间
     */
    fun switchLantaRen(
        currentRoomInfo: FamilyLantaRenInfo?,
        switchRoomInfo: FamilyLantaRenInfo?,
        callback: ((Int, String) -> Unit)?
    ) {
        // Only currentRoomInfo, switchRoomInfo and callback are set; every other field keeps its
        // LantaRenParams default for the observer of switchParamsLiveData.
        val params = LantaRenParams()
        params.currentRoomInfo = currentRoomInfo
        params.switchRoomInfo = switchRoomInfo
        params.callback = callback
        switchParamsLiveData.postValue(params)
    }
}
