/*
 * Implements FentaTiaDataSource for a voice channel room, talking to the room HTTP endpoints and
 * CloudManager for RTC and IM. Room info comes from fetchRoomInfo and is turned into a member list
 * by buildMemberList, which also sets selfOnMic, the value behind isFloatEnabled. The cached
 * roomInfo is shared by several paths: the switch-confirm dialog, leaving the chat room, and
 * switching channels in onFamilySwitch. A switch goes through onFamilySwitch, handleRoomSwitch and
 * then switchGameChannel, and only a code 0 result from that chain replaces roomInfo. Leaving
 * signs out over HTTP first and then exits RTC in exitLantaRen.
 */
package com.lannevel.porostwo.business.fentatia.datasource

import android.app.Activity
import android.text.TextUtils
import app.cloud.CloudManager
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.im.kit.custom.FamilyRoomSwitchAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment
import com.lannevel.lib.avchat.cloud.JQSceneTypeElem
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.rtc.JQRTCSwitchType
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilySignOutBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.FeedbackConfigBean
import com.lannevel.porostwo.business.family.dialog.content.GameSwitchConfirmInviteInfo
import com.lannevel.porostwo.business.family.dialog.content.GameSwitchConfirmPlayerDialog
import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.feedback.LiveVoiceActionDialog
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.model.FentaTiaInfo
import com.lannevel.porostwo.business.fentatia.model.Member
import com.lannevel.porostwo.service.ProcessActiveService
import app.endpoints.ApiEndpoints
import app.fentatia.FentaTiaManager2
import app.http.ApiClient
import app.chat.message.ImStatisticsReporter
import app.chat.message.toBaseAttach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.net.request.getWithToken
import app.net.request.postWithToken
import razerdp.basepopup.BasePopupWindow
import app.media.utils.AppUtils
import kotlin.coroutines.resume

class VoiceChannelDataSource : FentaTiaDataSource {

    /**
     * The invite dialog now on screen, or null. Its dismiss listener clears it, and the guards in
     * onGameSwitchConfirm and onFamilySwitch read it.
     */
    private var switchDialog: GameSwitchConfirmPlayerDialog? = null
    /**
     * Last fetched room info. fetchFentaTiaInfo sets it only when cacheRoomInfo is true, and
     * onFamilySwitch sets it after a successful switch. While it is still null, voiceTypeOf falls
     * back to its default and is_in_this_room reads as false.
     */
    var roomInfo: FamilyLantaRenInfo? = null
    /**
     * Stays true until the first buildMemberList call, so the float view is enabled before any
     * room info has been loaded.
     */
    private var selfOnMic: Boolean = true

    override val isFloatEnabled: Boolean
        get() = selfOnMic

    /**
     * Only the PLATFORM_ACTIVITY tag gets the platform scene. A null config or any other tag gets
     * the voice channel scene.
     */
    override fun getSceneName(config: FentaTiaConfig?): String =
        if (config?.tagKey == "PLATFORM_ACTIVITY") {
            "scene_platform_activity"
        } else {
            "scene_voice_channel"
        }

    /**
     * A null config, or one whose familyId is null, never matches, because familyId is a non-null
     * String.
     */
    override fun isFamilyAllowed(config: FentaTiaConfig?, familyId: String): Boolean =
        config?.familyId == familyId

    override fun isTargetedMicAction(o: JQIMMessage?): Boolean = false

