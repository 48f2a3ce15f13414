/*
 * Runs one quick-match 1v1 room screen: it reads the launch match info from the intent, observes
 * RoomViewModel for room info and for leave, close and error events, and joins the IM chat room
 * and the RTC channel once the voice permission is granted and a token is fetched. Incoming
 * chat-room messages go two ways: text and gift messages are appended to the message list, and
 * custom attachments drive round views, CP dialogs and queued gift animations. Room ids and
 * platforms are read from the fetched room info first and fall back to the launch extras.
 * onDestroy leaves both rooms and removes the callbacks under the same IM room id used to register
 * them.
 */
package com.lannevel.porostwo.business.quickmatch

import android.os.Bundle
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import app.analytics3.Match1v1Analytics
import im.attachment.parser.AttachmentV2Util as AttachmentV2Parser
import app.cloud.callback.ChatRoomMessageCallback
import app.cloud.CloudManager
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.porostwo.isActivityAlive
import app.media.utils.AppUtils.getViewModel
import app.media.utils.AppUtils.isContextAlive
import com.lannevel.base.ext.lazyNone
import logging.logDebug
import app.extras.extraDelegate
import app.chat.notify.ChatRoomMessageHandler
import app.chat.message.CustomMessageParser
import app.chat.message.toBaseAttachLenient
import app.cloud.log.Reporter
import quickmatch.RoomViewModel
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.im.kit.bean.FamilySendDetailBean
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.JQSceneTypeElem
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgSender
import com.lannevel.lib.avchat.cloud.rtc.RtcEventCallback
import com.lannevel.poros.R
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.poros.databinding.ActivityQuickMatchGameBinding
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.NeRtcTokenManager
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.cp.CpDeclarationActivity
import com.lannevel.porostwo.business.cp.CpDeclarationDetailActivity
import com.lannevel.porostwo.business.cp.CpDeclarationKeepsakeActivity
import com.lannevel.porostwo.business.cp.CpHalfDeclarationActivity
import com.lannevel.porostwo.business.cp.dialog.CPOnlyAnimDialog
import com.lannevel.porostwo.business.cp.dialog.LanvaNoDialog
import com.lannevel.porostwo.business.cp.dialog.CpUpgradeDialog
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.cpv2.dialog.CpV2AnimDialog
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.business.gift.GiftAnimManager
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.dialog.FamilyGiftAnimationDialog
import com.lannevel.porostwo.business.gift.dialog.GiftAnimationDialog
import com.lannevel.porostwo.business.gift.enum_.GiftAnimRoomType
import com.lannevel.porostwo.business.quickmatch.bean.MatchSuccessInfo
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchRoomInfo
import com.lannevel.porostwo.business.quickmatch.message.MessageItemAdapter
import com.lannevel.porostwo.business.quickmatch.view.RoundView as RoundController
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.nim.attachmentv2.group.CpV2LevelChangedAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch.AddFriendAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch.LightUpAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch.RoundEndAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch.RoundStartAttachment
import com.lannevel.porostwo.utils.NetworkUtils2
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.utils.nullIfEmpty
import com.lannevel.porostwo.utils.parseIntOrZero
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.safeListOfNullable as takeIfNotEmpty
import com.lannevel.porostwo.utils.toJQSDKType
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.NewCommonDialog

/**
 * 配对游戏界面
 */
@Router(path = "/poros/quick_match_game")
class QuickMatchGameActivity : BaseActivity<ActivityQuickMatchGameBinding>() {

