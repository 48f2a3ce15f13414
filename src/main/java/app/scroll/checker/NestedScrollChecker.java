/*
 * Decides load-more and refresh boundaries for a content view. A set delegate answers both;
 * otherwise ScrollInterpolator's touch-point walk does, with canScrollDown used for load-more and
 * canScrollUp for refresh.
 */
package app.scroll.checker;

import android.graphics.PointF;
import android.view.View;

import app.scroll.util.ScrollInterpolator;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

public class NestedScrollChecker implements ScrollBoundaryDecider {

    /**
     * Touch point in content coordinates; when it is null, only the content view itself is
     * checked.
     */
    public PointF startPoint;
    public ScrollBoundaryDecider delegate;
    /**
     * Only the load-more check receives this flag.
     */
    public boolean enabled = true;

    @Override
    public boolean canLoadMore(View content) {
        if (delegate!=null){
            return delegate.canLoadMore(content);
        }
        return ScrollInterpolator.canScrollDown(content, startPoint,enabled);
    }

    @Override
    public boolean canRefresh(View content) {
        if (delegate!=null){
            return delegate.canRefresh(content);
        }
        return ScrollInterpolator.canScrollUp(content, startPoint);
    }
}
