package app.util;

import android.os.SystemClock;

/**
 * Utility class to throttle frequent actions
 */
public class ActionThrottle {
    public static long lastCallTime = -1;

    public static boolean isThrottled() {
        // Synchronize on ActionThrottle.class to be thread-safe
        synchronized (ActionThrottle.class) {
            // Get current elapsed real time in milliseconds
            long currentTime = android.os.SystemClock.elapsedRealtime();

            // Check if the difference between current time and last call time is less than
            // the throttle threshold (3000 ms)
            if (currentTime - lastCallTime < 3000) {
                return true;
            } else {
                lastCallTime = currentTime;
                return false;
            }
        }
    }
}
