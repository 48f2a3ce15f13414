package com.lannevel.porostwo.business.router

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import app.endpoints.ApiEndpoints
import app.friend.FriendListTracker
import http.ApiClient
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.ShareTeamInfo
import com.lannevel.porostwo.business.start.WelcomeActivity
import schedulers.SchedulerProvider

object SchemeUtils {

    /**
     * Each constant's name equals its target value, so toString() and target give the same text;
     * for example, session gives "session".
     */
    enum class TargetActivityType(val target: String) {
        main("main"),
        session("session"),
        friend("friend")
    }

    /**
     * Set by parseScheme or dispatch. Cleared by FamilyLantaRenCallback on success, or on a
     * failure whose code is not 2018.
     */
    var pendingShareId: String? = null
    /**
     * Set by SchemeRouterActivity from anchor_id. Cleared by ShareTeamCallback under the same
     * rules.
     */
    var pendingAnchorId: String? = null

    /** The room link held while the app was not ready (anchor_id or share_id), as a Uri; null when none. */
    fun pendingUri(): Uri? {
        // anchor_id takes precedence: when both ids are held, the result carries only anchor_id.
        val builder = Uri.Builder().scheme("poros").authority("scheme")
        return when {
            !pendingAnchorId.isNullOrEmpty() -> builder.appendQueryParameter("anchor_id", pendingAnchorId).build()
            !pendingShareId.isNullOrEmpty() -> builder.appendQueryParameter("share_id", pendingShareId).build()
            else -> null
        }
    }

    /** Opens the room a held link names: an anchor's room, or the shared team's. */
    fun dispatch(uri: Uri?) {
        // getQueryParameter throws on opaque uris such as mailto:x, so those are ignored.
        if (uri == null || uri.isOpaque) return
        val anchorId = uri.getQueryParameter("anchor_id")
        val shareId = uri.getQueryParameter("share_id")
        if (!anchorId.isNullOrEmpty()) {
            openUserSession(anchorId)
        } else if (!shareId.isNullOrEmpty()) {
            // The id must be stored before openUserSession(null), because joinShareTeam reads
            // pendingShareId rather than taking a parameter.
            pendingShareId = shareId
            openUserSession(null)
        }
    }

    /** A share id read at login is held until the main screen dispatches it. */
    fun parseScheme(shareId: String?) {
        if (!shareId.isNullOrEmpty()) pendingShareId = shareId
    }

