/*
 * Sorts the IM traffic for one chat session, deciding which received messages are consumed by
 * custom-attachment logic and which reach the session's message handler. Each received batch is
 * checked one message at a time by handleAttachment, which hides messages addressed to the current
 * user, reports some types to NimStatsReporter and lets a subclass hook decide for the rest.
 * Messages that are not consumed are gathered into filteredMessages and passed to
 * handleReceivedMessages. After that, SameCityInviter is notified. Message edits, revokes and
 * custom notifications skip that sorting and go directly to their own abstract handlers; revokes
 * are also checked against the sessionId passed to the constructor.
 */
package com.lannevel.porostwo.business.main

import app.chat.notify.NimStatsReporter
import app.cloud.callback.ImCustomMessageCallback
import com.lannevel.im.kit.custom.BlackMsgAttachment
import com.lannevel.im.kit.custom.CoinChangeAttachment
import com.lannevel.im.kit.custom.CpCeremonyAttachment
import com.lannevel.im.kit.custom.CpHugAttachment
import com.lannevel.im.kit.custom.CpHugSuccess
import com.lannevel.im.kit.custom.CpLevelUpSuccessAttach
import com.lannevel.im.kit.custom.CpMaintainChangeAttachment
import com.lannevel.im.kit.custom.CpTaskFaceAttachment
import com.lannevel.im.kit.custom.CpTaskFaceSuccessAttachment
import com.lannevel.im.kit.custom.CpVoiceTogetherAttachment
import com.lannevel.im.kit.custom.DiscountDayNoticeAttachment
import com.lannevel.im.kit.custom.FamilyActionAttachment
import com.lannevel.im.kit.custom.FamilyGoldenTigerNitifyCPActionAttachment
import com.lannevel.im.kit.custom.FamilyRookieNotifyAttachment
import com.lannevel.im.kit.custom.GiftCoinChangeAttachment
import com.lannevel.im.kit.custom.GiftSwitchAttachment
import com.lannevel.im.kit.custom.GiveRewardAttachment
import com.lannevel.im.kit.custom.GuardCpAttachment
import com.lannevel.im.kit.custom.HideMsgAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyTeamPopupAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyTeamUpdateAttachment
import com.lannevel.im.kit.custom.InviteNewGuestAttachment
import com.lannevel.im.kit.custom.BelriLorLeaderAttachment
import com.lannevel.im.kit.custom.BelriLorOnMicInviteAttachment
import com.lannevel.im.kit.custom.BelriLorTaskUpdateAttachment
import com.lannevel.im.kit.custom.MarketScoreAttachment
import com.lannevel.im.kit.custom.OfficialAnnounceWatchAttachment
import com.lannevel.im.kit.custom.P2pActionAttachment
import com.lannevel.im.kit.custom.ReceivedBlindGiftAttachment
import com.lannevel.im.kit.custom.ReceivedCFBlindGiftAttachment
import com.lannevel.im.kit.custom.ReceivedGashaponGiftAttachment
import com.lannevel.im.kit.custom.RoomInviteNearAttachment
import com.lannevel.im.kit.custom.ScoreChangeAttachment
import com.lannevel.im.kit.custom.UniqueCpHotAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.invite.SameCityInviter
import app.chat.message.getJQAttachment
import app.chat.message.getSessionExt
import com.netease.nimlib.sdk.msg.model.CustomNotification

/**
 * Subclasses supply four general handlers plus one Boolean hook per attachment type. sessionId is
 * a var but is only read when checking revokes.
 */
abstract class SessionMessageFilter(private var sessionId: String) : ImCustomMessageCallback {

    /** 被过滤掉的消息列表 （未处理的消息列表）  **/
    private val filteredMessages: MutableList<JQIMMessage> = mutableListOf()

