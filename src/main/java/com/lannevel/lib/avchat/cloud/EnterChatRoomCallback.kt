/*
 * Handles a chat-room entry result: a failure is reported to stats and warns the user, a success
 * is only reported, and the caller's callback always runs last with the same code and message.
 * When a failure has a familyId, the toast is delayed by a timer whose Disposable is stored under
 * that familyId in the manager's map.
 */
package com.lannevel.lib.avchat.cloud

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

internal class EnterChatRoomCallback (
    private val familyId: String?,
    private val roomId: String,
    private val showDefToast: Boolean,
    private val imSdkType: JQSDKType,
    private val actionCallback: ((Int, String?) -> Unit)?
    ): (Int, String?) -> Unit {

    override fun invoke(code: Int, message: String?) {
        familyId?.let {
            // Clearing the entry first means a success within the 3 seconds cancels a pending
            // failure toast, and a repeated failure restarts the timer instead of leaving two
            // running.
            JQCloudManager.getErrorToastTimerDisposableMap().remove(it)?.dispose()
        }
        Log.e("Feng", "enterChatRoom, code: $code, familyId: $familyId, roomId: $roomId")
        if (code != 0) {
            if (familyId != null) {
                // 延迟3秒再提示进房失败，期间进房成功则取消
                val timeoutAction = EnterChatRoomTimeoutAction(showDefToast, familyId)
                val disposable = Observable.timer(3L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { timeoutAction(it) }
                JQCloudManager.getErrorToastTimerDisposableMap().put(familyId, disposable)
            } else {
                // Without a familyId there is no key for a timer, so the toast, if enabled, shows
                // at once.
                if (showDefToast) {
                    ToastUtils.showLong("进入房间失败，请退出重进...")
                }
            }

            JQCloudManager.StatsReporter.reportJoinGroup(
                roomId,
                imSdkType.value, code, message ?: "enter chat room fail", "fail"
            )
        } else {
            JQCloudManager.StatsReporter.reportJoinGroup(
                roomId,
                imSdkType.value, code, message ?: "enter chat room success", "success"
            )
        }
        actionCallback?.invoke(code, message)
    }
}
