/*
 * Defines the callbacks through which a room IM dispatcher such as RoomImListener hands one
 * consumer typed attachment objects, raw messages and room-state changes. Members without a body
 * must be implemented by every consumer. Members with an empty default body are optional, and a
 * consumer overrides only the ones it cares about. The dispatcher calls these methods after
 * parsing, so each attachment arrives already filled from its message JSON.
 */
package app.im.listener

import com.lannevel.im.kit.custom.FamilyActionAttachment
import com.lannevel.im.kit.custom.FamilyGameChannelGameResultAttachment
import com.lannevel.im.kit.custom.FamilyGameChannelStatusAttachment
import com.lannevel.im.kit.custom.FamilyRoomGameChannelMicChangeAttachment
import com.lannevel.im.kit.custom.FamilyRoomGiftExpiredAttachment
import com.lannevel.im.kit.custom.FamilyRoomSwitchAttachment
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgSender
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeSuccessAttach
import com.lannevel.porostwo.business.family.tencent.attach.InviteFamilyAttach
import com.lannevel.porostwo.business.platformactivity.attachment.LikeUpdateAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetEventAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetHomeRefreshAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.CPShakehandPackAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.VoiceChannelLockAttachment

interface ImEventListener {
    fun onFamilyInvite(attach: InviteFamilyAttach)
    fun onCpUpgrade(attach: FamilyCpUpgradeAttach)
    fun onCpUpgradeSuccess(attach: FamilyCpUpgradeSuccessAttach)
    fun onRoomSwitch(attachment: FamilyRoomSwitchAttachment)
    fun onGiftExpired(attachment: FamilyRoomGiftExpiredAttachment)
    fun onGameStatus(attachment: FamilyGameChannelStatusAttachment)
    fun onGameResult(attachment: FamilyGameChannelGameResultAttachment)
    fun onFamilyAction(attachment: FamilyActionAttachment)
    fun onGameMicChanged(attachment: FamilyRoomGameChannelMicChangeAttachment)
    fun onGameSwitchConfirm(attachment: GameSwitchConfirmAttachment)
    /**
     * Gets the enter-room result code and message unchanged from the chat-room enter callback.
     */
    fun onEnterRoomCallback(code: Int, msg: String?)
    /**
     * Called for text messages of the current room and for messages returned from sending. Custom
     * messages also arrive here after their typed callback, so one message can be seen twice.
     */
    fun onRawMessage(message: JQIMMessage)
    fun onRoomAction(sender: JQIMMsgSender, attachment: RoomActionAttachment)

    /**
     * The empty default bodies make these events no-ops unless a consumer overrides them.
     */
    fun onBanquetHomeRefresh(attachment: BanquetHomeRefreshAttachment) {
    }

    fun onCpUpgradeDone(cpUpgradeSuccessAttach: FamilyCpUpgradeSuccessAttach) {
    }

    fun onCpShakehand(data: CPShakehandPackAttachment) {
    }

    fun onLikeUpdate(attachment: LikeUpdateAttachment) {
    }

    fun onClosed() {
    }

    /**
     * RoomImListener passes true for action 532 and false for actions 533 and 5666.
     */
    fun onOffMicChanged(off: Boolean)
    fun onBanquetEvent(attachment: BanquetEventAttachment) {}
    fun onRankChanged(rank: Int?) {}
    fun onReset() {}
    /**
     * customData is the unparsed JSON string the attachment was built from, so the receiver can
     * read fields the attachment does not expose.
     */
    fun onSendGift(customData: String?, attachment: FamilySendGiftAttachment)
    fun onTextNotice(text: String?) {}
    fun onVoiceChannelLock(attachment: VoiceChannelLockAttachment) {

    }

}
