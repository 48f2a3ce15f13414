// Stand-in for HMS AGConnect core's reader of the app's own configuration (com.huawei.agconnect, not
// served): the asset agconnect-services.json (for an instance other than the default,
// <instance>/agconnect-services.json); none in this app, so every path answers its default.
package app.config;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

class ResourceConfigReader implements ConfigSource {
    private final ConfigSource json;

    ResourceConfigReader(Context context, String instanceName) {
        String name = instanceName == null || instanceName.isEmpty() || "DEFAULT_INSTANCE".equals(instanceName)
                ? "agconnect-services.json" : instanceName + "/agconnect-services.json";
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
        } catch (IOException ignored) {
        }
        json = new StreamConfigReader(in);
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public String get(String path, String defaultValue) {
        return json.get(path, defaultValue);
    }
}
