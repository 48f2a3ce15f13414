/*
 * Static logging front that hands messages to DebugLog, prefixing "tag:" when a tag is given; each
 * method checks the static enabled flag first, so setEnabled(false) silences all of them at once.
 */
package app.utils;

import android.annotation.SuppressLint;

import app.log2.DebugLog;

public class LogUtils2 {

    /**
     * The suppression only silences lint's restricted-API warning on the DebugLog call.
     */
    @SuppressLint("RestrictedApi")
    public static void log(String message) {
        if (!enabled) {
            return;
        }
        DebugLog.log(message);
    }

    @SuppressLint("RestrictedApi")
    public static void logWithTag(String tag, String message) {
        if (!enabled) {
            return;
        }
        DebugLog.log(tag + ":" + message);
    }

    /**
     * Produces exactly the same output as logWithTag.
     */
    @SuppressLint("RestrictedApi")
    public static void logWithTagSecondary(String tag, String message) {
        if (!enabled) {
            return;
        }
        DebugLog.log(tag + ":" + message);
    }

    /** The short forms callers use: a tag and a message go out as logWithTag does, a message alone as log. */
    public static void log(String tag, String message) {
        logWithTag(tag, message);
    }

    public static void d(String tag, String message) {
        logWithTag(tag, message);
    }

    public static void d(String message) {
        log(message);
    }

    public static void i(String tag, String message) {
        logWithTag(tag, message);
    }

    /**
     * Starts true, so output is on until setEnabled(false); the setting applies process-wide.
     */
    private static boolean enabled = true;

    /**
     * 是否开启日志输出
     *
     * @param enabled true开启 ; false不开启
     */
    public static void setEnabled(boolean enabled) {
        LogUtils2.enabled = enabled;
    }

}
