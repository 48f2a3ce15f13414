/*
 * Lets pages running in a WebView call into the app through @JavascriptInterface methods, with the
 * bridge bound either to an Activity or to a BaseDialog. Most incoming calls take a JSON string
 * that parseJsonParams flattens into a string map. Each is then routed to analytics
 * (ProStatistics, TrackPointUtil), to navigation through AppRouter, to dialogs, or to PageCallback
 * methods when the host activity implements that interface. Native-to-page calls go from
 * notifyVisibleChange through callJsAsync to callWebViewJs, which wraps the script in try/catch
 * and evaluates it on the UI thread. Methods that need the activity return early on a dialog-bound
 * bridge. The read-tracking fields are shared state set by assistantArticleExposure and consumed
 * by reportReadExit.
 */
package com.lannevel.poros.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lannevel.base.utils.GlobalConfig;
import com.lannevel.poros.PorosApplication;
import com.lannevel.poros.entity.PorosUserInfo;
import com.lannevel.porostwo.ApplicationViewModel;
import com.lannevel.porostwo.base.BaseDialog;
import com.lannevel.porostwo.bean.CpOnlyInfo;
import com.lannevel.porostwo.bean.ImagesData;
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel;
import com.lannevel.porostwo.business.mine.dialog.H5ContentDialog;
import com.lannevel.porostwo.business.router.AppRouter;
import com.lannevel.porostwo.business.squareroom.CommunityType;
import com.lannevel.porostwo.dialog.RechargeCoinDialog;
import com.lannevel.porostwo.utils.NetworkUtil;
import com.lannevel.porostwo.utils.TrackPointUtil;
import com.lannevel.porostwo.utils.ZCSobotUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import activityclick.ActivityClickHandler;
import imageloader.PictureEngine;
import statistics.ProStatistics;
import toolkit.Logger;
import toolkit.SignUtil;
import webpage.PageCallback;

import org.json.JSONObject;

/**
 * @description: Js桥接类
 */
public class JsBridge {
    /**
     * Held strongly and set by both constructors, unlike the host references below.
     */
    private final Context context;
    /**
     * Set only by the Activity constructor; it stays null on a dialog-bound bridge, which is why
     * getActivity and loadJs check for null first.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Set only by the BaseDialog constructor; it stays null on an activity-bound bridge, so
     * finishDialog does nothing there.
     */
    private WeakReference<BaseDialog> dialogRef;
    private WebView webView;

    public JsBridge(@NonNull Activity activity, WebView webView) {
        this.context = activity;
        this.activityRef = new WeakReference<>(activity);
        this.webView = webView;
    }

    /**
     * Leaves activityRef null, so every method that goes through getActivity returns early for
     * this bridge.
     */
    public JsBridge(@NonNull BaseDialog baseDialog, WebView webView) {
        this.context = baseDialog.getContext();
        this.dialogRef = new WeakReference<>(baseDialog);
        this.webView = webView;
    }

    /**
     * Prefixes the scheme and wraps the script so a JS exception is caught and sent to
     * console.warn; "visibleChange(1)" becomes
     * "javascript:try{visibleChange(1)}catch(e){console.warn(e)}".
     */
    @Deprecated
    private String buildTryCatchJs(String js) {
        Logger.d("InJavaScriptLocalObj", "buildTryCatchInjectJS js=" + js);
        return "javascript:" + "try{" + js + "}catch(e){console.warn(e)}";
    }

    /**
     * Hops to the UI thread before evaluating, so native code on any thread can call page
     * functions.
     */
    private void callJsAsync(String jsMethod) {
        ThreadUtils.runOnUiThread(() -> {
            callWebViewJs(jsMethod);
        });
    }

    /**
     * Both entry points take a JSON object whose "track_name" key names the event; trackWithParams
     * decides between an event and a click.
     */
    @JavascriptInterface
    public void trackEvent(String trackInfo) {
        trackWithParams(trackInfo, false);
    }

    @JavascriptInterface
    public void trackClick(String trackInfo) {
        trackWithParams(trackInfo, true);
    }

