/*
 * Exposes methods that pages in a Tencent X5 WebView call from JavaScript: analytics reports,
 * screen and UI actions, host notifications and data queries. Analytics methods build string maps
 * with the current user id and a millisecond timestamp and send them through EventReporter, while
 * trackClick and trackEvent let the page put the event name inside a JSON payload. Host
 * notifications go through activityCallback, which reaches the activity only if it is still
 * referenced and implements ReaderCallback. toOnlineService and entryPelnoVelRecord move their
 * work onto the activity's UI thread with runOnUiThread.
 */
package app.webbridge

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.ImagesData
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.NetworkUtils2
import com.lannevel.porostwo.utils.SobotChatHelper
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.R
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.smtt.sdk.WebView
import analytics.EventReporter
import app.cloud.log.Reporter
import app.media.utils.RoomViewModel
import image.GlideImageEngine
import com.blankj.utilcode.util.GsonUtils as JsonConverter
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * JS 桥接类，供 WebView 中的页面调用
 */
class WebBridge(activity: Activity, webView: WebView?) {
    private val context: Context = activity

    /**
     * finishDialog does nothing while this is null or its dialog has been collected.
     */
    private var dialogRef: WeakReference<BaseDialog>? = null

    /**
     * Every call that needs the activity reads it through this reference and skips its work when
     * get() returns null.
     */
    private var activityRef: WeakReference<Activity>? = WeakReference(activity)

    /**
     * Used only to post the dialog dismissal in finishDialog.
     */
    private var webView: WebView? = webView

    /** 获取回调对象，宿主 Activity 实现了 ReaderCallback 则返回，否则返回 null */
    private val activityCallback: ReaderCallback?
        get() = activityRef?.get() as? ReaderCallback

    @JavascriptInterface
    fun fraudQuestionClick(questionId: String?) {
        // Values may be null: a null questionId is stored as a null entry rather than dropped.
        val paramMap = hashMapOf<String, String?>("user_id" to AccountUtil.getUserIdOrEmpty())
        paramMap["question_id"] = questionId
        paramMap["event_time"] = System.currentTimeMillis().toString()
        EventReporter.reportEventWithParams("pro_b_against_fraud_question_button_click", paramMap)
    }

    @JavascriptInterface
    fun fraudQuestionSuccessExplore(questionId: String?) {
        val paramMap = hashMapOf<String, String?>("user_id" to AccountUtil.getUserIdOrEmpty())
        paramMap["question_id"] = questionId
        paramMap["event_time"] = System.currentTimeMillis().toString()
        EventReporter.reportEventWithParams(
            "pro_b_against_fraud_question_success_exposure",
            paramMap
        )
    }

    @JavascriptInterface
    fun toOnlineService() {
        // Does nothing if the activity is no longer referenced; otherwise the chat screen is
        // opened on the UI thread.
        activityRef?.get()?.let { act ->
            act.runOnUiThread {
                openOnlineService(act)
            }
        }
    }

    @JavascriptInterface
    fun showUserInfoDialog(targetUserId: String?) {
    }

    @JavascriptInterface
    fun showToast(content: String?) {
        ToastUtils.showShort(content)
    }

    @JavascriptInterface
    fun entryPelnoVel(pelnoVelType: Int) {
        // Goes through the application-wide RoomViewModel rather than activityRef, so it does not
        // depend on the bridge's activity still being referenced.
        PorosApplication.instance
            .getViewModel(RoomViewModel::class.java).getEntryPelnoVelEvent().postValue(pelnoVelType)
    }

    /**
     * Returns the device UUID to the page as the JavaScript call's return value.
     */
    @JavascriptInterface
    fun getDevicesId(): String = GlobalConfig.getInstance().getDeviceUuid()


    @JavascriptInterface
    fun getCommonParams(): String {
        // Starts from the shared request parameters built with an empty argument, adds the login
        // token, then returns everything to the page as one JSON string.
        val params = NetworkUtils2.buildRequestParams("").toMutableMap()
        params["token"] = AccountUtil.getToken()
        val json = JsonConverter.toJson(params)
        // 参数中含 token，不写入日志
        Log.e("webView", "getCommonParams")
        return json
    }

    @JavascriptInterface
    fun fraudQuestionExplore() {
        val localHashMap = HashMap<String, String>()
        localHashMap["user_id"] = AccountUtil.getUserIdOrEmpty()
        localHashMap["event_time"] = System.currentTimeMillis().toString() + ""
        EventReporter.reportEventWithParams(
            "pro_b_against_fraud_question_page_exposure",
            localHashMap
        )
    }

    @JavascriptInterface
    fun entryPelnoVelRecord() {
        activityRef?.get()?.let { act ->
            act.runOnUiThread {
                openWinRecord()
            }
        }
    }

    @JavascriptInterface
    fun openImageGallery(js: String?) {
        // The JSON is read into ImagesData and destructured into the starting index and the image
        // URLs; each URL becomes a LocalMedia for the preview.
        val (index, images) = GsonUtils.fromJson(js, ImagesData::class.java)
        val imgs = mutableListOf<LocalMedia>()
        images.forEach {
            imgs.add(LocalMedia.parseHttpLocalMedia(it, ""))
        }
        // Opens a preview starting at index with downloading turned off, using Glide to load the
        // images.
        PictureSelector.create(activityRef?.get())
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(true)
            .imageEngine(GlideImageEngine.getInstance())
            .openExternalPreview(index, imgs)
    }

