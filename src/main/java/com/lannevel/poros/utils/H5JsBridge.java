/*
 * Connects H5 pages in a WebView to native app actions: the page calls the @JavascriptInterface
 * methods to close its host, read device and request parameters, open recharge and coin dialogs,
 * route into rooms, chats and pages, report analytics events, and save images to the album. A
 * bridge serves either a dialog or an activity, chosen by constructor and kept through weak
 * references, together with the WebView it calls back into. UI work is posted to the main thread
 * through ThreadUtils or Activity.runOnUiThread, and scripts sent back to the page go through
 * callWebViewJs, which wraps them in try/catch. assistantArticleExposure records the state that
 * reportMessageRead later reports and clears.
 */
package com.lannevel.poros.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lannevel.base.utils.GlobalConfig;
import com.lannevel.poros.PorosApplication;
import com.lannevel.poros.R;
import com.lannevel.poros.entity.GiftInfo;
import com.lannevel.poros.entity.PorosUserInfo;
import com.lannevel.porostwo.base.BaseDialog;
import com.lannevel.porostwo.bean.CpOnlyInfo;
import com.lannevel.porostwo.bean.ImagesData;
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.mine.dialog.H5ContentDialog;
import com.lannevel.porostwo.business.zalvenia.room.ZalveNiaLauncher;
import com.lannevel.porostwo.business.router.AppRouter;
import com.lannevel.porostwo.business.squareroom.CommunityType;
import com.lannevel.porostwo.dialog.GiftCoinEnoughDialog;
import com.lannevel.porostwo.dialog.RechargeCoinDialog;
import com.lannevel.porostwo.utils.EventTracker;
import com.lannevel.porostwo.utils.NetworkUtils2;
import com.lannevel.porostwo.utils.SobotChatHelper;
import com.lannevel.porostwo.widgets.WebViewTrust;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import analytics.EventReporter;

import image.GlideImageEngine;

import app.media.utils.RoomViewModel;

import app.recharge.RechargeManager;

import app.json.JsonUtil;
import app.utils.LogUtils2;

import app.webbridge.ReaderCallback;

import kotlin.Unit;

import org.json.JSONObject;

public class H5JsBridge {

    /**
     * Held strongly, unlike the two weak references; it is the dialog's context or the activity
     * itself, and it serves content resolver, broadcast and string resource access and the dialog
     * fallback in showRechargeDialogByCode.
     */
    private final Context context;

    /**
     * Set only by the activity constructor, so getActivity returns null for dialog bridges and
     * every method gated on it returns early there.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Set only by the dialog constructor; finishDialog dismisses this dialog in preference to
     * finishing an activity.
     */
    private WeakReference<BaseDialog> dialogRef;

    /**
     * Target of evaluateJavascript and the view checked by WebViewTrust before device data is
     * returned.
     */
    private WebView webView;

    private String pendingPayload = null;

    /**
     * activityRef stays null here, so only findActivity, which unwraps the dialog's context, can
     * reach an activity from a dialog bridge.
     */
    public H5JsBridge(@NonNull BaseDialog dialog, WebView webview) {
        this.context = dialog.getContext();
        this.dialogRef = new WeakReference<>(dialog);
        this.webView = webview;
    }

    public H5JsBridge(@NonNull Activity activity, WebView webview) {
        this.context = activity;
        this.activityRef = new WeakReference<>(activity);
        this.webView = webview;
    }

    /**
     * Returns null both when the bridge was built for a dialog and when the activity has been
     * collected; it never falls back to unwrapping context as findActivity does.
     */
    private Activity getActivity() {
        if (activityRef == null || activityRef.get() == null) {
            return null;
        }
        return activityRef.get();
    }

    /**
     * Posts the call to the UI thread, where WebView methods are invoked; the script result is
     * only logged.
     */
    private void callWebViewJsAsync(final String jsMethod) {
        ThreadUtils.runOnUiThread(() -> callWebViewJs(jsMethod));
    }

