/*
 * Adapts the IM family callbacks to FamilyPubRoomController by forwarding each event to one
 * controller method and making nullable arguments non-null on the way.
 */
package app.room.pub

import com.lannevel.im.kit.custom.FamilyPubTopicAttachment
import com.lannevel.im.kit.custom.FamilyRoomGameChannelMicChangeAttachment
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment
import app.taltetor.FamilyMessageCallback

class FamilyMessageForwarder(private val manager: FamilyPubRoomController) : FamilyMessageCallback {
    override fun onGameSwitchConfirm(attachment: GameSwitchConfirmAttachment?) {
        // A null attachment ends the call here, so the controller never receives it.
        manager.handleGameSwitchConfirm(attachment ?: return)
    }

    override fun onFamilyMicChange(action: String?, attachment: FamilyRoomGameChannelMicChangeAttachment) {
        // orEmpty turns a null action into an empty string to match the controller's non-null
        // parameter.
        manager.onMicChangeEvent(action.orEmpty(), attachment)
    }

    override fun onFamilyGiftSent(message: String?, attachment: FamilySendGiftAttachment) {
        manager.handleSendGift(message.orEmpty(), attachment)
    }

    override fun onFamilyTopicPublished(action: String?, attachment: FamilyPubTopicAttachment) {
        manager.showPubTopic(action.orEmpty(), attachment)
    }
}