    /**
     * Returns true for every notification, and because it is private a subclass cannot change
     * that. As written, every custom notification reaches handleCustomContent.
     */
    private fun acceptNotification(notification: CustomNotification) = true
    /**
     * Returns true when the message is consumed here and must be kept out of
     * handleReceivedMessages, and false when it should stay in the session. Branches are tried
     * from top to bottom and the first type that matches returns. If an attachment class were a
     * subtype of one tested earlier, the earlier branch would take the message.
     */
    fun handleAttachment(msg: JQIMMessage): Boolean {
        val ext = getSessionExt(msg)
        // A message whose session ext names the current user in showUid is consumed before its
        // attachment is looked at, so no type hook and no stats report runs for it. A null ext
        // skips this check.
        if (ext != null && ext.showUid == AccountUtil.getUserIdOrEmpty()) {
            // 返回true，表示该消息不需要在会话中处理(该类型消息需要隐藏)
            return true
        }

        // A null attachment, or one of a type not listed below, fails every type check and ends at
        // the final return false, which keeps the message.
        val attachment = getJQAttachment(msg)

        // 邀请同城消息 RoomInviteNearAttachment
        if (attachment is RoomInviteNearAttachment) {
            return handleRoomInviteNear(msg, attachment)
        }

        // 邀请新人得奖励消息 InviteNewGuestAttachment
        if (attachment is InviteNewGuestAttachment) {
            return handleInviteNewGuest(msg, attachment)
        }

        // 家族新手任务 FamilyRookieNotifyAttachment
        if (attachment is FamilyRookieNotifyAttachment) {
            return handleFamilyRookieNotify(msg, attachment)
        }

        // 增加cp热度 UniqueCpHotAttachment
        if (attachment is UniqueCpHotAttachment) {
            return handleUniqueCpHot(msg, attachment)
        }

        // 余额变化 CoinChangeAttachment
        if (attachment is CoinChangeAttachment) {
            return handleCoinChange(msg, attachment)
        }

        // 礼物余额变化 GiftCoinChangeAttachment
        if (attachment is GiftCoinChangeAttachment) {
            return handleGiftCoinChange(msg, attachment)
        }

        // 家族cp行为 P2pActionAttachment
        if (attachment is P2pActionAttachment) {
            // Only statuses 9 and 10 are reported to stats, and that happens before the subclass
            // hook runs. Every status, including these two, is still handed to handleP2pAction,
            // which decides whether the message is consumed.
            if (attachment.status == 9 || attachment.status == 10) {
                NimStatsReporter.reportP2pOld(attachment.toJson(false))
            }
            return handleP2pAction(msg, attachment)
        }

        // 领取奖励 GiveRewardAttachment
        if (attachment is GiveRewardAttachment) {
            return handleGiveReward(msg, attachment)
        }

        // 守护cp  GuardCpAttachment
        if (attachment is GuardCpAttachment) {
            return handleGuardCp(msg, attachment)
        }

        // 家族仪式 CpCeremonyAttachment
        if (attachment is CpCeremonyAttachment) {
            return handleCpCeremony(msg, attachment)
        }

        // cp升级通知  CpLevelUpSuccessAttach
        if (attachment is CpLevelUpSuccessAttach) {
            return handleCpLevelUpSuccess(msg, attachment)
        }

        // 家族cp动作（黄金守护cp行为）  FamilyGoldenTigerNitifyCPActionAttachment
        if (attachment is FamilyGoldenTigerNitifyCPActionAttachment) {
            return handleFamilyGoldenTigerCpAction(msg, attachment)
        }

        // 礼物开关  GiftSwitchAttachment
        if (attachment is GiftSwitchAttachment) {
            return handleGiftSwitch(msg, attachment)
        }

        // 官方公告  OfficialAnnounceWatchAttachment
        if (attachment is OfficialAnnounceWatchAttachment) {
            return handleOfficialAnnounceWatch(msg, attachment)
        }

        // 家族幸运礼物  BelriLorLeaderAttachment
        if (attachment is BelriLorLeaderAttachment) {
            return handleBelriLorLeader(msg, attachment)
        }

        // 家族幸运礼物任务 BelriLorTaskUpdateAttachment
        if (attachment is BelriLorTaskUpdateAttachment) {
            return handleBelriLorTaskUpdate(msg, attachment)
        }

        // 家族幸运礼物任务 BelriLorOnMicInviteAttachment
        if (attachment is BelriLorOnMicInviteAttachment) {
            return handleBelriLorOnMicInvite(msg, attachment)
        }
        // cp周期性开麦（cp任务--开播cp任务）CpVoiceTogetherAttachment
        if (attachment is CpVoiceTogetherAttachment) {
            return handleCpVoiceTogether(msg, attachment)
        }
        // 邀请家族添加队伍 InviteAddFamilyTeamPopupAttachment
        if (attachment is InviteAddFamilyTeamPopupAttachment) {
            return handleInviteAddFamilyTeamPopup(msg, attachment)
        }
        // 收到盲盒 ReceivedBlindGiftAttachment
        if (attachment is ReceivedBlindGiftAttachment) {
            return handleReceivedBlindGift(msg, attachment)
        }
        // 收到cf盲盒 ReceivedCFBlindGiftAttachment
        if (attachment is ReceivedCFBlindGiftAttachment) {
            return handleReceivedCFBlindGift(msg, attachment)
        }
        // 用户收藏数量 MarketScoreAttachment
        if (attachment is MarketScoreAttachment) {
            return handleMarketScore(msg, attachment)
        }
        // cp拥抱 CpHugAttachment
        if (attachment is CpHugAttachment) {
            return handleCpHug(msg, attachment)
        }
        // cp拥抱成功 CpHugSuccess
        if (attachment is CpHugSuccess) {
            return handleCpHugSuccess(msg, attachment)
        }
        // 宾果小黑屋 BlackMsgAttachment
        if (attachment is BlackMsgAttachment) {
            // The report is sent for every black-room message, whatever the subclass hook then
            // returns.
            NimStatsReporter.reportBlackMsgOld(attachment.toJson(false))
            return handleBlackMsg(msg, attachment)
        }
        // 守护cp亲密度提升 ScoreChangeAttachment
        if (attachment is ScoreChangeAttachment) {
            // This type has no subclass hook: it is reported and then always consumed, so it can
            // never appear in the session.
            NimStatsReporter.reportCpScoreChangeOld(attachment.toJson(false))
            //默认拦截
            return true
        }
        // 分享家族到聊天 InviteAddFamilyTeamUpdateAttachment
        if (attachment is InviteAddFamilyTeamUpdateAttachment) {
            // Reported and then always kept, so it always reaches handleReceivedMessages.
            NimStatsReporter.reportFamilyInviteOld(attachment.toJson(false))
            //不拦截
            return false
        }
        // 宾果、争霸赛用户隐藏排行榜 HideMsgAttachment
        if (attachment is HideMsgAttachment) {
            // Like the team-update case above, this type is reported and never consumed.
            NimStatsReporter.reportHideMsgOld(attachment.toJson(false))
            return false
        }

        // 收到扭蛋机 ReceivedGashaponGiftAttachment
        if (attachment is ReceivedGashaponGiftAttachment) {
            return handleReceivedGashaponGift(msg, attachment)
        }

        //任务面cp任务成功
        if (attachment is CpTaskFaceSuccessAttachment) {
            // The success attachment is tested before the in-progress CpTaskFaceAttachment. That
            // order matters only if one type extends the other.
            return handleCpTaskFaceSuccess(msg, attachment)
        }
        //任务面cp任务过程
        if (attachment is CpTaskFaceAttachment) {
            return handleCpTaskFace(msg, attachment)
        }

        //维护cp关系变化
        if (attachment is CpMaintainChangeAttachment) {
            return handleCpMaintainChange(msg, attachment)
        }

        //家族中的操作信息
        if (attachment is FamilyActionAttachment) {
            return handleFamilyAction(msg, attachment)
        }

        //钻石折扣日
        if (attachment is DiscountDayNoticeAttachment) {
            return handleDiscountDayNotice(msg, attachment)
        }

        // Plain messages and unrecognised attachments fall through to here and stay in the
        // session.
        return false
    }

