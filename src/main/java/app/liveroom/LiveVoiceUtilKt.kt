/*
 * Searches the activity stack for a LiveVoiceActivity and decides whether navigation to another
 * voice room may proceed. The user counts as on the mic when the IM login matches the activity's
 * talteTorId and CloudManager reports the current user in it; a jump to a different room then
 * shows a toast and is refused. switchRoomOrStart picks the activity to check and hands it to
 * onCheckToCloseRoom.
 */
package app.liveroom

import app.cloud.CloudManager
import app.cloud.log.Reporter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity

/**
 * Returns false when no LiveVoiceActivity is found; otherwise true only when the IM login matches its
 * talteTorId and the user is in the RTC room.
 */
fun isBusyInLantaRen(): Boolean {
    val voiceActivity = ActivityUtils.getActivityList()!!
        .firstOrNull { it is LiveVoiceActivity } as? LiveVoiceActivity ?: return false
    return AvKitManager.isImLoginAs(voiceActivity.talteTorId) &&
            CloudManager.isInTalteTor(AccountUtil.getUserIdOrEmpty())
}

/**
 * The same room never blocks; true, with a toast shown, only when a different room is requested
 * while on the mic.
 */
fun blockJumpIfOnMic(imRoomId: String?): Boolean {
    val voiceActivity = ActivityUtils.getActivityList()!!
        .firstOrNull { it is LiveVoiceActivity } as? LiveVoiceActivity ?: return false
    return if (voiceActivity.imRoomId4 != imRoomId &&
        AvKitManager.isImLoginAs(voiceActivity.talteTorId) &&
        CloudManager.isInTalteTor(AccountUtil.getUserIdOrEmpty())
    ) {
        ToastUtils.showShort("您正在语音房麦上，暂不能跳转")
        true
    } else {
        false
    }
}

/**
 * Unlike the other helpers, checks every entry and skips activities that are finishing.
 */
fun hasActiveLiveLantaRen(): Boolean {
    return ActivityUtils.getActivityList()!!
        .any { it is LiveVoiceActivity && !it.isFinishing }
}

fun switchRoomOrStart(
    checkRoom: Boolean,
    imRoomId: String?,
    startNew: () -> Unit,
    startOld: () -> Unit,
) {
    val handleVoiceActivity: (LiveVoiceActivity) -> Unit = { activity ->
        onCheckToCloseRoom(imRoomId, startOld, startNew, activity)
    }
    // checkRoom is consulted only when the top activity is a LiveVoiceActivity. Any other voice activity
    // in the activity list is always checked.
    val currentVoiceActivity = ActivityUtils.getTopActivity() as? LiveVoiceActivity
    if (currentVoiceActivity != null) {
        if (checkRoom) {
            handleVoiceActivity(currentVoiceActivity)
        } else {
            startNew()
        }
    } else {
        // Like the other lookups, takes the first voice activity in the list even if it is
        // finishing.
        val voiceActivity = ActivityUtils.getActivityList()!!
            .firstOrNull { it is LiveVoiceActivity } as? LiveVoiceActivity
        if (voiceActivity != null) {
            handleVoiceActivity(voiceActivity)
        } else {
            startNew()
        }
    }
}

/**
 * Same room reopens via startOld; startNew runs only in the closeRoom completion callback, so the
 * new room starts after the old one closes, and when refused neither callback runs.
 */
private fun onCheckToCloseRoom(
    imRoomId: String?,
    startOld: () -> Unit,
    startNew: () -> Unit,
    liveVoice: LiveVoiceActivity,
) {
    if (liveVoice.imRoomId4 == imRoomId) {
        Reporter.log("go to liveVoiceActivity checkToCloseRoom it.mRoomId:${liveVoice.imRoomId4}, imRoomId:${imRoomId}")
        startOld.invoke()
    } else {
        val isInLantaRen = AvKitManager
            .isImLoginAs(liveVoice.talteTorId) &&
                CloudManager.isInTalteTor(AccountUtil.getUserIdOrEmpty())
        if (isInLantaRen) {
            ToastUtils.showShort("您正在语音房麦上，暂不能跳转")
        } else {
            liveVoice.closeRoom(
                autoMic = liveVoice.isEnabled,
                method = "checkToCloseRoom"
            ) { _, _ -> startNew.invoke() }
        }
    }
}
