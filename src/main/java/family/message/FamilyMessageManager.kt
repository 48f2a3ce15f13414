/*
 * Keeps an in-memory registry of family chat rooms and routes every incoming IM message.
 * setFamilyMap fills familyInfos and roomIds and, for new rooms, requests the RTC config, whose
 * callback records the IM type in imTypeByRoomId and joins the room. onMessageReceived marks chat
 * messages unread and checks for kick-outs on every message. Only messages from rooms in roomIds
 * go on to notifications, custom-action handling and attachment dispatch, so setFamilyMap must run
 * first. removeFamily and clearAll leave rooms through imTypeByRoomId, which is emptied only when
 * each leave callback arrives.
 */
package family.message

import app.cloud.CloudManager
import app.cloud.log.Reporter
import app.chat.message.CustomMessageParser
import app.chat.message.getAitList
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.family.tencent.getBaseAttach
import app.chat.message.msgExt
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import app.net.request.postWithToken
import app.utils.LogUtils2
import app.lantaren.RoomInfoHolder
import banquet.ValueHolder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.FamilyInfoForMessageManager
import com.lannevel.poros.entity.PlayloadInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoLoader
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.RtcTypeConfigBean
import com.lannevel.porostwo.business.family.dialog.KinInviteJoinRoomDialog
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
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelActivity
import com.lannevel.porostwo.business.platformactivity.PlatformActivityRoomActivity
import com.lannevel.porostwo.business.union.v2.UnionHallContainerActivity
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.FloatWindowHelper
import com.lannevel.porostwo.utils.MessageRedDotHelper
import com.lannevel.porostwo.utils.SoundPlayer
import com.lannevel.porostwo.utils.StringUtils
import com.lannevel.libsprite.dialog.GoldenDialogHelper
import livedata.MutableLiveData2
import com.lannevel.porostwo.getApplicationViewModel
import schedulers.SchedulerProvider
import im.attachment.parser.AttachmentV2Util

/**
 * 家族消息管理类
 */
object FamilyMessageManager {
    /**
     * Maps a chat room id to the IM SDK type used for it. It is written in onRtcConfigLoaded
     * before the join attempt and removed in onLeftChatRoom. leaveChatRoom does nothing for a room
     * that is missing here.
     */
    private val imTypeByRoomId = mutableMapOf<String, JQSDKType>()
    /**
     * Keyed by scene keys; the code checks "family", "family_group", "community", "union" and
     * "PLATFORM_ROOM". Each value carries the family id, IM room id and item type. The 5 is only
     * the initial capacity.
     */
    private val familyInfos = HashMap<String, FamilyInfoForMessageManager>(5)
    /**
     * Room ids whose messages get full handling in onMessageReceived. It is a plain list, so an id
     * can appear more than once, and remove drops only the first occurrence.
     */
    private val roomIds = mutableListOf<String>()
    /**
     * Its contents are appended to roomIds at the end of every setFamilyMap call.
     */
    private val pendingRoomIds = mutableListOf<String>()

    /**
     * Scans familyInfos for the entry whose familyImRoomId equals the message's room. A
     * non-matching room gives null. HashMap iteration order is unspecified, so when two entries
     * share a room id, which one answers is not fixed.
     */
    private fun buildPlayloadInfo(message: JQIMMessage): PlayloadInfo? {
        familyInfos.forEach { (key, value) ->
            if (value.familyImRoomId == message.roomId) {
                // This is a non-local return out of the inline forEach, so a room registered under
                // "union" yields no notification payload at all.
                if (key == "union") return null
                return PlayloadInfo().apply {
                    avatar_url = value.familyIcon.orEmpty()
                    msg_title = value.familyName
                    msg_content = buildMsgSummary(message)
                    family_id = value.familyId
                    room_id = value.familyImRoomId
                    // The message's ext object is serialised to JSON so receivers of the
                    // notification get it intact.
                    ext = GsonUtils.toJson(message.msgExt)
                    // The type checks run in order and the community check comes last. An entry
                    // under key "family" with itemType "community" therefore ends with type 33,
                    // not 31.
                    if (key == "family") {
                        type = 31
                    }

                    if (key == "family_group") {
                        type = 32
                    }
                    if (key == "community" || value.itemType == "community") {
                        type = 33
                    }
                }
            }
        }
        return null
    }

