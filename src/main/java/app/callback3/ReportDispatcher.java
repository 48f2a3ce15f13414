/*
 * Delivers results and errors to the callback held by ReportManager on the Android main thread.
 * Calls made on another thread are posted through a Handler bound to the main looper. Each result
 * goes to onItem and is then stored in one JSON object under its type's name. When the stored
 * count reaches ReportManager's type count, a totalTime entry is added, onSuccess receives the
 * whole object, and the collection starts over. accumulate is reached only on the main thread, so
 * the static count and JSON are changed from that one thread.
 */
package app.callback3;

import android.os.Handler;
import android.os.Looper;

import fairy.easy.httpmodel.resource.HttpType;

import httpcore.ReportManager;

import common.TimeFormatter;
import common.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

// 分发数据和回调
public class ReportDispatcher {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static int reportCount;
    private static JSONObject reportJson;

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void dispatchError(String error) {
        DebugLog.log(error);
        if (isMainThread()) {
            ReportManager.getInstance().getCallback().onError(error);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ReportManager.getInstance().getCallback().onError(error);
                }
            });
        }
    }

    public static void dispatchResult(HttpType httpType, JSONObject info) {
        if (isMainThread()) {
            ReportManager.getInstance().getCallback().onItem(httpType, info);
            // onItem runs before accumulate, so the last type's onItem fires before onSuccess.
            accumulate(httpType, info);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ReportManager.getInstance().getCallback().onItem(httpType, info);
                    accumulate(httpType, info);
                }
            });
        }
    }

    private static void accumulate(HttpType httpType, JSONObject info) {
        if (reportJson == null) reportJson = new JSONObject();
        reportCount++;
        try {
            reportJson.put(httpType.getName(), info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Completion goes by the number of calls, not distinct types. A repeated type overwrites
        // its key but still raises the count. Example: with a type count of 3, onSuccess fires on
        // the third dispatch.
        if (reportCount == ReportManager.getInstance().getTypeCount()) {
            try {
                reportJson.put("totalTime", TimeFormatter.format(ReportManager.getInstance().getStartTime()) + "ms");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ReportManager.getInstance().getCallback().onSuccess(reportJson);
            // The reset lets the next round of dispatches build a fresh report from zero.
            reportJson = null;
            reportCount = 0;
        }
    }
}
