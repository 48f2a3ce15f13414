/*
 * Holds the view through a weak reference so a pending callback doesn't keep it alive. Callers
 * check isViewAttached before getView.
 */
package base.presenter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.callback.LoadCallback;

/**
 * 弱引用的presenter
 */
@Deprecated
public class WeakViewPresenter<V extends LoadCallback> {
    protected Reference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * Throws NullPointerException before attachView or after detachView, and returns null once the
     * view is collected.
     */
    protected V getView() {
        return viewRef.get();
    }

    protected boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }
}
