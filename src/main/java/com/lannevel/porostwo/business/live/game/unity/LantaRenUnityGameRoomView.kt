/*
 * Hosts a Unity-rendered game inside a room view and keeps a mic-user panel in step with room
 * events. onViewReady builds the LantaRenGameMicUserView, adds it to the binding container and
 * installs SurfaceCallback, which passes the texture view's surface lifecycle to
 * VoiceChannelUnityManager. Each overridden event runs the base handler first and then updates the
 * panel. The SudGameMicUserDialog is updated only while it is showing, and dismissing it calls
 * clearMicUserExpand on this view.
 */
package com.lannevel.porostwo.business.live.game.unity

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.business.live.game.common.LantaRenGameMicUserView
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog.SudGameMicUserDialog
import razerdp.basepopup.BasePopupWindow
import recorder.GameInfoRecorder
import app.media.utils.AppUtils

class LantaRenUnityGameRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LantaRenUnityGameBaseContentView(context, attrs, defStyleAttr) {
    /**
     * Stays null until onViewReady runs, so every use is a safe call and events that arrive
     * earlier reach only the base class and the dialog.
     */
    var micUserView: LantaRenGameMicUserView? = null
    private val sudGameMicUserDialog by AppUtils.lazyNone { createSudDialog(context, this) }

    companion object {
        /**
         * The listener keeps a reference to the owning view so that closing the dialog can clear
         * that view's expanded mic-user state.
         */
        private fun createSudDialog(
            context: Context,
            mContext: LantaRenUnityGameRoomView
        ): SudGameMicUserDialog {
            return SudGameMicUserDialog(context).apply {
                setOnDismissListener(DismissListener(mContext))
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        micUserView = LantaRenGameMicUserView(context)
        // The panel fills the whole of the binding's mic-user container.
        binding.micUserView.addView(micUserView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The callback holds no reference to this view and talks only to the static
        // VoiceChannelUnityManager and GameInfoRecorder.
        binding.unityTextureView.callback = SurfaceCallback()
    }

    override fun onMemberSelected(user: FamilyMemberBean) {
        super.onMemberSelected(user)
        micUserView?.updateMicClose(user)
        // The dialog gets the same mic-close update only while visible; a hidden dialog keeps
        // whatever state it had.
        if (sudGameMicUserDialog.isShowing) {
            sudGameMicUserDialog.updateMicClose(user)
        }
    }

    override fun onUserSelected(userId: String) {
        super.onUserSelected(userId)
        micUserView?.removeUser(userId)
        if (sudGameMicUserDialog.isShowing) {
            sudGameMicUserDialog.removeUser(userId)
        }
    }

    override fun setRoomData(room: CoupleRoom?, refresh: Boolean) {
        super.setRoomData(room, refresh)
        room?.let {
            micUserView?.bindRoom(it)
        }
    }

    /**
     * This only hides the Unity background, and the panel and dialog keep their current contents.
     */
    override fun onRoomLeft() {
        binding.unityBg.visibility = GONE
    }

    override fun onCupCountsChanged(cMap: Map<String, Int>) {
        super.onCupCountsChanged(cMap)
        // The same map goes to the panel as voice levels and to the dialog as volumes.
        micUserView?.updateVoiceLevels(cMap)
        if (sudGameMicUserDialog.isShowing) {
            sudGameMicUserDialog.updateVolumes(cMap)
        }
    }

    override fun onUserSlotUpdate(userId: String, slot: Int) {
        super.onUserSlotUpdate(userId, slot)
        micUserView?.updateGameStatus(userId, slot)
        if (sudGameMicUserDialog.isShowing) {
            sudGameMicUserDialog.updateUserGameStatus(userId, slot)
        }
    }

    /**
     * Every callback logs its name and hands holder.surface to the matching juSurface call;
     * creation and destruction also record a game status for the current user, using a different
     * code for each.
     */
    class SurfaceCallback : SurfaceHolder.Callback {

        override fun surfaceCreated(holder: SurfaceHolder) {
            VoiceChannelUnityManager.printLog("surfaceCreated")
            // The status is recorded before the surface is handed over on creation, and before it
            // is released on destruction.
            GameInfoRecorder.getInstance().recordGameStatus(
                254,
                AccountUtil.getUserIdOrEmpty(),
                -1,
                null,
                null
            )
            VoiceChannelUnityManager.juSurfaceCreated(holder.surface)
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            VoiceChannelUnityManager.printLog("surfaceChanged")
            VoiceChannelUnityManager.juSurfaceChanged(holder.surface)
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            VoiceChannelUnityManager.printLog("surfaceDestroyed")
            GameInfoRecorder.getInstance().recordGameStatus(
                255,
                AccountUtil.getUserIdOrEmpty(),
                -1,
                null,
                null
            )
            VoiceChannelUnityManager.juSurfaceDestroyed(holder.surface)
        }
    }

    /**
     * Clears the owning view's expanded mic-user state whenever the dialog closes.
     */
    private class DismissListener(private val view: LantaRenUnityGameRoomView) :
        BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            view.clearMicUserExpand()
        }
    }
}
