// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware), which no registry serves: what
// a MagicIndicator holds and hands the pager's page events to. Some callers implement it under
// other names (onAttached, onDetached, onDataSetChanged): the library's members default to those.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    default void onAttachToMagicIndicator() { onAttached(); }

    default void onDetachFromMagicIndicator() { onDetached(); }

    default void notifyDataSetChanged() { onDataSetChanged(); }

    default void onAttached() {}

    default void onDetached() {}

    default void onDataSetChanged() {}
}
