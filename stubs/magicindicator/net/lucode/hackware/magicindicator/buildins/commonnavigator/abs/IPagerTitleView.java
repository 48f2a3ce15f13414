// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware), which no registry serves;
// it is an ItemChangeListener (the app's renamed copy) and takes its calls: inserted = selected,
// removed = deselected, scrolled = leaving, moved = entering.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import view.pager.ItemChangeListener;

public interface IPagerTitleView extends ItemChangeListener {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    @Override
    default void onItemInserted(int index, int totalCount) { onSelected(index, totalCount); }

    @Override
    default void onItemRemoved(int index, int totalCount) { onDeselected(index, totalCount); }

    @Override
    default void onItemScrolled(int index, int totalCount, float fraction, boolean leftToRight) {
        onLeave(index, totalCount, fraction, leftToRight);
    }

    @Override
    default void onItemMoved(int index, int totalCount, float fraction, boolean leftToRight) {
        onEnter(index, totalCount, fraction, leftToRight);
    }
}