    /**
     * 是否有效
     */
    fun isValidMessage(message: JQIMMessage): Boolean {
        // This method is final and returns true for every message. So far as the code here shows,
        // the isValidMessage guards in the callbacks never reject anything.
        return true
    }

    /**
     * Edits go straight to handleMessageChange, without handleAttachment and without the sessionId
     * check.
     */
    override fun onAppMessageChange(message: JQIMMessage) {
        if (!isValidMessage(message)) return
        handleMessageChange(message)
    }

    override fun onAppReceiveMsg(messages: List<JQIMMessage>) {
        super.onAppReceiveMsg(messages)
        // The same list instance is reused for every batch. Anything a subclass keeps from the
        // previous handleReceivedMessages call is emptied here.
        filteredMessages.clear()
        messages.forEach {
            // Input order is kept. For example, in a batch of three (one hidden by showUid, one
            // ScoreChangeAttachment, one plain text), only the text message is added.
            if (isValidMessage(it) && !handleAttachment(it)) {
                filteredMessages.add(it)
            }
        }

        // If every message in the batch was consumed, neither handleReceivedMessages nor
        // SameCityInviter is called.
        if (filteredMessages.isNotEmpty()) {
            handleReceivedMessages(filteredMessages)
            // Runs once per batch, not once per message, and only after the subclass has handled
            // the kept messages.
            SameCityInviter.handleReason(SameCityInviter.Reason.ReceiveMsg)
        }
    }

