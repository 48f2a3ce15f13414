/*
 * Runs one voice room as a float window. Construction builds the panel, the float builder and the
 * state machine, and the trailing init block registers IM, group, RTC and player callbacks plus
 * global LiveData observers under one callback id. Chat-room messages for config.roomImId flow
 * through handleReceiveMsg into panel messages, voice tips or handleCoupleAction, which turns room
 * actions into exits, toasts and state events. Actions such as clearHornQueue, hideFentaTia,
 * setKeepFloatFlag, restoreRoom and dismiss fire state-machine events. handleStateMachineUpdate
 * turns the resulting actions into float show, hide and dismiss calls and RTC leaves, and
 * DismissFloatAction ends in release.
 */
package com.lannevel.porostwo.business.fentatia.roomstrategy

import com.lannevel.poros.R
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.entity.BaseBean
import unnamed.StateMachine
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Observer
import analytics.EventReporter
import app.media.utils.AppUtils
import im.attachment.parser.AttachmentV2Util
import app.cloud.sdk.PlayerCallback
import app.cloud.CloudManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.bean.RoomViolationInfo
import com.lannevel.im.kit.custom.ColorNotifyMsgAttachment
import com.lannevel.im.kit.custom.ColorViolationNotifyMsgAttachment
import com.lannevel.im.kit.custom.JoinRoomAttachment
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.im.kit.custom.RoomSystemAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2 as JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.lib.avchat.cloud.rtc.RtcEventCallback
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.fentatia.FentaTiaFactory
import com.lannevel.porostwo.business.fentatia.config.FloatMessage
import com.lannevel.porostwo.business.fentatia.config.FloatMessageType
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.config.FentaTiaPanelType
import com.lannevel.porostwo.business.fentatia.config.FentaTiaRoleType
import com.lannevel.porostwo.business.fentatia.datasource.FentaTiaDataSource
import com.lannevel.porostwo.business.fentatia.model.FloatHornPlayInfo
import com.lannevel.porostwo.business.fentatia.model.FentaTiaInfo
import com.lannevel.porostwo.business.fentatia.model.Member
import com.lannevel.porostwo.business.fentatia.state.EventAction
import com.lannevel.porostwo.business.fentatia.state.SyreNexHornState
import com.lannevel.porostwo.business.fentatia.state.FentaTiaState
import com.lannevel.porostwo.business.fentatia.state.FentaTiaStateEvent
import com.lannevel.porostwo.business.live.freeaddfriend.FreeAddFriendPanelDialog
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.tencent.attach.ColorNotifyAttach
import com.lannevel.porostwo.business.live.tencent.attach.JoinRoomAttach
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import com.lannevel.porostwo.business.live.tencent.task.supply.SupplyTaskManager
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchBellInfo
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.nim.attachmentv2.group.LiveVoiceAsrSwitchAttachment
import com.lannevel.porostwo.service.ProcessActiveService
import com.lannevel.porostwo.utils.NumberUtils as ParseUtils
import com.blankj.utilcode.util.ToastUtils as ToastHelper
import com.lannevel.porostwo.utils.observeOnMain
import com.lzf.easyfloat.EasyFloat
import app.chat.message.CustomMessageParser
import app.chat.message.getMsgExt
import app.chat.message.toBaseAttach
import app.chat.message.toMsgAttachment
import datasourcefactory.DataSourceFactory
import app.endpoints.ApiEndpoints
import app.config2.EventNames
import familyteam.FamilyTeamChannelParams
import logging.ZmLog as FloatLogger
import app.listener2.ListenerRegistry
import app.fentatia.FentaTiaManager2
import app.fentatia.callback.FentaTiaController
import app.fentatia.callback.RoomActionCallback
import app.fentatia.router.BackToRoomRouter
import app.chat.notify.ChatRoomMessageHandler
import app.http.ApiClient
import app.cloud.callback.ChatRoomMessageCallback
import logging.ZmLog as LogUtils
import networkstatus.NetworkStatusManager
import app.net.request.getWithToken
import app.ui.getValidTypes
import app.family.attach.RoomMessageUtil
import roomexit.RoomExitHelper
import schedulers.SchedulerProvider as UiSchedulers

/**
 * The constructor registers every callback through init, so an instance starts listening as soon
 * as it is created.
 */
