package com.lannevel.porostwo.business.live.tencent

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import analytics.EventReporter
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.lib.avchat.cloud.JQSceneTypeElem
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import app.cloud.callback.ImMessageCallback
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgText
import com.lannevel.poros.databinding.ActivityLiveVoiceBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.tencent.attach.FamilyHitGoldenTigerNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedPacketRainFinishNotifyMsgAttach
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.fentatia.config.FentaTiaRoleType
import com.lannevel.porostwo.business.fentatia.config.FentaTiaStrategyType
import com.lannevel.porostwo.business.fentatia.datasource.FentaTiaRemoteDataSource
import com.lannevel.porostwo.business.gift.GiftAnimManager
import com.lannevel.porostwo.business.gift.enum_.GiftAnimRoomType
import com.lannevel.porostwo.business.live.room.CoupleRoomListener
import com.lannevel.porostwo.business.live.room.LiveGameRoomFragment
import com.lannevel.porostwo.business.live.room.LiveLantaRenFragment
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.business.send_gift.PorosSendGiftDialog
import com.lannevel.porostwo.widgets.LiveRoomTitleView
import app.media.utils.AppUtils
import com.lannevel.lib.avchat.cloud.rtc.JQRtcRole
import java.lang.ref.WeakReference
import app.belrilor.room.BelriLorRoomPresenter
import gift.send.SendGiftViewModel
import com.lannevel.porostwo.nim.attachmentv2.group.BelriLorPackNoticeAttachment
import im.attachment.parser.AttachmentV2Util

/**
 * The voice room screen (LantaRen). It holds the room it was opened for (6-digit room id, IM room
 * id, RTC room id), loads the room through RoomLiveViewModel, shows the voice or game room
 * fragment in room_fragment_container, joins the IM chat room and the RTC room, and keeps the
 * chat messages that the chat fragment reads. The fragments, dialogs and views of the room reach
 * the room through the members below.
 */
class LiveVoiceActivity : BaseActivity<ActivityLiveVoiceBinding>() {

    val binding: ActivityLiveVoiceBinding
        get() = mBinding

    val roomLiveViewModel: RoomLiveViewModel by lazy { getActivityViewModel(RoomLiveViewModel::class.java) }

    /** The room's 6-digit id, as the backend names it in room_id. */
    val roomId6: String
        @JvmName("roomId6Value") get() = intent?.getStringExtra(EXTRA_ROOM_ID).orEmpty()

    fun getRoomId6(): String = roomId6

    /** The IM chat room id. */
    var imRoomId4: String = ""
        private set

    /** Same as imRoomId4: callers compare it with the IM room id they are about to open. */
    val roomId: String
        get() = imRoomId4

    var coupleRoom: CoupleRoom? = null
        @JvmName("coupleRoomValue") get
        private set

    fun getCoupleRoom(): CoupleRoom? = coupleRoom

    fun currentRoom(): CoupleRoom? = coupleRoom

    /** The RTC room id of the loaded room, null before it is loaded. */
    val talteTorId: String?
        @JvmName("talteTorIdValue") get() = coupleRoom?.jq_rtc_room_id

    fun getTalteTorId(): String? = talteTorId

    val roomType: Int?
        @JvmName("roomTypeValue") get() = coupleRoom?.room_type

    fun getRoomType(): Int? = roomType

    val roomTitle: String
        get() = coupleRoom?.getRoomTitle() ?: intent?.getStringExtra(EXTRA_ROOM_TITLE).orEmpty()

    /** Where the room was opened from ("self_into", "float_ball", ...). */
    val source: String
        get() = intent?.getStringExtra(EXTRA_SOURCE).orEmpty()

    fun getPageSource(): String = source

    val channelId: String
        @JvmName("channelIdValue") get() = imRoomId4

    fun getChannelId(): String = channelId

    val selfUserId: String
        get() = AccountUtil.getUserIdOrEmpty()

    /** Whether the user asked to go on mic when the room opened (kept when switching rooms). */
    val isEnabled: Boolean
        get() = intent?.getBooleanExtra(EXTRA_AUTO_MIC, false) == true