    /**
     * Colour-notify messages are already full sentences built from their contents, so they get no
     * sender prefix. Other messages read "nickname：text" with a full-width colon. A null sender
     * prints as "null" through the string template.
     */
    private fun buildMsgSummary(message: JQIMMessage): String {
        val attachStr = message.getBaseAttach()
        return if (attachStr is FamilyColorNotifyMsgAttach) {
            getMessageText(message)
        } else {
            "${message.msgSender?.nickName}：${getMessageText(message)}"
        }
    }

    private fun handleFamilyAction(message: JQIMMessage) {
        val attach = message.getBaseAttach()
        if (attach !is FamilyActionAttach) return
        attach.action
    }

    /**
     * Runs only for MSG_CUSTOM messages from registered rooms. It branches first on the attachment
     * class, then on the action string. Action codes not listed fall through with no effect.
     */
    private fun handleCustomAction(msg: JQIMMessage) {
        LogUtils2.logWithTag("MCFamily", "1111: " + msg.getBaseAttach()?.toJson(true).toString())
        when (val attach = msg.getBaseAttach()) {
            is FamilyActionAttach -> {
                LogUtils2.logWithTag("mlee", "recvNewCustomAction: " + attach.toJson(true))
                // Actions are compared as strings. Each case below works independently; none
                // depends on state left by another.
                when (attach.action) {
                    "560" -> {
                        // 如果在联盟大厅，那么不处理
                        if (!isInUnionHall()) {
                            (appViewModel().familyActionAttachOne as MutableLiveData2<FamilyActionAttach>).postValue(attach)
                        }
                        // Codes 560, 561, 562 and 564 each feed their own LiveData:
                        // familyActionAttachOne, 561, 562 and familyActionAttachTwo. Each post is
                        // suppressed while the union hall activity is on top. The casts throw
                        // ClassCastException if the field is not a MutableLiveData2 at runtime.
                        return
                    }
                    "561" -> {
                        // 如果在联盟大厅，那么不处理
                        if (!isInUnionHall()) {
                            (appViewModel().familyActionAttach561 as MutableLiveData2<FamilyActionAttach>).postValue(attach)
                        }
                        return
                    }
                    "562" -> {
                        // 如果在联盟大厅，那么不处理
                        if (!isInUnionHall()) {
                            (appViewModel().familyActionAttach562 as MutableLiveData2<FamilyActionAttach>).postValue(attach)
                        }
                        return
                    }

                    "564" -> {
                        // 如果在联盟大厅，那么不处理
                        if (!isInUnionHall()) {
                            (appViewModel().familyActionAttachTwo as MutableLiveData2<FamilyActionAttach>).postValue(attach)
                        }
                        return
                    }

                    "583" -> {
                        Reporter.log("McFamilyMessageManager ANCHOR_FAMILY_PLATFORM_ACTIVITY_DISSOLUTION   attach.family_team_id:" + attach.family_team_id)
                        ToastUtils.showLong("当前房间已关闭")

                        // For 583, the toast always shows. platformActivityClosed is posted once
                        // per PlatformActivityRoomActivity in the stack, and nothing is posted
                        // when none is open.
                        val activities = ActivityUtils.getActivityList()
                        if (activities.any { it is PlatformActivityRoomActivity }) {
                            for (activity in ActivityUtils.getActivityList()) {
                                if (activity is PlatformActivityRoomActivity) {
                                    AppUtils.getAppViewModel().platformActivityClosed.postValue(true)
                                }
                            }
                        }
                        return
                    }

                    "532" -> {
                        // For 532, a sound plays only when the stored team id matches and someone
                        // other than the current user joined. room_type 4 with user_role 100 plays
                        // "family_activity_room_join_c"; any other role in room_type 4 plays "_b".
                        // Every other room_type plays "family_join_room".
                        if (
                            ValueHolder.value == attach.familyTeamId &&
                            attach.userId != AccountUtil.getUserIdOrEmpty()
                        ) {
                            if (attach.room_type == 4) {
                                if (attach.user_role == 100) {
                                    SoundPlayer.play(AppUtils.buildMp3Url("family_activity_room_join_c"), false)
                                } else {
                                    SoundPlayer.play(AppUtils.buildMp3Url("family_activity_room_join_b"), false)
                                }
                            } else {
                                SoundPlayer.play(AppUtils.buildMp3Url("family_join_room"), false)
                            }
                        }
                    }

                    "541" -> {
                        // The invite dialog needs all three conditions: the isKinInviteTest flag,
                        // is_kin, and the current user as target_uid.
                        if (AccountUtil.isKinInviteTest && attach.is_kin && attach.target_uid == AccountUtil.getUserIdOrEmpty()) {
                            KinInviteJoinRoomDialog.show(attach)
                        }
                    }

                    "545",
                    "576"
                    -> {
                        // Actions 545 and 576 share this branch. A 576 aimed at another user stops
                        // here, so 576 only ever affects the current user, while 545 also reaches
                        // the kick-out posting below for other users.
                        if (attach.action == "576" && attach.userId != AccountUtil.getUserIdOrEmpty()) return
                        if (RoomInfoHolder.getRoomInfo() != null) {
                            Reporter.log(
                                "McFamilyMessageManager_kickOut_voice_room: isAccountUser: " + (AccountUtil.getUserIdOrEmpty() == attach.userId) + ", accountUserId: " + AccountUtil.getUserIdOrEmpty() + ", attachmentUserId: " + attach.userId
                            )
                        }
                        if (attach.action == "545" && attach.userId == AccountUtil.getUserIdOrEmpty()) {
                            // 自己被管理员抱下麦了
                            ToastUtils.showShort("您被管理员抱下麦了～")
                        }

                        if (attach.action == "576" && attach.userId == AccountUtil.getUserIdOrEmpty()) {
                            if (!attach.cp_home_desc.isNullOrEmpty()) ToastUtils.showLong(attach.cp_home_desc)
                        }
                        // Each matching activity in the stack posts once. The current user's own
                        // id posts kickOutLantaRen=true; any other id posts that id to
                        // kickOutLantaRenUser. The platform-room path also requires the
                        // "PLATFORM_ACTIVITY" room to be running.
                        val activities = ActivityUtils.getActivityList()
                        if (activities.any { it is PlatformActivityRoomActivity || it is McVoiceChannelActivity }) {
                            for (activity in ActivityUtils.getActivityList()) {
                                if (activity is PlatformActivityRoomActivity) {
                                    // 在平台房中
                                    if (FentaTiaManager.isRoomRunning("PLATFORM_ACTIVITY")) {
                                        Reporter.log(
                                            "McFamilyMessageManager_kickOut_voice_room: doKickOutFromFamilyRoom  act is PlatformActivityRoomActivity"
                                        )
                                        if (attach.userId == AccountUtil.getUserIdOrEmpty()) {
                                            getApplicationViewModel().kickOutLantaRen.postValue(true)
                                        } else {
                                            getApplicationViewModel().kickOutLantaRenUser.postValue(attach.userId.orEmpty())
                                        }
                                    }
                                } else if (activity is McVoiceChannelActivity) {
                                    // 在普通房中
                                    Reporter.log(
                                        "McFamilyMessageManager_kickOut_voice_room: doKickOutFromFamilyRoom  act is McVoiceChannelActivity"
                                    )
                                    if (attach.userId == AccountUtil.getUserIdOrEmpty()) {
                                        getApplicationViewModel().kickOutLantaRen.postValue(true)
                                    } else {
                                        getApplicationViewModel().kickOutLantaRenUser.postValue(attach.userId.orEmpty())
                                    }
                                }
                            }
                        }
                    }

                    "546" -> {
                        // For 546 aimed at the current user: if RTC is ready, the heartbeat track
                        // data is set off-mic and every channel id is cleared. The seat is left
                        // only when audio is on and the attachment has no familyTeamId. The toast
                        // shows even when RTC is not ready.
                        if (attach.userId == AccountUtil.getUserIdOrEmpty()) {
                            if (CloudManager.isRtcReady()) {
                                HeartBeatUtil.getVoskTrackData().onMic = false
                                HeartBeatUtil.getVoskTrackData().updateFamilyVoiceChannelId(null, null)
                                HeartBeatUtil.getVoskTrackData().updatePlatformVoiceChannelId(null, null)
                                HeartBeatUtil.getVoskTrackData().updateFreePlayVoiceChannelId(null, null)
                                HeartBeatUtil.getVoskTrackData().updateCarTeamGameChannelId(null)
                                if (CloudManager.isRtcAudioOn()) {
                                    if (attach.familyTeamId.isNullOrEmpty()) {
                                        CloudManager.leaveSeat(true)
                                    }
                                }
                            }

                            ToastUtils.showShort("您的家人暂时帮您闭麦了～")
                        }
                        // This member update with role "357" is posted for any target user, not
                        // only the current one.
                        val familyMember = FamilyMemberBean(user_id = attach.userId, role = "357")
                        PorosApplication.instance.getViewModel(RoomViewModel::class.java).getFamilyMember().postValue(familyMember)
                    }

                    "535" -> {
                        // For 535, the toast needs the user to be in the family room of that team
                        // and a non-empty cp_home_desc. The second check, for family or platform
                        // rooms, only writes a log entry.
                        if (
                            FentaTiaManager.isInRoom("ROOM_FAMILY", attach.family_team_id) &&
                            !attach.cp_home_desc.isNullOrEmpty()
                        ) {
                            ToastUtils.showLong(attach.cp_home_desc)
                        }
                        if (
                            (FentaTiaManager.isInRoom("ROOM_FAMILY", attach.family_team_id) ||
                                    FentaTiaManager.isInRoom("PLATFORM_ACTIVITY", attach.family_team_id)) &&
                            attach.userId != AccountUtil.getUserIdOrEmpty()
                        ) {
                            // 解散房间
                            Reporter.log("McFamilyMessageManager ACTION_FAMILY_TEAM_DISBANDED attach.family_team_id:" + attach.family_team_id)
                        }
                    }
                }
            }

            is FamilyKickOutActionAttach -> {
                // When the current user is the target and a floating room window is shown, three
                // things happen. The cached role_in_family is reset to "0" and saved, the stored
                // team id is cleared, and clearAll leaves every chat room. A user-info refresh
                // follows for the target either way.
                Reporter.log("McFamilyMessageManager: onKickOutAction, rtcInfo=${AvKitManager.judgeIsInAllTalteTor()}")
                if (attach.role_detail?.target_user_id == AccountUtil.getUserIdOrEmpty() && FloatWindowHelper.isAnyFentaTiaShown()) {
                    Reporter.log("McFamilyMessageManager FamilyKickOutActionAttach ")
                    AccountUtil.getUserInfo()?.apply {
                        role_in_family = "0"
                        AccountUtil.saveUserInfo(this)
                    }
                    ValueHolder.value = ""
                    clearAll()
                }
                if (attach.role_detail?.target_user_id == AccountUtil.getUserIdOrEmpty()) {
                    UserInfoLoader.refreshUserInfo()
                }
            }

            is FamilyOperationAttach -> {
                // Only action "620" of an operation attachment has an effect, which is playing the
                // broadcast tip sound.
                if (attach.action == "620") {
                    SoundPlayer.play(AppUtils.buildMp3Url("family_broadcast_tip"))
                }
            }
        }
    }

