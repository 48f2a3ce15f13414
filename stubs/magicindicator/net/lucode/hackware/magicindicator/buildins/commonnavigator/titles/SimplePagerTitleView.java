// Stand-in for MagicIndicator's SimplePagerTitleView (net.lucode.hackware), which no registry
// serves: a centred title text in the normal colour, in the selected colour while selected.
// OooO00o/OooO0O0/OooO0OO/OooO0Oo are the names some callers give onDeselected/onEnter/
// onSelected/onLeave; either name may be overridden.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import view.pager.ContentInsetsProvider;
import view.pager.OooO0o_2;

public class SimplePagerTitleView extends TextView implements IPagerTitleView, ContentInsetsProvider, OooO0o_2 {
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
    public void onSelected(int index, int totalCount) { OooO0OO(index, totalCount); }

    @Override
    public void onDeselected(int index, int totalCount) { OooO00o(index, totalCount); }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        OooO0Oo(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        OooO0O0(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public void OooO0OO(int index, int totalCount) { setTextColor(mSelectedColor); }

    @Override
    public void OooO00o(int index, int totalCount) { setTextColor(mNormalColor); }

    @Override
    public void OooO0Oo(int index, int totalCount, float leavePercent, boolean leftToRight) {}

    @Override
    public void OooO0O0(int index, int totalCount, float enterPercent, boolean leftToRight) {}

    @Override
    public void onItemInserted(int index, int totalCount) { onSelected(index, totalCount); }

    @Override
    public void onItemRemoved(int index, int totalCount) { onDeselected(index, totalCount); }

    @Override
    public void onItemScrolled(int index, int totalCount, float fraction, boolean leftToRight) {
        onLeave(index, totalCount, fraction, leftToRight);
    }

    @Override
    public void onItemMoved(int index, int totalCount, float fraction, boolean leftToRight) {
        onEnter(index, totalCount, fraction, leftToRight);
    }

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
