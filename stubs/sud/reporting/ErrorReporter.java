// Stand-in for the game SDK's error reporter (tech.renlefen, under the package name the app's
// Unity service gives it), which no registry serves: no report is sent; the error goes to the
// Android log under the tag with the message begun by the caller.
package reporting;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {}

    public static void report(Throwable e, StringBuilder message, String tag) {
        Log.e(tag, message.append(e).toString(), e);
    }
}
