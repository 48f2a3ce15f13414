/*
 * Shows the top bar of a hosted mini-game room. setData fills the name, icon, switch button and
 * status badge from a room info object and keeps that object for later click checks. Each
 * debounced tap forwards to the VoiceGameCallback set by setListener, and taps before that do
 * nothing. The more button opens a lazily built dialog whose actions also go to the listener.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base.sud

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import channel.ui.VoiceGameCallback
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.VoiceChannelSudGameHostTopViewBinding
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog.SudGameMoreActionDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.loadRounded
import app.minigame.GameStateDispatcher

class VoiceChannelSudGameHostTopView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setData runs, so the more button treats the user as outside the room and shows a
     * toast.
     */
    private var roomInfo: FamilyLantaRenInfo? = null
    private var listener: VoiceGameCallback? = null

    private val binding =
            VoiceChannelSudGameHostTopViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Built on first use; its actions read listener when they fire, so a listener set later still
     * receives them.
     */
    private val sudGameMoreActionDialog by lazy {
        SudGameMoreActionDialog(context).apply {
            setModifyRoomNameAction {
                listener?.onShow()
            }
            setCloseAction {
                listener?.onStop()
            }
        }
    }

    init {
        bindClicks()
    }

    private fun bindClicks() {
        binding.moreIv.setDebouncedClick() {
            if (roomInfo?.is_in_this_room == true) {
                // Room actions only in a joined, non-free, non-activity room; a CP special room must be the user's own
                sudGameMoreActionDialog.setModifyRoomNameVisible(roomInfo?.is_in_this_room == true
                        && roomInfo?.isFreeLiveRoom() == false
                        && (roomInfo?.isCpSpecialRoom() != true
                        || roomInfo?.specialRoomInfo?.isMySpecialRoom == true)
                        && roomInfo?.isPlatformActivityRoom() == false
                )
                sudGameMoreActionDialog.showPopupWindow()
            } else {
                ToastUtils.showShort("请先加入房间")
            }
        }
        binding.switchRoomBtnView.setDebouncedClick() {
            // A channel state of 2 blocks switching with a toast; any other value forwards to
            // onStart.
            if (GameStateDispatcher.channelState == 2) {
                ToastUtils.showShort(context.getString(R.string.sud_game_108))
            } else {
                listener?.onStart()
            }
        }
        binding.roomStatusTv.setDebouncedClick() {
            listener?.onOpen()

        }
        binding.shareBtnIv.setDebouncedClick() {
            listener?.onDismiss()
        }
    }

    /**
     * Keeps at most six characters, e.g. "ABCDEFGH" becomes "ABCDEF...", while a six-character
     * name stays whole.
     */
    private fun shortenTeamName(name: String): String {
        return if (name.length > 6) {
            name.substring(0, 6) + "..."
        } else {
            name
        }
    }

    fun setData(info: FamilyLantaRenInfo) {
        this.roomInfo = info
        binding.roomNameTv.text = shortenTeamName(info.team_name ?: "")
        // A null or empty icon skips loading, so the view keeps whatever image it last showed.
        if (info.s_team_icon?.isNotEmpty() == true) {
            binding.roomIv.loadRounded(info.s_team_icon)
        }
        // Shown only when the room grants switch power and is not a free live room; a null power
        // hides it.
        binding.switchRoomBtnView.isVisible =
                info.has_switch_room_power == true && !info.isFreeLiveRoom()
        binding.switchRoomBtnView.text = context.getString(R.string.sud_game_support_notion)

        // The triple holds the status text, its left drawable and its background resource, applied
        // in that order below.
        val statusInfo = FamilyLantaRenInfo.getRoomStatusInfo(
                info.version,
                info.status,
                info.game_type
        )
        binding.roomStatusTv.apply {
            setText(statusInfo.first)
            setCompoundDrawablesWithIntrinsicBounds(statusInfo.second, 0, 0, 0)
            setBackgroundResource(statusInfo.third)
        }
    }

    fun setListener(listener: VoiceGameCallback?) {
        this.listener = listener
    }
}
