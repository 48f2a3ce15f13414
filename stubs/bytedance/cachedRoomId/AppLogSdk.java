// Stand-in for the AppLog analytics SDK's entry (the SDK is not served): start keeps the
// configuration; events handed to the event callback while the SDK is enabled and started are
// written to the device log only.
package cachedRoomId;

import android.content.Context;
import android.util.Log;

public final class AppLogSdk {
    /** Receives the events the app's other analytics pass to the SDK. */
    public interface EventCallback {
        void onEvent(String event, String paramsJson);
    }

    private static boolean enabled;
    private static AppLogConfig config;

    private AppLogSdk() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void start(Context context, AppLogConfig startConfig) {
        config = startConfig;
    }

    public static EventCallback eventCallback() {
        return (event, paramsJson) -> {
            if (enabled && config != null) {
                Log.i("AppLog", config.appId + " " + event + " " + paramsJson);
            }
        };
    }
}
