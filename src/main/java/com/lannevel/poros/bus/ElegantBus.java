package com.lannevel.poros.bus;

import android.content.Context;

import app.bus.BusObserver;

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

    /**
     * The event channel named event, carrying values of type; its observers get the last value
     * posted before they subscribed too (sticky), unless they ignore sticky values.
     */
    public static <T> BusObserver<T> getObserver(String event, Class<T> type, boolean sticky) {
        return EventBus.getInstance().getEvent(new EventWrapper(null, "default", event, type.getName(), false));
    }

}
