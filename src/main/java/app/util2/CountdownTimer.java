/*
 * Counts down whole seconds on its own HandlerThread, reporting each remaining count to the
 * listener and then signalling completion once. The constructor runs the first tick on the calling
 * thread. Later ticks arrive as delayed messages with what 0. Cancelling, or reaching completion,
 * sets the cancelled flag, quits the thread and drops the listener.
 */
package app.util2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * 精度为秒
 */
public class CountdownTimer implements Handler.Callback {

    public int remainingSeconds;
    public volatile boolean cancelled = false;
    public HandlerThread thread;
    public CountdownListener listener;

    public Handler handler;



    public CountdownTimer(int countdownTimeSeconds, CountdownListener listener) {
        remainingSeconds = countdownTimeSeconds;
        this.listener = listener;

        thread = new HandlerThread("CountdownUpdater");
        thread.start();

        handler = new Handler(thread.getLooper(), this);
        // Runs the first tick right away, so the listener sees the starting value before any
        // delay.
        handleMessage(handler.obtainMessage());
    }

    private void release() {
        if (thread != null) {
            thread.quit();
        }
        synchronized (CountdownTimer.this) {
            listener = null;
        }
    }

    public static CountdownTimer create(int countdownTimeSeconds, CountdownListener listener) {
        return new CountdownTimer(countdownTimeSeconds, listener);
    }

    public void cancel() {
        cancelled = true;
        handler.removeMessages(0);
        handler.removeCallbacks(null);
        release();
    }

    /**
     * 暂停消息发送
     */
    public void stopPending(){
        handler.removeMessages(0);
        handler.removeCallbacks(null);
    }

    public void triggerTick(){
        handleMessage(handler.obtainMessage());
    }


    @Override
    public boolean handleMessage(Message msg) {
        if (cancelled) {
            return false;
        }
        // Reading the field once keeps the null check and the call on the same reference.
        CountdownListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onCountDownUpdate(remainingSeconds);
        }

        --remainingSeconds;

        // Starting from 2, updates report 2, 1 and 0, and completion follows, so N seconds yield
        // N+1 updates.
        if (remainingSeconds >= 0) {
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            cancelled = true;
            // Holding the same lock as release keeps the listener from being cleared between the
            // check and the call.
            synchronized (CountdownTimer.this) {
                if (listener != null) {
                    listener.onCountdownCompleted();
                }
            }
            release();
        }

        return false;
    }

    public interface CountdownListener {
        void onCountDownUpdate(int progress);
        void onCountdownCompleted();
    }



}
