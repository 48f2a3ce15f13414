/*
 * Handles taps on incoming links and notifications in onCreate and then finishes. A vendor push
 * extra or scheme_type=push goes to handlePushScheme, and scheme_type=assistant goes to
 * handleAssistantScheme. Any other link is treated as a room link keyed by anchor_id or share_id.
 * An intent with no data but with the NIM notify-content extra goes to handleNotifyMessage. Each
 * path checks PorosApplication.instance.isReady: when it is ready the code routes directly, and
 * otherwise it starts WelcomeActivity or leaves the ids in SchemeUtils. Push paths also report
 * clicks through Reporter, EventReporter and PushTracker.
 */
package com.lannevel.porostwo.business.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.cloud.log.Reporter
import app.push.PushVendorHelper
import app.utils.LogUtils2
import analytics.EventReporter
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.business.start.WelcomeActivity
import com.lannevel.porostwo.utils.SobotChatHelper
import com.netease.nimlib.sdk.msg.model.IMMessage
import push.tracker.PushTracker
import java.util.UUID

class SchemeRouterActivity : Activity() {
    /**
     * Chooses by the target_activity query parameter, and does nothing when it is missing or
     * empty. "report" opens the report flow with an empty module and key; "sobot" opens chat
     * through SobotChatHelper. When the app is not ready, both fall back to WelcomeActivity with
     * the same uri. Any other value shows a toast and opens WelcomeActivity.
     */
    private fun handleAssistantScheme(uri: Uri) {
        val targetActivity = uri.getQueryParameter("target_activity")
        if (targetActivity.isNullOrEmpty()) return

        when (targetActivity) {
            "report" -> {
                val visitor = PorosApplication
                if (visitor.instance.isReady) {
                    // A new UUID is made on each call, so every report opened from a link gets its
                    // own session id.
                    val sessionId = UUID.randomUUID().toString()
                    AppRouter.routeToReport(
                        fromModule = "",
                        key = "",
                        sessionId = sessionId
                    )
                } else {
                    openWelcomeActivity(uri)
                }
            }

            "sobot" -> {
                val visitor = PorosApplication
                if (visitor.instance.isReady) {
                    SobotChatHelper.openChat(visitor.instance)
                } else {
                    openWelcomeActivity(uri)
                }
            }

            else -> {
                ToastUtils.showLong("暂不支持该功能")
                openWelcomeActivity(uri)
            }
        }
    }


