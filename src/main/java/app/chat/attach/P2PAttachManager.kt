/*
 * Routes incoming peer-to-peer attachment messages to UI actions by their actionCode. init fills
 * two concurrent maps keyed by the same string: attachmentClasses, which getAttachClass exposes to
 * look up the concrete type for a code, and handlers, which dispatch uses to run the matching
 * handler. Each registered handler is wrapped so that an exception thrown while it runs is logged
 * instead of propagated. Handlers show dialogs on the current top Activity, publish values to the
 * app view model, or hand off to other managers. Those that assign a value directly first switch
 * to the UI thread.
 */
package app.chat.attach

import com.lannevel.porostwo.nim.attachmentv2.p2p.system.CPV2InviteAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.CpV2InviteGiftAttachment
import lanvano.LanvaNoHelper
import android.app.Activity
import app.media.utils.AppUtils.getAppViewModel
import app.media.utils.logError
import app.cloud.log.Reporter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.business.activitypopup.ActivityPopupManager
import com.lannevel.porostwo.business.match.GameMatchManager
import com.lannevel.porostwo.business.match.GameOrderFloat
import com.lannevel.porostwo.business.main.dialog.NewGuestStudentDialog
import com.lannevel.porostwo.business.zalvenia.dialog.NormalGamePkInviteDialog
import com.lannevel.porostwo.business.union.dialog.FamilyTreasureHuntDialog
import com.lannevel.porostwo.business.union.dialog.FamilyTreasureHuntRewardSettleDialog
import com.lannevel.porostwo.business.union.dialog.FamilyTreasureHuntTicketObtainDialog
import com.lannevel.porostwo.dialog.MasterResultDialog
import com.lannevel.porostwo.nim.attachmentv2.p2p.FamilyEveningSettlePopupAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.FamilyEveningTicketGainAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.ActivityPopupAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.FastMatchAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.InviteMasterAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.MasterResultAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.NewGuestStudentAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.NormalGameBullContributionReadyAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.NormalGamePkInviteAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WithdrawSignFailedAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WithdrawSignSuccessAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WithdrawSignUrlReadyAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WZGameOrderAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WZInviteOrderAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WZPlaceOrderAttachment
import java.util.concurrent.ConcurrentHashMap

object P2PAttachManager {
    /**
     * Maps an actionCode to the attachment class registered for it. Only register writes it, so it
     * stays empty until init has run.
     */
    private val attachmentClasses =
        ConcurrentHashMap<String, Class<out JQIMMsgAttachmentV2>>()

    /**
     * Holds the wrapped handler for each actionCode. register writes it in the same call as
     * attachmentClasses, so the two maps share keys, and registering a key again replaces both
     * entries.
     */
    private val handlers =
        ConcurrentHashMap<String, (JQIMMsgAttachmentV2) -> Unit>()

    /**
     * Read by getFallbackClass; a code with no entry yields null.
     */
    private val fallbackClasses =
        ConcurrentHashMap<String, Class<out JQIMMsgAttachmentV2>>()

    // 按 actionCode 注册附件类型与处理逻辑，处理时的异常会被捕获
    private fun <T : JQIMMsgAttachmentV2> register(
        key: String,
        clazz: Class<T>,
        handler: (T) -> Unit
    ) {
        attachmentClasses[key] = clazz
        // The cast is unchecked. If an attachment of the wrong type arrives under this key, the
        // failure only appears when the handler runs, inside dispatchSafely's catch, and is only
        // logged.
        handlers[key] = { v ->
            dispatchSafely(handler as (JQIMMsgAttachmentV2) -> Unit, v)
        }
    }

    /**
     * A null attachment or an actionCode with no registered handler does nothing, so messages that
     * arrive before init are dropped silently. The handler runs on the calling thread.
     */
    fun dispatch(v: JQIMMsgAttachmentV2?) {
        if (v == null) return
        handlers[v.actionCode]?.invoke(v)
    }

    fun getAttachClass(actionCode: String): Class<out JQIMMsgAttachmentV2>? =
        attachmentClasses[actionCode]

    fun getFallbackClass(actionCode: String): Class<out JQIMMsgAttachmentV2>? =
        fallbackClasses[actionCode]

