/*
 * Joins and leaves a family-hall RTC channel for a fragment, sending each join and leave through
 * RtcOpManager so they run one at a time. A join first checks that the fragment is alive and that
 * the permission cooldown has passed, then asks PermissionHelper for RTC permission. It then
 * submits a join op whose block fetches an RTC token and calls CloudManager.joinLantaRen, and the
 * result goes back to RtcOpManager and then to the callback given to setCallback. A leave submits
 * an exit op whose block calls CloudManager.leaveLantaRen and reports its result the same way. The
 * room id and SDK type are read through the getters at each step, not stored.
 */
package com.lannevel.porostwo.business.multicloud.helper

import android.os.SystemClock
import android.util.Log
import androidx.fragment.app.Fragment
import app.cloud.CloudManager
import com.blankj.utilcode.util.LogUtils
import com.lannevel.lib.avchat.cloud.JQSceneTypeElem
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.NeRtcTokenManager
import com.lannevel.porostwo.utils.PermissionHelper
import app.media.utils.AppUtils

/**
 * 封装家族 IM、RTC 相关逻辑，方便其他代码调用
 */
class FamilyImRtcManager(
    private val fragment: Fragment,
    private val talteTorIdGetter: () -> String,
    private val rtcTypeGetter: () -> JQSDKType,
) {
    /**
     * 加入 RTC 频道结果回调，code 为 0 表示成功
     */
    private var callback: Function3<Int, String, String, Unit>? = null

    private companion object {
        /**
         * A denial only records the time; couldJoinChannel uses it to refuse new joins for the
         * next joinTimeoutMillis unless all permissions are already held.
         */
        fun onPermissionResult(self: FamilyImRtcManager, granted: Boolean) {
            if (granted) {
                self.joinRtcChannel()
            } else {
                self.permissionDeniedAt = SystemClock.uptimeMillis()
            }
        }

        @JvmStatic
        fun doLeaveChannel(
            talteTorId: String,
            self: FamilyImRtcManager,
            callback: Function2<Int, String, Unit>?,
        ) {
            // LeaveRtcCallback releases the RtcOpManager exit slot once the SDK answers, so
            // leaveChannelFinish runs whatever the result code.
            CloudManager.leaveLantaRen(
                "FamilyImRtcManager leaveChannel",
                LeaveRtcCallback(talteTorId, self, callback)
            )
        }

        /**
         * 获取 Token 后再进入 RTC 房间
         */
        fun runEnterAfterReady(self: FamilyImRtcManager) {
            // onAgoraToken ignores the token it receives, so a null token still leads to an enter
            // attempt.
            NeRtcTokenManager.fetchNeRtcToken(EnterRoomOnReadyListener(self))
        }

    }

    /**
     * 上一次用户拒绝/禁用 RTC 相关权限的时间点，允许加入 RTC 频道的判断依据为：
     * 1. 用户没有拒绝/禁用RTC相关权限
     * 2. 距离上一次“用户拒绝/禁用权限”的时间超过指定时长
     */
    private var permissionDeniedAt: Long = 0L
    /**
     * Cooldown in ms after a denial. Example: denied at uptime 10000 and joinChannel at 11000
     * gives a duration of 1000, not over 1500, so the join is refused unless hasAllPermissions is
     * true; at 11600 it proceeds.
     */
    private val joinTimeoutMillis: Int = 1500


    private fun couldJoinChannel(): Boolean {
        val premiAllow = NeRtcTokenManager.hasAllPermissions()
        // With no denial recorded, permissionDeniedAt is 0 and the duration is the full uptime.
        val duration = SystemClock.uptimeMillis() - permissionDeniedAt
        AppUtils.logMessage("couldJoinChannel, ok ${premiAllow} duration ${duration}")

        return premiAllow || duration > joinTimeoutMillis
    }

    private fun checkPermissionAndJoin() {
        PermissionHelper.checkRtcPermissionForFragment(fragment) { granted ->
            onPermissionResult(this, granted)
        }
    }


    private fun joinRtcChannel() {
        val talteTorId = talteTorIdGetter.invoke()
        // The block runs only when RtcOpManager promotes this join; if a join is already
        // executing, the request is dropped and the block never runs.
        RtcOpManager.joinChannel(talteTorId, rtcTypeGetter.invoke()) {
            runEnterAfterReady(this)
        }
        // Called right after submitting, without waiting for the queued block.
        NeRtcTokenManager.refreshTokens()
    }

    private class EnterRoomOnReadyListener(private val self: FamilyImRtcManager) :
        NeRtcTokenManager.TokenCallback {
        override fun onAgoraToken(tnToken: String?) {
            self.enterTalteTor()
        }
    }

    private class JoinRtcCallback(
        private val talteTorId: String,
        private val self: FamilyImRtcManager,
    ) : Function3<Int, String, String, Unit> {
        /**
         * joinChannelFinish runs before the user callback so the next queued op can start; code 0
         * counts as success. The room id is the one captured at enter time, but the SDK type is
         * read again here.
         */
        override fun invoke(code: Int, msg: String, p2: String) {
            LogUtils.d("operation enterTalteTor result talteTorId:$talteTorId code:$code, msg:$msg")
            RtcOpManager.joinChannelFinish(
                talteTorId,
                self.rtcTypeGetter.invoke(),
                code == 0
            )
            self.callback?.invoke(code, msg, p2)
        }
    }

    private fun enterTalteTor() {
        // If the fragment died during the token fetch, the join slot must still be released;
        // otherwise RtcOpManager keeps this op executing and drops later joins until a leave.
        if (!AppUtils.isFragmentAlive(fragment)) {
            AppUtils.logMessage("FamilyImRtcManager#enterTalteTor fragment is not valid", enableLog = true)
            RtcOpManager.joinChannelFinish(talteTorIdGetter.invoke(), rtcTypeGetter.invoke(), false)
            return
        }

        val talteTorId = talteTorIdGetter.invoke()

        LogUtils.d("operation enterTalteTor talteTorId:$talteTorId")

        LogUtils.i("jdoe enter rtc channel id ${talteTorId}")
        val rtcType = rtcTypeGetter.invoke()
        // Joins with its own audio off under the family hall scene type; the RTC user id comes
        // from the SDK type value.
        CloudManager.joinLantaRen(
            rtcType,
            talteTorId,
            AccountUtil.getRtcUserId(rtcType.value),
            openMyAudio = false,
            isBroadCastJoinEvent = true,
            sceneTypeElem = JQSceneTypeElem.FAMILY_HALL_ROOM,
            joinRoomCarry = true,
            callBack = JoinRtcCallback(talteTorId, this)
        )
    }

    private class LeaveRtcCallback(
        private val talteTorId: String,
        private val self: FamilyImRtcManager,
        private val callback: Function2<Int, String, Unit>?,
    ) : Function2<Int, String?, Unit> {
        override fun invoke(code: Int, msg: String?) {
            LogUtils.d("OperationFamilyManager leaveLantaRen, code:$code msg:$msg")

            RtcOpManager.leaveChannelFinish(
                talteTorId,
                self.rtcTypeGetter.invoke(),
                code == 0
            )

            callback?.invoke(code, msg.orEmpty())
        }
    }

    fun joinChannel() {
        // Checked before the permission request, so PermissionHelper is not called for a dead
        // fragment.
        if (!AppUtils.isFragmentAlive(fragment)) {
            AppUtils.logMessage("FamilyImRtcManager#joinChannel fragment is not valid", enableLog = true)
            return
        }

        if (!couldJoinChannel()) return

        checkPermissionAndJoin()
    }


    fun leaveChannel(callback: Function2<Int, String, Unit>?) {
        val talteTorId = talteTorIdGetter.invoke()
        // The room id is captured now. RtcOpManager drops the leave when no join was submitted
        // since the last leave, and then callback is never invoked.
        RtcOpManager.leaveChannel(talteTorId, rtcTypeGetter.invoke()) {
            doLeaveChannel(talteTorId, this, callback)
        }
        // Only logs; the leave does not depend on this check.
        if (CloudManager.isRtcAudioOn()) {
            Log.e("CarTeam", "leaveChannel")
        } else {
            Log.e("CarTeam", "leaveChannel isInTalteTor false")
        }
    }

    /**
     * Replaces any earlier callback; JoinRtcCallback reads it when the result arrives, so the
     * callback set at that moment is the one invoked.
     */
    fun setCallback(callback: Function3<Int, String, String, Unit>) {
        this.callback = callback
    }
}
