/*
 * Bottom sheet for a room manager to mute a user's text or voice for either a short or a long
 * period. Each of the four options closes the sheet first, then passes targetId and the chosen
 * duration to listener. With no listener set, a choice only closes the sheet; targetId is passed
 * as is, even when null.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.AnnounceRoomManagerDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class AnnounceRoomManagerDialog(context: Context) : BaseDialog(context) {

    private var binding: AnnounceRoomManagerDialogBinding? = null

    var targetId: String? = null

    /**
     * Short is 1 * 60 = 60 and long is 30 * 60 = 1800, the values sent with the one- and
     * thirty-minute options.
     */
    private var shortMuteDuration = 1 * 60L
    private var longMuteDuration = 30 * 60L

    var listener: MuteListener? = null

    init {
        // Dims the screen behind the sheet with a semi-transparent black.
        setBackgroundColor(Color.parseColor("#9c000000"))
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.announce_room_manager_dialog)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // binding is nullable, so each view is reached through safe calls.
        binding = AnnounceRoomManagerDialogBinding.bind(contentView)
        binding?.tvMuteTextOneMinute?.setClickListener { onMuteTextOneClick() }
        binding?.tvMuteVoiceOneMinute?.setClickListener { onMuteVoiceOneClick() }
        binding?.tvMuteTextThirtyMinute?.setClickListener { onMuteTextThirtyClick() }
        binding?.tvMuteVoiceThirtyMinute?.setClickListener { onMuteVoiceThirtyClick() }
    }

    private fun onMuteTextThirtyClick() {
        dismiss()
        listener?.muteText(targetId, longMuteDuration)
    }

    private fun onMuteTextOneClick() {
        dismiss()
        listener?.muteText(targetId, shortMuteDuration)
    }

    private fun onMuteVoiceThirtyClick() {
        dismiss()
        listener?.muteVoice(targetId, longMuteDuration)
    }

    private fun onMuteVoiceOneClick() {
        dismiss()
        listener?.muteVoice(targetId, shortMuteDuration)
    }

    /**
     * userId is nullable because targetId may never have been set.
     */
    interface MuteListener {
        fun muteText(userId: String?, duration: Long)
        fun muteVoice(userId: String?, duration: Long)
    }
}
