// Stand-in for the game SDK's default logger (tech.renlefen.gip), which no registry serves: lines at
// or above the set level go to the Android log.
package loggerimpl;

import android.util.Log;

import tech.renlefen.gip.core.ISudLogger;

public class DefaultSudLogger implements ISudLogger {
    private int level = Log.VERBOSE;

    @Override
    public void setLogLevel(int level) {
        this.level = level;
    }

    @Override
    public void log(int level, String tag, String msg) {
        if (level >= this.level) Log.println(level, tag, String.valueOf(msg));
    }

    @Override
    public void log(int level, String tag, String msg, Throwable throwable) {
        if (level >= this.level) Log.println(level, tag, msg + "\n" + Log.getStackTraceString(throwable));
    }
}
