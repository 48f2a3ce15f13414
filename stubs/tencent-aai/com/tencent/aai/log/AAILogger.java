// Stand-in for the Tencent Cloud ASR SDK (com.tencent.aai), which no registry serves: which levels of the SDK's own log are written.
package com.tencent.aai.log;

public final class AAILogger {
    private static boolean debug = true, info = true, warn = true, error = true;

    private AAILogger() {}

    public static void disableDebug() { debug = false; }

    public static void disableInfo() { info = false; }

    public static void disableWarn() { warn = false; }

    public static void disableError() { error = false; }
}
