// Stand-in for the game SDK's stopwatch (tech.renlefen.base.utils), which no registry serves: adds up
// the time between each start and stop.
package tech.renlefen.base.utils;

import android.os.SystemClock;

public final class SudStopwatch {
    private long elapsed;
    private long startedAt = -1;

    public synchronized void start() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime();
    }

    public synchronized void stop() {
        if (startedAt >= 0) {
            elapsed += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }

    public synchronized void reset() {
        elapsed = 0;
        startedAt = -1;
    }

    public synchronized long getElapsedTimeInMillis() {
        return startedAt < 0 ? elapsed : elapsed + SystemClock.elapsedRealtime() - startedAt;
    }
}