    /** Report parameters of the page, extended by the dialogs it hosts. */
    val trackParams2: HashMap<String, String?>
        @JvmName("trackParams2Value") get() = hashMapOf(
            "room_id" to roomId6,
            "room_type" to roomType?.toString(),
            "game_type" to coupleRoom?.gameType?.toString(),
            "source" to source
        )

    fun getTrackParams2(): HashMap<String, String?> = trackParams2

    fun obtainReportParams(): MutableMap<String, String?> = trackParams2

    /** (tag, user ids that carry it) of the remote tag shown on the seats; none until loaded. */
    @get:JvmName("remoteTagInfoValue")
    var remoteTagInfo: Triple<String?, Map<String, Boolean>?, Long>? = null
        private set

    fun getRemoteTagInfo(): Triple<String?, Map<String, Boolean>?, Long>? = remoteTagInfo

    /** (first chat entity, user ids that chatted with it) shown on the seats. */
    var chatStateTriple: Triple<String?, Map<String, Boolean>?, Long>? = null
        private set

    private val messages = ArrayList<JQIMMessage>()

    /** The room's lucky-gift pack and its announce tasks, on the two entrances of the room screen. */
    private var belriLorPresenter: BelriLorRoomPresenter? = null

    private fun createBelriLorPresenter() =
        BelriLorRoomPresenter(this, binding.belriLorEntrance, binding.announceTaskEntrance) { item, _, targetUserId, callback ->
            getActivityViewModel(SendGiftViewModel::class.java).sendRoomGift(
                roomId6, targetUserId, item.giftId, item.giftName, 1, toAnchor = false, isGiftBoost = false,
                anchorId = coupleRoom?.anchor_info?.user_id
            ) { result ->
                // a pack dearer than the coins (17039): the recharge offer, as the gift panel answers it
                if (result.code == 17039) {
                    ToastUtils.showShort(result.msg)
                    RechargeCoinDialog(this).setOutSideDismiss(true).showPopupWindow()
                }
                callback(result)
            }
        }
    private var jumpToOtherPage = false
    private var entered = false
    private var roomFragment: Fragment? = null

    fun getMessageList(): List<JQIMMessage> = messages

    /** The seats of the loaded room, anchor first (empty seats are blank entries). */
    fun getMicUsers(): Array<MicUserInfo> = coupleRoom?.getNineSeatMicList()?.toTypedArray() ?: emptyArray()

    fun isAnchor(): Boolean = coupleRoom?.isAnchor() == true

    fun isOnMic(): Boolean = coupleRoom?.isOnMic() == true

    /** On mic as the anchor: only then the music controls work. */
    fun isOnMicMode(): Boolean = isAnchor()

    val isOnMicMode: Boolean
        @JvmName("isOnMicModeValue") get() = isOnMicMode()

    /** The user holding the room's remote tag; another user's tag keeps a game from starting here. */
    val roomTag: String?
        get() = remoteTagInfo?.first

    /** Dialogs shown over the room now; the game's result page waits while any is up. */
    val pendingPopupCount: Int
        get() = supportFragmentManager.fragments.count { it is DialogFragment && it.isVisible }

    /** A muted game hides the room's chat input and title bar. */
    fun setInputAndTitleVisible(muted: Boolean) {
        val visibility = if (muted) View.GONE else View.VISIBLE
        binding.input.visibility = visibility
        binding.titleLayout.visibility = visibility
    }

    /** Leaving for a page that shows its own floating window: the room opens none. */
    fun setSkipAutoFloat(skip: Boolean) {
        jumpToOtherPage = skip
    }

