/*
 * Routes incoming IM chat messages for the family, group, community and platform rooms the app
 * watches into application-wide LiveData events, toasts, sound clips and dialogs. Callers register
 * rooms with observeFamilies, which fills familyInfos and the roomIds filter and joins each room
 * once its RTC/IM configuration comes back from the server. onMessageReceived is the single entry
 * point for messages: unread and kick-out handling run for every message, while previews, custom
 * actions and gift events run only for rooms in roomIds. The SDK type chosen when a room is joined
 * is kept in roomSdkTypes so that leaveChatRoom can later leave through the same SDK. removeFamily
 * and clearFamilies undo the registration.
 */
package com.lannevel.porostwo.business.multicloud

import com.lannevel.porostwo.getAppString
import api.ApiHolder
import logging.ZmLog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.lannevel.im.kit.bean.FamilyKickOutBean
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.lib.avchat.cloud.im.pojo.TextAttachment
import com.lannevel.libsprite.dialog.GoldenDialogManager
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.FamilyInfoForMessageManager
import com.lannevel.poros.entity.PlayloadInfo
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil as GlobalStateHolder
import com.lannevel.poros.utils.UserInfoUtil
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.porostwo.toMp3Url
import com.lannevel.porostwo.ApplicationViewModel
import com.lannevel.porostwo.R
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.RtcTypeConfigBean
import com.lannevel.porostwo.business.family.dialog.KinInviteJoinRoomDialog
import com.lannevel.porostwo.business.family.helper.FamilyTeamHelper
import com.lannevel.porostwo.business.family.tencent.TencentMsgFilter
import com.lannevel.porostwo.business.family.tencent.attach.CpTaskTouchFaceAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyColorNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyGroupKickOutActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyHitGoldenTigerNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyKickOutActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyOperationAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRcvAirDropAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedEnvelopeAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedEnvelopeMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedPacketRainFinishNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendAirDropAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyShareAttach
import com.lannevel.porostwo.business.family.tencent.attach.GroupShareRoomAttach
import com.lannevel.porostwo.business.family.tencent.attach.JoinFamilyAttach
import com.lannevel.porostwo.business.family.tencent.attach.StickerAttach
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.family.tencent.getAitList
import com.lannevel.porostwo.business.family.tencent.getBaseAttach
import com.lannevel.porostwo.business.family.tencent.getMsgExt
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelActivity
import com.lannevel.porostwo.business.platformactivity.PlatformActivityRoomActivity
import com.lannevel.porostwo.business.squareroom.CommunityType
import com.lannevel.porostwo.business.txfamilychannel.TxFamilyChannelHelper
import com.lannevel.porostwo.utils.ABConfigManager
import com.lannevel.porostwo.utils.CommunityUtil
import com.lannevel.porostwo.utils.FloatHelper
import com.lannevel.porostwo.utils.LogUtil2
import com.lannevel.porostwo.utils.UnreadCountHelper
import imattach.AttachmentUtils
import com.lannevel.logger.Logger
import request.RequestBuilder
import schedulers.SchedulerProvider as RxSchedulers

/**
 * Process-wide singleton, so all of its maps and lists are shared by every caller. They are plain
 * collections with no synchronization, and they are also written from the request callback in
 * enterChatRoom.
 */
object McFamilyMessageManager {

    /**
     * Maps an IM room id to the SDK type used to join it. enterChatRoom writes an entry when the
     * config request returns. leaveChatRoom needs the entry to leave the room and removes it in
     * the leave callback.
     */
    private val roomSdkTypes: MutableMap<String, JQSDKType> = mutableMapOf()

    /**
     * Keyed by item kind; the code reads the keys "union", "family", "family_group", "community"
     * and "PLATFORM_ROOM". Each value carries the family id, IM room id, name, icon and itemType.
     */
    private val familyInfos = HashMap<String, FamilyInfoForMessageManager>(5)

    //当前监听的roomIds
    private val roomIds = mutableListOf<String>()

    //额外的监听的roomId
    private val extraRoomIds = mutableListOf<String>()