    /**
     * True only when the message's attachment is a FamilyActionAttach aimed at the current user
     * and its action is one of the four listed codes. Any other attachment type, another user, or
     * a null message returns false.
     */
    override fun isTargetedAdminAction(o: JQIMMessage?): Boolean {
        if (o?.toBaseAttach() is FamilyActionAttach) {
            val userId = (o.toBaseAttach() as? FamilyActionAttach)?.userId
            if (userId == AccountUtil.getUserIdOrEmpty()) {
                val action = o.toBaseAttach()?.action
                if (action == "535" ||
                    action == "583" ||
                    action == "545" ||
                    action == "576"
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Each read builds a new empty set, so anything added through one read is not seen by the
     * next.
     */
    override val skipTags: MutableSet<String>
        get() = mutableSetOf()

    /**
     * When z is false, both ids are passed as null, which clears the channel ids recorded for the
     * heartbeat. Tag keys other than the three handled below only update the on-mic flag.
     */
    override fun updateMicState(z: Boolean, config: FentaTiaConfig?) {
        HeartBeatUtil.getVoskTrackData().setOnMic(z)
        val familyId = if (z) config?.familyId else null
        val roomId = if (z) config?.roomId else null
        when (config?.tagKey) {
            "ROOM_MC_VOICE_CHANNEL", "ROOM_FAMILY" -> {
                HeartBeatUtil.getVoskTrackData().updateFamilyVoiceChannelId(
                    familyId,
                    roomId
                )
            }

            "PLATFORM_ACTIVITY" -> {
                HeartBeatUtil.getVoskTrackData().updatePlatformVoiceChannelId(
                    familyId,
                    roomId
                )
            }
        }
    }

    /**
     * Runs on the main dispatcher. The async block inherits Main and suspends until the room-info
     * request calls back, so the member list and the config check below always work on a response,
     * even a failed one.
     */
    override fun fetchFentaTiaInfo(
        config: FentaTiaConfig?,
        cacheRoomInfo: Boolean,
        onResult: (FentaTiaInfo) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = async { fetchRoomInfo(config?.roomId ?: "") }.await()
            if (cacheRoomInfo) {
                roomInfo = result
            }
            // buildMemberList also updates selfOnMic. If the current user is in neither list,
            // selfOnMic becomes false.
            val memberList = buildMemberList(result)
            ThreadUtils.runOnUiThread {
                onResult.invoke(
                    FentaTiaInfo(
                        memberList.size,
                        memberList.size,
                        memberList
                    )
                )
            }
            // The config switches ids only when the response names a different IM room and RTC has
            // already joined that room. If the ids differ but RTC has not joined, the config is
            // left unchanged.
            val newRoomImId = result.imRoomId
            if (config?.roomImId != newRoomImId && CloudManager.isRoomJoinedRtc(
                    newRoomImId ?: ""
                )
            ) {
                config?.updateIdWhenSwitchChannel(newRoomImId, result.talteTorId, "getRoomInfo")
            }
        }
    }

    /**
     * 请求房间信息，请求失败时同样返回结果。
     */
    private suspend fun fetchRoomInfo(familyTeamId: String): FamilyLantaRenInfo =
        suspendCancellableCoroutine { continuation ->
            ApiClient.factory.newRequest(ApiEndpoints.roomInfoUrl())
                .param("family_team_id", familyTeamId)
                .postWithToken()
                .subscribe(object : ObjectObserver<FamilyLantaRenInfo>() {
                    override fun failed(result: FamilyLantaRenInfo) {
                        if (continuation.isActive) continuation.resume(result)
                    }

                    override fun success(result: FamilyLantaRenInfo) {
                        if (continuation.isActive) continuation.resume(result)
                    }
                })
        }

    /**
     * 构建麦上成员列表，并记录当前用户是否开麦。
     */
    private fun buildMemberList(info: FamilyLantaRenInfo?): MutableList<Member> {
        val members = mutableListOf<Member>()
        selfOnMic = false
        info?.game_on_mic_users?.let { users ->
            for (user in users) {
                members.add(Member(user.avatar_url, user.user_id, !user.mic_close))
                if (TextUtils.equals(user.user_id, AccountUtil.getUserIdOrEmpty())) {
                    selfOnMic = true
                }
            }
        }
        info?.on_mic_users?.let { users ->
            for (user in users) {
                val isMicOpen = !info.isKaraokeRoom() && !user.mic_close
                members.add(Member(user.avatar_url, user.user_id, isMicOpen))
                if (TextUtils.equals(user.user_id, AccountUtil.getUserIdOrEmpty())) {
                    selfOnMic = !info.isKaraokeRoom()
                }
            }
        }
        return members
    }

    /**
     * Leaves the chat room named by config.roomImId, picking the SDK type from the cached
     * roomInfo's voice type and whether the tag is PLATFORM_ACTIVITY. Nothing happens when
     * roomImId is null.
     */
    override fun onConfigChanged(config: FentaTiaConfig?) {
        config?.roomImId?.let { roomId ->
            val voiceType = voiceTypeOf(roomInfo)
            CloudManager.leaveChatRoom(
                roomId, AvKitManager.resolveRoomSdkType(
                    voiceType, config.tagKey == "PLATFORM_ACTIVITY"
                )
            )
        }
    }

    /**
     * Falls back to 2 when info or its voiceType is null.
     */
    private fun voiceTypeOf(info: FamilyLantaRenInfo?): Int {
        return info?.voiceType ?: 2
    }

    /**
     * Shows an invite only when no dialog is on screen, both action and messageStr are set, action
     * is 5521, and the user is in this room or the source is watch. The parsed invite must also
     * name a sender other than the current user.
     */
    override fun onGameSwitchConfirm(config: FentaTiaConfig?, attachment: GameSwitchConfirmAttachment) {
        if (switchDialog != null && switchDialog!!.isShowing) return
        if (attachment.action != null && attachment.messageStr != null) {
            if (((roomInfo?.is_in_this_room ?: false) || "watch" == attachment.source) && "5521" == attachment.action) {
                val value: GameSwitchConfirmInviteInfo? = JSON.parseObject<GameSwitchConfirmInviteInfo>(
                    attachment.messageStr, GameSwitchConfirmInviteInfo::class.java
                )
                if (value?.from_user_id != null && value.from_user_id != AccountUtil.getUserIdOrEmpty()) {
                    postShowInviteDialog(value)
                }
            }
        }
    }

    /**
     * Any open invite dialog is dismissed first. d receives the new room's game type name, or an
     * empty string, and only when the switch chain reports code 0. If handleRoomSwitch never calls
     * back, roomInfo keeps its old value and d is never invoked.
     */
    override fun onFamilySwitch(
        config: FentaTiaConfig?,
        attachment: FamilyRoomSwitchAttachment,
        d: ((String) -> Unit)?
    ) {
        if (switchDialog != null && switchDialog!!.isShowing) {
            switchDialog!!.dismiss()
        }
        FentaTiaManager2.logTransition("switchGameChannel")
        GlobalScope.launch(Dispatchers.Main) {
            val switchRoomInfo = async { fetchRoomInfo(config?.roomId ?: "") }.await()
            handleRoomSwitch(roomInfo, switchRoomInfo) { code, msg ->
                FentaTiaManager2.logTransition("switchGameChannel result code:$code， msg:$msg")
                if (code == 0) {
                    this@VoiceChannelDataSource.roomInfo = switchRoomInfo

                    // 切换后房间 IM ID 变化且已加入 RTC 时，同步更新配置中的房间 ID
                    val currentImRoomId = config?.roomImId
                    if (currentImRoomId != this@VoiceChannelDataSource.roomInfo?.imRoomId) {
                        if (CloudManager.isRoomJoinedRtc(
                                this@VoiceChannelDataSource.roomInfo?.imRoomId ?: ""
                            )
                        ) {
                            config?.updateIdWhenSwitchChannel(
                                this@VoiceChannelDataSource.roomInfo?.imRoomId,
                                this@VoiceChannelDataSource.roomInfo?.talteTorId,
                                "handleSwitchChannel"
                            )
                        }
                    }
                    ThreadUtils.runOnUiThread { d?.invoke(this@VoiceChannelDataSource.roomInfo?.roomGameTypeName ?: "") }
                }
            }
        }
    }

    /**
     * Signs out of the team, then exits RTC whether the request succeeds or fails, so s2 depends
     * only on the leaveLantaRen callback.
     */
    override fun notifyFinished(config: FentaTiaConfig?, s2: (() -> Unit)?) {
        val exitRoom = {
            exitLantaRen(config, s2)
        }
        ApiClient.factory.newRequest(ApiEndpoints.signOutUrl())
            .param("family_team_id", config?.roomId)
            .getWithToken()
            .subscribe(object : ObjectObserver<FamilySignOutBean>() {

                override fun failed(result: FamilySignOutBean) {
                    exitRoom()
                }

                override fun success(result: FamilySignOutBean) {
                    exitRoom()
                }
            })
    }

    /**
     * Sends the same sign-out request as notifyFinished but does nothing with the result and does
     * not leave RTC.
     */
    override fun onFentaTiaDismissed(config: FentaTiaConfig?) {
        ApiClient.factory.newRequest(ApiEndpoints.signOutUrl())
            .param("family_team_id", config?.roomId)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {

                override fun failed(result: BaseBean) {
                }

                override fun success(result: BaseBean) {
                }
            })
    }

    /**
     * Sends state as mic_close along with both ids. The response in either case is ignored.
     */
    override fun switchMic(state: Boolean, config: FentaTiaConfig?, s2: (() -> Unit)?) {
        ApiClient.factory.newRequest(ApiEndpoints.micStateUrl())
            .param("family_id", config?.familyId)
            .param("mic_close", state)
            .param("family_team_id", config?.roomId)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {

                override fun failed(result: BaseBean) {
                }

                override fun success(result: BaseBean) {
                }
            })
    }

    /**
     * Audio sending is stopped before leaving, and only while the RTC speaker is on.
     */
    private fun exitLantaRen(config: FentaTiaConfig?, s2: (() -> Unit)?) {
        if (CloudManager.isRtcSpeakerOn()) {
            CloudManager.stopAudioSend()
        }
        // s2 is called only from the leaveLantaRen callback.
        CloudManager.leaveLantaRen(
            "McVoiceChannelActivity exitLantaRenData"
        ) { code, msg ->
            invokeCallback(s2, code, msg)
        }
        // Posted right away, without waiting for leaveLantaRen to finish.
        AppUtils.getAppViewModel().roomExitEvent().postValue(config?.roomId)
    }

    /**
     * Passes through only to s2. The code and message from leaveLantaRen are not used.
     */
    private fun invokeCallback(s2: (() -> Unit)?, code: Int, msg: String?) {
        s2?.invoke()
    }

    /**
     * The process service is synced on every switch. The RTC switch happens only when there was a
     * previous room, the game type changes, and the user is in the new room. Otherwise h is never
     * called.
     */
    private fun handleRoomSwitch(
        lastRoomInfo: FamilyLantaRenInfo?,
        switchRoomInfo: FamilyLantaRenInfo?,
        h: ((Int, String?) -> Unit)?
    ) {
        syncProcessService(lastRoomInfo, switchRoomInfo)

        if (lastRoomInfo != null && lastRoomInfo.game_type != switchRoomInfo?.game_type && switchRoomInfo?.is_in_this_room == true) {
            switchGameChannel(
                lastRoomInfo,
                switchRoomInfo,
                h
            )
        }
    }

    /**
     * Karaoke to non-karaoke, while the previous room was singing and the user is in the new room:
     * audio sending stops and the keep-alive service starts, named after team_name or a fixed
     * label when team_name is empty. Non-karaoke to karaoke stops the service. Karaoke to karaoke,
     * or non-karaoke to non-karaoke, does neither.
     */
    private fun syncProcessService(
        lastFamilyInfo: FamilyLantaRenInfo?,
        switchFamilyRoomInfo: FamilyLantaRenInfo?
    ) {
        val isLastKaraoke = lastFamilyInfo?.game_type == FamilyLantaRenInfo.KARAOKE_TYPE
        val isSwitchNotKaraoke = isLastKaraoke && switchFamilyRoomInfo?.game_type != FamilyLantaRenInfo.KARAOKE_TYPE
        val isSwitchToKaraoke = !isLastKaraoke && switchFamilyRoomInfo?.game_type == FamilyLantaRenInfo.KARAOKE_TYPE
        if (isSwitchNotKaraoke && lastFamilyInfo?.isSinging() == true && switchFamilyRoomInfo?.is_in_this_room == true) {
            CloudManager.stopAudioSend()
            val name = if (switchFamilyRoomInfo.team_name.isNullOrEmpty()) {
                "正在运行中"
            } else {
                "房间名【${switchFamilyRoomInfo.team_name}】"
            }
            ProcessActiveService.startService(
                PorosApplication.instance.baseContext,
                name
            )
            return
        }
        if (isSwitchToKaraoke) {
            ProcessActiveService.stopService(PorosApplication.instance.baseContext)
        }
    }

    /**
     * A platform activity room takes precedence over a free live room. Anything else is reported
     * as a family voice room.
     */
    private fun showSwitchDialog(currentActivity: Activity, info2: GameSwitchConfirmInviteInfo) {
        var intentSource = "family_voice_room"
        if (roomInfo?.isPlatformActivityRoom() == true) {
            intentSource = "platform_activity_room"
        } else if (roomInfo?.isFreeLiveRoom() == true) {
            intentSource = "free_live"
        }
        switchDialog = GameSwitchConfirmPlayerDialog(currentActivity)
        (switchDialog as GameSwitchConfirmPlayerDialog).show(
            info2, intentSource
        )
        // Clearing the field on dismiss lets the isShowing guards treat a closed dialog as no
        // dialog.
        switchDialog?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {

            public override fun onDismiss() {
                switchDialog = null
            }
        })
    }

