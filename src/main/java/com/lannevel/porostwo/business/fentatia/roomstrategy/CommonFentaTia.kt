/*
 * Runs one floating room panel: it builds the panel view and its floating window, creates a state
 * machine whose valid transitions become side effects (leaving voice or seat, showing, hiding or
 * dismissing the float), and registers IM and RTC callbacks under one id made from the tag and
 * room id. Chat-room messages go through onReceiveNewMessage. Outside the running state it reacts
 * only to targeted admin or mic actions. Otherwise it routes messages to family, text,
 * custom-attachment and room-action handlers, which push chat lines and member or mic updates into
 * the panel. The public controller methods mostly just fire state-machine events, and onTransition
 * does the actual work. DismissFloatAction ends in release, which unregisters the callbacks and
 * nulls the state machine, so later events are only logged.
 */
package com.lannevel.porostwo.business.fentatia.roomstrategy

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.Log
import app.family.attach.AttachParser
import im.attachment.parser.AttachmentV2Util as AttachmentV2Parser
import app.cloud.CloudManager
import app.chat.message.toBaseAttach
import app.fentatia.FentaTiaManager2
import app.chat.notify.ChatRoomMessageHandler
import app.cloud.callback.ChatRoomMessageCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.FamilyRoomSwitchAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.lib.avchat.cloud.rtc.RtcEventCallback
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeSuccessAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyGroupKickOutActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyKickOutActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.fentatia.FentaTiaFactory
import com.lannevel.porostwo.business.fentatia.config.FloatMessage
import com.lannevel.porostwo.business.fentatia.config.FloatMessageType
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.config.FentaTiaPanelType
import com.lannevel.porostwo.business.fentatia.datasource.FentaTiaDataSource
import com.lannevel.porostwo.business.fentatia.datasource.VoiceChannelDataSource
import com.lannevel.porostwo.business.fentatia.model.BackToSwitchParam
import com.lannevel.porostwo.business.fentatia.model.FloatHornPlayInfo
import com.lannevel.porostwo.business.fentatia.model.Member
import com.lannevel.porostwo.business.fentatia.state.EventAction
import com.lannevel.porostwo.business.fentatia.state.SyreNexHornState
import com.lannevel.porostwo.business.fentatia.state.FentaTiaState
import com.lannevel.porostwo.business.fentatia.state.FentaTiaStateEvent
import com.lannevel.porostwo.business.gift.GiftAnimManager
import com.lannevel.porostwo.business.gift.enum_.GiftAnimRoomType
import com.lannevel.porostwo.business.gift.view.FloatGiftAnimView
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach
import com.lannevel.porostwo.business.login.LoginHelper as CallStateChecker
import com.lannevel.porostwo.business.send_gift.wzry.WZRYGiftManager
import com.lannevel.porostwo.nim.attachmentv2.group.WZRYGiftAttachment
import com.lannevel.porostwo.service.ProcessActiveService
import com.lzf.easyfloat.EasyFloat
import unnamed.StateMachine
import app.media.utils.AppUtils
import com.lannevel.porostwo.isActivityAlive
import datasourcefactory.DataSourceFactory
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import app.fentatia.callback.FentaTiaController
import app.fentatia.callback.RoomPanelCallback
import app.fentatia.callback.RoomActionCallback
import app.listener2.ListenerRegistry
import java.lang.ref.WeakReference
import java.util.HashMap
import logging.ZmLog as AppLog
import app.fentatia.router.BackToRoomRouter
import app.host.routes.PermissionRequester as FloatPermission
import recorder.GameInfoRecorder as MessageReporter
import app.minigame.GameStateDispatcher
import roomexit.RoomExitHelper as RoomExitRecorder
import com.lannevel.porostwo.business.main.session.SessionManager
import systemmessage.SystemMessageManager
import app.config2.EventNames as RoomTrackEvents
import analytics.EventReporter

/**
 * 通用的房间逻辑管理类
 */