    /**
     * Does nothing when webView is null, so scripts sent before a view is attached are dropped.
     */
    private void callWebViewJs(final String jsMethod) {
        if (webView != null) {
            String js = buildTryCatchJs(jsMethod);
            LogUtils2.logWithTag("JavaScriptUtil", "call callWebViewJs jsMethod " + js);
            webView.evaluateJavascript(js, H5JsBridge::logJsResult);
        }
    }

    /**
     * For example "visibleChange(1)" becomes
     * "javascript:try{visibleChange(1)}catch(e){console.warn(e)}", so a missing or failing page
     * function logs a console warning instead of throwing.
     */
    @Deprecated
    private String buildTryCatchJs(String js) {
        LogUtils2.logWithTag("InJavaScriptLocalObj", "buildTryCatchInjectJS js=" + js);
        return "javascript:try{" + js + "}catch(e){console.warn(e)}";
    }

    private static void logJsResult(String value) {
        LogUtils2.logWithTag("JavaScriptUtil", "evaluateJavascript onReceiveValue " + value);
    }

    /**
     * 通知H5页面可见性改变
     */
    public void onVisibilityChanged(boolean isVisible) {
        // true sends visibleChange(1) and false sends visibleChange(0) to the page.
        LogUtils2.logWithTag("JavaScriptUtil", "call visibleChange");
        String method = "visibleChange";
        String params = isVisible ? "1" : "0";
        callWebViewJsAsync(method + "(" + params + ")");
    }

