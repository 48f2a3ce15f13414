/*
 * Drives a bottom bar with three controls: a seat button whose label, background and visibility
 * follow whether the user is in this room, a clear-UI button with a one-time tip, and a show-UI
 * button whose highlight image appears once. setLantaRenData pushes room state and setMine
 * switches between the own and the other view; both read the shared mRoomInfo and isMine. Clicks
 * go to listener and bottomListener, and the tip flags are persisted through MmkvUtil.
 */
package com.lannevel.porostwo.business.live.game.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import channel.ui.ViewVisibility
import channel.ui.VoiceGameCallback
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LantaRenGameHostBottomViewBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.setDebouncedClick

class LantaRenGameHostBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LantaRenGameHostBottomViewBinding =
        LantaRenGameHostBottomViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Gets seat clicks (onClose when already in the room, onResume otherwise) and the setMuted
     * call from setMine.
     */
    var listener: VoiceGameCallback? = null
    var mRoomInfo: CoupleRoom? = null
    /**
     * Told to hide the other UI (false) by the clear button, and to show it (true) by the show
     * button or when a non-own view is out of the room.
     */
    var bottomListener: ViewVisibility? = null

    private var isMine: Boolean = false
    private var joinRoomVisible: Boolean = false

    /**
     * isMine starts true, so the first setLantaRenData call takes the own-view branch and sets
     * the clear-UI button and its tip.
     */
    init {
        // 首次绑定默认按“本人视角”
        isMine = true
        bindClicks()
    }

    private fun bindClicks() {
        // mRoomInfo is read at click time, so a null room counts as not in the room and calls
        // onResume.
        binding.joinRoomBtnView.setDebouncedClick() {
            val room = mRoomInfo
            if (room != null && room.inThisRoom()) listener?.onClose() else listener?.onResume()
        }
        binding.clearUIIv.setDebouncedClick() {
            // The flag is stored so updateClearTip never shows this tip again, including after the
            // view is rebuilt.
            MmkvUtil.encode("live_clear_ui_tip", true)
            binding.clearUITipIv.visibility = View.GONE
            bottomListener?.showHide(false)
        }
        binding.showUIIv.setDebouncedClick() {
            bottomListener?.showHide(true)
        }
    }

    private fun isInRoom(): Boolean = mRoomInfo?.inThisRoom() == true

    private fun updateClearTip() {
        val showTipSuc = MmkvUtil.decodeBool("live_clear_ui_tip", false)
        // The tip shows only next to a visible clear button, and only until the stored flag is
        // set.
        binding.clearUITipIv.visibility =
            if (binding.clearUIIv.visibility == View.VISIBLE && !showTipSuc) View.VISIBLE else View.GONE
    }

    private fun updateShowTip() {
        val showTipSuc = MmkvUtil.decodeBool("live_show_ui_tip", false)
        if (binding.showUIIv.visibility == View.VISIBLE && !showTipSuc) {
            // The flag is written at once, so the highlighted image appears at most once, even if
            // setMine runs again within the 3000 ms.
            MmkvUtil.encode("live_show_ui_tip", true)
            binding.showUIIv.setImageResource(R.drawable.room_top_full_screen_hide2)
            binding.showUIIv.postDelayed({
                binding.showUIIv.setImageResource(R.drawable.room_top_full_screen_hide)
            }, 3000)
        }
    }

    fun setMine(isMine: Boolean) {
        this.isMine = isMine
        if (!isMine) {
            joinRoomVisible = binding.joinRoomBtnView.visibility == View.VISIBLE
        }
        // The clear button needs both the own view and a seat in the room, while the show button
        // depends only on the own flag, being its opposite.
        binding.clearUIIv.visibility = if (isMine && isInRoom()) View.VISIBLE else View.GONE
        binding.showUIIv.visibility = if (isMine) View.GONE else View.VISIBLE

        // The tips are updated after the visibility lines above because both check the buttons'
        // current visibility.
        updateClearTip()
        updateShowTip()

        listener?.setMuted(!isMine)
    }

    fun setLantaRenData(roomInfo: CoupleRoom) {
        mRoomInfo = roomInfo

        // Shown only when the user is in the room and isGameCompetition is exactly false.
        binding.joinRoomBtnView.visibility =
            if (mRoomInfo?.inThisRoom() == true && mRoomInfo?.isGameCompetition == false) View.VISIBLE
            else View.GONE
        binding.joinRoomBtnView.text = if (roomInfo.inThisRoom()) "下麦" else "上麦"
        binding.joinRoomBtnView.setBackgroundResource(
            if (roomInfo.inThisRoom()) R.drawable.room_bottom_jion_select
            else R.drawable.room_bottom_jion_default
        )

        // Own view: the clear button follows the seat. Other view out of the room: the bar is
        // asked to show, with the second argument true.
        if (isMine) {
            binding.clearUIIv.visibility = if (!isInRoom()) View.GONE else View.VISIBLE
            updateClearTip()
        } else if (!isInRoom()) {
            bottomListener?.showHide(true, true)
        }
    }

    companion object
}
