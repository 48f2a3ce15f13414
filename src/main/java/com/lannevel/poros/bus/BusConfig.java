package com.lannevel.poros.bus;

/**
 * Settings of the in-app event bus, set once by the Application before {@link ElegantBus#init}.
 */
public final class BusConfig {
    private BusConfig() {
    }

    /** Turns the bus's debug lines on or off. */
    public static void setDebug(boolean debug) {
        ElegantLogger.setDebugEnabled(debug);
    }
}
