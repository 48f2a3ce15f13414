// Stand-in for the identifier SDK's provider factory (ByteDance's, not served): no vendor's
// identifier service can be had on this machine, so there is no provider and the app's
// IdManager answers null.
package violationList;

import android.content.Context;

import app.identifier.IdProvider;

public final class IdProviderFactory {
    private IdProviderFactory() {}

    public static IdProvider create(Context context) {
        return null;
    }
}
