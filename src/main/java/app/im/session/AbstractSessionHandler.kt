/*
 * Narrows IM traffic to one peer-to-peer session and hands the rest to subclass hooks. Incoming
 * batches are filtered by isMyMessage, then by interceptor, which hides system-style attachments
 * and may fire onIsBlacked or onCoinNotEnoughAttachment; the messages that remain reach onMsgShow
 * together. Notifications and revokes are matched on the same sessionId and forwarded to their own
 * abstract hooks, and a null sessionId matches nothing.
 */
package app.im.session

import app.cloud.callback.ImCustomMessageCallback
import app.chat.message.getJQAttachment
import app.chat.message.getSessionExt
import com.lannevel.im.kit.custom.BlackMsgAttachment
import com.lannevel.im.kit.custom.CoinChangeAttachment
import com.lannevel.im.kit.custom.CoinNotEnoughAttachment
import com.lannevel.im.kit.custom.CpCeremonyAttachment
import com.lannevel.im.kit.custom.CpLevelUpdateTestAttachment
import com.lannevel.im.kit.custom.DiscountDayNoticeAttachment
import com.lannevel.im.kit.custom.GiftBoxChangeAttachment
import com.lannevel.im.kit.custom.GiftSwitchAttachment
import com.lannevel.im.kit.custom.GiveRewardAttachment
import com.lannevel.im.kit.custom.HideMsgAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyAttachment
import com.lannevel.im.kit.custom.InviteCoupleAttachment
import com.lannevel.im.kit.custom.InviteGameAttachment
import com.lannevel.im.kit.custom.InviteJoinUnionAttachment
import com.lannevel.im.kit.custom.LevelChangeAttachment
import com.lannevel.im.kit.custom.P2pActionAttachment
import com.lannevel.im.kit.custom.ScoreChangeAttachment
import com.lannevel.im.kit.custom.SendGetKeyPopup
import com.lannevel.im.kit.custom.ShowGiftPackageAttachment
import com.lannevel.im.kit.custom.SmallGameCreateTeamAttachment
import com.lannevel.im.kit.custom.SmallGameSubjectAttachment
import com.lannevel.im.kit.custom.SubjectOptionChangeAttachment
import com.lannevel.im.kit.custom.UpdateDressAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.utils.AccountUtil
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification

abstract class AbstractSessionHandler(var sessionId: String?) : ImCustomMessageCallback {


    /**
     * Returns true to hide the message. Example: an InviteGameAttachment with null status is read
     * as 1, so !(1 == 0) is true and it is hidden, while status 0 shows it; the union, family and
     * couple invites read null as 0 and are shown only at status 1.
     */
    private fun interceptor(message: JQIMMessage): Boolean {
        val sessionExt = message.getSessionExt()
        // A showUid that is set and differs from the current user hides the message before any
        // attachment check, so the blacklist and coin callbacks below do not fire for it.
        if (null != sessionExt && sessionExt.showUid != null && AccountUtil.getUserIdOrEmpty() != sessionExt.showUid) {
            return true
        }
        var content = message.getJQAttachment()
        // Listed types are always hidden; a GiveRewardAttachment is hidden only when its
        // target_user_id is the current user, so other users see it; unlisted types are shown.
        return when (content) {
            is ScoreChangeAttachment,
            is CpLevelUpdateTestAttachment,
            is SendGetKeyPopup,
            is UpdateDressAttachment,
            is SubjectOptionChangeAttachment,
            is SmallGameCreateTeamAttachment,
            is SmallGameSubjectAttachment,
            is P2pActionAttachment,
            is HideMsgAttachment,
            is LevelChangeAttachment,
            is CpCeremonyAttachment,
            is GiftSwitchAttachment,
            is GiftBoxChangeAttachment,
            is CoinChangeAttachment,
            is ShowGiftPackageAttachment,
            is DiscountDayNoticeAttachment
            -> true
            is GiveRewardAttachment -> content.target_user_id == AccountUtil.getUserIdOrEmpty()
            is InviteGameAttachment -> !((content.status ?: 1) == 0)
            is InviteJoinUnionAttachment -> !((content.status ?: 0) == 1)
            is InviteAddFamilyAttachment -> !((content.status ?: 0) == 1)
            is InviteCoupleAttachment -> !((content.status ?: 0) == 1)
            is BlackMsgAttachment -> {
                // Passes true only for the exact action "shielding", false for any other; the
                // message is hidden either way.
                this.onIsBlacked(content.customAttachmentAction == "shielding")
                true
            }
            is CoinNotEnoughAttachment -> {
                this.onCoinNotEnoughAttachment()
                true
            }
            else -> false
        }
    }

    abstract fun onCoinNotEnoughAttachment()

    abstract fun onIsBlacked(shielding: Boolean)

    /**
     * Cleared at the start of each delivery; onMsgShow receives this same list object, so a
     * subclass that keeps it past the call must copy it.
     */
    private val addedListItems: MutableList<JQIMMessage> = mutableListOf()
    override fun onAppReceiveMsg(messages: List<JQIMMessage>) {
        super.onAppReceiveMsg(messages)
        addedListItems.clear()
        // Session matching runs before interceptor, so interceptor's callbacks only fire for this
        // session's messages.
        messages.forEach { JQIMMessage ->
            if (!isMyMessage(JQIMMessage)) {
                return@forEach
            }
            val interceptor = interceptor(JQIMMessage)
            if (!interceptor) {
                addedListItems.add(JQIMMessage)
            }
        }
        // Skipped when nothing remains, so onMsgShow never receives an empty list.
        if (addedListItems.isNotEmpty()) {
            onMsgShow(addedListItems)
        }
    }


    private fun isMyNotification(jqCustomNotification: CustomNotification): Boolean {
        if (jqCustomNotification.sessionType != SessionTypeEnum.P2P) {
            return false
        } else return jqCustomNotification.sessionId != null && jqCustomNotification.sessionId == sessionId
    }

    abstract fun onMsgShow(messages: List<JQIMMessage>)

    /**
     * Session identity is read from the message's content field, and only env type SESSION counts;
     * open so subclasses can change the rule.
     */
    open fun isMyMessage(item: JQIMMessage): Boolean =
        item.msgEnvType == JQMsgEnvType.SESSION && item.content != null && item.content == sessionId

    override fun onIMConnectSuccess() {
        super.onIMConnectSuccess()
    }

    override fun onIMConnectFailed(code: Int, msg: String?) {
        super.onIMConnectFailed(code, msg)
    }

    abstract fun onRevokeMessage(message: JQIMMessage?)

    abstract fun onCustomNotification(content: String)

    /**
     * Only this session's notifications reach the abstract overload, reduced to their content
     * string.
     */
    override fun onCustomNotification(jqCustomNotification: CustomNotification) {
        super.onCustomNotification(jqCustomNotification)
        if (isMyNotification(jqCustomNotification)) {
            onCustomNotification(jqCustomNotification.content)
        }
    }

    override fun onAppRevokeChangeMsg(messages: JQIMMessage) {
        if (isMyMessage(messages)) {
            onRevokeMessage(messages)
        }
    }


}