class CommonFentaTia(
    private val context: Context,
    viewType: FentaTiaPanelType,
    override val config: FentaTiaConfig
) : FentaTiaController {

    /**
     * Set by setKeepFloatFlag and cleared by restoreRoom. shouldLeaveRtc reads it, so for rooms
     * other than ROOM_FAMILY a LeaveVoiceAction drops the RTC connection only when this is true.
     */
    private var pageFinished = false //真正的页面finish执行该逻辑
    /**
     * Last horn info given to playHornMsg or stopHornPlay. It is kept so onPageChanged can resume
     * or stop the same stream later. It is cleared only when stopHornPlay is called with
     * enableClick true.
     */
    private var hornPlayInfo: FloatHornPlayInfo? = null
    /**
     * Guards playHornMsg against starting a second stream. It is set true before
     * CloudManager.startPlay, then set to whether the start callback returned code 0.
     */
    private var hornPlaying = false
    /**
     * Time in milliseconds of the last CreateShowAction or ShowFloatAction. HideFloatAction uses
     * it to work out how long the float was visible.
     */
    private var showStartTime: Long = 0
    /**
     * Sticky flag: once one show-to-hide span is over 600000 ms it stays true for the life of this
     * object, because it is only assigned while false. isFloating(id) reads it.
     */
    private var longHidden = false
    private var hideTime: Long = 0
    /**
     * Stays null until handleKickOut finds the current user is the kick target. enterFloatWindow
     * then hands it to BackToRoomRouter.
     */
    private var backToSwitchParam: BackToSwitchParam? = null

    /**
     * Tag keys that make isMcRoom true whatever the hall type is.
     */
    private val mcTagKeys = arrayOf(
        "ROOM_MC_FAMILY",
        "ROOM_MC_UNION_PK"
    )


    /**
     * Hall types that make isMcRoom true, but only together with tag key ROOM_FAMILY.
     */
    private val hallTypes = arrayOf(1, 3, 4, 11)

    /**
     * Lazy, so the FLOAT_VIEW GiftAnimManager is fetched only when the first gift marked
     * is_show_in_float arrives.
     */
    private val giftViewModel: GiftAnimManager by lazy { createGiftViewModel() }
    /**
     * Panel created in init from viewType. All UI updates (messages, members, mic counts, horn and
     * tips) go through it.
     */
    private var syreNex: RoomPanelCallback

    /**
     * Weak reference to the top activity at construction time, so this object does not keep it
     * alive. It is read only in CreateShowAction, to decide whether the float may be shown without
     * overlay permission.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Built once in init and shown only on CreateShowAction. Later show, hide, dismiss and move
     * calls go through EasyFloat by config.tag instead.
     */
    private var floatBuilder: EasyFloat.Builder
    /**
     * Nullable because release sets it to null. Every caller uses a safe call, so events after
     * release are skipped, and the three event methods log instead.
     */
    override var stateMachine: StateMachine<FentaTiaState, FentaTiaStateEvent, EventAction>? = null
        private set
    /**
     * Data source picked by config.dataSourceClazz. Server work, mic state and scene names go
     * through it. When it is null, those steps are skipped.
     */
    private var roomController: FentaTiaDataSource? = null

    /**
     * Starts from config.showInCurrent. canShowFloat returns it, and the isMuted property reads
     * and writes it.
     */
    private var showInCurrent = false

    /**
     * Created only when config.isNeedImRoom is set. registerCallback registers it, and release
     * sets it back to null.
     */
    private var imListener: ChatRoomMessageCallback? = null

    /**
     * Order matters here: the panel comes first because the float builder wraps its view, and the
     * float config gets its tag before the builder is made. The state machine and imListener exist
     * before registerCallback, because the callbacks read the machine's state and register the
     * listener.
     */
    init {
        syreNex = FentaTiaFactory.createPanelView(context, viewType)
        activityRef = WeakReference(ActivityUtils.getTopActivity())
        val panelView = syreNex.getPanelView()
        val floatConfig = config.floatConfig

        floatConfig.tag = config.tag

        floatBuilder = FentaTiaFactory.createFloatBuilder(context, panelView, floatConfig)
        floatBuilder.setTag(config.tag)
        // Every transition, valid or not, is sent to onTransition, which drops the invalid ones.
        stateMachine = FentaTiaManager2.createStateMachine {
            onTransition(it)
        }
        roomController = DataSourceFactory.create(config.dataSourceClazz)
        showInCurrent = config.showInCurrent
        if (config.isNeedImRoom) {
            imListener = object : ChatRoomMessageCallback {
                // Messages are handled one at a time, in the order the list gives them.
                override fun onMessagesReceived(messages: List<JQIMMessage>) {
                    super.onMessagesReceived(messages)
                    messages.forEach {
                        onReceiveNewMessage(it)
                    }
                }
            }
        }
        registerCallback()
    }

    /**
     * Carries out the side effect of each valid transition; any other side effect does nothing.
     * The log lines include a stack trace so the code path that fired the event shows up in the
     * transition log.
     */
    private fun onTransition(transition: StateMachine.Transition<FentaTiaState, FentaTiaStateEvent, EventAction>) {
        if (transition !is StateMachine.Transition.Valid) return
        when (transition.sideEffect) {
            EventAction.LeaveVoiceAction -> {
                FentaTiaManager2.logTransition("CommonFentaTia EventAction.LeaveVoiceAction mPageFinish:$pageFinished  roomId ${config.roomId}, stack ${Log.getStackTraceString(Throwable())}")
                // For ROOM_FAMILY RTC is always left; for other rooms only after a real page
                // finish. The panel is hidden in both cases.
                if (shouldLeaveRtc()) {
                    leaveRtc { }
                }
                syreNex.hidePanel()
            }
            EventAction.LeaveSeatAction -> {
                FentaTiaManager2.logTransition("CommonFentaTia EventAction.LeaveSeatAction mPageFinish:$pageFinished  roomId ${config.roomId}, stack ${Log.getStackTraceString(Throwable())}")
                // The flag passed to leaveSeat comes from isMcRoom.
                CloudManager.leaveSeat(isHostControlRoom())
                syreNex.showVoiceTip()
            }
            EventAction.CreateShowAction -> {
                // Room info is refetched with refresh true before the float appears.
                loadRoomInfo(true)
                // The float is shown if the activity captured at construction is still alive, or
                // if overlay permission is granted. Otherwise it stays hidden, but the timer and
                // the process service still start.
                val activityAlive = activityRef?.get()?.let { it.isActivityAlive() } == true
                if (activityAlive || FloatPermission.hasPermission(context)) {
                    floatBuilder.show()
                }
                showStartTime = TimeUtils.getNowMills()
                startProcessService()
            }
            EventAction.ShowFloatAction -> {
                loadRoomInfo(true)
                // Unlike CreateShowAction, this re-shows the float already registered under
                // config.tag instead of using the builder.
                EasyFloat.show(config.tag)
                showStartTime = TimeUtils.getNowMills()
                startProcessService()
            }
            EventAction.HideFloatAction -> {
                EasyFloat.hide(config.tag)
                hideTime = TimeUtils.getNowMills()
                // Visible span = hide time minus last show time. Example: shown at 1000000 and
                // hidden at 1700000 gives 700000, which is above 600000, so longHidden becomes
                // true and stays true.
                val duration = hideTime - showStartTime
                if (!longHidden) {
                    // 隐藏超过10分钟视为长时间隐藏
                    longHidden = duration > 600000L
                }
                val commonTrackMap = syreNex.getCommonTrackMap()
                // The span goes into the panel's common track map as a millisecond string and is
                // reported as a disappear event.
                commonTrackMap["exposure_dur"] = duration.toString()
                trackEvent("all_suspension_ball_disappear_result", commonTrackMap)
            }
            EventAction.DismissFloatAction -> {
                // Order: remove the float, release callbacks and the state machine, then tell
                // listeners registered under tagKey which room ended.
                EasyFloat.dismiss(config.tag)
                release()
                ListenerRegistry.notifyListeners(config.tagKey, config.roomId)
            }
            else -> {}
        }
    }

    /**
     * ROOM_FAMILY rooms always leave RTC on LeaveVoiceAction; other rooms leave only when
     * pageFinished is true.
     */
    private fun shouldLeaveRtc(): Boolean {
        return if (config.tagKey == "ROOM_FAMILY") true else pageFinished
    }

    /**
     * Message-driven reloads use the default refresh false; show actions pass true. The fetched
     * info goes straight to the panel. If roomController is null, nothing is fetched.
     */
    private fun loadRoomInfo(refresh: Boolean = false) {
        roomController?.fetchFentaTiaInfo(config, refresh) {
            syreNex.showRoomInfo(it)
        }
    }

    private fun createGiftViewModel(): GiftAnimManager {
        return GiftAnimManager.getInstance(GiftAnimRoomType.FLOAT_VIEW)
    }

    /**
     * Wraps locally built text as a system message tied to config.roomImId, so it shows in the
     * panel's message list.
     */
    private fun buildTextMessage(text: String): FloatMessage {
        return FloatMessage.createSystemMessage(text, config.roomImId)
    }

    /**
     * Every registration uses the id "<tag>_<roomId>", so release can remove them all with the
     * same id. The P2P and RTC callbacks under that id are removed before new ones are added, so
     * re-registering does not stack duplicates.
     */
    private fun registerCallback() {
        val globalCallBackId = "${config.tag}_${config.roomId}"
        CloudManager.apply {
            removeP2pCallback(globalCallBackId)
            imListener?.let {
                addChatRoomMessageCallback(globalCallBackId, it)
            }
            if (config.isNeedImRoom) {
                val roomImId = config.roomImId
                // Handles attach-v2 group messages. Messages from another IM room, and messages
                // the parser returns null for, are dropped before handleAttachV2.
                addMessageHandler(globalCallBackId, object : ChatRoomMessageHandler(roomImId) {
                    override fun onMessage(groupMessage: JQIMMessage) {
                        if (groupMessage.roomId != config.roomImId) return
                        val attach = AttachmentV2Parser.parse(groupMessage) ?: return
                        handleAttachV2(attach)
                    }
                })
            }


            removeRtcCallback(globalCallBackId)


            addRtcEventCallback(globalCallBackId, object : RtcEventCallback {
                // Volume levels reach the panel only while the machine is in RunningState.
                override fun onVolumeIndication(userVolumes: Map<String, Int>) {
                    if (stateMachine?.state == FentaTiaState.RunningState) {
                        syreNex.updateUserVolumes(userVolumes)
                    }
                }

                // After a disconnect the user gets a toast, and clearHornQueue fires
                // EventLeaveVoice.
                override fun onDisconnect(reason: Int) {
                    ToastUtils.showShort("已断开连接")
                    FentaTiaManager2.logTransition("CommonFentaTia onDisconnect roomId ${config.roomId}")
                    clearHornQueue()
                }
            })
        }
        syreNex.setActionCallback(object : RoomActionCallback {
            // micOpen is the current state, so the mic is toggled: open calls closeMic and closed
            // calls openMic. The data source then gets the old value. It acts only if the config
            // allows mic control, no login is needed and the data source reports float enabled (a
            // null controller counts as not enabled). The return value tells the panel whether
            // anything happened.
            override fun handleAction(micOpen: Boolean): Boolean {
                val canSetMic =
                    config.canSetMic && !CallStateChecker.needLogin() && (roomController?.isFloatEnabled == true)
                if (canSetMic) {
                    if (micOpen) {
                        closeMic()
                    } else openMic()
                    roomController?.switchMic(micOpen, config)
                }
                return canSetMic
            }

            // A null attachment is ignored. The click is tracked before the request. On success
            // the panel callback runs, the user is routed back to the room and the attachment is
            // posted to systemAttachLiveData. The result is tracked either way, using the
            // attachment the data source returns.
            override fun handleRoomAction(attachment: RoomActionAttachment?, callback: () -> Unit) {
                if (attachment != null) {
                    trackQuickOperationClick(attachment)
                    roomController?.requestRoomAction(config, attachment) { actionAttachment, success ->
                        if (success) {
                            callback()
                            enterFloatWindow()
                            AppUtils.getAppViewModel().systemAttachLiveData.postValue(attachment)
                        }
                        trackQuickOperationResult(actionAttachment, success)
                    }
                }
            }

            override fun onPanelClosed() {
                enterFloatWindow()
            }

            // Forwards the panel's x and y to EasyFloat as the float's new position.
            override fun updateCounts(x: Int, y: Int) {
                EasyFloat.updateFloat(config.tag, x, y)
            }

            override fun sendTrack(eventName: String, params: Map<String, String>) {
                trackAction(eventName, params)
            }

            override fun sendEvent(eventName: String, params: Map<String, String>) {
                trackEvent(eventName, params)
            }

            // The OPEN state resumes the stored horn info. Any other state stops it with
            // enableClick false, so the info is kept for the next OPEN.
            override fun onPageChanged(state: Int) {
                if (state == SyreNexHornState.OPEN.value) {
                    playHornMsg(hornPlayInfo)
                } else {
                    stopHornPlay(hornPlayInfo, false)
                }
            }

            override fun onRoomAction(attachment: RoomActionAttachment?) {}

            // Adds a local hint line once the panel reports it is ready.
            override fun onRoomReady() {
                syreNex.addMessage(buildTextMessage("点击头像收起~"))
            }
        })

        // System messages from SystemMessageManager go into the panel through addSystemMessage.
        // release removes this listener.
        SystemMessageManager.getInstance().setListener { msg ->
            addSystemMessage(msg)
        }
    }

    /**
     * 处理IM attach v2的消息
     *
     * @param attach
     */
    private fun handleAttachV2(attach: JQIMMsgAttachmentV2) {
        // Only the "family_team_wangzhe_110" action is acted on, by casting to WZRYGiftAttachment.
        // Other action codes pass through the state check with nothing done.
        when (attach.actionCode) {
            "family_team_wangzhe_110" -> handleWzryGiftMessage(attach as WZRYGiftAttachment)
            else -> {
                when (stateMachine?.state) {
                    FentaTiaState.RunningState -> {
                    }
                    else -> {}
                }
            }
        }
    }

    private fun handleWzryGiftMessage(attachment: WZRYGiftAttachment) {
        // A new data source is created here only to check its type; only VoiceChannelDataSource
        // rooms show game results.
        if (DataSourceFactory.create(config.dataSourceClazz) !is VoiceChannelDataSource) return

        // Only users listed as players in the attachment see a result.
        val isPlayer = attachment.isPlayerUser(AccountUtil.getUserIdOrEmpty())
        AppLog.d("receive family_team_wangzhe_110 isPlayer=$isPlayer")
        if (isPlayer) {
            val familyId = config.familyId
            val roomId = config.roomId
            val orientation = context.resources.configuration.orientation
            val player = attachment.getPlayerByUserId(AccountUtil.getUserIdOrEmpty())
            // The landscape result appears only when the player selected a position and the device
            // is in landscape. In every other case the normal result is shown. A player who
            // selected a position but is not in landscape also triggers a tracking event that
            // records the orientation.
            if (player?.recognitionInfo?.isSelectPosition == true && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                WZRYGiftManager.showLandscapeResult(context, attachment, familyId, roomId, true)
            } else {

                if (player?.recognitionInfo?.isSelectPosition == true) {
                    val map = syreNex.getCommonTrackMap()
                    map["orientation"] = orientation.toString()
                    trackEvent("all_game_result_not_popup", map)
                }
                WZRYGiftManager.showResult(context, attachment, familyId, roomId, true)
            }
        }
    }

    /**
     * 是否为联盟PK类房间
     */
    private fun isUnionPkRoom(): Boolean {
        // True for ROOM_FAMILY with hallType 3, or for tag keys ROOM_MC_UNION_PK and
        // ROOM_MC_UNION_PK_SINGLE. Example: ROOM_FAMILY with hallType 1 gives false.
        return ((config.tagKey == "ROOM_FAMILY" &&
                config.hallType == 3) || config.tagKey == "ROOM_MC_UNION_PK"
                || config.tagKey == "ROOM_MC_UNION_PK_SINGLE")
    }


    /**
     * Reached only from onReceiveNewMessage, in RunningState and for host-control rooms. Only
     * custom messages are read. Both kick-out attachment types lower the mic count by one and go
     * to handleKickOut. FamilyActionAttach messages are dispatched on their action code.
     */
    private fun handleFamilyMessage(msg: JQIMMessage) {

        if (msg.msgType == JQMsgType.MSG_CUSTOM) {
            val attachment: BaseAttach? = msg.toBaseAttach()
            if (attachment is FamilyKickOutActionAttach) {
                syreNex.setMicState(-1, false)
                handleKickOut(msg)
            } else if (attachment is FamilyGroupKickOutActionAttach) {
                syreNex.setMicState(-1, false)
                handleKickOut(msg)
            } else if (attachment is FamilyActionAttach) {
                // The message is converted a second time to get the FamilyActionAttach already
                // matched above.
                val actionAttach = msg.toBaseAttach() as FamilyActionAttach
                when (actionAttach.action) {
                    "501" -> {
                        syreNex.addMessage(buildTextMessage("${msg.sender?.nickName}上麦成功"))
                        syreNex.updateMemberState(
                            Member(
                                actionAttach.avatar_url, actionAttach.userId, true
                            ), true
                        )
                        updateVoiceTip(3)
                    }
                    "503" -> {
                        syreNex.updateMemberState(Member(actionAttach.avatar_url, actionAttach.userId, true), false)
                    }
                    "507" -> {
                        syreNex.addMessage(buildTextMessage("${msg.sender?.nickName}进入房间"))
                        updateVoiceTip(1)
                    }
                    "502", "506" -> {
                        if (isUnionPkRoom()) {
                            // "506" counts as leaving here; the other code in this branch, "502",
                            // counts as joining.
                            val isJoinFamily = "506" != actionAttach.action
                            var onMicUserId: String? = null
                            // skipTags is searched for the user, to learn whether they are already
                            // counted.
                            roomController?.skipTags?.let {
                                for (item in it) {
                                    if (item == actionAttach.userId) {
                                        onMicUserId = item
                                        break
                                    }
                                }
                            }
                            // count is 1 when a new joiner is added, -1 when a tracked leaver is
                            // removed, and 0 for a repeated join or an untracked leave. Example:
                            // "502" for a user not in skipTags adds them, giving 1; a second "502"
                            // for the same user gives 0.
                            var count = -1
                            if (isJoinFamily && onMicUserId == null) {
                                // A null userId is stored as an empty string.
                                roomController?.skipTags?.add(actionAttach.userId ?: "")
                                count = 1
                            } else if (!isJoinFamily && onMicUserId != null) {
                                roomController?.skipTags?.remove(onMicUserId)
                            } else {
                                count = 0
                            }
                            syreNex.setMicState(count, true)
                            if (!isJoinFamily) syreNex.updateMemberState(
                                Member(
                                    actionAttach.avatar_url, actionAttach.userId, false
                                ), false
                            )
                        } else {
                            // Outside union PK rooms the panel gets an absolute count from
                            // mine_family_count (0 when null), with the flag false, instead of a
                            // delta.
                            if ("506" == actionAttach.action) syreNex.updateMemberState(
                                Member(
                                    actionAttach.avatar_url, actionAttach.userId, false
                                ), false
                            )
                            syreNex.setMicState(actionAttach.mine_family_count ?: 0, false)
                        }

                    }
                    "513" -> {
                        FentaTiaManager2.logTransition("CommonFentaTia ACTION_FAMILY_MUTE_MICROPHONE  attachment.userId ${actionAttach.userId}  roomId ${config.roomId}")
                        // Acts only when the target is the current user: it fires EventLeaveSeat
                        // and reports the mic as off to the data source.
                        if (actionAttach.userId == AccountUtil.getUserIdOrEmpty()) {
                            hideFentaTia()
                            roomController?.updateMicState(false, config)
                        }

                    }
                    "516" -> {
                        // The current user's mic is closed, with an extra toast when
                        // anchor_off_mic is true. The member is removed from the panel for every
                        // user.
                        if (actionAttach.userId == AccountUtil.getUserIdOrEmpty()) {
                            closeMic()
                            if (actionAttach.anchor_off_mic == true) {
                                ToastUtils.showShort("主持人将您关闭麦克风")
                            }
                        }
                        syreNex.removeMember(
                            Member(
                                actionAttach.avatar_url,
                                actionAttach.userId,
                                false
                            )
                        )
                    }
                }
            }
        }


    }

    /**
     * 被动离开房间
     *
     * @param msg
     */
    private fun handleKickOut(msg: JQIMMessage) {
        // Called from handleFamilyMessage and for messages from other IM rooms. It acts only on
        // the two kick-out attachment types, and only when target_user_id equals the current user.
        // It then stores where to route back and fires EventLeaveVoice.
        val attachment: BaseAttach? = msg.toBaseAttach()
        if (attachment is FamilyKickOutActionAttach) {
            val familyKickOutActionAttach =
                msg.toBaseAttach() as FamilyKickOutActionAttach
            val kickOutBean = familyKickOutActionAttach.role_detail
            FentaTiaManager2.logTransition("CommonFentaTia FamilyKickOutActionAttach   target_user_id ${kickOutBean?.target_user_id}  roomId ${config.roomId} kickOutBean ${kickOutBean?.community_type}")

            if (kickOutBean?.target_user_id != AccountUtil.getUserIdOrEmpty()) {
                return
            }
            val controller = roomController
            // If the data source rejects the family id, nothing more happens. With a null
            // controller this check is skipped.
            if (controller != null && !controller.isFamilyAllowed(config, kickOutBean?.family_id ?: "")) {
                return
            }
            // A family kick stores the union id and union IM room with 3; a group kick below
            // stores the family id and family IM room with 1.
            backToSwitchParam = BackToSwitchParam(kickOutBean?.union_id, kickOutBean?.union_im_room_id, 3)
            clearHornQueue()

        } else if (attachment is FamilyGroupKickOutActionAttach) {
            val familyKickOutActionAttach =
                msg.toBaseAttach() as FamilyGroupKickOutActionAttach
            val kickOutBean = familyKickOutActionAttach.role_detail
            FentaTiaManager2.logTransition("CommonFentaTia FamilyGroupKickOutActionAttach   target_user_id ${kickOutBean?.target_user_id}  roomId ${config.roomId}")

            if (kickOutBean?.target_user_id != AccountUtil.getUserIdOrEmpty()) {
                return
            }
            Log.e("FentaTiaMessage", "handleKickOutFamilyOrGroup kick out group")
            backToSwitchParam = BackToSwitchParam(kickOutBean?.family_id, kickOutBean?.family_im_room_id, 1)
            clearHornQueue()
        }

    }

    /**
     * An empty game name is only logged; a non-empty one adds a chat line to the panel.
     */
    private fun onRoomSwitched(gameName: String) {
        FentaTiaManager2.logTransition("switchChannelRoom gameName:$gameName  roomId ${config.roomId}")
        if (gameName.isNotEmpty()) {
            syreNex.addMessage(buildTextMessage("房间已切换为：$gameName"))
        }
    }

    /**
     * 房间动作类消息处理
     */
    private fun handleRoomAction(action: String?, obj: JSONObject) {
        // Four action codes are handled first, and each returns early. Any other action is parsed
        // as a RoomActionAttachment, where only the like action has a visible effect.
        when (action) {
            "549" -> {
                // A game status is recorded through MessageReporter before the switch is handed to
                // the data source.
                MessageReporter.getInstance()
                    .recordGameStatus(253, AccountUtil.getUserIdOrEmpty(), -1L, GameStateDispatcher.roomId, config.roomId)
                val attachment = FamilyRoomSwitchAttachment(action)
                attachment.fromJson(obj)
                roomController?.onFamilySwitch(config, attachment) { gameName ->
                    onRoomSwitched(gameName)
                }
                // Room info is reloaded right away without refresh; it does not wait for the
                // onFamilySwitch callback.
                loadRoomInfo()
                return
            }
            "5502" -> {
                loadRoomInfo()
                return
            }
            "5521" -> {
                val attachment = GameSwitchConfirmAttachment(action)
                attachment.fromJson(obj)
                roomController?.onGameSwitchConfirm(config, attachment)
                return
            }
            "5666" -> {
                loadRoomInfo()
                return
            }
        }
        val attachment = RoomActionAttachment()
        // Errors from parsing the outer object are swallowed. The finally block then falls back to
        // KEY_DATA whenever action is still 0.
        try {
            attachment.fromJson(obj)
        } catch (e: Exception) {
        } finally {
            // 外层解析不到动作时从 KEY_DATA 中解析
            if (attachment.action == 0) {
                attachment.fromJson(obj.getJSONObject("KEY_DATA"))
            }
        }
        val targetAccount = if (attachment.target_account == null) {
            attachment.account
        } else {
            attachment.target_account
        }
        // A like adds tip type 4 and a chat line naming both users.
        if (attachment.action == CoupleVoiceAction.LIKE_USER_MSG.code) {
            updateVoiceTip(4)
            syreNex.addMessage(buildTextMessage("${attachment.from_user_nick_name}为${attachment.to_user_nick_name} 点赞"))
        }
    }

    /**
     * 自定义附件消息处理
     */
    private fun handleAttachMsg(msg: JQIMMessage, action: String?, srcJson: JSONObject) {
        // Converts the message to a typed attachment and dispatches on its class. srcJson is the
        // raw parsed content, used for the CP attachments and for family_team_game_type.
        val customAttachment: BaseAttach? = msg.toBaseAttach()
        if (customAttachment is FamilySendGiftAttach) {
            val sendAttach: FamilySendGiftAttach = customAttachment
            val giftDetail = sendAttach.sendDetail
            if (giftDetail != null) {
                // The chat line lists giver, target, gift name and count; null names become empty
                // text.
                syreNex.addMessage(buildTextMessage("${giftDetail.giver_nickname ?: ""} 送给 ${
                    giftDetail.target_user_nickname ?: ""
                } ${
                    sendAttach.giftBean?.name ?: ""
                } " + "x" + giftDetail.num))
                // Voice tip type 8 is used for kin gifts, 5 for the rest.
                updateVoiceTip(if (sendAttach.isKinGift()) 8 else 5)

                // Without a gift bean, the handler stops after the chat line.
                val giftBean = sendAttach.giftBean ?: return
                // Each gift marked is_show_in_float gets its own FloatGiftAnimView, which is
                // queued into the FLOAT_VIEW manager.
                if (giftBean.is_show_in_float) {
                    val manager = giftViewModel
                    val animView = FloatGiftAnimView(context)
                    animView.bindGift(giftBean, sendAttach.sendDetail, sendAttach.sendDetailObject, config.roomId)
                    manager.addFloatGift(animView)
                }
            }

        } else if (customAttachment is FamilyCpUpgradeAttach) {
            // Both CP branches build a FamilyCpUpgradeAttach from the action and fill it from
            // srcJson, the success type included.
            val cpUpgrade = FamilyCpUpgradeAttach(action)
            cpUpgrade.parseData(srcJson)
            updateVoiceTip(7)
            syreNex.addMessage(buildTextMessage("${cpUpgrade.fromUserNickName ?: ""} 向 ${cpUpgrade.toUserNickName ?: ""} 发起表白"))
        } else if (customAttachment is FamilyCpUpgradeSuccessAttach) {
            val cpUpgrade = FamilyCpUpgradeAttach(action)
            cpUpgrade.parseData(srcJson)
            syreNex.addMessage(buildTextMessage("${cpUpgrade.fromUserNickName ?: ""} 向 ${cpUpgrade.toUserNickName ?: ""} 发起表白"))

            syreNex.addMessage(buildTextMessage("恭喜${cpUpgrade.fromUserNickName ?: ""}和${cpUpgrade.toUserNickName ?: ""}组成${cpUpgrade.levelName
            }"))

            // Voice tip 9 is shown only for levelRank 6.
            if (cpUpgrade.levelRank == 6) updateVoiceTip(9)
        } else if (customAttachment is FamilyActionAttach) {
            val familyActionAttachment = msg.toBaseAttach() as FamilyActionAttach
            when (familyActionAttachment.action) {
                "357", "358" -> {
                    // When family_team_game_type is "3", room info is reloaded instead of removing
                    // the member. For "358", the member is removed with its third field set to
                    // true.
                    if (TextUtils.equals("3", srcJson.getString("family_team_game_type"))) {
                        loadRoomInfo()
                    } else {
                        syreNex.removeMember(
                            Member(
                                "",
                                familyActionAttachment.userId,
                                familyActionAttachment.action == "358"
                            )
                        )
                    }
                }
                "532" -> {
                    syreNex.addMessage(buildTextMessage("${msg.sender?.nickName}上麦成功"))
                    updateVoiceTip(3)
                    // PLATFORM_ACTIVITY rooms still get the chat line and the tip, but no member
                    // or mic-count update.
                    if (config.tagKey != "PLATFORM_ACTIVITY") {
                        syreNex.updateMemberState(
                            Member(
                                familyActionAttachment.avatar_url, familyActionAttachment.userId, true
                            ), true
                        )
                        syreNex.setMicState(1, true)
                    }
                }
                "533" -> {
                    if (config.tagKey != "PLATFORM_ACTIVITY") {
                        syreNex.updateMemberState(
                            Member(
                                familyActionAttachment.avatar_url, familyActionAttachment.userId, true
                            ), false
                        )
                        syreNex.setMicState(-1, true)
                    }
                }
                "535" -> handleTeamDisbanded(customAttachment)
                "545", "576" -> {
                    // The kick-out handler runs first. For other users' events the panel then
                    // lowers the mic count by one and marks the member as off.
                    kickoutLantaRenOrCpHomeDissolution(customAttachment)

                    if (customAttachment.userId != AccountUtil.getUserIdOrEmpty()) {
                        syreNex.setMicState(-1, true)
                        syreNex.updateMemberState(
                            Member(
                                familyActionAttachment.avatar_url,
                                familyActionAttachment.userId,
                                true
                            ), false
                        )
                    }
                }
                "546" -> {
                    FentaTiaManager2.logTransition("CommonFentaTia handleAttachMsg  ANCHOR_FAMILY_IS_MUTE_MIC  attach.userId ${customAttachment.userId} AccountUtil.getUserIdOrEmpty() ${AccountUtil.getUserIdOrEmpty()}  roomId ${config.roomId}")
                    // Only for the current user: if on mic, the heartbeat track data is reset (off
                    // mic, all channel ids null), and the seat is left only while in talteTor. The
                    // toast appears even when not on mic. The member is removed for every user.
                    if (customAttachment.userId == AccountUtil.getUserIdOrEmpty()) {
                        if (CloudManager.isOnMic()) {
                            val heartBeatUtil = HeartBeatUtil
                            heartBeatUtil.getVoskTrackData().setOnMic(false)
                            heartBeatUtil.getVoskTrackData().updateFamilyVoiceChannelId(null, null)
                            heartBeatUtil.getVoskTrackData().updatePlatformVoiceChannelId(null, null)
                            heartBeatUtil.getVoskTrackData().updateFreePlayVoiceChannelId(null, null)
                            heartBeatUtil.getVoskTrackData().updateCarTeamGameChannelId(null)
                            if (CloudManager.isInTalteTor()) CloudManager.leaveSeat()
                        }
                        ToastUtils.showShort("您的家人暂时帮您闭麦了～")
                    }
                    syreNex.removeMember(
                        Member(
                            "",
                            familyActionAttachment.userId,
                            false
                        )
                    )
                }
                "583" -> handleActivityDissolution(customAttachment)
            }
        }

    }

    /**
     * 语音房解散
     */
    private fun handleTeamDisbanded(familyActionAttach: FamilyActionAttach) {

        // Only events whose family_team_id equals config.roomId matter. The description toast is
        // shown to everyone, but teardown happens only when the disbanding user is someone else.
        FentaTiaManager2.logTransition("CommonFentaTia ACTION_FAMILY_TEAM_DISBANDED attach.family_team_id:" + familyActionAttach.family_team_id + "  roomId " + config.roomId)

        if (familyActionAttach.family_team_id == config.roomId) {
            if (!familyActionAttach.cp_home_desc.isNullOrEmpty()) ToastUtils.showLong(
                familyActionAttach.cp_home_desc
            )
        }
        if (familyActionAttach.family_team_id == config.roomId &&
            familyActionAttach.userId != AccountUtil.getUserIdOrEmpty()) {
            FentaTiaManager2.logTransition("CommonFentaTia ACTION_FAMILY_TEAM_DISBANDED  attach.userId != AccountUtil.getUserIdOrEmpty() attach.family_team_id:" + familyActionAttach.family_team_id + "  roomId " + config.roomId)

            clearHornQueue()

            roomController?.onFentaTiaDismissed(config)
            // An empty string is posted as the current room id.
            AppUtils.getAppViewModel().getRoomIdLiveData().postValue("")
        }
    }

    /**
     * For "576" from another user, the method returns right after the first log line. "545" from
     * another user gets past that return but only logs. For the current user it shows the toast
     * for the action, fires EventLeaveVoice, notifies the data source, clears the room id, marks
     * the exit and reports the room dismissed.
     */
    private fun kickoutLantaRenOrCpHomeDissolution(familyActionAttach: FamilyActionAttach) {

        FentaTiaManager2.logTransition("CommonFentaTia kickoutLantaRenOrCpHomeDissolution : isAccountUser: " +
                (AccountUtil.getUserIdOrEmpty() == familyActionAttach.userId) + ", accountUserId: " +
                AccountUtil.getUserIdOrEmpty() + ", attachmentUserId: " + familyActionAttach.userId + "roomId " + config.roomId)
        if (familyActionAttach.action == "576"
            && familyActionAttach.userId != AccountUtil.getUserIdOrEmpty()) {
            return
        }

        FentaTiaManager2.logTransition("CommonFentaTia_kickOut_voice_room: isAccountUser: " +
                (AccountUtil.getUserIdOrEmpty() == familyActionAttach.userId) + ", accountUserId: " +
                AccountUtil.getUserIdOrEmpty() + ", attachmentUserId: " + familyActionAttach.userId + "roomId " + config.roomId)
        if (familyActionAttach.action == "545"
            && familyActionAttach.userId == AccountUtil.getUserIdOrEmpty()) {
            ToastUtils.showShort("您被管理员抱下麦了～")
        }
        if (familyActionAttach.action == "576"
            && familyActionAttach.userId == AccountUtil.getUserIdOrEmpty()) {
            if (!familyActionAttach.cp_home_desc.isNullOrEmpty()) ToastUtils.showLong(
                familyActionAttach.cp_home_desc
            )
        }
        if (familyActionAttach.userId == AccountUtil.getUserIdOrEmpty()) {
            clearHornQueue()
            FentaTiaManager2.logTransition("CommonFentaTia_kickOut_voice_room: kickoutLantaRenOrCpHomeDissolution  act is not rtc Activity  roomId ${config.roomId}")
            roomController?.onConfigChanged(config)
            AppUtils.getAppViewModel().getRoomIdLiveData().postValue("")
            RoomExitRecorder.markExit("PLATFORM_ROOM", true)
            roomController?.onFentaTiaDismissed(config)

        }
    }

    /**
     * 处理一起玩活动解散事件
     */
    private fun handleActivityDissolution(memberAttach: FamilyActionAttach) {
        // The toast is shown for any room id. Teardown (leave voice, dismiss, mark exit) happens
        // only when family_team_id equals config.roomId.
        FentaTiaManager2.logTransition("CommonFentaTia ANCHOR_FAMILY_PLATFORM_ACTIVITY_DISSOLUTION   attach.family_team_id:" + memberAttach.family_team_id + "  config.roomId " + config.roomId)

        ToastUtils.showLong("当前房间已关闭")
        if (memberAttach.family_team_id == config.roomId) {
            clearHornQueue()
            roomController?.onFentaTiaDismissed(config)
            RoomExitRecorder.markExit("PLATFORM_ROOM", true)
        }
    }

    /**
     * 添加系统消息
     */
    internal fun addSystemMessage(msg: JQIMMessage?) {
        // A null message is ignored.
        if (msg != null) {
            syreNex.addMessage(
                FloatMessage(
                    msg,
                    FloatMessageType.SYSTEM_TEXT
                )
            )
        }
    }

    /**
     * Decides both whether messages go to handleFamilyMessage and which flag is passed to
     * leaveSeat.
     */
    private fun isHostControlRoom(): Boolean {
        return isMcRoom()
    }

    /**
     * && binds tighter than ||. So ROOM_FAMILY with hallType 4 gives true, ROOM_FAMILY with
     * hallType 2 gives false, and ROOM_MC_FAMILY gives true with any hall type.
     */
    private fun isMcRoom(): Boolean {
        return config.tagKey == "ROOM_FAMILY" && config.hallType in hallTypes
                || config.tagKey in mcTagKeys
    }

    fun getFentaTiaConfig(): FentaTiaConfig {
        return config
    }

    /**
     * Schedules a position adjustment for the float tagged config.tag and closes any open
     * game-result dialog.
     */
    override fun exitFloatWindow() {
        FentaTiaManager2.scheduleAdjustPosition(config.tag, syreNex.getPanelView())
        WZRYGiftManager.dismiss()
    }

    /**
     * Answers from the state machine, not from hornPlaying: true only in RunningState.
     */
    override fun isHornPlaying(): Boolean {
        return stateMachine?.state == FentaTiaState.RunningState
    }

    /**
     * True in every state except StopState. After release the machine is null, and null is not
     * StopState, so this stays true.
     */
    override val isFloating: Boolean
        get() = stateMachine?.state != FentaTiaState.StopState

    override fun canShowFloat(): Boolean {
        return showInCurrent
    }

    /**
     * Reads and writes the same showInCurrent flag that canShowFloat returns.
     */
    override var isMuted: Boolean
        get() = showInCurrent
        set(show) {
            showInCurrent = show
        }

    /**
     * Returns config.familyId, not config.roomId.
     */
    override val currentRoomId: String
        get() = config.familyId

    /**
     * backToSwitchParam is null unless handleKickOut set it for the current user.
     */
    override fun enterFloatWindow() {
        BackToRoomRouter.backToRoom(context, config, backToSwitchParam)
    }

    /**
     * When the data source reports the room finished, the float is dismissed first and onExit runs
     * after.
     */
    override fun addStateListener(onExit: (() -> Unit)?) {
        roomController?.notifyFinished(config) {
            dismiss()
            onExit?.invoke()
        }
    }

    /**
     * "local" is "out" when the app is in the background. This result event goes through
     * reportEventWithParams, while the click event below uses reportEventWithUser.
     */
    fun trackQuickOperationResult(click: RoomActionAttachment, status: Boolean) {
        val map = HashMap<String, String>()
        map["room_id"] = config.roomId
        map["from_user_id"] = click.male_user_id
        map["cpring_result"] = if (status) "success" else "fail"
        map["dispatch_id"] = click.dispatch_id
        map["from_user_role"] = click.user_role.toString()
        map["from_user_gender"] = click.gender.toString()
        map["local"] = if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) "out" else "in"
        map["type"] = "kaihei"
        EventReporter.reportEventWithParams(RoomTrackEvents.lantaRenChatResult, map)
    }

    fun trackQuickOperationClick(click: RoomActionAttachment) {
        val map = HashMap<String, String>()
        map["room_id"] = config.roomId
        map["from_user_id"] = click.male_user_id
        map["dispatch_id"] = click.dispatch_id
        map["from_user_role"] = click.user_role.toString()
        map["from_user_gender"] = click.gender.toString()
        map["local"] = if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) "out" else "in"
        map["type"] = "kaihei"
        EventReporter.reportEventWithUser(RoomTrackEvents.lantaRenChatClick, map)
    }

    /**
     * trackAction and trackEvent differ only in the reporter method. Both copy params so the
     * caller's map is not changed, and add the scene (empty when there is no controller) and the
     * foreground flag.
     */
    fun trackAction(event: String, params: Map<String, String>) {
        val map: HashMap<String, String> = HashMap()
        map.putAll(params)
        map["scene"] = roomController?.let {
            it.getSceneName(config)
        } ?: ""
        map["local"] = if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) "out" else "in"
        EventReporter.reportEventWithUser(event, map)
    }

    fun trackEvent(event: String, params: Map<String, String>) {
        val map: HashMap<String, String> = HashMap()
        map.putAll(params)
        map["scene"] = roomController?.let {
            it.getSceneName(config)
        } ?: ""
        map["local"] = if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) "out" else "in"
        EventReporter.reportEventWithParams(event, map)
    }

    /**
     * If the state machine is already gone, the event is only logged.
     */
    override fun hideFentaTia() {
        stateMachine?.transition(FentaTiaStateEvent.EventLeaveSeat)
                ?: FentaTiaManager2.logTransition("leaveRoomSeat fentaTiaState is null ")
    }

    override fun clearHornQueue() {
        stateMachine?.transition(FentaTiaStateEvent.EventLeaveVoice)
                ?: FentaTiaManager2.logTransition("leaveRoomVoice fentaTiaState is null ")
    }

    override fun dismiss() {
        stateMachine?.transition(FentaTiaStateEvent.EventDismissFloat)
                ?: FentaTiaManager2.logTransition("dismiss fentaTiaState is null ")
    }

    override fun isInRoom(id: String?): Boolean {
        val match = config.roomId == id
        return match
    }

    /**
     * True only after one show-to-hide span passed 600000 ms and the id matches config.roomId.
     * TextUtils.equals accepts null.
     */
    override fun isFloating(id: String?): Boolean {
        return longHidden && TextUtils.equals(id, config.roomId)
    }

    override fun isRoomActive(id: String?): Boolean {
        // A null or empty serverId always gives false. Otherwise the id must equal serverId and
        // the float must not be in StopState.
        val match = if (config.serverId.isNullOrEmpty()) {
            false
        } else {
            config.serverId == id && isFloating
        }

        return match
    }

    override fun getViolationInfo(): Nothing? {
        return null
    }

    override fun getRoomMessage(): List<JQIMMessage> {
        return syreNex.getRoomMessage() ?: emptyList()
    }

    /**
     * Resets the page-finish flag before hiding, so a later LeaveVoiceAction does not drop RTC for
     * non-family rooms. Then the stored horn stream is stopped with the interface's default
     * enableClick.
     */
    override fun restoreRoom() {
        pageFinished = false
        stateMachine?.transition(FentaTiaStateEvent.EventHideFloat)
        stopHornPlay(hornPlayInfo)
    }

    override fun setKeepFloatFlag(finish: Boolean) {
        // Has no effect once stopped. The flag is saved first, because the LeaveVoiceAction that
        // follows in some later transition reads it through shouldLeaveRtc.
        if (stateMachine?.state == FentaTiaState.StopState) return

        pageFinished = finish

        stateMachine?.transition(FentaTiaStateEvent.EventShowFloat)
    }

    override fun playHornMsg(playInfo: FloatHornPlayInfo?) {
        // Null info or an empty URL is ignored, and so is any call while a stream is playing.
        if (playInfo == null || playInfo.playUrl.isNullOrEmpty()) return

        if (hornPlaying) return
        // The info is stored and the horn panel refreshed even when the panel is hidden, so
        // onPageChanged can start it later.
        hornPlayInfo = playInfo

        syreNex.refreshHornPanel(true)
        if (syreNex.isPanelShowing()) {
            hornPlaying = true
            // A non-zero start code clears hornPlaying, so a later call can try again.
            CloudManager.startPlay(playInfo.playUrl, playInfo.jqSdkType, playInfo.talteTorId, playInfo.isHaveOnMic) { code, _ ->
                hornPlaying = code == 0
            }
        }
    }

    override fun stopHornPlay(playInfo: FloatHornPlayInfo?, enableClick: Boolean) {
        // Only info with a URL replaces the stored info. The stream stopped is always the stored
        // one.
        if (playInfo != null && !playInfo.playUrl.isNullOrEmpty()) {
            hornPlayInfo = playInfo
        }
        syreNex.refreshHornPanel(false, enableClick)
        CloudManager.stopPlay(hornPlayInfo?.playUrl)
        hornPlaying = false
        // With enableClick true the info is forgotten, so the next OPEN page change has nothing to
        // resume.
        if (enableClick) hornPlayInfo = null
    }

    /**
     * Entry point for every chat-room message. Messages from other rooms go to kick-out handling.
     * When the machine is not running, only targeted admin or mic actions matter. Host-control
     * rooms hand messages to handleFamilyMessage. All other rooms handle text and custom messages
     * here.
     */
    private fun onReceiveNewMessage(msg: JQIMMessage) {
        // A mismatched room id is logged and passed to handleKickOut, which acts only on kick
        // attachments aimed at the current user.
        if (msg.roomId != config.roomImId) {
            Log.e(
                    "FentaTia",
                    "onReceiveNewMessage msg.roomId ${msg.roomId}, config.roomImId ${config.roomImId}"
            )
            handleKickOut(msg)
            return
        }
        // dismiss is true unless the machine is stopped. Example: in a paused state a targeted mic
        // action fires EventLeaveSeat and then EventDismissFloat; an admin action also fires
        // EventLeaveVoice, and ROOM_FAMILY rooms report the room dismissed.
        if (stateMachine?.state != FentaTiaState.RunningState) {
            val dismiss = stateMachine?.state != FentaTiaState.StopState

            var hasLeaveVoice = false

            if (roomController?.isTargetedAdminAction(msg) == true) {
                FentaTiaManager2.logTransition("CommonFentaTia onReceiveNewMessage  leaveRoomVoice fentaTiaState?.state ${stateMachine?.state} roomId ${config.roomId}")
                clearHornQueue()
                if (config.tagKey == "ROOM_FAMILY") {
                    roomController?.onFentaTiaDismissed(config)
                }
                hasLeaveVoice = true
            }

            if (roomController?.isTargetedMicAction(msg) == true) {
                FentaTiaManager2.logTransition("CommonFentaTia onReceiveNewMessage  leaveRoomSeat fentaTiaState?.state ${stateMachine?.state} roomId ${config.roomId}")
                hideFentaTia()
                hasLeaveVoice = true
            }

            if (dismiss && hasLeaveVoice) {
                FentaTiaManager2.logTransition("CommonFentaTia onReceiveNewMessage  dismiss fentaTiaState?.state ${stateMachine?.state} roomId ${config.roomId}, stack ${Log.getStackTraceString(Throwable())}")
                dismiss()
            }
            return
        }

        if (isHostControlRoom()) {
            //家族房间可以接收主态消息，和主持人控制类消息
            handleFamilyMessage(msg)
            return
        }

        when (msg.msgType) {
            JQMsgType.MSG_TEXT -> {
                // A sender id of "0" is treated as a system line with voice tip 6. Other texts are
                // rewritten in place to "nickname: text" before being shown.
                if (msg.sender?.senderId == "0") {
                    updateVoiceTip(6)
                    syreNex.addMessage(FloatMessage(msg))
                } else {
                    val textMsg: JQIMTextMessage = msg.imMessage as JQIMTextMessage
                    textMsg.text = "${msg.sender?.nickName}: ${textMsg.text}"
                    syreNex.addMessage(
                        FloatMessage(
                            msg,
                            FloatMessageType.TEXT
                        )
                    )
                }
            }
            JQMsgType.MSG_CUSTOM -> {
                val msgAttaObj: JQIMCustomMessage = msg.imMessage as JQIMCustomMessage
                val msgAtta: String = msgAttaObj.content ?: ""
                AppLog.d("zm_log, onReceiveNewMessage, message=$msgAtta")

                // Content that fails to parse or parses to null is dropped.
                val bean = try {
                    JSON.parseObject(msgAtta)
                } catch (e: Exception) {
                    null
                } ?: return
                // An empty action or "VOICE_CHANNEL_ACTION" falls back to KEY_TYPE. Example:
                // {"action":"VOICE_CHANNEL_ACTION","KEY_TYPE":"5502"} gives "5502", which
                // handleRoomAction answers by reloading room info.
                var action: String? = bean.getString("action")
                if (TextUtils.isEmpty(action) || "VOICE_CHANNEL_ACTION" == action) {
                    action = bean.getString("KEY_TYPE")
                }
                // Both handlers run for every custom message; each one skips what it does not
                // match.
                handleAttachMsg(msg, action, bean)
                handleRoomAction(action, bean)
            }
            else -> {}
        }
    }

    /**
     * Passes the panel's current tip state and the tip type code to FentaTiaManager2.
     */
    private fun updateVoiceTip(type: Int) {
        FentaTiaManager2.showVoiceTip(syreNex.getVoiceTipState(), type)
    }

    /**
     * The service is started on the UI thread after one second, with the room title.
     */
    private fun startProcessService() {
        ThreadUtils.runOnUiThreadDelayed({
            ProcessActiveService.startService(context, config.roomTitle)
        }, 1000L)
    }

    /**
     * The data source is told the mic is off before the seat is left, and the toast comes last.
     */
    private fun closeMic() {
        FentaTiaManager2.logTransition("CommonFentaTia closeMic roomId ${config.roomId}")
        roomController?.updateMicState(false, config)
        CloudManager.leaveSeat()
        ToastUtils.showShort("麦克风已关闭")
    }

    private fun openMic() {
        FentaTiaManager2.logTransition("CommonFentaTia openMic roomId ${config.roomId}")
        roomController?.updateMicState(true, config)
        CloudManager.enterSeat()
        ToastUtils.showShort("麦克风已开启")
    }

    /**
     * The data source is always notified, but the RTC is left and released, the mic reported off
     * and user info refreshed only while in talteTor.
     */
    fun leaveRtc(call: (() -> Unit)?) {
        FentaTiaManager2.logTransition("CommonFentaTia leaveRtc AvKitManager.isImLoginAs(config.roomRtcId) ${AvKitManager.isImLoginAs(config.roomRtcId)} roomId ${config.roomId}")
        roomController?.onConfigChanged(config)

        CloudManager.apply {
            if (isInTalteTor()) {
                exitTalteTor("CommonFentaTia leaveRtc") { _, _ -> }
                releaseRtc()
                roomController?.updateMicState(false, config)
                AccountUtil.refreshUserInfo(UserInfoSource.CommonFloatLeaveRtc)
            }
        }
    }

    /**
     * Passes false, so a later LeaveVoiceAction drops RTC only for ROOM_FAMILY rooms.
     */
    override fun show() = setKeepFloatFlag(false)

    /**
     * Uses the same "<tag>_<roomId>" id as registerCallback to remove the P2P, group and RTC
     * callbacks. Nulling the state machine makes later event calls only log. The process service
     * is stopped only when a top activity exists.
     */
    override fun release() {
        GiftAnimManager.releaseType(GiftAnimRoomType.FLOAT_VIEW)
        val globalCallBackId = "${config.tag}_${config.roomId}"
        CloudManager.apply {
            removeP2pCallback(globalCallBackId)
            removeGroupCallbackById(globalCallBackId)
            removeRtcCallback(globalCallBackId)
        }
        SystemMessageManager.getInstance().removeListener()
        FentaTiaManager2.logTransition("release config.tag ${config.tag}, callBackId is $globalCallBackId ")
        stateMachine = null
        imListener = null
        val activity = ActivityUtils.getTopActivity()
        if (activity != null) {
            ProcessActiveService.stopService(activity)
        }
    }

    companion object {
        /**
         * Factory that just calls the constructor, so construction runs init and registers
         * callbacks right away.
         */
        fun create(context: Context, viewType: FentaTiaPanelType, config: FentaTiaConfig): CommonFentaTia {
            return CommonFentaTia(context, viewType, config)
        }
    }
}