    /**
     * Launch info from the "matchInfo" extra; it is the fallback source for room ids and platforms
     * until the view model delivers room info.
     */
    private val matchRoomInfo by extraDelegate<MatchSuccessInfo>("matchInfo")
    /**
     * Set at the end of onCreate and sent as a string in every analytics report; stays 0 until
     * then.
     */
    private var enterTimeMillis = 0L
    private val messageAdapter by lazyNone { MessageItemAdapter() }
    /**
     * The round manager draws into flContent with an empty callback; its currentRoundView is what
     * roundController returns, so that can be null.
     */
    private val roundManager by lazyNone { QuickMatchRoundManger(mBinding.flContent) {} }
    /**
     * getViewModel can yield null here, so every use goes through a safe call.
     */
    private val quickMatchViewModel by lazyNone {
        getViewModel(RoomViewModel::class.java)
    }
    //房间信息
    private var quickMatchRoomInfo: QuickMatchRoomInfo? = null

    override fun getPageId() = "quick_match_game"
    //cp动画
    private val cpOnlyAnimDialog by lazyNone { CPOnlyAnimDialog(this) }
    /**
     * Activity-scoped CP view model, handed to the upgrade and invite dialogs.
     */
    private val cpViewModel by lazyNone { getActivityViewModel(CPViewModel::class.java) }
    //cp动画dialog
    private val svgaDialog by lazyNone { BsSvgaAninDialog(this) }
    //礼物动画执行管理器
    private val giftAnimManager by lazyNone { GiftAnimManager.getInstance(GiftAnimRoomType.FAMILY) }

    override fun needTransparent(): Boolean {
        return true
    }

    /**
     * Order matters: views and observers first (observeViewModel also registers the chat-room
     * callbacks), then the voice permission check. If it is granted, a token is fetched and the
     * rooms are joined; if it is denied, the view model is asked to close the room, and the
     * activity finishes when closeRoomLiveData fires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(FLAG_KEEP_SCREEN_ON)
        initView()
        observeViewModel()
        PermissionHelper.checkRtcPermissionForActivity(this) {
            if (it) {
                registerVoiceCallback()
            } else {
                leaveQuickMatchRoom()
            }
        }
        //进入时间
        enterTimeMillis = System.currentTimeMillis()
    }

    private fun initView() {
        mBinding.rvMsg.adapter = messageAdapter
        mBinding.ivFinish.setDebouncedClick {
            showExitDialog()
        }
        // The input view gets the launch info now and the fetched room info later through
        // setRoomInfo in the room info observer.
        mBinding.inputView.matchRoomInfo = matchRoomInfo
        // A message the user sends is appended straight to the local list.
        mBinding.inputView.sendMessageCallBack = {
            showMessages(listOf(it))
        }
        mBinding.inputView.inputMask = mBinding.inputMask
    }

    private fun observeViewModel() {
        // With no view model, no observers are set and the chat-room callbacks are never
        // registered either.
        val viewModel = quickMatchViewModel ?: return

        // Each room info update is stored first, so imRoomId, roomId and the platform getters
        // switch to it, then pushed to the round manager and the input view; a null value throws
        // at the !!.
        viewModel.roomInfoLiveData.observe(this) {
            quickMatchRoomInfo = it
            roundManager.run {
                updateRound(it)
            }
            mBinding.inputView.setRoomInfo(it!!)
        }
        // A leave event refreshes room info instead of ending the screen.
        viewModel.leaveRoomLiveData.observe(this) {
            viewModel.fetchRoomInfo(roomId)
        }
        // The only place the activity finishes itself; leaveQuickMatchRoom just requests the close
        // that leads here.
        viewModel.closeRoomLiveData.observe(this) {
            finish()
        }
        // Any emission closes the room; only a non-empty string is reported, as the exit reason.
        viewModel.stringLiveData.observe(this) {
            leaveQuickMatchRoom()
            nullIfEmpty(it)?.let { errorMessage ->
                Match1v1Analytics.reportLiveRoomEnter(
                    errorMessage,
                    enterTimeMillis.toString(),
                    roomId
                )
            }
        }

        // Registered during onCreate, before LiveData delivers anything (observers only get values
        // once STARTED), so imRoomId here comes from the launch extras.
        registerChatRoomCallbacks()

        // An app-wide quick-match update triggers a refetch for this room.
        getAppViewModel().getQuickMatchUpdatedLiveData().observe(this) {
            quickMatchViewModel?.fetchRoomInfo(roomId)
        }
    }

    /**
     * Runs from the exit dialog's cancel callback, requests the close and reports "close_btn".
     */
    private fun closeDialogAction() {
        //点击关闭
        leaveQuickMatchRoom()
        Match1v1Analytics.reportLiveRoomEnter("close_btn", enterTimeMillis.toString(), roomId)
    }