    private fun appViewModel() = AppUtils.getAppViewModel()

    /**
     * Only the top activity is checked, so a union hall lower in the stack does not count.
     */
    private fun isInUnionHall() = ActivityUtils.getTopActivity() is UnionHallContainerActivity

    /**
     * Messages from the room registered as "PLATFORM_ROOM" are skipped. A null roomId also matches
     * when that key is absent, because both sides are then null.
     */
    private fun postFamilyMessageInfo(message: JQIMMessage) {
        if (message.roomId == familyInfos["PLATFORM_ROOM"]?.familyImRoomId) {
            return
        }
        getApplicationViewModel().refreshFriendMessage.postValue(
            PlayloadInfo().apply {
                // has_at is 1 only when the message's @ list contains the current user's id. A
                // null list gives 0.
                has_at = if (message.getAitList()?.any { it.userId == AccountUtil.getUserIdOrEmpty() } == true) 1 else 0
                msg_body = getMessageText(message)
                msg_time = message.msgTimeStamp
                family_id = message.msgExt?.family_id
                // type is fixed at 31 for this refresh payload whatever the room's key. The item
                // type is looked up from the family_id in the message ext.
                item_type = getItemTypeByFamilyId(message.msgExt?.family_id)
                type = 31
            }
        )

        // A null result, from a union room or an unregistered room, skips the notification. The
        // refresh above and the steps below still run.
        buildPlayloadInfo(message)?.run {
            getApplicationViewModel().messageNotification.postValue(
                this
            )
        }

        PorosApplication.instance.getViewModel(RoomViewModel::class.java).playloadInfo.postValue(
            PlayloadInfo()
        )

        val topAct = ActivityUtils.getTopActivity()
        // The union tab badge is bumped by 1 only when MainActivity is on top and the user is not
        // a normal-release user.
        if (topAct is MainActivity && !AppConfigManager.isNormalReleaseUser()) {
            topAct.updateUnionTabBadge(1)
        }
    }

