/*
 * Handles app launches from push notifications. It classifies the launching intent, accepts a kin
 * family invite carried in its extras, and reports analytics events. handleIntent first runs the
 * invite check, whose result picks the message label. It then uses the welcome and notification
 * flags to decide whether to report a message-bar click, and logs the outcome. An accepted invite
 * leads to the family page only after the join request returns successfully. reportMessageBarAdmin
 * separately reports whether this app may post notifications.
 */
package com.lannevel.porostwo.business.main.notification

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.bean.FamilyJoinTeamV2
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.router.AppRouter
import logging.ZmLog
import request.RequestBuilder
import statistics.ProStatistics
import api.ApiHolder

object GTNotification {


    /**
     * The event type is "open" whenever isNotificationEnabled returns true. That includes the case
     * where the check itself threw.
     */
    fun reportMessageBarAdmin(){
        val hasPermission = isNotificationEnabled(PorosApplication.context)
        val params = HashMap<String, String>()
        params["type"] = if (hasPermission) "open" else "close"
        ProStatistics.onEventWithParams("b_message_bar_admin", params)
    }

    /**
     * 处理intent
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun handleIntent(intent: Intent) {
        // The URI string is used only in the log line below.
        val uri = intent.toUri(Intent.URI_INTENT_SCHEME)

        // 判断是否跳转房间相关页面
        val msgExtra: String = if (handleFamilyInviteIntent(intent)) "invite_mic" else "normal"

        val isFromWelcome: Boolean = isFromWelcome(intent)
        val isFromInviteNotification: Boolean = isFromNotification(intent)

        // A click is reported unless the launch came from the welcome flow without notification
        // markers. For example, isFromWelcome=true together with a gttask extra still reports.
        if (!isFromWelcome || isFromNotification(intent)) {
            reportMessageBarClick(msgExtra)
        }

        ZmLog.log(
            "GTNotification: isFromWelcome=$isFromWelcome " +
                "isFromNotification=$isFromInviteNotification, intentUrl=$uri"
        )
    }

    /**
     * Returns false and does nothing if any of family_id, room_id, family_team_id or record_id is
     * null or empty. When all are present it returns true, but it only acts if the logged-in
     * user's family_id equals the intent's.
     */
    private fun handleFamilyInviteIntent(intent: Intent): Boolean {
        val familyId = intent.getStringExtra("family_id")
        val roomId = intent.getStringExtra("room_id")
        val familyTeamId = intent.getStringExtra("family_team_id")
        val recordId = intent.getStringExtra("record_id")
        val fromUserId = intent.getStringExtra("from_user_id")
        val version = intent.getStringExtra("version")

        var isHandled = false
        // 判断亲密关系家族邀请
        if (!familyId.isNullOrEmpty() && !roomId.isNullOrEmpty() && !familyTeamId.isNullOrEmpty() && !recordId.isNullOrEmpty()) {
            isHandled = true
            if (UserUtils.getUserInfo()?.family_id == familyId) {
                ZmLog.log("toFamilyActivityFromInvite, family_id=$familyId " + "roomId=$roomId familyTeamId=$familyTeamId recordId=$recordId")

                // Routing or the error toast runs later in this callback, once the join response
                // arrives. Only a bean whose successful() is true opens the family page.
                acceptKinInvite(recordId) {
                    if (it.successful()) {
                        AppRouter.routeToFamily(
                            familyId,
                            roomId,
                            false,
                            "kin_invite_notification",
                            null,
                            familyTeamId,
                            enterType = 1
                        )
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                }

                val createRecordId = recordId ?: ""
                // A missing sender id is looked up as an empty string. A missing relation info or
                // category gives an empty kin type.
                val userCateType = RelationCateInfo.get()?.getUserCateType(fromUserId ?: "") ?: ""
                // This is sent as soon as the join request is issued, whether or not accepting the
                // invite later succeeds.
                reportKinInviteEntranceClick(familyId, familyTeamId, fromUserId, createRecordId, userCateType)
            }
        }
        return isHandled
    }

    private fun isFromWelcome(intent: Intent): Boolean {
        return intent.getBooleanExtra("isFromWelcome", false)
    }

    /**
     * Checks markers in priority order. A gttask extra means true. An explicit isFromNotification
     * extra is returned as is, so a false value there overrides the URI check. Otherwise the
     * result depends on the intent's URI form.
     */
    fun isFromNotification(intent: Intent): Boolean {
        if (intent.getStringExtra("gttask") != null) {
            return true
        }
        if (intent.hasExtra("isFromNotification")) {
            return intent.getBooleanExtra("isFromNotification", false)
        }
        // The URI string includes source bounds only when the intent carries them, which is what
        // the contains check looks for.
        var intentUrl = intent.toUri(Intent.URI_INTENT_SCHEME)
        // an intent without sourceBounds is treated as coming from a notification
        return !(intentUrl != null && intentUrl.contains("sourceBounds"))
    }

    /**
     * Any Throwable from the lookups, such as a missing method or field, makes this return true,
     * so an unknown state counts as enabled.
     */
    private fun isNotificationEnabled(context: Context): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val notificationManager = context.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
                // From API 24 on, areNotificationsEnabled is invoked through reflection and its
                // Boolean result is returned directly.
                val method = NotificationManager::class.java.getDeclaredMethod("areNotificationsEnabled")
                return method.invoke(notificationManager) as Boolean
            } else {
                // Below API 24, the app-ops check for the post-notification op runs reflectively
                // with this app's uid and package. Only MODE_ALLOWED counts as enabled.
                val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val appInfo = context.applicationInfo
                val pkg = context.applicationContext.packageName
                val uid = appInfo.uid
                val appOpsClass = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod = appOpsClass.getMethod(
                    "checkOpNoThrow",
                    Integer.TYPE,
                    Integer.TYPE,
                    String::class.java
                )
                val opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
                // The field is static, so Field.get ignores the Int class passed as its receiver.
                val value = opPostNotificationValue[Int::class.java] as Int
                (checkOpNoThrowMethod.invoke(appOpsManager, value, uid, pkg) as Int) == AppOpsManager.MODE_ALLOWED
            }
        } catch (ignore: Throwable) {
            true
        }
    }

    /**
     * Records the label computed in handleIntent under the message key.
     */
    private fun reportMessageBarClick(message: String) {
        val params: MutableMap<String, String> = HashMap()
        params["message"] = message
        ProStatistics.onEventWithParams("b_message_bar_click", params)
    }


    /**
     * 接受亲密关系邀请
     */
    private fun acceptKinInvite(recordId: String?, callback: (FamilyJoinTeamV2) -> Unit) {
        // Sends the join request as agreement to a kin invite that arrived from the notification
        // bar.
        val resp = RequestBuilder.create(ApiHolder.joinTeamApi)
            .param("record_id", recordId)
            .param("source", "notification_bar_message")
            .param("is_agree", true)
            .param("is_kin", true)
            .getWithToken()
        resp.subscribe(JoinTeamObserver(callback))
    }


    /**
     * Passes the bean from both success and failure to the same callback, so the caller decides by
     * testing successful().
     */
    class JoinTeamObserver(private val callback: (FamilyJoinTeamV2) -> Unit) :HttpObserver<FamilyJoinTeamV2>(){
        override fun success(result: FamilyJoinTeamV2) {
            callback(result)
        }

        override fun failed(result: FamilyJoinTeamV2) {
            callback(result)
        }
    }

    /**
     * Null values go into the map as they are. page_type is fixed for this notification entrance.
     */
    private fun reportKinInviteEntranceClick(familyId: String?, roomId: String?,
                                             targetId: String?, inviteId: String?, kinType: String?) {
        val params = HashMap<String, String?>()
        params["family_id"] = familyId
        params["room_id"] = roomId
        params["target_id"] = targetId
        params["invite_id"] = inviteId
        params["kin_type"] = kinType
        params["page_type"] = "family_kin_invite_notice"
        ProStatistics.onEvent("b_active_kin_invite_entrance_click", params)
    }


}
