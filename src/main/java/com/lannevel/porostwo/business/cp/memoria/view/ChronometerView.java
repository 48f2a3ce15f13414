/*
 * Counts whole seconds upward and shows them as text such as "5s", driven by a Runnable that
 * re-posts itself on the view's message queue. The count advances only while three conditions all
 * hold: startTimer has been called, the window is visible and the view is shown. updateTicking is
 * the single place that checks them, and it posts or removes the Runnable only when their combined
 * result changes. For accessibility, events report this class while node info reports the platform
 * Chronometer class.
 */
package com.lannevel.porostwo.business.cp.memoria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public class ChronometerView extends AppCompatTextView {

    private boolean started;
    private boolean running;
    private boolean windowVisible;

    /**
     * Kept across pauses caused by visibility, so counting resumes from the same value; only
     * startTimer and stopTimer reset it to zero.
     */
    private long elapsedSeconds = 0L;
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // Pre-increment: a display that starts at "0s" shows "1s" one second later.
                showElapsed(++elapsedSeconds);
                // Re-posts only while running; removeCallbacks in updateTicking breaks the chain.
                postDelayed(this, 1000L);
            }
        }
    };

    public ChronometerView(Context context) {
        this(context, null);
    }

    public ChronometerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Shows "0s" at once, so the view is never empty before a timer starts.
        refreshText();
    }

    public ChronometerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshText();
    }

    private void showElapsed(long seconds) {
        setText(seconds + "s");
    }

    private void refreshText() {
        showElapsed(elapsedSeconds);
    }

    // Ticks only while started, attached to a visible window and shown.
    private void updateTicking() {
        // windowVisible starts false, so even after startTimer nothing ticks until
        // onWindowVisibilityChanged reports VISIBLE.
        final boolean shouldRun = windowVisible && started && isShown();
        // Acting only on a change prevents a second copy of the Runnable from being posted, which
        // would make the count advance twice a second.
        if (shouldRun != running) {
            if (shouldRun) {
                showElapsed(elapsedSeconds);
                // The first tick comes one full second after resuming, so any part of a second
                // already elapsed before a pause is dropped.
                postDelayed(tickRunnable, 1000L);
            } else {
                removeCallbacks(tickRunnable);
            }
            running = shouldRun;
        }
    }

    public void startTimer() {
        started = true;
        // If the timer is already running, the count resets but no new Runnable is posted, so the
        // tick already pending may show "1s" in less than a second.
        elapsedSeconds = 0L;
        updateTicking();
    }

    public void stopTimer() {
        started = false;
        elapsedSeconds = 0L;
        updateTicking();
        // Needed because updateTicking redraws only when ticking starts, not when it stops.
        showElapsed(elapsedSeconds);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the window flag so the pending Runnable is removed when the view leaves its
        // window.
        windowVisible = false;
        updateTicking();
    }

    @Override
    public void onInitializeAccessibilityEvent(@NonNull AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(ChronometerView.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(@NonNull AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(Chronometer.class.getName());
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown also depends on ancestor visibility, so a change to any ancestor's visibility is
        // checked again here.
        updateTicking();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        windowVisible = visibility == VISIBLE;
        updateTicking();
    }
}
