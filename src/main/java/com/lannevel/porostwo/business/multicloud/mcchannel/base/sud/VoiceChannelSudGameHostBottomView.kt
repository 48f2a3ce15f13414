/*
 * Builds the bottom control bar for a voice channel that runs a game, and forwards button taps to
 * a VoiceGameCallback and to a ViewVisibility listener. setData stores the room info and picks
 * which button groups show, based on whether the user is in this room. setInteractive switches
 * between the full bar and a collapsed state that shows only the show-UI button. Both methods
 * share the isInteractive flag and mRoomInfo. updateJoinCloseState runs after them so its
 * onlookers layout can override the join/close group. One-time hints are tracked with flags
 * persisted through MmkvUtil.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base.sud

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.cloud.CloudManager
import app.minigame.GameStateDispatcher
import channel.ui.ViewVisibility
import channel.ui.VoiceGameCallback
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.VoiceChannelSudGameHostBottomViewBinding
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.setDebouncedClick

class VoiceChannelSudGameHostBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: VoiceChannelSudGameHostBottomViewBinding
    var voiceChannelBottomButtonListener: ViewVisibility? = null
    var listener: VoiceGameCallback? = null
    var mRoomInfo: FamilyLantaRenInfo? = null
    /**
     * Set to true in init; setData recomputes the button groups only while this is true, so a
     * collapsed bar keeps its groups hidden when new room data arrives.
     */
    private var isInteractive = false

    init {
        binding = VoiceChannelSudGameHostBottomViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        isInteractive = true
        bindClickListeners()
    }

    private fun bindClickListeners() = with(binding) {
        joinRoomBtnView.setDebouncedClick {
            listener?.onResume()
        }
        closeRoomBtnView.setDebouncedClick {
            listener?.onShow()
        }
        voiceBtnIv.setDebouncedClick {
            // Passes the current RTC readiness from CloudManager, not a toggled value.
            listener?.setVisible(CloudManager.isRtcReady())
        }
        subJoinRoomBtnView.setDebouncedClick {
            listener?.onResume()
        }
        subCloseRoomBtnView.setDebouncedClick {
            listener?.onShow()
        }
        cancelBtnIv.setDebouncedClick {
            // When the user is team leader and the dispatcher's channel state equals 2, a toast is
            // shown and onClose is not called.
            if (mRoomInfo?.isTeamLeader() == true && GameStateDispatcher.channelState == 2) {
                ToastUtils.showShort(context.getString(R.string.in_the_game_cannot_oper))
                return@setDebouncedClick
            }
            listener?.onClose()
        }
        inviteBtnIv.setDebouncedClick {
            listener?.onInvite()
        }
        moreActionIv.setDebouncedClick {
            listener?.onFinish()
        }
        giftBtnIv.setDebouncedClick {
            listener?.onReset()
        }
        // Uses a plain click listener rather than setDebouncedClick, so every tap requests the
        // soft keyboard.
        inputHolder.setOnClickListener {
            KeyboardUtils.showSoftInput()
        }
        clearUIIv.setDebouncedClick {
            // Persisting this flag makes updateClearUiTip keep the hint hidden on every later
            // call.
            MmkvUtil.encode("clear_ui_tip", true)
            clearUITipIv.visibility = View.GONE
            voiceChannelBottomButtonListener?.showHide(false)
        }
        showUIIv.setDebouncedClick {
            voiceChannelBottomButtonListener?.showHide(true)
        }
    }


    private fun resetMessageList() {
        clearMessages()
    }

    fun addMessages(messages: List<JQIMMessage>) {
        binding.sudMessageListView.appendMessages(messages)
    }

    fun clearMessages() {
        binding.sudMessageListView.clearMessages()
        // Reloads right after clearing, so a visible list is refilled instead of left empty.
        binding.sudMessageListView.loadIfVisible()
    }

    private fun isInThisRoom(): Boolean =
        mRoomInfo?.is_in_this_room == true

    fun setVoiceIcon(open: Boolean) {
        binding.voiceBtnIv.setImageResource(
            if (open) R.drawable.icon_passage_mc_uplink_open
            else R.drawable.icon_passage_mc_uplink_close
        )
    }

    fun setInteractive(interactive: Boolean) {
        isInteractive = interactive
        // When interactive, only one of the join/close and on-mic groups shows, chosen by room
        // membership; when not interactive, both are hidden and showUIIv is shown instead.
        binding.joinCloseGp.visibility =
            if (!isInThisRoom() && interactive) VISIBLE else GONE
        binding.onMicGp.visibility =
            if (isInThisRoom() && interactive) VISIBLE else GONE
        binding.clearUIIv.visibility =
            if (interactive) VISIBLE else GONE
        binding.showUIIv.visibility = if (interactive) GONE else VISIBLE
        // The tip updates run after the visibilities are set, because each one reads the current
        // visibility of its button.
        updateShowUiTip()
        updateClearUiTip()
        if (interactive) {
            resetMessageList()
            // Runs last so the onlookers layout can replace the join/close group that was just
            // made visible.
            updateJoinCloseState()
        }
    }

    fun setInputText(text: String) {
        binding.inputHolder.setText(text)
    }

    fun setBottomListener(listener: ViewVisibility?) {
        voiceChannelBottomButtonListener = listener
    }

    fun setData(info: FamilyLantaRenInfo) {
        mRoomInfo = info
        if (isInThisRoom()) {
            // The voice icon is refreshed only when the user is in this room; otherwise it keeps
            // its previous image.
            val micOpen = CloudManager.isRtcReady()
            setVoiceIcon(micOpen)
        }
        with(binding.sudMessageListView) {
            mTipMessage = ""
            mImRoomId = info.imRoomId
            msgTime = info.switch_time
            // Falls back to -1 when the room has no game type.
            setChannelRoomType(mRoomInfo?.game_type ?: -1)
        }
        if (isInteractive) {
            binding.joinCloseGp.visibility =
                if (!isInThisRoom()) VISIBLE else GONE
            binding.onMicGp.visibility =
                if (isInThisRoom()) VISIBLE else GONE
            // Unlike setInteractive, which shows clearUIIv whenever the bar is interactive, this
            // also requires room membership.
            binding.clearUIIv.visibility =
                if (isInThisRoom()) VISIBLE else GONE
            updateClearUiTip()
            updateJoinCloseState()
        }
        // Recomputed even when the bar is not interactive.
        binding.moreActionIv.visibility =
            if (info.isShowActionBtnView() && isInThisRoom()) VISIBLE else GONE
    }

    // Shows the animated hint on the show-UI button once, then reverts after 3 seconds
    private fun updateShowUiTip() {
        val shown = MmkvUtil.decodeBool("show_ui_tip", false)
        with(binding) {
            if (showUIIv.visibility == VISIBLE && !shown) {
                // The flag is stored as soon as the animation starts, so the animated image is
                // shown at most once per stored preference.
                MmkvUtil.encode("show_ui_tip", true)
                showUIIv.setImageResource(R.drawable.icon_passage_show_ui_animate)
                showUIIv.postDelayed({
                    showUIIv.setImageResource(R.drawable.icon_passage_show_ui)
                }, 3000L)
            }
        }
    }

    private fun updateClearUiTip() {
        val shown = MmkvUtil.decodeBool("clear_ui_tip", false)
        with(binding) {
            // Shows the hint only next to a visible clear-UI button that has never been tapped.
            clearUITipIv.visibility =
                if (clearUIIv.visibility == VISIBLE && !shown) VISIBLE else GONE
        }
    }

    private fun updateJoinCloseState() {
        // A watchable room the user is not in replaces the join/close group with the onlookers
        // group, the input and the message list. In every other case only the onlookers group is
        // hidden, and the input and list keep their current visibility.
        if (mRoomInfo?.isCanWatch() == true && !isInThisRoom()) {
            binding.joinCloseGp.visibility = GONE
            binding.onlookersGp.visibility = VISIBLE
            binding.inputHolder.visibility = VISIBLE
            binding.sudMessageListView.visibility = VISIBLE
        } else {
            binding.onlookersGp.visibility = GONE
        }
    }

    companion object {}

}