    /**
     * A null or empty id gives null. forEach does not stop early, so when several entries share
     * the family id, the last one visited wins.
     */
    private fun getItemTypeByFamilyId(familyId: String?) = if (familyId.isNullOrEmpty()) {
        null
    } else {
        var type: String? = null
        familyInfos.values.forEach {
            if (it.familyId == familyId) {
                type = it.itemType
            }
        }
        type
    }

    /**
     * A room already joined over RTC is skipped. A null itemType is only logged and still
     * proceeds, picking family_info later. The join itself happens asynchronously in the config
     * callback.
     */
    private fun enterChatRoom(familyId: String?, roomId: String, itemType: String?) {
        if (itemType == null) {
            Reporter.log("MCFamilyMessageManager enter chat room ,itemType is null ,need check param familyId:$familyId roomId:$roomId")
        }
        if (!CloudManager.isRoomJoinedRtc(roomId)) {
            requestRtcConfig(familyId, itemType) {
                onRtcConfigLoaded(itemType, roomId, familyId, it)
            }
        }
    }

    /**
     * 加载rtc配置完成
     */
    class RtcConfigCallback(private val callback: (RtcTypeConfigBean) -> Unit) :
        ObjectObserver<RtcTypeConfigBean>() {
        override fun failed(result: RtcTypeConfigBean) {
            callback(result)
        }

        override fun success(result: RtcTypeConfigBean) {
            callback(result)
        }
    }

