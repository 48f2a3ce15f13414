/*
 * Schedules a TimeoutTask on a main-thread Handler after a fixed 100 ms delay, with a running flag
 * that callers check and change under the timer's own lock.
 */
package loadstats;

import android.os.Handler;
import android.os.Looper;

import app.pair.Node;

public final class TimeoutTimer {
    public long startMillis;
    public final long delayMillis;
    public boolean running;
    public final long timeoutMillis;
    public final TimeoutTask timeoutTask;
    public final TimeoutListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TimeoutTimer(long timeoutMillis, Node node) {
        this.timeoutMillis = timeoutMillis;
        this.timeoutTask = new TimeoutTask(this);
        this.delayMillis = 100L;
        this.listener = node;
    }

    /**
     * Removes any pending post of the task first, so this call leaves one pending post.
     */
    public final synchronized void restart() {
        this.handler.removeCallbacks(this.timeoutTask);
        this.handler.postDelayed(this.timeoutTask, this.delayMillis);
    }

    public final synchronized void start() {
        this.running = true;
        // Unlike restart, start also sets startMillis back to timeoutMillis.
        this.startMillis = this.timeoutMillis;
        restart();
    }
}
