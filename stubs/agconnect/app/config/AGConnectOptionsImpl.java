// Stand-in for HMS AGConnect core's options (com.huawei.agconnect, not served): the builder's
// values first, then the configuration stream given, else the app's agconnect-services.json.
package app.config;

import android.content.Context;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import agconnect.config.AGConnectOptions;
import agconnect.config.Region2;
import listener.ConfigListener;

public class AGConnectOptionsImpl implements AGConnectOptions {
    private final Context context;
    private final String packageName;
    private final Region2 region;
    private final Map<String, String> values;
    private final List<ConfigListener> listeners;
    private final ConfigSource source;

    public AGConnectOptionsImpl(Context context, String packageName, Region2 region, InputStream stream,
                                Map<String, String> values, List<ConfigListener> listeners, String instanceName) {
        this.context = context;
        this.packageName = packageName;
        this.region = region;
        this.values = values;
        this.listeners = listeners;
        this.source = stream != null ? new StreamConfigReader(stream) : new ResourceConfigReader(context, instanceName);
    }

    @Override
    public String getProperty(String key) {
        if (key == null) return null;
        String path = key.startsWith("/") ? key : "/" + key;
        String value = values.get(path);
        return value != null ? value : source.get(path, null);
    }

    @Override
    public String getPackageName() {
        return packageName != null ? packageName : context.getPackageName();
    }

    @Override
    public Region2 getRegion() {
        return region == null ? Region2.DEFAULT : region;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
