/*
 * Hosts the game room content and mirrors its events into two mic-user displays: a
 * SudGameMicUserView embedded in the layout and a SudGameMicUserDialog. Each overridden callback
 * first runs the base class handler, then forwards the same data to the embedded view and, only
 * while it is showing, to the dialog. The embedded view exists only after initHook, so callbacks
 * before that skip it. Dismissing the dialog calls collapseMicUsers on this view through
 * DismissListener.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.view

import android.content.Context
import android.util.AttributeSet
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.TableTennisPlayerConfig
import com.lannevel.porostwo.business.multicloud.mcchannel.base.sud.VoiceChannelSudGameBaseContentView
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog.SudGameMicUserDialog
import razerdp.basepopup.BasePopupWindow
import app.media.utils.AppUtils

class VoiceChannelSudGameRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VoiceChannelSudGameBaseContentView(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * The dialog comes from this delegate, whose factory attaches a DismissListener bound to this
     * view.
     */
    private val micUserDialogLazy = AppUtils.lazyNone { createMicUserDialog(context, this) }

    private val sudGameMicUserDialog by micUserDialogLazy

    var micUserView: SudGameMicUserView? = null

    override fun initHook() {
        super.initHook()
        micUserView = SudGameMicUserView(context)
        // -1 for both width and height is ViewGroup.LayoutParams.MATCH_PARENT, so the list fills
        // the container.
        binding.micUserView.addView(micUserView, -1, -1)
    }

    override fun onUserEvent(userId: String) {
        super.onUserEvent(userId)
        micUserView?.run {
            removeUser(userId)
        }
        // Reading sudGameMicUserDialog here goes through the delegate even when the dialog has
        // never been shown.
        if (sudGameMicUserDialog.isShowing) {
            sudGameMicUserDialog.removeUser(userId)
        }
    }

    override fun onScoreMapUpdate(scoreMap: Map<String, Int>) {
        super.onScoreMapUpdate(scoreMap)
        micUserView?.run {
            // Score map values are passed on as the volume per uid.
            updateVolumes(scoreMap)
        }
        if (sudGameMicUserDialog.isShowing) {
            sudGameMicUserDialog.updateVolumes(scoreMap)
        }
    }

    override fun onPlayerConfigUpdate(tableTennisPlayerConfig: TableTennisPlayerConfig) {
        super.onPlayerConfigUpdate(tableTennisPlayerConfig)
        // When the match is not locked, the current user's id is removed from the players map of
        // the passed config itself, before any notification.
        val game7QActive = binding.sudGameView.gameViewModel.isMatchLocked()
        if (!game7QActive) {
            tableTennisPlayerConfig.players?.run {
                val selfUserId = AccountUtil.getUserIdOrEmpty()
                if (keys.contains(selfUserId)) {
                    remove(selfUserId)
                }
            }
        }
        // Only this game type forwards the config, with the removal above already applied.
        if (mRoomInfo?.game_type == FamilyLantaRenInfo.MS8Q_TYPE) {
            binding.sudGameView.gameViewModel.notifyTableTennisConfig(tableTennisPlayerConfig)
        }
    }

    override fun updateRoomInfo(roomInfo: FamilyLantaRenInfo?, isFirst: Boolean) {
        super.updateRoomInfo(roomInfo, isFirst)
        // A null roomInfo reaches only the base handler.
        roomInfo?.run {
            micUserView?.setRoomInfo(this)
            if (sudGameMicUserDialog.isShowing) {
                sudGameMicUserDialog.updateRoomInfo(this)
            }
        }
    }

    override fun onUserStateChanged(userId: String, status: Int) {
        super.onUserStateChanged(userId, status)
        micUserView?.updateUserGameStatus(userId, status)
        if (sudGameMicUserDialog.isShowing) {
            sudGameMicUserDialog.updateUserGameStatus(userId, status)
        }
    }

    override fun onMemberUpdate(familyMember: FamilyMemberBean) {
        super.onMemberUpdate(familyMember)
        micUserView?.updateMicClose(familyMember)
        if (sudGameMicUserDialog.isShowing) {
            sudGameMicUserDialog.updateMicClose(familyMember)
        }
    }

    /**
     * Holds a reference to the view so the dialog's dismissal can collapse its mic-user display.
     */
    private class DismissListener (private val view: VoiceChannelSudGameRoomView): BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            view.collapseMicUsers()
        }
    }

    companion object {

        /**
         * The view is passed in explicitly because companion functions have no access to an
         * instance.
         */
        private fun createMicUserDialog(context: Context, view: VoiceChannelSudGameRoomView): SudGameMicUserDialog {
            return SudGameMicUserDialog(context).apply {
                setOnDismissListener(DismissListener(view))
            }
        }
    }
}
