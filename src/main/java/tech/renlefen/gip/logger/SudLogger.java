/*
 * Offers static logging calls at five levels, each with and without a Throwable. Every call
 * forwards to one shared ISudLogger, which starts as DefaultSudLogger and can be swapped with
 * setLogger. Level filtering is delegated to the implementation through setLogLevel.
 */
package tech.renlefen.gip.logger;

import android.util.Log;

import loggerimpl.DefaultSudLogger;

import tech.renlefen.gip.core.ISudLogger;

public class SudLogger {

    /**
     * Shared by every static method, so replacing it redirects all later log calls.
     */
    private static ISudLogger impl = new DefaultSudLogger();

    private SudLogger() {
    }

    public static void setLogger(ISudLogger log) {
        // A null argument is ignored and the current logger is kept, so impl is never null.
        if (null != log) {
            impl = log;
        }
    }

    public static void v(String tag, String msg) {
        impl.log(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        impl.log(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        impl.log(Log.INFO, tag, msg);
    }


    public static void w(String tag, String msg) {
        impl.log(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        impl.log(Log.ERROR, tag, msg);
    }

    /**
     * The Throwable overloads call the four-argument log with the same android.util.Log level
     * constants.
     */
    public static void v(String tag, String msg, Throwable throwable) {
        impl.log(Log.VERBOSE, tag, msg, throwable);
    }

    public static void d(String tag, String msg, Throwable throwable) {
        impl.log(Log.DEBUG, tag, msg, throwable);
    }

    public static void i(String tag, String msg, Throwable throwable) {
        impl.log(Log.INFO, tag, msg, throwable);
    }

    public static void w(String tag, String msg, Throwable throwable) {
        impl.log(Log.WARN, tag, msg, throwable);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        impl.log(Log.ERROR, tag, msg, throwable);
    }


    public static void setLogLevel(int level) {
        impl.setLogLevel(level);
    }


}