    /**
     * RTC encoding is applied and publishing stopped only when the room has a feedback config and
     * it reports feedback. Volumes are reset in every case.
     */
    private fun reportFeedback(info: FamilyLantaRenInfo) {
        val voiceType = voiceTypeOf(info)
        val channelType = AvKitManager.resolveRtcType(voiceType)
        val feedbackConfig: FeedbackConfigBean? = info.feedbackConfig
        if (feedbackConfig != null && feedbackConfig.isHaveFeedback()) {
            CloudManager.setRtcEncoding(
                channelType,
                feedbackConfig.segmentTimeRemote,
                feedbackConfig.segmentCntRemote,
                feedbackConfig.segmentTimeLocal,
                feedbackConfig.segmentCntLocal
            )
            CloudManager.stopRtcPublish()
        }
        LiveVoiceActionDialog.resetVolumes()
    }

    /**
     * The invite is dropped when there is no top activity. When there is one, the dialog is built
     * on the UI thread.
     */
    private fun postShowInviteDialog(info2: GameSwitchConfirmInviteInfo) {
        val currentActivity: Activity? = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
        if (currentActivity != null) {
            ThreadUtils.runOnUiThread {
                showSwitchDialog(
                    currentActivity,
                    info2
                )
            }
        }
    }

    /**
     * When no switch type is resolved, h gets code 0 so onFamilySwitch still adopts the new room
     * info. A null switchRoomInfo or currentUser returns without calling h.
     */
    private fun switchGameChannel(
        lastRoomInfo: FamilyLantaRenInfo?,
        switchRoomInfo: FamilyLantaRenInfo?,
        h: ((Int, String?) -> Unit)?
    ) {
        val switchRtcType: JQRTCSwitchType? =
            AvKitManager.resolveRoomSwitchType(lastRoomInfo, switchRoomInfo)
        if (switchRtcType == null) {
            h?.invoke(0, "switchGameChannel unnecessary switch ")
            return
        }
        if (switchRoomInfo == null) return
        val currentUser = switchRoomInfo.currentUser ?: return
        // True for a karaoke room where the user is not on voice, or whenever the user's mic is
        // closed.
        val currentUserIsOnMic = (switchRoomInfo.isKaraokeRoom() && !switchRoomInfo.isOnVoice()) || currentUser.mic_close
        val toSwitchImType =
            AvKitManager.resolveTargetSdkType(lastRoomInfo, switchRoomInfo)
        val switchRoomImId = switchRoomInfo.imRoomId
        val leaveRoomImId = lastRoomInfo?.imRoomId
        FentaTiaManager2.logTransition("switchGameChannel toSwitchImType: " + toSwitchImType + ", switchSdkType " + switchRtcType + ", switchRoomImId " + switchRoomImId + ", leaveRoomImId " + leaveRoomImId)
        val voiceType = voiceTypeOf(switchRoomInfo)
        val type = AvKitManager.resolveRtcType(voiceType)
        // The current RTC session is released before switchRtcSdk joins the new room, passing the
        // old IM room id so it can be left.
        CloudManager.releaseRtc()
        CloudManager.switchRtcSdk(
            switchRoomImId,
            switchRoomInfo.talteTorId ?: "",
            AccountUtil.getRtcUserId(type.value),
            false,
            switchRtcType,
            toSwitchImType,
            JQSceneTypeElem.FAMILY_VOICE_ROOM,
            currentUserIsOnMic,
            leaveRoomImId
        ) { switchCode, desc, detail ->
            reportSwitchEvent(switchCode, switchRtcType)
            // The SDK type is recorded before h runs, so the onFamilySwitch callback sees the new
            // type. Feedback settings are applied last, after h.
            AvKitManager.setAvKitSdkType(type, toSwitchImType, "FentaTia-> VoiceChannelDataSource -> switchGameChannel")
            FentaTiaManager2.logTransition("switchGameChannel JQCloudManager.switchTalteTor, code：$switchCode, msg:$desc")
            h?.invoke(switchCode, desc)
            reportFeedback(switchRoomInfo)
        }
    }

    /**
     * Only the four listed switch directions are reported. Leave and join take the extra "2"
     * argument on opposite sides depending on direction. roomInfo here is still the previous
     * room's, because onFamilySwitch replaces it only after h runs later in the same callback.
     */
    private fun reportSwitchEvent(code: Int?, switchRtcType: JQRTCSwitchType) {
        if (switchRtcType == JQRTCSwitchType.NE_TO_TEN || switchRtcType == JQRTCSwitchType.NE_TO_KGE) {
            ImStatisticsReporter.reportLantaRenLeaveChannel(roomInfo?.family_id, code.toString())
            ImStatisticsReporter.reportLantaRenJoinChannel(roomInfo?.family_id, code.toString(), "2")
        } else if (switchRtcType == JQRTCSwitchType.TEN_TO_NE || switchRtcType == JQRTCSwitchType.KGE_TO_NE) {
            ImStatisticsReporter.reportLantaRenLeaveChannel(roomInfo?.family_id, code.toString(), "2")
            ImStatisticsReporter.reportLantaRenJoinChannel(roomInfo?.family_id, code.toString())
        }
    }
}
