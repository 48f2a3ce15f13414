/*
 * Registers a handler with JQCloudManager's P2P callbacks and sorts each incoming app message by
 * its parsed attachment. Match-success, bonus and quick-match-bell messages are handled on their
 * own and stop there. Every other message, master-grab notices included, has a preview posted to
 * RoomViewModel's payload LiveData, and the union tab badge is updated when MainActivity is on
 * top. Separate attachment callbacks show game-competition banners and forward the attachment to
 * P2PAttachManager. The handler is created once and shared, and register and unregister are tied
 * together by the same callback id.
 */
package com.lannevel.porostwo.business.main

import com.lannevel.lib.avchat.cloud.JQCloudManager
import app.chat.attach.P2PAttachManager
import androidx.lifecycle.lifecycleScope
import com.lannevel.porostwo.business.quickmatch.dialog.QuickMatchRingDialog
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.GameCompetitionMsgAttachment
import kotlinx.coroutines.launch

import androidx.fragment.app.FragmentActivity
import app.analytics3.Match1v1Analytics
import app.chat.notify.BaseImMessageHandler
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.CpHelpStartPartyAttach
import com.lannevel.im.kit.custom.CpMemDayTipsAttach
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.entity.PlayloadInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.main.dialog.GameCompetitionBannerDialog
import com.lannevel.porostwo.business.main.dialog.MasterGrabInviteDialog
import com.lannevel.porostwo.business.main.session.MessagePreviewFormatter
import com.lannevel.porostwo.business.quickmatch.QuickMatchActivity
import com.lannevel.porostwo.business.quickmatch.util.SessionBonusMsgManager
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.nim.attachmentv2.p2p.MasterGrabSuccessAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.P2pTestAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch.BonusMessageAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch.MatchSuccessAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch.QuickMatchBellAttachment
import im.attachment.parser.AttachmentV2Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MainObserverMessage {
    private const val CALLBACK_ID = "MainObserverMessage"
    /**
     * Built on first use and then reused, so every register call adds the same handler instance.
     */
    private val handler by lazy { MessageHandler() }

    /** The home screen's P2P message handler is registered while the home screen lives. */
    fun register(activity: MainActivity) {
        // Keyed by CALLBACK_ID, the same key unregister uses to remove it.
        JQCloudManager.addP2pCallback(CALLBACK_ID, handler)
    }

    fun unregister(activity: MainActivity) {
        JQCloudManager.removeP2pCallback(CALLBACK_ID)
    }

    class MessageHandler : BaseImMessageHandler() {
        /**
         * Messages are handled one at a time, and each continue skips only the current message,
         * never the rest of the batch.
         */
        override fun onAppMessagesReceived(messages: List<JQIMMessage>) {
                val mList= messages
                for (message in mList) {
                    // Only the attachment types checked below get special handling; anything else,
                    // or a message without one, goes straight to preview posting.
                    val attachment = AttachmentV2Util.parse(message)
                    if (attachment is MatchSuccessAttachment) {

                        //如果已经在RTC房间中
                        if (AvKitManager
                                .judgeIsInAllTalteTor()
                        ) {
                            // While in an RTC room a match success is dropped completely: no
                            // routing, no analytics and no preview.
                            continue
                        }
                        // A QuickMatchActivity on top is finished before routing, so the game
                        // screen does not open over it.
                        if (AppUtils.getTopActivity() is QuickMatchActivity) {
                            val topActivity = AppUtils.getTopActivity()
                            topActivity?.finish()
                        }
                        AppRouter.routeToQuickMatchGame(attachment.successInfo)
                        Match1v1Analytics
                            .reportMatchSuccess(attachment.successInfo?.roomId)
                        // Handled match successes never reach the preview or badge steps below.
                        continue
                    } else if (attachment is BonusMessageAttachment) {
                        // The bonus is stored under the sender id, message id and points, and no
                        // preview is posted.
                        SessionBonusMsgManager.addBonusMsg(
                            attachment.msgSendUserId,
                            attachment.msgId, attachment.point
                        )
                        continue
                    } else if (attachment is QuickMatchBellAttachment) {
                        handleQuickMatchBell(attachment)
                        // The LiveData post does not depend on room state, unlike the dialog. For
                        // example, while in a room with non-null info, no ring dialog is shown but
                        // the value is still posted.
                        if (attachment.info != null) {
                            AppUtils.getAppViewModel()
                                .getQuickMatchBell().postValue(attachment.info)
                        }
                        continue
                    } else if (attachment is MasterGrabSuccessAttachment) {

                        // 其它人抢单成功了，客户端弹窗提示
                        // 已经是自己帐号了，不用弹窗提示
                        if (attachment.master_id == AccountUtil.getUserIdOrEmpty()) {
                            // This skips only this message; later messages in the same list are
                            // still processed.
                            continue
                        }
                        // 当前在某个房间中，不用弹窗提示
                        if (AvKitManager.isInTalteTor()) {
                            // This also skips only this message; messages after this one in the
                            // batch are still processed.
                            continue
                        }
                        // Unlike the branches above, this one has no continue, so the grab notice
                        // also goes through the preview and badge steps.
                        val topActivity = AppUtils.getTopActivity()
                        if (topActivity != null) {
                            val masterGrabInviteDialog =
                                MasterGrabInviteDialog(topActivity)
                            masterGrabInviteDialog.setData(attachment)
                            masterGrabInviteDialog.showPopupWindow()
                        }
                    }
                    // Any message whose attachment parses to P2pTestAttachment shows its toast,
                    // then still gets a preview.
                    if (AttachmentV2Util.parse(message) is P2pTestAttachment) {
                        val parse = AttachmentV2Util.parse(message) as P2pTestAttachment
                        ToastUtils.showLong(parse.toast)
                    }
                    //自己发出的单聊消息不处理
                    if (message.msgEnvType === JQMsgEnvType.SESSION) {
                        // A session message whose non-empty content equals the current user id is
                        // skipped, with no preview and no badge.
                        if (!message.content.isNullOrEmpty() && message.content == AccountUtil.getUserIdOrEmpty()) {
                            continue
                        }
                    }
                    val currentPreviewText = MessagePreviewFormatter.buildPreviewText(message)
                    // This first payload also clears family_id, a field the payload built in
                    // showNotification does not set.
                    PorosApplication.instance
                        .getViewModel(RoomViewModel::class.java)
                        .getPayloadInfo()
                        .postValue(PlayloadInfo().apply {
                            msg_body = currentPreviewText
                            msg_time = message.msgTimeStamp
                            account = message.content
                            item_type = "normal"
                            family_id = ""
                        })
                    val imMessage = message.imMessage
                    val imCustom = (imMessage as? JQIMCustomMessage2)?.msgAttachment
                // The text overrides the preview only for two custom attachments. A
                // CpMemDayTipsAttach with msgType 1 gives operator_success, any other msgType
                // gives operator_success_right_now, and a CpHelpStartPartyAttach gives
                // tips_help_start_skip.
                showNotification(message, when {
                    imCustom is CpMemDayTipsAttach -> {
                        if (imCustom.msgType == 1) {
                            PorosApplication.instance.resources.getString(R.string.operator_success)
                        } else {
                            PorosApplication.instance.resources.getString(R.string.operator_success_right_now)
                        }
                    }
                    imCustom is CpHelpStartPartyAttach -> {
                        PorosApplication.instance.resources.getString(R.string.tips_help_start_skip)
                    }
                    else -> null
                }) {
                    //保存最新消息
                    PorosApplication.instance
                        .getViewModel(RoomViewModel::class.java)
                        .primaryPlayloadInfo().postValue(it)
                    PorosApplication.instance
                        .getViewModel(RoomViewModel::class.java)
                        .secondaryPlayloadInfo().postValue(it)
                    PorosApplication.instance
                        .getViewModel(RoomViewModel::class.java)
                        .playloadInfo.postValue(PlayloadInfo())
                }

                // Called with 1 for every message that gets this far, but only when MainActivity
                // is the top activity.
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity is MainActivity) {
                    topActivity.updateUnionTabBadge(1)
                }
            }
        }

        /**
         * Runs in three steps for each attachment: a toast for test attachments, banner handling,
         * then dispatch to P2PAttachManager, even when the attachment is null.
         */
        override fun onAttachmentMessage(msgAttachment: JQIMMsgAttachmentV2?) {
            if (msgAttachment is P2pTestAttachment) {
                ToastUtils.showLong((msgAttachment as P2pTestAttachment?)!!.toast)
            }
            handleAttachmentMessage(msgAttachment)
            P2PAttachManager.dispatch(msgAttachment)
        }
    }

    /** A ring of a quick match shows the ring dialog on the top screen, unless the user is in a room. */
    private fun handleQuickMatchBell(attachment: QuickMatchBellAttachment) {
        // Stops if there is no info, if the user is in any RTC room, or if there is no top
        // activity.
        val info = attachment.info ?: return
        if (AvKitManager.judgeIsInAllTalteTor()) return
        val topActivity = AppUtils.getTopActivity() ?: return
        QuickMatchRingDialog(topActivity, info).showPopupWindow()
    }

    /**
     * The payload of an incoming P2P message ([text] in place of its preview when given) is handed to
     * [onPayload], which stores it as the latest message.
     */
    private fun showNotification(message: JQIMMessage, text: String?, onPayload: (PlayloadInfo) -> Unit) {
        // The payload goes to the callback at once; nothing here shows a system notification.
        onPayload(PlayloadInfo().apply {
            account = message.content
            msg_body = text ?: MessagePreviewFormatter.buildPreviewText(message)
            msg_time = message.msgTimeStamp
            item_type = "normal"
        })
    }

    /** A game-competition banner message shows its banner [GameCompetitionMsgAttachment.repeat] times on the top screen. */
    private fun handleAttachmentMessage(attachment: JQIMMsgAttachmentV2?) {
        // Only game-competition messages whose popType is top banner go on to a dialog.
        if (attachment !is GameCompetitionMsgAttachment) return
        if (attachment.popType != GameCompetitionMsgAttachment.DIALOG_TYPE_TOP_BANNER) return
        // The top activity must be a FragmentActivity because its lifecycleScope runs the display.
        val activity = AppUtils.getTopActivity() as? FragmentActivity ?: return
        // msgHtml takes priority and msg is used only when msgHtml is null.
        val item = GameCompetitionBannerDialog.BannerItem(attachment.avatar, attachment.msgHtml ?: attachment.msg)
        // A null repeat, or one below 1, becomes 1. For example, repeat 3 gives three copies of
        // the same item, and repeat 0 gives one.
        val items = List((attachment.repeat ?: 1).coerceAtLeast(1)) { item }
        // Tied to the activity's lifecycleScope, so the launch is cancelled if that activity is
        // destroyed.
        activity.lifecycleScope.launch { showGameCompetitionMsgDialog(activity, items) }
    }

    private suspend fun showGameCompetitionMsgDialog(
        activity: FragmentActivity,
        items: List<GameCompetitionBannerDialog.BannerItem>
    ) {
        // The dialog is shown on the main thread no matter which dispatcher the caller resumed on.
        withContext(Dispatchers.Main) {
            GameCompetitionBannerDialog.showMultiple(activity, items)
        }
    }

}
