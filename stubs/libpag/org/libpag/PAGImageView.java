// Stand-in for libpag's PAGImageView (org.libpag): the renderer's native library can't run on this
// host, so this is a plain View that draws nothing. It keeps the path and composition it is given
// and the play state: a composition here lasts 0, so a play with a finite repeat count ends at once,
// and one that repeats without end (repeat count 0 or less) stays playing until paused.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class PAGImageView extends View {
    private String path;
    private PAGComposition composition;
    private int scaleMode = PAGScaleMode.LetterBox;
    private int repeatCount = 1;
    private boolean playing;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getPath() {
        return path;
    }

    /** Loads the file at [path] (a file, or an asset as "assets://name"); false when it can't be found. */
    public boolean setPath(String path) {
        this.path = path;
        composition = load(getContext(), path);
        return composition != null;
    }

    /** As setPath, then hands the loaded file (null when not found) to [listener] on the main thread. */
    public void setPathAsync(String path, PAGFile.LoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            setPath(path);
            if (listener != null) listener.onLoad((PAGFile) composition);
        });
    }

    static PAGFile load(Context context, String path) {
        if (path == null) return null;
        if (path.startsWith("assets://")) return PAGFile.Load(context.getAssets(), path.substring(9));
        return PAGFile.Load(path);
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
        path = composition instanceof PAGFile ? ((PAGFile) composition).path() : null;
    }

    public int scaleMode() {
        return scaleMode;
    }

    public int getScaleMode() {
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

    public void play() {
        playing = repeatCount <= 0;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
