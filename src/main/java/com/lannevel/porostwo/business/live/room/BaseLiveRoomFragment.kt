/*
 * Base for live voice-room fragments that takes its room data from the hosting LiveVoiceActivity,
 * captured in onAttach. Most properties read straight through that activity and throw if used
 * before attach. The class answers CoupleRoomListener callbacks by forwarding each one to an open
 * hook that does nothing by default. Subclasses override only the hooks they need. requestMic is
 * the one flow with real logic: it checks for a conflicting call, then publishes a join request
 * and opens the apply-mic view.
 */
package com.lannevel.porostwo.business.live.room

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.PorosApplication
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.porostwo.bean.RoomMemberShortInfo
import com.lannevel.porostwo.bean.SliverCpAccompanyTaskParams
import com.lannevel.porostwo.bean.SliverCpHelpTaskParams
import com.lannevel.porostwo.business.live.tencent.room.LiveVoiceChatRoomFragment
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.JoinMicInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.view.LantaRenApplyMicView
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import app.media.utils.RoomViewModel
import app.cloud.log.Reporter

abstract class BaseLiveRoomFragment<T : ViewBinding> : BaseFragment<T>(), CoupleRoomListener {
    /**
     * Always false, so requestMic never opens the apply-mic view in audio-only mode from this base
     * class.
     */
    protected val isAudioOnly: Boolean
        get() = false
    private var voiceActivity: LiveVoiceActivity? = null

    protected val isRoomReady: Boolean
        /**
         * The JvmName is needed because this getter and the isRoomReady() function below would
         * both compile to the same JVM method. The check is false before onAttach and once the
         * binding has been released.
         */
        @JvmName("isRoomReadyValue") get() = voiceActivity != null && !isBindingReleased()

    protected fun isRoomReady(): Boolean = isRoomReady

    protected val sessionId: String
        get() = liveActivity.getChannelId()

    protected val liveActivity: LiveVoiceActivity
        /**
         * This throws a NullPointerException when read before onAttach, and so does every property
         * below that goes through liveActivity. Use liveActivityOrNull or isRoomReady when timing
         * is uncertain. The JvmName avoids a clash with getLiveActivity().
         */
        @JvmName("liveActivityValue") get() = voiceActivity!!

    fun getLiveActivity(): LiveVoiceActivity = liveActivity

    fun getActivityOrNull(): LiveVoiceActivity? = voiceActivity

    fun getVoiceActivity(): LiveVoiceActivity? = voiceActivity

    /** The tag the fragment's dialogs and child fragments are put under. */
    protected val pageTag: String
        get() = javaClass.simpleName

    /** Where the room was opened from. */
    protected val enterFrom: String
        get() = liveActivity.source

    /** A view model shared with the room screen. */
    protected fun <VM : ViewModel> obtainViewModel(cls: Class<VM>): VM = ViewModelProvider(requireActivity())[cls]

    protected val liveActivityOrNull: LiveVoiceActivity?
        get() = voiceActivity

    protected val roomName: String
        get() = liveActivity.imRoomId4

    /**
     * When no room has loaded yet, this falls back to 0.
     */
    protected val gameType: Int
        get() = liveActivity.coupleRoom?.gameType ?: 0

    protected val ownerId: String
        get() = liveActivity.getPageSource()

    protected val viewModel: RoomLiveViewModel
        get() = liveActivity.roomLiveViewModel

    protected val roomId: String
        get() = liveActivity.roomId6

    protected val coupleRoom: CoupleRoom?
        get() = liveActivity.coupleRoom

    protected val roomMode: Int?
        get() = liveActivity.roomType

    protected val roomTitle: String
        get() = liveActivity.roomTitle

