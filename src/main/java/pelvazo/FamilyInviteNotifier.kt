/*
 * Handles launch intents that come from notifications and reports analytics events about them.
 * handleNotificationIntent classifies the intent and checks its extras for a family invite. When
 * the invite matches the current user's family, it sends a join-team request, and the callback
 * either shows the server message or routes to the family screen. Other methods record whether
 * notifications are enabled and which kind of message bar was clicked.
 */
package pelvazo

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyJoinTeamV2
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.router.AppRouter

import app.cloud.log.Reporter
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import analytics.EventReporter

object FamilyInviteNotifier {

    fun trackAdminStatus() {
        // The result is reported as "open" or "close". When the permission check fails, it counts
        // as "open".
        var nm = if (isNotificationEnabled(PorosApplication.context)) "open" else "close"
        val params = HashMap<String, String>()
        params["type"] = nm
        EventReporter.reportEventWithParams("b_message_bar_admin", params)
    }

    /**
     * handleFamilyInviteIntent runs first and may start an asynchronous join request. Its boolean
     * result only chooses the reported click type.
     */
    fun handleNotificationIntent(intent: Intent) {
        val intentUrl = intent.toUri(Intent.URI_INTENT_SCHEME)
        val messageBarClickType = if (handleFamilyInviteIntent(intent)) "invite_mic" else "normal"
        val isFromWelcome = isFromWelcome(intent)
        val isFromNotification = isFromNotification(intent)
        // The click is skipped only when the intent is marked as from welcome and not as from a
        // notification.
        if (!isFromWelcome || isFromNotification) trackMessageBarClick(messageBarClickType)
        Reporter.log("GTNotification: isFromWelcome=${isFromWelcome} isFromNotification=${isFromNotification}, intentUrl=${intentUrl}")
    }

    /**
     * Checks run in order. A "gttask" extra means true. Otherwise an explicit "isFromNotification"
     * extra decides. Failing both, the answer is true unless the intent URI contains
     * "sourceBounds". For example, an intent with isFromNotification=false and no gttask returns
     * false.
     */
    fun isFromNotification(intent: Intent): Boolean {
        if (intent.getStringExtra("gttask") != null) return true
        if (intent.hasExtra("isFromNotification")) {
            return intent.getBooleanExtra("isFromNotification", false)
        }
        val intentUrl = intent.toUri(Intent.URI_INTENT_SCHEME)
        return intentUrl?.contains("sourceBounds") != true
    }

    private fun handleFamilyInviteIntent(intent: Intent): Boolean {
        val familyId = intent.getStringExtra("family_id")
        val roomId = intent.getStringExtra("room_id")
        val familyTeamId = intent.getStringExtra("family_team_id")
        val recordId = intent.getStringExtra("record_id")
        val fromUserId = intent.getStringExtra("from_user_id")
        intent.getStringExtra("version")
        // Four ids are required, and fromUserId is optional.
        val isValid = !familyId.isNullOrEmpty() && !roomId.isNullOrEmpty() && !familyTeamId.isNullOrEmpty() && !recordId.isNullOrEmpty()

        // The returned flag depends only on the extras. A complete invite for a different family
        // still counts as "invite_mic", even though no join request is sent.
        if (isValid && AccountUtil.getUserInfo()?.family_id == familyId) {
            Reporter.log("toFamilyActivityFromInvite, family_id=$familyId roomId=$roomId familyTeamId=$familyTeamId recordId=$recordId")
            // The request is asynchronous, so routing happens later in the callback, and tracking
            // below runs before it.
            requestJoinTeam(recordId) {
                openFamilyAfterJoin(familyId, roomId, familyTeamId, it)
            }

            // recordId is non-null here because isValid checked it.
            val relationId = recordId ?: ""
            val kinType = RelationCateInfo.get()?.getUserCateType(fromUserId ?: "")
            trackInviteEntranceClick(familyId, familyTeamId, fromUserId, relationId, kinType ?: "")
        }

        return isValid
    }

    /**
     * On an unsuccessful join, the server message is shown as a toast and no navigation happens.
     */
    private fun openFamilyAfterJoin(familyId: String?, roomId: String?, familyTeamId: String?, it: FamilyJoinTeamV2) {
        if (!it.successful()) {
            ToastUtils.showShort(it.msg)
            return
        }
        // Routes with the source tag "kin_invite_notification" and enterType 1.
        AppRouter.routeToFamily(
            familyId,
            roomId,
            false,
            "kin_invite_notification",
            null,
            familyTeamId,
            enterType = 1
        )
    }

    /**
     * Both failed and success call the same callback, so the caller must check successful() to
     * tell the outcomes apart.
     */
    private fun requestJoinTeam(recordId: String?, onJoinTeamSuccess: (FamilyJoinTeamV2) -> Unit) {
        ApiClient.Api.request(ApiEndpoints.joinTeamUrl())
            .addParam("record_id", recordId)
            .addParam("source", "notification_bar_message")
            .addParam("is_agree", true)
            .addParam("is_kin", true)
            .getWithToken()
            .subscribe(object : ObjectObserver<FamilyJoinTeamV2>() {

                override fun failed(result: FamilyJoinTeamV2) {
                    onJoinTeamSuccess(result)
                }

                override fun success(result: FamilyJoinTeamV2) {
                    onJoinTeamSuccess(result)
                }
            })
    }

    /**
     * Without the extra, the value defaults to false.
     */
    private fun isFromWelcome(intent: Intent) = intent.getBooleanExtra("isFromWelcome",false)

    private fun trackMessageBarClick(message: String) {
        val params = HashMap<String, String>()
        params["message"] = message
        EventReporter.reportEventWithParams("b_message_bar_click", params)
    }

    private fun trackInviteEntranceClick(familyId: String?, roomId: String?, targetId: String?, inviteId: String?, kinType: String?) {
        val params = HashMap<String, Any?>()
        params["family_id"] = familyId
        params["room_id"] = roomId
        params["target_id"] = targetId
        params["invite_id"] = inviteId
        params["kin_type"] = kinType
        // page_type is fixed, and the other values come straight from the caller and may be null.
        params["page_type"] = "family_kin_invite_notice"
        EventReporter.reportEventWithUser("b_active_kin_invite_entrance_click", params)
    }

    /**
     * areNotificationsEnabled is looked up by reflection. Any throwable, such as a missing method,
     * makes the result true, so an unknown state counts as enabled.
     */
    private fun isNotificationEnabled(context: Context): Boolean {
        return try {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val method = NotificationManager::class.java.getDeclaredMethod("areNotificationsEnabled")
            method.invoke(manager) as Boolean
        } catch (throwable: Throwable) {
            true
        }
    }
}