    /**
     * Must run before dispatch or getAttachClass can find anything. Calling it again re-registers
     * the same keys, which replaces the entries instead of duplicating them.
     */
    fun init() {
        registerHandlers()
        registerEmpty()
    }

    private fun dispatchSafely(
        handler: (JQIMMsgAttachmentV2) -> Unit,
        v: JQIMMsgAttachmentV2
    ) {
        // Only Exception subclasses are caught. Work that a handler posts with
        // ThreadUtils.runOnUiThread runs later, outside this try, so its exceptions are not caught
        // here.
        try {
            handler.invoke(v)
        } catch (e: Exception) {
            "P2PAttachManager dispatch error: ${e.message}".logError()
        }
    }

    private fun registerEmpty() {
    }

    private fun handleFamilyEveningTicketGain(attach: FamilyEveningTicketGainAttachment) {
        // 1. 拿到当前栈顶 Activity，取不到直接返回
        val activity = ActivityUtils.getTopActivity() ?: return
        // 2. Activity 已销毁/正在销毁，不能展示 Dialog，直接返回
        if (activity.isDestroyed || activity.isFinishing) return
        // Runs only after both checks pass, so when no usable Activity exists, neither the event
        // nor the dialog is emitted.
        getAppViewModel().getDialogShowEvent().postZero()
        // 3. 弹"获得寻宝券"弹窗，回调中再弹寻宝大弹框。
        FamilyTreasureHuntTicketObtainDialog.show(
            activity,
            attach.toObtainData(),
            { showFamilyTreasureHuntDialog(activity) }
        )
    }

    /**
     * Reuses the Activity captured when the ticket dialog opened, not a fresh top-Activity lookup.
     */
    private fun showFamilyTreasureHuntDialog(activity: Activity) {
        FamilyTreasureHuntDialog(activity).showPopupWindow()
    }

    private fun handleFamilyEveningSettle(attach: FamilyEveningSettlePopupAttachment) {
        // Built before any Activity lookup, so an empty reward list returns without touching the
        // Activity stack.
        val settleData = attach.toSettleData()

        // 空资源不弹窗
        if (settleData.resources.isEmpty()) return

        // 拿到当前界面上下文，取不到直接返回
        val activity = ActivityUtils.getTopActivity() ?: return

        // 已销毁/正在销毁的 Activity 不能展示弹窗
        if (activity.isDestroyed || activity.isFinishing) return

        getAppViewModel().getDialogShowEvent().postZero()
        FamilyTreasureHuntRewardSettleDialog.show(activity, settleData)
    }

    private fun handleInviteMaster(it: InviteMasterAttachment) {
        // With no top Activity, nothing is shown.
        ActivityUtils.getTopActivity()?.let { activity ->
            MasterResultDialog.showInviteDialog(activity, it)
        }
    }

    private fun handleMasterResult(it: MasterResultAttachment) {
        ActivityUtils.getTopActivity()?.let { activity ->
            MasterResultDialog.showResultDialog(activity, it)
        }
        // Sits outside the let block, so it runs whether or not a dialog was shown.
        getAppViewModel().getMasterResultState().postZero()
    }

    private fun handleNormalGamePkInvite(it: NormalGamePkInviteAttachment) {
        // No Activity is looked up here; the attachment is converted with toPopup and passed on.
        NormalGamePkInviteDialog.showIfEligible(it.toPopup())
    }

    private fun postBullContributionReady(attach: NormalGameBullContributionReadyAttachment) {
        // Assigns the value synchronously. The only caller, handleBullContributionReady, runs this
        // on the UI thread.
        getAppViewModel().getNormalGameBullContributionReady().value = attach
    }

    private fun handleBullContributionReady(attach: NormalGameBullContributionReadyAttachment) {
        // The assignment runs after dispatchSafely has returned, so an exception inside it escapes
        // that wrapper.
        ThreadUtils.runOnUiThread { postBullContributionReady(attach) }
    }

