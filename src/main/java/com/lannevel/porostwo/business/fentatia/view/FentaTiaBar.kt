/*
 * Presents a FrameLayout as a RoomPanelCallback, so room code can hand it state, messages and an
 * action callback. It keeps only the action callback set on it. It answers panel queries with
 * fixed results rather than state built from the calls it receives.
 */
package com.lannevel.porostwo.business.fentatia.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.fentatia.callback.RoomActionCallback
import app.fentatia.callback.RoomPanelCallback
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.fentatia.config.FloatMessage
import com.lannevel.porostwo.business.fentatia.model.FentaTiaInfo
import com.lannevel.porostwo.business.fentatia.model.Member
import com.lannevel.porostwo.business.fentatia.state.SyreNexVoiceState

class FentaTiaBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), RoomPanelCallback {
    /**
     * Set only by setActionCallback; a later call replaces the earlier callback, and it stays null
     * until then.
     */
    private var listener: RoomActionCallback? = null

    override fun getPanelView(): View = TODO("Not yet implemented")

    override fun showRoomAction(attachment: RoomActionAttachment) {
        TODO("Not yet implemented")
    }

    override fun addMessage(message: FloatMessage) {
        TODO("Not yet implemented")
    }

    override fun showVoiceTip() {
        TODO("Not yet implemented")
    }

    override fun setMicState(position: Int, isOn: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * The count is ignored and no view changes.
     */
    override fun updateOnlineCount(count: Int) {}

    override fun updateUserVolumes(speakers: Map<String, Int>) {
        TODO("Not yet implemented")
    }

    override fun showRoomInfo(roomInfo: FentaTiaInfo) {
        TODO("Not yet implemented")
    }

    override fun updateMemberState(member: Member, isOnMic: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setActionCallback(listener: RoomActionCallback) {
        this.listener = listener
    }

    /**
     * Constant false, independent of visibility or any earlier calls.
     */
    override fun isPanelShowing(): Boolean = false

    /**
     * Both flags are ignored.
     */
    override fun refreshHornPanel(show: Boolean, animate: Boolean) {}

    override fun hidePanel() {
        TODO("Not yet implemented")
    }

    override fun removeMember(member: Member) {
        TODO("Not yet implemented")
    }

    /**
     * Returns a new empty list on each call, so messages a caller adds are not kept for the next
     * call.
     */
    override fun getRoomMessage(): List<JQIMMessage> {
        return mutableListOf()
    }

    /**
     * Likewise a fresh empty map on each call, so any entries a caller puts are discarded.
     */
    override fun getCommonTrackMap(): MutableMap<String, String> {
        return mutableMapOf()
    }

    /**
     * The flag is not stored, so it has no effect on what getRoomMessage returns.
     */
    override fun setCanRestoreMessage(canRestore: Boolean) {
    }

    override fun getVoiceTipState(): SyreNexVoiceState {
        TODO("Not yet implemented")
    }
}
