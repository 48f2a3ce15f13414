/*
 * Decides whether incoming payload notices and received gashapon gifts appear over the current
 * screen. observeGashapon attaches observers to two LiveData sources on a view model looked up
 * through PorosApplication. Payloads pass the config check in shouldReceive, a type filter and the
 * screen checks in shouldShowGashapon before a toast is shown. Gifts go straight to a lazily built
 * popup, and each handled item is followed by a clear call on its source.
 */
package app.debug

import androidx.appcompat.app.AppCompatActivity
import app.media.utils.RoomViewModel
import com.lannevel.base.ext.lazyNone
import app.push.toast.PushToastManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.lannevel.im.kit.custom.ReceivedGashaponGiftAttachment
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.PlayloadInfo
import com.lannevel.poros.entity.getAit
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.chat.SessionActivity
import com.lannevel.porostwo.business.cp.memoria.CpCaltetraRoomActivity
import com.lannevel.porostwo.business.live.RoomMemberActivity
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.platformactivity.PlatformActivityRoomActivity
import com.lannevel.porostwo.business.quickmatch.QuickMatchActivity
import com.lannevel.porostwo.business.quickmatch.QuickMatchGameActivity
import com.lannevel.porostwo.business.start.WelcomeActivity
import com.lannevel.porostwo.dialog.GashaponRecvDialog
import com.lannevel.porostwo.utils.AppConfigManager

class GashaponRecvManager() {

    /**
     * Built on first use with the application context, then reused for every gift this manager
     * shows.
     */
    private val gashaponDialog= lazyNone {
        GashaponRecvDialog(PorosApplication.context)
    }
    private val gashaponViewModelLazy= lazyNone {
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
    }
    private val dialog: GashaponRecvDialog
        get() = gashaponDialog.value
    val gashaponViewModel:RoomViewModel
    get() = gashaponViewModelLazy.value

    fun clearPlayloadQueue() {
        gashaponViewModel.getPayloadInfo().clear()
    }


    // 页面栈中是否存在房间类页面
    private fun isRoomActivityForeground(): Boolean {
        val activities = ActivityUtils.getActivityList()
        var result = activities.firstOrNull { it is PlatformActivityRoomActivity }
        if (AppConfigManager.isNormalReleaseUser()) {
            result = ActivityUtils.getActivityList().firstOrNull {
                    it is PlatformActivityRoomActivity ||
                            it is RoomMemberActivity ||
                            it is LiveVoiceActivity
                }
        }
        return result != null
    }

    /**
     * Checks run in order and the first match decides. Background state, teen mode, or a
     * quick-match or CP memory screen on top all hide the toast.
     */
    private fun shouldShowGashapon(playloadInfo: PlayloadInfo): Boolean {
        if (!AppUtils.isAppForeground()) {
            return false
        }
        if (AccountUtil.isTeenModeEnabled) {
            return false
        }
        //隐藏快速匹配界面
        val top = ActivityUtils.getTopActivity()
        if (top is QuickMatchActivity) {
            return false
        }
        //隐藏快速匹配游戏界面
        if (top is QuickMatchGameActivity) {
            return false
        }
        //隐藏cp回忆场景
        if (top is CpCaltetraRoomActivity) {
            return false
        }
        // For a chat session the decision ends here: the toast shows only when the payload account
        // differs from the open session, and the type checks below are skipped.
        if (top is SessionActivity) {
            return top.sessionId != playloadInfo.account
        }
        if (top is LiveVoiceActivity && (playloadInfo.type == 31 || playloadInfo.type == 32 || playloadInfo.type == 115)) {
            return false
        }
        //隐藏所有房间页飘窗
        if (isRoomActivityForeground() && (playloadInfo.type == 31 || playloadInfo.type == 32)) {
            return false
        }
        if (top is MainActivity) {
            //公会页
            if ((playloadInfo.type == 31 || playloadInfo.type == 32) && (top).isUnionPageShowing) {
                return false
            }
        }
        return true
    }

    private fun isExcludedActivity(activity: BaseActivity<*>): Boolean {
        return activity is WelcomeActivity || LoginHelper.isLoginActivity(activity)
    }
    private fun showReceivePopup(activity: AppCompatActivity, playloadInfo: PlayloadInfo) {
        //显示条件判断
        if (shouldShowGashapon(playloadInfo)) {
            PushToastManager.showToast(
                activity,
                playloadInfo,
                playloadInfo.duration
            ).show()
        }
    }

    private fun showAttachmentDialog(giftAttachment: ReceivedGashaponGiftAttachment) {
        val dialog = dialog
        dialog.setGift(giftAttachment)
        dialog.showPopupWindow()
    }


    fun observeGashapon(activity: BaseActivity<*>) {
        if (isExcludedActivity(activity)) {
            return
        }
        // Both observers follow the activity's lifecycle and use !! on the value, so a null posted
        // to either source throws.
        gashaponViewModel.getPayloadInfo()
            .observe(activity) { next: PlayloadInfo? ->
                if (shouldReceive(next!!) && (next.type == 31 || next.type == 32)) {
                    return@observe
                }
                // Type 33 is never shown, whatever the config.
                if(next.type==33){
                    return@observe
                }
                showReceivePopup(activity, next)
                // The clear runs only on this path, so payloads dropped by the returns above are
                // left in place.
                clearPlayloadQueue()
            }
        gashaponViewModel.getReceivedGashaponGift()
            .observe(activity) { next: ReceivedGashaponGiftAttachment? ->
                showAttachmentDialog(next!!)
                gashaponViewModel.getReceivedGashaponGift().clear()
            }
    }

    companion object {
        /**
         * When is_recv_msg is 1, this returns false for every payload. When it is 2, a type 31 or
         * 32 payload returns false if its ait list names the current user. If that payload's
         * attachBean action is 505, it returns true only when the target user differs from the
         * current user. A null config, any other setting or any other type returns true.
         */
        fun shouldReceive(playloadInfo: PlayloadInfo): Boolean {
            //是否隐藏道具飘窗
            val instance = AppConfigManager.getBaseConfig()
            val is_recv_msg = instance?.is_recv_msg
            if(is_recv_msg==1) return false
            if (is_recv_msg == 2) {
                if (playloadInfo.type == 31 || playloadInfo.type == 32) {
                    if (!playloadInfo.getAit().isNullOrEmpty() &&
                        playloadInfo.getAit()!!.any { it.userId == AccountUtil.getUserIdOrEmpty() }
                    ) {
                        return false
                    }
                    if (playloadInfo.attachBean != null) {
                        if (playloadInfo.attachBean?.action == "505".toInt()) {
                            return playloadInfo.attachBean?.send_detail?.target_user_id != AccountUtil.getUserIdOrEmpty()
                        }
                    }
                }
            }
            return true
        }
    }

}