    @JavascriptInterface
    fun assistantArticleExposure(articleId: String?, assName: String?, assId: String?) {
        val localHashMap = HashMap<String, String?>()
        localHashMap["user_id"] = AccountUtil.getUserIdOrEmpty()
        localHashMap["client_type"] = "C"
        localHashMap["event_time"] = System.currentTimeMillis().toString() + ""
        localHashMap["message_id"] = articleId
        localHashMap["assistant_name"] = assName
        localHashMap["assistant_id"] = assId
        EventReporter.reportEventWithParams(
            "all_assistant_detail_message_read_exposure",
            localHashMap
        )
    }

    @JavascriptInterface
    fun fraudCaseExplore() {
        val localHashMap = HashMap<String, String>()
        localHashMap["user_id"] = AccountUtil.getUserIdOrEmpty()
        localHashMap["event_time"] = System.currentTimeMillis().toString() + ""
        EventReporter.reportEventWithParams(
            "b_against_fraud_case_page_exposure",
            localHashMap
        )
    }

    @JavascriptInterface
    fun fraudPactExplore() {
        val localHashMap = HashMap<String, String>()
        localHashMap["user_id"] = AccountUtil.getUserIdOrEmpty()
        localHashMap["event_time"] = System.currentTimeMillis().toString() + ""
        EventReporter.reportEventWithParams(
            "b_against_fraud_pact_page_exposure",
            localHashMap
        )
    }

    @JavascriptInterface
    fun assistantArticleCollExposure(jsonData: String?) {
        if (!TextUtils.isEmpty(jsonData)) {
            // Reads articleCollectionId, assName and assId from the page's JSON; a missing key
            // leaves a null value in the report, and unparseable JSON yields an empty map, so all
            // three are null.
            JsonMapParser.parseJson(jsonData).let { map ->
                val localHashMap = HashMap<String, String?>()
                localHashMap["user_id"] = AccountUtil.getUserIdOrEmpty()
                localHashMap["client_type"] = "C"
                localHashMap["event_time"] = System.currentTimeMillis().toString() + ""
                localHashMap["article_collection_id"] = map["articleCollectionId"]
                localHashMap["assistant_name"] = map["assName"]
                localHashMap["assistant_id"] = map["assId"]
                EventReporter.reportEventWithParams(
                    "all_assistant_detail_article_collection_exposure",
                    localHashMap
                )
            }
        }
    }

    /**
     * 点击事件上报：参数为 JSON，track_name 为事件名，其余字段作为事件参数
     */
    @JavascriptInterface
    fun trackClick(param: String?) {
        sendTrack(param, true)
    }

    /**
     * 事件上报：参数为 JSON，track_name 为事件名，其余字段作为事件参数
     */
    @JavascriptInterface
    fun trackEvent(param: String?) {
        sendTrack(param, false)
    }

    /**
     * 页面加载完成
     */
    @JavascriptInterface
    fun pageOnload() {
        Reporter.log("commonMemory===pageOnload")
        // Skipped when the activity is gone or does not implement ReaderCallback; the same holds
        // for the other host notifications below.
        activityCallback?.onPageLoad()

    }

    /**
     * 通知宿主页面滚动更新，isAuto 为 "1" 时表示自动触发。
     */
    @JavascriptInterface
    fun pageScrollUpdate(turnContent: String?, isAuto: String?) {
        Reporter.log("commonMemory===pageScrollUpdate==turnContent=$turnContent==isAuto==" + isAuto)
        // Only the exact text "1" counts as automatic; null, "true" or "0" all become false.
        activityCallback?.onScrollUpdate(turnContent, isAuto == "1")
    }

    /**
     * 通知宿主 JS 侧请求关闭。
     */
    @JavascriptInterface
    fun finish() {
        activityCallback?.onFinish()
    }

    /**
     * 通知宿主检查信件页面
     */
    @JavascriptInterface
    fun checkLetterPage() {
        Reporter.log("commonMemory===checkLetterPage")
        activityCallback?.onCheckLetterPage()
    }

    @JavascriptInterface
    fun finishDialog() {
        // Only acts while a dialog reference is held; the dismissal is posted to the WebView's
        // queue with zero delay instead of running inside the JavaScript call.
        dialogRef?.let {
            webView?.postDelayed({
                dismissDialog(this)
            }, 0)
        }
    }

    @JavascriptInterface
    fun showRechargeDialog() {
        RechargeCoinDialog.showDialog()
    }

    private fun dismissDialog(bridge: WebBridge) {
        bridge.dialogRef?.get()?.dismiss()
    }

    private fun openOnlineService(activity: Activity) {
        SobotChatHelper.openChat(activity)
    }

    private fun openWinRecord() {
        // Navigates first, then reports the entrance click as an event with no parameters.
        AppRouter.routeToPelnoVelRecord()
        EventReporter.reportEventNoParams("b_win_record_entrance_click")
    }

    private fun sendTrack(s: String?, click: Boolean) {
        // A parse failure yields an empty map, so no track_name is found and nothing is reported.
        val map = JsonMapParser.parseJson(s)
        val eventName = map["track_name"]
        if (!eventName.isNullOrEmpty()) {
            // Removed so only the remaining fields go out as event parameters:
            // {"track_name":"a","x":"1"} sends event a with {x=1}.
            map.remove("track_name")
            // trackClick and trackEvent differ only in this flag.
            if (click) {
                EventTracker.trackClick(eventName, map)
            } else {
                EventTracker.trackEvent(eventName, map)
            }
        }
    }

    companion object JsonMapParser {
        /**
         * Copies each top-level key with its value as text via optString, so {"n":5} maps n to "5"
         * and a nested object becomes its JSON text.
         */
        private fun parseJson(str: String?): MutableMap<String, String> {
            val map = HashMap<String, String>()
            try {
                val obj = JSONObject(str)
                obj.keys().forEach {
                    map.put(it, obj.optString(it))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return map
        }
    }
}
