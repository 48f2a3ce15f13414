// Stand-in for AGConnect's instance implementation (com.huawei.agconnect.core), which no registry
// serves: keeps one instance per options and a default one.
package com.huawei.agconnect.core.impl;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import agconnect.config.AGConnectInstance;
import agconnect.config.AGConnectOptions;

/**
 * The default instance carries null options and reads no agconnect-services.json, unlike
 * AGConnect, whose default instance builds its options from that file.
 */
public final class AGConnectInstanceImpl extends AGConnectInstance {
    private static final Map<AGConnectOptions, AGConnectInstanceImpl> INSTANCES = new HashMap<>();
    private static AGConnectInstanceImpl defaultInstance;
    private static Context appContext;
    private final AGConnectOptions options;

    private AGConnectInstanceImpl(AGConnectOptions options) {
        this.options = options;
    }

    public static synchronized void initialize(Context context) {
        if (appContext == null) appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultInstance == null) defaultInstance = new AGConnectInstanceImpl(null);
    }

    public static synchronized AGConnectInstance getInstance() {
        return defaultInstance;
    }

    public static synchronized AGConnectInstance buildInstance(AGConnectOptions options) {
        AGConnectInstanceImpl instance = INSTANCES.get(options);
        if (instance == null) {
            instance = new AGConnectInstanceImpl(options);
            INSTANCES.put(options, instance);
        }
        return instance;
    }

    @Override
    public Context getContext() { return appContext; }

    @Override
    public AGConnectOptions getOptions() { return options; }
}
