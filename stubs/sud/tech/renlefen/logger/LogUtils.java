// Stand-in for the game SDK's file logger (tech.renlefen.logger), which no registry serves: lines go
// to the Android log under the tag (the SDK's log file is not kept here), and an error's text is its
// stack trace.
package tech.renlefen.logger;

import android.util.Log;

import logconfig.LogConfig;

public final class LogUtils {
    private static final LogConfig CONFIG = new LogConfig();

    private LogUtils() {}

    public static LogConfig getConfig() {
        return CONFIG;
    }

    public static void file(String tag, String msg) {
        file(Log.DEBUG, tag, msg);
    }

    public static void file(int level, String tag, String msg) {
        Log.println(level, CONFIG.filePrefix + "-" + tag, String.valueOf(msg));
    }

    /** One field of a log line, as " name:value". */
    public static String buildField(String name, Object value) {
        return " " + name + ":" + value;
    }

    public static String getErrorInfo(Throwable e) {
        return Log.getStackTraceString(e);
    }
}
