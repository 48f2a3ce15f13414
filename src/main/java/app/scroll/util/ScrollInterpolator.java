/*
 * Combines an Interpolator offering two easing curves with static view helpers for scroll-boundary
 * decisions. The boundary checks descend from a view to the topmost visible child under a touch
 * point, translating that point into each child's coordinates, until some view answers. The other
 * helpers convert between dp and px using the system density, dispatch a vertical fling by view
 * type, classify scrollable views and measure a view's height.
 */
package app.scroll.util;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.kernel.R;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

public class ScrollInterpolator implements Interpolator {

    //<editor-fold desc="Property">
    public static int styleDefault = 0;
    public static int styleSpring = 1;

    /**
     * Read once at class load and used by both conversions.
     */
    private static float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * styleSpring selects the parabola; any other value selects the default curve.
     */
    private int style;
    /**
     * Normalises the default curve so that it reaches 1 at input 1. springCurve(1) is about
     * 0.99942, giving a scale of about 1.00058; offset is whatever rounding leaves between 1 and
     * the scaled end value, so it is near 0.
     */
    private static final float scale = 1 / springCurve(1);
    private static final float offset = 1 - scale * (springCurve(1));
    //</editor-fold>

    //<editor-fold desc="Public">
    public static float pxToDp(final int value) {
        // Dividing an int by the float density gives a fractional dp value.
        return (value / density);
    }

    public ScrollInterpolator(int s) {
        style = s;
    }

    public static boolean canScrollDown(@NonNull View parent, PointF startPoint ,boolean enabled) {
        // A visible view that can still scroll in direction 1 (down) answers false at once.
        if (parent.canScrollVertically(1) && parent.getVisibility() == View.VISIBLE) {
            return false;
        } else if (parent instanceof ViewGroup && startPoint != null && !ScrollInterpolator.isScrollableView(parent)) {
            ViewGroup viewGroup = (ViewGroup) parent;
            int childCount = viewGroup.getChildCount();
            PointF point = new PointF();
            // Children are checked from last to first so that the one drawn on top wins; only the
            // first hit is examined.
            for (int i = childCount; i > 0; i--) {
                View child = viewGroup.getChildAt(i - 1);
                if (hitTestChild(viewGroup, child, startPoint.x, startPoint.y, point)) {
                    Object tag = child.getTag(R.id.srl_tag);
                    if ("fixed".equals(tag) || "fixed-top".equals(tag)) {
                        return false;
                    }
                    // startPoint is shifted into the child's coordinates for the recursive call
                    // and shifted back afterwards. Example: a touch at (50, 300) over a child
                    // whose top is 200 in an unscrolled parent becomes (50, 100).
                    startPoint.offset(point.x, point.y);
                    boolean canScrollDown = canScrollDown(child, startPoint,enabled);
                    startPoint.offset(-point.x, -point.y);
                    return canScrollDown;
                }
            }
        }
        // Reached when nothing decided: with enabled true the answer is true, otherwise it is
        // whether the view can scroll up.
        return !enabled?parent.canScrollVertically(-1):true;
    }

    public static boolean canScrollUp(@NonNull View parent, PointF startPoint) {
        // Mirrors canScrollDown for direction -1, but it also descends into scrollable ViewGroups,
        // blocks on fixed or fixed-bottom tags, and returns true when nothing decides.
        if (parent.canScrollVertically(-1) && parent.getVisibility() == View.VISIBLE) {
            return false;
        } else if (parent instanceof ViewGroup && startPoint != null) {
            ViewGroup viewGroup = (ViewGroup) parent;
            int childCount = viewGroup.getChildCount();
            PointF point = new PointF();
            for (int i = childCount; i > 0; i--) {
                View child = viewGroup.getChildAt(i - 1);
                if (hitTestChild(viewGroup, child, startPoint.x, startPoint.y, point)) {
                    Object tag = child.getTag(R.id.srl_tag);
                    if ("fixed".equals(tag) || "fixed-bottom".equals(tag)) {
                        return false;
                    }
                    startPoint.offset(point.x, point.y);
                    boolean canScrollUp = canScrollUp(child, startPoint);
                    startPoint.offset(-point.x, -point.y);
                    return canScrollUp;
                }
            }
        }
        return true;
    }

