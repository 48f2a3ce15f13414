// Stand-in for the Unity export's log helper (com.unity3d.player), which no registry serves:
// formats with String.format and writes to the Android log.
package com.unity3d.player;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {}

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, args.length == 0 ? format : String.format(format, args));
    }
}
