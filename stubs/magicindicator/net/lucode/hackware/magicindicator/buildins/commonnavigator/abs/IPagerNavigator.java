// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware), which no registry serves: what
// a MagicIndicator holds and hands the pager's page events to. OooO0o0 is the name some callers
// give notifyDataSetChanged.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    default void OooO0o0() { notifyDataSetChanged(); }
}