    /**
     * Shared by the close button and the back button.
     */
    private fun showExitDialog() {
        NewCommonDialog.Builder(this).apply {
            setTitle(getString(R.string.hint))
            setConfirmText(getString(R.string.exit))
            setMessage(getString(R.string.want_to_exit_this_game))
            setIconRes(R.drawable.bg_fe3a78_8)
            setShowCloseIcon(true)
            setCancelCallback { closeDialogAction() }
        }.create().showPopupWindow()
    }

    /**
     * Teardown: clear the heartbeat room id, release the round view, leave the chat room only when
     * an IM platform resolves, leave RTC, then remove the callbacks by imRoomId, which must match
     * the id they were added under. super runs last.
     */
    override fun onDestroy() {
        HeartBeatUtil.getVoskTrackData().updateQuickMatchRoomId(null)
        roundController?.release()
        imPlatformType?.let {
            CloudManager.leaveChatRoom(imRoomId, it)
        }
        CloudManager.leaveLantaRen("quick_match_game_activity")
        CloudManager.removeRtcCallback(imRoomId)
        CloudManager.removeGroupCallback(imRoomId)
        CloudManager.removeGroupCallbackById(imRoomId)
        getAppViewModel().getMicUsersClearEvent().postZero()
        super.onDestroy()
    }

    //拦截返回按钮
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onResume() {
        super.onResume()

        // Every return to the foreground refetches room info.
        quickMatchViewModel?.fetchRoomInfo(roomId)
    }

    //展示消息
    fun showMessages(messages: List<JQIMMessage>?) {
        messages.takeIfNotEmpty() ?: return

        if (!isContextAlive()) {
            return
        }

        if (messageAdapter.getData().isEmpty()) {
            messageAdapter.setData(messages)
        } else {
            messageAdapter.addData(messages, notify = true)
        }

        // Scrolls only when the last index is above 1: with 2 items bottomPos is 1 and no scroll
        // happens, with 3 items it scrolls to 2.
        val bottomPos = messageAdapter.itemCount - 1
        if (bottomPos > 1) {
            mBinding.rvMsg.scrollToPosition(bottomPos)
        }
    }

    // RTC 回调
    private val rtcCallback = object : RtcEventCallback {
        // Leaving the channel marks the user off mic and clears the confession id in the heartbeat
        // tracker.
        override fun onLeaveChannel(result: Int) {
            Reporter.log("AnnounceVoiceActivity: rtcCallback onLeaveChannel")
            //变更上麦状态
            HeartBeatUtil.getVoskTrackData().setOnMic(false)
            HeartBeatUtil.getVoskTrackData().updateConfessionId(null)
        }

        override fun onDisconnect(reason: Int) {
            //连接断开
            NetworkUtils2.isNetworkAvailable()
        }

        override fun onWarning(code: Int, message: String?) {
        }

        override fun onError(code: Int, message: String?) {
        }

        override fun onConnectionStateChanged(state: Int, channelId: String) {
        }

        // Speaking volumes go to the current round view, if there is one.
        override fun onVolumeIndication(userVolumes: Map<String, Int>) {
            roundController?.onUserVolumesUpdate(userVolumes)
        }

        // Status 0 marks the user on mic with this room as the confession id. Any other status
        // shows a non-cancelable dialog whose only button leaves RTC and relaunches the app.
        override fun onUserStatus(status: Int, uid: String?, qkAccount: String?) {
            if (status == 0) {
                HeartBeatUtil.getVoskTrackData().setOnMic(true)
                HeartBeatUtil.getVoskTrackData().updateConfessionId(roomId)
            } else {
                CommonDialog.Builder(this@QuickMatchGameActivity).apply {
                    setTitle("语音掉线了")
                    setDesc("退出进程后重进app后再上麦")
                    setCancelVisible(false)
                    setCancelable(false)
                    setConfirmText("退出重进")
                    setConfirmCallback {
                        CloudManager.leaveLantaRen("AnnounceVoice joinChanel fail")
                        com.blankj.utilcode.util.AppUtils.relaunchApp(true)
                    }
                }.create().showPopupWindow()
            }
        }
    }

