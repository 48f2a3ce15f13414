// Stand-in for the conversion SDK's state holder that AppLog feeds (the SDK is not served): init
// records the start time and the event callback it reports through.
package companion;

import android.content.Context;

import cachedRoomId.AppLogSdk;

public final class SdkState {
    public static long initTime;
    private static final SdkState INSTANCE = new SdkState();
    private AppLogSdk.EventCallback callback;

    private SdkState() {
    }

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AppLogSdk.EventCallback eventCallback) {
        initTime = System.currentTimeMillis();
        callback = eventCallback;
    }
}
