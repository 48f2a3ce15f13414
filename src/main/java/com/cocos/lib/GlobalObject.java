/*
 * Holds static references to the context, activity, main-looper Handler and UI thread, which init
 * sets and release clears. init must run on the main thread before runOnUiThread is used, or
 * runOnUiThread skips the action. runOnUiThread runs actions inline on the UI thread and posts
 * them from other threads.
 */
package com.cocos.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class GlobalObject {

    private static Context context;
    private static Activity activity;
    private static Handler handler;
    private static Thread uiThread;

    public static void release() {
        context = null;
        activity = null;
        if (handler != null) {
            // Passing null drops every pending callback and message, so posted actions do not run
            // after release.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static Context getContext() {
        return context;
    }

    public static void init(Context context, Activity activity) {
        GlobalObject.context = context;
        GlobalObject.activity = activity;
        handler = new Handler(Looper.getMainLooper());

        uiThread = Thread.currentThread();
        // The fields are assigned before this check, so a call from another thread still replaces
        // them before throwing.
        if(uiThread != Looper.getMainLooper().getThread()){
            throw new RuntimeException("GlobalObject.init should be invoked in UI thread");
        }
    }

    public static void runOnUiThread(Runnable action) {
        if (handler == null || uiThread == null) {
            Log.w("GlobalObject", "runOnUiThread: GlobalObject already destroyed, skip action");
            return;
        }
        if (Thread.currentThread() != uiThread) {
            handler.post(action);
        } else {
            action.run();
        }
    }
}
