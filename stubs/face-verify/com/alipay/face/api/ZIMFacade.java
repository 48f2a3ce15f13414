// Stand-in for Aliyun face verification (com.alipay.face), which no registry serves. The
// verification service can't be had here: every verification answers "not verified" (a system
// error, code 1001); the meta info describes this device.
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {
    public static final int CODE_SYSTEM_ERROR = 1001;
    private static boolean installed;

    ZIMFacade() {}

    public static void install(Context context) { installed = true; }

    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("deviceModel", Build.MODEL);
            meta.put("appName", context.getPackageName());
        } catch (JSONException ignored) {
        }
        return meta.toString();
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.response(
                new ZIMResponse(CODE_SYSTEM_ERROR, "face verification is not available", "no verification service")));
    }
}