class LiveVoiceFentaTia(
    private val context: Context,
    viewType: FentaTiaPanelType,
    override val config: FentaTiaConfig
) : FentaTiaController {

    /**
     * Any micStateLiveData value triggers this; the Int itself is not read. The leave request,
     * status fetch and dismiss run only when LiveVoiceActivity is not in the stack (see
     * exitActivityThen), while clearHornQueue runs in every case.
     */
    private val micStateObserver = Observer<Int> {
        exitActivityThen(true) {
            leaveRoomRequest(config.roomId, needRemove = true)
            fetchRoomStatus(config.roomId)
            dismiss()
            FentaTiaManager2.logTransition("LiveVoiceFentaTia dismiss goto QuickMatchGameActivity")
        }
        clearHornQueue()
    }

    /**
     * Same shape as micStateObserver, but it stops the pull stream for config.rtmpPullUrl instead
     * of sending a leave request.
     */
    private val roomStateObserver = Observer<Int> {
        exitActivityThen(true) {
            fetchRoomStatus(config.roomId)
            CloudManager.stopPlay(config.rtmpPullUrl)
            dismiss()
        }
        clearHornQueue()
    }

    private var panel = FentaTiaFactory.createPanelView(context, viewType)

    /**
     * apply writes tag and isOnlooker onto the floatConfig before it reaches the builder;
     * isOnlooker is true only for the ONLOOKER role.
     */
    private var builder = FentaTiaFactory.createFloatBuilder(
        context, panel.getPanelView(),
        config.floatConfig.apply {
            tag = config.tag
            isOnlooker = config.lantaRenRole == FentaTiaRoleType.ONLOOKER
        }
    )

    /**
     * This becomes null in release. After that, leaveVoice, dismiss and hideFentaTia only log,
     * isFloating returns true because null differs from StopState, and isHornPlaying returns
     * false.
     */
    override var stateMachine: StateMachine<FentaTiaState, FentaTiaStateEvent, EventAction>? = FentaTiaManager2.createStateMachine {
        // Every transition goes to handleStateMachineUpdate, which acts only on event transitions.
        handleStateMachineUpdate(it)
    }
        private set

    /**
     * Nullable, so each use is a safe call. With no data source, room info is never fetched, mic
     * state is not synced, and the scene name in tracking is empty.
     */
    private var dataSource: FentaTiaDataSource? = DataSourceFactory.create(config.dataSourceClazz)

    /**
     * Filled only by GO_TO_FAMILY and read when leaveRtc completes. Routing to the family channel
     * needs both familyId and familyImRoomId to be non-null, while familyTeamId may stay null.
     */
    private var familyId: String? = null
    private var familyImRoomId: String? = null
    private var familyTeamId: String? = null

    /**
     * Set by setKeepFloatFlag and cleared by restoreRoom. When true, LeaveVoiceAction and
     * LeaveSeatAction also leave RTC, and exitActivityThen sends the user back to the room instead
     * of only bringing the app forward.
     */
    private var mPageFinish = false

    /**
     * Millisecond stamps of the latest show and hide. mShowTime is reset on every show, so the
     * hidden span is measured from the most recent show.
     */
    private var mShowTime = 0L
    private var mHiddleTime = 0L
    /**
     * Once set to true it is never cleared in this class; apart from the hide step, only
     * isFloating(roomId) reads it.
     */
    private var longHiddle = false

    private var roomInfo: FentaTiaInfo? = null

    /**
     * Registered in registerCallbacks only while non-null, and set to null in release.
     */
    private var nIMAndRTCCallback: ChatRoomMessageCallback? = object : ChatRoomMessageCallback {
        override fun onMessagesReceived(messages: List<JQIMMessage>) {
            handleReceiveMsg(messages)
        }
    }

    /**
     * Acts only while the app is not in the foreground; in the foreground a bell value is ignored
     * here.
     */
    private var bellObserver: Observer<QuickMatchBellInfo>? = Observer { message ->
        if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) {
            val attach = RoomActionAttachment()
            attach.nick_name = message.userName
            attach.avatar_url = message.userAvatar
            attach.gender = ParseUtils.parseIntOrZero(message.gender)
            attach.dispatch_id = message.dispatchId
            attach.user_role = ParseUtils.parseIntOrZero(message.userRole)
            attach.popContent = message.popContent
            // handleRoomAction skips handleBellAttachment and result tracking when the attachment
            // returned by requestRoomAction has bellType 10000, and trackBellPopup skips this type
            // as well.
            attach.bellType = 10000
            panel.showRoomAction(attach)
        }
    }

    /**
     * Set by EXIT_ON_MIC and CLOSE_ROOM, and handed out once by getViolationInfo.
     */
    private var violationInfo: RoomViolationInfo? = null

    /**
     * Keeps the last horn with a non-empty url, so onPageChanged can replay or stop it.
     */
    private var hornInfo: FloatHornPlayInfo? = null
    /**
     * Blocks a second start in playHornMsg while a play is pending or running; stopHornPlay clears
     * it.
     */
    private var hornPlaying = false

    /**
     * Backs both isMuted and canShowFloat; nothing else in this class reads it.
     */
    private var isRoomMuted = false

    /**
     * Maps each event action to its side effects; transitions that are not EventTransition are
     * ignored.
     */
    private fun handleStateMachineUpdate(transition: StateMachine.Transition<out FentaTiaState, out FentaTiaStateEvent, out EventAction>) {
        if (transition is StateMachine.Transition.EventTransition<*, *, *>) {
            val action = transition.action
            val needRelease = (action == EventAction.LeaveVoiceAction)
            // Leave-voice always hides the panel, but leaves RTC only when the page has finished.
            if (needRelease) {
                FentaTiaManager2.logTransition("LiveVoiceFentaTia EventAction.ReleaseRtc mPageFinish ${mPageFinish} roomId ${config.roomId}")
                if (mPageFinish) {
                    leaveRtc {}
                }
                panel.hidePanel()
            } else if (action == EventAction.LeaveSeatAction) {
                FentaTiaManager2.logTransition("LiveVoiceFentaTia EventAction.ReleaseRtc mPageFinish ${mPageFinish}  roomId ${config.roomId}")
                if (mPageFinish) {
                    leaveRtc(null)
                }
                dataSource?.updateMicState(false, config)
                panel.showVoiceTip()
            } else if (action == EventAction.CreateShowAction) {
                // When the context is gone, this returns before fetching, showing, stamping
                // mShowTime or scheduling the service.
                if (!AppUtils.isContextAlive(context)) return
                fetchRoomInfo()
                // CreateShowAction builds the window through builder.show(), while ShowFloatAction
                // re-shows the existing window by tag. Both refetch room info, stamp mShowTime and
                // schedule the service.
                builder.show()
                mShowTime = com.blankj.utilcode.util.TimeUtils.getNowMills()

                scheduleStartService()
            } else if (action == EventAction.ShowFloatAction) {
                fetchRoomInfo()
                EasyFloat.show(config.tag)

                mShowTime = com.blankj.utilcode.util.TimeUtils.getNowMills()

                scheduleStartService()
            } else if (action == EventAction.HideFloatAction) {
                EasyFloat.hide(config.tag)

                mHiddleTime = com.blankj.utilcode.util.TimeUtils.getNowMills()
                // 悬浮窗隐藏超过 10 分钟视为长时间隐藏
                if (!longHiddle) {
                    // Worked example: shown at 0 ms and hidden at 700000 ms gives 700000 > 600000,
                    // so longHiddle becomes true. A hide at 300000 ms leaves it false until a
                    // later hide crosses the limit.
                    longHiddle = mHiddleTime - mShowTime > 10 * 60 * 1000L
                }
            } else if (action == EventAction.DismissFloatAction) {
                // release runs inside this transition callback, so afterwards the state machine is
                // null; listeners under config.tagKey then receive the room id.
                EasyFloat.dismiss(config.tag)
                release()
                ListenerRegistry.notifyListeners(config.tagKey, config.roomId)
            }
        }
    }

    /**
     * Starts ProcessActiveService with the room title on the UI thread, one second after the call.
     */
    private fun scheduleStartService() {
        ThreadUtils.runOnUiThreadDelayed({
            ProcessActiveService.startService(context, config.roomTitle)
        }, 1000L)
    }

    /**
     * Equivalent to setKeepFloatFlag(false): clears the page-finish flag and fires EventShowFloat
     * unless stopped.
     */
    override fun show() = setKeepFloatFlag(false)

    /**
     * Removal uses the same id that registerCallbacks builds, tag and roomImId joined by an
     * underscore, so both places must keep that format for callbacks to be removed. The service is
     * stopped only when a top activity exists.
     */
    override fun release() {
        val callBackId = "${config.tag}_${config.roomImId}"
        CloudManager.removeP2pCallback(callBackId)
        CloudManager.removeGroupCallbackById(callBackId)
        CloudManager.removeRtcCallback(callBackId)
        CloudManager.removePlayerCallback(config.rtmpPullUrl, callBackId)
        AppUtils.getAppViewModel().micStateLiveData.removeObserver(micStateObserver)
        AppUtils.getAppViewModel().roomStateLiveData.removeObserver(roomStateObserver)
        bellObserver?.let {
            AppUtils.getAppViewModel().getQuickMatchBell().removeObserver(it)
        }

        stateMachine = null
        nIMAndRTCCallback = null
        FentaTiaManager2.logTransition("release config.tag ${config.tag}, callBackId is $callBackId ")
        ActivityUtils.getTopActivity()?.let { activity ->
            ProcessActiveService.stopService(activity)
        }
    }

    /**
     * Drops messages from other rooms. Outside RunningState nothing is shown, but targeted mic or
     * admin actions still leave the seat or voice and may dismiss. In RunningState, text and
     * custom messages are rendered.
     */
    private fun handleReceiveMsg(rawArray: List<JQIMMessage>) {
        rawArray.forEach { rawMsg ->
            //不是当前房间的消息不处理
            if (rawMsg.roomId != config.roomImId) {
                return@forEach
            }
            // Any state other than RunningState lands here, including a null state machine after
            // release.
            if (stateMachine?.state != FentaTiaState.RunningState) {
                // This is captured before hideFentaTia or leaveVoice send their events, so the
                // dismiss below depends on the state the message arrived in, not the state those
                // events lead to.
                val notStopped = stateMachine?.state != FentaTiaState.StopState
                var isRobot = false
                // The mic and admin checks are independent, so one message can fire both
                // EventLeaveSeat and EventLeaveVoice.
                if (dataSource?.isTargetedMicAction(rawMsg) == true) {
                    FentaTiaManager2.logTransition("LiveVoiceFentaTia handleReceiveMsg  leaveRoomSeat fentaTiaState?.state ${stateMachine?.state}  roomId ${config.roomId}")
                    hideFentaTia()
                    isRobot = true
                }

                if (dataSource?.isTargetedAdminAction(rawMsg) == true) {
                    FentaTiaManager2.logTransition("LiveVoiceFentaTia handleReceiveMsg  leaveRoomVoice fentaTiaState?.state ${stateMachine?.state}  roomId ${config.roomId}")
                    clearHornQueue()
                    isRobot = true
                }

                // Dismiss needs at least one targeted action and a pre-message state that was not
                // StopState. With a null state machine notStopped is true, but dismiss then only
                // logs.
                if (notStopped && isRobot) {
                    FentaTiaManager2.logTransition("LiveVoiceFentaTia handleReceiveMsg  dismiss fentaTiaState?.state ${stateMachine?.state}  roomId ${config.roomId}")
                    dismiss()
                }
                return@forEach
            }
            when (rawMsg.msgType) {
                JQMsgType.MSG_TEXT -> {
                    // Sender id "0" marks a system message: it is typed SYSTEM_TEXT and also
                    // triggers voice tip 6 below.
                    panel.addMessage(
                        FloatMessage(
                            rawMsg,
                            if (rawMsg.msgSender?.senderId == "0") {
                                FloatMessageType.SYSTEM_TEXT //系统消息
                            } else {
                                FloatMessageType.TEXT //普通消息
                            },
                            rawMsg.msgSender?.nickName ?: ""
                        )
                    )
                    if (rawMsg.msgSender?.senderId == "0") {
                        showVoiceTip(6)
                    }
                }
                JQMsgType.MSG_CUSTOM -> {
                    // Notify messages go to handleRoomSystemMessage and skip the custom attachment
                    // parse; only a RoomActionAttachment reaches handleCoupleAction.
                    if (CustomMessageParser.isNotifyMessage(rawMsg)) {
                        handleRoomSystemMessage(rawMsg)
                        return@forEach
                    }
                    val attachment =
                        CustomMessageParser.parseCustomAttachment((rawMsg.imMessage as JQIMCustomMessage).tenCustomData)
                    if (attachment is RoomActionAttachment && rawMsg.roomId == config.roomImId) {
                        handleCoupleAction(
                            attachment, rawMsg.msgSender?.senderId ?: ""
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * 按附件类型分发系统、进房、彩色通知和文本消息
     */
    private fun handleRoomSystemMessage(rawMsg: JQIMMessage) {
        // Non-custom messages are ignored. RoomSystem content is rebuilt as a new system message,
        // and join attachments go to handleEnterRoomMessage. The three color notify types go to
        // showColorNotify, and TextAttach is shown like a plain text message, where sender id "0"
        // again means system.
        if (rawMsg.msgType == JQMsgType.MSG_CUSTOM) {
            val attachment = rawMsg.toMsgAttachment()
            if (attachment is RoomSystemAttachment) {
                val msg = (rawMsg.toMsgAttachment() as RoomSystemAttachment).content
                panel.addMessage(
                    FloatMessage(
                        buildImMessage(msg, rawMsg.roomId ?: ""), FloatMessageType.SYSTEM_TEXT
                    )
                )
                showVoiceTip(code = 6)
            } else if (attachment is JoinRoomAttach || attachment is JoinRoomAttachment) {
                handleEnterRoomMessage(rawMsg)
            } else if (attachment is ColorNotifyAttach || attachment is ColorNotifyMsgAttachment || attachment is ColorViolationNotifyMsgAttachment) {
                showColorNotify(rawMsg)
            } else if (attachment is TextAttach) {
                (rawMsg.toBaseAttach() as TextAttach).message
                panel.addMessage(
                    FloatMessage(
                        rawMsg,
                        if (rawMsg.msgSender?.senderId == "0") {
                            FloatMessageType.SYSTEM_TEXT //系统消息
                        } else {
                            FloatMessageType.TEXT //普通消息
                        },
                        rawMsg.msgSender?.nickName ?: ""
                    )
                )
                if (rawMsg.msgSender?.senderId == "0") {
                    showVoiceTip(6)
                }
            }
        }
    }

    /**
     * Concatenates the non-null msg parts in order; for example, parts "a", null, "b" give "ab".
     * An empty result adds nothing and shows no tip. Violation notices keep the raw message as
     * origMsg with an empty sender; other color notices get the fixed sender label and no origMsg.
     */
    private fun showColorNotify(rawMsg: JQIMMessage) {
        val attachment = rawMsg.toMsgAttachment()
        val content = when (attachment) {
            is ColorNotifyAttach -> {
                attachment.contents
            }
            is ColorNotifyMsgAttachment -> {
                attachment.contents
            }
            is ColorViolationNotifyMsgAttachment -> {
                attachment.contents
            }
            else -> {
                null
            }
        }
        val showContent = StringBuilder()
        content?.forEach {
            it.msg?.let { msg ->
                showContent.append(msg)
            }
        }
        if (showContent.isNotEmpty()) {
            panel.addMessage(
                FloatMessage(
                    buildImMessage(showContent.toString(), rawMsg.roomId ?: ""),
                    senderStr = if (attachment is ColorViolationNotifyMsgAttachment) "" else "系统",
                    origMsg = if (attachment is ColorViolationNotifyMsgAttachment) rawMsg else null
                )
            )
            showVoiceTip(code = 6)
        }
    }

    /**
     * The extension comes from getMsgExt, or failing that from the custom payload. role_attr
     * counts only if it is in getValidTypes. Values 0 and 1 give tips 10 and 11 with their labels;
     * any other valid value gives tip 14 or 12 by the lucky-leader flag; a missing or invalid
     * value gives tip 1 and no label.
     */
    private fun handleEnterRoomMessage(rawMsg: JQIMMessage) {
        val attachment = rawMsg.toMsgAttachment()
        var msgextra = rawMsg.getMsgExt()
        if (msgextra == null && rawMsg.imMessage is JQIMCustomMessage) {
            val attach = RoomMessageUtil.parseAttachOrNull((rawMsg.imMessage as JQIMCustomMessage).tenCustomData)
            if (attach != null) {
                msgextra = attach.msgExt
            }
        }
        var nickName: String? = when (attachment) {
            is JoinRoomAttach -> {
                attachment.nick
            }
            is JoinRoomAttachment -> {
                attachment.getNick()
            }
            else -> null
        }
        val type = msgextra?.role_attr
        var typeName = ""
        if (type != null && type in getValidTypes()) {
            if (type == 0) {
                showVoiceTip(code = 10)
                typeName = "萌新小妹"
            } else if (type == 1) {
                showVoiceTip(code = 11)
                typeName = "萌新小哥"
            } else {
                val isLucky = msgextra?.liveVoiceIsLuckyLeaderTest ?: false
                showVoiceTip(code = if (isLucky) 14 else 12)
                typeName = if (isLucky) "幸运领队" else "萌新领队"
            }
        } else {
            showVoiceTip(1)
        }

        // Worked example: label L and nick Ann give "【L】 Ann" followed by the fixed enter text. No
        // label and a null nick leave a leading space before that text.
        nickName = if (nickName.isNullOrEmpty()) "" else nickName
        typeName = if (typeName.isEmpty()) typeName else "【${typeName}】"
        panel.addMessage(
            FloatMessage(
                buildImMessage(
                    "$typeName ${nickName}进入房间",
                    rawMsg.roomId ?: ""
                ), FloatMessageType.SYSTEM_TEXT
            )
        )
    }

    /**
     * account is target_account, falling back to account. Actions meant only for the current user
     * compare it with AccountUtil.getUserIdOrEmpty(). Codes that match no listed action are only
     * logged.
     */
    private fun handleCoupleAction(attachment: RoomActionAttachment, senderAccount: String) {
        val code = attachment.action
        val account = attachment.target_account ?: attachment.account
        when (CoupleVoiceAction.typeOfValue(code)) {
            // Member equality uses only userId, so the mic flag passed here plays no part in
            // equals-based matching.
            CoupleVoiceAction.MIC_CLOSE -> {
                panel.removeMember(Member("", account, false))
            }
            CoupleVoiceAction.MIC_OPEN -> {
                panel.removeMember(Member("", account, true))
            }
            CoupleVoiceAction.ADMIN_ENTER_ROOM -> {//系统消息
                panel.addMessage(
                    FloatMessage(
                        buildImMessage(attachment.content, config.roomImId),
                        FloatMessageType.SYSTEM_TEXT
                    )
                )
            }
            CoupleVoiceAction.VIDEO_ADD_FRIEND_SUCCESS -> {
                showVoiceTip(2)
                panel.addMessage(FloatMessage(buildImMessage(attachment.content, config.roomImId)))
            }
            CoupleVoiceAction.VIDEO_RECEPT_GIFT -> {
                showVoiceTip(5)
            }
            CoupleVoiceAction.LIKE_USER_MSG -> {
                showVoiceTip(4)
                panel.addMessage(
                    FloatMessage(
                        buildImMessage(
                            "${attachment.from_user_nick_name}为${attachment.to_user_nick_name} 点赞",
                            config.roomImId
                        ), FloatMessageType.SYSTEM_TEXT
                    )
                )
            }
            CoupleVoiceAction.REFRESH_MEMBER -> {
                fetchRoomInfo()
            }
            CoupleVoiceAction.CP_SPEAK_FINISH -> {
                panel.addMessage(
                    FloatMessage(
                        buildImMessage(
                            "恭喜${attachment.from_user_nick_name}与${attachment.to_user_nick_name}组成${attachment.level_name}",
                            config.roomImId
                        ), FloatMessageType.SYSTEM_TEXT
                    )
                )
                if (attachment.levelRank == 6) {
                    showVoiceTip(9)
                }
            }
            CoupleVoiceAction.CP_UPGRADE_DIALOG -> {
                showVoiceTip(7)
            }
            // Voice tip 3 shows only when someone other than the current user takes the mic.
            CoupleVoiceAction.ON_MIC -> {
                if (account != AccountUtil.getUserIdOrEmpty()) {
                    showVoiceTip(3)
                }
            }
            // For the current user only: the exit is recorded, violation info is kept for
            // getViolationInfo, and EventLeaveSeat fires. The exit guide shows only when there is
            // no violation info.
            CoupleVoiceAction.EXIT_ON_MIC -> {
                if (AccountUtil.getUserIdOrEmpty() == account) {
                    RoomExitHelper.recordExitRoom(config.roomId)
                    violationInfo = attachment.violationInfo
                    hideFentaTia()
                    if (attachment.violationInfo == null) {
                        RoomExitHelper.showExitGuide(context)
                    }
                }
            }
            CoupleVoiceAction.GO_TO_FAMILY -> {
                FentaTiaManager2.logTransition("LiveVoiceFentaTia GO_TO_FAMILY  mPageFinish ${mPageFinish} roomId ${config.roomId}")
                // The family ids are stored inside the completion, which runs only when
                // LiveVoiceActivity is not in the stack. The leave request with needRemove leads
                // to leaveRtc, whose callback routes to the family channel using those ids.
                // clearHornQueue runs in every case.
                exitActivityThen(true) {
                    familyId = attachment.family_id
                    familyImRoomId = attachment.family_im_room_id
                    familyTeamId = attachment.familyTeamId
                    leaveRoomRequest(config.roomId, 0, true)
                    dismiss()
                    FentaTiaManager2.logTransition("LiveVoiceFentaTia dismiss GO_TO_FAMILY")
                }
                clearHornQueue()
            }
            CoupleVoiceAction.GO_TO_FAMILY_TEAM -> {
                FentaTiaManager2.logTransition("LiveVoiceFentaTia GO_TO_FAMILY_TEAM  mPageFinish ${mPageFinish} roomId ${config.roomId}")
                FloatLogger.log("LiveVoiceFentaTia GO_TO_FAMILY_TEAM  mPageFinish ${mPageFinish} roomId ${config.roomId} account $account ,anchor:${config.anchorUserId}", true)
                // An anchor who is also the target stays in the room, and nothing else happens.
                if (config.anchorUserId == AccountUtil.getUserIdOrEmpty() && account == AccountUtil.getUserIdOrEmpty()) {
                    return
                }
                exitActivityThen(true) {
                    FloatLogger.log("LiveVoiceFentaTia backToFront  mPageFinish ${mPageFinish} roomId ${config.roomId}", true)
                    // Routing to the main family waits for the leave request and leaveRtc to
                    // finish, while dismiss and the toast run at once.
                    leaveRoomRequest(config.roomId, needRemove = true) {
                        AppRouter.routeToMainFamily(
                            AccountUtil.getUserIdOrEmpty(),
                            teamParams = FamilyTeamChannelParams.create(attachment.targetFamilyTeamID, true)
                        )
                    }
                    dismiss()
                    ToastUtils.showShort("房间已切换成语音频道啦～")
                    FentaTiaManager2.logTransition("LiveVoiceFentaTia dismiss GO_TO_FAMILY_TEAM")
                }
            }
            // These three actions show the room-action popup only to the targeted user.
            CoupleVoiceAction.HOST_CP_ORDER,
            CoupleVoiceAction.PLAY_TOGETHER_BELL,
            CoupleVoiceAction.HOST_GIRL_ORDER -> {
                FentaTiaManager2.logTransition("LiveVoiceFentaTia HOST_CP_ORDER  code${code}")
                if (AccountUtil.getUserIdOrEmpty() == account) {
                    panel.showRoomAction(attachment)
                }
            }
            // Keeps the violation info and fires EventLeaveVoice; the float itself is not
            // dismissed here.
            CoupleVoiceAction.CLOSE_ROOM -> {
                violationInfo = attachment.violationInfo
                FentaTiaManager2.logTransition("LiveVoiceFentaTia CLOSE_ROOM  mPageFinish ${mPageFinish} roomId ${config.roomId}")
                clearHornQueue()
            }
            CoupleVoiceAction.EXIT_ON_MIC_GAME -> {
                ToastHelper.showShort(AppUtils.getStringByName("on_boy_left_mic"))
            }
            CoupleVoiceAction.LOCK_ROOM -> {
                FentaTiaManager2.logTransition("LiveVoiceFentaTia LOCK_ROOM  account $account userId ${AccountUtil.getUserIdOrEmpty()} mPageFinish ${mPageFinish}  roomId ${config.roomId}")
                ToastUtils.showShort("主持人将房间上锁，请稍后再来")
                RoomExitHelper.recordExitRoom(config.roomId)
                // With false, the app is not brought forward. The leave request still runs only
                // when LiveVoiceActivity is not in the stack, while leave-voice and the exit guide
                // always run.
                exitActivityThen(false) {
                    leaveRoomRequest(config.roomId, needRemove = true)
                }
                clearHornQueue()
                RoomExitHelper.showExitGuide(context)
            }
            CoupleVoiceAction.BIND_PHONE_AT_VOICE_ROOM -> {
                fetchRoomInfo()
            }
            CoupleVoiceAction.LOCK_ROOM_V2 -> {
                FentaTiaManager2.logTransition("LiveVoiceFentaTia LOCK_ROOM_V2 account $account userId ${AccountUtil.getUserIdOrEmpty()}  mPageFinish ${mPageFinish}  roomId ${config.roomId}")
                // The user named in the lock only gets a toast. Everyone else leaves as in
                // LOCK_ROOM, but without its toast.
                if (account == AccountUtil.getUserIdOrEmpty()) {
                    ToastUtils.showShort("房间已经上锁")
                } else {
                    RoomExitHelper.recordExitRoom(config.roomId)
                    exitActivityThen(false) {
                        leaveRoomRequest(config.roomId, needRemove = true)
                    }
                    clearHornQueue()
                    RoomExitHelper.showExitGuide(context)
                }
            }
            CoupleVoiceAction.KICK_OUT -> {
                FentaTiaManager2.logTransition("LiveVoiceFentaTia KICK_OUT account $account userId ${AccountUtil.getUserIdOrEmpty()}  mPageFinish ${mPageFinish}  roomId ${config.roomId}")
                // Only the kicked user gets the toast and leaves voice.
                if (AccountUtil.getUserIdOrEmpty() == account) {
                    ToastUtils.showShort("你已被主持人拉黑")
                    clearHornQueue()
                }
            }

            CoupleVoiceAction.BAN_MIC -> {
                FentaTiaManager2.logTransition("LiveVoiceFentaTia BAN_MIC account $account userId ${AccountUtil.getUserIdOrEmpty()}")
                // A banned current user leaves the seat through EventLeaveSeat.
                if (account == AccountUtil.getUserIdOrEmpty()) {
                    hideFentaTia()
                }
            }
            else -> {
                LogUtils.logWithTag("LiveVoiceFentaTia", "暂未处理的消息：" + code)
            }
        }
    }

    /**
     * Three cases, decided by whether LiveVoiceActivity is in the stack and by mPageFinish. Not in
     * the stack: brings the app forward when asked and runs completion synchronously. In the stack
     * with the page not finished: only brings the app forward. In the stack with the page
     * finished: routes back to the room. Completion runs only in the first case, so
     * micStateObserver sends no leave request while the activity exists.
     */
    private fun exitActivityThen(needBringAppToFront: Boolean, completion: (() -> Unit)?) {
        if (!isLiveVoiceActivityShown()) {
            if (needBringAppToFront) {
                ThreadUtils.runOnUiThread {
                    BackToRoomRouter.bringAppToFront(context)
                }
            }
            completion?.invoke()
        } else if (isLiveVoiceActivityShown() && isPageNotFinished()) {
            ThreadUtils.runOnUiThread {
                BackToRoomRouter.bringAppToFront(context)
            }
        } else if (isLiveVoiceActivityShown() && !isPageNotFinished()) {
            ThreadUtils.runOnUiThread {
                BackToRoomRouter.backToRoom(context, config)
            }
        }
    }

    /**
     * Fires EventLeaveVoice; with a null state machine, only a log line is written.
     */
    override fun clearHornQueue() {
        if (stateMachine?.transition(FentaTiaStateEvent.EventLeaveVoice) == null) {
            FentaTiaManager2.logTransition("leaveRoomVoice fentaTiaState is null ")
        }
    }

    /**
     * Does nothing for a null or empty url, or while a play is pending or running. Otherwise it
     * stores the info and refreshes the panel, but starts playback only if the panel is showing. A
     * hidden panel leaves hornPlaying false, so onPageChanged can retry with the stored info.
     */
    override fun playHornMsg(hornInfo: FloatHornPlayInfo?) {
        hornInfo?.playUrl?.takeIf { it.isNotEmpty() }?.let {
            if (hornPlaying) return
            this.hornInfo = hornInfo
            panel.refreshHornPanel(true)
            if (panel.isPanelShowing()) {
                hornPlaying = true
                CloudManager.startPlay(
                    hornInfo.playUrl, hornInfo.jqSdkType, hornInfo.talteTorId, hornInfo.isHaveOnMic
                ) { code, _ ->
                    hornPlaying = code == 0
                }
            }
        }
    }

    /**
     * A non-empty incoming info replaces the stored one, then the stored url is stopped, so a null
     * argument still stops the last horn. With isOnDestroy the stored info is dropped afterwards,
     * and a later OPEN page change has nothing to replay.
     */
    override fun stopHornPlay(hornInfo: FloatHornPlayInfo?, isOnDestroy: Boolean) {
        hornInfo?.playUrl?.takeIf { it.isNotEmpty() }?.let {
            this.hornInfo = hornInfo
        }
        panel.refreshHornPanel(false, isOnDestroy)
        CloudManager.stopPlay(this.hornInfo?.playUrl)
        hornPlaying = false
        if (isOnDestroy) this.hornInfo = null
    }

    private fun fetchRoomInfo() {
        // The fetched info is shown on the panel and cached for trackBellClick.
        dataSource?.fetchFentaTiaInfo(config, false) {
            panel.showRoomInfo(it)
            roomInfo = it
        }
    }

    /**
     * With needRemove true, both success and failure go to leaveRtc and then completion. With
     * needRemove false the response is ignored and completion never runs. room_type defaults to 0,
     * and results arrive on the main scheduler.
     */
    fun leaveRoomRequest(roomId: String?, roomType: Int? = 0, needRemove: Boolean = false, completion: (() -> Unit)? = null) {
        ApiClient.factory.post(ApiEndpoints.leaveRoomUrl())
            .param("room_id", roomId)
            .param("room_type", roomType)
            .getWithToken()
            .observeOn(UiSchedulers.main())
            .subscribe(ExitOnResultCallback(needRemove, this, completion ?: {}))
    }

    /**
     * Data source first, then the RTC seat and speaking task, then the toast; closeMic mirrors
     * this order.
     */
    private fun openMic() {
        FentaTiaManager2.logTransition("LiveVoiceFentaTia openMic roomId ${config.roomId}")
        dataSource?.updateMicState(true, config)
        CloudManager.enterSeat()
        SupplyTaskManager.startSpeaking(config.roomId)
        ToastUtils.showShort("麦克风已开启")
    }

    private fun closeMic() {
        FentaTiaManager2.logTransition("LiveVoiceFentaTia closeMic roomId ${config.roomId}")
        dataSource?.updateMicState(false, config)
        CloudManager.leaveSeat()
        SupplyTaskManager.stopSpeaking(true)
        ToastUtils.showShort("麦克风已关闭")
    }

    fun leaveRtc(completion: (() -> Unit)?) {
        //断开连接
        FentaTiaManager2.logTransition("LiveVoiceFentaTia leaveRtc AvKitManager.isLantaRenRtcRunning(config.roomRtcId) ${AvKitManager.isImLoginAs(config.roomRtcId)}  roomId ${config.roomId}")
        // RTC is left only when the IM login matches roomRtcId; otherwise completion runs at once.
        // When GO_TO_FAMILY has stored ids, family routing runs in the leave callback before
        // completion.
        if (AvKitManager.isImLoginAs(config.roomRtcId)) {
            CloudManager.leaveLantaRen("LiveVoiceFentaTia leaveRtc") { _, _ ->
                val id = familyId
                if (id != null) {
                    val imRoomId = familyImRoomId
                    if (imRoomId != null) {
                        FentaTiaManager2.logTransition("LiveVoiceFentaTia leaveRtc goToFamily familyId $id  roomId$imRoomId")
                        routeToFamilyChannel(id, imRoomId, familyTeamId)
                    }
                }
                completion?.invoke()
            }
            // The mic is marked off right after the leave is requested, without waiting for its
            // callback.
            dataSource?.updateMicState(false, config)
        } else {
            completion?.invoke()
        }
    }

    /**
     * Presence in the activity stack decides this, not visibility.
     */
    private fun isLiveVoiceActivityShown(): Boolean {
        return ActivityUtils.isActivityExistsInStack(LiveVoiceActivity::class.java)
    }

    private fun isPageNotFinished(): Boolean {
        return !mPageFinish
    }

    /**
     * A non-empty teamId selects the family-channel source and is passed as channelName.
     */
    private fun routeToFamilyChannel(familyId: String, channelId: String, teamId: String?) {
        AppRouter.routeToFamilyRtc(
            familyId,
            channelId,
            source = if (!teamId.isNullOrEmpty()) {
                "voice_room_to_family_channel"
            } else {
                "voice_room_to_family"
            },
            channelName = teamId,
            horizontalType = 1,
            focusMic = true
        )
    }

    fun fetchRoomStatus(roomId: String?, completion: (() -> Unit)? = null) {
        // A null or empty roomId returns without calling completion, so in that case a listener
        // passed through addStateListener never runs.
        if (roomId.isNullOrEmpty()) return
            ApiClient.factory.post(ApiEndpoints.getRoomStatusUrl())
                .param("room_id", roomId)
                .getWithToken()
        .observeOnMain().subscribe(NotifyCallback(completion))
    }

    /**
     * Needs the sticky long-hide flag and a matching room id; TextUtils.equals treats two nulls as
     * equal.
     */
    override fun isFloating(roomId: String?): Boolean {
        return longHiddle && TextUtils.equals(roomId, config.roomId)
    }

    /**
     * Routes back to the room on the UI thread; panel close and successful bells use it.
     */
    override fun enterFloatWindow() {
        ThreadUtils.runOnUiThread {
            BackToRoomRouter.backToRoom(context, config)
        }
    }

    /**
     * Only schedules a position adjustment for this tag's panel view.
     */
    override fun exitFloatWindow() {
        FentaTiaManager2.scheduleAdjustPosition(config.tag, panel.getPanelView())
    }

    /**
     * Other attachment types are ignored; an ASR switch is forwarded with this room's id.
     */
    private fun handleAsrSwitch(message: JQIMMsgAttachmentV2) {
        if (message is LiveVoiceAsrSwitchAttachment) {
            HeartBeatUtil.onSignalReceived(
                message.isStartAsr(),
                config.roomId,
                message.triggerUserId,
                message.micAction
            )
        }
    }

    /**
     * 注册聊天室消息、群消息、RTC、播放器和面板操作回调，并观察全局状态
     */
    private fun registerCallbacks() {
        // Must keep the same format as the id in release, or these callbacks stay registered after
        // the float is gone.
        val callBackId = "${config.tag}_${config.roomImId}"
        CloudManager.removeP2pCallback(callBackId)
        nIMAndRTCCallback?.let {
            CloudManager.addChatRoomMessageCallback(callBackId, it)
        }
        CloudManager.removeGroupCallbackById(callBackId)
        CloudManager.addMessageHandler(callBackId, object : ChatRoomMessageHandler(config.roomImId) {
            override fun onMessage(groupMessage: JQIMMessage) {
                // Group messages from other rooms and unparseable attachments are dropped before
                // the ASR check.
                if (groupMessage.roomId != currentConfig().roomImId) {
                    return
                }
                val attach = AttachmentV2Util.parse(groupMessage) ?: return
                handleAsrSwitch(attach)
            }

        })

        //RTC 回调
        CloudManager.removeRtcCallback(callBackId)
        CloudManager.addRtcEventCallback(callBackId, object : RtcEventCallback {
            override fun onNetworkQualityChanged(uid: Int, remoteQuality: Int) {
                super.onNetworkQualityChanged(uid, remoteQuality)
                panel.updateOnlineCount(NetworkStatusManager.getNetworkStatus(uid))
                // The online count updates in any state, but network status is reported only in
                // RunningState.
                if (isHornPlaying()) {
                    NetworkStatusManager.reportNetworkStatus(
                        currentConfig().imSdkType,
                        currentConfig().roomImId,
                        uid,
                        AccountUtil.getUserIdOrEmpty(),
                        "live_voice_float"
                    )
                }
            }

            override fun onDisconnect(reason: Int) {
                ToastUtils.showShort("已断开连接")
                FentaTiaManager2.logTransition("LiveVoiceFentaTia onDisconnect roomId ${currentConfig().roomId}")
                // A disconnect fires EventLeaveVoice after the toast.
                clearHornQueue()
            }


            // Volume updates, from RTC here and from player statistics below, reach the panel only
            // in RunningState.
            override fun onVolumeIndication(userVolumes: Map<String, Int>) {
                if (stateMachine?.state == FentaTiaState.RunningState) {
                    panel.updateUserVolumes(userVolumes)
                }
            }
        })

        //播放器回调
        CloudManager.removePlayerCallback(config.rtmpPullUrl, callBackId)
        CloudManager.startPlayerWithCallback(
            config.rtmpPullUrl, AvKitManager.rtcType, callBackId,
            object : PlayerCallback {

                override fun onStatistics(audioLevel: Int, audioLevelFullRangeMap: Map<String, Int>) {
                    if (stateMachine?.state == FentaTiaState.RunningState) {
                        panel.updateUserVolumes(audioLevelFullRangeMap.toMap())
                    }
                }

                override fun onError(code: Int, message: String?) {}
            }
        )


        panel.setActionCallback(object : RoomActionCallback {
            override fun updateCounts(visibleCount: Int, hiddenCount: Int) {
                EasyFloat.updateFloat(currentConfig().tag, visibleCount, hiddenCount)
            }

            override fun sendTrack(trackName: String, data: Map<String, String>) {
                trackEvent(trackName, data)
            }


            // Records a click of type close, which trackBellClick reports only for bell type 34.
            override fun onRoomAction(attachment: RoomActionAttachment?) {
                attachment?.run {
                    trackBellClick(this, "close")
                }
            }

            override fun handleRoomAction(
                attachment: RoomActionAttachment?, dismiss: () -> Unit
            ) {
                // Tracking runs before the request. The result is handled only when the returned
                // attachment's bellType is not 10000, and handleBellAttachment receives the
                // original attachment and the panel's dismiss.
                attachment?.let {
                    trackBellPopup(it)
                    trackBellClick(it, "confirm")
                    reportWechatRingClick(it)
                    dataSource?.requestRoomAction(config, it) { attach, isOk ->
                        FentaTiaManager2.logTransition("onClickRobCP 抢单成功回调-data")
                        if (attach.bellType != 10000) {
                            handleBellAttachment(it, isOk, dismiss)
                            trackCpRingResult(attach, isOk)
                        }
                    }
                }
            }

            override fun sendEvent(trackName: String, data: Map<String, String>) {
                trackSceneEvent(trackName, data)
            }

            override fun onPageChanged(status: Int) {
                // OPEN replays the stored horn; any other status stops it without dropping the
                // stored info.
                if (status == SyreNexHornState.OPEN.value) {
                    playHornMsg(hornInfo)
                } else {
                    stopHornPlay(hornInfo, false)
                }
            }

            // Returns whether the toggle was allowed. micOpened is the state before the click, so
            // true closes the mic, and switchMic gets that pre-click value.
            override fun handleAction(micOpened: Boolean): Boolean {
                val canSetMic = currentConfig().canSetMic && !LoginHelper.needLogin()
                if (canSetMic) {
                    if (micOpened) {
                        closeMic()
                    } else {
                        openMic()
                    }
                    dataSource?.switchMic(micOpened, currentConfig())
                }
                return canSetMic
            }

            override fun onPanelClosed() {
                enterFloatWindow()
            }

            override fun onRoomReady() {
                panel.addMessage(
                    FloatMessage.createSystemMessage(
                        "点击头像收起~",
                        currentConfig().roomImId
                    )
                )
            }
        })

        // Each observer is removed before observeForever, leaving one registration per observer;
        // release removes them again.
        AppUtils.getAppViewModel().micStateLiveData.removeObserver(micStateObserver)
        AppUtils.getAppViewModel().micStateLiveData.observeForever(micStateObserver)
        AppUtils.getAppViewModel().roomStateLiveData.removeObserver(roomStateObserver)
        AppUtils.getAppViewModel().roomStateLiveData.observeForever(roomStateObserver)
        bellObserver?.let {
            AppUtils.getAppViewModel().getQuickMatchBell().removeObserver(it)
            AppUtils.getAppViewModel().getQuickMatchBell().observeForever(it)
        }
    }

    /**
     * local is "out" when the app is not in the foreground and "in" otherwise; the same rule is
     * used by the other trackers.
     */
    fun trackCpRingResult(attachment: RoomActionAttachment, boolean: Boolean) {
        val param = HashMap<String, String>().apply {
            put("room_id", config.roomId)
            put("from_user_id", attachment.male_user_id)
            put("cpring_result", if (boolean) "success" else "fail")
            put("dispatch_id", attachment.dispatch_id)
            put("from_user_role", "" + attachment.user_role)
            put("from_user_gender", "" + attachment.gender)
            put("local", if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) "out" else "in")
            put("type", "cp")
        }
        EventReporter.reportEventWithParams(
            EventNames.lantaRenChatResult,
            param
        )
    }

    fun trackBellPopup(attachment: RoomActionAttachment) {
        val bellType = attachment.bellType
        // Bell types 34, 35 and 10000 are not reported here; 34 and 35 have their own click
        // reports below.
        if (bellType != 34 && bellType != 35 && bellType != 10000) {
            val param = HashMap<String, String>().apply {
                put("room_id", config.roomId)
                put("from_user_id", attachment.male_user_id)
                put("dispatch_id", attachment.dispatch_id)
                put("from_user_role", "" + attachment.user_role)
                put("from_user_gender", "" + attachment.gender)
                put("local", if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) "out" else "in")
                put("type", "cp")
            }
            EventReporter.reportEventWithUser(
                EventNames.lantaRenChatClick,
                param
            )
        }
    }

    private fun trackBellClick(attachment: RoomActionAttachment, clickType: String) {
        if (attachment.bellType == 34) {
            val map = hashMapOf<String, String>().apply {
                put("room_id", config.roomId)
                put("user_id", config.anchorUserId ?: "")
                // b_user_id is the first member of the last fetched room info, or empty if none
                // was fetched.
                put("b_user_id", roomInfo?.members?.firstOrNull()?.userId ?: "")
                put("c_user_id", attachment.male_user_id ?: "")
                put("dispatch_id", attachment.dispatch_id ?: "")
                put("click_position", clickType)
            }
            EventReporter.reportEventWithUser(
                "all_voice_room_anchor_adventure_ring_popup_click", map
            )
        }
    }

    private fun reportWechatRingClick(attachment: RoomActionAttachment) {
        if (attachment.bellType == 35) {
            val map = hashMapOf<String, String>().apply {
                put("room_id", config.roomId)
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("wx_user_id", attachment.male_user_id ?: "")
            }
            EventReporter.reportEventWithUser("all_wechat_group_ring_click", map)
        }
    }

    internal fun handleBellAttachment(
        attachment: RoomActionAttachment, bell: Boolean, completion: () -> Unit
    ) {
        // Nothing happens on failure. On success, the panel's dismiss runs first; type 35 then
        // only shows a toast, while other types go back to the room and post the attachment to
        // systemAttachLiveData.
        if (bell) {
            completion.invoke()
            if (attachment.bellType == 35) {
                ToastUtils.showShort(
                    PorosApplication.context
                        .getString(R.string.room_share_success_wait_user_on_mic)
                )
            } else {
                enterFloatWindow()
                AppUtils.getAppViewModel().systemAttachLiveData.postValue(attachment)
            }
        }
    }

    override fun dismiss() {
        // Teardown happens in handleStateMachineUpdate when this yields DismissFloatAction; with a
        // null state machine, only a log is written.
        if (stateMachine?.transition(FentaTiaStateEvent.EventDismissFloat) == null) {
            FentaTiaManager2.logTransition("dismiss fentaTiaState is null ")
        }
    }


    override fun getRoomMessage(): List<JQIMMessage>? {
        return panel.getRoomMessage()
    }

    override fun isRoomActive(roomId: String?): Boolean {
        // True only for a non-empty serverId equal to roomId while the state is not StopState.
        return !config.serverId.isNullOrEmpty() && config.serverId == roomId && isFloating
    }

    override fun isHornPlaying(): Boolean {
        // Checks RunningState only; the hornPlaying flag is not consulted.
        return stateMachine?.state == FentaTiaState.RunningState
    }

    override fun isInRoom(roomId: String?): Boolean {
        return config.roomId == roomId
    }

    override val currentRoomId: String get() {
        // Returns the family id; FentaTiaWrapper.getFloatFamilyId reads it through currentRoomId.
        return config.familyId
    }


    override val isFloating: Boolean
        get() = stateMachine?.state != FentaTiaState.StopState

    override var isMuted: Boolean
        get() = isRoomMuted
        set(true2False) {
            isRoomMuted = true2False
        }

    override fun canShowFloat(): Boolean {
        // Returns the flag set through isMuted, which FentaTiaWrapper.updateFloatShowInCurrent
        // writes.
        return isRoomMuted
    }

    override fun restoreRoom() {
        // The page-finish flag is cleared before EventHideFloat fires, and then the stored horn is
        // stopped.
        mPageFinish = false
        stateMachine?.transition(FentaTiaStateEvent.EventHideFloat)
        stopHornPlay(hornInfo)
    }

    override fun setKeepFloatFlag(preventDestroy: Boolean) {
        // A null state machine does not return here, so mPageFinish and the panel flag still
        // update while the transition is skipped.
        if (stateMachine?.state == FentaTiaState.StopState) return
        mPageFinish = preventDestroy
        stateMachine?.transition(FentaTiaStateEvent.EventShowFloat)
        panel.setCanRestoreMessage(mPageFinish)
    }

    override fun getViolationInfo(): RoomViolationInfo? {
        // Read-once: a second call returns null until EXIT_ON_MIC or CLOSE_ROOM sets new info.
        val info = violationInfo
        if (info != null) {
            violationInfo = null
        }
        return info
    }

    override fun hideFentaTia() {
        // Fires EventLeaveSeat; with a null state machine, only a log is written.
        if (stateMachine?.transition(FentaTiaStateEvent.EventLeaveSeat) == null) {
            FentaTiaManager2.logTransition("leaveRoomSeat fentaTiaState is null ")
        }
    }

    override fun addStateListener(listener: (() -> Unit)?) {
        // The block runs after the leave request and leaveRtc finish, on success or failure.
        // listener runs later still, after the room status response.
        leaveRoomRequest(roomId = config.roomId, needRemove = true) {
            fetchRoomStatus(config.roomId, listener)
            AppUtils.getAppViewModel().leaveRoomLiveData.postValue(config.roomId)
            clearHornQueue()
            dismiss()
            FreeAddFriendPanelDialog.resetCurrentRoom()
        }
    }

    private fun showVoiceTip(code: Int) {
        // Passes the panel's tip state along with the code to FentaTiaManager2.
        FentaTiaManager2.showVoiceTip(panel.getVoiceTipState(), code)
    }

    fun trackEvent(trackName: String, data: Map<String, String>) {
        // The caller's map is copied before scene and local are added. trackSceneEvent builds the
        // same data but reports through reportEventWithParams.
        val reportData = HashMap<String, String>()
        reportData.putAll(data)
        reportData["scene"] = dataSource?.getSceneName(config) ?: ""
        reportData["local"] = if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) "out" else "in"
        EventReporter.reportEventWithUser(trackName, reportData)
    }

    fun trackSceneEvent(trackName: String, data: Map<String, String>) {
        val reportData = HashMap<String, String>()
        reportData.putAll(data)
        reportData["scene"] = dataSource?.getSceneName(config) ?: ""
        reportData["local"] = if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) "out" else "in"
        EventReporter.reportEventWithParams(trackName, reportData)
    }

    private fun buildImMessage(content: String, roomId: String): JQIMMessage {
        return FentaTiaManager2.buildImMessage(content, roomId)
    }

    /**
     * Returns the constructor's config; the anonymous callbacks read it through this.
     */
    fun currentConfig() = config

    /**
     * This init block comes after every property initializer, so the observers and callbacks it
     * registers already exist. If it stood above them, the nullable ones would still be null and
     * would be skipped.
     */
    init {
        registerCallbacks()
    }

    class ExitOnResultCallback(
        private val exitOnResult: Boolean, private val owner: LiveVoiceFentaTia,
        private val callback: () -> Unit
    ) :
        ObjectObserver<BaseBean>()
    {
        /**
         * Success and failure are handled alike. With exitOnResult false nothing runs and the
         * callback is dropped; otherwise leaveRtc runs and then the callback.
         */
        override fun failed(result: BaseBean)
        {
            if (!exitOnResult)
            {
                return
            }
            owner.leaveRtc(callback)
        }

        override fun success(result: BaseBean)
        {
            if (!exitOnResult)
            {
                return
            }
            owner.leaveRtc(callback)
        }
    }

    class NotifyCallback(
        private val callback: (() -> Unit)?
    ) : ObjectObserver<BaseBean>()
    {

        /**
         * The callback runs whatever the result, so callers continue even when the status request
         * fails.
         */
        override fun failed(result: BaseBean)
        {
            this.callback?.invoke()
        }

        override fun success(result: BaseBean)
        {
            this.callback?.invoke()
        }
    }

    companion object {

        /**
         * Only calls the constructor, so the returned instance has already registered its
         * callbacks.
         */
        fun create(
            context: Context, viewType: FentaTiaPanelType, config: FentaTiaConfig
        ): LiveVoiceFentaTia {
            return LiveVoiceFentaTia(context, viewType, config)
        }
    }

}