    /**
     * 加载完成并进房
     */
    private fun onRtcConfigLoaded(itemType: String?, roomId: String, familyId: String?, rtcTypeConfigBean: RtcTypeConfigBean?) {
        // Only itemType "union" reads family_pk_info. Every other value, null included, reads
        // family_info.
        val rtcInfo = if (itemType == "union") {
            rtcTypeConfigBean?.family_pk_info
        } else {
            rtcTypeConfigBean?.family_info
        }

        if (rtcInfo != null) {
            val imType = RtcTypeConfigBean.getImTypeByPlat(rtcInfo.jq_im_platform)
            // The IM type is stored before the join check below. A room skipped by canJoin stays
            // in this map, so a later leaveChatRoom still sends a leave for it.
            imTypeByRoomId[roomId] = imType
            Reporter.log("TrackImLog call enterChatRoom, McFamilyMessageManager, roomId=$roomId, sdk_type=${imType.value}")

            // Joining happens only when MainActivity is on top and reports its SDK initialised, or
            // when the union hall is on top with isTigerOpened. Any other top activity skips the
            // join, and nothing here retries it.
            val canJoin = when (val audioAct = ActivityUtils.getTopActivity()) {
                is MainActivity -> audioAct.isTencentInitialized()
                is UnionHallContainerActivity -> audioAct.isTigerOpened
                else -> false
            }

            if (canJoin) {
                CloudManager.joinChatRoom(roomId, imType)
            }
        } else {
            Reporter.log(
                "McFamilyMessageManager enterChatRoom, rtcInfo is null, familyId $familyId, roomId:$roomId"
            )
        }
    }