    /**
     * Each platform getter prefers the fetched room info and falls back to the launch info; both
     * can be null.
     */
    private val imPlatformType: JQSDKType?
        get() = (quickMatchRoomInfo?.imPlatform).toJQSDKType() ?: (matchRoomInfo?.imPlatform).toJQSDKType()
    private val rtcPlatformType: JQSDKType?
        get() = (quickMatchRoomInfo?.rtcPlatform).toJQSDKType() ?: (matchRoomInfo?.rtcPlatform).toJQSDKType()

    private val roundController: RoundController?
        get() = roundManager.currentRoundView

    /**
     * The IM join is fired first without waiting for its result. The RTC join follows, and its
     * callback reports the returned channel and then registers rtcCallback.
     */
    private fun joinLantaRen() {
        // With no IM platform, neither the chat room nor the voice channel is joined.
        val imType = imPlatformType ?: return
        CloudManager.joinChatRoom(imRoomId, imType) { code, msg ->
            "QuickMatchGameActivity enterChatRoom  code: $code, msg: $msg".logDebug(isError = code != 0)
        }

        Reporter.log("AnnounceVoiceActivity: call realJoinRoom method")
        //加入语音房间
        val rtcType = rtcPlatformType ?: return
        // The RTC uid comes from the launch rtcPlatform parsed to an int, 0 when missing or
        // unparsable.
        CloudManager.joinTalteTor(rtcType, talteTorId, AccountUtil.getRtcUid(matchRoomInfo?.rtcPlatform.parseIntOrZero()),
            vocal = true,
            subscribeVideo = false,
            scene = JQSceneTypeElem.QUICK_MATCH_ROOM) { errorCode, errorMsg, channelId ->
            //是否正常挂载
            if (!this@QuickMatchGameActivity.isActivityAlive()) return@joinTalteTor
            // A join error only shows a toast; the channel report and callback registration below
            // still run.
            if (errorCode != 0) {
                ToastUtils.showShort(errorMsg)
            }

            // The channelId returned by the join is reported for this room.
            quickMatchViewModel?.reportRoomChannel(matchRoomInfo?.roomId, channelId, matchRoomInfo?.rtcPlatform.parseIntOrZero())
            // Registered under the IM room id, not the channel id, to match removeRtcCallback in
            // onDestroy.
            CloudManager.addRtcCallback(imRoomId, rtcCallback)

            "QuickMatchGameActivity enterLantaRen  code: $errorCode, msg: $errorMsg, channelId: $channelId".logDebug(isError = errorCode != 0)
        }
    }

    /**
     * Each id getter prefers fetched room info over launch info; the two String ones fall back to
     * empty when neither has a value.
     */
    private val imRoomId: String
        get() = quickMatchRoomInfo?.imRoomId ?: matchRoomInfo?.imRoomId ?: ""
    private val talteTorId: String
        get() = quickMatchRoomInfo?.talteTorId ?: matchRoomInfo?.talteTorId ?: ""
    private val roomId: String?
        get() = quickMatchRoomInfo?.roomId ?: matchRoomInfo?.roomId
    /**
     * Only asks the server side to close; the activity finishes when closeRoomLiveData emits.
     */
    private fun leaveQuickMatchRoom() {
        quickMatchViewModel?.closeRoom(roomId)
    }

