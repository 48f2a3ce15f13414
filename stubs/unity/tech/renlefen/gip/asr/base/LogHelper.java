// Stand-in for the game SDK's log helper (tech.renlefen.gip.asr.base), which no registry serves:
// writes a message with its data to the Android log under the tag.
package tech.renlefen.gip.asr.base;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {}

    public static void log(String message, String data, String tag) {
        Log.d(tag, message + " " + data);
    }
}
