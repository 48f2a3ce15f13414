package recorder;

import app.utils.LogUtils2;

/** The recorder's log: a tag and a printf-style message, written to the app's log. */
final class AppLogger {
    private AppLogger() {
    }

    static void d(String tag, String format, Object... args) {
        LogUtils2.logWithTag(tag, args.length == 0 ? format : String.format(format, args));
    }

    static void e(String tag, String message, Throwable throwable) {
        LogUtils2.logWithTag(tag, message + " " + android.util.Log.getStackTraceString(throwable));
    }
}
