// Stand-in for libpag's PAGView (org.libpag): the renderer's native library can't run on this host,
// so this is a plain TextureView (its type in the library) that draws nothing. It keeps the
// composition, progress and play state, and calls its listeners as the real view does, on the main
// thread: a composition here lasts 0, so a play with a finite repeat count starts and ends at once;
// one that repeats without end (repeat count 0 or less) starts and stays playing until stopped.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.TextureView;
import java.util.ArrayList;
import java.util.List;

public class PAGView extends TextureView {
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;
    private int scaleMode = PAGScaleMode.LetterBox;
    private int repeatCount = 1;
    private double progress;
    private boolean playing;
    private Runnable run;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
        progress = 0;
    }

    public boolean setPath(String path) {
        setComposition(PAGImageView.load(getContext(), path));
        return composition != null;
    }

    public String getPath() {
        return composition instanceof PAGFile ? ((PAGFile) composition).path() : null;
    }

    public int scaleMode() {
        return scaleMode;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public int repeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /** Length in microseconds of the composition (0 here), 0 without one. */
    public long duration() {
        return composition == null ? 0L : composition.duration();
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(1, progress));
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        if (playing) return;
        playing = true;
        boolean endless = repeatCount <= 0;
        run = () -> {
            run = null;
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
            if (endless) return;
            playing = false;
            progress = 1;
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this);
        };
        main.post(run);
    }

    /** Pauses at the current progress; no listener is called. */
    public void pause() {
        if (run != null) main.removeCallbacks(run);
        run = null;
        playing = false;
    }

    /** Ends a play that is running and tells the listeners it was cancelled. */
    public void stop() {
        boolean was = playing;
        pause();
        if (!was) return;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }

    /** Frees the cached frames; none are kept here. */
    public void freeCache() {
    }
}