    public static int dpToPx(final float dpValue) {
        // Adding 0.5 before the int cast rounds non-negative results: 10 dp at density 2.75 is
        // 27.5, which becomes 28.
        return (int) (dpValue * density + 0.5f);
    }

    public static void flingView(View content, int scroller) {
        // scroller is used as a vertical velocity; views of other types are left untouched.
        if (content instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) content;
            scrollView.fling(scroller);
        } else if (content instanceof AbsListView) {
            AbsListView absListView = (AbsListView) content;
            absListView.fling(scroller);
        } else if (content instanceof WebView) {
            WebView webView = (WebView) content;
            webView.flingScroll(0, scroller);
        } else if (content instanceof NestedScrollView) {
            NestedScrollView scrollView = (NestedScrollView) content;
            scrollView.fling(scroller);
        } else if (content instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) content;
            recyclerView.fling(0, scroller);
        }
    }

    public static boolean isScrollableView(View view) {
        // RefreshComponent views are never treated as scrollable, even when they also match a type
        // below.
        if (view instanceof RefreshComponent) {
            return false;
        }
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild;
    }

    /**
     * Widens isScrollableView with ViewPager and NestedScrollingParent, still excluding
     * RefreshComponent views.
     */
    public static boolean isScrollableContainer(View view) {
        if (view instanceof RefreshComponent) {
            return false;
        }
        return isScrollableView(view)
                || view instanceof ViewPager
                || view instanceof NestedScrollingParent;
    }

    public static boolean hitTestChild(@NonNull View parent, @NonNull View child, float x, float y, PointF point) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] position = new float[2];
        // Converts the parent-space point to child space by adding the parent's scroll and
        // subtracting the child's left and top; the hit box is half-open, [0, width) by [0,
        // height).
        position[0] = x + parent.getScrollX() - child.getLeft();
        position[1] = y + parent.getScrollY() - child.getTop();
        boolean hit = position[0] >= 0 && position[1] >= 0
                && position[0] < child.getWidth() && position[1] < child.getHeight();
        if (hit) {
            if (null != point) {
                // point receives the delta from the parent-space point to the child-space point,
                // which the boundary checks add to their start point.
                point.set(position[0] - x, position[1] - y);
            }
        }
        return hit;
    }

    @SuppressWarnings("SameParameterValue")
    public static int measureHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no layout params is measured as match-parent width and wrap-content height.
        if (params==null){params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);}
        // A parent spec of 0 is an unspecified spec of size 0, so a fixed width stays exact while
        // match or wrap widths become unspecified.
        int width = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        // Only a positive fixed height is enforced; otherwise the height is unspecified and the
        // view reports its natural height.
        int height = params.height > 0 ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY) :
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        return view.getMeasuredHeight();
    }

    public static void scrollAbsListBy(@NonNull AbsListView content, int scrollerDy) {
        content.scrollListBy(scrollerDy);
    }
    //</editor-fold>

    //<editor-fold desc="Interpolator">
    @Override
    public float getInterpolation(float input) {
        // Spring style is the parabola 1 - (input - 1)^2, giving 0 at 0, 0.75 at 0.5 and 1 at 1.
        if (style == styleSpring) {
            input -= 1f;
            return 1 - input * input;
        } else {
            float f = scale * springCurve(input);
            // The offset is added only to positive values, so input 0 still maps to exactly 0
            // because springCurve(0) is 0.
            if (f > 0) {
                return f + offset;
            }
            return f;
        }
    }

    private static float springCurve(float x) {
        // Input is stretched by 8. Below x = 1 (input under 0.125) the curve is x - 1 + e^-x,
        // which starts at 0 and grows slowly.
        x *= 8;
        if (x < 1) {
            return x - (1 - (float) Math.exp(-x));
        }
        // 0.36787944117 is e^-1, the value the first piece reaches at x = 1, so the two pieces
        // join; beyond that the curve rises toward 1, and input 0.5 gives about 0.9685.
        float start = 0.36787944117f;
        x = 1 - x;
        return start + (1 - (float) Math.exp(x)) * (1 - start);
    }
    //</editor-fold>


}
