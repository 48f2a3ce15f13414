package agconnect.config;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AGConnectOptionsImpl;
import listener.ConfigListener;

/**
 * AGConnectOptionsBuilder
 */
public final class AGConnectOptionsBuilder {
    private final Map<String, String> values = new HashMap<>();
    private final List<ConfigListener> listeners = new ArrayList<>();

    private InputStream inputStream;
    private String packageName;
    /**
     * Unless changed, the region code reported is "UNKNOWN", because DEFAULT has no named code.
     */
    private Region2 region = Region2.DEFAULT;

    /**
     * Set the input stream.
     *
     * @param inputStream to set
     * @return {@link AGConnectOptionsBuilder}.
     */
    public AGConnectOptionsBuilder setInputStream(InputStream inputStream) {
        // The stream is not read here; build passes it on as is.
        this.inputStream = inputStream;
        return this;
    }

    /**
     * Creates {@link AGConnectOptions} to be used to initialize {@link AGConnectInstance}.
     *
     * @param context the current context of the application
     * @return {@link AGConnectOptions}.
     */
    public AGConnectOptions build(Context context) {
        // packageName stays null because no setter here assigns it. Each build call passes this
        // builder's same map and list.
        return new AGConnectOptionsImpl(context, packageName, region, inputStream, values, listeners, null);
    }
}