    /**
     * Two registrations under imRoomId. Message batches go one by one to onMessageReceived. The
     * handler parses custom group messages by attachment type and drops any whose room id differs
     * from roomId.
     */
    private fun registerChatRoomCallbacks() {
        CloudManager.addRoomUsers(imRoomId, object : ChatRoomMessageCallback {
            override fun onMessagesReceived(messages: List<JQIMMessage>) {
                messages.forEach { message ->
                    onMessageReceived(message)
                }
            }

            override fun onDebugLog(message: String) {
                "QuickMatchGameActivity addIMChatRoomCallback onDebugLog: $message".logDebug()
            }
        })

        CloudManager.setRoomLevel(imRoomId, object : ChatRoomMessageHandler(imRoomId) {
            override fun onMessage(groupMessage: JQIMMessage) {
                // Nothing is handled once the context is dead, and only custom messages are
                // parsed.
                if (!isContextAlive()) return
                if (groupMessage.msgType == JQMsgType.MSG_CUSTOM) {

                    val attach = AttachmentV2Parser.parse(groupMessage)

                    // Add-friend: append its chat lines, then play the light-up animation with the
                    // same info.
                    if (attach is AddFriendAttachment) {
                        if (attach.addFriendInfo?.roomId != roomId) return
                        mBinding.inputView.sendAddFriendMessages(attach.addFriendInfo) {
                            showMessages(it)
                        }

                        //执行添加好友动画
                        roundController?.onLightUpUpdate(attach.addFriendInfo)
                    } else if (attach is LightUpAttachment) {
                        // Light-up: append the progress messages, animate the round view, then
                        // refetch room info.
                        if (attach.lightUpInfo?.roomId != roomId) return
                        //房间进度点亮消息
                        mBinding.inputView.sendLightUpMessages(attach.lightUpInfo) {
                            showMessages(it)
                        }
                        //开始倒计时
                        roundController?.onLightUpAnimate(attach.lightUpInfo)
                        quickMatchViewModel?.fetchRoomInfo(roomId)
                    } else if (attach is RoundStartAttachment) {
                        // Round start: append the hint messages and refetch room info.
                        if (attach.startIndo?.roomId != roomId) return
                        //发送游戏提示消息
                        mBinding.inputView.sendContentMessages(attach.startIndo) {
                            showMessages(it)
                        }
                        quickMatchViewModel?.fetchRoomInfo(roomId)
                    } else if (attach is RoundEndAttachment) {
                        // Round end means the other player left: report it, toast, and close the
                        // room.
                        if (attach.endInfo?.roomId != roomId) return
                        //对方退出，离开本房间
                        Match1v1Analytics.reportLiveRoomEnter("the_other_exit", enterTimeMillis.toString(), roomId)
                        ToastUtils.showShort(R.string.quick_match_the_other_pk_has_left_room)
                        leaveQuickMatchRoom()
                    } else if (attach is CpV2LevelChangedAttachment) {
                        // CP level changes are queued as animation dialogs without a room id
                        // check.
                        giftAnimManager.add(CpV2AnimDialog(this@QuickMatchGameActivity).setAttachment(attach))
                    }
                }
            }
        })
    }

    /**
     * Only onAgoraToken is overridden, so the rooms are joined only when the token arrives through
     * that callback.
     */
    private fun registerVoiceCallback() {
        NeRtcTokenManager.fetchNeRtcToken(object : NeRtcTokenManager.TokenCallback {

            override fun onAgoraToken(token: String?) {
                super.onAgoraToken(token)
                //进入语音房间
                joinLantaRen()
            }
        })
    }

