// Stand-in for HMS AGConnect core's JSON configuration reader (com.huawei.agconnect, not served):
// reads a JSON object (agconnect-services.json) and answers a path "/a/b" with the value at a.b.
package app.config;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

class StreamConfigReader implements ConfigSource {
    private final JSONObject root;

    StreamConfigReader(InputStream in) {
        JSONObject json = new JSONObject();
        if (in != null) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException ignored) {
            }
        }
        root = json;
    }

    @Override
    public String get(String path, String defaultValue) {
        String[] parts = path.split("/");
        JSONObject node = root;
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].isEmpty()) continue;
            if (i == parts.length - 1) return node.has(parts[i]) ? node.optString(parts[i]) : defaultValue;
            node = node.optJSONObject(parts[i]);
            if (node == null) return defaultValue;
        }
        return defaultValue;
    }
}
