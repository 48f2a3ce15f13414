/*
 * Decides whether incoming message payloads and gashapon gift notices are shown over the current
 * screen. observeEvents subscribes an activity to two streams on a lazily fetched
 * ApplicationViewModel. messageNotification payloads pass through shouldReceive, a type filter and
 * then shouldDisplay before Poast shows them. showGashaponDialog attachments open one shared,
 * lazily built dialog. The message stream is cleared only after a popup attempt, and the gift
 * stream after the dialog is shown, while welcome and login screens are never subscribed.
 */
package com.lannevel.porostwo.ability

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.lannevel.im.kit.custom.ReceivedGashaponGiftAttachment
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.PlayloadInfo
import com.lannevel.poros.entity.ait
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.poros.widgets.Poast
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.ApplicationViewModel
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.chat.SessionActivity
import com.lannevel.porostwo.business.cp.memoria.CpCaltetraRoomActivity
import com.lannevel.porostwo.business.live.RoomMemberActivity
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.login.LoginHelper as LoginManager
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.platformactivity.PlatformActivityRoomActivity
import com.lannevel.porostwo.business.quickmatch.QuickMatchActivity
import com.lannevel.porostwo.business.quickmatch.QuickMatchGameActivity
import com.lannevel.porostwo.business.start.WelcomeActivity
import com.lannevel.porostwo.dialog.GashaponRecvDialog
import com.lannevel.porostwo.utils.ABConfigManager

class AppEventManager {

    /**
     * Built on first use with the application context and then reused, so each gift rebinds this
     * same dialog instance instead of creating a new one.
     */
    private val gashaponDialog = lazyNone {
        GashaponRecvDialog(PorosApplication.context)
    }

    private val applicationViewModel = lazyNone {
        PorosApplication.instance.getViewModel(ApplicationViewModel::class.java)
    }

    /**
     * Checked just before a popup is shown. It returns false when the app is in the background,
     * the room is hidden, or the top activity is a quick-match or CP room screen. Types 31 and 32
     * are also blocked in a live voice room, a platform room, or on MainActivity while its
     * announcement is shown, and type 115 is blocked only in live voice.
     */
    private fun shouldDisplay(playloadInfo: PlayloadInfo): Boolean {
        if (!AppUtils.isAppForeground()) return false

        if (UserUtils.isRoomHidden()) return false

        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is QuickMatchActivity) return false
        if (topActivity is QuickMatchGameActivity) return false
        if (topActivity is CpCaltetraRoomActivity) return false

        // A chat screen decides alone for every type: the popup shows only if the payload comes
        // from an account other than the open session, and the later branches are skipped.
        if (topActivity is SessionActivity) {
            return topActivity.sessionAccount != playloadInfo.account
        } else if (topActivity is LiveVoiceActivity &&
            (playloadInfo.type == 31 || playloadInfo.type == 32
                    || playloadInfo.type == 115)
        ) {
            return false
        } else if (isInPlatformRoom() && (playloadInfo.type == 31 ||
                    playloadInfo.type == 32)
        ) {
            return false
        } else if (topActivity is MainActivity &&
            (playloadInfo.type == 31 || playloadInfo.type == 32) && topActivity.isAnnounceShown
        ) {
            return false
        }
        return true
    }

    companion object {
        /**
         * Config filter keyed on is_recv_msg. A value of 1 blocks every payload. A value of 2
         * blocks types 31 and 32 that mention the current user or carry an action-505 attachment
         * aimed at them. Any other value, or a null config, returns true.
         */
        fun shouldReceive(playLoadInfo: PlayloadInfo): Boolean {
            val abConfig = ABConfigManager.baseConfig
            when (abConfig?.is_recv_msg) {
                1 -> return false
                2 -> {
                    if (playLoadInfo.type == 31 || playLoadInfo.type == 32) {
                        // the current user is mentioned in the message
                        if (playLoadInfo.ait != null && playLoadInfo.ait!!.isNotEmpty() && playLoadInfo.ait!!.any { ait -> ait.userId == UserUtils.getUserIdOrEmpty() }) {
                            return false
                        }
                        val attach = playLoadInfo.attachBean
                        attach?.let {
                            // Only action 505 settles the result here: it is false exactly when
                            // send_detail's target is the current user, and a null send_detail
                            // yields true.
                            if (it.action == "505".toInt()) {
                                return it.send_detail?.target_user_id != UserUtils.getUserIdOrEmpty()
                            }
                        }
                    }
                }
                else -> {
                }
            }
            return true
        }
    }

    private fun getGashaponDialog(): GashaponRecvDialog = gashaponDialog.value

    /**
     * Scans the whole activity list, not just the top, so a platform room anywhere in the list
     * counts. Under the member-list test, a RoomMemberActivity or LiveVoiceActivity anywhere in
     * the list also counts.
     */
    private fun isInPlatformRoom(): Boolean {
        var topActivity =
            ActivityUtils.getActivityList().firstOrNull { it is PlatformActivityRoomActivity }
        val abTest = ABConfigManager.isMemberListTest()
        if (abTest) {
            topActivity = ActivityUtils.getActivityList().firstOrNull { ac ->
                ac is PlatformActivityRoomActivity || ac is RoomMemberActivity || ac is LiveVoiceActivity
            }
        }
        return topActivity != null
    }

    /**
     * The attachment must be bound before showPopupWindow so that the shared dialog shows the new
     * gift rather than the previous one.
     */
    private fun showGashaponDialog(attachment: ReceivedGashaponGiftAttachment) {
        val dialog = getGashaponDialog()
        dialog.bindAttachment(attachment)
        dialog.showPopupWindow()
    }

    private fun showPopup(activity: AppCompatActivity, info: PlayloadInfo) {
        if (shouldDisplay(info)) {
            Poast.create(activity, info, info.duration).show()
        }
    }

    /**
     * Activities matching here get neither observer, so no popups or gift dialogs appear over
     * them.
     */
    private fun isExcludedActivity(activity: BaseActivity<*>): Boolean =
        activity is WelcomeActivity || LoginManager.isLoginActivity(activity)

    fun getApplicationViewModel() = applicationViewModel.value

    /**
     * Called only after showPopup; payloads dropped earlier in the observer are left in
     * messageNotification.
     */
    fun resetPendingInfo() {
        getApplicationViewModel().messageNotification.clear()
    }

    fun observeEvents(activity: BaseActivity<*>) {
        if (isExcludedActivity(activity)) return
        getApplicationViewModel().messageNotification.observe(activity) { info: PlayloadInfo ->
            if (shouldReceive(info)) {
                if ((info.type == 31 || info.type == 32)) {
                    return@observe
                }
            }
            // Type 33 is never shown as a popup, and like the dropped 31 and 32 cases it is not
            // cleared.
            if (info.type == 33) {
                return@observe
            }
            // shouldDisplay may still suppress the popup inside showPopup, yet the pending payload
            // is cleared either way.
            showPopup(activity, info)
            resetPendingInfo()
        }

        // Each attachment shows the shared dialog and then clears the stream.
        getApplicationViewModel().showGashaponDialog.observe(activity) { attachment ->
            showGashaponDialog(attachment)
            getApplicationViewModel().showGashaponDialog.clear()
        }
    }

}
