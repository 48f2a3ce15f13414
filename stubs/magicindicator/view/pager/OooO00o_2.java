// Stand-in for MagicIndicator's CommonNavigatorAdapter under the name some app files give it:
// OooO00o = count, OooO0O0 = indicator, OooO0OO = title view. It is the app's PageAdapterBase.
package view.pager;

import android.content.Context;

public abstract class OooO00o_2 extends PageAdapterBase {
    public abstract int OooO00o();

    public abstract PageChangeListener OooO0O0(Context context);

    public abstract OooO0o_2 OooO0OO(Context context, int index);

    @Override
    public final int getCount() { return OooO00o(); }

    @Override
    public final PageChangeListener getPageInfo(Context context) { return OooO0O0(context); }

    @Override
    public final ItemChangeListener createPage(Context context, int index) { return OooO0OO(context, index); }
}