    /**
     * Only works on an activity-bound bridge; the script runs on the activity's UI thread, and the
     * callback only logs the value the page returns.
     */
    @Deprecated
    public void loadJs(final String js) {
        Logger.d("InJavaScriptLocalObj", "webviewLoadJs js=" + js);

        if (activityRef == null) return;
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        String tryJs = buildTryCatchJs(js);
                        Logger.d("InJavaScriptLocalObj", "webviewLoadJs tryJs js=" + js);
                        webView.evaluateJavascript(tryJs, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                String responseJson = value;
                                Logger.d("InJavaScriptLocalObj", "webviewLoadJs responseJson =" + responseJson);
                            }
                        });
                    }
                }
            });

        }
    }

    /**
     * Returns null both for a dialog-bound bridge and once the activity has been
     * garbage-collected.
     */
    private Activity getActivity() {
        if (activityRef == null || activityRef.get() == null) return null;

        return activityRef.get();
    }

    //===================================业务===========================================

    @JavascriptInterface
    public void assistantArticleCollExposure(String data) {
        // Empty input sends nothing; malformed JSON gives an empty map, so the three ids are
        // tracked as null.
        if (TextUtils.isEmpty(data)) return;

        Map<String, String> params = parseJsonParams(data);

        HashMap<String, String> bestowParams = new HashMap<>();
        bestowParams.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
        bestowParams.put("client_type", "C");
        bestowParams.put("event_time", String.valueOf(System.currentTimeMillis()));
        bestowParams.put("article_collection_id", params.get("articleCollectionId"));
        bestowParams.put("assistant_name", params.get("assName"));
        bestowParams.put("assistant_id", params.get("assId"));
        ProStatistics.track("all_assistant_detail_article_collection_exposure", bestowParams);
    }

    //------------------------------------------统计--------------------------------------------------------------
    private String assistantId = "";
    private String messageId = "";
    private long readStartTime = 0;

    @JavascriptInterface
    public void assistantArticleExposure(String messageId, String assName, String assId) {
        HashMap<String, String> bestowParams = new HashMap<>();
        bestowParams.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
        bestowParams.put("client_type", "C");
        bestowParams.put("event_time", String.valueOf(System.currentTimeMillis()));
        bestowParams.put("message_id", messageId);
        bestowParams.put("assistant_name", assName);
        bestowParams.put("assistant_id", assId);
        // A second exposure before an exit overwrites the start time and ids, so only the latest
        // message is reported on exit.
        readStartTime = System.currentTimeMillis();
        assistantId = assId;
        this.messageId = messageId;
        ProStatistics.track("all_assistant_detail_message_read_exposure", bestowParams);
    }

    /**
     * Called from native code, not the page. It reports once and then resets readStartTime, so
     * repeated calls are no-ops; an exposure at 10000 ms and an exit at 25000 ms give read_time
     * "15000".
     */
    public void reportReadExit() {
        if (readStartTime > 0) {
            HashMap<String, String> bestowParams = new HashMap<>();
            bestowParams.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
            bestowParams.put("event_time", String.valueOf(System.currentTimeMillis()));
            bestowParams.put("message_id", messageId);
            bestowParams.put("assistant_id", assistantId);
            bestowParams.put("read_time", String.valueOf(System.currentTimeMillis() - readStartTime));
            ProStatistics.track("all_assistant_detail_message_read_exit", bestowParams);
            readStartTime = 0;
        }
    }

    @JavascriptInterface
    public void dismissH5ContentDialog() {
        ThreadUtils.runOnUiThread(H5ContentDialog.Companion::dismiss);
    }

    @JavascriptInterface
    public void toUnionPage() {
        // The activity is only checked for presence; the router call receives null for it.
        Activity activity = getActivity();
        if (activity == null) return;
        Bundle bundle = new Bundle();
        bundle.putBoolean("showNavigation", true);
        AppRouter.INSTANCE.openUnion(null, null, bundle, null);
    }

    @JavascriptInterface
    public void makePlatinumCP(String jsonString) {
        Activity activity = getActivity();
        if (activity == null) return;

        Map<String, String> params = parseJsonParams(jsonString);
        String entryType = params.get("entryType");

        // Returns silently when there is no logged-in user info or when the user has no CP
        // partner.
        PorosUserInfo userInfo = AccountUtil.INSTANCE.getUserInfo();
        if (userInfo == null) return;
        CpOnlyInfo cpOnlyInfo = userInfo.getOnly_cp_info();
        if (cpOnlyInfo == null) return;
        // Only the partner id, avatar, nickname, entryType and one Boolean.FALSE are filled; every
        // other positional argument is null.
        CPViewModel.CpParamInfo mCpInfo = CPViewModel.companion.createParamInfo(cpOnlyInfo.getCp_user_id(),
                cpOnlyInfo.getCp_avatar_url(), cpOnlyInfo.getCp_nick_name(), null,
                null, entryType, null, null,
                null, null, Boolean.FALSE, null,
                null, null, null, null, null);
        mCpInfo.set_silver_cp(Boolean.FALSE);
        // NewInstanceFactory builds a new CPViewModel on each call, not one retained by the
        // activity's ViewModelStore.
        ViewModel viewModel = new ViewModelProvider.NewInstanceFactory().create(CPViewModel.class);
        ((CPViewModel) viewModel).openCp(activity, mCpInfo, Boolean.FALSE, "h5", null);
    }

    @NonNull
    private static Map<String, String> parseJsonParams(String jsonString) {
        Map<String, String> params = new HashMap<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, json.optString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @JavascriptInterface
    public void showUserInfoDialog(String data) {

    }

    @JavascriptInterface
    public void createNotice(String noticeId) {
        AppRouter.INSTANCE.openCommunity(noticeId, CommunityType.FAMILY);
    }

    @JavascriptInterface
    public void entryPelnoVel(int index) {
        // Publishes the index on an application-wide ViewModel, so the reaction happens wherever
        // that value is observed, not in this bridge.
        PorosApplication.instance.getViewModel(ApplicationViewModel.class).getPelnoVelDec().postValue(index);
    }

    @JavascriptInterface
    public void entryPelnoVelRecord() {
        // Returns without an activity; otherwise navigation and tracking run together on the
        // activity's UI thread.
        if (activityRef == null || activityRef.get() == null) return;
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppRouter.INSTANCE.openPelnoVelRecord();
                ProStatistics.track("b_win_record_entrance_click");
            }
        });

    }

    @JavascriptInterface
    public String getCommonParams() {
        // The map from buildParams is extended with the current token before SignUtil.generate
        // turns it into the string returned to the page.
        Map<String, String> data = NetworkUtil.INSTANCE.buildParams("");
        data.put("token", AccountUtil.INSTANCE.getToken());
        String sign = SignUtil.generate(data);
        // the result carries the token, so it is not logged
        Log.e("webView", "getCommonParams");
        return sign;
    }

    @JavascriptInterface
    public String getDevicesId() {
        return GlobalConfig.getInstance().getDeviceId();
    }

    @JavascriptInterface
    public void toOnlineService() {
        Activity activity = getActivity();
        if (activity == null) return;
        // The customer-service chat opens on the activity's UI thread.
        activity.runOnUiThread(() -> {
            openSobotService(activity);
        });
    }

    @JavascriptInterface
    public void showH5ContentDialog(String jsonString) {
        Activity activity = getActivity();
        if (activity == null) return;
        Map<String, String> params = parseJsonParams(jsonString);
        String path = params.get("url");
        String isFromCpZone = params.get("isFromCpZone");
        boolean fromCPZone = Boolean.parseBoolean(isFromCpZone);
        // A missing or empty "url" shows a toast and opens nothing.
        if (path == null || path.isEmpty()) {
            ToastUtils.showShort("路径为空");
            return;
        }
        // Only pages flagged with isFromCpZone "true" get this bridge handed on to the content
        // dialog; any other value, including a missing key, passes null.
        JsBridge bridge = fromCPZone ? this : null;
        ThreadUtils.runOnUiThread(() -> {
            showContentDialog(activity, path, bridge);
        });
    }

    private static void showContentDialog(Activity activity, String path, JsBridge bridge) {
        H5ContentDialog.Companion.show(activity, path, -1, bridge);
    }

    @JavascriptInterface
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @JavascriptInterface
    public void showRechargeDialog() {
        RechargeCoinDialog.Companion.show();
    }

    @JavascriptInterface
    public void openImageGallery(String jsonString) {
        Activity activity = getActivity();
        if (activity == null) return;
        // Each URL from the page's JSON becomes a remote LocalMedia, and the preview opens at
        // data.getSelectedPicture() within that list.
        ImagesData data = GsonUtils.fromJson(jsonString, ImagesData.class);
        List<String> imageList = data.getImageList();
        List<LocalMedia> items = new ArrayList<>();
        for (String imageUrl : imageList) {
            items.add(LocalMedia.parseHttpLocalMedia(imageUrl, ""));
        }
        PictureSelector.create(activity)
                .themeStyle(2131952438)
                .isNotPreviewDownload(true)
                .imageEngine(PictureEngine.get())
                .openExternalPreview(data.getSelectedPicture(), items);
    }

    @JavascriptInterface
    public void finish() {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.finish();
    }

    @JavascriptInterface
    public void finishDialog() {
        // Only a dialog-bound bridge can dismiss; the dismissal is posted through the WebView so
        // that it runs on the UI thread after this call returns.
        if (dialogRef != null) {
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialogRef.get().dismiss();
                }
            }, 0L);

        }
    }

    @JavascriptInterface
    public void toActivityClick(String jsonString) {
        // Keys missing from the JSON are passed to the handler as null.
        Map<String, String> params = parseJsonParams(jsonString);
        // 处理点击逻辑
        ActivityClickHandler.INSTANCE.handleClick(
                params.get("eventType"),
                params.get("activityId"),
                params.get("packId"),
                params.get("price")
        );
    }

    @JavascriptInterface
    public void fraudPactExplore() {
        // The three fraud-page exposure methods send only the user id and time, differing just in
        // event name.
        HashMap<String, String> bestowParams = new HashMap<>();
        bestowParams.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
        bestowParams.put("event_time", String.valueOf(System.currentTimeMillis()));
        ProStatistics.track("b_against_fraud_pact_page_exposure", bestowParams);
    }

    @JavascriptInterface
    public void fraudCaseExplore() {
        HashMap<String, String> bestowParams = new HashMap<>();
        bestowParams.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
        bestowParams.put("event_time", String.valueOf(System.currentTimeMillis()));
        ProStatistics.track("b_against_fraud_case_page_exposure", bestowParams);
    }

    @JavascriptInterface
    public void fraudQuestionExplore() {
        HashMap<String, String> bestowParams = new HashMap<>();
        bestowParams.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
        bestowParams.put("event_time", String.valueOf(System.currentTimeMillis()));
        ProStatistics.track("pro_b_against_fraud_question_page_exposure", bestowParams);
    }

    @JavascriptInterface
    public void fraudQuestionClick(String questionId) {
        HashMap<String, String> bestowParams = new HashMap<>();
        bestowParams.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
        bestowParams.put("question_id", questionId);
        bestowParams.put("event_time", String.valueOf(System.currentTimeMillis()));
        ProStatistics.track("pro_b_against_fraud_question_button_click", bestowParams);
    }

    @JavascriptInterface
    public void fraudQuestionSuccessExplore(String questionId) {
        HashMap<String, String> bestowParams = new HashMap<>();
        bestowParams.put("user_id", AccountUtil.INSTANCE.getUserIdOrEmpty());
        bestowParams.put("question_id", questionId);
        bestowParams.put("event_time", String.valueOf(System.currentTimeMillis()));
        ProStatistics.track("pro_b_against_fraud_question_success_exposure", bestowParams);
    }

    @JavascriptInterface
    public void pageOnload() {
        // pageOnload, checkLetterPage and pageScrollUpdate all forward to the host activity only
        // when it implements PageCallback; otherwise they do nothing.
        PageCallback pageCallback = getPageCallback();
        if (pageCallback != null) {
            pageCallback.onPageLoad();
        }
    }

    @JavascriptInterface
    public void checkLetterPage() {
        PageCallback pageCallback = getPageCallback();
        if (pageCallback != null) {
            pageCallback.onCheckLetter();
        }
    }

    private PageCallback getPageCallback() {
        Activity activity = getActivity();
        if (activity instanceof PageCallback) {
            return (PageCallback) activity;
        }
        return null;
    }

    @JavascriptInterface
    public void pageScrollUpdate(String data, String isLetter) {
        PageCallback pageCallback = getPageCallback();
        if (pageCallback != null) {
            // isLetter is "1" for true; any other value, including null, gives false.
            pageCallback.onScrollUpdate(data, TextUtils.equals("1", isLetter));
        }
    }

    /**
     * Sends visibleChange(1) when visible and visibleChange(0) otherwise.
     */
    public void notifyVisibleChange(boolean visible) {
        Logger.d("JavaScriptUtil", "call visibleChange");
        callJsAsync("visibleChange(" + (visible ? 1 : 0) + ")");
    }

    /**
     * Does nothing when no WebView was given; the result is only logged.
     */
    private void callWebViewJs(String jsMethod) {
        if (webView != null) {
            jsMethod = buildTryCatchJs(jsMethod);
            Logger.d("JavaScriptUtil", "call callWebViewJs jsMethod " + jsMethod);
            webView.evaluateJavascript(jsMethod, JsBridge::logJsResult);
        }
    }

    private static void logJsResult(String s) {
        Logger.d("JavaScriptUtil", "evaluateJavascript onReceiveValue " + s);
    }

    /**
     * Stored by setPageTag, but this class never reads it.
     */
    private String pageTag = null;

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    private static void openSobotService(Activity activity) {
        ZCSobotUtil.INSTANCE.openChat(activity);
    }

    /**
     * Drops calls without a non-empty track_name, and removes that key so that it is not sent as a
     * property: {"track_name":"x","pos":"2"} becomes the event "x" with {pos:"2"}.
     */
    private void trackWithParams(String jsonString, boolean isClick) {
        Map<String, String> params = parseJsonParams(jsonString);
        String trackName = params.get("track_name");
        if (trackName == null || trackName.isEmpty()) {
            return;
        }
        params.remove("track_name");
        if (isClick) {
            TrackPointUtil.INSTANCE.trackClick(trackName, params);
        } else {
            TrackPointUtil.INSTANCE.trackEvent(trackName, params);
        }
    }
}
