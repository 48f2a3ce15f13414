/*
 * Extends the Unity game content view with a mic user area: an inline SudGameMicUserView plus a
 * popup SudGameMicUserDialog shown while the area is expanded. Room, status, mic, volume and
 * removal updates from the base class go to the inline view and are copied to the dialog only
 * while it is showing. onInit builds the inline view and installs RoomSurfaceCallback, routing
 * surface lifecycle to VoiceChannelUnityManager. Dismissing the dialog calls resetMicUserExpand on
 * this view.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base.unity

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.View
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog.SudGameMicUserDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.view.SudGameMicUserView
import razerdp.basepopup.BasePopupWindow
import recorder.GameInfoRecorder
import app.media.utils.AppUtils

/**
 * 游戏界面的麦位区域，需要自己单独弄个大的麦位
 */
class VoiceChannelUnityGameRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VoiceChannelUnityGameBaseContentView(context, attrs, defStyleAttr) {

    /**
     * Built on the first read of sudGameMicUserDialog; the isShowing checks in the update methods
     * are reads too, so the first update creates the dialog even if it is never shown.
     */
    private val sudGameMicUserDialogLazy = AppUtils.lazyNone { createSudGameMicUserDialog(context, this) }

    private val sudGameMicUserDialog: SudGameMicUserDialog
        get() = sudGameMicUserDialogLazy.value


    /**
     * Null until onInit, so earlier updates skip the inline view through the safe calls.
     */
    var micUserView: SudGameMicUserView? = null

    override fun onMicUserExpandChanged(expand: Boolean) {
        super.onMicUserExpandChanged(expand)
        micUserView?.refreshList(expand)
        if (expand) {
            // The inline view's screen position anchors the popup; if micUserView is null the
            // array stays at 0, 0 and the popup is shown at those coordinates.
            val location = IntArray(2)
            micUserView?.getLocationOnScreen(location)
            sudGameMicUserDialog.apply {
                // Pushes the base class's mRoomInfo before showing, because setRoomData only
                // updates a dialog that is already showing.
                mRoomInfo?.run {
                    sudGameMicUserDialog.updateRoomInfo(this)
                }
                showPopupWindow(location[0], location[1])
            }
        } else {
            // Dismissing fires RoomDismissListener, which calls resetMicUserExpand.
            sudGameMicUserDialog.dismiss()

        }
    }


    override fun onUserStatusChanged(account: String, status: Int) {
        super.onUserStatusChanged(account, status)
        micUserView?.updateUserGameStatus(account, status)
        // A hidden dialog receives no status updates; on showing it is refreshed only with room
        // info.
        if (sudGameMicUserDialog.isShowing) {
            sudGameMicUserDialog.updateUserGameStatus(account, status)
        }
    }

    override fun onTeamMemberSelected(member: FamilyMemberBean) {
        super.onTeamMemberSelected(member)
        micUserView?.updateMicClose(member)
        if (sudGameMicUserDialog.isShowing) {
            sudGameMicUserDialog.updateMicClose(member)
        }
    }

    override fun onUserScoresChanged(uidListSoundLevel: Map<String, Int>) {
        super.onUserScoresChanged(uidListSoundLevel)
        micUserView?.updateVolumes(uidListSoundLevel)
        if (sudGameMicUserDialog.isShowing) {
            sudGameMicUserDialog.updateVolumes(uidListSoundLevel)
        }
    }

    fun hideUnityBg() {
        binding.unityBg.visibility = View.GONE
    }


    override fun onUserMicChanged(userId: String) {
        super.onUserMicChanged(userId)
        micUserView?.removeUser(userId)
        if (sudGameMicUserDialog.isShowing) {
            sudGameMicUserDialog.removeUser(userId)
        }
    }

    /**
     * Null data still reaches the superclass but leaves the inline view and dialog unchanged.
     */
    override fun setRoomData(data: FamilyLantaRenInfo?, reset: Boolean) {
        super.setRoomData(data, reset)
        data?.run {
            micUserView?.setRoomInfo(this)
            if (sudGameMicUserDialog.isShowing) {
                sudGameMicUserDialog.updateRoomInfo(this)
            }
        }

    }

    override fun onInit() {
        super.onInit()
        micUserView = SudGameMicUserView(context)
        binding.micUserView.addView(micUserView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Because the callback is assigned here, surface events from before onInit do not reach
        // VoiceChannelUnityManager.
        binding.unityTextureView.callback = RoomSurfaceCallback()

    }

    companion object {
        /**
         * The companion has no instance, so the view is passed in explicitly; the listener keeps a
         * reference to it for as long as the dialog exists.
         */
        private fun createSudGameMicUserDialog(context: Context, view: VoiceChannelUnityGameRoomView) = SudGameMicUserDialog(context).apply {
            this.setOnDismissListener(RoomDismissListener(view))
        }
    }


    class RoomDismissListener(private val view: VoiceChannelUnityGameRoomView) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            view.resetMicUserExpand()
        }
    }


    /**
     * 将Surface生命周期转给VoiceChannelUnityManager
     */
    class RoomSurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            VoiceChannelUnityManager.run {
                printLog("surfaceCreated")
                // Records game status 254 for the current user id, with -1L and two nulls, before
                // handing the new Surface to juSurfaceCreated.
                GameInfoRecorder.getInstance().recordGameStatus(254, AccountUtil.getUserIdOrEmpty(), -1L, null, null)
                juSurfaceCreated(holder.surface)
            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            VoiceChannelUnityManager.run {
                printLog("surfaceChanged")
                juSurfaceChanged(holder.surface)
            }
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            VoiceChannelUnityManager.run {
                printLog("surfaceDestroyed")
                // Status 255 is recorded before juSurfaceDestroyed receives the Surface, in the
                // same order as surfaceCreated.
                GameInfoRecorder.getInstance().recordGameStatus(255, AccountUtil.getUserIdOrEmpty(), -1L, null, null)
                juSurfaceDestroyed(holder.surface)
            }
        }
    }
}
