package com.lannevel.poros.utils;

import android.util.Log;

/** The older screens' debug log. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void log(String msg) {
        Log.d("Poros", msg);
    }
}
