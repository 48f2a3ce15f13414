// Stand-in for MagicIndicator's IPagerTitleView under the name some app files give it:
// OooO00o = deselected, OooO0O0 = entering, OooO0OO = selected, OooO0Oo = leaving. It is an
// ItemChangeListener, the app's renamed copy, whose calls it takes.
package view.pager;

public interface OooO0o_2 extends ItemChangeListener {
    void OooO00o(int index, int totalCount);

    void OooO0O0(int index, int totalCount, float enterPercent, boolean leftToRight);

    void OooO0OO(int index, int totalCount);

    void OooO0Oo(int index, int totalCount, float leavePercent, boolean leftToRight);

    @Override
    default void onItemInserted(int index, int totalCount) { OooO0OO(index, totalCount); }

    @Override
    default void onItemRemoved(int index, int totalCount) { OooO00o(index, totalCount); }

    @Override
    default void onItemScrolled(int index, int totalCount, float fraction, boolean leftToRight) {
        OooO0Oo(index, totalCount, fraction, leftToRight);
    }

    @Override
    default void onItemMoved(int index, int totalCount, float fraction, boolean leftToRight) {
        OooO0O0(index, totalCount, fraction, leftToRight);
    }
}
