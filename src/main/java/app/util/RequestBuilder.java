/*
 * Builds request parameters for gateway calls and unpacks their replies. buildRequestParams
 * gathers a security token from createSecurityClient together with link token, network, platform,
 * client and device data into one JSON object, which is sent as the ap_req string.
 * appendCachedParams adds stored parameters to that map, putApArgs attaches ap_args to a JSON
 * object, and parseResponse reads the ap_resp string back as JSON. Failures are reported through
 * StatisticsReporter rather than thrown.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.m.w.b_2;

import java.util.HashMap;

import getGiftHandler.DefaultSecurityConfig;
import getGiftHandler.DeviceInfo;
import getGiftHandler.SecurityClientFactory;
import cachedViolationText.Base64Codec;
import getInviteHandler.PayContext;
import getInviteHandler.SdkContext;
import isCountdownStarted.StatisticsReporter;
import seatCount.CacheStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求构建器 - 负责构建安全请求参数
 */
public class RequestBuilder {

    /**
     * 构建请求参数
     */
    public static HashMap<String, String> buildRequestParams(PayContext context) {
        // The map stays empty unless every step succeeds; on an exception the error is reported
        // and the empty map is returned.
        HashMap<String, String> result = new HashMap<>();
        try {
            Base64Codec securityClient = createSecurityClient();

            JSONObject requestInfo = new JSONObject();
            Context ctx = (context != null) ? context.getContext() : null;
            // With no PayContext, or no context inside it, the SDK's application context is used
            // for the client and device info calls.
            if (ctx == null) {
                ctx = SdkContext.getInstance().getContext().getApplicationContext();
            }

            String clientInfo = FamilyLotteryViewModel.getClientInfo(context, ctx);
            String deviceInfo = b_2.OooO0OO(context, ctx);

            // A null security client contributes an empty string here rather than failing the
            // request.
            requestInfo.put("", (securityClient != null) ? securityClient.getValue() : "");
            // A null PayContext gives an empty link token and "_" as the extra parameter.
            requestInfo.put("ap_link_token", context != null ? context.linkToken : "");
            requestInfo.put("", String.valueOf(FamilyLotteryViewModel.getNetworkType()));
            requestInfo.put("", String.valueOf(FamilyLotteryViewModel.toPlatformName(FamilyLotteryViewModel.getPlatformCode())));
            requestInfo.put("", String.valueOf(context != null ? context.extraParam : "_"));
            requestInfo.put("", clientInfo);
            requestInfo.put("", deviceInfo);

            result.put("ap_req", requestInfo.toString());

            // Reports the security token and the client info joined by "|".
            StatisticsReporter.reportStatus(context, "", "",
                    ((securityClient != null) ? securityClient.getValue() : "") + "|" +
                            clientInfo);

            return result;
        } catch (Exception ex) {
            StatisticsReporter.reportError(context, "", "", ex);
        }

        return result;
    }

    /**
     * 创建安全客户端
     */
    public static Base64Codec createSecurityClient() {
        Base64Codec client = null;
        try {
            DeviceInfo deviceInfo = new DeviceInfo(SdkContext.getInstance().getConfig());
            // The factory receives the current time in milliseconds and the app version narrowed
            // to a short.
            client = SecurityClientFactory.create(
                    "",
                    System.currentTimeMillis(),
                    deviceInfo,
                    (short) StatisticsReporter.VersionProvider.getVersion(SdkContext.getInstance().getContext()),
                    new DefaultSecurityConfig());
        } catch (Exception e) {
            try {
                // If building the client throws, the fallback factory is tried; if that also
                // throws, null is returned and callers substitute an empty token.
                client = SecurityClientFactory.createFallback();
            } catch (Exception ignored) {
            }
        }
        return client;
    }

    /**
     * 解析响应
     */
    public static JSONObject parseResponse(PayContext context, JSONObject response) {
        if (response == null) {
            return null;
        }

        // optString returns an empty string when ap_resp is missing, so a missing field and an
        // empty one both lead to a null result.
        String apResp = response.optString("ap_resp");

        JSONObject result = null;
        try {
            if (!TextUtils.isEmpty(apResp)) {
                result = new JSONObject(apResp);
            }
        } catch (JSONException e) {
            // Malformed ap_resp JSON is reported and also leaves the result null.
            StatisticsReporter.reportError(context, "", "", e);
        }

        return result;
    }

    /**
     * 添加缓存参数
     */
    public static void appendCachedParams(PayContext context, HashMap<String, String> requestParams) {
        CacheStore prefs = CacheStore.getInstance();
        JSONObject cachedParams = prefs.getCachedParams();

        if (requestParams != null && cachedParams != null) {
            StatisticsReporter.reportStatus(context, "", "", cachedParams.optString(""));
            // Cached values are added last, so they overwrite any request parameter with the same
            // key. Nothing is added when either map is null.
            requestParams.putAll(FamilyLotteryViewModel.jsonToMap(cachedParams));
        }
    }

    /**
     * 添加 ap_args 参数
     */
    public static void putApArgs(PayContext context, JSONObject response, JSONObject apArgs) {
        if (response != null && apArgs != null) {
            try {
                // putOpt replaces any existing ap_args entry in the response.
                response.putOpt("ap_args", apArgs);
            } catch (JSONException e) {
                StatisticsReporter.reportError(context, "", "", e);
            }
        }
    }
}
