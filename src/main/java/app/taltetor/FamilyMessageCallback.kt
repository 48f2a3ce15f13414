/*
 * Declares the callbacks that a family room receives for custom IM attachments: a game switch
 * confirmation, a game channel mic change, a sent gift and a published topic. onGameSwitchConfirm
 * takes no room id and accepts a null attachment. The other three take a nullable roomId and a
 * non-null attachment.
 */
package app.taltetor

import com.lannevel.im.kit.custom.FamilyPubTopicAttachment
import com.lannevel.im.kit.custom.FamilyRoomGameChannelMicChangeAttachment
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment

interface FamilyMessageCallback {
    /**
     * 公会房认证游戏类型借口
     *
     * @param attachment
     */
    fun onGameSwitchConfirm(attachment: GameSwitchConfirmAttachment?)

    /**
     * 公会房游戏身份变化接口
     *
     * @param roomId
     * @param attachment
     */
    fun onFamilyMicChange(
        roomId: String?,
        attachment: FamilyRoomGameChannelMicChangeAttachment
    )

    /**
     * 公会房赠送礼物通知接口
     *
     * @param roomId
     * @param attachment
     */
    fun onFamilyGiftSent(
        roomId: String?,
        attachment: FamilySendGiftAttachment
    )

    /**
     * 公会房发布话题通知
     *
     * @param roomId
     * @param attachment
     */
    fun onFamilyTopicPublished(
        roomId: String?,
        attachment: FamilyPubTopicAttachment
    )
}
