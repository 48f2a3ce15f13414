/*
 * LinearLayoutManager whose smooth scrolls use a scroller that aligns the end edge of the target
 * item with the end of the list area.
 */
package com.lannevel.poros.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 下滑对齐自定义处理类
 */
public class MessageLinearLayoutManager extends LinearLayoutManager {

    public MessageLinearLayoutManager(Context context) {
        super(context);
    }

    public MessageLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new MessageSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class MessageSmoothScroller extends LinearSmoothScroller {

        MessageSmoothScroller(Context context) {
            super(context);
        }

        /**
         * snapPreference is ignored. With a box end of 1000, an item ending at 1200 gives -200 and
         * an item ending at 600 gives 400, so the item's end lands on the box end either way.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // 将目标项的底部对齐到列表底部
            return boxEnd - viewEnd;
        }
    }
}
