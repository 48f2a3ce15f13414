// Stand-in for HMS AGConnect core's service configuration base (com.huawei.agconnect, not served):
// options whose properties are the config's strings, whose region is its route mode and whose
// package is the app's.
package agconnect.core;

import android.content.Context;

import agconnect.config.AGConnectOptions;
import agconnect.config.Region2;

public abstract class ServiceConfigBase implements AGConnectOptions {
    public abstract String getInstanceName();

    public abstract String getString(String path);

    public abstract Region2 getConfigMode();

    @Override
    public abstract Context getContext();

    @Override
    public String getProperty(String key) {
        return getString(key);
    }

    @Override
    public String getPackageName() {
        return getContext().getPackageName();
    }

    @Override
    public Region2 getRegion() {
        return getConfigMode();
    }
}