    /**
     * 收到房间消息
     */
    private fun onMessageReceived(message: JQIMMessage) {
        "QuickMatchGameActivity onReceiveNewMessage, msgId: ${message.messageId}, content: $message".logDebug(isError = true)
        // Messages are dropped when the context is dead or the message's room differs from the
        // current IM room.
        if (!isContextAlive()) return
        //只处理当前房间的消息
        if (message.roomId != imRoomId) {
            return
        }

        if (message.msgType == JQMsgType.MSG_TEXT) {
            showMessages(listOf(message))
        }
        //拿到自定义消息
        if (message.msgType == JQMsgType.MSG_CUSTOM ) {
            // Null unless imMessage is a JQIMCustomMessage2 with tenCustomData.
            val attachment = (message.imMessage as? JQIMCustomMessage2)
                ?.tenCustomData?.let {
                    CustomMessageParser.parseCustomAttachment(it)
                }

            if (attachment is RoomActionAttachment) {
                if (message.roomId == imRoomId) {
                    handleCoupleVoiceAction(attachment, message.msgSender?.senderId.orEmpty())
                } else {
                    Reporter.log("onRoomActionReceived  = $imRoomId action = ${attachment.action}")
                }
            }

            // Parsed separately and leniently, so one custom message can trigger both a room
            // action and a gift animation.
            val msgAttach = message.toBaseAttachLenient()
            if (msgAttach is FamilySendGiftAttach) {
                showFamilyGiftAnim(msgAttach, message)
                // A family gift shows its animation and refreshes room info.
                quickMatchViewModel?.fetchRoomInfo(roomId)
            }
        }
    }

    /**
     * CP_UPGRADE_DIALOG always adds a synthesized gift line first. A gift-made CP then only shows
     * the invite dialog. Otherwise the CP animation runs when swearing is not skipped, and the
     * receiver alone gets the upgrade dialog 4000 ms later. CP_SPEAK_FINISH plays the swear-end
     * animation and refetches room info, BIND_PHONE_AT_VOICE_ROOM only refetches, and other
     * actions are ignored.
     */
    private fun handleCoupleVoiceAction(attachment: RoomActionAttachment, senderId: String) {
        val action = CoupleVoiceAction.typeOfValue(attachment.action)
        when (action) {
            CoupleVoiceAction.CP_UPGRADE_DIALOG -> {
                sendFamilyGiftMessage(attachment)
                if (attachment.isIs_send_gift_make_cp) {
                    //展示CP邀请dialog
                    showLanvaNoDialog(attachment)
                    return
                }
                showCpAnimIfNotSwear(attachment, false)
                if (AccountUtil.getUserIdOrEmpty() == attachment.to_user_id)  {
                    //延时展示CP升级弹框
                    val giftCpUpgradeDialog = CpUpgradeDialog(
                        this,
                        "voice_room",
                        SendGiftScene.QuickMatch(roomId ?: ""),
                        roomId ?: "",
                        cpViewModel,
                    )

                    // Copies the attachment into the dialog model; source is fixed at "2" and
                    // showUpgrade takes isShow_reject_button.
                    val upgradeInfo = CpUpgradeDialog.UpgradeInfo()
                    upgradeInfo.backgroundUrl = attachment.gift_pic_url
                    upgradeInfo.cpName = attachment.level_name
                    upgradeInfo.fromUserAvatar = attachment.from_user_avatar_url
                    upgradeInfo.param2 = attachment.from_user_id
                    upgradeInfo.source = "2"
                    upgradeInfo.fromUserNickName = attachment.from_user_nick_name
                    upgradeInfo.level = attachment.raise_type
                    upgradeInfo.desc = attachment.show_words
                    upgradeInfo.cpId = attachment.group_id
                    upgradeInfo.showUpgrade = attachment.isShow_reject_button
                    giftCpUpgradeDialog.setInfo(upgradeInfo)
                    // The delay lets the CP animation play first; the showing conditions are
                    // checked when the post runs, not now.
                    mBinding.root.postDelayed( {
                        showCpUpgradeDialog(this, giftCpUpgradeDialog)
                    }, 4000L)
                }
            }
            CoupleVoiceAction.CP_SPEAK_FINISH -> {
                handleSwearAction(attachment)
                quickMatchViewModel?.fetchRoomInfo(roomId)
            }
            CoupleVoiceAction.BIND_PHONE_AT_VOICE_ROOM -> {
                quickMatchViewModel?.fetchRoomInfo(roomId)
            }
            else -> { }
        }
    }

