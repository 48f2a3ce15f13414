package com.lannevel.porostwo.business.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.chat.notify.JQCustomNotification
import app.chat.notify.NimStatsReporter
import app.cloud.CloudManager
import app.cloud.callback.ChatRoomMessageCallback
import app.cloud.callback.ImCustomMessageCallback
import app.im.session.ImMessageDispatcher
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.im.kit.custom.CustomAttachParser
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.closefriend.CloseFriendUtil
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.quickmatch.dialog.ContinueFindDialog
import com.lannevel.porostwo.utils.MmkvUtil
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.tencent.smtt.sdk.QbSdk
import family.message.FamilyMessageManager

class ImMessageListener : ImCustomMessageCallback {

    override fun onAuthOnlineStatus(code: Int, desc: String) {
        super.onAuthOnlineStatus(code, desc)
        // Only the LOGINED status publishes true. Other codes leave imLoginLiveData unchanged.
        if (StatusCode.LOGINED.value == code) {
            // postValue allows this callback to run off the main thread.
            getAppViewModel().imLoginLiveData.postValue(true)
        }
        // The enter code is stored on every status change, whatever the code.
        MmkvUtil.encode("SDK_STATUS", CloudManager.getEnterCode())
    }

    override fun onCustomNotification(notification: CustomNotification) {
        super.onCustomNotification(notification)
        ImMessageDispatcher.updateCommonStatus(
            CustomAttachParser().parse(notification.content)
        )
        NimStatsReporter.reportNotification(JQCustomNotification(notification))
    }

    override fun onAppReceiveMsg(messages: MutableList<JQIMMessage>) {
        super.onAppReceiveMsg(messages)
        ImMessageDispatcher.handleIncomingMessages(messages)
    }
}

/**
 * Suspending, so it must be called from a coroutine.
 */
internal suspend fun fetchCloseFriendOnCreate() {
    CloseFriendUtil.fetchIsNewCloseFriend()
}

/**
 * Implements () -> Unit so it can be passed wherever a plain callback is expected.
 */
class ContinueFindAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        showContinueFindDialog()
    }

    private fun showContinueFindDialog() {
        ContinueFindDialog(activity).showPopupWindow()
    }
}

class FentaTiaReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The intent is ignored; every broadcast triggers the float adjustment.
        FentaTiaManager.adjustAllFloatsAfterChange()
    }
}

class QbPreInitListener : QbSdk.PreInitCallback {
    /**
     * Both init callbacks are empty, so the success flag is not used.
     */
    override fun onCoreInitFinished() {}
    override fun onViewInitFinished(success: Boolean) {}
}


class ChatRoomListener : ChatRoomMessageCallback {
    override fun onMessagesReceived(messages: List<JQIMMessage>) {
        super.onMessagesReceived(messages)
        // Messages are forwarded one by one in the order received.
        for (message in messages) {
            FamilyMessageManager.onMessageReceived(message)
        }
    }

    override fun onDebugLog(message: String) {}

}
