// Stand-in for the game SDK's load timeout tick (tech.renlefen.gip, under the package the app's load
// statistics give it), which no registry serves: each run takes one step (the timer's delay) off the
// time left; when none is left the timer stops and its listener is told, else the next step is posted.
package loadstats;

public final class TimeoutTask implements Runnable {
    private final TimeoutTimer timer;

    public TimeoutTask(TimeoutTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        synchronized (timer) {
            if (!timer.running) return;
            timer.startMillis -= timer.delayMillis;
            if (timer.startMillis > 0) {
                timer.restart();
                return;
            }
            timer.running = false;
        }
        if (timer.listener != null) timer.listener.onTimeout();
    }
}