    private fun registerHandlers() {
        // Keys are matched exactly against actionCode, case included.
        register("new_female_master_bell", NewGuestStudentAttachment::class.java) {
            val activity: Activity? = ActivityUtils.getTopActivity()
            // return@register leaves only this lambda, so a missing Activity skips the dialog
            // without an error.
            if (activity == null) return@register
            val dialog = NewGuestStudentDialog(activity)
            dialog.bindData(it)
            dialog.showPopupWindow()
        }

        register("invite_finish_master", InviteMasterAttachment::class.java) { attach ->
            handleInviteMaster(attach)
        }

        register("agree_finish_master", MasterResultAttachment::class.java) { attach ->
            handleMasterResult(attach)
        }

        register(
            key = "normal_game_pk_invite_popup",
            clazz = NormalGamePkInviteAttachment::class.java
        ) { attach ->
            handleNormalGamePkInvite(attach)
        }

        register(
            key = "normal_game_bull_contribution_ready",
            clazz = NormalGameBullContributionReadyAttachment::class.java
        ) { attach ->
            handleBullContributionReady(attach)
        }

        register("family_evening_ticket_gain", FamilyEveningTicketGainAttachment::class.java) {
            handleFamilyEveningTicketGain(it)
        }
        register("family_evening_settle_popup", FamilyEveningSettlePopupAttachment::class.java) {
            handleFamilyEveningSettle(it)
        }
        // postValue may be called from any thread, so these three withdraw handlers need no
        // UI-thread switch. Each logs the raw server JSON before publishing.
        register("withdraw_sign_url_ready", WithdrawSignUrlReadyAttachment::class.java) { it ->
            Reporter.log("WithdrawV3: p2p result: withdraw_sign_url_ready: ${it.serverJson}", true)
            getAppViewModel().getWithdrawSignUrlReady().postValue(it)
        }
        register("withdraw_sign_success", WithdrawSignSuccessAttachment::class.java) { it ->
            Reporter.log("WithdrawV3: p2p result: withdraw_sign_success: ${it.serverJson}", true)
            getAppViewModel().getWithdrawSignSuccess().postValue(it)
        }
        register("withdraw_sign_failed", WithdrawSignFailedAttachment::class.java) { it ->
            Reporter.log("WithdrawV3: p2p result: withdraw_sign_failed: ${it.serverJson}", true)
            getAppViewModel().getWithdrawSignFailed().postValue(it)
        }
        // A CP invite's state (invited, made, refused): the invite dialog or its result.
        register("make_cp_state_notice", CPV2InviteAttachment::class.java) {
            LanvaNoHelper.showLanvaNoFromSignaling(it)
        }
        // An invite to send the inviter a CP token gift: the invited user's dialog to send it or refuse.
        register("invite_send_xin_wu_gift", CpV2InviteGiftAttachment::class.java) {
            LanvaNoHelper.showLanvaNoGift(it)
        }
        // An order dispatched to a leader waiting with the order float; a match of two users: the
        // orderer's dialog (fastMatch), the leader who took the order and a running game match take it.
        register("game_wz_dispatch_order", WZGameOrderAttachment::class.java) {
            // Switches to the UI thread before GameOrderFloat receives the data.
            ThreadUtils.runOnUiThread { GameOrderFloat.showOrderFromData(it) }
        }
        register("game_1v1_match_success", FastMatchAttachment::class.java) {
            // All four calls run in one posted block, in this order: the view model value is set
            // and cleared, then GameOrderFloat and after it GameMatchManager handle the same
            // attachment.
            ThreadUtils.runOnUiThread {
                getAppViewModel().getFastMatch().value = it
                getAppViewModel().getFastMatch().clear()
                GameOrderFloat.handleFastMatch(it)
                GameMatchManager.handleFastMatchAttachment(it)
            }
        }
        // These one-line handlers publish with postValue, so they may run on any thread.
        register("invite_order", WZInviteOrderAttachment::class.java) { getAppViewModel().getWzInviteOrder().postValue(it) }
        register("place_order", WZPlaceOrderAttachment::class.java) { getAppViewModel().getWzPlaceOrder().postValue(it) }
        // The key is uppercase. Because lookup is exact, only an actionCode with exactly this
        // spelling reaches ActivityPopupManager.
        register("ACTIVITY_POPUP", ActivityPopupAttachment::class.java) { it ->
            ActivityPopupManager.onAttachmentReceived(it)
        }
    }
}
