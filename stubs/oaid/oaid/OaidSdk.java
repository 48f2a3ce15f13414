// Stand-in for the third-party OAID SDK (package `oaid`): the vendor identifier services it asks
// are device services that this machine does not have, so every request ends in onOAIDGetError.
package oaid;

import android.app.Application;
import android.content.Context;

public final class OaidSdk {
    private static Application application;

    private OaidSdk() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void getOaid(Context context, OaidSdkListener listener) {
        listener.onOAIDGetError(new UnsupportedOperationException(
                application == null ? "OaidSdk.init was not called" : "no OAID provider on this device"));
    }
}