    /**
     * 请求配置
     */
    private fun requestRtcConfig(
        sceneId: String?,
        sceneType: String?,
        callback: (RtcTypeConfigBean) -> Unit
    ) {
        // scene_id carries the family id. scene_type "5" is added only for "community"; every
        // other type sends no scene_type.
        val body = HashMap<String, String?>()
        body["scene_id"] = sceneId
        if (sceneType == "community") {
            body["scene_type"] = "5"
        }
        // The request is subscribed on the io scheduler, and the callback receives the parsed
        // config bean.
        ApiClient.factory.create(ApiEndpoints.getRtcTypeConfigUrl())
            .addParams(body.toMap())
            .postWithToken()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(RtcConfigCallback(callback))
    }

    /**
     * Rooms with no recorded IM type are ignored and the callback never fires. The !! relies on
     * the containsKey check just before it.
     */
    private fun leaveChatRoom(roomId: String, callback: ((Int, String) -> Unit)?) {
        if (imTypeByRoomId.containsKey(roomId)) {
            CloudManager.leaveChatRoom(roomId, imTypeByRoomId[roomId]!!) { code, msg ->
                onLeftChatRoom(roomId, callback, code, msg.orEmpty())
            }
        }
    }

    /**
     * 离开房间
     */
    private fun onLeftChatRoom(roomId: String, callback: ((Int, String) -> Unit)?, code: Int, msg: String) {
        // The mapping is removed whatever the result code, so a failed leave is not retried
        // through this object.
        imTypeByRoomId.remove(roomId)
        callback?.invoke(code, msg)
    }

    /**
     * The V2 attachment parser is tried first. A close-friend-add attachment is posted and ends
     * handling. Otherwise only kin gifts are forwarded, and only while a platform room or voice
     * channel activity is in the stack. This runs for every message from a registered room,
     * whatever its type.
     */
    private fun dispatchCustomAttach(message: JQIMMessage) {
        val attach = AttachmentV2Util.getAttachmentV2(message)
        if (attach is CloseFriendAddAttachment) {
            appViewModel().getCloseFriendAdd().postValue(attach)
            return
        }
        when (val attach = message.getBaseAttach()) {
            is FamilySendGiftAttach -> {
                if (attach.isKinGift()) {
                    val isInFriRoom = ActivityUtils.isActivityExistsInStack(PlatformActivityRoomActivity::class.java)
                    val isInLantaRen = ActivityUtils.isActivityExistsInStack(McVoiceChannelActivity::class.java)
                    if (isInFriRoom || isInLantaRen) {
                        PorosApplication.instance.getViewModel(RoomViewModel::class.java).imMessage.postValue(message)
                    }
                }
            }
        }
    }

