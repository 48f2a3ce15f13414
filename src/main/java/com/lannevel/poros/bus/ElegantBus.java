package com.lannevel.poros.bus;

import android.content.Context;

/**
 * Static entry points that delegate to the ElegantBusCore singleton: init starts it and destroy
 * shuts it down.
 */
public class ElegantBus {

    public ElegantBus() {
    }

    public static void init(Context context) {
        ElegantBusCore.getInstance().init(context);
    }

    public static void destroy() {
        ElegantBusCore.getInstance().shutdown();
    }

}
