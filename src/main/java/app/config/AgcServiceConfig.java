/*
 * Serves string configuration values for one named instance and works out its region. The config
 * source is built lazily on first use, with double-checked locking on `lock`. It is read from
 * `lazyStream` when one is present, and otherwise from resources keyed by the context and instance
 * name. It is then wrapped in a `ConfigWrapper`. The region is worked out once from the `/region`
 * and `/agcgw/url` entries. `getValue` looks a path up in this order: `cache`, then a registered
 * service factory, then the source, then the wrapper for values it marks as remote.
 */
package app.config;

import android.content.Context;
import android.util.Log;

import com.huawei.agconnect.config.LazyInputStream;

import agconnect.config.Region2;
import agconnect.config.ServiceRegistry;
import agconnect.core.ServiceConfigBase;

import java.util.HashMap;
import java.util.Map;

public class AgcServiceConfig extends ServiceConfigBase {
    private final Object lock;
    private final Map<String, String> cache;
    private final Context appContext;
    /**
     * Volatile so the unlocked null check in `initSource` sees a fully published reader from
     * another thread.
     */
    private volatile ConfigSource configSource;
    private volatile ConfigWrapper wrappedSource;
    private Region2 loadState;
    private final String instanceName;
    private LazyInputStream lazyStream;

    public AgcServiceConfig(Context context, String instanceName) {
        this.lock = new Object();
        this.loadState = Region2.DEFAULT;
        this.cache = new HashMap<>();
        this.appContext = context;
        this.instanceName = instanceName;
    }

    private void resolveRegion() {
        // The region is only computed while the state is still DEFAULT, so a resolved region is
        // never recomputed. A missing source only logs a warning, which leaves DEFAULT in place so
        // a later call can try again.
        if (this.loadState != Region2.DEFAULT) {
            return;
        }
        ConfigSource configSource = this.configSource;
        if (configSource != null) {
            this.loadState = RegionUrlResolver.resolve(configSource.get("/region", null), configSource.get("/agcgw/url", null));
        } else {
            Log.w("AGConnectServiceConfig", "get route fail , config not ready");
        }
    }

    /**
     * Strips every leading slash and adds exactly one back. For example, "//region" becomes
     * "/region", "a/b" becomes "/a/b", and "" becomes "/".
     */
    private static String normalizePath(String path) {
        int startIndex = 0;
        int length = path.length();
        if (length > 0) {
            while (startIndex < length && path.charAt(startIndex) == '/') {
                startIndex++;
            }
        }
        return "/" + path.substring(startIndex);
    }

    /**
     * The stream is read once, then closed and cleared, so a later load never reuses it.
     * `resolveRegion` runs under the lock, after whichever thread won the race has set the source.
     */
    private void initSource() {
        if (this.configSource == null) {
            synchronized (this.lock) {
                if (this.configSource == null) {
                    LazyInputStream stream = this.lazyStream;
                    if (stream != null) {
                        this.configSource = new StreamConfigReader(stream.loadInputStream());
                        this.lazyStream.close();
                        this.lazyStream = null;
                    } else {
                        this.configSource = new ResourceConfigReader(this.appContext, this.instanceName);
                    }
                    this.wrappedSource = new ConfigWrapper(this.configSource);
                }
                resolveRegion();
            }
        }
    }

    private String lookupExtension(String path) {
        Map<String, ServiceRegistry.ServiceFactory> serviceRegistry = ServiceRegistry.getRegistry();
        // A path with no registered factory, or one mapped to null, yields null. The lookup then
        // falls through to the config source.
        if (!serviceRegistry.containsKey(path)) {
            return null;
        }
        ServiceRegistry.ServiceFactory serviceFactory = serviceRegistry.get(path);
        if (serviceFactory != null) {
            return serviceFactory.createService(this);
        }
        return null;
    }

    @Override
    public String getInstanceName() {
        return this.instanceName;
    }

    @Override
    public String getString(String path) {
        return getValue(path, null);
    }

    @Override
    public Region2 getConfigMode() {
        // A null state is reset to DEFAULT before the checks below.
        if (this.loadState == null) {
            this.loadState = Region2.DEFAULT;
        }
        // Loading is triggered only if the source has never been built. A source that exists but
        // left the region at DEFAULT is not re-resolved here.
        if (this.loadState == Region2.DEFAULT && this.configSource == null) {
            initSource();
        }
        Region2 region2 = this.loadState;
        return region2 != null ? region2 : Region2.DEFAULT;
    }

    public String getValue(String path, String defaultValue) {
        if (path != null) {
            if (this.configSource == null) {
                initSource();
            }
            String normalized = normalizePath(path);
            String cached = this.cache.get(normalized);
            if (cached != null) {
                return cached;
            }
            String extension = lookupExtension(normalized);
            if (extension != null) {
                return extension;
            }
            // `defaultValue` only reaches the source and the wrapper. Cached or factory values
            // return before it is used.
            String value = this.configSource.get(normalized, defaultValue);
            return ConfigWrapper.isRemote(value) ? this.wrappedSource.get(value, defaultValue) : value;
        }
        // A null path is rejected before any loading or lookup happens.
        throw new NullPointerException("path must not be null.");
    }

    @Override
    public Context getContext() {
        return this.appContext;
    }
}
