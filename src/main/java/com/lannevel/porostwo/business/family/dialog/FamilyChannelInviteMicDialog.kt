/*
 * The dialog is set up through its setters and then shown. init builds the content view, and
 * onViewCreated binds it, loads the avatar from whatever URL was stored so far, and wires both
 * buttons.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.base.ext.loadImageWithDefault
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyChannelInviteMicBinding
import com.lannevel.porostwo.base.BaseDialog

/**
 * The leader of a family channel invites the user onto a game position: the leader's avatar, and
 * accept or decline. Declining and accepting both close the dialog after their callback.
 */
class FamilyChannelInviteMicDialog(context: Context) : BaseDialog(context) {

    /**
     * Null until onViewCreated binds the content view, so setters called before that only store
     * their values.
     */
    private var binding: DialogFamilyChannelInviteMicBinding? = null
    private var avatarUrl: String? = null
    private var confirmCallback: (() -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null

    /** The room the invite is for, set for invites of a watcher. */
    private var familyId: String = ""
    private var familyRoomId: String = ""
    private var gameType: String = ""
    private var sendInviteUserId: String = ""

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_family_channel_invite_mic)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = DialogFamilyChannelInviteMicBinding.bind(contentView)
        this.binding = binding
        binding.inviteTipTv.text = "队长邀请你上麦一起玩"
        // Uses the URL stored before the view was bound; setAvatarUrl handles a change made
        // afterwards.
        binding.leaderAvatarIv.loadImageWithDefault(avatarUrl)
        binding.confirmTv.setOnClickListener {
            // The callback runs before dismiss, so it still sees the dialog open. With no callback
            // set, the button only closes the dialog.
            confirmCallback?.invoke()
            dismiss()
        }
        binding.cancelTv.setOnClickListener {
            cancelCallback?.invoke()
            dismiss()
        }
    }

    fun setFamilyId(value: String) {
        familyId = value
    }

    fun setFamilyRoomId(value: String) {
        familyRoomId = value
    }

    fun setGameType(value: String) {
        gameType = value
    }

    fun setSendInviteUserId(value: String) {
        sendInviteUserId = value
    }

    fun setAvatarUrl(url: String?) {
        avatarUrl = url
        // Before onViewCreated the binding is null and only the stored URL is kept; after it, the
        // image reloads at once.
        binding?.leaderAvatarIv?.loadImageWithDefault(url)
    }

    fun setConfirmCallback(callback: () -> Unit) {
        confirmCallback = callback
    }

    fun setCancelCallback(callback: () -> Unit) {
        cancelCallback = callback
    }
}
