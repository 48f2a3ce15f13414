// Stand-in for MagicIndicator's SimplePagerTitleView (net.lucode.hackware), which no registry
// serves: a centred title text in the normal colour, in the selected colour while selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import view.pager.ContentInsetsProvider;

/**
 * Single-line, centred title with 10 dp side padding that switches text colour between normal and
 * selected on selection, ignores scroll progress, and reports its text's width and font-metric
 * height, centred in the view, as content bounds.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView, ContentInsetsProvider {
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public boolean isIncludeFontPadding() { return getIncludeFontPadding(); }

    public int getSelectedColor() { return mSelectedColor; }

    public void setSelectedColor(int color) { mSelectedColor = color; }

    public int getNormalColor() { return mNormalColor; }

    public void setNormalColor(int color) { mNormalColor = color; }

    @Override
    public void onSelected(int index, int totalCount) { setTextColor(mSelectedColor); }

    @Override
    public void onDeselected(int index, int totalCount) { setTextColor(mNormalColor); }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {}

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {}

    private Rect textBounds() {
        Rect bound = new Rect();
        Paint paint = getPaint();
        String text = getText().toString();
        paint.getTextBounds(text, 0, text.length(), bound);
        return bound;
    }

    @Override
    public int getContentLeft() { return getLeft() + getWidth() / 2 - textBounds().width() / 2; }

    @Override
    public int getContentTop() {
        Paint.FontMetrics m = getPaint().getFontMetrics();
        return (int) (getHeight() / 2 - (m.bottom - m.top) / 2);
    }

    @Override
    public int getContentRight() { return getLeft() + getWidth() / 2 + textBounds().width() / 2; }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics m = getPaint().getFontMetrics();
        return (int) (getHeight() / 2 + (m.bottom - m.top) / 2);
    }
}
