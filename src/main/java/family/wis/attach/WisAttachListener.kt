/*
 * Callbacks for family WIS messages: general WIS attachments, game switch confirmations, and game
 * channel mic changes, the last with its room id.
 */
package family.wis.attach

import com.lannevel.im.kit.custom.FamilyRoomGameChannelMicChangeAttachment
import com.lannevel.im.kit.custom.FamilyWisAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment

interface WisAttachListener {
    fun onWisAttach(attachment: FamilyWisAttachment)

    fun onGameSwitchConfirm(attachment: GameSwitchConfirmAttachment)

    fun onMicChange(
        roomId: String,
        attachment: FamilyRoomGameChannelMicChangeAttachment
    )
}