    /**
     * 展示cp面板
     */
    private fun showCpUpgradeDialog(context: QuickMatchGameActivity, cpUpgradeDialog: CpUpgradeDialog) {
        // The context passed in is this activity, so the checks use its state at the time the
        // delayed post runs.
        val content = context
        // The dialog is skipped when this activity is destroyed or finishing, or when ActivityUtils.isActivityExistsInStack is
        // true for any of the four CP declaration activities.
        if (content.isDestroyed ||
            content.isFinishing ||
            com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(CpDeclarationActivity::class.java) ||
            com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(CpDeclarationDetailActivity::class.java) ||
            com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(CpDeclarationKeepsakeActivity::class.java) ||
            com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(CpHalfDeclarationActivity::class.java)
        ) {
        } else {
            cpUpgradeDialog.showPopupWindow()
        }
    }

    /**
     * Only the invited user sees the dialog. A null from_user_avatar_url or from_user_id throws at
     * the !! below, and a null nickname becomes empty.
     */
    private fun showLanvaNoDialog(attachment: RoomActionAttachment) {
        // 对方接受到才会弹出
        if (AccountUtil.getUserIdOrEmpty() == attachment.to_user_id) {
            val groupId = attachment.group_id
            val fromUserId = attachment.from_user_id
            val fromUserAvatarUrl = attachment.from_user_avatar_url
            val fromUserNickName = attachment.from_user_nick_name ?: ""
            val cpParamInfo = CPViewModel.createCpParamInfo(
                fromUserId,
                fromUserAvatarUrl,
                fromUserNickName,
                attachment.level.toString(),
                groupId = groupId,
            )
            // Ties the CP request to this quick-match room.
            cpParamInfo.quickMatchRoomId = roomId
            val giftLanvaNoDialog = LanvaNoDialog(
                this,
                false,
                cpViewModel,
                groupId,
                fromUserAvatarUrl!!,
                fromUserId!!,
                fromUserNickName,
                cpParamInfo
            )
            giftLanvaNoDialog.showPopupWindow()
        }
    }

    /**
     * Needs swearing not skipped and five non-empty fields (both avatars, both nicknames,
     * show_words); isLive is passed through to the dialog.
     */
    private fun showCpAnimIfNotSwear(attachment: RoomActionAttachment, isLive: Boolean) {
        //不是跳过宣誓 且信息完整
        if (!attachment.skip_swear && !attachment.from_user_avatar_url.isNullOrEmpty() &&
            !attachment.to_user_avatar_url.isNullOrEmpty() && !attachment.from_user_nick_name.isNullOrEmpty() &&
            !attachment.to_user_nick_name.isNullOrEmpty() && !attachment.show_words.isNullOrEmpty()
        ) {
            cpOnlyAnimDialog.bindRoomAction(attachment, isLive)
        }
    }

    /**
     * Looser than showCpAnimIfNotSwear: four fields, no show_words and no skip_swear check, always
     * live.
     */
    private fun showCpAnimIfReady(attachment: RoomActionAttachment) {
        if (!attachment.from_user_avatar_url.isNullOrEmpty() && !attachment.to_user_avatar_url.isNullOrEmpty() && !attachment.from_user_nick_name.isNullOrEmpty() && !attachment.to_user_nick_name.isNullOrEmpty()) {
            cpOnlyAnimDialog.bindRoomAction(attachment, true)
        }
    }


