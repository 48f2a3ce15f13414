// Stand-in for the AppLog analytics SDK's entry (the SDK is not served): start keeps the
// configuration; events handed to the event callback while the SDK is enabled and started are
// written to the device log only. No device id service runs here: listeners are kept, no id reaches them.
package cachedRoomId;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLogSdk {
    /** Receives the events the app's other analytics pass to the SDK. */
    public interface EventCallback {
        void onEvent(String event, String paramsJson);
    }

    private static boolean enabled;
    private static AppLogConfig config;
    private static final List<AppLogListener> listeners = new CopyOnWriteArrayList<>();
    private static final List<IdsCallback> idsCallbacks = new CopyOnWriteArrayList<>();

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

    public static String getVersion() {
        return "0";
    }

    public static void addListener(AppLogListener listener) {
        listeners.add(listener);
    }

    public static void addIdsCallback(IdsCallback callback) {
        idsCallbacks.add(callback);
    }
}
