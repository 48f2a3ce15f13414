/*
 * Helpers that search the open activity list for a LiveVoiceActivity and decide whether a move to
 * another voice room may go ahead. The user counts as on mic when AvKitManager.isImLoginAs holds
 * for the activity's getTalteTorId() and JQCloudManager.isRtcUserJoined holds for the current
 * user. In that state, shouldBlockRoomJump and checkToCloseRoom refuse a move to a different room
 * and show a toast. Otherwise checkToCloseRoom reuses the same room, has the open room run
 * enterRoom, or calls startNew directly.
 */
package com.lannevel.porostwo.business.live

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import logging.ZmLog

/**
 * 当前是否存在一个未 finish 的 LiveVoiceActivity。
 */
fun hasActiveLiveVoiceActivity(): Boolean {
    // Returns true as soon as one instance is not finishing; if the only instances are finishing,
    // the result is false.
    return ActivityUtils.getActivityList().any {
        it is LiveVoiceActivity && !it.isFinishing
    }
}

/**
 * 存在 LiveVoiceActivity，且其 RTC 房间不在线或当前用户不在 RTC 房间内时返回 true。
 */
fun isInLantaRenBusy(): Boolean {
    // Stays false when no LiveVoiceActivity is open. find takes the first match, whether or not it
    // is finishing.
    var busy = false
    (ActivityUtils.getActivityList().find { it is LiveVoiceActivity } as? LiveVoiceActivity)?.let { liveActivity ->
        busy = !AvKitManager.isImLoginAs(liveActivity.getTalteTorId()) ||
            !JQCloudManager.isRtcUserJoined(UserUtils.getUserIdOrEmpty())
    }
    return busy
}

/**
 * Returns true and shows a toast only when an open voice room has a roomId different from imRoomId
 * and both on-mic checks hold. A null imRoomId differs from any non-null roomId.
 */
fun shouldBlockRoomJump(imRoomId:String?):Boolean{
    var blockJump = false

    (ActivityUtils.getActivityList().find { it is LiveVoiceActivity } as? LiveVoiceActivity)?.let {liveVoiceActivity->
        if (liveVoiceActivity.roomId!=imRoomId && AvKitManager.isImLoginAs(
                liveVoiceActivity.getTalteTorId()) && JQCloudManager.isRtcUserJoined(UserUtils.getUserIdOrEmpty())){
            ToastUtils.showShort("您正在语音房麦上，暂不能跳转")
            blockJump = true
        }
    }

    return blockJump
}

/**
 * Routes a request to open imRoomId. startOld runs for the same room. startNew runs directly when
 * no voice room is open or when the top room is kept. Otherwise startNew runs only after enterRoom
 * calls back.
 */
fun checkToCloseRoom(closeCurrentRoom: Boolean, imRoomId: String?, startNew: () -> Unit,startOld:()->Unit) {
    val exitAndEnterNewTencentRoom: (LiveVoiceActivity) -> Unit = { liveAty ->
        // 判断当前房间是否和要加入的房间是一样的房间，如果一样就不关闭直接跳转
        if (liveAty.roomId == imRoomId) {
            ZmLog.d("go to liveVoiceActivity checkToCloseRoom it.mRoomId:${liveAty.roomId}, imRoomId:$imRoomId")
            startOld()
        } else if (AvKitManager.isImLoginAs(liveAty.getTalteTorId()) && JQCloudManager.isRtcUserJoined(UserUtils.getUserIdOrEmpty())){
            // Neither callback runs on this branch, so the jump simply does not happen.
            ToastUtils.showShort("您正在语音房麦上，暂不能跳转")
        } else {
            // The roomId and code passed to this callback are ignored; it only triggers startNew.
            liveAty.enterRoom(
                userId = liveAty.selfUserId,
                from = "checkToCloseRoom"
            ) { roomId, code ->
                startNew()
            }
        }
    }

    val topAty = ActivityUtils.getTopActivity()

    // With the voice room on top, a false closeCurrentRoom skips every check. When the room is
    // further down the stack, it is handled whatever closeCurrentRoom says.
    if (topAty is LiveVoiceActivity){
        if (closeCurrentRoom){
            exitAndEnterNewTencentRoom(topAty)
        }else{
            startNew()
        }
    }else {
        // 找当前是否已经存在语音房
        val liveVoiceActivity =
            ActivityUtils.getActivityList().find { it is LiveVoiceActivity } as? LiveVoiceActivity

        if (liveVoiceActivity != null) {
            // 有就交给当前语音房处理
            exitAndEnterNewTencentRoom(liveVoiceActivity)
        } else {
            startNew()
        }
    }
}