    /**
     * Opens the room when the app is ready. Otherwise it starts WelcomeActivity with the room id
     * in the anchor_id extra.
     */
    fun openLantaRen(roomid: String) {
        val visitor = PorosApplication
        if (visitor.instance.isReady) {
            AppRouter.routeToLantaRen(
                roomid,
                fromModule = "list",
                onMicReason = FamilyLantaRenInfo.OnMicSourceType.ON_MIC,
                isHomeOrHallScreen = false
            )
        } else {
            val intent = Intent(visitor.instance, WelcomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("anchor_id", roomid)
            visitor.instance.startActivity(intent)
        }
    }

    /**
     * A null id means no anchor is known, so the share team path is tried instead. Any non-null id
     * is posted as user_id with the token on the io scheduler, and ShareTeamCallback handles the
     * answer.
     */
    fun openUserSession(userId: String?) {
        return if (userId == null) {
            joinShareTeam()
        } else {
            RequestExtensions.postWithToken(
                ApiClient.factory.create(ApiEndpoints.getUserUrl()).addParam(
                    "user_id", userId
                )
            )
                .subscribeOn(SchedulerProvider.io())
                .subscribe(ShareTeamCallback())
        }
    }

    /**
     * Chooses by target_activity. "session" opens the conversation named by sessionID with source
     * outer_notice, and tracks a friend-request bar click when fromType is "1"; without a
     * sessionID it does nothing. "friend" opens the friend detail screen and tracks the click with
     * false. Every other target, with or without pushExt, only brings the app to the front.
     */
    fun handlePushOpenActivity(uri: Uri?, pushExt: String? = null) {
        val targetActivity = uri?.getQueryParameter("target_activity")
        Log.d("PUSH_X", "handlePushOpenActivity $targetActivity    $pushExt")
        if (targetActivity == TargetActivityType.session.target) {
            val fromType = uri?.getQueryParameter("fromType")
            val applyUserId = uri?.getQueryParameter("applyUserId")
            uri?.getQueryParameter("sessionID")?.let { sessionId ->
                AppRouter.routeToSession(sessionId, "outer_notice")
                if (fromType == "1") {
                    FriendListTracker.trackAddNoticeBarClick(applyUserId, true)
                }
            }
        } else if (targetActivity == TargetActivityType.friend.target) {
            AppRouter.routeToMyFriendDetail()
            val applyUserId = uri?.getQueryParameter("applyUserId")
            FriendListTracker.trackAddNoticeBarClick(applyUserId, false)
        } else if (!TextUtils.isEmpty(pushExt)) {
            bringAppToFront()
        } else {
            bringAppToFront()
        }
    }

    /**
     * Returns at once when the app is already in the foreground. Otherwise it scans up to 100
     * running tasks and moves the first one whose top activity belongs to this package to the
     * front. Exceptions from these system calls are printed and ignored.
     */
    @SuppressLint("ServiceCast")
    private fun bringAppToFront() {
        if (AppUtils.isAppForeground()) {
            return
        }
        try {
            val activityManger: ActivityManager = Utils.getApp()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningTaskInfoList: List<ActivityManager.RunningTaskInfo> = activityManger.getRunningTasks(100)
            for (runningTaskInfo in runningTaskInfoList) {
                if (runningTaskInfo.topActivity?.packageName.equals(AppUtils.getAppPackageName())) {
                    activityManger.moveTaskToFront(runningTaskInfo.id, 0)
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when no share id is held. The id stays held until FamilyLantaRenCallback clears
     * it.
     */
    private fun joinShareTeam() {
        val shareId = pendingShareId
        if (shareId.isNullOrEmpty()) return
        RequestExtensions.postWithToken(
            ApiClient.factory.create(ApiEndpoints.getShareUrl()).addParam(
                "share_id", shareId
            )
        ).subscribeOn(
            SchedulerProvider.io()
        ).subscribe(FamilyLantaRenCallback())
    }

    /**
     * On success, clears pendingShareId and opens family_team_id, or shows a toast when that id is
     * empty. On failure, code 2018 keeps the id held and shows nothing; any other code clears it
     * and shows the toast.
     */
    class FamilyLantaRenCallback : ObjectObserver<FamilyLantaRenInfo>() {
        override fun success(result: FamilyLantaRenInfo) {
            pendingShareId = null

            val roomId = result.family_team_id
            if (roomId.isNullOrEmpty()) {
                ToastUtils.showShort("房间已关闭")
                return
            }
            result.family_team_id?.let { openLantaRen(it) }
        }

        override fun failed(result: FamilyLantaRenInfo) {
            if (result.code != 2018) {
                pendingShareId = null
                ToastUtils.showShort("房间已关闭")
            }
        }
    }

    /**
     * Works like FamilyLantaRenCallback, but uses result.id and clears pendingAnchorId.
     */
    class ShareTeamCallback : ObjectObserver<ShareTeamInfo>() {
        override fun success(result: ShareTeamInfo) {
            pendingAnchorId = null

            val anchorId = result.id
            if (anchorId.isNullOrEmpty()) {
                ToastUtils.showShort("房间已关闭")
                return
            }
            result.id?.let { openLantaRen(it) }
        }

        override fun failed(result: ShareTeamInfo) {
            if (result.code != 2018) {
                pendingAnchorId = null
                ToastUtils.showShort("房间已关闭")
            }
        }
    }
}
