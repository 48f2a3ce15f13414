// Stand-in for AGConnect's instance implementation (com.huawei.agconnect.core), which no registry
// serves: keeps one instance per options and a default one. OooOO0 = initialize, OooO0o = the
// default instance, OooO0oo = the instance for these options.
package com.huawei.agconnect.core.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import agconnect.config.AGConnectInstance;
import agconnect.config.AGConnectOptions;

public final class OooO0O0_2 extends AGConnectInstance {
    private static final Map<AGConnectOptions, OooO0O0_2> INSTANCES = new HashMap<>();
    private static OooO0O0_2 defaultInstance;
    private static Context appContext;
    private final AGConnectOptions options;

    private OooO0O0_2(AGConnectOptions options) {
        this.options = options;
    }

    public static synchronized void OooOO0(Context context) {
        if (appContext == null) appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultInstance == null) defaultInstance = new OooO0O0_2(null);
    }

    public static synchronized AGConnectInstance OooO0o() {
        return defaultInstance;
    }

    public static synchronized AGConnectInstance OooO0oo(AGConnectOptions options) {
        OooO0O0_2 instance = INSTANCES.get(options);
        if (instance == null) {
            instance = new OooO0O0_2(options);
            INSTANCES.put(options, instance);
        }
        return instance;
    }

    @Override
    public Context getContext() { return appContext; }

    @Override
    public AGConnectOptions getOptions() { return options; }
}