    /**
     * Opens the push target first and then records the click. When the app is ready, intent.data
     * (the same value onCreate passed as uri) goes to SchemeUtils.handlePushOpenActivity.
     * Otherwise WelcomeActivity receives the uri as data and pushExt under "push_info". The
     * tracking below runs in both cases.
     */
    private fun handlePushScheme(uri: Uri?, pushExt: String?) {
        LogUtils2.logWithTag(
            "wei",
            "intent.hasExtra(NimIntent.EXTRA_NOTIFY_CONTENT)：${intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")}" +
                "uri：${intent.data}"
        )

        val visitor = PorosApplication
        if (visitor.instance.isReady) {
            SchemeUtils.handlePushOpenActivity(intent.data, pushExt)
        } else {
            val intent = Intent(visitor.instance, WelcomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = uri
            // 传递pushExt数据给欢迎页面
            intent.putExtra("push_info", pushExt)
            visitor.instance.startActivity(intent)
        }
        val sessionId = uri?.getQueryParameter("sessionID")
        // A push counts as official when sessionID is absent, empty or "0". For example,
        // sessionID=123 is tracked as a chat push and sessionID=0 as an official one.
        val isOfficialSource = sessionId.isNullOrEmpty() || sessionId == "0"
        // Offline mode is always true here, and the string template turns a missing
        // target_activity into the text "null".
        trackPushClick(true, "${uri?.getQueryParameter("target_activity")}", isOfficialSource)

        // 消息上报
        reportMessageBarClick(uri?.getQueryParameter("message_type"))
        // 上报事件
        val pushSource = if (pushExt.isNullOrEmpty()) "vendor" else "tim"
        // pushSource is "vendor" when the intent carried no push extra (plain scheme_type=push
        // links) and "tim" when it did.
        PushTracker.reportPushClick(
            pushSource,
            uri?.getQueryParameter("target_activity"),
            isOfficialSource
        )
    }

    /**
     * Builds a flat map for Reporter.reportMap. push_type is offLine or onLine, taken from
     * isOffLineMode. push_source is official only when isOfficialSource is exactly true, so both
     * false and null give chat.
     */
    private fun trackPushClick(isOffLineMode: Boolean, target: String?, isOfficialSource: Boolean? = true) {
        val eventParams = mutableMapOf<String, String?>().apply {
            put("push_type", if (isOffLineMode) "offLine" else "onLine")
            put("push_click_target", target)
            put("push_source", if (isOfficialSource == true) "official" else "chat")
        }
        Reporter.reportMap(eventParams)
    }

    private fun openWelcomeActivity(uri: Uri) {
        val visitor = PorosApplication
        val intent = Intent(visitor.instance, WelcomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = uri
        visitor.instance.startActivity(intent)
    }

    /**
     * Sends b_message_bar_click with the message type under the "message" key, and returns early
     * when the type is null or empty.
     */
    private fun reportMessageBarClick(type: String?) {
        // 消息上报
        if (type.isNullOrEmpty()) return
        val params: HashMap<String, String> = hashMapOf("message" to (type ?: ""))
        EventReporter.reportEventWithParams(
            "b_message_bar_click",
            params
        )
    }

    /**
     * Only the first element of the notify-content list is inspected. A message with a real
     * session id (not empty and not "0") opens that session and is tracked as a non-official
     * online click. Otherwise the message's pushPayload must hold "intent_uri", and that value is
     * then handled like a push link.
     */
    private fun handleNotifyMessage() {
        // onCreate calls this only after hasExtra confirms that the extra is present.
        val list = intent.extras?.get("com.netease.nim.EXTRA.NOTIFY_CONTENT") as ArrayList<*>
        if (list.isNotEmpty()) {
            if (list[0] is IMMessage) {
                val sessionId = (list[0] as IMMessage).sessionId
                if (!sessionId.isNullOrEmpty() && sessionId != "0") {
                    //进入会话页
                    AppRouter.routeToSession(sessionId)
                    trackPushClick(
                        false,
                        SchemeUtils.TargetActivityType.session.toString(),
                        isOfficialSource = false
                    )
                    PushTracker.reportPushClick(
                        "nim_notify",
                        SchemeUtils.TargetActivityType.session.toString(),
                        false
                    )
                } else {
                    val pushPayload = (list[0] as IMMessage).pushPayload
                    val isMapNotNull = !pushPayload.isNullOrEmpty() && pushPayload["intent_uri"] != null
                    Reporter.log("SchemeRouterActivity map is NotNull = $isMapNotNull")
                    if (!isMapNotNull) {
                        return
                    }
                    // The payload value may already be a Uri. Otherwise its text is parsed, and if
                    // parsing fails uri stays null, so nothing is opened or tracked.
                    var uri = pushPayload["intent_uri"] as? Uri
                    // 只有当 uri 为 null 时才尝试转换
                    if (uri == null) {
                        try {
                            uri = Uri.parse(pushPayload["intent_uri"]?.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // 检查 uri 是否成功获取或转换
                    if (uri != null) {
                        SchemeUtils.handlePushOpenActivity(uri)
                        // Uses the default isOfficialSource of true, which matches the true passed
                        // to PushTracker below.
                        trackPushClick(false, "${uri.getQueryParameter("target_activity")}")

                        // 消息上报
                        reportMessageBarClick(uri.getQueryParameter("message_type"))
                        // 上报事件
                        PushTracker.reportPushClick(
                            "nim_notify",
                            uri.getQueryParameter("target_activity"),
                            true
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131559970)
        val uri = intent?.data
        val pushData = PushVendorHelper.getPushExt(intent)
        // A non-empty vendor push extra takes priority over the link data, so such intents go to
        // handlePushScheme whatever their scheme_type is.
        if (!TextUtils.isEmpty(pushData)) {
            handlePushScheme(uri, pushData)
        } else if (uri != null) {
            if (uri.getQueryParameter("scheme_type") == "push") {
                handlePushScheme(uri, pushData)
            } else if (uri.getQueryParameter("scheme_type") == "assistant") {
                handleAssistantScheme(uri)
            } else {
                val hcAnchorId = uri.getQueryParameter("anchor_id");
                LogUtils2.log("===anchorId===" + hcAnchorId)
                // A link without an anchor names the room by its share id, held for joinShareTeam.
                if (hcAnchorId.isNullOrEmpty()) SchemeUtils.parseScheme(uri.getQueryParameter("share_id"))
                val visitor = PorosApplication
                // When the app is ready and there is no anchor_id, openUserSession(null) joins the
                // share team with the share_id that parseScheme just stored. For example,
                // ?share_id=abc sets pendingShareId to abc and posts it.
                if (visitor.instance.isReady) {
                    SchemeUtils.pendingAnchorId = hcAnchorId
                    SchemeUtils.openUserSession(hcAnchorId)
                } else {
                    SchemeUtils.pendingAnchorId = hcAnchorId
                    // This intent carries no data, unlike the push and assistant paths, so the ids
                    // reach later code only through the pending fields in SchemeUtils.
                    val intent = Intent(visitor.instance, WelcomeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    visitor.instance.startActivity(intent)
                }
            }
        }
        // 云信消息提醒
        if (uri == null && intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            // Runs only when there is no link data, after the link branches above.
            handleNotifyMessage()
        }

        LogUtils2.log("===uri===" + uri)
        // All navigation above has already been started, so finishing right away keeps this
        // activity off the back stack.
        finish()
    }

    /**
     * Only logs the new intent's data; it is not routed.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils2.log("===uri==onNewIntent=${intent?.data}")
    }
}
