package com.lannevel.porostwo.business.live

import android.os.Bundle
import app.media.utils.AppUtils
import app.extras.extraDelegateWithDefault
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.poros.databinding.ActivityAnnounceVoiceBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.live.view.VoiceAnnounceView
import com.lannevel.porostwo.business.live.viewmodel.AnnounceRoomViewModel
import com.lannevel.porostwo.business.send_gift.PorosSendGiftDialog
import com.lannevel.porostwo.widgets.setClickListener

/**
 * The announce voice room (room type 7) named by the "room_id" extra: joins it, shows its title,
 * announce progress and seats (the anchor's seat 0, then seats 1 to 10), takes the seat a tap on an
 * empty one asks for (joinMic), leaves the seat and, when asked, the page (onLeaveLantaRen), and
 * opens the gift panel for a seated user (showGiftDialogForUser).
 */
class AnnounceVoiceActivity : BaseActivity<ActivityAnnounceVoiceBinding>() {

    private val roomId by extraDelegateWithDefault("room_id", "")

    private val viewModel by lazyNone { getActivityViewModel(AnnounceRoomViewModel::class.java) }

    private var room: CoupleRoom? = null

    override fun getPageId(): String = "announce_voice"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.ivBack.setClickListener { onLeaveLantaRen(0, true) }
        viewModel.cpRoomLiveData.observe(this) { bindRoom(it) }
        viewModel.cpRoomLiveErrorData.observe(this) {
            ToastUtils.showShort(it.msg)
            finish()
        }
        // A seat taken or left changes the seats: the room is asked for again.
        viewModel.joinMicSuccessLiveData.observe(this) { viewModel.joinRoom(roomId) }
        viewModel.joinMicFailedLiveData.observe(this) { ToastUtils.showShort(it.msg) }
        viewModel.quitMicSuccessLiveData.observe(this) { viewModel.joinRoom(roomId) }
        // "Off mic" on the user's own card.
        AppUtils.getAppViewModel().micSwitchData.observe(this) { viewModel.quitMic(roomId) }
        viewModel.joinRoom(roomId)
    }

    private fun seatViews(): List<VoiceAnnounceView> = mBinding.run {
        listOf(voiceAnchor, voiceBoy, voiceGirl, voicePos1, voicePos2, voicePos3, voicePos4, voicePos5, voicePos6, voicePos7, voicePos8)
    }

    private fun seatUsers(room: CoupleRoom): List<MicUserInfo?> = room.run {
        listOf(anchor_info, pos_1_info, pos_2_info, pos_3_info, pos_4_info, pos_5_info, pos_6_info, pos_7_info, pos_8_info, pos_9_info, pos_10_info)
    }

    private fun bindRoom(room: CoupleRoom) {
        this.room = room
        mBinding.tvRoomName.text = room.room_title
        mBinding.announceProgress.updateProgress(room.announce_progress)
        val users = seatUsers(room)
        // The seat's index is the position an empty seat asks for.
        seatViews().forEachIndexed { position, view -> view.setUserInfo(users[position], position, getPageId()) }
    }

    /** Asks for the seat at [position] (an empty seat's index). */
    fun joinMic(position: Int) {
        viewModel.requestOnMic(roomId, position)
    }

    /** Leaves the seat; with [finishPage] the page closes too. [reason] is 1 when the user went on to another page. */
    fun onLeaveLantaRen(reason: Int, finishPage: Boolean) {
        viewModel.quitMic(roomId)
        if (finishPage) finish()
    }

    /** Opens the gift panel with the seated user [userId] as the target. */
    fun showGiftDialogForUser(userId: String?) {
        val target = room?.let { seatUsers(it) }?.firstOrNull { it?.user_id == userId }
        PorosSendGiftDialog.createForRoom(
            this, PorosSendGiftDialog.ANNOUNCE_TYPE, roomId, target, null, null, null, getPageId(), room?.bubble_text
        ).showPopupWindow()
    }

    companion object {
        @JvmStatic
        fun getBindingStatic(activity: AnnounceVoiceActivity): ActivityAnnounceVoiceBinding = activity.getMBinding()
    }
}