    /**
     * 消息的摘要文本
     */
    fun getMessageText(msg: JQIMMessage): String {
        return when (msg.msgType) {
            JQMsgType.MSG_TEXT -> (msg.imMessage as? JQIMTextMessage)?.text ?: ""
            JQMsgType.MSG_IMAGE -> "[图片]"
            JQMsgType.MSG_AUDIO -> "[语音]"
            JQMsgType.MSG_CUSTOM -> when (msg.getBaseAttach()) {
                is StickerAttach -> "[自定义表情]"
                is FamilyShareAttach -> when ((msg.getBaseAttach() as FamilyShareAttach).version) {
                    // The share label depends on version: 7 and 9 have their own labels, and every
                    // other version uses the default.
                    7 -> "[自定义消息]"
                    9 -> "[车队传送门]"
                    else -> "[家族传送门]"
                }
                is GroupShareRoomAttach -> "[传送门]"
                is FamilyRcvAirDropAttach, is FamilySendAirDropAttach -> "[空投]"
                is FamilySendGiftAttach -> "[礼物]"
                is FamilyRedEnvelopeAttach -> "[红包]"
                is JoinFamilyAttach -> "[加入家族]"
                is FamilyCpUpgradeAttach -> "[组CP邀请]"
                is FamilyRedEnvelopeMsgAttach -> {
                    val builder = StringBuilder("")
                    for (content in (msg.getBaseAttach() as FamilyRedEnvelopeMsgAttach).contents) {
                        builder.append(content.msg)
                    }
                    builder.toString()
                }
                is FamilyColorNotifyMsgAttach -> {
                    val builder = StringBuilder("")
                    for (content in (msg.getBaseAttach() as FamilyColorNotifyMsgAttach).contents) {
                        builder.append(content.msg)
                    }
                    builder.toString()
                }
                is FamilyActionAttach -> {
                    if ((msg.getBaseAttach() as FamilyActionAttach).action == "507") {
                        "[进入房间]"
                    } else {
                        "[自定义消息]"
                    }
                }
                is FamilyHitGoldenTigerNotifyMsgAttach -> {
                    val tigerAttach = msg.getBaseAttach()
                    if (tigerAttach is FamilyHitGoldenTigerNotifyMsgAttach) {
                        // A null elves key defaults to "1" before the sprite name is looked up for
                        // the formatted string.
                        val elvesKey = StringUtils.getElvesKey(tigerAttach.elvesId) ?: "1"
                        com.blankj.utilcode.util.StringUtils.getString(
                            R.string.golden_open_level_dragon_success_sprite,
                            tigerAttach.nick_name,
                            tigerAttach.lv,
                            GoldenDialogHelper.getElvesName(elvesKey)
                        )
                    } else {
                        "[自定义消息]"
                    }
                }
                is FamilyRedPacketRainFinishNotifyMsgAttach -> {
                    val rainAttach = msg.getBaseAttach()
                    if (rainAttach is FamilyRedPacketRainFinishNotifyMsgAttach) {
                        // Every "系统：" occurrence is removed, not only a leading one. A null
                        // content gives "".
                        rainAttach.content?.replace("系统：", "") ?: ""
                    } else {
                        "[自定义消息]"
                    }
                }
                is CpTaskTouchFaceAttach -> "[CP贴贴]"
                else -> "[自定义消息]"
            }
            else -> "[自定义消息]"
        }
    }

    /**
     * This is a linear scan of familyInfos values, not of roomIds, so ids that came only from
     * pendingRoomIds return false.
     */
    fun containsRoomId(id: String): Boolean {
        familyInfos.values.forEach {
            if (it.familyImRoomId == id) {
                return true
            }
        }
        return false
    }

    /**
     * 更新家族组信息
     */
    fun setFamilyMap(map: Map<String, FamilyInfoForMessageManager>, updateAll: Boolean = true, enterAllRoom: Boolean = false) {
        // With updateAll, every entry is replaced, roomIds is rebuilt, and enterChatRoom runs for
        // every entry whatever enterAllRoom says. Rooms dropped by the replace are not left here.
        if (updateAll) {
            familyInfos.clear()
            familyInfos.putAll(map)

            roomIds.clear()
            familyInfos.values.forEach {
                roomIds.add(it.familyImRoomId)
                LogUtils.i("jdoe observerFamilyMessage familyId:" + it.familyId + " roomId:" + it.familyImRoomId + " itemType:" + it.itemType)
                enterChatRoom(it.familyId, it.familyImRoomId, it.itemType)
            }
        } else {
            // Without updateAll, only keys not yet present are added, and existing keys keep their
            // old values. For example, with "family" stored and a map of {"family", "union"}, only
            // "union" is added, and its room is entered only when enterAllRoom is true.
            map.forEach { (key, value) ->
                if (!familyInfos.containsKey(key)) {
                    familyInfos[key] = value
                    roomIds.add(value.familyImRoomId)
                    if (enterAllRoom) {
                        enterChatRoom(value.familyId, value.familyImRoomId, value.itemType)
                    }
                }
            }
        }
        // 待处理的room id 也要捕获
        roomIds.addAll(pendingRoomIds)
    }

