/*
 * Controls the family pub room view by inflating it on the first bindRoomInfo, pushing room data
 * to it, and relaying IM events to it. Events arrive through registerIMListener, which installs a
 * FamilyMessageForwarder wrapping this controller. The hub then calls the forwarder, and the
 * forwarder calls back into the methods here. The room info and ids saved by bindRoomInfo are read
 * later by mic-change and game-switch handling, and every view call is null-safe, so nothing
 * happens before inflation.
 */
package app.room.pub

import android.view.View
import android.view.ViewStub
import com.lannevel.im.kit.custom.FamilyPubTopicAttachment
import com.lannevel.im.kit.custom.FamilyRoomGameChannelMicChangeAttachment
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.dialog.content.GameSwitchConfirmManager
import com.lannevel.porostwo.business.family.karaoke.dialog.SingSendGiftDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.pub.MCFamilyPubRoomView
import app.media.utils.RoomViewModel
import app.taltetor.ChannelMessageHub

class FamilyPubRoomController(private val dialog: BaseDialog) {
    private var pubRoomView: MCFamilyPubRoomView? = null
    private var viewStub: ViewStub? = null
    private var gameSwitchManager: GameSwitchConfirmManager? = null
    private var familyTeamId: String? = null
    private var familyId: String? = null
    private var roomInfo: FamilyLantaRenInfo? = null
    /**
     * Created once per controller, and wired to a hub only when registerIMListener is called.
     */
    private val messageForwarder = FamilyMessageForwarder(this)

    /**
     * Prefers the stub from setViewStub and falls back to looking up the stub by id in the dialog
     * when none was set.
     */
    private fun ensurePubRoomInflated() {
        if (viewStub != null && pubRoomView == null) {
            pubRoomView = viewStub!!.inflate() as MCFamilyPubRoomView
        }
        if (pubRoomView == null) {
            pubRoomView = dialog.findViewById<ViewStub>(R.id.id_vs_lytPubRoom).inflate() as MCFamilyPubRoomView
        }
    }

    fun stopGameView() {
        pubRoomView?.clearMessageList()
    }

    fun updateGameMics(list: List<JQIMMessage>) {
        if (pubRoomView != null) {
            pubRoomView?.addMessages(list)
        }
    }

    fun isPubRoomVisible(): Boolean {
        return pubRoomView?.visibility == View.VISIBLE
    }

    fun onMicChangeEvent(action: String, attachment: FamilyRoomGameChannelMicChangeAttachment) {
        // Both arguments are ignored and only the team id is posted, which is null if bindRoomInfo
        // has not run yet. postValue allows the call to come from a non-main thread.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).micChangeLiveData.postValue(familyTeamId)
    }

    fun handleSendGift(message: String, attachment: FamilySendGiftAttachment) {
        pubRoomView?.handleMessage(message, attachment)
        pubRoomView?.showAdventureInvite(attachment)
        val sendGiftDetailBean = attachment.sendDetail
        // The animation plays only when the gift list name equals the KTV type from
        // SingSendGiftDialog. A null sendDetail gives a null name for this comparison.
        if (sendGiftDetailBean?.gift_list_name == SingSendGiftDialog.getKtvType()) {
            pubRoomView?.showGiftAnimation(attachment)
        }
    }

    fun showPubTopic(action: String, attachment: FamilyPubTopicAttachment) {
        pubRoomView?.showTopicMessage(action, attachment)
    }

    fun showPubUser(user: FamilyMemberBean) {
        pubRoomView?.updateMemberMicState(user)
    }

    fun handleGameSwitchConfirm(attachment: GameSwitchConfirmAttachment) {
        // Without a manager from setGameSwitchManager, the confirmation is dropped. The view type
        // is chosen like this: a showing dialog with an activity room gives family_active_room, a
        // showing dialog with a normal or missing room gives family_voice_room, and a hidden
        // dialog gives family_hall.
        if (gameSwitchManager != null) {
            val viewType = if (dialog.isShowing) {
                if (roomInfo != null && roomInfo!!.isActivityRoom()) "family_active_room" else "family_voice_room"
            } else {
                "family_hall"
            }
            gameSwitchManager?.dispatchAttachment(attachment, viewType)
        }
    }

    fun updateScoreMap(map: Map<String, Int>) {
        pubRoomView?.updateGameMicStatus(map)
    }

    fun bindRoomInfo(roomInfo: FamilyLantaRenInfo) {
        this.roomInfo = roomInfo
        this.familyId = roomInfo.family_id
        this.familyTeamId = roomInfo.family_team_id
        ensurePubRoomInflated()
        pubRoomView?.setData(roomInfo)
    }

    fun setGameSwitchManager(manager: GameSwitchConfirmManager?) {
        this.gameSwitchManager = manager
    }

    fun setViewStub(view: ViewStub) {
        this.viewStub = view
    }

    fun registerIMListener(mIMListener: ChannelMessageHub) {
        mIMListener.setChatListener(messageForwarder)
    }

    fun setPubRoomVisible(visible: Boolean) {
        if (pubRoomView != null) {
            pubRoomView?.setVisibility(if (visible) View.VISIBLE else View.GONE)
        }
    }
}
