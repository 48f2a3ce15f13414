/*
 * Supplies a pull-to-refresh header that inflates its own layout into itself and animates the
 * drawable of one ImageView from it. The refresh layout drives it through callbacks: moving and
 * the start animator start the drawable's animation, and finishing stops it. The header translates
 * with the content and ignores horizontal drags.
 */
package com.lannevel.poros.widgets.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class SmartRefreshHeadView extends SimpleComponent implements RefreshHeader {
    private ImageView arrowView;

    public SmartRefreshHeadView(Context context) {
        this(context, null);
    }

    public SmartRefreshHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SmartRefreshHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from the constructor, so arrowView is set before any refresh callback arrives.
     */
    private void initView(Context context) {
        inflate(context, 2131559766, this);
        arrowView = (ImageView) findViewById(2131363609);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Yields null when the image has no drawable or one that is not Animatable, which turns every
     * callback below into a no-op.
     */
    private Animatable getArrowDrawable() {
        Drawable drawable = arrowView.getDrawable();
        if (drawable instanceof Animatable) {
            return (Animatable) drawable;
        }
        return null;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        Animatable animatable = getArrowDrawable();
        if (animatable != null) {
            animatable.stop();
        }
        // Returns 0 whether or not the refresh succeeded, so the success flag has no effect on
        // this header.
        return 0;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        Animatable animatable = getArrowDrawable();
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Animatable animatable = getArrowDrawable();
        if (animatable != null) {
            animatable.start();
        }
    }
}
