/*
 * Writes bus log lines under the tag ElegantBus. Warnings and errors always go to the log, while
 * debug lines are written only after the package-private setDebugEnabled turns them on.
 */
package com.lannevel.poros.bus;

import android.util.Log;

public final class ElegantLogger {
    private static boolean debugEnabled;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void logDebug(String message) {
        if (debugEnabled) {
            Log.d("ElegantBus", message);
        }
    }

    public static void logWarn(String message) {
        Log.w("ElegantBus", message);
    }

    public static void logError(String message) {
        Log.e("ElegantBus", message);
    }

}
