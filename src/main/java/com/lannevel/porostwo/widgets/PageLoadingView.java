/*
 * Shows one page state at a time (loading, empty, error or content) inside a FrameLayout whose
 * panes are inflated from a layout as its own children. Each show method hides every direct child
 * and then makes one pane visible. The content view is only registered and hidden here, so the
 * caller decides where it sits. Tapping the error pane switches back to loading and then calls the
 * optional refresh listener.
 */
package com.lannevel.porostwo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannevel.porostwo.R;

public class PageLoadingView extends FrameLayout implements View.OnClickListener {

    private TextView emptyTextView;

    private View loadingView;
    private View emptyView;
    private View errorView;
    private View contentView;
    private View otherView;


    private ErrorRefreshListener errorRefreshListener;

    public PageLoadingView(Context context) {
        this(context, null);
    }

    private static void hideView(View view) {
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    private void initViews() {
        loadingView = findViewById(R.id.ll_loading);
        emptyView = findViewById(R.id.included_page_empty);
        emptyTextView = (TextView) findViewById(R.id.textview_empty);
        errorView = findViewById(R.id.included_page_error);
        // Only the error pane listens for clicks; this is what routes a tap to onClick and the
        // retry flow.
        errorView.setOnClickListener(this);
        // Every inflated pane starts hidden, so nothing shows until a show method runs.
        hideAllViews();
    }

    private void removeFromParent(View view) {
        if (view != null && view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }
    }

    private static void showView(View view) {
        if (view != null) view.setVisibility(VISIBLE);
    }

    public void showLoading() {
        hideAllViews();
        showView(loadingView);
    }

    protected void hideAllViews() {
        // Only direct children are hidden, so a registered view that sits outside this layout
        // keeps its visibility.
        for (int i = 0, count = getChildCount(); i < count; i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }

    protected void hideAllViewsExcept(View view) {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            if (view != child) child.setVisibility(GONE);
        }
    }

    /**
     * Either branch leaves content as the only visible child. setContentView must be called first,
     * or contentView is null here.
     */
    public void toggleContent() {
        if (contentView.getVisibility() == VISIBLE) {
            hideAllViewsExcept(contentView);
            return;
        }
        hideAllViews();
        showView(contentView);
    }

    public void showEmpty() {
        hideAllViews();
        showView(emptyView);
    }

    public void showEmptyState(boolean hideContent) {
        showEmpty();
        // The content view is shown again after showEmpty hid it, so both panes end up visible
        // together.
        if (!hideContent) showView(contentView);
    }

    public void showError() {
        hideAllViews();
        showView(errorView);
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public void onClick(View v) {
        // Loading is shown before the listener runs, so the listener can switch straight to
        // another state.
        showLoading();

        if (errorRefreshListener != null) errorRefreshListener.onErrorRefresh();
    }

    public void setContentView(View view) {
        this.contentView = view;
        hideView(view);
    }

    public void setEmptyText(String text) {
        this.emptyTextView.setText(text);
    }


    public void setEmptyText(int resId) {
        this.emptyTextView.setText(resId);
    }

    public void setEmptyView(View view) {
        // A null view, such as from an id that findViewById cannot find, leaves the current empty
        // view unchanged.
        if (view == null) return;

        // A view from elsewhere is moved into this layout so that hideAllViews covers it; a view
        // already here is not added twice.
        if (view.getParent() != this) {
            removeFromParent(view);
            addView(view);
        }
        this.emptyView = view;
        hideView(view);
    }

    public void setEmptyView(int viewId) {
        setEmptyView(findViewById(viewId));
    }

    public void setOnErrorRefreshClickListener(ErrorRefreshListener errorRefreshListener) {
        this.errorRefreshListener = errorRefreshListener;
    }

    public void setOtherView(View view) {
        if (view == null) return;

        this.otherView = view;
        hideView(view);
    }

    public void setOtherView(int viewId) {
        setOtherView(findViewById(viewId));
    }


    public PageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view attaches the panes as children before initViews looks them up
        // by id.
        View.inflate(context, R.layout.widget_page_loading, this);
        initViews();
    }

    public interface ErrorRefreshListener {
        void onErrorRefresh();
    }
}
