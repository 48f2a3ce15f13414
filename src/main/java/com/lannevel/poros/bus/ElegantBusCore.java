package com.lannevel.poros.bus;

import android.content.Context;

/**
 * The bus's process-wide core behind ElegantBus: it keeps the application context, and events
 * travel through EventBus inside this process. A multi-process hook, when one is set, is started
 * with the context and closed on shutdown.
 */
final class ElegantBusCore {

    private static final ElegantBusCore INSTANCE = new ElegantBusCore();

    private Context context;

    static ElegantBusCore getInstance() {
        return INSTANCE;
    }

    void init(Context context) {
        this.context = context.getApplicationContext();
        EventBus.MultiProcessHook hook = EventBus.getHook();
        if (hook != null) {
            hook.init(this.context);
        }
    }

    void shutdown() {
        EventBus.MultiProcessHook hook = EventBus.getHook();
        if (hook != null) {
            hook.close();
        }
    }
}