    /**
     * Unlike callWebViewJs this needs activityRef, so a bridge built for a dialog drops the script
     * without running it.
     */
    @Deprecated
    public void loadJsInWebView(final String js) {
        LogUtils2.logWithTag("InJavaScriptLocalObj", "webviewLoadJs js=" + js);
        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // UI 线程执行
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    String tryJs = buildTryCatchJs(js);
                    LogUtils2.logWithTag("InJavaScriptLocalObj", "webviewLoadJs tryJs js=" + js);
                    webView.evaluateJavascript(tryJs, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String responseJson) {
                            LogUtils2.logWithTag("InJavaScriptLocalObj",
                                    "webviewLoadJs responseJson =" + responseJson);
                        }
                    });
                }
            }
        });
    }




    public void setPendingPayload(String jsonPayload) {
        pendingPayload = jsonPayload;
    }

    /***
     * 关闭弹窗，没有弹窗时关闭页面
     */
    @JavascriptInterface
    public void finishDialog() {
        // A live dialog takes precedence; the activity is finished only when there is no dialog
        // reference or it has been collected.
        if (dialogRef != null && dialogRef.get() != null) {
            // UI 线程执行
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialogRef.get().dismiss();
                }
            });
        } else if (activityRef != null && activityRef.get() != null) {
            // UI 线程执行
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activityRef.get().finish();
                }
            });
        }
    }

    /**
     * Acts only for activity bridges; a dialog bridge has no activityRef and the call does
     * nothing.
     */
    @JavascriptInterface
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }


    @JavascriptInterface
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 获取设备deviceId
     */
    @JavascriptInterface
    public String getDevicesId() {
        // When WebViewTrust.isTrustedView rejects the view, the denial is reported with the view's
        // tag and an empty string is returned instead of the device id.
        if (!WebViewTrust.isTrustedView(webView)) {
            WebViewTrust.reportTrustDenied("bridge_get_devices_id", WebViewTrust.getTag(webView));
            return "";
        }
        return GlobalConfig.getInstance().getDeviceUuid();
    }

    /**
     * 获取公共参数
     */
    @JavascriptInterface
    public String getCommonParams() {
        // A rejected view gets an empty JSON object instead of the parameters.
        if (!WebViewTrust.isTrustedView(webView)) {
            WebViewTrust.reportTrustDenied("bridge_get_common_params", WebViewTrust.getTag(webView));
            return "{}";
        }
        // The token is put after the base parameters are built, so Map.put replaces any token key
        // the builder already produced.
        Map<String, String> basicParams = NetworkUtils2.INSTANCE.buildRequestParams("");
        basicParams.put("token", AccountUtil.INSTANCE.getToken());
        return JsonUtil.toJson(basicParams);
    }

    /***
     * 显示充值弹窗
     */
    @JavascriptInterface
    public void showRechargeDialog() {
        RechargeCoinDialog.Companion.showDialog();
    }

    /** 业务码处理：这几个码弹出提示与充值弹窗，1028 弹出金币弹窗 */
    private static final int CODE_RECHARGE_SUCCESS = 2000;
    private static final int CODE_RECHARGE_SUCCESS_EXTRA = 17039;
    private static final int CODE_RECHARGE_INSUFFICIENT = 21012;
    private static final int CODE_SHOW_GIFT_COIN_ENOUGH = 1028;

    /**
     * Returns true for 2000, 17039 and 21012; 1028 is checked separately by the caller.
     */
    private static boolean isSuccessCode(int code) {
        return code == CODE_RECHARGE_SUCCESS || code == CODE_RECHARGE_INSUFFICIENT || code == CODE_RECHARGE_SUCCESS_EXTRA;
    }

    @JavascriptInterface
    public boolean showRechargeDialogByCode(final String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            final int code = jsonObject.optInt("code", -1);
            // 返回的提示文案；未带则为空
            final String msg = jsonObject.optString("msg", "");
            // findActivity also unwraps a dialog's context, so the raw context is used only when
            // no activity can be found.
            Activity currentActivity = findActivity();
            final Context finalCtx = currentActivity != null ? currentActivity : this.context;
            if (finalCtx == null) {
                return false;
            }
            if (isSuccessCode(code)) {
                ThreadUtils.runOnUiThread(() -> showRechargePopup(msg, finalCtx));
                return true;
            }
            if (code == CODE_SHOW_GIFT_COIN_ENOUGH) {
                final String coinFromCash = jsonObject.optString("coin_from_cash", "");
                final int cashCost = jsonObject.optInt("cash_cost", 0);
                final int cashCostOri = jsonObject.optInt("cash_cost_ori", 0);
                final String confirmCallback = jsonObject.optString("confirmCallback", "");
                ThreadUtils.runOnUiThread(() -> showCoinEnoughDialog(coinFromCash, cashCost, cashCostOri, finalCtx, confirmCallback));
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 主线程弹出充值提示与充值弹窗 */
    private static void showRechargePopup(final String msg, final Context ctx) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
        new RechargeCoinDialog(ctx).showPopupWindow();
    }

    /** 主线程弹出金币弹窗并处理点击 */
    private void showCoinEnoughDialog(String coinFromCash, int cashCost, int cashCostOri, Context ctx, String confirmCallback) {
        GiftInfo giftInfo = new GiftInfo();
        giftInfo.setCoin_from_cash(coinFromCash);
        giftInfo.setCash_cost(cashCost);
        giftInfo.setCash_cost_ori(cashCostOri);
        GiftCoinEnoughDialog dialog = new GiftCoinEnoughDialog(ctx);
        dialog.bindGiftInfo(giftInfo);
        if (!TextUtils.isEmpty(confirmCallback)) {
            dialog.setConfirmAction(() -> buildConfirmCallback(confirmCallback));
        }
        dialog.showPopupWindow();
    }

    /** 用户点击确定时执行 JS 回调。 */
    private Unit buildConfirmCallback(String confirmCallback) {
        callWebViewJsAsync(confirmCallback + "()");
        return Unit.INSTANCE;
    }


    /***
     * 弹窗展示H5页面
     */
    @JavascriptInterface
    public void showH5ContentDialog(String content) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Map<String, String> params = parseJsonParams(content);
        String url = params.get("url");
        boolean isFromCpZone = Boolean.parseBoolean(params.get("isFromCpZone"));
        if (url == null || url.isEmpty()) {
            ToastUtils.showShort("路径为空");
            return;
        }
        // 在主线程中显示Dialog
        H5JsBridge dialogContext = isFromCpZone ? this : null;
        ThreadUtils.runOnUiThread(() -> showH5ContentDialog2(activity, url, dialogContext));
    }

    private static void showH5ContentDialog2(Activity activity, String url, H5JsBridge dialogContext) {
        H5ContentDialog.Companion.show(activity, url, -1, dialogContext);
    }

    /**
     * 点击事件
     */
    @JavascriptInterface
    public void trackClick(String paramContent) {
        trackAssistantEvent(paramContent, true);
    }

    /**
     * 曝光事件
     */
    @JavascriptInterface
    public void trackEvent(String paramContent) {
        trackAssistantEvent(paramContent, false);
    }

    /**
     * Invalid JSON gives an empty map and so a missing name, which drops the event. The name is
     * removed before sending so it is not also sent as a property: {"track_name":"x","pos":"2"}
     * reports event x with {pos=2}.
     */
    private void trackAssistantEvent(String paramContent, boolean isClick) {
        Map<String, String> params = parseJsonParams(paramContent);
        String trackName = params.get("track_name");
        if (trackName == null || trackName.isEmpty()) {
            return;
        }
        params.remove("track_name");
        if (isClick) {
            EventTracker.INSTANCE.trackClick(trackName, params);
        } else {
            EventTracker.INSTANCE.trackEvent(trackName, params);
        }
    }

    /**
     * 活动点击事件
     */
    @JavascriptInterface
    public void toActivityClick(String content) {
        // Nothing is validated; any key absent from the JSON is passed to startRecharge as null.
        Map<String, String> params = parseJsonParams(content);
        String eventType = params.get("eventType");
        String activityId = params.get("activityId");
        String packId = params.get("packId");
        String price = params.get("price");
        RechargeManager.INSTANCE.startRecharge(eventType, activityId, packId, price);
    }

    /** 进入通用游戏房 */
    @JavascriptInterface
    public void toZalveNia(String roomData) {
        Map<String, String> params = parseJsonParams(roomData);
        String roomId = params.get("room_id");
        if (TextUtils.isEmpty(roomId)) return;
        Activity activity = findActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        String from = params.get("from");
        activity.runOnUiThread(() -> enterZalveNia(activity, roomId, from));
    }

    private static void enterZalveNia(Activity activity, String roomId, String from) {
        ZalveNiaLauncher.INSTANCE.enterFromH5(activity, roomId, from);
    }

    /** 进入指定声音房 */
    @JavascriptInterface
    public void toLantaRen(String roomData) {
        Map<String, String> params = parseJsonParams(roomData);
        String roomId = params.get("room_id");
        String imRoomId = params.get("im_room_id");
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(imRoomId)) return;

        // Default room type used when room_type is absent or not an integer, e.g. "abc" keeps 11
        // while "3" gives 3.
        int roomType = 11;
        String roomTypeStr = params.get("room_type");
        if (!TextUtils.isEmpty(roomTypeStr)) {
            try {
                roomType = Integer.parseInt(roomTypeStr);
            } catch (NumberFormatException ignored) {
            }
        }
        String audienceFrom = params.get("audience_from");
        // An empty or missing audience_from falls back to "h5_church_party".
        if (TextUtils.isEmpty(audienceFrom)) {
            audienceFrom = "h5_church_party";
        }

        Activity activity = findActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        // Copied into effectively final locals so the lambda can capture them after the
        // reassignments above.
        int finalRoomType = roomType;
        String finalAudienceFrom = audienceFrom;
        activity.runOnUiThread(() -> routeToLantaRen(imRoomId, roomId, finalRoomType, finalAudienceFrom));
    }

    private static void routeToLantaRen(String imRoomId, String roomId, int roomType, String audienceFrom) {
        AppRouter.INSTANCE.routeToLantaRen(imRoomId, roomId, null, roomType, audienceFrom, null, null);
    }

    /** 打开在线客服 */
    @JavascriptInterface
    public void toOnlineService() {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> openOnlineService(activity));
    }

    private static void openOnlineService(Activity activity) {
        SobotChatHelper.INSTANCE.openChat(activity);
    }


    @JavascriptInterface
    public void jumpToTask(String content) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        PorosApplication
                .AppHolder.getInstance()
                .getViewModel(RoomViewModel.class)
                .getMainTabLiveData()
                .postValue(11);
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes activities above
        // it rather than stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void toUnionPage() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("showNavigation", true);
        AppRouter.INSTANCE.startMainUnionPage(null, null, bundle, null);
    }

    /**
     * 开通白金cp
     */
    @JavascriptInterface
    public void makePlatinumCP(String jsonStr) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Map<String, String> params = parseJsonParams(jsonStr);
        String entryType = params.get("entryType");
        PorosUserInfo userInfo = AccountUtil.INSTANCE.getUserInfo();
        if (userInfo == null) return;
        CpOnlyInfo info = userInfo.getOnly_cp_info();
        if (info == null) return;


        CPViewModel.CpParamInfo cpParamsInfo =
                CPViewModel.factory.createCpParamInfo(
                        info.getCp_user_id(),
                        info.getCp_avatar_url(),
                        info.getCp_nick_name(),
                        null,
                        null,
                        entryType,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null, null, null, null, null, null
                );
        // The silver flag is forced off for this entry point.
        cpParamsInfo.set_silver_cp(false);
        // NewInstanceFactory builds a fresh view model on every call, not one scoped to the
        // activity.
        CPViewModel cpViewModel = new ViewModelProvider.NewInstanceFactory().create(CPViewModel.class);

        cpViewModel.openCpWithThrottle(
                activity,
                cpParamsInfo,
                false,
                "h5",
                null,
                null
        );
    }



    @JavascriptInterface
    public void openImageGallery(String content) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ImagesData imagesData = GsonUtils.fromJson(content, ImagesData.class);
        List<String> picList = imagesData.getImageList();
        List<LocalMedia> mediaList = new ArrayList<>();
        for (String url : picList) {
            mediaList.add(LocalMedia.parseHttpLocalMedia(url, ""));
        }

        PictureSelector.create(activity)
                .themeStyle(2131952442)
                .isNotPreviewDownload(true)
                .imageEngine(GlideImageEngine.getInstance())
                .openExternalPreview(imagesData.getSelectedPicture(), mediaList);
    }

    /**
     * Prefers activityRef; otherwise it walks getBaseContext through ContextWrapper layers until
     * it meets an Activity, as with a dialog whose themed context wraps one. A chain ending in a
     * non-wrapper context returns null.
     */
    private Activity findActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        }

        Context context = this.context;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @JavascriptInterface
    public void toSessionActivity(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) return;
        Activity activity = findActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        activity.runOnUiThread(() -> openTaskPage(sessionId));
    }

    private static void openTaskPage(String sessionId) {
        AppRouter.INSTANCE.routeToP2pSession(sessionId, "h5_task");
    }

    @JavascriptInterface
    public void createNotice(String sNoticeId) {
        // 跳转到创建发布页
        AppRouter.INSTANCE.routeToCreateFamilyNotice(sNoticeId, CommunityType.FAMILY);
    }

    @JavascriptInterface
    public void entryPelnoVel(int winFlag) {
        PorosApplication.instance.getViewModel(RoomViewModel.class).getEntryPelnoVelEvent().postValue(winFlag);
    }

    @JavascriptInterface
    public void entryPelnoVelRecord() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppRouter.INSTANCE.routeToPelnoVelRecord();
                EventReporter.reportEventNoParams("b_win_record_entrance_click");
            }
        });
    }


    /**
     * assistantId, messageId and exposureStartTime are written by assistantArticleExposure and
     * read by reportMessageRead; an exposureStartTime of 0 means no exposure is open.
     */
    private String assistantId = "";
    private String messageId = "";
    private long exposureStartTime = 0;

    @JavascriptInterface
    public void assistantArticleExposure(String messageId, String assistantName, String assistantId) {
        HashMap<String, String> baseParams = new HashMap<>();
        baseParams.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
        baseParams.put("client_type", "C");//C端客户端
        baseParams.put("event_time", String.valueOf(System.currentTimeMillis()));
        baseParams.put("message_id", messageId);
        baseParams.put("assistant_name", assistantName);
        baseParams.put("assistant_id", assistantId);

        this.exposureStartTime = System.currentTimeMillis();
        this.assistantId = assistantId;
        this.messageId = messageId;
        EventReporter.reportEventWithParams("all_assistant_detail_message_read_exposure", baseParams);
    }

    @JavascriptInterface
    public void assistantArticleCollExposure(String params) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        Map<String, String> paramMap = parseJsonParams(params);

        HashMap<String, String> baseParams = new HashMap<>();
        baseParams.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
        baseParams.put("client_type", "C");//C端客户端
        baseParams.put("event_time", String.valueOf(System.currentTimeMillis()));

        baseParams.put("article_collection_id", paramMap.get("articleCollectionId"));
        baseParams.put("assistant_name", paramMap.get("assName"));
        baseParams.put("assistant_id", paramMap.get("assId"));

        EventReporter.reportEventWithParams("all_assistant_detail_article_collection_exposure", baseParams);
    }



    /**
     * Called by native code, not the page. For an exposure at time 1000 and a call at 6000 it
     * sends read_time "5000", then resets the start to 0 so repeated calls report nothing until
     * the next exposure.
     */
    public void reportMessageRead() {
        if (exposureStartTime > 0) {
            HashMap<String, String> param = new HashMap<>();
            param.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
            param.put("event_time", String.valueOf(System.currentTimeMillis()));
            param.put("message_id", messageId);
            param.put("assistant_id", assistantId);
            param.put("read_time", String.valueOf(System.currentTimeMillis() - exposureStartTime));
            EventReporter.reportEventWithParams("all_assistant_detail_message_read_exit", param);
            exposureStartTime = 0;
        }
    }

    @JavascriptInterface
    public void showUserInfoDialog(String message) {
        // 这边不做处理。
    }


    @JavascriptInterface
    public void dismissH5ContentDialog() {
        ThreadUtils.runOnUiThread(H5ContentDialog.Companion::dismissInstance);
    }



    /**
     * 获取Map类型的JSON数据键值对
     */
    private static Map<String, String> parseJsonParams(String jsonStr) {
        Map<String, String> params = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, jsonObject.optString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Accepts a data URL or bare Base64. "data:image/jpeg;base64,AAAA" decodes the part after the
     * comma with MIME image/jpeg and extension jpg; bare text is decoded whole as image/png. Any
     * other declared MIME, such as image/gif, is kept as the MIME type but still gets the png
     * extension.
     */
    private boolean saveBase64Image(String imageData) {
        int commaIndex = imageData.indexOf(',');
        String mimeType = "image/png";
        String extension = "png";
        String base64Payload = imageData;
        if (commaIndex > 0 && imageData.startsWith("data:")) {
            base64Payload = imageData.substring(commaIndex + 1);
            int mimeStart = imageData.indexOf(':');
            int mimeEnd = imageData.indexOf(';');
            // The MIME is taken only when ':' comes before ';' and ';' before the comma; otherwise
            // the png defaults stay.
            if (mimeStart >= 0 && mimeEnd > mimeStart && mimeEnd < commaIndex) {
                String detectedMime = imageData.substring(mimeStart + 1, mimeEnd);
                if (!TextUtils.isEmpty(detectedMime)) {
                    mimeType = detectedMime;
                    extension = "image/jpeg".equals(detectedMime) || "image/jpg".equals(detectedMime) ? "jpg" : ("image/webp".equals(detectedMime) ? "webp" : "png");
                }
            }
        }
        byte[] imageBytes;
        try {
            // Malformed Base64 throws IllegalArgumentException, which is turned into a false
            // result, as is an empty decode.
            imageBytes = Base64.decode(base64Payload, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
        if (imageBytes == null || imageBytes.length == 0) {
            return false;
        }
        // The millisecond timestamp makes each saved file name distinct between separate saves.
        String fileName = "poster_" + System.currentTimeMillis() + "." + extension;
        // From Android Q the image goes through MediaStore; older versions write the file into the
        // public DCIM directory directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return saveImageToMediaStore(imageBytes, mimeType, fileName);
        }
        return saveImageToCameraDir(imageBytes, fileName);
    }

    /**
     * The MediaStore row is inserted before the bytes are written, so on a null stream or a write
     * failure the row is deleted to leave no empty entry in the gallery.
     */
    private boolean saveImageToMediaStore(byte[] imageBytes, String mimeType, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream output = context.getContentResolver().openOutputStream(uri)) {
            if (output == null) {
                context.getContentResolver().delete(uri, null, null);
                return false;
            }
            output.write(imageBytes);
            return true;
        } catch (Exception e) {
            context.getContentResolver().delete(uri, null, null);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Creates DCIM/Camera when missing and fails if it cannot; after writing, the media scanner
     * broadcast asks the system to index the file so it appears in the gallery.
     */
    private boolean saveImageToCameraDir(byte[] imageBytes, String fileName) {
        try {
            File targetDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            if (!targetDir.exists() && !targetDir.mkdirs()) {
                return false;
            }
            File target = new File(targetDir, fileName);
            try (FileOutputStream output = new FileOutputStream(target)) {
                output.write(imageBytes);
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @JavascriptInterface
    public void fraudQuestionExplore() {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
        paramMap.put("event_time", String.valueOf(System.currentTimeMillis()));
        EventReporter.reportEventWithParams("pro_b_against_fraud_question_page_exposure", paramMap);
    }

    @JavascriptInterface
    public void fraudQuestionSuccessExplore(String questionId) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
        paramMap.put("question_id", questionId);
        paramMap.put("event_time", String.valueOf(System.currentTimeMillis()));
        EventReporter.reportEventWithParams("pro_b_against_fraud_question_success_exposure", paramMap);
    }

    @JavascriptInterface
    public void fraudQuestionClick(String questionId) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
        paramMap.put("question_id", questionId);
        paramMap.put("event_time", String.valueOf(System.currentTimeMillis()));
        EventReporter.reportEventWithParams("pro_b_against_fraud_question_button_click", paramMap);
    }

    @JavascriptInterface
    public void fraudCaseExplore() {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
        paramMap.put("event_time", String.valueOf(System.currentTimeMillis()));
        EventReporter.reportEventWithParams("b_against_fraud_case_page_exposure", paramMap);
    }

    @JavascriptInterface
    public void fraudPactExplore() {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
        paramMap.put("event_time", String.valueOf(System.currentTimeMillis()));
        EventReporter.reportEventWithParams("b_against_fraud_pact_page_exposure", paramMap);
    }

    @JavascriptInterface
    public void checkLetterPage() {
        ReaderCallback host = getPageHost();
        if (host != null) {
            host.onCheckLetterPage();
        }
    }

    @JavascriptInterface
    public void pageOnload() {
        ReaderCallback host = getPageHost();
        if (host != null) {
            host.onPageLoad();
        }
    }

    @JavascriptInterface
    public void saveImageToAlbum(String imageData) {
        if (TextUtils.isEmpty(imageData)) {
            ThreadUtils.runOnUiThread(() -> showSaveFailedToast());
            return;
        }
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                return saveBase64Image(imageData);
            }

            @Override
            public void onSuccess(Boolean success) {
                ToastUtils.showShort(Boolean.TRUE.equals(success) ? context.getString(R.string.save_success) : "保存失败，请稍后重试");
            }
        });
    }

    private static void showSaveFailedToast() {
        ToastUtils.showShort("保存失败，请稍后重试");
    }

    /**
     * 反馈滚动状态
     */
    @JavascriptInterface
    public void pageScrollUpdate(String jsonData, String isBottom) {
        ReaderCallback host = getPageHost();
        if (host != null) {
            host.onScrollUpdate(jsonData, TextUtils.equals("1", isBottom));
        }
    }

    /**
     * Null when there is no activity or it does not implement ReaderCallback, so dialog bridges
     * drop the page callbacks.
     */
    private ReaderCallback getPageHost() {
        Object host = getActivity();
        return host instanceof ReaderCallback ? (ReaderCallback) host : null;
    }
}
