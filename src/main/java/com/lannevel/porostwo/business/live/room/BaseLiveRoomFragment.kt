package com.lannevel.porostwo.business.live.room

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.cloud.CloudManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.CoupleRoom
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
    private val isAudioOnly: Boolean
        get() = false
    private var voiceActivity: LiveVoiceActivity? = null

    /**
     * Check this before reading the getters below, which all go through liveActivity and need the
     * binding not released.
     */
    protected val isRoomReady: Boolean
        get() = voiceActivity != null && !isBindingReleased

    protected val sessionId: String
        get() = liveActivity.getChannelId()

    /**
     * Throws before onAttach has set voiceActivity; use liveActivityOrNull when that can happen.
     */
    protected val liveActivity: LiveVoiceActivity
        get() = voiceActivity!!

    protected val liveActivityOrNull: LiveVoiceActivity?
        get() = voiceActivity

    protected val roomName: String
        get() = liveActivity.imRoomId4

    /**
     * Falls back to 0 when the room has no CoupleRoom yet.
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
        // The cast throws unless the host activity is a LiveVoiceActivity, so this fragment can
        // only be attached there.
        voiceActivity = activity as LiveVoiceActivity
    }

    fun requestMic() {
        val jqTalteTorId = coupleRoom?.jq_rtc_room_id
        // The request is refused here, with a toast and a diagnostic log, before anything is
        // posted or shown.
        if (AvKitManager.shouldReloginIm(jqTalteTorId)) {
            ToastUtils.showShort("正在连麦中，无法上麦")
            Reporter.log(
                "onMicFailed: local BaseLiveRoomFragment, " +
                        "roomId=$roomId targetTalteTorId=${coupleRoom?.jq_rtc_room_id} " +
                        "currentTalteTorId=${CloudManager.rtcToken} " +
                        "isJQCloudRtcRunning=${AvKitManager.isFentaTiaShowing()} " +
                        "runningFloatKey=${FentaTiaManager.findRunningRoomKey()}",
                true
            )
            return
        }
        // postValue delivers on the main thread later, so observers may see this after the apply
        // view is already showing.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .joinMicLiveData.postValue(JoinMicInfo(true, null, null))
        val context = requireActivity()
        // isAudioOnly is always false, so the apply view never gets the audio-only flag.
        LantaRenApplyMicView.Launcher.show(context, roomId, isAudioOnly)
    }

    override fun onRoomRefresh() {
    }


    override fun onCustomMessage(v: JQIMMsgAttachmentV2) {
        super.onCustomMessage(v)
    }
}
