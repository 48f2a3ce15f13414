/*
 * Reports push-notification status events. It caches the channel and cert from each NIM mix-push
 * token update in key-value storage, replays those cached values at cold start and reports
 * notification clicks. observePushToken feeds reportPushToken, which writes the cache before
 * calling reportPushStatus. reportAppStart and reportPushClick read the same keys, so before any
 * token update they fall back to "none" and an empty cert. Each status snapshot also reads the
 * current notification permission and channel state at the moment it is reported.
 */
package push.tracker

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import analytics.EventReporter
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler
import com.netease.nimlib.sdk.mixpush.MixPushServiceObserve
import com.netease.nimlib.sdk.mixpush.model.MixPushToken

/**
 * 推送可观测：token 更新时记录通道类型、厂商证书到本地缓存并上报 b_push_status 事件，
 * 另上报冷启动状态与推送点击。不主动 requestToken。
 */
object PushTracker {

    private const val KEY_CHANNEL = "push_tracker_channel"
    private const val KEY_CERT = "push_tracker_cert"
    /**
     * Also marks "no token known": reportAppStart treats a cached channel equal to this as
     * hasToken false, and reportPushToken writes the same literal when there is no push type.
     */
    private const val DEFAULT_CHANNEL = "none"

    /** 私聊通知渠道状态：na / missing / close / open，出错为 unknown。 */
    private fun channelStatus(): String {
        // Notification channels exist only from Android O, so older versions report "na".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return "na"
        // Any exception from the channel lookup becomes "unknown" instead of failing the report.
        return runCatching {
            val ch = NotificationManagerCompat.from(PorosApplication.context)
                .getNotificationChannel("private_chat_channel")
            when {
                ch == null -> "missing"
                ch.importance == NotificationManager.IMPORTANCE_NONE -> "close"
                else -> "open"
            }
        }.getOrDefault("unknown")
    }

    private fun reportPushToken(token: MixPushToken?) {
        // An enum constant named ABC is cached as "abc"; a null token or push type gives "none".
        val channel = token?.pushType?.name?.lowercase() ?: "none"
        val cert = token?.getTokenName() ?: ""
        KeyValueStore.encode(KEY_CHANNEL, channel)
        KeyValueStore.encode(KEY_CERT, cert)
        // The cache is written before reporting, so later cold starts and clicks see these values;
        // hasToken is true only for a non-empty token string.
        reportPushStatus("token_update", channel, cert, !token?.token.isNullOrEmpty())
    }

    /** 推送状态快照事件 b_push_status。 */
    private fun reportPushStatus(trigger: String, channel: String, cert: String, hasToken: Boolean) {
        val context = PorosApplication.context
        val params = HashMap<String, String>()
        params["trigger"] = trigger
        params["push_channel"] = channel
        params["push_cert"] = cert
        params["has_token"] = hasToken.toString()
        params["notify_enabled"] = runCatching {
            NotificationManagerCompat.from(context).areNotificationsEnabled().toString()
        }.getOrDefault("unknown")
        params["chat_channel"] = channelStatus()
        // The POST_NOTIFICATIONS runtime permission exists only from API 33, so earlier versions
        // report "na".
        params["post_permission"] = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED).toString()
        } else "na"
        EventReporter.reportEventWithParams("b_push_status", params)
    }

    /** 订阅推送 token 更新：只订阅观察，不主动 requestToken。 */
    fun observePushToken() {
        // Passing true registers the observer; each token it delivers goes to reportPushToken.
        NIMClient.getService(MixPushServiceObserve::class.java)
            .observeMixPushToken(Observer<MixPushToken> { reportPushToken(it) }, true)
    }

    /** 冷启动时上报上次缓存的推送通道与证书，不主动发起请求。 */
    fun reportAppStart() {
        val channel = KeyValueStore.decodeString(KEY_CHANNEL, DEFAULT_CHANNEL)
        val cert = KeyValueStore.decodeString(KEY_CERT, "")
        // hasToken here comes from the cached channel alone, not from the token string, so it can
        // be true even when the last update carried an empty token.
        reportPushStatus("app_start", channel, cert, channel != DEFAULT_CHANNEL)
    }

    /** 上报推送点击事件 b_push_click。 */
    fun reportPushClick(entry: String, target: String?, official: Boolean) {
        val params = HashMap<String, String>()
        params["entry"] = entry
        params["target"] = target ?: ""
        params["source"] = if (official) "official" else "chat"
        // This reflects the last cached token update, or "none" before there has been one.
        params["push_channel"] = KeyValueStore.decodeString(KEY_CHANNEL, DEFAULT_CHANNEL)
        EventReporter.reportEventWithParams("b_push_click", params)
    }

    /** 包装推送消息处理器：通知点击时先上报点击，再交给原处理器。 */
    fun wrapHandler(handler: MixPushMessageHandler): MixPushMessageHandler =
        object : MixPushMessageHandler by handler {
            override fun onNotificationClicked(context: Context?, payload: Map<String, String>?): Boolean {
                // runCatching keeps a reporting failure from skipping the original handler.
                runCatching {
                    val sessionId = payload?.get("sessionID")
                    // 无会话 ID 或为 "0" 视为官方推送
                    val official = sessionId.isNullOrEmpty() || sessionId == "0"
                    reportPushClick("mix_push_handler", null, official)
                }
                // The wrapped handler's return value is passed back unchanged.
                return handler.onNotificationClicked(context, payload)
            }
        }
}
