/*
 * Shows a game invitation that counts down 60 seconds from its timestamp and can be accepted only
 * while still valid. bindContent fills the game name and icon, then updateInviteState decides
 * validity. It either starts InviteCountDownTimer or switches the card to its expired look. The
 * timer writes the remaining seconds once a second and, on finish, calls updateInviteState again
 * so the card can expire. Tapping the card runs onAcceptInvite, which checks inviteActive and room
 * state before passing the team, inviter and invitee ids to the callback from setInviteCallback;
 * detaching the root cancels the timer.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import im.attachment.parser.AttachmentV2Util as AttachmentParser
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemSessionMsgInviteP2pGameBinding
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.nim.attachmentv2.p2p.P2pInviteGameAttachment
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners
import com.lannevel.porostwo.utils.clearDrawables as resetDrawable
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setDrawableRight

class MsgInviteP2pGameHolder(context: Context) : MsgBaseViewHolder<ItemSessionMsgInviteP2pGameBinding>(context), View.OnAttachStateChangeListener {
    /**
     * Set only by updateInviteState; onAcceptInvite reads it to reject taps on expired invites.
     */
    private var inviteActive = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Receives the family team id, inviter id and invitee id, each replaced by an empty string
     * when null; if unset, accepting does nothing.
     */
    private var inviteCallback: ((String, String, String) -> Unit)? = null
    
    fun setInviteCallback(callback: ((String, String, String) -> Unit)?) {
        this.inviteCallback = callback
    }
    
    private fun onAcceptInvite(attachment: P2pInviteGameAttachment) {
        if (!inviteActive) {
            ToastUtils.showShort(context.getString(R.string.click_invite_chat_game_invalid))
            return
        }
        
        val mgr = FentaTiaManager
        // If the user is already in this team's voice channel, it returns to that channel instead
        // of accepting again.
        if (mgr.isInRoom("ROOM_MC_VOICE_CHANNEL", attachment.familyTeamId)) {
            mgr.backToRoom("ROOM_MC_VOICE_CHANNEL")
            return
        }
        // An existing floating view blocks accepting and shows a tip toast.
        if (mgr.hasShowingFloatView()) {
            ToastUtils.showShort(context.getString(R.string.chat_room_state_tips))
            return
        }
        
        inviteCallback?.let { callback ->
            callback(attachment.familyTeamId ?: "", attachment.inviterId ?: "", attachment.inviteeId ?: "")
        }
    }
    
    // An invite stays valid for 60 seconds after it was sent.
    private fun updateInviteState(attachment: P2pInviteGameAttachment) {
        // A missing timestamp counts as 0, so elapsed becomes the full current time and the invite
        // reads as expired. An invite sent 15000 ms ago gives elapsed 15000, which is active with
        // 45000 ms remaining.
        val elapsed = System.currentTimeMillis() - (attachment.inviteTimestamp ?: 0L)
        inviteActive = elapsed < 60000L
        
        if (inviteActive) {
            contentBinding.tvInviteText.text = attachment.inviteText ?: ""
            contentBinding.tvInviteText.setDrawableRight(R.drawable.img_arrow_right_3)
            contentBinding.tvTime.visibility = View.VISIBLE
            contentBinding.bgInviteText.setBackgroundResource(2131232242)
            
            val remaining = 60000L - elapsed
            startCountdown(remaining, attachment)
        } else {
            countDownTimer = null
            contentBinding.tvTime.visibility = View.GONE
            contentBinding.tvInviteText.text = context.getString(R.string.str_invite_invalid)
            contentBinding.tvInviteText.resetDrawable()
            contentBinding.bgInviteText.setBackgroundResource(2131232241)
        }
    }
    
    private fun startCountdown(remaining: Long, attachment: P2pInviteGameAttachment) {
        // Any existing timer is cancelled and replaced so the countdown uses the current
        // remaining time and attachment.
        countDownTimer?.cancel()
        countDownTimer = InviteCountDownTimer(remaining, this, attachment).also {
            countDownTimer = it
        }
        countDownTimer?.start()
    }
    
    private class InviteCountDownTimer(
        millisInFuture: Long,
        private val holder: MsgInviteP2pGameHolder,
        private val attachment: P2pInviteGameAttachment
    ) : CountDownTimer(millisInFuture, 1000L) {
        
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 45000 ms shows 45s and 44999 ms shows 44s.
            holder.contentBinding.tvTime.text = "${millisUntilFinished / 1000}s"
        }
        
        override fun onFinish() {
            holder.contentBinding.tvTime.text = "0s"
            // Re-evaluates the same attachment so the card can switch to the expired state once
            // the 60 seconds have passed.
            holder.updateInviteState(attachment)
        }
    }
    
    override fun bindContent() {
        val attachment = AttachmentParser.parse(imMessage) as P2pInviteGameAttachment
        
        contentBinding.tvGameName.text = attachment.gameName ?: ""
        contentBinding.imgBg.loadPlaceholderAndCorners(attachment.gameIcon, radius = SizeUtils.dp2px(16f))
        updateInviteState(attachment)
        // Registering on each bind lets onViewDetachedFromWindow stop the timer when the item
        // leaves the window.
        contentBinding.root.addOnAttachStateChangeListener(this)
        contentBinding.root.setDebouncedClick { onAcceptInvite(attachment) }
    }
    
    override fun onViewAttachedToWindow(v: View) {}
    
    override fun onViewDetachedFromWindow(v: View) {
        // Cancelling on detach stops onTick and onFinish from writing to a detached view. The
        // listener removes itself and is added again on the next bind.
        countDownTimer?.cancel()
        countDownTimer = null
        v.removeOnAttachStateChangeListener(this)
    }
}