    /**
     * 宣誓结束的动画
     */
    private fun handleSwearAction(attachment: RoomActionAttachment) {
        // Priority: a gift-made CP comes first, then skip_swear plays the "cp_hand" PAG, and
        // otherwise the full check runs with isLive true.
        if (attachment.isIs_send_gift_make_cp) {
            showCpAnimIfReady(attachment)
        } else if (attachment.skip_swear) {
            svgaDialog.playPag("cp_hand").show()
        } else {
            showCpAnimIfNotSwear(attachment, true)
        }
    }

    /**
     * Builds a chat-room custom message for local display only; this method sends nothing, it just
     * passes the message to showMessages.
     */
    private fun sendFamilyGiftMessage(attachment: RoomActionAttachment) {
        val customMessage = JQIMMessage()
        val sender = JQIMMsgSender()
        sender.senderId = attachment.from_user_id
        sender.avatar = attachment.from_user_avatar_url
        customMessage.msgSender = sender
        customMessage.msgEnvType = JQMsgEnvType.CHATROOM
        customMessage.sdkType = JQSDKType.NET_EASE
        customMessage.content = ""
        customMessage.roomId = roomId
        customMessage.msgType = JQMsgType.MSG_CUSTOM
        val messageImpl = JQIMCustomMessage2()

        val msgAttachment = FamilySendGiftAttach()
        msgAttachment.action = "505"
        // With no giftbean on the attachment, a bean is built from gift_name and gift_pic_url with
        // price 100.
        val giftBean = attachment.giftbean ?: GiftBean().let {
            it.name = attachment.gift_name
            it.icon = attachment.gift_pic_url
            it.price = 100
            it
        }
        msgAttachment.giftBean = giftBean
        // With no sendDetailBean, the target is the receiver with num 1.
        val detailBean = attachment.sendDetailBean ?: FamilySendDetailBean().let {
            it.target_user_nickname = attachment.to_user_nick_name
            it.target_user_id = attachment.to_user_id
            it.target_user_avatar = attachment.to_user_avatar_url
            it.num = 1
            it
        }
        msgAttachment.sendDetail = detailBean
        messageImpl.msgAttachment = msgAttachment
        customMessage.imMessage = messageImpl // 对自定义消息主体赋值

        showMessages(listOf(customMessage))
    }

    /**
     * 展示家族礼物动画
     */
    private fun showFamilyGiftAnim(customAttach: FamilySendGiftAttach, message: JQIMMessage) {
        Reporter.log("showGiftAnim==isFront=attachment==" + customAttach.toJson(true))

        if (customAttach.giftBean != null && customAttach.sendDetail != null) {

            showMessages(listOf(message))

            //盲盒礼物动画
            if (customAttach.isShowBlindGift()) {
                run {
                    val blindGift = GiftBean()
                    blindGift.animation_name = customAttach.blind_box_animation_name
                    blindGift.animation_oss_url = customAttach.blind_box_animation_url
                    blindGift.name = customAttach.blind_box_gift_name
                    blindGift.price = customAttach.giftBean!!.price
                    blindGift.add_score = customAttach.giftBean!!.add_score
                    blindGift.icon = customAttach.giftBean!!.icon
                    blindGift.animation_type = customAttach.giftBean!!.animation_type
                    blindGift.id = customAttach.giftBean!!.id
                    // Overrides the animation_type copied two lines earlier, so the blind-box
                    // animation always uses "svga".
                    blindGift.animation_type = "svga"
                    val giftAnimationDialog = GiftAnimationDialog(this)
                    giftAnimationDialog.setGiftData(blindGift, customAttach.sendDetail!!,
                        customAttach.sendDetailObject, false)
                    giftAnimManager.add(giftAnimationDialog)
                }
            }

            //普通礼物动画
            val giftAnimationDialog = FamilyGiftAnimationDialog(this)
            // The regular family gift animation always starts at stage 0.
            giftAnimationDialog.animStage = 0
            giftAnimationDialog.setGiftData(
                customAttach.giftBean!!,
                customAttach.sendDetail!!,
                customAttach.sendDetailObject
            )
            giftAnimManager.add(giftAnimationDialog)
        }
    }
}