    private fun handleActionAttach(msg: ImChatMessage) {
        getBaseAttach<BaseAttach>(msg)?.let {
            when (it) {
                is FamilyActionAttach -> {
                    when (it.action) {
                    }
                }
            }
        }
    }

    /**
     * Returns the live map itself, not a copy, so any change a caller makes also changes which
     * rooms leaveChatRoom can leave.
     */
    fun getRoomSdkTypes(): MutableMap<String, JQSDKType> {
        return roomSdkTypes
    }

    /**
     * Runs for every incoming message, whatever room it came from. Only custom messages whose
     * kick-out target is the current user raise an event.
     */
    private fun handleKickOutAttach(msg: ImChatMessage) {
        if (msg.msgType == JQMsgType.MSG_CUSTOM) {
            val myAttachment: BaseAttach? = getBaseAttach<BaseAttach>(msg)
            if (myAttachment is FamilyKickOutActionAttach) {
                val roleDetail: FamilyKickOutBean? = myAttachment.role_detail
                // A null role_detail gives a null target, which never equals the user id string,
                // so the !! on the next line is only reached when roleDetail is non-null.
                if (roleDetail?.target_user_id == GlobalStateHolder.getUserIdOrEmpty()) {
                    // Car-team kicks post the family id so observers know which team to quit.
                    // Every other community type only fires the generic family kick-out
                    // notification.
                    if (roleDetail!!.community_type == CommunityType.CAR_TEAM.value) {
                        getApplicationViewModel().quitCarTeamLiveData.postValue(roleDetail.family_id)
                    } else {
                        getApplicationViewModel().kickOutFamilyLiveData.notifyChange()
                    }
                }
            } else if (myAttachment is FamilyGroupKickOutActionAttach) {
                val roleDetail: FamilyKickOutBean? = myAttachment.role_detail
                if (roleDetail?.target_user_id == GlobalStateHolder.getUserIdOrEmpty()) {
                    // Group kick-outs carry no community-type split and always fire the group
                    // kick-out notification.
                    getApplicationViewModel().kickOutGroupLiveData.notifyChange()
                }
            }
        }
    }

    /**
     * Does nothing if the room is already joined. Otherwise it fetches the RTC config
     * asynchronously and decides in the callback which SDK type to use.
     */
    private fun enterChatRoom(familyId: String?, roomId: String, itemType: String?) {
        if (itemType == null) {
            ZmLog.log("MCFamilyMessageManager enter chat room ,itemType is null ,need check param familyId:$familyId roomId:$roomId")
        }
        if (!JQCloudManager.isImRoomJoined(roomId)) {
            // familyId is sent as the scene id of the config request.
            requestRtcConfig(familyId, itemType) { rtcInfo: RtcTypeConfigBean? ->
                val isUnion = itemType == "union"
                // For "union" rooms the SDK platform comes from family_pk_info; for all other item
                // types it comes from family_info.
                val pelvoTroInfo: RtcTypeConfigBean.RtcInfo? = if (isUnion) {
                    rtcInfo?.family_pk_info
                } else {
                    rtcInfo?.family_info
                }
                if (pelvoTroInfo != null) {
                    val imType = RtcTypeConfigBean.getImTypeByPlat(pelvoTroInfo.jq_im_platform)
                    // The SDK type is recorded even when the room is not entered below, so a later
                    // leaveChatRoom will still call leave for this room id.
                    getRoomSdkTypes()[roomId] = imType
                    ZmLog.log("TrackImLog call enterChatRoom, McFamilyMessageManager, roomId=$roomId, sdk_type=${imType.value}")
                    val top = ActivityUtils.getTopActivity()
                    // The room is joined only when the top activity is MainActivity and it reports
                    // its room as showing. In every other case only the SDK type is stored and the
                    // room is not joined here.
                    if (top is MainActivity && top.isRoomShowing()) {
                        JQCloudManager.enterChatRoom(roomId, imType)
                    }
                } else {
                    ZmLog.log("McFamilyMessageManager enterChatRoom, rtcInfo is null, familyId $familyId, roomId:$roomId")
                }
            }
        }
    }