    override fun onAppRevokeChangeMsg(message: JQIMMessage) {
        // The super call comes first, so the interface's default handling runs even for revokes
        // that are then dropped.
        super.onAppRevokeChangeMsg(message)
        if (!isValidMessage(message)) return
         // Revokes are matched by comparing sessionId with the message content, not with any other
         // field. A revoke whose content differs is ignored.
         if (sessionId != message.content) {
            return
         }
        handleRevokedMessage(message)
    }

    /**
     * This override, and the other callback overrides below that only call super, add no behaviour
     * beyond the interface defaults.
     */
    override fun onAuthOnlineStatus(code: Int, message: String) {
        super.onAuthOnlineStatus(code, message)
    }

    /**
     * Notifications do not pass through isValidMessage or the sessionId check. Only their content
     * string is forwarded.
     */
    override fun onCustomNotification(notification: CustomNotification) {
        super.onCustomNotification(notification)
        if (!acceptNotification(notification)) return
        handleCustomContent(notification.content)
    }

    override fun onDebugLog(message: String?) {
        super.onDebugLog(message)
    }

    override fun onLoginResultCallback(code: Int, message: String?) {
        super.onLoginResultCallback(code, message)
    }

    override fun onLogoutResultCallback(code: Int, message: String?) {
        super.onLogoutResultCallback(code, message)
    }

    override fun onResult(code: Int, message: String?) {
        super.onResult(code, message)
    }

    /**
     * Called for every changed message, because no filtering happens before it.
     */
    abstract fun handleMessageChange(message: JQIMMessage)
    /**
     * Called only for revokes whose content equals sessionId.
     */
    abstract fun handleRevokedMessage(message: JQIMMessage)
    /**
     * Receives the shared filteredMessages list, which is not empty and is cleared again when the
     * next batch arrives.
     */
    abstract fun handleReceivedMessages(messages: List<JQIMMessage>)
    /**
     * Receives the raw content string of each custom notification.
     */
    abstract fun handleCustomContent(content: String)

    /** 邀请同城消息 RoomInviteNearAttachment */
    abstract fun handleRoomInviteNear(msg: JQIMMessage, attachment: RoomInviteNearAttachment): Boolean

    // 邀请新人得奖励消息 InviteNewGuestAttachment
    abstract fun handleInviteNewGuest(msg: JQIMMessage, attachment: InviteNewGuestAttachment): Boolean

    // 家族新手任务 FamilyRookieNotifyAttachment
    abstract fun handleFamilyRookieNotify(msg: JQIMMessage, attachment: FamilyRookieNotifyAttachment): Boolean

    // 增加cp热度 UniqueCpHotAttachment
    abstract fun handleUniqueCpHot(msg: JQIMMessage, attachment: UniqueCpHotAttachment): Boolean

    // 余额变化 CoinChangeAttachment
    abstract fun handleCoinChange(msg: JQIMMessage, attachment: CoinChangeAttachment): Boolean

    // 礼物余额变化 GiftCoinChangeAttachment
    abstract fun handleGiftCoinChange(msg: JQIMMessage, attachment: GiftCoinChangeAttachment): Boolean

    // 家族cp行为 P2pActionAttachment
    abstract fun handleP2pAction(msg: JQIMMessage, attachment: P2pActionAttachment): Boolean

    // 领取奖励 GiveRewardAttachment
    abstract fun handleGiveReward(msg: JQIMMessage, attachment: GiveRewardAttachment): Boolean

    // 守护cp  GuardCpAttachment
    abstract fun handleGuardCp(msg: JQIMMessage, attachment: GuardCpAttachment): Boolean