    /** Asks for the microphone, which a seat needs to be heard. */
    fun requestAudioPermission(fromSeat: Boolean) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.RECORD_AUDIO), if (fromSeat) 1 else 0
            )
        }
    }

    /** True for the user who sits on the anchor seat; the song is loaded and played there. */
    fun isUserUnseated(): Boolean = coupleRoom?.anchor_info?.user_id == selfUserId

    fun hasNewUserOnMic(): Boolean =
        coupleRoom?.let { it.oneMicPositionIsNewMan() || it.threeMicPositionIsNewMan() } == true

    /** The anchor manages the room: mutes and removes members. */
    fun canManageRoom(): Boolean = isAnchor()

    fun getGiftAnimManager(): GiftAnimManager = GiftAnimManager.getInstance(GiftAnimRoomType.LIVE)

    fun setJumpToOtherPage(jump: Boolean) {
        jumpToOtherPage = jump
    }

    fun findGameRoomFragment(): LiveGameRoomFragment? = roomFragment as? LiveGameRoomFragment

    override fun getPageId(): String = "live_voice_room"

    override fun getTrackParams(): Map<String, String> =
        trackParams2.mapValues { it.value.orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imRoomId4 = intent?.getStringExtra(EXTRA_IM_ROOM_ID).orEmpty()
        current = WeakReference(this)
        JQCloudManager.addChatCallback(MESSAGE_CALLBACK_ID, roomMessages)
        binding.input.sendMessageCallBack = { addMessage(it) }
        // the title bar shows the room's name; its back arrow leaves the screen as the back key does
        binding.titleView.replaceContent(false).setListener2(object : LiveRoomTitleView.TitleClickListener {
            override fun onBackClick() = onBackPressedDispatcher.onBackPressed()

            // the first title bar has no room-type label
            override fun onRoomTypeClick() {}
        })
        belriLorPresenter = createBelriLorPresenter()
        roomLiveViewModel.coupleRoomPairLive.observe(this) { onRoomLoaded(it.first) }
        roomLiveViewModel.coupleRoomInfoLive.observe(this) { onRoomLoadFailed(it) }
        // a seat view or the apply button asks for a seat through the app's room view model
        AppUtils.getAppViewModel().getJoinMicInfo().observe(this) { info ->
            if (coupleRoom != null) roomLiveViewModel.onMic(roomId6, info.position)
        }
        roomLiveViewModel.roomOnMicV2LiveB.observe(this) { onSeatTaken() }
        roomLiveViewModel.roomOnMicV2Live.observe(this) { ToastUtils.showShort(it.msg) }
        loadRoom()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val previousRoomId6 = roomId6
        setIntent(intent)
        if (roomId6 != previousRoomId6) coupleRoom = null
        imRoomId4 = intent?.getStringExtra(EXTRA_IM_ROOM_ID).orEmpty()
        loadRoom()
    }

    /** Back in front (its floating window's "back to room"), the room hides its floating window, as a room page's resume does. */
    override fun onResume() {
        super.onResume()
        FentaTiaManager.onPageHidden(componentName.className)
    }

    override fun onDestroy() {
        if (current?.get() === this) {
            current = null
        }
        JQCloudManager.removeChatCallback(MESSAGE_CALLBACK_ID)
        belriLorPresenter?.release()
        super.onDestroy()
    }

    private fun loadRoom() {
        if (roomId6.isEmpty()) {
            ToastUtils.showShort("房间不存在")
            finish()
            return
        }
        roomLiveViewModel.refreshRoomInfo(roomId6)
    }

    /** Called again on every refresh: the room fragment is chosen by the room's content type. */
    private fun onRoomLoaded(room: CoupleRoom) {
        val first = coupleRoom == null
        coupleRoom = room
        if (imRoomId4.isEmpty()) {
            imRoomId4 = room.jq_im_room_id ?: room.im_room_id
        }
        // the chat input sends into this room's chat
        binding.input.imRoomId = imRoomId4
        binding.input.mRoomId = roomId6
        binding.titleView.setTitle2(room.getRoomTitle() ?: "")
        val shown = showRoomFragment(room)
        val listener = roomFragment as? CoupleRoomListener
        if (shown) listener?.onCoupleRoomLoaded(room) else listener?.onCoupleRoomUpdate(room)
        belriLorPresenter?.onRoomChanged(roomId6, room.room_type, getMicUsers().mapNotNull { it.user_id }.filter { it.isNotEmpty() }.toSet())
        if (first) {
            joinRoom(room)
        }
    }

    private fun onRoomLoadFailed(room: CoupleRoom) {
        ToastUtils.showShort(room.msg)
        if (coupleRoom == null) {
            finish()
        }
    }

    /** True when a new room fragment was put in (it then gets the room as its first answer). */
    private fun showRoomFragment(room: CoupleRoom): Boolean {
        val wantsGame = room.getContentViewType() != FamilyLantaRenInfo.COMMON_TYPE
        val fragment = roomFragment
        if (fragment != null && (fragment is LiveGameRoomFragment) == wantsGame) {
            return false
        }
        val next: Fragment = if (wantsGame) LiveGameRoomFragment() else LiveLantaRenFragment.newInstance()
        roomFragment = next
        supportFragmentManager.beginTransaction()
            .replace(binding.roomFragmentContainer.id, next)
            .commitNowAllowingStateLoss()
        return true
    }

    /** Joins the IM chat room, then the RTC room as anchor or audience. */
    private fun joinRoom(room: CoupleRoom) {
        val imSdk = JQSDKType.values().firstOrNull { it.value == room.jq_im_platform } ?: JQSDKType.NET_EASE
        JQCloudManager.enterChatRoom(imRoomId4, imSdk) { code, msg ->
            if (code != 0) {
                ToastUtils.showShort(msg ?: "进入房间失败")
                return@enterChatRoom
            }
            entered = true
            notifyRoomEntered()
        }
        val rtcRoom = room.jq_rtc_room_id
        if (!rtcRoom.isNullOrEmpty()) {
            val rtcSdk = JQSDKType.values().firstOrNull { it.value == room.jq_rtc_platform } ?: JQSDKType.NET_EASE
            JQCloudManager.enterLantaRen(
                rtcType = rtcSdk,
                roomId = rtcRoom,
                userId = selfUserId,
                isAnchor = room.isAnchor(),
                sceneType = if (room.room_type == CoupleRoom.ROOM_TYPE_VOICE_FIVE) JQSceneTypeElem.FIVE_VOICE_ROOM else JQSceneTypeElem.THREE_VOICE_ROOM,
                callback = null
            )
        }
    }

    fun notifyRoomEntered() {
        if (!entered) return
        EventReporter.reportEventWithParams("b_live_voice_room_entered", mapOf("room_id" to roomId6))
    }

    /** Shows the floating room window when the user leaves the screen while still in the room. */
    fun checkAndNotifyVoiceFloat() {
        if (entered && !isFinishing && !jumpToOtherPage) {
            showFentaTia()
        }
    }

    fun showFentaTia() {
        val room = coupleRoom ?: return
        FentaTiaManager.createActivityBuilder(this)
            .setKey("ROOM_LIVE_VOICE")
            .setRoomId(roomId6)
            .setRoomImId(imRoomId4)
            .setRoomRtcId(room.jq_rtc_room_id)
            .setRoomTitle(roomTitle)
            .setRoomCover(room.room_cover)
            .setAnchorUserId(room.anchor_info?.user_id)
            .setRoomType(FentaTiaStrategyType.LIVE_VOICE)
            .setLantaRenRole(if (isAnchor()) FentaTiaRoleType.HOST else FentaTiaRoleType.AUDIENCE)
            .setDataSourceClazz(FentaTiaRemoteDataSource::class)
            .setShowInCurrent(false)
            .show()
    }

    fun refreshRoomStatus() {
        handleRoomRefresh()
    }

    fun resetState() {
        jumpToOtherPage = false
    }

    fun handleRoomRefresh() {
        if (roomId6.isNotEmpty()) {
            roomLiveViewModel.refreshRoomInfo(roomId6)
        }
    }

    fun reportFloatPermissionGranted() {
        EventReporter.reportEventWithParams("b_live_voice_float_permission", mapOf("room_id" to roomId6))
    }

    fun initFloatBall() {
        jumpToOtherPage = false
    }

    fun showFloatBall() {
        showFentaTia()
    }

    fun refreshFloatTip() {
        handleRoomRefresh()
    }

    fun floatBallEvaluateDialogDismiss() {
        finish()
    }

    /** Opens the gift panel for one seat user. */
    fun showSendGiftView(info: MicUserInfo?, from: String? = "") {
        val room = coupleRoom
        PorosSendGiftDialog.createForRoom(
            context = this,
            source = source,
            roomId = roomId6,
            info = info,
            audienceFrom = from.orEmpty(),
            acquaintanceNum = null,
            acquaintanceId = null,
            giftFrom = from.orEmpty(),
            bubbleText = room?.bubble_text,
            isAnchor = isAnchor(),
            roomType = roomType?.toString().orEmpty(),
            anchorId = room?.anchor_info?.user_id,
            gameType = room?.gameType
        ).showPopupWindow()
    }

    fun onSelfMicClick(userId: String) {
        showSendGiftView(getMicUsers().firstOrNull { it.user_id == userId }, "self_mic")
    }

    fun onHitGoldenTiger(attach: FamilyHitGoldenTigerNotifyMsgAttach) {
        handleRoomRefresh()
    }

    fun showRedPacketRainLuck(attach: FamilyRedPacketRainFinishNotifyMsgAttach) {
        handleRoomRefresh()
    }

    fun closeHitGoldenTigerCircuseeFragment(
        roomName: String?,
        idx: String?,
        roomId: String,
        refreshData: Boolean,
        newGold: Boolean,
        giftReward: String?
    ) {
        if (refreshData) {
            handleRoomRefresh()
        }
    }

    fun onCpOrderMsg(attachment: RoomActionAttachment) {
        handleRoomRefresh()
    }

    /** The room notice is shown as the first line of an empty chat. */
    fun showRoomAlert() {
        val notice = coupleRoom?.notice
        if (!notice.isNullOrEmpty()) {
            ToastUtils.showShort(notice)
        }
    }

    /** Keeps a message of this room and shows it in the chat. */
    fun addMessage(message: JQIMMessage) {
        messages.add(message)
        // the lucky-gift pack's notices (pack or task changed) go to its presenter
        (AttachmentV2Util.getAttachmentV2(message) as? BelriLorPackNoticeAttachment)?.let { belriLorPresenter?.onBelriLorNotice(it) }
        (roomFragment as? CoupleRoomListener)?.getVoiceChatFragment()?.onMessageReceived(message)
    }

    /** The IM messages of this room's chat reach the screen through this callback. */
    private val roomMessages = object : ImMessageCallback {
        override fun onAppReceiveMsg(messages: List<JQIMMessage>) {
            messages.filter { it.roomId == imRoomId4 || it.sessionId == imRoomId4 }.forEach { addMessage(it) }
        }

        override fun onAppMessageChange(message: JQIMMessage) {}

        override fun onNotification(jqimMessage: JQIMMsgText) {}

        override fun onAppRevokeChangeMsg(message: JQIMMessage) {}

        override fun onResult(code: Int, message: String?) {}

        override fun onDebugLog(message: String?) {}

        override fun onAuthOnlineStatus(code: Int, desc: String) {}

        override fun onLogoutResultCallback(code: Int, message: String?) {}

        override fun onLoginResultCallback(code: Int, message: String?) {}
    }

    /**
     * On a seat the user speaks: the RTC role becomes anchor, the seat is entered as the room's other
     * screens enter it (the microphone's frames then reach the speech detection), and the seats are
     * loaded again.
     */
    private fun onSeatTaken() {
        JQCloudManager.setRtcMode(JQRtcRole.ANCHOR.value)
        JQCloudManager.enterSeat()
        handleRoomRefresh()
    }

    /** Leaves the seat but stays in the room. */
    fun quitMic() {
        if (coupleRoom?.isUserOnMic(selfUserId) != true) return
        roomLiveViewModel.offMic(roomId6) {
            JQCloudManager.leaveSeat(isAnchor())
            handleRoomRefresh()
        }
    }

    fun share() {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "$roomTitle $roomId6")
        startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Leaves the IM and RTC rooms and closes the screen. keepFloat leaves the floating window
     * running.
     */
    fun exitRoom(keepFloat: Boolean = false, from: String) {
        if (imRoomId4.isNotEmpty()) {
            JQCloudManager.exitImRoom(imRoomId4)
        }
        if (!keepFloat && roomId6.isNotEmpty()) {
            roomLiveViewModel.leaveRoom(roomId6)
            JQCloudManager.leaveLantaRen("exitRoom $from")
        }
        if (!keepFloat) {
            FentaTiaManager.dismissFentaTia("ROOM_LIVE_VOICE", "exitRoom $from")
        }
        entered = false
        finish()
    }

    fun exitRoom(source: String) = exitRoom(false, source)

    /** Leaves the room; the callback gets the room left and 0. */
    fun closeRoom(autoMic: Boolean = false, method: String = "", callback: ((String?, Int) -> Unit)? = null) {
        val left = imRoomId4
        exitRoom(autoMic, method)
        callback?.invoke(left, 0)
    }

    /** Leaves this room so that another one can be opened; the callback gets the room left. */
    fun enterRoom(userId: String, from: String, callback: ((String?, Int) -> Unit)? = null) {
        closeRoom(false, "$from:$userId", callback)
    }

    companion object {
        const val EXTRA_ROOM_ID = "room_id"
        const val EXTRA_IM_ROOM_ID = "im_room_id"
        const val EXTRA_SOURCE = "source"
        const val EXTRA_ROOM_TITLE = "room_title"
        const val EXTRA_AUTO_MIC = "auto_mic"
        private const val MESSAGE_CALLBACK_ID = "live_voice_room"

        private var current: WeakReference<LiveVoiceActivity>? = null

        /** The room of the open voice room screen, null when none is open. */
        val currentRoom: CoupleRoom?
            @JvmName("currentRoomValue") get() = current?.get()?.coupleRoom

        fun getCurrentRoom(): CoupleRoom? = currentRoom

        fun getCoupleRoom(): CoupleRoom? = currentRoom

        fun currentRoomId(): String = current?.get()?.roomId6.orEmpty()

        fun currentAnchorId(): String = currentRoom?.anchor_info?.user_id.orEmpty()

        fun start(context: Context, roomId: String, imRoomId: String?, source: String?, autoMic: Boolean = false) {
            val intent = Intent(context, LiveVoiceActivity::class.java)
                .putExtra(EXTRA_ROOM_ID, roomId)
                .putExtra(EXTRA_IM_ROOM_ID, imRoomId)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_AUTO_MIC, autoMic)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /** Events of the CP flows in the room. */
    object Tracker {
        fun reportInviteCp(roomId: String, roomType: String, flippedId: String, questionId: String?) {
            EventReporter.reportEventWithParams(
                "b_live_voice_invite_cp",
                mapOf("room_id" to roomId, "room_type" to roomType, "flipped_id" to flippedId, "question_id" to questionId.orEmpty())
            )
        }

        fun reportQuestionInvite(flippedId: String, roomId: String, roomType: String) {
            EventReporter.reportEventWithParams(
                "b_live_voice_question_invite",
                mapOf("flipped_id" to flippedId, "room_id" to roomId, "room_type" to roomType)
            )
        }
    }

    /** Events of the mic-invite ball. */
    object LiveVoiceTracker {
        fun reportBallExposure(roomId: String?) {
            EventReporter.reportEventWithParams("b_live_voice_ball_exposure", mapOf("room_id" to roomId.orEmpty()))
        }

        fun reportBallApplyClick(roomId: String?, action: String) {
            EventReporter.reportEventWithParams(
                "b_live_voice_ball_apply_click",
                mapOf("room_id" to roomId.orEmpty(), "action" to action)
            )
        }
    }
}