    /**
     * The callback receives the parsed bean on both success and failure, so it cannot tell the two
     * apart. It relies on the null checks it performs on the bean's nested info.
     */
    private fun requestRtcConfig(
        sceneId: String?,
        itemType: String?,
        callback: (RtcTypeConfigBean?) -> Unit,
    ) {
        val param = hashMapOf<String, Any?>("scene_id" to sceneId)
        // Only community items add scene_type; every other item type sends scene_id alone.
        if (itemType == "community") {
            param["scene_type"] = "5"
        }
        // ioToMain delivers the result on the main thread, so the callback in enterChatRoom can
        // read the top activity and update roomSdkTypes from there.
        RequestBuilder.create(ApiHolder.getRtcTypeConfigUrl())
            .params(param.toMap())
            .postWithToken()
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<RtcTypeConfigBean>() {
                override fun failed(result: RtcTypeConfigBean) {
                    callback.invoke(result)
                }

                override fun success(result: RtcTypeConfigBean) {
                    callback.invoke(result)
                }
            })
    }

    /**
     * Colour-notify messages are shown without a sender. Every other message is shown as sender
     * nickname, a full-width colon, then getMessageText; with no sender the text starts with the
     * colon.
     */
    private fun buildMessageSummary(it: ImChatMessage): String {
        val baseAttach = getBaseAttach<BaseAttach>(it)
        return if (baseAttach is FamilyColorNotifyMsgAttach) {
            getMessageText(it)
        } else {
            val sender = it.sender?.nickName.orEmpty()
            sender + "：" + getMessageText(it)
        }
    }

    /**
     * Finds the first familyInfos entry whose IM room matches the message. The return inside the
     * inline forEach leaves the whole function, so later entries are never checked.
     */
    private fun buildPlayloadInfo(msg: ImChatMessage): PlayloadInfo? {
        familyInfos.entries.forEach { entry ->
            if (entry.value.familyImRoomId == msg.roomId) {
                // A match under the "union" key produces no notification payload. It also stops
                // the search, so no other entry with the same room can supply one.
                if (entry.key == "union") {
                    return null
                }
                return PlayloadInfo().apply {
                    avatar_url = entry.value.familyIcon ?: ""
                    msg_title = entry.value.familyName
                    msg_content = buildMessageSummary(msg)
                    family_id = entry.value.familyId
                    room_id = entry.value.familyImRoomId
                    ext = GsonUtils.toJson(getMsgExt(msg))
                    // type is picked in order, and the community check comes last so it wins. For
                    // example, a "family" key whose itemType is "community" ends with type 33, not
                    // 31.
                    if (entry.key == "family") {
                        type = 31
                    }
                    if (entry.key == "family_group") {
                        type = 32
                    }
                    if (entry.key == "community" || entry.value.itemType == "community") {
                        type = 33
                    }
                }
            }
        }
        return null
    }

    /**
     * Scans all entries without stopping early, so if several entries share the family id, the
     * last one visited sets the result. A null or empty id gives null straight away.
     */
    private fun getItemTypeByFamilyId(familyId: String?): String? {
        if (familyId.isNullOrEmpty()) {
            return null
        }
        var itemType: String? = null
        familyInfos.entries.forEach { entry ->
            if (entry.value.familyId == familyId) {
                itemType = entry.value.itemType
            }
        }
        return itemType
    }

    /**
     * Called only for messages from watched rooms. A close-friend result attachment is posted and
     * ends the method, so the gift check never runs for it.
     */
    private fun handleGiftAndCloseFriend(msg: ImChatMessage) {
        val attachV2 = AttachmentUtils.parseAttachment(msg)
        if (attachV2 is CloseFriendAddAttachment && attachV2.isResult) {
            getApplicationViewModel().kinReGiftMessage.postValue(attachV2)
            return
        }
        val baseAttach = getBaseAttach<BaseAttach>(msg)
        if (baseAttach is FamilySendGiftAttach) {
            // Kin gifts are forwarded only while a platform activity room or an MC voice channel
            // activity is somewhere in the activity stack. Otherwise they are dropped here.
            if (baseAttach.isKinGift) {
                val isInPlatform =
                    ActivityUtils.isActivityExistsInStack(PlatformActivityRoomActivity::class.java)
                val isInMc =
                    ActivityUtils.isActivityExistsInStack(McVoiceChannelActivity::class.java)
                if (isInPlatform || isInMc) {
                    PorosApplication.instance
                        .getViewModel(ApplicationViewModel::class.java).kinGiftMessage.postValue(msg)
                }
            }
        }
    }

    /**
     * Rooms with no recorded SDK type are skipped without calling the callback. Callers that pass
     * a callback get no reply for those rooms.
     */
    private fun leaveChatRoom(imRoomId: String, callback: ((Int, String) -> Unit)?) {
        if (roomSdkTypes.containsKey(imRoomId)) {
            JQCloudManager
                .leaveChatRoom(imRoomId, roomSdkTypes[imRoomId]!!) { code, msg ->
                    roomSdkTypes.remove(imRoomId)
                    callback?.invoke(code, msg)
                }
        }
    }

    private fun handleCustomAction(msg: ImChatMessage) {
        // The attachment is parsed twice, once for this debug log and once for the dispatch below.
        Logger.d("MCFamily", "1111: " + getBaseAttach<BaseAttach>(msg)?.toJson(true))
        when (val baseAttach = getBaseAttach<BaseAttach>(msg)) {
            is FamilyActionAttach -> {
                Logger.d("rlee", "recvNewCustomAction: " + baseAttach.toJson(true))
                when (baseAttach.action) {
                    "532" -> {
                        if (FamilyTeamHelper.getFamilyTeamId() == baseAttach.familyTeamId) {
                            if (baseAttach.userId == GlobalStateHolder.getUserIdOrEmpty()) {
                                return
                            }
                            if (baseAttach.room_type == 4) {
                                if (baseAttach.user_role == 100) {
                                    LogUtil2.showToast(
                                        "family_activity_room_join_c".toMp3Url(),
                                        false
                                    )
                                } else {
                                    LogUtil2.showToast(
                                        "family_activity_room_join_b".toMp3Url(),
                                        false
                                    )
                                }
                            } else {
                                LogUtil2.showToast(
                                    "family_join_room".toMp3Url(),
                                    false
                                )
                            }
                        }
                    }
                    "535" -> {
                        // The description toast needs the ROOM_FAMILY float for this exact team to
                        // be showing and a non-empty description. The log below needs either float
                        // and a different user.
                        if (FentaTiaManager.isFloatShowing(
                                "ROOM_FAMILY",
                                baseAttach.family_team_id
                            ) && !baseAttach.cp_home_desc.isNullOrEmpty()
                        )
                            ToastUtils.showLong(baseAttach.cp_home_desc)

                        if ((FentaTiaManager.isFloatShowing(
                                "ROOM_FAMILY",
                                baseAttach.family_team_id
                            ) || FentaTiaManager.isFloatShowing(
                                "PLATFORM_ACTIVITY",
                                baseAttach.family_team_id
                            )) && baseAttach.userId != GlobalStateHolder.getUserIdOrEmpty()
                        ) {
                            ZmLog.log("McFamilyMessageManager ACTION_FAMILY_TEAM_DISBANDED attach.family_team_id:" + baseAttach.family_team_id)
                        }
                    }
                    "541" -> {
                        // The invite dialog opens only for a logged-in user, a kin message, and a
                        // target uid equal to the current user.
                        if (GlobalStateHolder.isLoggedIn() && baseAttach.is_kin
                            && baseAttach.target_uid == GlobalStateHolder.getUserIdOrEmpty()
                        ) {
                            KinInviteJoinRoomDialog.show(baseAttach)
                        }
                    }
                    "546" -> {
                        // When the message is about the current user and RTC is joined, the
                        // heartbeat mic flag and every voice channel id are cleared. The seat is
                        // left only if audio is on and the attachment has no family team id. The
                        // toast shows even when RTC is not joined.
                        if (baseAttach.userId == GlobalStateHolder.getUserIdOrEmpty()) {
                            if (JQCloudManager.isRtcJoined()) {
                                HeartBeatUtil.getHeartBeatInfo().onMic = false
                                HeartBeatUtil.getHeartBeatInfo().updateFamilyVoiceChannelId(
                                    null,
                                    null
                                )
                                HeartBeatUtil.getHeartBeatInfo()
                                    .updatePlatformVoiceChannelId(null, null)
                                HeartBeatUtil.getHeartBeatInfo().updateFreePlayVoiceChannelId(null, null)
                                HeartBeatUtil.getHeartBeatInfo().updateCarTeamGameChannelId(null)
                                if (JQCloudManager.isRtcAudioEnabled() && baseAttach.familyTeamId.isNullOrEmpty()) {
                                    JQCloudManager.leaveSeat(true)
                                }
                            }
                            ToastUtils.showShort("您的家人暂时帮您闭麦了～")
                        }
                        // Runs for every user, not just the current one, so any screen showing the
                        // mic list can update that member's mic state.
                        PorosApplication.instance
                            .getViewModel(ApplicationViewModel::class.java).familyTeamMicSwitch.postValue(
                                FamilyMemberBean(
                                    baseAttach.userId,
                                    position = "357"
                                )
                            )
                    }
                    "583" -> {
                        ZmLog.log("McFamilyMessageManager ANCHOR_FAMILY_PLATFORM_ACTIVITY_DISSOLUTION   attach.family_team_id:" + baseAttach.family_team_id)
                        ToastUtils.showLong("当前房间已关闭")
                        // onTeamDisbanded is posted once for each PlatformActivityRoomActivity in
                        // the activity list, so two such activities in the stack produce two posts
                        // of true.
                        if (ActivityUtils.getActivityList()
                                .any { it is PlatformActivityRoomActivity }
                        ) {
                            val activities = ActivityUtils.getActivityList()
                            for (i in activities.indices) {
                                if (activities[i] is PlatformActivityRoomActivity) {
                                    getApplicationViewModel().onTeamDisbanded.postValue(true)
                                }
                            }
                        }
                    }
                    "545", "576" -> {
                        // Action 576 is handled only when it is about the current user. Action 545
                        // goes on to the activity dispatch for any user, but only shows its toast
                        // for the current user.
                        if (baseAttach.action == "576" && baseAttach.userId != GlobalStateHolder.getUserIdOrEmpty()) {
                            return
                        }
                        if (TxFamilyChannelHelper.getChannel() != null) {
                            ZmLog.log(
                                "McFamilyMessageManager_kickOut_voice_room: isAccountUser: ${GlobalStateHolder.getUserIdOrEmpty() == baseAttach.userId}" +
                                        ", accountUserId: ${GlobalStateHolder.getUserIdOrEmpty()}, attachmentUserId: ${baseAttach.userId}"
                            )
                        }
                        if (baseAttach.action == "545" && baseAttach.userId == GlobalStateHolder.getUserIdOrEmpty()) {
                            ToastUtils.showShort("您被管理员抱下麦了～")
                        }
                        if (baseAttach.action == "576" && baseAttach.userId == GlobalStateHolder.getUserIdOrEmpty()) {
                            if (!baseAttach.cp_home_desc.isNullOrEmpty()) {
                                ToastUtils.showLong(baseAttach.cp_home_desc)
                            }
                        }
                        // 当前在语音房页面时，通知页面处理踢出
                        if (ActivityUtils.getActivityList()
                                .any { it is PlatformActivityRoomActivity || it is McVoiceChannelActivity }
                        ) {
                            // Each matching activity posts its own event. A platform activity
                            // counts only while the PLATFORM_ACTIVITY float is showing, while an
                            // MC voice channel activity counts in every case. The current user
                            // gets kickOutLantaRen; anyone else is posted by user id, or an empty
                            // string if the id is null.
                            val activities = ActivityUtils.getActivityList()
                            for (i in activities.indices) {
                                val activity = activities[i]
                                if (activity is PlatformActivityRoomActivity) {
                                    if (FentaTiaManager.isFloatShowing("PLATFORM_ACTIVITY")) {
                                        ZmLog.log("McFamilyMessageManager_kickOut_voice_room: doKickOutFromFamilyRoom  act is PlatformActivityRoomActivity")
                                        if (baseAttach.userId == GlobalStateHolder.getUserIdOrEmpty()) {
                                            getApplicationViewModel().kickOutLantaRen.postValue(true)
                                        } else {
                                            getApplicationViewModel().kickOutLantaRenUser.postValue(
                                                baseAttach.userId ?: ""
                                            )
                                        }
                                    }
                                } else if (activity is McVoiceChannelActivity) {
                                    ZmLog.log("McFamilyMessageManager_kickOut_voice_room: doKickOutFromFamilyRoom  act is McVoiceChannelActivity")
                                    if (baseAttach.userId == GlobalStateHolder.getUserIdOrEmpty()) {
                                        getApplicationViewModel().kickOutLantaRen.postValue(true)
                                    } else {
                                        getApplicationViewModel().kickOutLantaRenUser.postValue(
                                            baseAttach.userId ?: ""
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            is FamilyKickOutActionAttach -> {
                ZmLog.log("McFamilyMessageManager: onKickOutAction, rtcInfo=${AvKitManager.getRtcInfo()}")
                // The full local reset runs only when the current user is the target and a room
                // float is open: the family role is set to "0" and saved, the family id is
                // blanked, and clearFamilies leaves every watched room.
                if (baseAttach.role_detail?.target_user_id == GlobalStateHolder.getUserIdOrEmpty()
                    && FloatHelper.isInAnyRoomFloat()
                ) {
                    ZmLog.log("McFamilyMessageManager FamilyKickOutActionAttach ")
                    GlobalStateHolder.getUserInfo()?.apply {
                        role_in_family = "0"
                        GlobalStateHolder.saveUserInfo(this)
                    }
                    FamilyTeamHelper.setFamilyId("")
                    clearFamilies()
                }
                // The user info refresh runs for any kick-out that targets the current user,
                // whether or not a float is open.
                if (baseAttach.role_detail?.target_user_id == GlobalStateHolder.getUserIdOrEmpty()) {
                    UserInfoUtil.refreshUserInfo()
                }
            }
            is FamilyOperationAttach -> {
                if (baseAttach.action == "620") {
                    LogUtil2.showToast("family_broadcast_tip".toMp3Url())
                }
            }
        }
    }

    private fun notifyPlatformRoom(it: ImChatMessage) {
        // Messages from the room registered under "PLATFORM_ROOM" produce no friend-list refresh,
        // notification or tab switch. If no such entry exists, the comparison is against null.
        if (it.roomId == familyInfos["PLATFORM_ROOM"]?.familyImRoomId) {
            return
        }
        PorosApplication.instance
            .getViewModel(ApplicationViewModel::class.java).refreshFriendMessage.postValue(PlayloadInfo().apply {
                // has_at is 1 only when the @ list contains the current user id. A missing list
                // compares as null and gives 0.
                has_at = if (getAitList(it)?.any { item -> item.userId == GlobalStateHolder.getUserIdOrEmpty() } == true) {
                    1
                } else {
                    0
                }
                msg_body = getMessageText(it)
                msg_time = it.time
                family_id = getMsgExt(it)?.family_id
                // item_type is looked up from the family id carried in the message ext, so it
                // stays null when the ext has no family id or no registered family matches it.
                item_type = getItemTypeByFamilyId(getMsgExt(it)?.family_id)
                type = 31
            })
        // A notification is posted only when buildPlayloadInfo finds a non-union entry for the
        // room. The friend refresh and unread-count events above and below are posted either way.
        val payloadInfo = buildPlayloadInfo(it)
        if (payloadInfo != null) {
            PorosApplication.instance
                .getViewModel(ApplicationViewModel::class.java).messageNotification.postValue(payloadInfo)
        }
        // The unread-count event carries an empty PlayloadInfo.
        PorosApplication.instance
            .getViewModel(ApplicationViewModel::class.java).unreadMsgCount.postValue(
                PlayloadInfo()
            )
        val top = ActivityUtils.getTopActivity()
        // Tab 1 is selected only when MainActivity is on top and the feature flag is off.
        if (top is MainActivity && !ABConfigManager.isFeatureEnabled()) {
            top.selectTab(1)
        }
    }

    /**
     * Builds the preview text used by buildMessageSummary and notifyPlatformRoom. Text messages
     * give their own text, or an empty string if the attachment is not a TextAttachment. Image and
     * audio messages give fixed labels. Each custom attachment class maps to its own label, and
     * any other type gets the generic custom label.
     */
    fun getMessageText(msg: ImChatMessage): String {
        return when (msg.msgType) {
            JQMsgType.MSG_TEXT -> {
                (msg.attachment as? TextAttachment)?.text.orEmpty()
            }
            JQMsgType.MSG_IMAGE -> "[图片]"
            JQMsgType.MSG_AUDIO -> "[语音]"
            JQMsgType.MSG_CUSTOM -> {
                when (val attach = getBaseAttach<BaseAttach>(msg)) {
                    is StickerAttach -> "[自定义表情]"
                    is FamilyShareAttach -> {
                        // The portal label depends on the share version: 7 and 9 each have their
                        // own label, and every other version uses the family portal label.
                        when (attach.version) {
                            7 -> "[传送门]"
                            9 -> "[车队传送门]"
                            else -> "[家族传送门]"
                        }
                    }
                    is GroupShareRoomAttach -> {
                        "[传送门]"
                    }
                    is FamilyRcvAirDropAttach, is FamilySendAirDropAttach -> {
                        "[空投]"
                    }
                    is FamilySendGiftAttach -> {
                        "[礼物]"
                    }
                    is FamilyRedEnvelopeAttach -> {
                        "[红包]"
                    }
                    is JoinFamilyAttach -> {
                        "[加入家族]"
                    }
                    is FamilyCpUpgradeAttach -> {
                        "[组CP邀请]"
                    }
                    is FamilyRedEnvelopeMsgAttach -> {
                        // Joins every content item's msg in order with no separator. An empty
                        // contents list gives an empty string.
                        var msg = ""
                        for (item in attach.contents) {
                            msg += item.msg
                        }
                        msg
                    }
                    is FamilyColorNotifyMsgAttach -> {
                        var msg = ""
                        for (item in attach.contents) {
                            msg += item.msg
                        }
                        msg
                    }
                    is FamilyActionAttach -> {
                        // Only customAttachmentAction "507" gets the enter-room label; every other
                        // action shows the generic custom label.
                        if (attach.customAttachmentAction == "507") {
                            "[进入房间]"
                        } else {
                            "[自定义消息]"
                        }
                    }
                    is FamilyHitGoldenTigerNotifyMsgAttach -> {
                        when (attach) {
                            is FamilyHitGoldenTigerNotifyMsgAttach -> {
                                // When no elves name is found, "1" is used as the id passed to the
                                // sprite name lookup. The result, together with nick_name and lv,
                                // fills the string resource.
                                val elvesId = CommunityUtil.getElvesName(attach.elvesId)
                                    ?: "1"
                                val spiritName = GoldenDialogManager.getSpriteName(elvesId)
                                R.string.hit_golden_message_desc.getAppString(
                                    attach.nick_name,
                                    attach.lv,
                                    spiritName
                                )
                            }
                            else -> "[自定义消息]"
                        }
                    }
                    is FamilyRedPacketRainFinishNotifyMsgAttach -> {
                        when (attach) {
                            is FamilyRedPacketRainFinishNotifyMsgAttach -> {
                                // The fixed prefix is removed from every place it appears in the
                                // content; null content gives an empty string.
                                attach.content?.replace("系统：", "").orEmpty()
                            }
                            else -> "[自定义消息]"
                        }
                    }
                    is CpTaskTouchFaceAttach ->{
                        "[CP贴贴]"
                    }
                    else -> ("[自定义消息]")
                }
            }
            else -> ("[自定义消息]")
        }
    }

    /**
     * Checks only the rooms held in familyInfos, so ids added to roomIds from extraRoomIds do not
     * count here.
     */
    fun containsRoomId(id: String): Boolean {
        for (item in familyInfos.values) {
            if (item.familyImRoomId == id) {
                return true
            }
        }
        return false
    }

    /**
     * With removeOld, the map and roomIds are replaced and every room is entered. Rooms of dropped
     * entries are not left here. Without removeOld, only keys not already present are added, an
     * existing key keeps its old value, and the new rooms are entered only when isKin is true.
     */
    fun observeFamilies(
        familyInfoList: Map<String, FamilyInfoForMessageManager>,
        removeOld: Boolean = true,
        isKin: Boolean = false,
    ) {
        // For example, a map with "family" and "community" gives two roomIds entries and two
        // enterChatRoom calls, each of which still checks whether its room is already joined.
        if (removeOld) {
            familyInfos.clear()
            familyInfos.putAll(familyInfoList)

            roomIds.clear()
            familyInfos.values.forEach {
                roomIds.add(it.familyImRoomId)
                LogUtils.i("jdoe observerFamilyMessage familyId:${it.familyId} roomId:${it.familyImRoomId} itemType:${it.itemType}")
                enterChatRoom(
                    familyId = it.familyId,
                    roomId = it.familyImRoomId,
                    itemType = it.itemType
                )
            }
        } else {
            familyInfoList.forEach { (key, value) ->
                if (!familyInfos.containsKey(key)) {
                    familyInfos[key] = value
                    roomIds.add(value.familyImRoomId)
                    if (isKin) {
                        enterChatRoom(
                            value.familyId,
                            value.familyImRoomId,
                            itemType = value.itemType
                        )
                    }
                }
            }
        }
        // The extra ids are appended on both paths. Because roomIds is a list, later merge calls
        // can add the same id again; contains in onMessageReceived still works, but removeFamily
        // removes only one copy.
        roomIds.addAll(extraRoomIds)
    }

    /**
     * Text, image and supported custom messages count as chat. They mark their room read and are
     * posted as new messages for any room, before the roomIds filter is checked.
     */
    fun onMessageReceived(msg: ImChatMessage) {
        val isChatMessage = msg.msgType == JQMsgType.MSG_IMAGE || msg.msgType == JQMsgType.MSG_TEXT
                || (msg.msgType == JQMsgType.MSG_CUSTOM && TencentMsgFilter.isSupportedCustom(msg))
        if (isChatMessage) {
            msg.roomId?.let { roomId ->
                UnreadCountHelper.markRoomRead(roomId)
                getApplicationViewModel().receiveNewMsgLiveData.postValue(msg)
            }
        }
        // Kick-out handling also runs before the filter, so kicks arrive from rooms that are not
        // registered.
        handleKickOutAttach(msg)
        // Messages from rooms outside roomIds stop here. Previews, custom actions and gift events
        // only happen for watched rooms.
        if (!roomIds.contains(msg.roomId)) {
            handleActionAttach(msg)
            return
        }
        if (isChatMessage) {
            notifyPlatformRoom(msg)
        }
        // Custom actions are checked for every custom message in a watched room, even those the
        // filter did not count as chat.
        if (msg.msgType == JQMsgType.MSG_CUSTOM) {
            handleCustomAction(msg)
        }
        // Runs last for every message that reached this point, whatever its message type.
        handleGiftAndCloseFriend(msg)
    }

    /**
     * Removes a family from the message manager
     * @param key The family key to remove
     * @param leaveRoom Whether to also leave the chat room
     */
    fun removeFamily(key: String, leaveRoom: Boolean = false) {
        // An unknown key does nothing but the final remove. A family without a room id is removed
        // from the map without touching roomIds. The room is left only when leaveRoom is true and
        // a room id exists.
        familyInfos[key]?.let { family ->
            family.familyImRoomId?.let { roomId ->
                if (leaveRoom) {
                    leaveChatRoom(roomId, null)
                }
                roomIds.remove(roomId)
            }
        }
        familyInfos.remove(key)
    }

    /**
     * Clears all families and leaves their chat rooms
     */
    fun clearFamilies() {
        // Each family's room is left only if its SDK type was recorded in enterChatRoom. Otherwise
        // leaveChatRoom does nothing for it.
        familyInfos.forEach { (_, family) ->
            leaveChatRoom(family.familyImRoomId, null)
        }
        familyInfos.clear()
        // The extra room ids are dropped from roomIds as well. They come back only on the next
        // observeFamilies call, and extraRoomIds itself is left unchanged.
        roomIds.clear()
    }
}
