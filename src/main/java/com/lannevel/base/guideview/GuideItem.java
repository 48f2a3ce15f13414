package com.lannevel.base.guideview;

import android.view.LayoutInflater;
import android.view.View;

/** One piece a guide shows beside its target: the view it makes, its offset from the target, its size and side paddings. */
public interface GuideItem {
    View createView(LayoutInflater li);

    int getOffsetX();

    int getOffsetY();

    int getPaddingLeft();

    int getPaddingRight();

    int getHeight();

    int getWidth();
}
