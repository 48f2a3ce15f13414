// Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer), which no registry serves:
// an ImageView that plays the SVGADrawable it holds, frame by frame at the entity's frame rate,
// `loops` times (0 = without end), and reports to its SVGACallback.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private SVGACallback callback;
    private boolean animating;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() { return loops; }

    public void setLoops(int loops) { this.loops = loops; }

    public boolean getClearsAfterStop() { return clearsAfterStop; }

    public void setClearsAfterStop(boolean clear) { clearsAfterStop = clear; }

    public boolean getClearsAfterDetached() { return clearsAfterDetached; }

    public void setClearsAfterDetached(boolean clear) { clearsAfterDetached = clear; }

    public SVGACallback getCallback() { return callback; }

    public void setCallback(SVGACallback callback) { this.callback = callback; }

    public boolean isAnimating() { return animating; }

    private SVGADrawable svgaDrawable() {
        Drawable d = getDrawable();
        return d instanceof SVGADrawable ? (SVGADrawable) d : null;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setVideoItem(videoItem, new SVGADynamicEntity());
    }

    public void setVideoItem(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        if (videoItem == null) {
            setImageDrawable(null);
            return;
        }
        setImageDrawable(new SVGADrawable(videoItem, dynamicItem != null ? dynamicItem : new SVGADynamicEntity()));
    }

    public void startAnimation() { play(0); }

    public void stepToFrame(int frame, boolean andPlay) {
        pauseAnimation();
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) return;
        int last = Math.max(drawable.getVideoItem().getFrames() - 1, 0);
        drawable.setCurrentFrame(Math.max(0, Math.min(frame, last)));
        if (andPlay) {
            play(drawable.getCurrentFrame());
        } else if (callback != null) {
            callback.onStep(drawable.getCurrentFrame(), progress(drawable));
        }
    }

    public void pauseAnimation() {
        stop(false);
        if (callback != null) callback.onPause();
    }

    public void stopAnimation() { stopAnimation(clearsAfterStop); }

    public void stopAnimation(boolean clear) { stop(clear); }

    /** Stops and frees the entity's images. */
    public void clear() {
        SVGADrawable drawable = svgaDrawable();
        stop(true);
        if (drawable != null) drawable.getVideoItem().clear();
        setImageDrawable(null);
    }

    private void play(int start) {
        final SVGADrawable drawable = svgaDrawable();
        if (drawable == null) return;
        SVGAVideoEntity item = drawable.getVideoItem();
        stop(false);
        drawable.setCleared(false);
        if (item.getFrames() <= 0) return;
        int fps = item.getFPS() > 0 ? item.getFPS() : 20;
        animating = true;
        ValueAnimator a = ValueAnimator.ofInt(start, item.getFrames() - 1);
        a.setDuration(Math.max((item.getFrames() - start) * 1000L / fps, 1));
        a.setInterpolator(new LinearInterpolator());
        a.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        a.addUpdateListener(it -> {
            drawable.setCurrentFrame((Integer) it.getAnimatedValue());
            if (callback != null) callback.onStep(drawable.getCurrentFrame(), progress(drawable));
        });
        a.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) callback.onRepeat();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                animating = false;
                if (clearsAfterStop) drawable.setCleared(true);
                if (callback != null) callback.onFinished();
            }
        });
        animator = a;
        a.start();
    }

    private void stop(boolean clear) {
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator = null;
        }
        animating = false;
        SVGADrawable drawable = svgaDrawable();
        if (clear && drawable != null) drawable.setCleared(true);
    }

    private static double progress(SVGADrawable drawable) {
        return (drawable.getCurrentFrame() + 1) / (double) Math.max(drawable.getVideoItem().getFrames(), 1);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop(clearsAfterDetached);
    }
}
