// Stand-in for MagicIndicator's PositionData (net.lucode.hackware), which no registry serves; the
// app's renamed copy of that library (view.pager) names it view.tabs.TabItem: where one title
// of a CommonNavigator lies, and where its content lies inside it.
package view.tabs;

public class TabItem {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentTop;
    public int contentRight;
    public int contentBottom;

    public int getWidth() { return right - left; }

    public int width() { return right - left; }

    public int height() { return bottom - top; }

    public int contentWidth() { return contentRight - contentLeft; }

    public int horizontalCenter() { return left + width() / 2; }
}