    /**
     * An unknown key does nothing. When leaveRoom is set, the leave goes through leaveChatRoom, so
     * it is skipped for rooms with no recorded IM type. Only one occurrence of the room id is
     * removed from roomIds.
     */
    fun removeFamily(key: String, leaveRoom: Boolean = false) {
        familyInfos[key]?.let {
            it.familyImRoomId?.let { roomId ->
                if (leaveRoom) {
                    leaveChatRoom(roomId, null)
                }
                roomIds.remove(roomId)
            }
        }
        familyInfos.remove(key)
    }

    fun onMessageReceived(message: JQIMMessage) {
        // A chat message is an image, text, or custom message that the parser supports. Other
        // custom messages still reach the steps below.
        val isChatMessage = message.msgType == JQMsgType.MSG_IMAGE ||
            message.msgType == JQMsgType.MSG_TEXT ||
            (message.msgType == JQMsgType.MSG_CUSTOM && CustomMessageParser.isSupportedCustomMessage(message))
        if (isChatMessage) {
            // Unread marking and the received-message post happen for any room, registered or not,
            // as long as roomId is non-null.
            message.roomId?.let {
                MessageRedDotHelper.markRoomUnread(it)
                appViewModel().getReceivedMessage().postValue(message)
            }
        }

        // Kick-out events are checked before the room filter, so they fire for unregistered rooms
        // and after clearAll has emptied roomIds.
        handleKickOutMsg(message)

        // Messages from unregistered rooms go only to handleFamilyAction and then stop.
        if (!roomIds.contains(message.roomId)) {
            handleFamilyAction(message)
            return
        }

        if (isChatMessage) {
            postFamilyMessageInfo(message)
        }

        // Within a registered room the order is fixed: summary and notification first, then custom
        // actions, then attachment dispatch for every message type.
        if (message.msgType == JQMsgType.MSG_CUSTOM) {
            handleCustomAction(message)
        }

        dispatchCustomAttach(message)
    }

    /**
     * Only custom messages are examined. The change events fire only when the role_detail target
     * is the current user.
     */
    private fun handleKickOutMsg(message: JQIMMessage) {
        if (message.msgType == JQMsgType.MSG_CUSTOM) {
            when (val msg = message.getBaseAttach()) {

                is FamilyKickOutActionAttach -> {
                    if (msg.role_detail?.target_user_id == AccountUtil.getUserIdOrEmpty()) {
                        val appViewModel = AppUtils.getAppViewModel()
                        appViewModel.familyKickOutEvent.notifyChange()
                    }
                }

                is FamilyGroupKickOutActionAttach -> {
                    if (msg.role_detail?.target_user_id == AccountUtil.getUserIdOrEmpty()) {
                        val appViewModel = AppUtils.getAppViewModel()
                        appViewModel.familyDialogPlaceholder.notifyChange()
                    }
                }

            }
        }
    }

    /**
     * Each room's leave is requested with no callback. The maps are cleared at once, while the
     * imTypeByRoomId entries go only when each leave completes. pendingRoomIds is left as it is,
     * so the next setFamilyMap appends its ids again.
     */
    fun clearAll() {
        familyInfos.forEach { (_, info) ->
            leaveChatRoom(info.familyImRoomId, null)
        }
        familyInfos.clear()
        roomIds.clear()
    }
}
