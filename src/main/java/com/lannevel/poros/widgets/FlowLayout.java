/*
 * ViewGroup that lays out children left to right and starts a new row when the next child, margins
 * included, would pass the available width. onMeasure measures the children and has
 * arrangeChildren store each child's rectangle as that child's tag. onLayout only reads those
 * tags, so it needs a measure pass to have run first, and any tag a child already held is
 * overwritten.
 */
package com.lannevel.poros.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取子元素所占位置，及FlowLayout宽高。
     *
     * @param selfWidth FlowLayout的宽度
     * @return 子元素所占位置、FlowLayout宽高
     */
    private Map<String, Integer> arrangeChildren(final int selfWidth) {
        int currentChildLeft = getPaddingLeft();
        int currentChildTop = getPaddingTop();
        // 标识是否是第一行
        boolean isFirstLine = true;
        // 每行子元素的最大高度
        int maxHeightInTheLine = 0;

        // Trace with selfWidth 300, left padding 10 and three 120px-wide children that are 40, 50
        // and 30px tall. The first two end at x 130 and 250. The third would reach 370, so it
        // starts a row 50px lower.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            // 获得子元素宽高（含margin）
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Every child's layout params must be MarginLayoutParams, or this cast throws.
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            childWidth += layoutParams.leftMargin + layoutParams.rightMargin;
            childHeight += layoutParams.topMargin + layoutParams.bottomMargin;

            // 如果当前行已经放不下该子元素，另起一行放置
            if (currentChildLeft + childWidth > selfWidth) {
                currentChildLeft = getPaddingLeft();
                currentChildTop += maxHeightInTheLine;
                // 已另起一行，不再是第一行
                isFirstLine = false;
                maxHeightInTheLine = childHeight;
            }

            maxHeightInTheLine = Math.max(maxHeightInTheLine, childHeight);

            currentChildLeft += childWidth;
            // setTag 记录子元素位置
            Rect rect = new Rect(
                    currentChildLeft - childWidth + layoutParams.leftMargin,
                    currentChildTop + layoutParams.topMargin,
                    currentChildLeft - layoutParams.rightMargin,
                    currentChildTop + childHeight - layoutParams.bottomMargin
            );
            // The rectangle is relative to this layout, which matches the coordinates onLayout
            // passes to child.layout.
            child.setTag(rect);
        }

        Map<String, Integer> map = new HashMap<>();
        // 所有子元素最大宽度
        if (isFirstLine) {
            map.put("allChildWidth", currentChildLeft);
        } else {
            map.put("allChildWidth", selfWidth);
        }
        // 所有子元素所占用总高度
        map.put("allChildHeight", currentChildTop + maxHeightInTheLine + getPaddingBottom());

        return map;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            Rect childRect = (Rect) getChildAt(i).getTag();
            childView.layout(childRect.left, childRect.top, childRect.right, childRect.bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量所有子元素大小
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int selfWidthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int selfWidthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeightMeasuredSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int selfHeightMeasuredSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Right padding is subtracted here, and left padding is added in arrangeChildren.
        int selfWidth = selfWidthSpecSize - getPaddingRight();

        Map<String, Integer> map = arrangeChildren(selfWidth);

        // Only EXACTLY uses the spec size; AT_MOST and UNSPECIFIED take the arranged size
        // unchanged.
        int realWidth = (selfWidthSpecMode == MeasureSpec.EXACTLY) ? selfWidthSpecSize : map.get("allChildWidth");
        int realHeight = (selfHeightMeasuredSpecMode == MeasureSpec.EXACTLY) ? selfHeightMeasuredSpecSize : map.get(
                "allChildHeight");

        setMeasuredDimension(realWidth, realHeight);
    }

}