    protected val sourceTag: String
        get() = liveActivity.source

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is hosted by any other activity, so
        // this class can only live inside LiveVoiceActivity.
        voiceActivity = activity as LiveVoiceActivity
    }

    fun requestMic() {
        val jqTalteTorId = coupleRoom?.jq_rtc_room_id
        // When AvKitManager reports that the room's RTC id needs an IM re-login, the user is told
        // they are already on a mic link. The current cloud and floating-window state is then
        // logged, and nothing else happens.
        if (AvKitManager.shouldReloginIm(jqTalteTorId)) {
            ToastUtils.showShort("正在连麦中，无法上麦")
            Reporter.log(
                "onMicFailed: local BaseLiveRoomFragment, " +
                        "roomId=$roomId targetTalteTorId=${coupleRoom?.jq_rtc_room_id} " +
                        "currentTalteTorId=${JQCloudManager.getTalteTorId()} " +
                        "isJQCloudRtcRunning=${AvKitManager.isFentaTiaShowing()} " +
                        "runningFloatKey=${FentaTiaManager.findRunningRoomKey()}",
                true
            )
            return
        }
        // postValue delivers the request to observers of the app-wide RoomViewModel on the main
        // thread. The view launched next receives the room id and the audio-only flag.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getJoinMicInfo().postValue(JoinMicInfo(true, null, null))
        val context = requireActivity()
        LantaRenApplyMicView.Launcher.show(context, roomId, isAudioOnly)
    }

    override fun onRoomRefresh() {
    }

    // The room screen reaches its fragment through CoupleRoomListener; the voice-room fragment
    // answers under the names below, which do nothing unless a fragment overrides them.

    override fun getVoiceChatFragment(): LiveVoiceChatRoomFragment? = getChatRoomFragment()

    open fun getChatRoomFragment(): LiveVoiceChatRoomFragment? = null

    override fun showMemberCard(info: RoomMemberShortInfo) = updateRoomMembers(info)

    open fun updateRoomMembers(data: RoomMemberShortInfo) {}

    /** A newer answer for the room already shown. */
    override fun onCoupleRoomUpdate(room: CoupleRoom) {
        // An update calls updateRoomInfo directly. A first load, below, goes through
        // onRoomInfoRefresh instead, so a subclass can treat the first answer differently.
        setupSeatFragment(room)
        updateApplyMic(room)
        updateRoomInfo(room)
    }

    /** The room's first answer. */
    override fun onCoupleRoomLoaded(room: CoupleRoom) {
        setupSeatFragment(room)
        updateApplyMic(room)
        onRoomInfoRefresh(room)
    }

    open fun needChangeSeatFragment(roomInfo: CoupleRoom): Boolean = false

    open fun setupSeatFragment(roomInfo: CoupleRoom) {}

    open fun updateApplyMic(roomInfo: CoupleRoom) {}

    open fun updateRoomInfo(roomInfo: CoupleRoom) {}

    /**
     * By default a refresh is the same as an update, so overriding updateRoomInfo alone covers
     * both callbacks.
     */
    open fun onRoomInfoRefresh(roomInfo: CoupleRoom) = updateRoomInfo(roomInfo)

    open fun refreshSeats() {}

    override fun onAccompanyTaskUpdate(task: SliverCpAccompanyTaskParams?) = showSliverCpAccompanyTask(task)

    open fun showSliverCpAccompanyTask(data: SliverCpAccompanyTaskParams?) {}

    override fun onHelpTaskUpdate(task: SliverCpHelpTaskParams) = showSliverCpHelpTask(task)

    open fun showSliverCpHelpTask(data: SliverCpHelpTaskParams) {}

    /**
     * The seat index is ignored; every seat change triggers a full refreshSeats.
     */
    override fun onSeatChanged(seatIndex: Int) = refreshSeats()

    /**
     * The stats map is passed through unchanged as the speaker volume map.
     */
    override fun onRoomStatsLoaded(stats: Map<String, Int>) = onSpeakersVolume(stats)

    open fun onSpeakersVolume(speakers: Map<String, Int>) {}

    /**
     * The listener's eventType is forwarded in the hook's fromUserId position.
     */
    override fun onVoiceAction(action: CoupleVoiceAction, attachment: RoomActionAttachment, eventType: String) =
        onRoomAction(action, attachment, eventType)

    open fun onRoomAction(action: CoupleVoiceAction, data: RoomActionAttachment, fromUserId: String) {}

    /**
     * The user id is dropped; only the enabled flag reaches updateSeatState.
     */
    override fun updateButtonState(userId: String?, isEnabled: Boolean) = updateSeatState(isEnabled)

    open fun updateSeatState(state: Boolean) {}

    open fun setTopMargin(topMargin: Int) {}

    open fun updateMicClose(uid: String?, mute: Boolean) {}

    open fun onNetworkQuality(quality: Int) {}

    open fun hideNetStatus() {}

    open fun resetRoom() {}


    override fun onCustomMessage(v: JQIMMsgAttachmentV2) {
        super.onCustomMessage(v)
    }
}
