/*
 * Drives a CP home room view that is inflated on demand from a ViewStub inside the dialog and then
 * gets every update through null-safe calls. Until bindRoomInfo or ensureViewInflated has run, the
 * view reference stays null, every other method does nothing, and isViewVisible reports false.
 * setViewStub must be called before the first inflation for its stub to be used; otherwise the
 * stub is looked up by id in the dialog.
 */
package app.room.cphome

import android.view.View
import android.view.ViewStub
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.multicloud.mcchannel.cphome.MCCalviRoRoomView
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetEventAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetHomeRefreshAttachment

class CpHomeRoomController(private val dialog: BaseDialog) {
    /**
     * Stays null until inflation. It is only assigned while null, so this controller inflates a
     * stub at most once.
     */
    private var cpHomeRoomView: MCCalviRoRoomView? = null
    private var viewStub: ViewStub? = null
    private var familyTeamId: String? = null
    private var familyId: String? = null
    private var roomInfo: FamilyLantaRenInfo? = null

    fun resetCpHomeView() {
        cpHomeRoomView?.checkSpeakStatus()
    }

    fun updateMicList(list: List<JQIMMessage>) {
        cpHomeRoomView?.addMessages(list)
    }

    fun isViewVisible(): Boolean {
        return cpHomeRoomView?.visibility == View.VISIBLE
    }

    /**
     * A stub given through setViewStub wins, and the dialog id lookup runs only when none was
     * given. Each call also marks the view as shown in a dialog, even when the view was already
     * inflated.
     */
    fun ensureViewInflated() {
        if (viewStub != null && cpHomeRoomView == null) {
            cpHomeRoomView = viewStub!!.inflate() as MCCalviRoRoomView
        }
        if (cpHomeRoomView == null) {
            cpHomeRoomView = dialog.findViewById<ViewStub>(R.id.id_vs_lytCpHomeRoom).inflate() as MCCalviRoRoomView
        }
        cpHomeRoomView?.setDialogShowing(true)
    }

    fun showUser(user: FamilyMemberBean) {
        cpHomeRoomView?.updateMicClose(user)
    }

    fun updateCounts(map: Map<String, Int>) {
        cpHomeRoomView?.updateVoiceAnim(map)
    }

    fun resetContent() {
        cpHomeRoomView?.refreshMessageList()
    }

    fun bindRoomInfo(roomInfo: FamilyLantaRenInfo) {
        this.roomInfo = roomInfo
        this.familyId = roomInfo.family_id
        this.familyTeamId = roomInfo.family_team_id
        ensureViewInflated()
        cpHomeRoomView?.setData(roomInfo)
    }

    fun setShowing(show: Boolean) {
        cpHomeRoomView?.setDialogShowing(show)
    }

    fun setViewStub(view: ViewStub) {
        viewStub = view
    }

    fun setViewVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        cpHomeRoomView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showBanquetEvent(attachment: BanquetEventAttachment) {
        cpHomeRoomView?.onBanquetEvent(attachment)
    }

    fun showBanquetRefresh(attachment: BanquetHomeRefreshAttachment) {
        cpHomeRoomView?.onBanquetRefresh(attachment)
    }
}