    // 家族仪式 CpCeremonyAttachment
    abstract fun handleCpCeremony(msg: JQIMMessage, attachment: CpCeremonyAttachment): Boolean

    // cp升级通知  CpLevelUpSuccessAttach
    abstract fun handleCpLevelUpSuccess(msg: JQIMMessage, attachment: CpLevelUpSuccessAttach): Boolean

    // 家族cp动作（黄金守护cp行为）  FamilyGoldenTigerNitifyCPActionAttachment
    abstract fun handleFamilyGoldenTigerCpAction(msg: JQIMMessage, attachment: FamilyGoldenTigerNitifyCPActionAttachment): Boolean

    // 礼物开关  GiftSwitchAttachment
    abstract fun handleGiftSwitch(msg: JQIMMessage, attachment: GiftSwitchAttachment): Boolean

    // 官方公告  OfficialAnnounceWatchAttachment
    abstract fun handleOfficialAnnounceWatch(msg: JQIMMessage, attachment: OfficialAnnounceWatchAttachment): Boolean

    // 家族幸运礼物  BelriLorLeaderAttachment
    abstract fun handleBelriLorLeader(msg: JQIMMessage, attachment: BelriLorLeaderAttachment): Boolean

    // 家族幸运礼物任务 BelriLorTaskUpdateAttachment
    abstract fun handleBelriLorTaskUpdate(msg: JQIMMessage, attachment: BelriLorTaskUpdateAttachment): Boolean

    // 家族幸运礼物任务 BelriLorOnMicInviteAttachment
    abstract fun handleBelriLorOnMicInvite(msg: JQIMMessage, attachment: BelriLorOnMicInviteAttachment): Boolean

    // cp周期性开麦（cp任务--开播cp任务）CpVoiceTogetherAttachment
    abstract fun handleCpVoiceTogether(msg: JQIMMessage, attachment: CpVoiceTogetherAttachment): Boolean

    // 邀请家族添加队伍 InviteAddFamilyTeamPopupAttachment
    abstract fun handleInviteAddFamilyTeamPopup(msg: JQIMMessage, attachment: InviteAddFamilyTeamPopupAttachment): Boolean

    // 收到盲盒 ReceivedBlindGiftAttachment
    abstract fun handleReceivedBlindGift(msg: JQIMMessage, attachment: ReceivedBlindGiftAttachment): Boolean

    // 收到cf盲盒 ReceivedCFBlindGiftAttachment
    abstract fun handleReceivedCFBlindGift(msg: JQIMMessage, attachment: ReceivedCFBlindGiftAttachment): Boolean

    // 用户收藏数量 MarketScoreAttachment
    abstract fun handleMarketScore(msg: JQIMMessage, attachment: MarketScoreAttachment): Boolean

    // cp拥抱 CpHugAttachment
    abstract fun handleCpHug(msg: JQIMMessage, attachment: CpHugAttachment): Boolean

    // cp拥抱成功 CpHugSuccess
    abstract fun handleCpHugSuccess(msg: JQIMMessage, attachment: CpHugSuccess): Boolean

    // 宾果小黑屋 BlackMsgAttachment
    abstract fun handleBlackMsg(msg: JQIMMessage, attachment: BlackMsgAttachment): Boolean

    // 收到扭蛋机 ReceivedGashaponGiftAttachment
    abstract fun handleReceivedGashaponGift(msg: JQIMMessage, attachment: ReceivedGashaponGiftAttachment): Boolean

    //任务面板cp任务成功
    abstract fun handleCpTaskFaceSuccess(msg: JQIMMessage, attachment: CpTaskFaceSuccessAttachment): Boolean

    //任务面cp任务过程
    abstract fun handleCpTaskFace(msg: JQIMMessage, attachment: CpTaskFaceAttachment): Boolean

    //维护cp关系变化
    abstract fun handleCpMaintainChange(msg: JQIMMessage, attachment: CpMaintainChangeAttachment): Boolean

    //家族中的操作信息
    abstract fun handleFamilyAction(msg: JQIMMessage, attachment: FamilyActionAttachment): Boolean

    //钻石折扣日
    abstract fun handleDiscountDayNotice(msg: JQIMMessage, attachment: DiscountDayNoticeAttachment): Boolean
}
